/*
 * Comparator over search result rows held as string maps, ordering them by the number stored under
 * KEY_MILES.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

class HorizontalLowerNearbySearchMilesComparator
        implements Comparator<HashMap<String, String>> {
    final BusinessHomeHorizontalLower.PlanetFragment.ProgressTaskNearbySearch search;

    HorizontalLowerNearbySearchMilesComparator(BusinessHomeHorizontalLower.PlanetFragment.ProgressTaskNearbySearch search) {
        this.search = search;
    }

    /**
     * Same ordering as the ProgressTask5 comparator: ascending numeric distance from KEY_MILES. A
     * missing or non-numeric value throws.
     */
    public int compare(HashMap<String, String> m1, HashMap<String, String> m2) {
        String miles = m1.get(BusinessHomeHorizontalLower.KEY_MILES).toString();
        String otherMiles = m2.get(BusinessHomeHorizontalLower.KEY_MILES).toString();
        // The strings are compared as numbers: "2.5" against "10" gives a negative result, whereas
        // a text comparison would put "10" first.
        return Double.valueOf(miles).compareTo(Double.valueOf(otherMiles));
    }
}
