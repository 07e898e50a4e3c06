/*
 * Captures the full generic type ArrayList<HashMap<String, String>> for Gson. A subclass of
 * TypeToken keeps its type arguments at runtime, where a plain class literal would lose them.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import com.google.gson.reflect.TypeToken;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.PlanetFragment;

import java.util.ArrayList;
import java.util.HashMap;

// Gson type for a list of string maps
class ListTypeToken extends TypeToken<ArrayList<HashMap<String, String>>> {
	final PlanetFragment planetFragment;
	ListTypeToken(PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}
}
