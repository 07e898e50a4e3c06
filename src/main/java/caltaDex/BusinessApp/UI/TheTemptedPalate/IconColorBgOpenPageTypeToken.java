/*
 * Gson TypeToken subclass capturing ArrayList<HashMap<String, String>> for decoding JSON lists;
 * the task argument goes unused.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class IconColorBgOpenPageTypeToken
  extends TypeToken<ArrayList<HashMap<String, String>>>
{
  IconColorBgOpenPageTypeToken(BusinessHomeIconColorBg.PlanetFragment.ProgressTask2 task) {}
}
