/*
 * Turns a tap on a page list row into a ProgressTask2 run for that page, taking the page's name
 * and id from the row's own views.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class PageItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TileViewwithLogo.PlanetFragment fragment;
  
  PageItemClickListener(TileViewwithLogo.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The row layout must contain textView1 and PageId views. The id is read as text, not from the
    // position or id arguments.
    String pageName = ((TextView)view.findViewById(R.id.textView1)).getText().toString();
    String pageId = ((TextView)view.findViewById(R.id.PageId)).getText().toString();
    System.out.println("kim pageName " + pageName);
    GlobalClass.getInstance();
    if (TileViewwithLogo.clickicon) {
      this.fragment.new ProgressTask2(pageName, pageId).execute();
    }
  }
}
