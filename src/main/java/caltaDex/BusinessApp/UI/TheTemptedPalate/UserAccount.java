/*
 * Shows an account screen with two image buttons that open UserProfile or UserAppointments,
 * passing on the identity and styling extras this screen was launched with. onCreate reads every
 * extra once. For themes 7 to 11 it applies a font and text color to four labels, and for themes 1
 * to 5 on SDK 13 or lower it sets a background. It then wires the two click listeners, which
 * capture the values read there. Each listener sends employee extras or user extras, depending on
 * which of the two ids is present. onStop and onRestart share one Waiter field, driven by a
 * foreground check on this app's uid.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityGroup;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

public class UserAccount extends ActivityGroup {
	/**
	 * Set in onCreate to the most recently created instance; it keeps pointing at that instance
	 * until another onCreate replaces it.
	 */
	public static UserAccount userAccount;
	ImageView EditProfile, MyAppointments;
	/**
	 * Keys used when forwarding extras to the next screen; each equals the key the value was read
	 * under, so receivers can read them the same way.
	 */
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERADDRID = "AddressId";
	/**
	 * Same value as KEY_USERADDRID, so user and employee address ids travel under the one
	 * "AddressId" key.
	 */
	static final String KEY_EMPADDRESSID = "AddressId";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_APPID = "AppId";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_BGIMAGE = "BgImage";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight"; 
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";	
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	/**
	 * Styling values filled from the launching Intent in onCreate and copied into the Intents both
	 * click listeners build.
	 */
	String AppId, BgImage, AppName, HeaderFontStyle, HeaderFontWeight,
	ForeColor, bgColor, HeaderTextColor, ButtonTextColor, TabColor, FontSize,
	FontStyle, FontWeight, ButtonFontSize, ButtonFontStyle, ButtonFontWeight, HeaderFontSize;
	 /**
	  * Set from FontStyle in onCreate. fontpath2 stays null when FontStyle names none of the six
	  * mapped fonts.
	  */
	 Typeface typeface2;
	String fontpath2;
	/**
	 * Theme number returned by Utils.onActivityCreateSetTheme; 7 to 11 select font and color
	 * styling, and 1 to 5 select a background on older SDKs.
	 */
	int theme;
	TextView TextView1, TextView2, TextView3, TextView4;
	protected static LocalActivityManager mLocalActivityManager;
	/**
	 * Built with 30*60000 = 1,800,000 and this activity; onStop may replace it with a fresh
	 * instance.
	 */
	Waiter waiter = new Waiter(30*60000, UserAccount.this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_account);
		// One Animation shared by both image buttons; each click starts it on the button that was
		// tapped.
		final Animation animation = AnimationUtils.loadAnimation(this, R.drawable.scalable);

		userAccount = this;
		Intent in = getIntent();
		// Kept as final locals so the anonymous listeners below can capture them; getStringExtra
		// yields null for any extra the caller did not supply.
		final String userId = in.getStringExtra("UserId");
		final String firstname = in.getStringExtra("FirstName");
		final String lastname = in.getStringExtra("LastName");
		final String emailId = in.getStringExtra("UserEmail");
		final String useraddrid = in.getStringExtra("AddressId");

		// Employee extras. Whether Emp_UserId or userId is null decides which branch each click
		// listener takes.
		final String Emp_UserId = in.getStringExtra("EMPLOYEEUSERID");
		final String Emp_emailId = in.getStringExtra("EMPLOYEEMAILID");
		final String Emp_name = in.getStringExtra("EMPLOYEENAME");
		final String CompanyName = in
				.getStringExtra("CompanyName");
		final String CompanyId = in.getStringExtra("KEY_COMPANYID");

		final String logo = in.getStringExtra("Logo");
		// Reads the same "AddressId" extra as useraddrid, so both locals always hold the same
		// value.
		final String emp_add_id = in.getStringExtra("AddressId");
		in.getStringExtra("RoleName");
		// ////////////appsettings/////////////////////////

		AppId = in.getStringExtra("AppId");
		bgColor = in.getStringExtra("bgColor");
		ForeColor = in.getStringExtra("ForeColour");
		HeaderTextColor = in.getStringExtra("HeaderTextColor");
		BgImage = in.getStringExtra("BgImage");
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
		theme = Utils.onActivityCreateSetTheme(this);
		
		View bgColrview = findViewById(R.id.randomViewInMainLayout);
		// The SDK branch below sets its background on the root of this view's hierarchy, not on
		// the view itself.
		View root = bgColrview.getRootView();
		 TextView1 = (TextView)findViewById(R.id.textView1);
		 TextView2 = (TextView)findViewById(R.id.textView2);
		 TextView3 = (TextView)findViewById(R.id.textView3);
		 TextView4 = (TextView)findViewById(R.id.textView4);
		 
		 // For these themes, FontStyle and ForeColor must be non-null, because equalsIgnoreCase is
		 // called on them directly; an empty string skips that step.
		 if(theme == 7 || theme == 8 || theme == 9 || theme == 10 || theme == 11){
		     // Maps FontStyle, ignoring case, to a file under assets/fonts; for example "verdana"
		     // gives fonts/verdana regular.ttf. Any other name leaves fontpath2 null, so all four
		     // labels get a null typeface.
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
								typeface2 = fontpath2 == null ? null : Typeface.createFromAsset(getAssets(), fontpath2);
								TextView1.setTypeface(typeface2);
								TextView2.setTypeface(typeface2);
								TextView3.setTypeface(typeface2);
								TextView4.setTypeface(typeface2);
							}
							// ForeColor must be a form Color.parseColor accepts, such as "#FF0000"
							// or "red". Other values throw IllegalArgumentException out of
							// onCreate, since this runs before the try block.
							if (!ForeColor.equalsIgnoreCase("")) {
								
								TextView1.setTextColor(Color
										.parseColor(ForeColor));
								TextView2.setTextColor(Color
										.parseColor(ForeColor));
								TextView3.setTextColor(Color
										.parseColor(ForeColor));
								TextView4.setTextColor(Color
										.parseColor(ForeColor));
							}
		 }
		// Backgrounds are set only on SDK 13 and lower, and only for themes 1 to 5; themes 2 and 3
		// share the white drawable. Newer SDKs and other theme numbers get no background here.
		int sdkVersion = android.os.Build.VERSION.SDK_INT;
		if (sdkVersion <= 13) {
			if (theme == 1) {
				root.setBackgroundResource(R.drawable.iconview_theme);
			} else if (theme == 2) {
				root.setBackgroundResource(R.drawable.white);
			} else if (theme == 3) {
				root.setBackgroundResource(R.drawable.white);
			} else if (theme == 4) {
				root.setBackgroundResource(R.drawable.theme3);
			} else if (theme == 5) {
				root.setBackgroundResource(R.drawable.themetile);
			}
		} 
		// Failures while finding the buttons or attaching listeners are printed and swallowed, so
		// onCreate still completes.
		try {
			System.out.println("ADDRESS ID "+useraddrid);
			EditProfile = (ImageView) findViewById(R.id.imageView1);
			MyAppointments = (ImageView) findViewById(R.id.imageView2);

			EditProfile.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					EditProfile.startAnimation(animation);
					System.out.println(userId+" "+Emp_UserId);
					// Employee branch: taken only when there is no user id but there is an
					// employee id. If both ids are set or both are null, neither branch runs and a
					// click only plays the animation.
					if (userId == null&& Emp_UserId !=null) {
						Intent userprofile_intent = new Intent(
								UserAccount.this, UserProfile.class);
						userprofile_intent.putExtra("EMPLOYEEUSERID",
								Emp_UserId);
						userprofile_intent.putExtra("EMPLOYEENAME",
								Emp_name);
						userprofile_intent.putExtra("EMPLOYEEMAILID",
								Emp_emailId);
						// The company id goes under the literal string "KEY_COMPANYID", not a
						// constant's value, so the receiver must read that exact key.
						userprofile_intent.putExtra(
								"CompanyName",
								CompanyName);
						userprofile_intent.putExtra(
								"KEY_COMPANYID",
								CompanyId);
						userprofile_intent
								.putExtra(KEY_APPID, AppId);
						userprofile_intent.putExtra(
								KEY_COMPANYLOGO, logo);
						// Sent under "AddressId", the same key the user branch uses for
						// useraddrid.
						userprofile_intent.putExtra(
								KEY_EMPADDRESSID,
								emp_add_id);
						// Styling extras are forwarded under the keys they arrived with.
						userprofile_intent.putExtra(KEY_BGCOLOR, bgColor);
						userprofile_intent.putExtra(KEY_FORECOLOR, ForeColor);
						userprofile_intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
						userprofile_intent.putExtra(KEY_APPNAME, AppName);
						userprofile_intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
						userprofile_intent.putExtra(KEY_TABCOLOR, TabColor);
						userprofile_intent.putExtra(KEY_FONTSIZE, FontSize);
						userprofile_intent.putExtra(KEY_FONTSTYLE, FontStyle);
						userprofile_intent.putExtra(KEY_FONTWEIGHT, FontWeight);						
						userprofile_intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
						userprofile_intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						userprofile_intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);						
						userprofile_intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
						userprofile_intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
						userprofile_intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);		
						
						startActivity(userprofile_intent);
					} else if (userId != null&&Emp_UserId == null) {
						System.out.println(userId+" "+Emp_UserId);
						Intent userprofile_intent = new Intent(
								UserAccount.this, UserProfile.class);
						userprofile_intent.putExtra(KEY_USERID, userId);
						userprofile_intent.putExtra(KEY_FIRSTNAME,
								firstname);
						userprofile_intent.putExtra(KEY_LASTNAME, lastname);
						userprofile_intent.putExtra(KEY_EMAIL, emailId);
						userprofile_intent
								.putExtra(KEY_APPID, AppId);
						userprofile_intent.putExtra(
								KEY_USERADDRID, useraddrid);

						userprofile_intent.putExtra(
								KEY_COMPANYNAME,
								CompanyName);
						userprofile_intent.putExtra(
								"KEY_COMPANYID",
								CompanyId);
						userprofile_intent.putExtra(
								KEY_COMPANYLOGO, logo);
						userprofile_intent.putExtra(KEY_BGCOLOR, bgColor);
						userprofile_intent.putExtra(KEY_FORECOLOR, ForeColor);
						userprofile_intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
						userprofile_intent.putExtra(KEY_APPNAME, AppName);
						userprofile_intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
						userprofile_intent.putExtra(KEY_TABCOLOR, TabColor);
						userprofile_intent.putExtra(KEY_FONTSIZE, FontSize);
						userprofile_intent.putExtra(KEY_FONTSTYLE, FontStyle);
						userprofile_intent.putExtra(KEY_FONTWEIGHT, FontWeight);						
						userprofile_intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
						userprofile_intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						userprofile_intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);						
						userprofile_intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
						userprofile_intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
						userprofile_intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);		
						startActivity(userprofile_intent);
					}
				}
			});

			MyAppointments.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MyAppointments.startAnimation(animation);
					System.out.println(userId+" "+Emp_UserId);
					// Same branch rule as the profile button: employee extras when only Emp_UserId
					// is set, user extras when only userId is set, otherwise nothing is started.
					if (userId == null&& Emp_UserId !=null) {
						Intent userappointment_intent = new Intent(
								UserAccount.this,
								UserAppointments.class);
						userappointment_intent.putExtra(
								"EMPLOYEEUSERID", Emp_UserId);
						userappointment_intent.putExtra(
								"EMPLOYEENAME", Emp_name);
						userappointment_intent.putExtra(
								"EMPLOYEEMAILID", Emp_emailId);
						userappointment_intent.putExtra(
								"CompanyName",
								CompanyName);
						userappointment_intent
								.putExtra(KEY_APPID, AppId);

						userappointment_intent.putExtra(
								"KEY_COMPANYID",
								CompanyId);
						userappointment_intent.putExtra(
								KEY_COMPANYLOGO, logo);
						userappointment_intent.putExtra(
								KEY_EMPADDRESSID,
								emp_add_id);
						userappointment_intent.putExtra(
								KEY_BGCOLOR, bgColor);
						userappointment_intent.putExtra(
								KEY_FORECOLOR, ForeColor);
						userappointment_intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
						userappointment_intent.putExtra(KEY_APPNAME, AppName);
						userappointment_intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
						userappointment_intent.putExtra(KEY_TABCOLOR, TabColor);
						userappointment_intent.putExtra(KEY_FONTSIZE, FontSize);
						userappointment_intent.putExtra(KEY_FONTSTYLE, FontStyle);
						userappointment_intent.putExtra(KEY_FONTWEIGHT, FontWeight);						
						userappointment_intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
						userappointment_intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						userappointment_intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);						
						userappointment_intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
						userappointment_intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
						userappointment_intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);						
						startActivity(userappointment_intent);
					} else if (userId != null&& Emp_UserId == null) {

						Intent userappointment_intent = new Intent(
								UserAccount.this,
								UserAppointments.class);
						userappointment_intent
								.putExtra(KEY_USERID, userId);
						userappointment_intent.putExtra(
								KEY_FIRSTNAME, firstname);
						userappointment_intent.putExtra(
								KEY_LASTNAME, lastname);
						userappointment_intent.putExtra(KEY_EMAIL,
								emailId);
						userappointment_intent
								.putExtra(KEY_APPID, AppId);

						userappointment_intent.putExtra(
								KEY_USERADDRID, useraddrid);
						userappointment_intent.putExtra(
								KEY_COMPANYNAME,
								CompanyName);
						userappointment_intent.putExtra(
								"KEY_COMPANYID",
								CompanyId);
						userappointment_intent.putExtra(
								KEY_COMPANYLOGO, logo);
						userappointment_intent.putExtra(
								KEY_BGCOLOR, bgColor);
						userappointment_intent.putExtra(
								KEY_FORECOLOR, ForeColor);
						userappointment_intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
						userappointment_intent.putExtra(KEY_APPNAME, AppName);
						userappointment_intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
						userappointment_intent.putExtra(KEY_TABCOLOR, TabColor);
						userappointment_intent.putExtra(KEY_FONTSIZE, FontSize);
						userappointment_intent.putExtra(KEY_FONTSTYLE, FontStyle);
						userappointment_intent.putExtra(KEY_FONTWEIGHT, FontWeight);						
						userappointment_intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
						userappointment_intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						userappointment_intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);						
						userappointment_intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
						userappointment_intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
						userappointment_intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);	
						startActivity(userappointment_intent);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the Intent as an embedded activity under id through this group's
	 * LocalActivityManager, then makes that activity's window decor view this group's content.
	 * addFlags modifies and returns the passed Intent itself, so the caller's Intent keeps
	 * FLAG_ACTIVITY_CLEAR_TOP afterwards.
	 */
	public void replaceContentView(String id, Intent intent) {
		View view = getLocalActivityManager().startActivity(id,
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		this.setContentView(view);
	}

	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean forgroundApp = isAppForground();
		System.out.println("foregroun"+forgroundApp);
		// Starts the Waiter only when no foreground process has this app's uid. If start() throws,
		// a new Waiter with the same arguments replaces the field and is started.
		if(!forgroundApp){
			 try {
		    	 waiter.start();
		      } catch (Exception e) {
		    	  waiter = new Waiter(30*60000, UserAccount.this);
		    	  waiter.start();
		      }
		}
	}
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean forgroundApp = isAppForground();
		System.out.println("foregroun"+forgroundApp);
		// Interrupts whichever Waiter the field currently holds, and only when this app is found
		// in the foreground.
		if(forgroundApp){
			 waiter.interrupt();
		}
	}


	/**
	 * Scans the running processes and returns true at the first one with this app's uid at
	 * foreground importance. Processes of this app at any other importance leave the result false.
	 */
	private boolean isAppForground() {
		boolean forground = false;
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			RunningAppProcessInfo info = i.next();

			if (info.uid == this.getApplicationInfo().uid && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				forground = true;
				break;
			} 
		}
		return forground;
	}
}
