/*
 * Gives the same row-tap behaviour as the fragment's other item listener. It reads the name in the
 * row's textView1 and starts a ProgressTask2 for it while BusinessHomeList.clickicon is true. The
 * ProgressTask it is built with is stored but not used by onItemClick.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PlanetFragmentProgressTaskItemClickListener implements AdapterView.OnItemClickListener {
	final BusinessHomeList.PlanetFragment planetFragment;
	final BusinessHomeList.PlanetFragment.ProgressTask progressTask;

	// The fragment is the one that owns the progress task
	PlanetFragmentProgressTaskItemClickListener(
			BusinessHomeList.PlanetFragment planetFragment,
			BusinessHomeList.PlanetFragment.ProgressTask progressTask) {
		this.planetFragment = planetFragment;
		this.progressTask = progressTask;
	}

	public void onItemClick(AdapterView<?> parent, final View view, int position,
			long arg3) {

		String restro_name = ((TextView) view.findViewById(R.id.textView1))
				.getText().toString();

		GlobalClass.getInstance();
		if (BusinessHomeList.clickicon) {
			// The new task is created on planetFragment, so it belongs to the fragment and not to
			// the stored progressTask.
			planetFragment.new ProgressTask2(restro_name).execute();
		}

	}

}
