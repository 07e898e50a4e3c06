/*
 * Orders search-result rows by their KEY_MILES value, nearest first, by parsing both strings as
 * doubles.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

class OrderSuccessAddressSearchMilesComparator implements Comparator<HashMap<String, String>> {
    final OrderSuccess.PlanetFragment.ProgressTask5 task;

    OrderSuccessAddressSearchMilesComparator(OrderSuccess.PlanetFragment.ProgressTask5 task) {
        this.task = task;
    }

    public int compare(HashMap<String, String> result1, HashMap<String, String> result2) {
        String milestring1 = result1.get(OrderSuccess.KEY_MILES).toString();
        String milestring2 = result2.get(OrderSuccess.KEY_MILES).toString();
        // The comparison is numeric, not textual, so "9.5" sorts before "10.2" although it is
        // larger as a string. A value that is not a number makes Double.valueOf throw
        // NumberFormatException.
        return Double.valueOf(milestring1).compareTo(Double.valueOf(milestring2));
    }
}
