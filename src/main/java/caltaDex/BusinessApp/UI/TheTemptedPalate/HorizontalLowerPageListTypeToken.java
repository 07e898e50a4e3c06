package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This TypeToken subclass keeps the generic type ArrayList<HashMap<String, String>> at
 * runtime, so Gson can deserialize into it.
 */
class HorizontalLowerPageListTypeToken extends TypeToken<ArrayList<HashMap<String, String>>> {
    final BusinessHomeHorizontalLower.PlanetFragment.ProgressTask task;

    HorizontalLowerPageListTypeToken(BusinessHomeHorizontalLower.PlanetFragment.ProgressTask task) {
        this.task = task;
    }
}
