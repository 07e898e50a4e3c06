package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.view.View;
import android.widget.ImageView;

class ListToggleClickListener implements View.OnClickListener {
		final TileViewwithLogo.PlanetFragment fragment;
		private final ImageView mapIcon;

		ListToggleClickListener( TileViewwithLogo.PlanetFragment planetFragment, ImageView mapIcon)
		{
			this.fragment = planetFragment;
			this.mapIcon = mapIcon;
		}

		@Override
		public void onClick(View v) {

			// This reverses the map button: it hides the map and shows listview3 and the map
			// icon.
			TileViewwithLogo.List.setVisibility(View.GONE);
			mapIcon.setVisibility(View.VISIBLE);
			TileViewwithLogo.mapView.setVisibility(View.GONE);
			TileViewwithLogo.listview3.setVisibility(View.VISIBLE);

		}

	}
