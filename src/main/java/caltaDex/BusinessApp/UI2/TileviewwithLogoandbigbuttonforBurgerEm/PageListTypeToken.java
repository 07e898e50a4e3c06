package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The subclass keeps the full generic type at runtime, so Gson can build a list of
 * string maps.
 */
class PageListTypeToken extends TypeToken<ArrayList<HashMap<String, String>>>
{
  PageListTypeToken(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment.ProgressTask2 task)
  {
  }
}
