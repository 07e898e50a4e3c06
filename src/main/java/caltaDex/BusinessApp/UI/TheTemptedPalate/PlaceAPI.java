package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Place names that start with the typed text, from the autocomplete service's cities (any
 * state). Empty when nothing matches or the service cannot be reached.
 */
public class PlaceAPI {

	public ArrayList<String> autocomplete(String input) {
		ArrayList<String> resultList = new ArrayList<String>();
		try {
			XMLParser parser = new XMLParser();
			String xml = parser.getXMLFromUrl("https://api.storesuite.example/Services/AutoCompleteService.svc/json/GetCities/?p="
					+ URLEncoder.encode(input, "UTF-8") + "&k=&APIKEY=YOUR_API_KEY");
			Document doc = parser.getDomElement(xml);
			NodeList nl = doc.getDocumentElement().getElementsByTagName("AutoCompleteList");
			for (int i = 0; i < nl.getLength(); i++) {
				NodeList names = nl.item(i).getChildNodes();
				for (int l = 0; l < names.getLength(); l++) {
					resultList.add(parser.getValue((Element) names.item(l), "Name"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultList;
	}
}
