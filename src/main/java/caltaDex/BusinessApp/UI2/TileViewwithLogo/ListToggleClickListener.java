package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.view.View;
import android.widget.ImageView;

class ListToggleClickListener implements View.OnClickListener {
		final TileViewwithLogo.PlanetFragment fragment;
		private final ImageView mapview;

		ListToggleClickListener( TileViewwithLogo.PlanetFragment planetFragment, ImageView mapview)
		{
			this.fragment = planetFragment;
			this.mapview = mapview;
		}

		@Override
		public void onClick(View v) {

			// This reverses the map button: it hides the map and shows listview3 and the mapview
			// image.
			TileViewwithLogo.List.setVisibility(View.GONE);
			mapview.setVisibility(View.VISIBLE);
			TileViewwithLogo.mapView.setVisibility(View.GONE);
			TileViewwithLogo.listview3.setVisibility(View.VISIBLE);

		}

	}
