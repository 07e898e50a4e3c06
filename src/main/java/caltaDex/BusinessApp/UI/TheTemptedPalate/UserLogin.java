package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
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
 * was started with plus the user's identity.
 */
public class UserLogin extends Activity {

	EditText username, password;
	Button loginbtn, signupbtn;
	ProgressDialog dialog2;
	String UserId, firstName, lastName, EmailId, useraddid, rolename;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu_login);

		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);
		loginbtn = (Button) findViewById(R.id.login);
		signupbtn = (Button) findViewById(R.id.signupbtn);
		((TextView) findViewById(R.id.LoginHeading)).setText("Please Login");
		// Guest, social and forgot-password entries belong to the menu order login
		findViewById(R.id.Guestlogin).setVisibility(View.GONE);
		findViewById(R.id.guestor).setVisibility(View.GONE);
		findViewById(R.id.gmail).setVisibility(View.GONE);
		findViewById(R.id.facebook).setVisibility(View.GONE);
		findViewById(R.id.or).setVisibility(View.GONE);
		findViewById(R.id.Forgot).setVisibility(View.GONE);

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
				if (email.length() == 0) {
					username.setError(Html.fromHtml("<font color='red'>Enter Email</font>"));
				} else if (!Pattern.matches(".+@.+\\.[a-z]+", email)) {
					username.setError(Html.fromHtml("<font color='red'>Enter Valid Emailid</font>"));
				} else if (password.getText().toString().length() == 0) {
					password.setError(Html.fromHtml("<font color='red'>Enter Password</font>"));
				} else {
					dialog2 = new ProgressDialog(UserLogin.this, ProgressDialog.THEME_HOLO_LIGHT);
					dialog2.setCancelable(false);
					dialog2.setMessage("Loading Details..");
					new ProgressTask().execute();
				}
			}
		});

		signupbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getIntent());
				in.setClass(getApplicationContext(), UserSignUp.class);
				in.putExtra("GuestRegister", "");
				startActivity(in);
			}
		});
	}

	/** The screen each caller opens in its own signed-in branch, by the "Table" extra. */
	Class<?> nextScreen() {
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

		int UserLength = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog2.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			XMLParser parser = new XMLParser();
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
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog2.dismiss();
			if (UserLength == 0) {
				Toast toast = Toast.makeText(UserLogin.this.getBaseContext(), "Invalid Username / Passoword", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
				return;
			}
			// The same session MenuLogin keeps
			getSharedPreferences("Signindetails", 0).edit().putString("signinval", "Usertrue").commit();
			getSharedPreferences("Rolename", 0).edit().putString("rolename", rolename)
					.putString("emailid", EmailId).commit();
			SharedPreferences.Editor editor = getSharedPreferences("SigninUserdetails", 0).edit();
			editor.putString("UserId", UserId);
			editor.putString("FirstName", firstName);
			editor.putString("LastName", lastName);
			editor.putString("UserEmail", EmailId);
			editor.putString("RoleName", rolename);
			editor.putString("AddressId", useraddid);
			editor.putString("AppId", getIntent().getStringExtra("AppId"));
			editor.putString("CompanyName", getIntent().getStringExtra("CompanyName"));
			editor.putString("KEY_COMPANYID", getIntent().getStringExtra("KEY_COMPANYID"));
			editor.putString("LocationId", getIntent().getStringExtra("LocationId"));
			editor.commit();

			Intent in = new Intent(getIntent());
			in.setClass(getApplicationContext(), nextScreen());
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
}
