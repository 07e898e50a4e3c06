/*
 * Handles a tap on a page row: reads the page name and id from the row's textView1 and PageId
 * views, refreshes the shared adapter, and, when clickicon is true, starts the owning fragment's
 * ProgressTask2 for that page. The position and id arguments are not consulted; the row's own
 * views decide the page.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class ProgressTaskPageItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TileviewwithLogoandbigbutton.PlanetFragment.ProgressTask task;

  ProgressTaskPageItemClickListener(TileviewwithLogoandbigbutton.PlanetFragment.ProgressTask task)
  {
    this.task = task;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    String pageName = ((TextView)view.findViewById(R.id.textView1)).getText().toString();
    // Both values come from displayed text, so the row must contain both views, or findViewById
    // returns null and the getText call throws NullPointerException.
    String pageId = ((TextView)view.findViewById(R.id.PageId)).getText().toString();
    System.out.println("raj pageName " + pageName + " " + pageId);
    GlobalClass.getInstance();
    TileviewwithLogoandbigbutton.mAdapter.notifyDataSetChanged();
    if (TileviewwithLogoandbigbutton.clickicon == true)
      this.task.fragment.new ProgressTask2(pageName, pageId).execute();
  }
}
