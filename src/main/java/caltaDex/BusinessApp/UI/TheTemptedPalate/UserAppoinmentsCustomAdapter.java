/*
 * Fills each row of the themelist_appinments_list layout with one appointment from a list of
 * string maps. Each row shows company, name, date, start time, status, street line, a joined city,
 * state and zip line, and the cancel and reschedule access values. Theme numbers 7 to 11 also
 * apply the given foreground colour, header colour and font to the row's label and value views.
 * Other theme numbers leave the layout's styling as it is.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class UserAppoinmentsCustomAdapter extends BaseAdapter 
{

	/**
	 * Appointment rows; the position indexes straight into this list.
	 */
	ArrayList<HashMap<String, String>> list1;
	public LayoutInflater inflater;
	public Activity context;
	/**
	 * Theme number chosen by the caller; only 7 through 11 run the colour and font code in
	 * getView.
	 */
	int theme;
	String Table; 
    public static class ViewHolder
    { 
		TextView aid;
    	
		TextView acname;
		TextView aname;
		TextView adate;
		TextView atime;
		TextView astatus;
		
		TextView adminCancel;
		TextView adminReschedule;
		
    	TextView aaddr;
    	
    	TextView myline1;
    	TextView myaddress1;
    	
    }
    
    Typeface typeface2;
    /**
     * Keeps its value across calls; FontStyle does not change after construction, so every row
     * resolves to the same path.
     */
    String fontpath2;
  
    String ForeColr;
	String FontStyle;
	String HeaderTextColor;

	/**
	 * allReview supplies both the inflater and the font assets. The three theme strings are read
	 * only for themes 7 to 11, where each must be non-null; an empty string skips that styling
	 * step.
	 */
	public UserAppoinmentsCustomAdapter(UserAppointments allReview,
			ArrayList<HashMap<String, String>> appolist, int theme, String ForeColour, String HeaderTextColr, String FontsTyle) {
		super();
		this.context = allReview;
		this.list1 = appolist;
		this.theme = theme;
		//FOR THEMES
		this.ForeColr = ForeColour;
		this.FontStyle = FontsTyle;
		this.HeaderTextColor = HeaderTextColr;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return list1.size();
	}

	/**
	 * Returns the position, not the appointment map.
	 */
	public Object getItem(int arg0) {
		return arg0;
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;

		// A recycled row is reused, and every text below is rewritten for the new position.
		if (convertView == null) 
		{
			vi = inflater.inflate(R.layout.themelist_appinments_list, null);
		}
				
		TextView aid = (TextView) vi.findViewById(R.id.appid);

		TextView acname = (TextView) vi.findViewById(R.id.uappCName);
		TextView aname = (TextView) vi.findViewById(R.id.uappName);
		TextView adate = (TextView) vi.findViewById(R.id.uappDate);		
		TextView atime = (TextView) vi.findViewById(R.id.uappTime);
		TextView astatus = (TextView) vi.findViewById(R.id.uappStatus);
		
		
		TextView adminCancel = (TextView) vi.findViewById(R.id.AdminCancel);
		TextView adminReschedule = (TextView) vi.findViewById(R.id.AdminReschedule);
		
		TextView line = (TextView) vi.findViewById(R.id.myline1);
		TextView address = (TextView) vi.findViewById(R.id.myaddress1);
		
		// The four label views are looked up and styled only for these theme numbers.
		if(theme==7 || theme ==8 || theme == 9||theme==10 ||theme==11 ){			
		
			TextView TextView1 = (TextView) vi.findViewById(R.id.textView1);	
			TextView TextView2 = (TextView) vi.findViewById(R.id.textView2);	
			TextView TextView3 = (TextView) vi.findViewById(R.id.textView3);	
			TextView TextView4 = (TextView) vi.findViewById(R.id.textView4);	
			
			
			// Labels take the foreground colour and the values below take the header colour; the
			// status, id and access views keep the layout's colour.
			if(!ForeColr.equalsIgnoreCase("") ){
				TextView1.setTextColor(Color.parseColor(ForeColr)); 
				TextView2.setTextColor(Color.parseColor(ForeColr)); 
			    TextView3.setTextColor(Color.parseColor(ForeColr)); 
			    TextView4.setTextColor(Color.parseColor(ForeColr)); 
		    
			}
			
			
			if(!HeaderTextColor.equalsIgnoreCase("") ){
				acname.setTextColor(Color.parseColor(HeaderTextColor)); 
				aname.setTextColor(Color.parseColor(HeaderTextColor)); 
				adate.setTextColor(Color.parseColor(HeaderTextColor)); 
				atime.setTextColor(Color.parseColor(HeaderTextColor)); 
				
				line.setTextColor(Color.parseColor(HeaderTextColor)); 
				address.setTextColor(Color.parseColor(HeaderTextColor)); 
				
			    
		    
			}
		
			
		// A name outside the six listed leaves fontpath2 null. typeface2 is then null, and
		// setTypeface(null) sets these views to the default typeface.
		if(!FontStyle.equalsIgnoreCase("") ){
				
				if(FontStyle.equalsIgnoreCase("Arial")){
					fontpath2 = "fonts/arial.ttf";
				}else if (FontStyle.equalsIgnoreCase("Courier New")){
					fontpath2 = "fonts/courier new.ttf";
				}else if (FontStyle.equalsIgnoreCase("Georgia")){
					fontpath2 = "fonts/georgia regular.ttf";
				}else if (FontStyle.equalsIgnoreCase("Times New Roman")){
					fontpath2 = "fonts/times new roman regular.ttf";
				}else if (FontStyle.equalsIgnoreCase("Trebuchet MS")){
					fontpath2 = "fonts/Trebuchet MS.ttf";
				}else if (FontStyle.equalsIgnoreCase("Verdana")){
					fontpath2 = "fonts/verdana regular.ttf";
				}
		        
		        typeface2 = fontpath2 == null ? null : Typeface.createFromAsset(context.getAssets(), fontpath2);
		        TextView1.setTypeface(typeface2);
		        TextView2.setTypeface(typeface2);
			    TextView3.setTypeface(typeface2);
			    TextView4.setTypeface(typeface2);
		    
		        acname.setTypeface(typeface2); 
		        aname.setTypeface(typeface2); 
		        adate.setTypeface(typeface2); 
		        atime.setTypeface(typeface2); 
		        line.setTypeface(typeface2);
		        address.setTypeface(typeface2);
		    }
		}

		// The fresh map is discarded as soon as the row's own map is assigned.
		HashMap<String, String> ilist = new HashMap<String, String>(); 
		ilist = list1.get(position);
		// Every key read here must be present in each appointment map, since toString() is called
		// on each value.
		String aid1 = ilist.get("AppointmentId").toString();
		String acname1 = ilist.get("CompanyName").toString();
		String aname1 = ilist.get(UserAppointments.KEY_APPOINTMENT_PNAME).toString();
		String adate1 = ilist.get("Date").toString();
		String atime1 = ilist.get("TimeStart").toString();
		String astatus1 = ilist.get("Status").toString();
		String Line1 = ilist.get("Line1").toString();
		String city = ilist.get("City").toString();
		String state = ilist.get("State").toString();
		String zip = ilist.get("Zip").toString();
		// For City Austin, State TX and Zip 73301, this gives Austin, TX 73301.
		String aaddr = city + ", " + state + " " + zip;
		String adminCancel1 = ilist.get("CancelAccess").toString();
		String adminReschedule1 = ilist.get("RescheduleAccess").toString();

		aid.setText(aid1);
		acname.setText(acname1);
		aname.setText(aname1);
		adate.setText(adate1);
		atime.setText(atime1);
		astatus.setText(astatus1);
		line.setText(Line1);
		address.setText(aaddr);
		
		
		// The access values are shown as the raw text received in the map.
		adminCancel.setText(adminCancel1);
		adminReschedule.setText(adminReschedule1);

		return vi;
	}
}
