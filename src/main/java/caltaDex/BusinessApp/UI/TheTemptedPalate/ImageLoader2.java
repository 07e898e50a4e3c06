/*
 * Loads bitmaps from URLs on a pool of three worker threads shared by every loader and shows them
 * in views, caching each decoded bitmap by URL in a static map. display records the URL each view
 * last asked for, then either shows a cached bitmap at once or sets the placeholder and queues a
 * download. The worker caches the result and posts back to the main thread. There, show applies it
 * only if the view still maps to that URL.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads images from URLs off the main thread, keeps them in memory, and shows a placeholder
 * resource until each arrives. The ImageView form sets the image, the View form the background.
 */
public class ImageLoader2 {

	/**
	 * Static, so all loader instances share it. Keys are the URL exactly as passed in, before
	 * spaces are replaced.
	 */
	private static final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Holds each view's most recent URL. Weak keys let discarded views be collected.
	 */
	private final Map<View, String> views = Collections.synchronizedMap(new WeakHashMap<View, String>());
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Context context;

	public ImageLoader2(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, int placeholder, ImageView imageView) {
		display(url, placeholder, imageView, true);
	}

	public void DisplayImage(String url, int placeholder, View view) {
		display(url, placeholder, view, false);
	}

	private void display(final String url, int placeholder, final View view, final boolean asImage) {
		// Recorded first so that downloads already queued for this view find a different URL and
		// are dropped. A null URL is stored as "" for the same effect.
		views.put(view, url == null ? "" : url);
		Bitmap bitmap = url == null ? null : cache.get(url);
		if (bitmap != null) {
			show(view, bitmap, asImage);
			return;
		}
		if (asImage) {
			((ImageView) view).setImageResource(placeholder);
		} else {
			view.setBackgroundResource(placeholder);
		}
		// A null or blank URL leaves only the placeholder showing.
		if (url == null || url.trim().length() == 0) {
			return;
		}
		executor.submit(new Runnable() {
			public void run() {
				final Bitmap loaded = download(url);
				// A failed or undecodable download is not cached, so the next display of that URL
				// tries again.
				if (loaded == null) {
					return;
				}
				cache.put(url, loaded);
				handler.post(new Runnable() {
					public void run() {
						// The view may have been reused for another URL meanwhile.
						if (url.equals(views.get(view))) {
							show(view, loaded, asImage);
						}
					}
				});
			}
		});
	}

	private void show(View view, Bitmap bitmap, boolean asImage) {
		if (asImage) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
	}

	private static Bitmap download(String url) {
		try {
			// Only spaces are encoded, and both timeouts are 30 seconds.
			HttpURLConnection conn = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);
			InputStream is = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
