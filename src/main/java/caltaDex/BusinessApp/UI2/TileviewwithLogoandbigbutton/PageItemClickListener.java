/*
 * Handles a tap on a page row: it reads the page name and page id shown in that row's text views.
 * When the shared clickicon flag is set, it passes both to the fragment's ProgressTask2.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.clickicon;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.mAdapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.PlanetFragment;

class PageItemClickListener implements AdapterView.OnItemClickListener {

final PlanetFragment planetFragment ;
	
	PageItemClickListener(
			PlanetFragment planetFragment)
	{
		 this.planetFragment = planetFragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Both values are read from the row's views, not the adapter. The row layout must
		// therefore contain textView1 and PageId, or findViewById returns null and this line
		// throws.
		String pageName = ((TextView)view.findViewById(R.id.textView1)).getText().toString();
		String PageId = ((TextView)view.findViewById(R.id.PageId)).getText().toString();
		System.out.println("kim pageName "+pageName+" "+PageId);
		
		GlobalClass.getInstance();
		mAdapter.notifyDataSetChanged();

		if(clickicon){
			planetFragment.new ProgressTask2(pageName,PageId).execute();
		}

		
		
	}

}
