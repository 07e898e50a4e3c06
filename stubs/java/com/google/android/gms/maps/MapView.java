/*
 * Stand-in for Google Play services' MapView (com.google.android.gms.maps.MapView), which no
 * registry serves: a plain view that holds one stand-in GoogleMap. It draws nothing.
 * Called members only.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoogleMap getMap() {
		return map;
	}
}
