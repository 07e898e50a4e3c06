/*
 * Signs a user in by email and password, keeps the session, and forwards to the screen picked from
 * the launching intent's "Table" extra. The login click validates the fields, creates dialog2 and
 * starts ProgressTask. Its background step posts an XML GetUserRequest and copies the reply's
 * UserList values into the activity's fields. onPostExecute then reads those fields, writes them
 * to three preference files and starts nextScreen() with a copy of the launching intent.
 * ForgotTask chains three service calls, two of them through the static post helper.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Sign-in screen for the table, appointment, talk, loyalty and My Orders paths. It is MenuLogin's
 * screen, service call and session without the order routing: once signed in it opens the screen
 * that the caller's signed-in branch opens (chosen by the "Table" extra), handing on every extra it
 * was started with plus the user's identity. A booking with a provider goes on, as the provider
 * page's own signed-in branch does, only with a phone number in the profile. Forgot password as
 * in MenuLogin; a guest gives contact details where the caller's screen takes a guest.
 */
public class UserLogin extends Activity {

	EditText username, password;
	Button loginbtn, signupbtn;
	ProgressDialog dialog2;
	/**
	 * Written on ProgressTask's background thread and read only in its onPostExecute, after
	 * doInBackground returns. They stay null until a reply holds at least one UserList child.
	 */
	String UserId, firstName, lastName, EmailId, useraddid, rolename;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, because the window features can no longer change once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu_login);

		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);
		loginbtn = (Button) findViewById(R.id.login);
		signupbtn = (Button) findViewById(R.id.signupbtn);
		((TextView) findViewById(R.id.LoginHeading)).setText("Please Login");
		// Social sign-in belongs to the menu order login; a guest goes on only to the screen that
		// takes one (the table reservation)
		findViewById(R.id.gmail).setVisibility(View.GONE);
		findViewById(R.id.facebook).setVisibility(View.GONE);
		findViewById(R.id.or).setVisibility(View.GONE);
		// nextScreen() returns a Class constant, so identity comparison works here. The guest row
		// survives only when the "Table" extra is exactly "Table".
		if (nextScreen() != TableBookAppointment.class) {
			findViewById(R.id.Guestlogin).setVisibility(View.GONE);
			findViewById(R.id.guestor).setVisibility(View.GONE);
		}

		findViewById(R.id.tbackbtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		loginbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String email = username.getText().toString();
				// Checks run in order and only the first failure is flagged, so an empty email
				// never reaches validEmail.
				if (email.length() == 0) {
					username.setError(Html.fromHtml("<font color='red'>Enter Email</font>"));
				} else if (!validEmail(email)) {
					username.setError(Html.fromHtml("<font color='red'>Enter Valid Emailid</font>"));
				} else if (password.getText().toString().length() == 0) {
					password.setError(Html.fromHtml("<font color='red'>Enter Password</font>"));
				} else {
					// Created here rather than in the task, because ProgressTask.onPreExecute
					// shows this same field and needs it set before execute().
					dialog2 = new ProgressDialog(UserLogin.this, ProgressDialog.THEME_HOLO_LIGHT);
					dialog2.setCancelable(false);
					dialog2.setMessage("Loading Details..");
					new ProgressTask().execute();
				}
			}
		});

		findViewById(R.id.Forgot).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final Dialog forgot = new Dialog(UserLogin.this);
				forgot.setContentView(R.layout.forgot_pass);
				forgot.setTitle("Email to Reset Password: ");
				final EditText forgotmail = (EditText) forgot.findViewById(R.id.forgotemail);
				// Pre-filled from the login field so a user who has already typed an email need
				// not retype it.
				forgotmail.setText(username.getText());
				forgot.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						forgot.cancel();
					}
				});
				forgot.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						String email = forgotmail.getText().toString();
						if (email.length() == 0) {
							forgotmail.setError(Html.fromHtml("<font color='red'>Please Enter Email</font>"));
						} else if (!validEmail(email)) {
							forgotmail.setError(Html.fromHtml("<font color='red'>Enter Valid Emailid</font>"));
						} else {
							// The dialog closes before the request starts. ForgotTask reports its
							// outcome in a toast.
							forgot.cancel();
							new ForgotTask().execute(email);
						}
					}
				});
				forgot.show();
			}
		});

		// The guest's contact details, which the reservation sends in place of a user
		findViewById(R.id.Guestlogin).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final Dialog guest = new Dialog(UserLogin.this);
				guest.setContentView(R.layout.guest_login);
				guest.setTitle("Guest Details");
				guest.findViewById(R.id.guestOk).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						EditText name = (EditText) guest.findViewById(R.id.guestName);
						EditText email = (EditText) guest.findViewById(R.id.guestEmail);
						EditText phone = (EditText) guest.findViewById(R.id.guestPhone);
						if (name.getText().length() == 0) {
							name.setError(Html.fromHtml("<font color='red'>Enter Name</font>"));
						} else if (!validEmail(email.getText().toString())) {
							email.setError(Html.fromHtml("<font color='red'>Enter Valid Emailid</font>"));
						} else if (phone.getText().length() == 0) {
							phone.setError(Html.fromHtml("<font color='red'>Enter PhoneNo</font>"));
						} else {
							// Copying the launching intent keeps every extra the caller sent.
							// setClass only swaps the target, and the guest fields are added on
							// top.
							Intent in = new Intent(getIntent());
							in.setClass(getApplicationContext(), TableBookAppointment.class);
							in.putExtra("GuestLogin", "Guest");
							in.putExtra("GuestName", name.getText().toString());
							in.putExtra("GuestEmail", email.getText().toString());
							in.putExtra("GuestPhone", phone.getText().toString());
							guest.dismiss();
							startActivity(in);
							finish();
						}
					}
				});
				guest.show();
			}
		});

		signupbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Extras are copied as for the guest path. This screen is not finished, so backing
				// out of sign-up returns here.
				Intent in = new Intent(getIntent());
				in.setClass(getApplicationContext(), UserSignUp.class);
				in.putExtra("GuestRegister", "");
				startActivity(in);
			}
		});
	}

	static boolean validEmail(String email) {
		return Pattern.matches(".+@.+\\.[a-z]+", email);
	}

	/** The screen each caller opens in its own signed-in branch, by the "Table" extra. */
	Class<?> nextScreen() {
		// The literal comes first in each equals, so a missing extra (null) matches nothing and
		// falls through to BookAppointment.
		String table = getIntent().getStringExtra("Table");
		if ("Table".equals(table)) {
			return TableBookAppointment.class;
		} else if ("My Orders".equals(table)) {
			return UserFoodOrdersList.class;
		} else if ("My Loyalty".equals(table)) {
			return LoyaltyActivity.class;
		} else if ("Talk".equals(table)) {
			return TalkPostActivity.class;
		}
		return BookAppointment.class;
	}

	class ProgressTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Becomes 1 once any UserList child has been read. onPostExecute treats 0 as a credentials
		 * failure.
		 */
		int UserLength = 0;
		/**
		 * Set only by an IOException, so a reply that parses but has no users is reported as
		 * invalid credentials rather than as a network error.
		 */
		boolean connectionFailed = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog2.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			XMLParser parser = new XMLParser();
			// htmlEncode escapes characters such as <, & and quotes, so a password containing them
			// cannot break the XML body.
			String obxml = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<Password>" + TextUtils.htmlEncode(password.getText().toString()) + "</Password><UserEmail>"
					+ TextUtils.htmlEncode(username.getText().toString()) + "</UserEmail></GetUserRequest>";
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("https://www.orderservice.example/Services/Userservice.svc/json/GetXml?APIKEY=YOUR_USER_API_KEY");
			try {
				StringEntity entity = new StringEntity(obxml, "UTF-8");
				entity.setContentType("text/xml");
				httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
				httpPost.setEntity(entity);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				Document doc = parser.getDomElement(EntityUtils.toString(httpResponse.getEntity()));
				// Each child overwrites the fields, so when there are several users, the values of
				// the last child read are the ones kept.
				NodeList nl = doc.getDocumentElement().getElementsByTagName("UserList");
				for (int i = 0; i < nl.getLength(); i++) {
					NodeList nl1 = nl.item(i).getChildNodes();
					for (int j = 0; j < nl1.getLength(); j++) {
						Element d = (Element) nl1.item(j);
						UserId = parser.getValue(d, "UserId");
						firstName = parser.getValue(d, "FirstName");
						lastName = parser.getValue(d, "LastName");
						EmailId = parser.getValue(d, "UserEmail");
						useraddid = parser.getValue(d, "AddressId");
						rolename = parser.getValue(d, "RoleName");
						UserLength = 1;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				connectionFailed = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog2.dismiss();
			// Checked before UserLength, because a failed connection also leaves UserLength at 0
			// and would otherwise show the wrong message.
			if (connectionFailed) {
				Toast toast = Toast.makeText(UserLogin.this.getBaseContext(), "Unable to connect. Please check your network and try again", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
				return;
			}
			if (UserLength == 0) {
				Toast toast = Toast.makeText(UserLogin.this.getBaseContext(), "Invalid Username / Passoword", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
				return;
			}
			// The same session MenuLogin keeps
			getSharedPreferences("Signindetails", Context.MODE_PRIVATE).edit().putString("signinval", "Usertrue").commit();
			getSharedPreferences("Rolename", Context.MODE_PRIVATE).edit().putString("rolename", rolename)
					.putString("emailid", EmailId).commit();
			SharedPreferences.Editor editor = getSharedPreferences("SigninUserdetails", Context.MODE_PRIVATE).edit();
			editor.putString("UserId", UserId);
			editor.putString("FirstName", firstName);
			editor.putString("LastName", lastName);
			editor.putString("UserEmail", EmailId);
			editor.putString("RoleName", rolename);
			editor.putString("AddressId", useraddid);
			// These come from the launching intent, not the reply, so a caller that didn't send
			// them stores null.
			editor.putString("AppId", getIntent().getStringExtra("AppId"));
			editor.putString("CompanyName", getIntent().getStringExtra("CompanyName"));
			editor.putString("KEY_COMPANYID", getIntent().getStringExtra("KEY_COMPANYID"));
			editor.putString("LocationId", getIntent().getStringExtra("LocationId"));
			editor.commit();

			// nextScreen() is read again below. Both calls see the same intent, so they agree.
			Intent in = new Intent(getIntent());
			in.setClass(getApplicationContext(), nextScreen());
			if (nextScreen() == BookAppointment.class) {
				// The provider page's signed-in check: a booking needs the phone number of the profile
				String userPhoneNo = new ProviderDetails().getUserPhoneNo(UserId);
				// When there is no phone number, the activity finishes without opening anything,
				// but the session written above stays, so the user remains signed in.
				if (userPhoneNo == null || userPhoneNo.equals("")) {
					Toast.makeText(UserLogin.this, "Please Update your contact number in your profile before booking appointment",
							Toast.LENGTH_LONG).show();
					finish();
					return;
				}
				in.putExtra("USERPHONENO", userPhoneNo);
			}
			// Added after the copy, so these values replace any same-named extras the caller sent.
			in.putExtra("UserId", UserId);
			in.putExtra("FirstName", firstName);
			in.putExtra("LastName", lastName);
			in.putExtra("UserEmail", EmailId);
			in.putExtra("RoleName", rolename);
			in.putExtra("AddressId", useraddid);
			startActivity(in);
			finish();
		}
	}

	/**
	 * Forgot password, as the menu order login does it: the user's first name by email
	 * (GetUserCode), a new 6-character code, the mail text for them (pwdMail) and the mail itself.
	 */
	class ForgotTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... email) {
			XMLParser parser = new XMLParser();
			try {
				Document doc = parser.getDomElement(post("https://services.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY",
						"<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
								+ "<GetAction>GetUserCode</GetAction><UserEmail>" + TextUtils.htmlEncode(email[0]) + "</UserEmail></GetUserRequest>"));
				NodeList users = doc.getDocumentElement().getElementsByTagName("UserCodeList");
				// A missing UserCodeList element and one with no children both count as an
				// unregistered email.
				if (users.getLength() == 0 || users.item(0).getChildNodes().getLength() == 0) {
					return "This email is not registered with MunchEm";
				}
				// Only the first child of the first UserCodeList supplies the name.
				String firstName = parser.getValue((Element) users.item(0).getFirstChild(), "FirstName");
				// 55 characters: 23 lowercase letters (no i, l, o), 24 uppercase letters (no I, O)
				// and the digits 2 to 9. nextInt(55) picks an index from 0 to 54 for each of the 6
				// positions, giving 55^6 possible codes.
				String chars = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
				Random random = new SecureRandom();
				String code = "";
				for (int i = 0; i < 6; i++) {
					code += chars.charAt(random.nextInt(chars.length()));
				}
				// The first name is URL-encoded for the query string. The code needs no encoding,
				// since its alphabet has no reserved characters.
				String body = parser.getValue(parser.getDomElement(parser.getXMLFromUrl(
						"https://services.example/Services/PropertiesErrorMessagesService.svc/json/pwdMail/?a=" + code + "&b="
								+ URLEncoder.encode(firstName, "UTF-8") + "&APIKEY=YOUR_API_KEY")).getDocumentElement(), "MunchemPwdMailResult");
				String sent = post("https://services.example/Services/EmailService.svc/json/SendEmail?APIKEY=YOUR_EMAIL_API_KEY",
						"<EmailServiceRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><Email>"
								+ "<AttachmentId>00000000-0000-0000-0000-000000000000</AttachmentId><Body>" + TextUtils.htmlEncode(body)
								+ "</Body><FromEmail>info@services.example</FromEmail><NoteId>00000000-0000-0000-0000-000000000000</NoteId>"
								+ "<Subject>Code for Forgot Password</Subject><ToEmail>" + TextUtils.htmlEncode(email[0]) + "</ToEmail></Email></EmailServiceRequest>");
				// post returns null unless the status line is exactly "HTTP/1.1 200 OK", so any
				// other reply falls through to "Please Try Again".
				if (sent != null) {
					return "Please check your email to reset your password";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "Please Try Again";
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread, so showing the toast here is allowed, whereas doInBackground
			// could not show it.
			Toast.makeText(UserLogin.this, result, Toast.LENGTH_LONG).show();
		}
	}

	/** Posts the XML; the reply's body, or null unless the status line is "HTTP/1.1 200 OK". */
	static String post(String url, String xml) throws IOException {
		HttpPost httpPost = new HttpPost(url);
		StringEntity entity = new StringEntity(xml, "UTF-8");
		entity.setContentType("text/xml");
		httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
		httpPost.setEntity(entity);
		// Each call builds a fresh client, so no connection or cookie state is shared between the
		// three forgot-password requests.
		HttpResponse response = new DefaultHttpClient().execute(httpPost);
		// The body is read before the status check, so the entity is consumed even when null is
		// returned.
		String body = EntityUtils.toString(response.getEntity());
		// The comparison is an exact string match. For example, "HTTP/1.1 201 Created" or an
		// HTTP/1.0 200 reply both yield null.
		return response.getStatusLine().toString().equals("HTTP/1.1 200 OK") ? body : null;
	}
}
