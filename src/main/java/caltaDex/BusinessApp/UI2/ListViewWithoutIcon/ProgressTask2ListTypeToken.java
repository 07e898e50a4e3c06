/*
 * Subclassing TypeToken records ArrayList<HashMap<String, String>> as a runtime type, so Gson can
 * deserialize JSON into that list of maps despite erasure. The token is tied to ProgressTask2.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ProgressTask2ListTypeToken extends TypeToken<ArrayList<HashMap<String, String>>>
{
  final ListViewWithoutIcon.PlanetFragment.ProgressTask2 progressTask;

  ProgressTask2ListTypeToken(ListViewWithoutIcon.PlanetFragment.ProgressTask2 progressTask)
  {
    this.progressTask = progressTask;
  }
}
