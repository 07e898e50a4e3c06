package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import static org.robolectric.Shadows.shadowOf;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotTest {
	void shot(Activity a, String name) throws Exception {
		View v = a.getWindow().getDecorView();
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 800);
		Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("/tmp/pngtest/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
	}
	@Test
	public void shots() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("LISTICONS", "[{\"PageName\":\"About Us\",\"PageIcon\":\"\",\"PageType\":\"About\",\"PageId\":\"1\",\"PageContent\":\"x\"},{\"PageName\":\"Menu\",\"PageIcon\":\"\",\"PageType\":\"Menu\",\"PageId\":\"2\",\"PageContent\":\"y\"}]").commit();
		Class<?>[] homes = { BusinessHomeIconColorBg.class, BusinessHomeListColorBg.class, BusinessHomeTileColorBg.class, BusinessHomeHorizontalLower.class, BusinessHomeList.class };
		for (Class<?> c : homes) {
			Intent in = new Intent(RuntimeEnvironment.getApplication(), c);
			in.putExtra("CompanyName", "Sample Bistro"); in.putExtra("Title", "Sample Bistro"); in.putExtra("AppName", "Sample Bistro");
			in.putExtra("bgColor", "#FFF8E7"); in.putExtra("ForeColour", "#222222"); in.putExtra("HeaderTextColor", "#8B0000");
			in.putExtra("TabColor", "#2E4053"); in.putExtra("ButtonTextColor", "#FFFFFF");
			Activity a = (Activity) Robolectric.buildActivity((Class) c, in).setup().get();
			AppRun.settle(500);
			shot(a, c.getSimpleName());
			shadowOf((ListView) a.findViewById(R.id.left_drawer)).performItemClick(0);
			AppRun.settle(2500);
			shot(a, c.getSimpleName() + "-location");
			shadowOf((ListView) a.findViewById(R.id.left_drawer)).performItemClick(2);
			AppRun.settle(300);
			shot(a, c.getSimpleName() + "-account");
		}
	}
}
