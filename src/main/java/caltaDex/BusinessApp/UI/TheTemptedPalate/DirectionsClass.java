/*
 * Shows a business's address entries in a list screen, styled by values passed in the starting
 * intent. onCreate reads page, user and style extras, then colours the window, header and title
 * bar and maps font names to bundled font files. When a network is reachable, it posts an XML
 * request built from the company and page names. Each child of every CompanyInfoList element in
 * the reply becomes one row map holding company name, state, city, two address lines and zip. With
 * no network, or on any exception, it loads the page's saved values from per-page preferences
 * instead, and the rows collected by then go to DirectionsAdapter. onStop and onRestart start or
 * interrupt the shared waiter, depending on whether the app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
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

//ListActivity for Showing the List Of Directions To a Business
@SuppressWarnings("deprecation")
public class DirectionsClass extends ListActivity {
	
	/**
	 * Built from bundled font files in onCreate; each stays null when its style extra is empty or
	 * names none of the six supported fonts.
	 */
	Typeface typeface, headerTypeface, buttonTypeface;
	/**
	 * Copied from the starting intent in onCreate, except the three font asset paths derived from
	 * style names and PageContent, which is read from saved preferences.
	 */
	String PageName, cname, userId, firstName, lastName, emailid,
	emp_user_id, emp_email_id, emp_addr_id, emp_name, HeaderTextColor,
	SurveysContent, ProvidersContent, AboutContent,
	useraddid, CompanyId, logo, AppId, bgColor,
	ForeColor, FontStyle, FontWeight, FontSize, ButtonTextColor,
	ButtonFontStyle, ButtonFontWeight, ButtonFontSize, HeaderFontStyle,
	HeaderFontSize, HeaderFontWeight, AppName, fontPath,
	headerFontPath, buttonFontPath, PageContent, PageIcon,
	TabColor, TitleVisible, LogoVisible, CompanyAddress;
	TextView CompanyName;
	View root, bgColrview;
	/**
	 * Never assigned in this class, so the adapter receives the int default 0.
	 */
	int theme;
	Animation animation;
	/**
	 * Rows for the adapter, one map per address entry in the reply; filled before the adapter is
	 * built, and left empty when the offline branch runs.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * Row being filled; a new map is created for each entry before any key is put, so rows never
	 * share a map.
	 */
	HashMap<String, String> map;

	/**
	 * Shared by onStop, which starts it or replaces it with a fresh instance, and onRestart, which
	 * interrupts it.
	 */
	Waiter waiter = new Waiter(1800000, this);

	static final String KEY_FORECOLOR = "ForeColour";

	/**
	 * Used both as intent extra names and as keys of each row map handed to the adapter.
	 */
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_STATE = "State";
	static final String KEY_CITY = "City";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_ZIP = "Zip";

	/**
	 * Each holds the same string as its non-D counterpart above, so either name addresses one map
	 * entry; KEY_DLINE2 supplies the row's Line2 key.
	 */
	static final String KEY_DCOMPANYNAME = "CompanyName";
	static final String KEY_DSTATE = "State";
	static final String KEY_DCITY = "City";
	static final String KEY_DLINE1 = "Line1";
	static final String KEY_DLINE2 = "Line2";
	static final String KEY_DZIP = "Zip";

	/**
	 * Keys inside the per-page preferences read when the service cannot be used.
	 */
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGEICON = "PageIcon";

	static final String KEY_ID = "Id";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";

	static final String KEY_COMPANYLOGO = "Logo";

	static final String KEY_LASTNAME = "LastName";

	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_APPID = "AppId";

	// XML node keys
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_DESCRIPTION = "Description";

	static final String KEY_FONTWEIGHT = "FontWeight";

	static final String KEY_FONTSTYLE = "FontStyle";

	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";

	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";

	/**
	 * Also the preference key for the stored page name in the offline and error paths.
	 */
	static final String KEY_PAGENAME = "PageName";

	static final String KEY_TABCOLOR = "TabColor";

	static final String KEY_APPNAME = "AppName";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, since requesting a window feature after content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.directions_main);

		bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		CompanyName = (TextView) findViewById(R.id.Header);

		Intent in = getIntent();

		// getStringExtra returns null for any extra the caller did not put, so these fields can be
		// null.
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
		// Bundle.getString with a default returns "" when the key is absent or mapped to null, so
		// these style fields are never null and the equalsIgnoreCase("") checks below cannot throw
		// on them.
		bgColor = in.getExtras().getString(KEY_BGCOLOR, "");
		ForeColor = in.getExtras().getString(KEY_FORECOLOR, "");
		HeaderTextColor = in.getExtras().getString(KEY_HEADERTEXTCOLR, "");
		FontSize = in.getExtras().getString(KEY_FONTSIZE, "");
		FontStyle = in.getExtras().getString(KEY_FONTSTYLE, "");
		FontWeight = in.getExtras().getString(KEY_FONTWEIGHT, "");
		ButtonFontSize = in.getExtras().getString(KEY_BUTTONFONTSIZE, "");
		ButtonFontStyle = in.getExtras().getString(KEY_BUTTONFONTSTYLE, "");
		ButtonFontWeight = in.getExtras().getString(KEY_BUTTONFONTWEIGHT, "");
		HeaderFontSize = in.getExtras().getString(KEY_HEADERFONTSIZE, "");
		HeaderFontStyle = in.getExtras().getString(KEY_HEADERFONTSTYLE, "");
		HeaderFontWeight = in.getExtras().getString(KEY_HEADERFONTWEIGHT, "");

		bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		AppName = in.getStringExtra(KEY_APPNAME);
		ButtonTextColor = in.getExtras().getString(KEY_BUTTONTEXTCOLOR, "");
		TabColor = in.getExtras().getString(KEY_TABCOLOR, "");
		// String concatenation turns a null AppName or PageName into the text "null" in the
		// header.
		CompanyName.setText(AppName + " " + PageName);

		// The colour goes on the root of the whole view tree, so it fills behind the header and
		// the list, not only behind the marker view.
		root = bgColrview.getRootView();

		// A missing or empty bgColor falls back to white. Any other value must be a form
		// Color.parseColor accepts, such as "#RRGGBB",
		// "#AARRGGBB" or a colour name, or it throws.
		if (!bgColor.equalsIgnoreCase("")) {

			root.setBackgroundColor(Color.parseColor(bgColor));
		} else {
			root.setBackgroundColor(Color.WHITE);
		}

		int sdkVersion = Build.VERSION.SDK_INT;

		// An empty (or missing) style extra below keeps the layout's default.
		if (!HeaderTextColor.equalsIgnoreCase("")) {

			// HeaderTextColor and TabColor follow the same parse rules as bgColor.
			CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
		}

		ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);

		RelativeLayout title = (RelativeLayout) findViewById(R.id.title);

		if (!TabColor.equalsIgnoreCase("")) {
			// Two equal colour stops make the gradient a solid fill, which replaces the title
			// bar's background only when a tab colour was sent.
			GradientDrawable g = new GradientDrawable(
					GradientDrawable.Orientation.BOTTOM_TOP, new int[] {
							Color.parseColor(TabColor),
							Color.parseColor(TabColor) });
			g.setShape(GradientDrawable.RECTANGLE);

			title.setBackgroundDrawable(g);
		}

		// Six font names, matched ignoring case, map to files under the assets fonts folder; any
		// other name leaves headerFontPath null and the header keeps its default typeface. For
		// example "verdana" loads fonts/verdana regular.ttf.
		if (!HeaderFontStyle.equalsIgnoreCase("")) {
			if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
				headerFontPath = "fonts/arial.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
				headerFontPath = "fonts/courier new.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
				headerFontPath = "fonts/georgia regular.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
				headerFontPath = "fonts/times new roman regular.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				headerFontPath = "fonts/Trebuchet MS.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
				headerFontPath = "fonts/verdana regular.ttf";
			}

			if (headerFontPath != null) {
				headerTypeface = Typeface.createFromAsset(getAssets(),
						headerFontPath);
				CompanyName.setTypeface(headerTypeface);
			}
		}

		// Same name-to-file lookup as the header font; the adapter receives the FontStyle name
		// itself, not this typeface.
		if (!FontStyle.equalsIgnoreCase("")) {
			if (FontStyle.equalsIgnoreCase("Arial")) {
				fontPath = "fonts/arial.ttf";
			} else if (FontStyle.equalsIgnoreCase("Courier New")) {
				fontPath = "fonts/courier new.ttf";
			} else if (FontStyle.equalsIgnoreCase("Georgia")) {
				fontPath = "fonts/georgia regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
				fontPath = "fonts/times new roman regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontPath = "fonts/Trebuchet MS.ttf";
			} else if (FontStyle.equalsIgnoreCase("Verdana")) {
				fontPath = "fonts/verdana regular.ttf";
			}

			if (fontPath != null) {
				typeface = Typeface.createFromAsset(getAssets(), fontPath);
			}

		}

		// Same lookup again for the button font; ButtonFontStyle is also passed to the adapter by
		// name.
		if (!ButtonFontStyle.equalsIgnoreCase("")) {
			if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
				buttonFontPath = "fonts/arial.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
				buttonFontPath = "fonts/courier new.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
				buttonFontPath = "fonts/georgia regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
				buttonFontPath = "fonts/times new roman regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				buttonFontPath = "fonts/Trebuchet MS.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
				buttonFontPath = "fonts/verdana regular.ttf";
			}

			if (buttonFontPath != null) {
				buttonTypeface = Typeface
						.createFromAsset(getAssets(), buttonFontPath);
			}

		}

		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ends this activity, returning to the previous screen on the back stack.
				finish();

			}
		});

		ImageView image = (ImageView) findViewById(R.id.dlogo);

		try {
			

			// Any connected Wi-Fi, mobile or active network counts as online; when offline, the
			// request is skipped and saved preferences are used instead.
			if (isInternetOn() == true) {
				// XML parser for the service response
				XMLParser parser = new XMLParser();

				HttpClient httpclient = new DefaultHttpClient();

				// Prepare a request object
				String xmlCode1 = "<GetWebPageRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>WebPageByCompanynameAndPageName</GetAction><WebPage>"
						+ "<CompanyName>"
						+ TextUtils.htmlEncode(String.valueOf(cname))
						+ "</CompanyName><DeviceName>Android</DeviceName><WebPageName>"
						+ TextUtils.htmlEncode(String.valueOf(PageName)) + "</WebPageName></WebPage></GetWebPageRequest>";

				HttpPost post = new HttpPost(
						"https://api.businessapp.example/Services/WebPageService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				// log without the query string so the API key stays out of the log
				Log.i("WCFS", post.getMethod() + " " + post.getURI().getPath());
				StringEntity reqEntity = new StringEntity(xmlCode1, HTTP.UTF_8);

				// The entity's type is text/xml, but the Content-Type header set next takes
				// precedence, because the client adds the entity's type only when the request has
				// no such header.
				reqEntity.setContentType("text/xml");
				post.setHeader("Content-Type",
						"application/xml;charset=UTF-8");

				post.setEntity(reqEntity);
				// Lifts the strict-mode thread policy so the blocking call below may run on the UI
				// thread; without it, newer platform levels throw NetworkOnMainThreadException,
				// which would send control to the catch block.
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				// Execute the POST request and fetch results response
				HttpResponse response = httpclient.execute(post);
				Log.i("WCFS", response.getStatusLine().toString());

				// Reads the whole body as text using the entity's declared charset, or ISO-8859-1
				// when none is declared.
				String responsePOST = EntityUtils.toString(response.getEntity());

				// Getting XML Dom Element
				Document doc = parser.getDomElement(responsePOST);
				Element jobElement = doc.getDocumentElement();

				// getElementsByTagName searches all descendants, so CompanyInfoList elements at
				// any depth are collected, in document order.
				NodeList CompanyInfoList = jobElement
						.getElementsByTagName("CompanyInfoList");
				int len = CompanyInfoList.getLength();
				System.out.println(len);
				for (int i = 0; i < CompanyInfoList.getLength(); i++) {

					NodeList CompanyList = CompanyInfoList.item(i)
							.getChildNodes();
					System.out.println(CompanyList.getLength());
					if (CompanyList.getLength() != 0) {
						// Every child node of a CompanyInfoList becomes one row. The cast to
						// Element throws for a non-element child such as whitespace text, which
						// ends parsing and jumps to the catch block, keeping the rows already
						// added.
						for (int j = 0; j < CompanyList.getLength(); j++) {

							map = new HashMap<String, String>();

							Element c = (Element) CompanyList.item(j);
							Node cr = CompanyList.item(j);

							String name = cr.getNodeName();
							System.out.println("Name " + name);
							NodeList co = cr.getChildNodes();
							System.out.println("time length " + co.getLength());
							// Only children named company, in any case, are searched for
							// CompanyName; other children are not examined in this loop.
							for (int l = 0; l < co.getLength(); l++) {

								String nname = co.item(l).getNodeName();

								if (nname.equalsIgnoreCase("company")) {

									Node crr = co.item(l);
									String name1 = crr.getNodeName();
									System.out.println("Name " + name1);
									NodeList ctime = crr.getChildNodes();
									System.out.println("company length "
											+ ctime.getLength());
									for (int m = 0; m < ctime.getLength(); m++) {

										Node texca = ctime.item(m);
										String name2 = texca.getNodeName();

										// CompanyName is set only when a company child carries it,
										// empty when its element is empty. Otherwise the row has no
										// CompanyName key.
										if (name2.equalsIgnoreCase("CompanyName")
												&& texca.getFirstChild() != null) {
											map.put(KEY_COMPANYNAME, texca
													.getFirstChild()
													.getNodeValue());
											String surveyname = texca
													.getFirstChild()
													.getNodeValue().toString();
											System.out
													.println("Company name "
															+ surveyname);

										} else if (name2.equalsIgnoreCase("CompanyName")) {
											map.put(KEY_COMPANYNAME, "");
										}

									}

								}

							}
							// These values are looked up on the row element c itself, not on its
							// company child, and the five keys are put even when CompanyName is
							// absent.
							map.put(KEY_STATE,
									parser.getValue(c, KEY_STATE));
							System.out.println("State "
									+ parser.getValue(c, KEY_STATE));
							map.put(KEY_CITY, parser.getValue(c, KEY_CITY));
							System.out.println("City "
									+ parser.getValue(c, KEY_CITY));
							map.put(KEY_LINE1, parser.getValue(c, KEY_LINE1));
							System.out.println("Line1 "
									+ parser.getValue(c, KEY_LINE1));
							map.put(KEY_DLINE2, parser.getValue(c, KEY_DLINE2));
							String pline2 = parser.getValue(c, KEY_DLINE2)
									.toString();
							System.out.println("Line2 " + pline2);
							map.put(KEY_ZIP, parser.getValue(c, KEY_ZIP));
							System.out.println("Zip Code "
									+ parser.getValue(c, KEY_ZIP));

							// adding HashList to ArrayList
							list.add(map);
						}
					}

				}

			} else {
				// Values saved for this page name replace PageContent and PageName, keeping the
				// current values when a key is missing. No rows are added, so the list shows
				// empty.
				SharedPreferences offlinepage = getSharedPreferences(Utils.pagePrefsName(PageName),
						Context.MODE_PRIVATE);
				PageContent = offlinepage.getString(KEY_PAGECONTENT,
						PageContent);
				PageName = offlinepage.getString(KEY_PAGENAME, PageName);
			}

		} catch (Exception e) {
			System.out.println("Service error");
			e.printStackTrace();

			// Any exception from the request or parse lands here; rows added before it stay in
			// list, and the same saved page values are loaded as in the offline branch.
			SharedPreferences offlinepage = getSharedPreferences(Utils.pagePrefsName(PageName),
					Context.MODE_PRIVATE);
			PageContent = offlinepage.getString(KEY_PAGECONTENT, PageContent);
			PageName = offlinepage.getString(KEY_PAGENAME, PageName);
		}

		ListView lv = getListView();
		// A transparent cache hint keeps the root background visible while the list scrolls,
		// instead of a solid cache colour.
		getListView().setCacheColorHint(Color.TRANSPARENT);

		// Built only after the network or preference branch finishes, so the list shows exactly
		// the rows collected by then.
		DirectionsAdapter adapter = new DirectionsAdapter(this, list, theme,
				HeaderTextColor, ForeColor, ButtonTextColor, TabColor,
				FontStyle, ButtonFontStyle);
		lv.setAdapter(adapter);

	}

	/**
	 * Starts the waiter only when no process of this app is in the foreground, so moving to
	 * another screen of the same app does not start it.
	 */
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean result = isAppForground();

		System.out.println("foregroun" + result);

		if (!result) {

			try {
				waiter.start();
			} catch (Exception e) {
				// a thread can only be started once, so start a fresh one
				Waiter newWaiter = new Waiter(1800000, this);
				newWaiter.start();
				waiter = newWaiter;
			}

		}
	}
	
	/**
	 * When the app is back in the foreground, interrupts whichever waiter instance onStop last
	 * started or stored.
	 */
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean result = isAppForground();

		System.out.println("foregroun" + result);

		if (result) {

			waiter.interrupt();

		}
	}

	/**
	 * Scans running processes for one with this app's uid and IMPORTANCE_FOREGROUND, returning
	 * true on the first match and false when none match.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			RunningAppProcessInfo info = (RunningAppProcessInfo) i.next();
			if (info.uid == getApplicationInfo().uid
					&& info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	private boolean isInternetOn() {

		// Starts true and turns false only when Wi-Fi, mobile and the active network are each
		// missing or unconnected; the null checks cover devices without that network type.
		boolean Connectedway = true;

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// ARE WE CONNECTED TO THE NET
		NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork == null || !wifiNetwork.isConnected()) {
			NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobileNetwork == null || !mobileNetwork.isConnected()) {
				NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
				if (activeNetwork == null || !activeNetwork.isConnected()) {
					Connectedway = false;
				}
			}
		}
		return Connectedway;
	}

}
