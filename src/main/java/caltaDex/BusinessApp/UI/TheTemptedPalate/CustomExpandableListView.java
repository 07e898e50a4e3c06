package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that sits inside a row of another list (a category's items in the order
 * menu, an option's choices in the item details). A list nested that way gets no height to scroll
 * in, so it is measured at its full height: every group and child is laid out at once.
 */
public class CustomExpandableListView extends ExpandableListView {

	public CustomExpandableListView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
