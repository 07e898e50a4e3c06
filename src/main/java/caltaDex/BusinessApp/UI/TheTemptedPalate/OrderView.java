/*
 * Collects the checkout state handed over in intent extras, the SUBTAXDELIVERY preferences and
 * GlobalClass, shows the cart, and turns it into an order request. onCreate copies everything into
 * fields and starts PaymentTypesTask, whose answer decides which pay buttons are visible. Either
 * button sets PaymentMode and starts PlaceOrderTask, which builds the request on a background
 * thread and leaves the returned ids in fields for its onPostExecute to forward. The static
 * helpers are shared by both tasks: num reduces display text to a number, esc escapes XML text,
 * and post sends a body and returns the reply text.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Checkout step, opened by SubmitOrder, MenuLogin, UserSignUp, UserAddresses and UserAddressEdit
 * with the cart lists, the order type and the customer's details. It shows the lines and the
 * total, offers the payments the location accepts (GetRestaurantAppInfoExceptCusineTypesByLocationId:
 * InPersonPayments, OnlinePayments), sends the order to the service (InsertNewOrder, answered with
 * its NewOrderId and GenerateId) and opens OrderSuccess, or PayUMoneyActivity for an online payment.
 */
public class OrderView extends Activity {

	/**
	 * Filled in onCreate, mostly from extras of the same name, so any extra the caller left out
	 * stays null. InPersonPayments and OnlinePayments are set by PaymentTypesTask, PaymentMode by
	 * the buttons, and NewOrderId and GenerateId by PlaceOrderTask.
	 */
	String userId, firstName, lastName, emailid, useraddid, emp_user_id, emp_name, emp_email_id,
			emp_addr_id, CompanyId, CompanyName, Guestlogin, GuestName, GuestEmail, GuestPhone,
			City, State, Line1, Line2, Zip, AddressId1, AppId, LocationId, PhoneNo, USERPHONENO,
			logo, PageName, ForeColor, HeaderTextColor, bgColor, AppName, ButtonTextColor,
			TabColor, FontSize, FontStyle, FontWeight, ButtonFontSize, ButtonFontStyle,
			ButtonFontWeight, HeaderFontSize, HeaderFontStyle, HeaderFontWeight, TitleVisible,
			LogoVisible, OrderType, TotalSum, ReOrder, TIPAMOUNT, DeliveryFee,
			SpecialInstructions, Deliverydate, DeliveryTime, InPersonPayments, OnlinePayments,
			PaymentMode, NewOrderId, GenerateId;
	/**
	 * Parallel lists from the caller, passed on unchanged to the next screen. The request lines
	 * come from FoodOrderAddtoMyOrder instead, and timeperiodid is read at the same index as those
	 * lines.
	 */
	ArrayList<String> itemname, itemprice, itemquan, itemqid, timeperiodid;
	Button PayAtRestaurant, PayOnline;
	/**
	 * Created in PlaceOrderTask.onPreExecute and dismissed in its onPostExecute.
	 */
	ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order_view);

		Intent in = getIntent();
		userId = in.getStringExtra("UserId");
		firstName = in.getStringExtra("FirstName");
		lastName = in.getStringExtra("LastName");
		emailid = in.getStringExtra("UserEmail");
		useraddid = in.getStringExtra("AddressId");
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		CompanyName = in.getStringExtra("CompanyName");
		Guestlogin = in.getStringExtra("Guestlogin");
		GuestName = in.getStringExtra("GuestName");
		GuestEmail = in.getStringExtra("GuestEmail");
		GuestPhone = in.getStringExtra("GuestPhone");
		City = in.getStringExtra("City");
		State = in.getStringExtra("State");
		Line1 = in.getStringExtra("Line1");
		Line2 = in.getStringExtra("Line2");
		Zip = in.getStringExtra("Zip");
		AddressId1 = in.getStringExtra("AddressId1");
		AppId = in.getStringExtra("AppId");
		LocationId = in.getStringExtra("LocationId");
		PhoneNo = in.getStringExtra("PhoneNo");
		USERPHONENO = in.getStringExtra("USERPHONENO");
		logo = in.getStringExtra("Logo");
		PageName = in.getStringExtra("PageName");
		ForeColor = in.getStringExtra("ForeColour");
		HeaderTextColor = in.getStringExtra("HeaderTextColor");
		bgColor = in.getStringExtra("bgColor");
		AppName = in.getStringExtra("AppName");
		ButtonTextColor = in.getStringExtra("ButtonTextColor");
		TabColor = in.getStringExtra("TabColor");
		FontSize = in.getStringExtra("FontSize");
		FontStyle = in.getStringExtra("FontStyle");
		FontWeight = in.getStringExtra("FontWeight");
		ButtonFontSize = in.getStringExtra("ButtonFontSize");
		ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
		ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
		HeaderFontSize = in.getStringExtra("HeaderFontSize");
		HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
		HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
		TitleVisible = in.getStringExtra("TitleVisible");
		LogoVisible = in.getStringExtra("LogoVisible");
		OrderType = in.getStringExtra("OrderType");
		TotalSum = in.getStringExtra("TotalSum");
		ReOrder = in.getStringExtra("REORDER");
		itemname = in.getStringArrayListExtra("Name");
		itemprice = in.getStringArrayListExtra("Price");
		itemquan = in.getStringArrayListExtra("Quantity");
		itemqid = in.getStringArrayListExtra("Id");
		timeperiodid = in.getStringArrayListExtra("TimePeriodId");
		// FontStyle goes to the adapter, so a missing value becomes "" here; the other style
		// fields keep null.
		if (FontStyle == null)
			FontStyle = "";

		// What SubmitOrder saved with the totals (label texts); the note and the pickup/delivery time it chose.
		SharedPreferences subtax = getSharedPreferences("SUBTAXDELIVERY", Context.MODE_PRIVATE);
		// The fee is stored as label text, so num keeps only digits, dots and minus signs: "$4.50"
		// becomes "4.50", and a pickup's "Total" becomes "0".
		DeliveryFee = num(subtax.getString("DELIVERYFEE", ""));
		GlobalClass.getInstance();
		// The tip is read from GlobalClass, not from the intent.
		TIPAMOUNT = GlobalClass.getOrderTip();
		SpecialInstructions = in.getStringExtra("NOTE");
		Deliverydate = in.getStringExtra("Deliverydate");
		DeliveryTime = in.getStringExtra("DeliveryTime");

		TextView ordertype = (TextView) findViewById(R.id.OrderType);
		TextView total = (TextView) findViewById(R.id.totalSum);
		ListView lv = (ListView) findViewById(R.id.orderitems);
		// The time is appended only when present, so "Delivery" with "7:30 PM" shows "Delivery:
		// 7:30 PM", and a missing time shows just the type.
		ordertype.setText(OrderType + (DeliveryTime != null ? ": " + DeliveryTime : ""));
		total.setText("Total: " + TotalSum);
		lv.setAdapter(new OrderItemsAdapter1(this, itemname,
				FoodOrderAddtoMyOrder.getItem_choices_details(), ForeColor, 0, FontStyle));

		PayAtRestaurant = (Button) findViewById(R.id.PayAtRestaurant);
		PayOnline = (Button) findViewById(R.id.PayOnline);
		// Each button sets PaymentMode before starting the task, because the request and the
		// choice of next screen both read it.
		PayAtRestaurant.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PaymentMode = "InPerson";
				new PlaceOrderTask().execute();
			}
		});
		PayOnline.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PaymentMode = "PayUMoney";
				new PlaceOrderTask().execute();
			}
		});
		// Started after the listeners are set, so the buttons work with their layout visibility
		// until the answer arrives.
		new PaymentTypesTask().execute();
	}

	/** Shows only the payments the location takes ("true"). */
	class PaymentTypesTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			String myxml = "<GetRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetRestaurantAppInfoExceptCusineTypesByLocationId</GetAction><LocationId>"
					+ LocationId + "</LocationId></GetRestaurantAppRequest>";
			try {
				String xml = post("https://www.orderservice.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY", myxml);
				XMLParser parser = new XMLParser();
				NodeList nl = parser.getDomElement(xml).getElementsByTagName(
						"RestaurantAppInfoListByLocationId");
				// Only the first child of the first RestaurantAppInfoListByLocationId element is
				// read. If none comes back, or the call throws, both payment flags stay null.
				if (nl.getLength() > 0 && nl.item(0).getChildNodes().getLength() > 0) {
					Element e = (Element) nl.item(0).getChildNodes().item(0);
					InPersonPayments = parser.getValue(e, "InPersonPayments");
					OnlinePayments = parser.getValue(e, "OnlinePayments");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A flag shows its button only when it is "true" in any case; null or any other text
			// hides it.
			PayAtRestaurant.setVisibility("true".equalsIgnoreCase(InPersonPayments) ? View.VISIBLE
					: View.GONE);
			PayOnline.setVisibility("true".equalsIgnoreCase(OnlinePayments) ? View.VISIBLE
					: View.GONE);
			// With both hidden, pay-at-restaurant is shown again, so the user always has at least
			// one button.
			if (PayAtRestaurant.getVisibility() == View.GONE
					&& PayOnline.getVisibility() == View.GONE)
				PayAtRestaurant.setVisibility(View.VISIBLE);
		}
	}

	/** Sends the order with its lines and choices; the service answers its ids. */
	class PlaceOrderTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// Not cancelable, so it stays up until onPostExecute dismisses it.
			dialog = new ProgressDialog(OrderView.this);
			dialog.setMessage("Placing your order..");
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			StringBuilder items = new StringBuilder();
			// Each line: "name,id,unit price,qty,Item" then "name,id,price,qty,Choice" entries,
			// with "menuId,optionId,choiceId" for each choice in item_details.
			ArrayList<ArrayList<String>> lines = FoodOrderAddtoMyOrder.getItem_choices_details();
			ArrayList<ArrayList<String>> details = FoodOrderAddtoMyOrder.getItem_details();
			// Traced for the line "Pizza*&Large,12,9.99,2,Item": ItemId 12, ItemName
			// "Pizza,Large", Price 9.99, Quantity 2. "*&" stands for a comma inside a name and is
			// turned back into one, because plain commas separate the fields.
			for (int i = 0; i < lines.size(); i++) {
				String[] item = lines.get(i).get(0).split(",");
				items.append("<Item><ItemId>").append(esc(item[1])).append("</ItemId><ItemName>")
						.append(esc(item[0].replace("*&", ","))).append("</ItemName><Price>")
						.append(esc(item[2])).append("</Price><Quantity>").append(esc(item[3]))
						.append("</Quantity><TimePeriodId>")
						.append(esc(timeperiodid != null && i < timeperiodid.size() ? timeperiodid.get(i) : ""))
						.append("</TimePeriodId><Choices>");
				// Entry 0 is the item itself, so choices start at 1, and choice c pairs with
				// item_details entry c-1 for its OptionId.
				for (int c = 1; c < lines.get(i).size(); c++) {
					String[] s = lines.get(i).get(c).split(",");
					// With no matching details entry, three blanks are used, so OptionId is
					// written empty.
					String[] d = i < details.size() && c - 1 < details.get(i).size()
							? details.get(i).get(c - 1).split(",") : new String[] { "", "", "" };
					items.append("<Choice><OptionId>").append(esc(d.length > 1 ? d[1] : ""))
							.append("</OptionId><ChoiceId>").append(esc(s[1]))
							.append("</ChoiceId><ChoiceName>").append(esc(s[0].replace("*&", ",")))
							.append("</ChoiceName><Price>").append(esc(s[2])).append("</Price></Choice>");
				}
				items.append("</Choices></Item>");
			}
			SharedPreferences subtax = getSharedPreferences("SUBTAXDELIVERY", Context.MODE_PRIVATE);
			GlobalClass.getInstance();
			// UserId falls back to emp_user_id when userId is null. TotalPrice, SubTotal and
			// TaxesByOrder pass through num, so a missing value is sent as "0"; other text passes
			// through esc, so null becomes an empty element.
			String myxml = "<PostOrderRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><PostAction>InsertNewOrder</PostAction><RestaurantOrder>"
					+ "<AppId>" + esc(AppId) + "</AppId><CompanyId>" + esc(CompanyId)
					+ "</CompanyId><LocationId>" + esc(LocationId) + "</LocationId><UserId>"
					+ esc(userId != null ? userId : emp_user_id) + "</UserId><EntityType>"
					+ esc(OrderType) + "</EntityType><PaymentMode>" + esc(PaymentMode)
					+ "</PaymentMode><TotalPrice>" + num(TotalSum) + "</TotalPrice><DeliveryDate>"
					+ esc(Deliverydate) + "</DeliveryDate><Time>" + esc(DeliveryTime)
					+ "</Time><PhoneNumber>" + esc(USERPHONENO) + "</PhoneNumber><Note>"
					+ esc(SpecialInstructions) + "</Note><SubTotal>" + num(subtax.getString("SUBTOTAL", ""))
					+ "</SubTotal><TaxesByOrder>" + num(subtax.getString("TAXFEE", ""))
					+ "</TaxesByOrder><DeliveryFee>" + esc(DeliveryFee) + "</DeliveryFee><OrderTip>"
					+ esc(TIPAMOUNT) + "</OrderTip><PromotionCode>" + esc(GlobalClass.getPromotionCode())
					+ "</PromotionCode><PromotionDiscountAmount>" + esc(GlobalClass.getDiscountAmountValue())
					+ "</PromotionDiscountAmount><Address><Line1>" + esc(Line1)
					+ "</Line1><Line2>" + esc(Line2) + "</Line2><City>" + esc(City)
					+ "</City><State>" + esc(State) + "</State><Zip>" + esc(Zip)
					+ "</Zip></Address><Items>" + items + "</Items></RestaurantOrder></PostOrderRequest>";
			try {
				String xml = post("https://api.example/Services/OrderService.svc/json/PostXml?APIKEY=YOUR_API_KEY", myxml);
				XMLParser parser = new XMLParser();
				// Both ids are read from the reply's root element. Any exception leaves NewOrderId
				// null, which onPostExecute treats as a failed order.
				Element e = parser.getDomElement(xml).getDocumentElement();
				NewOrderId = parser.getValue(e, "NewOrderId");
				GenerateId = parser.getValue(e, "GenerateId");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			dialog.dismiss();
			// With no order id the screen stays open and the buttons still work, so the user can
			// try again.
			if (TextUtils.isEmpty(NewOrderId)) {
				Toast.makeText(getApplicationContext(), "Unable to place the order. Please try again",
						Toast.LENGTH_SHORT).show();
				return;
			}
			Intent in;
			// An online payment opens PayUMoneyActivity with a page address built from the new id
			// and the numeric total, for example Amount=35.25 from "$35.25". Otherwise
			// OrderSuccess gets the PaymentMode.
			if (PaymentMode.equals("PayUMoney")) {
				in = new Intent(OrderView.this, PayUMoneyActivity.class);
				in.putExtra("URL", "PayUMoney");
				in.putExtra("PAYUMONEYURL", "https://www.orders.example/payumoney?NewOrderId="
						+ NewOrderId + "&Amount=" + num(TotalSum));
				in.putExtra("PickUpphoneNo", USERPHONENO);
			} else {
				in = new Intent(OrderView.this, OrderSuccess.class);
				in.putExtra("PaymentMode", PaymentMode);
			}
			// Both screens get the same extras, under the keys this screen was opened with (for
			// example "ForeColour"), plus the tip, fee, note, schedule and the two new ids.
			in.putExtra("UserId", userId);
			in.putExtra("FirstName", firstName);
			in.putExtra("LastName", lastName);
			in.putExtra("UserEmail", emailid);
			in.putExtra("AddressId", useraddid);
			in.putExtra("EMPLOYEEUSERID", emp_user_id);
			in.putExtra("EMPLOYEENAME", emp_name);
			in.putExtra("EMPLOYEEMAILID", emp_email_id);
			in.putExtra("Guestlogin", Guestlogin);
			in.putExtra("GuestName", GuestName);
			in.putExtra("GuestEmail", GuestEmail);
			in.putExtra("GuestPhone", GuestPhone);
			in.putExtra("KEY_COMPANYID", CompanyId);
			in.putExtra("CompanyName", CompanyName);
			in.putExtra("LocationId", LocationId);
			in.putExtra("AppId", AppId);
			in.putExtra("City", City);
			in.putExtra("State", State);
			in.putExtra("Line1", Line1);
			in.putExtra("Line2", Line2);
			in.putExtra("Zip", Zip);
			in.putExtra("AddressId1", AddressId1);
			in.putExtra("USERPHONENO", USERPHONENO);
			in.putExtra("PhoneNo", PhoneNo);
			in.putExtra("Logo", logo);
			in.putExtra("PageName", PageName);
			in.putExtra("bgColor", bgColor);
			in.putExtra("ForeColour", ForeColor);
			in.putExtra("AppName", AppName);
			in.putExtra("ButtonTextColor", ButtonTextColor);
			in.putExtra("TabColor", TabColor);
			in.putExtra("HeaderTextColor", HeaderTextColor);
			in.putExtra("FontSize", FontSize);
			in.putExtra("FontStyle", FontStyle);
			in.putExtra("FontWeight", FontWeight);
			in.putExtra("ButtonFontSize", ButtonFontSize);
			in.putExtra("ButtonFontStyle", ButtonFontStyle);
			in.putExtra("ButtonFontWeight", ButtonFontWeight);
			in.putExtra("HeaderFontSize", HeaderFontSize);
			in.putExtra("HeaderFontStyle", HeaderFontStyle);
			in.putExtra("HeaderFontWeight", HeaderFontWeight);
			in.putExtra("TitleVisible", TitleVisible);
			in.putExtra("LogoVisible", LogoVisible);
			in.putExtra("REORDER", ReOrder);
			in.putExtra("TIPAMOUNT", TIPAMOUNT);
			in.putExtra("DeliveryFee", DeliveryFee);
			in.putExtra("SpecialInstructions", SpecialInstructions);
			in.putExtra("Deliverydate", Deliverydate);
			in.putExtra("DeliveryTime", DeliveryTime);
			in.putStringArrayListExtra("Name", itemname);
			in.putStringArrayListExtra("Price", itemprice);
			in.putStringArrayListExtra("Quantity", itemquan);
			in.putStringArrayListExtra("Id", itemqid);
			in.putExtra("OrderType", OrderType);
			in.putExtra("TotalSum", TotalSum);
			in.putExtra("GenerateId", GenerateId);
			in.putExtra("NewOrderId", NewOrderId);
			startActivity(in);
			// Finishing removes checkout from the back stack, so Back does not return to this
			// screen after an order has been placed.
			finish();
		}
	}

	/** The amount in a label's text ("$35.25"); a pickup's fee, saved as the word "Total", is 0. */
	static String num(String s) {
		// Keeps digits, dots and minus signs only: "$35.25" gives "35.25", "-$2.00" gives "-2.00",
		// and null, "" or "Total" give "0".
		String n = s == null ? "" : s.replaceAll("[^0-9.-]", "");
		return n.isEmpty() ? "0" : n;
	}

	/**
	 * "&" is replaced first; doing it later would turn the "&" in "&lt;" and "&gt;" into "&amp;".
	 * Null returns "", so a missing value yields an empty element.
	 */
	static String esc(String s) {
		if (s == null)
			return "";
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Creates a new client for each call and logs the status line. The body is returned whatever
	 * the status, so a failed request shows up later only as a parse exception or missing values.
	 */
	static String post(String url, String myxml) throws Exception {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		StringEntity se = new StringEntity(myxml, "UTF-8");
		se.setContentType("text/xml");
		httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
		httpPost.setEntity(se);
		HttpResponse response = httpClient.execute(httpPost);
		Log.i("WCFS", response.getStatusLine().toString());
		return EntityUtils.toString(response.getEntity());
	}
}
