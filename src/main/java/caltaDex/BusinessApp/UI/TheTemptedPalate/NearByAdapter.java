/*
 * Fills a ListView of nearby restaurant locations. Each element of the supplied list is a string
 * map, and getView copies its values into a recycled or freshly inflated nearby_items row. Text
 * fields are filled first. The service flags then decide which badge icons show and whether a
 * delivery-range line is built. Last, the optional font names and colour from the constructor
 * restyle selected text views. Rows are rebuilt entirely from their map on every call; the only
 * fields rewritten during getView are the scratch fontpath and typeface.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class NearByAdapter extends BaseAdapter{
	public Activity context;
	public LayoutInflater inflater;
	ArrayList<HashMap<String,String>> list1;
	ArrayList<HashMap<String, String>> list2=new ArrayList<HashMap<String,String>>();
	HashMap<String,String> map1,map2;
	LinearLayout.LayoutParams linLayoutParam;
	public static String KEY_FAVAPPICON="Icon";
	public static String KEY_FAVAPPNAME="WatchListName";
	public static String KEY_FAVAPPID="AppId";
	public static String KEY_FAVCOMPANYID="CompanyId";
	public static String KEY_FAVWATCHLISTID="WatchListId";
	public static String KEY_FAVAPPCITY="City";
	public static String KEY_FAVAPPSTATE="State";
	public static String KEY_FAVAPPlINE1="Line1";
	public static String KEY_FAVAPPlINE2="Line2";
	public static String KEY_FAVAPPZIP="Zip";
	public static String KEY_FAVAPPLATITUDE="Latitude";
	public static String KEY_FAVAPPLONGITUDE="Longitude";
	public static String KEY_FAVLOCATIONID="LocationId";
	public static String KEY_FAVMILES="Miles";
	double Miles;
	double latitude,longtitude,userlatitude,userlongitude;
	int count=0;
	int k=0;
	/**
	 * ForeColor, FontStyle and HeaderFontStyle start as empty strings, which getView treats as "no
	 * styling". This lets getView call equalsIgnoreCase on them even when the second constructor
	 * never assigns them.
	 */
	String ForeColor="",HeaderTextColor,address1,FontStyle="",HeaderFontStyle="",fontpath,UserId;
	Typeface typeface;
	ListView lv22;

	/**
	 * Keeps the row list by reference, so later changes to that list show up on the next redraw.
	 * The three styling strings must not be null, because getView calls equalsIgnoreCase on each
	 * of them. ForeColor must be empty or a string Color.parseColor accepts, such as "#333333".
	 */
	public NearByAdapter(FragmentActivity activity,
			ArrayList<HashMap<String, String>> arraylist,String userId,String ForeColor,String HeaderTextColor,String FontStyle,String HeaderFontStyle) {
		context=activity;
		list1=arraylist;
		this.ForeColor=ForeColor;
		this.HeaderTextColor=HeaderTextColor;
		this.FontStyle=FontStyle;
		this.HeaderFontStyle=HeaderFontStyle;
		UserId=userId;

		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Sets only the activity, rows and user id. ForeColor, FontStyle and HeaderFontStyle keep
	 * their empty defaults, so rows built through this constructor get no custom font or colour.
	 */
	public NearByAdapter(FragmentActivity activity,
			ArrayList<HashMap<String, String>> arraylist, String userId,
			ArrayList<HashMap<String, String>> list2) {
		context=activity;
		list1=arraylist;
		UserId=userId;


		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	@Override
	public int getCount() {
		// One row per map in list1.
		return list1.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row's map; callers that need the data must index
		// list1 themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		// A recycled row keeps its old contents. Every view below is therefore overwritten or
		// hidden on each call, so values from another position do not leak into this one.
		if(vi==null)
			vi = inflater.inflate(R.layout.nearby_items, null);



		TextView RestaurantLocation = (TextView)vi.findViewById(R.id.restaurantname);
		TextView Restaurant=(TextView)vi.findViewById(R.id.restaurantname1);
		TextView CheckCoupons=(TextView)vi.findViewById(R.id.CheckCoupons);
		TextView CheckDelivery=(TextView)vi.findViewById(R.id.CheckDelivery);
		TextView CheckPickUp=(TextView)vi.findViewById(R.id.CheckPickUp);
		TextView CheckTables=(TextView)vi.findViewById(R.id.CheckTables);
		TextView contactno=(TextView)vi.findViewById(R.id.contactno);
		TextView openclose=(TextView)vi.findViewById(R.id.openclose);
		TextView openclose1=(TextView)vi.findViewById(R.id.openclose1);
		TextView Miles1=(TextView)vi.findViewById(R.id.miles);
		TextView Address=(TextView)vi.findViewById(R.id.address);
		TextView AppAddress=(TextView)vi.findViewById(R.id.AppAddress);
		TextView AppAddressLine1=(TextView)vi.findViewById(R.id.AppAddressLine1);
		TextView searchcomapnyid=(TextView)vi.findViewById(R.id.searchcomapnyid);
		ImageView star=	(ImageView)vi.findViewById(R.id.star);
		ImageView icon = (ImageView)vi.findViewById(R.id.imageView1);
		TextView appid=(TextView) vi.findViewById(R.id.appid);
		TextView companyid=(TextView) vi.findViewById(R.id.companyid);
		TextView imgtxt=(TextView) vi.findViewById(R.id.imgtxt);
		TextView locationid=(TextView) vi.findViewById(R.id.locationid);
		TextView appdescription=(TextView) vi.findViewById(R.id.appdescription);
		TextView appcuisintypes=(TextView) vi.findViewById(R.id.appcuisintypes);
		TextView Locationname=(TextView) vi.findViewById(R.id.Locationname);
		TextView deliveryMin=(TextView) vi.findViewById(R.id.deliveryMin);

		RelativeLayout layout = (RelativeLayout) vi.findViewById(R.id.relativeLayout1);
		ImageView pickup = (ImageView) vi.findViewById(R.id.pickup);
		ImageView delivery = (ImageView) vi.findViewById(R.id.delivery);
		ImageView restable = (ImageView) vi.findViewById(R.id.restable);
		ImageView coupons = (ImageView) vi.findViewById(R.id.coupons);
		ImageView viewOnly=(ImageView) vi.findViewById(R.id.viewOnly);

		TextView city = (TextView) vi.findViewById(R.id.city);
		TextView state = (TextView) vi.findViewById(R.id.state);
		TextView line1 = (TextView) vi.findViewById(R.id.line1);
		TextView line2 = (TextView) vi.findViewById(R.id.line2);
		TextView zip = (TextView) vi.findViewById(R.id.zip);
		TextView lat = (TextView) vi.findViewById(R.id.lat);
		TextView longitude = (TextView) vi.findViewById(R.id.longitude);

		HashMap<String, String> map = new HashMap<String, String>();
		map=list1.get(position);

		// Calling toString here and below means each row map must contain the line1, city, state
		// and zip keys; a missing key throws NullPointerException instead of showing a blank. The
		// combined text has the form "<line1>, <city>".
		String searchComapnyId=map.get(MultipleLocations.KEY_APPlINE1).toString()+", "+map.get(MultipleLocations.KEY_APPCITY).toString();


		AppAddressLine1.setText(map.get(MultipleLocations.KEY_APPlINE1).toString());
		AppAddress.setText(map.get(MultipleLocations.KEY_APPCITY).toString()+" "+map.get(MultipleLocations.KEY_APPSTATE).toString()+" "+map.get(MultipleLocations.KEY_APPZIP).toString());

		Locationname.setText(map.get("LocationName"));
		RestaurantLocation.setText(map.get("LocationName"));
		city.setText(map.get(MultipleLocations.KEY_APPCITY));
		state.setText(map.get(MultipleLocations.KEY_APPSTATE));
		line1.setText(map.get(MultipleLocations.KEY_APPlINE1));
		line2.setText(map.get(MultipleLocations.KEY_APPlINE2));
		zip.setText(map.get(MultipleLocations.KEY_APPZIP));
		lat.setText(map.get(MultipleLocations.KEY_APPLATITUDE));
		longitude.setText(map.get(MultipleLocations.KEY_APPLONGITUDE));

		contactno.setText(map.get("ContactNumber1"));
		CheckCoupons.setText(map.get("CheckCoupons"));
		CheckDelivery.setText(map.get("CheckDelivery"));
		CheckPickUp.setText(map.get("CheckPickUp"));
		CheckTables.setText(map.get("CheckTables"));
		openclose.setText(map.get("AppStatus"));

		appdescription.setText(map.get(MultipleLocations.KEY_APPDESCRIPTION));
		appcuisintypes.setText(map.get(MultipleLocations.KEY_APPCUISINTYPE));
		Restaurant.setText(map.get("AppName"));




		// The detail line depends on the exact status text, ignoring case. "Open Now" gives a
		// green "Open until <time>" and "Closed Now" gives a red "Closed until <time>". Any other
		// status leaves that line as it was.
		if(openclose.getText().toString().equalsIgnoreCase("Open Now"))
		{
			openclose1.setText("Open until "+map.get(MultipleLocations.KEY_APPTIMESTATUS));
			openclose1.setTextColor(Color.parseColor("#00AA67"));
		}else if(openclose.getText().toString().equalsIgnoreCase("Closed Now")){
			openclose1.setText("Closed until "+map.get(MultipleLocations.KEY_APPTIMESTATUS));
			openclose1.setTextColor(Color.parseColor("#FF0000"));
		}

		// 1: delivery miles and minimum order known, 2: only delivery miles known
		int count=0;
		String Discounttot=null;
		// count records which delivery text to build: 0 none, 1 range and minimum, 2 range only.
		// When count stays 0, deliveryMin is always GONE, so its text does not need to be reset.
		// An empty delivery-miles value hides the line even when delivery is offered.
		if(CheckDelivery.getText().toString().equalsIgnoreCase("true"))
		{

			if(map.get(MultipleLocations.KEY_DELIVERYMILES).toString().equalsIgnoreCase(""))
				deliveryMin.setVisibility(View.GONE);
			else
			{
				deliveryMin.setVisibility(View.VISIBLE);
				if(map.get(MultipleLocations.KEY_DELIVERYMIN).toString().equalsIgnoreCase(""))
				{
					count=2;
				}
				else
				{
					// The minimum must parse as a double, or NumberFormatException is thrown.
					// Example: "10" becomes 10.0, which the "0.00" pattern formats as "10.00".
					Double Discount=Double.parseDouble(map.get(MultipleLocations.KEY_DELIVERYMIN).toString());
					DecimalFormat df=new DecimalFormat("0.00");
					df.setMaximumFractionDigits(2);
					Discounttot=df.format(Discount);
					count=1;
				}
			}
		}
		else
			deliveryMin.setVisibility(View.GONE);

		// Example: miles "5" with minimum "10" gives "Delivers 5 mi, Min $10.00"; with an empty
		// minimum it gives "Delivers 5 mi".
		if(count==1)
			deliveryMin.setText("Delivers "+map.get(MultipleLocations.KEY_DELIVERYMILES)+" mi" +", Min $"+Discounttot);
		else if(count==2)
			deliveryMin.setText("Delivers "+map.get(MultipleLocations.KEY_DELIVERYMILES)+" mi");

		// Each badge appears only when its flag text equals "true", ignoring case. Any other
		// value, including empty, hides it with GONE so it takes no space.
		if(CheckCoupons.getText().toString().equalsIgnoreCase("true"))
		{
			coupons.setVisibility(View.VISIBLE);
			coupons.setBackgroundResource(R.drawable.coupons);
		}
		else
		{
			coupons.setVisibility(View.GONE);
		}

		if(CheckDelivery.getText().toString().equalsIgnoreCase("true"))
		{
			delivery.setVisibility(View.VISIBLE);
			delivery.setBackgroundResource(R.drawable.delivery);
		}
		else
		{
			delivery.setVisibility(View.GONE);
		}


		if(CheckPickUp.getText().toString().equalsIgnoreCase("true"))
		{
			pickup.setVisibility(View.VISIBLE);
			pickup.setBackgroundResource(R.drawable.pickup);
		}
		else
		{
			pickup.setVisibility(View.GONE);
		}

		if(CheckTables.getText().toString().equalsIgnoreCase("true"))
		{
			restable.setVisibility(View.VISIBLE);
			restable.setBackgroundResource(R.drawable.table);
		}
		else
		{
			restable.setVisibility(View.GONE);
		}

		// The view-only badge needs both delivery and pickup to read exactly "false". A flag that
		// is empty or holds some other word leaves the badge hidden.
		if(CheckDelivery.getText().toString().equalsIgnoreCase("false") && CheckPickUp.getText().toString().equalsIgnoreCase("false"))
		{
			viewOnly.setVisibility(View.VISIBLE);
			viewOnly.setBackgroundResource(R.drawable.viewonly);
		}
		else
		{
			viewOnly.setVisibility(View.GONE);
		}


		Restaurant.setText(map.get("AppName"));
		appid.setText(map.get("AppId"));
		companyid.setText(map.get(MultipleLocations.KEY_COMPANYID));
		searchcomapnyid.setText(map.get(MultipleLocations.KEY_COMPANYID1));
		locationid.setText(map.get(MultipleLocations.KEY_LOCATIONID));
		Address.setText(searchComapnyId);
		System.out.println("MILES IN ADAPTER"+map.get(MultipleLocations.KEY_MILES).toString());
		// Both branches produce "<miles> mi", for example "1 mi" or "2.3 mi". The miles key must
		// exist, since toString is called on its value.
		if(map.get(MultipleLocations.KEY_MILES).toString().equalsIgnoreCase("1"))
			Miles1.setText(map.get(MultipleLocations.KEY_MILES).toString()+" mi");
		else
			Miles1.setText(map.get(MultipleLocations.KEY_MILES).toString()+" mi");

		System.out.println("UserId"+UserId);
		System.out.println("AppId"+appid.getText().toString());

		imgtxt.setText(map.get(MultipleLocations.KEY_APPICON));
		// The icon text is kept in the hidden-purpose imgtxt view as well as passed, along with
		// the target ImageView, to AppIconimageLoader.
		AppIconimageLoader.DisplayImage(map.get(MultipleLocations.KEY_APPICON),icon);

		// Only the restaurant name receives the header font. A recognised name is loaded from the
		// app's assets folder, and an unrecognised name falls back to Typeface.DEFAULT. Each
		// branch assigns fontpath, so nothing carries over from the previous row.
		if(!HeaderFontStyle.equalsIgnoreCase(""))
		{
			if(HeaderFontStyle.equalsIgnoreCase("Arial"))
				fontpath = "fonts/arial.ttf";
			else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
				fontpath = "fonts/courier new.ttf";
			else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
				fontpath = "fonts/georgia regular.ttf";

			else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
				fontpath = "fonts/times new roman regular.ttf";

			else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
				fontpath = "fonts/Trebuchet MS.ttf";

			else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
				fontpath = "fonts/verdana regular.ttf";
			else
				fontpath = null;

			// createFromAsset runs for every row drawn. It throws if the mapped file is not
			// present in the assets.
			typeface = fontpath==null ? Typeface.DEFAULT : Typeface.createFromAsset(context.getAssets(), fontpath);
			Restaurant.setTypeface(typeface);
		}

		// The body font goes to address, distance, open status and delivery line. It uses the same
		// name-to-file table and the same DEFAULT fallback as the header font.
		if(!FontStyle.equalsIgnoreCase(""))
		{
			if(FontStyle.equalsIgnoreCase("Arial"))
				fontpath = "fonts/arial.ttf";
			else if(FontStyle.equalsIgnoreCase("Courier New"))
				fontpath = "fonts/courier new.ttf";
			else if(FontStyle.equalsIgnoreCase("Georgia"))
				fontpath = "fonts/georgia regular.ttf";

			else if(FontStyle.equalsIgnoreCase("Times New Roman"))
				fontpath = "fonts/times new roman regular.ttf";

			else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
				fontpath = "fonts/Trebuchet MS.ttf";

			else if(FontStyle.equalsIgnoreCase("Verdana"))
				fontpath = "fonts/verdana regular.ttf";
			else
				fontpath = null;

			typeface = fontpath==null ? Typeface.DEFAULT : Typeface.createFromAsset(context.getAssets(), fontpath);
			Address.setTypeface(typeface);
			Miles1.setTypeface(typeface);
			openclose.setTypeface(typeface);
			deliveryMin.setTypeface(typeface);

		}

		// An empty ForeColor leaves the layout's own colours. Otherwise the value is parsed four
		// times per row and applied to address, distance, name and delivery line.
		if(!ForeColor.equalsIgnoreCase(""))
		{
			Address.setTextColor(Color.parseColor(ForeColor));
			Miles1.setTextColor(Color.parseColor(ForeColor));
			Restaurant.setTextColor(Color.parseColor(ForeColor));
			deliveryMin.setTextColor(Color.parseColor(ForeColor));
		}

		return vi;
	}

}
