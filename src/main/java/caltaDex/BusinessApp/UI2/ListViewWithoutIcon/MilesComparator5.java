/*
 * Orders row maps by their KEY_MILES value parsed as a double, so "2.5" sorts before "10", where
 * string order would put "10" first. A missing key or a non-numeric value makes compare throw.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import java.util.Comparator;
import java.util.HashMap;

class MilesComparator5
  implements Comparator<HashMap<String, String>>
{
  final ListViewWithoutIcon.PlanetFragment.ProgressTask5 progressTask;

  MilesComparator5(ListViewWithoutIcon.PlanetFragment.ProgressTask5 progressTask)
  {
    this.progressTask = progressTask;
  }

  public int compare(HashMap<String, String> lhs, HashMap<String, String> rhs)
  {
    String miles1 = lhs.get(ListViewWithoutIcon.KEY_MILES).toString();
    String miles2 = rhs.get(ListViewWithoutIcon.KEY_MILES).toString();
    return Double.valueOf(miles1).compareTo(Double.valueOf(miles2));
  }
}
