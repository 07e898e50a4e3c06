/*
 * Orders location rows by distance, reading each row's KEY_MILES string and comparing it as a
 * number.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

class ListColorBgAddressSearchMilesComparator implements
		Comparator<HashMap<String, String>> {
	final BusinessHomeListColorBg.PlanetFragment.ProgressTask5 task;

	ListColorBgAddressSearchMilesComparator(
			BusinessHomeListColorBg.PlanetFragment.ProgressTask5 task) {
		this.task = task;
	}

	public int compare(HashMap<String, String> lhs,
			HashMap<String, String> rhs) {

		String miles1 = lhs.get(BusinessHomeListColorBg.KEY_MILES).toString();
		String miles2 = rhs.get(BusinessHomeListColorBg.KEY_MILES).toString();

			// The order is numeric, not textual, so "2.5" sorts before "10", where string order
			// would put "10" first. Every row must hold a parseable miles value.
			return Double.valueOf(miles1).compareTo(Double.valueOf(miles2));

	}

}
