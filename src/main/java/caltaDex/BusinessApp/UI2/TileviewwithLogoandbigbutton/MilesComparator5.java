/*
 * Comparator for sorting row maps by the number stored under KEY_MILES.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import java.util.Comparator;
import java.util.HashMap;

// Orders entries by their distance, nearest first.
class MilesComparator5 implements Comparator<HashMap<String, String>> {
                final TileviewwithLogoandbigbutton.PlanetFragment.ProgressTask5 task;

                MilesComparator5(TileviewwithLogoandbigbutton.PlanetFragment.ProgressTask5 task) {
                this.task = task;
                }

                @Override
                public int compare(HashMap<String, String> o1,
                HashMap<String, String> o2) {
                String milesString = o1.get(TileviewwithLogoandbigbutton.KEY_MILES).toString();
                String milesString1 = o2.get(TileviewwithLogoandbigbutton.KEY_MILES).toString();
                // Parsing as double gives numeric order, so "9.2" precedes "10.5", unlike text
                // order. A missing key throws NullPointerException, and non-numeric text throws
                // NumberFormatException.
                return Double.valueOf(milesString).compareTo(Double.valueOf(milesString1));

                }
                }
