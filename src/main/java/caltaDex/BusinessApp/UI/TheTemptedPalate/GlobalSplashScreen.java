/*
 * When constructed, posts an XML request for one app id to a remote web service, parses the XML
 * reply, and saves a splash image URL from it into the private "SplashImageURL" shared-preferences
 * file. All the work runs in the constructor on the calling thread. It relaxes StrictMode, sends
 * the request with Apache HttpClient, turns the reply into a DOM through XMLParser, then walks
 * each appDetailsList element and its child nodes. The constructor neither reads nor writes the
 * KEY_ constants or the instance String fields. Any exception ends the work and is only printed;
 * values committed before the failure stay stored.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GlobalSplashScreen {

	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_CHECKTABLES = "CheckTables";
	static final String KEY_ICONSENABLE = "IconsEnable";
	static final String KEY_APPID = "AppId";
	static final String KEY_TITLE = "Title";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYID = "CompanyId";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_APPTHEME = "theme";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_BGIMAGE = "BgImageURL";
	static final String KEY_APPICON = "CustomAppIconUrl";
	static final String KEY_TWITTER = "Twitter";
	static final String KEY_FACEBOOK = "Facebook";
	static final String KEY_LINKEDIN = "LinkedIn";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_THEMESTYLE = "ThemeStyle";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_BUSINESSEMAIL = "ContactEmail";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_LOCATIONNAME = "LocationName";
	static final String KEY_LOCATIONID = "LocationId";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_USER = "User";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_LINE1 = "Line1";
	/**
	 * KEY_USERADDRID above and this key hold the same text, so both name the same tag.
	 */
	static final String KEY_EMPADDRESSID = "AddressId";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	static final String KEY_ZIP = "Zip";
	/**
	 * Unlike the other keys, this one is public, so code outside the package can read it.
	 */
	public final static String KEY_RESTAURANT_COUNTRY = "Country";
	String CheckTables;
	String IconsEnable;
	String TabColor;
	String FontSize;
	String FontStyle;
	String FontWeight;
	String ForeColor;
	String AppId;
	String AppLogo;
	String CompanyName;
	String CompanyId;
	String Title;
	String bgColor;
	String BgImage;
	String AppIcon;
	String Logo;
	String ThemeStyle;
	String AppName;
	String TitleVisible;
	String LogoVisible;
	String AppThemeName;
	String HeaderFontStyle;
	String HeaderFontWeight;
	String HeaderTextColor;
	String ButtonFontSize;
	String ButtonFontStyle;
	String ButtonFontWeight;
	String ButtonTextColor;
	String HeaderFontSize;
	String pagecontent;
	String ButtonHighlightColor;
	String ButtonOpacity;
	String ButtonShadowColor;
	String PageName;
	String AboutContent;
	String SurveysContent;
	String ProvidersContent;

	public GlobalSplashScreen(String busnsappid, Context context) {

		// Opened in private mode, and the editor is created up front so the loop below can write
		// through it.
		SharedPreferences references = context
				.getSharedPreferences("SplashImageURL",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = references.edit();
		// On SDK versions above 9, a permit-all thread policy is installed so StrictMode does not
		// stop the following network request from running on the current thread.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		try {

			XMLParser xmlParser = new XMLParser();
			HttpClient httpclient = new DefaultHttpClient();

			// The request names the app by busnsappid, inserted as given, and asks for the
			// CheckDetailsForApp action.
			String xml = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<AppId>" + busnsappid + "</AppId>" + "<GetAction>CheckDetailsForApp</GetAction>"
					+ "</GetMobileAppRequest>";
			HttpPost httppost = new HttpPost(
					"https://www.appservice.example/Services/MobileAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			System.out.println("SplashImageURL " + xml);
			Log.i("WCFS", httppost.toString());
			// The request body is encoded as UTF-8.
			StringEntity se = new StringEntity(xml, "UTF-8");
			se.setContentType("text/xml");
			httppost.setHeader("Content-Type",
					"application/xml;charset=UTF-8");
			httppost.setEntity(se);
			// The call runs synchronously. The status line is only logged, so the body of a
			// non-success response is still parsed.
			HttpResponse httpresponse = httpclient.execute(httppost);
			Log.i("WCFS", httpresponse.getStatusLine().toString());
			String xmlstring = EntityUtils.toString(httpresponse.getEntity());
			String xmlString = xmlstring;
			Document doc = xmlParser.getDomElement(xmlString);
			Element elemente = doc.getDocumentElement();
			NodeList appo = elemente.getElementsByTagName("appDetailsList");
			System.out.println(appo.getLength());
			// Store the splash image URL of each app detail entry
			for (int i = 0; i < appo.getLength(); i++) {

				Node menu = appo.item(i);
				NodeList menuelements = menu.getChildNodes();
				System.out.println(menuelements.getLength());

				// An entry with no child nodes is skipped.
				if (menuelements.getLength() != 0) {
					for (int j = 0; j < menuelements.getLength(); j++) {
						HashMap<String, String> map = new HashMap<String, String>();
						// Every child node is treated as an element and asked for its
						// SplashImageURL value.
						Element e = (Element) menuelements.item(j);
						System.out.println("SplashImageURL "
								+ xmlParser.getValue(e, "SplashImageURL"));
						// The same key is written and committed on every pass, so after both loops
						// the stored value is the one from the last child processed. With two
						// entries of three children each, the sixth child's value is the one kept.
						editor.putString("SplashImageURL",
								xmlParser.getValue(e, "SplashImageURL"));
						editor.commit();
					}
				}

			}

		} catch (Exception e1) {
			// Failures are only printed. The constructor returns normally, so callers cannot tell
			// that the request or parsing failed.
			e1.printStackTrace();
		}

	}

}
