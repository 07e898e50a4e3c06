/*
 * Opens a page when a row of the page list is tapped: it reads the page name from the row's
 * textView1 and passes it to a new ProgressTask2 on the owning fragment.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TileColorBgPageItemClickListener implements AdapterView.OnItemClickListener {
        final BusinessHomeTileColorBg.PlanetFragment.ProgressTask task;

        TileColorBgPageItemClickListener(BusinessHomeTileColorBg.PlanetFragment.ProgressTask task) {
            this.task = task;
        }

        // When item inside list view is clicked
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            String pagename = ((TextView) view
                    .findViewById(R.id.textView1)).getText().toString();


            GlobalClass.getInstance();
            // The task starts only while clickicon is true; otherwise the tap has no effect.
            if (BusinessHomeTileColorBg.clickicon == true) {
                task.fragment.new ProgressTask2(pagename).execute();

            }
        }

    }
