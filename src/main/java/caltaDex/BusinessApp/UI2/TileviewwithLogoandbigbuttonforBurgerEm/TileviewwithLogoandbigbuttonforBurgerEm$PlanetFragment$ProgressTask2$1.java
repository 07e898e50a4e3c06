package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The anonymous subclass keeps the full generic type at runtime, so Gson can build a list of
 * string maps.
 */
class TileviewwithLogoandbigbuttonforBurgerEm$PlanetFragment$ProgressTask2$1 extends TypeToken<ArrayList<HashMap<String, String>>>
{
  TileviewwithLogoandbigbuttonforBurgerEm$PlanetFragment$ProgressTask2$1(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment.ProgressTask2 task)
  {
  }
}
