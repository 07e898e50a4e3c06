/*
 * Shows a crash screen and, from onCreate on, turns any uncaught exception into a relaunch of this
 * same activity carrying the stack trace and exception class as extras, followed by an immediate
 * process exit. On each launch it reads those extras and prints them to the console together with
 * the app version name, the Android release and the device model. Two exits lead away from the
 * screen: the title bar's back image and the system back key. Both pick a home activity from three
 * preference files. "Signindetails" decides between an employee, a user or neither, "Homesettings"
 * decides which screen opens, and on the user path six profile fields from "SigninUserdetails" are
 * copied as extras. A style name that no branch matches goes to startTheStartsHome, which asks
 * MultipleLocations for its home intent.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Launched in two ways, by the handler installed in onCreate after a crash or by any other caller;
 * in the second case the crash extras are simply absent.
 */
public class ExceptionClass extends Activity {
	/**
	 * Filled in onCreate from the "EXCEPTION_NAME" extra. It is null when the extra is missing.
	 */
	String EXCEPTION_NAME;
	/**
	 * The full printed stack trace passed in by the handler, or null when this screen was started
	 * without it.
	 */
	String STACK_TRACE;
	/**
	 * Read from an "EXCEPTION_CLASSNAME" extra. The handler in this class never writes that extra,
	 * so on a relaunch after a crash this field is null.
	 */
	String EXCEPTION_CLASSNAME;
	static final String KEY_APPNAME = "AppName";
	static final String KEY_APPID = "AppId";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_BGIMAGE = "BgImage";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_EMPADDRESSID = "AddressId";
	static final String KEY_EMPEMAILID = "Email";
	static final String KEY_EMPUSERID = "EmployeeId";
	static final String KEY_EMPNAME = "Name";
	static final String KEY_USER = "User";
	/**
	 * Holds the same string as KEY_EMPADDRESSID, so both constants name one and the same
	 * preference entry and extra key.
	 */
	public static final String KEY_USERADDRID = "AddressId";
	/**
	 * KEY_USERID, KEY_FIRSTNAME, KEY_LASTNAME, KEY_EMAIL, KEY_ROLENAME and KEY_USERADDRID each
	 * serve twice: once as the key read from "SigninUserdetails" and once as the extra key written
	 * on the intent.
	 */
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_USERID = "UserId";
	
	/**
	 * Installs the crash handler first, then shows the layout, reads and prints the crash extras
	 * and device details, and finally wires the title bar's back image.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Replaces the process-wide default handler. From here on it applies to every thread that
		// has no handler of its own, including a throw later in this same method, and the handler
		// it replaced is never called.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

			@Override
			public void uncaughtException(Thread thread, Throwable e) {

				// Logs under the fixed tag "LOG_TAG" and also prints the trace to standard output
				// before building the relaunch intent.
				Log.e("LOG_TAG", "OMG! Uncaught Exception!");
				System.out.println("EXCEPTION RAISED EXCEPTION CLASS");
				e.printStackTrace();
				// Targets this very class, so a crash that happens while this screen is showing
				// relaunches the screen again, with the newer exception.
				Intent crashReportIntentService = new Intent(
						ExceptionClass.this, ExceptionClass.class);
				// Prints the trace into a StringWriter so that the whole multi-line trace, causes
				// included, can travel as a single string extra.
				Writer result = new StringWriter();
				PrintWriter printWriter = new PrintWriter(result);
				e.printStackTrace(printWriter);
				String stracktrace = result.toString();
				crashReportIntentService
						.putExtra("STACK_TRACE", stracktrace);
				// Class.toString() puts "class " in front of the name, so a null dereference
				// arrives as "class java.lang.NullPointerException". That is the exact form the
				// check further down compares against.
				crashReportIntentService.putExtra("EXCEPTION_NAME", e.getClass()
						.toString());
	
				// The intent goes to the system before the exit call. Exit status 2 then ends the
				// process at once, so the thread that crashed never continues.
				startActivity(crashReportIntentService);
				
				
				System.exit(2);

			}
		});

		// Inflates exception_layout. The title views looked up later in this method come from this
		// layout, so this call has to run before them.
		setContentView(R.layout.exception_layout);
		System.out.println("INSIDE Exception class");

		// StrictMode exists from API 9, so the test admits API 10 and above. permitAll lifts
		// thread-policy checks, such as disk or network access, for the main thread.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		
		// getStringExtra returns null for any key the launching intent did not set. All three
		// fields can therefore be null when this activity was not started by the crash handler.
		Intent in = getIntent();

		STACK_TRACE = in.getStringExtra("STACK_TRACE");
		EXCEPTION_NAME = in.getStringExtra("EXCEPTION_NAME");
		EXCEPTION_CLASSNAME = in.getStringExtra("EXCEPTION_CLASSNAME");
		
		System.out.println("STACK_TRACE "+in.getStringExtra("STACK_TRACE"));
		System.out.println("EXCEPTION_NAME "+EXCEPTION_NAME);
		System.out.println("EXCEPTION_CLASSNAME "+EXCEPTION_CLASSNAME);

		getApplicationContext().getPackageName();
		// Returns an empty string instead of failing when the package lookup throws.
		String VName = getApplicationVersionName(ExceptionClass.this);
		System.out.println("VNAME "+VName);
		System.out.println("android.os.Build.VERSION"
				+ android.os.Build.VERSION.RELEASE);
		System.out.println("MODEL" + android.os.Build.MODEL);
		
		// Model names are compared ignoring case against five fixed names. The null checks sit
		// ahead of the contains and equals calls, so the short-circuiting && never dereferences a
		// missing extra. Example: EXCEPTION_NAME "class java.lang.IllegalStateException" on model
		// "Pixel 7" passes every test, while the same name on "google_sdk" fails.
		if (!android.os.Build.MODEL.equalsIgnoreCase("generic")
				&& !android.os.Build.MODEL
						.equalsIgnoreCase("Full Android on Emulator")
				&& !android.os.Build.MODEL.equalsIgnoreCase("google_sdk")
				&& !android.os.Build.MODEL
						.equalsIgnoreCase("Android SDK built for x86")
				&& !android.os.Build.MODEL
						.equalsIgnoreCase("AOSP on ARM Emulator")
				&& EXCEPTION_NAME != null && STACK_TRACE != null
				&& !EXCEPTION_NAME.contains("NullPointerException") && !STACK_TRACE.contains("NullPointerException")
				&& !EXCEPTION_NAME.equalsIgnoreCase("") && !EXCEPTION_NAME.equalsIgnoreCase("class java.lang.NullPointerException")) {
			// real-device crash other than a NullPointerException: nothing further is done
		}
		


		RelativeLayout layout = (RelativeLayout) findViewById(R.id.title);

		// The back image in the title bar. It carries no data of its own; all routing comes from
		// stored preferences.
		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
		tbackbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// "signinval" selects the branch: "Emptrue" and "Usertrue", matched in any case,
				// pick the employee and user paths. Any other value, or a missing entry read as
				// "", takes the final else.
				SharedPreferences preferences1 = getSharedPreferences(
						"Signindetails", MODE_PRIVATE);
				String val = preferences1.getString("signinval", "");
				System.out.println("SIGNIN VAL IS in apptheme:" + val);
				System.out.println("VALUES IN PREF: "
						+ preferences1.getAll());

				// On the employee path no extras are attached to any intent, so the target screen
				// gets only what it reads for itself.
				if (val.equalsIgnoreCase("Emptrue")) {
					getSharedPreferences("SigninEmpdetail", MODE_PRIVATE);
					// "Homesettings" is read afresh on every click, so a change to it made after
					// this screen was created still takes effect.
					SharedPreferences Homesettings = getSharedPreferences(
							"Homesettings", MODE_PRIVATE);
					String IconsEnable = Homesettings.getString("IconsEnable",
							"");
					String ThemeStyle = Homesettings
							.getString("ThemeStyle", "");
					// Only an IconsEnable of "true" (any case) lets ThemeStyle choose the screen;
					// any other value, including absent, always opens BusinessHomeList. When
					// ThemeStyle matches none of the names below, including an empty value,
					// the home the start opens is started.
					if (IconsEnable.equalsIgnoreCase("true")) {
						// Some names match in any case (IconView, ListView, TileView, Scroll X,
						// Scroll XLower, Manorama), others only exactly. So "listview" opens
						// BusinessHomeListColorBg, while "tileviewwithlogo" matches nothing and
						// falls through to startTheStartsHome. Every test compares the whole
						// string, so the order of the branches does not change which one wins.
						if (ThemeStyle.equalsIgnoreCase("IconView")) {
							Intent in = new Intent(getApplicationContext(),
									BusinessHomeIconColorBg.class);
							startActivity(in);
						} else if (ThemeStyle
								.equals("TileviewwithLogoandbigbutton")) {
							Intent in = new Intent(getApplicationContext(),
									TileviewwithLogoandbigbutton.class);
							startActivity(in);
						} else if (ThemeStyle
								.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
							Intent in = new Intent(getApplicationContext(),
									TileviewwithLogoandbigbuttonforBurgerEm.class);
							startActivity(in);
						} else if (ThemeStyle.equals("ListViewWithoutIcon")
								|| ThemeStyle.equals("ListViewWithoutLogo")) {
							Intent in = new Intent(getApplicationContext(),
									ListViewWithoutIcon.class);
							startActivity(in);
						} else if (ThemeStyle.equals("TileViewwithLogo")) {
							Intent in = new Intent(getApplicationContext(),
									TileViewwithLogo.class);
							startActivity(in);
						} else if (ThemeStyle.equalsIgnoreCase("ListView")) {
							Intent in = new Intent(getApplicationContext(),
									BusinessHomeListColorBg.class);
							startActivity(in);
						} else if (ThemeStyle.equalsIgnoreCase("TileView")) {
							Intent in = new Intent(getApplicationContext(),
									BusinessHomeTileColorBg.class);
							startActivity(in);
						} else if (ThemeStyle.equalsIgnoreCase("Scroll X")
								|| ThemeStyle.equalsIgnoreCase("Scroll XLower")) {
							Intent in = new Intent(
									getApplicationContext(),
									BusinessHomeHorizontalLower.class);
							startActivity(in);
						} else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
							Intent in = new Intent(getApplicationContext(),
									SingleLocation.class);
							startActivity(in);
						} else {
							// Null tells the helper not to add user extras, in line with the rest
							// of this extra-free branch.
							startTheStartsHome(null);
						}

					} else {
						Intent in = new Intent(getApplicationContext(),
								BusinessHomeList.class);
						startActivity(in);
					}

				}
				else if (val.equalsIgnoreCase("Usertrue")) {
					// Read once per click and reused by every branch below. Each field missing
					// from the file is passed on as "".
					SharedPreferences preferences2 = getSharedPreferences(
							"SigninUserdetails", MODE_PRIVATE);
					SharedPreferences Homesettings = getSharedPreferences(
							"Homesettings", MODE_PRIVATE);
					String IconsEnable = Homesettings.getString("IconsEnable",
							"");
					String ThemeStyle = Homesettings
							.getString("ThemeStyle", "");
					if (IconsEnable.equalsIgnoreCase("true")) {
						if (ThemeStyle.equalsIgnoreCase("IconView")) {
							Intent in = new Intent(getApplicationContext(),
									BusinessHomeIconColorBg.class);
							// The same key serves as both the preference key read and the extra
							// key written, so the receiving screen can read the value with the
							// constant it already uses.
							in.putExtra(KEY_USERID,
									preferences2.getString(KEY_USERID, ""));
							in.putExtra(KEY_FIRSTNAME,
									preferences2.getString(KEY_FIRSTNAME, ""));
							in.putExtra(KEY_LASTNAME,
									preferences2.getString(KEY_LASTNAME, ""));
							in.putExtra(KEY_EMAIL,
									preferences2.getString(KEY_EMAIL, ""));
							in.putExtra(KEY_ROLENAME,
									preferences2.getString(KEY_ROLENAME, ""));
							in.putExtra(KEY_USERADDRID,
									preferences2.getString(KEY_USERADDRID, ""));
							startActivity(in);
						} else if (ThemeStyle
								.equals("TileviewwithLogoandbigbutton")) {
							Intent in = new Intent(getApplicationContext(),
									TileviewwithLogoandbigbutton.class);
							in.putExtra(KEY_USERID,
									preferences2.getString(KEY_USERID, ""));
							in.putExtra(KEY_FIRSTNAME,
									preferences2.getString(KEY_FIRSTNAME, ""));
							in.putExtra(KEY_LASTNAME,
									preferences2.getString(KEY_LASTNAME, ""));
							in.putExtra(KEY_EMAIL,
									preferences2.getString(KEY_EMAIL, ""));
							in.putExtra(KEY_ROLENAME,
									preferences2.getString(KEY_ROLENAME, ""));
							in.putExtra(KEY_USERADDRID,
									preferences2.getString(KEY_USERADDRID, ""));
							startActivity(in);
						} else if (ThemeStyle
								.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
							Intent in = new Intent(getApplicationContext(),
									TileviewwithLogoandbigbuttonforBurgerEm.class);
							in.putExtra(KEY_USERID,
									preferences2.getString(KEY_USERID, ""));
							in.putExtra(KEY_FIRSTNAME,
									preferences2.getString(KEY_FIRSTNAME, ""));
							in.putExtra(KEY_LASTNAME,
									preferences2.getString(KEY_LASTNAME, ""));
							in.putExtra(KEY_EMAIL,
									preferences2.getString(KEY_EMAIL, ""));
							in.putExtra(KEY_ROLENAME,
									preferences2.getString(KEY_ROLENAME, ""));
							in.putExtra(KEY_USERADDRID,
									preferences2.getString(KEY_USERADDRID, ""));
							startActivity(in);
						} else if (ThemeStyle.equals("ListViewWithoutIcon")
								|| ThemeStyle.equals("ListViewWithoutLogo")) {
							Intent in = new Intent(getApplicationContext(),
									ListViewWithoutIcon.class);
							in.putExtra(KEY_USERID,
									preferences2.getString(KEY_USERID, ""));
							in.putExtra(KEY_FIRSTNAME,
									preferences2.getString(KEY_FIRSTNAME, ""));
							in.putExtra(KEY_LASTNAME,
									preferences2.getString(KEY_LASTNAME, ""));
							in.putExtra(KEY_EMAIL,
									preferences2.getString(KEY_EMAIL, ""));
							in.putExtra(KEY_ROLENAME,
									preferences2.getString(KEY_ROLENAME, ""));
							in.putExtra(KEY_USERADDRID,
									preferences2.getString(KEY_USERADDRID, ""));
							startActivity(in);
						} else if (ThemeStyle.equals("TileViewwithLogo")) {
							Intent in = new Intent(getApplicationContext(),
									TileViewwithLogo.class);
							in.putExtra(KEY_USERID,
									preferences2.getString(KEY_USERID, ""));
							in.putExtra(KEY_FIRSTNAME,
									preferences2.getString(KEY_FIRSTNAME, ""));
							in.putExtra(KEY_LASTNAME,
									preferences2.getString(KEY_LASTNAME, ""));
							in.putExtra(KEY_EMAIL,
									preferences2.getString(KEY_EMAIL, ""));
							in.putExtra(KEY_ROLENAME,
									preferences2.getString(KEY_ROLENAME, ""));
							in.putExtra(KEY_USERADDRID,
									preferences2.getString(KEY_USERADDRID, ""));
							startActivity(in);
						} else if (ThemeStyle.equalsIgnoreCase("ListView")) {

							Intent in = new Intent(getApplicationContext(),
									BusinessHomeListColorBg.class);
							in.putExtra(KEY_USERID,
									preferences2.getString(KEY_USERID, ""));
							in.putExtra(KEY_FIRSTNAME,
									preferences2.getString(KEY_FIRSTNAME, ""));
							in.putExtra(KEY_LASTNAME,
									preferences2.getString(KEY_LASTNAME, ""));
							in.putExtra(KEY_EMAIL,
									preferences2.getString(KEY_EMAIL, ""));
							in.putExtra(KEY_ROLENAME,
									preferences2.getString(KEY_ROLENAME, ""));
							in.putExtra(KEY_USERADDRID,
									preferences2.getString(KEY_USERADDRID, ""));
							startActivity(in);
						} else if (ThemeStyle.equalsIgnoreCase("TileView")) {
							Intent in = new Intent(getApplicationContext(),
									BusinessHomeTileColorBg.class);
							in.putExtra(KEY_USERID,
									preferences2.getString(KEY_USERID, ""));
							in.putExtra(KEY_FIRSTNAME,
									preferences2.getString(KEY_FIRSTNAME, ""));
							in.putExtra(KEY_LASTNAME,
									preferences2.getString(KEY_LASTNAME, ""));
							in.putExtra(KEY_EMAIL,
									preferences2.getString(KEY_EMAIL, ""));
							in.putExtra(KEY_ROLENAME,
									preferences2.getString(KEY_ROLENAME, ""));
							in.putExtra(KEY_USERADDRID,
									preferences2.getString(KEY_USERADDRID, ""));
							startActivity(in);
						} else if (ThemeStyle.equalsIgnoreCase("Scroll X")
								|| ThemeStyle.equalsIgnoreCase("Scroll XLower")) {
							Intent in = new Intent(
									getApplicationContext(),
									BusinessHomeHorizontalLower.class);
							in.putExtra(KEY_USERID,
									preferences2.getString(KEY_USERID, ""));
							in.putExtra(KEY_FIRSTNAME,
									preferences2.getString(KEY_FIRSTNAME, ""));
							in.putExtra(KEY_LASTNAME,
									preferences2.getString(KEY_LASTNAME, ""));
							in.putExtra(KEY_EMAIL,
									preferences2.getString(KEY_EMAIL, ""));
							in.putExtra(KEY_ROLENAME,
									preferences2.getString(KEY_ROLENAME, ""));
							in.putExtra(KEY_USERADDRID,
									preferences2.getString(KEY_USERADDRID, ""));
							startActivity(in);
						} else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
							Intent in = new Intent(getApplicationContext(),
									SingleLocation.class);
							in.putExtra(KEY_USERID,
									preferences2.getString(KEY_USERID, ""));
							in.putExtra(KEY_FIRSTNAME,
									preferences2.getString(KEY_FIRSTNAME, ""));
							in.putExtra(KEY_LASTNAME,
									preferences2.getString(KEY_LASTNAME, ""));
							in.putExtra(KEY_EMAIL,
									preferences2.getString(KEY_EMAIL, ""));
							in.putExtra(KEY_ROLENAME,
									preferences2.getString(KEY_ROLENAME, ""));
							in.putExtra(KEY_USERADDRID,
									preferences2.getString(KEY_USERADDRID, ""));
							startActivity(in);
						} else {
							// Passing the user's preferences makes the helper attach the same six
							// fields that the explicit branches above attach.
							startTheStartsHome(preferences2);
						}

					} else {
						// Any IconsEnable value other than "true" ignores ThemeStyle entirely. The
						// list home still receives the full set of user extras.
						Intent in = new Intent(getApplicationContext(),
								BusinessHomeList.class);
						in.putExtra(KEY_USERID,
								preferences2.getString(KEY_USERID, ""));
						in.putExtra(KEY_FIRSTNAME,
								preferences2.getString(KEY_FIRSTNAME, ""));
						in.putExtra(KEY_LASTNAME,
								preferences2.getString(KEY_LASTNAME, ""));
						in.putExtra(KEY_EMAIL,
								preferences2.getString(KEY_EMAIL, ""));
						in.putExtra(KEY_ROLENAME,
								preferences2.getString(KEY_ROLENAME, ""));
						in.putExtra(KEY_USERADDRID,
								preferences2.getString(KEY_USERADDRID, ""));
						startActivity(in);
					}

				}
				else{
					SharedPreferences Homesettings = getSharedPreferences(
							"Homesettings", MODE_PRIVATE);
					String IconsEnable = Homesettings.getString("IconsEnable",
							"");
					String ThemeStyle = Homesettings
							.getString("ThemeStyle", "");
					// The same name matching as above applies: mixed case sensitivity, a
					// whole-string comparison, and an unmatched name sent to startTheStartsHome.
					if (IconsEnable.equalsIgnoreCase("true")) {
						if (ThemeStyle.equalsIgnoreCase("IconView")) {
							Intent in = new Intent(getApplicationContext(),
									BusinessHomeIconColorBg.class);
							startActivity(in);
						} else if (ThemeStyle
								.equals("TileviewwithLogoandbigbutton")) {
							Intent in = new Intent(getApplicationContext(),
									TileviewwithLogoandbigbutton.class);
							startActivity(in);
						} else if (ThemeStyle
								.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
							Intent in = new Intent(getApplicationContext(),
									TileviewwithLogoandbigbuttonforBurgerEm.class);
							startActivity(in);
						} else if (ThemeStyle.equals("ListViewWithoutIcon")
								|| ThemeStyle.equals("ListViewWithoutLogo")) {
							Intent in = new Intent(getApplicationContext(),
									ListViewWithoutIcon.class);
							startActivity(in);
						} else if (ThemeStyle.equals("TileViewwithLogo")) {
							Intent in = new Intent(getApplicationContext(),
									TileViewwithLogo.class);
							startActivity(in);
						} else if (ThemeStyle.equalsIgnoreCase("ListView")) {
							Intent in = new Intent(getApplicationContext(),
									BusinessHomeListColorBg.class);
							startActivity(in);
						} else if (ThemeStyle.equalsIgnoreCase("TileView")) {
							Intent in = new Intent(getApplicationContext(),
									BusinessHomeTileColorBg.class);
							startActivity(in);
						} else if (ThemeStyle.equalsIgnoreCase("Scroll X")
								|| ThemeStyle.equalsIgnoreCase("Scroll XLower")) {
							Intent in = new Intent(
									getApplicationContext(),
									BusinessHomeHorizontalLower.class);
							startActivity(in);
						} else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
							Intent in = new Intent(getApplicationContext(),
									SingleLocation.class);
							startActivity(in);
						} else {
							// No signed-in user here, so the helper is told to skip the profile
							// extras.
							startTheStartsHome(null);
						}

					} else {
						// With icons not enabled, this branch always lands on BusinessHomeList and
						// passes no extras.
						Intent in = new Intent(getApplicationContext(),
								BusinessHomeList.class);
						startActivity(in);
					}
				}

			}
		});

	}
	/**
	 * Looks up this app's own package with flags 0, meaning no extra information, and returns its
	 * versionName. Any exception raised by the lookup is swallowed and turned into "", so the
	 * caller never sees a throw from here.
	 */
	private String getApplicationVersionName(ExceptionClass activity) {
		PackageManager packageManager = activity.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					activity.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {

		} catch (Exception e) {

		}
		return "";

	}

	/**
	 * Repeats the click handler's three-way routing for the system back key. The super call runs
	 * first, and by default it finishes this screen. The home activity started afterward then
	 * takes its place.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		SharedPreferences preferences1 = getSharedPreferences("Signindetails",
				MODE_PRIVATE);
		// An absent "signinval" reads as "", which matches neither sign-in value and falls through
		// to the final else.
		String val = preferences1.getString("signinval", "");
		System.out.println("SIGNIN VAL IS in apptheme:" + val);
		System.out.println("VALUES IN PREF: " + preferences1.getAll());

		if (val.equalsIgnoreCase("Emptrue")) {
			getSharedPreferences("SigninEmpdetail", MODE_PRIVATE);
			SharedPreferences Homesettings = getSharedPreferences(
					"Homesettings", MODE_PRIVATE);
			String IconsEnable = Homesettings.getString("IconsEnable", "");
			String ThemeStyle = Homesettings.getString("ThemeStyle", "");
			// Same rules as the click handler. IconsEnable "true" lets ThemeStyle decide, any
			// other value opens BusinessHomeList, and an unmatched ThemeStyle opens the home the
			// start opens.
			if (IconsEnable.equalsIgnoreCase("true")) {
				// IconView matches in any case, while the next two names must match exactly,
				// capitals included.
				if (ThemeStyle.equalsIgnoreCase("IconView")) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeIconColorBg.class);
					startActivity(in);
				} else if (ThemeStyle.equals("TileviewwithLogoandbigbutton")) {
					Intent in = new Intent(getApplicationContext(),
							TileviewwithLogoandbigbutton.class);
					startActivity(in);
				} else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
					Intent in = new Intent(getApplicationContext(),
							TileviewwithLogoandbigbuttonforBurgerEm.class);
					startActivity(in);
				} else if (ThemeStyle.equals("ListViewWithoutIcon")
						|| ThemeStyle.equals("ListViewWithoutLogo")) {
					Intent in = new Intent(getApplicationContext(),
							ListViewWithoutIcon.class);
					startActivity(in);
				} else if (ThemeStyle.equals("TileViewwithLogo")) {
					Intent in = new Intent(getApplicationContext(),
							TileViewwithLogo.class);
					startActivity(in);
				} else if (ThemeStyle.equalsIgnoreCase("ListView")) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeListColorBg.class);
					startActivity(in);
				} else if (ThemeStyle.equalsIgnoreCase("TileView")) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeTileColorBg.class);
					startActivity(in);
				} else if (ThemeStyle.equalsIgnoreCase("Scroll X")
						|| ThemeStyle.equalsIgnoreCase("Scroll XLower")) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeHorizontalLower.class);
					startActivity(in);
				} else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
					Intent in = new Intent(getApplicationContext(),
							SingleLocation.class);
					startActivity(in);
				} else {
					// The employee branch passes no user data to the fallback home.
					startTheStartsHome(null);
				}

			} else {
				Intent in = new Intent(getApplicationContext(),
						BusinessHomeList.class);
				startActivity(in);
			}

		}
		else if (val.equalsIgnoreCase("Usertrue")) {
			// The user's stored profile, read once here and then reused by each destination below.
			SharedPreferences preferences2 = getSharedPreferences(
					"SigninUserdetails", MODE_PRIVATE);
			SharedPreferences Homesettings = getSharedPreferences(
					"Homesettings", MODE_PRIVATE);
			String IconsEnable = Homesettings.getString("IconsEnable",
					"");
			String ThemeStyle = Homesettings
					.getString("ThemeStyle", "");
			// If IconsEnable is anything other than "true" in any case, the list home below opens
			// no matter what ThemeStyle holds.
			if (IconsEnable.equalsIgnoreCase("true")) {
				if (ThemeStyle.equalsIgnoreCase("IconView")) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeIconColorBg.class);
					// Six extras are copied, each defaulting to "" when its preference is absent,
					// so the receiving screen never gets a missing key from this path.
					in.putExtra(KEY_USERID,
							preferences2.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,
							preferences2.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,
							preferences2.getString(KEY_LASTNAME, ""));
					in.putExtra(KEY_EMAIL,
							preferences2.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,
							preferences2.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_USERADDRID,
							preferences2.getString(KEY_USERADDRID, ""));
					startActivity(in);
				} else if (ThemeStyle
						.equals("TileviewwithLogoandbigbutton")) {
					Intent in = new Intent(getApplicationContext(),
							TileviewwithLogoandbigbutton.class);
					in.putExtra(KEY_USERID,
							preferences2.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,
							preferences2.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,
							preferences2.getString(KEY_LASTNAME, ""));
					in.putExtra(KEY_EMAIL,
							preferences2.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,
							preferences2.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_USERADDRID,
							preferences2.getString(KEY_USERADDRID, ""));
					startActivity(in);
				} else if (ThemeStyle
						.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
					Intent in = new Intent(getApplicationContext(),
							TileviewwithLogoandbigbuttonforBurgerEm.class);
					in.putExtra(KEY_USERID,
							preferences2.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,
							preferences2.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,
							preferences2.getString(KEY_LASTNAME, ""));
					in.putExtra(KEY_EMAIL,
							preferences2.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,
							preferences2.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_USERADDRID,
							preferences2.getString(KEY_USERADDRID, ""));
					startActivity(in);
				} else if (ThemeStyle.equals("ListViewWithoutIcon")
						|| ThemeStyle.equals("ListViewWithoutLogo")) {
					Intent in = new Intent(getApplicationContext(),
							ListViewWithoutIcon.class);
					in.putExtra(KEY_USERID,
							preferences2.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,
							preferences2.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,
							preferences2.getString(KEY_LASTNAME, ""));
					in.putExtra(KEY_EMAIL,
							preferences2.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,
							preferences2.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_USERADDRID,
							preferences2.getString(KEY_USERADDRID, ""));
					startActivity(in);
				} else if (ThemeStyle.equals("TileViewwithLogo")) {
					Intent in = new Intent(getApplicationContext(),
							TileViewwithLogo.class);
					in.putExtra(KEY_USERID,
							preferences2.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,
							preferences2.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,
							preferences2.getString(KEY_LASTNAME, ""));
					in.putExtra(KEY_EMAIL,
							preferences2.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,
							preferences2.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_USERADDRID,
							preferences2.getString(KEY_USERADDRID, ""));
					startActivity(in);
				} else if (ThemeStyle.equalsIgnoreCase("ListView")) {

					Intent in = new Intent(getApplicationContext(),
							BusinessHomeListColorBg.class);
					in.putExtra(KEY_USERID,
							preferences2.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,
							preferences2.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,
							preferences2.getString(KEY_LASTNAME, ""));
					in.putExtra(KEY_EMAIL,
							preferences2.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,
							preferences2.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_USERADDRID,
							preferences2.getString(KEY_USERADDRID, ""));
					startActivity(in);
				} else if (ThemeStyle.equalsIgnoreCase("TileView")) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeTileColorBg.class);
					in.putExtra(KEY_USERID,
							preferences2.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,
							preferences2.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,
							preferences2.getString(KEY_LASTNAME, ""));
					in.putExtra(KEY_EMAIL,
							preferences2.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,
							preferences2.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_USERADDRID,
							preferences2.getString(KEY_USERADDRID, ""));
					startActivity(in);
				} else if (ThemeStyle.equalsIgnoreCase("Scroll X")
						|| ThemeStyle.equalsIgnoreCase("Scroll XLower")) {
					Intent in = new Intent(
							getApplicationContext(),
							BusinessHomeHorizontalLower.class);
					in.putExtra(KEY_USERID,
							preferences2.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,
							preferences2.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,
							preferences2.getString(KEY_LASTNAME, ""));
					in.putExtra(KEY_EMAIL,
							preferences2.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,
							preferences2.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_USERADDRID,
							preferences2.getString(KEY_USERADDRID, ""));
					startActivity(in);
				} else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
					Intent in = new Intent(getApplicationContext(),
							SingleLocation.class);
					in.putExtra(KEY_USERID,
							preferences2.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,
							preferences2.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,
							preferences2.getString(KEY_LASTNAME, ""));
					in.putExtra(KEY_EMAIL,
							preferences2.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,
							preferences2.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_USERADDRID,
							preferences2.getString(KEY_USERADDRID, ""));
					startActivity(in);
				} else {
					// Sends the same six user fields through the helper's loop for a ThemeStyle
					// that no branch names.
					startTheStartsHome(preferences2);
				}

			} else {
				// Same destination as the employee branch's fallback, but it carries the user's
				// profile.
				Intent in = new Intent(getApplicationContext(),
						BusinessHomeList.class);
				in.putExtra(KEY_USERID,
						preferences2.getString(KEY_USERID, ""));
				in.putExtra(KEY_FIRSTNAME,
						preferences2.getString(KEY_FIRSTNAME, ""));
				in.putExtra(KEY_LASTNAME,
						preferences2.getString(KEY_LASTNAME, ""));
				in.putExtra(KEY_EMAIL,
						preferences2.getString(KEY_EMAIL, ""));
				in.putExtra(KEY_ROLENAME,
						preferences2.getString(KEY_ROLENAME, ""));
				in.putExtra(KEY_USERADDRID,
						preferences2.getString(KEY_USERADDRID, ""));
				startActivity(in);
			}

		}
		else{
			// Any signinval other than the two sign-in values ends up here, with routing that
			// mirrors the employee branch.
			SharedPreferences Homesettings = getSharedPreferences(
					"Homesettings", MODE_PRIVATE);
			String IconsEnable = Homesettings.getString("IconsEnable",
					"");
			String ThemeStyle = Homesettings
					.getString("ThemeStyle", "");
			if (IconsEnable.equalsIgnoreCase("true")) {
				if (ThemeStyle.equalsIgnoreCase("IconView")) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeIconColorBg.class);
					startActivity(in);
				} else if (ThemeStyle
						.equals("TileviewwithLogoandbigbutton")) {
					Intent in = new Intent(getApplicationContext(),
							TileviewwithLogoandbigbutton.class);
					startActivity(in);
				} else if (ThemeStyle
						.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
					Intent in = new Intent(getApplicationContext(),
							TileviewwithLogoandbigbuttonforBurgerEm.class);
					startActivity(in);
				} else if (ThemeStyle.equals("ListViewWithoutIcon")
						|| ThemeStyle.equals("ListViewWithoutLogo")) {
					Intent in = new Intent(getApplicationContext(),
							ListViewWithoutIcon.class);
					startActivity(in);
				} else if (ThemeStyle.equals("TileViewwithLogo")) {
					Intent in = new Intent(getApplicationContext(),
							TileViewwithLogo.class);
					startActivity(in);
				} else if (ThemeStyle.equalsIgnoreCase("ListView")) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeListColorBg.class);
					startActivity(in);
				} else if (ThemeStyle.equalsIgnoreCase("TileView")) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeTileColorBg.class);
					startActivity(in);
				} else if (ThemeStyle.equalsIgnoreCase("Scroll X")
						|| ThemeStyle.equalsIgnoreCase("Scroll XLower")) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeHorizontalLower.class);
					startActivity(in);
				} else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
					Intent in = new Intent(getApplicationContext(),
							SingleLocation.class);
					startActivity(in);
				} else {
					// Null skips the user extras in the helper.
					startTheStartsHome(null);
				}

			} else {
				// Icons not enabled: BusinessHomeList opens with no extras.
				Intent in = new Intent(getApplicationContext(),
						BusinessHomeList.class);
				startActivity(in);
			}
		}

	}

	/**
	 * For a ThemeStyle the names above don't match (a Theme1-6 app has none): opens the home the
	 * start opens, with its app extras, and the signed-in user's extras when their preferences are given.
	 */
	private void startTheStartsHome(SharedPreferences user) {
		// The base intent comes from MultipleLocations and arrives with whatever app extras it
		// already carries. The user fields below are added on top of them.
		Intent in = MultipleLocations.homeIntent(this);
		// Null comes from the employee and signed-out paths, and in that case only the base intent
		// is started.
		if (user != null) {
			// The same six keys the explicit user branches copy, each read with "" as its default.
			// A key already set on the base intent is overwritten by the value read here.
			for (String key : new String[] { KEY_USERID, KEY_FIRSTNAME, KEY_LASTNAME, KEY_EMAIL, KEY_ROLENAME,
					KEY_USERADDRID }) {
				in.putExtra(key, user.getString(key, ""));
			}
		}
		// Started whether or not user extras were added, so every caller that reaches this method
		// leaves for some home screen.
		startActivity(in);
	}

}
