/*
 * Subclassing TypeToken records ArrayList<HashMap<String, String>> as a runtime type, so Gson can
 * deserialize JSON into that list of maps despite erasure. The token is tied to ProgressTask.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ProgressTaskListTypeToken extends TypeToken<ArrayList<HashMap<String, String>>>
{
  final ListViewWithoutIcon.PlanetFragment.ProgressTask progressTask;

  ProgressTaskListTypeToken(ListViewWithoutIcon.PlanetFragment.ProgressTask progressTask)
  {
    this.progressTask = progressTask;
  }
}
