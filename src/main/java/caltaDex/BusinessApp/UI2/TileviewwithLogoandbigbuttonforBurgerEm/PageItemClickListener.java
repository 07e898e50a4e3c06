/*
 * Opens the page whose name is shown in the tapped list row, by starting a ProgressTask2 for that
 * name on the fragment that owns the ProgressTask given to the constructor.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class PageItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment.ProgressTask task;

  PageItemClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment.ProgressTask task)
  {
    this.task = task;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
	      // The page name is read from the row's textView1 text rather than from the adapter data
	      // at position.
	      String pageName = ((TextView) view.findViewById(R.id.textView1)).getText().toString();

	      System.out.println("raj pageName " + pageName);
	     
	      GlobalClass.getInstance();
	     
	      // Load the tapped page through the task's enclosing fragment
	      if(TileviewwithLogoandbigbuttonforBurgerEm.clickicon)
	      {
	    	  // Reached only while clickicon is true; otherwise the tap is ignored.
	    	  task.fragment.new ProgressTask2(pageName).execute();
	      }
  }
}
