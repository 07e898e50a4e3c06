/*
 * Shows the app's notifications as a styled list. onCreate reads user and style values from the
 * launching Intent, then replaces most style values with those from the "PageStyles" and
 * "Homesettings" preferences. It paints the background and title bar, then posts an XML request
 * for the AppId. Each returned notification becomes a map of creation time and description in the
 * shared list field, which a NotificationAdapter then renders. onStop and onRestart use
 * isAppForground to start the Waiter when the app leaves the foreground and to interrupt it when
 * the app returns.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.ActivityManager;
import android.app.ListActivity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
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
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NotificationList extends ListActivity {
	String emp_userId, emp_emailid, emp_name;
	String AppId, bgColor, ForeColor, HeaderTextColor, AppName,
			ButtonTextColor, TabColor;
	Typeface typeface1, typeface2, typeface3;
	String fontpath1, fontpath2, fontpath3;
	String HeaderFontSize, HeaderFontStyle, HeaderFontWeight, ButtonFontSize,
			ButtonFontStyle, ButtonFontWeight;
	String FontSize, FontStyle, FontWeight;
	ImageView Logo;
	String UserId, FirstName, LastName, EmailId, AddressId;
	String AffiliateId, City, EmpLastName, Line1, Line2, PhoneNo, Salutation,
			State, ZipCode;
	String image1, image;
	String LogoVisible, TitleVisible;
	/**
	 * Never assigned in this class, so the adapter created in onCreate always receives 0.
	 */
	int theme;
	/**
	 * Created once per activity; onStop starts it, onRestart interrupts it, and onStop swaps in a
	 * fresh instance when start fails.
	 */
	Waiter waiter = new Waiter(1800000, this); // start 30 minutes
												// waiter

	protected static LocalActivityManager mLocalActivityManager;

	// XML node keys
	static final String KEY_NAME = "Name";
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_STATE = "State";
	static final String KEY_CITY = "City";
	static final String KEY_ZIP = "Zip";
	static final String KEY_EMPADDRESSID = "AddressId";
	static final String KEY_EMPLASTNAME = "LastName";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERID = "UserId";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_SALUTATION = "Salutation";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_STATECODE = "Code";
	static final String KEY_DESCRIPTION = "Description";
	/**
	 * Of these keys, only CreatedDateTime and Description are read in this class; each is both the
	 * XML tag looked up inside a notification element and the key that value is stored under in
	 * the row map.
	 */
	static final String KEY_CREATEDDATEANDTIME = "CreatedDateTime";
	static final String KEY_LOOKUPID = "LookupId";
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_IMAGE = "Image";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_ADDRESSID = "AddressId";

	/**
	 * Does all screen setup, including the network request, synchronously; the list is filled
	 * before the adapter is built, so the screen shows whatever rows were parsed before any
	 * failure.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notification_list);
		AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);

		final Intent in = getIntent();
		UserId = in.getStringExtra("UserId");
		in.getStringExtra("FirstName");
		in.getStringExtra("LastName");
		EmailId = in.getStringExtra("UserEmail");
		in.getStringExtra("AddressId");
		emp_userId = in.getStringExtra("EMPLOYEEUSERID");
		emp_emailid = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		String CompanyName = in.getStringExtra("CompanyName");
		in.getStringExtra("KEY_COMPANYID");
		in.getStringExtra("Logo");
		String emp_add_id = in.getStringExtra("AddressId");
		AppId = in.getStringExtra("AppId");
		// Style extras read here are overwritten below by preference values; only the user,
		// employee, company, address and AppId values and the font size and weight extras keep
		// what the Intent carried.
		bgColor = in.getStringExtra("bgColor");
		ForeColor = in.getStringExtra("ForeColour");
		HeaderTextColor = in.getStringExtra("HeaderTextColor");
		AppName = in.getStringExtra("AppName");
		ButtonTextColor = in.getStringExtra("ButtonTextColor");
		TabColor = in.getStringExtra("TabColor");
		FontSize = in.getStringExtra("FontSize");
		FontStyle = in.getStringExtra("FontStyle");
		FontWeight = in.getStringExtra("FontWeight");
		ButtonFontSize = in.getStringExtra("ButtonFontSize");
		ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
		ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
		HeaderFontSize = in.getStringExtra("HeaderFontSize");
		HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
		HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
		View bgColrview = findViewById(R.id.randomViewInMainLayout);
		TextView TextView1 = (TextView) findViewById(R.id.textView1);
		View root = bgColrview.getRootView();
		// Every getString defaults to an empty string, and the code below treats an empty value as
		// "not configured".
		SharedPreferences PageStyles = getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		String BgImage = PageStyles.getString("PageStylesBackgroundImageUrl",
				"");
		FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		PageStyles.getString("PageStylesButtonHighlightColor", "");
		PageStyles.getString("PageStylesButtonOpacity", "");
		PageStyles.getString("PageStylesButtonShadowColor", "");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
		String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor",
				"");
		HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");
		// AppName is taken from the Homesettings preferences, replacing the Intent extra.
		SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		AppName = Homesettings.getString("AppName", "");
		// Permits blocking I/O on this thread, which the background image download and the HTTP
		// post below both perform inside onCreate.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		// Background image takes precedence over background color
		if (!BgImage.equalsIgnoreCase("")) {

			InputStream is = null;
			try {
				is = new URL(BgImage).openStream();
				Drawable d = Drawable.createFromStream(is, "src");
				root.setBackground(d);
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			} catch (RuntimeException e) {
			} finally {
				// Closes the stream whether or not decoding succeeded; a failure while closing is
				// ignored.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
		} else if (!bgColor.equalsIgnoreCase("")) {
			// Color.parseColor accepts forms such as #RRGGBB or a colour name and throws
			// IllegalArgumentException otherwise, which nothing here catches.
			root.setBackgroundColor(Color.parseColor(bgColor));

		} else {
			root.setBackgroundColor(Color.WHITE);
		}

		int sdkVersion = Build.VERSION.SDK_INT;
		System.out.println("Employee ADDRESS ID " + emp_add_id);
		ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);
		RelativeLayout title = (RelativeLayout) findViewById(R.id.title);

		// Only the value true, in any case, shows the title text; an empty or any other value
		// hides it and tints the bar with the page background colour instead.
		if (!ShowTitle.equalsIgnoreCase("")) {

			if (ShowTitle.equalsIgnoreCase("true")) {
				TextView1.setVisibility(View.VISIBLE);
				if (!TitleBarColor.equalsIgnoreCase("")) {
					// A gradient with two equal stops paints a flat bar of TitleBarColor.
					GradientDrawable cd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
									Color.parseColor(TitleBarColor),
									Color.parseColor(TitleBarColor) });

					title.setBackgroundDrawable(cd);
				}
				// Maps six font names, ignoring case, to asset files; an unknown name leaves
				// fontpath null and the default typeface in place.
				String fontpath = null;
				if (!HeaderFontStyle.equalsIgnoreCase("")) {

					if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
						fontpath = "fonts/arial.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
						fontpath = "fonts/courier new.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
						fontpath = "fonts/georgia regular.ttf";
					} else if (HeaderFontStyle
							.equalsIgnoreCase("Times New Roman")) {
						fontpath = "fonts/times new roman regular.ttf";
					} else if (HeaderFontStyle
							.equalsIgnoreCase("Trebuchet MS")) {
						fontpath = "fonts/Trebuchet MS.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
						fontpath = "fonts/verdana regular.ttf";
					}

					if (fontpath != null) {
						Typeface typefac = Typeface.createFromAsset(getAssets(),
								fontpath);
						TextView1.setTypeface(typefac);
					}
				}

				if (!HeaderTextColor.equalsIgnoreCase("")) {
					TextView1.setTextColor(Color.parseColor(HeaderTextColor));
				}
			} else {
				TextView1.setVisibility(View.GONE);
				if (!bgColor.equalsIgnoreCase("")) {
					GradientDrawable cd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
									Color.parseColor(bgColor),
									Color.parseColor(bgColor) });
					title.setBackgroundDrawable(cd);
				}

			}
		} else {
			TextView1.setVisibility(View.GONE);
			if (!bgColor.equalsIgnoreCase("")) {
				GradientDrawable cd = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
								Color.parseColor(bgColor),
								Color.parseColor(bgColor) });
				title.setBackgroundDrawable(cd);
			}

		}
		backbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Closes this activity.
				NotificationList.this.finish();
			}

		});
		Logo = (ImageView) findViewById(R.id.ulogo);

		XMLParser parser = new XMLParser();

		try {
			HttpClient httpclient = new DefaultHttpClient();

			// XML request to the notification web service
			String string = "<GetAppNotificationRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<AppId>"
					+ AppId
					+ "</AppId>"
					+ "<GetAction>GetNotifications</GetAction>"
					+ "</GetAppNotificationRequest>";

			// The XML body above carries only AppId and the fixed action GetNotifications; a null
			// AppId extra is written into it as the text null.
			HttpPost httppost = new HttpPost(
					"https://services.example/Services/AppNotificationService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

			Log.i("WCFS", httppost.toString());

			StringEntity se = new StringEntity(string, "UTF-8");
			se.setContentType("text/xml");
			httppost.setHeader("Content-Type",
					"application/xml;charset=UTF-8");

			httppost.setEntity(se);

			HttpResponse httpresponse = httpclient.execute(httppost);
			Log.i("WCFS", httpresponse.getStatusLine().toString());
			// Reads the whole response body into one string before parsing.
			String xml = EntityUtils.toString(httpresponse.getEntity());

			Element e = parser.getDomElement(xml).getDocumentElement();
			// Finds AppNotificationsList elements anywhere below the root; each child of such an
			// element is treated as one notification.
			NodeList nl = e.getElementsByTagName("AppNotificationsList");
			System.out.println(nl.getLength());
			for (int i = 0; i < nl.getLength(); i++) {
				NodeList cuisines = nl.item(i).getChildNodes();
				System.out.println(cuisines.getLength());

				// A list element with no child nodes means there are no notifications, reported as
				// a toast naming the company; the adapter below is still created, over an empty
				// list.
				if (cuisines.getLength() == 0) {
					Toast.makeText(
							getApplicationContext(),
							CompanyName + " doesn't" + " "
									+ "have any Notifications",
							Toast.LENGTH_LONG).show();

				} else {

					for (int k = 0; k < cuisines.getLength(); k++) {

						// A fresh map for each child keeps rows separate even though one field
						// holds the reference. The child is cast to Element, so a non-element
						// child throws and ends parsing through the outer catch. For example, a
						// child holding CreatedDateTime and Description yields a two-entry map
						// under those tag names.
						map = new HashMap<String, String>();
						Element ce = (Element) cuisines.item(k);

						map.put(KEY_CREATEDDATEANDTIME,
								parser.getValue(ce, KEY_CREATEDDATEANDTIME));
						System.out.println("KEY_CREATEDDATEANDTIME "
								+ parser.getValue(ce, KEY_CREATEDDATEANDTIME));
						map.put(KEY_DESCRIPTION,
								parser.getValue(ce, KEY_DESCRIPTION));
						System.out.println("KEY_SERVICEDESCRIPTION "
								+ parser.getValue(ce, KEY_DESCRIPTION));

						// Rows accumulate in response order, which is the order the adapter shows
						// them.
						list.add(map);
					}
				}
			}
		} catch (Exception e1) {

		}
		// Reached both on success and after any failure above; a failure in the request or parsing
		// leaves list holding the rows added before it.
		ListView lv = getListView();
		// A transparent cache hint lets the root background show through while the list scrolls.
		getListView().setCacheColorHint(Color.TRANSPARENT);

		// Body text colour and font passed here come from the PageStyles values, not from the
		// Intent extras.
		NotificationAdapter lazyAdapter = new NotificationAdapter(
				NotificationList.this, list, theme, ForeColor, FontStyle);
		lv.setAdapter(lazyAdapter);

	}

	/**
	 * If the app is no longer in the foreground once this activity stops, the Waiter is started;
	 * if start throws, a new 30-minute Waiter replaces it and is started.
	 */
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		if (!foreground) {
			try {
				waiter.start();
			} catch (Exception e) {
				// a finished thread cannot be restarted, so start a new one
				waiter = new Waiter(1800000, this);
				waiter.start();
			}

		}

	}

	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		// Interrupts the Waiter only when the app is back in the foreground.
		if (foreground) {
			waiter.interrupt();
		}

	}

	/**
	 * True when any running process with this app's uid reports IMPORTANCE_FOREGROUND, so the
	 * check is per app rather than per activity.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = i.next();
			if (info.uid == getApplicationInfo().uid
					&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	/**
	 * map holds the row currently being filled during parsing; list is the row store handed to the
	 * adapter.
	 */
	HashMap<String, String> map;
	HashMap<String, String> map1;
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
}
