/*
 * Orders nearby-search result rows by ascending distance, parsing each row's KEY_MILES text as a
 * double.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import java.util.Comparator;
import java.util.HashMap;

class MilesComparatorNearby implements Comparator<HashMap<String, String>> {
	final ListViewWithoutIcon.PlanetFragment.ProgressTaskNearbySearch progressTask;
	
	MilesComparatorNearby(ListViewWithoutIcon.PlanetFragment.ProgressTaskNearbySearch progressTask) {
		this.progressTask = progressTask;
	}
	
	public int compare(HashMap<String, String> lhs, HashMap<String, String> rhs) {
		String valueA = lhs.get(ListViewWithoutIcon.KEY_MILES).toString();
		String valueB = rhs.get(ListViewWithoutIcon.KEY_MILES).toString();
		// A row missing KEY_MILES throws NullPointerException; non-numeric text throws
		// NumberFormatException. Numeric parsing puts "2.5" before "10".
		return Double.valueOf(valueA).compareTo(Double.valueOf(valueB));
	}
}
