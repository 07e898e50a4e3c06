package stub.service.parts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.service.Reply;
import stub.service.StubService;

/**
 * Part C: the location search of the fragment homes and MultipleLocations (GetNearbyLocations):
 * the seed's appLocations (the businesses' locations, the table the start counts too), each with its distance in miles from
 * the given point, computed. An AppId other than "" keeps only that app's locations (the picker);
 * a LocationName other than "" keeps only the locations whose name, app name or city contain it.
 */
public class HomeThemesActions implements StubService.Actions {

	public void register(final StubService s) {
		s.action("GetNearbyLocations", req -> {
			double lat = parse(req.get("Latitude"));
			double lng = parse(req.get("Longitude"));
			String appId = req.get("AppId");
			String name = req.get("LocationName").trim().toLowerCase(Locale.ROOT);
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (Map<String, String> loc : s.store.table("appLocations")) {
				String text = (loc.get("LocationName") + " " + loc.get("AppName") + " " + loc.get("City")).toLowerCase(Locale.ROOT);
				if (!appId.isEmpty() && !appId.equals(loc.get("AppId")) || !name.isEmpty() && !text.contains(name)) {
					continue;
				}
				Map<String, String> row = new LinkedHashMap<String, String>(loc);
				double miles = miles(lat, lng, parse(loc.get("Latitude")), parse(loc.get("Longitude")));
				row.put("Miles", String.format(Locale.ROOT, "%.1f", miles));
				rows.add(row);
			}
			return Reply.xml(Reply.list("AppLocationsList", "AppLocation", rows));
		});
	}

	private static double parse(String s) {
		try {
			return Double.parseDouble(s);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** Great-circle distance in statute miles. */
	static double miles(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
