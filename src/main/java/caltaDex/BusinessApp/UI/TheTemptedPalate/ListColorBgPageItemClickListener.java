package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ListColorBgPageItemClickListener implements
		AdapterView.OnItemClickListener {
	final BusinessHomeListColorBg.PlanetFragment.ProgressTask this$2;

	ListColorBgPageItemClickListener(
			BusinessHomeListColorBg.PlanetFragment.ProgressTask task) {
		this.this$2 = task;
	}

	/**
	 * The tapped row's description text is used as the restaurant name. ProgressTask2 starts only
	 * while clickicon is true; otherwise the tap is ignored.
	 */
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
		TextView ht = (TextView) view
				.findViewById(R.id.txtViewDescription);
		final String restname = ht.getText().toString();
		
		
		 GlobalClass.getInstance();
		  if (BusinessHomeListColorBg.clickicon)
			 this.this$2.this$1.new ProgressTask2(restname).execute();

	}
}
