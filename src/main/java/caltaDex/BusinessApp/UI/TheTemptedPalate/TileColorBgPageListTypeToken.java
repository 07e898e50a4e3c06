/*
 * Subclassing TypeToken captures ArrayList<HashMap<String, String>> so Gson can build that list
 * type at runtime. The ProgressTask it holds does not change the type.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class TileColorBgPageListTypeToken extends
            TypeToken<ArrayList<HashMap<String, String>>> {
        final BusinessHomeTileColorBg.PlanetFragment.ProgressTask task;

        TileColorBgPageListTypeToken(BusinessHomeTileColorBg.PlanetFragment.ProgressTask task) {
            super();
            this.task = task;
        }
    }
