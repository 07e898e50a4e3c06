package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.text.TextUtils;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The location search that the fragment homes (ProgressTask5, ProgressTaskNearbySearch) and
 * MultipleLocations run: the businesses' locations near a point (the homes: all of them; the
 * picker: those of one app), or whose name matches a typed text, each with its distance in miles. One row per location, keyed by the MultipleLocations KEY_
 * names and the plain field names (AppName, AppId, LocationName, AppStatus, ContactNumber1,
 * Check*), as NearByAdapter and the row handlers read them.
 */
class NearbyLocations {

	/**
	 * Posts the search and returns its rows, unsorted. An appId of null searches every app's
	 * locations. A name of null, "" or "Nearby" searches by distance alone. Any failure is logged and gives the rows read so far.
	 */
	static ArrayList<HashMap<String, String>> search(String appId, double latitude, double longitude, String name) {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		if (name == null || name.equalsIgnoreCase("Nearby")) {
			name = "";
		}
		try {
			XMLParser parser = new XMLParser();
			HttpClient httpClient = new DefaultHttpClient();
			String requestxml = "<GetRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><AppId>"
					+ (appId == null ? "" : appId) + "</AppId><Latitude>" + latitude + "</Latitude><Longitude>" + longitude
					+ "</Longitude><LocationName>" + TextUtils.htmlEncode(name)
					+ "</LocationName><GetAction>GetNearbyLocations</GetAction></GetRestaurantAppRequest>";
			HttpPost httpPost = new HttpPost(
					"https://www.appservices.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			StringEntity se = new StringEntity(requestxml, HTTP.UTF_8);
			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
			httpPost.setEntity(se);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			String xml = EntityUtils.toString(httpResponse.getEntity());
			Document doc = parser.getDomElement(xml);
			NodeList lists = doc.getDocumentElement().getElementsByTagName("AppLocationsList");
			for (int i = 0; i < lists.getLength(); i++) {
				NodeList locations = lists.item(i).getChildNodes();
				for (int n = 0; n < locations.getLength(); n++) {
					Element location = (Element) locations.item(n);
					HashMap<String, String> map = new HashMap<String, String>();
					NodeList fields = location.getChildNodes();
					for (int f = 0; f < fields.getLength(); f++) {
						Node field = fields.item(f);
						map.put(field.getNodeName(), parser.getElementValue(field));
					}
					rows.add(map);
				}
			}
		} catch (Exception e) {
			Log.e("NearbyLocations", "search failed", e);
		}
		return rows;
	}
}
