/*
 * Captures ArrayList<HashMap<String, String>> so Gson can rebuild a JSON list of string maps;
 * ignores the task.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class IconColorBgPageListTypeToken
  extends TypeToken<ArrayList<HashMap<String, String>>>
{
  IconColorBgPageListTypeToken(BusinessHomeIconColorBg.PlanetFragment.ProgressTask task) {}
}
