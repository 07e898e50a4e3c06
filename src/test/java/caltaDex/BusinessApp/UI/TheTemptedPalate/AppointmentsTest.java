package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Part H: providers, slots, booking, appointments, services, products, hours and UserMenu. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

	private static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				sb.append(texts(g.getChildAt(i)));
			}
		}
		return sb.toString();
	}

	/** The extras a home theme sends with a page tap (no style extras). */
	private static Intent page(String pageName) {
		return new Intent().putExtra("CompanyName", "Sample Bistro").putExtra("KEY_COMPANYID", "11").putExtra("AppName", "Sample Bistro")
				.putExtra("Logo", "").putExtra("UserId", "700").putExtra("PageName", pageName).putExtra("PAGECONTENT", "[Company" + pageName + "]");
	}

	@Test
	public void productsPageShowsTheServicesProducts() throws Exception {
		BusinessProducts p = Robolectric.buildActivity(BusinessProducts.class, page("Products")).setup().get();
		ListView list = p.getListView();
		assertEquals(1, list.getAdapter().getCount());
		String row = texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("Soft toothbrush") && row.contains("Extra soft bristles") && row.contains("4.50"));
	}

	@Test
	public void hoursPageShowsTheLocationsDefaultPeriodHours() throws Exception {
		android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
		app.getSharedPreferences("RestaurantName&Icon", 0).edit().putString("locationid", "1").commit();
		app.getSharedPreferences("Homesettings", 0).edit().putString("AppName", "Sample Bistro").commit();
		HoursActivity h = Robolectric.buildActivity(HoursActivity.class, page("Hours")).setup().get();
		ListView list = (ListView) h.findViewById(R.id.listview2);
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 20);
		String rows = texts(list.getAdapter().getView(0, null, list)) + texts(list.getAdapter().getView(1, null, list));
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(rows, rows.contains("Lunch") && rows.contains("Monday") && rows.contains("Tuesday") && rows.contains("11"));
	}
}
