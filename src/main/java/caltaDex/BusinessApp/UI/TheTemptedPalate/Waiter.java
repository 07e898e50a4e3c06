/*
 * Runs as a background thread that measures how long the app has gone without a reported
 * interaction. Once that idle time passes a set limit, it opens a home screen and ends. Other code
 * reports activity through touch and can change the limit through setPeriod while run polls every
 * five seconds, so the last-use time and the limit are shared volatile fields. When the limit is
 * crossed, startActivity reads saved sign-in, location-count and theme settings from
 * SharedPreferences, picks the home activity and copies the saved sign-in and styling values into
 * its Intent extras. Each instance launches at most once, so watching again needs a new instance.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Because this extends Thread, start() may be called only once per instance. After run returns,
 * touch and setPeriod still write the fields, but nothing reads them any more.
 */
public class Waiter extends Thread {

	/**
	 * Wall-clock time in milliseconds of the last touch. It is volatile so that writes from other
	 * threads reach the polling loop; run sets it before the first pass.
	 */
	private volatile long lastUsed;
	/**
	 * Idle limit in milliseconds, tested with a strict greater-than against the idle time. It is
	 * volatile so a setPeriod call is seen at the next check.
	 */
	private volatile long period; 
	/**
	 * Loop exit flag, written and read only inside run on this thread, so it needs no volatile.
	 */
	private boolean stop;
	private static final String TAG = Waiter.class.getName();
	/**
	 * Held weakly so a waiting thread does not keep the context reachable. If the context has been
	 * collected by the time the limit passes, nothing is launched, but the thread still ends.
	 */
	private final WeakReference<Context> mContextRef;
	/**
	 * Filled from mContextRef only at the moment of launch.
	 */
	Context context;

	/**
	 * Each KEY_ string serves twice: as the key read from a sign-in preference file and as the
	 * name of the Intent extra that carries that value on. The receiving screens therefore see
	 * extras under these same strings.
	 */
	static final String KEY_USER = "User"; 
	static final String KEY_USERID = "UserId"; 
	static final String KEY_FIRSTNAME = "FirstName"; 
	static final String KEY_LASTNAME = "LastName"; 
	static final String KEY_ROLENAME = "RoleName"; 
	static final String KEY_EMAIL = "UserEmail"; 
	/**
	 * Public, unlike its neighbours. It holds the same string as KEY_EMPADDRESSID, so employee and
	 * user sign-ins both deliver the address under the one extra name "AddressId".
	 */
	public static final String KEY_USERADDRID = "AddressId"; 
	static final String KEY_COMPANYLOGO = "Logo"; 
	static final String KEY_COMPANYNAME = "CompanyName"; 
	static final String KEY_APPID = "AppId"; 
	static final String KEY_BGCOLOR = "bgColor"; 
	static final String KEY_FORECOLOR = "ForeColour"; 
	static final String KEY_BGIMAGE = "BgImage"; 
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor"; 
	static final String KEY_APPNAME = "AppName"; 

	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor"; 
	static final String KEY_TABCOLOR = "TabColor"; 
	static final String KEY_FONTSIZE = "FontSize"; 
	static final String KEY_FONTSTYLE = "FontStyle"; 
	static final String KEY_FONTWEIGHT = "FontWeight"; 
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize"; 
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle"; 
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight"; 
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize"; 
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle"; 
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight"; 

	static final String KEY_PHONENO = "PhoneNo";

	static final String KEY_EMPUSERID = "EmployeeId";
	static final String KEY_EMPNAME = "Name";
	static final String KEY_EMPEMAILID = "Email";
	static final String KEY_EMPADDRESSID = "AddressId";

	/**
	 * Only stores the values; polling begins when start() runs run. With period 0 the launch comes
	 * about ten seconds after start: the first pass measures an idle near 0, which fails the test,
	 * the second measures about 5000, and each pass sleeps before acting.
	 */
	public Waiter(long period, Context context) {
		this.period = period;
		stop = false;
		mContextRef = new WeakReference<Context>(context); 
	}

	@Override
	public void run() {
		// Resets the clock so idle time counts from the moment the thread begins running. Without
		// it, lastUsed would still be 0 on the first pass, the idle value would equal the whole
		// current time in milliseconds, and the launch would follow the first sleep.
		touch();
		do {
			// Measured before the sleep, so the value tested after waking is up to five seconds
			// old. With period 60000 and no touches, passes measure about 0, 5000, and so on up to
			// 60000 and 65000. The pass near 60000 fires only if timing drift puts it above 60000;
			// otherwise the 65000 pass does. The launch then waits for the following sleep, so it
			// comes about 65 to 70 seconds after the last touch.
			long idle = System.currentTimeMillis() - lastUsed;
			// Written on every pass, so once every five seconds while the thread runs.
			Log.d(TAG, "Application is idle for " + idle + " ms");

			// Only the sleep can throw InterruptedException here. A runtime exception from the
			// launch, such as the ClassCastException getString raises when a stored value is not a
			// string, is not caught, so it ends the thread before the final log line.
			try {
				// Sets the polling interval. A touch made during this sleep does not cancel a
				// launch whose idle reading, taken just before the sleep, was already over the
				// limit.
				Thread.sleep(5000L);
				if (idle > period) {
					// Resolved only now, at launch time; get returns null once the context has
					// been garbage-collected.
					context = mContextRef.get(); 
					if (context != null) {
						// The whole preference lookup and the activity start run on this
						// background thread, not on the main thread.
						startActivity(context); 
					}
					// Set whether or not a context was found, so the thread ends after the first
					// pass whose idle reading exceeds the limit.
					stop = true;
				}
			} catch (InterruptedException e) {
				Log.d(TAG, "Waiter interrupted!");
				stop = true;
			}
		} while (!stop);
		// Reached on both ways out of the loop: after a launch attempt, or after an interrupt.
		Log.d(TAG, "Finishing Waiter thread");
	}

	// Reopens the home screen matching the saved location count, theme and sign-in type.
	private void startActivity(Context context) {
		// signinval picks the source of the extras: "Emptrue"
		// reads SigninEmpdetail and "Usertrue" reads SigninUserdetails. Any other value, including
		// a missing one that defaults to "", starts nothing.
		SharedPreferences pref1 = context.getSharedPreferences("Signindetails", Context.MODE_PRIVATE);
		String Signinval=pref1.getString("signinval", "");
		// Goes to standard output rather than through Log, like the full dump of Signindetails
		// entries two lines below.
		System.out.println("SIGNIN VAL IS in apptheme:"+Signinval);
		// The map from getAll holds every entry of Signindetails and is used here only for the
		// printout.
		Map<String, ?> keys = pref1.getAll();
		System.out.println("VALUES IN PREF: "+keys);
		GlobalClass.getInstance();

		SharedPreferences pref2 = context.getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		SharedPreferences sharepref = context.getSharedPreferences("NumberOfLocations", Context.MODE_PRIVATE);
		// The file is "NumberOfLocations" but the key inside it is "NumberOfLocation". The default
		// "" matches neither "Single" nor "Multiple", so when the value is unset, no screen opens
		// after the idle period, yet run still ends the thread.
		String NoOfLocations=sharepref.getString("NumberOfLocation", "");
		// Only the "Single" path consults ThemeStyle; a "Multiple" count opens the same activity
		// whatever the theme. An unset theme reads as "", which matches no named style and so
		// falls to the last else-if of the Single path.
		String themestyle=pref2.getString("ThemeStyle", "");

		// Dispatch runs in two steps. First, the location count ("Single" or "Multiple",
		// case-insensitive) is checked. For "Single", the theme style then chooses the screen
		// class; any other theme opens the home the start opens. All comparisons ignore case.
		if(NoOfLocations.equalsIgnoreCase("Single"))
		{
			// Within each style, the employee and user sub-branches differ only in the preference
			// file they read and in their first three identity keys. An unmatched signinval inside
			// a matched style starts nothing.
			if(themestyle.equalsIgnoreCase("IconView")){
				if(Signinval.equalsIgnoreCase("Emptrue")){
					// Employee values come from SigninEmpdetail. Each getString defaults to "", so
					// a key missing from the file still arrives as an empty-string extra rather
					// than an absent one.
					SharedPreferences pref = context.getSharedPreferences("SigninEmpdetail", Context.MODE_PRIVATE); 
					
					Intent in=new Intent(context.getApplicationContext(),BusinessHomeIconColorBg.class);
					// The three employee identity extras use the literal names EMPLOYEEUSERID,
					// EMPLOYEENAME and EMPLOYEEMAILID for both the read and the extra. The extra
					// names a receiver gets therefore depend on the sign-in type.
					in.putExtra("EMPLOYEEUSERID",pref.getString("EMPLOYEEUSERID", ""));
					in.putExtra("EMPLOYEENAME",pref.getString("EMPLOYEENAME", ""));
					in.putExtra("EMPLOYEEMAILID",pref.getString("EMPLOYEEMAILID",""));
					// KEY_EMPADDRESSID is "AddressId", the same string as KEY_USERADDRID, so this
					// extra keeps one name for both sign-in types.
					in.putExtra(KEY_EMPADDRESSID,pref.getString(KEY_EMPADDRESSID, ""));
					in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					// The company-id key is the literal text "KEY_COMPANYID". It is used as-is
					// both in the preference file and as the extra name.
					in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
					in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
					in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
					in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
					in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
					in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
					// CompanyName was already put a few lines earlier. putExtra with an existing
					// name replaces the stored value, here with the same string, so the Intent
					// still holds a single CompanyName entry.
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
					in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
					in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
					in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
					in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
					in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
					in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
					in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
					in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
					in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
					in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
					context.startActivity(in);

				}else if(Signinval.equalsIgnoreCase("Usertrue")){
					// User values come from SigninUserdetails. In place of the three EMPLOYEE
					// names, the extras carry UserId, FirstName and LastName, followed by the same
					// company and styling keys.
					SharedPreferences pref = context.getSharedPreferences("SigninUserdetails", Context.MODE_PRIVATE); 
					
					// Same target class as the employee branch just above; only the source file
					// and identity extras differ.
					Intent in=new Intent(context.getApplicationContext(),BusinessHomeIconColorBg.class);
					in.putExtra(KEY_USERID,pref.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,pref.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,pref.getString(KEY_LASTNAME,""));
					in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME,""));
					in.putExtra(KEY_USERADDRID,pref.getString(KEY_USERADDRID, ""));
					in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));

					in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
					in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
					in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
					in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
					in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
					in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
					in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
					in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
					in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
					in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
					in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
					in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
					in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
					in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
					in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
					context.startActivity(in);
				}
			}else if(themestyle.equalsIgnoreCase("ListView")){

				// Like the IconView pair, this pair sends the same extras list for each sign-in
				// type, key for key, as every other named-style pair. A change to the extras
				// therefore has to be repeated in each sub-branch.
				if(Signinval.equalsIgnoreCase("Emptrue")){
					SharedPreferences pref = context.getSharedPreferences("SigninEmpdetail", Context.MODE_PRIVATE); 
					
					Intent in=new Intent(context.getApplicationContext(),BusinessHomeListColorBg.class);
					in.putExtra("EMPLOYEEUSERID",pref.getString("EMPLOYEEUSERID", ""));
					in.putExtra("EMPLOYEENAME",pref.getString("EMPLOYEENAME", ""));
					in.putExtra("EMPLOYEEMAILID",pref.getString("EMPLOYEEMAILID",""));
					in.putExtra(KEY_EMPADDRESSID,pref.getString(KEY_EMPADDRESSID, ""));
					in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
					in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
					in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
					in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
					in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
					in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
					in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
					in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
					in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
					in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
					in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
					in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
					in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
					in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
					in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
					in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
					context.startActivity(in);

				}else if(Signinval.equalsIgnoreCase("Usertrue")){
					SharedPreferences pref = context.getSharedPreferences("SigninUserdetails", Context.MODE_PRIVATE); 

					Intent in=new Intent(context.getApplicationContext(),BusinessHomeListColorBg.class);
					in.putExtra(KEY_USERID,pref.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,pref.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,pref.getString(KEY_LASTNAME,""));
					in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME,""));
					in.putExtra(KEY_USERADDRID,pref.getString(KEY_USERADDRID, ""));
					in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
					in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
					in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
					in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
					in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
					in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
					in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
					in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
					in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
					in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
					in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
					in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
					in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
					in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
					in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
					in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
					context.startActivity(in);
				}
			}else if(themestyle.equalsIgnoreCase("TileView")){

				// TileView follows the same two-way split, with BusinessHomeTileColorBg as the
				// target for both sign-in types.
				if(Signinval.equalsIgnoreCase("Emptrue")){
					SharedPreferences pref = context.getSharedPreferences("SigninEmpdetail", Context.MODE_PRIVATE); 
					
					Intent in=new Intent(context.getApplicationContext(),BusinessHomeTileColorBg.class);
					in.putExtra("EMPLOYEEUSERID",pref.getString("EMPLOYEEUSERID", ""));
					in.putExtra("EMPLOYEENAME",pref.getString("EMPLOYEENAME", ""));
					in.putExtra("EMPLOYEEMAILID",pref.getString("EMPLOYEEMAILID",""));
					in.putExtra(KEY_EMPADDRESSID,pref.getString(KEY_EMPADDRESSID, ""));
					in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
					in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
					in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
					in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
					in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
					in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
					in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
					in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
					in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
					in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
					in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
					in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
					in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
					in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
					in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
					in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
					context.startActivity(in);

				}else if(Signinval.equalsIgnoreCase("Usertrue")){
					SharedPreferences pref = context.getSharedPreferences("SigninUserdetails", Context.MODE_PRIVATE); 
					
					Intent in=new Intent(context.getApplicationContext(),BusinessHomeTileColorBg.class);
					in.putExtra(KEY_USERID,pref.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,pref.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,pref.getString(KEY_LASTNAME,""));
					in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME,""));
					in.putExtra(KEY_USERADDRID,pref.getString(KEY_USERADDRID, ""));
					in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
					in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
					in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
					in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
					in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
					in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
					in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
					in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
					in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
					in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
					in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
					in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
					in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
					in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
					in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
					in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
					context.startActivity(in);
				}

			}else if(themestyle.equalsIgnoreCase("Scroll X")){

				// "Scroll X" here and "Scroll XLower" below both open BusinessHomeHorizontalLower
				// with identical extras, so the two stored values lead to the same screen. The
				// space inside "Scroll X" is part of the compared text.
				if(Signinval.equalsIgnoreCase("Emptrue")){
					SharedPreferences pref = context.getSharedPreferences("SigninEmpdetail", Context.MODE_PRIVATE); 
					
					Intent in=new Intent(context.getApplicationContext(),BusinessHomeHorizontalLower.class);
					in.putExtra("EMPLOYEEUSERID",pref.getString("EMPLOYEEUSERID", ""));
					in.putExtra("EMPLOYEENAME",pref.getString("EMPLOYEENAME", ""));
					in.putExtra("EMPLOYEEMAILID",pref.getString("EMPLOYEEMAILID",""));
					in.putExtra(KEY_EMPADDRESSID,pref.getString(KEY_EMPADDRESSID, ""));
					in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
					in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
					in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
					in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
					in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
					in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
					in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
					in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
					in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
					in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
					in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
					in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
					in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
					in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
					in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
					in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
					context.startActivity(in);

				}else if(Signinval.equalsIgnoreCase("Usertrue")){
					SharedPreferences pref = context.getSharedPreferences("SigninUserdetails", Context.MODE_PRIVATE); 

					Intent in=new Intent(context.getApplicationContext(),BusinessHomeHorizontalLower.class);
					in.putExtra(KEY_USERID,pref.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,pref.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,pref.getString(KEY_LASTNAME,""));
					in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME,""));
					in.putExtra(KEY_USERADDRID,pref.getString(KEY_USERADDRID, ""));
					in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
					in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
					in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
					in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
					in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
					in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
					in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
					in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
					in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
					in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
					in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
					in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
					in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
					in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
					in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
					in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
					context.startActivity(in);
				}
			}else if(themestyle.equalsIgnoreCase("Scroll XLower")){

				// Identical to the "Scroll X" employee branch above, including its target class
				// and extras.
				if(Signinval.equalsIgnoreCase("Emptrue")){
					SharedPreferences pref = context.getSharedPreferences("SigninEmpdetail", Context.MODE_PRIVATE); 
					
					Intent in=new Intent(context.getApplicationContext(),BusinessHomeHorizontalLower.class);
					in.putExtra("EMPLOYEEUSERID",pref.getString("EMPLOYEEUSERID", ""));
					in.putExtra("EMPLOYEENAME",pref.getString("EMPLOYEENAME", ""));
					in.putExtra("EMPLOYEEMAILID",pref.getString("EMPLOYEEMAILID",""));
					in.putExtra(KEY_EMPADDRESSID,pref.getString(KEY_EMPADDRESSID, ""));
					in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
					in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
					in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
					in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
					in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
					in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
					in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
					in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
					in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
					in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
					in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
					in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
					in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
					in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
					in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
					in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
					context.startActivity(in);

				}else if(Signinval.equalsIgnoreCase("Usertrue")){
					SharedPreferences pref = context.getSharedPreferences("SigninUserdetails", Context.MODE_PRIVATE); 
					Intent in=new Intent(context.getApplicationContext(),BusinessHomeHorizontalLower.class);
					in.putExtra(KEY_USERID,pref.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,pref.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,pref.getString(KEY_LASTNAME,""));
					in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME,""));
					in.putExtra(KEY_USERADDRID,pref.getString(KEY_USERADDRID, ""));
					in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
					in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
					in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
					in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
					in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
					in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
					in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
					in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
					in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
					in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
					in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
					in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
					in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
					in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
					in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
					in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
					context.startActivity(in);
				}
			}else if(themestyle.equalsIgnoreCase("Manorama")){

				// The Manorama style opens SingleLocation rather than one of the BusinessHome
				// classes, with the usual extras for each sign-in type.
				if(Signinval.equalsIgnoreCase("Emptrue")){
					SharedPreferences pref = context.getSharedPreferences("SigninEmpdetail", Context.MODE_PRIVATE); 
					Intent in=new Intent(context.getApplicationContext(),SingleLocation.class);
					in.putExtra("EMPLOYEEUSERID",pref.getString("EMPLOYEEUSERID", ""));
					in.putExtra("EMPLOYEENAME",pref.getString("EMPLOYEENAME", ""));
					in.putExtra("EMPLOYEEMAILID",pref.getString("EMPLOYEEMAILID",""));
					in.putExtra(KEY_EMPADDRESSID,pref.getString(KEY_EMPADDRESSID, ""));
					in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
					in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME, ""));
					in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
					in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
					in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
					in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
					in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
					in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
					in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
					in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
					in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
					in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
					in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
					in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
					in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
					in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
					in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
					context.startActivity(in);

				}else if(Signinval.equalsIgnoreCase("Usertrue")){
					SharedPreferences pref = context.getSharedPreferences("SigninUserdetails", Context.MODE_PRIVATE); 

					Intent in=new Intent(context.getApplicationContext(),SingleLocation.class);
					in.putExtra(KEY_USERID,pref.getString(KEY_USERID, ""));
					in.putExtra(KEY_FIRSTNAME,pref.getString(KEY_FIRSTNAME, ""));
					in.putExtra(KEY_LASTNAME,pref.getString(KEY_LASTNAME,""));
					in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
					in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME,""));
					in.putExtra(KEY_USERADDRID,pref.getString(KEY_USERADDRID, ""));
					in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
					in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
					in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
					in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
					in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
					in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
					in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
					in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
					in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
					in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
					in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
					in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
					in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
					in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
					in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
					in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
					in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
					in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
					context.startActivity(in);
				}
			}else if(Signinval.equalsIgnoreCase("Emptrue") || Signinval.equalsIgnoreCase("Usertrue")){
				// A ThemeStyle these names don't match (a Theme1-6 app has none, the UI2 styles):
				// the home the start opens, with the extras the branches above send.
				boolean emp = Signinval.equalsIgnoreCase("Emptrue");
				// The emp flag picks the source file once, so the loop below serves both sign-in
				// types.
				SharedPreferences pref = context.getSharedPreferences(emp ? "SigninEmpdetail" : "SigninUserdetails", Context.MODE_PRIVATE);
				// The starting Intent comes from MultipleLocations.homeIntent rather than from a
				// class named in this method.
				Intent in=MultipleLocations.homeIntent(context);
				// The list holds 21 keys: three identity keys that switch with the sign-in type,
				// then 18 shared ones. Unlike the named-style branches, this loop puts no
				// CompanyName, KEY_COMPANYID, AppId or AppName extras. For an employee, the
				// address is read under "AddressId", the same string the named-style branches use.
				for (String key : new String[] { emp ? "EMPLOYEEUSERID" : KEY_USERID, emp ? "EMPLOYEENAME" : KEY_FIRSTNAME,
						emp ? "EMPLOYEEMAILID" : KEY_LASTNAME, KEY_USERADDRID, KEY_COMPANYLOGO,
						KEY_ROLENAME, KEY_EMAIL, KEY_BGCOLOR, KEY_FORECOLOR, KEY_HEADERTEXTCOLR,
						KEY_BUTTONTEXTCOLOR, KEY_TABCOLOR, KEY_FONTSIZE, KEY_FONTSTYLE, KEY_FONTWEIGHT, KEY_BUTTONFONTSIZE,
						KEY_BUTTONFONTSTYLE, KEY_BUTTONFONTWEIGHT, KEY_HEADERFONTSIZE, KEY_HEADERFONTSTYLE, KEY_HEADERFONTWEIGHT }) {
					// Each value is read and written under the same name; a missing key becomes
					// "".
					in.putExtra(key, pref.getString(key, ""));
				}
				context.startActivity(in);
			}
		}
		else if(NoOfLocations.equalsIgnoreCase("Multiple"))
		{

			// With a Multiple count, the theme plays no part. Both sub-branches read the same
			// files and copy the same extras as the named-style Single branches, targeting
			// MultipleLocations.
			if(Signinval.equalsIgnoreCase("Emptrue")){
				SharedPreferences pref = context.getSharedPreferences("SigninEmpdetail", Context.MODE_PRIVATE); 
				Intent in=new Intent(context.getApplicationContext(),MultipleLocations.class);
				in.putExtra("EMPLOYEEUSERID",pref.getString("EMPLOYEEUSERID", ""));
				in.putExtra("EMPLOYEENAME",pref.getString("EMPLOYEENAME", ""));
				in.putExtra("EMPLOYEEMAILID",pref.getString("EMPLOYEEMAILID",""));
				in.putExtra(KEY_EMPADDRESSID,pref.getString(KEY_EMPADDRESSID, ""));
				in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
				in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
				in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
				in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME, ""));
				in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
				in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
				in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
				in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
				in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
				in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
				in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
				in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
				in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
				in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
				in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
				in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
				in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
				in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
				in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
				in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
				in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
				in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
				context.startActivity(in);

			}else if(Signinval.equalsIgnoreCase("Usertrue")){
				SharedPreferences pref = context.getSharedPreferences("SigninUserdetails", Context.MODE_PRIVATE); 
				// User sign-in for a Multiple count: the same UserId, FirstName and LastName
				// extras as the Single user branches, sent to MultipleLocations. A signinval other
				// than Emptrue or Usertrue starts nothing here.
				Intent in=new Intent(context.getApplicationContext(),MultipleLocations.class);
				in.putExtra(KEY_USERID,pref.getString(KEY_USERID, ""));
				in.putExtra(KEY_FIRSTNAME,pref.getString(KEY_FIRSTNAME, ""));
				in.putExtra(KEY_LASTNAME,pref.getString(KEY_LASTNAME,""));
				in.putExtra(KEY_EMAIL,pref.getString(KEY_EMAIL, ""));
				in.putExtra(KEY_ROLENAME,pref.getString(KEY_ROLENAME,""));
				in.putExtra(KEY_USERADDRID,pref.getString(KEY_USERADDRID, ""));
				in.putExtra(KEY_COMPANYLOGO,pref.getString(KEY_COMPANYLOGO, ""));
				in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
				in.putExtra("KEY_COMPANYID",pref.getString("KEY_COMPANYID",""));
				in.putExtra(KEY_APPID,pref.getString(KEY_APPID, ""));
				in.putExtra(KEY_BGCOLOR,pref.getString(KEY_BGCOLOR, ""));
				in.putExtra(KEY_FORECOLOR,pref.getString(KEY_FORECOLOR, ""));
				in.putExtra(KEY_HEADERTEXTCOLR,pref.getString(KEY_HEADERTEXTCOLR, ""));
				in.putExtra(KEY_APPNAME,pref.getString(KEY_APPNAME,""));
				in.putExtra(KEY_COMPANYNAME,pref.getString(KEY_COMPANYNAME,""));
				in.putExtra(KEY_BUTTONTEXTCOLOR,pref.getString(KEY_BUTTONTEXTCOLOR, ""));
				in.putExtra(KEY_TABCOLOR,pref.getString(KEY_TABCOLOR, ""));
				in.putExtra(KEY_FONTSIZE,pref.getString(KEY_FONTSIZE,""));
				in.putExtra(KEY_FONTSTYLE,pref.getString(KEY_FONTSTYLE, ""));
				in.putExtra(KEY_FONTWEIGHT,pref.getString(KEY_FONTWEIGHT, ""));
				in.putExtra(KEY_BUTTONFONTSIZE,pref.getString(KEY_BUTTONFONTSIZE,""));
				in.putExtra(KEY_BUTTONFONTSTYLE,pref.getString(KEY_BUTTONFONTSTYLE, ""));
				in.putExtra(KEY_BUTTONFONTWEIGHT,pref.getString(KEY_BUTTONFONTWEIGHT, ""));
				in.putExtra(KEY_HEADERFONTSIZE,pref.getString(KEY_HEADERFONTSIZE,""));
				in.putExtra(KEY_HEADERFONTSTYLE,pref.getString(KEY_HEADERFONTSTYLE, ""));
				in.putExtra(KEY_HEADERFONTWEIGHT,pref.getString(KEY_HEADERFONTWEIGHT, ""));
				context.startActivity(in);
			}

		}else if(NoOfLocations.equalsIgnoreCase("Single"))
		{

			if(themestyle.equalsIgnoreCase("IconView")){
				Intent in=new Intent(context.getApplicationContext(),BusinessHomeIconColorBg.class);
				context.startActivity(in);

			}else if(themestyle.equalsIgnoreCase("ListView")){
				Intent in=new Intent(context.getApplicationContext(),BusinessHomeListColorBg.class);
				context.startActivity(in);

			}else if(themestyle.equalsIgnoreCase("TileView")){
				Intent in=new Intent(context.getApplicationContext(),BusinessHomeTileColorBg.class);
				context.startActivity(in);

			}else if(themestyle.equalsIgnoreCase("Scroll X")){
				Intent in=new Intent(context.getApplicationContext(),BusinessHomeHorizontalLower.class);
				context.startActivity(in);

			}else if(themestyle.equalsIgnoreCase("Scroll XLower")){
				Intent in=new Intent(context.getApplicationContext(),BusinessHomeHorizontalLower.class);
				context.startActivity(in);

			}else if(themestyle.equalsIgnoreCase("Manorama")){
				Intent in=new Intent(context.getApplicationContext(),SingleLocation.class);
				context.startActivity(in);
			}

		}else if(NoOfLocations.equalsIgnoreCase("Multiple"))
		{
			Intent in=new Intent(context.getApplicationContext(),MultipleLocations.class);
			context.startActivity(in);

		}

	}




	/**
	 * Each call restarts the idle count, so a touch before the limit is reached pushes the launch
	 * a full period further out. Example with period 60000: a touch at 50000 ms idle brings the
	 * next launch to roughly 60 to 70 seconds after that touch. Synchronized on the same monitor
	 * as setPeriod, but run reads both fields without the lock and relies on their being volatile.
	 */
	public synchronized void touch() {
		lastUsed = System.currentTimeMillis();
	}

	 /**
	  * Takes effect at the next comparison in run, which reads period after each sleep. Lowering
	  * the limit below the current idle launches at that check: with idle measured at 40000 and
	  * setPeriod(30000) called during the sleep, the test that follows passes at once. The units
	  * are milliseconds, since idle is a difference of currentTimeMillis values.
	  */
	 public synchronized void setPeriod(long period) {
		 this.period = period;
	 }
	 
}
