package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Sorts rows nearest first by KEY_MILES parsed as a double, so "2.5" comes before "10".
 */
class ListColorBgNearbySearchMilesComparator
		implements Comparator<HashMap<String, String>> {
	final BusinessHomeListColorBg.PlanetFragment.ProgressTaskNearbySearch this$2;

	ListColorBgNearbySearchMilesComparator(
			BusinessHomeListColorBg.PlanetFragment.ProgressTaskNearbySearch search) {
		this.this$2 = search;
	}

	/**
	 * Every row must hold a numeric KEY_MILES value.
	 */
	public int compare(HashMap<String, String> hashMap,
			HashMap<String, String> hashMap2) {

		String name = hashMap.get(BusinessHomeListColorBg.KEY_MILES).toString();
		String menu_name1 = hashMap2.get(BusinessHomeListColorBg.KEY_MILES).toString();

			return Double.valueOf(name).compareTo(Double.valueOf(menu_name1));

	}
}
