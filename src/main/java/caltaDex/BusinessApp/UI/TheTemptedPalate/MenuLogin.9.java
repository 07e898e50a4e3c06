package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthError;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Activity whose three fields below hold the outcome of the latest promotion check.
 */
public class MenuLogin extends Activity implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {
	String AuthorizationError;
	int PromoCount;
	String SuccessMsg;

	/**
	 * Dialog listener for the socialauth login flow; onBack, onError and onCancel do nothing.
	 */
	private final class ResponseListener implements DialogListener {
		public void onBack() {
		}

		// Asks the promotion service whether this user may still use the promo code;
		// clears the stored promotion when the service reports an authorization error.
		private void checkFirstTimePromo(String PromoCode, String UserId) {
			try {
				XMLParser parser = new XMLParser();
				String xml = null;
				HttpClient httpClient = new DefaultHttpClient();
				String weburl = "https://promo-service.example/Services/PromotionCodeService.svc/json/GetXml?APIKEY=YOUR_API_KEY";
				// Code and user id are HTML-encoded so markup characters cannot break the XML
				// body; a null value is concatenated as the text "null".
				xml = "<GetPromotionCodeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>"
						+ "PromocodeMaxLimitByUserid"
						+ "</GetAction><PromoCode>"
						+ (PromoCode == null ? null : TextUtils.htmlEncode(PromoCode))
						+ "</PromoCode><UserId>"
						+ (UserId == null ? null : TextUtils.htmlEncode(UserId))
						+ "</UserId></GetPromotionCodeRequest>";

				HttpPost httpPost = new HttpPost(weburl);
				Log.i("WCFS", httpPost.toString());

				StringEntity se = new StringEntity(xml, "UTF-8");
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(se);

				HttpResponse httpResponse = httpClient.execute(httpPost);
				Log.i("WCFS", httpResponse.getStatusLine().toString());

				String xml_response = EntityUtils.toString(httpResponse
						.getEntity());
				Document document = parser.getDomElement(xml_response);

				Element elementResponse = document.getDocumentElement();
				NodeList listEmp = elementResponse
						.getElementsByTagName("Already10Questions");

				System.out.println(listEmp.getLength());

				for (int i_employee = 0; i_employee < listEmp.getLength(); i_employee++) {

					Node node = listEmp.item(i_employee);
					NodeList list_states = node.getChildNodes();

					System.out.println("Already10Questions "
							+ list_states.getLength());

					// The two messages are only read when an Already10Questions element has
					// children; otherwise the values from an earlier call stay in the fields.
					if (list_states.getLength() != 0) {
						AuthorizationError = parser.getValue(
								elementResponse, "AuthorizationError")
								.toString();
						SuccessMsg = parser.getValue(elementResponse,
								"SuccessMsg").toString();
						System.out.println("AuthorizationError "
								+ AuthorizationError);
						System.out.println("SuccessMsg " + SuccessMsg);
					}
					System.out
							.println("AuthorizationError " + AuthorizationError);
					System.out.println("SuccessMsg " + SuccessMsg);
				}

				// Exactly one message must be non-empty for a branch to run; if both or neither
				// are set, PromoCount keeps its previous value.
				if (AuthorizationError.equalsIgnoreCase("")
						&& !SuccessMsg.equalsIgnoreCase("")) {
					PromoCount = 0;

				} else if (!AuthorizationError.equalsIgnoreCase("")
						&& SuccessMsg.equalsIgnoreCase("")) {
					// 1 marks the code as rejected for this user.
					PromoCount = 1;
					Toast.makeText(MenuLogin.this, AuthorizationError,
							Toast.LENGTH_LONG).show();

					// Clears every stored promotion value and resets the promo count to 0.
					GlobalClass.getInstance();
					GlobalClass.setPromoFee(null);
					GlobalClass.setPromoTitle(null);
					GlobalClass.setPromotionCode(null);
					GlobalClass.setDiscountAmount(null);
					GlobalClass.setDiscountAmountValue(null);
					GlobalClass.setDiscountType(null);
					GlobalClass.setPromotionType(null);
					GlobalClass.setPromocount(0);
					GlobalClass.setUserFirstorder(null);
					GlobalClass.setPromotionCodeName(null);
				}

			} catch (Exception e) {
				// Network or parse failures are only logged; PromoCount and the stored promotion
				// are left as they were.
				e.printStackTrace();
			}
		}

		public void onError(SocialAuthError error) {
		}

		public void onCancel() {
		}
	}

}
