package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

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
 * The signed-in user's (or employee's) profile: UserAdressForDelivery's screen, extras and profile
 * lookup, with a save that sends the details to the user service (UpdateUserProfile).
 */
public class UserProfile extends Activity {

	String UserId, FirstName, LastName, EmailId, AddressId;
	String emp_userId, emp_name, emp_emailid;
	String Line1, Line2, State, City, ZipCode, PhoneNo, Salutation, EmpLastName;
	String[] states = { "-Select State-" };
	boolean loaded;

	EditText UserFirstName, UserLastName, UserEmailId, UserLine1, UserLine2, UserZipcode, UserPhoneNo;
	AutoCompleteTextView UserCity;
	Spinner UserState, Salutation1;
	Button SaveProfile;
	ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_delivery_edit_profile);
		Intent in = getIntent();
		UserId = in.getStringExtra("UserId");
		FirstName = in.getStringExtra("FirstName");
		LastName = in.getStringExtra("LastName");
		EmailId = in.getStringExtra("UserEmail");
		AddressId = in.getStringExtra("AddressId");
		emp_userId = in.getStringExtra("EMPLOYEEUSERID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_emailid = in.getStringExtra("EMPLOYEEMAILID");
		if (AddressId == null) {
			AddressId = in.getStringExtra("EMPLOYEEADDRID");
		}

		UserEmailId = (EditText) findViewById(R.id.userEmail);
		UserFirstName = (EditText) findViewById(R.id.userFirstName);
		UserLastName = (EditText) findViewById(R.id.userLastName);
		UserLine1 = (EditText) findViewById(R.id.userLine1);
		UserLine2 = (EditText) findViewById(R.id.userLine2);
		UserZipcode = (EditText) findViewById(R.id.userZipCode);
		UserPhoneNo = (EditText) findViewById(R.id.userPhoneNo);
		UserCity = (AutoCompleteTextView) findViewById(R.id.userCity);
		UserCity.setAdapter(new PlacesAutoCompleteAdapter(this, R.layout.autocomplete_list_item));
		UserState = (Spinner) findViewById(R.id.userState);
		Salutation1 = (Spinner) findViewById(R.id.spinner1);
		SaveProfile = (Button) findViewById(R.id.userProfileSave);

		findViewById(R.id.ubackbtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		SaveProfile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (UserFirstName.getText().toString().length() == 0) {
					UserFirstName.setError("Enter FirstName");
				}
				if (UserLastName.getText().toString().length() == 0) {
					UserLastName.setError("Enter LastName");
				}
				if (UserCity.getText().toString().length() == 0) {
					UserCity.setError("Enter City");
				}
				if (UserPhoneNo.getText().toString().length() == 0) {
					UserPhoneNo.setError("Enter PhoneNo");
				}
				if (UserFirstName.getText().toString().length() != 0
						&& UserLastName.getText().toString().length() != 0
						&& UserCity.getText().toString().length() != 0
						&& UserPhoneNo.getText().toString().length() != 0) {
					SaveProfile.setVisibility(View.GONE);
					new SaveTask().execute();
				}
			}
		});

		dialog = new ProgressDialog(UserProfile.this, ProgressDialog.THEME_HOLO_LIGHT);
		dialog.setCancelable(false);
		dialog.setMessage("Loading Address..");
		new LoadTask().execute();
	}

	static String post(String url, String xml) throws IOException {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		StringEntity se = new StringEntity(xml, "UTF-8");
		se.setContentType("text/xml");
		httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
		httpPost.setEntity(se);
		HttpResponse response = httpClient.execute(httpPost);
		String body = EntityUtils.toString(response.getEntity());
		return response.getStatusLine().toString().equals("HTTP/1.1 200 OK") ? body : null;
	}

	class LoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			XMLParser parser = new XMLParser();
			try {
				String xml = post("https://api.storesuite.example/Services/LookupService.svc/json/GetXml?APIKEY=YOUR_API_KEY",
						"<GetLookUpRequest xmlns = 'http://schemas.datacontract.org/2004/07/StoreSuite.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CodeType>State</CodeType><GetAction>GetStates</GetAction></GetLookUpRequest>");
				ArrayList<String> codes = new ArrayList<String>();
				codes.add("-Select State-");
				NodeList nl = parser.getDomElement(xml).getDocumentElement().getElementsByTagName("lookupcategorylist");
				for (int i = 0; i < nl.getLength(); i++) {
					NodeList idList = nl.item(i).getChildNodes();
					for (int l = 0; l < idList.getLength(); l++) {
						codes.add(parser.getValue((Element) idList.item(l), "Code"));
					}
				}
				states = codes.toArray(new String[codes.size()]);

				String request, address;
				if (UserId == null && emp_userId != null) {
					request = post("https://api.storesuite.example/Services/Employeeservice.svc/json/GetXml?APIKEY=YOUR_API_KEY",
							"<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/StoreSuite.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><EmpId>"
									+ TextUtils.htmlEncode(emp_userId) + "</EmpId></GetEmployeeRequest>");
					address = "EmployeeAddressListByEmpId";
				} else {
					request = post("https://api.storesuite.example/Services/Userservice.svc/json/GetXml?APIKEY=YOUR_API_KEY",
							"<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/StoreSuite.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><UserId>"
									+ TextUtils.htmlEncode(String.valueOf(UserId)) + "</UserId></GetUserRequest>");
					address = "UserProfileListWithLookup";
				}
				Document doc = parser.getDomElement(request);
				NodeList nl1 = doc.getDocumentElement().getElementsByTagName(address);
				for (int i = 0; i < nl1.getLength(); i++) {
					NodeList idList1 = nl1.item(i).getChildNodes();
					for (int k = 0; k < idList1.getLength(); k++) {
						Element e = (Element) idList1.item(k);
						EmpLastName = parser.getValue(e, "LastName");
						Line1 = parser.getValue(e, "Line1");
						Line2 = parser.getValue(e, "Line2");
						State = parser.getValue(e, "State");
						City = parser.getValue(e, "City");
						ZipCode = parser.getValue(e, "Zip");
						PhoneNo = parser.getValue(e, "PhoneNo");
						AddressId = parser.getValue(e, "AddressId");
						Salutation = parser.getValue(e, "Salutation");
						loaded = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			dialog.dismiss();
			ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(UserProfile.this,
					android.R.layout.simple_spinner_item, states);
			stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			UserState.setAdapter(stateAdapter);
			boolean employee = UserId == null && emp_userId != null;
			UserEmailId.setText(employee ? emp_emailid : EmailId);
			UserFirstName.setText(employee ? emp_name : FirstName);
			UserLastName.setText(employee ? EmpLastName : LastName);
			if (loaded) {
				UserLine1.setText(Line1);
				UserLine2.setText(Line2);
				UserState.setSelection(Math.max(0, stateAdapter.getPosition(State)));
				@SuppressWarnings("unchecked")
				ArrayAdapter<CharSequence> salutations = (ArrayAdapter<CharSequence>) Salutation1.getAdapter();
				Salutation1.setSelection(Math.max(0, salutations.getPosition(Salutation)));
				UserCity.setText(City);
				UserZipcode.setText(ZipCode);
				UserPhoneNo.setText(PhoneNo);
			}
		}
	}

	class SaveTask extends AsyncTask<Void, Void, Boolean> {

		String xml = "<UpdateUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
				+ "<User><Action>UpdateUserProfile</Action>"
				+ "<AddressId>" + TextUtils.htmlEncode(String.valueOf(AddressId)) + "</AddressId>"
				+ "<City>" + TextUtils.htmlEncode(UserCity.getText().toString()) + "</City>"
				+ "<FirstName>" + TextUtils.htmlEncode(UserFirstName.getText().toString()) + "</FirstName>"
				+ "<LastName>" + TextUtils.htmlEncode(UserLastName.getText().toString()) + "</LastName>"
				+ "<Line1>" + TextUtils.htmlEncode(UserLine1.getText().toString()) + "</Line1>"
				+ "<Line2>" + TextUtils.htmlEncode(UserLine2.getText().toString()) + "</Line2>"
				+ "<PhoneNo>" + TextUtils.htmlEncode(UserPhoneNo.getText().toString()) + "</PhoneNo>"
				+ "<Salutation>" + TextUtils.htmlEncode(Salutation1.getSelectedItem().toString()) + "</Salutation>"
				+ "<State>" + TextUtils.htmlEncode(UserState.getSelectedItemPosition() > 0 ? UserState.getSelectedItem().toString() : "") + "</State>"
				+ "<UserId>" + TextUtils.htmlEncode(String.valueOf(UserId != null ? UserId : emp_userId)) + "</UserId>"
				+ "<Zip>" + TextUtils.htmlEncode(UserZipcode.getText().toString()) + "</Zip>"
				+ "</User></UpdateUserRequest>";

		@Override
		protected Boolean doInBackground(Void... arg0) {
			try {
				return post("https://api.storesuite.example/Services/Userservice.svc/json/UpdateXml?APIKEY=YOUR_API_KEY", xml) != null;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean saved) {
			SaveProfile.setVisibility(View.VISIBLE);
			Toast.makeText(UserProfile.this, saved ? "Profile Updated" : "Profile not Updated", Toast.LENGTH_LONG).show();
		}
	}
}
