/*
 * Dialog button handler that cancels the dialog, which also fires any cancel listener registered
 * on that dialog.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.content.DialogInterface;

class PageUnavailableOkListener implements DialogInterface.OnClickListener  {
			final TileViewwithLogo.PlanetFragment.ProgressTask2 task;


			PageUnavailableOkListener(TileViewwithLogo.PlanetFragment.ProgressTask2 progressTask)
			{
				this.task = progressTask;
			}

			public void onClick(DialogInterface dialog,int id) {

				dialog.cancel();
			}
		}
