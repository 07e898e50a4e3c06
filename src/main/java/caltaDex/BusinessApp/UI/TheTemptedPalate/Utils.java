package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which home screen the start chose (1 to 11), so that later screens open the same one.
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
}
