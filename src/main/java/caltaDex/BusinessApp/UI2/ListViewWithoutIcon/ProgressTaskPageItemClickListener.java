/*
 * Handles a tap on a page row. It reads the row's title and page id from its TextViews and, when
 * the static clickicon flag is true, starts a ProgressTask2 on the owning fragment with those two
 * values.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class ProgressTaskPageItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ListViewWithoutIcon.PlanetFragment.ProgressTask progressTask;

  ProgressTaskPageItemClickListener(ListViewWithoutIcon.PlanetFragment.ProgressTask progressTask)
  {
    this.progressTask = progressTask;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    String pageName = ((TextView)view.findViewById(R.id.textView1)).getText().toString();
    String pageId = ((TextView)view.findViewById(R.id.PageId)).getText().toString();
    GlobalClass.getInstance();
    // When clickicon is false, the row is still read but nothing is started.
    if (ListViewWithoutIcon.clickicon)
      this.progressTask.fragment.new ProgressTask2(pageName, pageId).execute();
  }
}
