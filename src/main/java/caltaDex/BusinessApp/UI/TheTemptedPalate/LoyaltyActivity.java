/*
 * Builds the Loyalty page from stored page styles and the caller's extras, then fetches the user's
 * loyalty record on every resume and renders it. The fields loyaltyType, Price, Reward,
 * UserPurchasedAmount and Visits are shared state: showLoyalty fills them, the submit button
 * depends on loyaltyType, and sendRequest copies them into the next page's extras. Both network
 * calls build their body with userLoyalty and show a non-cancelable progress dialog that only
 * their own callbacks dismiss.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Loyalty page of a signed-in user. It loads the user's loyalty for this app (the programme,
 * the progress, the rewards and the history) with GetUserLoyalty. A reward is redeemed from its
 * row (LoyaltyRewardAdapter). The submit button sends today's bill ("Order" loyalty) or a visit
 * (any other type) with InsertLoyaltyRequest and then opens LoyaltySubmit or LoyaltyVisitSubmit.
 */
public class LoyaltyActivity extends Activity {

	/**
	 * Extra names written onto the intent that sendRequest builds for the result page.
	 */
	static final String KEY_LOYALITYPRICE = "Price";
	static final String KEY_LOYALITYREWARD = "Reward";
	static final String KEY_LOYALITYUSERPURCHASE = "UserPurchasedAmount";
	static final String KEY_LOYALITYTODYSBILL = "KEY_LOYALITYTODYSBILL";
	static final String KEY_LOYALITYVIST = "visit";

	String userId, firstName, lastName, emailid, useraddid, CompanyName, CompanyId, AppId, AppName, LocationId;
	String Main, ThemeStyle, PageName, TitleVisible, LogoVisible;
	String bgColor, ForeColor, HeaderTextColor, ButtonTextColor, TabColor;
	/**
	 * These stay null until the first successful load. Later loads overwrite them.
	 */
	String loyaltyType, Price, Reward, UserPurchasedAmount, Visits;
	String Currency;

	TextView Header, loyaltyprogram, loyaltyprogress;
	EditText todaysbill;
	ListView rewardslist, historylist;
	LoyaltyRewardAdapter rewardAdapter;
	LoyaltyHistoryAdapter historyAdapter;
	/**
	 * Each showDialog call replaces this field, and the callbacks dismiss whatever it holds when
	 * they run.
	 */
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loyalty_main);

		Intent in = getIntent();
		userId = in.getStringExtra("UserId");
		firstName = in.getStringExtra("FirstName");
		lastName = in.getStringExtra("LastName");
		emailid = in.getStringExtra("UserEmail");
		useraddid = in.getStringExtra("AddressId");
		CompanyName = in.getStringExtra("CompanyName");
		PageName = in.getStringExtra("PageName");
		Main = in.getStringExtra("Main");
		TitleVisible = in.getStringExtra("TitleVisible");
		LogoVisible = in.getStringExtra("LogoVisible");

		// As on the other pages, the stored styles and settings replace the caller's extras.
		SharedPreferences PageStyles = getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");
		SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		ThemeStyle = Homesettings.getString("ThemeStyle", "");
		AppName = Homesettings.getString("AppName", "");
		AppId = Homesettings.getString("AppId", "");
		CompanyId = Homesettings.getString("CompanyId", "");
		LocationId = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE).getString("locationid", "");
		// Currency falls back to "$" when unset. Every other stored setting falls back to "".
		Currency = getSharedPreferences("RestaurantCurrency", Context.MODE_PRIVATE).getString("Currency", "$");

		Header = (TextView) findViewById(R.id.Header);
		loyaltyprogram = (TextView) findViewById(R.id.loyaltyprogram);
		loyaltyprogress = (TextView) findViewById(R.id.loyaltyprogress);
		todaysbill = (EditText) findViewById(R.id.todaysbill);
		rewardslist = (ListView) findViewById(R.id.rewardslist);
		historylist = (ListView) findViewById(R.id.historylist);
		Button submit = (Button) findViewById(R.id.loyaltysubmit);
		ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);

		Header.setText(PageName != null ? PageName : "My Loyalty");
		View root = findViewById(R.id.randomViewInMainLayout).getRootView();
		// Color.parseColor throws IllegalArgumentException on text it cannot parse, so each stored
		// colour must be valid or empty. An empty background gives white.
		root.setBackgroundColor(bgColor.equalsIgnoreCase("") ? Color.WHITE : Color.parseColor(bgColor));
		if (!TitleBarColor.equalsIgnoreCase("")) {
			findViewById(R.id.title).setBackgroundColor(Color.parseColor(TitleBarColor));
		}
		if (!HeaderTextColor.equalsIgnoreCase("")) {
			Header.setTextColor(Color.parseColor(HeaderTextColor));
		}
		if (!ForeColor.equalsIgnoreCase("")) {
			loyaltyprogram.setTextColor(Color.parseColor(ForeColor));
			loyaltyprogress.setTextColor(Color.parseColor(ForeColor));
		}
		if (!TabColor.equalsIgnoreCase("")) {
			submit.setBackgroundColor(Color.parseColor(TabColor));
		}
		if (!ButtonTextColor.equalsIgnoreCase("")) {
			submit.setTextColor(Color.parseColor(ButtonTextColor));
		}

		backbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap before any load has succeeded does nothing.
				if (loyaltyType == null) {
					return;
				}
				if (loyaltyType.equalsIgnoreCase("Order")) {
					// Only emptiness is checked. The text, for example "12.50", is sent unchanged
					// as the Amount.
					if (todaysbill.getText().toString().length() == 0) {
						todaysbill.setError("Enter Today's Bill");
						return;
					}
					sendRequest(todaysbill.getText().toString());
				} else {
					// A visit is always sent as the amount "1".
					sendRequest("1");
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page reloads every time it returns to the foreground, for example coming back from
		// the submit page. The first load also happens here, since onResume follows onCreate.
		loadLoyalty();
	}

	/** The request body {"UserLoyalty":{UserId, AppId, LocationId}} shared by both calls. */
	JSONObject userLoyalty(String name, String amount) throws JSONException {
		JSONObject loyalty = new JSONObject();
		loyalty.put("UserId", userId);
		loyalty.put("AppId", AppId);
		loyalty.put("LocationId", LocationId);
		// A null amount gives the load body. A non-null amount adds the current loyaltyType, so
		// userLoyalty("UserLoyaltyRequest", "1") yields {"UserLoyaltyRequest":{UserId, AppId,
		// LocationId, LoyaltyType, "Amount":"1"}}.
		if (amount != null) {
			loyalty.put("LoyaltyType", loyaltyType);
			loyalty.put("Amount", amount);
		}
		JSONObject body = new JSONObject();
		body.put(name, loyalty);
		return body;
	}

	void showDialog(String text) {
		dialog = new Dialog(LoyaltyActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		// The user cannot dismiss it, so the page stays blocked until a callback or catch block
		// calls dismiss.
		dialog.setCancelable(false);
		((TextView) dialog.findViewById(R.id.textView7)).setText(text);
		dialog.show();
	}

	/** Loads the programme, progress, rewards and history of this user. */
	void loadLoyalty() {
		showDialog("Loading Loyalty..");
		try {
			String url = "https://www.businessapp.example/Services/LoyaltyService.svc/json/GetUserLoyalty?APIKEY=YOUR_API_KEY";
			JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url,
					userLoyalty("UserLoyalty", null), new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							// Volley delivers this callback on the main thread, so views can be
							// updated directly.
							dialog.dismiss();
							try {
								// The dialog is already closed here. If parsing fails partway, for
								// example when "Rewards" is missing, loyaltyType and the texts are
								// already updated but the lists keep their old rows.
								showLoyalty(response);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
							// A failed load shows no message and leaves the values from the
							// previous load, or null, in place.
							dialog.dismiss();
						}
					});
			AppController.getInstance().addToRequestQueue(jsonObjReq);
		} catch (JSONException e) {
			dialog.dismiss();
			e.printStackTrace();
		}
	}

	void showLoyalty(JSONObject response) throws JSONException {
		// getString throws JSONException if any key is missing, and non-string values come back as
		// text.
		loyaltyType = response.getString("LoyaltyType");
		Price = response.getString("Price");
		Reward = response.getString("Reward");
		UserPurchasedAmount = response.getString("UserPurchasedAmount");
		Visits = response.getString("Visits");
		// Any type other than "Order" counts as a visit programme, where Price is a visit count.
		// With Price "50", Currency "$" and Reward "Free Meal", Order shows "Spend $50 and get
		// Free Meal", and a visit programme shows "Visit 50 times and get Free Meal".
		if (loyaltyType.equalsIgnoreCase("Order")) {
			loyaltyprogram.setText("Spend " + Currency + Price + " and get " + Reward);
			loyaltyprogress.setText(firstName + "'s purchases: " + Currency + UserPurchasedAmount);
			todaysbill.setVisibility(View.VISIBLE);
		} else {
			loyaltyprogram.setText("Visit " + Price + " times and get " + Reward);
			loyaltyprogress.setText(firstName + "'s visits: " + Visits);
			todaysbill.setVisibility(View.GONE);
		}
		ArrayList<HashMap<String, String>> rewards = rows(response.getJSONArray("Rewards"));
		ArrayList<HashMap<String, String>> history = rows(response.getJSONArray("History"));
		// The adapters are created on the first load only. Later loads from onResume feed new rows
		// into the same adapters.
		if (rewardAdapter == null) {
			rewardAdapter = new LoyaltyRewardAdapter(this, rewards, loyaltyType);
			// After a redeem the adapter finishes this page and starts it again with its intent.
			rewardAdapter.refreshView(getIntent());
			rewardslist.setAdapter(rewardAdapter);
			historyAdapter = new LoyaltyHistoryAdapter(this, history, loyaltyType);
			historylist.setAdapter(historyAdapter);
		} else {
			rewardAdapter.getChangedList(rewards);
			rewardAdapter.notifyDataSetChanged();
			historyAdapter.historylist = history;
			historyAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Flattens each object into a map of its own keys. An empty array gives an empty list, and an
	 * empty object gives an empty map because names() returns null.
	 */
	static ArrayList<HashMap<String, String>> rows(JSONArray array) throws JSONException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			HashMap<String, String> map = new HashMap<String, String>();
			JSONArray names = o.names();
			// Non-string values, such as numbers or nested objects, are stored as their text form.
			for (int j = 0; names != null && j < names.length(); j++) {
				map.put(names.getString(j), o.getString(names.getString(j)));
			}
			list.add(map);
		}
		return list;
	}

	/** Sends today's bill or one visit, then opens the page that shows the request. */
	void sendRequest(final String amount) {
		showDialog("Loading ...");
		try {
			String url = "https://www.businessapp.example/Services/LoyaltyService.svc/json/InsertLoyaltyRequest?APIKEY=YOUR_API_KEY";
			JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url,
					userLoyalty("UserLoyaltyRequest", amount), new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							dialog.dismiss();
							Intent in;
							// loyaltyType is read when the response arrives, not when the request
							// was sent.
							if (loyaltyType.equalsIgnoreCase("Order")) {
								in = new Intent(LoyaltyActivity.this, LoyaltySubmit.class);
								// If the response has no "UserPurchasedAmount", the total from the
								// last load is passed on.
								in.putExtra(KEY_LOYALITYUSERPURCHASE, response.optString("UserPurchasedAmount", UserPurchasedAmount));
								in.putExtra(KEY_LOYALITYTODYSBILL, amount);
							} else {
								in = new Intent(LoyaltyActivity.this, LoyaltyVisitSubmit.class);
								// Falls back to the visit count from the last load when the
								// response has no "Visits".
								in.putExtra(KEY_LOYALITYVIST, response.optString("Visits", Visits));
							}
							in.putExtra(KEY_LOYALITYPRICE, Price);
							in.putExtra(KEY_LOYALITYREWARD, Reward);
							in.putExtra("UserId", userId);
							in.putExtra("FirstName", firstName);
							in.putExtra("LastName", lastName);
							in.putExtra("UserEmail", emailid);
							in.putExtra("AddressId", useraddid);
							in.putExtra("CompanyName", CompanyName);
							// CompanyId travels under "KEY_COMPANYID", while the other extras use
							// their own names.
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("AppId", AppId);
							in.putExtra("AppName", AppName);
							in.putExtra("TitleVisible", TitleVisible);
							in.putExtra("LogoVisible", LogoVisible);
							in.putExtra("Main", Main);
							in.putExtra("ThemeStyle", ThemeStyle);
							startActivity(in);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
							dialog.dismiss();
							// Unlike a failed load, a failed submission tells the user.
							Toast.makeText(LoyaltyActivity.this, "Could not submit. Please try again.", Toast.LENGTH_LONG).show();
						}
					});
			AppController.getInstance().addToRequestQueue(jsonObjReq);
		} catch (JSONException e) {
			// Reached only if building the body fails, before the request is queued.
			dialog.dismiss();
			e.printStackTrace();
		}
	}
}
