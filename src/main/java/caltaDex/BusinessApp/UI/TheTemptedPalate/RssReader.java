/*
 * Downloads a feed over HTTP, parses the whole body into a DOM, then turns each item element into
 * a JSONObject using text. Network and parse failures reach the caller as exceptions.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads an RSS feed: each &lt;item&gt; becomes a JSONObject with the keys title, url (the item's
 * link), date (its pubDate) and description. Runs on the caller's thread.
 */
public class RssReader {

	public static List<JSONObject> getLatestRssFeed(String feedUrl) throws Exception {
		List<JSONObject> items = new ArrayList<JSONObject>();
		DefaultHttpClient httpClient = new DefaultHttpClient();
		// execute blocks until the response arrives, so this must not run on the UI thread.
		HttpResponse httpResponse = httpClient.execute(new HttpGet(feedUrl));
		InputStream in = httpResponse.getEntity().getContent();
		try {
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(in);
			// This search covers the whole document and returns items in document order.
			NodeList nl = doc.getElementsByTagName("item");
			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				JSONObject item = new JSONObject();
				item.put("title", text(e, "title"));
				item.put("url", text(e, "link"));
				item.put("date", text(e, "pubDate"));
				item.put("description", text(e, "description"));
				items.add(item);
			}
		} finally {
			// The finally block closes the stream even when parsing throws.
			in.close();
		}
		return items;
	}

	private static String text(Element item, String tag) {
		NodeList n = item.getElementsByTagName(tag);
		// Takes the first descendant with this tag and trims it, so "<title> News </title>" gives
		// "News"; a missing tag gives "".
		return n.getLength() == 0 ? "" : n.item(0).getTextContent().trim();
	}
}
