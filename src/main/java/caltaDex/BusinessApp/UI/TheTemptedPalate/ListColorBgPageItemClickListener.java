package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ListColorBgPageItemClickListener implements
		AdapterView.OnItemClickListener {
	final BusinessHomeListColorBg.PlanetFragment.ProgressTask task;

	ListColorBgPageItemClickListener(
			BusinessHomeListColorBg.PlanetFragment.ProgressTask task) {
		this.task = task;
	}

	/**
	 * The tapped row's description text is the page name. ProgressTask2 starts only
	 * while clickicon is true; otherwise the tap is ignored.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView description = (TextView) view
				.findViewById(R.id.txtViewDescription);
		final String pageName = description.getText().toString();
		
		
		 GlobalClass.getInstance();
		  if (BusinessHomeListColorBg.clickicon)
			 task.fragment.new ProgressTask2(pageName).execute();

	}
}
