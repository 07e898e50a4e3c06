/*
 * Orders nearby-search result maps by ascending KEY_MILES, parsed as numbers; the search task
 * passed in is not kept.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

class IconColorBgNearbySearchMilesComparator
  implements Comparator<HashMap<String, String>>
{
  IconColorBgNearbySearchMilesComparator(BusinessHomeIconColorBg.PlanetFragment.ProgressTaskNearbySearch search) {}
  
  public int compare(HashMap<String, String> hashValuesA, HashMap<String, String> hashValuesB)
  {
    String milesA = hashValuesA.get(BusinessHomeIconColorBg.KEY_MILES).toString();
    String milesB = hashValuesB.get(BusinessHomeIconColorBg.KEY_MILES).toString();
    
    // Numeric comparison ranks "9.1" ahead of "12"; a value that is not a number makes
    // Double.valueOf throw.
    return Double.valueOf(milesA).compareTo(Double.valueOf(milesB));
  }
}
