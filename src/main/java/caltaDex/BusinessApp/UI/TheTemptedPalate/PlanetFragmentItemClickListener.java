/*
 * On a list row tap, takes the restaurant name shown in the row and starts a ProgressTask2 for it,
 * but only while BusinessHomeList.clickicon is true.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PlanetFragmentItemClickListener implements AdapterView.OnItemClickListener {
	final BusinessHomeList.PlanetFragment planetFragment;

	PlanetFragmentItemClickListener(BusinessHomeList.PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}

	public void onItemClick(AdapterView<?> parent, final View view, int position,
			long arg3) {

		// The name is read from the tapped view's textView1 rather than from the position, so it
		// matches whatever the row displays.
		String restro_name = ((TextView) view.findViewById(R.id.textView1))
				.getText().toString();

		GlobalClass.getInstance();
		if (BusinessHomeList.clickicon) {
			planetFragment.new ProgressTask2(restro_name).execute();
		}

	}

}
