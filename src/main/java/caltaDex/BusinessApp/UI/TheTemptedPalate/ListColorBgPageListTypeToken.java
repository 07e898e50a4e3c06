/*
 * A TypeToken subclass whose generic supertype lets Gson rebuild a JSON list of string-to-string
 * maps for ProgressTask.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ListColorBgPageListTypeToken extends
		TypeToken<ArrayList<HashMap<String, String>>> {
	final BusinessHomeListColorBg.PlanetFragment.ProgressTask task;

	ListColorBgPageListTypeToken(
			BusinessHomeListColorBg.PlanetFragment.ProgressTask task) {
		this.task = task;
	}
}
