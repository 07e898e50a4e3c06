/*
 * Orders search-result rows in ascending order by their KEY_MILES text parsed as a double, so
 * "0.8" sorts before "2.5".
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.KEY_MILES;

import java.util.Comparator;
import java.util.HashMap;

class ProgressTaskNearbySearchMilesComparator implements Comparator<HashMap<String, String>>
        {
            @Override
            public int compare(HashMap<String, String> lhs, HashMap<String, String> rhs) {

                // A row without KEY_MILES throws NullPointerException, and non-numeric text throws
                // NumberFormatException.
                String lhsString = lhs.get(KEY_MILES).toString();
                String rhsString = rhs.get(KEY_MILES).toString();
                return Double.valueOf(lhsString).compareTo(Double.valueOf(rhsString));
            }
        }
