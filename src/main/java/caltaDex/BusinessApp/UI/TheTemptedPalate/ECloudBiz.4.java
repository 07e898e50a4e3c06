package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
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

/**
 * Activity that holds the branding fields and the location list filled by ProgressTask. The list
 * always starts with an "All Locations" entry whose id is "0".
 */
public class ECloudBiz extends Activity {
	/**
	 * Static, so every instance shares it. getAppHomeDetails overwrites it with the AppId from the
	 * response before getLocationid reads it.
	 */
	static String AppId;
	String Locationid, Locations, bgColor, TabColor, ButtonTextColor,
			ButtonFontStyle, ForeColor, FontStyle, BgImage, HeaderTextColor,
			HeaderFontStyle, ButtonShadowColor, ButtonOpacity,
			ButtonHighlightColor;
	String restaurant_country;

	HashMap<String, String> map;
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

	/*
	 * Loads the home page settings and the restaurant location details from
	 * the web services and saves them to shared preferences.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(final Void... args) {
			// Order matters: this call may replace AppId, and the next line passes the value it
			// leaves.
			getAppHomeDetails(AppId);
			getLocationid(AppId);
			return null;
		}

		private void getAppHomeDetails(String businessappid) {
			SharedPreferences Homesettings = getSharedPreferences(
					"Homesettings", Context.MODE_PRIVATE);
			SharedPreferences.Editor Homesettingseditor = Homesettings.edit();

			try {
				XMLParser parser = new XMLParser();
				String requestxml = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><AppId>YOUR_APP_ID</AppId><GetAction>Home</GetAction></GetMobileAppRequest>";
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(
						"https://www.appservices.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				// Log without the query string, which carries the API key
				Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

				StringEntity se = new StringEntity(requestxml, HTTP.UTF_8);
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");

				httpPost.setEntity(se);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				Log.i("WCFS", httpResponse.getStatusLine().toString());
				HttpEntity resEntity = httpResponse.getEntity();

				String xml = EntityUtils.toString(resEntity);
				Document doc = parser.getDomElement(xml); // getting DOM
															// element
				NodeList nl = doc.getDocumentElement().getElementsByTagName(
						"GetPageSettingsDetails");
				System.out.println(nl.getLength());
				// If several GetPageSettingsDetails elements arrive, the last one wins. If none
				// arrive, the fields keep whatever they held before and are still written below.
				for (int i = 0; i < nl.getLength(); i++) {
					Element e = (Element) nl.item(i);
					AppId = parser.getValue(e, "AppId");
					bgColor = parser.getValue(e, "BackgroundColor");
					BgImage = parser.getValue(e, "BackgroundImageUrl");
					TabColor = parser.getValue(e, "ButtonColor");
					ButtonTextColor = parser.getValue(e, "ButtonTextColor");
					ButtonFontStyle = parser.getValue(e, "ButtonTextFont");
					HeaderFontStyle = parser.getValue(e, "TitleBarFont");
					HeaderTextColor = parser.getValue(e, "TextColor");
					ButtonShadowColor = parser.getValue(e, "ButtonShadowColor");
					ForeColor = parser.getValue(e, "BodyTextColor");
					FontStyle = parser.getValue(e, "BodyFont");
					ButtonOpacity = parser.getValue(e, "ButtonOpacity");
					ButtonHighlightColor = parser.getValue(e,
							"ButtonHighlightColor");

				}
				// putString with a null value removes that key, so a setting missing from the
				// response clears its stored value.
				Homesettingseditor.putString("AppId", AppId);
				Homesettingseditor.putString("bgColor", bgColor);
				Homesettingseditor.putString("BgImage", BgImage);
				Homesettingseditor.putString("TabColor", TabColor);
				Homesettingseditor.putString("ButtonTextColor", ButtonTextColor);
				Homesettingseditor.putString("ButtonFontStyle", ButtonFontStyle);
				Homesettingseditor
						.putString("HeaderFontStyle", HeaderFontStyle);
				Homesettingseditor.putString("HeaderTextColor", HeaderTextColor);
				Homesettingseditor.putString("ButtonShadowColor",
						ButtonShadowColor);
				Homesettingseditor.putString("ForeColor", ForeColor);
				Homesettingseditor.putString("FontStyle", FontStyle);
				Homesettingseditor.putString("ButtonOpacity", ButtonOpacity);
				Homesettingseditor.putString("ButtonHighlightColor",
						ButtonHighlightColor);
				// Nothing is saved unless every step above succeeds. Any exception jumps to the
				// empty catch before this commit, and the old settings stay untouched.
				Homesettingseditor.commit();

			} catch (Exception xml) {
			}
		}

		private void getLocationid(String businessappid) {
			// The "All Locations" placeholder with id "0" goes in before any real location, so it
			// is always the first list entry.
			map = new HashMap<String, String>();
			map.put("LOCATIONNAME", "All Locations");
			map.put("LOCATIONID", "0");
			// Adding HashList to ArrayList
			list.add(map);
			SharedPreferences Numberoflocation = getSharedPreferences(
					"NumberOfLocations", Context.MODE_PRIVATE);
			SharedPreferences.Editor loceditor = Numberoflocation.edit();
			// NumberOfLocation is cleared before the request. If the request or parse fails, the
			// key is absent rather than left over from an earlier run.
			loceditor.clear();
			loceditor.commit();
			try {
				XMLParser parser = new XMLParser();
				HttpClient httpClient = new DefaultHttpClient();
				String requestxml = "<GetRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><AppId>YOUR_APP_ID</AppId><GetAction>GetAppLocations</GetAction></GetRestaurantAppRequest>";
				HttpPost httpPost = new HttpPost(
						"https://www.appservices.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				// Log without the query string, which carries the API key
				Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

				StringEntity se = new StringEntity(requestxml, HTTP.UTF_8);
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");

				httpPost.setEntity(se);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				Log.i("WCFS", httpResponse.getStatusLine().toString());
				HttpEntity resEntity = httpResponse.getEntity();

				String xml = EntityUtils.toString(resEntity);

				Document doc = parser.getDomElement(xml); // getting DOM
															// element
				Element docElement = doc.getDocumentElement();

				NodeList locatioNodelist = docElement
						.getElementsByTagName("AppLocationsList");
				System.out.println(locatioNodelist.getLength());
				for (int i = 0; i < locatioNodelist.getLength(); i++) {
					Node locationNode = locatioNodelist.item(i);
					NodeList locationchild = locationNode.getChildNodes();
					System.out.println(locationchild.getLength());
					// An AppLocationsList with no children is skipped and adds no location.
					if (locationchild.getLength() == 0) {

						continue;
					} else {
						for (int n = 0; n < locationchild.getLength(); n++) {
							// Every child must be an element. A text child, such as whitespace
							// between tags, makes this cast throw, and the outer catch ends the
							// whole location parse.
							Element e = (Element) locationchild.item(n);
							// Exactly one child means a single-location app. Its id, phone number,
							// name and currency are stored directly, and nothing is added to the
							// list.
							if (locationchild.getLength() == 1) {
								Locationid = parser.getValue(e, "LocationId")
										.toString();
								SharedPreferences RestaurantNameAndIcon = getSharedPreferences(
										"RestaurantName&Icon",
										Context.MODE_PRIVATE);
								SharedPreferences.Editor Rest_icon_editor = RestaurantNameAndIcon
										.edit();
								Rest_icon_editor.putString("locationid",
										Locationid);
								Rest_icon_editor.commit();
								String contactno;
								// A ContactNumber1 that already has a "+" is used as is. Otherwise
								// ContactNumber2 is put in front, e.g. "+1" and "5550100" give
								// "+15550100".
								if (parser.getValue(e, "ContactNumber1")
										.contains("+"))
									contactno = parser.getValue(e,
											"ContactNumber1");

								else
									contactno = parser.getValue(e,
											"ContactNumber2")
											+ parser.getValue(e,
													"ContactNumber1");

								SharedPreferences RestaurantPhone = getSharedPreferences(
										"RestaurantPhone", Context.MODE_PRIVATE);
								SharedPreferences.Editor phoneno_editor = RestaurantPhone
										.edit();

								phoneno_editor.putString("phoneno", contactno);
								phoneno_editor.commit();

								Locations = "Single";
								loceditor.putString("NumberOfLocation",
										Locations);
								loceditor.commit();
								String Locationname = parser
										.getValue(e, "LocationName").toString();
								System.out.println("Locationid" + Locationid
										+ " " + Locationname);
								GlobalClass.getInstance();
								// A single location is stored as SEARCHCOUNT 1, together with its
								// name under LOCATIONNAME.
								int position = 1;

								GlobalClass.setRestaurantLocation(Locationname);
								SharedPreferences prefs = PreferenceManager
										.getDefaultSharedPreferences(ECloudBiz.this);
								SharedPreferences.Editor editor = prefs.edit();
								editor.putInt("SEARCHCOUNT", position);
								editor.putString("LOCATIONNAME", Locationname);
								editor.commit();

								// Getting Country Settings
								try {
									XMLParser xmlParser = new XMLParser();
									DefaultHttpClient hClient = new DefaultHttpClient();
									String reqXML = "<GetAdminRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' "
											+ "xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetCountrySettingsByLocation</GetAction>"
											+ "<LocationId>"
											+ Locationid
											+ "</LocationId>"
											+ "</GetAdminRequest>";
									HttpPost hPost = new HttpPost(
											"https://www.appservices.example/Services/AdminService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
									// Log without the query string, which carries the API key
									Log.i("WCFS", hPost.getMethod() + " " + hPost.getURI().getPath());

									StringEntity reqEntity = new StringEntity(
											reqXML, HTTP.UTF_8);
									reqEntity.setContentType("text/xml");
									hPost.setHeader("Content-Type",
											"application/xml;charset=UTF-8");

									hPost.setEntity(reqEntity);
									HttpResponse httpRes = hClient
											.execute(hPost);
									Log.i("WCFS", httpRes.getStatusLine()
											.toString());
									HttpEntity resC = httpRes.getEntity();

									String res = EntityUtils.toString(resC);

									Document xmlDoc = xmlParser
											.getDomElement(res);
									Element eElement = xmlDoc
											.getDocumentElement();

									NodeList nodes = eElement
											.getElementsByTagName("CountrySettingsListByLocationId");
									System.out.println(nodes.getLength());
									for (int j = 0; j < nodes.getLength(); j++) {
										Node Node = nodes.item(j);
										NodeList childNodes = Node
												.getChildNodes();
										System.out.println(childNodes
												.getLength());
										// An empty settings node sets the country to null, which
										// falls through to the "$" currency below.
										if (childNodes.getLength() == 0) {
											restaurant_country = null;
										} else {
											for (int m = 0; m < childNodes
													.getLength(); m++) {
												Element e11 = (Element) childNodes
														.item(m);

												restaurant_country = xmlParser
														.getValue(e11, "Country")
														.toString();
												System.out
														.println("restaurant_country "
																+ restaurant_country);
											}
										}
										SharedPreferences Restaurant_currency = getSharedPreferences(
												"RestaurantCurrency",
												Context.MODE_PRIVATE);
										SharedPreferences.Editor cur_editor = Restaurant_currency
												.edit();
										// The currency store is emptied before each write. If the
										// response has no CountrySettingsListByLocationId node,
										// this loop never runs and the previous currency stays.
										cur_editor.clear();
										cur_editor.commit();
										GlobalClass.getInstance();
										if (restaurant_country != null) {
											// Only "India", in any letter case, gives "₹". Every
											// other country, or no country, gives "$".
											if (restaurant_country
													.equalsIgnoreCase("India")) {
												cur_editor.putString(
														"Currency", "₹");
												cur_editor.commit();
											} else {
												cur_editor.putString(
														"Currency", "$");
												cur_editor.commit();
											}
										} else {
											cur_editor.putString("Currency",
													"$");
											cur_editor.commit();
										}
									}
								} catch (Exception fault) {
									System.out.println("Service error");
									fault.printStackTrace();
								}

							} else {
								// With more than one child, each location is appended to the list
								// after the "All Locations" entry. NumberOfLocation is rewritten
								// as "Multiple" on every pass.
								Locations = "Multiple";
								map = new HashMap<String, String>();
								map.put(
										"LOCATIONNAME",
										parser.getValue(e, "LocationName")
												.toString());
								// Locationid ends up holding the last child's id. It is not stored
								// in RestaurantName&Icon on this path.
								Locationid = parser.getValue(e, "LocationId")
										.toString();
								map.put(
										"LOCATIONID",
										parser.getValue(e, "LocationId")
												.toString());
								// Adding HashList to ArrayList
								list.add(map);
								loceditor.putString("NumberOfLocation",
										Locations);
								loceditor.commit();
								// Getting Country Settings for the first location

								if (n == 0) {
									try {

										XMLParser xmlParser = new XMLParser();
										DefaultHttpClient hClient = new DefaultHttpClient();
										String reqXML = "<GetAdminRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' "
												+ "xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetCountrySettingsByLocation</GetAction>"
												+ "<LocationId>"
												+ Locationid
												+ "</LocationId>"
												+ "</GetAdminRequest>";
										HttpPost hPost = new HttpPost(
												"https://www.appservices.example/Services/AdminService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
										// Log without the query string, which carries the API key
										Log.i("WCFS", hPost.getMethod() + " " + hPost.getURI().getPath());

										StringEntity reqEntity = new StringEntity(
												reqXML, HTTP.UTF_8);
										reqEntity.setContentType("text/xml");
										hPost.setHeader("Content-Type",
												"application/xml;charset=UTF-8");

										hPost.setEntity(reqEntity);
										HttpResponse httpRes = hClient
												.execute(hPost);
										Log.i("WCFS", httpRes.getStatusLine()
												.toString());
										HttpEntity resC = httpRes.getEntity();

										String res = EntityUtils.toString(resC);

										Document xmlDoc = xmlParser
												.getDomElement(res);
										Element eElement = xmlDoc
												.getDocumentElement();

										NodeList nodes = eElement
												.getElementsByTagName("CountrySettingsListByLocationId");
										System.out.println(nodes.getLength());
										for (int j = 0; j < nodes.getLength(); j++) {
											Node Node = nodes.item(j);
											NodeList childNodes = Node
													.getChildNodes();
											System.out.println(childNodes
													.getLength());
											if (childNodes.getLength() == 0) {
												restaurant_country = null;
											} else {
												for (int m = 0; m < childNodes
														.getLength(); m++) {
													Element e11 = (Element) childNodes
															.item(m);

													restaurant_country = xmlParser
															.getValue(e11,
																	"Country")
															.toString();
													System.out
															.println("restaurant_country "
																	+ restaurant_country);
												}
											}
											SharedPreferences Restaurant_currency = getSharedPreferences(
													"RestaurantCurrency",
													Context.MODE_PRIVATE);
											SharedPreferences.Editor cur_editor = Restaurant_currency
													.edit();
											// Clear-then-write works as in the single-location
											// branch. When no settings node comes back, the old
											// currency is kept.
											cur_editor.clear();
											cur_editor.commit();
											GlobalClass.getInstance();
											if (restaurant_country != null) {
												// "India", in any letter case, gives "₹". Everything
												// else, including a null country, gives "$".
												if (restaurant_country
														.equalsIgnoreCase("India")) {
													cur_editor.putString(
															"Currency", "₹");
													cur_editor.commit();
												} else {
													cur_editor.putString(
															"Currency", "$");
													cur_editor.commit();
												}
											} else {
												cur_editor.putString(
														"Currency", "$");
												cur_editor.commit();
											}
										}
									} catch (Exception fault) {

										System.out.println("Service error");
										fault.printStackTrace();

									}
								}
							}
						}
					}

				}
			} catch (Exception xml) {
			}

		}

	}
}
