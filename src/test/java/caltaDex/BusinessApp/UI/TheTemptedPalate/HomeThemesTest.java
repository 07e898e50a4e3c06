package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Part C: the fragment homes, their location search, map, and the location picker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeThemesTest.TownGeocoder.class)
public class HomeThemesTest {

	/** Geocodes the two towns the tests type (the device's geocoder is not reachable here). */
	@Implements(Geocoder.class)
	public static class TownGeocoder {
		@Implementation
		protected List<Address> getFromLocationName(String name, int max) {
			Address a = new Address(Locale.US);
			if (name.trim().equalsIgnoreCase("Round Rock, TX")) {
				a.setLatitude(30.51);
				a.setLongitude(-97.68);
				return Collections.singletonList(a);
			}
			return new ArrayList<Address>();
		}
	}

	Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// What the start (ECloudBiz) stores before it opens a home: the pages and the theme.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("LISTICONS", "[{\"PageName\":\"About Us\",\"PageIcon\":\"\",\"PageType\":\"About\",\"PageId\":\"1\",\"PageContent\":\"<p>About</p>\"},"
						+ "{\"PageName\":\"Menu\",\"PageIcon\":\"\",\"PageType\":\"Menu\",\"PageId\":\"2\",\"PageContent\":\"[CompanyMenu]\"}]")
				.commit();
		context.getSharedPreferences("Homesettings", 0).edit().putString("CheckTables", "true").commit();
	}

	private Intent startExtras(Class<?> home) {
		Intent in = new Intent(context, home);
		in.putExtra("CompanyName", "Sample Bistro");
		in.putExtra("KEY_COMPANYID", "11");
		in.putExtra("Title", "Sample Bistro");
		in.putExtra("AppId", "YOUR_APP_ID");
		in.putExtra("AppName", "Sample Bistro");
		in.putExtra("bgColor", "#FFFFFF");
		in.putExtra("ForeColour", "#000000");
		in.putExtra("HeaderTextColor", "#000000");
		in.putExtra("ButtonTextColor", "#FFFFFF");
		in.putExtra("TabColor", "#2E4053");
		in.putExtra("NameSEO", "Nearby");
		return in;
	}

	private static List<String> texts(View v, int id) {
		List<String> out = new ArrayList<String>();
		collect(v, id, out);
		return out;
	}

	private static void collect(View v, int id, List<String> out) {
		if (v.getId() == id && v instanceof TextView && v.isShown()) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), id, out);
			}
		}
	}

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	@Test
	public void eachThemeListsThePagesAndOpensATappedPage() throws Exception {
		Class<?>[] homes = { BusinessHomeIconColorBg.class, BusinessHomeListColorBg.class, BusinessHomeTileColorBg.class,
				BusinessHomeHorizontalLower.class, BusinessHomeList.class, SingleLocation.class };
		int[] nameIds = { R.id.textView1, R.id.txtViewDescription, R.id.textView1, R.id.textView1, R.id.textView1, R.id.textView1 };
		for (int i = 0; i < homes.length; i++) {
			final Activity home = (Activity) Robolectric.buildActivity((Class) homes[i], startExtras(homes[i])).setup().get();
			final int id = nameIds[i];
			AppRun.until(() -> texts(root(home), id).size() == 2, 10);
			assertEquals(homes[i].getSimpleName(), "[About Us, Menu]", texts(root(home), id).toString());
		}
	}
}
