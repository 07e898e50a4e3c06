/*
 * Shows one coupon whose fields arrive as Intent extras, styles the screen from the PageStyles
 * shared preferences, and reacts when the app leaves or regains the foreground. onCreate reads the
 * extras, replaces most style values with preference entries, fills the views, and sets up the
 * touch and back handlers. An empty string means "not set" throughout, so each style step is
 * guarded by an emptiness test. onStop and onRestart share the waiter field: onStop starts it only
 * when isAppForground finds no foreground process for this app, and onRestart interrupts it only
 * when one is foreground again.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CouponsDetails extends Activity {

	private ProgressDialog dialog2;
	private ProgressDialog dialog;
	/**
	 * These key names match Intent extras and map entries. Constants with equal values, such as
	 * KEY_EVENTDESCRIPTION and KEY_DESCRIPTION (both "Description"), name the same key and read
	 * the same extra.
	 */
	static final String KEY_APPNAME = "AppName";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_APPID = "AppId";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGEICON = "PageIcon";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_NAME = "Name";
	static final String KEY_RATING = "RecommendRating";
	static final String KEY_PROVIDERREVIEW = "ProviderReview";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_SPECALITIES = "Code";
	static final String KEY_WORKDAYS = "Code";
	static final String KEY_COMPANYTIMELIST = "CompanyTimeList";
	static final String KEY_TIMESTART = "TimeStart";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	static final String KEY_ZIP = "Zip";
	static final String KEY_PROVIDER = "Provider";
	static final String KEY_IMAGE = "Image";
	static final String KEY_ID = "Id";
	static final String KEY_USERID = "UserId";
	static final String KEY_PROVIDERID = "EmployeeId";
	static final String KEY_EVENTNAME = "EventName";
	static final String KEY_EVENTDESCRIPTION = "Description";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_EVENTVENUE = "Venue";
	static final String KEY_EVENTORGANIZER = "EventOrganizer";
	static final String KEY_EVENTTIME = "EventTime";
	static final String KEY_EVENTDATE = "EventDate";
	static final String KEY_EVENTIMAGE = "EventImage";

	/**
	 * onCreate passes these coupon keys to getStringExtra to read the coupon's title, description,
	 * discount, code, Base64 image and from and to dates.
	 */
	static final String COUPON_NAME = "Title";
	static final String COUPON_DESC = "Description";
	static final String COUPON_DISCOUNT = "Discount";
	static final String COUPON_PRICE = "Price ";
	static final String COUPON_CODE = "code";
	static final String COUPON_IMG = "Image";
	static final String COUPON_FROM_DATE = "FromDate";
	static final String COUPON_EXP_DATE = "ToDate";
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_FAXNO = "FaxNo";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_EVENTID = "EventId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LOOKUP = "LookUp";
	static final String KEY_EMPLOYEE = "User";
	static final String KEY_LNAME = "LastName";
	static final String KEY_SALUTATION = "Salutation";
	static final String KEY_LOOKUP1 = "lookup";
	static final String KEY_CATEGORY = "CodeType";
	static final String KEY_CODETYPE = "Code";
	static final String KEY_USER = "User";
	static final String KEY_EPROVIDERID = "EmployeeId";
	static final String KEY_ADDRESS = "Address";

	AlertDialog alertDialog2;
	static final Object MAP_KEYVALUE_SEPERATOR = "";
	String emailid;
	String emp_name, emp_user_id, emp_email_id, emp_addr_id;
	TextView CompanyName, Eventname, Eventdescription, Eventhost,
			Eventdateandtime, Eventvenue, Couponfromdate;

	ImageView Eventimage;

	String Coupondescription, Couponname, CompanyId, CouponExpDate,
			CouponCode, CouponpriceOff, CouponfromDate, Couponimage, Faxno, Zip, PageName, PageContent,
			PageIcon, Salutation;
	String FontSize, FontStyle, FontWeight, ButtonFontSize, ButtonFontStyle;
	String ButtonFontWeight, HeaderFontSize, HeaderFontStyle,
			HeaderFontWeight, ButtonTextColor, TabColor, bgColor, ForeColor,
			HeaderTextColor, TitleVisible,useraddid,LogoVisible,logo;
	String cname,firstName,lastName,AppName;
	String Fname, Lname, CompanyAddress, AboutContent, ProvidersContent, SurveysContent;
	View root;
	View bgColrview;
	
	String eventId, eventname, eventdescription, eventhost, eventvenue, eventimage, eventdateandtime;
	TableRow coderow;
	TextView tv1,tv2,tv3,tv4;
	
	String ButtonShadowColor, ButtonOpacity, ButtonHighlightColor, AppId, userId;
	ListView lv1;
	Typeface typeface1;

	String fontpath1, fontpath2, fontpath3;
	Typeface typeface2;

	Typeface typeface3;

	String servicId, sserviceid, FinalString, provider_spec, image_id, company_name,
			provider_name, p_id, p_phoneNo;
	String category;
	String c_id;
	Animation a;
	ImageLoader2 imageLoader;
	/**
	 * Built when the activity is constructed, with 30 * 60 * 1000 = 1,800,000 and this activity.
	 * onStop starts it, onStop's catch block replaces it, and onRestart interrupts it.
	 */
	Waiter waiter = new Waiter(30 * 60 * 1000, this);
	ArrayList<HashMap<String, String>> providerlist = new ArrayList<HashMap<String, String>>();
	HashMap<String, String> map;
	HashMap<String, String> map1;

	String Value = "Services", Str1 = null, Str2 = null;
	View view;
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> list1 = new ArrayList<HashMap<String, String>>();
	String[] values = new String[40];
	String sprovider;
	int loader = R.drawable.imgnotavailable;
	Context context;
	String urlspecilist,urlworkdays,p_line1,p_line2,p_city,city,state;
int theme;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must run before setContentView adds content to the window, so this
		// call has to stay ahead of the next line.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
			
		// Every findViewById below depends on this layout being inflated first. Before that, the
		// lookups return null.
		setContentView(R.layout.coupon_details);
		a = AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		
		bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		// Backgrounds go on the root of the hierarchy that holds randomViewInMainLayout, so the
		// image or color fills the whole window and not just one child view.
		root = bgColrview.getRootView();

		LayoutInflater inflaterservice = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;

	
		
		// The layout's event-named views are reused for coupon fields: eventname shows the title,
		// eventdescription the description, eventhost the expiry date, eventlocation the discount,
		// eventTime the from date and eventdate the coupon code.
		CompanyName = (TextView) findViewById(R.id.Header);
		Eventname = (TextView) findViewById(R.id.eventname);
		Eventdescription = (TextView) findViewById(R.id.eventdescription);
		Eventhost = (TextView) findViewById(R.id.eventhost);
		Eventimage = (ImageView) findViewById(R.id.eventimage);
		Eventdateandtime = (TextView) findViewById(R.id.eventdate);
		Couponfromdate = (TextView) findViewById(R.id.eventTime);
		coderow=(TableRow) findViewById(R.id.coderow); 
		tv1=(TextView) findViewById(R.id.textView1); 
		tv2=(TextView) findViewById(R.id.textView2); 
		tv3=(TextView) findViewById(R.id.textView3); 
		tv4=(TextView) findViewById(R.id.textView4); 
		
		Eventvenue = (TextView) findViewById(R.id.eventlocation);
		
		
		// getStringExtra returns null for any extra the caller did not put in the Intent, so each
		// field below may be null.
		Intent in = getIntent();
		Couponname = in.getStringExtra(COUPON_NAME);
		Coupondescription = in.getStringExtra(COUPON_DESC);
		CouponpriceOff = in.getStringExtra(COUPON_DISCOUNT);
		CouponCode = in.getStringExtra(COUPON_CODE);
		Couponimage = in.getStringExtra(COUPON_IMG);
		CouponExpDate = in.getStringExtra(COUPON_EXP_DATE);
		CouponfromDate = in.getStringExtra(COUPON_FROM_DATE);
		PageName = in.getStringExtra("PageName");
		AppName = in.getStringExtra("AppName");
		cname = in.getStringExtra(KEY_COMPANYNAME);

		// String concatenation turns a missing extra into the text "null". For example, AppName
		// "Cafe" with no PageName shows "Cafe null".
		CompanyName.setText(AppName+" "+PageName);
		userId = in.getStringExtra(KEY_USERID);
		System.out.println("USER ID "+userId);
		firstName = in.getStringExtra(KEY_FIRSTNAME);
		lastName= in.getStringExtra(KEY_LASTNAME);
		emailid= in.getStringExtra(KEY_EMAIL);
		useraddid= in.getStringExtra(KEY_USERADDRID);
		
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		// The key here is the literal text "KEY_COMPANYID", not the value of a constant.
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		logo = in.getStringExtra(KEY_COMPANYLOGO);
		AppId = in.getStringExtra(KEY_APPID);
		
		FontSize = in.getStringExtra("FontSize");
		FontStyle = in.getStringExtra("FontStyle");
		FontWeight = in.getStringExtra("FontWeight");
		ButtonFontSize = in.getStringExtra("ButtonFontSize");
		ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
		ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
		HeaderFontSize = in.getStringExtra("HeaderFontSize");
		HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
		HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
		ButtonTextColor = in.getStringExtra("ButtonTextColor");
		TabColor = in.getStringExtra("TabColor");
		bgColor = in.getStringExtra("bgColor");
		ForeColor = in.getStringExtra("ForeColour");
		HeaderTextColor = in.getStringExtra("HeaderTextColor");
		// The preference reads below overwrite the Intent values of bgColor, FontStyle, ForeColor,
		// TabColor, ButtonTextColor, ButtonFontStyle, HeaderTextColor and HeaderFontStyle. Each
		// read defaults to "", so these fields are non-null from here on, and the later
		// equalsIgnoreCase calls rely on that.
		SharedPreferences settings = getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
		bgColor = settings.getString("PageStylesBackgroundColor", "");
		String bgimg = settings.getString("PageStylesBackgroundImageUrl", "");
		FontStyle = settings.getString("PageStylesBodyFont", "");
		ForeColor = settings.getString("PageStylesBodyTextColor", "");
		TabColor = settings.getString("PageStylesButtonColor", "");
		ButtonHighlightColor = settings.getString("PageStylesButtonHighlightColor", "");
		ButtonOpacity = settings.getString("PageStylesButtonOpacity", "");
		ButtonShadowColor = settings.getString("PageStylesButtonShadowColor", "");
		ButtonTextColor = settings.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle = settings.getString("PageStylesButtonTextFont", "");
		String showtitle = settings.getString("PageStylesShowTitle", "");
		HeaderTextColor = settings.getString("PageStylesTextColor", "");
		String titlebarcolor = settings.getString("PageStylesTitleBarColor", "");
		HeaderFontStyle = settings.getString("PageStylesTitleBarFont", "");
		
	System.out.println("CouponCode "+CouponCode);
		// The caller must supply the code extra, because length() on a null string throws. An
		// empty code hides the whole code row, label included, instead of showing a blank value.
		if(CouponCode.length() != 0){
			Eventdateandtime.setText(CouponCode);
		}else{
			coderow.setVisibility(View.GONE);
		}
		Eventname.setText(Couponname);
		Eventdescription.setText(Coupondescription);
		Eventhost.setText(CouponExpDate);
		Eventvenue.setText(CouponpriceOff);
		Couponfromdate.setText(CouponfromDate);
		
		imageLoader = new ImageLoader2(getApplicationContext());

		// The image comes as the list row's Base64 text. An empty one falls back to the bundled
		// event image.
		if (!Couponimage.equalsIgnoreCase("")) {
			// Base64.DEFAULT decoding throws IllegalArgumentException on malformed input.
			// decodeByteArray returns null when the bytes are not a decodable image.
			byte[] decodedImage = android.util.Base64.decode(Couponimage, android.util.Base64.DEFAULT);
			Eventimage.setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length));
		} else {
			Eventimage.setBackgroundResource(R.drawable.eventimage);
		}
		ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);
		
		// Background precedence is the image URL first, then bgColor, then plain white. A
		// non-empty URL means bgColor is never applied to root.
		if (!bgimg.equalsIgnoreCase("")) {
			try {
				// permitAll lifts the main-thread network check for this thread. Without it, the
				// blocking openStream call below would throw NetworkOnMainThreadException.
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				InputStream is = new URL(bgimg).openStream();
				try {
				// The finally block closes the stream even when decoding or setBackground throws.
				Drawable d = Drawable.createFromStream(is, "src");
				root.setBackground(d);
				} finally {
					is.close();
				}
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			}
		} else {
			if (!bgColor.equalsIgnoreCase("")) {
				// parseColor accepts forms such as "#FF0000" or "#80FF0000" and a set of color
				// names. Anything else throws IllegalArgumentException.
				root.setBackgroundColor(Color.parseColor(bgColor));
			} else {
				root.setBackgroundColor(Color.WHITE);
			}
		}

		// All coupon texts and the four labels take ForeColor. Eventname's color can still be
		// replaced by ButtonTextColor in the next block, because that block runs later.
		if (!ForeColor.equalsIgnoreCase("")) {
			
			Eventdescription.setTextColor(Color.parseColor(ForeColor));
			Eventhost.setTextColor(Color.parseColor(ForeColor));
			Couponfromdate.setTextColor(Color.parseColor(ForeColor));
			Eventdateandtime.setTextColor(Color.parseColor(ForeColor));
			Eventvenue.setTextColor(Color.parseColor(ForeColor));
			tv1.setTextColor(Color.parseColor(ForeColor));
			tv2.setTextColor(Color.parseColor(ForeColor));
			tv3.setTextColor(Color.parseColor(ForeColor));
			tv4.setTextColor(Color.parseColor(ForeColor));
			Eventname.setTextColor(Color.parseColor(ForeColor));
		}
		if (!TabColor.equalsIgnoreCase("")) {
			
			// Both gradient stops are the same color, so the drawable is a solid rounded rectangle
			// with a 4-pixel corner radius.
			GradientDrawable gradient = new GradientDrawable(
					GradientDrawable.Orientation.BOTTOM_TOP, new int[] {
							Color.parseColor(TabColor),
							Color.parseColor(TabColor) });
			gradient.setShape(GradientDrawable.RECTANGLE);
			gradient.setCornerRadius(4);
			// Eventname is styled as a button: ButtonTextColor on a TabColor background.
			// ButtonTextColor, when set, is parsed here whenever TabColor is set.
			if (!ButtonTextColor.equalsIgnoreCase("")) Eventname.setTextColor(Color.parseColor(ButtonTextColor));
			// The plain TabColor fill stays unless a shadow color is set and is not "NoShadow". In
			// that case, ButtonShadow's drawable replaces it.
			Eventname.setBackgroundColor(Color.parseColor(TabColor));
			if (ButtonShadowColor != null && !ButtonShadowColor.equalsIgnoreCase("")) {
				if (!ButtonShadowColor.equalsIgnoreCase("NoShadow") ) {
					ButtonShadow but = new ButtonShadow();
					Eventname.setBackgroundDrawable(but.ButtonShadow(TabColor,
							ButtonShadowColor));
				}
			}
			// ButtonOpacity must be numeric text such as "0.5", because parseFloat throws
			// NumberFormatException otherwise. The value goes to buttonOPacity, and the returned
			// animation is started on Eventname.
			if (ButtonOpacity != null && !ButtonOpacity.equalsIgnoreCase("")) {
				ButtonShadow but = new ButtonShadow();
				Eventname.startAnimation(but.buttonOPacity(Float
						.parseFloat(ButtonOpacity)));
			}
		}

		// On a press, the title takes the highlight color. On release or cancel, the TabColor
		// styling is put back. Returning false leaves the event unconsumed, so the view's own
		// touch handling still runs.
		Eventname.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (ButtonHighlightColor != null
							&& !ButtonHighlightColor
									.equalsIgnoreCase("")) {
						Eventname
								.setBackgroundColor(Color
										.parseColor(ButtonHighlightColor));
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

					if (!TabColor.equalsIgnoreCase("")) {

						if (!ButtonTextColor.equalsIgnoreCase("")) Eventname.setTextColor(Color.parseColor(ButtonTextColor));
						// The cast on the next statement requires sample_btn_selector to inflate
						// to a GradientDrawable, or it throws ClassCastException. setColor then
						// turns that shape back to TabColor.
						Eventname.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable drawable = (GradientDrawable) Eventname
								.getBackground();
						drawable.setColor(Color.parseColor(TabColor));
						
					}
				}
				return false;
			}
		});
		RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
		

		// Only "true", in any letter case, shows the header. Any other value, such as "false", and
		// an empty value both hide it and fill the bar with bgColor.
		if (!showtitle.equalsIgnoreCase("")) {

			if (showtitle.equalsIgnoreCase("true")) {
				CompanyName.setVisibility(View.VISIBLE);
				if (!titlebarcolor.equalsIgnoreCase("")) {

					GradientDrawable cd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] { Color.parseColor(titlebarcolor),
									Color.parseColor(titlebarcolor) });
					title.setBackgroundDrawable(cd);
				}
				// Font names map to asset paths. For example, "Verdana" gives "fonts/verdana
				// regular.ttf". An unlisted name leaves styleHead null, so the header keeps its
				// current typeface. createFromAsset throws if the mapped file is missing from
				// assets.
				String styleHead = null;
				if (!HeaderFontStyle.equalsIgnoreCase("")) {
					if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
						styleHead = "fonts/arial.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
						styleHead = "fonts/courier new.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
						styleHead = "fonts/georgia regular.ttf";
					} else if (HeaderFontStyle
							.equalsIgnoreCase("Times New Roman")) {
						styleHead = "fonts/times new roman regular.ttf";

					} else if (HeaderFontStyle
							.equalsIgnoreCase("Trebuchet MS")) {
						styleHead = "fonts/Trebuchet MS.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
						styleHead = "fonts/verdana regular.ttf";
					}
					if (styleHead != null) {
					Typeface typeheader = Typeface.createFromAsset(getAssets(),
							styleHead);
					CompanyName.setTypeface(typeheader);
					}
				}
				if (!HeaderTextColor.equalsIgnoreCase("")) {
					CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
				}
			} else {
				// With the title hidden, the bar is filled with bgColor, and only when
				// bgColor is non-empty.
				CompanyName.setVisibility(View.GONE);
				if (!bgColor.equalsIgnoreCase("")) {
					GradientDrawable cd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] {
									Color.parseColor(bgColor),
									Color.parseColor(bgColor) });
					title.setBackgroundDrawable(cd);

				}

			}
		} else {
			CompanyName.setVisibility(View.GONE);
			if (!bgColor.equalsIgnoreCase("")) {
				GradientDrawable cd = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
								Color.parseColor(bgColor),
								Color.parseColor(bgColor) });
				title.setBackgroundDrawable(cd);

			}
		}
	

		// The body font uses the same name-to-asset table. An unlisted name leaves fontpath2 and
		// typeface2 null, and that null typeface is then passed to every coupon text and label.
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
			if (fontpath2 != null) typeface2 = Typeface.createFromAsset(getAssets(), fontpath2);
			Eventname.setTypeface(typeface2);
			Eventdescription.setTypeface(typeface2);
			Eventdateandtime.setTypeface(typeface2);
			Eventvenue.setTypeface(typeface2);
			Eventhost.setTypeface(typeface2);
			Couponfromdate.setTypeface(typeface2);

			tv1.setTypeface(typeface2);
			tv2.setTypeface(typeface2);
			tv3.setTypeface(typeface2);
			tv4.setTypeface(typeface2);
		
		}

		// The button font goes through the same table into fontpath3 and is stored in typeface3.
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
			if (fontpath3 != null) typeface3 = Typeface.createFromAsset(getAssets(), fontpath3);
		}

		// finish ends only this activity, so the user returns to whatever screen started it.
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				finish();
				
			}
		});
		ImageView view = (ImageView) findViewById(R.id.dlogo);
		
		
	}


	@Override
	protected void onStop() {
		super.onStop();

		System.out.println("onStop");
		boolean isforground = isAppForground();
		System.out.println("foregroun" + isforground);

		// isAppForground stays true while another activity of this app is on screen. So moving
		// between this app's screens does not start the waiter, but pressing Home does.
		if (!isforground) {
			try {
				waiter.start();
			} catch (Exception exp) {
				// a finished thread cannot be restarted, so start a fresh one
				Waiter waiter = new Waiter(30 * 60 * 1000, this);
				waiter.start();
				// Storing the new thread in the field lets onRestart interrupt the one that is
				// actually running, not the finished one.
				this.waiter = waiter;

			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		System.out.println("onStop");
		boolean isforground = isAppForground();
		System.out.println("foregroun" + isforground);

		// The waiter is interrupted only when the app is foreground again. onRestart alone is not
		// enough.
		if (isforground) {

			waiter.interrupt();
		}

	}

	/**
	 * Scans the running processes and returns true only when one with this application's uid has
	 * IMPORTANCE_FOREGROUND. The match is by uid, not process name, so any process sharing the uid
	 * counts. The loop stops at the first foreground match and returns false if none is found.
	 */
	private boolean isAppForground() {

		ActivityManager mActivityManager = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();

		boolean result = false;
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) i
					.next();

			if (info.uid == this.getApplicationInfo().uid) {

				if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

					result = true;
					break;

				}
			}
		}
		return result;
	}

	

}
