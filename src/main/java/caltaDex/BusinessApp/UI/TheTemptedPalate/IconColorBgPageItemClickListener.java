/*
 * On a tap in the page list, reads the page name from the row's textView1 and starts a new
 * ProgressTask2 for that page, but only while clickicon is true.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class IconColorBgPageItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BusinessHomeIconColorBg.PlanetFragment.ProgressTask task;
  
  IconColorBgPageItemClickListener(BusinessHomeIconColorBg.PlanetFragment.ProgressTask task)
  {
    this.task = task;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    String pageName = ((TextView)view.findViewById(R.id.textView1)).getText().toString();
    
    GlobalClass.getInstance();
    
    if (BusinessHomeIconColorBg.clickicon) {
      this.task.fragment.new ProgressTask2(pageName).execute();
    }
  }
}
