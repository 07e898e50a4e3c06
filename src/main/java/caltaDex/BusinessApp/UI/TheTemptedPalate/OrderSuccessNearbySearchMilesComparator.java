/*
 * Sorts nearby-search results by KEY_MILES in ascending numeric order, the same rule as the
 * address-search comparator.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

class OrderSuccessNearbySearchMilesComparator implements Comparator<HashMap<String, String>> {
	final OrderSuccess.PlanetFragment.ProgressTaskNearbySearch task;

	OrderSuccessNearbySearchMilesComparator(OrderSuccess.PlanetFragment.ProgressTaskNearbySearch task) {
		this.task = task;
	}

	public int compare(HashMap<String, String> result1, HashMap<String, String> result2) {
		String milestring1 = result1.get(OrderSuccess.KEY_MILES).toString();
		String milestring2 = result2.get(OrderSuccess.KEY_MILES).toString();
		// For example, "0.8" comes before "2.5", which comes before "10". A missing key throws
		// NullPointerException and a non-numeric value throws NumberFormatException.
		return Double.valueOf(milestring1).compareTo(Double.valueOf(milestring2));
	}
}
