/*
 * Orders result rows by their KEY_MILES text read as a number, smallest distance first.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import java.util.Comparator;
import java.util.HashMap;

class NearbySearchComparator implements Comparator<HashMap<String, String>> {
	final TileViewwithLogo.PlanetFragment.ProgressTaskNearbySearch search;

	NearbySearchComparator(TileViewwithLogo.PlanetFragment.ProgressTaskNearbySearch search){
		this.search=search;
	}
	@Override
	public int compare(HashMap<String, String> lhs, HashMap<String, String> rhs) {
		// A row without KEY_MILES throws NullPointerException, and non-numeric text throws
		// NumberFormatException. Both values must parse as doubles.
		String miles = lhs.get(TileViewwithLogo.KEY_MILES).toString();
		String miles1 = rhs.get(TileViewwithLogo.KEY_MILES).toString();
		// Comparing numbers rather than strings puts "2.5" before "10", where a string comparison
		// would put "10" first.
		return Double.valueOf(miles).compareTo(Double
				.valueOf(miles1));
	}

}
