/*
 * Stand-in for Google Play services' Marker (not served by any registry): a marker kept by the
 * stand-in GoogleMap, with the position, title and snippet it was given.
 */
package com.google.android.gms.maps.model;

public final class Marker {

	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getTitle() {
		return options.title;
	}

	public String getSnippet() {
		return options.snippet;
	}
}
