/*
 * Turns a tap on a list row into opening the page that row names: the row's visible label text is
 * read and handed to the enclosing fragment's ProgressTask2.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class LocationPageItemClickListener implements AdapterView.OnItemClickListener{
	final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

	LocationPageItemClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      TextView pageName = (TextView) view.findViewById(R.id.textView1);
      
      // The text is read at tap time, so it is whatever the adapter last bound to this recycled
      // row.
      String pageNameStr = pageName.getText().toString();
      System.out.println("raj pageName "+pageNameStr);
      GlobalClass.getInstance();
		// Rows open only while clickicon is true; otherwise the tap does nothing. Each row layout
		// must contain textView1.
		if(TileviewwithLogoandbigbuttonforBurgerEm.clickicon == true)
		{
          // A row reading "Events" starts the same task as the Events tile's click listener.
          fragment.new ProgressTask2(pageNameStr).execute();
		}
   }
}
