package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import android.os.Looper;

/**
 * Runs the app's own background work as the device would: the main looper is idled while the
 * app's AsyncTasks and Volley requests talk to the stand-in service, until a condition holds.
 */
public final class AppRun {

	private AppRun() {
	}

	/** Idles the main looper until the condition holds; fails after the given seconds. */
	public static void until(Callable<Boolean> condition, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			Boolean done;
			try {
				done = condition.call();
			} catch (RuntimeException e) {
				done = false;
			}
			if (Boolean.TRUE.equals(done)) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within " + seconds + " s");
			}
			Thread.sleep(50);
		}
	}

	/** Idles the main looper for the given milliseconds, running what the app posts meanwhile. */
	public static void settle(long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
