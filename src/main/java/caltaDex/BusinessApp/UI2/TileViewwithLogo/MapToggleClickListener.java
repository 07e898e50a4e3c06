/*
 * Switches the screen from list to map by showing List and mapView and hiding listview3 and the
 * map icon. It sets ismap, then asks the fragment to plot the shared list. Any exception while
 * plotting is printed and swallowed, so the map stays visible even if markers fail.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.view.View;
import android.widget.ImageView;

class MapToggleClickListener implements View.OnClickListener {
		final TileViewwithLogo.PlanetFragment fragment;
		private final ImageView mapIcon;

		MapToggleClickListener( TileViewwithLogo.PlanetFragment planetFragment, ImageView mapIcon)
		{
			this.fragment = planetFragment;
			this.mapIcon = mapIcon;
		}

		@Override
		public void onClick(View v) {

			TileViewwithLogo.List.setVisibility(View.VISIBLE);
			TileViewwithLogo.listview3.setVisibility(View.GONE);
			mapIcon.setVisibility(View.GONE);
			TileViewwithLogo.mapView.setVisibility(View.VISIBLE);
			TileViewwithLogo.ismap=true;

			try{

				fragment.getPlacesonMap(TileViewwithLogo.list);
			}catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
