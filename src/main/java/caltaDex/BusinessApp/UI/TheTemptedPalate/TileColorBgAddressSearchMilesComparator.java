/*
 * Orders search-result rows, each a map of text fields, by their distance value, so sorting a list
 * with it puts the nearest place first.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

class TileColorBgAddressSearchMilesComparator implements Comparator<HashMap<String, String>> {
        final BusinessHomeTileColorBg.PlanetFragment.ProgressTask5 task;

        TileColorBgAddressSearchMilesComparator(BusinessHomeTileColorBg.PlanetFragment.ProgressTask5 task) {
            this.task = task;
        }

        //sorting order is set
        @Override
        public int compare(HashMap<String, String> lhs, HashMap<String, String> rhs) {

            String miles = lhs.get(BusinessHomeTileColorBg.KEY_MILES).toString();
            String miles1 = rhs.get(BusinessHomeTileColorBg.KEY_MILES).toString();

            // Compares the values as doubles, so "2.5" sorts before "10". Every row must hold a
            // parseable distance.
            return Double.valueOf(miles).compareTo(Double.valueOf(miles1));
        }
    }
