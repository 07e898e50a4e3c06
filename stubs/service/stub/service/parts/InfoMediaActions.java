package stub.service.parts;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import stub.service.Reply;
import stub.service.Request;
import stub.service.Store;
import stub.service.StubService;

/**
 * Part K: information pages and media. Pages by id (the app's pages and the two policy pages of
 * K_pages), a location's restaurant details (K_appinfo), career posts (K_blogs), the company's
 * photos and videos (K_uploads), the RSS feed of K_rss; app requests the app sends are kept in
 * K_apprequests. Files under /files/k/ are made here: a PNG per photo, a short MP4 placeholder per
 * video, the feed as RSS XML and each feed item as an HTML page.
 */
public class InfoMediaActions implements StubService.Actions {

	private Store store;

	@Override
	public void register(StubService s) {
		store = s.store;
		s.action("AppPageDetailsByPageId", req -> {
			Map<String, String> page = store.find("K_pages", "PageId", req.get("PageId"));
			if (page == null) {
				page = store.find("appPages", "PageId", req.get("PageId"));
			}
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			if (page != null) {
				rows.add(Map.of("PageContent", page.get("PageContent")));
			}
			return Reply.xml(Reply.list("appPageDetails", "AppPageDetails", rows));
		});
		s.action("GetRestaurantAppInfoByLocationId", req -> Reply.xml(Reply.list("RestaurantAppInfoListByLocationId",
				"RestaurantAppInfo", store.where("K_appinfo", "LocationId", req.get("LocationId")),
				Arrays.asList("PriceRange", "Wifiavailable", "Waiterservice", "Kidfriendly"))));
		s.action("BlogDetailsByAppId", req -> {
			List<Map<String, String>> posts = new ArrayList<Map<String, String>>();
			for (Map<String, String> b : store.where("K_blogs", "AppId", req.get("AppId"))) {
				if (b.get("Category").equalsIgnoreCase(req.get("Category"))) {
					posts.add(b);
				}
			}
			return Reply.xml(Reply.list("BlogDetailsListByAppId", "BlogDetails", posts,
					Arrays.asList("Title", "Description", "CreatedDateTime", "UserName")));
		});
		s.action("GetMobileAppImageFilesByCompanyId", req -> uploads(req, "image"));
		s.action("GetMobileAppVideoFilesByCompanyId", req -> uploads(req, "video"));
		s.action("InsertAppRequest", req -> {
			Map<String, String> r = new LinkedHashMap<String, String>(req.record("mobileAppRequest"));
			r.put("CompanyId", req.get("CompanyId"));
			store.insert("K_apprequests", "RequestId", r);
			return Reply.ok();
		});
		StubService.Action webPage = s.action("WebPageByCompanynameAndPageName");
		s.action("WebPageByCompanynameAndPageName", req -> {
			String other = webPage == null ? "" : body(webPage.handle(req));
			return Reply.xml(other + companyInfo(req.record("WebPage").get("CompanyName")));
		});
		if (s.path("/services/emailservice.svc/json/sendemail") == null) {
			s.path("/Services/EmailService.svc/json/SendEmail", req -> {
				store.insert("K_emails", "EmailId", req.record("Email"));
				return Reply.ok();
			});
		}
		s.path("/files/k/*", this::file);
	}

	/** The content of an XML reply, inside its root element. */
	private static String body(Reply r) {
		String xml = new String(r.body, StandardCharsets.UTF_8);
		return r.status == 200 && xml.startsWith("<Reply>") ? xml.substring(7, xml.length() - 8) : "";
	}

	/** The company's locations as CompanyInfoList: one child per address with its company name. */
	private String companyInfo(String companyName) {
		StringBuilder sb = new StringBuilder("<CompanyInfoList>");
		Map<String, String> app = store.object("app");
		if (companyName != null && companyName.equalsIgnoreCase(app.get("CompanyName"))) {
			for (Map<String, String> l : store.where("appLocations", "AppId", app.get("AppId"))) {
				sb.append("<CompanyInfo>");
				for (String f : new String[] { "State", "City", "Line1", "Line2", "Zip" }) {
					sb.append(Reply.element(f, l.get(f)));
				}
				sb.append("<company>").append(Reply.element("CompanyName", app.get("CompanyName"))).append("</company>");
				sb.append("</CompanyInfo>");
			}
		}
		return sb.append("</CompanyInfoList>").toString();
	}

	private Reply uploads(Request req, String type) {
		List<Map<String, String>> files = new ArrayList<Map<String, String>>();
		for (Map<String, String> u : store.where("K_uploads", "CompanyParentId", req.get("CompanyParentId"))) {
			if (u.get("Type").equals(type)) {
				files.add(u);
			}
		}
		return Reply.xml(Reply.list("SelectUploadDetailList", "UploadDetail", files, Arrays.asList("AttachmentName", "FilePath")));
	}

	/** GET /files/k/NAME: a photo, a video, the RSS feed or one of its item pages. */
	private Reply file(Request req) throws Exception {
		String name = req.path.substring(req.path.lastIndexOf('/') + 1);
		String url = "https://www.upload-service.example/files/k/" + name;
		for (Map<String, String> u : store.where("K_uploads", "FilePath", url)) {
			if (u.get("Type").equals("image")) {
				return new Reply(200, "image/png", png(u.get("AttachmentName")));
			}
			return new Reply(200, "video/mp4", mp4());
		}
		if (name.equals("feed.xml")) {
			StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>")
					.append(Reply.escape(store.object("app").getOrDefault("AppName", ""))).append("</title>");
			for (Map<String, String> item : store.table("K_rss")) {
				sb.append("<item>");
				for (String f : new String[] { "title", "link", "pubDate", "description" }) {
					sb.append(Reply.element(f, item.get(f)));
				}
				sb.append("</item>");
			}
			return Reply.text("application/rss+xml", sb.append("</channel></rss>").toString());
		}
		for (Map<String, String> item : store.where("K_rss", "link", url)) {
			return Reply.text("text/html", "<html><body><h1>" + Reply.escape(item.get("title")) + "</h1><p>"
					+ Reply.escape(item.get("description")) + "</p></body></html>");
		}
		return Reply.status(404, "No file " + name);
	}

	/** A small picture with a colour taken from its name. */
	private static byte[] png(String name) throws Exception {
		BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(name.hashCode() & 0xFFFFFF));
		g.fillRect(0, 0, 64, 48);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** The boxes that open an MP4 file (ftyp, an empty mdat), as a placeholder video. */
	private static byte[] mp4() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] ftyp = { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1' };
		byte[] mdat = { 0, 0, 0, 8, 'm', 'd', 'a', 't' };
		out.write(ftyp, 0, ftyp.length);
		out.write(mdat, 0, mdat.length);
		return out.toByteArray();
	}
}
