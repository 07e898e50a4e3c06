/*
 * Shows one company's product list and styles the screen from appearance extras sent by the
 * launching intent. onCreate applies colours and fonts from those extras, then either posts an XML
 * request and parses ProductList/product elements into one map per product, or rebuilds that list
 * from the "Productslist" SharedPreferences. Each successful parse writes the products back into
 * that same preference file, so a later offline launch or a failed request reads the last saved
 * list. The list is then bound through ProductsListAdapter. onStop and onRestart start or
 * interrupt a Waiter depending on whether the whole app has left or regained the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.ActivityManager;
import android.app.ListActivity;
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
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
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
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Every value read from the intent, the network or the cache is kept in instance fields, because
 * onCreate does all the work in one pass and the lifecycle callbacks only touch the waiter.
 */
public class BusinessProducts extends ListActivity {

	// All static variables
	static final String URL1 = "https://api.example/Services/WebPageService.svc/json/GetXml?APIKEY=YOUR_API_KEY";
	// XML node keys

	static final String PRODUCT_DESC = "Description";
	/**
	 * Each of these six product keys is used three times: as the tag read from a product element,
	 * as the key of that product's map, and (as the constant's name plus an index) as the
	 * preference key in the cache.
	 */
	static final String PRODUCT_NAME = "ProductName";
	static final String PRODUCT_IMG = "productimage";
	static final String PRICE_PAST = "Cost";
	static final String PRICE_CURRENT = "SalePrice";
	static final String PRICE_OFFER = "ProductDiscount";
	static final String KEY_ID = "Id";
	static final String KEY_APPID = "AppId";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_WEBPAGEID = "WebPageId";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_WEBPAGENAME = "WebPageName";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";

	int theme;
	Typeface typeface1;
	Typeface typeface3;

	String CompanyName;
	String AppId;
	String PageName;
	String count;
	String TitleVisible;
	String LogoVisible;
	String TabColor;
	String ButtonTextColor;
	String FontSize;
	String FontStyle;
	String FontWeight;
	String ButtonFontSize;
	String HeaderFontSize;
	String ButtonFontStyle;
	String ButtonFontWeight;
	String HeaderFontStyle;
	String HeaderFontWeight;
	String HeaderTextColor;
	String userId;
	String emailid;
	String bgColor;
	String firstName;
	String emp_user_id;
	String lastName;
	String AppName;
	String fontpath1;
	String fontpath3;
	String emp_name;
	String emp_email_id;
	String ForeColor;
	String useraddid;
	String emp_addr_id;

	ImageView clogo;

	ListView listView;
	/**
	 * Holds one map per product, in document order; filled either by the parse or by the cache
	 * restore, and handed to the adapter at the end of onCreate.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * Replaced by a fresh instance in onStop if starting this one throws.
	 */
	Waiter waiter = new Waiter(1800000, this);

	TextView Header;
	TextView NoProducts;
	int len;

	WebView wv1, wv2;
	@SuppressWarnings("unused")
	HashMap<String, String> names;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, or the framework throws.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.products);

		try {
			AnimationUtils.loadAnimation(
					BusinessProducts.this, R.drawable.scalablelogo);

			// Style extras are read with getExtras().getString(key, "") so that a missing key
			// becomes "" and the colour and font checks below simply skip it.
			Intent in = getIntent();
			// Get XML values from previous intent
			in.getStringExtra("KEY_COMPANYID");

			CompanyName = in.getStringExtra(KEY_COMPANYNAME);

			// The company name is embedded raw in the XML request body, so ampersand, less-than
			// and greater-than are escaped first, e.g. "A&B" becomes "A&amp;B". A missing extra
			// makes this line throw, and the outer catch then skips all remaining setup, including
			// the adapter.
			CompanyName = CompanyName.replaceAll("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			in.getStringExtra("UserId");
			in.getStringExtra("FirstName");
			in.getStringExtra("LastName");
			in.getStringExtra("UserEmail");

			in.getStringExtra("EMPLOYEEUSERID");
			in.getStringExtra("EMPLOYEENAME");
			in.getStringExtra("EMPLOYEEMAILID");
			in.getStringExtra("AddressId");

			in.getStringExtra("Logo");

			AppId = in.getStringExtra("AppId");
			bgColor = in.getExtras().getString("bgColor", "");
			PageName = in.getStringExtra("PageName");
			ForeColor = in.getExtras().getString(KEY_FORECOLOR, "");
			HeaderTextColor = in.getExtras().getString(KEY_HEADERTEXTCOLR, "");

			AppName = in.getStringExtra(KEY_APPNAME);

			ButtonTextColor = in.getExtras().getString(KEY_BUTTONTEXTCOLOR, "");
			TabColor = in.getExtras().getString(KEY_TABCOLOR, "");

			FontSize = in.getExtras().getString(KEY_FONTSIZE, "");
			FontStyle = in.getExtras().getString(KEY_FONTSTYLE, "");
			FontWeight = in.getExtras().getString(KEY_FONTWEIGHT, "");

			ButtonFontSize = in.getExtras().getString(KEY_BUTTONFONTSIZE, "");
			ButtonFontStyle = in.getExtras().getString(KEY_BUTTONFONTSTYLE, "");
			ButtonFontWeight = in.getExtras().getString(KEY_BUTTONFONTWEIGHT, "");

			HeaderFontSize = in.getExtras().getString(KEY_HEADERFONTSIZE, "");
			HeaderFontStyle = in.getExtras().getString(KEY_HEADERFONTSTYLE, "");
			HeaderFontWeight = in.getExtras().getString(KEY_HEADERFONTWEIGHT, "");

			// Getting a reference to the main layout.

			View bgColrview = findViewById(R.id.randomViewInMainLayout);
			// Style extras that the caller did not send (home themes send none) were read as "" above.
			Header = (TextView) findViewById(R.id.Header);
			Header.setText(AppName + " Products");
			NoProducts = (TextView) findViewById(R.id.NoProducts);

			// Colouring the root view lets the background cover the whole window rather than only
			// this one child.
			View root = bgColrview.getRootView(); // assign the view to root

			RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
			int colorback;
			// Both gradient stops use the same colour, so the title bar gets a flat fill.
			// Color.parseColor throws on a malformed string, which jumps to the outer catch and
			// leaves the list unbound.
			if (!TabColor.equalsIgnoreCase("")) {

				int[] colors={Color.parseColor(TabColor),Color.parseColor(TabColor)};
				GradientDrawable gradient=new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
				gradient.setShape(GradientDrawable.RECTANGLE);
				title.setBackgroundDrawable(gradient);
			}

			// Without a bgColor extra the background falls back to white, so the screen never
			// keeps the layout's own background.
			if (!bgColor.equalsIgnoreCase(""))
			{
				colorback = Color.parseColor(bgColor);
				root.setBackgroundColor(colorback);

			}
			else
			{
				colorback = Color.WHITE;
				root.setBackgroundColor(colorback);
			}

			if (!HeaderTextColor.equalsIgnoreCase("")) {
				Header.setTextColor(Color.parseColor(HeaderTextColor));
			}

			if (!ForeColor.equalsIgnoreCase("")) {
				NoProducts.setTextColor(Color.parseColor(ForeColor));
			}

			int currentapiVersion = Build.VERSION.SDK_INT;

			ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);

			// Only six font names map to bundled asset files; any other non-empty name leaves
			// fontpath1 null, and the header keeps its default typeface.
			if (!HeaderFontStyle.equalsIgnoreCase("")) {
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
					typeface1 = Typeface.createFromAsset(getAssets(), fontpath1);
					Header.setTypeface(typeface1);
				}

			}

			// Same name-to-asset mapping as for the header, but the resulting typeface is only
			// stored in typeface3, not applied to any view here.
			if (!ButtonFontStyle.equalsIgnoreCase("")) {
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

				typeface3 = fontpath3 == null ? null : Typeface.createFromAsset(getAssets(), fontpath3);
			}

			// The back image just finishes this activity, returning to whichever screen launched
			// it.
			backbtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}

			});

			clogo = (ImageView) findViewById(R.id.plogo);

			// Both web views are made fully transparent so the coloured root shows through them.
			wv1 = (WebView) findViewById(R.id.webView1);
			wv1.setBackgroundColor(0x00000000);
			wv2 = (WebView) findViewById(R.id.webView2);
			wv2.setBackgroundColor(0x00000000);
			// The list's cache colour hint and background are cleared for the same reason, since
			// otherwise scrolling can paint an opaque default behind rows.
			listView = getListView();
			getListView().setCacheColorHint(Color.TRANSPARENT);
			listView.setBackgroundColor(Color.TRANSPARENT);
			try {

				// The network path runs when Wi-Fi, mobile or the active network reports
				// connected; otherwise the cached list is used.
				Boolean isInternetPresent = isInternetOn();
				if (isInternetPresent) {
					XMLParser parser3 = new XMLParser();
					// The request names the company and page; PageName goes through
					// String.valueOf, so a missing extra is sent as the text "null" rather than
					// throwing.
					String myxml3 = "<GetWebPageRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
							+ "<GetAction>WebPageByCompanynameAndPageName"
							+ "</GetAction><WebPage>"
							+ "<CompanyName>"
							+ CompanyName
							+ "</CompanyName><DeviceName>Android</DeviceName><WebPageName>"
							+ String.valueOf(PageName).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
							+ "</WebPageName></WebPage></GetWebPageRequest>";

					// instantiates httpclient to make request
					HttpClient httpClient3 = new DefaultHttpClient();

					// url with the post data
					HttpPost httpPost3 = new HttpPost(URL1);

					// passes the request xml to a string entity
					StringEntity se3 = new StringEntity(myxml3, "UTF-8");

					// sets the content type of the entity and the request
					se3.setContentType("text/xml");
					httpPost3.setHeader("Content-Type",
							"application/xml;charset=UTF-8");

					httpPost3.setEntity(se3);

					// executes the request
					String xml3;
					// The finally block shuts down the client's connection manager even when
					// execute or reading the body throws.
					try {
						// Permitting everything on the thread policy lets this blocking request
						// run on the UI thread, where recent Android versions otherwise reject
						// network calls.
						StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
						HttpResponse response3 = httpClient3.execute(httpPost3);

						// Get the response from server in string format
						Log.i("WCFS", response3.getStatusLine().toString());
						// The whole response body is read into a string before the connection is
						// shut down.
						xml3 = EntityUtils.toString(response3.getEntity());
					} finally {
						httpClient3.getConnectionManager().shutdown();
					}

					Document doc3 = parser3.getDomElement(xml3); // getting DOM
																	// element
					Element e3 = doc3.getDocumentElement();

					// getElementsByTagName returns every ProductList descendant of the root, not
					// only direct children.
					NodeList nl3 = doc3.getDocumentElement().getElementsByTagName("ProductList");

					System.out.println(nl3.getLength());

					for (int k = 0; k < nl3.getLength(); k++) {
						Element myE3 = (Element) nl3.item(k);
						NodeList idList3 = myE3.getChildNodes();
						System.out.println(idList3.getLength());
						// This local len shadows the field and holds the child count of the
						// current ProductList only.
						int len = idList3.getLength();
						// A ProductList with no children shows the "no products" text, and nothing
						// is cached for it.
						if (len == 0) {
							NoProducts.setVisibility(View.VISIBLE);
						}

						else {
							try {
								// For each child of a ProductList, every "product" element beneath
								// it becomes one map in the list.
								for (int l = 0; l < idList3.getLength(); l++) {

									Element e31 = (Element) idList3.item(l);
									NodeList nl31 = e31
											.getElementsByTagName("product");
									System.out.println("Productlist Length  is :"
											+ nl31.getLength());
									for (int h = 0; h < nl31.getLength(); h++) {
										// Each product gets a fresh map and its own list entry.
										e31 = (Element) nl31.item(h);
										names = new HashMap<String, String>();

										names.put(
												PRODUCT_DESC,
												parser3.getValue(e31,
														PRODUCT_DESC));
										names.put(
												PRODUCT_NAME,
												parser3.getValue(e31,
														PRODUCT_NAME));
										names.put(PRODUCT_IMG,
												parser3.getValue(e31,
														PRODUCT_IMG));
										names.put(PRICE_PAST,
												parser3.getValue(e31,
														PRICE_PAST));
										names.put(
												PRICE_CURRENT,
												parser3.getValue(e31,
														PRICE_CURRENT));
										names.put(PRICE_OFFER,
												parser3.getValue(e31,
														PRICE_OFFER));
										list.add(names);

									}

								}

								// The cache is rewritten after each non-empty ProductList. Because
								// the list accumulates, the last write holds every product parsed
								// so far, and earlier keys are overwritten in place.
								SharedPreferences myPrefs = this
										.getSharedPreferences("Productslist",
												Context.MODE_PRIVATE);

								SharedPreferences.Editor editor=myPrefs.edit();
								// Stores the number of list entries, and the offline path reads
								// back exactly that many entries.
								editor.putInt("ListLength", list.size());
								// App id and colours are saved beside the products, though the
								// offline path here reads back only the product entries and len.
								editor.putString("KEY_APPID", AppId);
								editor.putString("KEY_BGCOLOR", bgColor);
								editor.putString("KEY_FORECOLOR", ForeColor);
								editor.putString("KEY_HEADERTEXTCOLR",
										HeaderTextColor);
								// Saves the child count of the current ProductList; the restore
								// paths read it back with a default of 1.
								editor.putInt("len", len);
								// Products are stored under the key name plus the list index, e.g.
								// the third product's name under "PRODUCT_NAME2".
								for (int k1 = 0; k1 < list.size(); k1++) {

									editor.putString("PRODUCT_DESC" + k1, list.get(k1).get(PRODUCT_DESC));
									
									editor.putString("PRODUCT_NAME" + k1, list.get(k1).get(PRODUCT_NAME));
									
									editor.putString("PRODUCT_IMG" + k1,list.get(k1).get(PRODUCT_IMG));
									
									editor.putString("PRICE_CURRENT" + k1, list.get(k1).get(PRICE_CURRENT));
									
									editor.putString("PRICE_OFFER" + k1, list.get(k1).get(PRICE_OFFER));
									
									editor.putString("PRICE_PAST" + k1, list.get(k1).get(PRICE_PAST));
									
								}

								// commit writes synchronously; an exception anywhere in this block
								// is only printed, and the products already added to the list
								// still reach the adapter.
								editor.commit();
								

							} catch (Exception e) {
								System.out.println(e);
							}

						}
					}

				} else {
					// Offline, the list is rebuilt from the last saved copy; with no saved
					// ListLength the count is 0 and the list stays empty.
					SharedPreferences ListLength1 = getSharedPreferences("Productslist", Context.MODE_PRIVATE);
					int listlen1 = ListLength1.getInt("ListLength", 0);
					
					 len = ListLength1.getInt("len", 1);
					for (int k = 0; k < listlen1; k++) {
						
						HashMap<String, String> map1 = new HashMap<String, String>();
						// A missing key returns the key itself as the value, e.g. "PRODUCT_DESC4",
						// so a partly written cache shows placeholder text instead of null.
						map1.put(PRODUCT_DESC, ListLength1.getString("PRODUCT_DESC"+k, "PRODUCT_DESC"+k));
						map1.put(PRODUCT_NAME, ListLength1.getString("PRODUCT_NAME"+k, "PRODUCT_NAME"+k));
						map1.put(PRODUCT_IMG, ListLength1.getString("PRODUCT_IMG"+k, "PRODUCT_IMG"+k));
						map1.put(PRICE_CURRENT, ListLength1.getString("PRICE_CURRENT"+k, "PRICE_CURRENT"+k));
						map1.put(PRICE_OFFER, ListLength1.getString("PRICE_OFFER"+k, "PRICE_OFFER"+k));
						map1.put(PRICE_PAST, ListLength1.getString("PRICE_PAST"+k, "PRICE_PAST"+k));
									
						list.add(map1);
						}

				}
			} catch (Exception e) {
				// Any failure in the request or parse falls back to the same cache restore as the
				// offline branch, and appends the cached entries to whatever the list already
				// holds.
				e.printStackTrace();
				System.out.println("service falure in products");
				SharedPreferences ListLength1 = getSharedPreferences("Productslist", Context.MODE_PRIVATE);
				int listlen1 = ListLength1.getInt("ListLength", 0);
				
				 len = ListLength1.getInt("len", 1);
				for (int k = 0; k < listlen1; k++) {
					
					HashMap<String, String> map1 = new HashMap<String, String>();
					map1.put(PRODUCT_DESC, ListLength1.getString("PRODUCT_DESC"+k, "PRODUCT_DESC"+k));
					map1.put(PRODUCT_NAME, ListLength1.getString("PRODUCT_NAME"+k, "PRODUCT_NAME"+k));
					map1.put(PRODUCT_IMG, ListLength1.getString("PRODUCT_IMG"+k, "PRODUCT_IMG"+k));
					map1.put(PRICE_CURRENT, ListLength1.getString("PRICE_CURRENT"+k, "PRICE_CURRENT"+k));
					map1.put(PRICE_OFFER, ListLength1.getString("PRICE_OFFER"+k, "PRICE_OFFER"+k));
					map1.put(PRICE_PAST, ListLength1.getString("PRICE_PAST"+k, "PRICE_PAST"+k));
					
					list.add(map1);
					}
				
				

			}

			// theme is never assigned in this class, so the adapter always receives 0 for it.
			ProductsListAdapter adapter = new ProductsListAdapter(
					BusinessProducts.this, list, theme, ForeColor,
					HeaderTextColor, FontStyle);

			/** Setting the list adapter for the ListView */
			listView.setAdapter(adapter);

		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The waiter starts only when no process of this app is in the foreground, so moving to
	 * another of the app's own activities does not start it.
	 */
	@Override
	protected void onStop() {

		super.onStop();
		System.out.println("onStop");
		boolean forgrd = isAppForground();
		System.out.println("foregroun" + forgrd);
		if (!forgrd) {
			try {

				// If start throws, a new Waiter with the same arguments is created and started.
				waiter.start();
			} catch (Exception e) {
				waiter = new Waiter(1800000, BusinessProducts.this);
				waiter.start();
			}

		}

	}

	/**
	 * Interrupting the waiter when the app is back in the foreground cancels whatever its start
	 * began in onStop.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean forgrd = isAppForground();
		System.out.println("foregroun" + forgrd);
		if (forgrd) {
			waiter.interrupt();
		}

	}

	/**
	 * Returns true as soon as any running process with this app's uid has foreground importance,
	 * and false if none does.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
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

	private boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// Check for network connections
		NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
		// Any one of the three networks being connected counts as online; a null NetworkInfo for a
		// type counts as not connected.
		if ((wifiNetwork != null && wifiNetwork.isConnected())
				|| (mobileNetwork != null && mobileNetwork.isConnected())
				|| (activeNetwork != null && activeNetwork.isConnected())) {

			return true;
		}
		return false;
	}

}
