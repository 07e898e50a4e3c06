/*
 * Sorts nearby-search rows by their distance field, nearest first, for ProgressTaskNearbySearch,
 * in the same way as the address-search comparator.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

class TileColorBgNearbySearchMilesComparator implements Comparator<HashMap<String, String>> {
                final BusinessHomeTileColorBg.PlanetFragment.ProgressTaskNearbySearch search;

                TileColorBgNearbySearchMilesComparator(BusinessHomeTileColorBg.PlanetFragment.ProgressTaskNearbySearch search) {
                    this.search = search;
                }

                //sorting order is set
                @Override
                public int compare(HashMap<String, String> lhs, HashMap<String, String> rhs) {

                    String miles = lhs.get(BusinessHomeTileColorBg.KEY_MILES).toString();
                    String miles1 = rhs.get(BusinessHomeTileColorBg.KEY_MILES).toString();

                    // Uses numeric order, not text order, so 9.5 comes before 12. A row with a
                    // missing or unparseable distance makes the sort throw.
                    return Double.valueOf(miles).compareTo(Double.valueOf(miles1));
                }
            }
