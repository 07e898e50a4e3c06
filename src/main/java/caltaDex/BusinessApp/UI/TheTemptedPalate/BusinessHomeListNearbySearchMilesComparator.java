/*
 * Orders result maps by distance. Each map's KEY_MILES text is parsed as a double, so "2.5" sorts
 * before "10", unlike string order. Every map needs a numeric value under that key.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

class BusinessHomeListNearbySearchMilesComparator implements Comparator<HashMap<String, String>> {
    final BusinessHomeList.PlanetFragment.ProgressTaskNearbySearch search;

    BusinessHomeListNearbySearchMilesComparator(BusinessHomeList.PlanetFragment.ProgressTaskNearbySearch search) {
        this.search = search;
    }

    @Override
    public int compare(HashMap<String, String> s1, HashMap<String, String> s2) {
        return Double.valueOf(s1.get(BusinessHomeList.KEY_MILES).toString()).compareTo(Double.valueOf(s2.get(BusinessHomeList.KEY_MILES).toString()));
    }
}
