/*
 * Comparator over location maps that parses each map's KEY_MILES text as a double and compares
 * numerically, so "9.5" sorts before "12". A missing key or non-numeric text throws. The
 * constructor argument is ignored.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import java.util.Comparator;
import java.util.HashMap;

// Orders locations by distance, nearest first
class ProgressTask5MilesComparator
  implements Comparator<HashMap<String, String>>
{
  ProgressTask5MilesComparator(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment.ProgressTask5 task) {}

  public int compare(HashMap<String, String> lhs, HashMap<String, String> rhs)
  {
    String lhsMiles = lhs.get(TileviewwithLogoandbigbuttonforBurgerEm.KEY_MILES).toString();
    String rhsMiles = rhs.get(TileviewwithLogoandbigbuttonforBurgerEm.KEY_MILES).toString();
    return Double.valueOf(lhsMiles).compareTo(Double.valueOf(rhsMiles));
  }
}
