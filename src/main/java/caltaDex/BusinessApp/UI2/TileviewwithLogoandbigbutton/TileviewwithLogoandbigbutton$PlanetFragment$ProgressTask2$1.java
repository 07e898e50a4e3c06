package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The subclass keeps the generic type past erasure, so Gson can build ArrayList<HashMap<String,
 * String>> from JSON.
 */
class TileviewwithLogoandbigbutton$PlanetFragment$ProgressTask2$1 extends TypeToken<ArrayList<HashMap<String, String>>>
{
  final TileviewwithLogoandbigbutton.PlanetFragment.ProgressTask2 task;

  TileviewwithLogoandbigbutton$PlanetFragment$ProgressTask2$1(TileviewwithLogoandbigbutton.PlanetFragment.ProgressTask2 task)
  {
    super();
    this.task = task;
  }
}
