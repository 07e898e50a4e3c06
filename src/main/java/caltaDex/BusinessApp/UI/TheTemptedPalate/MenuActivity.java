/*
 * Shows a restaurant's menu categories as a list and opens MenuItems for the tapped category.
 * onCreate reads user, employee and style values from the launching Intent. It then replaces many
 * of the style values with ones stored in the "PageStyles" and "Homesettings" preferences, applies
 * the background, title bar and fonts, and starts ProgressTaskMenu. That task posts two XML
 * requests to a web service, one for the categories of the stored location id and one for the menu
 * colors of the app id, and binds the category rows to a MenuAdapter on the UI thread. The fields
 * carry state between onCreate, the task and the row click handler, which passes most of them on
 * as extras. onStop and onRestart start or interrupt a Waiter depending on whether the app's
 * process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * As a ListActivity, getListView() in onPostExecute finds the ListView inside menu_activity_main,
 * so that layout must hold a ListView with the id android:id/list.
 */
public class MenuActivity extends ListActivity {
	/**
	 * Set to this activity at the start of onCreate; it is used only to reach the layout inflater
	 * service.
	 */
	Context context;
	
	// XML node keys
	static final String KEY_MENUID = "Id";
	/**
	 * These strings serve both as Intent extra names and as XML tag names read through
	 * XMLParser.getValue. Several keys share one value (KEY_MENUID, KEY_ID and KEY_MENUITEMID are
	 * all "Id"), so any of them reads the same extra or tag.
	 */
	static final String KEY_MENUNAME = "Name";
	static final String KEY_MENUIMAGE = "Image";
	static final String KEY_USERID = "UserId";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_DSTATE = "State";
	static final String KEY_DCITY = "City";
	static final String KEY_DCOMPANYNAME = "CompanyName";
	static final String KEY_DZIP = "Zip";
	static final String KEY_DLINE1 = "Line1";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_ODDROWCOLOR = "OddRowColor";
	static final String KEY_ODDROWTEXTCOLOR = "OddRowTextColor";
	static final String KEY_EVENROWCOLOR = "EvenRowColor";
	static final String KEY_EVENROWTEXTCOLOR = "EvenRowTextColor";
	static final String KEY_SECTIONBARCOLOR = "SectionBarColor";
	static final String KEY_SECTIONBARTEXTCOLOR = "SectionBarTextColor";
	static final String KEY_DLINE2 = "Line2";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_STATE = "State";
	static final String KEY_ZIP = "Zip";
	static final String KEY_CITY = "City";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_ID = "Id";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_MENUITEMID = "Id";
	static final String KEY_MENUITEMNAME = "Name";
	static final String KEY_MENUITEMPRICE = "Price";
	static final String KEY_MENUITEMDESCRIPTION = "Description";
	static final String KEY_MENUITEMIMAGE = "Image";
	static final String KEY_MENUENTITYTYPE = "EntityType";
	static final String KEY_MENUITEMQUAN = "Quantity";
	static final String KEY_LOCATIONID = "LocationId";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_APPID = "AppId";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGEID = "PageId";
	static final String KEY_PAGEICON = "PageIcon";

	String PageContent, PageIcon;
	int count = 0;

	HashMap<String, String> map;
	/**
	 * Category rows built by ProgressTaskMenu.doInBackground, one map per category with the Id,
	 * Image and Name values. The task replaces it with a new list on each run, and onPostExecute
	 * hands it to MenuAdapter.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * Holds the Id of the last category parsed in doInBackground, overwritten for each row.
	 */
	String MenuId;

	ArrayList<String> itemname = new ArrayList<String>();
	ArrayList<String> itemprice = new ArrayList<String>();
	ArrayList<String> itemquan = new ArrayList<String>();
	ArrayList<String> itemId = new ArrayList<String>();

	HashMap<String, String> map1;

	String CompanyId, emp_user_id, emp_name, emp_email_id, emp_addr_id, PageId,
			logo, AppId;
	ListView lv1;
	RadioButton RadioGenderButton;
	RadioGroup RadioGenderGroup;
	ImageView SaveBtn;
	TextView CompanyName;
	
	AlertDialog alertDialog2;
	String bgColor, ForeColor, FontStyle, FontSize, FontWeight,
			ButtonFontSize, ButtonFontStyle, ButtonFontWeight, HeaderFontSize,
			HeaderFontStyle, HeaderFontWeight, LogoVisible, TitleVisible;
	String TabColor;
	View bgColrview;
	View root;
	View view = null;
	RelativeLayout titlevisible;
	String AppName, emailid, useraddid, ButtonTextColor, HeaderTextColor;
	Animation animation;

	String ProvidersContent, SurveysContent;
	String AboutContent, CompanyAddress;
	ListView lv;
	ExpandableListView expListView;
	LayoutInflater inflater1;
	String LocationId;
	String PageName;
	int theme;

	/**
	 * The row and section bar colors and Length are filled by the menu-colors request and then
	 * forwarded to MenuAdapter and MenuItems; they stay null if that request yields no color
	 * entry.
	 */
	String cname, lastName, firstName, userId,
			EvenRowColor, EvenRowTextColor, OddRowColor, OddRowTextColor,
			SectionBarColor, SectionBarTextColor, Length;
	String fontpath1, fontpath2, fontpath3;
	Typeface typeface1, typeface2, typeface3;
	ProgressDialog dialog;
	TextView click;
	/**
	 * Id read from the tapped row's view, not from list, and passed to MenuItems as "Id".
	 */
	String mMenuId;
	/**
	 * Created once per activity; onStop starts it and onRestart interrupts it, and onStop swaps in
	 * a new instance if starting this one throws.
	 */
	Waiter waiter = new Waiter(1800000, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
	
		
		context = MenuActivity.this;
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.menu_activity_main);

		// permitAll allows network access on the main thread. The background image below is opened
		// from a URL stream on a worker thread, so it does not depend on this policy.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		animation = AnimationUtils.loadAnimation(MenuActivity.this,
				R.drawable.scalablelogo);
		bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		CompanyName = (TextView) findViewById(R.id.Header);

		inflater1 = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		Intent in = getIntent();
		// Extras are read first, but bgColor, FontStyle, ForeColor, TabColor, ButtonTextColor,
		// ButtonFontStyle, HeaderTextColor, HeaderFontStyle, AppName, AppId and CompanyId are
		// overwritten below from preferences. For those fields the Intent value is lost, and it
		// becomes "" when the preference is absent.
		PageName = in.getStringExtra(KEY_PAGENAME);

		cname = in.getStringExtra(KEY_COMPANYNAME);
		userId = in.getStringExtra(KEY_USERID);
		System.out.println("USER ID " + userId);
		firstName = in.getStringExtra(KEY_FIRSTNAME);
		lastName = in.getStringExtra(KEY_LASTNAME);
		emailid = in.getStringExtra(KEY_EMAIL);
		useraddid = in.getStringExtra(KEY_USERADDRID);
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		logo = in.getStringExtra(KEY_COMPANYLOGO);
		AppId = in.getStringExtra(KEY_APPID);

		bgColor = in.getStringExtra(KEY_BGCOLOR);
		ForeColor = in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
		bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		FontSize = in.getStringExtra(KEY_FONTSIZE);
		FontStyle = in.getStringExtra(KEY_FONTSTYLE);
		FontWeight = in.getStringExtra(KEY_FONTWEIGHT);
		ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
		ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);
		ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);
		HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
		HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);
		HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
		LogoVisible = in.getStringExtra(KEY_LOGOVISIBLE);
		TitleVisible = in.getStringExtra(KEY_TITLEVISIBLE);
		AppName = in.getStringExtra(KEY_APPNAME);
		ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
		TabColor = in.getStringExtra(KEY_TABCOLOR);
		PageId = in.getStringExtra(KEY_PAGEID);
		System.out.println("PAGEID "+PageId);
		SharedPreferences preferences2 = getSharedPreferences(
				"RestaurantName&Icon", MODE_PRIVATE);
		// The default passed is the current field value, which is still null here, so a missing
		// "locationid" leaves LocationId null, and string concatenation puts the text "null" into
		// the category request.
		LocationId = preferences2.getString("locationid", LocationId);
		GlobalClass.getInstance();
		System.out.println("LOCATION ID IN MENU "+LocationId);

		root = bgColrview.getRootView();

		click = (TextView) findViewById(R.id.click);

		RelativeLayout tabsLayout = (RelativeLayout) findViewById(R.id.tabsLayout);
		titlevisible = (RelativeLayout) findViewById(R.id.title);
		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
		SharedPreferences Pagestylesettings;
		GlobalClass.getInstance();
		Pagestylesettings = getSharedPreferences("PageStyles", MODE_PRIVATE);

		// Every style value below defaults to "", and each later check treats "" as "not
		// configured".
		bgColor = Pagestylesettings.getString("PageStylesBackgroundColor", "");

		String BgImage = Pagestylesettings
				.getString("PageStylesBackgroundImageUrl", "");

		FontStyle = Pagestylesettings.getString("PageStylesBodyFont", "");

		ForeColor = Pagestylesettings.getString("PageStylesBodyTextColor", "");

		TabColor = Pagestylesettings.getString("PageStylesButtonColor", "");

		String ButtonHighLightColor = Pagestylesettings.getString(
				"PageStylesButtonHighlightColor", "");
		String ButtonOpacity = Pagestylesettings.getString(
				"PageStylesButtonOpacity", "");
		String ButtonShadowColor = Pagestylesettings.getString(
				"PageStylesButtonShadowColor", "");

		ButtonTextColor = Pagestylesettings.getString(
				"PageStylesButtonTextColor", "");
		ButtonFontStyle = Pagestylesettings.getString(
				"PageStylesButtonTextFont", "");

		String ShowTitle = Pagestylesettings
				.getString("PageStylesShowTitle", "");

		HeaderTextColor = Pagestylesettings.getString("PageStylesTextColor", "");
		String TitleBarColor = Pagestylesettings.getString(
				"PageStylesTitleBarColor", "");
		HeaderFontStyle = Pagestylesettings
				.getString("PageStylesTitleBarFont", "");

		SharedPreferences Homesettings = getSharedPreferences("Homesettings",
				MODE_PRIVATE);
		AppName = Homesettings.getString("AppName", "");
		AppId = Homesettings.getString("AppId", "");
		CompanyId = Homesettings.getString("CompanyId", "");
		CompanyName.setText("Menu");

		// A background image URL takes priority: when one is set, bgColor is never applied to the
		// root view, and the image replaces the default background only once it has loaded.
		if (!BgImage.equalsIgnoreCase("")) {
			final String bgImageUrl = BgImage;
			// The image is downloaded on a new thread. Views may only be touched on the UI thread,
			// so the decoded Drawable is posted back with runOnUiThread. Errors are swallowed,
			// leaving the background unchanged, and the finally block closes the stream whether or
			// not decoding succeeded.
			new Thread(new Runnable() {
				@Override
				public void run() {
					URL yahoo;
					InputStream is = null;
					try {
						yahoo = new URL(bgImageUrl);
						is = yahoo.openStream();
						final Drawable bg_image = Drawable.createFromStream(is, "src");
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								root.setBackground(bg_image);
							}
						});

					} catch (MalformedURLException e) {

					} catch (IOException e) {
					} finally {
						if (is != null) {
							try {
								is.close();
							} catch (IOException e) {
							}
						}
					}
				}
			}).start();

		} else {
			// Color.parseColor expects a form such as "#RRGGBB"; an empty preference falls back to
			// white.
			if (!bgColor.equalsIgnoreCase("")) {
				root.setBackgroundColor(Color.parseColor(bgColor));
			} else {
				root.setBackgroundColor(Color.WHITE);
			}
		}

		int sdk = android.os.Build.VERSION.SDK_INT;

		// Only ShowTitle equal to "true", ignoring case, shows the header text. Any other
		// non-empty value and an empty value both hide it and paint the title bar with bgColor
		// instead of TitleBarColor.
		if (!ShowTitle.equalsIgnoreCase("")) {
			if (ShowTitle.equalsIgnoreCase("true")) {
				CompanyName.setVisibility(View.VISIBLE);
				if (!TitleBarColor.equalsIgnoreCase("")) {
					// A two-stop gradient with the same color at both ends draws as a solid fill
					// in TitleBarColor.
					GradientDrawable gd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] { Color.parseColor(TitleBarColor),
									Color.parseColor(TitleBarColor) });
					if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
						titlevisible.setBackgroundDrawable(gd);
					} else {
						titlevisible.setBackgroundDrawable(gd);
					}
				}
				if (!HeaderFontStyle.equalsIgnoreCase("")) {

					// Font names are matched ignoring case to bundled asset files, for example
					// "verdana" maps to "fonts/verdana regular.ttf". A name not in the list leaves
					// fontpath null, so the header keeps its default typeface.
					String fontpath = null;
					// Loading Font Face
					if (HeaderFontStyle.equalsIgnoreCase("Arial"))

					{

						fontpath = "fonts/arial.ttf";

					}

					else if (HeaderFontStyle.equalsIgnoreCase("Courier New"))

					{
						fontpath = "fonts/courier new.ttf";

					}

					else if (HeaderFontStyle.equalsIgnoreCase("Georgia"))

					{

						fontpath = "fonts/georgia regular.ttf";

					}

					else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman"))

					{

						fontpath = "fonts/times new roman regular.ttf";

					}

					else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))

					{

						fontpath = "fonts/Trebuchet MS.ttf";

					}

					else if (HeaderFontStyle.equalsIgnoreCase("Verdana"))

					{

						fontpath = "fonts/verdana regular.ttf";

					}

					if (fontpath != null) {
						Typeface typeface = Typeface.createFromAsset(getAssets(),
								fontpath);
						CompanyName.setTypeface(typeface);
					}

				}

				if (!HeaderTextColor.equalsIgnoreCase("")) {
					CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
				}

			} else {
				CompanyName.setVisibility(View.GONE);

				if (!bgColor.equalsIgnoreCase("")) {
					GradientDrawable gd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] {
									Color.parseColor(bgColor),
									Color.parseColor(bgColor) });

					if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
						titlevisible.setBackgroundDrawable(gd);
					} else {
						titlevisible.setBackgroundDrawable(gd);
					}
				}
			}
		} else {
			CompanyName.setVisibility(View.GONE);

			if (!bgColor.equalsIgnoreCase("")) {
				GradientDrawable gd = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
								Color.parseColor(bgColor),
								Color.parseColor(bgColor) });

				if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					titlevisible.setBackgroundDrawable(gd);
				} else {
					titlevisible.setBackgroundDrawable(gd);
				}
			}

		}
		Button backbtn = (Button) findViewById(R.id.dbackbtn);
		// Same name-to-asset mapping as for the header, here applied to the click text view.
		// fontpath2 is a field that starts as null, so an unknown font name skips setTypeface.
		if (!FontStyle.equalsIgnoreCase("")) {

			if (FontStyle.equalsIgnoreCase("Arial"))

			{

				fontpath2 = "fonts/arial.ttf";

			}

			else if (FontStyle.equalsIgnoreCase("Courier New"))

			{

				fontpath2 = "fonts/courier new.ttf";

			}

			else if (FontStyle.equalsIgnoreCase("Georgia"))

			{

				fontpath2 = "fonts/georgia regular.ttf";

			}

			else if (FontStyle.equalsIgnoreCase("Times New Roman"))

			{

				fontpath2 = "fonts/times new roman regular.ttf";

			}

			else if (FontStyle.equalsIgnoreCase("Trebuchet MS"))

			{

				fontpath2 = "fonts/Trebuchet MS.ttf";

			}

			else if (FontStyle.equalsIgnoreCase("Verdana"))

			{

				fontpath2 = "fonts/verdana regular.ttf";

			}

			if (fontpath2 != null) {
				typeface2 = Typeface.createFromAsset(getAssets(), fontpath2);
				click.setTypeface(typeface2);
			}

		}
		// Same mapping again for the back button's font, stored in fontpath3 and typeface3.
		if (!ButtonFontStyle.equalsIgnoreCase("")) {

			if (ButtonFontStyle.equalsIgnoreCase("Arial"))

			{

				fontpath3 = "fonts/arial.ttf";

			}

			else if (ButtonFontStyle.equalsIgnoreCase("Courier New"))

			{

				fontpath3 = "fonts/courier new.ttf";

			}

			else if (ButtonFontStyle.equalsIgnoreCase("Georgia"))

			{

				fontpath3 = "fonts/georgia regular.ttf";

			}

			else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman"))

			{

				fontpath3 = "fonts/times new roman regular.ttf";

			}

			else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))

			{

				fontpath3 = "fonts/Trebuchet MS.ttf";

			}

			else if (ButtonFontStyle.equalsIgnoreCase("Verdana"))

			{

				fontpath3 = "fonts/verdana regular.ttf";

			}

			if (fontpath3 != null) {
				typeface3 = Typeface.createFromAsset(getAssets(), fontpath3);
				backbtn.setTypeface(typeface3);
			}

		}

		// Both the bottom back button and the title bar back image only finish this activity,
		// returning to whichever screen started it.
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tbackbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Started last so that LocationId, AppId and the views used by onPostExecute are already
		// set when the task runs.
		new ProgressTaskMenu().execute();

	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		// The timer is started only when no foreground process of this app remains. Leaving for
		// another screen of the same app keeps the process in the foreground and does not start
		// it.
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		if (!foreground) {
			try {
				waiter.start();
				// In background: start the idle timer.
			} catch (Exception e) {

				// If start throws, a new Waiter with the same arguments is started and stored.
				// This keeps the field pointing at the running instance, so the next onRestart
				// interrupts the right one.
				Waiter waiter1 = new Waiter(1800000, this);
				waiter1.start();
				waiter = waiter1;

			}
		}

	}

	@Override
	protected void onRestart() {
		
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		// Interrupting only when the process is back in the foreground stops the timer that onStop
		// started while the app was in the background.
		if (foreground) {
			this.waiter.interrupt();
		}

	}

	/**
	 * Walks the running processes and returns true on the first one whose uid equals this app's
	 * uid and whose importance is IMPORTANCE_FOREGROUND. It returns false if none match, including
	 * when the list is empty.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();

		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();

		while (i.hasNext()) {

			ActivityManager.RunningAppProcessInfo info = i.next();

			if (info.uid == this.getApplicationInfo().uid
					&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}

		}
		return false;
	}

	/**
	 * Returns false only when Wi-Fi, mobile and the active network are each either missing (null)
	 * or not connected. The first connected one found stops the checks and keeps the result true.
	 */
	private boolean isInternetOn() {
		boolean result = true;
		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check wifi, then mobile, then the active network
		NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork == null || !wifiNetwork.isConnected()) {
			NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobileNetwork == null || !mobileNetwork.isConnected()) {
				NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
				if (activeNetwork == null || !activeNetwork.isConnected()) {
					// not connected to the internet
					result = false;
				}
			}
		}
		return result;
	}

	/**
	 * Runs the loading sequence: onPreExecute shows a modal dialog on the UI thread,
	 * doInBackground runs the categories request and then the colors request off it, and
	 * onPostExecute dismisses the dialog and binds the list.
	 */
	class ProgressTaskMenu extends AsyncTask<Void, Void, Void> {
		/** progress dialog shown while the menu is loading. */
		Dialog dialog;

		/**
		 * This field hides the activity's own count. Inside the task, doInBackground sets it to 1
		 * when a color entry is found and onPostExecute reads it.
		 */
		int count = 0;
		

		@Override
		protected void onPreExecute() {
		
			
			super.onPreExecute();
			dialog = new Dialog(MenuActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog);
			// Not cancelable, so the user cannot dismiss the dialog before onPostExecute does; it
			// therefore stays up until both requests have finished or failed.
			dialog.setCancelable(false);
			TextView loadingtext = (TextView) dialog
					.findViewById(R.id.textView7);

			String loading = "     " + "Loading Menu..." + "    ";
			loadingtext.setText(loading);
			dialog.show();
		}

		protected Void doInBackground(final Void... args) {
			// A fresh list each run, so rows from an earlier run are not shown again. When offline
			// or after an error it stays empty and the ListView shows no rows.
			list = new ArrayList<HashMap<String, String>>();

			try {

				if (isInternetOn()) {

					String url = "";

					XMLParser parser = new XMLParser();

					HttpClient httpClient = new DefaultHttpClient();
					// The request body names the GetNewMenuCategoriesByLocationId action and
					// embeds LocationId by plain string concatenation, so the value goes into the
					// XML exactly as stored.
					String myxml = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetNewMenuCategoriesByLocationId</GetAction><LocationId>"+ LocationId + "</LocationId></GetMobileAppRequest>"; 
					url = "https://api.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY";
					HttpPost httpPost = new HttpPost(url);
					Log.i("WCFS", httpPost.toString());
					StringEntity se = new StringEntity(myxml, "UTF-8");
					se.setContentType("text/xml");

					httpPost.setHeader("Content-Type",
							"application/xml;charset=UTF-8");
					httpPost.setEntity(se);

					HttpResponse response = httpClient.execute(httpPost);
					Log.i("WCFS", response.getStatusLine().toString());

					// The whole response body is read into one string and parsed into a DOM by
					// XMLParser; a parse or network failure jumps to the catch below.
					String xml = EntityUtils.toString(response.getEntity());
					Document document = parser.getDomElement(xml);
					Element doc1 = document.getDocumentElement();
					NodeList nl = doc1
							.getElementsByTagName("restuarantMenuList");
					System.out.println(nl.getLength());
					for (int i = 0; i < nl.getLength(); i++) {
						NodeList idList = nl.item(i).getChildNodes();

						System.out.println(idList.getLength());
						// A restuarantMenuList element with no children means the location has no
						// menu. The toast and hiding the click view must run on the UI thread, so
						// they are posted with runOnUiThread.
						if (idList.getLength() == 0) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(
											getApplicationContext(),
											"Restaurant "	+ " doesn't have menu to order.",
											Toast.LENGTH_LONG).show();

									click.setVisibility(View.GONE);
								}
							});

						} else {
							

							// Each child node is cast to Element and becomes one row map with its
							// Id, Image and Name values. With two children, for example, list
							// gains two maps and MenuId ends as the second child's Id.
							for (int j = 0; j < idList.getLength(); j++) {

								map = new HashMap<String, String>();
								Element evententry = (Element) idList.item(j);
								map.put(KEY_MENUID, parser.getValue(evententry,
										KEY_MENUID));
								MenuId = parser
										.getValue(evententry, KEY_MENUID)
										.toString();
								System.out.println("KEY_MENUID "
										+ parser.getValue(evententry, KEY_MENUID));

								map.put(KEY_MENUIMAGE, parser.getValue(
										evententry, KEY_MENUIMAGE));
								System.out.println("KEY_MENUIMAGE "
										+ parser.getValue(evententry,
												KEY_MENUIMAGE));
								map.put(KEY_MENUNAME, parser.getValue(evententry, KEY_MENUNAME));
								System.out.println("KEY_MENUNAME "
										+ parser.getValue(evententry, KEY_MENUNAME));

								list.add(map);

							}

						}

						
					}

				} else {

					// Offline, no categories are fetched. Instead, PageContent and PageName are
					// read from the preference file named by Utils.pagePrefsName(PageName), each
					// keeping its current value if the key is missing.
					SharedPreferences settings = getSharedPreferences(
							Utils.pagePrefsName(PageName), MODE_PRIVATE);
					PageContent = settings.getString("PageContent",
							PageContent);
					PageName = settings.getString("PageName", PageName);

				}

			} catch (Exception e) {

				System.out.println("Service error");
				e.printStackTrace();
				// On any failure of the categories request, the same cached PageContent and
				// PageName are loaded as in the offline branch. Rows already added to list before
				// the failure are kept.
				SharedPreferences settings = getSharedPreferences(Utils.pagePrefsName(PageName),
						MODE_PRIVATE);
				PageContent = settings.getString("PageContent", PageContent);
				PageName = settings.getString("PageName", PageName);
			}

			// The colors request runs whether or not the categories request succeeded or the
			// device is online. It has its own catch, so a failure here leaves the colors unset
			// without affecting the rows.
			try {
				SharedPreferences.Editor MenuColorssettingseditor;

				MenuColorssettingseditor = getSharedPreferences(
						"MenuColorssettings1", MODE_PRIVATE).edit();
				// The stored colors are cleared and committed before the request. If the request
				// then fails, "MenuColorssettings1" stays empty rather than keeping values from an
				// earlier run.
				MenuColorssettingseditor.clear();
				MenuColorssettingseditor.commit();
				String url = "";
				XMLParser parser = new XMLParser();

				HttpClient httpClient = new DefaultHttpClient();
				String myxml = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><AppId>"
						+ AppId
						+ "</AppId><GetAction>GetMenuColorsByAppId</GetAction></GetMobileAppRequest>";
				url = "https://api.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY";

				HttpPost httpPost = new HttpPost(url);
				Log.i("WCFS", httpPost.toString());
				StringEntity se = new StringEntity(myxml, "UTF-8");
				se.setContentType("text/xml");

				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(se);
				System.out.println("Menu Adapter");

				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());

				String xml = EntityUtils.toString(response.getEntity());
				Document document = parser.getDomElement(xml);
				Element doc = document.getDocumentElement();
				NodeList nl = doc.getElementsByTagName("MenuColorsList");
				System.out.println(nl.getLength());
				// Each MenuColorsList element overwrites count, Length and the stored "Length", so
				// the last element decides them. For example, a single list with 2 children gives
				// Length "2", count 1, and color fields taken from the second child. A single
				// empty list gives Length "0", count 0, and no colors are written.
				for (int i = 0; i < nl.getLength(); i++) {
					NodeList idList = nl.item(i).getChildNodes();
					System.out.println(idList.getLength());

					int len = idList.getLength();
					if (len != 0) {
						count = 1;
						Length = String.valueOf(len);
						MenuColorssettingseditor.putInt("Length", len);
						MenuColorssettingseditor.commit();
						// Each child overwrites the six color fields, so only the last child's
						// colors are kept and saved below.
						for (int j = 0; j < idList.getLength(); j++) {

							Element Menucolorsitem = (Element) idList.item(j);

							EvenRowColor = parser.getValue(Menucolorsitem,
									KEY_EVENROWCOLOR).toString();
							EvenRowTextColor = parser.getValue(Menucolorsitem,
									KEY_EVENROWTEXTCOLOR).toString();

							OddRowColor = parser.getValue(Menucolorsitem,
									KEY_ODDROWCOLOR).toString();
							OddRowTextColor = parser.getValue(Menucolorsitem,
									KEY_ODDROWTEXTCOLOR).toString();

							SectionBarColor = parser.getValue(Menucolorsitem,
									KEY_SECTIONBARCOLOR).toString();
							SectionBarTextColor = parser.getValue(
									Menucolorsitem, KEY_SECTIONBARTEXTCOLOR)
									.toString();

						}

						MenuColorssettingseditor.putString(KEY_EVENROWCOLOR,
								EvenRowColor);
						MenuColorssettingseditor.putString(
								KEY_EVENROWTEXTCOLOR, EvenRowTextColor);

						MenuColorssettingseditor.putString(KEY_ODDROWCOLOR,
								OddRowColor);
						MenuColorssettingseditor.putString(
								KEY_ODDROWTEXTCOLOR, OddRowTextColor);

						MenuColorssettingseditor.putString(
								KEY_SECTIONBARCOLOR, SectionBarColor);
						MenuColorssettingseditor.putString(
								KEY_SECTIONBARTEXTCOLOR, SectionBarTextColor);
						MenuColorssettingseditor.commit();
					} else {
						Length = String.valueOf(len);
						MenuColorssettingseditor.putInt("Length", len);
						MenuColorssettingseditor.commit();
						count = 0;
					}
				}

			} catch (Exception e) {

				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(final Void result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// count is 1 only when a color entry was parsed; the section bar colors then restyle
			// the header text and title bar, replacing the title bar background set in onCreate.
			if (count == 1) {

				if (!SectionBarTextColor.equalsIgnoreCase(""))
					CompanyName.setTextColor(Color.parseColor(SectionBarTextColor));
				if (!SectionBarColor.equalsIgnoreCase(""))
					titlevisible.setBackgroundColor(Color.parseColor(SectionBarColor));
		}
			
			ListView lv = getListView();
			// A transparent cache color hint lets the activity's background show through the list
			// while it scrolls.
			getListView().setCacheColorHint(0x00000000);
			// The adapter receives the rows and the color fields, which are still null when no
			// color entry was found. Length is passed as a string.
			MenuAdapter adapter = new MenuAdapter(MenuActivity.this,
					list, theme, ForeColor, FontStyle,AppId,
					EvenRowColor, EvenRowTextColor, OddRowColor,
					OddRowTextColor, SectionBarColor, SectionBarTextColor,
					Length);
			lv.setAdapter(adapter);
			// Click event for single list row
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

					// The tapped category's Id and name are read from the row view's textView2 and
					// textView1, so they are whatever the adapter wrote into those views for that
					// row.
					TextView serviceid = (TextView) arg1
							.findViewById(R.id.textView2);
					TextView CategoryName = (TextView) arg1
							.findViewById(R.id.textView1);

					mMenuId = serviceid.getText().toString();

					System.out.println("MENUID " + mMenuId);
					// MenuItems receives the category plus the user, employee, style and color
					// values, so it can render with the same settings without reading them again.
					// The extra names match the keys this activity reads in onCreate.
					Intent in = new Intent(MenuActivity.this, MenuItems.class);
					in.putExtra("Name", CategoryName.getText().toString());

					in.putExtra("Id", mMenuId);
					in.putExtra("CompanyName", cname);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("UserId", userId);
					in.putExtra("FirstName", firstName);
					in.putExtra("UserEmail", emailid);
					in.putExtra("LastName", lastName);
					in.putExtra("Logo", logo);
					in.putExtra("AddressId", useraddid);
					in.putExtra("EvenRowColor", EvenRowColor);
					in.putExtra("EvenRowTextColor", EvenRowTextColor);
					in.putExtra("OddRowColor", OddRowColor);
					in.putExtra("OddRowTextColor", OddRowTextColor);
					in.putExtra("SectionBarColor", SectionBarColor);
					in.putExtra("SectionBarTextColor", SectionBarTextColor);
					in.putExtra("Length", Length);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_PAGENAME, PageName);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);

					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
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
					in.putExtra(KEY_LOCATIONID, LocationId);
					startActivity(in);
				}
			});
			
		}
	}
}
