/*
 * Sorts result maps by distance by parsing each map's KEY_MILES string as a double. Numbers
 * compare numerically, so "3.0" comes before "12.5".
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

class HorizontalLowerAddressSearchMilesComparator
        implements Comparator<HashMap<String, String>> {
    final BusinessHomeHorizontalLower.PlanetFragment.ProgressTask5 task;

    HorizontalLowerAddressSearchMilesComparator(BusinessHomeHorizontalLower.PlanetFragment.ProgressTask5 task) {
        this.task = task;
    }

    /**
     * Both maps need a KEY_MILES entry that parses as a number. Equal distances, such as "1.0" and
     * "1", compare as 0.
     */
    public int compare(HashMap<String, String> m1, HashMap<String, String> m2) {
        String miles = m1.get(BusinessHomeHorizontalLower.KEY_MILES).toString();
        String otherMiles = m2.get(BusinessHomeHorizontalLower.KEY_MILES).toString();
        return Double.valueOf(miles).compareTo(Double.valueOf(otherMiles));
    }
}
