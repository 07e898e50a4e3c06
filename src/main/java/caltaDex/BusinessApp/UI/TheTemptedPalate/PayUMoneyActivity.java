/*
 * Shows a web page inside the app and turns a payment page's redirects into navigation to the
 * order result screen. onCreate copies the order, customer and theme extras from the launching
 * intent into fields, picks a page from the "URL" extra and loads it in the WebView.
 * MyWebViewClient then handles each navigation: it loads the new URL itself and, when the URL
 * carries a Status marker, either starts OrderSuccess with the same extras plus a PayuMoneyStatus,
 * or posts a delete request for the order and closes. The client reads the fields that onCreate
 * filled, so onCreate must finish before any navigation is handled, and each status branch changes
 * AddressId, and in some cases PhoneNo, before it forwards them.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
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

/**
 * Screen that holds the payment WebView. Its instance fields act as the order state passed between
 * onCreate and the navigation client below.
 */
public class PayUMoneyActivity extends Activity{

	/**
	 * Only webview is assigned in the shown methods. The nested client loads follow-up URLs into
	 * it through this outer field rather than through the view it receives.
	 */
	WebView webview, wv1, wv2;
	ListView lv;

	HashMap<String, String> map;
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	ProgressDialog dialog1;
	int theme, len;
	String count = null;
	Typeface  typeface1, typeface3;
	ImageView clogo;
	Button ClicktoTalk;
	/**
	 * onCreate declares a local TextView with this same name, so its setText calls change the
	 * local view, not this field.
	 */
	TextView Header;
	// XML node keys

	static final String COUPON_CODE = "code";
	/**
	 * Key names for XML nodes. Some keys share a value: COUPON_DESC and KEY_DESCRIPTION are both
	 * "Description", and KEY_ID and KEY_MENUITEMID are both "Id", so a lookup through either name
	 * finds the same entry.
	 */
	static final String COUPON_DESC = "Description";
	static final String COUPON_DISCOUNT = "Discount";
	static final String COUPON_EXP_DATE = "ToDate";
	static final String COUPON_IMG = "Image";
	static final String COUPON_NAME = "Title";
	/**
	 * The value ends with a space, so it names a different node than KEY_MENUITEMPRICE, which is
	 * "Price" without one.
	 */
	static final String COUPON_PRICE = "Price ";
	/**
	 * Two address keys exist. onCreate reads the "AddressId" extra into useraddid and the
	 * "AddressId1" extra into AddressId, and the status branches forward each one under its own
	 * key.
	 */
	static final String KEY_ADDRESSID = "AddressId1";
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_CITY = "City";
	static final String KEY_COMMENTS = "Comments";
	static final String KEY_COMMENTSCOUNT = "CommentsCount";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_DELIVERYFEE = "DeliveryFee";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_GENERATEDID = "GenerateId";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_ID = "Id";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_LIKESCOUNT = "LikesCount";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_LOCATIONID = "LocationId";
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_MENUITEMID = "Id";
	static final String KEY_MENUITEMNAME = "Name";
	static final String KEY_MENUITEMPRICE = "Price";
	static final String KEY_MENUITEMQUAN = "Quantity";
	static final String KEY_NEWORDERID = "NewOrderId";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_STATE = "State";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_TALKCREATEDDATETIME = "CreatedDateTime";
	static final String KEY_TALKID = "TalkId";
	static final String KEY_TIMEPERIODID = "TimePeriodId";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_USERID = "UserId";
	static final String KEY_USERNAME = "UserName";
	static final String KEY_USERPICTURE = "UserPicture";
	static final String KEY_WEBPAGEID = "WebPageId";
	static final String KEY_WEBPAGENAME = "WebPageName";
	static final String KEY_ZIP = "Zip";

	/**
	 * Most of these fields are filled in onCreate from intent extras and are null when the
	 * launching intent lacks that extra. The status branches pass them on unchanged to
	 * OrderSuccess, except for AddressId and PhoneNo, which they may overwrite first.
	 */
	String userId, firstName, PageName, lastName, DeliveryPhoneNo, City,State, Line2, Line1,AddressId,
			ZipCode, logo, AppId, Guestlogin, CompanyId,
			CompanyName, GuestName,GuestEmail,GuestPhone, bgColor, PhoneNo, PaymentMode, 
			ForeColor, AppName, ButtonTextColor, TabColor, FontSize, FontStyle, FontWeight,
			ButtonFontSize, ButtonFontStyle, ButtonFontWeight, HeaderFontSize, HeaderFontStyle,
			HeaderFontWeight, HeaderTextColor, LogoVisible, 
			LocationId, urlstring,payumoneyUrl, TitleVisible, Servicedate, ServiceTime, 
			emp_user_id,emp_name,emp_email_id,emp_addr_id,PickUpphoneNo,
			useraddid, ReOrder, fontpath1, fontpath3,emailid,TIPAMOUNT,
			DeliveryFee, EntityType, TotalSum, SpecialInstructions,TimePeriodId,OrderId,NewOrderId,
			Comments, UserName, UserPicture; 
	/**
	 * Because itemqid, itemquan and itemprice are static, all instances of this activity share
	 * them. Each onCreate replaces them with the lists from its own intent, while itemname stays
	 * per instance.
	 */
	static ArrayList<String> itemqid = new ArrayList <String>(); 
	ArrayList<String> itemname = new ArrayList <String>();  
	static ArrayList<String> itemquan = new ArrayList <String>();  
	static ArrayList<String> itemprice = new ArrayList <String>(); 
	/**
	 * Endpoint of the web page service. The request data is passed as the query string.
	 */
	static final String URL1 = "https://www.api-host.example/Services/WebPageService.svc/json/GetXml?APIKEY=YOUR_API_KEY";
	/**
	 * Built with this activity as soon as the instance is constructed, before onCreate runs.
	 */
	Waiter waiter = new Waiter( 60000, this);
	HashMap<String, String> names;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, because Android rejects
		// feature requests once the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.payumoney_view);

		final Intent in = getIntent();
		// The company id travels under the literal key "KEY_COMPANYID", not under the constant's
		// name. The status branches forward it under that same literal.
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		CompanyName = in.getStringExtra("CompanyName");
		userId = in.getStringExtra("UserId");
		firstName = in.getStringExtra("FirstName");
		lastName = in.getStringExtra("LastName");
		emailid = in.getStringExtra("UserEmail");
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		useraddid = in.getStringExtra("AddressId");
		logo = in.getStringExtra("Logo");
		PageName = in.getStringExtra("PageName");

		AppId = in.getStringExtra("AppId");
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
		LogoVisible = in.getStringExtra("LogoVisible");
		TitleVisible = in.getStringExtra("TitleVisible");
		LocationId = in.getStringExtra("LocationId");
		// This value selects which page is loaded in the branch further down. The comparison there
		// is made without checking for null.
		urlstring = in.getStringExtra("URL");
		payumoneyUrl = in.getStringExtra("PAYUMONEYURL");
		EntityType = in.getStringExtra("OrderType");
		TotalSum = in.getStringExtra("TotalSum");
		Guestlogin = in.getStringExtra("Guestlogin");
		GuestName = in.getStringExtra("GuestName");
		GuestEmail= in.getStringExtra("GuestEmail");
		GuestPhone = in.getStringExtra("GuestPhone");
		// The delivery phone number is forwarded as "USERPHONENO". PhoneNo and PickUpphoneNo are
		// kept apart because some status branches overwrite PhoneNo with the pickup number.
		DeliveryPhoneNo = in.getStringExtra("USERPHONENO");
		City = in.getStringExtra("City");
		State = in.getStringExtra("State");
		Line1 = in.getStringExtra("Line1");
		Line2 = in.getStringExtra("Line2");
		AddressId = in.getStringExtra("AddressId1");
		ZipCode = in.getStringExtra("Zip");
		ReOrder=in.getStringExtra("REORDER");
		TIPAMOUNT=in.getStringExtra("TIPAMOUNT");
		DeliveryFee = in.getStringExtra("DeliveryFee");
		SpecialInstructions = in.getStringExtra("SpecialInstructions");
		Servicedate = in.getStringExtra("Deliverydate");
		ServiceTime = in.getStringExtra("DeliveryTime");
		PhoneNo=in.getStringExtra("PhoneNo");
		TimePeriodId = in.getStringExtra("TimePeriodId");
		// These four lists are forwarded as they are, so OrderSuccess receives the same name,
		// price, quantity and id lists. A list is null if its extra is missing.
		itemname = getIntent().getStringArrayListExtra("Name");
		itemprice= getIntent().getStringArrayListExtra("Price");
		itemquan = getIntent().getStringArrayListExtra("Quantity"); 
		itemqid = getIntent().getStringArrayListExtra("Id");
		// The generated order id arrives as "GenerateId" and is forwarded under the same key.
		// NewOrderId is the id that the "Status=Cancel" branch sends in its delete request.
		OrderId = in.getStringExtra("GenerateId");
		NewOrderId = in.getStringExtra("NewOrderId");
		PickUpphoneNo = in.getStringExtra("PickUpphoneNo");
		System.out.println("payumoneyUrl "+payumoneyUrl);

		final ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
		webview = (WebView) findViewById(R.id.webview1);
		// This local shadows the Header field. The title set below goes to the view found here.
		TextView Header = (TextView) findViewById(R.id.Header);
		final TextView Cancel = (TextView) findViewById(R.id.Cancel);

		// On the fixed-site pages the back arrow closes this screen. In payment mode the arrow is
		// hidden and the Cancel text does the same job.
		tbackbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PayUMoneyActivity.this.finish();
			}
		});

		Cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				PayUMoneyActivity.this.finish();
			}
		});


		clogo = (ImageView) findViewById(R.id.plogo);   

		String pagecontent = null;

		// The match ignores case, so "delivery" and "DELIVERY" both choose the delivery-zone page.
		// Any other value, such as the one for payment, falls through to the PayUMoney branch.
		if (urlstring.equalsIgnoreCase("MunchEm")) {
			pagecontent = "https://www.order-site.example";
			Header.setText("OrderHub");

		} else if (urlstring.equalsIgnoreCase("Chat")) {
			pagecontent = "https://www.order-site.example/LiveHelp.html";
			Header.setText("Free Chat");

		} else if (urlstring.equalsIgnoreCase("Delivery")) {
			// LocationId is added to the query by string concatenation. If it is null, the URL
			// ends in "LId=null".
			pagecontent = "https://www.order-site.example/deliveryzones.aspx?LId="+LocationId;
			Header.setText("Delivery Zone");

		} else {
			// Only the payment page swaps the back arrow for the Cancel label. Both controls call
			// finish, so only their look differs.
			Cancel.setVisibility(View.VISIBLE);
			tbackbtn.setVisibility(View.GONE);
			pagecontent = payumoneyUrl;
			Header.setText("PayUMoney");
		}

		// JavaScript and DOM storage are turned on before the first load, so the loaded page can
		// run scripts and use web storage from the start.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setDomStorageEnabled(true);
		// A final local lets the anonymous client classes below refer to this activity.
		final Activity activity1 = this;
		webview.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				// Activities and WebViews measure progress with different
				// scales.
				activity1.setTitle("Loading...");
				// A WebView reports progress from 0 to 100, but Activity.setProgress expects 0 to
				// 10000. Multiplying by 100 maps one to the other, so a report of 45 becomes 4500.
				activity1.setProgress(progress * 100);
				// The title reads "Loading..." on every progress callback until a callback reports
				// 100, and then reads "OrderHub".
				if (progress == 100) {
					activity1.setTitle("OrderHub");
				}
			}
		});

		// This client shows a toast with the error description. It is replaced just after loadUrl,
		// so from then on, callbacks go to MyWebViewClient, which does not override
		// onReceivedError.
		webview.setWebViewClient(new WebViewClient() {
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Toast.makeText(activity1,
						"Please Check Internet Connection. " + description,
						Toast.LENGTH_SHORT).show();
			}
		});

		// The first load starts while the toast client is still installed. The client is then
		// replaced on the next line.
		webview.loadUrl(pagecontent);

		// From here on, every link the page follows reaches shouldOverrideUrlLoading below, and
		// that method decides whether the URL is a payment result.
		webview.setWebViewClient(new MyWebViewClient());


	}

	/**
	 * Asks ActivityManager for the running processes and returns true as soon as it finds one that
	 * has this app's uid and foreground importance. It returns false when no process qualifies,
	 * including when the list is empty.
	 */
	private boolean isAppForground() {
		final ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			RunningAppProcessInfo info = i.next();
			// The uid is compared rather than the process name, so any process of this app that
			// runs in the foreground counts.
			if (info.uid == getApplicationInfo().uid
					&& info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}

		return false;
	}


	/**
	 * Navigation client for this screen. It loads each URL in the outer WebView and reacts to the
	 * status markers that the payment pages add to their redirect URLs.
	 */
	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Pages with certificate errors are not loaded
			super.onReceivedSslError(view, handler, error);
		}

		/**
		 * Returns true for every URL that reaches the else branch. That stops the WebView's own
		 * load, because the method has already called loadUrl itself, and it then checks the URL
		 * for status text.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean isExit = false;
			System.out.println(url);
			if (Uri.parse(url).getHost().equals(url)) {
				// This is my web site, so do not override; let my WebView load
				// the page
			} 
			else {
				// The URL is loaded before the status checks, so the redirect page begins loading
				// even when a branch then starts another activity or finishes this one.
				webview.loadUrl(url);
				// Matching is a plain substring test on the full URL, so the marker counts
				// wherever it appears, whether in the path or in the query.
				if (url.contains("Status=PaymentSuccess")) {
					// Clearing AddressId here means that the "AddressId1" extra sent to
					// OrderSuccess is null in every success branch.
					AddressId= null;
					System.out.println("Status=PaymentSuccess");
					PaymentMode="PayUMoney";
					// Both tests ignore case. A pickup order by a guest keeps the PhoneNo it
					// received, while every other case, including any order that is not a pickup,
					// replaces PhoneNo with PickUpphoneNo before forwarding.
					if(EntityType.equalsIgnoreCase("PickUp")){
						// In the guest pickup case, PhoneNo is forwarded as it arrived in the
						// "PhoneNo" extra.
						if(Guestlogin.equalsIgnoreCase("Guestlogin")){
							Intent in1 = new Intent(PayUMoneyActivity.this, OrderSuccess.class);
							in1.putExtra("EMPLOYEEUSERID", emp_user_id);
							in1.putExtra("Guestlogin", Guestlogin);
							in1.putExtra("GuestName", GuestName);
							in1.putExtra("GuestEmail", GuestEmail);
							in1.putExtra("GuestPhone", GuestPhone);
							in1.putExtra("EMPLOYEENAME", emp_name);
							in1.putExtra("EMPLOYEEMAILID", emp_email_id);
							in1.putExtra("UserId", userId);
							in1.putExtra("FirstName", firstName);
							in1.putExtra("LastName", lastName);
							in1.putExtra("UserEmail", emailid);
							in1.putExtra("USERPHONENO", DeliveryPhoneNo);
							in1.putExtra("Logo", logo);
							in1.putExtra("AddressId", useraddid);
							in1.putExtra("KEY_COMPANYID", CompanyId);
							in1.putExtra("LocationId", LocationId);
							// The "OrderSuccess" extra is set in every branch, including the
							// cancel branches, so PayuMoneyStatus is the extra that tells
							// OrderSuccess whether payment succeeded.
							in1.putExtra("OrderSuccess","OrderSuccess");
							in1.putExtra("City", City);
							in1.putExtra("State", State);
							in1.putExtra("Line1", Line1);
							in1.putExtra("Line2", Line2);
							in1.putExtra("AddressId1", AddressId);
							in1.putExtra("Zip", ZipCode);
							in1.putExtra("AddressId1", AddressId);
							in1.putExtra("PageName", PageName);
							// Global Variables
							in1.putExtra("AppId", AppId);
							in1.putExtra("bgColor", bgColor);
							in1.putExtra("ForeColour", ForeColor);
							in1.putExtra("AppName", AppName);
							in1.putExtra("ButtonTextColor", ButtonTextColor);
							in1.putExtra("TabColor", TabColor);
							in1.putExtra("HeaderTextColor", HeaderTextColor);
							in1.putExtra("FontSize", FontSize);
							in1.putExtra("FontStyle", FontStyle);
							in1.putExtra("FontWeight", FontWeight);
							in1.putExtra("ButtonFontSize", ButtonFontSize);
							in1.putExtra("ButtonFontStyle", ButtonFontStyle);
							in1.putExtra("ButtonFontWeight", ButtonFontWeight);
							in1.putExtra("HeaderFontSize", HeaderFontSize);
							in1.putExtra("HeaderFontStyle", HeaderFontStyle);
							in1.putExtra("HeaderFontWeight", HeaderFontWeight);
							in1.putExtra("REORDER", ReOrder);
							in1.putExtra("TitleVisible", TitleVisible);
							in1.putExtra("LogoVisible", LogoVisible);
							in1.putExtra("TIPAMOUNT", TIPAMOUNT);
							in1.putExtra("DeliveryFee", DeliveryFee);
							in1.putExtra("SpecialInstructions", SpecialInstructions);
							in1.putExtra("Deliverydate", Servicedate);
							in1.putExtra("DeliveryTime", ServiceTime);
							in1.putExtra("PhoneNo", PhoneNo);
							in1.putExtra("TimePeriodId", TimePeriodId);
							// The lists are put into the intent as they are, so OrderSuccess
							// receives the same list contents that this activity was given.
							in1.putStringArrayListExtra("Name", itemname);
							in1.putStringArrayListExtra("Price", itemprice);  
							in1.putStringArrayListExtra("Quantity", itemquan);
							in1.putStringArrayListExtra("Id", itemqid);
							in1.putExtra("PaymentMode",PaymentMode);
							in1.putExtra("GenerateId",OrderId);
							in1.putExtra("NewOrderId",NewOrderId);
							in1.putExtra("OrderType",EntityType);
							in1.putExtra("TotalSum", TotalSum);
							// This status extra is the only thing that sets the success branches
							// apart from the matching cancel branches, which send "PaymentCancel"
							// instead.
							in1.putExtra("PayuMoneyStatus","PaymentSuccess");

							// This branch does not call finish, so this activity remains open
							// beneath OrderSuccess.
							startActivity(in1);
						}

						else{
							// For a registered customer picking up an order, the pickup number
							// replaces PhoneNo, and the new value is both printed and forwarded as
							// "PhoneNo".
							PhoneNo=PickUpphoneNo;
							System.out.println("PhoneNo in Order "+PhoneNo);
							Intent in1 = new Intent(PayUMoneyActivity.this, OrderSuccess.class);
							in1.putExtra("EMPLOYEEUSERID", emp_user_id);
							in1.putExtra("Guestlogin", Guestlogin);
							in1.putExtra("GuestName", GuestName);
							in1.putExtra("GuestEmail", GuestEmail);
							in1.putExtra("GuestPhone", GuestPhone);
							in1.putExtra("EMPLOYEENAME", emp_name);
							in1.putExtra("OrderSuccess","OrderSuccess");
							in1.putExtra("EMPLOYEEMAILID", emp_email_id);
							in1.putExtra("UserId", userId);
							in1.putExtra("FirstName", firstName);
							in1.putExtra("LastName", lastName);
							in1.putExtra("UserEmail", emailid);
							in1.putExtra("USERPHONENO", DeliveryPhoneNo);
							in1.putExtra("Logo", logo);
							in1.putExtra("AddressId", useraddid);
							in1.putExtra("KEY_COMPANYID", CompanyId);
							in1.putExtra("LocationId", LocationId);							
							in1.putExtra("City", City);
							in1.putExtra("State", State);
							in1.putExtra("Line1", Line1);
							in1.putExtra("Line2", Line2);
							in1.putExtra("Zip", ZipCode);
							in1.putExtra("AddressId1", AddressId);
							in1.putExtra("PageName", PageName);
							// Global Variables
							in1.putExtra("AppId", AppId);
							in1.putExtra("bgColor", bgColor);
							in1.putExtra("ForeColour", ForeColor);
							in1.putExtra("AppName", AppName);
							in1.putExtra("ButtonTextColor", ButtonTextColor);
							in1.putExtra("TabColor", TabColor);
							in1.putExtra("HeaderTextColor", HeaderTextColor);
							in1.putExtra("FontSize", FontSize);
							in1.putExtra("FontStyle", FontStyle);
							in1.putExtra("FontWeight", FontWeight);
							in1.putExtra("ButtonFontSize", ButtonFontSize);
							in1.putExtra("ButtonFontStyle", ButtonFontStyle);
							in1.putExtra("ButtonFontWeight", ButtonFontWeight);
							in1.putExtra("HeaderFontSize", HeaderFontSize);
							in1.putExtra("HeaderFontStyle", HeaderFontStyle);
							in1.putExtra("HeaderFontWeight", HeaderFontWeight);
							in1.putExtra("REORDER", ReOrder);
							in1.putExtra("TitleVisible", TitleVisible);
							in1.putExtra("LogoVisible", LogoVisible);
							in1.putExtra("TIPAMOUNT", TIPAMOUNT);
							in1.putExtra("OrderType",EntityType);
							in1.putExtra("TotalSum", TotalSum);
							in1.putExtra("DeliveryFee", DeliveryFee);
							in1.putExtra("SpecialInstructions", SpecialInstructions);
							in1.putExtra("Deliverydate", Servicedate);
							in1.putExtra("DeliveryTime", ServiceTime);
							in1.putExtra("PhoneNo", PhoneNo);
							in1.putExtra("TimePeriodId", TimePeriodId);
							in1.putStringArrayListExtra("Name", itemname);
							in1.putStringArrayListExtra("Price", itemprice); 
							in1.putStringArrayListExtra("Quantity", itemquan);
							in1.putStringArrayListExtra("Id", itemqid);
							in1.putExtra("PaymentMode",PaymentMode);
							in1.putExtra("GenerateId",OrderId);
							in1.putExtra("NewOrderId",NewOrderId);
							in1.putExtra("PayuMoneyStatus","PaymentSuccess");

							startActivity(in1);						
						}
					}					
					else{
						// Orders that are not pickups also take the pickup number as PhoneNo
						// before forwarding.
						PhoneNo=PickUpphoneNo;
						System.out.println("PhoneNo in Order "+PhoneNo);
						Intent in1 = new Intent(PayUMoneyActivity.this, OrderSuccess.class);
						in1.putExtra("EMPLOYEEUSERID", emp_user_id);
						in1.putExtra("Guestlogin", Guestlogin);
						in1.putExtra("GuestName", GuestName);
						in1.putExtra("GuestEmail", GuestEmail);
						in1.putExtra("GuestPhone", GuestPhone);
						in1.putExtra("OrderSuccess","OrderSuccess");
						in1.putExtra("EMPLOYEENAME", emp_name);
						in1.putExtra("EMPLOYEEMAILID", emp_email_id);
						in1.putExtra("UserId", userId);
						in1.putExtra("FirstName", firstName);
						in1.putExtra("LastName", lastName);
						in1.putExtra("UserEmail", emailid);
						in1.putExtra("USERPHONENO", DeliveryPhoneNo);
						in1.putExtra("Logo", logo);
						in1.putExtra("AddressId", useraddid);
						in1.putExtra("KEY_COMPANYID", CompanyId);
						in1.putExtra("LocationId", LocationId);						
						in1.putExtra("City", City);
						in1.putExtra("State", State);
						in1.putExtra("Line1", Line1);
						in1.putExtra("Line2", Line2);
						in1.putExtra("Zip", ZipCode);
						in1.putExtra("AddressId1", AddressId);
						in1.putExtra("PageName", PageName);
						// Global Variables
						in1.putExtra("AppId", AppId);
						in1.putExtra("bgColor", bgColor);
						in1.putExtra("ForeColour", ForeColor);
						in1.putExtra("AppName", AppName);
						in1.putExtra("ButtonTextColor", ButtonTextColor);
						in1.putExtra("TabColor", TabColor);
						in1.putExtra("HeaderTextColor", HeaderTextColor);
						in1.putExtra("FontSize", FontSize);
						in1.putExtra("FontStyle", FontStyle);
						in1.putExtra("FontWeight", FontWeight);
						in1.putExtra("ButtonFontSize", ButtonFontSize);
						in1.putExtra("ButtonFontStyle", ButtonFontStyle);
						in1.putExtra("ButtonFontWeight", ButtonFontWeight);
						in1.putExtra("HeaderFontSize", HeaderFontSize);
						in1.putExtra("HeaderFontStyle", HeaderFontStyle);
						in1.putExtra("HeaderFontWeight", HeaderFontWeight);
						in1.putExtra("REORDER", ReOrder);
						in1.putExtra("TitleVisible", TitleVisible);
						in1.putExtra("LogoVisible", LogoVisible);
						in1.putExtra("TIPAMOUNT", TIPAMOUNT);
						in1.putExtra("OrderType",EntityType);
						in1.putExtra("TotalSum", TotalSum);
						in1.putExtra("DeliveryFee", DeliveryFee);
						in1.putExtra("SpecialInstructions", SpecialInstructions);
						in1.putExtra("Deliverydate", Servicedate);
						in1.putExtra("DeliveryTime", ServiceTime);
						in1.putExtra("PhoneNo", PhoneNo);
						in1.putExtra("TimePeriodId", TimePeriodId);
						in1.putStringArrayListExtra("Name", itemname);
						in1.putStringArrayListExtra("Price", itemprice); 
						in1.putStringArrayListExtra("Quantity", itemquan);
						in1.putStringArrayListExtra("Id", itemqid);
						in1.putExtra("PaymentMode",PaymentMode);
						in1.putExtra("GenerateId",OrderId);
						in1.putExtra("NewOrderId",NewOrderId);
						in1.putExtra("PayuMoneyStatus","PaymentSuccess");

						startActivity(in1);						
					}					
				}
				else if(url.contains("Status=PaymentCancel"))
				{
					PaymentMode="PayUMoney";

					// As in the success branch, AddressId is cleared, so "AddressId1" is forwarded
					// as null.
					AddressId= null;
					if(EntityType.equalsIgnoreCase("PickUp")){
						// The same guest-pickup split as in the success branch: only a guest
						// picking up an order keeps the original PhoneNo.
						if(Guestlogin.equalsIgnoreCase("Guestlogin")){
							Intent in1 = new Intent(PayUMoneyActivity.this, OrderSuccess.class);
							in1.putExtra("EMPLOYEEUSERID", emp_user_id);
							in1.putExtra("Guestlogin", Guestlogin);
							in1.putExtra("GuestName", GuestName);
							in1.putExtra("GuestEmail", GuestEmail);
							in1.putExtra("GuestPhone", GuestPhone);
							in1.putExtra("OrderSuccess","OrderSuccess");
							in1.putExtra("EMPLOYEENAME", emp_name);
							in1.putExtra("EMPLOYEEMAILID", emp_email_id);
							in1.putExtra("UserId", userId);
							in1.putExtra("FirstName", firstName);
							in1.putExtra("LastName", lastName);
							in1.putExtra("UserEmail", emailid);
							in1.putExtra("USERPHONENO", DeliveryPhoneNo);
							in1.putExtra("Logo", logo);
							in1.putExtra("AddressId", useraddid);
							in1.putExtra("KEY_COMPANYID", CompanyId);
							in1.putExtra("LocationId", LocationId);							
							in1.putExtra("City", City);
							in1.putExtra("State", State);
							in1.putExtra("Line1", Line1);
							in1.putExtra("Line2", Line2);
							in1.putExtra("Zip", ZipCode);
							in1.putExtra("AddressId1", AddressId);
							in1.putExtra("PageName", PageName);
							// Global Variables
							in1.putExtra("AppId", AppId);
							in1.putExtra("bgColor", bgColor);
							in1.putExtra("ForeColour", ForeColor);
							in1.putExtra("AppName", AppName);
							in1.putExtra("ButtonTextColor", ButtonTextColor);
							in1.putExtra("TabColor", TabColor);
							in1.putExtra("HeaderTextColor", HeaderTextColor);
							in1.putExtra("FontSize", FontSize);
							in1.putExtra("FontStyle", FontStyle);
							in1.putExtra("FontWeight", FontWeight);
							in1.putExtra("ButtonFontSize", ButtonFontSize);
							in1.putExtra("ButtonFontStyle", ButtonFontStyle);
							in1.putExtra("ButtonFontWeight", ButtonFontWeight);
							in1.putExtra("HeaderFontSize", HeaderFontSize);
							in1.putExtra("HeaderFontStyle", HeaderFontStyle);
							in1.putExtra("HeaderFontWeight", HeaderFontWeight);
							in1.putExtra("REORDER", ReOrder);
							in1.putExtra("TitleVisible", TitleVisible);
							in1.putExtra("LogoVisible", LogoVisible);
							in1.putExtra("TIPAMOUNT", TIPAMOUNT);
							in1.putExtra("OrderType",EntityType);
							in1.putExtra("TotalSum", TotalSum);
							in1.putExtra("DeliveryFee", DeliveryFee);
							in1.putExtra("SpecialInstructions", SpecialInstructions);
							in1.putExtra("Deliverydate", Servicedate);
							in1.putExtra("DeliveryTime", ServiceTime);
							in1.putExtra("PhoneNo", PhoneNo);
							in1.putExtra("TimePeriodId", TimePeriodId);
							in1.putStringArrayListExtra("Name", itemname);
							in1.putStringArrayListExtra("Price", itemprice); 
							in1.putStringArrayListExtra("Quantity", itemquan);
							in1.putStringArrayListExtra("Id", itemqid);
							in1.putExtra("PaymentMode",PaymentMode);
							in1.putExtra("GenerateId",OrderId);
							in1.putExtra("NewOrderId",NewOrderId);
							// The cancel outcome is passed to OrderSuccess through this value. The
							// rest of the extras match the success branch.
							in1.putExtra("PayuMoneyStatus","PaymentCancel");

							startActivity(in1);
						}

						else{
							// For a registered customer picking up an order, PhoneNo is again
							// replaced with the pickup number before the intent is built.
							PhoneNo=PickUpphoneNo;
							System.out.println("PhoneNo in Order "+PhoneNo);
							Intent in1 = new Intent(PayUMoneyActivity.this, OrderSuccess.class);
							in1.putExtra("EMPLOYEEUSERID", emp_user_id);
							in1.putExtra("Guestlogin", Guestlogin);
							in1.putExtra("GuestName", GuestName);
							in1.putExtra("GuestEmail", GuestEmail);
							in1.putExtra("GuestPhone", GuestPhone);
							in1.putExtra("OrderSuccess","OrderSuccess");
							in1.putExtra("EMPLOYEENAME", emp_name);
							in1.putExtra("EMPLOYEEMAILID", emp_email_id);
							in1.putExtra("UserId", userId);
							in1.putExtra("FirstName", firstName);
							in1.putExtra("LastName", lastName);
							in1.putExtra("UserEmail", emailid);
							in1.putExtra("USERPHONENO", DeliveryPhoneNo);
							in1.putExtra("Logo", logo);
							in1.putExtra("AddressId", useraddid);
							in1.putExtra("KEY_COMPANYID", CompanyId);
							in1.putExtra("LocationId", LocationId);							
							in1.putExtra("City", City);
							in1.putExtra("State", State);
							in1.putExtra("Line1", Line1);
							in1.putExtra("Line2", Line2);
							in1.putExtra("Zip", ZipCode);
							in1.putExtra("AddressId1", AddressId);
							in1.putExtra("PageName", PageName);
							// Global Variables
							in1.putExtra("AppId", AppId);
							in1.putExtra("bgColor", bgColor);
							in1.putExtra("ForeColour", ForeColor);
							in1.putExtra("AppName", AppName);
							in1.putExtra("ButtonTextColor", ButtonTextColor);
							in1.putExtra("TabColor", TabColor);
							in1.putExtra("HeaderTextColor", HeaderTextColor);
							in1.putExtra("FontSize", FontSize);
							in1.putExtra("FontStyle", FontStyle);
							in1.putExtra("FontWeight", FontWeight);
							in1.putExtra("ButtonFontSize", ButtonFontSize);
							in1.putExtra("ButtonFontStyle", ButtonFontStyle);
							in1.putExtra("ButtonFontWeight", ButtonFontWeight);
							in1.putExtra("HeaderFontSize", HeaderFontSize);
							in1.putExtra("HeaderFontStyle", HeaderFontStyle);
							in1.putExtra("HeaderFontWeight", HeaderFontWeight);
							in1.putExtra("REORDER", ReOrder);
							in1.putExtra("TitleVisible", TitleVisible);
							in1.putExtra("LogoVisible", LogoVisible);
							in1.putExtra("TIPAMOUNT", TIPAMOUNT);
							in1.putExtra("OrderType",EntityType);
							in1.putExtra("TotalSum", TotalSum);
							in1.putExtra("DeliveryFee", DeliveryFee);
							in1.putExtra("SpecialInstructions", SpecialInstructions);
							in1.putExtra("Deliverydate", Servicedate);
							in1.putExtra("DeliveryTime", ServiceTime);
							in1.putExtra("PhoneNo", PhoneNo);
							in1.putExtra("TimePeriodId", TimePeriodId);
							in1.putStringArrayListExtra("Name", itemname);
							in1.putStringArrayListExtra("Price", itemprice); 
							in1.putStringArrayListExtra("Quantity", itemquan);
							in1.putStringArrayListExtra("Id", itemqid);
							in1.putExtra("PaymentMode",PaymentMode);
							in1.putExtra("GenerateId",OrderId);
							in1.putExtra("NewOrderId",NewOrderId);
							in1.putExtra("PayuMoneyStatus","PaymentCancel");

							startActivity(in1);						
						}
					} 
					else{
						// Orders that are not pickups take the pickup number here as well, just as
						// on success.
						PhoneNo=PickUpphoneNo;
						System.out.println("PhoneNo in Order "+PhoneNo);
						Intent in1 = new Intent(PayUMoneyActivity.this, OrderSuccess.class);
						in1.putExtra("EMPLOYEEUSERID", emp_user_id);
						in1.putExtra("Guestlogin", Guestlogin);
						in1.putExtra("GuestName", GuestName);
						in1.putExtra("GuestEmail", GuestEmail);
						in1.putExtra("GuestPhone", GuestPhone);
						in1.putExtra("OrderSuccess","OrderSuccess");
						in1.putExtra("EMPLOYEENAME", emp_name);
						in1.putExtra("EMPLOYEEMAILID", emp_email_id);
						in1.putExtra("UserId", userId);
						in1.putExtra("FirstName", firstName);
						in1.putExtra("LastName", lastName);
						in1.putExtra("UserEmail", emailid);
						in1.putExtra("USERPHONENO", DeliveryPhoneNo);
						in1.putExtra("Logo", logo);
						in1.putExtra("AddressId", useraddid);
						in1.putExtra("KEY_COMPANYID", CompanyId);
						in1.putExtra("LocationId", LocationId);							
						in1.putExtra("City", City);
						in1.putExtra("State", State);
						in1.putExtra("Line1", Line1);
						in1.putExtra("Line2", Line2);
						in1.putExtra("Zip", ZipCode);
						in1.putExtra("AddressId1", AddressId);
						in1.putExtra("PageName", PageName);
						// Global Variables
						in1.putExtra("AppId", AppId);
						in1.putExtra("bgColor", bgColor);
						in1.putExtra("ForeColour", ForeColor);
						in1.putExtra("AppName", AppName);
						in1.putExtra("ButtonTextColor", ButtonTextColor);
						in1.putExtra("TabColor", TabColor);
						in1.putExtra("HeaderTextColor", HeaderTextColor);
						in1.putExtra("FontSize", FontSize);
						in1.putExtra("FontStyle", FontStyle);
						in1.putExtra("FontWeight", FontWeight);
						in1.putExtra("ButtonFontSize", ButtonFontSize);
						in1.putExtra("ButtonFontStyle", ButtonFontStyle);
						in1.putExtra("ButtonFontWeight", ButtonFontWeight);
						in1.putExtra("HeaderFontSize", HeaderFontSize);
						in1.putExtra("HeaderFontStyle", HeaderFontStyle);
						in1.putExtra("HeaderFontWeight", HeaderFontWeight);
						in1.putExtra("REORDER", ReOrder);
						in1.putExtra("TitleVisible", TitleVisible);
						in1.putExtra("LogoVisible", LogoVisible);
						in1.putExtra("TIPAMOUNT", TIPAMOUNT);
						in1.putExtra("OrderType",EntityType);
						in1.putExtra("TotalSum", TotalSum);
						in1.putExtra("DeliveryFee", DeliveryFee);
						in1.putExtra("SpecialInstructions", SpecialInstructions);
						in1.putExtra("Deliverydate", Servicedate);
						in1.putExtra("DeliveryTime", ServiceTime);
						in1.putExtra("PhoneNo", PhoneNo);
						in1.putExtra("TimePeriodId", TimePeriodId);
						in1.putStringArrayListExtra("Name", itemname);
						in1.putStringArrayListExtra("Price", itemprice); 
						in1.putStringArrayListExtra("Quantity", itemquan);
						in1.putStringArrayListExtra("Id", itemqid);
						in1.putExtra("PaymentMode",PaymentMode);
						in1.putExtra("GenerateId",OrderId);
						in1.putExtra("NewOrderId",NewOrderId);
						// This branch also starts OrderSuccess and leaves this activity open.
						in1.putExtra("PayuMoneyStatus","PaymentCancel");

						startActivity(in1);	
					}

				}
				else if(url.contains("Status=Cancel"))
				{
					AddressId= null;
					System.out.println("Status=PaymentCancel");
					System.out.println("NewOrderId "+NewOrderId);
					// The request body names the delete action and carries NewOrderId, inserted by
					// string concatenation without escaping. A null id becomes the text "null"
					// inside the element.
					String myxml = new StringBuilder("<DeleteOrderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' ")
					.append("xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>")
					.append("<DeleteAction>DeleteOrderByNewOrderId</DeleteAction>")
					.append("<NeworderId>"+NewOrderId+"</NeworderId>")
					.append("</DeleteOrderRequest>").toString();

					// A fresh client is built for this single request. It is not reused after this
					// branch.
					HttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost("https://www.api-host.example/Services/OrderService.svc/json/DeleteXml?"
							+ "APIKEY=YOUR_API_KEY");
					// The query carries the API key, so only method and path are logged
					Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
					// The entity stays null only if the UTF-8 encoding is rejected. Java requires
					// every platform to support UTF-8, so that catch does not run in practice.
					StringEntity se = null;

					try {
						se = new StringEntity(myxml, "UTF-8");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}

					// The entity's text/xml type and the explicit header are both set. HttpClient
					// adds the entity's Content-Type only when the request has no such header yet,
					// so the application/xml header set next is the one that gets sent.
					se.setContentType("text/xml");
					httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
					httpPost.setEntity(se);
					HttpResponse response = null;

					try {
						// This method runs on the UI thread. Android otherwise throws
						// NetworkOnMainThreadException for the blocking call below, so the policy
						// is relaxed first, and it stays relaxed for this thread afterwards.
						StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
						// execute blocks until the server replies or an IOException occurs. On
						// failure the exception is printed and response stays null.
						response = httpClient.execute(httpPost);
						// print status code
						Log.i("WCFS", response.getStatusLine().toString());

					} catch (ClientProtocolException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					}

					// The status line is compared as exact text. "HTTP/1.1 200 OK" counts as
					// deleted, while "HTTP/1.1 204 No Content" or "HTTP/1.0 200 OK" is logged as
					// not deleted. Either way the result only reaches the console.
					if (response != null && response.getStatusLine().toString().equals("HTTP/1.1 200 OK")){
						System.out.println("ORDER DELETED");
					}
					else{
						System.out.println("ORDER NOT DELETED");
					}
					// The screen closes whatever the delete result was, without starting
					// OrderSuccess.
					PayUMoneyActivity.this.finish();
					
				}
				// Every URL that reaches the else branch has already been loaded above, whether or
				// not it carried a status marker. It is therefore reported as handled.
				isExit = true;

			}
			// False only when the first branch is taken, and in that case the WebView loads the
			// URL itself.
			return isExit;
		}
	}
	/**
	 * Both lifecycle overrides only call the superclass and add no behaviour of their own.
	 */
	@Override
	protected void onStop() {
		super.onStop();

	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}
}
