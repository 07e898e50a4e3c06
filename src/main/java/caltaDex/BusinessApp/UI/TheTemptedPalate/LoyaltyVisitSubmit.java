/*
 * Shows a loyalty visit progress screen. onCreate reads user and styling values from the launching
 * Intent, then replaces most styling values with ones from the "PageStyles" and "Homesettings"
 * shared preferences. It uses them to paint the background, title bar, fonts and text colors, and
 * fills in the visit count and reward. The on-screen back button and the system back key both
 * start LoyaltyActivity with the same set of extras. onStop and onRestart start or interrupt a
 * Waiter, depending on whether a process with this app's uid is at foreground importance.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

public class LoyaltyVisitSubmit extends Activity {
	/**
	 * These are the extra names this screen reads from its Intent. The two back paths write under
	 * the same names, so LoyaltyActivity can read them back unchanged.
	 */
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_ID = "Id";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_LOYALITYPRICE = "Price";
	static final String KEY_LOYALITYREWARD = "Reward";
	static final String KEY_LOYALITYUSERPURCHASE = "UserPurchasedAmount";
	static final String KEY_LOYALITYUSERVISIT = "UserVisitCount";
	static final String KEY_LOYALITYVIST = "visit";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_USERID = "UserId";
	static final String KEY_WEBPAGEID = "WebPageId";
	static final String KEY_WEBPAGENAME = "WebPageName";
	private static final String LOG_TAG = "WebViewDemo";
	String CompanyName, AppName, CompanyId, UserVisitCount, AppId,
			useraddid;
	TextView TextView1, Header, description;
	String Description, Reward, Price, todaysBill, UserPurchasedAmount,
			ButtonTextColor, TabColor, Main, LogoVisible, TitleVisible,
			ThemeStyle, FontSize, FontStyle, FontWeight, ButtonFontSize,
			ButtonFontStyle, ButtonFontWeight, HeaderFontSize, HeaderFontStyle,
			HeaderFontWeight, bgColor, ForeColor, HeaderTextColor, PageContent;
	int theme;
	String webPageId, userId, firstName, lastName, searchString,
			emailid;
	WebView wv1, webView, wv2;
	ImageView clogo;
	LinearLayout bgImg;
	View bgColrview, root;
	Typeface typeface1, typeface2, typeface3;
	String fontpath1, fontpath2, fontpath3;
	/**
	 * It is created with the activity and replaced in onStop only if starting it throws.
	 */
	Waiter waiter = new Waiter(1800000,this);
	String mimeType = "text/html";
	String encoding = "UTF-8";
	int intIndex, len;
	private Handler mHandler = new Handler();
	int loader = R.drawable.loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme index comes from the helper. Setting the theme here, before setContentView, is
		// what lets it affect the inflated layout.
		theme = Utils.onActivityCreateSetTheme(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loyality_visit_submit);

		int sdkVersion = Build.VERSION.SDK_INT;
		final Animation anim = AnimationUtils.loadAnimation(this,
				R.drawable.scalablelogo);
		// permitAll removes the thread policy, so the background-image download below can run on
		// the main thread without a StrictMode violation.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		Intent in = getIntent();
		String companyName = in.getStringExtra(KEY_ID);
		CompanyName = in.getStringExtra(KEY_COMPANYNAME);
		userId = in.getStringExtra(KEY_USERID);
		firstName = in.getStringExtra(KEY_FIRSTNAME);
		lastName = in.getStringExtra(KEY_LASTNAME);
		emailid = in.getStringExtra(KEY_EMAIL);
		// These three reads, and the one for "PAGECONTENT", keep no result, so those extras have
		// no effect on this screen.
		in.getStringExtra("EMPLOYEEUSERID");
		in.getStringExtra("EMPLOYEENAME");
		in.getStringExtra("EMPLOYEEMAILID");
		useraddid = in.getStringExtra(KEY_USERADDRID);
		String logo = in.getStringExtra(KEY_COMPANYLOGO);
		// The extra name is the literal "KEY_COMPANYID", not a KEY_ constant, and both back paths
		// write it under the same literal.
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		String roleName = in.getStringExtra(KEY_ROLENAME);
		in.getStringExtra("PAGECONTENT");
		String pageName = in.getStringExtra(KEY_PAGENAME);
		bgColor = in.getStringExtra(KEY_BGCOLOR);
		AppId = in.getStringExtra(KEY_APPID);
		ForeColor = in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);

		bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		AppName = in.getStringExtra(KEY_APPNAME);
		ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
		TabColor = in.getStringExtra(KEY_TABCOLOR);
		FontSize = in.getStringExtra(KEY_FONTSIZE);
		FontStyle = in.getStringExtra(KEY_FONTSTYLE);
		FontWeight = in.getStringExtra(KEY_FONTWEIGHT);
		ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
		ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);
		ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);
		HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
		HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);
		HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
		Main = in.getStringExtra("Main");
		ThemeStyle = in.getStringExtra("ThemeStyle");
		LogoVisible = in.getStringExtra(KEY_LOGOVISIBLE);
		TitleVisible = in.getStringExtra(KEY_TITLEVISIBLE);
		Price = in.getStringExtra(KEY_LOYALITYPRICE);
		Reward = in.getStringExtra(KEY_LOYALITYREWARD);
		UserVisitCount = in.getStringExtra(KEY_LOYALITYVIST);

		// The background is applied to the root of the whole view tree, not only to the layout's
		// own view.
		root = bgColrview.getRootView();

		SharedPreferences PageStyles = getSharedPreferences("PageStyles",
				Context.MODE_PRIVATE);
		// These preference reads replace the Intent values fetched above for bgColor, FontStyle,
		// ForeColor, TabColor, ButtonTextColor, ButtonFontStyle, HeaderTextColor, HeaderFontStyle,
		// ThemeStyle and AppName. Each read defaults to "", and every check below treats "" as not
		// set. Any non-empty color string must be one Color.parseColor accepts, such as "#336699",
		// or it throws.
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		String BgImage = PageStyles.getString(
				"PageStylesBackgroundImageUrl", "");
		FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		String ButtonHighlightColor = PageStyles.getString("PageStylesButtonHighlightColor", "");
		String ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
		String ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor", "");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
		String ShowTitle = PageStyles.getString(
				"PageStylesShowTitle", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor",
				"");
		HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");

		SharedPreferences Homesettings = getSharedPreferences("Homesettings",
				Context.MODE_PRIVATE);
		ThemeStyle = Homesettings.getString("ThemeStyle", "");
		AppName = Homesettings.getString("AppName", "");

		// Background image, otherwise background colour

		if (!BgImage.equalsIgnoreCase("")) {
			InputStream is = null;
			try {
				is = (InputStream) new URL(BgImage).openStream();
				// The stream is closed in finally whether or not decoding succeeded.
				Drawable d = Drawable.createFromStream((InputStream) is, "src");
				root.setBackground(d);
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
		} else if (!bgColor.equalsIgnoreCase("")) {
			root.setBackgroundColor(Color.parseColor(bgColor));
		} else {
			root.setBackgroundColor(Color.WHITE);
		}

		Header = (TextView) findViewById(R.id.Header);

		TextView text1 = (TextView) findViewById(R.id.text1);
		TextView text2 = (TextView) findViewById(R.id.text2);
		TextView usernametext = (TextView) findViewById(R.id.usernametext);
		TextView totalpurchasetext = (TextView) findViewById(R.id.totalpurchasetext);
		EditText totalpurchases = (EditText) findViewById(R.id.totalpurchases);
		TextView notificationtxt = (TextView) findViewById(R.id.notificationtxt);
		TextView rewardtext = (TextView) findViewById(R.id.rewardtext);
		TextView rewarditem = (TextView) findViewById(R.id.reward);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.tabsLayout);
		RelativeLayout titlevisible = (RelativeLayout) findViewById(R.id.title);
		
		// Only "true", in any case, shows the header with its title-bar color, font and text
		// color. Any other non-empty value, or an empty one, hides the header and fills the title
		// area with bgColor. For example, "False" takes the hiding branch.
		if (!ShowTitle.equalsIgnoreCase("")) {
			if(ShowTitle.equalsIgnoreCase("true"))
			{
			Header.setVisibility(View.VISIBLE);
			// title bar font and color
			if (!TitleBarColor.equalsIgnoreCase("")) {
				// A gradient whose start and end colors are the same gives a solid fill of
				// TitleBarColor.
				GradientDrawable cd2 = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM,
						new int[] {
								Color.parseColor(TitleBarColor),
								Color.parseColor(TitleBarColor) });
				titlevisible.setBackgroundDrawable(cd2);
			}
			if (!HeaderFontStyle.equalsIgnoreCase("")) {
				Typeface typeface;
				
				String fontpath = null;
				// Only these six names map to a bundled font. Any other name leaves fontpath null
				// and the title keeps its default font.
				if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
					fontpath = "fonts/arial.ttf";
				} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
					fontpath = "fonts/courier new.ttf";
				} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
					fontpath = "fonts/georgia regular.ttf";
				} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
					fontpath = "fonts/times new roman regular.ttf";
				} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
					fontpath = "fonts/Trebuchet MS.ttf";
				} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
					fontpath = "fonts/verdana regular.ttf";
				}

				if (fontpath != null) {
					typeface = Typeface.createFromAsset(getAssets(), fontpath);
					Header.setTypeface(typeface);
				}
			}
			if (!HeaderTextColor.equalsIgnoreCase("")) {
				Header.setTextColor(Color.parseColor(HeaderTextColor));
			}
			}
			else
			{
				Header.setVisibility(View.GONE);
				
				
			// theme bg color
			if (!bgColor.equalsIgnoreCase("")) {
				GradientDrawable cd3 = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM,
						new int[] {
								Color.parseColor(bgColor),
								Color.parseColor(bgColor) });
				titlevisible.setBackgroundDrawable(cd3);
			}
			
			}
		}

		else {
			Header.setVisibility(View.GONE);
			// theme bg color
			if (!bgColor.equalsIgnoreCase("")) {
				GradientDrawable cd5 = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM,
						new int[] {
								Color.parseColor(bgColor),
								Color.parseColor(bgColor) });
				titlevisible.setBackgroundDrawable(cd5);
			}
		}

	

		// With no user id, usernametext keeps the text set by the layout. With one, it reads, for
		// example, "Ann's Progress".
		if (userId != null) {
			usernametext.setText(firstName + "'s Progress");
		}
		// The purchases field shows the count passed under the "visit" extra.
		totalpurchases.setText(UserVisitCount);

		rewarditem.setText(Reward);

		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);

		// Every body-text view takes the same foreground color. Views not listed here keep their
		// layout colors.
		if (!ForeColor.equalsIgnoreCase("")) {
			text1.setTextColor(Color.parseColor(ForeColor));
			text2.setTextColor(Color.parseColor(ForeColor));
			usernametext.setTextColor(Color.parseColor(ForeColor));
			totalpurchasetext.setTextColor(Color.parseColor(ForeColor));
			totalpurchases.setTextColor(Color.parseColor(ForeColor));
			notificationtxt.setTextColor(Color.parseColor(ForeColor));
			rewardtext.setTextColor(Color.parseColor(ForeColor));
			rewarditem.setTextColor(Color.parseColor(ForeColor));
		}
		// This uses the same six-name font mapping as the title. fontpath2 is a field starting as
		// null, so a name outside the six leaves typeface2 null, and that null is what the eight
		// views below receive.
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
			if (fontpath2 != null) {
				typeface2 = Typeface.createFromAsset(getAssets(), fontpath2);
			}
			text1.setTypeface(typeface2);
			text2.setTypeface(typeface2);
			usernametext.setTypeface(typeface2);
			totalpurchasetext.setTypeface(typeface2);
			totalpurchases.setTypeface(typeface2);
			notificationtxt.setTypeface(typeface2);
			rewardtext.setTypeface(typeface2);
			rewarditem.setTypeface(typeface2);
		}
		// The button font name is resolved into typeface3 by the same mapping. No view in this
		// method is given typeface3.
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
			}

		}
		// This runs after the ShowTitle branches. When a button color is set, it replaces whatever
		// background those branches gave the title area.
		if (!TabColor.equalsIgnoreCase("")) {

			titlevisible.setBackgroundColor(Color.parseColor(TabColor));
		}
		// The extras carry the preference-derived values, not the original Intent values, so
		// styling loaded here travels on to LoyaltyActivity.
		tbackbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(LoyaltyVisitSubmit.this,
						LoyaltyActivity.class);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra(KEY_COMPANYNAME, CompanyName);
				in.putExtra("KEY_COMPANYID", CompanyId);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_BGCOLOR, bgColor);
				in.putExtra(KEY_FORECOLOR, ForeColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
				
				in.putExtra(KEY_APPNAME, AppName);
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
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				// ThemeStyle is sent under both "Main" and "ThemeStyle", so the receiver sees the
				// same value under each key.
				in.putExtra("Main", ThemeStyle);
				in.putExtra("ThemeStyle", ThemeStyle);
				startActivity(in);

			}
		});

	}

	/**
	 * super is not called, so back does not finish this activity by itself. Instead,
	 * LoyaltyActivity is started with the same extras as the on-screen back button.
	 */
	@Override
	public void onBackPressed() {
		Intent in = new Intent(this, LoyaltyActivity.class);
		in.putExtra(KEY_USERID, userId);
		in.putExtra(KEY_FIRSTNAME, firstName);
		in.putExtra(KEY_LASTNAME, lastName);
		in.putExtra(KEY_EMAIL, emailid);
		in.putExtra(KEY_USERADDRID, useraddid);
		in.putExtra(KEY_COMPANYNAME, CompanyName);
		in.putExtra("KEY_COMPANYID", CompanyId);
		in.putExtra(KEY_APPID, AppId);
		in.putExtra(KEY_BGCOLOR, bgColor);
		in.putExtra(KEY_FORECOLOR, ForeColor);
		in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
		
		in.putExtra(KEY_APPNAME, AppName);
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
		in.putExtra("TitleVisible", TitleVisible);
		in.putExtra("LogoVisible", LogoVisible);
		in.putExtra("Main", ThemeStyle);
		in.putExtra("ThemeStyle", ThemeStyle);
		startActivity(in);
	}
	 

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		// The Waiter is started only when no process with this app's uid is at foreground
		// importance.
		boolean isAppForground = isAppForground();
		System.out.println("foregroun" + isAppForground);
		if (!isAppForground) {
			try {
				// If start throws, a new Waiter with the same arguments replaces the old one and
				// is started.
				waiter.start();
			} catch (Exception e) {
				waiter = new Waiter(1800000,this);
				waiter.start();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean isAppForground = isAppForground();
		System.out.println("foregroun" + isAppForground);
		// The running Waiter is interrupted only when the app is back at foreground importance.
		// Otherwise it is left running.
		if (isAppForground) {
			waiter.interrupt();
		}
	}

	/**
	 * The method walks the running-process list and returns true on the first entry whose uid
	 * matches this app's and whose importance is IMPORTANCE_FOREGROUND. If nothing matches, it
	 * returns false.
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

	
	
	
}
