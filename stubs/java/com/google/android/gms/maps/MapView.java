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

	/** The owner's lifecycle, forwarded as the real view asks; the stand-in has nothing to start or stop. */
	public void onCreate(android.os.Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
