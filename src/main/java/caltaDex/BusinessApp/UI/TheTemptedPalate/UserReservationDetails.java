/*
 * Shows one table reservation passed in through Intent extras (restaurant, date, time and party
 * size), styled with fonts and colours from the "Homesettings" preferences, and offers actions on
 * it. onCreate reads the extras and preferences, applies them to the header, text and buttons,
 * wires the click handlers, and builds a drop-down menu whose items repeat the same actions.
 * Sharing opens ContactsListActivity with the booking. Directions geocode the device position and
 * open a maps route to the restaurant, and calling dials the restaurant number. The home button
 * picks a home screen from the stored theme, while onStop and onRestart start or interrupt a
 * Waiter depending on whether the app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class UserReservationDetails extends Activity {
	/**
	 * Booking data taken from the launching Intent; UserAddress and CompanyAddress are filled
	 * later by getDirections and keep their values between calls.
	 */
	String RestaurantName1,BookDate,BookTime,Tablefor,address,UserAddress,CompanyAddress,userId,City;
	String phoneno,firstname,lastname,emailid,TabColor,FontStyle,fontpath,
	HeaderFontStyle,ButtonFontStyle,HeaderTextColor,ButtonTextColor,ForeColor,bgColor;
	/**
	 * Shared by all three font blocks in onCreate; each block overwrites it before applying it to
	 * its own views.
	 */
	Typeface typeface;
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_TABCOLOR = "TabColor";
	/**
	 * Built at the end of onCreate and read by the header "more" icon and by the menu's item
	 * handler, which dismisses it.
	 */
	PopupWindow popupWindowList;
	/**
	 * Menu entries in "label::id" form; they must be filled before popupWindow() runs, because
	 * that method hands them to the adapter.
	 */
	String[] popUpContents;
	/**
	 * Started in onStop when the app leaves the foreground and interrupted in onRestart when it
	 * comes back.
	 */
	Waiter waiter = new Waiter(1800000, this); 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_reservations_details);
		Intent i = getIntent();
		RestaurantName1 = i.getStringExtra("RestaurantName");
		BookDate = i.getStringExtra("BookDate");
		BookTime = i.getStringExtra("BookTime");
		Tablefor = i.getStringExtra("Tablefor");
		address = i.getStringExtra("address");
		City = i.getStringExtra("City");
		phoneno = i.getStringExtra("phoneno1");	
		userId = i.getStringExtra("UserId");
		firstname = i.getStringExtra("FirstName");
		lastname = i.getStringExtra("LastName");
		emailid = i.getStringExtra("UserEmail");
		TabColor = i.getStringExtra("TabColor");
		GlobalClass.getInstance();
		// Every style value defaults to an empty string, and each one is applied only when it is
		// non-empty, so missing settings leave the layout's own styling in place.
		SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		HeaderFontStyle= Homesettings.getString("HeaderFontStyle", "");
		ButtonFontStyle= Homesettings.getString("ButtonFontStyle", "");
		FontStyle= Homesettings.getString("FontStyle", "");
		// The stored TabColor replaces the TabColor extra read above, so the preference always
		// wins.
		TabColor = Homesettings.getString("TabColor", "");
		ButtonTextColor= Homesettings.getString("ButtonTextColor", "");
		HeaderTextColor= Homesettings.getString("HeaderTextColor", "");
		ForeColor= Homesettings.getString("ForeColor", "");
		bgColor= Homesettings.getString("bgColor", "");
		Homesettings.getString("ButtonShadowColor", "");
		Homesettings.getString("ButtonOpacity", "");
		Homesettings.getString("ButtonHighlightColor", "");
		TextView Header = (TextView) findViewById(R.id.Header);
		final RelativeLayout titlevisible = (RelativeLayout) findViewById(R.id.title);
		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
		if(!TabColor.equalsIgnoreCase("")){
		// Color.parseColor throws IllegalArgumentException for text it cannot parse, so stored
		// colours must be in a form such as "#RRGGBB".
		titlevisible.setBackgroundColor(Color.parseColor(TabColor));
		}
		// Maps one of six font names, matched case-insensitively, to a bundled asset file;
		// fontpath is a field, so a name outside the list leaves whatever path an earlier block
		// set.
		if(!HeaderFontStyle.equalsIgnoreCase("")){
			if(HeaderFontStyle.equalsIgnoreCase("Arial"))
			{
				fontpath = "fonts/arial.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
			{
				fontpath = "fonts/courier new.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
			{
				fontpath = "fonts/georgia regular.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
			{
				fontpath = "fonts/times new roman regular.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
			{
				fontpath = "fonts/Trebuchet MS.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
			{
				fontpath = "fonts/verdana regular.ttf";
			}
			// Without this check an unmatched name on the first block would leave fontpath null,
			// and createFromAsset would receive no path.
			if(fontpath != null){
			typeface = Typeface.createFromAsset(getAssets(), fontpath);
			Header.setTypeface(typeface);
			}
		}
		if(!HeaderTextColor.equalsIgnoreCase("")){
			Header.setTextColor(Color.parseColor(HeaderTextColor));
		}
		TextView RestaurantName = (TextView) findViewById(R.id.RestaurantName);
		TextView Date = (TextView) findViewById(R.id.Date);
		TextView Time = (TextView) findViewById(R.id.Time);
		TextView TableFOr  = (TextView) findViewById(R.id.TableFOr);
		TableFOr.setText(Tablefor);
		Time.setText("Time: "+BookTime);
		Date.setText(BookDate);
		RestaurantName.setText(RestaurantName1);
		TableRow ViewRestaurantRow = (TableRow) findViewById(R.id.ViewRestaurantRow);
		Button ViewRestaurant = (Button) findViewById(R.id.ViewRestaurant);
		ImageView view = (ImageView) findViewById(R.id.ViewRestaurantimg);
		TableRow ShareWithOthersRow = (TableRow) findViewById(R.id.ShareWithOthersRow);
		Button ShareWithOthers = (Button) findViewById(R.id.ShareWithOthers);
		ImageView ShareWithOthersimg = (ImageView) findViewById(R.id.ShareWithOthersimg);
		TableRow DirectionsRow = (TableRow) findViewById(R.id.DirectionsRow);
		Button Directions = (Button) findViewById(R.id.Directions);
		ImageView Directionsimg = (ImageView) findViewById(R.id.Directionsimg);
		TableRow HomeRow = (TableRow) findViewById(R.id.HomeRow);
		Button Home = (Button) findViewById(R.id.Home);
		ImageView view1= (ImageView) findViewById(R.id.Homeimg);

		final ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
		// The same name-to-asset mapping as the header block, here applied to the four booking
		// text views.
		if(!FontStyle.equalsIgnoreCase("")){
			if(FontStyle.equalsIgnoreCase("Arial"))
			{
				fontpath = "fonts/arial.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Courier New"))
			{
				fontpath = "fonts/courier new.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Georgia"))
			{
				fontpath = "fonts/georgia regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Times New Roman"))
			{
				fontpath = "fonts/times new roman regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
			{
				fontpath = "fonts/Trebuchet MS.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Verdana"))
			{
				fontpath = "fonts/verdana regular.ttf";
			}
			if(fontpath!=null)
				typeface = Typeface.createFromAsset(getAssets(), fontpath);
			RestaurantName.setTypeface(typeface);
			Date.setTypeface(typeface);
			Time.setTypeface(typeface);
			TableFOr .setTypeface(typeface);
		}
		// The same mapping again, applied to the four action buttons.
		if(!ButtonFontStyle.equalsIgnoreCase("")){
			if(ButtonFontStyle.equalsIgnoreCase("Arial"))
			{
				fontpath = "fonts/arial.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
			{
				fontpath = "fonts/courier new.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
			{
				fontpath = "fonts/georgia regular.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
			{
				fontpath = "fonts/times new roman regular.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
			{
				fontpath = "fonts/Trebuchet MS.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
			{
				fontpath = "fonts/verdana regular.ttf";
			}
			if(fontpath!=null)
				typeface = Typeface.createFromAsset(getAssets(), fontpath);
			Home .setTypeface(typeface);
			Directions.setTypeface(typeface);
			ShareWithOthers.setTypeface(typeface);
			ViewRestaurant.setTypeface(typeface);
		}
		if(!ForeColor.equalsIgnoreCase("")){
			RestaurantName.setTextColor(Color.parseColor(ForeColor));
			Date.setTextColor(Color.parseColor(ForeColor));
			Time.setTextColor(Color.parseColor(ForeColor));
			TableFOr.setTextColor(Color.parseColor(ForeColor));
		}
		if(!ButtonTextColor.equalsIgnoreCase("")){
			Home.setTextColor(Color.parseColor(ButtonTextColor));
			Directions.setTextColor(Color.parseColor(ButtonTextColor));
			ShareWithOthers.setTextColor(Color.parseColor(ButtonTextColor));
			ViewRestaurant.setTextColor(Color.parseColor(ButtonTextColor));
		}
		// Buttons and their table rows all get one rounded drawable in the tab colour; the empty
		// state array matches every state, so it serves as the fallback when the view is not
		// enabled.
		if(!TabColor.equalsIgnoreCase("")){
			GradientDrawable buttonenabled = new GradientDrawable();
			buttonenabled.setColor(Color.parseColor(TabColor));
			buttonenabled.setCornerRadius(8);

			GradientDrawable buttonpressed = new GradientDrawable();
			buttonpressed.setColor(Color.parseColor("#00ff00"));
			buttonpressed.setCornerRadius(8);
			buttonpressed.setStroke(1, Color.WHITE);

			StateListDrawable drawable = new StateListDrawable();
			drawable.addState(new int[] { android.R.attr.state_enabled }, buttonenabled);

			drawable.addState(new int[] {}, buttonenabled); 
			ViewRestaurant.setBackgroundDrawable(drawable);
			ShareWithOthers.setBackgroundDrawable(drawable);
			Directions.setBackgroundDrawable(drawable);
			Home.setBackgroundDrawable(drawable);
			
			ViewRestaurantRow.setBackgroundDrawable(drawable);
			ShareWithOthersRow.setBackgroundDrawable(drawable);
			DirectionsRow.setBackgroundDrawable(drawable);
			HomeRow.setBackgroundDrawable(drawable);
		}
		// Sends the booking to ContactsListActivity; the "TABLE" extra is always the text "Table".
		// The image beside the button and the menu's "Share to Contacts" entry build the same
		// Intent.
		ShareWithOthers.setOnClickListener(new  OnClickListener() {
			@Override
			public void onClick(View arg0) {	
				String value = "Table";
				Intent in = new Intent(UserReservationDetails.this,ContactsListActivity.class);
				in.putExtra("RestaurantName", RestaurantName1);
				in.putExtra("BookDate", BookDate);
				in.putExtra("BookTime", BookTime);				
				in.putExtra("TABLE", value);
				startActivity(in);
			}
		});
		ShareWithOthersimg.setOnClickListener(new  OnClickListener() {
			@Override
			public void onClick(View arg0) {	
				String value = "Table";
				Intent in = new Intent(UserReservationDetails.this,ContactsListActivity.class);
				in.putExtra("RestaurantName", RestaurantName1);
				in.putExtra("BookDate", BookDate);
				in.putExtra("BookTime", BookTime);
				in.putExtra("TABLE", value);
				startActivity(in);
			}
		});

		Home.setOnClickListener(new  OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				// The theme is read again at click time, so a change saved after this screen
				// opened still takes effect.
				SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
				String IconsEnable = Homesettings.getString("IconsEnable", "");
			
				String ThemeStyle = Homesettings.getString("ThemeStyle", "");

				// When icons are enabled, ThemeStyle selects the home screen, with some names
				// compared case-sensitively and others not; a theme matching no branch starts
				// nothing. With icons disabled, BusinessHomeList always opens.
				if (IconsEnable.equalsIgnoreCase("true")) {

					if (ThemeStyle.equalsIgnoreCase("IconView")) {

						Intent in = new Intent(getApplicationContext(), BusinessHomeIconColorBg.class);
						startActivity(in);
					}
					else if (ThemeStyle.equals("TileviewwithLogoandbigbutton")) {

						Intent in = new Intent(getApplicationContext(), TileviewwithLogoandbigbutton.class);
						startActivity(in);
					}

					else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
						Intent in = new Intent(getApplicationContext(), TileviewwithLogoandbigbuttonforBurgerEm.class);
						startActivity(in);
					}
					else if (ThemeStyle.equals("ListViewWithoutIcon")||ThemeStyle.equals("ListViewWithoutLogo")) 
					{
						Intent in = new Intent(getApplicationContext(), ListViewWithoutIcon.class);
						startActivity(in);
					} 
					else if(ThemeStyle.equals("TileViewwithLogo")){
						Intent in = new Intent(getApplicationContext(), TileViewwithLogo.class);
						startActivity(in);
					}
					else if(ThemeStyle.equalsIgnoreCase("ListView")){
						Intent in = new Intent(getApplicationContext(), BusinessHomeListColorBg.class);
						startActivity(in);
					}
					else if(ThemeStyle.equalsIgnoreCase("TileView")){
						Intent in = new Intent(getApplicationContext(), BusinessHomeTileColorBg.class);
						startActivity(in);
					}
					else if(ThemeStyle.equalsIgnoreCase("Scroll X")||ThemeStyle.equalsIgnoreCase("Scroll XLower")){
						Intent in = new Intent(getApplicationContext(), BusinessHomeHorizontalLower.class);
						startActivity(in);
					}
					else if(ThemeStyle.equalsIgnoreCase("Manorama")){
						Intent in = new Intent(getApplicationContext(), SingleLocation.class);
						startActivity(in);
					}
				} else {
					Intent in = new Intent(getApplicationContext(), BusinessHomeList.class);
					startActivity(in);
				}
			}
		});

		// The row, the button and the image all route to getDirections, so the whole row responds
		// to a tap.
		DirectionsRow.setOnClickListener(new  OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getDirections();
			}
		});
		Directions.setOnClickListener(new  OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getDirections();
			}
		});
		Directionsimg.setOnClickListener(new  OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getDirections();
			}
		});
		// Closes this screen and returns to whatever started it.
		tbackbtn.setOnClickListener(new OnClickListener() {
			@Override 
			public void onClick(View v) {
				finish();
			}
		});
		/*
		 * Handles the "more" options on the header
		 * */
		imageView1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is attached only to imageView1, so this case always matches and the
				// menu drops down just under the icon, shifted 5 pixels left.
				switch(v.getId()) {

				case R.id.imageView1:					
					popupWindowList.showAsDropDown(v, -5, 0);
					break;
				}
			}
		});



		List<String> List1 = new ArrayList<String>();	

		// Each label carries an id after "::"; the adapter shows only the label, and the click
		// handler compares that label, so the label text must match the strings tested in
		// onItemClick.
		List1.add("Share to Contacts"+"::"+1);
		List1.add("Directions"+"::"+2);
		List1.add("Call Restaurant"+"::"+3);

		// Convert List to Array
		popUpContents = new String[List1.size()];
		List1.toArray(popUpContents);

		// This must come after popUpContents is filled, because popupWindow() passes the array to
		// the adapter at this point.
		popupWindowList = popupWindow();
	}
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if(!foreground)
		{
			try 
			{
				waiter.start();
			}
			catch (Exception e) 
			{
				waiter = new Waiter(1800000, this);
				waiter.start();
			}
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if(foreground)
		{
			waiter.interrupt();
		}
	}

	/**
	 * Returns true only when some running process has this app's uid and foreground importance; a
	 * stopped activity whose app still has another screen visible therefore counts as foreground.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager =(ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while(i.hasNext()){
			ActivityManager.RunningAppProcessInfo info = i.next();
			if(info.uid == this.getApplicationInfo().uid && info.importance ==ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
				return true;
			}
		}
		return false;
	}

	/**
	 * Combines the GPSTracker position, reverse geocoded to at most one address, with the
	 * restaurant's address and city, then opens a maps route between them.
	 */
	private void getDirections(){
		try 
		{
			GPSTracker	gps = new GPSTracker(UserReservationDetails.this);
			double latitude = gps.getLatitude();
			double longitude = gps.getLongitude();
			System.out.println("LATITUDE "+gps.getLatitude());
			System.out.println("LONGITUDE "+gps.getLongitude());
			Geocoder geo = new Geocoder(UserReservationDetails.this, Locale.getDefault());
			// The user's address joins the first three address lines with spaces; with no result,
			// UserAddress keeps the value from an earlier call, or null on the first call.
			List<Address> addresses = geo.getFromLocation(latitude, longitude, 1);
			if (addresses.size() > 0) 
			{
				String addr = addresses.get(0).getAddressLine(0);			
				String city= addresses.get(0).getAddressLine(1);
				String country= addresses.get(0).getAddressLine(2);
				UserAddress = addr+" "+city+" "+country;
			}
			CompanyAddress = address+" "+City;
		}

		catch (NullPointerException ne) 
		{
			ne.printStackTrace();
			return;
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			return;
		}

		System.out.println("USERADDRESS "+UserAddress);
		System.out.println("COMPANY ADDRESS "+CompanyAddress);

		// The start point is added only when a user address exists; Uri.encode leaves spaces and
		// commas as they are, so "1 Elm Road" to "5 Oak Lane Springfield" gives "...maps?saddr=1
		// Elm Road&daddr=5 Oak Lane Springfield".
		String uri = "http://maps.google.com/maps?" + (UserAddress != null ? "saddr=" + Uri.encode(UserAddress, " ,") + "&" : "") + "daddr=" + Uri.encode(CompanyAddress, " ,");
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
				Uri.parse(uri));
		// Targets the maps activity by class name, so the view Intent goes straight to that app
		// rather than offering a chooser.
		intent.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		startActivity(intent);
	} 

	/**
	 * Builds the header drop-down: a ListView with 1-pixel dividers in the button colour, set on a
	 * rounded dark background, with handlers for the three menu labels.
	 */
	private PopupWindow popupWindow() {

		// initialize a pop up window type
		PopupWindow popupWindow = new PopupWindow(this);

		// the drop down list is a list view
		ListView listView = new ListView(this);

		ColorDrawable sage = new ColorDrawable(
				getResources().getColor(R.color.button));
		listView.setDivider(sage);
		listView.setDividerHeight(1);

		GradientDrawable buttonenabled1 = new GradientDrawable();
		buttonenabled1.setColor(Color.parseColor("#262626"));
		buttonenabled1.setCornerRadius(8);

		StateListDrawable state1 = new StateListDrawable();
		state1.addState(new int[] {  }, buttonenabled1);

		popupWindow.setBackgroundDrawable(state1);
		// set our adapter and pass our pop up window contents
		listView.setAdapter(Adapter(popUpContents));

		// set the item click listener
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override 
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				// The popup closes before any action starts.
				popupWindowList.dismiss();

				// The cast holds because the adapter's getView always returns a TextView whose
				// text is the label before "::".
				String selectedItemText = ((TextView) arg1).getText().toString();
				if(selectedItemText.equalsIgnoreCase("Call Restaurant")){
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					// The number is dialled as given; "555.123.4567" becomes "tel:555.123.4567".
					// ACTION_CALL dials straight away and needs the CALL_PHONE permission.
					callIntent.setData(Uri.parse("tel:"+phoneno));
					(UserReservationDetails.this).startActivity(callIntent);

				} else if(selectedItemText.equalsIgnoreCase("Share to Contacts")){
					String value = "Table";
					Intent in = new Intent(UserReservationDetails.this,ContactsListActivity.class);
					in.putExtra("RestaurantName", RestaurantName1);
					in.putExtra("BookDate", BookDate);
					in.putExtra("BookTime", BookTime);					
					in.putExtra("TABLE", value);
					startActivity(in);
				}  else if(selectedItemText.equalsIgnoreCase("Directions")){

					// check for an internet connection before asking for directions
					if (isInternetOn() == true) {
						getDirections();
					} else
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(UserReservationDetails.this);
						builder.setMessage("Please check your connection/signal to the internet.")
							.setNegativeButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
							AlertDialog alertDialog = builder.create();
							alertDialog.show();
					} 

				}
			}

			   // Returns true as soon as Wi-Fi, mobile, or the active network reports connected,
			   // checked in that order; it returns false when none is connected or none exists.
			   private boolean isInternetOn() {

					// get Connectivity Manager object to check connection
					ConnectivityManager connec = 
							(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

					// Check for network connections
					NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					if (wifiNetwork != null && wifiNetwork.isConnected()) {
						return true;
					}
					NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					if (mobileNetwork != null && mobileNetwork.isConnected()) {
						return true;
					}
					NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
					if (activeNetwork != null && activeNetwork.isConnected()) {
						return true;
					}
					return false;
				}

		});

		// Focusable so the list receives touches and key events while it is shown.
		popupWindow.setFocusable(true);
		// the popup is half the screen width plus a margin
		int PopupWidth;
		// Display.getSize exists from API 13; older releases fall back to getWidth, and both paths
		// take half the screen width.
		if (Build.VERSION.SDK_INT > 13) {
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int width = size.x;
			int height = size.y;

			PopupWidth = width/2 ;  
		} else {
			Display display = getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();  
			PopupWidth = width/2 ;  
		}
		// Adds 60 pixels to that half width: a 720-pixel-wide screen gives 360 + 60 = 420 pixels.
		popupWindow.setWidth((PopupWidth)+60);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// set the list view as pop up window content
		popupWindow.setContentView(listView);

		return popupWindow;
	}
	/*
	 * customize the popup menu content adapter; each menu item is a "text::id" string
	 * @param:string array contains all string menu options
	 * @return:ArrayAdapter
	 */
	private ArrayAdapter<String> Adapter(final String [] Array) {
		// The share_items layout is passed in, but getView builds its own TextView for each row,
		// so that layout is not used to draw the items.
		return new ArrayAdapter<String>(UserReservationDetails.this, R.layout.share_items, Array) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Each entry must contain "::"; without it itemArr has one element and reading
				// itemArr[1] throws ArrayIndexOutOfBoundsException.
				String[] itemArr = getItem(position).split("::");
				String text = itemArr[0];
				String id = itemArr[1];

				// Returns a new TextView to
				// display.
				TextView listItem = new TextView(UserReservationDetails.this);

				listItem.setText(text);
				// The id part is stored as the view's tag, but the shown click handler selects
				// actions by the label text.
				listItem.setTag(id);

				// Rows are white text at 16 sp, centred with 10-pixel padding, to contrast with
				// the popup's dark background.
				listItem.setTextSize(16);
				listItem.setGravity(Gravity.CENTER);
				listItem.setPadding(10, 10, 10, 10);


				listItem.setTextColor(Color.WHITE);
				return listItem;
			}
		};

	}

}
