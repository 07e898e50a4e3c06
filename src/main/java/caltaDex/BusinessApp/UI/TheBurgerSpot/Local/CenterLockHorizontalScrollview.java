package caltaDex.BusinessApp.UI.TheBurgerSpot.Local;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import caltaDex.BusinessApp.UI.TheTemptedPalate.HorizontalTopAdapter;

/**
 * The horizontal row of page icons of the scrolling home (horizontal_scroll_view_top): every view
 * of the adapter goes side by side into one inner LinearLayout.
 */
public class CenterLockHorizontalScrollview extends HorizontalScrollView {

	LinearLayout container;

	public CenterLockHorizontalScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSmoothScrollingEnabled(true);
	}

	/** Replaces the row's views with the adapter's, one per page. */
	public void setAdapter(Context context, HorizontalTopAdapter mAdapter) {
		if (container == null) {
			container = new LinearLayout(context);
			container.setOrientation(LinearLayout.HORIZONTAL);
			addView(container);
		}
		container.removeAllViews();
		for (int i = 0; i < mAdapter.getCount(); i++) {
			container.addView(mAdapter.getView(i, null, container));
		}
	}
}
