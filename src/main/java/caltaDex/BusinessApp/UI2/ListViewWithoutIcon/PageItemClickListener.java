/*
 * Opens a page when a row in a list is tapped. It reads the page name and id from the row's own
 * text views and passes them to ProgressTask2.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.PlanetFragment;

class PageItemClickListener implements AdapterView.OnItemClickListener {
	final PlanetFragment planetFragment;
	PageItemClickListener(PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {	
		// The row layout must contain both textView1 and PageId, or findViewById returns null and
		// reading the text fails.
		String pageName = ((TextView)view.findViewById(R.id.textView1)).getText().toString();
        String pageid = ((TextView)view.findViewById(R.id.PageId)).getText().toString();
        GlobalClass.getInstance();
        // When clickicon is false, the tap does nothing.
        if (ListViewWithoutIcon.clickicon){
        	planetFragment.new ProgressTask2(pageName, pageid).execute();
        }
	}
}
