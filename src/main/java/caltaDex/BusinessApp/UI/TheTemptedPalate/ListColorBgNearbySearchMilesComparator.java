/*
 * Sorts nearby-search result rows by ascending distance, comparing each row's KEY_MILES text as a
 * double.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

class ListColorBgNearbySearchMilesComparator
		implements Comparator<HashMap<String, String>> {
	final BusinessHomeListColorBg.PlanetFragment.ProgressTaskNearbySearch task;

	ListColorBgNearbySearchMilesComparator(
			BusinessHomeListColorBg.PlanetFragment.ProgressTaskNearbySearch search) {
		this.task = search;
	}

	public int compare(HashMap<String, String> lhs,
			HashMap<String, String> rhs) {

		String miles1 = lhs.get(BusinessHomeListColorBg.KEY_MILES).toString();
		String miles2 = rhs.get(BusinessHomeListColorBg.KEY_MILES).toString();

			// A row lacking KEY_MILES or holding non-numeric text makes the comparison throw.
			// Numerically, "0.8" sorts before "12".
			return Double.valueOf(miles1).compareTo(Double.valueOf(miles2));

	}
}
