/*
 * Sorts search-result maps by their KEY_MILES value in ascending numeric order; the constructor
 * argument is ignored.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.Comparator;
import java.util.HashMap;

class IconColorBgAddressSearchMilesComparator
  implements Comparator<HashMap<String, String>>
{
  IconColorBgAddressSearchMilesComparator(BusinessHomeIconColorBg.PlanetFragment.ProgressTask5 task) {}
  
  public int compare(HashMap<String, String> hashValuesA, HashMap<String, String> hashValuesB)
  {
    String milesA = hashValuesA.get(BusinessHomeIconColorBg.KEY_MILES).toString();
    String milesB = hashValuesB.get(BusinessHomeIconColorBg.KEY_MILES).toString();
    
    // Comparing as doubles puts "2.5" before "10", which a string comparison would reverse.
    return Double.valueOf(milesA).compareTo(Double.valueOf(milesB));
  }
}
