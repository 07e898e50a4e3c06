package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Activity that receives the Google API client's connection callbacks. After sign-in it looks up
 * the user by EmailId, registers a new account when the lookup does not return exactly one entry,
 * stores the session in shared preferences and opens the next order screen. Most String fields
 * hold order, address and styling values that are passed on unchanged in the outgoing Intent.
 */
public class MenuLogin extends Activity implements
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	String bookdate,timestart;
	String AddressId1,BACKDUMMY,LocationId;
	String p_name, p_line1, useraddid, firstName, lastName, p_line2,
			p_id,p_city,p_zipCode,p_state;
	String OrderType;
	int PromoCount;
	ArrayList<String> itemname = new ArrayList<String>();
	ArrayList<String> itemprice = new ArrayList<String>();
	ArrayList<String> itemquan = new ArrayList<String>();
	ArrayList<String> itemqid = new ArrayList<String>();
	String UserId, Provider_phoneno, AppId,Note,Order;
	String Promo, TotalSum;
	String bgColor, ForeColor, HeaderTextColor, ButtonTextColor, TabColor,
			FontSize, FontStyle, FontWeight, ButtonFontSize, ButtonFontStyle,
			ButtonFontWeight, HeaderFontSize, HeaderFontStyle, HeaderFontWeight,
			TitleVisible, LogoVisible;

	String CompanyId, EmailId, rolename, logo;
	EditText input;

	String CompanyName,AppName;
	private GoogleApiClient mGoogleApiClient;

	/**
	 * Does work only for true. In order, it reads the launch extras, asks the user service for the
	 * account by EmailId, stores the session, resets the Google client, sends the push id, checks
	 * the promo, then opens SubmitOrder or OrderView. Network and parsing errors are only printed,
	 * and then no screen is opened.
	 */
	private void updateUI(boolean isSignedIn) {
		if (isSignedIn) {
			Intent i = getIntent();
			// These locals shadow the fields of the same name. Every Intent and preference write
			// below, including those inside the dialog listeners, uses the values read here from
			// the launching Intent, not the fields.
			String p_id = i.getStringExtra("EmployeeId");
			i.getStringExtra("Id");
			String timestart = i.getStringExtra("TimeStart");
			String bookdate = i.getStringExtra("BOOKEDDATE");
			String p_name = i.getStringExtra("Name");
			i.getStringExtra("CompanyName");
			String p_city = i.getStringExtra("City");
			String p_state = i.getStringExtra("State");
			String p_line1 = i.getStringExtra("Line1");
			String p_line2 = i.getStringExtra("Line2");
			String p_zipCode = i.getStringExtra("Zip");
			String CompanyName = i.getStringExtra("CompanyName");

			String CompanyId= i.getStringExtra("KEY_COMPANYID");
			String logo = i.getStringExtra("Logo");
			i.getStringExtra("UserId");
			i.getStringExtra("WORKDAYS");
			i.getStringExtra("SPECIALITIES");
			i.getStringExtra("VisitReason");

			try {

				XMLParser parser2 = new XMLParser();
				String myxml2 = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>UserDetailsByUserEmail</GetAction><UserEmail>"
						+ (EmailId == null ? null : TextUtils.htmlEncode(EmailId))
						+ "</UserEmail></GetUserRequest>";
				HttpClient httpClient2 = new DefaultHttpClient();
				HttpPost httpPost2 = new HttpPost(
						"https://api.service.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				// getPath leaves out the query string, so the APIKEY parameter does not reach the
				// log.
				Log.i("WCFS", httpPost2.getMethod() + " " + httpPost2.getURI().getPath());
				StringEntity se2 = null;
				try {
					// Every Java platform must support UTF-8, so this catch is not reached and se2
					// is non-null at the next line.
					se2 = new StringEntity(myxml2, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The entity says text/xml, while the request header set next says application/xml
				// with UTF-8. Both are set explicitly.
				se2.setContentType("text/xml");

				httpPost2.setHeader("Content-Type",
						"application/xml;charset=UTF-8");

				httpPost2.setEntity(se2);
				try {
					HttpResponse response2 = httpClient2.execute(httpPost2);
					Log.i("WCFS", response2.getStatusLine().toString());

					try {

						// Any exception while reading or parsing the body is caught below and only
						// printed.
						String response3 = EntityUtils.toString(response2
								.getEntity());
						Document doc3 = parser2.getDomElement(response3);
						Element e3 = doc3.getDocumentElement();
						NodeList nl4 = e3
								.getElementsByTagName("AlreadyUserEmailList");
						System.out.println("AlreadyUserEmailList "
								+ nl4.getLength());
						// Each AlreadyUserEmailList element is handled in turn. With none, nothing
						// is stored and no screen opens.
						for (int u = 0; u < nl4.getLength(); u++) {
							NodeList nl5 = nl4.item(u).getChildNodes();
							System.out.println("AlreadyUserEmailList User "
									+ nl5.getLength());

							// One entry means the account already exists; otherwise a new one is registered
							final int userlength = nl5.getLength();
							if (userlength == 1) {
								// Only entered when there is exactly one child, so this loop runs
								// once.
								for (int l = 0; l < nl5.getLength(); l++) {
									Element ee8 = (Element) nl5.item(l);

									UserId = parser2.getValue(ee8, "UserId")
											.toString();
									System.out.println("USERID "+UserId);
									EmailId = parser2.getValue(ee8,
											"UserEmail").toString();
									rolename = "User";
									// Mode 0 is MODE_PRIVATE. Preference files are found by exact
									// name, so "Rolename", "Signindetails", "SigninUserdetails"
									// and "REG_FREFRENCES" must be spelled the same wherever they
									// are read.
									SharedPreferences getloginrole = getSharedPreferences(
											"Rolename", 0);
									SharedPreferences.Editor getloginrole_edt = getloginrole
											.edit();
									getloginrole_edt.putString("rolename",
											rolename);
									getloginrole_edt.putString("emailid",
											EmailId);
									// commit writes synchronously, so the role and email are on
									// disk before the next screen starts.
									getloginrole_edt.commit();
									SharedPreferences mPrefs = getSharedPreferences(
											"Signindetails", 0);
									SharedPreferences.Editor mEditor = mPrefs.edit();
									// "Usertrue" marks a signed-in user in Signindetails.
									mEditor.putString("signinval", "Usertrue");
									mEditor.commit();

									SharedPreferences user = getSharedPreferences(
											"SigninUserdetails", 0);
									SharedPreferences.Editor user_edt = user.edit();
									user_edt.putString("UserId", UserId);
									user_edt.putString("FirstName", firstName);
									user_edt.putString("UserEmail", EmailId);
									user_edt.putString("RoleName", rolename);
									user_edt.putString("Logo", logo);
									user_edt.putString("CompanyName",
											CompanyName);
									user_edt.putString("KEY_COMPANYID",
											CompanyId);
									user_edt.putString("AppId", AppId);
									user_edt.putString("bgColor", bgColor);
									user_edt.putString("ForeColour", ForeColor);
									user_edt.putString("HeaderTextColor",
											HeaderTextColor);

									user_edt.putString("AppName", AppName);
									user_edt.putString("CompanyName",
											CompanyName);
									user_edt.putString("ButtonTextColor",
											ButtonTextColor);
									user_edt.putString("TabColor", TabColor);
									user_edt.putString("FontSize", FontSize);
									user_edt.putString("FontStyle", FontStyle);
									user_edt.putString("FontWeight",
											FontWeight);
									user_edt.putString("ButtonFontSize",
											ButtonFontSize);
									user_edt.putString("ButtonFontStyle",
											ButtonFontStyle);
									user_edt.putString("ButtonFontWeight",
											ButtonFontWeight);
									user_edt.putString("HeaderFontSize",
											HeaderFontSize);
									user_edt.putString("HeaderFontStyle",
											HeaderFontStyle);
									user_edt.putString("HeaderFontWeight",
											HeaderFontWeight);
									user_edt.putString("TitleVisible", TitleVisible);
									user_edt.putString("LogoVisible", LogoVisible);
									user_edt.putString("LocationId", LocationId);
									// Keys written twice in this editor, such as "CompanyName",
									// keep the last value. Both writes here use the same value.
									user_edt.commit();

									// Clearing the default account before disconnecting makes the
									// reconnect ask the user to choose an account again instead of
									// reusing this one.
									if (mGoogleApiClient.isConnected()) {
										Plus.AccountApi
												.clearDefaultAccount(mGoogleApiClient);
										mGoogleApiClient.disconnect();

										mGoogleApiClient.connect();

										// With false this method does nothing, because all of its
										// work sits under isSignedIn. The call therefore does not
										// recurse into another lookup.
										updateUI(false);

									}

									SharedPreferences reg_preferences = getSharedPreferences(
											"REG_FREFRENCES", 0);
									String reg_id = reg_preferences.getString(
											"REG_ID", "");
									System.out.println("reg_id in userlogin "
											+ reg_id);
									// Only a non-empty stored REG_ID is sent together with the
									// user id. The "" default means none was stored.
									if (reg_id != null
											&& !reg_id.equalsIgnoreCase("")) {
										updateDeviceidandUserid(reg_id, UserId);
									}
									if (Promo != null) {// check for first time
														// promo
										checkFirstTimePromo(Promo, UserId);
									}
									// A PromoCount of 1 goes straight to SubmitOrder. Any other
									// value goes to OrderView, directly for "Delivery" in any
									// letter case, otherwise after asking for a phone number.
									if (PromoCount == 1) {
										Intent s = new Intent(
												getApplicationContext(),
												SubmitOrder.class);
										s.putExtra("UserId", UserId);
										s.putExtra("KEY_COMPANYID",
												CompanyId);
										s.putExtra("Guestlogin", "Guest");
										s.putExtra("BACKDUMMY", BACKDUMMY);
										s.putExtra("EmployeeId", p_id);
										s.putExtra("UserEmail", EmailId);
										s.putExtra("City",GlobalClass.getDeliveryZoneAddressCity());
										s.putExtra("State",GlobalClass.getDeliveryZoneAddressState());
										s.putExtra("Line1",GlobalClass.getDeliveryZoneAddressLine1());
										s.putExtra("Line2",GlobalClass.getDeliveryZoneAddressLine2());
										s.putExtra("Zip",GlobalClass.getDeliveryZoneAddressZip());
										s.putExtra("AddressId1", AddressId1);
										 s.putExtra("TimeStart", timestart);
										 s.putExtra("BOOKEDDATE", bookdate);
										s.putExtra("FirstName", firstName);
										s.putExtra("LastName", lastName);
										s.putExtra("UserEmail", EmailId);
										// "City", "State", "Line1", "Line2" and "Zip" were first
										// set from GlobalClass. These later puts replace them, so
										// the p_ values from the launching Intent are what arrive.
										s.putExtra("City", p_city);
										s.putExtra("AppId", AppId);
										s.putExtra("State", p_state);
										s.putExtra("Line1", p_line1);
										s.putExtra("USERPHONENO",
												Provider_phoneno);
										s.putExtra("LocationId", LocationId);
										s.putExtra("AddressId", useraddid);
										s.putExtra("Line2", p_line2);
										s.putExtra("Zip", p_zipCode);
										s.putExtra("CompanyName", CompanyName);
										s.putExtra("Name", p_name);
										s.putExtra("ForeColour", ForeColor);
										s.putExtra("Logo", logo);
										s.putExtra("HeaderTextColor",
												HeaderTextColor);
										s.putExtra("bgColor", bgColor);

										s.putExtra("AppName", AppName);
										s.putExtra("ButtonTextColor",
												ButtonTextColor);
										s.putExtra("TabColor", TabColor);
										// "Name" was already set to p_name above. This list
										// replaces it, so the receiver finds the item names under
										// "Name", not the person's name.
										s.putStringArrayListExtra("Name",
												itemname);
										s.putStringArrayListExtra("Price",
												itemprice);
										s.putStringArrayListExtra("Quantity",
												itemquan);
										s.putStringArrayListExtra("Id", itemqid);

										s.putExtra("OrderType", OrderType);
										s.putExtra("TotalSum", TotalSum);
										s.putExtra("NOTE", Note);
										s.putExtra("FontSize",
												FontSize);
										s.putExtra("FontStyle",
												FontStyle);
										s.putExtra("FontWeight",
												FontWeight);
										s.putExtra("ButtonFontSize",
												ButtonFontSize);
										s.putExtra("ButtonFontStyle",
												ButtonFontStyle);
										s.putExtra("ButtonFontWeight",
												ButtonFontWeight);
										s.putExtra("HeaderFontSize",
												HeaderFontSize);
										s.putExtra("HeaderFontStyle",
												HeaderFontStyle);
										s.putExtra("HeaderFontWeight",
												HeaderFontWeight);
										s.putExtra("ORDER", Order);
										s.putExtra("TitleVisible", TitleVisible);
										s.putExtra("LogoVisible", LogoVisible);
										startActivity(s);
									} else {
										System.out.println("EMAILID " + EmailId);
										// OrderType must be non-null here. A null throws
										// NullPointerException, the outer catch only prints it,
										// and no screen opens.
										if (OrderType
												.equalsIgnoreCase("Delivery")) {
											Intent s = new Intent(
													getApplicationContext(),
													OrderView.class);
											s.putExtra("UserId", UserId);
											s.putExtra("KEY_COMPANYID",
													CompanyId);
											s.putExtra("Guestlogin", "Guest");
											s.putExtra("BACKDUMMY", BACKDUMMY);
											s.putExtra("EmployeeId", p_id);
											s.putExtra("UserEmail", EmailId);
											s.putExtra("City", GlobalClass.getDeliveryZoneAddressCity());
											s.putExtra("State", GlobalClass.getDeliveryZoneAddressState());
											s.putExtra("Line1", GlobalClass.getDeliveryZoneAddressLine1());
											s.putExtra("Line2", GlobalClass.getDeliveryZoneAddressLine2());
											s.putExtra("Zip", GlobalClass.getDeliveryZoneAddressZip());
											 s.putExtra("AddressId1",
											 AddressId1);
											 s.putExtra("TimeStart", timestart);
											 s.putExtra("BOOKEDDATE", bookdate);
											s.putExtra("FirstName", firstName);
											s.putExtra("LastName", lastName);
											s.putExtra("UserEmail", EmailId);
											s.putExtra("City", p_city);
											s.putExtra("AppId", AppId);
											s.putExtra("State", p_state);
											s.putExtra("Line1", p_line1);
											s.putExtra("USERPHONENO",
													Provider_phoneno);
											s.putExtra("LocationId", LocationId);
											s.putExtra("AddressId", useraddid);
											s.putExtra("Line2", p_line2);
											s.putExtra("Zip", p_zipCode);
											s.putExtra("CompanyName",
													CompanyName);
											s.putExtra("Name", p_name);
											s.putExtra("ForeColour", ForeColor);
											s.putExtra("Logo", logo);
											s.putExtra("HeaderTextColor",
													HeaderTextColor);
											s.putExtra("bgColor", bgColor);

											s.putExtra("AppName", AppName);
											s.putExtra("ButtonTextColor",
													ButtonTextColor);
											s.putExtra("TabColor", TabColor);
											s.putStringArrayListExtra("Name",
													itemname);
											s.putStringArrayListExtra("Price",
													itemprice);
											s.putStringArrayListExtra(
													"Quantity", itemquan);
											s.putStringArrayListExtra("Id",
													itemqid);

											s.putExtra("OrderType", OrderType);
											s.putExtra("TotalSum", TotalSum);
											s.putExtra("NOTE", Note);
											s.putExtra("FontSize",
													FontSize);
											s.putExtra("FontStyle",
													FontStyle);
											s.putExtra("FontWeight",
													FontWeight);
											s.putExtra("ButtonFontSize",
													ButtonFontSize);
											s.putExtra("ButtonFontStyle",
													ButtonFontStyle);
											s.putExtra("ButtonFontWeight",
													ButtonFontWeight);
											s.putExtra("HeaderFontSize",
													HeaderFontSize);
											s.putExtra("HeaderFontStyle",
													HeaderFontStyle);
											s.putExtra("HeaderFontWeight",
													HeaderFontWeight);
											s.putExtra("ORDER", Order);
											s.putExtra("TitleVisible", TitleVisible);
											s.putExtra("LogoVisible", LogoVisible);
											startActivity(s);
										} else {

											AlertDialog.Builder editalert = new AlertDialog.Builder(MenuLogin.this,3);
											editalert.setTitle("Enter Phoneno");
											LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
													LinearLayout.LayoutParams.FILL_PARENT,
													LinearLayout.LayoutParams.MATCH_PARENT);
											// input is a field and is not created here, so it must
											// already hold an EditText. A view can have only one
											// parent, so input must not be attached to another
											// shown dialog when this one is shown.
											input.setLayoutParams(lp);
											input.setHeight(50);

											editalert.setView(input);

											editalert.setPositiveButton(
													"OK",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int whichButton) {

															Intent s = new Intent(
																	MenuLogin.this,
																	OrderView.class);
															s.putExtra("UserId",
																	UserId);
															s.putExtra("KEY_COMPANYID",
																	CompanyId);
															s.putExtra(
																	"Guestlogin",
																	"Guest");
															s.putExtra(
																	"BACKDUMMY",
																	BACKDUMMY);
															s.putExtra(
																	"EmployeeId",
																	p_id);
															s.putExtra(
																	"UserEmail",
																	EmailId);
															s.putExtra(
																	"TimeStart",
																	timestart);
															s.putExtra(
																	"BOOKEDDATE",
																	bookdate);
															s.putExtra(
																	"FirstName",
																	firstName);
															s.putExtra(
																	"LastName",
																	lastName);
															s.putExtra(
																	"UserEmail",
																	EmailId);
															s.putExtra("City",
																	p_city);
															s.putExtra("AppId",
																	AppId);
															s.putExtra("State",
																	p_state);
															s.putExtra("Line1",
																	p_line1);
															// Both keys get the typed text, read when OK is
															// pressed, not when the dialog is built. An empty
															// entry is passed on as an empty string.
															s.putExtra(
																	"USERPHONENO",
																	input.getText()
																			.toString());
															s.putExtra("PhoneNo",
																	input.getText()
																			.toString());
															s.putExtra(
																	"AddressId",
																	useraddid);
															s.putExtra(
																	"Line2",
																	p_line2);
															s.putExtra("Zip",
																	p_zipCode);
															s.putExtra(
																	"CompanyName",
																	CompanyName);
															s.putExtra("Name",
																	p_name);
															s.putExtra(
																	"ForeColour",
																	ForeColor);
															s.putExtra("Logo",
																	logo);
															s.putExtra(
																	"HeaderTextColor",
																	HeaderTextColor);
															s.putExtra("bgColor",
																	bgColor);

															s.putExtra(
																	"AppName",
																	AppName);
															s.putExtra(
																	"ButtonTextColor",
																	ButtonTextColor);
															s.putExtra(
																	"TabColor",
																	TabColor);

															s.putStringArrayListExtra(
																	"Name",
																	itemname);
															s.putStringArrayListExtra(
																	"Price",
																	itemprice);
															s.putStringArrayListExtra(
																	"Quantity",
																	itemquan);
															s.putStringArrayListExtra(
																	"Id", itemqid);

															s.putExtra(
																	"OrderType",
																	OrderType);
															s.putExtra(
																	"TotalSum",
																	TotalSum);
															s.putExtra("NOTE",
																	Note);
															s.putExtra("FontSize", FontSize);
															s.putExtra("FontStyle", FontStyle);
															s.putExtra("FontWeight", FontWeight);
															s.putExtra("ButtonFontSize", ButtonFontSize);
															s.putExtra("ButtonFontStyle", ButtonFontStyle);
															s.putExtra("ButtonFontWeight",ButtonFontWeight);
															s.putExtra("HeaderFontSize", HeaderFontSize);
															s.putExtra("HeaderFontStyle", HeaderFontStyle);
															s.putExtra("HeaderFontWeight", HeaderFontWeight);
															 s.putExtra("LocationId", LocationId);
															 s.putExtra("TitleVisible", TitleVisible);
															 s.putExtra("LogoVisible",
															 LogoVisible);
															startActivity(s);

														}
													});

											editalert.show();
										}
									}
								}

							} else {

								// The client picks the new account's id: a random UUID of 36
								// characters in 8-4-4-4-12 hex groups. It is sent as UserId and,
								// after a 200, stored and forwarded as the user id.
								String uuid = UUID.randomUUID().toString();
								System.out.println("Random UUID String = "
										+ uuid);

								System.out.println("EMAIL " + EmailId);
								HttpResponse response1 = null;

								rolename = "User";
								SharedPreferences getloginrole = getSharedPreferences(
										"Rolename", 0);
								SharedPreferences.Editor getloginrole_edt = getloginrole.edit();
								getloginrole_edt.putString("rolename", rolename);
								getloginrole_edt.putString("emailid", EmailId);
								getloginrole_edt.commit();

								GlobalClass.getInstance();

								// Example: an AppName of "Shop" gives RegisteredSite "Shop Android
								// App". Fields the sign-in does not supply go as empty elements.
								// firstName and EmailId are escaped like in the lookup request,
								// and null ones become the text "null".
								String myxml1 = "<PostUserRegistrationRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
										+ "<InsertAction>InsertUserFromFaceBook</InsertAction><User>"
										+ "<Address></Address><AffiliateId></AffiliateId><Code></Code><DOB></DOB>"
										+ "<FirstName>"
										+ (firstName == null ? null : TextUtils.htmlEncode(firstName))
										+ "</FirstName><Gender></Gender><LastName></LastName><PhoneNo></PhoneNo><RegisteredSite>"
										+ AppName
										+ " Android App</RegisteredSite><RoleType><RoleTypeId>07bb14fd-fb55-439f-af78-9033b68b47d2</RoleTypeId>"
										+ "</RoleType><UserEmail>"
										+ (EmailId == null ? null : TextUtils.htmlEncode(EmailId))
										+ "</UserEmail><UserId>"
										+ uuid
										+ "</UserId></User></PostUserRegistrationRequest>";
								HttpClient httpClient1 = new DefaultHttpClient();
								HttpPost httpPost1 = new HttpPost(
										"https://api.service.example/Services/UserRegistrationService.svc/json/PostXml?APIKEY=YOUR_API_KEY");
								Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
								StringEntity se1 = null;
								try {
									se1 = new StringEntity(myxml1,
											"UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								se1.setContentType("text/xml");
								httpPost1.setHeader("Content-Type",
										"application/xml;charset=UTF-8");

								httpPost1.setEntity(se1);
								try {
									response1 = httpClient1
											.execute(httpPost1);
									Log.i("WCFS", response1.getStatusLine()
											.toString());

								} catch (ClientProtocolException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}

								// The whole status line is compared as a string, so only exactly
								// "HTTP/1.1 200 OK" counts as success. Any other version, reason
								// phrase or 2xx code falls to the toast. response1 stays null when
								// execute threw.
								if (response1 != null && response1.getStatusLine().toString()
										.equals("HTTP/1.1 200 OK")) {

									// Reset after a 200 only. On failure the Google client stays
									// connected and no session is stored.
									if (mGoogleApiClient.isConnected()) {
										Plus.AccountApi
												.clearDefaultAccount(mGoogleApiClient);
										mGoogleApiClient.disconnect();
										mGoogleApiClient.connect();
										updateUI(false);
									}

									SharedPreferences mPrefs = getSharedPreferences(
											"Signindetails", 0);
									SharedPreferences.Editor mEditor = mPrefs.edit();
									// Stored only after the registration answered 200, so a failed
									// registration leaves the earlier sign-in state as it was.
									mEditor.putString("signinval", "Usertrue");
									mEditor.commit();

									SharedPreferences user = getSharedPreferences(
											"SigninUserdetails", 0);
									SharedPreferences.Editor user_edt = user.edit();
									// This branch stores uuid, the id sent in the registration
									// request, because no id is read back from the response.
									user_edt.putString("UserId", uuid);
									user_edt.putString("FirstName", firstName);
									user_edt.putString("UserEmail", EmailId);
									user_edt.putString("RoleName", rolename);
									user_edt.putString("Logo", logo);
									user_edt.putString("CompanyName",
											CompanyName);
									user_edt.putString("KEY_COMPANYID",
											CompanyId);
									user_edt.putString("AppId", AppId);
									user_edt.putString("bgColor", bgColor);
									user_edt.putString("ForeColour", ForeColor);
									user_edt.putString("HeaderTextColor",
											HeaderTextColor);
									user_edt.putString("AppName", AppName);
									user_edt.putString("CompanyName",
											CompanyName);
									user_edt.putString("ButtonTextColor",
											ButtonTextColor);
									user_edt.putString("TabColor", TabColor);
									user_edt.putString("FontSize",
											FontSize);
									user_edt.putString("FontStyle",
											FontStyle);
									user_edt.putString("FontWeight",
											FontWeight);
									user_edt.putString("ButtonFontSize",
											ButtonFontSize);
									user_edt.putString("ButtonFontStyle",
											ButtonFontStyle);
									user_edt.putString("ButtonFontWeight",
											ButtonFontWeight);
									user_edt.putString("HeaderFontSize",
											HeaderFontSize);
									user_edt.putString("HeaderFontStyle",
											HeaderFontStyle);
									user_edt.putString("HeaderFontWeight",
											HeaderFontWeight);
									user_edt.putString("TitleVisible", TitleVisible);
									user_edt.putString("LogoVisible", LogoVisible);
									user_edt.putString("LocationId", LocationId);
									user_edt.commit();

									SharedPreferences reg_preferences = getSharedPreferences(
											"REG_FREFRENCES", 0);
									String reg_id = reg_preferences.getString(
											"REG_ID", "");
									System.out.println("reg_id in userlogin "
											+ reg_id);
									if (reg_id != null
											&& !reg_id.equalsIgnoreCase("")) {
										updateDeviceidandUserid(reg_id, uuid);
									}
									if (Promo != null) {// to check for first
														// time promo
										checkFirstTimePromo(Promo, UserId);
									}
									if (PromoCount == 1) {
										Intent s = new Intent(
												getApplicationContext(),
												SubmitOrder.class);
										s.putExtra("UserId", uuid);
										s.putExtra("FirstName", firstName);
										s.putExtra("UserEmail", EmailId);
										s.putExtra("City",GlobalClass.getDeliveryZoneAddressCity());
										s.putExtra("State",GlobalClass.getDeliveryZoneAddressState());
										s.putExtra("Line1",GlobalClass.getDeliveryZoneAddressLine1());
										s.putExtra("Line2",GlobalClass.getDeliveryZoneAddressLine2());
										s.putExtra("Zip",GlobalClass.getDeliveryZoneAddressZip());
										s.putExtra("AddressId1", AddressId1);
										s.putExtra("BACKDUMMY", BACKDUMMY);
										s.putExtra("KEY_COMPANYID", CompanyId);
										s.putExtra("EmployeeId", p_id);
										s.putExtra("TimeStart", timestart);
										 s.putExtra("BOOKEDDATE", bookdate);
										s.putExtra("City", p_city);
										s.putExtra("AppId", AppId);
										s.putExtra("Guestlogin", "Guest");
										s.putExtra("State", p_state);
										s.putExtra("Line1", p_line1);
										s.putExtra("USERPHONENO",
												Provider_phoneno);
										s.putExtra("AddressId", useraddid);
										s.putExtra("Line2", p_line2);
										s.putExtra("Zip", p_zipCode);
										s.putExtra("CompanyName", CompanyName);
										s.putExtra("Name", p_name);
										s.putExtra("ForeColour", ForeColor);
										s.putExtra("Logo", logo);
										s.putExtra("HeaderTextColor",
												HeaderTextColor);
										s.putExtra("bgColor", bgColor);

										s.putExtra("AppName", AppName);
										s.putExtra("ButtonTextColor",
												ButtonTextColor);
										s.putExtra("TabColor", TabColor);

										s.putStringArrayListExtra("Name",
												itemname);
										s.putStringArrayListExtra("Price",
												itemprice);
										s.putStringArrayListExtra("Quantity",
												itemquan);
										s.putStringArrayListExtra("Id", itemqid);

										s.putExtra("OrderType", OrderType);
										s.putExtra("TotalSum", TotalSum);
										s.putExtra("NOTE", Note);
										s.putExtra("FontSize",
												FontSize);
										s.putExtra("FontStyle",
												FontStyle);
										s.putExtra("FontWeight",
												FontWeight);
										s.putExtra("ButtonFontSize",
												ButtonFontSize);
										s.putExtra("ButtonFontStyle",
												ButtonFontStyle);
										s.putExtra("ButtonFontWeight",
												ButtonFontWeight);
										s.putExtra("HeaderFontSize",
												HeaderFontSize);
										s.putExtra("HeaderFontStyle",
												HeaderFontStyle);
										s.putExtra("HeaderFontWeight",
												HeaderFontWeight);
										s.putExtra("LocationId", LocationId);
										s.putExtra("TitleVisible", TitleVisible);
										s.putExtra("LogoVisible", LogoVisible);
										s.putExtra("ORDER", Order);
										startActivity(s);
									} else {
										// Same rule as the lookup branch: a null OrderType ends in
										// the outer catch with no screen opened.
										if (OrderType
												.equalsIgnoreCase("Delivery")) {
											Intent s = new Intent(
													getApplicationContext(),
													OrderView.class);
											s.putExtra("UserId", uuid);
											s.putExtra("FirstName", firstName);

											s.putExtra("UserEmail", EmailId);
											s.putExtra("City", GlobalClass.getDeliveryZoneAddressCity());
											s.putExtra("State", GlobalClass.getDeliveryZoneAddressState());
											s.putExtra("Line1", GlobalClass.getDeliveryZoneAddressLine1());
											s.putExtra("Line2",GlobalClass.getDeliveryZoneAddressLine2());
											s.putExtra("Zip", GlobalClass.getDeliveryZoneAddressZip());
											s.putExtra("AddressId1",AddressId1);
											s.putExtra("BACKDUMMY", BACKDUMMY);
											s.putExtra("KEY_COMPANYID",CompanyId);
											s.putExtra("EmployeeId", p_id);
											s.putExtra("TimeStart", timestart);
											 s.putExtra("BOOKEDDATE", bookdate);
											s.putExtra("City", p_city);
											s.putExtra("AppId", AppId);
											s.putExtra("Guestlogin", "Guest");
											s.putExtra("State", p_state);
											s.putExtra("Line1", p_line1);
											s.putExtra("USERPHONENO",Provider_phoneno);
											s.putExtra("AddressId", useraddid);
											s.putExtra("Line2", p_line2);
											s.putExtra("Zip", p_zipCode);
											s.putExtra("CompanyName",CompanyName);
											s.putExtra("Name", p_name);
											s.putExtra("ForeColour", ForeColor);
											s.putExtra("Logo", logo);
											s.putExtra("HeaderTextColor",HeaderTextColor);
											s.putExtra("bgColor", bgColor);

											s.putExtra("AppName", AppName);
											s.putExtra("ButtonTextColor",ButtonTextColor);
											s.putExtra("TabColor", TabColor);

											s.putStringArrayListExtra("Name",
													itemname);
											s.putStringArrayListExtra("Price",
													itemprice);
											s.putStringArrayListExtra(
													"Quantity", itemquan);
											s.putStringArrayListExtra("Id",
													itemqid);

											s.putExtra("OrderType", OrderType);
											s.putExtra("TotalSum", TotalSum);
											s.putExtra("NOTE", Note);
											s.putExtra("FontSize",
													FontSize);
											s.putExtra("FontStyle",
													FontStyle);
											s.putExtra("FontWeight",
													FontWeight);
											s.putExtra("ButtonFontSize",
													ButtonFontSize);
											s.putExtra("ButtonFontStyle",
													ButtonFontStyle);
											s.putExtra("ButtonFontWeight",
													ButtonFontWeight);
											s.putExtra("HeaderFontSize",
													HeaderFontSize);
											s.putExtra("HeaderFontStyle",
													HeaderFontStyle);
											s.putExtra("HeaderFontWeight",
													HeaderFontWeight);
											s.putExtra("LocationId",
													LocationId);
											s.putExtra("TitleVisible",
													TitleVisible);
											s.putExtra("LogoVisible",
													LogoVisible);
											s.putExtra("ORDER", Order);
											startActivity(s);
										} else {

											AlertDialog.Builder editalert = new AlertDialog.Builder(MenuLogin.this,3);
											editalert.setTitle("User PhoneNo");
											LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
													LinearLayout.LayoutParams.FILL_PARENT,
													LinearLayout.LayoutParams.MATCH_PARENT);
											// Same precondition as the other phone prompt: input
											// must already exist and have no other parent.
											input.setLayoutParams(lp);
											input.setHeight(50);

											editalert.setView(input);

											editalert.setPositiveButton(
													"OK",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int whichButton) {

															Intent s = new Intent(
																	getApplicationContext(),
																	OrderView.class);
															s.putExtra("UserId",
																	UserId);
															s.putExtra("KEY_COMPANYID",
																	CompanyId);
															s.putExtra(
																	"Guestlogin",
																	"Guest");
															s.putExtra(
																	"BACKDUMMY",
																	BACKDUMMY);
															s.putExtra(
																	"EmployeeId",
																	p_id);
															s.putExtra(
																	"UserEmail",
																	EmailId);
															s.putExtra(
																	"TimeStart",
																	timestart);
															s.putExtra(
																	"BOOKEDDATE",
																	bookdate);
															s.putExtra(
																	"FirstName",
																	firstName);
															s.putExtra(
																	"LastName",
																	lastName);
															s.putExtra(
																	"UserEmail",
																	EmailId);
															s.putExtra("City",
																	p_city);
															s.putExtra("AppId",
																	AppId);
															s.putExtra("State",
																	p_state);
															s.putExtra("Line1",
																	p_line1);
															s.putExtra(
																	"USERPHONENO",
																	input.getText()
																			.toString());
															s.putExtra("PhoneNo",
																	input.getText()
																			.toString());
															s.putExtra(
																	"AddressId",
																	useraddid);
															s.putExtra(
																	"Line2",
																	p_line2);
															s.putExtra("Zip",
																	p_zipCode);
															s.putExtra(
																	"CompanyName",
																	CompanyName);
															s.putExtra("Name",
																	p_name);
															s.putExtra(
																	"ForeColour",
																	ForeColor);
															s.putExtra("Logo",
																	logo);
															s.putExtra(
																	"HeaderTextColor",
																	HeaderTextColor);
															s.putExtra("bgColor",
																	bgColor);

															s.putExtra(
																	"AppName",
																	AppName);
															s.putExtra(
																	"ButtonTextColor",
																	ButtonTextColor);
															s.putExtra(
																	"TabColor",
																	TabColor);

															s.putStringArrayListExtra(
																	"Name",
																	itemname);
															s.putStringArrayListExtra(
																	"Price",
																	itemprice);
															s.putStringArrayListExtra(
																	"Quantity",
																	itemquan);
															s.putStringArrayListExtra(
																	"Id", itemqid);

															s.putExtra(
																	"OrderType",
																	OrderType);
															s.putExtra(
																	"TotalSum",
																	TotalSum);
															s.putExtra("NOTE",
																	Note);
															s.putExtra("FontSize", FontSize);
															s.putExtra("FontStyle", FontStyle);
															s.putExtra("FontWeight", FontWeight);
															s.putExtra("ButtonFontSize", ButtonFontSize);
															s.putExtra("ButtonFontStyle", ButtonFontStyle);
															s.putExtra("ButtonFontWeight",ButtonFontWeight);
															s.putExtra("HeaderFontSize", HeaderFontSize);
															s.putExtra("HeaderFontStyle", HeaderFontStyle);
															s.putExtra("HeaderFontWeight", HeaderFontWeight);
															s.putExtra("LocationId", LocationId);
															s.putExtra("TitleVisible",TitleVisible);
															s.putExtra("LogoVisible", LogoVisible);
															startActivity(s);

														}
													});

											editalert.show();

										}

									}

								} else {
									// Shown for every outcome other than that exact line,
									// including no response at all. In that case nothing is stored
									// and no screen opens.
									Toast.makeText(getBaseContext(),
											"HTTP/1.1 400 Bad Request",
											Toast.LENGTH_LONG).show();
								}
							}

						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

}
