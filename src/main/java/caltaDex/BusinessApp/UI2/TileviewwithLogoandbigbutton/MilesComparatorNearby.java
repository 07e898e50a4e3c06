/*
 * Comparator for the nearby-search results that sorts row maps by the value under KEY_MILES.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import java.util.Comparator;
import java.util.HashMap;

// Orders entries by their distance, nearest first.
class MilesComparatorNearby implements Comparator<HashMap<String, String>> {
                final TileviewwithLogoandbigbutton.PlanetFragment.ProgressTaskNearbySearch task;

                MilesComparatorNearby(TileviewwithLogoandbigbutton.PlanetFragment.ProgressTaskNearbySearch task) {
                this.task = task;
                }

                @Override
                public int compare(HashMap<String, String> o1,
                HashMap<String, String> o2) {
                String milesString = o1.get(TileviewwithLogoandbigbutton.KEY_MILES).toString();
                String milesString1 = o2.get(TileviewwithLogoandbigbutton.KEY_MILES).toString();
                // Values are compared as doubles, so "2" sorts before "12", where text order would
                // not. An absent key raises NullPointerException, and unparsable text raises
                // NumberFormatException.
                return Double.valueOf(milesString).compareTo(Double.valueOf(milesString1));
                }
}
