/*
 * Stand-in for Google Play services' map (com.google.android.gms.maps.GoogleMap), which no
 * registry serves: a plain object that keeps the markers it is given and the listeners set on it.
 * It draws nothing. Called members only.
 */
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.List;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private InfoWindowAdapter infoWindowAdapter;
	private OnInfoWindowClickListener onInfoWindowClickListener;

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void clear() {
		markers.clear();
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		onInfoWindowClickListener = listener;
	}

	private Marker shownMarker;

	/**
	 * What the map view does when the user taps a marker: builds the marker's info window through
	 * the adapter (getInfoWindow, else getInfoContents) and keeps it shown. Returns that window,
	 * or null when no adapter is set.
	 */
	public View tapMarker(Marker marker) {
		shownMarker = marker;
		if (infoWindowAdapter == null) {
			return null;
		}
		View window = infoWindowAdapter.getInfoWindow(marker);
		return window != null ? window : infoWindowAdapter.getInfoContents(marker);
	}

	/** What the map view does when the user taps the info window shown last. */
	public void tapInfoWindow() {
		if (onInfoWindowClickListener != null && shownMarker != null) {
			onInfoWindowClickListener.onInfoWindowClick(shownMarker);
		}
	}

	/** The markers on the map, in the order they were added. */
	public List<Marker> getMarkers() {
		return markers;
	}
}
