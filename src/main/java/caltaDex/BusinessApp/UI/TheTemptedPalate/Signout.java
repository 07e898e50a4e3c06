/*
 * Asks the user to confirm signing out, in a dialog built and shown as soon as the activity is
 * created. onCreate first copies the user, employee and styling extras of the starting intent into
 * locals and fields. YES marks the sign-in preferences as signed out, clears the stored user
 * details and wipes the app's data directory except lib. It then picks a home screen from the
 * Homesettings preferences. NO sends the values read at creation back to UserMenu. onStop and
 * onRestart start or interrupt a Waiter, depending on whether the app's process reports foreground
 * importance.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class Signout extends Activity {
	/**
	 * Read from the starting intent in onCreate and handed back unchanged when NO is pressed.
	 */
	String AppId;
	String bgColor;
	String FontSize, FontStyle,FontWeight,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight	;
	/**
	 * Static, so every Signout instance shares these, and each onCreate overwrites what an earlier
	 * instance stored.
	 */
	static String ButtonFontSize,ButtonFontStyle;
	/**
	 * logo is never assigned here, so the NO branches put null under KEY_COMPANYLOGO before
	 * AppLogo replaces it under the same key.
	 */
	String logo,CompanyName,BgImage;
	String TitleVisible, LogoVisible;
	/**
	 * Like the other static style fields, reset from the intent on every onCreate.
	 */
	static String ForeColor;
	static String HeaderTextColor;
	static String ButtonTextColor;
	static String AppName;
	static String AppLogo;
	static String TabColor;
	static final String KEY_USERID = "UserId";
	static final String KEY_EPROVIDERID = "UserId";
	static final String KEY_PROVIDERID = "EmployeeId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_USERADDRID = "AddressId";
	/**
	 * Same extra name as KEY_USERADDRID, so userAddrid and emp_add_id are both read from the one
	 * "AddressId" extra.
	 */
	static final String KEY_EMPADDRESSID = "AddressId";
	static final String KEY_ID = "Id";
	static final String KEY_BGIMAGE ="BgImage";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_BGCOLOR ="bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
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
	static final String KEY_TIMESTART = "TimeStart";
	static final String KEY_NAME = "Name";
	static final String KEY_STATE = "State";
	static final String KEY_CITY = "City";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_INTERVAL = "Interval";
	static final String KEY_TITLEVISIBLE ="TitleVisible";
	static final String KEY_LOGOVISIBLE ="LogoVisible";
	
	
	static int theme;
	/**
	 * Built together with the activity instance and given this activity; onStop starts it and
	 * onRestart interrupts it.
	 */
	Waiter waiter = new Waiter(1800000L, Signout.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		
		String userId;
		String firstname;
		String lastname;
		String EmailId;
		String rolename;
		String userAddrid;
		String CompanyId;
		String emp_user_id,emp_email_id,emp_name,emp_add_id;
		// Every value comes from getStringExtra, so any key the caller did not set leaves null in
		// its variable or field.
		Intent in = getIntent();
		userId = in.getStringExtra(KEY_USERID);
		firstname = in.getStringExtra(KEY_FIRSTNAME);
		lastname = in.getStringExtra(KEY_LASTNAME);
		EmailId = in.getStringExtra(KEY_EMAIL);
		in.getStringExtra(KEY_PROVIDERID);
		in.getStringExtra(KEY_ID);
		rolename=in.getStringExtra(KEY_ROLENAME);
		userAddrid=in.getStringExtra(KEY_USERADDRID);
		// The extra name is the literal "KEY_COMPANYID", not one of this class's constants; the NO
		// branches pass it on under that same literal.
		CompanyId=in.getStringExtra("KEY_COMPANYID");
		BgImage = in.getStringExtra(KEY_BGIMAGE);
		// Which of userId and emp_user_id is null later decides which NO branch runs.
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_add_id = in.getStringExtra(KEY_EMPADDRESSID);
		AppId = in.getStringExtra(KEY_APPID);
		
		bgColor=in.getStringExtra(KEY_BGCOLOR);
		ForeColor=in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor=in.getStringExtra(KEY_HEADERTEXTCOLR);
		FontSize=in.getStringExtra(KEY_FONTSIZE);
		FontStyle=in.getStringExtra(KEY_FONTSTYLE);
		FontWeight=in.getStringExtra(KEY_FONTWEIGHT);
		ButtonFontSize=in.getStringExtra(KEY_BUTTONFONTSIZE);
		ButtonFontStyle=in.getStringExtra(KEY_BUTTONFONTSTYLE);
		ButtonFontWeight=in.getStringExtra(KEY_BUTTONFONTWEIGHT);
		HeaderFontSize=in.getStringExtra(KEY_HEADERFONTSIZE);
		HeaderFontStyle=in.getStringExtra(KEY_HEADERFONTSTYLE);
		HeaderFontWeight=in.getStringExtra(KEY_HEADERFONTWEIGHT);
		ButtonTextColor=in.getStringExtra(KEY_BUTTONTEXTCOLOR);
		TabColor=in.getStringExtra(KEY_TABCOLOR);
		AppName=in.getStringExtra(KEY_APPNAME);
		AppLogo=in.getStringExtra(KEY_COMPANYLOGO);
		CompanyName=in.getStringExtra(KEY_COMPANYNAME);
		LogoVisible=in.getStringExtra(KEY_LOGOVISIBLE);
		TitleVisible=in.getStringExtra(KEY_TITLEVISIBLE);
		
		// No layout is set here, and neither button calls finish.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		// Setting Dialog Title
		alertDialog.setTitle("Confirm Signout...");

		// Setting Dialog Message
		alertDialog.setMessage("Are you sure you want to Signout?");

		// Setting Positive "Yes" Button
		alertDialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The preferences still answer from memory once their files are gone:
						// sign the running app out through their editors too, before the wipe.
						getSharedPreferences("Signindetails", Context.MODE_PRIVATE).edit().putString("signinval", "false").commit();
						// commit writes synchronously, so both preference files are settled before
						// clearApplicationData deletes the directory that holds them.
						getSharedPreferences("SigninUserdetails", Context.MODE_PRIVATE).edit().clear().commit();
						// Tries to delete each entry of the app's data directory except lib,
						// including the preference files just written.
						clearApplicationData();

						// With no Homesettings values in memory, both strings come back "",
						// IconsEnable fails the "true" test and BusinessHomeList is started.
						SharedPreferences Homesettings = getSharedPreferences(
								"Homesettings", MODE_PRIVATE);
						String IconsEnable = Homesettings.getString(
								"IconsEnable", "");
						String ThemeStyle = Homesettings.getString(
								"ThemeStyle", "");
						// The Tileview styles, TileViewwithLogo and the
						// ListViewWithoutIcon/ListViewWithoutLogo pair are matched
						// case-sensitively; the rest ignore case. If no style matches, the home the
						// start opens is started.
						if (IconsEnable.equalsIgnoreCase("true")) {
							// Example: IconsEnable "TRUE" with ThemeStyle "tileview" starts
							// BusinessHomeTileColorBg, but "tileviewwithlogo" matches no test and
							// ends in the MultipleLocations branch.
							if (ThemeStyle.equalsIgnoreCase("IconView")) {

								Intent in1 = new Intent(
										getApplicationContext(),
										BusinessHomeIconColorBg.class);
								startActivity(in1);
							} else if (ThemeStyle
									.equals("TileviewwithLogoandbigbutton")) {
								Intent in1 = new Intent(
										getApplicationContext(),
										TileviewwithLogoandbigbutton.class);
								startActivity(in1);
							} else if (ThemeStyle
									.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
								Intent in1 = new Intent(
										getApplicationContext(),
										TileviewwithLogoandbigbuttonforBurgerEm.class);
								startActivity(in1);
							} else if (ThemeStyle
									.equals("ListViewWithoutIcon")
									|| ThemeStyle
											.equals("ListViewWithoutLogo")) {
								Intent in1 = new Intent(
										getApplicationContext(),
										ListViewWithoutIcon.class);
								startActivity(in1);
							} else if (ThemeStyle.equals("TileViewwithLogo")) {
								Intent in1 = new Intent(
										getApplicationContext(),
										TileViewwithLogo.class);
								startActivity(in1);
							} else if (ThemeStyle
									.equalsIgnoreCase("ListView")) {
								Intent in1 = new Intent(
										getApplicationContext(),
										BusinessHomeListColorBg.class);
								startActivity(in1);
							} else if (ThemeStyle
									.equalsIgnoreCase("TileView")) {
								Intent in1 = new Intent(
										getApplicationContext(),
										BusinessHomeTileColorBg.class);
								startActivity(in1);
							} else if (ThemeStyle
									.equalsIgnoreCase("Scroll X")
									|| ThemeStyle
											.equalsIgnoreCase("Scroll XLower")) {
								Intent in1 = new Intent(
										getApplicationContext(),
										BusinessHomeHorizontalLower.class);
								startActivity(in1);
							} else if (ThemeStyle
									.equalsIgnoreCase("Manorama")) {
								Intent in1 = new Intent(
										getApplicationContext(),
										SingleLocation.class);
								startActivity(in1);
							} else {
								// A ThemeStyle these names don't match (a Theme1-6 app has none)
								startActivity(MultipleLocations.homeIntent(Signout.this));
							}
						} else {
							// Any IconsEnable other than "true" in some case, including empty,
							// lands here whatever ThemeStyle holds.
							Intent in1 = new Intent(getApplicationContext(),
									BusinessHomeList.class);
							startActivity(in1);
						}
					}
				});

		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					// UserMenu starts only when exactly one of userId and emp_user_id is non-null;
					// when both or neither are set, the dialog just closes and this activity stays
					// open.
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

						if (userId == null && emp_user_id != null) {
							Intent in1 = new Intent(getApplicationContext(),
									UserMenu.class);
							// The employee values go back under the extra names they were read
							// from, so UserMenu receives what Signout received.
							in1.putExtra(
									"EMPLOYEEUSERID", emp_user_id);
							in1.putExtra(
									"EMPLOYEENAME", emp_name);
							in1.putExtra(
									"EMPLOYEEMAILID", emp_email_id);
							in1.putExtra(
									KEY_USERADDRID, emp_add_id);
							// The literal "CompanyName" equals KEY_COMPANYNAME, so the put at 256
							// writes the same value to the same key again.
							in1.putExtra("CompanyName", CompanyName);
							in1.putExtra("AppId", AppId);
							in1.putExtra(KEY_BGIMAGE, BgImage);
							in1.putExtra("RoleName", rolename);
							in1.putExtra("KEY_COMPANYID", CompanyId);
							in1.putExtra(KEY_COMPANYLOGO, logo);
							
							in1.putExtra(KEY_BGCOLOR, bgColor);
							in1.putExtra(KEY_FORECOLOR, ForeColor);
							in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
							in1.putExtra(KEY_APPNAME, AppName);
							in1.putExtra(KEY_COMPANYNAME, CompanyName);
							// Same key as the logo put above, so AppLogo is the value UserMenu
							// sees.
							in1.putExtra(KEY_COMPANYLOGO, AppLogo);
							in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
							in1.putExtra(KEY_TABCOLOR, TabColor);
							in1.putExtra(KEY_FONTSIZE, FontSize);
							in1.putExtra(KEY_FONTSTYLE, FontStyle);
							in1.putExtra(KEY_FONTWEIGHT, FontWeight);
							in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
							in1.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
							in1.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
							in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
							in1.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
							in1.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
							in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
							in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
							startActivity(in1);

						} else if (userId != null && emp_user_id == null) {
							Intent in1 = new Intent(getApplicationContext(),
									UserMenu.class);
							// The signed-in user's branch, with the same styling extras as the
							// employee branch.
							in1.putExtra(KEY_USERID, userId);
							in1.putExtra(KEY_FIRSTNAME, firstname);
							in1.putExtra(KEY_LASTNAME, lastname);
							in1.putExtra(KEY_EMAIL, EmailId);
							in1.putExtra("RoleName", rolename);
							in1.putExtra(KEY_BGIMAGE, BgImage);
							in1.putExtra(KEY_USERADDRID, userAddrid);
							in1.putExtra(KEY_COMPANYLOGO, logo);
							in1.putExtra(KEY_COMPANYNAME, CompanyName);
							in1.putExtra(KEY_APPID, AppId);
							in1.putExtra("KEY_COMPANYID", CompanyId);
							
							in1.putExtra(KEY_BGCOLOR, bgColor);
							in1.putExtra(KEY_FORECOLOR, ForeColor);
							in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
							in1.putExtra(KEY_APPNAME, AppName);
							in1.putExtra(KEY_COMPANYNAME, CompanyName);
							in1.putExtra(KEY_COMPANYLOGO, AppLogo);
							in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
							in1.putExtra(KEY_TABCOLOR, TabColor);
							in1.putExtra(KEY_FONTSIZE, FontSize);
							in1.putExtra(KEY_FONTSTYLE, FontStyle);
							in1.putExtra(KEY_FONTWEIGHT, FontWeight);
							in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
							in1.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
							in1.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
							in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
							in1.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
							in1.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
							in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
							in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
							startActivity(in1);

						}
					}
				});

		// Showing Alert Message
		alertDialog.show();

	}
	
	/**
	 * Takes the parent of the cache directory as the app's data directory and hands every entry
	 * but lib to deleteDir.
	 */
	private void clearApplicationData() {
		File cacheDirectory = getCacheDir();
		File applicationDirectory = new File(cacheDirectory.getParent());
		if (applicationDirectory.exists()) {
			String[] fileNames = applicationDirectory.list();
			for (String fileName : fileNames) {
				if (!fileName.equals("lib")) {
					deleteDir(new File(applicationDirectory, fileName));
					// Logged whether or not deleteDir succeeded; the path text is a fixed pattern
					// and not the real directory.
					Log.i("TAG", "**** File /data/data/APP_PACKAGE/" + fileName
							+ " DELETED ****");
				}
			}
		}
	}

	/**
	 * Deletes depth first, because File.delete fails on a non-empty directory: children go before
	 * their parent. Returns false at the first child that cannot be deleted, leaving that child's
	 * later siblings and the directory in place. A plain file skips the loop and is deleted
	 * directly. Example: a holding b.txt and c/ deletes b.txt, then c, then a.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}
	
	/** Starts the inactivity timer when the app goes to the background. */
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		// Moving to another activity of this app leaves the process at foreground importance, so
		// the waiter starts only when the whole app leaves the screen.
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		if (!foreground) {
			try {
				waiter.start();
			} catch (Exception e) {
				// the timer thread was already started once; replace it
				Waiter waiter1;
				// The replacement gets the same 1800000L argument and becomes the instance
				// onRestart interrupts.
				waiter1 = new Waiter(1800000L, this);
				waiter1.start();
				waiter = waiter1;
			}
		}

	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		if (foreground) {
			// Interrupts whichever Waiter the field holds now, which onStop may have replaced.
			waiter.interrupt();
		}
	}
	
	/**
	 * Walks the running processes and returns true at the first one whose uid matches this app's
	 * and whose importance is IMPORTANCE_FOREGROUND. Returns false when no entry meets both tests.
	 */
	private boolean isAppForground() {

		ActivityManager mActivityManager = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			RunningAppProcessInfo info = i.next();

			if (info.uid == this.getApplicationInfo().uid) {
				if (info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}

			}

		}
		return false;
	}

}
