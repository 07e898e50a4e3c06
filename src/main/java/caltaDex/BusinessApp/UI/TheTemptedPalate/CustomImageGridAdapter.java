/*
 * Feeds a grid of images. Each row map's "FilePath" value is passed, with a loader drawable and
 * the target view, to an ImageLoader1 that either constructor builds. Tapping an image opens
 * FullScreenViewActivity with that image's position and the company id. The two constructors do
 * the same work and differ only in the activity type they accept.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomImageGridAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * Each instance keeps its own inflater, obtained from its activity.
	 */
	private LayoutInflater inflater = null;
	private String Value;
	private String cId;

	public CustomImageGridAdapter(ImageActivity mainActivity,
								  ArrayList<HashMap<String, String>> images, String companyId) {

		this.activity = mainActivity;
		this.data = images;
		this.cId = companyId;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// ImageLoader object to load image from url
		imageLoader = new ImageLoader1(activity.getApplicationContext());
	}

	public CustomImageGridAdapter(FragmentActivity fragmentActivity,
			ArrayList<HashMap<String, String>> images, String companyId) {
		this.activity = fragmentActivity;
		this.data = images;
		this.cId = companyId;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// ImageLoader object to load image from url
		imageLoader = new ImageLoader1(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the row map; a caller wanting the map must index the
		// list it passed in.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Created once per adapter in the constructors from the application context, then shared by
	 * every getView call.
	 */
	ImageLoader1 imageLoader;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.activity_grid_image, null);

		}

		ImageView imageview = (ImageView) vi.findViewById(R.id.grid_image);
		int loader = R.drawable.loader;

		HashMap<String, String> plist = new HashMap<String, String>();
		plist = data.get(position);
		System.out.println("Images " + plist.get("FilePath"));
		// A new click listener is attached on each call, so a recycled view always carries the
		// position it now shows.
		imageLoader.DisplayImage(plist.get("FilePath"), loader, imageview);

		// image view click listener
		imageview.setOnClickListener(new OnImageClickListener(position, cId));

		return vi;

	}

	/**
	 * An inner class so onClick can use the outer adapter's activity. Position and company id are
	 * fixed when the listener is built.
	 */
	class OnImageClickListener implements View.OnClickListener {

		int _postion;
		String _cid;

		// constructor
		public OnImageClickListener(int position, String cId) {
			this._postion = position;
			this._cid = cId;
		}

		@Override
		public void onClick(View v) {
			// on selecting grid view image
			// launch full screen activity
			Intent i = new Intent(activity, FullScreenViewActivity.class);
			i.putExtra("position", _postion);
			i.putExtra("Cid", _cid);
			activity.startActivity(i);
		}

	}

}
