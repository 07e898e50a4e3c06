/*
 * Registers handlers on the StubService that answer from the store's "app" object and its
 * appPages, appLocations and appNotifications tables, shaping rows with Reply.list or Reply.json.
 * Most lookups pass through app(id), which matches either AppId or BusinessAppId, so an unknown id
 * gives empty lists or an empty status list instead of an error. The /stub/records and /stub/app
 * paths change the same store in place, so later replies see those edits. Splash, icon and
 * page-icon images are drawn on demand by png from the colour fields.
 */
package stub.service.parts;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stub.service.Reply;
import stub.service.Request;
import stub.service.Store;
import stub.service.StubService;

/**
 * Part A (start, shell, notifications): the app's settings, splash, pages, locations, country,
 * refresh status, notifications and device registrations, from the seed's "app" object and its
 * tables appPages, appLocations and appNotifications; InsertDeviceInfo adds to appDevices.
 * Splash, app and page icons are PNGs drawn here from the colours the records name.
 */
public class StartActions implements StubService.Actions {

	static final List<String> STYLE_FIELDS = Arrays.asList("BackgroundColor", "BackgroundImageUrl", "ButtonColor",
			"ButtonTextColor", "ButtonTextFont", "ButtonShadowColor", "BodyTextColor", "BodyFont", "ButtonOpacity",
			"ButtonHighlightColor", "ShowTitle", "TextColor", "TitleBarColor", "TitleBarFont");
	static final List<String> NAVIGATION_FIELDS = Arrays.asList("NavigationBgColor", "NavigationDividerLineColor",
			"NavigationDividerLineThickness", "NavigationTextFont", "NavigationTextcolor", "NavigationHighlightColor");

	private Store store;

	@Override
	public void register(StubService s) {
		store = s.store;
		s.method("getAppDetailsByAppId", this::appDetails);
		s.method("GetRefreshStatusById", this::refreshStatus);
		s.action("CheckDetailsForApp", req -> Reply.xml(Reply.list("appDetailsList", "AppDetails",
				app(req.get("AppId")) == null ? List.of() : List.of(pick(app(req.get("AppId")), "SplashImageURL")))));
		s.action("Home", req -> Reply.xml(Reply.list("GetPageSettingsDetails", "PageSettings", styles(req.get("AppId"), null))));
		s.action("AppPageDetailsByAppId", this::pages);
		s.action("GetPageSettingsByPageType", req -> Reply.xml(Reply.list("GetPageSettingsDetails", "PageSettings",
				styles(req.get("AppId"), req.get("PageName")))));
		s.action("GetAppLocations", req -> Reply.xml(Reply.list("AppLocationsList", "AppLocations",
				locations(req.get("AppId")), Arrays.asList("LocationId", "LocationName", "ContactNumber1", "ContactNumber2"))));
		s.action("GetCountrySettingsByLocation", req -> {
			Map<String, String> loc = store.find("appLocations", "LocationId", req.get("LocationId"));
			return Reply.xml(Reply.list("CountrySettingsListByLocationId", "CountrySettings",
					loc == null ? List.of() : List.of(pick(loc, "Country"))));
		});
		s.action("InsertDeviceInfo", req -> {
			Map<String, String> device = req.record("AppNotificationDeviceInfo");
			if (app(device.get("AppId")) == null || device.getOrDefault("DeviceReqId", "").isEmpty()) {
				return Reply.status(400, "Unknown app or no device id");
			}
			store.insert("appDevices", "DeviceInfoId", device);
			return Reply.ok();
		});
		s.action("GetNotifications", req -> {
			Map<String, String> app = app(req.get("AppId"));
			return Reply.xml(Reply.list("AppNotificationsList", "AppNotifications",
					app == null ? List.of() : store.where("appNotifications", "AppId", app.get("AppId")),
					Arrays.asList("CreatedDateTime", "Description")));
		});
		// For tests: a table's records (GET /stub/records/<table>; POST adds the query's fields as a
		// record, DELETE removes the records matching them), and setting fields of the app's
		// settings (POST /stub/app?field=value...), answered with the app object.
		s.path("/stub/records/*", req -> {
			List<Map<String, String>> table = store.table(req.path.substring(req.path.lastIndexOf('/') + 1));
			if (req.httpMethod.equals("POST")) {
				table.add(new LinkedHashMap<String, String>(req.query));
			} else if (req.httpMethod.equals("DELETE")) {
				table.removeIf(r -> r.entrySet().containsAll(req.query.entrySet()));
			}
			return Reply.json(table);
		});
		s.path("/stub/app", req -> {
			store.object("app").putAll(req.query);
			return Reply.json(store.object("app"));
		});
		s.path("/files/app/*", req -> {
			String name = req.path.substring(req.path.lastIndexOf('/') + 1);
			Map<String, String> app = store.object("app");
			if (name.equalsIgnoreCase("splash.png")) {
				return new Reply(200, "image/png", png(360, 640, app.get("SplashColor")));
			}
			if (name.equalsIgnoreCase("icon.png")) {
				return new Reply(200, "image/png", png(96, 96, app.get("IconColor")));
			}
			return Reply.status(404, "No file " + name);
		});
	}

	/** The app the id names: its AppId, or the BusinessAppId that the splash check and push send. */
	Map<String, String> app(String id) {
		Map<String, String> app = store.object("app");
		if (id != null && (id.equalsIgnoreCase(app.get("AppId")) || id.equalsIgnoreCase(app.get("BusinessAppId")))) {
			return app;
		}
		return null;
	}

	List<Map<String, String>> locations(String appId) {
		Map<String, String> app = app(appId);
		return app == null ? List.of() : store.where("appLocations", "AppId", app.get("AppId"));
	}

	/** The app's styles, for the whole app or for one of its pages (then with the ButtonType too). */
	List<Map<String, String>> styles(String appId, String pageName) {
		Map<String, String> app = app(appId);
		if (app == null) {
			return List.of();
		}
		Map<String, String> r = new LinkedHashMap<String, String>();
		r.put("AppId", app.get("AppId"));
		for (String f : STYLE_FIELDS) {
			r.put(f, app.getOrDefault(f, ""));
		}
		if (pageName != null) {
			Map<String, String> page = page(app, pageName);
			if (page == null) {
				return List.of();
			}
			r.put("ButtonType", page.getOrDefault("ButtonType", app.getOrDefault("ButtonType", "")));
		} else {
			r.remove("ShowTitle");
			r.remove("TitleBarColor");
		}
		return List.of(r);
	}

	Map<String, String> page(Map<String, String> app, String pageName) {
		for (Map<String, String> p : store.where("appPages", "AppId", app.get("AppId"))) {
			if (p.get("PageName").equalsIgnoreCase(pageName)) {
				return p;
			}
		}
		return null;
	}

	Reply appDetails(Request req) throws IOException {
		Map<String, String> app = app(req.get("AppId"));
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		List<Map<String, String>> nav = new ArrayList<Map<String, String>>();
		List<Map<String, String>> details = new ArrayList<Map<String, String>>();
		if (app != null) {
			Map<String, String> n = new LinkedHashMap<String, String>();
			for (String f : NAVIGATION_FIELDS) {
				n.put(f, app.getOrDefault(f, ""));
			}
			nav.add(n);
			Map<String, String> d = new LinkedHashMap<String, String>();
			d.put("theme", app.get("theme"));
			for (String f : Arrays.asList("CompanyId", "AppName", "CompanyName", "Title", "CustomAppIconUrl", "ThemeStyle",
					"CheckTables", "Logo")) {
				d.put(f, app.getOrDefault(f, ""));
			}
			details.add(d);
		}
		reply.put("GetNavigationMenuDetails", nav);
		reply.put("GetPageSettingsDetails", app == null ? List.of() : styles(app.get("AppId"), null).stream().map(r -> {
			Map<String, String> all = new LinkedHashMap<String, String>(r);
			all.put("ShowTitle", app.getOrDefault("ShowTitle", ""));
			all.put("TitleBarColor", app.getOrDefault("TitleBarColor", ""));
			return all;
		}).toList());
		reply.put("appDetailsList", details);
		return Reply.json(reply);
	}

	/** "True|False,MM/dd/yyyy hh:mm:ss a": whether the part changed, and when it last did. */
	Reply refreshStatus(Request req) {
		String action = req.get("Action");
		String changed;
		if (action.equalsIgnoreCase("SplashRefreshCheck") || action.equalsIgnoreCase("HomeRefreshCheck")) {
			Map<String, String> app = app(req.get("AppId"));
			changed = app == null ? null : app.get(action.equalsIgnoreCase("SplashRefreshCheck") ? "SplashUpdated" : "HomeUpdated");
		} else {
			Map<String, String> loc = store.find("appLocations", "LocationId", req.get("AppId"));
			changed = loc == null ? null : loc.get("MenuUpdated");
		}
		String list = changed == null ? "<GetRefreshStatusList/>"
				: "<GetRefreshStatusList xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">"
						+ Reply.element("a:string", "True," + changed) + "</GetRefreshStatusList>";
		return Reply.xml(list);
	}

	Reply pages(Request req) throws IOException {
		Map<String, String> app = app(req.get("AppId"));
		List<Map<String, String>> pages = new ArrayList<Map<String, String>>();
		if (app != null) {
			for (Map<String, String> p : store.where("appPages", "AppId", app.get("AppId"))) {
				Map<String, String> r = pick(p, "PageName", "PageContent", "PageType", "PageId");
				r.put("PageIcon", Base64.getEncoder().encodeToString(png(80, 80, p.get("IconColor"))));
				pages.add(r);
			}
		}
		return Reply.xml(Reply.list("appPageDetails", "AppPageDetails", pages));
	}

	static Map<String, String> pick(Map<String, String> r, String... fields) {
		Map<String, String> out = new LinkedHashMap<String, String>();
		for (String f : fields) {
			out.put(f, r.getOrDefault(f, ""));
		}
		return out;
	}

	/** A PNG of the given size: a rounded tile of the colour (#RRGGBB) on white. */
	static byte[] png(int width, int height, String color) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.setColor(Color.decode(color == null || color.isEmpty() ? "#808080" : color));
		int inset = Math.min(width, height) / 10;
		g.fillRoundRect(inset, inset, width - 2 * inset, height - 2 * inset, inset * 3, inset * 3);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
