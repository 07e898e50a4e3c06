/*
 * Runs the sign-in step of a menu order and passes on the order and page-style values it was
 * launched with to the next screen. onCreate takes those values from the Intent or the saved
 * bundle, lays the PageStyles, Homesettings and RestaurantName&Icon preferences over them, styles
 * the views and attaches the listeners. Email and password go through ProgressTask, Google through
 * the GoogleApiClient callbacks and updateUI, and Facebook through ResponseListener; a guest
 * button skips sign-in. Signed-in paths store the session in shared preferences, may link the push
 * id, check any promo code, then open SubmitOrder, OrderView, a phone prompt or UserMenu;
 * ProgressTask1 mails a reset code.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import org.brickred.socialauth.android.SocialAuthAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import com.google.android.gms.plus.Plus;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.brickred.socialauth.android.SocialAuthAdapter.Provider;
import android.app.ActivityManager;
import android.content.IntentSender;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import com.google.android.gms.common.GooglePlayServicesUtil;
import java.io.UnsupportedEncodingException;
import java.util.List;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import java.util.UUID;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import android.os.AsyncTask;
import android.net.Uri;
import com.google.android.gms.plus.model.people.Person;
import org.apache.http.HttpEntity;
import android.view.Gravity;
import java.security.SecureRandom;
import java.util.Random;
import org.w3c.dom.Node;
import android.view.ViewGroup;
import org.brickred.socialauth.Profile;
import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthError;

/**
 * The activity is itself the GoogleApiClient connection and failure listener. onConnected,
 * onConnectionSuspended and onConnectionFailed below therefore run for the client that onCreate
 * builds and onStart connects.
 */
public class MenuLogin extends Activity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * input is not part of any layout. onCreate creates it once, and every phone prompt detaches
     * it and reuses it. Its text therefore carries over from one prompt to the next, and the guest
     * path also sends it as the phone number. username and password come from the activity layout,
     * and forgotmail comes from the forgot-password dialog layout.
     */
    EditText username, password ,input,forgotmail;
    Button loginbtn, signupbtn;
    static final String KEY_USER = "User";
    static final String KEY_USERLIST = "UserList";
    static final String KEY_ID = "Id";

    static final String KEY_FIRSTNAME = "FirstName";
    static final String KEY_LASTNAME = "LastName";
    static final String KEY_PROVIDERID = "EmployeeId";
    static final String KEY_USERID = "UserId";
    static final String KEY_ROLENAME = "RoleName";
    static final String KEY_NAME="Name";
    static final String KEY_TIMESTART="TimeStart";
    static final String KEY_AUTHERROR="AuthorizationError";
    static final String KEY_SUCCESSMSG="SuccessMsg";
    /**
     * Several constants share a value, so each pair names the same element or key: KEY_USERADDRID,
     * KEY_EMPADDRESSID and KEY_ADDRESSID's neighbour KEY_USERADDRID are all "AddressId"; KEY_NAME,
     * KEY_EMPNAME and KEY_MENUITEMNAME are all "Name"; KEY_ID and KEY_MENUITEMID are both "Id";
     * KEY_PROVIDERID and KEY_EMPUSERID are both "EmployeeId".
     */
    static final String KEY_USERADDRID="AddressId";
    static final String KEY_PHONENO= "PhoneNo";
    static final String KEY_EMAIL="UserEmail";
    static final String KEY_LINE1="Line1";
    static final String KEY_LINE2="Line2";
    static final String KEY_CITY="City";
    static final String KEY_STATE="State";
    static final String KEY_ZIP="Zip";
    static final String KEY_EMPADDRESSID="AddressId";
    static final String KEY_EMPUSERID="EmployeeId";
    static final String KEY_EMPNAME="Name";
    static final String KEY_EMPEMAILID="Email";
    static final String KEY_LOCATIONID="LocationId";
    static final String KEY_ADDRESSID="AddressId1";
    static final String KEY_APPNAME="AppName";
    static final String KEY_APPID="AppId";
    static final String KEY_COMPANYNAME="CompanyName";
    static final String KEY_EMAILFORGOTBODY = "MunchemPwdMailResult";
    static final String KEY_EMAILUSERFNAME  = "FirstName";
    static final String KEY_COMPANYLOGO = "Logo";
    static final String KEY_IMAGE = "Image";
    static final String KEY_BGCOLOR = "bgColor";
    static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
    static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
    static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
    static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
    static final String KEY_FONTSIZE = "FontSize";
    static final String KEY_FONTSTYLE = "FontStyle";
    static final String KEY_FONTWEIGHT = "FontWeight";
    static final String KEY_FORECOLOR = "ForeColour";
    static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
    static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
    static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
    static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
    static final String KEY_LOGOVISIBLE = "LogoVisible";
    static final String KEY_TITLEVISIBLE = "TitleVisible";
    static final String KEY_TABCOLOR = "TabColor";
    static final String KEY_MENUITEMID="Id";
    static final String KEY_MENUITEMNAME="Name";
    static final String KEY_MENUITEMPRICE="Price";
    static final String KEY_MENUITEMQUAN="Quantity";
    static final String KEY_VISITREASON="VisitReason";
    int theme;
    /**
     * These are page-style strings. onCreate fills bgColor, TabColor, FontStyle, ForeColor,
     * ButtonFontStyle, ButtonTextColor, the button shadow, highlight and opacity values and the
     * header color and font from the PageStyles preferences with an empty-string default. Those
     * are therefore non-null after onCreate and are tested with equalsIgnoreCase(""). The size and
     * weight values, LogoVisible and TitleVisible come only from the Intent and may be null. They
     * are forwarded, not used for styling here.
     */
    String bgColor,TabColor,FontSize,FontStyle,FontWeight,ForeColor,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,ButtonOpacity;
    String ButtonShadowColor, ButtonHighlightColor, ButtonTextColor,
            HeaderFontSize, HeaderFontStyle, HeaderFontWeight, HeaderTextColor;
    String LogoVisible,TitleVisible;

    /**
     * Progress dialog for the forgot-password request. The OK handler creates it just before
     * ProgressTask1 runs, because that task's onPreExecute shows it and its onPostExecute
     * dismisses it.
     */
    ProgressDialog dialog1;
    protected static LocalActivityManager mLocalActivityManager;
    TextView Forgot,Or,SignUp,heading;
    ImageView facebook,gmail;
    /**
     * Stays null until onCreate builds it near the end of its try block. The Facebook click starts
     * authorization through it, and ResponseListener reads the signed-in profile back from it.
     */
    SocialAuthAdapter adapter = null;
    ImageView clogo;
    /**
     * Order and booking context taken from the launching Intent and forwarded, mostly unchanged,
     * as extras to the next screen. The saved-state branch of onCreate restores only a few of
     * these, so after a restore most of them are null.
     */
    String UserId,CompanyName,LocationId,EmailId,Note,image_code,gender,p_id,p_name,bookdate,Provider_phoneno,timestart,
            employeeName,endtime ,workingdays,specialities,rolename,Order,Promo,useraddid,p_line1,p_line2,p_city,p_state,p_zipCode,visitReason,OrderType;
    String AuthorizationError, SuccessMsg, BACKDUMMY, TotalSum, c_id, dob, firstName, lastName, logo;
    String Deliverydate, DeliveryTime;
    /**
     * Written only by the two checkemail helpers, one in the login listener and one in the
     * forgot-password OK listener. Each caller reads it right after its own call, so a value left
     * by the other dialog is never acted on alone.
     */
    boolean emailcheck;
    /**
     * Cart lists, replaced in onCreate by the Intent's string-list extras. When an extra is
     * absent, the field becomes null instead of the empty list made here, and that null is
     * forwarded as-is. On a restore from saved state, the empty lists created here remain.
     */
    ArrayList<String> itemname = new ArrayList<String>();
    ArrayList<String> itemprice = new ArrayList<String>();
    ArrayList<String> itemquan = new ArrayList<String>();
    ArrayList<String> itemqid = new ArrayList<String>();
    ArrayList<String> timeperiodid = new ArrayList<String>();
    /**
     * Set by the checkFirstTimePromo methods. 1 means the service refused the promo code for this
     * user, and the order then goes straight to SubmitOrder; 0 means it was accepted. It starts at
     * 0 and is not reset before a check, so a reply that matches neither case leaves the earlier
     * value in place.
     */
    int PromoCount;
    String AddressId;
    String AddressId1;
    String AppName, CompanyId, AppId;

    /**
     * The forgot-password dialog. Each Forgot press replaces it with a new one, and
     * ProgressTask1.onPostExecute cancels whichever dialog the field holds when the task finishes.
     */
    Dialog dialog;

    /* Google +*/

    private static final String TAG = "MainActivity";

    /**
     * Request code for the Google sign-in resolution. resolveSignInError and onActivityResult both
     * use the literal 0, which equals this constant.
     */
    private static final int RC_SIGN_IN = 0;
    // Profile pic image size in pixels
    private static final int PROFILE_PIC_SIZE = 400;

    /**
     * A flag indicating that a PendingIntent is in progress and prevents us
     * from starting further intents.
     */
    private boolean mIntentInProgress;

    /**
     * True from a Google button press until a connection succeeds or the resolution activity
     * returns without RESULT_OK. While it is true, onConnectionFailed starts the resolution as
     * soon as a resolvable failure arrives.
     */
    private boolean mSignInClicked;

    /**
     * Built inside onCreate's try block. onStart, the Google handlers and updateUI all dereference
     * it, so an exception in that block before the build line leaves it null for them.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * The last resolvable connection failure, stored by onConnectionFailed. resolveSignInError
     * works on this value, so that callback must have stored one before a Google press can open
     * the resolution screen.
     */
    private ConnectionResult mConnectionResult;

    Typeface typeface2, typeface3, typeface1;
    /**
     * These are fields, not locals, so a path chosen once stays set. A later unrecognised font
     * name for the same role reuses that earlier path instead of falling back to the default font.
     */
    String fontpath1, fontpath2, fontpath3;

    /**
     * Progress dialog of the email login. The login click creates it before ProgressTask runs,
     * because onPreExecute shows it and onPostExecute dismisses it.
     */
    ProgressDialog dialog2;
    // 30 minutes
    Waiter waiter = new Waiter(30 * 60 * 1000L, this);

    Animation a;


	/**
	 * Builds the whole screen in one pass. It restores the order context, lays the preference
	 * styles over it, paints the background and button font, then, inside a single try block,
	 * creates the Google client and attaches every listener. An exception anywhere in that block
	 * is printed, and all remaining setup is skipped, so buttons further down can end up without
	 * listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; once content is set, the
		// framework rejects new window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu_login);

		// On SDK levels above 9, permitAll lifts the thread policy's checks, so network and disk
		// work on the main thread is not rejected. This activity does such work there: the
		// background image download below, and the service calls of updateUI, which runs from the
		// GoogleApiClient callbacks.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		a = AnimationUtils.loadAnimation(this,
				R.drawable.scalablelogo);
		// Used only on the restore path, to test whether the cart held through
		// FoodOrderAddtoMyOrder is empty and to refill it from the bundle.
		FoodOrderAddtoMyOrder addtomyorder = new FoodOrderAddtoMyOrder();
		// A recreated activity reads back what onSaveInstanceState wrote, under the same keys. The
		// Intent is not read on this path, so fields such as p_id, TotalSum, Note and the style
		// sizes stay null.
		if (savedInstanceState != null) {
			System.out.println("Inside SavedInstance Condition");
			CompanyName = savedInstanceState.getString("CompanyName");
			AppName = savedInstanceState.getString("AppName");

			UserId = savedInstanceState.getString("UserId");
			firstName = savedInstanceState.getString("FirstName");
			lastName = savedInstanceState.getString("LastName");
			EmailId = savedInstanceState.getString("UserEmail");
			useraddid = savedInstanceState.getString("AddressId");
			logo = savedInstanceState.getString("Logo");
			// The promo code comes from GlobalClass on both paths and never from the bundle or the
			// Intent. A null code shows the guest button, and every promo check is then skipped.
			Promo = GlobalClass.getInstance().getPromotionCode();
			
			OrderType = savedInstanceState.getString("OrderType");
			Order = savedInstanceState.getString("ORDER");
			BACKDUMMY = savedInstanceState.getString("BACKDUMMY");
			// The cart lists are refilled only when the item-name list is empty, so a cart that
			// still holds items is not replaced by the saved copy. getSerializable returns null
			// for a key that was never saved, and the raw ArrayList casts pass that null on.
			if (addtomyorder.getItemName().isEmpty()) {
				addtomyorder.setStartTime((ArrayList) savedInstanceState
						.getSerializable("StartTime"));
				addtomyorder.setEndTime((ArrayList) savedInstanceState
						.getSerializable("EndTime"));

				addtomyorder.setItemprice((ArrayList) savedInstanceState
						.getSerializable("itemprice"));
				addtomyorder
						.setItemName((ArrayList) savedInstanceState
								.getSerializable("itemName"));
				addtomyorder.setItempid((ArrayList) savedInstanceState
						.getSerializable("itempid"));
				addtomyorder
						.setQuantity((ArrayList) savedInstanceState
								.getSerializable("quantity"));
				addtomyorder
						.setItemDesc((ArrayList) savedInstanceState
								.getSerializable("itemdesc"));
				addtomyorder
						.setimagetext((ArrayList) savedInstanceState
								.getSerializable("imagetext"));// Images and
																// text
				addtomyorder.setOprice((ArrayList) savedInstanceState
						.getSerializable("Oprice"));// Original price of item
				addtomyorder
						.setTimePeriodid((ArrayList) savedInstanceState
								.getSerializable("timePeriodId"));
				addtomyorder
						.setInstruction((ArrayList) savedInstanceState
								.getSerializable("instruction"));
				addtomyorder
						.setItem_details((ArrayList) savedInstanceState
								.getSerializable("item_details"));
				addtomyorder
						.setItem_choices_details((ArrayList) savedInstanceState
								.getSerializable("item_choices_details"));
			}
		} else {
			// First launch. Every value comes from a named Intent extra, and a missing extra
			// leaves the field null. The names must match exactly what the launching screen put
			// in, including literal names such as "KEY_COMPANYID" and "KEY_ENDTIME".
			Intent in = getIntent();
			p_id = in.getStringExtra("EmployeeId");
			c_id = in.getStringExtra("Id");
			timestart = in.getStringExtra("TimeStart");
			bookdate = in.getStringExtra("BOOKEDDATE");
			p_name = in.getStringExtra("Name");
			p_city = in.getStringExtra("City");
			p_state = in.getStringExtra("State");
			p_line1 = in.getStringExtra("Line1");
			p_line2 = in.getStringExtra("Line2");
			p_zipCode = in.getStringExtra("Zip");
			AddressId1 = in.getStringExtra("AddressId1");
			workingdays = in.getStringExtra("WORKDAYS");
			specialities = in.getStringExtra("SPECIALITIES");
			visitReason = in.getStringExtra("VisitReason");
			endtime = in.getStringExtra("KEY_ENDTIME");
			image_code = in.getStringExtra("Image");
			CompanyName = in.getStringExtra("CompanyName");
			CompanyId = in.getStringExtra("KEY_COMPANYID");
			logo = in.getStringExtra("Logo");
			in.getStringExtra("UserId");
			AppId = in.getStringExtra("AppId");
			// ForeColour, HeaderTextColor, bgColor, ButtonTextColor, TabColor, FontStyle,
			// ButtonFontStyle, HeaderFontStyle, AppName, AppId, CompanyId and LocationId read from
			// the Intent here are all overwritten by preference values a few lines below. Their
			// Intent values therefore never reach the styling or the forwarded extras.
			ForeColor = in.getStringExtra("ForeColour");
			HeaderTextColor = in.getStringExtra("HeaderTextColor");
			bgColor = in.getStringExtra("bgColor");
			Provider_phoneno = in.getStringExtra("PhoneNo");
			AppName = in.getStringExtra("AppName");
			ButtonTextColor = in.getStringExtra("ButtonTextColor");
			TabColor = in.getStringExtra("TabColor");
			Note = in.getStringExtra("NOTE");
			Deliverydate = in.getStringExtra("Deliverydate");
			DeliveryTime = in.getStringExtra("DeliveryTime");
			OrderType = in.getStringExtra("OrderType");
			TotalSum = in.getStringExtra("TotalSum");
			FontSize = in.getStringExtra("FontSize");
			FontStyle = in.getStringExtra("FontStyle");
			FontWeight = in.getStringExtra("FontWeight");
			ButtonFontSize = in.getStringExtra("ButtonFontSize");
			ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
			ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
			HeaderFontSize = in.getStringExtra("HeaderFontSize");
			HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
			HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
			Order = in.getStringExtra("ORDER");
			LogoVisible = in.getStringExtra("LogoVisible");
			TitleVisible = in.getStringExtra("TitleVisible");
			LocationId = in.getStringExtra("LocationId");
			BACKDUMMY = in.getStringExtra("BACKDUMMY");
			System.out.println("ORDER TYPE " + OrderType);
			Promo = GlobalClass.getInstance().getPromotionCode();

			// Name and Id are also read above as single strings with getStringExtra. A Bundle
			// keeps one value per key, and a get of the wrong type returns null, so at most one
			// read of each pair gets data.
			itemname = getIntent().getStringArrayListExtra("Name");
			itemprice = getIntent().getStringArrayListExtra("Price");
			itemquan = getIntent().getStringArrayListExtra("Quantity");
			itemqid = getIntent().getStringArrayListExtra("Id");
			timeperiodid = getIntent().getStringArrayListExtra("TimePeriodId");
		}
		/** Page Styles information from shared preference **/
		SharedPreferences PageStyles = this.getSharedPreferences(
				"PageStyles", Context.MODE_PRIVATE);
		// From here the preference values override the same fields set from the Intent or the
		// bundle. The "" defaults make every one of them non-null, and the equalsIgnoreCase("")
		// checks further down rely on that.
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		String BgImage = PageStyles.getString("PageStylesBackgroundImageUrl", "");
		FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		ButtonHighlightColor = PageStyles.getString(
				"PageStylesButtonHighlightColor", "");
		ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
		ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor",
				"");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
		String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor",
				"");
		HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");
		SharedPreferences Homesettings = MenuLogin.this.getSharedPreferences(
				"Homesettings", Context.MODE_PRIVATE);

		AppName = Homesettings.getString("AppName", "");
		AppId = Homesettings.getString("AppId", "");
		CompanyId = Homesettings.getString("CompanyId", "");
		SharedPreferences locationidpref = MenuLogin.this
				.getSharedPreferences("RestaurantName&Icon",
						Context.MODE_PRIVATE);
		LocationId = locationidpref.getString("locationid", "");
		// signupbtn is looked up here, before the try block, because the button-font code just
		// below styles it before the other views are found.
		signupbtn = (Button) findViewById(R.id.signupbtn);

		// randomViewInMainLayout serves only to reach the window's topmost view, so the background
		// covers the whole screen rather than one layout.
		View bgColrview = findViewById(R.id.randomViewInMainLayout);
		View v = bgColrview.getRootView();

		// An image URL takes priority over bgColor, and white is used only when neither is set.
		// The image is downloaded and decoded on the main thread. A malformed URL or an I/O error
		// leaves the background untouched, and bgColor is not tried as a fallback.
		if (!BgImage.equalsIgnoreCase("")) {
			try {
				InputStream is = (InputStream) new URL(BgImage).openStream();
				try {
					Drawable d = Drawable.createFromStream(is, "src");
					v.setBackground(d);
				} finally {
					// The finally block closes the stream even when decoding throws.
					is.close();
				}
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			}
		} else if (!bgColor.equalsIgnoreCase("")) {
			// Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or names like "red".
			// Any other text throws IllegalArgumentException, and this line comes before the try
			// block below, so that exception leaves onCreate.
			v.setBackgroundColor(Color.parseColor(bgColor));

		} else {
			v.setBackgroundColor(Color.WHITE);
		}
		/*
		 * Header text and supporting colors which are associated to the header.
		 */
		RelativeLayout titlevisible;
		titlevisible = (RelativeLayout) findViewById(R.id.title);
		// Only six font names map to asset files. Any other non-empty name leaves fontpath3 at its
		// previous value, which is null on first use, and a null path keeps the default font.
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
			if (fontpath3 != null) {
				typeface3 = Typeface.createFromAsset(getAssets(), fontpath3);
				signupbtn.setTypeface(typeface3);
			}
		}
		// The back arrow finishes this activity, which returns to whatever screen launched it.
		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);// Back button

		tbackbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
		// The shared phone field is created before the try block, so it exists even when later
		// setup fails. The guest path and every phone prompt read this same object.
		input = new EditText(this);

		int sdkVersion = Build.VERSION.SDK_INT;

		try {
			// The Google client is built next with the Plus API and login scope, and this activity
			// is registered for both callback types. Building the client does not connect it;
			// onStart does that.
			System.out.println("KEYCOMPANYID " + CompanyId);
			clogo = (ImageView) findViewById(R.id.llogo);
			// Google sign-in client
			mGoogleApiClient = new GoogleApiClient.Builder(this)
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this).addApi(Plus.API)
					.addScope(Plus.SCOPE_PLUS_LOGIN).build();
			Or = (TextView) findViewById(R.id.or);
			SignUp = (TextView) findViewById(R.id.signUp);
			heading = (TextView) findViewById(R.id.LoginHeading);
			heading.setText("Please Login to Order the Menu");
			Forgot = (TextView) findViewById(R.id.Forgot);
			gmail = (ImageView) findViewById(R.id.gmail);
			facebook = (ImageView) findViewById(R.id.facebook);
			// Each press builds a new dialog from forgot_pass and applies the same fonts, colors,
			// shadow and opacity rules as the main screen. ProgressTask1 later cancels this dialog
			// through the dialog field.
			Forgot.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog = new Dialog(MenuLogin.this);
					dialog.setContentView(R.layout.forgot_pass);
					dialog.setTitle("Email to Reset Password: ");
					dialog.setCancelable(true);
					forgotmail = (EditText) dialog
							.findViewById(R.id.forgotemail);
					final Button Ok = (Button) dialog.findViewById(R.id.ok);
					final Button Cancel = (Button) dialog
							.findViewById(R.id.cancel);
					// Setting button font
					if (!ButtonFontStyle.equalsIgnoreCase("")) {
						if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
							fontpath3 = "fonts/arial.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
							fontpath3 = "fonts/courier new.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
							fontpath3 = "fonts/georgia regular.ttf";
						} else if (ButtonFontStyle
								.equalsIgnoreCase("Times New Roman")) {
							fontpath3 = "fonts/times new roman regular.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
							fontpath3 = "fonts/Trebuchet MS.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
							fontpath3 = "fonts/verdana regular.ttf";
						}
						// setTypeface(null) gives the default font. An unmapped button font name
						// with no earlier path therefore leaves Ok and Cancel in the system font.
						typeface3 = fontpath3 == null ? null : Typeface.createFromAsset(getAssets(),
								fontpath3);
						Ok.setTypeface(typeface3);
						Cancel.setTypeface(typeface3);
					}
					// Setting body font
					if (!FontStyle.equalsIgnoreCase("")) {
						if (FontStyle.equalsIgnoreCase("Arial")) {
							fontpath2 = "fonts/arial.ttf";
						} else if (FontStyle.equalsIgnoreCase("Courier New")) {
							fontpath2 = "fonts/courier new.ttf";
						} else if (FontStyle.equalsIgnoreCase("Georgia")) {
							fontpath2 = "fonts/georgia regular.ttf";
						} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
							fontpath2 = "fonts/times new roman regular.ttf";
						} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
							fontpath2 = "fonts/Trebuchet MS.ttf";
						} else if (FontStyle.equalsIgnoreCase("Verdana")) {
							fontpath2 = "fonts/verdana regular.ttf";
						}
						typeface2 = fontpath2 == null ? null : Typeface.createFromAsset(getAssets(),
								fontpath2);
						forgotmail.setTypeface(typeface2);
					}
					// Setting Button Color
					if (!TabColor.equalsIgnoreCase("")) {
						// When TabColor is set, a non-empty ButtonTextColor is parsed too.
						if (!ButtonTextColor.equalsIgnoreCase("")) {
							Ok.setTextColor(Color.parseColor(ButtonTextColor));
						}
						// The cast below needs sample_btn_selector to inflate to a
						// GradientDrawable. setColor then fills that background with TabColor.
						Ok.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable drawable = (GradientDrawable) Ok
								.getBackground();
						drawable.setColor(Color.parseColor(TabColor));

						if (!ButtonTextColor.equalsIgnoreCase("")) {
							Cancel.setTextColor(Color.parseColor(ButtonTextColor));
						}
						Cancel.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable drawable1 = (GradientDrawable) Cancel
								.getBackground();
						drawable1.setColor(Color.parseColor(TabColor));
						// Any shadow value other than empty or "NoShadow" replaces the tinted
						// background with the drawable ButtonShadow builds from TabColor and that
						// value. The test ignores case, so "noshadow" also turns the shadow off.
						if (ButtonShadowColor != null
								&& !ButtonShadowColor.equalsIgnoreCase("")
								&& !ButtonShadowColor
										.equalsIgnoreCase("NoShadow")) {
							ButtonShadow but = new ButtonShadow();
							Ok.setBackgroundDrawable(but.ButtonShadow(TabColor,
									ButtonShadowColor));
							Cancel.setBackgroundDrawable(but.ButtonShadow(
									TabColor, ButtonShadowColor));
						}
						// Button Opacity
						if (ButtonOpacity != null
								&& !ButtonOpacity.equalsIgnoreCase("")) {
							ButtonShadow but = new ButtonShadow();
							Ok.startAnimation(but.buttonOPacity(Float
									.parseFloat(ButtonOpacity)));
							Cancel.startAnimation(but.buttonOPacity(Float
									.parseFloat(ButtonOpacity)));
						}
					}
					// Setting Button highlight color
					Ok.setOnTouchListener(new OnTouchListener() {

						// On ACTION_DOWN the button takes the highlight color, and on ACTION_UP it
						// gets the TabColor background back. Returning false leaves the event
						// unconsumed, so the button still processes it and its click listener
						// still fires.
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								if (ButtonHighlightColor != null
										&& !ButtonHighlightColor
												.equalsIgnoreCase("")) {
									Ok.setBackgroundColor(Color
											.parseColor(ButtonHighlightColor));
								}
							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								// The background is restored only when TabColor is set. With no
								// TabColor, the highlight painted on ACTION_DOWN stays after the
								// finger lifts.
								if (!TabColor.equalsIgnoreCase("")) {
									if (!ButtonTextColor.equalsIgnoreCase("")) {
										Ok.setTextColor(Color
												.parseColor(ButtonTextColor));
									}
									Ok.setBackgroundResource(R.drawable.sample_btn_selector);
									GradientDrawable drawable = (GradientDrawable) Ok
											.getBackground();
									drawable.setColor(Color.parseColor(TabColor));

								}
							}
							return false;
						}
					});
					Cancel.setOnTouchListener(new OnTouchListener() {

						// Cancel gets the same press-and-release coloring as Ok.
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								if (ButtonHighlightColor != null
										&& !ButtonHighlightColor
												.equalsIgnoreCase("")) {
									Cancel.setBackgroundColor(Color
											.parseColor(ButtonHighlightColor));
								}
							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								if (!TabColor.equalsIgnoreCase("")) {
									if (!ButtonTextColor.equalsIgnoreCase("")) {
										Cancel.setTextColor(Color
												.parseColor(ButtonTextColor));
									}
									Cancel.setBackgroundResource(R.drawable.sample_btn_selector);
									GradientDrawable drawable = (GradientDrawable) Cancel
											.getBackground();
									drawable.setColor(Color.parseColor(TabColor));

								}
							}
							return false;
						}
					});
					// Setting some text elements custom colors
					if (!ButtonTextColor.equalsIgnoreCase("")) {
						Ok.setTextColor(Color.parseColor(ButtonTextColor));
						Cancel.setTextColor(Color.parseColor(ButtonTextColor));
					}
					// The email field gets a transparent fill and a 2-pixel TabColor outline,
					// matching the main screen's input fields.
					if (!TabColor.equalsIgnoreCase("")) {
						forgotmail
								.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable drawable = (GradientDrawable) forgotmail
								.getBackground();
						drawable.setColor(Color.TRANSPARENT);
						drawable.setStroke(2, Color.parseColor(TabColor));

					}
					if (!ForeColor.equalsIgnoreCase("")) {
						forgotmail.setTextColor(Color.parseColor(ForeColor));
					}
					// A typed username is copied into the dialog, so the user does not have to
					// enter the same email twice.
					if (!username.getText().toString().equalsIgnoreCase("")) {
						forgotmail.setText(username.getText().toString());
					}
					Cancel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							dialog.cancel();

						}
					});
					Ok.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// An empty field only shows an error; no request is sent.
							if (forgotmail.getText().toString()
									.equalsIgnoreCase("")) {
								forgotmail.setError(Html.fromHtml(
										"<font color='red'>Please Enter Email</font>"));
							} else {
								// checkemail stores its answer in the emailcheck field instead of
								// returning it, so the field must be read immediately after the
								// call, as the next line does.
								checkemail(forgotmail.getText().toString());
								if (emailcheck) {

									System.out.println("valid");

									// The dialog must exist before execute, because
									// ProgressTask1.onPreExecute shows it. It is not cancelable,
									// so it stays up until the task finishes.
									dialog1 = new ProgressDialog(
											MenuLogin.this,
											ProgressDialog.THEME_HOLO_LIGHT);
									dialog1.setMessage("Loading.. ");
									dialog1.setCancelable(false);
									new ProgressTask1().execute();
								} else {
									forgotmail.setError(Html.fromHtml("<font color='red'>Enter Valid Emailid</font>"));
								}

							}

						}

						private void checkemail(String email) {

							Pattern pattern;

							Matcher matcher;
							final String EMAIL_PATTERN = ".+@.+\\.[a-z]+";
							pattern = Pattern.compile(EMAIL_PATTERN);

							matcher = pattern.matcher(email);

							emailcheck = matcher.matches();// True Valid Email
															// address else
															// false
						}
					});
					dialog.show();
				}
			});
			// The Forgot listener above reads username only when clicked, which happens after this
			// assignment, so it always sees the looked-up field.
			username = (EditText) findViewById(R.id.username);
			password = (EditText) findViewById(R.id.password);
			loginbtn = (Button) findViewById(R.id.login);
			// Setting font
			if (!FontStyle.equalsIgnoreCase("")) {
				if (FontStyle.equalsIgnoreCase("Arial")) {
					fontpath2 = "fonts/arial.ttf";
				} else if (FontStyle.equalsIgnoreCase("Courier New")) {
					fontpath2 = "fonts/courier new.ttf";
				} else if (FontStyle.equalsIgnoreCase("Georgia")) {
					fontpath2 = "fonts/georgia regular.ttf";
				} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
					fontpath2 = "fonts/times new roman regular.ttf";
				} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
					fontpath2 = "fonts/Trebuchet MS.ttf";
				} else if (FontStyle.equalsIgnoreCase("Verdana")) {
					fontpath2 = "fonts/verdana regular.ttf";
				}
				// With an unmapped FontStyle and no earlier path, typeface2 is null, and all five
				// views fall back to the default font.
				typeface2 = fontpath2 == null ? null : Typeface.createFromAsset(getAssets(), fontpath2);
				username.setTypeface(typeface2);
				password.setTypeface(typeface2);
				Forgot.setTypeface(typeface2);
				Or.setTypeface(typeface2);
				SignUp.setTypeface(typeface2);
			}
			TextView header = (TextView) findViewById(R.id.Header);
			// Only the string "true" shows the header and colors the title bar with TitleBarColor.
			// Any other value, or no value, hides the header. In that case the bar is painted with
			// bgColor when bgColor is set.
			if (!ShowTitle.equalsIgnoreCase("")) {
				if (ShowTitle.equalsIgnoreCase("true")) {
					header.setVisibility(View.VISIBLE);
					if (!TitleBarColor.equalsIgnoreCase("")) {
						// A TOP_BOTTOM gradient whose two stops are the same color paints a solid
						// fill in TitleBarColor.
						GradientDrawable cd = new GradientDrawable(
								GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {
										Color.parseColor(TitleBarColor),
										Color.parseColor(TitleBarColor) });
						titlevisible.setBackgroundDrawable(cd);
					}

					if (!HeaderFontStyle.equalsIgnoreCase("")) {
						// An unrecognised header font name leaves fontpath null, which keeps the
						// default font.
						String fontpath = null;
						if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
							fontpath = "fonts/arial.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Courier New")) {
							fontpath = "fonts/courier new.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Georgia")) {
							fontpath = "fonts/georgia regular.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Times New Roman")) {
							fontpath = "fonts/times new roman regular.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Trebuchet MS")) {
							fontpath = "fonts/Trebuchet MS.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Verdana")) {
							fontpath = "fonts/verdana regular.ttf";
						}
						Typeface typeface = fontpath == null ? null : Typeface.createFromAsset(
								getAssets(), fontpath);
						header.setTypeface(typeface);
					}
					if (!HeaderTextColor.equalsIgnoreCase("")) {
						header.setTextColor(Color.parseColor(HeaderTextColor));
					}
				} else {
					header.setVisibility(View.GONE);
					if (!bgColor.equalsIgnoreCase("")) {
						GradientDrawable cd = new GradientDrawable(
								GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {
										Color.parseColor(bgColor),
										Color.parseColor(bgColor) });
						titlevisible.setBackgroundDrawable(cd);
					}
				}
			} else {
				header.setVisibility(View.GONE);
				if (!bgColor.equalsIgnoreCase("")) {
					GradientDrawable cd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] { Color.parseColor(bgColor),
									Color.parseColor(bgColor) });

					titlevisible.setBackgroundDrawable(cd);
				}
			}
			// Setting input field borders
			if (!TabColor.equalsIgnoreCase("")) {
				// The same transparent fill and 2-pixel TabColor outline as the forgot dialog's
				// email field. The cast again needs a GradientDrawable background.
				username.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable drawable = (GradientDrawable) username
						.getBackground();
				drawable.setColor(Color.TRANSPARENT);
				drawable.setStroke(2, Color.parseColor(TabColor));

				password.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable drawable1 = (GradientDrawable) password
						.getBackground();
				drawable1.setColor(Color.TRANSPARENT);
				drawable1.setStroke(2, Color.parseColor(TabColor));
			}
			// Setting text color
			if (!ForeColor.equalsIgnoreCase("")) {
				username.setTextColor(Color.parseColor(ForeColor));
				password.setTextColor(Color.parseColor(ForeColor));
			}
			Button Guestlogin = (Button) findViewById(R.id.Guestlogin);
			TextView guestor = (TextView) findViewById(R.id.guestor);
			// A promo code held in GlobalClass hides the guest button and the "or" text beside it.
			// A promo order therefore goes through one of the signed-in paths, where
			// checkFirstTimePromo can test the code against a user id.
			if (Promo == null) {
				Guestlogin.setVisibility(View.VISIBLE);
				guestor.setVisibility(View.VISIBLE);
			} else {
				Guestlogin.setVisibility(View.GONE);
				guestor.setVisibility(View.GONE);
			}
			// When TabColor is set, the login, guest and sign-up buttons are filled with it.
			// Shadow and opacity, however, are applied only to the login and sign-up buttons.
			if (!TabColor.equalsIgnoreCase("")) {
				if (!ButtonTextColor.equalsIgnoreCase("")) {
					loginbtn.setTextColor(Color.parseColor(ButtonTextColor));
				}
				loginbtn.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable drawable = (GradientDrawable) loginbtn
						.getBackground();
				drawable.setColor(Color.parseColor(TabColor));

				if (!ButtonTextColor.equalsIgnoreCase("")) {
					Guestlogin.setTextColor(Color.parseColor(ButtonTextColor));
				}
				Guestlogin
						.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable drawable1 = (GradientDrawable) Guestlogin
						.getBackground();
				drawable1.setColor(Color.parseColor(TabColor));

				if (!ButtonTextColor.equalsIgnoreCase("")) {
					signupbtn.setTextColor(Color.parseColor(ButtonTextColor));
				}
				signupbtn.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable signupDrawable = (GradientDrawable) signupbtn
						.getBackground();
				signupDrawable.setColor(Color.parseColor(TabColor));
				if (ButtonShadowColor != null
						&& !ButtonShadowColor.equalsIgnoreCase("")
						&& !ButtonShadowColor.equalsIgnoreCase("NoShadow")) {
					ButtonShadow but = new ButtonShadow();
					loginbtn.setBackgroundDrawable(but.ButtonShadow(TabColor,
							ButtonShadowColor));

					signupbtn.setBackgroundDrawable(but.ButtonShadow(TabColor,
							ButtonShadowColor));
				}
				// Button Opacity
				if (ButtonOpacity != null
						&& !ButtonOpacity.equalsIgnoreCase("")) {
					ButtonShadow but = new ButtonShadow();
					loginbtn.startAnimation(but.buttonOPacity(Float
							.parseFloat(ButtonOpacity)));

					signupbtn.startAnimation(but.buttonOPacity(Float
							.parseFloat(ButtonOpacity)));
				}
			}
			// Setting Button highlight color
			loginbtn.setOnTouchListener(new OnTouchListener() {

				// The login button gets the same press-and-release coloring as the dialog buttons;
				// returning false lets the click listener still run.
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						if (ButtonHighlightColor != null
								&& !ButtonHighlightColor.equalsIgnoreCase("")) {
							loginbtn.setBackgroundColor(Color
									.parseColor(ButtonHighlightColor));
						}
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (!TabColor.equalsIgnoreCase("")) {
							if (!ButtonTextColor.equalsIgnoreCase("")) {
								loginbtn.setTextColor(Color
										.parseColor(ButtonTextColor));
							}
							loginbtn.setBackgroundResource(R.drawable.sample_btn_selector);
							GradientDrawable drawable = (GradientDrawable) loginbtn
									.getBackground();
							drawable.setColor(Color.parseColor(TabColor));
						}
					}
					return false;
				}
			});
			signupbtn.setOnTouchListener(new OnTouchListener() {

				// The sign-up button gets the same press-and-release coloring.
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						if (ButtonHighlightColor != null
								&& !ButtonHighlightColor.equalsIgnoreCase("")) {
							signupbtn.setBackgroundColor(Color
									.parseColor(ButtonHighlightColor));
						}
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (!TabColor.equalsIgnoreCase("")) {
							if (!ButtonTextColor.equalsIgnoreCase("")) {
								signupbtn.setTextColor(Color
										.parseColor(ButtonTextColor));
							}
							signupbtn
									.setBackgroundResource(R.drawable.sample_btn_selector);
							GradientDrawable drawable = (GradientDrawable) signupbtn
									.getBackground();
							drawable.setColor(Color.parseColor(TabColor));
						}
					}
					return false;
				}
			});
			// Skips sign-in and opens OrderView with Guestlogin set to "Guestlogin", while the
			// signed-in paths send "Guest". The address extras come from GlobalClass's
			// delivery-zone getters. Delivery orders also pass the delivery date, time,
			// time-period list and ORDER. Other order types pass the phone field's text instead.
			Guestlogin.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					String Guest = "Guestlogin";
					if (OrderType.equalsIgnoreCase("Delivery")) {
						Intent in = new Intent(getApplicationContext(),
								OrderView.class);
						in.putExtra("Guestlogin", Guest);
						in.putExtra("EMPLOYEEUSERID", UserId);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra("BACKDUMMY", BACKDUMMY);
						in.putExtra("EMPLOYEENAME", employeeName);
						in.putExtra("EMPLOYEEMAILID", EmailId);
						in.putExtra("City",
								GlobalClass.getDeliveryZoneAddressCity());
						in.putExtra("State",
								GlobalClass.getDeliveryZoneAddressState());
						in.putExtra("Line1",
								GlobalClass.getDeliveryZoneAddressLine1());
						in.putExtra("Line2",
								GlobalClass.getDeliveryZoneAddressLine2());
						in.putExtra("Zip",
								GlobalClass.getDeliveryZoneAddressZip());
						in.putExtra("AddressId1", AddressId1);
						in.putExtra("CompanyName", CompanyName);
						in.putExtra("AppId", AppId);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra("Logo", logo);
						in.putExtra("ForeColour", ForeColor);
						in.putExtra("HeaderTextColor", HeaderTextColor);
						in.putExtra("bgColor", bgColor);
						in.putExtra("AppName", AppName);
						in.putExtra("ButtonTextColor", ButtonTextColor);
						in.putExtra("TabColor", TabColor);
						in.putExtra("LocationId", LocationId);
						in.putStringArrayListExtra("Name", itemname);
						in.putStringArrayListExtra("Price", itemprice);
						in.putStringArrayListExtra("Quantity", itemquan);
						in.putStringArrayListExtra("Id", itemqid);
						in.putExtra("OrderType", OrderType);
						in.putExtra("TotalSum", TotalSum);
						in.putExtra("NOTE", Note);
						in.putExtra("Deliverydate", Deliverydate);
						in.putExtra("DeliveryTime", DeliveryTime);
						in.putStringArrayListExtra("TimePeriodId", timeperiodid);
						in.putExtra("FontSize", FontSize);
						in.putExtra("FontStyle", FontStyle);
						in.putExtra("FontWeight", FontWeight);
						in.putExtra("ButtonFontSize", ButtonFontSize);
						in.putExtra("ButtonFontStyle", ButtonFontStyle);
						in.putExtra("ButtonFontWeight", ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight", HeaderFontWeight);
						in.putExtra("ORDER", Order);
						in.putExtra("TitleVisible", TitleVisible);
						in.putExtra("LogoVisible", LogoVisible);
						in.putExtra("ORDER", Order);
						startActivity(in);
					} else {
						Intent in = new Intent(getApplicationContext(),
								OrderView.class);
						in.putExtra("EMPLOYEEUSERID", UserId);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra("Guestlogin", Guest);
						in.putExtra("BACKDUMMY", BACKDUMMY);
						in.putExtra("EMPLOYEENAME", employeeName);
						in.putExtra("EMPLOYEEMAILID", EmailId);
						in.putExtra("City", GlobalClass
								.getDeliveryZoneAddressCity());
						in.putExtra("State", GlobalClass
								.getDeliveryZoneAddressState());
						in.putExtra("Line1", GlobalClass
								.getDeliveryZoneAddressLine1());
						in.putExtra("Line2", GlobalClass
								.getDeliveryZoneAddressLine2());
						in.putExtra("Zip", GlobalClass
								.getDeliveryZoneAddressZip());
						in.putExtra("AddressId1", AddressId1);
						in.putExtra("CompanyName", CompanyName);
						in.putExtra("AppId", AppId);
						// Both phone extras take the shared input field's current text, which is
						// empty unless an earlier phone prompt filled it.
						in.putExtra("EMPLOYEEPHONENO", input.getText()
								.toString());

						in.putExtra("PhoneNo", input.getText().toString());// phone number
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra("Logo", logo);
						in.putExtra("ForeColour", ForeColor);
						in.putExtra("HeaderTextColor", HeaderTextColor);
						in.putExtra("bgColor", bgColor);
						in.putExtra("AppName", AppName);
						in.putExtra("ButtonTextColor", ButtonTextColor);
						in.putExtra("TabColor", TabColor);
						in.putExtra("LocationId", LocationId);
						in.putStringArrayListExtra("Name", itemname);
						in.putStringArrayListExtra("Price", itemprice);
						in.putStringArrayListExtra("Quantity", itemquan);
						in.putStringArrayListExtra("Id", itemqid);
						in.putExtra("OrderType", OrderType);
						in.putExtra("TotalSum", TotalSum);
						in.putExtra("NOTE", Note);
						in.putExtra("Deliverydate", Deliverydate);
						in.putExtra("DeliveryTime", DeliveryTime);
						in.putStringArrayListExtra("TimePeriodId", timeperiodid);
						in.putExtra("FontSize", FontSize);
						in.putExtra("FontStyle", FontStyle);
						in.putExtra("FontWeight", FontWeight);
						in.putExtra("ButtonFontSize", ButtonFontSize);
						in.putExtra("ButtonFontStyle", ButtonFontStyle);
						in.putExtra("ButtonFontWeight", ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight", HeaderFontWeight);
						in.putExtra("TitleVisible", TitleVisible);
						in.putExtra("LogoVisible", LogoVisible);
						startActivity(in);
					}

				}
			});
			// Login button
			loginbtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Both empty checks run, so both fields can show an error at the same moment.
					// The request is sent only when the username passes the email pattern and the
					// password is not empty.
					if (username.getText().toString().length() == 0)
						username.setError(Html
								.fromHtml("<font color='red'>Enter Email</font>"));
					if (password.getText().toString().length() == 0)
						password.setError(Html
								.fromHtml("<font color='red'>Enter Email</font>"));

					// emailcheck is a field shared with the forgot-password dialog. It is
					// recomputed here when the username is non-empty and cleared when it is empty.
					if (username.getText().toString().length() != 0) {
						checkemail(username.getText().toString());
						if (!emailcheck) {
							username.setError(Html
									.fromHtml("<font color='red'>Enter Valid Emailid</font>"));
						}
					} else {
						emailcheck = false;
					}

					// dialog2 is created before execute because ProgressTask.onPreExecute shows
					// it. It is not cancelable, so input is blocked until the task ends.
					if (emailcheck && password.getText().toString().length() != 0) {
						dialog2 = new ProgressDialog(MenuLogin.this,
								ProgressDialog.THEME_HOLO_LIGHT);
						dialog2.setCancelable(false);
						dialog2.setMessage("Loading Details..");
						new ProgressTask().execute();

					}
				}

				// The same pattern and field-based result as the forgot-password checkemail, kept
				// as a separate helper inside this listener.
				private void checkemail(String email) {
					Pattern pattern;

					Matcher matcher;
					final String EMAIL_PATTERN = ".+@.+\\.[a-z]+";
					pattern = Pattern.compile(EMAIL_PATTERN);

					matcher = pattern.matcher(email);

					emailcheck = matcher.matches();// True Valid Email address
													// else false

				}

			});
			// A press starts the Google sign-in, which needs a resolvable connection failure
			// already stored by onConnectionFailed.
			gmail.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					signInWithGplus();

				}
			});

			// Opens UserSignUp with COUNT "1", an empty GuestRegister and Menulogin set to
			// "Menulogin". It forwards the booking values, styles and cart lists. The delivery
			// date, time and time-period list are not passed on this path.
			signupbtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					String Count = "1", value = "", value1 = "Menulogin";
					Intent in = new Intent(MenuLogin.this, UserSignUp.class);
					in.putExtra("COUNT", Count);
					in.putExtra("LocationId", LocationId);
					in.putExtra("EmployeeId", p_id);
					in.putExtra("TimeStart", timestart);
					in.putExtra("BOOKEDDATE", bookdate);
					in.putExtra("AppId", AppId);
					in.putExtra("City", p_city);
					in.putExtra("State", p_state);
					in.putExtra("Line1", p_line1);
					in.putExtra("Line2", p_line2);
					in.putExtra("Zip", p_zipCode);
					in.putExtra("Name", p_name);
					in.putExtra("WORKDAYS", workingdays);
					in.putExtra("SPECIALITIES", specialities);

					in.putExtra("VisitReason", visitReason);
					in.putExtra("CompanyName", CompanyName);
					in.putExtra("KEY_COMPANYID", CompanyId);

					in.putExtra("Logo", logo);
					in.putExtra("ForeColour", ForeColor);
					in.putExtra("HeaderTextColor", HeaderTextColor);
					in.putExtra("bgColor", bgColor);
					// Styles For StoreMenu
					in.putExtra("FontSize", FontSize);
					in.putExtra("FontStyle", FontStyle);
					in.putExtra("FontWeight", FontWeight);
					in.putExtra("ButtonFontSize", ButtonFontSize);
					in.putExtra("ButtonFontStyle", ButtonFontStyle);
					in.putExtra("ButtonFontWeight", ButtonFontWeight);
					in.putExtra("HeaderFontSize", HeaderFontSize);
					in.putExtra("HeaderFontStyle", HeaderFontStyle);
					in.putExtra("HeaderFontWeight", HeaderFontWeight);
					in.putExtra("TitleVisible", TitleVisible);
					in.putExtra("LogoVisible", LogoVisible);

					in.putExtra("GuestRegister", value);
					in.putExtra("Menulogin", value1);
					in.putExtra("LocationId", LocationId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("CompanyName", CompanyName);
					in.putExtra("OrderType", OrderType);
					in.putExtra("TotalSum", TotalSum);
					in.putExtra("BACKDUMMY", BACKDUMMY);
					in.putExtra("ORDER", Order);

					in.putStringArrayListExtra("Name", itemname);
					in.putStringArrayListExtra("Price", itemprice);
					in.putStringArrayListExtra("Quantity", itemquan);
					in.putStringArrayListExtra("Id", itemqid);

					startActivity(in);
				}
			});
			// Social Auth integration

			/** Intializing the Adapter and try to authorize with Facebook */
			adapter = new SocialAuthAdapter(new ResponseListener());
			// The adapter was built with ResponseListener, so when Facebook authorization
			// finishes, its onComplete handles the result. authorize starts that flow from this
			// activity.
			facebook.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					adapter.authorize(MenuLogin.this, Provider.FACEBOOK);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
   
	/**
	 * Writes the session fields and the cart lists that onCreate's restore branch reads, under the
	 * same keys. clear() empties the bundle first. super runs last, so the framework still adds
	 * its own view state after the clear. fc is a new FoodOrderAddtoMyOrder, and the lists are
	 * read through its getters and through static getters of that class.
	 */
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		FoodOrderAddtoMyOrder fc=new FoodOrderAddtoMyOrder();
		savedInstanceState.clear();
		GlobalClass.getInstance();
		System.out.println("Inside SavedInstance method");
	
		savedInstanceState.putString("CompanyName", CompanyName);
		savedInstanceState.putString("AppName", AppName);
		savedInstanceState.putString("UserId", UserId);
		savedInstanceState.putString("FirstName", firstName);
		savedInstanceState.putString("LastName", lastName);
		savedInstanceState.putString("UserEmail", EmailId);
		savedInstanceState.putString("AddressId", useraddid);
		
		savedInstanceState.putString("Logo", logo);
		savedInstanceState.putString("OrderType", OrderType);
		savedInstanceState.putString("ORDER", Order);
		savedInstanceState.putString("BACKDUMMY", BACKDUMMY);
		savedInstanceState.putSerializable("StartTime",fc.getStartTime());
		savedInstanceState.putSerializable("EndTime",fc.getEndTime());
		savedInstanceState.putSerializable("itemprice",fc.getItemprice());
		savedInstanceState.putSerializable("itemName",fc.getItemName());
		savedInstanceState.putSerializable("itempid",fc.getItempid());
		savedInstanceState.putSerializable("quantity",fc.getQuantity());
		savedInstanceState.putSerializable("itemdesc",FoodOrderAddtoMyOrder.getItemdesc());
		savedInstanceState.putSerializable("imagetext",FoodOrderAddtoMyOrder.getimagetext());
		savedInstanceState.putSerializable("Oprice",FoodOrderAddtoMyOrder.getOprice());
		savedInstanceState.putSerializable("timePeriodId",fc.gettimePeriodId());
		savedInstanceState.putSerializable("instruction",fc.getInstruction());
		savedInstanceState.putSerializable("item_details",FoodOrderAddtoMyOrder.getItem_details());
		savedInstanceState.putSerializable("item_choices_details",FoodOrderAddtoMyOrder.getItem_choices_details());
		
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * When the app as a whole has left the foreground, starts the waiter built with 30 * 60 * 1000
	 * = 1,800,000 ms. If start throws, a new Waiter with the same 1,800,000 ms is built, started
	 * and stored in the field in place of the old one.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foreground=isAppForground();
		System.out.println("foregroun" + foreground);
		if(!foreground){
			try{
				waiter.start();
			}catch(Exception e){
				Waiter newWaiter = new Waiter(1800000L, MenuLogin.this);
				newWaiter.start();
				waiter = newWaiter;
			}
		}
	}
	
	/**
	 * If the app is back in front on restart, the waiter started by onStop is interrupted.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foreground=isAppForground();
		System.out.println("foregroun"+foreground);
		if(foreground){
			waiter.interrupt();
		}
	}
	
	/**
	 * Reports whether any running process with this app's uid is at IMPORTANCE_FOREGROUND. onStop
	 * calls it after the activity has stopped, so true there means the process is still in front,
	 * for example because another of its activities is showing.
	 */
	private boolean isAppForground() {
		boolean isForeground = false;
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appProcess : processes){
			if (appProcess.uid == getApplicationInfo().uid
					&& appProcess.importance ==ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
				isForeground = true;
				break;
			}
		}
		return isForeground;
	}	
	

	
	/**
	 * Presses are ignored while the client is connecting. Otherwise the press is recorded, and the
	 * stored connection result is resolved. resolveSignInError reads the result saved by
	 * onConnectionFailed, so that callback must have run first.
	 */
	private void signInWithGplus() {
	    if (!mGoogleApiClient.isConnecting()) {
	      mSignInClicked = true;
	      resolveSignInError();
	    }
	}
	
	/**
	 * Tells the notification service that push registration id reg_id now belongs to userId2 for
	 * AppId, using an UpdateUserId XML request. Values pass through String.valueOf, so a null
	 * becomes the text "null", and htmlEncode escapes characters such as & and <. The method runs
	 * on its caller's thread: ProgressTask's background thread, or the main thread from updateUI
	 * and ResponseListener. The outcome is only printed.
	 */
	protected void updateDeviceidandUserid(String reg_id, String userId2) {
		System.out.println("reg_id "+reg_id);
		System.out.println("userId2 "+userId2);
		
		String myxml="<PutAppNotificationRequest xmlns ='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
				+ "<AppId>"+TextUtils.htmlEncode(String.valueOf(AppId))+"</AppId>"
				+ "<DeviceReqId>"
				+ TextUtils.htmlEncode(String.valueOf(reg_id))
				+ "</DeviceReqId>"
				+ "<GetAction>UpdateUserId</GetAction>"
				+ "<UserId>"+TextUtils.htmlEncode(String.valueOf(userId2))+"</UserId>"
				+ "</PutAppNotificationRequest>";
		
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(
				"https://www.ecloudbiz.example/Services/AppNotificationservice.svc/json/PutXml?APIKEY=YOUR_API_KEY");
		// log without the query string so the API key stays out of the log
		Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
		StringEntity se=null;
		try {
			// Every Java platform must support UTF-8, so the catch below does not fire in practice
			// and se is set when the next line runs.
			se = new StringEntity(myxml,"UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
        }
		se.setContentType("text/xml");
		httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
		httpPost.setEntity(se);
		HttpResponse response = null;
		try {
			response=httpClient.execute(httpPost);
			Log.i("WCFS", response.getStatusLine().toString());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Success means the status line text equals "HTTP/1.1 200 OK" exactly. A reply of
		// "HTTP/1.0 200 OK" or "HTTP/1.1 201 Created" is counted as not inserted.
		if (response != null && response.getStatusLine().toString().equals("HTTP/1.1 200 OK")) {
			System.out.println("USER REGISTRATION ID INSERTED SUCCESSFULL");
		} else {
			System.out.println("USER REGISTRATION ID NOT INSERTED ");
		}
	}

	/**
	 * Opens the Google resolution screen with request code 0, which onActivityResult checks for.
	 * mIntentInProgress is set first, so onConnectionFailed neither replaces the stored result nor
	 * starts a second resolution while this one is open. If the intent can no longer be sent, the
	 * flag is cleared and the client reconnects, which delivers a fresh result. A result with no
	 * resolution does nothing here.
	 */
	private void resolveSignInError() {
		if (mConnectionResult.hasResolution()) {
			try {
				mIntentInProgress = true;
				mConnectionResult.startResolutionForResult(this, 0);
			} catch (IntentSender.SendIntentException e) {
				mIntentInProgress = false;
				mGoogleApiClient.connect();
			}
		}
	}	
	
	/**
	 * A failure without a resolution shows the Play services error dialog and stops there. A
	 * resolvable failure is stored unless a resolution is already open, and it is resolved at once
	 * if the user has already pressed the Google button.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		  if (!result.hasResolution()) {
			    GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this,
			        0).show();
			    return;
			  }
		    if (!mIntentInProgress) {
		      mConnectionResult = result;
		      if (mSignInClicked) {
		        resolveSignInError();
		      }
		    }
	}
	
	/**
	 * Handles only request code 0, the sign-in resolution. A result other than RESULT_OK clears
	 * the press flag, so later failures are stored without reopening the resolution. The client
	 * then reconnects unless it is already connecting.
	 */
	@Override
	protected void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		  if (requestCode == 0) {
			    if (responseCode != RESULT_OK) {
			      mSignInClicked = false;
			    }

			    mIntentInProgress = false;

			    if (!mGoogleApiClient.isConnecting()) {
			      mGoogleApiClient.connect();
			    }
			  }
	}

	/**
	 * Clears the press flag, reads the Google profile into firstName and EmailId, then runs the
	 * account lookup in updateUI(true). Because onStart connects on every start, this can also run
	 * without a button press whenever the client connects.
	 */
	@Override
	public void onConnected(Bundle connectionHint) {
		mSignInClicked = false;
		Toast.makeText(this, "User is connected!", Toast.LENGTH_LONG).show();
		getProfileInformation();
		// Update the UI after signin
		updateUI(true);

	}

	/**
	 * Only true does any work; updateUI(false) returns at once. With true, it looks up EmailId
	 * through UserDetailsByUserEmail and handles each AlreadyUserEmailList node. Exactly one child
	 * means a known account; any other count registers a new one under a random UUID. Both
	 * branches then store the session, sign the Google client out, link the push id, check the
	 * promo and open the next screen, with network calls on the calling thread.
	 */
	private void updateUI(boolean isSignedIn) {
		if (isSignedIn) {
			Intent i = getIntent();
			// These locals hide the fields of the same names for the rest of the method.
			// CompanyName, CompanyId, logo and the p_ values used below therefore come from the
			// Intent, not from the fields set in onCreate or from the preferences.
			String p_id = i.getStringExtra("EmployeeId");
			i.getStringExtra("Id");
			String timestart = i.getStringExtra("TimeStart");
			String bookdate = i.getStringExtra("BOOKEDDATE");
			String p_name = i.getStringExtra("Name");
			i.getStringExtra("CompanyName");
			String p_city = i.getStringExtra("City");
			String p_state = i.getStringExtra("State");
			String p_line1 = i.getStringExtra("Line1");
			String p_line2 = i.getStringExtra("Line2");
			String p_zipCode = i.getStringExtra("Zip");
			String CompanyName = i.getStringExtra("CompanyName");

			String CompanyId= i.getStringExtra("KEY_COMPANYID");
			String logo = i.getStringExtra("Logo");
			i.getStringExtra("UserId");
			i.getStringExtra("WORKDAYS");
			i.getStringExtra("SPECIALITIES");
			i.getStringExtra("VisitReason");

			try {

				XMLParser parser2 = new XMLParser();
				// EmailId is null when getProfileInformation found no person or failed.
				// Concatenation then puts the text "null" into the UserEmail element.
				String myxml2 = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>UserDetailsByUserEmail</GetAction><UserEmail>"
						+ (EmailId == null ? null : TextUtils.htmlEncode(EmailId))
						+ "</UserEmail></GetUserRequest>";
				HttpClient httpClient2 = new DefaultHttpClient();
				HttpPost httpPost2 = new HttpPost(
						"https://api.service.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost2.getMethod() + " " + httpPost2.getURI().getPath());
				StringEntity se2 = null;
				try {
					se2 = new StringEntity(myxml2, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				se2.setContentType("text/xml");

				httpPost2.setHeader("Content-Type",
						"application/xml;charset=UTF-8");

				httpPost2.setEntity(se2);
				try {
					HttpResponse response2 = httpClient2.execute(httpPost2);
					Log.i("WCFS", response2.getStatusLine().toString());

					try {

						String response3 = EntityUtils.toString(response2
								.getEntity());
						Document doc3 = parser2.getDomElement(response3);
						Element e3 = doc3.getDocumentElement();
						NodeList nl4 = e3
								.getElementsByTagName("AlreadyUserEmailList");
						System.out.println("AlreadyUserEmailList "
								+ nl4.getLength());
						// A reply with no AlreadyUserEmailList node runs this loop zero times, so
						// nothing is stored and no screen opens.
						for (int u = 0; u < nl4.getLength(); u++) {
							NodeList nl5 = nl4.item(u).getChildNodes();
							System.out.println("AlreadyUserEmailList User "
									+ nl5.getLength());

							// One entry means the account already exists; otherwise a new one is registered
							final int userlength = nl5.getLength();
							if (userlength == 1) {
								// With exactly one child, this loop runs once. UserId and EmailId
								// are taken from the service reply, replacing the Google account
								// name.
								for (int l = 0; l < nl5.getLength(); l++) {
									Element ee8 = (Element) nl5.item(l);

									UserId = parser2.getValue(ee8, "UserId")
											.toString();
									System.out.println("USERID "+UserId);
									EmailId = parser2.getValue(ee8,
											"UserEmail").toString();
									rolename = "User";
									// Preference files are found by exact
									// name, so "Rolename", "Signindetails", "SigninUserdetails"
									// and "REG_FREFRENCES" must be spelled the same wherever they
									// are read.
									SharedPreferences getloginrole = getSharedPreferences(
											"Rolename", Context.MODE_PRIVATE);
									SharedPreferences.Editor getloginrole_edt = getloginrole
											.edit();
									getloginrole_edt.putString("rolename",
											rolename);
									getloginrole_edt.putString("emailid",
											EmailId);
									getloginrole_edt.commit();
									// signinval "Usertrue" is the signed-in marker that every
									// sign-in path in this class writes to Signindetails.
									SharedPreferences mPrefs = getSharedPreferences(
											"Signindetails", Context.MODE_PRIVATE);
									SharedPreferences.Editor mEditor = mPrefs.edit();
									mEditor.putString("signinval", "Usertrue");
									mEditor.commit();

									// The Google existing-user path stores FirstName but no
									// LastName or AddressId, unlike the email path in
									// ProgressTask.
									SharedPreferences user = getSharedPreferences(
											"SigninUserdetails", Context.MODE_PRIVATE);
									SharedPreferences.Editor user_edt = user.edit();
									user_edt.putString("UserId", UserId);
									user_edt.putString("FirstName", firstName);
									user_edt.putString("UserEmail", EmailId);
									user_edt.putString("RoleName", rolename);
									user_edt.putString("Logo", logo);
									user_edt.putString("CompanyName",
											CompanyName);
									user_edt.putString("KEY_COMPANYID",
											CompanyId);
									user_edt.putString("AppId", AppId);
									user_edt.putString("bgColor", bgColor);
									user_edt.putString("ForeColour", ForeColor);
									user_edt.putString("HeaderTextColor",
											HeaderTextColor);

									user_edt.putString("AppName", AppName);
									user_edt.putString("CompanyName",
											CompanyName);
									user_edt.putString("ButtonTextColor",
											ButtonTextColor);
									user_edt.putString("TabColor", TabColor);
									user_edt.putString("FontSize", FontSize);
									user_edt.putString("FontStyle", FontStyle);
									user_edt.putString("FontWeight",
											FontWeight);
									user_edt.putString("ButtonFontSize",
											ButtonFontSize);
									user_edt.putString("ButtonFontStyle",
											ButtonFontStyle);
									user_edt.putString("ButtonFontWeight",
											ButtonFontWeight);
									user_edt.putString("HeaderFontSize",
											HeaderFontSize);
									user_edt.putString("HeaderFontStyle",
											HeaderFontStyle);
									user_edt.putString("HeaderFontWeight",
											HeaderFontWeight);
									user_edt.putString("TitleVisible", TitleVisible);
									user_edt.putString("LogoVisible", LogoVisible);
									user_edt.putString("LocationId", LocationId);
									user_edt.commit();

									// Clears the chosen default account, disconnects and
									// reconnects the client. mSignInClicked is already false after
									// onConnected, so a failure from the reconnect is only stored
									// and does not open the resolution screen.
									if (mGoogleApiClient.isConnected()) {
										Plus.AccountApi
												.clearDefaultAccount(mGoogleApiClient);
										mGoogleApiClient.disconnect();

										mGoogleApiClient.connect();

										// updateUI(false) returns without work, so this call does
										// not recurse into the lookup.
										updateUI(false);

									}

									// The push id is linked to the user only when REG_FREFRENCES
									// holds a non-empty REG_ID.
									SharedPreferences reg_preferences = getSharedPreferences(
											"REG_FREFRENCES", Context.MODE_PRIVATE);
									String reg_id = reg_preferences.getString(
											"REG_ID", "");
									System.out.println("reg_id in userlogin "
											+ reg_id);
									if (reg_id != null
											&& !reg_id.equalsIgnoreCase("")) {
										updateDeviceidandUserid(reg_id, UserId);
									}
									// Within updateUI, this call resolves to the outer
									// two-argument checkFirstTimePromo. That method sets
									// PromoCount, which the next test reads.
									if (Promo != null) {// check for first time
														// promo
										checkFirstTimePromo(Promo, UserId);
									}
									// PromoCount 1, meaning the promo was refused, goes straight
									// to SubmitOrder. Otherwise a Delivery order opens OrderView,
									// and any other order type first asks for a phone number.
									if (PromoCount == 1) {
										Intent s = new Intent(
												getApplicationContext(),
												SubmitOrder.class);
										s.putExtra("UserId", UserId);
										s.putExtra("KEY_COMPANYID",
												CompanyId);
										s.putExtra("Guestlogin", "Guest");
										s.putExtra("BACKDUMMY", BACKDUMMY);
										s.putExtra("EmployeeId", p_id);
										s.putExtra("UserEmail", EmailId);
										s.putExtra("City",GlobalClass.getDeliveryZoneAddressCity());
										s.putExtra("State",GlobalClass.getDeliveryZoneAddressState());
										s.putExtra("Line1",GlobalClass.getDeliveryZoneAddressLine1());
										s.putExtra("Line2",GlobalClass.getDeliveryZoneAddressLine2());
										s.putExtra("Zip",GlobalClass.getDeliveryZoneAddressZip());
										s.putExtra("AddressId1", AddressId1);
										 s.putExtra("TimeStart", timestart);
										 s.putExtra("BOOKEDDATE", bookdate);
										s.putExtra("FirstName", firstName);
										s.putExtra("LastName", lastName);
										s.putExtra("UserEmail", EmailId);
										// Keys written twice keep their last value. City, State,
										// Line1, Line2 and Zip therefore end up holding the
										// Intent's p_ values, not the GlobalClass delivery-zone
										// values put in above.
										s.putExtra("City", p_city);
										s.putExtra("AppId", AppId);
										s.putExtra("State", p_state);
										s.putExtra("Line1", p_line1);
										s.putExtra("USERPHONENO",
												Provider_phoneno);
										s.putExtra("LocationId", LocationId);
										s.putExtra("AddressId", useraddid);
										s.putExtra("Line2", p_line2);
										s.putExtra("Zip", p_zipCode);
										s.putExtra("CompanyName", CompanyName);
										s.putExtra("Name", p_name);
										s.putExtra("ForeColour", ForeColor);
										s.putExtra("Logo", logo);
										s.putExtra("HeaderTextColor",
												HeaderTextColor);
										s.putExtra("bgColor", bgColor);

										s.putExtra("AppName", AppName);
										s.putExtra("ButtonTextColor",
												ButtonTextColor);
										s.putExtra("TabColor", TabColor);
										s.putStringArrayListExtra("Name",
												itemname);
										s.putStringArrayListExtra("Price",
												itemprice);
										s.putStringArrayListExtra("Quantity",
												itemquan);
										s.putStringArrayListExtra("Id", itemqid);

										s.putExtra("OrderType", OrderType);
										s.putExtra("TotalSum", TotalSum);
										s.putExtra("NOTE", Note);
										s.putExtra("FontSize",
												FontSize);
										s.putExtra("FontStyle",
												FontStyle);
										s.putExtra("FontWeight",
												FontWeight);
										s.putExtra("ButtonFontSize",
												ButtonFontSize);
										s.putExtra("ButtonFontStyle",
												ButtonFontStyle);
										s.putExtra("ButtonFontWeight",
												ButtonFontWeight);
										s.putExtra("HeaderFontSize",
												HeaderFontSize);
										s.putExtra("HeaderFontStyle",
												HeaderFontStyle);
										s.putExtra("HeaderFontWeight",
												HeaderFontWeight);
										s.putExtra("ORDER", Order);
										s.putExtra("TitleVisible", TitleVisible);
										s.putExtra("LogoVisible", LogoVisible);
										startActivity(s);
									} else {
										System.out.println("EMAILID " + EmailId);
										if (OrderType
												.equalsIgnoreCase("Delivery")) {
											Intent s = new Intent(
													getApplicationContext(),
													OrderView.class);
											s.putExtra("UserId", UserId);
											s.putExtra("KEY_COMPANYID",
													CompanyId);
											s.putExtra("Guestlogin", "Guest");
											s.putExtra("BACKDUMMY", BACKDUMMY);
											s.putExtra("EmployeeId", p_id);
											s.putExtra("UserEmail", EmailId);
											s.putExtra("City", GlobalClass.getDeliveryZoneAddressCity());
											s.putExtra("State", GlobalClass.getDeliveryZoneAddressState());
											s.putExtra("Line1", GlobalClass.getDeliveryZoneAddressLine1());
											s.putExtra("Line2", GlobalClass.getDeliveryZoneAddressLine2());
											s.putExtra("Zip", GlobalClass.getDeliveryZoneAddressZip());
											 s.putExtra("AddressId1",
											 AddressId1);
											 s.putExtra("TimeStart", timestart);
											 s.putExtra("BOOKEDDATE", bookdate);
											s.putExtra("FirstName", firstName);
											s.putExtra("LastName", lastName);
											s.putExtra("UserEmail", EmailId);
											s.putExtra("City", p_city);
											s.putExtra("AppId", AppId);
											s.putExtra("State", p_state);
											s.putExtra("Line1", p_line1);
											s.putExtra("USERPHONENO",
													Provider_phoneno);
											s.putExtra("LocationId", LocationId);
											s.putExtra("AddressId", useraddid);
											s.putExtra("Line2", p_line2);
											s.putExtra("Zip", p_zipCode);
											s.putExtra("CompanyName",
													CompanyName);
											s.putExtra("Name", p_name);
											s.putExtra("ForeColour", ForeColor);
											s.putExtra("Logo", logo);
											s.putExtra("HeaderTextColor",
													HeaderTextColor);
											s.putExtra("bgColor", bgColor);

											s.putExtra("AppName", AppName);
											s.putExtra("ButtonTextColor",
													ButtonTextColor);
											s.putExtra("TabColor", TabColor);
											s.putStringArrayListExtra("Name",
													itemname);
											s.putStringArrayListExtra("Price",
													itemprice);
											s.putStringArrayListExtra(
													"Quantity", itemquan);
											s.putStringArrayListExtra("Id",
													itemqid);

											s.putExtra("OrderType", OrderType);
											s.putExtra("TotalSum", TotalSum);
											s.putExtra("NOTE", Note);
											s.putExtra("Deliverydate", Deliverydate);
											s.putExtra("DeliveryTime", DeliveryTime);
											s.putStringArrayListExtra("TimePeriodId", timeperiodid);
											s.putExtra("FontSize",
													FontSize);
											s.putExtra("FontStyle",
													FontStyle);
											s.putExtra("FontWeight",
													FontWeight);
											s.putExtra("ButtonFontSize",
													ButtonFontSize);
											s.putExtra("ButtonFontStyle",
													ButtonFontStyle);
											s.putExtra("ButtonFontWeight",
													ButtonFontWeight);
											s.putExtra("HeaderFontSize",
													HeaderFontSize);
											s.putExtra("HeaderFontStyle",
													HeaderFontStyle);
											s.putExtra("HeaderFontWeight",
													HeaderFontWeight);
											s.putExtra("ORDER", Order);
											s.putExtra("TitleVisible", TitleVisible);
											s.putExtra("LogoVisible", LogoVisible);
											startActivity(s);
										} else {

											// 3 is the value of AlertDialog.THEME_HOLO_LIGHT, the
											// theme other prompts in this class name directly.
											AlertDialog.Builder editalert = new AlertDialog.Builder(MenuLogin.this,3);
											editalert.setTitle("Enter Phoneno");
											LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
													LinearLayout.LayoutParams.FILL_PARENT,
													LinearLayout.LayoutParams.MATCH_PARENT);
											// input is a field and is not created here, so it must
											// already hold an EditText. A view can have only one
											// parent, so input is first detached from any earlier
											// dialog before this one is shown.
											input.setLayoutParams(lp);
											input.setHeight(50);
											if (input.getParent() != null) {
												((ViewGroup) input.getParent()).removeView(input);
											}

											editalert.setView(input);

											// The typed text goes out unchecked as both
											// USERPHONENO and PhoneNo, so an empty entry is passed
											// on as an empty string. The dialog has no cancel
											// button; dismissing it with back opens nothing.
											editalert.setPositiveButton(
													"OK",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int whichButton) {

															Intent s = new Intent(
																	MenuLogin.this,
																	OrderView.class);
															s.putExtra("UserId",
																	UserId);
															s.putExtra("KEY_COMPANYID",
																	CompanyId);
															s.putExtra(
																	"Guestlogin",
																	"Guest");
															s.putExtra(
																	"BACKDUMMY",
																	BACKDUMMY);
															s.putExtra(
																	"EmployeeId",
																	p_id);
															s.putExtra(
																	"UserEmail",
																	EmailId);
															s.putExtra(
																	"TimeStart",
																	timestart);
															s.putExtra(
																	"BOOKEDDATE",
																	bookdate);
															s.putExtra(
																	"FirstName",
																	firstName);
															s.putExtra(
																	"LastName",
																	lastName);
															s.putExtra(
																	"UserEmail",
																	EmailId);
															s.putExtra("City",
																	p_city);
															s.putExtra("AppId",
																	AppId);
															s.putExtra("State",
																	p_state);
															s.putExtra("Line1",
																	p_line1);
															s.putExtra(
																	"USERPHONENO",
																	input.getText()
																			.toString());
															s.putExtra("PhoneNo",
																	input.getText()
																			.toString());
															s.putExtra(
																	"AddressId",
																	useraddid);
															s.putExtra(
																	"Line2",
																	p_line2);
															s.putExtra("Zip",
																	p_zipCode);
															s.putExtra(
																	"CompanyName",
																	CompanyName);
															s.putExtra("Name",
																	p_name);
															s.putExtra(
																	"ForeColour",
																	ForeColor);
															s.putExtra("Logo",
																	logo);
															s.putExtra(
																	"HeaderTextColor",
																	HeaderTextColor);
															s.putExtra("bgColor",
																	bgColor);

															s.putExtra(
																	"AppName",
																	AppName);
															s.putExtra(
																	"ButtonTextColor",
																	ButtonTextColor);
															s.putExtra(
																	"TabColor",
																	TabColor);

															s.putStringArrayListExtra(
																	"Name",
																	itemname);
															s.putStringArrayListExtra(
																	"Price",
																	itemprice);
															s.putStringArrayListExtra(
																	"Quantity",
																	itemquan);
															s.putStringArrayListExtra(
																	"Id", itemqid);

															s.putExtra(
																	"OrderType",
																	OrderType);
															s.putExtra(
																	"TotalSum",
																	TotalSum);
															s.putExtra("NOTE",
																	Note);
															s.putExtra("Deliverydate", Deliverydate);
															s.putExtra("DeliveryTime", DeliveryTime);
															s.putStringArrayListExtra("TimePeriodId", timeperiodid);
															s.putExtra("FontSize", FontSize);
															s.putExtra("FontStyle", FontStyle);
															s.putExtra("FontWeight", FontWeight);
															s.putExtra("ButtonFontSize", ButtonFontSize);
															s.putExtra("ButtonFontStyle", ButtonFontStyle);
															s.putExtra("ButtonFontWeight",ButtonFontWeight);
															s.putExtra("HeaderFontSize", HeaderFontSize);
															s.putExtra("HeaderFontStyle", HeaderFontStyle);
															s.putExtra("HeaderFontWeight", HeaderFontWeight);
															 s.putExtra("LocationId", LocationId);
															 s.putExtra("TitleVisible", TitleVisible);
															 s.putExtra("LogoVisible",
															 LogoVisible);
															startActivity(s);

														}
													});

											// The OrderView start waits for the OK press; until
											// then, the user stays on this screen.
											editalert.show();
										}
									}
								}

							} else {

								// Any child count other than one, including zero, registers a new
								// account. The id is generated here, sent as UserId and stored in
								// the preferences. The UserId field itself is not changed on this
								// path.
								String uuid = UUID.randomUUID().toString();
								System.out.println("Random UUID String = "
										+ uuid);

								System.out.println("EMAIL " + EmailId);
								HttpResponse response1 = null;

								// The Rolename preferences are written before the registration
								// request is sent, so they change even when registration fails.
								rolename = "User";
								SharedPreferences getloginrole = getSharedPreferences(
										"Rolename", Context.MODE_PRIVATE);
								SharedPreferences.Editor getloginrole_edt = getloginrole.edit();
								getloginrole_edt.putString("rolename", rolename);
								getloginrole_edt.putString("emailid", EmailId);
								getloginrole_edt.commit();

								GlobalClass.getInstance();

								// The Google path sends the display name as FirstName and leaves
								// LastName, Gender, DOB and PhoneNo empty. It uses the same
								// InsertUserFromFaceBook action as the Facebook path. AppName goes
								// into RegisteredSite without encoding.
								String myxml1 = "<PostUserRegistrationRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
										+ "<InsertAction>InsertUserFromFaceBook</InsertAction><User>"
										+ "<Address></Address><AffiliateId></AffiliateId><Code></Code><DOB></DOB>"
										+ "<FirstName>"
										+ (firstName == null ? null : TextUtils.htmlEncode(firstName))
										+ "</FirstName><Gender></Gender><LastName></LastName><PhoneNo></PhoneNo><RegisteredSite>"
										+ AppName
										+ " Android App</RegisteredSite><RoleType><RoleTypeId>07bb14fd-fb55-439f-af78-9033b68b47d2</RoleTypeId>"
										+ "</RoleType><UserEmail>"
										+ (EmailId == null ? null : TextUtils.htmlEncode(EmailId))
										+ "</UserEmail><UserId>"
										+ uuid
										+ "</UserId></User></PostUserRegistrationRequest>";
								HttpClient httpClient1 = new DefaultHttpClient();
								HttpPost httpPost1 = new HttpPost(
										"https://api.service.example/Services/UserRegistrationService.svc/json/PostXml?APIKEY=YOUR_API_KEY");
								Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
								StringEntity se1 = null;
								try {
									se1 = new StringEntity(myxml1,
											"UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								se1.setContentType("text/xml");
								httpPost1.setHeader("Content-Type",
										"application/xml;charset=UTF-8");

								httpPost1.setEntity(se1);
								try {
									response1 = httpClient1
											.execute(httpPost1);
									Log.i("WCFS", response1.getStatusLine()
											.toString());

								} catch (ClientProtocolException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}

								// Only the exact status line "HTTP/1.1 200 OK" counts as
								// registered. No response at all takes the else branch below.
								if (response1 != null && response1.getStatusLine().toString()
										.equals("HTTP/1.1 200 OK")) {

									if (mGoogleApiClient.isConnected()) {
										Plus.AccountApi
												.clearDefaultAccount(mGoogleApiClient);
										mGoogleApiClient.disconnect();
										mGoogleApiClient.connect();
										updateUI(false);
									}

									SharedPreferences mPrefs = getSharedPreferences(
											"Signindetails", Context.MODE_PRIVATE);
									SharedPreferences.Editor mEditor = mPrefs.edit();
									mEditor.putString("signinval", "Usertrue");
									mEditor.commit();

									SharedPreferences user = getSharedPreferences(
											"SigninUserdetails", Context.MODE_PRIVATE);
									SharedPreferences.Editor user_edt = user.edit();
									// The preferences store the generated uuid as the user id, the
									// same value that was sent in the registration request.
									user_edt.putString("UserId", uuid);
									user_edt.putString("FirstName", firstName);
									user_edt.putString("UserEmail", EmailId);
									user_edt.putString("RoleName", rolename);
									user_edt.putString("Logo", logo);
									user_edt.putString("CompanyName",
											CompanyName);
									user_edt.putString("KEY_COMPANYID",
											CompanyId);
									user_edt.putString("AppId", AppId);
									user_edt.putString("bgColor", bgColor);
									user_edt.putString("ForeColour", ForeColor);
									user_edt.putString("HeaderTextColor",
											HeaderTextColor);
									user_edt.putString("AppName", AppName);
									user_edt.putString("CompanyName",
											CompanyName);
									user_edt.putString("ButtonTextColor",
											ButtonTextColor);
									user_edt.putString("TabColor", TabColor);
									user_edt.putString("FontSize",
											FontSize);
									user_edt.putString("FontStyle",
											FontStyle);
									user_edt.putString("FontWeight",
											FontWeight);
									user_edt.putString("ButtonFontSize",
											ButtonFontSize);
									user_edt.putString("ButtonFontStyle",
											ButtonFontStyle);
									user_edt.putString("ButtonFontWeight",
											ButtonFontWeight);
									user_edt.putString("HeaderFontSize",
											HeaderFontSize);
									user_edt.putString("HeaderFontStyle",
											HeaderFontStyle);
									user_edt.putString("HeaderFontWeight",
											HeaderFontWeight);
									user_edt.putString("TitleVisible", TitleVisible);
									user_edt.putString("LogoVisible", LogoVisible);
									user_edt.putString("LocationId", LocationId);
									user_edt.commit();

									SharedPreferences reg_preferences = getSharedPreferences(
											"REG_FREFRENCES", Context.MODE_PRIVATE);
									String reg_id = reg_preferences.getString(
											"REG_ID", "");
									System.out.println("reg_id in userlogin "
											+ reg_id);
									if (reg_id != null
											&& !reg_id.equalsIgnoreCase("")) {
										// The push id is linked to the generated uuid, matching
										// the id stored in SigninUserdetails.
										updateDeviceidandUserid(reg_id, uuid);
									}
									if (Promo != null) {// to check for first
														// time promo
										checkFirstTimePromo(Promo, uuid);
									}
									if (PromoCount == 1) {
										Intent s = new Intent(
												getApplicationContext(),
												SubmitOrder.class);
										s.putExtra("UserId", uuid);
										s.putExtra("FirstName", firstName);
										s.putExtra("UserEmail", EmailId);
										s.putExtra("City",GlobalClass.getDeliveryZoneAddressCity());
										s.putExtra("State",GlobalClass.getDeliveryZoneAddressState());
										s.putExtra("Line1",GlobalClass.getDeliveryZoneAddressLine1());
										s.putExtra("Line2",GlobalClass.getDeliveryZoneAddressLine2());
										s.putExtra("Zip",GlobalClass.getDeliveryZoneAddressZip());
										s.putExtra("AddressId1", AddressId1);
										s.putExtra("BACKDUMMY", BACKDUMMY);
										s.putExtra("KEY_COMPANYID", CompanyId);
										s.putExtra("EmployeeId", p_id);
										s.putExtra("TimeStart", timestart);
										 s.putExtra("BOOKEDDATE", bookdate);
										// As in the existing-user branch, the later City, State,
										// Line1, Line2 and Zip puts replace the GlobalClass
										// delivery-zone values written just above.
										s.putExtra("City", p_city);
										s.putExtra("AppId", AppId);
										s.putExtra("Guestlogin", "Guest");
										s.putExtra("State", p_state);
										s.putExtra("Line1", p_line1);
										s.putExtra("USERPHONENO",
												Provider_phoneno);
										s.putExtra("AddressId", useraddid);
										s.putExtra("Line2", p_line2);
										s.putExtra("Zip", p_zipCode);
										s.putExtra("CompanyName", CompanyName);
										s.putExtra("Name", p_name);
										s.putExtra("ForeColour", ForeColor);
										s.putExtra("Logo", logo);
										s.putExtra("HeaderTextColor",
												HeaderTextColor);
										s.putExtra("bgColor", bgColor);

										s.putExtra("AppName", AppName);
										s.putExtra("ButtonTextColor",
												ButtonTextColor);
										s.putExtra("TabColor", TabColor);

										s.putStringArrayListExtra("Name",
												itemname);
										s.putStringArrayListExtra("Price",
												itemprice);
										s.putStringArrayListExtra("Quantity",
												itemquan);
										s.putStringArrayListExtra("Id", itemqid);

										s.putExtra("OrderType", OrderType);
										s.putExtra("TotalSum", TotalSum);
										s.putExtra("NOTE", Note);
										s.putExtra("FontSize",
												FontSize);
										s.putExtra("FontStyle",
												FontStyle);
										s.putExtra("FontWeight",
												FontWeight);
										s.putExtra("ButtonFontSize",
												ButtonFontSize);
										s.putExtra("ButtonFontStyle",
												ButtonFontStyle);
										s.putExtra("ButtonFontWeight",
												ButtonFontWeight);
										s.putExtra("HeaderFontSize",
												HeaderFontSize);
										s.putExtra("HeaderFontStyle",
												HeaderFontStyle);
										s.putExtra("HeaderFontWeight",
												HeaderFontWeight);
										s.putExtra("LocationId", LocationId);
										s.putExtra("TitleVisible", TitleVisible);
										s.putExtra("LogoVisible", LogoVisible);
										s.putExtra("ORDER", Order);
										startActivity(s);
									} else {
										if (OrderType
												.equalsIgnoreCase("Delivery")) {
											Intent s = new Intent(
													getApplicationContext(),
													OrderView.class);
											s.putExtra("UserId", uuid);
											s.putExtra("FirstName", firstName);

											s.putExtra("UserEmail", EmailId);
											s.putExtra("City", GlobalClass.getDeliveryZoneAddressCity());
											s.putExtra("State", GlobalClass.getDeliveryZoneAddressState());
											s.putExtra("Line1", GlobalClass.getDeliveryZoneAddressLine1());
											s.putExtra("Line2",GlobalClass.getDeliveryZoneAddressLine2());
											s.putExtra("Zip", GlobalClass.getDeliveryZoneAddressZip());
											s.putExtra("AddressId1",AddressId1);
											s.putExtra("BACKDUMMY", BACKDUMMY);
											s.putExtra("KEY_COMPANYID",CompanyId);
											s.putExtra("EmployeeId", p_id);
											s.putExtra("TimeStart", timestart);
											 s.putExtra("BOOKEDDATE", bookdate);
											s.putExtra("City", p_city);
											s.putExtra("AppId", AppId);
											s.putExtra("Guestlogin", "Guest");
											s.putExtra("State", p_state);
											s.putExtra("Line1", p_line1);
											s.putExtra("USERPHONENO",Provider_phoneno);
											s.putExtra("AddressId", useraddid);
											s.putExtra("Line2", p_line2);
											s.putExtra("Zip", p_zipCode);
											s.putExtra("CompanyName",CompanyName);
											s.putExtra("Name", p_name);
											s.putExtra("ForeColour", ForeColor);
											s.putExtra("Logo", logo);
											s.putExtra("HeaderTextColor",HeaderTextColor);
											s.putExtra("bgColor", bgColor);

											s.putExtra("AppName", AppName);
											s.putExtra("ButtonTextColor",ButtonTextColor);
											s.putExtra("TabColor", TabColor);

											s.putStringArrayListExtra("Name",
													itemname);
											s.putStringArrayListExtra("Price",
													itemprice);
											s.putStringArrayListExtra(
													"Quantity", itemquan);
											s.putStringArrayListExtra("Id",
													itemqid);

											s.putExtra("OrderType", OrderType);
											s.putExtra("TotalSum", TotalSum);
											s.putExtra("NOTE", Note);
											s.putExtra("Deliverydate", Deliverydate);
											s.putExtra("DeliveryTime", DeliveryTime);
											s.putStringArrayListExtra("TimePeriodId", timeperiodid);
											s.putExtra("FontSize",
													FontSize);
											s.putExtra("FontStyle",
													FontStyle);
											s.putExtra("FontWeight",
													FontWeight);
											s.putExtra("ButtonFontSize",
													ButtonFontSize);
											s.putExtra("ButtonFontStyle",
													ButtonFontStyle);
											s.putExtra("ButtonFontWeight",
													ButtonFontWeight);
											s.putExtra("HeaderFontSize",
													HeaderFontSize);
											s.putExtra("HeaderFontStyle",
													HeaderFontStyle);
											s.putExtra("HeaderFontWeight",
													HeaderFontWeight);
											s.putExtra("LocationId",
													LocationId);
											s.putExtra("TitleVisible",
													TitleVisible);
											s.putExtra("LogoVisible",
													LogoVisible);
											s.putExtra("ORDER", Order);
											startActivity(s);
										} else {

											// Theme 3 again means AlertDialog.THEME_HOLO_LIGHT.
											// The shared input field is detached from any earlier
											// prompt below before it is reused.
											AlertDialog.Builder editalert = new AlertDialog.Builder(MenuLogin.this,3);
											editalert.setTitle("User PhoneNo");
											LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
													LinearLayout.LayoutParams.FILL_PARENT,
													LinearLayout.LayoutParams.MATCH_PARENT);
											// Same precondition as the other phone prompt: input
											// must already exist; it is detached from any earlier dialog.
											input.setLayoutParams(lp);
											input.setHeight(50);
											if (input.getParent() != null) {
												((ViewGroup) input.getParent()).removeView(input);
											}

											editalert.setView(input);

											// On OK, OrderView opens with the typed phone as
											// USERPHONENO and PhoneNo. UserId here is the field,
											// which the uuid generated in this branch did not
											// update.
											editalert.setPositiveButton(
													"OK",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int whichButton) {

															Intent s = new Intent(
																	getApplicationContext(),
																	OrderView.class);
															s.putExtra("UserId",
																	UserId);
															s.putExtra("KEY_COMPANYID",
																	CompanyId);
															s.putExtra(
																	"Guestlogin",
																	"Guest");
															s.putExtra(
																	"BACKDUMMY",
																	BACKDUMMY);
															s.putExtra(
																	"EmployeeId",
																	p_id);
															s.putExtra(
																	"UserEmail",
																	EmailId);
															s.putExtra(
																	"TimeStart",
																	timestart);
															s.putExtra(
																	"BOOKEDDATE",
																	bookdate);
															s.putExtra(
																	"FirstName",
																	firstName);
															s.putExtra(
																	"LastName",
																	lastName);
															s.putExtra(
																	"UserEmail",
																	EmailId);
															s.putExtra("City",
																	p_city);
															s.putExtra("AppId",
																	AppId);
															s.putExtra("State",
																	p_state);
															s.putExtra("Line1",
																	p_line1);
															s.putExtra(
																	"USERPHONENO",
																	input.getText()
																			.toString());
															s.putExtra("PhoneNo",
																	input.getText()
																			.toString());
															s.putExtra(
																	"AddressId",
																	useraddid);
															s.putExtra(
																	"Line2",
																	p_line2);
															s.putExtra("Zip",
																	p_zipCode);
															s.putExtra(
																	"CompanyName",
																	CompanyName);
															s.putExtra("Name",
																	p_name);
															s.putExtra(
																	"ForeColour",
																	ForeColor);
															s.putExtra("Logo",
																	logo);
															s.putExtra(
																	"HeaderTextColor",
																	HeaderTextColor);
															s.putExtra("bgColor",
																	bgColor);

															s.putExtra(
																	"AppName",
																	AppName);
															s.putExtra(
																	"ButtonTextColor",
																	ButtonTextColor);
															s.putExtra(
																	"TabColor",
																	TabColor);

															s.putStringArrayListExtra(
																	"Name",
																	itemname);
															s.putStringArrayListExtra(
																	"Price",
																	itemprice);
															s.putStringArrayListExtra(
																	"Quantity",
																	itemquan);
															s.putStringArrayListExtra(
																	"Id", itemqid);

															s.putExtra(
																	"OrderType",
																	OrderType);
															s.putExtra(
																	"TotalSum",
																	TotalSum);
															s.putExtra("NOTE",
																	Note);
															s.putExtra("Deliverydate", Deliverydate);
															s.putExtra("DeliveryTime", DeliveryTime);
															s.putStringArrayListExtra("TimePeriodId", timeperiodid);
															s.putExtra("FontSize", FontSize);
															s.putExtra("FontStyle", FontStyle);
															s.putExtra("FontWeight", FontWeight);
															s.putExtra("ButtonFontSize", ButtonFontSize);
															s.putExtra("ButtonFontStyle", ButtonFontStyle);
															s.putExtra("ButtonFontWeight",ButtonFontWeight);
															s.putExtra("HeaderFontSize", HeaderFontSize);
															s.putExtra("HeaderFontStyle", HeaderFontStyle);
															s.putExtra("HeaderFontWeight", HeaderFontWeight);
															s.putExtra("LocationId", LocationId);
															s.putExtra("TitleVisible",TitleVisible);
															s.putExtra("LogoVisible", LogoVisible);
															startActivity(s);

														}
													});

											editalert.show();

										}

									}

								} else {
									// The toast text is fixed as "HTTP/1.1 400 Bad Request",
									// whatever status came back or even when no response arrived.
									Toast.makeText(getBaseContext(),
											"HTTP/1.1 400 Bad Request",
											Toast.LENGTH_LONG).show();
								}
							}

						}

					} catch (Exception e) {
						// An exception while reading or parsing the reply, or in the steps after
						// it, is printed, and the lookup ends with no message to the user.
						e.printStackTrace();
					}

				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/*
	 * Asks the promotion service whether the user may still use the promo code;
	 * PromoCount becomes 1 and the stored promotion is cleared when it may not.
	 */
	private void checkFirstTimePromo(String strPromoCode, String userid) 
	 {
	  try
	  {
	   XMLParser parser = new XMLParser();
	   
// The request asks PromocodeMaxLimitByUserid for this code and user. Both values are HTML-encoded,
// so characters such as & or < do not break the XML.
String xmldata="<GetPromotionCodeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>PromocodeMaxLimitByUserid</GetAction><PromoCode>"
+TextUtils.htmlEncode(strPromoCode)+"</PromoCode><UserId>"+TextUtils.htmlEncode(userid)+"</UserId></GetPromotionCodeRequest>";

	   HttpClient httpClient = new DefaultHttpClient();
	   HttpPost httpPost = new HttpPost("https://www.orderservice.example/Services/PromotionCodeService.svc/json/GetXml?APIKEY=YOUR_PROMOTION_API_KEY");
	   Log.i("WCFS", httpPost.getURI().getPath());
	   StringEntity entity = new StringEntity(xmldata, "UTF-8");
	   entity.setContentType("text/xml");
	   httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
	   httpPost.setEntity(entity);
	   HttpResponse httpResponse = httpClient.execute(httpPost);
	   Log.i("WCFS", httpResponse.getStatusLine().toString());
	   HttpEntity htpentity = httpResponse.getEntity();
	   String responseText = EntityUtils.toString(htpentity);

	   Document doc = parser.getDomElement(responseText);
	   Element root = doc.getDocumentElement();
	   
	   // Both messages are read from the root element whenever an Already10Questions node has
	   // children. If no such node has children, AuthorizationError and SuccessMsg keep the values
	   // from an earlier check.
	   NodeList nl =  root.getElementsByTagName("Already10Questions");
	   System.out.println(nl.getLength());
	   
	   for (int ii = 0; ii < nl.getLength(); ii++) {
		   NodeList nl1= nl .item(ii).getChildNodes();
		   System.out.println("Already10Questions "+nl1.getLength());
		   
		   if(nl1.getLength() != 0)
		   {
		    AuthorizationError = parser.getValue(root,"AuthorizationError").toString();  
		    SuccessMsg = parser.getValue(root,"SuccessMsg").toString();
		    System.out.println("AuthorizationError "+AuthorizationError);
		    System.out.println("SuccessMsg "+SuccessMsg);
		   }
		  
		   System.out.println("AuthorizationError "+AuthorizationError);
		   System.out.println("SuccessMsg "+SuccessMsg);
		   
	   }
	   
	   // Empty AuthorizationError with a non-empty SuccessMsg sets PromoCount to 0. A non-empty
	   // error with an empty SuccessMsg sets it to 1, shows the error and clears every promotion
	   // value in GlobalClass. Any other combination leaves PromoCount as it was. While both
	   // fields are still null, the comparison throws, and the catch leaves everything unchanged.
	   if (AuthorizationError.equalsIgnoreCase("") && !SuccessMsg.equalsIgnoreCase(""))
	   {
	    PromoCount = 0;
	   }
	   else if (!AuthorizationError.equalsIgnoreCase("") && SuccessMsg.equalsIgnoreCase(""))
	   {
	    PromoCount = 1;
	    Toast.makeText(this,AuthorizationError, Toast.LENGTH_LONG).show();
	    
	    GlobalClass.getInstance();
		// The Promo field read in onCreate is not touched here. This activity keeps the old code
		// until it is created again, while GlobalClass no longer holds it.
		GlobalClass.setPromoFee(null);
		GlobalClass.setPromoTitle(null); 
		
		GlobalClass.setPromotionCode(null);  //For discount Title
		GlobalClass.setDiscountAmount(null);
		GlobalClass.setDiscountAmountValue(null);
		GlobalClass.setDiscountType(null);  //PromoTYpe
		GlobalClass.setPromotionType(null);
		
		GlobalClass.setPromocount(0);
		
		GlobalClass.setUserFirstorder(null);
		GlobalClass.setPromotionCodeName(null);
	   }
	 
	  }
	  catch (Exception e)
	  {
	   e.printStackTrace();
	  }
	 }

	/**
	 * Email-and-password sign-in. dialog2 must be created before execute. doInBackground performs
	 * the credential lookup off the main thread. onPostExecute, back on the main thread, chooses
	 * the outcome from connectionFailed and UserLength, then stores the session and opens the next
	 * screen.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void>{

		/**
		 * UserLength stays 0 unless a UserList node with children is found. With several UserList
		 * nodes, the last one decides, because each sets it to 0 or 1.
		 */
		int Employeelength,UserLength = 0;
		/**
		 * Set only by an IOException, so onPostExecute shows the network message instead of the
		 * invalid-login message. A ClientProtocolException leaves it false.
		 */
		boolean connectionFailed = false;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog2.show();
		}


		@Override
		protected Void doInBackground(Void... params) {
		 	  	XMLParser parser = new XMLParser();
				
				// The password and username are read from the EditTexts on this background thread,
				// at the moment the task runs, and are HTML-encoded into the request.
				String obxml = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
						"<Password>"+TextUtils.htmlEncode(password.getText().toString())+"</Password><UserEmail>"+TextUtils.htmlEncode(username.getText().toString())+"</UserEmail></GetUserRequest>";
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost("https://www.orderservice.example/Services/Userservice.svc/json/GetXml?APIKEY=YOUR_USER_API_KEY");
				Log.i("WCFS", httpPost.getURI().getPath());
				StringEntity entity = null;
				try {
					entity = new StringEntity(obxml, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				entity.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(entity);

				HttpResponse httpResponse = null;
				try {
					httpResponse = httpClient.execute(httpPost);
					
					Log.i("WCFS", httpResponse.getStatusLine().toString());
					HttpEntity htpentity = httpResponse.getEntity();
					String responseText = EntityUtils.toString(htpentity);
					Document doc = parser.getDomElement(responseText); // getting DOM element
					Element root = doc.getDocumentElement();

					// An empty list or a reply without UserList elements leaves UserLength at 0,
					// which onPostExecute reports as an invalid login.
					NodeList nl = root.getElementsByTagName("UserList");
					
					System.out.println(nl.getLength());
					System.out.println("Userid "+nl.getLength());
					for (int i = 0; i < nl.getLength(); i++) {
						
						NodeList nl1= nl .item(i).getChildNodes();					
						System.out.println(nl1.getLength());
					
						if(nl1.getLength() == 0)
						{
							UserLength = 0;
						}
						else
						{
							UserLength = 1 ;
							// Every child is read in turn, and each overwrites the same fields.
							// With several children, the last one's UserId, names, email, address
							// id and role are kept.
							for(int j=0; j < nl1.getLength();j++)
							{
								
								Element d = (Element)nl1.item(j);
								UserId =  parser.getValue(d, "UserId").toString();
								 firstName =  parser.getValue(d, "FirstName").toString();
								lastName =  parser.getValue(d, "LastName").toString();
								
								 EmailId =  parser.getValue(d, "UserEmail").toString();
								 useraddid =  parser.getValue(d, "AddressId").toString();
								 rolename =  parser.getValue(d, "RoleName").toString();
								 
								   SharedPreferences rolenamesp = getSharedPreferences("Rolename", Context.MODE_PRIVATE);
								     SharedPreferences.Editor roleedit = rolenamesp.edit();
								     roleedit.putString("rolename", rolename);
								     roleedit.putString("emailid", EmailId);
								     roleedit.commit();
								     
								     SharedPreferences sp = getSharedPreferences("REG_FREFRENCES", Context.MODE_PRIVATE);
										String reg_id = sp.getString("REG_ID", "");
										System.out.println("reg_id in userlogin "	+ reg_id);
										// Because this sits inside the child loop, the push id is
										// linked once for each child read, each time with the
										// UserId just parsed.
										if(reg_id != null && !reg_id.equalsIgnoreCase(""))
										{
											updateDeviceidandUserid(reg_id, UserId);									
										}
							}
						}
						
					}
					
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					connectionFailed = true;
				}

			return null ;
		}
		
		/**
		 * The connection message returns early. UserLength 0 gives the invalid-login toast, and
		 * UserLength 1 continues with the signed-in steps below.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog2.dismiss();
			if (connectionFailed) {
				Toast toast = Toast.makeText(MenuLogin.this.getBaseContext(), "Unable to connect. Please check your network and try again", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
				return;
			}
			if(UserLength==0)
			{
				Toast toast = Toast.makeText(MenuLogin.this.getBaseContext(), "Invalid Username / Passoword",Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
			}
			if(UserLength==1)
			{
				System.out.println("USER ID " + UserId);
				System.out.println("FIRST NAME "+firstName);
				System.out.println("LAST NAME "+ lastName);
				System.out.println("EMAIL ID "+ EmailId);

				// The signed-in marker is written before the phone lookup, so it is set on both
				// the with-phone and the without-phone branches.
				SharedPreferences pref1 = MenuLogin.this.getSharedPreferences("Signindetails", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor1 = pref1.edit();
				editor1.putString("signinval", "Usertrue"); // Storing string
				// Commit the edits!
				editor1.commit();
				SharedPreferences pref = MenuLogin.this.getSharedPreferences("SigninUserdetails", Context.MODE_PRIVATE);
				// The stored phone number of the user decides the route. A non-empty number
				// continues to the order; an empty one sends the user to UserMenu with a request
				// to add a number.
				ProviderDetails obj = new ProviderDetails();             
				String userPhoneNo = obj.getUserPhoneNo(UserId);

				System.out.println("USER PHONE NO "  + userPhoneNo);

				if(!userPhoneNo.equalsIgnoreCase("")){
					SharedPreferences.Editor editor = pref.edit();
					editor.putString("UserId",UserId); // Storing string
					editor.putString("FirstName", firstName); // Storing string
					editor.putString("LastName", lastName); // Storing string
					editor.putString("UserEmail", EmailId); // Storing string
					editor.putString("RoleName",rolename); // Storing string
					editor.putString("AddressId",useraddid); //Storing String
					editor.putString("Logo",logo); //Storing String
					editor.putString("CompanyName",CompanyName); //Storing String
					editor.putString("KEY_COMPANYID",CompanyId); //Storing String
					editor.putString("AppId",AppId); //Storing String
					editor.putString("bgColor",bgColor); //Storing String
					editor.putString("ForeColour",ForeColor); //Storing String
					editor.putString("HeaderTextColor",HeaderTextColor);
					editor.putString("AppName",AppName);
					editor.putString("CompanyName",CompanyName);
					editor.putString("ButtonTextColor",ButtonTextColor);
					editor.putString("TabColor",TabColor);

					editor.putString("FontSize",FontSize);
					editor.putString("FontStyle",FontStyle);
					editor.putString("FontWeight",FontWeight);
					editor.putString("ButtonFontSize",ButtonFontSize);
					editor.putString("ButtonFontStyle",ButtonFontStyle);
					editor.putString("ButtonFontWeight",ButtonFontWeight);
					editor.putString("HeaderFontSize",HeaderFontSize);
					editor.putString("HeaderFontStyle",HeaderFontStyle);
					editor.putString("HeaderFontWeight",HeaderFontWeight);
					editor.putString("TitleVisible",TitleVisible);
					editor.putString("LogoVisible",LogoVisible);
					
					editor.putString("LocationId",LocationId); //Storing String
					editor.commit(); 
					
					// Within ProgressTask, this call resolves to the task's own three-argument
					// checkFirstTimePromo, with userPhoneNo as the third argument.
					if(Promo!=null){
						checkFirstTimePromo(Promo,UserId, userPhoneNo);
					}

					if(PromoCount==1){
						Intent in = new Intent(getApplicationContext(),SubmitOrder. class);
						in.putExtra("UserId", UserId);
						in.putExtra("KEY_COMPANYID",CompanyId);
						in.putExtra("Guestlogin", "Guest");
						in.putExtra("UserEmail", EmailId);
						in.putExtra("BACKDUMMY", BACKDUMMY);

						in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("UserEmail", EmailId);
						// On this path the address extras come only from GlobalClass's delivery
						// zone; no later put replaces them.
						in.putExtra("City",GlobalClass.getDeliveryZoneAddressCity() );
						in.putExtra("State",GlobalClass.getDeliveryZoneAddressState() );
						in.putExtra("Line1",GlobalClass.getDeliveryZoneAddressLine1() );
						in.putExtra("Line2",GlobalClass.getDeliveryZoneAddressLine2() );
						in.putExtra("Zip",GlobalClass.getDeliveryZoneAddressZip() );
						in.putExtra("AddressId1",AddressId1);
						in.putExtra("AppId",AppId);
						// PhoneNo carries Provider_phoneno from the Intent, while USERPHONENO
						// carries the user's own number from ProviderDetails.
						in.putExtra("PhoneNo",Provider_phoneno);
						in.putExtra("AddressId", useraddid);
						in.putExtra("CompanyName", CompanyName);
						in.putExtra("LocationId", LocationId);
						in.putExtra("USERPHONENO", userPhoneNo);
						in.putExtra("ForeColour",ForeColor);
						in.putExtra("Logo",logo);
						in.putExtra("HeaderTextColor",HeaderTextColor);
						in.putExtra("bgColor",bgColor);
						in.putExtra("AppName",AppName);
						in.putExtra("ButtonTextColor",ButtonTextColor);
						in.putExtra("TabColor",TabColor);
						in.putStringArrayListExtra("Name", itemname);
						in.putStringArrayListExtra("Price", itemprice);
						in.putStringArrayListExtra("Quantity", itemquan);
						in.putStringArrayListExtra("Id", itemqid);
						in.putExtra("OrderType", OrderType);

						in.putExtra("TotalSum", TotalSum);
						in.putExtra("NOTE", Note);
						
						in.putExtra("FontSize", FontSize);
						in.putExtra("FontStyle", FontStyle);
						in.putExtra("FontWeight",FontWeight);
						in.putExtra("ButtonFontSize", ButtonFontSize);
						in.putExtra("ButtonFontStyle", ButtonFontStyle);
						in.putExtra("ButtonFontWeight",ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight",HeaderFontWeight);
						
						in.putExtra("ORDER",Order);
						in.putExtra("TitleVisible",TitleVisible);
						in.putExtra("LogoVisible",LogoVisible);
						startActivity(in);    
					}
					else if(OrderType.equalsIgnoreCase("Delivery")){
						Intent in = new Intent(getApplicationContext(), OrderView. class);
						in.putExtra("UserId", UserId);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra("Guestlogin", "Guest");
						in.putExtra("UserEmail", EmailId);
						in.putExtra("BACKDUMMY", BACKDUMMY);

						in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("UserEmail", EmailId);
						in.putExtra("City",GlobalClass.getDeliveryZoneAddressCity() );
						in.putExtra("State",GlobalClass.getDeliveryZoneAddressState() );
						in.putExtra("Line1",GlobalClass.getDeliveryZoneAddressLine1() );
						in.putExtra("Line2",GlobalClass.getDeliveryZoneAddressLine2() );
						in.putExtra("Zip",GlobalClass.getDeliveryZoneAddressZip() );
						in.putExtra("AddressId1",AddressId1);
						in.putExtra("AppId",AppId);
						in.putExtra("PhoneNo",Provider_phoneno);
						in.putExtra("AddressId", useraddid);
						in.putExtra("CompanyName", CompanyName);
						in.putExtra("LocationId", LocationId);
						in.putExtra("USERPHONENO", userPhoneNo);
						in.putExtra("ForeColour",ForeColor);
						in.putExtra("Logo",logo);
						in.putExtra("HeaderTextColor",HeaderTextColor);
						in.putExtra("bgColor",bgColor);
						in.putExtra("AppName",AppName);
						in.putExtra("ButtonTextColor",ButtonTextColor);
						in.putExtra("TabColor",TabColor);
						in.putStringArrayListExtra("Name", itemname);
						in.putStringArrayListExtra("Price", itemprice);
						in.putStringArrayListExtra("Quantity", itemquan);
						in.putStringArrayListExtra("Id", itemqid);
						in.putExtra("OrderType", OrderType);

						in.putExtra("TotalSum", TotalSum);
						in.putExtra("NOTE", Note);
						in.putExtra("Deliverydate", Deliverydate);
						in.putExtra("DeliveryTime", DeliveryTime);
						in.putStringArrayListExtra("TimePeriodId", timeperiodid);
						
						in.putExtra("FontSize", FontSize);
						in.putExtra("FontStyle", FontStyle);
						in.putExtra("FontWeight",FontWeight);
						in.putExtra("ButtonFontSize", ButtonFontSize);
						in.putExtra("ButtonFontStyle", ButtonFontStyle);
						in.putExtra("ButtonFontWeight",ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight",HeaderFontWeight);
						
						in.putExtra("ORDER",Order);
						in.putExtra("TitleVisible",TitleVisible);
						in.putExtra("LogoVisible",LogoVisible);
						startActivity(in); 
					}
					else{
						// The two-argument Builder constructor does not exist on older platforms.
						// Calling it there throws NoSuchMethodError, and the one-argument form is
						// used instead.
						AlertDialog.Builder editalert;
						try{  
							editalert = new AlertDialog.Builder(MenuLogin.this, AlertDialog.THEME_HOLO_LIGHT);
						}catch(NoSuchMethodError e){  
							editalert = new AlertDialog.Builder(MenuLogin.this);
						}

						editalert.setTitle("User PhoneNo");
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.MATCH_PARENT);
						input.setLayoutParams(lp);
						input.setHeight(50);
						// The prompt starts with the stored number, so pressing OK unchanged sends
						// that number on.
						input.setText(userPhoneNo);
						if (input.getParent() != null) {
							((ViewGroup) input.getParent()).removeView(input);
						}

						editalert.setView(input);

						editalert.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							Intent in = new Intent(getApplicationContext(),OrderView. class);
							in.putExtra("UserId", UserId);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("BACKDUMMY", BACKDUMMY);
							in.putExtra("UserEmail", EmailId);
							in.putExtra("Guestlogin", "Guest");

							in.putExtra("FirstName", firstName);
							in.putExtra("LastName", lastName);
							in.putExtra("UserEmail", EmailId);
							in.putExtra("AppId", AppId);
							in.putExtra("PhoneNo",Provider_phoneno);

							in.putExtra("AddressId", useraddid);
							in.putExtra("CompanyName", CompanyName);
							in.putExtra("LocationId", LocationId);
							in.putExtra("USERPHONENO", input.getText().toString());
							// PhoneNo was already put above with Provider_phoneno. This later put
							// replaces it, so OrderView receives the typed number under both keys.
							in.putExtra("PhoneNo", input.getText().toString());

							in.putExtra("ForeColour", ForeColor);
							in.putExtra("Logo", logo);
							in.putExtra("HeaderTextColor",HeaderTextColor);
							in.putExtra("bgColor", bgColor);
							in.putExtra("AppName", AppName);
							in.putExtra("ButtonTextColor",ButtonTextColor);
							in.putExtra("TabColor", TabColor);
							in.putStringArrayListExtra("Name",itemname);
							in.putStringArrayListExtra("Price",itemprice);
							in.putStringArrayListExtra("Quantity",itemquan);
							in.putStringArrayListExtra("Id", itemqid);
							in.putExtra("OrderType", OrderType);

							in.putExtra("TotalSum", TotalSum);
							in.putExtra("NOTE", Note);
							in.putExtra("Deliverydate", Deliverydate);
							in.putExtra("DeliveryTime", DeliveryTime);
							in.putStringArrayListExtra("TimePeriodId", timeperiodid);
							
							in.putExtra("FontSize", FontSize);
							in.putExtra("FontStyle", FontStyle);
							in.putExtra("FontWeight",FontWeight);
							in.putExtra("ButtonFontSize", ButtonFontSize);
							in.putExtra("ButtonFontStyle", ButtonFontStyle);
							in.putExtra("ButtonFontWeight",ButtonFontWeight);
							in.putExtra("HeaderFontSize", HeaderFontSize);
							in.putExtra("HeaderFontStyle", HeaderFontStyle);
							in.putExtra("HeaderFontWeight",HeaderFontWeight);
							
							in.putExtra("TitleVisible",TitleVisible);
							in.putExtra("LogoVisible",LogoVisible);
							startActivity(in);
						}
								});

						editalert.show();
					}
					}else{
						// With no phone number, the session is stored as on the other branch, but
						// no promo check runs and the order screens are not opened.
						SharedPreferences.Editor editor = pref.edit();
						editor.putString("UserId",UserId); // Storing string
						editor.putString("FirstName", firstName); // Storing string
						editor.putString("LastName", lastName); // Storing string
						editor.putString("UserEmail", EmailId); // Storing string
						editor.putString("RoleName",rolename); // Storing string
						editor.putString("AddressId",useraddid); //Storing String
						editor.putString("Logo",logo); //Storing String
						editor.putString("CompanyName",CompanyName); //Storing String
						editor.putString("KEY_COMPANYID",CompanyId); //Storing String
						editor.putString("AppId",AppId); //Storing String
						editor.putString("bgColor",bgColor); //Storing String
						editor.putString("ForeColour",ForeColor); //Storing String
						editor.putString("HeaderTextColor",HeaderTextColor);
						editor.putString("AppName",AppName);
						editor.putString("CompanyName",CompanyName);
						editor.putString("ButtonTextColor",ButtonTextColor);
						editor.putString("TabColor",TabColor);
						
						editor.putString("FontSize",FontSize);
						editor.putString("FontStyle",FontStyle);
						editor.putString("FontWeight",FontWeight);
						editor.putString("ButtonFontSize",ButtonFontSize);
						editor.putString("ButtonFontStyle",ButtonFontStyle);
						editor.putString("ButtonFontWeight",ButtonFontWeight);
						editor.putString("HeaderFontSize",HeaderFontSize);
						editor.putString("HeaderFontStyle",HeaderFontStyle);
						editor.putString("HeaderFontWeight",HeaderFontWeight);
						editor.putString("TitleVisible",TitleVisible);
						editor.putString("LogoVisible",LogoVisible);
						
						editor.putString("LocationId",LocationId); //Storing String
						editor.commit(); 
						
						System.out.println("Please Update your contact number in your profile before Menu Ordering");
						Toast.makeText(getBaseContext(),
								"Please Update your contact number in your profile before Menu Ordering", Toast.LENGTH_LONG).show();
						// UserMenu gets the user and style values but no cart lists, order type or
						// delivery details.
						Intent in = new Intent(getApplicationContext(),UserMenu.class);
						in.putExtra("UserId", UserId);
						in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("UserEmail", EmailId);
						in.putExtra("CompanyName",CompanyName);
						in.putExtra("AddressId", useraddid);
						in.putExtra("Logo",logo);
						in.putExtra("KEY_COMPANYID",CompanyId);
						in.putExtra("AppName",AppName);
						in.putExtra("ButtonTextColor",ButtonTextColor);
						in.putExtra("TabColor",TabColor);
						in.putExtra("CompanyName",CompanyName);
						in.putExtra("AppId",AppId);
						in.putExtra("LocationId",LocationId);
						in.putExtra("Logo",logo);
						in.putExtra("ForeColour",	ForeColor);
						in.putExtra("HeaderTextColor",HeaderTextColor);
						in.putExtra("bgColor",bgColor);
						in.putExtra("AppName",AppName);
						in.putExtra("ButtonTextColor",ButtonTextColor);
						in.putExtra("TabColor",TabColor);

						in.putExtra("FontSize", FontSize);
						in.putExtra("FontStyle", FontStyle);
						in.putExtra("FontWeight",FontWeight);
						in.putExtra("ButtonFontSize", ButtonFontSize);
						in.putExtra("ButtonFontStyle", ButtonFontStyle);
						in.putExtra("ButtonFontWeight",ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight",HeaderFontWeight);
						in.putExtra("TitleVisible",TitleVisible);
						in.putExtra("LogoVisible",LogoVisible);
						startActivity(in);       
					}

			}
		}
		/**
		 * Uses the same request and PromoCount rules as the outer checkFirstTimePromo. It is
		 * called from onPostExecute, so it runs its network call and any Toast on the main thread.
		 */
		private void checkFirstTimePromo(String PromoCode, String UserId,
				String userfirstname) {

			try {
				XMLParser Parser = new XMLParser();
				HttpClient Client = new DefaultHttpClient();
				String xml = "";

				xml = "<GetPromotionCodeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>PromocodeMaxLimitByUserid</GetAction>"
						+ "<PromoCode>"
						+ (PromoCode == null ? null : TextUtils.htmlEncode(PromoCode))
						+ "</PromoCode>"
						+ "<UserId>" + UserId + "</UserId>"
						+ "</GetPromotionCodeRequest>";

				String URI = "https://services.example/Services/PromotionCodeService.svc/json/GetXml?APIKEY=YOUR_API_KEY";

				HttpPost httppost = new HttpPost(URI);
				Log.i("WCFS", httppost.toString());

				StringEntity xmlEntity = new StringEntity(xml, "UTF-8");
				xmlEntity.setContentType("text/xml");

				httppost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httppost.setEntity(xmlEntity);

				HttpResponse response = Client.execute(httppost);
				Log.i("WCFS", response.getStatusLine().toString());

				String xmlContent = EntityUtils.toString(response.getEntity());
				Document responseDocument = Parser.getDomElement(xmlContent);
				Element root = responseDocument.getDocumentElement();
				NodeList ElementList = root
						.getElementsByTagName("Already10Questions");
				System.out.println(ElementList.getLength());

				for (int i = 0; i < ElementList.getLength(); i++) {

					Node firstchild = ElementList.item(i);
					NodeList nodelist = firstchild.getChildNodes();
					System.out.println("Already10Questions "
							+ nodelist.getLength());
					if (nodelist.getLength() != 0) {
						AuthorizationError = (Parser.getValue(root,
								"AuthorizationError")).toString();
						SuccessMsg = (Parser.getValue(root, "SuccessMsg"))
								.toString();
						System.out.println("AuthorizationError "
								+ AuthorizationError);
						System.out.println("SuccessMsg " + SuccessMsg);
					}
					System.out.println("AuthorizationError "
							+ AuthorizationError);
					System.out.println("SuccessMsg " + SuccessMsg);
				}

				// Same decision as the outer version: 0 on success, 1 plus a cleared GlobalClass
				// promotion on an authorization error, and otherwise PromoCount unchanged.
				if (AuthorizationError.equalsIgnoreCase("")
						&& !SuccessMsg.equalsIgnoreCase("")) {

					PromoCount = 0;

				}

				else if (!AuthorizationError.equalsIgnoreCase("")
						&& SuccessMsg.equalsIgnoreCase("")) {
					PromoCount = 1;
					Toast.makeText(MenuLogin.this, AuthorizationError,
							Toast.LENGTH_LONG).show();
					GlobalClass.getInstance();
					GlobalClass.setPromoFee(null);
					GlobalClass.setPromoTitle(null);
					GlobalClass.setPromotionCode(null);
					GlobalClass.setDiscountAmount(null);
					GlobalClass.setDiscountAmountValue(null);
					GlobalClass.setDiscountType(null);
					GlobalClass.setPromotionType(null);
					GlobalClass.setPromocount(0);
					GlobalClass.setUserFirstorder(null);
					GlobalClass.setPromotionCodeName(null);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}


	/**
	 * Fetching user's information name, email, profile pic
	 * */
	private void getProfileInformation() {
		// Copies the Google display name into firstName and the account name into EmailId, which
		// updateUI uses as the lookup email. When no person is returned, a toast appears, and both
		// fields keep their earlier values.
		try {

			if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) {
				Person currentPerson = Plus.PeopleApi
						.getCurrentPerson(mGoogleApiClient);
				
				firstName = currentPerson.getDisplayName();
				System.out.println("currentPerson.getDisplayName()"+currentPerson.getDisplayName());
				String personPhotoUrl = currentPerson.getImage().getUrl();
				currentPerson.getUrl();
				
				EmailId = Plus.AccountApi.getAccountName(mGoogleApiClient);

				// Drops the last two characters and appends 400. For example, a URL ending in
				// "sz=50" becomes one ending in "sz=400". The literal 400 equals PROFILE_PIC_SIZE.
				// A URL shorter than two characters throws, and the catch below handles it.
				personPhotoUrl = personPhotoUrl.substring(0, personPhotoUrl.length() - 2)
						+ 400;

			} else {
				Toast.makeText(getApplicationContext(),
						"Person information is null", Toast.LENGTH_LONG)
						.show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reconnects after a suspension. The updateUI(false) call that follows returns without doing
	 * anything.
	 */
	@Override
	public void onConnectionSuspended(int arg0) {
		mGoogleApiClient.connect();
		updateUI(false);

	}
	
	/**
	 * Connects on every start. A connection that succeeds therefore reaches onConnected and runs
	 * the lookup, whether or not the button was pressed.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		mGoogleApiClient.connect();
	}

	/**
	 * Performs the same clear, disconnect and reconnect sequence that updateUI runs inline after a
	 * Google sign-in. It does nothing while the client is not connected.
	 */
	public void signOutFromGplus() {
		if (mGoogleApiClient.isConnected()) {
			Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			mGoogleApiClient.disconnect();
			mGoogleApiClient.connect();
			updateUI(false);
		}
	}

	/**
	 * Forgot-password flow. dialog1 must exist before execute. doInBackground looks up the user
	 * code list for the email. When the account exists, it makes a code and mails it;
	 * onPostExecute then reports count and closes both dialogs.
	 */
	class ProgressTask1 extends
			AsyncTask<Void, Void, Void> {
		String EmailUserFname, body, code;
		/**
		 * Outcome for onPostExecute. 0 means nothing was decided, because no UserCodeList node was
		 * found or an exception occurred. 1 means the mail was accepted, 2 means the email is not
		 * registered, and 3 means the mail request failed.
		 */
		int count = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog1.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				XMLParser Parser = new XMLParser();

				String xml = "";

				// The email is read from the dialog's field on this background thread and
				// HTML-encoded into the request.
				xml = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>GetUserCode</GetAction>"
						+ "<UserEmail>"
						+ TextUtils.htmlEncode(forgotmail.getText().toString())
						+ "</UserEmail>"
						+ "</GetUserRequest>";

				HttpClient Client = new DefaultHttpClient();
				String URI = "https://services.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY";

				HttpPost httppost = new HttpPost(URI);
				Log.i("WCFS", httppost.toString());

				StringEntity xmlEntity = new StringEntity(xml, "UTF-8");
				xmlEntity.setContentType("text/xml");

				httppost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");

				httppost.setEntity(xmlEntity);

				HttpResponse response = Client.execute(httppost);
				Log.i("WCFS", response.getStatusLine().toString());

				String xmlContent = EntityUtils.toString(response.getEntity());

				Document responseDocument = Parser.getDomElement(xmlContent);

				Element root = responseDocument.getDocumentElement();
				NodeList subElementList = root
						.getElementsByTagName("UserCodeList");
				System.out.println(subElementList.getLength());

				for (int i = 0; i < subElementList.getLength(); i++) {
					Node firstchild = subElementList.item(i);
					NodeList nodelist = firstchild.getChildNodes();
					System.out.println(nodelist.getLength());
					// Each UserCodeList node with children reads FirstName from every child, so
					// the last child's name is kept. A node with no children sets count to 2.
					if (nodelist.getLength() != 0) {
						for (int j = 0; j < nodelist.getLength(); j++) {
							Node firstchild1 = nodelist.item(j);
							Element fav = (Element) firstchild1;

							EmailUserFname = (Parser.getValue(fav, "FirstName"))
									.toString();

							System.out.println("EmailUserFname"
									+ EmailUserFname);
						}

						// A code is made and mailed once for each UserCodeList node that has
						// children. count reflects whichever send ran last.
						code = getRandomCode();
						sendmailtoUser(code, EmailUserFname);

					} else {
						count = 2;
						System.out.println("NO FAVORITES");
					}
				}

			}

			catch (Exception e) {
				e.printStackTrace();
			}
			return null;

		}

		/**
		 * Fetches the mail body for the code and name with a GET, escapes it for the Body element,
		 * and posts the email. count becomes 1 only when the post returns exactly "HTTP/1.1 200
		 * OK"; otherwise it becomes 3.
		 */
		private void sendmailtoUser(String code, String EmailUserFname) {

			XMLParser Parser = new XMLParser();

			// The code needs no URL encoding because getRandomCode uses only letters and digits.
			// The name goes through Uri.encode, so a space becomes %20.
			String xml = Parser
					.getXMLFromUrl("https://services.example/Services/PropertiesErrorMessagesService.svc/json/pwdMail/?a="
							+ code + "&b=" + Uri.encode(EmailUserFname)
							+ "&APIKEY=YOUR_API_KEY");

			StringEntity xmlEntity = null;
			try {
				xmlEntity = new StringEntity(xml, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			xmlEntity.setContentType("text/xml");

			Document responseDocument = Parser.getDomElement(xml);
			Element root = responseDocument.getDocumentElement();
			body = (Parser.getValue(root, "MunchemPwdMailResult")).toString();
			// Newlines become spaces, and angle brackets and the "Thanks & Regards" ampersand are
			// escaped, so the text can sit inside the Body element. For example, "Hi
			// <b>X</b>\nThanks & Regards" becomes "Hi &lt;b&gt;X&lt;/b&gt; Thanks &amp; Regards".
			// Any other ampersand is left as it is.
			body = body.replaceAll("\n", " ");
			body = body.replaceAll("<", "&lt;");
			body = body.replaceAll(">", "&gt;");
			body = body.replaceAll("Thanks & Regards", "Thanks &amp; Regards");

			// The recipient is the encoded address typed into the dialog. The subject and sender
			// are fixed text.
			String xml1 = "<EmailServiceRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<Email>"
					+ "<AttachmentId>00000000-0000-0000-0000-000000000000</AttachmentId>"
					+ "<Body>" + body + "</Body>"
					+ "<FromEmail>info@services.example</FromEmail>"
					+ "<NoteId>00000000-0000-0000-0000-000000000000</NoteId>"
					+ "<Subject>Code for Forgot Password</Subject>"
					+ "<ToEmail>"
					+ TextUtils.htmlEncode(forgotmail.getText().toString())
					+ "</ToEmail>"
					+ "</Email>" + "</EmailServiceRequest>";

			HttpClient Client = new DefaultHttpClient();
			String URI = "https://services.example/Services/EmailService.svc/json/SendEmail?APIKEY=YOUR_EMAIL_API_KEY";

			HttpPost httppost = new HttpPost(URI);
			Log.i("WCFS", httppost.toString());

			StringEntity xmlEntity1 = null;
			try {
				xmlEntity1 = new StringEntity(xml1, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			xmlEntity1.setContentType("text/xml");

			httppost.setHeader("Content-Type",
					"application/xml;charset=UTF-8");
			httppost.setEntity(xmlEntity1);

			HttpResponse response = null;
			try {
				response = Client.execute(httppost);
				Log.i("WCFS", response.getStatusLine().toString());
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Only the exact status line "HTTP/1.1 200 OK" counts as sent. A thrown exception
			// leaves response null, and count becomes 3.
			if (response != null && (response.getStatusLine().toString())
					.equals("HTTP/1.1 200 OK")) {
				count = 1;

			} else {
				count = 3;
			}
		}

		private String getRandomCode() {

			String allStr = "a,b,c,d,e,f,g,h,j,k,m,n,p,q,r,s,t,u,v,w,x,y,z,";
			allStr += "A,B,C,D,E,F,G,H,J,K,L,M,N,P,Q,R,S,T,U,V,W,X,Y,Z,";
			allStr += "2,3,4,5,6,7,8,9";

			// Each piece of allStr except the last ends with a comma, so the joined string splits
			// into single symbols. Dropping one of those commas would fuse two symbols into one
			// token such as "zA".
			String[] tmpArr = allStr.split(",");
			int cycles = 6;

			String CodeString = "";

			// The code is a password-reset secret, so it needs an unpredictable source
			Random rndGen = new SecureRandom();
			for (int t = 0; t < cycles; t++) {
				String temp = tmpArr[rndGen.nextInt(tmpArr.length)];

				CodeString += temp;
			}
			return CodeString;

		}

		/**
		 * Closes the progress dialog and the forgot-password dialog before choosing a message.
		 * count 0 shows no message at all.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog1.dismiss();
			dialog.cancel();

			if (count == 1) {
				Toast.makeText(getBaseContext(),
						"Please check your email to reset your password", Toast.LENGTH_LONG)
						.show();
			} else if (count == 2) {
				Toast.makeText(getBaseContext(),
						"This email is not registered with MunchEm", Toast.LENGTH_LONG).show();
			} else if (count == 3) {
				Toast.makeText(getBaseContext(), "Please Try Again", Toast.LENGTH_LONG).show();
			}
		}
	}

	
	// Handles a completed social login: looks the user up by e-mail, registers a new user
	// when none is found, stores the session values and opens the next screen.
	private final class ResponseListener implements DialogListener 
	{
		/**
		 * Runs after Facebook authorization and follows the same pattern as updateUI. It looks up
		 * the profile email; one child means a known account, and anything else registers a new
		 * one under a UUID. It then stores the session, links the push id, checks the promo and
		 * routes. It stores first and last name from the social profile, and its calls run on the
		 * thread that delivers this callback.
		 */
		@Override
		public void onComplete(Bundle values) 
		{
			
			
			// As in updateUI, these locals hide same-named fields, so CompanyName, the p_ values,
			// companyid and p_logo below are the Intent's.
			Intent in=getIntent();
			String p_id=in.getStringExtra("EmployeeId");
			in.getStringExtra("Id");
			String timeStart=in.getStringExtra("TimeStart");
			String bookeddate=in.getStringExtra("BOOKEDDATE");
			String p_name=in.getStringExtra("Name");
			in.getStringExtra("CompanyName");
			String p_city = in.getStringExtra("City");
			String p_state = in.getStringExtra("State");
			String p_line1 = in.getStringExtra("Line1");
			String p_line2 = in.getStringExtra("Line2");
			String p_zipCode = in.getStringExtra("Zip");
			String CompanyName=in.getStringExtra("CompanyName");
			String companyid=in.getStringExtra("KEY_COMPANYID");
			String p_logo=in.getStringExtra("Logo");
			in.getStringExtra("UserId");
			in.getStringExtra("WORKDAYS");
			in.getStringExtra("SPECIALITIES");
			in.getStringExtra("VisitReason");
			try
			{
				Log.d("ShareBar", "Authentication Successful");
			// Get the specified provider
			String providerName = values.getString("provider");
			Log.d("ShareBar", "Provider Name = " + providerName);
			
			// To get the Profile information
			Profile profileMap = adapter.getUserProfile();
			
			Log.d("ShareBar", "Validate ID        = " + profileMap.getValidatedId());
			Log.d("ShareBar", "First Name         = " + profileMap.getFirstName());
			Log.d("ShareBar", "Last Name          = " + profileMap.getLastName());
			Log.d("ShareBar", "Email              = " + profileMap.getEmail());
			Log.d("ShareBar", "Gender             = " + profileMap.getGender());
			Log.d("ShareBar", "Country            = " + profileMap.getCountry());
			Log.d("ShareBar", "Language           = " + profileMap.getLanguage());
			Log.d("ShareBar", "Location           = " + profileMap.getLocation());
			Log.d("ShareBar", "DOB\t\t\t\t   = " + profileMap.getDob());
			Log.d("ShareBar", "Profile Image URL  = " + profileMap.getProfileImageURL());
			
			
			XMLParser parser=new XMLParser();
			
            // String.valueOf turns a missing email into the text "null", which is then sent as the
            // lookup value.
            String myxml="<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
            		     "<GetAction>UserDetailsByUserEmail</GetAction>" +
            		     "<UserEmail>"+TextUtils.htmlEncode(String.valueOf(profileMap.getEmail()))+"</UserEmail>" +
            		     "</GetUserRequest>";
          
           
           
            //create a DefaultHttpClient object
            HttpClient httpclient = new DefaultHttpClient();

            //create the url with the page that receives the raw XML request
            HttpPost httppost = new HttpPost("https://www.service.example/Services/UserService.svc/json/GetXml?APIKEY=USER_SERVICE_API_KEY");
            
            //make sure to show the httppost request in Android Logcat
            Log.i("WCFS", httppost.toString());
         
            //encode the request XML as a UTF-8 encoded input
            StringEntity se = null;
			try {
				se = new StringEntity(myxml, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
            se.setContentType("text/xml");
            httppost.setHeader("Content-Type", "application/xml;charset=UTF-8");
            
         
            //final part before making the webservice call, set the httppost entity with the request XML
            httppost.setEntity(se);
         
           
            //execute the webservice call
              HttpResponse response;
              try {
      			response = httpclient.execute(httppost);

               //read the response to a string
               Log.i("WCFS", response.getStatusLine().toString());
              String xml = EntityUtils.toString(response.getEntity());
              
              
              Element e1 = parser.getDomElement(xml).getDocumentElement();
              NodeList alreadyUserEmailList = e1.getElementsByTagName("AlreadyUserEmailList");
              
              System.out.println("AlreadyUserEmailList "+alreadyUserEmailList.getLength());
              
              for (int i = 0; i < alreadyUserEmailList.getLength(); i++)
               {
            	  
            	  NodeList User=alreadyUserEmailList.item(i).getChildNodes();
            	  
            	  System.out.println("AlreadyUserEmailList User "+User.getLength());
            	  int u=User.getLength();
            	  // Exactly one child means a known account, so the single child is read; any
            	  // other count goes to registration.
            	  if(u==1)
            	  {
            		  for (int z = 0; z < User.getLength(); z++)
	                   {
	            	       Element e = (Element) User.item(z);
	            	       // UserId and EmailId are taken from the service reply, not from the
	            	       // social profile.
	            	       UserId=parser.getValue(e,"UserId").toString();
	            	       System.out.println("USERID "+UserId);
	            	       EmailId=parser.getValue(e, "UserEmail").toString();
	            	    
	            	       
	            	       rolename="User";
	  						SharedPreferences sharedPref = getSharedPreferences("Rolename",MODE_PRIVATE);

	  						SharedPreferences.Editor editor = sharedPref.edit();

	  						editor.putString("rolename", rolename);
	  						editor.putString("emailid", EmailId);
	  						editor.commit();
	  						
	  						
	  						SharedPreferences signindetail = getSharedPreferences("Signindetails",MODE_PRIVATE);

	  						SharedPreferences.Editor editor1 = signindetail.edit();

	  						editor1.putString("signinval", "Usertrue");
	  					
	  						editor1.commit();
	  						
	  						SharedPreferences signindetails = getSharedPreferences("SigninUserdetails",MODE_PRIVATE);

	  						SharedPreferences.Editor editors = signindetails.edit();

	  						editors.putString("UserId", UserId);
	  						// Names come straight from the social profile here, while the
	  						// firstName and lastName fields are left as they were.
	  						editors.putString("FirstName", profileMap.getFirstName());
	  						editors.putString("LastName", profileMap.getLastName());	
	  						editors.putString("UserEmail", EmailId);
	  						editors.putString("RoleName", rolename);
	  						editors.putString("Logo", p_logo);
	  						editors.putString("CompanyName", CompanyName);
	  						editors.putString("KEY_COMPANYID", companyid);
	  						editors.putString("AppId", AppId);
	  				     	editors.putString("bgColor", bgColor);
	  						editors.putString("ForeColour", ForeColor);
	  						editors.putString("HeaderTextColor", HeaderTextColor);
	  						editors.putString("AppName", AppName);
	  						editors.putString("CompanyName", CompanyName);
	  						editors.putString("ButtonTextColor", ButtonTextColor);
	  				        editors.putString("TabColor", TabColor);
	  						editors.putString("FontSize", FontSize);
	  						editors.putString("FontStyle", FontStyle);
	  						editors.putString("FontWeight", FontWeight);
	  						editors.putString("ButtonFontSize", ButtonFontSize);
	  						editors.putString("ButtonFontStyle", ButtonFontStyle);
	  						editors.putString("ButtonFontWeight", ButtonFontWeight);
	  					    editors.putString("HeaderFontSize", HeaderFontSize);
	  						editors.putString("HeaderFontStyle", HeaderFontStyle);
	  						editors.putString("HeaderFontWeight", HeaderFontWeight);
	  						editors.putString("TitleVisible", TitleVisible);
	  						editors.putString("LogoVisible", LogoVisible);
	  						editors.putString("LocationId", LocationId);
	  					
	  				
	  				
	  						editors.commit();
	  						
	  						
	            			System.out.println("EMAILID "+EmailId);
							SharedPreferences reg_preferences = getSharedPreferences("REG_FREFRENCES",MODE_PRIVATE);
							String reg_id = reg_preferences.getString("REG_ID","");
							
							System.out.println("reg_id in userlogin "+reg_id);
							
							if (reg_id != null && !reg_id.equalsIgnoreCase("")) 
							{
								updateDeviceidandUserid(reg_id, UserId);
								
							}
							
							
							if(Promo!=null)
	            			{
	            				// Within ResponseListener, this call resolves to the listener's
	            				// own two-argument checkFirstTimePromo rather than the outer one.
	            				checkFirstTimePromo(Promo,UserId);
	            			}
							
								// PromoCount 1 opens SubmitOrder, a Delivery order opens
								// OrderView, and any other order type asks for a phone number
								// first.
								if(PromoCount==1)
								{
									Intent in1 = new Intent(getApplicationContext(),SubmitOrder.class);
									in1.putExtra("UserId", UserId);
									in1.putExtra("KEY_COMPANYID",companyid);
									in1.putExtra("Guestlogin", "Guest");
									in1.putExtra("EmployeeId", p_id);
									in1.putExtra("BACKDUMMY", BACKDUMMY);
									in1.putExtra("UserEmail", EmailId);
									in1.putExtra("City", GlobalClass.getDeliveryZoneAddressCity());
									in1.putExtra("State", GlobalClass.getDeliveryZoneAddressState());
									in1.putExtra("Line1", GlobalClass.getDeliveryZoneAddressLine1());
									in1.putExtra("Line2", GlobalClass.getDeliveryZoneAddressLine2());
									in1.putExtra("Zip", GlobalClass.getDeliveryZoneAddressZip());
									in1.putExtra("AddressId1", AddressId1);
									in1.putExtra("TimeStart", timeStart);
									in1.putExtra("BOOKEDDATE",bookeddate);
									// The FirstName and LastName extras come from the fields,
									// which this path does not fill from the profile. They carry
									// whatever an earlier sign-in left, or null.
									in1.putExtra("FirstName", firstName);
									in1.putExtra("LastName", lastName);
									in1.putExtra("UserEmail", EmailId);
									// These later puts replace the GlobalClass delivery-zone City,
									// State, Line1, Line2 and Zip written above with the Intent's
									// p_ values.
									in1.putExtra("City", p_city);
									in1.putExtra("AppId", AppId);
									in1.putExtra("State", p_state);
									in1.putExtra("Line1", p_line1);
									in1.putExtra("USERPHONENO", Provider_phoneno);
									in1.putExtra("LocationId", LocationId);
									in1.putExtra("AddressId", useraddid);
									in1.putExtra("Line2", p_line2);
									in1.putExtra("Zip", p_zipCode);
									in1.putExtra("CompanyName", CompanyName);	
									in1.putExtra("Name", p_name);
									in1.putExtra("ForeColour", ForeColor);
									in1.putExtra("Logo", p_logo);			
									in1.putExtra("HeaderTextColor", HeaderTextColor);
									in1.putExtra("bgColor", bgColor);
									in1.putExtra("AppName", AppName);
									in1.putExtra("ButtonTextColor", ButtonTextColor);
									in1.putExtra("TabColor", TabColor);
									in1.putStringArrayListExtra("Name", itemname);
									in1.putStringArrayListExtra("Price", itemprice);
									in1.putStringArrayListExtra("Quantity",itemquan);
									in1.putStringArrayListExtra("Id", itemqid);
									in1.putExtra("OrderType", OrderType);
									in1.putExtra("TotalSum", TotalSum);
									in1.putExtra("NOTE", Note);
									in1.putExtra("FontSize", FontSize);
									in1.putExtra("FontStyle", FontStyle);
									in1.putExtra("FontWeight", FontWeight);
									in1.putExtra("ButtonFontSize", ButtonFontSize);
									in1.putExtra("ButtonFontStyle", ButtonFontStyle);
									in1.putExtra("ButtonFontWeight", ButtonFontWeight);
								    in1.putExtra("HeaderFontSize", HeaderFontSize);
									in1.putExtra("HeaderFontStyle", HeaderFontStyle);
									in1.putExtra("HeaderFontWeight", HeaderFontWeight);
									in1.putExtra("ORDER", Order);
									in1.putExtra("TitleVisible", TitleVisible);
									in1.putExtra("LogoVisible", LogoVisible);
									startActivity(in1);
								}
								else
								{
								if(OrderType.equalsIgnoreCase("Delivery"))
								{
									Intent in1 = new Intent(getApplicationContext(),OrderView.class);
									in1.putExtra("UserId", UserId);
									in1.putExtra("KEY_COMPANYID",companyid);
									in1.putExtra("Guestlogin", "Guest");
									in1.putExtra("EmployeeId", p_id);
									in1.putExtra("BACKDUMMY", BACKDUMMY);
									in1.putExtra("UserEmail", EmailId);
									in1.putExtra("City", GlobalClass.getDeliveryZoneAddressCity());
									in1.putExtra("State", GlobalClass.getDeliveryZoneAddressState());
									in1.putExtra("Line1", GlobalClass.getDeliveryZoneAddressLine1());
									in1.putExtra("Line2", GlobalClass.getDeliveryZoneAddressLine2());
									in1.putExtra("Zip", GlobalClass.getDeliveryZoneAddressZip());
									in1.putExtra("AddressId1", AddressId1);
									in1.putExtra("TimeStart", timeStart);
									in1.putExtra("BOOKEDDATE",bookeddate);
									in1.putExtra("FirstName", firstName);
									in1.putExtra("LastName", lastName);
									in1.putExtra("UserEmail", EmailId);
									in1.putExtra("City", p_city);
									in1.putExtra("AppId", AppId);
									in1.putExtra("State", p_state);
									in1.putExtra("Line1", p_line1);
									in1.putExtra("USERPHONENO", Provider_phoneno);
									in1.putExtra("LocationId", LocationId);
									in1.putExtra("AddressId", useraddid);
									in1.putExtra("Line2", p_line2);
									in1.putExtra("Zip", p_zipCode);
									in1.putExtra("CompanyName", CompanyName);	
									in1.putExtra("Name", p_name);
									in1.putExtra("ForeColour", ForeColor);
									in1.putExtra("Logo", p_logo);			
									in1.putExtra("HeaderTextColor", HeaderTextColor);
									in1.putExtra("bgColor", bgColor);
									in1.putExtra("AppName", AppName);
									in1.putExtra("ButtonTextColor", ButtonTextColor);
									in1.putExtra("TabColor", TabColor);
									in1.putStringArrayListExtra("Name", itemname);
									in1.putStringArrayListExtra("Price", itemprice);
									in1.putStringArrayListExtra("Quantity",itemquan);
									in1.putStringArrayListExtra("Id", itemqid);
									in1.putExtra("OrderType", OrderType);
									in1.putExtra("TotalSum", TotalSum);
									in1.putExtra("NOTE", Note);
									in1.putExtra("Deliverydate", Deliverydate);
									in1.putExtra("DeliveryTime", DeliveryTime);
									in1.putStringArrayListExtra("TimePeriodId", timeperiodid);
									in1.putExtra("FontSize", FontSize);
									in1.putExtra("FontStyle", FontStyle);
									in1.putExtra("FontWeight", FontWeight);
									in1.putExtra("ButtonFontSize", ButtonFontSize);
									in1.putExtra("ButtonFontStyle", ButtonFontStyle);
									in1.putExtra("ButtonFontWeight", ButtonFontWeight);
								    in1.putExtra("HeaderFontSize", HeaderFontSize);
									in1.putExtra("HeaderFontStyle", HeaderFontStyle);
									in1.putExtra("HeaderFontWeight", HeaderFontWeight);
									in1.putExtra("ORDER", Order);
									in1.putExtra("TitleVisible", TitleVisible);
									in1.putExtra("LogoVisible", LogoVisible);
									startActivity(in1);
								}
								else
								{
											// The shared input field is detached from any earlier
											// prompt before setView, because a view can belong to
											// only one parent.
											AlertDialog.Builder editalert = new AlertDialog.Builder(MenuLogin.this, AlertDialog.THEME_HOLO_LIGHT);						
											
											editalert.setTitle("Enter Phoneno");
											LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
													ViewGroup.LayoutParams.FILL_PARENT,
													ViewGroup.LayoutParams.FILL_PARENT);
											input.setLayoutParams(lp);
											input.setHeight(50);
											if (input.getParent() != null) {
												((ViewGroup) input.getParent()).removeView(input);
											}
											editalert.setView(input);
											
											editalert.setPositiveButton("OK",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int whichButton) {
														
															// On OK, OrderView opens with the typed text as
															// USERPHONENO and PhoneNo, unchecked and possibly
															// empty.
															Intent in1 = new Intent(MenuLogin.this,OrderView.class);
															in1.putExtra("UserId",UserId);
															in1.putExtra("KEY_COMPANYID",companyid);
															in1.putExtra("Guestlogin", "Guest");
															in1.putExtra("BACKDUMMY", BACKDUMMY);
															in1.putExtra("EmployeeId", p_id);
															in1.putExtra("UserEmail", EmailId);
															in1.putExtra("TimeStart", timeStart);
															in1.putExtra("BOOKEDDATE",bookeddate);
															in1.putExtra("FirstName", firstName);
															in1.putExtra("LastName", lastName);
															in1.putExtra("UserEmail", EmailId);
															in1.putExtra("City", p_city);
															in1.putExtra("AppId", AppId);
															in1.putExtra("State", p_state);
															in1.putExtra("Line1", p_line1);
															in1.putExtra("USERPHONENO",input.getText().toString());
															in1.putExtra("PhoneNo",input.getText().toString());
															in1.putExtra("AddressId", useraddid);
															in1.putExtra("Line2", p_line2);
															in1.putExtra("Zip", p_zipCode);
															in1.putExtra("CompanyName", CompanyName);	
															in1.putExtra("Name", p_name);
															in1.putExtra("ForeColour", ForeColor);
															in1.putExtra("Logo", p_logo);			
															in1.putExtra("HeaderTextColor", HeaderTextColor);
															in1.putExtra("bgColor", bgColor);
															in1.putExtra("AppName", AppName);
															in1.putExtra("ButtonTextColor", ButtonTextColor);
															in1.putExtra("TabColor", TabColor);
															in1.putStringArrayListExtra("Name", itemname);
															in1.putStringArrayListExtra("Price", itemprice);
															in1.putStringArrayListExtra("Quantity",itemquan);
															in1.putStringArrayListExtra("Id", itemqid);
															in1.putExtra("OrderType", OrderType);
															in1.putExtra("TotalSum", TotalSum);
															in1.putExtra("NOTE", Note);
															in1.putExtra("Deliverydate", Deliverydate);
															in1.putExtra("DeliveryTime", DeliveryTime);
															in1.putStringArrayListExtra("TimePeriodId", timeperiodid);
															in1.putExtra("FontSize", FontSize);
															in1.putExtra("FontStyle", FontStyle);
															in1.putExtra("FontWeight", FontWeight);
															in1.putExtra("ButtonFontSize", ButtonFontSize);
															in1.putExtra("ButtonFontStyle", ButtonFontStyle);
															in1.putExtra("ButtonFontWeight", ButtonFontWeight);
														    in1.putExtra("HeaderFontSize", HeaderFontSize);
															in1.putExtra("HeaderFontStyle", HeaderFontStyle);
															in1.putExtra("HeaderFontWeight", HeaderFontWeight);
															in1.putExtra("LocationId", LocationId);
															in1.putExtra("TitleVisible", TitleVisible);
															in1.putExtra("LogoVisible", LogoVisible);
															startActivity(in1);
														}
													});
											editalert.show();
								}
							
								}
	            		  }
            	  }
            	  else
            	  {
            	   
				   // A new account id is generated on the device and used both in the request and
				   // in the stored preferences.
				   String randomUUIDString = UUID.randomUUID().toString();
                   System.out.println("Random UUID String = " + randomUUIDString);
                  // Only the first character of the gender is sent, so "male" becomes "m". A null
                  // or empty gender is sent as an empty element.
                  String gen = TextUtils.isEmpty(profileMap.getGender()) ? "" : profileMap.getGender().substring(0,1);
                  System.out.println("EMAIL "+profileMap.getEmail());
                  // The Rolename preferences are written before the request, so they change even
                  // when registration fails.
                  rolename="User";
				  SharedPreferences sharedPref = getSharedPreferences("Rolename",MODE_PRIVATE);

					SharedPreferences.Editor editor = sharedPref.edit();

					editor.putString("rolename", rolename);
					editor.putString("emailid", profileMap.getEmail());
					editor.commit();
              
					  GlobalClass.getInstance();
                  
                  // register the new user with the profile values
                  String myxml1="<PostUserRegistrationRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
                		  "<InsertAction>InsertUserFromFaceBook</InsertAction>" +
                		  "<User><Address></Address><AffiliateId></AffiliateId><Code></Code>" +
                		  "<DOB>"+TextUtils.htmlEncode(String.valueOf(profileMap.getDob()))+"</DOB>" +
                		  "<FirstName>"+TextUtils.htmlEncode(String.valueOf(profileMap.getFirstName()))+"</FirstName>" +
                		  "<Gender>"+gen+"</Gender>" +
                		  "<LastName>"+TextUtils.htmlEncode(String.valueOf(profileMap.getLastName()))+"</LastName>" +
                		  "<PhoneNo></PhoneNo>" +
                		  "<RegisteredSite>"+AppName+" Android App</RegisteredSite>" +
                		  "<RoleType><RoleTypeId>07bb14fd-fb55-439f-af78-9033b68b47d2</RoleTypeId></RoleType>" +
                		  "<UserEmail>"+TextUtils.htmlEncode(String.valueOf(profileMap.getEmail()))+"</UserEmail>" +
                		  "<UserId>"+randomUUIDString+"</UserId>" +
                		  "</User></PostUserRegistrationRequest>";
                  
                  // Unlike the Google registration, this one sends gender, last name and date of
                  // birth. String.valueOf turns a missing value into the text "null", which
                  // htmlEncode leaves unchanged.
                  HttpClient httpclient1 = new DefaultHttpClient();
                  HttpPost httppost1 = new HttpPost("https://www.service.example/Services/UserRegistrationService.svc/json/PostXml?APIKEY=USER_REGISTRATION_API_KEY");
                  Log.i("WCFS", httppost1.toString());
                  StringEntity se1 = null;
                  try {
                	  se1 = new StringEntity(myxml1, "UTF-8");
                  } catch (UnsupportedEncodingException e) {
                	  e.printStackTrace();
                  }
                  se1.setContentType("text/xml");
                  httppost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
                  httppost1.setEntity(se1);
                  response = null;
                  try {
                	  // Only the status line of the registration is read. Its body is not.
                	  response = httpclient1.execute(httppost1);
                	  Log.i("WCFS", response.getStatusLine().toString());
                  } catch (ClientProtocolException e) {
                	  e.printStackTrace();
                  } catch (IOException e) {
                	  e.printStackTrace();
                  }
                               
                  System.out.println( randomUUIDString+" "+profileMap.getFirstName()+" "+profileMap.getLastName()+" "+profileMap.getEmail());
        		      
                  // Only the exact status line "HTTP/1.1 200 OK" counts as registered; anything
                  // else shows the fixed error toast.
                  if (response != null && response.getStatusLine().toString().equals("HTTP/1.1 200 OK") )
                	  
                	  
                  {
                	  
                	  SharedPreferences signindetail = getSharedPreferences("Signindetails",MODE_PRIVATE);

  						SharedPreferences.Editor editor1 = signindetail.edit();

  						editor1.putString("signinval", "Usertrue");
  						editor1.commit();
  						SharedPreferences signindetails = getSharedPreferences("SigninUserdetails",MODE_PRIVATE);

  						SharedPreferences.Editor editors = signindetails.edit();

  						// The preferences store the generated id and the profile's names and
  						// email, matching what was sent in the request.
  						editors.putString("UserId", randomUUIDString);
  						editors.putString("FirstName", profileMap.getFirstName());
  						editors.putString("LastName", profileMap.getLastName());	
  						editors.putString("UserEmail", profileMap.getEmail());
  						editors.putString("RoleName", rolename);
  						editors.putString("Logo", p_logo);
  						editors.putString("CompanyName", CompanyName);
  						editors.putString("KEY_COMPANYID", companyid);
  						   editors.putString("AppId", AppId);
  				     	editors.putString("bgColor", bgColor);
  						editors.putString("ForeColour", ForeColor);
  						editors.putString("HeaderTextColor", HeaderTextColor);
  						editors.putString("AppName", AppName);
  						editors.putString("CompanyName", CompanyName);
  						editors.putString("ButtonTextColor", ButtonTextColor);
  				        editors.putString("TabColor", TabColor);
  						editors.putString("FontSize", FontSize);
  						editors.putString("FontStyle", FontStyle);
  						editors.putString("FontWeight", FontWeight);
  						editors.putString("ButtonFontSize", ButtonFontSize);
  						editors.putString("ButtonFontStyle", ButtonFontStyle);
  						editors.putString("ButtonFontWeight", ButtonFontWeight);
  					    editors.putString("HeaderFontSize", HeaderFontSize);
  						editors.putString("HeaderFontStyle", HeaderFontStyle);
  						editors.putString("HeaderFontWeight", HeaderFontWeight);
  						editors.putString("TitleVisible", TitleVisible);
  						editors.putString("LogoVisible", LogoVisible);
  						editors.putString("LocationId", LocationId);
  						editors.commit();
  				
 						SharedPreferences reg_preferences = getSharedPreferences("REG_FREFRENCES",MODE_PRIVATE);
						String reg_id = reg_preferences.getString("REG_ID","");
						
						System.out.println("reg_id in userlogin "+reg_id);
						
						if (reg_id != null && !reg_id.equalsIgnoreCase("")) 
						{
							updateDeviceidandUserid(reg_id, randomUUIDString);
							
						}
						
						if(Promo!=null)
            			{
            				// Resolves to this listener's checkFirstTimePromo, tested against the
            				// newly generated id.
            				checkFirstTimePromo(Promo,randomUUIDString);
            			}
                		
      
						
						// Uses the same three-way route as the known-account branch, with the
						// generated id and the profile names and email.
						if(PromoCount==1)
						{
							Intent in1 = new Intent(getApplicationContext(),SubmitOrder.class);
							in1.putExtra("UserId", randomUUIDString);
							in1.putExtra("FirstName", profileMap.getFirstName());
							in1.putExtra("LastName", profileMap.getLastName());	
							in1.putExtra("UserEmail", profileMap.getEmail());
							in1.putExtra("BACKDUMMY", BACKDUMMY);
							in1.putExtra("Guestlogin", "Guest");
							in1.putExtra("KEY_COMPANYID",companyid);
							in1.putExtra("EmployeeId", p_id);
							in1.putExtra("City", GlobalClass.getDeliveryZoneAddressCity());
							in1.putExtra("State", GlobalClass.getDeliveryZoneAddressState());
							in1.putExtra("Line1", GlobalClass.getDeliveryZoneAddressLine1());
							in1.putExtra("Line2", GlobalClass.getDeliveryZoneAddressLine2());
							in1.putExtra("Zip", GlobalClass.getDeliveryZoneAddressZip());
							in1.putExtra("AddressId1", AddressId1);
							in1.putExtra("TimeStart", timeStart);
							in1.putExtra("BOOKEDDATE",bookeddate);
							in1.putExtra("City", p_city);
							in1.putExtra("AppId", AppId);
							in1.putExtra("State", p_state);
							in1.putExtra("Line1", p_line1);
							in1.putExtra("USERPHONENO", Provider_phoneno);			
							in1.putExtra("AddressId", useraddid);
							in1.putExtra("Line2", p_line2);
							in1.putExtra("Zip", p_zipCode);
							in1.putExtra("CompanyName", CompanyName);	
							in1.putExtra("Name", p_name);
							in1.putExtra("ForeColour", ForeColor);
							in1.putExtra("Logo", p_logo);			
							in1.putExtra("HeaderTextColor", HeaderTextColor);
							in1.putExtra("bgColor", bgColor);
							in1.putExtra("AppName", AppName);
							in1.putExtra("ButtonTextColor", ButtonTextColor);
							in1.putExtra("TabColor", TabColor);
							in1.putStringArrayListExtra("Name", itemname);
							in1.putStringArrayListExtra("Price", itemprice);
							in1.putStringArrayListExtra("Quantity",itemquan);
							in1.putStringArrayListExtra("Id", itemqid);
							in1.putExtra("OrderType", OrderType);
							in1.putExtra("TotalSum", TotalSum);
							in1.putExtra("NOTE", Note);
							in1.putExtra("FontSize", FontSize);
							in1.putExtra("FontStyle", FontStyle);
							in1.putExtra("FontWeight", FontWeight);
							in1.putExtra("ButtonFontSize", ButtonFontSize);
							in1.putExtra("ButtonFontStyle", ButtonFontStyle);
							in1.putExtra("ButtonFontWeight", ButtonFontWeight);
						    in1.putExtra("HeaderFontSize", HeaderFontSize);
							in1.putExtra("HeaderFontStyle", HeaderFontStyle);
							in1.putExtra("HeaderFontWeight", HeaderFontWeight);
							in1.putExtra("LocationId", LocationId);
							in1.putExtra("TitleVisible", TitleVisible);
							in1.putExtra("LogoVisible", LogoVisible);
							in1.putExtra("ORDER", Order);
							startActivity(in1);
						
												
						}
						else
						{
							if(OrderType.equalsIgnoreCase("Delivery"))
							{
								Intent in1 = new Intent(getApplicationContext(),OrderView.class);
								in1.putExtra("UserId", randomUUIDString);
								in1.putExtra("FirstName", profileMap.getFirstName());
								in1.putExtra("LastName", profileMap.getLastName());	
								in1.putExtra("UserEmail", profileMap.getEmail());
								in1.putExtra("BACKDUMMY", BACKDUMMY);
								in1.putExtra("Guestlogin", "Guest");
								in1.putExtra("KEY_COMPANYID",companyid);
								in1.putExtra("EmployeeId", p_id);
								in1.putExtra("City", GlobalClass.getDeliveryZoneAddressCity());
								in1.putExtra("State", GlobalClass.getDeliveryZoneAddressState());
								in1.putExtra("Line1", GlobalClass.getDeliveryZoneAddressLine1());
								in1.putExtra("Line2", GlobalClass.getDeliveryZoneAddressLine2());
								in1.putExtra("Zip", GlobalClass.getDeliveryZoneAddressZip());
								in1.putExtra("AddressId1", AddressId1);
								in1.putExtra("TimeStart", timeStart);
								in1.putExtra("BOOKEDDATE",bookeddate);
								in1.putExtra("City", p_city);
								in1.putExtra("AppId", AppId);
								in1.putExtra("State", p_state);
								in1.putExtra("Line1", p_line1);
								in1.putExtra("USERPHONENO", Provider_phoneno);			
								in1.putExtra("AddressId", useraddid);
								in1.putExtra("Line2", p_line2);
								in1.putExtra("Zip", p_zipCode);
								in1.putExtra("CompanyName", CompanyName);	
								in1.putExtra("Name", p_name);
								in1.putExtra("ForeColour", ForeColor);
								in1.putExtra("Logo", p_logo);			
								in1.putExtra("HeaderTextColor", HeaderTextColor);
								in1.putExtra("bgColor", bgColor);
								in1.putExtra("AppName", AppName);
								in1.putExtra("ButtonTextColor", ButtonTextColor);
								in1.putExtra("TabColor", TabColor);
								in1.putStringArrayListExtra("Name", itemname);
								in1.putStringArrayListExtra("Price", itemprice);
								in1.putStringArrayListExtra("Quantity",itemquan);
								in1.putStringArrayListExtra("Id", itemqid);
								in1.putExtra("OrderType", OrderType);
								in1.putExtra("TotalSum", TotalSum);
								in1.putExtra("NOTE", Note);
								in1.putExtra("Deliverydate", Deliverydate);
								in1.putExtra("DeliveryTime", DeliveryTime);
								in1.putStringArrayListExtra("TimePeriodId", timeperiodid);
								in1.putExtra("FontSize", FontSize);
								in1.putExtra("FontStyle", FontStyle);
								in1.putExtra("FontWeight", FontWeight);
								in1.putExtra("ButtonFontSize", ButtonFontSize);
								in1.putExtra("ButtonFontStyle", ButtonFontStyle);
								in1.putExtra("ButtonFontWeight", ButtonFontWeight);
							    in1.putExtra("HeaderFontSize", HeaderFontSize);
								in1.putExtra("HeaderFontStyle", HeaderFontStyle);
								in1.putExtra("HeaderFontWeight", HeaderFontWeight);
								in1.putExtra("LocationId", LocationId);
								in1.putExtra("TitleVisible", TitleVisible);
								in1.putExtra("LogoVisible", LogoVisible);
								in1.putExtra("ORDER", Order);
								startActivity(in1);
								
								
							}
					
						else
								{
									// Same prompt as the known-account branch, titled "User
									// PhoneNo".
									AlertDialog.Builder editalert = new AlertDialog.Builder(MenuLogin.this, AlertDialog.THEME_HOLO_LIGHT);						
									
									editalert.setTitle("User PhoneNo");
									LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.FILL_PARENT,
											ViewGroup.LayoutParams.FILL_PARENT);
									input.setLayoutParams(lp);
									input.setHeight(50);
									if (input.getParent() != null) {
										((ViewGroup) input.getParent()).removeView(input);
									}
									editalert.setView(input);
									
									editalert.setPositiveButton("OK",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													
													// The OK handler sends the generated id as UserId.
													// EmailId, firstName and lastName come from the
													// fields, not from the profile.
													Intent in1 = new Intent(getApplicationContext(),OrderView.class);
													
													in1.putExtra("UserId", randomUUIDString);
													in1.putExtra("KEY_COMPANYID",companyid);
													in1.putExtra("Guestlogin", "Guest");
													in1.putExtra("BACKDUMMY", BACKDUMMY);
													in1.putExtra("EmployeeId", p_id);
													in1.putExtra("UserEmail", EmailId);
													in1.putExtra("TimeStart", timeStart);
													in1.putExtra("BOOKEDDATE",bookeddate);
													in1.putExtra("FirstName", firstName);
													in1.putExtra("LastName", lastName);
													in1.putExtra("UserEmail", EmailId);
													in1.putExtra("City", p_city);
													in1.putExtra("AppId", AppId);
													in1.putExtra("State", p_state);
													in1.putExtra("Line1", p_line1);
													in1.putExtra("USERPHONENO",input.getText().toString());
													in1.putExtra("PhoneNo",input.getText().toString());
													in1.putExtra("AddressId", useraddid);
													in1.putExtra("Line2", p_line2);
													in1.putExtra("Zip", p_zipCode);
													in1.putExtra("CompanyName", CompanyName);	
													in1.putExtra("Name", p_name);
													in1.putExtra("ForeColour", ForeColor);
													in1.putExtra("Logo", p_logo);			
													in1.putExtra("HeaderTextColor", HeaderTextColor);
													in1.putExtra("bgColor", bgColor);
													in1.putExtra("AppName", AppName);
													in1.putExtra("ButtonTextColor", ButtonTextColor);
													in1.putExtra("TabColor", TabColor);
													in1.putStringArrayListExtra("Name", itemname);
													in1.putStringArrayListExtra("Price", itemprice);
													in1.putStringArrayListExtra("Quantity",itemquan);
													in1.putStringArrayListExtra("Id", itemqid);
													in1.putExtra("OrderType", OrderType);
													in1.putExtra("TotalSum", TotalSum);
													in1.putExtra("NOTE", Note);
													in1.putExtra("Deliverydate", Deliverydate);
													in1.putExtra("DeliveryTime", DeliveryTime);
													in1.putStringArrayListExtra("TimePeriodId", timeperiodid);
													in1.putExtra("FontSize", FontSize);
													in1.putExtra("FontStyle", FontStyle);
													in1.putExtra("FontWeight", FontWeight);
													in1.putExtra("ButtonFontSize", ButtonFontSize);
													in1.putExtra("ButtonFontStyle", ButtonFontStyle);
													in1.putExtra("ButtonFontWeight", ButtonFontWeight);
												    in1.putExtra("HeaderFontSize", HeaderFontSize);
													in1.putExtra("HeaderFontStyle", HeaderFontStyle);
													in1.putExtra("HeaderFontWeight", HeaderFontWeight);
													
													in1.putExtra("LocationId", LocationId);
													in1.putExtra("TitleVisible", TitleVisible);
													in1.putExtra("LogoVisible", LogoVisible);
													startActivity(in1);
												}
											});
									editalert.show();
								}
						}
						
                  }
                else
				{
					// The toast text is fixed, whatever status or failure actually occurred.
					Toast.makeText(getBaseContext(),"HTTP/1.1 400 Bad Request",Toast.LENGTH_LONG).show();
				}
            	  }
              }
              } 
              
          catch (ClientProtocolException e) 
          {
 			// Protocol and I/O errors from the lookup are printed, and the callback ends without a
 			// message.
 			e.printStackTrace();
 		} 
          catch (IOException e)
          {
 			e.printStackTrace();
 		}
         
   
		}
		catch (Exception e) 
    	{
			e.printStackTrace();
		}
			
		}
		/**
		 * onBack, onError and onCancel do nothing, so a cancelled or failed Facebook login leaves
		 * this screen as it was, with no message.
		 */
		public void onBack() {
		}

		// Asks the promotion service whether this user may still use the promo code;
		// clears the stored promotion when the service reports an authorization error.
		private void checkFirstTimePromo(String PromoCode, String UserId) {
			try {
				XMLParser parser = new XMLParser();
				// Null arguments are concatenated as the text "null" instead of being encoded, so
				// the request is still sent.
				String xml = null;
				HttpClient httpClient = new DefaultHttpClient();
				String weburl = "https://promo-service.example/Services/PromotionCodeService.svc/json/GetXml?APIKEY=YOUR_API_KEY";
				xml = "<GetPromotionCodeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>"
						+ "PromocodeMaxLimitByUserid"
						+ "</GetAction><PromoCode>"
						+ (PromoCode == null ? null : TextUtils.htmlEncode(PromoCode))
						+ "</PromoCode><UserId>"
						+ (UserId == null ? null : TextUtils.htmlEncode(UserId))
						+ "</UserId></GetPromotionCodeRequest>";

				HttpPost httpPost = new HttpPost(weburl);
				Log.i("WCFS", httpPost.toString());

				StringEntity se = new StringEntity(xml, "UTF-8");
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(se);

				HttpResponse httpResponse = httpClient.execute(httpPost);
				Log.i("WCFS", httpResponse.getStatusLine().toString());

				String xml_response = EntityUtils.toString(httpResponse
						.getEntity());
				Document document = parser.getDomElement(xml_response);

				Element elementResponse = document.getDocumentElement();
				NodeList listEmp = elementResponse
						.getElementsByTagName("Already10Questions");

				System.out.println(listEmp.getLength());

				for (int i_employee = 0; i_employee < listEmp.getLength(); i_employee++) {

					Node node = listEmp.item(i_employee);
					NodeList list_states = node.getChildNodes();

					System.out.println("Already10Questions "
							+ list_states.getLength());

					if (list_states.getLength() != 0) {
						AuthorizationError = parser.getValue(
								elementResponse, "AuthorizationError")
								.toString();
						SuccessMsg = parser.getValue(elementResponse,
								"SuccessMsg").toString();
						System.out.println("AuthorizationError "
								+ AuthorizationError);
						System.out.println("SuccessMsg " + SuccessMsg);
					}
					System.out
							.println("AuthorizationError " + AuthorizationError);
					System.out.println("SuccessMsg " + SuccessMsg);
				}

				// Same PromoCount rules as the outer method: 0 on success, 1 plus a cleared
				// GlobalClass promotion on an authorization error, and otherwise unchanged.
				if (AuthorizationError.equalsIgnoreCase("")
						&& !SuccessMsg.equalsIgnoreCase("")) {
					PromoCount = 0;

				} else if (!AuthorizationError.equalsIgnoreCase("")
						&& SuccessMsg.equalsIgnoreCase("")) {
					PromoCount = 1;
					Toast.makeText(MenuLogin.this, AuthorizationError,
							Toast.LENGTH_LONG).show();

					GlobalClass.getInstance();
					GlobalClass.setPromoFee(null);
					GlobalClass.setPromoTitle(null);
					GlobalClass.setPromotionCode(null);
					GlobalClass.setDiscountAmount(null);
					GlobalClass.setDiscountAmountValue(null);
					GlobalClass.setDiscountType(null);
					GlobalClass.setPromotionType(null);
					GlobalClass.setPromocount(0);
					GlobalClass.setUserFirstorder(null);
					GlobalClass.setPromotionCodeName(null);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * An authorization error from the adapter is dropped without a message.
		 */
		public void onError(SocialAuthError error) {
		}

		/**
		 * A cancelled authorization is dropped in the same way.
		 */
		public void onCancel() {
		}
	}

}
