/*
 * Orders place records by ascending distance, parsing each record's KEY_MILES string as a double.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import java.util.Comparator;
import java.util.HashMap;

class ProgressTask5Comparator  implements Comparator<HashMap<String,String>> {
			final TileViewwithLogo.PlanetFragment.ProgressTask5 task;


			ProgressTask5Comparator(TileViewwithLogo.PlanetFragment.ProgressTask5 progressTask)
			{
				this.task = progressTask;
			}

			public int compare(HashMap<String,String> lhs, HashMap<String,String>rhs) {

				String miles1=lhs.get(TileViewwithLogo.KEY_MILES).toString();
				String miles2=rhs.get(TileViewwithLogo.KEY_MILES).toString();
				// Numeric comparison puts "2.5" before "10", which string order would not. A
				// missing or non-numeric miles value throws during the sort.
				return Double.valueOf(miles1).compareTo(Double.valueOf(miles2));
			}
		}
