/*
 * Turns a list of page entries into clickable rows, each showing a page name and a page icon
 * decoded from Base64, and opens the matching screen when a row is tapped. getView binds a row and
 * attaches a listener that, while no other load is running, starts ProgressTask2 with the tapped
 * row's name and id. The task shows a blocking loading dialog, finds the full page record by name
 * in the JSON list kept under LISTICONS in the default preferences, and hands its content, type
 * and id to checkPages. checkPages picks a target activity from the page's type, content markers
 * or name, saves or restores user and theme values in a per-company preferences file depending on
 * connectivity, and starts the target with those values as extras. Everything passes through the
 * adapter's mutable fields, so a restore made during one tap changes what later rows and taps see.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Field state is shared by getView on the UI thread and by ProgressTask2's background work; the
 * task writes PageName, PageType, PageContent, Locationid and, on an offline restore, most user
 * and theme fields, which later getView calls and taps then read.
 */
public class HorizontalTopAdapter extends BaseAdapter {

	/**
	 * The hosting activity supplies the inflater, font assets, preference files, connectivity
	 * service and dialogs, and every target screen is started through it, including the intents
	 * built from the application context.
	 */
	private Activity activity;

	HashMap<String, String> map;
	/**
	 * Each adapter holds its own inflater, taken from its activity.
	 */
	private LayoutInflater inflater = null;
	/**
	 * Row data, one map per row, held by reference rather than copied; getView needs PageName,
	 * PageId and PageIcon in each map, and getCount reports its size.
	 */
	ArrayList<HashMap<String, String>> list1;
	/**
	 * PageName, PageType and PageContent describe the page currently being opened: doInBackground
	 * writes them from the LISTICONS entries it scans, checkPages reads PageName from here, and
	 * the two preference helpers save and restore PageName and PageContent.
	 */
	String PageName, PageId, PageType, PageContent;
	/**
	 * FontStyle picks the row typeface in getView and is forwarded to the target screens; fontpath
	 * keeps the last asset path chosen and, being a field, carries over from row to row.
	 */
	String FontStyle, fontpath;
	/**
	 * Bracketed markers searched for inside page content; checkPages uses ProvidersString,
	 * ProductsString and CompanyServices with contains, so a marker anywhere in an Html page's
	 * content is enough, for example "<p>[CompanyProducts]</p>".
	 */
	String ProvidersString = "[CompanyProviders]";
	String SurveysString = "[CompanySurveys]";
	String AboutString = "[CompanyDescription]";
	String PreferencesString = "[CompanyPreferences]";
	String DirectionsString = "[CompanyLocations]";
	String CompanyDirectionsString = "[CompanyDirections]";
	String ContactString = "[CompanyContact]";
	String ProductsString = "[CompanyProducts]";
	String GetMyOwnMobileApp = "[GetMyOwnApp]";
	String CompanyServices = "[CompanyServices]";
	String CompanyCoupons = "[CompanyCoupons]";
	String CompanyImages = "[CompanyImages]";
	String CompanyVideos = "[CompanyVideos]";
	String CompanyTable = "[TableReservation]";
	String FoodOrder = "[FoodOrdering]";
	String Menu = "[RestaurantMenu]";
	String SpecialOffers = "[CompanySpecialOffers]";
	/**
	 * Gate against overlapping loads: onPreExecute clears it, onPostExecute sets it again, and the
	 * row listener starts a task only while it is true.
	 */
	boolean clickicon = true;

	/**
	 * Most recent typeface built by getView; each bound row loads it again from the assets instead
	 * of reusing it.
	 */
	Typeface typeface;

	/**
	 * These values name the intent extras checkPages attaches; the preference files written by
	 * preferencesMethodInternetOn use different literal names such as "KEY_APPID", so the two sets
	 * of names can't be swapped for each other.
	 */
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_APPID = "AppId";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_BGIMAGE = "BgImage";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_LOCATIONID = "LocationId";
	static final String KEY_TABCOLOR = "TabColor";
	/**
	 * getView reads each row's Base64 icon under this name, and a row without it throws
	 * NullPointerException when the icon is decoded.
	 */
	static final String KEY_PAGEICON = "PageIcon";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_FONTSIZE = "FontSize";

	static final String KEY_ID = "Id"; // xml node keys
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_STATE = "State";
	/**
	 * KEY_PAGEID, KEY_PAGENAME, KEY_PAGETYPE and KEY_PAGECONTENT also name the fields
	 * doInBackground reads from each map decoded from LISTICONS, and KEY_PAGEID is the id extra
	 * for the About, Order and Menu screens.
	 */
	static final String KEY_PAGEID = "PageId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_ZIP = "Zip";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_USERID = "UserId";
	static final String KEY_CITY = "City";
	static final String KEY_PAGETYPE = "PageType";
	static final String KEY_PAGECONTENT = "PageContent";

	double latitude, longitude;
	/**
	 * Values taken from the constructor arguments; preferencesMethodInternetOff can replace most
	 * of them with values saved by an earlier online visit, and the replacements then hold for
	 * every later row and tap of this adapter.
	 */
	String cname, emp_user_id, emp_name, emp_email_id, userId, firstName,
			emailid, lastName, logo, useraddid, Companyid, AppId, bgColor,
			HeaderTextColor, AppName, ButtonTextColor, TabColor, FontSize,
			FontWeight, ButtonFontSize, ButtonFontStyle, ButtonFontWeight,
			HeaderFontSize, HeaderFontStyle, HeaderFontWeight, TitleVisible,
			LogoVisible;
	/**
	 * ForeColor colors row titles and is forwarded as an extra; ThemeStyle is forwarded only to
	 * the table reservation, loyalty and login screens.
	 */
	String ForeColor, ThemeStyle;
	/**
	 * Set by the second constructor only, and overwritten by the Directions branch with the id
	 * kept in the "RestaurantName&Icon" preferences; every screen opened afterwards receives that
	 * value.
	 */
	String Locationid;
	ProgressDialog dialog, dialog1;
	/**
	 * Starting address for directions; only the second constructor sets it, so with the first it
	 * stays null and the maps link gets an empty saddr.
	 */
	String UserAddress;

	/**
	 * Stores every argument as given, with no null checks; the Locationid and UserAddress fields
	 * stay null with this form, so screens opened before any Directions page get a null location
	 * extra.
	 */
	public HorizontalTopAdapter(FragmentActivity menuIconsfragment2,
			ArrayList<HashMap<String, String>> list2, String ForeColor2,
			String FontStyle2, String comname, String userid2,
			String employeename, String employeeemail, String uid, String fname,
			String lname, String logo2, String ads, String cid, String email2,
			String PageName2, String AppId1, String bgColor1,
			String HeaderTextColor1, String AppName1, String ButtonTextColor1,
			String TabColor1, String FontSize1, String FontWeight1,
			String ButtonFontSize1, String ButtonFontStyle1,
			String ButtonFontWeight1, String HeaderFontSize1,
			String HeaderFontStyle1, String HeaderFontWeight1,
			String TitleVisible1, String LogoVisible1, String ThemeStyle2) {
		activity = menuIconsfragment2;

		list1 = list2;
		FontStyle = FontStyle2;
		cname = comname;
		emp_user_id = userid2;
		emp_name = employeename;
		emp_email_id = employeeemail;
		userId = uid;
		firstName = fname;
		emailid = email2;
		lastName = lname;
		logo = logo2;
		useraddid = ads;
		Companyid = cid;
		PageName = PageName2;
		AppId = AppId1;
		bgColor = bgColor1;
		HeaderTextColor = HeaderTextColor1;
		AppName = AppName1;
		ButtonTextColor = ButtonTextColor1;
		TabColor = TabColor1;
		FontSize = FontSize1;
		FontWeight = FontWeight1;
		ButtonFontSize = ButtonFontSize1;
		ButtonFontStyle = ButtonFontStyle1;
		ButtonFontWeight = ButtonFontWeight1;
		HeaderFontSize = HeaderFontSize1;
		HeaderFontStyle = HeaderFontStyle1;
		HeaderFontWeight = HeaderFontWeight1;
		TitleVisible = TitleVisible1;
		LogoVisible = LogoVisible1;
		ForeColor = ForeColor2;
		ThemeStyle = ThemeStyle2;

		// The inflater is obtained once here and used for every row that has no view to reuse.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * Same as the first constructor plus the location id and the user's address, which the
	 * Directions branch and getDirections use.
	 */
	public HorizontalTopAdapter(FragmentActivity menuIconsfragment2,
			ArrayList<HashMap<String, String>> list2, String ForeColor2,
			String FontStyle2, String comname, String userid2,
			String employeename, String employeeemail, String uid, String fname,
			String lname, String logo2, String ads, String cid, String email2,
			String PageName1, String AppId1, String bgColor1,
			String HeaderTextColor1, String AppName1, String ButtonTextColor1,
			String TabColor1, String FontSize1, String FontWeight1,
			String ButtonFontSize1, String ButtonFontStyle1,
			String ButtonFontWeight1, String HeaderFontSize1,
			String HeaderFontStyle1, String HeaderFontWeight1,
			String TitleVisible1, String LogoVisible1, String ThemeStyle1,
			String Locationid1, String UserAddress) {
		activity = menuIconsfragment2;

		list1 = list2;
		FontStyle = FontStyle2;
		cname = comname;
		emp_user_id = userid2;
		emp_name = employeename;
		emp_email_id = employeeemail;
		userId = uid;
		firstName = fname;
		emailid = email2;
		lastName = lname;
		logo = logo2;
		useraddid = ads;
		Companyid = cid;
		PageName = PageName1;
		AppId = AppId1;
		bgColor = bgColor1;
		HeaderTextColor = HeaderTextColor1;
		AppName = AppName1;
		ButtonTextColor = ButtonTextColor1;
		TabColor = TabColor1;
		FontSize = FontSize1;
		FontWeight = FontWeight1;
		ButtonFontSize = ButtonFontSize1;
		ButtonFontStyle = ButtonFontStyle1;
		ButtonFontWeight = ButtonFontWeight1;
		HeaderFontSize = HeaderFontSize1;
		HeaderFontStyle = HeaderFontStyle1;
		HeaderFontWeight = HeaderFontWeight1;
		TitleVisible = TitleVisible1;
		LogoVisible = LogoVisible1;
		ForeColor = ForeColor2;
		Locationid = Locationid1;
		ThemeStyle = ThemeStyle1;
		// The this. prefix is required because the parameter has the same name as the field;
		// without it the field would stay null.
		this.UserAddress = UserAddress;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * One row per map in list1; a null list throws here when the list view first asks for its
	 * size.
	 */
	public int getCount() {

		return list1.size();
	}

	/**
	 * Returns the position boxed as an Integer rather than the row's map, so callers wanting the
	 * data must index list1 themselves.
	 */
	public Object getItem(int position) {
		return position;
	}

	/**
	 * Ids are positions, so an id names the same row only while list1 keeps its order.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Binds list1[position] to a row view and attaches a fresh click listener each time, so a
	 * recycled view never keeps a handler for the row it showed before.
	 */
	@SuppressWarnings("static-access")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// A recycled view is used as is; a new one is inflated with a null parent, so the layout's
		// own root layout parameters are not resolved against the list.
		if (convertView == null)
			vi = inflater.inflate(R.layout.horizontal_scroll_view_lower_itmes,
					null);

		// The views are looked up on every call; nothing caches them on the row view.
		TextView txtViewTitle = (TextView) vi.findViewById(R.id.txtNewsSource);
		TextView PageId = (TextView) vi.findViewById(R.id.PageId);
		ImageView imgViewFlag = (ImageView) vi.findViewById(R.id.imageView1);

		HashMap<String, String> map2 = new HashMap<String, String>();
		// The newly created map is replaced at once by the row's own map; a row without PageName
		// throws NullPointerException on toString.
		map2 = (HashMap<String, String>) list1.get(position);

		String pagename = map2.get("PageName").toString();
		txtViewTitle.setText(pagename);
		// The id is kept in the row's own view so that the click listener can read it back from
		// whichever view was tapped.
		PageId.setText(map2.get("PageId"));

		// FontStyle must not be null; "" skips the typeface. Names compare ignoring case, so
		// "verdana" loads fonts/verdana regular.ttf from assets. An unlisted name keeps the
		// fontpath an earlier row set, or skips the typeface when none has been set.
		if (!FontStyle.equalsIgnoreCase("")) {
			if (FontStyle.equalsIgnoreCase("Arial")) {
				fontpath = "fonts/arial.ttf";
			} else if (FontStyle.equalsIgnoreCase("Courier New")) {
				fontpath = "fonts/courier new.ttf";
			} else if (FontStyle.equalsIgnoreCase("Georgia")) {
				fontpath = "fonts/georgia regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath = "fonts/times new roman regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath = "fonts/Trebuchet MS.ttf";
			} else if (FontStyle.equalsIgnoreCase("Verdana")) {
				fontpath = "fonts/verdana regular.ttf";
			}

			if (fontpath != null) {
				// createFromAsset throws when the asset is missing, so each listed font name needs
				// its file under assets/fonts.
				typeface = Typeface.createFromAsset(activity.getAssets(), fontpath);
				txtViewTitle.setTypeface(typeface);
			}
		}

		// Color.parseColor takes forms like #RRGGBB, #AARRGGBB or a color name and throws
		// IllegalArgumentException for anything else; ForeColor must not be null here. After an
		// offline restore this reads the restored color.
		if (!ForeColor.equalsIgnoreCase("")) {
			txtViewTitle.setTextColor(Color.parseColor(ForeColor));
		}

		// decode the Base64 page icon
		byte[] decodedString = Base64.decode(
				map2.get(KEY_PAGEICON).toString(), Base64.DEFAULT);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 0;
		// ARGB_8888 is set on mBitmapFactoryOptions, the options passed to the decoder below; at
		// four bytes per pixel a 200x200 icon decodes to 160,000 bytes before scaling.
		Bitmap.Config mBitmapConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.Options mBitmapFactoryOptions = new BitmapFactory.Options();
		mBitmapFactoryOptions.inPreferredConfig = mBitmapConfig;

		// Base64.decode above throws IllegalArgumentException on malformed input, and
		// decodeByteArray returns null when the bytes form no supported image, which leads to the
		// placeholder below.
		Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0,
				decodedString.length, mBitmapFactoryOptions);// convert to
																// Bitmap
																// format

		// show the icon, or a placeholder when it can't be decoded
		if (bmp != null) {
			// Every icon is stretched to 80x80 pixels with filtering, whatever its size or aspect
			// ratio; a 160x80 icon is squeezed to half its width.
			bmp = Bitmap.createScaledBitmap(bmp, 80, 80, true);
			imgViewFlag.setImageBitmap(bmp);
		} else {
			// The placeholder is decoded and scaled again for every row without a usable icon.
			Bitmap bmp1 = BitmapFactory.decodeResource(activity
					.getApplicationContext().getResources(),
					R.drawable.noicon);
			bmp1 = Bitmap.createScaledBitmap(bmp1, 80, 80, true);

			imgViewFlag.setImageBitmap(bmp1);
		}

		/***************** Listener on ListView Item *************************/
		vi.setOnClickListener(new View.OnClickListener() {

			// The name and id are read from the tapped view's text views at click time, so they
			// match whatever row that view currently shows.
			public void onClick(View v) {

				String PageName = ((TextView) v
						.findViewById(R.id.txtNewsSource)).getText().toString();
				String PageId = ((TextView) v.findViewById(R.id.PageId))
						.getText().toString();

				System.out.println("pageName" + PageName);
				GlobalClass.getInstance();
				// execute runs onPreExecute synchronously on this UI thread, so the flag is
				// already false when a second tap arrives, and that tap is ignored until
				// onPostExecute restores it.
				if (HorizontalTopAdapter.this.clickicon) {

					// A new task is made per tap because an AsyncTask instance can execute only
					// once.
					new ProgressTask2(PageName, PageId).execute();
				}

			}
		});

		return vi;
	}

	/**************************** Asynchronous class extended **********************/
	int loyaltyCount;

	/**
	 * One page open per instance: dialog and guard on the UI thread, lookup and routing in
	 * doInBackground, cleanup in onPostExecute. Its own PageId field hides the adapter's, while
	 * PageName inside the task means the adapter field, since the task keeps the tapped name in
	 * PageName1. Results go back through the adapter's loyaltyCount field: checkPages sets it to 2
	 * when a loyalty page needs a login and to 3 when the content is a bare bracketed marker.
	 */
	class ProgressTask2 extends AsyncTask<Void, Void, Void> {
		/**
		 * This dialog hides the adapter's dialog field, so each task shows and dismisses its own.
		 */
		Dialog dialog;
		private String PageName1 = null, PageId;

		public ProgressTask2(String PageName, String PageId) {

			PageName1 = PageName;
			this.PageId = PageId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A fresh untitled dialog per run; because it is not cancelable, the back key can't
			// close it and only onPostExecute dismisses it.
			dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog);
			dialog.setCancelable(false);
			TextView textView7 = (TextView) dialog.findViewById(R.id.textView7);
			// For a page named Menu the text reads "Loading Menu ...", padded with spaces on both
			// sides.
			textView7.setText("       Loading " + PageName1 + " ...      ");
			dialog.show();
			clickicon = false;

		}

		/**
		 * Runs on a worker thread, so the lookup, the preference reads and writes, and the network
		 * call in getDirections stay off the UI thread; starting activities from here is allowed.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {

			try {

				// The page record comes from the activity's default preferences, not from list1,
				// so the stored list decides which content and type a tapped name maps to.
				SharedPreferences db = PreferenceManager
						.getDefaultSharedPreferences(activity);
				Gson gson = new Gson();
				// LISTICONS must hold the JSON of a list of string maps; when the key is missing
				// Gson returns null, size() throws, and the catch below absorbs it, so the dialog
				// closes and nothing opens.
				String arrayListString = db.getString("LISTICONS", null);
				System.out.println("arrayListString " + arrayListString);
				Type type = new TypeToken<ArrayList<HashMap<String, String>>>() {
				}.getType();
				ArrayList<HashMap<String, String>> applist = gson.fromJson(
						arrayListString, type);

				// Names are compared exactly, case included, and the loop does not stop at a
				// match: two entries with the tapped name run checkPages twice and start two
				// screens.
				for (int j = 0; j < applist.size(); j++) {
					// The tapped row's id is overwritten here by each entry's id, so checkPages
					// receives the id stored in the matched entry rather than the one shown in the
					// row.
					PageId = applist.get(j).get(KEY_PAGEID);
					// The adapter's PageName is written for every entry scanned, so after a pass
					// with no match it holds the last entry's name, and checkPages later reads it
					// from this field.
					PageName = applist.get(j).get(KEY_PAGENAME);
					// An entry without a page name throws NullPointerException here, which ends
					// the scan through the catch below.
					if (PageName.equals(PageName1)) {
						PageContent = applist.get(j).get(KEY_PAGECONTENT);
						PageId = applist.get(j).get(KEY_PAGEID);
						PageType = applist.get(j).get(KEY_PAGETYPE);

						GlobalcalssService gs = new GlobalcalssService();
						gs.Themevalues(AppId, PageName,
								((Activity) activity));
						// Content, type and id are passed as arguments, so inside checkPages they
						// stay fixed even when a restore replaces the adapter's PageContent field.
						checkPages(PageContent, PageType, PageId);

					}

				}

			} catch (Exception e) {
				// Any exception from the scan, from checkPages or from getDirections is printed
				// and dropped, so onPostExecute still runs, dismisses the dialog and lets rows be
				// tapped again.
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * True when Wi-Fi, then mobile, then the active network reports a connection; one is
		 * enough. Each branch of checkPages calls it on its own, so a single tap can see two
		 * answers if connectivity changes in between.
		 */
		private boolean isInternetOn() {

			// get Connectivity Manager object to check connection
			ConnectivityManager cm = (ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			// Check for network connections
			NetworkInfo wifiNetwork = cm
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifiNetwork != null && wifiNetwork.isConnected()) {
				return true;
			}
			NetworkInfo mobileNetwork = cm
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobileNetwork != null && mobileNetwork.isConnected()) {
				return true;
			}
			// The active network covers connection types other than the two checked above, such as
			// Ethernet.
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			return activeNetwork != null && activeNetwork.isConnected();

		}

		/**
		 * Runs on the UI thread once doInBackground returns, including after a caught failure, so
		 * the guard and dialog are restored.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			clickicon = true;
			// Only 1 and 2 produce a message and are reset to 0; any other value, such as the 3
			// set for bare markers, shows nothing and stays in the field until a later task sets
			// it.
			if (loyaltyCount == 1) {
				Toast.makeText(activity.getApplicationContext(),
						"You can't access Loyalty", Toast.LENGTH_LONG).show();
				loyaltyCount = 0;
			}

			if (loyaltyCount == 2) {
				Toast.makeText(activity.getApplicationContext(),
						"Please Login to check the Loyalities",
						Toast.LENGTH_LONG).show();
				loyaltyCount = 0;
			}

			// The dialog is dismissed last, after the flag is back and any message is queued.
			dialog.dismiss();
		}

		/**
		 * Chooses the target screen. Branches are tried in order and the first match wins: the
		 * Providers marker test, the page name "more info", then the page types, with the Products
		 * and Services marker tests placed between them, and finally a default. Type comparisons
		 * ignore case. Most branches pick a preference file named Companyid plus a fixed suffix,
		 * save the current fields to it when online or restore them from it when offline, then
		 * start the target with the fields as extras. PageContent and PageType here are the
		 * parameters; PageName is the adapter field.
		 */
		private void checkPages(String PageContent, String PageType,
				String pageId) {

			// First test, so an Html page whose content holds both [CompanyProviders] and
			// [CompanyProducts] or [CompanyServices] opens the providers list; a providers marker
			// in a page of any other type is ignored here.
			if (PageContent.contains(ProvidersString)
					&& PageType.equalsIgnoreCase("Html")) {

				// Online, the current fields are written to this file; offline, they are replaced
				// with what an earlier online visit saved there, if Utils.savedFor accepts it. The
				// extras are added afterwards, so offline the restored values, PageName among
				// them, are what the screen receives.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "Providerspage",
									Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "Providerspage",
									Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				// The PAGECONTENT extra is the parameter, so it carries this page's own content
				// even when an offline restore has replaced the adapter field; no page id is sent.
				Intent in = new Intent(activity, ProvidersList.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);// PAGECONTENT
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_BGCOLOR, bgColor);
				in.putExtra(KEY_FORECOLOR, ForeColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);// FONTSIZE
				in.putExtra(KEY_FONTSTYLE, FontStyle);// FONTSTYLE
				in.putExtra(KEY_FONTWEIGHT, FontWeight);// FONTWEIGHT
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);// BUTTONFONTSIZE
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);// BUTTONFONTSTYLE
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);// BUTTONFONTWEIGHT
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);// HEADERFONTSIZE
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);// HEADERFONTSTYLE
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);// HEADERFONTWEIGHT
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				activity.startActivity(in);
			} else if (PageName.equalsIgnoreCase("more info")) {

				// Matched on the adapter's PageName, the matched entry's name, ignoring case, and
				// ahead of every type test, so a page named "More Info" opens this screen whatever
				// its type unless it is an Html page with the providers marker. It shares the
				// SurveysString file with the Surveys branch.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "SurveysString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "SurveysString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				// Same extras as the providers screen.
				Intent in = new Intent(activity, MoreInfoActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);// PAGECONTENT

				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_FONTSIZE, FontSize);// FONTSIZE
				in.putExtra(KEY_FONTSTYLE, FontStyle);// FONTSTYLE
				in.putExtra(KEY_FONTWEIGHT, FontWeight);// FONTWEIGHT
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);// BUTTONFONTSIZE
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);// BUTTONFONTSTYLE
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);// BUTTONFONTWEIGHT
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);// HEADERFONTSIZE
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);// HEADERFONTSTYLE
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);// HEADERFONTWEIGHT
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);
				activity.startActivity(in);

			}

			else if (PageType.equalsIgnoreCase("Surveys")) {
				// Any Surveys page not named "more info" lands here; offline it restores from the
				// same file as the "more info" branch, so KEY_PAGENAME may come back as whichever
				// of the two was saved last.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "SurveysString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "SurveysString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, SurveysList.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);// PAGECONTENT
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_FONTSIZE, FontSize);// FONTSIZE
				in.putExtra(KEY_FONTSTYLE, FontStyle);// FONTSTYLE
				in.putExtra(KEY_FONTWEIGHT, FontWeight);// FONTWEIGHT
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);// BUTTONFONTSIZE
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);// BUTTONFONTSTYLE
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);// BUTTONFONTWEIGHT
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);// HEADERFONTSIZE
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);// HEADERFONTSTYLE
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);// HEADERFONTWEIGHT
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);

			} else if (PageType.equalsIgnoreCase("About")
					|| PageType.equalsIgnoreCase("Html") && !PageContent.contains(ProductsString)
					&& !PageContent.contains(CompanyServices)) {

				// This takes About and every Html page not claimed by the Providers test above nor
				// left to the Products and Services tests below. It also passes the page id under
				// KEY_PAGEID.
				if (isInternetOn()) {

					// Because && binds tighter than ||, every page typed About qualifies whatever
					// markers its content holds, while an Html page qualifies only without the
					// products and services markers. For example, Html content "[CompanyServices]"
					// skips this branch and reaches the services test further down.
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "AboutString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "AboutString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				// Apart from the page id, the extras match the providers screen.
				Intent in = new Intent(activity, AboutUs.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);// PAGECONTENT
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_FONTSIZE, FontSize);// FONTSIZE
				in.putExtra(KEY_FONTSTYLE, FontStyle);// FONTSTYLE
				in.putExtra(KEY_FONTWEIGHT, FontWeight);// FONTWEIGHT
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);// BUTTONFONTSIZE
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);// BUTTONFONTSTYLE
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);// BUTTONFONTWEIGHT
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);// HEADERFONTSIZE
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);// HEADERFONTSTYLE
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);// HEADERFONTWEIGHT
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				in.putExtra(KEY_PAGEID, pageId);
				activity.startActivity(in);

			} else if (PageType.equalsIgnoreCase("Careers")) {
				// Careers neither saves nor restores fields, so offline it sends the current
				// values; the id goes under the literal "PageId", the same name as KEY_PAGEID.
				Intent in = new Intent(activity, RestaurantCareers.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);// PAGECONTENT
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_FONTSIZE, FontSize);// FONTSIZE
				in.putExtra(KEY_FONTSTYLE, FontStyle);// FONTSTYLE
				in.putExtra(KEY_FONTWEIGHT, FontWeight);// FONTWEIGHT
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);// BUTTONFONTSIZE
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);// BUTTONFONTSTYLE
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);// BUTTONFONTWEIGHT
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);// HEADERFONTSIZE
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);// HEADERFONTSTYLE
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);// HEADERFONTWEIGHT
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);
				in.putExtra("PageId", pageId);
				activity.startActivity(in);

			} else if (PageType.equalsIgnoreCase("Hours")) {
				// Hours and Preferences both use the PreferencesString file, so offline either
				// screen can receive the page name last saved by the other. No PAGECONTENT extra
				// is sent.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "PreferencesString",
									Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "PreferencesString",
									Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, HoursActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);// FONTSIZE
				in.putExtra(KEY_FONTSTYLE, FontStyle);// FONTSTYLE
				in.putExtra(KEY_FONTWEIGHT, FontWeight);// FONTWEIGHT
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			} else if (PageType.equalsIgnoreCase("Preferences")) {

				// Same file and extras as Hours, with the Preferences screen as target.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "PreferencesString",
									Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "PreferencesString",
									Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, Preferences.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);// FONTSIZE
				in.putExtra(KEY_FONTSTYLE, FontStyle);// FONTSTYLE
				in.putExtra(KEY_FONTWEIGHT, FontWeight);// FONTWEIGHT
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			} else if (PageType.equalsIgnoreCase("Directions")) {

				// The save or restore runs first, then the location id is read, and the map opens
				// only when online.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "DirectionsString",
									Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "DirectionsString",
									Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				GlobalClass.getInstance();

				// The id kept under "locationid" replaces the field, with "" when absent, and
				// stays in place for every later tap; an empty id is still sent to the service.
				SharedPreferences locationidpref = activity
						.getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
				Locationid = locationidpref.getString("locationid", "");

				// Connectivity is checked a second time; the answer can differ from the one used
				// for the save or restore just above.
				if (isInternetOn()) {

					System.out.println("UserAddress in htop " + UserAddress);
					getDirections(Locationid);

				} else {

					// dialogs must be built on the UI thread
					activity.runOnUiThread(new Runnable() {
						public void run() {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									activity);
							// The alert only reports the lost connection; nothing opens for an
							// offline Directions page.
							builder.setMessage(
									"Please check your connection/signal to the internet.")
									.setNegativeButton("OK",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog, int id) {
													dialog.cancel();
												}
											});
							AlertDialog alert = builder.create();
							alert.show();
						}
					});

				}

			} else if (PageType.equalsIgnoreCase("Talk")) {

				// Talk uses the CompanyTable file, also used by Reserve Table, so offline the two
				// screens can receive each other's saved page name.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyTable", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyTable", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, TalkActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);// PAGECONTENT
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			}
			/****************** For Video ****************/

			else if (PageType.equalsIgnoreCase("Videos")) {

				// Videos sends no PAGECONTENT extra; its file is CompanyVideos and the rest
				// matches the common set.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyVideos", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyVideos", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, VideoActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_FONTSIZE, FontSize);// FONTSIZE
				in.putExtra(KEY_FONTSTYLE, FontStyle);// FONTSTYLE
				in.putExtra(KEY_FONTWEIGHT, FontWeight);// FONTWEIGHT
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);// BUTTONFONTSIZE
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);// BUTTONFONTSTYLE
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);// BUTTONFONTWEIGHT
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);// HEADERFONTSIZE
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);// HEADERFONTSTYLE
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);// HEADERFONTWEIGHT
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);
				activity.startActivity(in);
			}

			/****************** For Orders ****************/
			else if (PageType.equalsIgnoreCase("Order")) {

				// Order sends the page id and no PAGECONTENT extra; its file is FoodOrder.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "FoodOrder", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "FoodOrder", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, FoodOrdering.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_PAGEID, pageId);
				in.putExtra(KEY_FONTSIZE, FontSize);// FONTSIZE
				in.putExtra(KEY_FONTSTYLE, FontStyle);// FONTSTYLE
				in.putExtra(KEY_FONTWEIGHT, FontWeight);// FONTWEIGHT
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);// BUTTONFONTSIZE
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);// BUTTONFONTSTYLE
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);// BUTTONFONTWEIGHT
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);// HEADERFONTSIZE
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);// HEADERFONTSTYLE
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);// HEADERFONTWEIGHT
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);
				activity.startActivity(in);
			} else if (PageType.equalsIgnoreCase("Menu")) {

				// Menu, like Order, sends the page id and no PAGECONTENT; its file is CompanyMenu.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyMenu", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyMenu", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, MenuActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_PAGEID, pageId);
				in.putExtra(KEY_FONTSIZE, FontSize);// FONTSIZE
				in.putExtra(KEY_FONTSTYLE, FontStyle);// FONTSTYLE
				in.putExtra(KEY_FONTWEIGHT, FontWeight);// FONTWEIGHT
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);// BUTTONFONTSIZE
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);// BUTTONFONTSTYLE
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);// BUTTONFONTWEIGHT
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);// HEADERFONTSIZE
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);// HEADERFONTSTYLE
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);// HEADERFONTWEIGHT
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);
				activity.startActivity(in);
			} else if (PageType.equalsIgnoreCase("Reserve Table")) {
				// Shares the CompanyTable file with Talk, and also receives ThemeStyle on top of
				// the common extras and PAGECONTENT.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyTable", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyTable", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, TableListActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);// PAGECONTENT
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				in.putExtra("ThemeStyle", ThemeStyle);
				activity.startActivity(in);

			} else if (PageType.equalsIgnoreCase("Photos")) {

				// Photos sends no PAGECONTENT; its file is CompanyImages.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyImages", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyImages", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, ImageActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			} else if (PageType.equalsIgnoreCase("Contact")) {

				// Contact sends no PAGECONTENT; its file is ContactString.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "ContactString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "ContactString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, ContactUs.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			} else if (PageContent.contains(ProductsString)
					&& PageType.equalsIgnoreCase("Html")) {

				// Reached only by Html pages with [CompanyProducts] but no [CompanyProviders],
				// since the earlier tests take the rest; a page holding both products and services
				// markers opens here, not at the services screen.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "ProductsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "ProductsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, BusinessProducts.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);// PAGECONTENT
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			} else if (PageType.equalsIgnoreCase("Events")) {

				// Events, Notifications, Email Club and Text Club build their intent from the
				// application context, which only supplies the package name; the start still goes
				// through the activity, so no new-task flag is needed.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity.getApplicationContext(),
						EventActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			} else if (PageType.equalsIgnoreCase("Notifications")) {
				// Notifications, Email Club and Text Club all use the Notifications file, so
				// offline any of them can receive the page name last saved by another.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity.getApplicationContext(),
						NotificationList.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			} else if (PageType.equalsIgnoreCase("Email Club")) {
				// Same file and extras as Notifications, with the email club screen as target.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity.getApplicationContext(),
						EmailClub.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			}

			else if (PageType.equalsIgnoreCase("Text Club")) {
				// Same file and extras as Notifications, with the text club screen as target.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity.getApplicationContext(),
						TextClub.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			}

			else if (PageType.equalsIgnoreCase("Loyalty")
					|| PageType.equalsIgnoreCase("Loyalties")) {

				// Only a null userId counts as signed out; an empty string passes. The test runs
				// before any restore, so a userId restored from the file affects later taps, not
				// this one.
				if (userId != null) {
					if (isInternetOn()) {
						SharedPreferences preferences = activity
								.getSharedPreferences(Companyid
										+ "LoyaltyActivity", Context.MODE_PRIVATE);
						preferencesMethodInternetOn(preferences);
					}

					else {
						SharedPreferences preferences = activity
								.getSharedPreferences(Companyid
										+ "LoyaltyActivity", Context.MODE_PRIVATE);
						preferencesMethodInternetOff(preferences);
					}

					// Sent as the Main extra together with ThemeStyle; the other extras match the
					// common set with PAGECONTENT.
					String Main = "Lol";
					Intent in = new Intent(activity.getApplicationContext(),
							LoyaltyActivity.class);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra(KEY_USERID, userId);// USERID
					in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
					in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
					in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
					in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
					in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
					in.putExtra("PAGECONTENT", PageContent);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_PAGENAME, PageName);
					in.putExtra(KEY_APPID, AppId);// APPID
					in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
					in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
					in.putExtra(KEY_APPNAME, AppName);// APPNAME
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
					in.putExtra("Main", Main);
					in.putExtra("ThemeStyle", ThemeStyle);
					activity.startActivity(in);

				} else {
					// Besides opening the login screen, this makes onPostExecute show the sign-in
					// toast.
					loyaltyCount = 2;

					// Please Login to check the Loyalities

					String val = "My Loyalty";
					String Main = "Loyalty";
					Intent in = new Intent(activity.getApplicationContext(),
							UserLogin.class);
					// Login gets a reduced set: the table name, a Main value, and theme extras
					// under literal names equal to the constants' values, for example "ForeColour"
					// as KEY_FORECOLOR; no user or company fields are sent.
					in.putExtra("Table", val);
					in.putExtra("Main", Main);
					in.putExtra("ButtonTextColor", ButtonTextColor);
					in.putExtra("TabColor", TabColor);
					in.putExtra("AppId", AppId);
					in.putExtra("bgColor", bgColor); // BGCOLOR
					in.putExtra("ForeColour", ForeColor);// FORECOLOR
					in.putExtra("HeaderTextColor", HeaderTextColor);// HEADERTEXTCOLR

					in.putExtra("FontSize", FontSize);// FONTSIZE
					in.putExtra("FontStyle", FontStyle);// FONTSTYLE
					in.putExtra("FontWeight", FontWeight);// FONTWEIGHT
					in.putExtra("ButtonFontSize", ButtonFontSize);// BUTTONFONTSIZE
					in.putExtra("ButtonFontStyle", ButtonFontStyle);// BUTTONFONTSTYLE
					in.putExtra("ButtonFontWeight", ButtonFontWeight);// BUTTONFONTWEIGHT
					in.putExtra("HeaderFontSize", HeaderFontSize);// HEADERFONTSIZE
					in.putExtra("HeaderFontStyle", HeaderFontStyle);// HEADERFONTSTYLE
					in.putExtra("HeaderFontWeight", HeaderFontWeight);// HEADERFONTWEIGHT
					in.putExtra("ThemeStyle", ThemeStyle);

					activity.startActivity(in);
				}

			} else if (PageType.equalsIgnoreCase("RSSFeed")) {

				// RSS pages use the RssActivity file and send the common extras with PAGECONTENT.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "RssActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "RssActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, RssActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);// PAGECONTENT
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			} else if (PageType.equalsIgnoreCase("Get Your Own App")) {

				// Uses the GetMyOwnMobileApp file and sends the common extras with PAGECONTENT.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "GetMyOwnMobileApp",
									Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "GetMyOwnMobileApp",
									Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, GetMyOwnMobileApp.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);// PAGECONTENT
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_APPNAME, AppName);// APPNAME
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			} else if (PageContent.contains(CompanyServices)
					&& PageType.equalsIgnoreCase("Html")) {

				// Reached by Html pages whose content holds [CompanyServices] but neither the
				// providers nor the products marker.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyServices", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyServices", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, CompanyServices.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);// PAGECONTENT
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			} else if ((PageType.equalsIgnoreCase("Coupons"))
					|| (PageType.equalsIgnoreCase("Special Offers"))) {

				// Coupons and Special Offers share one file and one screen; this is the only
				// branch that sends PageType, the one value that differs between the two.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyCoupons", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "CompanyCoupons", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				Intent in = new Intent(activity, CompanyCoupons.class);
				in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);// USERID
				in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
				in.putExtra(KEY_LASTNAME, lastName);// LASTNAME
				in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
				in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID
				in.putExtra("PAGECONTENT", PageContent);// PAGECONTENT
				in.putExtra(KEY_PAGETYPE, PageType);// PAGETYPE
				in.putExtra(KEY_PAGENAME, PageName);// PAGENAME
				in.putExtra(KEY_APPID, AppId);// APPID
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
				in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID
				activity.startActivity(in);
			} else {

				// Every page left over is saved to or restored from DefualtClass first, before the
				// social test below, so social pages go through two files and, offline, the second
				// restore wins.
				if (isInternetOn()) {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "DefualtClass", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}

				else {
					SharedPreferences preferences = activity
							.getSharedPreferences(Companyid + "DefualtClass", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);
				}

				// social network pages
				if (PageType.equalsIgnoreCase("Facebook")
						|| PageType.equalsIgnoreCase("LinkedIn")
						|| PageType.equalsIgnoreCase("Youtube")
						|| PageType.equalsIgnoreCase("Twitter")
						|| PageType.equalsIgnoreCase("Web")) {

					// The Facebook, LinkedIn, Youtube, Twitter and Web types all share the
					// SocialNetwork file, so offline one can receive another's saved page name.
					if (isInternetOn()) {
						SharedPreferences preferences = activity
								.getSharedPreferences(Companyid
										+ "SocialNetwork", Context.MODE_PRIVATE);
						preferencesMethodInternetOn(preferences);
					}

					else {
						SharedPreferences preferences = activity
								.getSharedPreferences(Companyid
										+ "SocialNetwork", Context.MODE_PRIVATE);
						preferencesMethodInternetOff(preferences);
					}

					// Only content, company name, app name and location go to the social screen;
					// "AppName" is the same name as KEY_APPNAME.
					Intent in = new Intent(activity, SocialNetwork.class);
					in.putExtra("PAGECONTENT", PageContent);
					in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
					in.putExtra("AppName",AppName);
					in.putExtra(KEY_LOCATIONID, Locationid);
					activity.startActivity(in);

				}

				else {

					// for check the page content having url/email id
					Pattern pattern = Pattern.compile("^<.>\\[.*]</.>$");
					// After trimming, the first pattern needs bracketed text wrapped in a
					// one-character tag: "<p>[x]</p>" matches, "<div>[x]</div>" does not. Since .
					// skips line breaks, content spread over several lines never matches.
					Matcher patternMatch = pattern.matcher(PageContent.trim());
					boolean emailcheck = patternMatch.matches();
					// for check the page content having url/email id
					Pattern pattern1 = Pattern.compile("^\\[.*]$");
					// The second pattern needs the whole trimmed content to be bracketed: "[x]"
					// matches, "see [x]" does not.
					Matcher patternMatch2 = pattern1.matcher(PageContent
							.trim());
					boolean emailcheck1 = patternMatch2.matches();
					System.out.println("PATTERNMATCH " + emailcheck1);

					// A bare marker opens nothing; loyaltyCount 3 makes onPostExecute show no
					// message, so the dialog just closes.
					if (emailcheck || emailcheck1) {
						loyaltyCount = 3;

					} else {
						// Anything else opens the default screen with the common extras and
						// PAGECONTENT, but no page id.
						Intent in = new Intent(activity, DefualtClass.class);

						in.putExtra("PAGECONTENT", PageContent);
						in.putExtra(KEY_PAGENAME, PageName);
						in.putExtra(KEY_COMPANYNAME, cname);// COMPANYNAME
						in.putExtra("EMPLOYEEUSERID", emp_user_id);
						in.putExtra(KEY_EMAIL, emailid);
						in.putExtra("EMPLOYEENAME", emp_name);
						in.putExtra("EMPLOYEEMAILID", emp_email_id);
						in.putExtra(KEY_USERID, userId);// USERID
						in.putExtra(KEY_FIRSTNAME, firstName);// FIRSTNAME
						in.putExtra(KEY_LASTNAME, lastName);// LASTNAME

						in.putExtra(KEY_COMPANYLOGO, logo);// LOGO
						in.putExtra(KEY_USERADDRID, useraddid);// USERADRESSID
						in.putExtra("KEY_COMPANYID", Companyid);// COMPANYID

						in.putExtra(KEY_APPNAME, AppName);
						in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
						in.putExtra(KEY_TABCOLOR, TabColor);

						in.putExtra(KEY_APPID, AppId);
						in.putExtra(KEY_BGCOLOR, bgColor); // BGCOLOR
						in.putExtra(KEY_FORECOLOR, ForeColor);// FORECOLOR
						in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);// HEADERTEXTCOLR
						in.putExtra(KEY_FONTSIZE, FontSize);
						in.putExtra(KEY_FONTSTYLE, FontStyle);
						in.putExtra(KEY_FONTWEIGHT, FontWeight);
						in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
						in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
						in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
						in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
						in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
						in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
						in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
						in.putExtra(KEY_LOCATIONID, Locationid);// LOCATIONID

						activity.startActivity(in);
					}

				}

			}

		}

		/**
		 * Looks up the address for the location id and opens Google Maps with directions from
		 * UserAddress to it. It does blocking network I/O, so it must stay on the task's
		 * background thread; its parameter hides the Locationid field but carries the same value.
		 */
		private void getDirections(String Locationid) {

			String companyaddress = null;
			System.out.println("Directions locationid " + Locationid);

			XMLParser parser11 = new XMLParser();
			// The id is placed verbatim between the LocationId tags of the request body.
			String myxml11 = "<GetRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetLocationAddressByLocationId</GetAction><LocationId>"
					+ Locationid + "</LocationId></GetRestaurantAppRequest>";

			// A new client per call; the finally block below shuts it down on every path through
			// the request.
			HttpClient httpClient1 = new DefaultHttpClient();
			HttpPost httpPost1 = new HttpPost(
					"https://api.service-host.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			// log only the path so the API key stays out of the log
			Log.i("WCFS", httpPost1.getMethod() + " "
					+ httpPost1.getURI().getPath());

			StringEntity se1 = null;
			try {
				// UTF-8 is supported by every Java platform, so the entity is created here.
				se1 = new StringEntity(myxml11, HTTP.UTF_8);
			} catch (UnsupportedEncodingException e1) {

				e1.printStackTrace();
			}
			se1.setContentType("text/xml");
			httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
			httpPost1.setEntity(se1);
			try {
				// Blocks until the service answers; the status line is logged and the body is
				// parsed whatever the status.
				HttpResponse httpResponse1 = httpClient1.execute(httpPost1);
				Log.i("WCFS", httpResponse1.getStatusLine().toString());
				HttpEntity respEntity1 = httpResponse1.getEntity();
				String xml1 = EntityUtils.toString(respEntity1);

				Document doc1 = parser11.getDomElement(xml1);
				Element e1 = doc1.getDocumentElement();
				// getElementsByTagName searches every descendant of the root, so AppLocationsList
				// is found at any depth.
				NodeList nl1 = e1.getElementsByTagName("AppLocationsList");

				System.out.println(nl1.getLength());
				for (int i = 0; i < nl1.getLength(); i++) {
					Node child = nl1.item(i);
					NodeList nList = child.getChildNodes();

					System.out.println(nList.getLength());
					// An empty AppLocationsList leaves companyaddress null.
					if (nList.getLength() != 0) {

						for (int j = 0; j < nList.getLength(); j++) {
							HashMap<String, String> map = new HashMap<String, String>();

							Element e = (Element) nList.item(j);

							String companyline1 = parser11.getValue(e, "Line1")
									.toString();

							String companycity = parser11.getValue(e, "City")
									.toString();

							String companystate = parser11
									.getValue(e, "State").toString();

							String companyZip = parser11.getValue(e, "Zip")
									.toString();
							// Each child overwrites the address, so the last one wins; Line1 "L1",
							// City "C", State "S" and Zip "Z" give "L1,C,S,Z".
							companyaddress = companyline1 + "," + companycity
									+ "," + companystate + "," + companyZip;

						}
					}
				}
			} catch (ClientProtocolException e) {

				// On a protocol or I/O failure companyaddress stays null, and no maps view
				// opens.
				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			} finally {
				// Runs on success and on the caught failures alike, releasing the client's
				// connections.
				httpClient1.getConnectionManager().shutdown();
			}
			System.out.println("USERADDRESS " + UserAddress);
			System.out.println("COMPANY ADDRESS " + companyaddress);
			// Also null when the reply has no AppLocationsList children; then nothing opens and no
			// message is shown.
			if (companyaddress == null) {
				return;
			}

			// Both addresses are URL-encoded before insertion, keeping spaces and commas. For
			// example, UserAddress "A B" and companyaddress "C&D" give "saddr=A B&daddr=C%26D".
			String uri = "http://maps.google.com/maps?" + "saddr="
					+ (UserAddress == null ? "" : Uri.encode(UserAddress, " ,")) + "&" + "daddr=" +

					Uri.encode(companyaddress, " ,");

			// The link is wrapped in a VIEW intent and aimed straight at the Maps activity.
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse(uri));
			// Pinning the package and class skips the app chooser; if that app is missing,
			// startActivity throws ActivityNotFoundException, which the catch in doInBackground
			// absorbs.
			intent.setClassName("com.google.android.apps.maps",
					"com.google.android.maps.MapsActivity");

			activity.startActivity(intent);

		}

		/**
		 * Restores the fields from a file saved online, only when Utils.savedFor accepts the file
		 * for the current userId and emp_user_id; otherwise every field keeps its value.
		 */
		private void preferencesMethodInternetOff(SharedPreferences preferences) {
			if (!Utils.savedFor(preferences, userId, emp_user_id)) {
				return;
			}

			// Each read falls back to the current field, so a key missing from the file leaves
			// that field unchanged. The key names are the literal "KEY_..." strings written by
			// preferencesMethodInternetOn; renaming one side breaks the other.
			PageContent = preferences.getString("PAGECONTENT", PageContent);
			PageName = preferences.getString("KEY_PAGENAME", PageName);
			cname = preferences.getString("KEY_COMPANYNAME", cname);
			emp_user_id = preferences.getString("EMPLOYEEUSERID",
					emp_user_id);
			emp_name = preferences.getString("EMPLOYEENAME", emp_name);
			emp_email_id = preferences.getString("EMPLOYEEMAILID",
					emp_email_id);
			// userId and Companyid come back too, so later taps pick preference files and make
			// savedFor checks with the restored values; for example a restored Companyid "7" sends
			// the next providers tap to "7Providerspage".
			userId = preferences.getString("KEY_USERID", userId);
			firstName = preferences.getString("KEY_FIRSTNAME", firstName);
			lastName = preferences.getString("KEY_LASTNAME", lastName);
			logo = preferences.getString("KEY_COMPANYLOGO", logo);
			useraddid = preferences.getString("KEY_USERADDRID", useraddid);
			Companyid = preferences.getString("KEY_COMPANYID", Companyid);
			AppId = preferences.getString("KEY_APPID", AppId);
			bgColor = preferences.getString("KEY_BGCOLOR", bgColor);
			ForeColor = preferences.getString("KEY_FORECOLOR", ForeColor);
			HeaderTextColor = preferences.getString("KEY_HEADERTEXTCOLR",
					HeaderTextColor);
			ButtonTextColor = preferences.getString("KEY_BUTTONTEXTCOLOR",
					ButtonTextColor);
			TabColor = preferences.getString("KEY_TABCOLOR", TabColor);
			AppName = preferences.getString("KEY_APPNAME", AppName);
		}

		/**
		 * Writes the same nineteen fields that preferencesMethodInternetOff reads, under the same
		 * literal names; emailid, the font fields, Locationid and ThemeStyle are not saved.
		 */
		private void preferencesMethodInternetOn(SharedPreferences preferences) {
			SharedPreferences.Editor editor = preferences.edit();

			editor.putString("KEY_COMPANYNAME", cname);
			editor.putString("EMPLOYEEUSERID", emp_user_id);
			editor.putString("EMPLOYEENAME", emp_name);
			editor.putString("EMPLOYEEMAILID", emp_email_id);
			editor.putString("KEY_USERID", userId);
			editor.putString("KEY_FIRSTNAME", firstName);
			editor.putString("KEY_LASTNAME", lastName);
			editor.putString("KEY_COMPANYLOGO", logo);
			editor.putString("KEY_USERADDRID", useraddid);
			editor.putString("KEY_COMPANYID", Companyid);
			// PageContent here is the adapter field, set from the matched entry in doInBackground.
			editor.putString("PAGECONTENT", PageContent);
			editor.putString("KEY_PAGENAME", PageName);
			editor.putString("KEY_APPID", AppId);
			editor.putString("KEY_BGCOLOR", bgColor);
			editor.putString("KEY_FORECOLOR", ForeColor);
			editor.putString("KEY_HEADERTEXTCOLR", HeaderTextColor);
			editor.putString("KEY_APPNAME", AppName);
			editor.putString("KEY_BUTTONTEXTCOLOR", ButtonTextColor);
			editor.putString("KEY_TABCOLOR", TabColor);

			// commit writes to disk before returning, which is acceptable here since this runs
			// inside doInBackground.
			editor.commit();
		}

	}

	public static class ViewHolder {
		public ImageView imgViewFlag;
		public TextView txtViewTitle;
	}

}
