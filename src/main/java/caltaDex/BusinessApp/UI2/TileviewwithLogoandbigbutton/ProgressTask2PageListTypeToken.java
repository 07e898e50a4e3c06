/*
 * Captures ArrayList<HashMap<String, String>> as a runtime type so Gson can parse a JSON array of
 * string maps; the task field links each token to the ProgressTask2 that creates it.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ProgressTask2PageListTypeToken extends TypeToken<ArrayList<HashMap<String, String>>>
{
  final TileviewwithLogoandbigbutton.PlanetFragment.ProgressTask2 task;

  ProgressTask2PageListTypeToken(TileviewwithLogoandbigbutton.PlanetFragment.ProgressTask2 task)
  {
    super();
    this.task = task;
  }
}
