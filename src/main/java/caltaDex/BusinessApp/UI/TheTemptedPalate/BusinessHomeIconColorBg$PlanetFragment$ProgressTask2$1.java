package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson type token for ArrayList<HashMap<String, String>>; the subclass keeps the generic type
 * after erasure.
 */
class BusinessHomeIconColorBg$PlanetFragment$ProgressTask2$1
  extends TypeToken<ArrayList<HashMap<String, String>>>
{
  BusinessHomeIconColorBg$PlanetFragment$ProgressTask2$1(BusinessHomeIconColorBg.PlanetFragment.ProgressTask2 task) {}
}
