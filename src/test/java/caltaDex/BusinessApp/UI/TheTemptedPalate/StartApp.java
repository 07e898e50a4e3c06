/*
 * Launches the app as the device launcher would and captures the first real home it reaches. The
 * launcher activity is found through the package manager rather than named. The start is polled
 * until it records a started intent whose class does not end in GCMNDisplay. That intent is then
 * built as a visible activity and its texts are printed. Finally its decor view is forced to 480
 * by 800 pixels and drawn into a bitmap. The recursive texts helper is shared with StartTest,
 * which reads list rows with it.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



/**
 * The start command (README): launches the manifest's launcher activity against the stand-in
 * service, lets the start sequence run until it opens a home, opens that home from the recorded
 * intent, prints its class and visible texts and saves its PNG as target/start-home.png.
 * Excluded from the normal test run; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The query is limited to this package, so only the app's own launcher entries can match;
		// if none match, get(0) on the result throws IndexOutOfBoundsException.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0);
		// asSubclass throws ClassCastException if the resolved name is not an Activity, so the
		// failure shows up here rather than inside Robolectric.
		Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity start = Robolectric.buildActivity(launcherClass, launch).setup().get();
		// A one-element array lets the lambda store the intent it polls, since a lambda may only
		// capture effectively final locals.
		Intent[] home = new Intent[1];
		// Each poll consumes one recorded intent, so a GCMNDisplay intent is dropped and the next
		// poll looks at the following one.
		AppRun.until(() -> (home[0] = shadowOf(start).getNextStartedActivity()) != null
				&& !home[0].getComponent().getClassName().endsWith("GCMNDisplay"), 60);
		Class<? extends Activity> homeClass = Class.forName(home[0].getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(homeClass, home[0]).setup().visible().get();
		View root = screen.getWindow().getDecorView();
		// More than two texts means at least three visible non-empty TextViews, taken as the sign
		// that the home has filled in.
		AppRun.until(() -> texts(root).size() > 2, 60);
		AppRun.settle(500);
		System.out.println("Home screen: " + homeClass.getName());
		for (String text : texts(root)) {
			System.out.println("  " + text);
		}
		int width = 480, height = 800;
		// EXACTLY specs force the stated size whatever the layout asks for, so the PNG always has
		// fixed dimensions.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start-home.png");
		try (OutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + png.getAbsolutePath());
	}

	/**
	 * Walks depth first: a view's own text comes before its children's, and children keep their
	 * index order. An invisible or gone view returns an empty list, and so do all its descendants.
	 * A TextView with empty text adds nothing.
	 */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
