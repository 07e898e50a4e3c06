/*
 * Handles a tap on a list row by reading the page name and id from the row's own TextViews. When
 * TileViewwithLogo.clickicon is set, it starts a new ProgressTask2 with them on the owning
 * fragment.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class ProgressTaskItemClickListener 
		implements AdapterView.OnItemClickListener {

			final TileViewwithLogo.PlanetFragment.ProgressTask task;


			ProgressTaskItemClickListener(TileViewwithLogo.PlanetFragment.ProgressTask progressTask)
			{
				this.task = progressTask;
			}

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Values come from the row views, not adapter data, so every row layout must
				// contain textView1 and PageId.
				TextView pageNameView = (TextView) view.findViewById(R.id.textView1);

				String pageName = pageNameView.getText().toString();


				TextView pageIdView = (TextView) view.findViewById(R.id.PageId);
				String pageId=pageIdView.getText().toString();
				System.out.println("sam pageName "+pageName);

				GlobalClass.getInstance();

				// When clickicon is false the tap only logs the page name.
				if(TileViewwithLogo.clickicon)
				{
					task.fragment.new ProgressTask2(pageName,pageId).execute();
				}


			}
		}
