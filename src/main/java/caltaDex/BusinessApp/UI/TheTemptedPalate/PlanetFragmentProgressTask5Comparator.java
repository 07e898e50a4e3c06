/*
 * Orders result rows by their KEY_MILES value compared as numbers, ascending. For example, "9.5"
 * sorts before "10.2", where a string comparison would put "10.2" first.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

class PlanetFragmentProgressTask5Comparator implements Comparator<HashMap<String, String>> {
	final BusinessHomeList.PlanetFragment.ProgressTask5 progressTask5;

	PlanetFragmentProgressTask5Comparator(
			BusinessHomeList.PlanetFragment.ProgressTask5 progressTask5) {
		this.progressTask5 = progressTask5;
	}

	@Override
	public int compare(HashMap<String, String> object1,
			HashMap<String, String> object2) {
		// Each row needs a parseable KEY_MILES value. A missing key throws NullPointerException
		// and non-numeric text throws NumberFormatException, and either one aborts the sort.
		String milesNumber1 = object1.get(BusinessHomeList.KEY_MILES).toString();
		String milesNumber2 = object2.get(BusinessHomeList.KEY_MILES).toString();

		return Double.valueOf(milesNumber1).compareTo(
				Double.valueOf(milesNumber2));

	}
}
