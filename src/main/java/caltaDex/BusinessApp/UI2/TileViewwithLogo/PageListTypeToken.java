/*
 * Captures the generic type ArrayList<HashMap<String, String>> so Gson can parse a JSON array of
 * string maps.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class PageListTypeToken
  extends TypeToken<ArrayList<HashMap<String, String>>>
{
  final TileViewwithLogo.PlanetFragment fragment;
  
  PageListTypeToken(TileViewwithLogo.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }
}
