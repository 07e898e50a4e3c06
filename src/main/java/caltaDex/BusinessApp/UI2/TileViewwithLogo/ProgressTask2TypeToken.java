/*
 * Gson type token that captures ArrayList<HashMap<String, String>> through subclassing, so JSON
 * arrays of string maps deserialize with that generic type intact.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ProgressTask2TypeToken extends TypeToken<ArrayList<HashMap<String, String>>> {
			final TileViewwithLogo.PlanetFragment.ProgressTask2 task;

			ProgressTask2TypeToken(TileViewwithLogo.PlanetFragment.ProgressTask2 progressTask)
			{
				this.task = progressTask;
			}

		}
