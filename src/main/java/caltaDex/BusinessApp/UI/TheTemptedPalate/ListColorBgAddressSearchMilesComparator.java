package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Sorts rows nearest first by KEY_MILES parsed as a double, so "2.5" comes before "10", unlike a
 * string compare.
 */
class ListColorBgAddressSearchMilesComparator implements
		Comparator<HashMap<String, String>> {
	final BusinessHomeListColorBg.PlanetFragment.ProgressTask5 this$2;

	ListColorBgAddressSearchMilesComparator(
			BusinessHomeListColorBg.PlanetFragment.ProgressTask5 task) {
		this.this$2 = task;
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
