package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MenuLogin extends Activity implements
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	String SuccessMsg;
	int PromoCount;
	String AuthorizationError;

	ProgressDialog dialog1;
	Dialog dialog;
	EditText forgotmail;
	// Progress Task to check promotion fee for first order user
	// if already placed 10 orders send error

	class ProgressTask extends AsyncTask<Void, Void, Void> {
		private void checkFirstTimePromo(String PromoCode, String UserId,
				String userfirstname) {

			try {
				XMLParser Parser = new XMLParser();
				HttpClient Client = new DefaultHttpClient();
				String xml = "";

				xml = "<GetPromotionCodeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>PromocodeMaxLimitByUserid</GetAction>"
						+ "<PromoCode>"
						+ PromoCode
						+ "</PromoCode>"
						+ "<UserId>" + UserId + "</UserId>"
						+ "</GetPromotionCodeRequest>";

				String URI = "https://services.example/Services/PromotionCodeService.svc/json/GetXml?APIKEY=YOUR_API_KEY";

				HttpPost httppost = new HttpPost(URI);
				Log.i("WCFS", httppost.toString());

				StringEntity xmlEntity = new StringEntity(xml, "UTF-8");
				xmlEntity.setContentType("text/xml");

				httppost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httppost.setEntity(xmlEntity);

				HttpResponse response = Client.execute(httppost);
				Log.i("WCFS", response.getStatusLine().toString());

				String xmlContent = EntityUtils.toString(response.getEntity());
				Document responseDocument = Parser.getDomElement(xmlContent);
				Element root = responseDocument.getDocumentElement();
				NodeList ElementList = root
						.getElementsByTagName("Already10Questions");
				System.out.println(ElementList.getLength());

				for (int i = 0; i < ElementList.getLength(); i++) {

					Node firstchild = ElementList.item(i);
					NodeList nodelist = firstchild.getChildNodes();
					System.out.println("Already10Questions "
							+ nodelist.getLength());
					if (nodelist.getLength() != 0) {
						AuthorizationError = (Parser.getValue(root,
								"AuthorizationError")).toString();
						SuccessMsg = (Parser.getValue(root, "SuccessMsg"))
								.toString();
						System.out.println("AuthorizationError "
								+ AuthorizationError);
						System.out.println("SuccessMsg " + SuccessMsg);
					}
					System.out.println("AuthorizationError "
							+ AuthorizationError);
					System.out.println("SuccessMsg " + SuccessMsg);
				}

				if (AuthorizationError.equalsIgnoreCase("")
						&& !SuccessMsg.equalsIgnoreCase("")) {

					PromoCount = 0;

				}

				else if (!AuthorizationError.equalsIgnoreCase("")
						&& SuccessMsg.equalsIgnoreCase("")) {
					PromoCount = 1;
					Toast.makeText(MenuLogin.this, AuthorizationError,
							Toast.LENGTH_LONG).show();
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
				e.printStackTrace();
			}

		}
	}

	class ProgressTask1 extends
			AsyncTask<Void, Void, Void> {
		String EmailUserFname, body, code;
		int count = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog1.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				XMLParser Parser = new XMLParser();

				String xml = "";

				xml = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>GetUserCode</GetAction>"
						+ "<UserEmail>"
						+ TextUtils.htmlEncode(forgotmail.getText().toString())
						+ "</UserEmail>"
						+ "</GetUserRequest>";

				HttpClient Client = new DefaultHttpClient();
				String URI = "https://services.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY";

				HttpPost httppost = new HttpPost(URI);
				Log.i("WCFS", httppost.toString());

				StringEntity xmlEntity = new StringEntity(xml, "UTF-8");
				xmlEntity.setContentType("text/xml");

				httppost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");

				httppost.setEntity(xmlEntity);

				HttpResponse response = Client.execute(httppost);
				Log.i("WCFS", response.getStatusLine().toString());

				String xmlContent = EntityUtils.toString(response.getEntity());

				Document responseDocument = Parser.getDomElement(xmlContent);

				Element root = responseDocument.getDocumentElement();
				NodeList subElementList = root
						.getElementsByTagName("UserCodeList");
				System.out.println(subElementList.getLength());

				for (int i = 0; i < subElementList.getLength(); i++) {
					Node firstchild = subElementList.item(i);
					NodeList nodelist = firstchild.getChildNodes();
					System.out.println(nodelist.getLength());
					if (nodelist.getLength() != 0) {
						for (int j = 0; j < nodelist.getLength(); j++) {
							Node firstchild1 = nodelist.item(j);
							Element fav = (Element) firstchild1;

							EmailUserFname = (Parser.getValue(fav, "FirstName"))
									.toString();

							System.out.println("EmailUserFname"
									+ EmailUserFname);
						}

						code = getRandomCode();
						sendmailtoUser(code, EmailUserFname);

					} else {
						count = 2;
						System.out.println("NO FAVORITES");
					}
				}

			}

			catch (Exception e) {
				e.printStackTrace();
			}
			return null;

		}

		private void sendmailtoUser(String code, String EmailUserFname) {

			XMLParser Parser = new XMLParser();

			String xml = Parser
					.getXMLFromUrl("https://services.example/Services/PropertiesErrorMessagesService.svc/json/pwdMail/?a="
							+ code + "&b=" + EmailUserFname
							+ "&APIKEY=YOUR_API_KEY");

			StringEntity xmlEntity = null;
			try {
				xmlEntity = new StringEntity(xml, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			xmlEntity.setContentType("text/xml");

			Document responseDocument = Parser.getDomElement(xml);
			Element root = responseDocument.getDocumentElement();
			body = (Parser.getValue(root, "MunchemPwdMailResult")).toString();
			body = body.replaceAll("\n", " ");
			body = body.replaceAll("<", "&lt;");
			body = body.replaceAll(">", "&gt;");
			body = body.replaceAll("Thanks & Regards", "Thanks &amp; Regards");

			String xml1 = "<EmailServiceRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<Email>"
					+ "<AttachmentId>00000000-0000-0000-0000-000000000000</AttachmentId>"
					+ "<Body>" + body + "</Body>"
					+ "<FromEmail>info@services.example</FromEmail>"
					+ "<NoteId>00000000-0000-0000-0000-000000000000</NoteId>"
					+ "<Subject>Code for Forgot Password</Subject>"
					+ "<ToEmail>"
					+ TextUtils.htmlEncode(forgotmail.getText().toString())
					+ "</ToEmail>"
					+ "</Email>" + "</EmailServiceRequest>";

			HttpClient Client = new DefaultHttpClient();
			String URI = "https://services.example/Services/EmailService.svc/json/SendEmail?APIKEY=YOUR_EMAIL_API_KEY";

			HttpPost httppost = new HttpPost(URI);
			Log.i("WCFS", httppost.toString());

			StringEntity xmlEntity1 = null;
			try {
				xmlEntity1 = new StringEntity(xml1, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			xmlEntity1.setContentType("text/xml");

			httppost.setHeader("Content-Type",
					"application/xml;charset=UTF-8");
			httppost.setEntity(xmlEntity1);

			HttpResponse response = null;
			try {
				response = Client.execute(httppost);
				Log.i("WCFS", response.getStatusLine().toString());
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (response != null && (response.getStatusLine().toString())
					.equals("HTTP/1.1 200 OK")) {
				count = 1;

			} else {
				count = 3;
			}
		}

		private String getRandomCode() {

			String allStr = "a,b,c,d,e,f,g,h,j,k,m,n,p,q,r,s,t,u,v,w,x,y,z,";
			allStr += "A,B,C,D,E,F,G,H,J,K,L,M,N,P,Q,R,S,T,U,V,W,X,Y,Z,";
			allStr += "2,3,4,5,6,7,8,9";

			String[] tmpArr = allStr.split(",");
			int cycles = 6;

			String CodeString = "";

			// The code is a password-reset secret, so it needs an unpredictable source
			Random rndGen = new SecureRandom();
			for (int t = 0; t < cycles; t++) {
				String temp = tmpArr[rndGen.nextInt(tmpArr.length)];

				CodeString += temp;
			}
			return CodeString;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog1.dismiss();
			dialog.cancel();

			if (count == 1) {
				Toast.makeText(getBaseContext(),
						"Please check your email to reset your password", 1)
						.show();
			} else if (count == 2) {
				Toast.makeText(getBaseContext(),
						"This email is not registered with MunchEm", 1).show();
			} else if (count == 3) {
				Toast.makeText(getBaseContext(), "Please Try Again", 1).show();
			}
		}
	}

}
