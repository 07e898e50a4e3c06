/*
 * Binds a list of string maps to provider rows. Each getView call inflates or reuses a row and
 * styles its text views from the theme number, colours and font name fixed at construction, so
 * every row looks the same. Only when the mode string is "Company" does it fill the row from the
 * map at that position. Phone and fax digits are regrouped for display, the Base64 image goes to
 * ImageLoader, and tapping the phone number starts a call built from the shown text.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Row i binds the map at index i, and getCount returns the list's size. In Company mode the
	 * keys Salutation, Name, LastName, Line1, Line2, City, State, Zip, PhoneNo and FaxNo must be
	 * present, because their values are dereferenced with toString or length.
	 */
	private ArrayList<HashMap<String, String>> data;
	/**
	 * The inflater belongs to this instance and is set on construction.
	 */
	private LayoutInflater inflater = null;

	public ImageLoader imageLoader;

	String ForeColor,HeaderTextColor,FontStyle;
	Typeface typeface2;
	String fontpath2;
	/**
	 * Only 0 is checked. It applies a fixed blue to the name, phone and fax views before any
	 * colour overrides run.
	 */
	int theme;


	/**
	 * Compared with "Company" in getView. Any other value leaves the row's texts and image as
	 * inflated, or as a recycled row last set them.
	 */
	private  String Value;
	public ImageAdapter(Activity a, ArrayList<HashMap<String, String>> d,String val,int themeone,String forecolorn,String headertextn,String fontstylen) {
		
	
		activity = a;
		data=d;
		
		Value=val;
		theme=themeone;
		
		// Home themes send no style extras: a missing one reads as "" (not set).
		FontStyle=fontstylen==null?"":fontstylen;
		 ForeColor=forecolorn==null?"":forecolorn;
		HeaderTextColor=headertextn==null?"":headertextn;
		
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


		imageLoader=new ImageLoader(activity.getApplicationContext());

	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, not the map, so callers that need the row data must index
		// the list directly.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		if(convertView==null)
			vi = inflater.inflate(R.layout.themeoneprolist_list_items, null);
		
		TextView pName = (TextView)vi.findViewById(R.id.Name);
		TextView pCompanyName = (TextView)vi.findViewById(R.id.CompanyName);
		TextView pSpec = (TextView)vi.findViewById(R.id.Specialization);
		TextView pLine1 = (TextView)vi.findViewById(R.id.Line1);
		TextView pLine2 = (TextView)vi.findViewById(R.id.Line2);
		TextView pCity = (TextView)vi.findViewById(R.id.Address);
		TextView pmobileNo = (TextView)vi.findViewById(R.id.phoneNo);
		TextView pFaxNo = (TextView)vi.findViewById(R.id.FaxNo);
		TextView pId=(TextView)vi.findViewById(R.id.providerId);
		TextView pCid=(TextView)vi.findViewById(R.id.companyId);
		TextView pcategory = (TextView)vi.findViewById(R.id.Categories);
		TextView view=(TextView)vi.findViewById(R.id.description);
		ImageView thumb_image=(ImageView)vi.findViewById(R.id.providerImage);
		TextView pimageText = (TextView)vi.findViewById(R.id.imagetext);
		
		TextView phone = (TextView)vi.findViewById(R.id.phone);
		TextView fax = (TextView)vi.findViewById(R.id.fax);
		
		//Theme1
		if(theme==0){
			pName.setTextColor(Color.parseColor("#01649F"));
			pmobileNo.setTextColor(Color.parseColor("#01649F"));
			pFaxNo.setTextColor(Color.parseColor("#01649F"));
			phone.setTextColor(Color.parseColor("#01649F"));
			fax.setTextColor(Color.parseColor("#01649F"));
		}
		
		// The header colour overrides the theme-0 blue for the name and phone number only.
		// Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a hex
		// string without '#'.
		if(!HeaderTextColor.equalsIgnoreCase("")){
			pName.setTextColor(Color.parseColor(HeaderTextColor));	
			pmobileNo.setTextColor(Color.parseColor(HeaderTextColor));	
			}
		
		// Runs after the theme and header colours, so it wins for the phone and fax labels that
		// theme 0 also colours.
		if(!ForeColor.equalsIgnoreCase(""))
		{
		
		pSpec.setTextColor(Color.parseColor(ForeColor));	
		pCompanyName.setTextColor(Color.parseColor(ForeColor));	
		pcategory.setTextColor(Color.parseColor(ForeColor));	
		pLine1.setTextColor(Color.parseColor(ForeColor));	
		pLine2.setTextColor(Color.parseColor(ForeColor));	
		pCity.setTextColor(Color.parseColor(ForeColor));	
		phone.setTextColor(Color.parseColor(ForeColor));	
		fax.setTextColor(Color.parseColor(ForeColor));
	
			}
		// Maps one of six font names, case-insensitively, to an asset path. Any other name leaves
		// fontpath2 null and the default typeface in place. The asset is loaded again on each
		// getView call.
		if(!FontStyle.equalsIgnoreCase(""))
		{
		// Cleared first because fontpath2 is a field that outlives the call.
		fontpath2=null;
		if(FontStyle.equalsIgnoreCase("Arial")){
			fontpath2="fonts/arial.ttf";
		}else if(FontStyle.equalsIgnoreCase("Courier New"))
		{
			fontpath2="fonts/courier new.ttf";
		}else if(FontStyle.equalsIgnoreCase("Georgia"))
		{
			fontpath2="fonts/georgia regular.ttf";
		}else if(FontStyle.equalsIgnoreCase("Times New Roman"))
		{
			fontpath2="fonts/times new roman regular.ttf";
			
		}else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
		{
			fontpath2="fonts/Trebuchet MS.ttf";
			
		}else if(FontStyle.equalsIgnoreCase("Verdana")){
			fontpath2="fonts/verdana regular.ttf";
			
		}
		
	
		if(fontpath2!=null){
		typeface2 =Typeface.createFromAsset(activity.getAssets(),fontpath2);
			
		pName.setTypeface(typeface2);
		pCompanyName.setTypeface(typeface2);
		pmobileNo.setTypeface(typeface2);
		pSpec.setTypeface(typeface2);
		pcategory.setTypeface(typeface2);
		pLine1.setTypeface(typeface2);
		pLine2.setTypeface(typeface2);
		pCity.setTypeface(typeface2);
		phone.setTypeface(typeface2);
		fax.setTypeface(typeface2);
		}
				}
		System.out.println("MILO1");
		HashMap<String, String> plist = new HashMap<String, String>();

		// position must be below data.size(), or get throws IndexOutOfBoundsException.
		plist = data.get(position);
		if(Value.equals("Company") ){

			String saluation=plist.get("Salutation").toString();
			String fname=plist.get("Name").toString();
			String lname=plist.get("LastName").toString();
			// Example: Salutation "Dr", Name "A", LastName "B" shows "Dr. A B".
			pName.setText(saluation+". "+fname+" "+lname);

			pCompanyName.setText(plist.get("CompanyName"));
			pSpec.setText(plist.get("speciality"));
			pcategory.setText(plist.get("Code"));
			// An empty line is hidden with GONE so it takes no space. A non-empty one is made
			// visible again, which matters when the row was recycled from a position whose line
			// was hidden.
			if(plist.get("Line1").toString().length()==0){
				pLine1.setVisibility(View.GONE);
			}else{
				pLine1.setVisibility(View.VISIBLE);
				pLine1.setText(plist.get("Line1"));}
			if(plist.get("Line2").toString().length()==0){
				pLine2.setVisibility(View.GONE);
			}else{
				pLine2.setVisibility(View.VISIBLE);
				pLine2.setText(plist.get("Line2"));}

			String city=plist.get("City").toString();
			String state=plist.get("State").toString();
			String Zip=plist.get("Zip").toString();
			// Example: "Springfield", "IL", "62701" gives "Springfield, IL 62701". Empty parts
			// still leave the comma and space.
			pCity.setText(city+", "+state+" "+Zip);

			if(plist.get("PhoneNo").toString().length()==0){
				pmobileNo.setVisibility(View.GONE);
				phone.setVisibility(View.GONE);
			}else{	
				
				String mobileno=plist.get("PhoneNo");
				System.out.println("String Lengeth"+mobileno);

				// A space separates a prefix from the local digits, so "1 5551234567" becomes "1
				// (555) 123-4567". The part after the first space must have at least 10
				// characters, or substring throws StringIndexOutOfBoundsException. Parts after a
				// second space are dropped.
				if(mobileno.contains(" ")){
					String[] mobile=mobileno.split(" ");

					mobileno= mobile[0]+" "+"("+mobile[1].substring(0, 3)+") "+mobile[1].substring(3, 6)+"-"+mobile[1].substring(6, 10);
					pmobileNo.setVisibility(View.VISIBLE);
					phone.setVisibility(View.VISIBLE);
					pmobileNo.setText(mobileno);

				}
				else{
					// Without a space, the first 10 characters are grouped, so "5551234567"
					// becomes "(555) 123-4567". Extra characters are dropped, and fewer than 10
					// make substring throw.
					mobileno="("+mobileno.substring(0, 3)+") "+mobileno.substring(3, 6)+"-"+mobileno.substring(6, 10);
					pmobileNo.setVisibility(View.VISIBLE);
					phone.setVisibility(View.VISIBLE);
					pmobileNo.setText(mobileno);
				}

			}
			if(plist.get("FaxNo").toString().length()==0){
				pFaxNo.setVisibility(View.GONE);
				fax.setVisibility(View.GONE);
			}else{
				String faxNo=plist.get("FaxNo");
				System.out.println("String Lengeth"+faxNo);


				// Same 10-character grouping as the phone number, without the space-prefix case.
				faxNo="("+faxNo.substring(0, 3)+") "+faxNo.substring(3, 6)+"-"+faxNo.substring(6, 10);
				pFaxNo.setVisibility(View.VISIBLE);
				fax.setVisibility(View.VISIBLE);
				pFaxNo.setText(faxNo);
			}
			pId.setText(plist.get("EmployeeId"));
			pCid.setText(plist.get("Id"));
			// The raw Base64 text is also put in a text view, so the row carries it next to the
			// decoded picture.
			pimageText.setText(plist.get("Image"));
			imageLoader.DisplayImage(plist.get("Image"), thumb_image);
		}
		// Set on every row in any mode, replacing the listener from the row's previous use. It
		// reads the view's text at click time rather than the map, so it dials whatever is shown.
		pmobileNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent callIntent = new Intent(Intent.ACTION_CALL);
				// The dial string is the displayed text after "tel:" (with "+" when it starts
				// with a country prefix), so it includes the
				// parentheses, space and dash added above. ACTION_CALL places the call directly
				// and needs the CALL_PHONE permission.
				String dial=pmobileNo.getText().toString().trim();
				// Example: "(555) 123-4567" gives "tel:(555) 123-4567", and "1 (555) 123-4567"
				// gives "tel:+1 (555) 123-4567".
				callIntent.setData(Uri.parse("tel:"+(dial.startsWith("(")?"":"+")+dial));
				activity.startActivity(callIntent);


			}

		});
		return vi;

	}
}
