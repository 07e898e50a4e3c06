/*
 * Shows the items of one menu category fetched from a web service, and lets the user open
 * sub-categories as nested screens of this same activity. onCreate reads user, company and style
 * values from the launching Intent, replaces most style values with ones saved in the "PageStyles"
 * and "Homesettings" preferences, paints the window, title bar and fonts, then starts
 * ProgressTask. ProgressTask posts an XML request carrying MenuId and turns each child of every
 * restuarantMenuList element into a map in the shared sublist. It then binds that list to the
 * ListView through MenuLisAdapter on the main thread. onStop and onRestart start or interrupt the
 * Waiter depending on whether any process of this app is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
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

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * As a ListActivity, getListView needs the menu_alert_list layout to hold a ListView with the id
 * android.R.id.list.
 */
public class MenuItems extends ListActivity {

	/**
	 * These keys serve as Intent extra names and, for the item keys, as XML child tag names passed
	 * to XMLParser.getValue. Several share one string: KEY_MENUID, KEY_MENUITEMID and KEY_ID are
	 * all "Id", so they read and write the same extra or tag.
	 */
	static final String KEY_MENUID = "Id";
	static final String KEY_MENUNAME = "Name";
	static final String KEY_MENUIMAGE = "Image";
	static final String KEY_DESCRIPTION = "Description";

	static final String KEY_MENUITEMDESCRIPTION = "Description";
	static final String KEY_MENUITEMIMAGE = "Image";
	static final String KEY_MENUITEMNAME = "Name";
	static final String KEY_MENUITEMPRICE = "Price";
	static final String KEY_MENUITEMID = "Id";
	static final String KEY_MENUENTITYTYPE = "EntityType";
	static final String KEY_MENUITEMQUAN = "Quantity";

	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERID = "UserId";
	static final String KEY_ID = "Id";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";

	static final String KEY_LINE1 = "Line1";

	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";

	static final String KEY_ZIP = "Zip";

	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	/**
	 * Same string as KEY_COMPANYNAME. The click handler forwards cname under the literal
	 * "CompanyName", which this constant reads back in the next instance.
	 */
	static final String KEY_DCOMPANYNAME = "CompanyName";

	static final String KEY_DLINE1 = "Line1";
	static final String KEY_DLINE2 = "Line2";
	static final String KEY_DCITY = "City";

	static final String KEY_DZIP = "Zip";
	static final String KEY_DSTATE = "State";
	static final String KEY_USERADDRID = "AddressId";

	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGEICON = "PageIcon";

	static final String KEY_PAGEID = "PageId";

	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_LOGOVISIBLE = "LogoVisible";

	ProgressDialog dialog;
	/**
	 * These start from Intent extras, but onCreate overwrites most of them with the PageStyles
	 * preferences, and the overwritten values are the ones the subcategory click forwards.
	 */
	String bgColor, ForeColor, AppId, ButtonTextColor, TabColor;

	View bgColrview;
	View root;
	TextView CompanyName;
	String CompanyId, PageName, cname, AboutContent, PageContent, PageIcon,
			PageId, emailid, useraddid, userId, emp_user_id, emp_name,
			emp_email_id, emp_addr_id, logo, firstName, lastName,
			CompanyAddress, CategoryName, MenuId, FontSize, FontStyle,
			FontWeight, ButtonFontSize, ButtonFontStyle, ButtonFontWeight,
			HeaderFontSize, HeaderFontStyle, HeaderFontWeight, LogoVisible,
			TitleVisible, AppName, HeaderTextColor;
	
	
	
	/**
	 * Row and section colours taken from the Intent and handed unchanged to MenuLisAdapter and to
	 * the next nested screen.
	 */
	String EvenRowColor, EvenRowTextColor, OddRowColor,OddRowTextColor,
	SectionBarColor, SectionBarTextColor, Length;
	String mMenuId;
	int count = 0;
	String ProvidersContent;

	// Variables for Alertdialog
	AlertDialog alertDialog2;
	/**
	 * Never assigned in this class, so MenuLisAdapter receives the int default 0.
	 */
	int theme;
	ExpandableListView expListView;
	String SurveysContent;
	Animation logoAnimation;
	View view = null;
	ImageView SaveBtn;
	Button Order;

	public static String KEY_LOCATIONID="LocationId";
	ListView lv, lv1;
	String LocationId;
	RadioGroup RadioGenderGroup;
	RadioButton RadioGenderButton;

	HashMap<String, String> map;

	/**
	 * Shared with ProgressTask, which appends one map per menu entry; the adapter is later built
	 * from this same list object.
	 */
	ArrayList<HashMap<String, String>> sublist = new ArrayList<HashMap<String, String>>();
	HashMap<String, String> map1;

	// Header and button font paths and typefaces
	String fontpath1, fontpath3;
	/**
	 * These stay null unless the font name matches one of the six known names, and a typeface is
	 * created only when a path was set.
	 */
	Typeface typeface1, typeface3;

	Context context;
	/**
	 * The first Waiter argument is 30 * 60000 = 1,800,000. This instance is started in onStop and
	 * interrupted in onRestart.
	 */
	Waiter waiter = new Waiter(30 * 60000, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu_alert_list);
		// Permitting all thread operations lets onCreate open the background image URL on the main
		// thread. On newer API levels the default policy rejects network access there with
		// NetworkOnMainThreadException.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Load the logo animation
		logoAnimation = AnimationUtils.loadAnimation(this,
				R.drawable.scalablelogo);

		// Find the widgets in the layout
		bgColrview = findViewById(R.id.randomViewInMainLayout);

		// The Header view doubles as the page title. Its text is set twice below and ends as the
		// category name.
		CompanyName = (TextView) findViewById(R.id.Header);

		Intent in = getIntent();
		// Get Values from Intent
		PageName = in.getStringExtra(KEY_PAGENAME);
		cname = in.getStringExtra(KEY_DCOMPANYNAME);

		CompanyName.setText(PageName);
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
		// The key here is the literal "KEY_COMPANYID", not a constant; the click handler forwards
		// the value under the same literal.
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		logo = in.getStringExtra(KEY_COMPANYLOGO);
		AppId = in.getStringExtra(KEY_APPID);
		bgColor = in.getStringExtra(KEY_BGCOLOR);

		ForeColor = in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
		bgColrview = findViewById(R.id.randomViewInMainLayout);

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
		CategoryName = in.getStringExtra(KEY_MENUNAME);
		MenuId = in.getStringExtra(KEY_MENUID);
		
		// LocationId is not used on this screen; it is only carried through to nested screens.
		LocationId = in.getStringExtra(KEY_LOCATIONID);
		
		EvenRowColor = in.getStringExtra("EvenRowColor");
		EvenRowTextColor = in.getStringExtra("EvenRowTextColor");
		OddRowColor = in.getStringExtra("OddRowColor");
		OddRowTextColor = in.getStringExtra("OddRowTextColor");
		SectionBarColor = in.getStringExtra("SectionBarColor");
		SectionBarTextColor = in.getStringExtra("SectionBarTextColor");
		Length = in.getStringExtra("Length");

		// Replaces the PageName text set above, so the header shows the category name passed under
		// KEY_MENUNAME.
		CompanyName.setText(CategoryName);
		root = bgColrview.getRootView();

		// Every lookup defaults to "", which the code below treats as unset. A non-empty colour
		// must be in a form Color.parseColor accepts, such as "#RRGGBB"; otherwise parseColor
		// throws IllegalArgumentException and onCreate fails.
		SharedPreferences PageStyles = getSharedPreferences("PageStyles",
				MODE_PRIVATE);
		// These assignments replace the extras read above for bgColor, FontStyle, ForeColor,
		// TabColor, ButtonTextColor, ButtonFontStyle, HeaderTextColor and HeaderFontStyle, even
		// when the stored preference is empty.
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		String BgImage = PageStyles.getString(
				"PageStylesBackgroundImageUrl", "");
		FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		String ButtonHighlightColor = PageStyles.getString(
				"PageStylesButtonHighlightColor", "");
		String ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity",
				"");
		String ButtonShadowColor = PageStyles.getString(
				"PageStylesButtonShadowColor", "");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
		String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor",
				"");
		HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");
		
		SharedPreferences settings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		//Load Data
		AppName = settings.getString("AppName","");


		// set background for whole screen(Window)
		if (!BgImage.equalsIgnoreCase("")) {

			// The image is downloaded synchronously. A malformed URL or an I/O failure is
			// swallowed and the root keeps its layout background; bgColor is not applied as a
			// fallback in that case.
			try {
				InputStream imageStream = new URL(BgImage).openStream();
				Drawable background = Drawable.createFromStream(imageStream,
						"src");
				imageStream.close();

				root.setBackground(background);
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			}
		} else {
			// Without an image, bgColor paints the root; an empty value falls back to white.
			if (!bgColor.equalsIgnoreCase("")) {

				root.setBackgroundColor(Color.parseColor(bgColor));
			} else {

				root.setBackgroundColor(Color.WHITE);
			}

		}

		int sdkVersion = Build.VERSION.SDK_INT;

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.tabsLayout);
		RelativeLayout titlevisible = (RelativeLayout) findViewById(R.id.title);

		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
		Button backbtn = (Button) findViewById(R.id.dbackbtn);

		// Title visible

		if (!ShowTitle.equalsIgnoreCase("")) {

			// Only "true", in any letter case, shows the title. Any other non-empty value, such as
			// "false" or "yes", hides it and paints the title bar with bgColor, and so does an
			// empty ShowTitle.
			if (ShowTitle.equalsIgnoreCase("true")) {

				// Visible Title
				CompanyName.setVisibility(View.VISIBLE);
				// Titlebar color
				if (!TitleBarColor.equalsIgnoreCase("")) {

					// Creating a shape drawable object.
					GradientDrawable shape = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] { Color.parseColor(TitleBarColor),
									Color.parseColor(TitleBarColor) });

					// Two identical gradient stops give a solid TitleBarColor fill.
					titlevisible.setBackgroundDrawable(shape);

				}

				// TitlebarFont
				String titlefontpath = null;
				// Maps the six supported font names, ignoring case, to asset files under fonts/.
				// Any other name leaves titlefontpath null, and the default typeface stays.
				if (!HeaderFontStyle.equalsIgnoreCase("")) {

					if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
						titlefontpath = "fonts/arial.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
						titlefontpath = "fonts/courier new.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
						titlefontpath = "fonts/georgia regular.ttf";
					} else if (HeaderFontStyle
							.equalsIgnoreCase("Times New Roman")) {
						titlefontpath = "fonts/times new roman regular.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
						titlefontpath = "fonts/Trebuchet MS.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
						titlefontpath = "fonts/verdana regular.ttf";
					}
					if (titlefontpath != null) {
						Typeface titleTypeface = Typeface.createFromAsset(
								getAssets(), titlefontpath);
						CompanyName.setTypeface(titleTypeface);
					}

				}

				// TitleBarTextColor
				if (!HeaderTextColor.equalsIgnoreCase("")) {
					CompanyName.setTextColor(Color.parseColor(HeaderTextColor));

				}
			}

			// Invisible Title
			else {
				// Invisible Title
				CompanyName.setVisibility(View.GONE);
				// With the title hidden, the bar takes the page background colour. An empty
				// bgColor leaves the bar's layout background untouched.
				if (!bgColor.equalsIgnoreCase("")) {

					// Creating a shape drawable object.
					GradientDrawable shape = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] { Color.parseColor(bgColor),
									Color.parseColor(bgColor) });

					titlevisible.setBackgroundDrawable(shape);

				}
			}

		} else {

			// Invisible Title
			CompanyName.setVisibility(View.GONE);

			if (!bgColor.equalsIgnoreCase("")) {

				// Creating a shape drawable object.
				GradientDrawable shape = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
								Color.parseColor(bgColor),
								Color.parseColor(bgColor) });

				titlevisible.setBackgroundDrawable(shape);

			}

		}

		
		
	
		

		
		SharedPreferences MenuColorssettings = getSharedPreferences(
				"MenuColorssettings1", Context.MODE_PRIVATE);
		// Section bar colours from SharedPreferences override the title colours
		int oientation2 = MenuColorssettings.getInt("Length", 0);
	
		// The int "Length" in MenuColorssettings1 acts as a switch. At 0, including when it is
		// missing, this block is skipped. Any other value lets the saved section bar colours
		// replace the title text colour and bar background set above, because this block runs
		// after them.
		if (oientation2 != 0) {
			// These locals shadow the fields of the same names, so they only colour the header.
			// MenuLisAdapter and the forwarded Intent still get the field values from the Intent
			// extras.
			String SectionBarColor = MenuColorssettings.getString(
					"SectionBarColor", "");
			String SectionBarTextColor = MenuColorssettings.getString(
					"SectionBarTextColor", "");
			if (!SectionBarTextColor.equalsIgnoreCase("")) {
				CompanyName.setTextColor(Color.parseColor(SectionBarTextColor));
			}
			if (!SectionBarColor.equalsIgnoreCase("")) {
				titlevisible.setBackgroundColor(Color.parseColor(SectionBarColor));
			}
		}
		
		

		// header fonts

		if (!HeaderFontStyle.equalsIgnoreCase("")) {

			// Runs whether or not the title is shown and uses the same mapping as above, but keeps
			// the path and typeface in fields. When the title is visible, this applies the same
			// typeface a second time.
			if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
				fontpath1 = "fonts/arial.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath1 = "fonts/courier new.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath1 = "fonts/georgia regular.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath1 = "fonts/times new roman regular.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath1 = "fonts/Trebuchet MS.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath1 = "fonts/verdana regular.ttf";
			}
			if (fontpath1 != null) {
				typeface1 = Typeface.createFromAsset(getAssets(),
						fontpath1);
				CompanyName.setTypeface(typeface1);
			}

		}

		// Button Fonts
		if (!ButtonFontStyle.equalsIgnoreCase("")) {

			// The button font uses the same six-name mapping and is applied only to the text back
			// button, not the image one.
			if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
				fontpath3 = "fonts/arial.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath3 = "fonts/courier new.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath3 = "fonts/georgia regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath3 = "fonts/times new roman regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath3 = "fonts/Trebuchet MS.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath3 = "fonts/verdana regular.ttf";
			}
			if (fontpath3 != null) {
				typeface3 = Typeface.createFromAsset(getAssets(),
						fontpath3);
				backbtn.setTypeface(typeface3);
			}

		}

		// Both back controls just finish this activity. That returns to the screen that started
		// it, which for a subcategory is the parent MenuItems.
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

		// List view that shows the category items
		lv1 = getListView();
		this.getListView().setBackgroundColor(Color.TRANSPARENT);

		// Not cancelable, so the dialog stays until onPostExecute dismisses it. The message uses
		// CategoryName, so a missing extra shows "Loading null items".
		dialog = new ProgressDialog(MenuItems.this, ProgressDialog.THEME_HOLO_LIGHT);
		dialog.setCancelable(false);
		dialog.setMessage("Loading " + CategoryName + " items");
		// Call AsyncTask
		new ProgressTask(sublist).execute();

	}

	/**
	 * Runs on every stop, including when a nested MenuItems covers this screen. The Waiter is
	 * started only if no process of this app is in the foreground at that moment.
	 */
	@Override
	protected void onStop() {

		super.onStop();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		if (!foreground) {
			// If start throws any exception, a new Waiter with the same arguments replaces the
			// field and is started.
			try {
				waiter.start();
			} catch (Exception e) {
				waiter = new Waiter(30 * 60000, MenuItems.this);
				waiter.start();
			}

		}
	}

	@Override
	protected void onRestart() {

		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		// On return to the foreground, the Waiter is interrupted. onRestart only follows an
		// earlier onStop, never the first launch.
		if (foreground) {

			waiter.interrupt();
		}
	}

	/**
	 * Returns true as soon as a running process with this app's uid has IMPORTANCE_FOREGROUND, and
	 * false if the list holds no such process.
	 */
	private boolean isAppForground() {
		android.app.ActivityManager mActivityManager = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<android.app.ActivityManager.RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();
		Iterator<android.app.ActivityManager.RunningAppProcessInfo> i = l
				.iterator();
		while (i.hasNext()) {
			android.app.ActivityManager.RunningAppProcessInfo info = (android.app.ActivityManager.RunningAppProcessInfo) i
					.next();

			if (info.uid == this.getApplicationInfo().uid
					&& info.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The network fetch and the parse run in doInBackground, off the main thread. onPreExecute and
	 * onPostExecute run on the main thread and own the dialog and the ListView.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {

		ArrayList<HashMap<String, String>> sublist1 = new ArrayList<HashMap<String, String>>();

		public ProgressTask(ArrayList<HashMap<String, String>> sublist) {
			// The initial empty list is discarded; sublist1 aliases the list passed in.
			sublist1 = sublist;
		}

		protected void onPreExecute() {
			super.onPreExecute();

			dialog.show();
		}

		protected Void doInBackground(final Void... args) {

			XMLParser parser = new XMLParser();
			HttpClient httpclient = new DefaultHttpClient();

			// The request names the GetCategoryItemsByCategoryId action and places MenuId as the
			// text of the Id element; a null MenuId becomes the text "null".
			String data = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetCategoryItemsByCategoryId</GetAction><Id>"
					+ MenuId + "</Id></GetMobileAppRequest>";
			HttpPost httppost = new HttpPost(
					"https://services.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			Log.i("WCFS", httppost.toString());
			StringEntity se = null;
			try {
				se = new StringEntity(data, "UTF-8");
			} catch (UnsupportedEncodingException e2) {
				e2.printStackTrace();
			}
			se.setContentType("text/xml");
			// The body is encoded as UTF-8, matching the charset declared in this header.
			httppost.setHeader("Content-Type",
					"application/xml;charset=UTF-8");
			httppost.setEntity(se);
			try {
				HttpResponse response = httpclient.execute(httppost);
				Log.i("WCFS", response.getStatusLine().toString());
				// The response body is read as a string and parsed into a DOM by XMLParser. Only
				// restuarantMenuList elements are examined, at any depth under the root.
				String xml = EntityUtils.toString(response.getEntity());
				Document doc = parser.getDomElement(xml);
				Element elemento = doc.getDocumentElement();
				NodeList nl111 = elemento
						.getElementsByTagName("restuarantMenuList");
				System.out.println(nl111.getLength());
				for (int i1 = 0; i1 < nl111.getLength(); i1++) {

					Node node1 = nl111.item(i1);

					NodeList nl = node1.getChildNodes();
					System.out.println(nl.getLength());

					// An empty list element yields no rows. Each child node is cast to Element, so
					// the list must contain only element children. map1 is a fresh map per child,
					// so earlier rows are not overwritten.
					if (nl.getLength() != 0) {
						// "##.##" keeps at most two decimals, drops trailing zeros and rounds
						// half-even: "7.00" gives "7", "12.50" gives "12.5" and "3.456" gives
						// "3.46". Price must parse as a double.
						DecimalFormat df = new DecimalFormat("##.##");
						for (int i = 0; i < nl.getLength(); i++) {
							map1 = new HashMap<String, String>();

							Element e = (Element) nl.item(i);

							// adding each child node to HashMap key => value

							map1.put(KEY_MENUITEMDESCRIPTION,
									parser.getValue(e, KEY_MENUITEMDESCRIPTION));
							System.out.println("KEY_MENUITEMDESCRIPTION "
									+ parser.getValue(e,
											KEY_MENUITEMDESCRIPTION));
							map1.put(KEY_MENUITEMIMAGE,
									parser.getValue(e, KEY_MENUITEMIMAGE));
							System.out.println("KEY_MENUITEMIMAGE "
									+ parser.getValue(e, KEY_MENUITEMIMAGE));
							map1.put(KEY_MENUITEMNAME,
									parser.getValue(e, KEY_MENUITEMNAME));
							System.out.println("KEY_MENUITEMNAME "
									+ parser.getValue(e, KEY_MENUITEMNAME));
							map1.put(KEY_MENUITEMPRICE, String.valueOf(df
									.format(Double.parseDouble(parser
											.getValue(e, KEY_MENUITEMPRICE)
											.toString()))));
							System.out.println("KEY_MENUITEMPRICE "
									+ df.format(Double.parseDouble(parser
											.getValue(e, KEY_MENUITEMPRICE)
											.toString())));
							map1.put(KEY_MENUITEMID,
									parser.getValue(e, KEY_MENUITEMID));
							System.out.println("KEY_MENUITEMID "
									+ parser.getValue(e, KEY_MENUITEMID));
							map1.put(KEY_MENUENTITYTYPE,
									parser.getValue(e, KEY_MENUENTITYTYPE));
							System.out.println("KEY_MENUENTITYTYPE "
									+ parser.getValue(e, KEY_MENUENTITYTYPE));

							// Rows are appended in document order, which becomes their order on
							// screen.
							sublist1.add(map1);

						}
					}

				}

			} catch (ClientProtocolException e) {
				e.printStackTrace();

			} catch (IOException e) {
				e.printStackTrace();

			}

			// Reached after success or after a caught I/O failure, releasing the client's
			// connections. Rows added before a failure stay in the list.
			httpclient.getConnectionManager().shutdown();

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is dismissed before binding. The adapter is built even when the fetch
			// failed, so the list simply shows no rows.
			dialog.dismiss();

			// Getting adapter by passing xml data ArrayList
			MenuLisAdapter adapter;
				// MenuLisAdapter gets the parsed rows plus the colour and font fields, with theme
				// at 0.
				adapter = new MenuLisAdapter(MenuItems.this,
						sublist1, theme, ForeColor,bgColor,FontStyle,
						EvenRowColor, EvenRowTextColor, OddRowColor,OddRowTextColor,
						SectionBarColor, SectionBarTextColor, Length);

			lv1.setAdapter(adapter);

			// Click event for single list row
			lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				// Values are read back from the clicked row's views, so the adapter's row layout
				// must contain the productname, producydesc, itemId, pastprice, imagetext and
				// entitytype TextViews; a missing one makes findViewById return null and the
				// getText call throw.
				@Override
				public void onItemClick(final AdapterView<?> parent,
						View view, int position, long id) {

					// getting values from selected ListItem

					TextView ProductName = (TextView) view
							.findViewById(R.id.productname);
					String menunam = ProductName.getText().toString();
					TextView Description = (TextView) view
							.findViewById(R.id.producydesc);
					String desc = Description.getText().toString();
					TextView ItemIdView = (TextView) view
							.findViewById(R.id.itemId);
					String itemId = ItemIdView.getText().toString();
					TextView mPastPrice = (TextView) view
							.findViewById(R.id.pastprice);
					String pastprice=mPastPrice.getText().toString();

					TextView Image = (TextView) view
							.findViewById(R.id.imagetext);
					String img = Image.getText().toString();

					TextView entityType = (TextView) view
							.findViewById(R.id.entitytype);
					String entitytype = entityType.getText().toString();
					System.out.println("ENTITYTYPE " + entitytype);

					// Only rows whose entity type is "SubCategory", in any case, react here. For
					// them a new MenuItems opens with the row's name as KEY_MENUNAME and its Id as
					// KEY_MENUID, so the next request loads that subcategory's items. Other rows
					// do nothing.
					if (entitytype.equalsIgnoreCase("SubCategory")) {
						Intent in = new Intent(MenuItems.this,
								MenuItems.class);

						// Pass the subcategory and the current settings on

						in.putExtra(KEY_MENUNAME, menunam);
						in.putExtra(KEY_MENUID, itemId);

						// Forwarded under the literal "CompanyName", the same string as
						// KEY_DCOMPANYNAME read in onCreate.
						in.putExtra("CompanyName", cname);

						in.putExtra("EMPLOYEEUSERID", emp_user_id);
						in.putExtra("EMPLOYEENAME", emp_name);
						in.putExtra("EMPLOYEEMAILID", emp_email_id);

						in.putExtra(KEY_USERID, userId);
						in.putExtra(KEY_FIRSTNAME, firstName);
						in.putExtra(KEY_EMAIL, emailid);
						in.putExtra(KEY_LASTNAME, lastName);

						in.putExtra(KEY_COMPANYLOGO, logo);
						in.putExtra(KEY_USERADDRID, useraddid);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra(KEY_PAGENAME, PageName);

						in.putExtra(KEY_APPID, AppId);
						// The style values forwarded here are the ones left after the PageStyles
						// overrides in onCreate. The new instance overwrites them again from the
						// same preferences.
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
						
						in.putExtra(KEY_LOCATIONID, LocationId);
						in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
						in.putExtra(KEY_LOGOVISIBLE, LogoVisible);

						
						// Row and section colours are passed on exactly as received, so they carry
						// across nested levels.
						in.putExtra("EvenRowColor", EvenRowColor);
						in.putExtra("EvenRowTextColor", EvenRowTextColor);
						in.putExtra("OddRowColor", OddRowColor);
						in.putExtra("OddRowTextColor", OddRowTextColor);
						in.putExtra("SectionBarColor", SectionBarColor);
						in.putExtra("SectionBarTextColor", SectionBarTextColor);
						in.putExtra("Length", Length);

						// Each subcategory level is a new activity on the back stack. Each level
						// runs its own ProgressTask, and the back buttons return one level at a
						// time.
						startActivity(in);

					}

				}
			});

		}

	}
}
