/*
 * A TypeToken subclass whose generic supertype lets Gson rebuild a JSON list of string-to-string
 * maps for ProgressTask2.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ListColorBgOpenPageTypeToken extends
		TypeToken<ArrayList<HashMap<String, String>>> {
	final BusinessHomeListColorBg.PlanetFragment.ProgressTask2 task;

	ListColorBgOpenPageTypeToken(
			BusinessHomeListColorBg.PlanetFragment.ProgressTask2 task) {
		this.task = task;
	}
}
