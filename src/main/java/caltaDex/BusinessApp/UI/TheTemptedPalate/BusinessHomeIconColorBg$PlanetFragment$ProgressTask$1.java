package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Captures ArrayList<HashMap<String, String>> for Gson, since generic types are erased at runtime.
 */
class BusinessHomeIconColorBg$PlanetFragment$ProgressTask$1
  extends TypeToken<ArrayList<HashMap<String, String>>>
{
  BusinessHomeIconColorBg$PlanetFragment$ProgressTask$1(BusinessHomeIconColorBg.PlanetFragment.ProgressTask task) {}
}
