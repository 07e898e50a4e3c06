package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The subclass keeps the full generic type at runtime, so Gson can deserialize into
 * ArrayList<HashMap<String, String>>.
 */
class ProgressTaskPageListTypeToken extends TypeToken<ArrayList<HashMap<String, String>>>
{
  final TileviewwithLogoandbigbutton.PlanetFragment.ProgressTask task;

  ProgressTaskPageListTypeToken(TileviewwithLogoandbigbutton.PlanetFragment.ProgressTask task)
  {
    super();
    this.task = task;
  }
}
