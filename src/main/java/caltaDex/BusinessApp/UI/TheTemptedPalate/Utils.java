package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Remembers which home screen the start chose (1 to 11), so that later screens open the same one,
 * names the preferences file that keeps each page for offline use, and tells whose it was.
 */
public class Utils {

	private static final String PREFS = "HomeTheme";
	private static final String KEY_THEME = "Theme";

	/** Stores the chosen home; the calling activity is not restarted. */
	public static void changeToTheme(Activity activity, int theme) {
		SharedPreferences.Editor editor = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		editor.putInt(KEY_THEME, theme);
		editor.commit();
	}

	/** The home stored by changeToTheme, 0 when none was chosen yet. */
	public static int onActivityCreateSetTheme(Activity activity) {
		return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_THEME, 0);
	}

	/**
	 * Whether a page's offline file was saved for this user id and employee id (either may be
	 * null), so that one user's page context is not restored for another.
	 */
	public static boolean savedFor(SharedPreferences page, String userId, String employeeUserId) {
		return TextUtils.equals(page.getString("KEY_USERID", null), userId)
				&& TextUtils.equals(page.getString("EMPLOYEEUSERID", null), employeeUserId);
	}

	/**
	 * The preferences file of the page with this name, which the homes write and the page screens
	 * read offline. A file name may not hold a slash, so it is replaced.
	 */
	public static String pagePrefsName(String pageName) {
		return pageName.replace("/", "%2F");
	}
}
