/*
 * Android list screen that shows the cart held by FoodOrderAddtoMyOrder and takes the user from it
 * to placing the order. The user picks pickup or delivery with a time, can redeem a promotion or
 * coupon code, and can edit or delete lines before the order goes on to a login screen or to
 * OrderView. onCreate restores or reads the cart and session values, styles the views from the
 * PageStyles preferences and wires every button, then starts ProgressTask. ProgressTask fetches
 * coupons, order settings, fee settings and contact details, then calls showTotals. Redeem starts
 * ProgressTaskforPromoCheck, whose promotion fields addPromotoOrder turns into a discount, new
 * totals and GlobalClass entries. Deleting a line or removing a promotion starts a fresh instance
 * of this screen instead of redrawing the current one.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;
import android.content.Context;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import java.util.Map;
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
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.os.AsyncTask;
import android.view.MenuItem;
import java.util.Iterator;
import java.io.UnsupportedEncodingException;
import org.apache.http.client.ClientProtocolException;
import android.app.Dialog;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.text.SimpleDateFormat;
import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.AdapterView;

/**
 * The ListActivity list shows one row per cart line through OrderItemsAdapter1, plus a footer with
 * the clear-cart button. A row's position is also its index into itemname, itemprice, itemquan,
 * itemqid and timeperiodid, and the long-press, edit and delete handlers rely on that match.
 */
public class SubmitOrder extends ListActivity {

    // JSON Node Name

    static final String KEY_TITLEVISIBLE = "TitleVisible";
    static final String KEY_LOGOVISIBLE = "LogoVisible";
    static final String KEY_LINE1 = "Line1";
    static final String KEY_LINE2 = "Line2";
    static final String KEY_CITY = "City";
    static final String KEY_STATE = "State";
    static final String KEY_ZIP = "Zip";
    static final String KEY_TABCOLOR = "TabColor";
    static final String KEY_BGCOLOR = "bgColor";
    static final String KEY_FORECOLOR = "ForeColour";
    static final String KEY_FONTSTYLE = "FontStyle";
    static final String KEY_FONTSIZE = "FontSize";
    static final String KEY_FONTWEIGHT = "FontWeight";

    static final String KEY_EMPLOYEEPHONENO = "PhoneNo";
    static final String KEY_EMPMAILID = "Email";

    //DELIVERY ADDRESS CONSTANT
    static final String KEY_DLINE1 = "Line1";
    static final String KEY_DLINE2 = "Line2";
    static final String KEY_DCITY = "City";
    static final String KEY_DSTATE = "State";
    static final String KEY_DZIP = "Zip";
    static final String KEY_DCOMPANYNAME = "CompanyName";

    static final String KEY_COMPANYNAME = "CompanyName";
    static final String KEY_COMPANYLOGO = "Logo";
    static final String KEY_DELIVERYFEE = "DeliveryFee";
    static final String KEY_TAXFEE = "TaxesByState";
    static final String KEY_STARTTIME = "FromHour";
    static final String KEY_ENDTIME = "ToHour";
    static final String KEY_FROMMIN = "FromMinute";
    static final String KEY_TOMIN = "ToMinute";
    static final String KEY_DELIVERYMIN = "DeliveryMinimum";
    static final String KEY_ORDERMINIMUM = "OrderMinimum";
    static final String KEY_ORDERMAXIMUM = "OrderMaximum";
    static final String KEY_INPERSONPAYMENTS = "InPersonPayments";
    static final String KEY_ONLINEPAYMENTS = "OnlinePayments";
    static final String KEY_TIMEPERIODID = "TimePeriodId";
    static final String KEY_TIMEPERIODNAME = "TimePeriodName";
    static final String KEY_CODE = "WeekDay";
    static final String KEY_PAYPALCOMMISSION = "CommissionPercentage";

    static final String KEY_COMISSIONPERCENT = "CommissionPercentage";
    static final String KEY_TRANSACTIONFEE = "TransactionFee";
    static final String KEY_CONVENIENCEFEE = "ConvenienceFeePercentage";

    static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
    static final String KEY_ACCEPTDELIVERY = "AcceptDelivery";
    static final String KEY_ACCEPTPICKUP = "AcceptPickupFoodOrders";
    static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
    static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
    static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
    static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
    static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
    static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
    static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
    static final String KEY_VIEWONLY = "ViewOnly";


    ListView lv;
    Waiter waiter = new Waiter(1800000L, this);
    ProgressDialog dialog, dialog1;
    /**
     * Most of these strings come from intents, preferences or service XML. TaxFee, DeliveryFee,
     * DeliveryMinimum, ConvenienceFeePercentage, ConvenienceType and the promotion fields are
     * filled by the background tasks and read by showTotals, addPromotoOrder and the Conform Order
     * handler. They can still be null when those readers run before the tasks have finished.
     */
    String UserAddresses, Currency,
            logo, SuccessMsg, ErrorMessage, CompanyId, DZoneMileageRadius, DZoneMileageFeetotal, MileageFeeRadius, MileageFee, MinimumDistance, MileageMinimumOrder, MileageCharge, MileageDeliveryFee, CompanyAddress,
            bgColor, ButtonShadowColor, ButtonHighlightColor, ButtonOpacity, ButtonTextColor, ItemImagetxtByItemName1, ItemId1, ItemPrice1, ItemDescByItemName1, DeliveryDate, UserFirstorder,
            DeliveryTime, ItemItemOprice1, Itemname1, ProvidersContent, SurveysContent, AboutContent, PromotionCode1, PromotionType, MaxDiscountType, CertainAmount, MaxDiscountAmount, DiscountAmount, PromotionName, useraddid, DzoneZip, DzoneMinimumOrder, DzoneCount,
            DzoneDeliveryfee, DzoneCertainAmount, DzoneDeliveryTime, DiscountType, AppId, AppName, AuthorizationError, ZipCode, City, State, Line2, Line1, Mailid, ForeColor, PaypalCommissionPercentage, CommissionPercentage, DeliveryFee, TransactionFee, OnlinePayment, InPersonPayments, DiscountAmountValue, TaxFee, name,
            DeliveryMinimum, OrderMinimum, OrderMaximum, lastName, firstName, LocationId, DzoneAddressId, PhoneNo, ReOrder, MenuId, ViewOnly,
            mMenuId, HeaderTextColor, HeaderFontStyle, HeaderFontSize, HeaderFontWeight, ButtonFontStyle, ButtonFontSize, ButtonFontWeight, AcceptDelivery, AcceptPickupFoodOrders,
            ItemDeliveryState, ItemPickupState, ItemState, DzoneCity, DzoneLine2, DzoneLine1, ConvenienceType, DzoneState, TabColor, emp_name, emp_addr_id,
            SpecialInstructions, emp_user_id, emp_email_id, itemQuan1, timePeriod1, subtot, emailid, addr, userPhoneNo, cname,
            ConvenienceFeePercentage, FontSize, FontStyle, FontWeight, LogoVisible, TitleVisible, PageContent, PageIcon, PageId, PageName, employeePhoneNo, userId, usrid;
    TextView usercity, userline1, NoRedemeTxt, Conveniencerowtxt;
    TableLayout AddressLayout;
    AlertDialog alert;
    /**
     * "#.##" drops trailing zeros, so 2.50 formats as "2.5" and 2.00 as "2"; the code that uses
     * this pattern appends "0" or ".00" afterwards to show two decimals.
     */
    DecimalFormat num11;
    EditText PromotionCode, UserNote, UserPhoneNo;
    Animation a;
    Button Redeem;

    static final int DATE_DIALOG_ID = 999;
    static final int TIME_DIALOG_ID = 99;
    String[] delMin;
    int day;
    int month;
    int year;
    int theme;
    int hour;
    int minute;
    /**
     * PromoCount is 1 when the last promotion or coupon lookup found a match and 0 otherwise, and
     * ProgressTaskforPromoCheck.onPostExecute checks it before applying anything. CartSum adds up
     * item quantities while the cart is loaded.
     */
    int count = 0, PromoCount, CartSum, CartQunSize;
    /**
     * Set to 1 by addPromotoOrder only for a "User Discount" promotion. While it is 1, showTotals
     * subtracts DiscountAmountValue; RemovePromo puts it back to 0.
     */
    int promocount = 0;
    TableRow PromoCode, NoRedemeTxtrow, Conveniencerow, RedeemRow;
    View root, bgColrview;
    ImageView RemovePromo, RemovePromo1, SaveBtn;
    /**
     * Static, so every instance of this screen shares them. ProgressTaskforItemState clears them
     * and refills them with one Active, PickUp and Ordering value per menu entry returned for the
     * cart items.
     */
    static ArrayList<String> itemstate = new ArrayList<String>();
    static ArrayList<String> itemstatePickupState = new ArrayList<String>();
    static ArrayList<String> itemstateDeliveryState = new ArrayList<String>();

    /**
     * Static parallel lists indexed by cart position and refilled from FoodOrderAddtoMyOrder in
     * onCreate. Each price begins with a one-character symbol that the totals strip with
     * substring(1), so "$4.50" is read as 4.50.
     */
    static ArrayList<String> itemprice, itemname, itemqid;
    String[] splitprice, splittax, splitTotalprice;
    /**
     * Filled by getCoupons with one map per coupon of this location, keyed by the XML element
     * names such as "code", "Discount" and "MaxAmount".
     */
    ArrayList<HashMap<String, String>> Couponslist = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> SelectedItems = new HashMap<String, String>();
    /**
     * These hold the options and choices selected for each cart line, mirrored from
     * FoodOrderAddtoMyOrder's static lists. onSaveInstanceState serialises them, and the restore
     * path in onCreate writes each entry back by index so the choices stay aligned with item
     * positions.
     */
    ArrayList<HashMap<String, ArrayList<Choice>>> selected_grandparentchoices_by_menuid = new ArrayList<HashMap<String, ArrayList<Choice>>>();
    ArrayList<HashMap<String, ArrayList<ChildOptions>>> selected_parentchoices_by_menuid = new ArrayList<HashMap<String, ArrayList<ChildOptions>>>();
    ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>> selected_childchoices_by_menuid01 = new ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>>();
    ArrayList<HashMap<String, String>> optionschoicesstring = new ArrayList<HashMap<String, String>>();
    ArrayList<List<String>> selectedoptionids = new ArrayList<List<String>>();
    ArrayList<HashMap<String, List<Choice>>> optionschoices = new ArrayList<HashMap<String, List<Choice>>>();
    ArrayList<List<Choice>> selected_choices = new ArrayList<List<Choice>>();
    ArrayList<List<String>> selected_choiceids = new ArrayList<List<String>>();
    ArrayList<ArrayList<String>> item_choices_details = new ArrayList<ArrayList<String>>();
    ArrayList<HashMap<String, String>> SelectedItemslist = new ArrayList<HashMap<String, String>>();

    /**
     * Shared by the list and by ClearCart, which swaps in an empty adapter built with the
     * one-argument constructor.
     */
    OrderItemsAdapter1 adapter;

    /**
     * total is the order total written by showTotals and reduced by the delete handler; the
     * Conform Order handler compares it with DeliveryMinimum. total2 is a working sum used by
     * addPromotoOrder and the delete handler.
     */
    double total = 0, total2 = 0;
    /**
     * CommissionPercentageamount comes from the restaurant-info lookup in ProgressTask, and
     * TransactionFeeamount from getVendorPricelist. Both stay 0 when the service gives an empty
     * value, and then the convenience fee gets no commission or transaction part.
     */
    double CommissionPercentageamount = 0, TransactionFeeamount = 0, ConvenienceFeePercentageamount = 0;
    /**
     * Gate for the Redeem button. true lets a tap start a promotion check; addPromotoOrder sets it
     * to false once a promotion is applied. A failed check, RemovePromo or RemovePromo1 sets it
     * back to true.
     */
    boolean click = true;
    /**
     * OrderType stays null until a time is picked for pickup or delivery, or until it is restored
     * from the bundle. The Conform Order handler will not go on while it is null.
     */
    String StartTime = null, Endtime = null, OrderType = null;
    /**
     * Static copy of the TaxesByState percentage, set in getDeliveryandTaxfee. The delete handler
     * reads it as a rate and then overwrites it with the computed tax amount.
     */
    static String Taxfee2;
    /**
     * Static like itemname, so a later instance of this screen replaces the lists an earlier one
     * was using.
     */
    static ArrayList<String> itemquan, timeperiodid, Addresseslist = new ArrayList<String>(), Addresseslist1 = new ArrayList<String>();
    ImageView cartimage;
    TextView cartsize, CompanyName, OrderSuccess, DeliveryFeeView, totaltxt, MileagefeeView, PromoFee, PromoTitle, RedeemTxt,
            Conveniencerfee;
    /**
     * Static views: after a relaunch they point at the newest instance's widgets, which are the
     * ones the totals code writes to.
     */
    static TextView TaxService, TaxFeeView, Subtotal, totalSum;

    TextView Adress;

    /**
     * delivery chooses the delivery branch in showTotals, addPromotoOrder, ProgressTask and
     * ProgressTask1, and the edit action. The PickUp and Delivery buttons set delivery and pickup
     * before the time picker opens.
     */
    boolean ispickup = false, isdelivery = false;
    boolean delivery = false, pickup = true;

    Button PickUpBtn, DeliveryBtn, ConformOrder;

    TableRow subtotalid, tableRow2, taxid, taxsvcid, deliveryid, mileagefeeid, NoteLayout, phoneNoLayout;

    /**
     * Cart position of the row last long-pressed, set by the long-click listener before the
     * context menu opens. onCreateContextMenu and both menu actions read it.
     */
    int postodelete;
    /**
     * Kept as a field so onCreateContextMenu and the delete action can look up and remove the
     * entry at postodelete.
     */
    FoodOrderAddtoMyOrder orderAddtoMyOrder;
    TextView userPhone;
    static final String KEY_PHONENO = "PhoneNo";

    static final String KEY_ID = "Id";
    static final String KEY_MENUITEMPRICE = "Price";
    static final String KEY_APPID = "AppId";
    static final String KEY_APPNAME = "AppName";
    static final String KEY_PAGEICON = "PageIcon";
    static final String KEY_PAGEID = "PageId";
    static final String KEY_PAGENAME = "PageName";
    static final String KEY_PAGECONTENT = "PageContent";
    static final String KEY_ERRORMESSAGE = "ErrorMessage";
    static final String KEY_SUCCESSMSG = "SuccessMsg";
    static final String KEY_USERID = "UserId";
    static final String KEY_ITEMSTATE = "Active";
    static final String KEY_ITEMSTATE_PICKUP = "PickUp";
    static final String KEY_ITEMSTATE_DELIVERY = "Ordering";

    static final String KEY_DESCRIPTION = "Description";
    static final String KEY_CERTAINAMOUNT = "CertainAmount";
    static final String KEY_AUTHERROR = "AuthorizationError";
    static final String KEY_PROMOTIONTYPE = "PromotionType";
    static final String KEY_PROMOTIONNAME = "PromotionName";
    static final String KEY_DISCOUNTTYPE = "DiscountType";
    static final String KEY_CONVENIENCETYPE = "ConvenienceType";
    static final String KEY_DISCOUNTAMOUNT = "DiscountAmount";
    static final String KEY_MAXDISCOUNTTYPE = "MaxDiscountType";
    static final String KEY_MAXDISCOUNTAMOUNT = "MaxDiscountAmount";
    static final String KEY_EMAIL = "UserEmail";

    static final String KEY_MENUID = "Id";
    static final String KEY_MENUNAME = "Name";
    static final String KEY_MENUIMAGE = "Image";
    static final String KEY_MENUITEMID = "Id";
    static final String KEY_MENUITEMNAME = "Name";
    static final String KEY_MENUITEMDESCRIPTION = "Description";
    static final String KEY_MENUITEMIMAGE = "Image";
    static final String KEY_MENUITEMQUAN = "Quantity";

    static final String KEY_USERFIRSTORDER = "UserFirstorder";
    static final String KEY_USERMAILID = "UserEmail";
    static final String KEY_USERPHONENO = "PhoneNo";
    static final String KEY_USERADDRID = "AddressId";
    static final String KEY_LOCATIONID = "LocationId";
    static final String KEY_ADDRESSID = "AddressId1";
    static final String KEY_LASTNAME = "LastName";
    static final String KEY_FIRSTNAME = "FirstName";

    Typeface typeface1, typeface2, typeface3;
    String fontpath1, fontpath2, fontpath3;

    /**
     * Result of the coupon lookup: 1 when no coupon matched and 2 when one did. At 2,
     * ProgressTaskforPromoCheck skips the per-user limit check and addPromotoOrder records the
     * promotion as a "Coupon".
     */
    int count1;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Both totals start at zero for every new instance; showTotals fills total once
		// ProgressTask finishes.
		total = 0;
		total2 = 0;
		// requestWindowFeature has to run before setContentView. The layout draws its own title
		// bar (R.id.title) instead of the system one.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.ordered_item);

		// permitAll lets network calls run on the main thread. Two such calls follow: the
		// background-image load further down in this method, and the per-user promotion limit
		// check in ProgressTaskforPromoCheck.onPostExecute.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		a = AnimationUtils.loadAnimation(SubmitOrder.this, R.drawable.scalablelogo);
		bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		num11 = new DecimalFormat("#.##");

		new FoodOrderAddtoMyOrder();

		// When the system recreates the screen, values come from the bundle written by
		// onSaveInstanceState. Otherwise they come from the launching intent and from GlobalClass.
		if (savedInstanceState != null) {

			System.out.println("Inside SavedInstance Condition");

			cname = savedInstanceState.getString("CompanyName");
			AppName = savedInstanceState.getString("AppName");
			userId = savedInstanceState.getString("UserId");
			firstName = savedInstanceState.getString("FirstName");
			lastName = savedInstanceState.getString("LastName");
			emailid = savedInstanceState.getString("UserEmail");
			useraddid = savedInstanceState.getString("AddressId");
			emp_user_id = savedInstanceState.getString("EMPLOYEEUSERID");
			emp_email_id = savedInstanceState.getString("EMPLOYEEMAILID");
			emp_name = savedInstanceState.getString("EMPLOYEENAME");
			emp_addr_id = savedInstanceState.getString("EMPLOYEEADDRID");
			logo = savedInstanceState.getString("Logo");
			ViewOnly = savedInstanceState.getString("ViewOnly");
			DzoneCount = savedInstanceState.getString("DzoneCount");
			DzoneDeliveryfee = savedInstanceState.getString("DzoneDeliveryfee");
			DzoneDeliveryTime = savedInstanceState.getString("DzoneDeliveryTime");
			DzoneMinimumOrder = savedInstanceState.getString("DzoneMinimumOrder");
			DzoneLine1 = savedInstanceState.getString("DzoneLine1");
			DzoneLine2 = savedInstanceState.getString("DzoneLine2");
			DzoneCity = savedInstanceState.getString("DzoneCity");
			DzoneState = savedInstanceState.getString("DzoneState");
			DzoneZip = savedInstanceState.getString("DzoneZip");
			DzoneAddressId = savedInstanceState.getString("DzoneAddressId");
			DzoneCertainAmount = savedInstanceState.getString("DzoneCertainAmount");
			GlobalClass.getInstance();

			ReOrder = savedInstanceState.getString("REORDER");
			OrderType = savedInstanceState.getString("OrderType");

			// These restored lists do not last: further down, itemname, itemprice, itemquan,
			// itemqid and timeperiodid are rebuilt from FoodOrderAddtoMyOrder whichever branch
			// ran.
			itemname = savedInstanceState.getStringArrayList("itemname");
			itemprice = savedInstanceState.getStringArrayList("itemprice");
			itemquan = savedInstanceState.getStringArrayList("itemquan");
			itemqid = savedInstanceState.getStringArrayList("itemqid");
			timeperiodid = savedInstanceState.getStringArrayList("timeperiodid");

			FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();

			item_choices_details = (ArrayList<ArrayList<String>>) savedInstanceState.getSerializable("item_choices_details");

			optionschoicesstring = (ArrayList<HashMap<String, String>>) savedInstanceState.getSerializable("optionschoicesstring");
			// Each restored entry is written back into FoodOrderAddtoMyOrder's list at the same
			// index, so option data stays aligned with the item positions restored below.
			for (int j = 0; j < optionschoicesstring.size(); j++) {
				FoodOrderAddtoMyOrder.setoptionschoicesstring(j, optionschoicesstring.get(j));
			}

			SelectedItemslist = (ArrayList<HashMap<String, String>>) savedInstanceState.getSerializable("SelectedItemslist");
			for (int j = 0; j < SelectedItemslist.size(); j++) {
				FoodOrderAddtoMyOrder.setSelectedItemslist(j, SelectedItemslist.get(j));
			}

			selected_grandparentchoices_by_menuid = (ArrayList<HashMap<String, ArrayList<Choice>>>) savedInstanceState.getSerializable("selected_grandparentchoices_by_menuid");
			for (int i = 0; i < selected_grandparentchoices_by_menuid.size(); i++) {
				FoodOrderAddtoMyOrder.setselected_grandparentchoices_by_menuid(i, (HashMap<String, ArrayList<Choice>>) selected_grandparentchoices_by_menuid.get(i));
			}

			selected_parentchoices_by_menuid = (ArrayList<HashMap<String, ArrayList<ChildOptions>>>) savedInstanceState.getSerializable("selected_parentchoices_by_menuid");
			for (int i = 0; i < selected_parentchoices_by_menuid.size(); i++) {
				FoodOrderAddtoMyOrder.setselected_parentchoices_by_menuid(i, (HashMap<String, ArrayList<ChildOptions>>) selected_parentchoices_by_menuid.get(i));
			}

			selected_childchoices_by_menuid01 = (ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>>) savedInstanceState.getSerializable("selected_childchoices_by_menuid01");
			for (int i = 0; i < selected_childchoices_by_menuid01.size(); i++) {
				FoodOrderAddtoMyOrder.setselected_childchoices_by_menuid01(i, (HashMap<String, ArrayList<ParentOptionsChild>>) selected_childchoices_by_menuid01.get(i));
			}

			optionschoices = (ArrayList<HashMap<String, List<Choice>>>) savedInstanceState.getSerializable("optionschoices");
			for (int j = 0; j < optionschoices.size(); j++) {
				FoodOrderAddtoMyOrder.setOptionChoices(j, (HashMap<String, List<Choice>>) optionschoices.get(j));
			}

			selected_choices = (ArrayList<List<Choice>>) savedInstanceState.getSerializable("selected_choices");
			for (int j = 0; j < selected_choices.size(); j++) {
				FoodOrderAddtoMyOrder.setSelectedchoices(j, (List<Choice>) selected_choices.get(j));
			}

			selected_choiceids = (ArrayList<List<String>>) savedInstanceState.getSerializable("selected_choiceids");
			for (int j = 0; j < selected_choiceids.size(); j++) {
				FoodOrderAddtoMyOrder.setSelectedchoiceids(j, (List<String>) selected_choiceids.get(j));
			}

			selectedoptionids = (ArrayList<List<String>>) savedInstanceState.getSerializable("selectedoptionids");
			for (int j = 0; j < selectedoptionids.size(); j++) {
				FoodOrderAddtoMyOrder.setSelectedoptionids(j, (List<String>) selectedoptionids.get(j));
			}

			// The item lists go back into FoodOrderAddtoMyOrder only when it reports no items, so
			// a cart that still holds data keeps its own contents and does not get the bundle's
			// copy.
			if (addtoMyOrder.getItemName().isEmpty()) {
				addtoMyOrder.setStartTime((ArrayList) savedInstanceState.getSerializable("StartTime"));
				addtoMyOrder.setEndTime((ArrayList) savedInstanceState.getSerializable("EndTime"));
				addtoMyOrder.setItemprice((ArrayList) savedInstanceState.getSerializable("itemprice"));
				addtoMyOrder.setItemName((ArrayList) savedInstanceState.getSerializable("itemName"));
				addtoMyOrder.setItempid((ArrayList) savedInstanceState.getSerializable("itempid"));
				addtoMyOrder.setQuantity((ArrayList) savedInstanceState.getSerializable("quantity"));
				addtoMyOrder.setItemDesc((ArrayList) savedInstanceState.getSerializable("itemdesc"));
				addtoMyOrder.setimagetext((ArrayList) savedInstanceState.getSerializable("imagetext"));
				addtoMyOrder.setOprice((ArrayList) savedInstanceState.getSerializable("Oprice"));
				addtoMyOrder.setTimePeriodid((ArrayList) savedInstanceState.getSerializable("timePeriodId"));
				addtoMyOrder.setInstruction((ArrayList) savedInstanceState.getSerializable("instruction"));
				addtoMyOrder.setItem_details((ArrayList) savedInstanceState.getSerializable("item_details"));
				addtoMyOrder.setItem_choices_details((ArrayList) savedInstanceState.getSerializable("item_choices_details"));
			}

			// Quantities are strings: "2" and "3" add up to 5. A quantity that is not a whole
			// number throws NumberFormatException here.
			for (int j = 0; j < itemquan.size(); j++) {
				CartSum = CartSum + Integer.parseInt(itemquan.get(j));
			}

		} else {

			// Fresh start: session values, ids and styling come from the intent. Several of them
			// (bgColor, fonts, colours, AppId, AppName, CompanyId, LocationId) are replaced below
			// from preferences.
			Intent in = getIntent();
			PageName = in.getStringExtra("PageName");

			cname = in.getStringExtra("CompanyName");
			userId = in.getStringExtra("UserId");
			System.out.println("USER ID " + userId);
			firstName = in.getStringExtra("FirstName");
			lastName = in.getStringExtra("LastName");
			emailid = in.getStringExtra("UserEmail");
			useraddid = in.getStringExtra("AddressId");
			emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
			emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
			emp_name = in.getStringExtra("EMPLOYEENAME");
			emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
			CompanyId = in.getStringExtra("KEY_COMPANYID");
			logo = in.getStringExtra("Logo");

			AppId = in.getStringExtra("AppId");
			bgColor = in.getStringExtra("bgColor");

			ForeColor = in.getStringExtra("ForeColour");
			HeaderTextColor = in.getStringExtra("HeaderTextColor");

			bgColrview = (View) findViewById(R.id.randomViewInMainLayout);

			FontSize = in.getStringExtra("FontSize");
			FontStyle = in.getStringExtra("FontStyle");
			FontWeight = in.getStringExtra("FontWeight");
			ButtonFontSize = in.getStringExtra("ButtonFontSize");
			ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
			ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
			HeaderFontSize = in.getStringExtra("HeaderFontSize");
			HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
			HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
			LogoVisible = in.getStringExtra("LogoVisible");
			TitleVisible = in.getStringExtra("TitleVisible");
			ViewOnly = in.getStringExtra("ViewOnly");
			AppName = in.getStringExtra("AppName");
			ButtonTextColor = in.getStringExtra("ButtonTextColor");
			TabColor = in.getStringExtra("TabColor");

			PageId = in.getStringExtra("PageId");
			LocationId = in.getStringExtra("LocationId");
			ReOrder = in.getStringExtra("REORDER");
			// Delivery-zone values are read from the GlobalClass singleton. getDeliveryandTaxfee
			// later copies DzoneDeliveryfee, DzoneCertainAmount and DzoneMinimumOrder into
			// DeliveryFee, CertainAmount and DeliveryMinimum.
			GlobalClass g = GlobalClass.getInstance();
			DzoneCount = g.getDeliveryzoneCount();
			DzoneDeliveryfee = g.getDeliveryZoneFee();
			DzoneDeliveryTime = g.getDeliveryZoneTime();
			DzoneMinimumOrder = g.getDeliveryZoneMinimumOrder();
			DzoneCertainAmount = g.getDeliveryZoneCertainAmount();
			DzoneLine1 = g.getDeliveryZoneAddressLine1();
			DzoneLine2 = g.getDeliveryZoneAddressLine2();
			DzoneCity = g.getDeliveryZoneAddressCity();
			DzoneState = g.getDeliveryZoneAddressState();
			DzoneZip = g.getDeliveryZoneAddressZip();
			DzoneAddressId = g.getDeliveryZoneAddressId();

			FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();
			// new ArrayList copies each cart list, so clearing these copies does not empty the
			// cart itself; ClearCart therefore also calls resetValues.
			itemprice = new ArrayList<String>(addtoMyOrder.getItemprice());
			itemquan = new ArrayList<String>(addtoMyOrder.getQuantity());
			itemqid = new ArrayList<String>(addtoMyOrder.getItempid());
			timeperiodid = new ArrayList<String>(addtoMyOrder.gettimePeriodId());
			CartQunSize = addtoMyOrder.getItemQuant().size();

			item_choices_details = FoodOrderAddtoMyOrder.getItem_choices_details();

			optionschoicesstring = FoodOrderAddtoMyOrder.getoptionschoicesstring();
			SelectedItemslist = FoodOrderAddtoMyOrder.getSelectedItemslist();

			selected_grandparentchoices_by_menuid = FoodOrderAddtoMyOrder.getselected_grandparentchoices_by_menuid();
			selected_parentchoices_by_menuid = FoodOrderAddtoMyOrder.getselected_parentchoices_by_menuid();

			selected_childchoices_by_menuid01 = FoodOrderAddtoMyOrder.getselected_childchoices_by_menuid01();

			System.out.println("selected_grandparentchoices_by_menuid" + selected_grandparentchoices_by_menuid);

			selected_choices = FoodOrderAddtoMyOrder.getSelectedchoices();
			selected_choiceids = FoodOrderAddtoMyOrder.getSelectedchoiceids();
			selectedoptionids = FoodOrderAddtoMyOrder.getSelectedoptionids();
			optionschoices = FoodOrderAddtoMyOrder.getOptionschoicelist();

			for (int j = 0; j < itemquan.size(); j++) {
				CartSum = CartSum + Integer.parseInt(itemquan.get(j));
			}

			// Only this branch reads the mileage values. After a restore both stay null, and the
			// null check further down turns them into "0".
			DZoneMileageRadius = g.getMileageFeeRadius();
			DZoneMileageFeetotal = g.getMileageCharge();
		}

		// ***************************************SHARED
		// PREFERNCES*****************************************

		SharedPreferences PageStyles = getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
		// PageStyles values replace the ones just read from the intent or bundle. A missing key
		// gives "", which every styling check below treats as "not configured".
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		String BgImage = PageStyles.getString("PageStylesBackgroundImageUrl", "");

		FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		ButtonHighlightColor = PageStyles.getString("PageStylesButtonHighlightColor", "");
		ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
		ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor", "");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
		String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");

		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");

		HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");

		SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		// AppId, AppName and CompanyId come from Homesettings whichever branch ran, so the intent
		// values read above for them do not survive.
		AppId = Homesettings.getString("AppId", "");
		AppName = Homesettings.getString("AppName", "");
		CompanyId = Homesettings.getString("CompanyId", "");

		SharedPreferences locationidpref = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
		LocationId = locationidpref.getString("locationid", "");

		SharedPreferences locationcurrency = getSharedPreferences("RestaurantCurrency", Context.MODE_PRIVATE);
		// Currency is put in front of every amount shown. The total and promotion code later
		// remove exactly one leading character, so they expect a one-character symbol such as the
		// default "$".
		Currency = locationcurrency.getString("Currency", "$");

		// The radius is reset together with the charge. A restored screen never set them, so both
		// become "0" there.
		if (DZoneMileageFeetotal == null) {
			DZoneMileageRadius = "0";
			DZoneMileageFeetotal = "0";
		}
		// *****************************************************************
		System.out.println("ViewOnly IN SUBMIT ORDER" + ViewOnly);
		System.out.println("ORDER TYPE " + OrderType);
		System.out.println("Locationid in SubmitOrder " + LocationId);
		tableRow2 = (TableRow) findViewById(R.id.tableRow2);
		// final so the ClearCart and back-button listeners can use it. Each new
		// FoodOrderAddtoMyOrder reads the same cart data through its getters.
		final FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();
		orderAddtoMyOrder = new FoodOrderAddtoMyOrder();

		// --------------Getting the record from
		// FoodOrderAddtoMyOrder----------------------------//
		System.out.println("ITEM NAMES :" + addtoMyOrder.getItemName());
		System.out.println("ITEM ID :" + addtoMyOrder.getItempid());
		System.out.println("ITEM PRICE :" + addtoMyOrder.getItemprice());
		System.out.println("ITEM QUANTITY :" + addtoMyOrder.getQuantity());
		System.out.println("ITEM TIMEPERIOD :" + addtoMyOrder.gettimePeriodId());

		// Whichever branch ran, these lists are rebuilt from FoodOrderAddtoMyOrder, so the cart
		// object decides what the rows and totals show.
		itemname = new ArrayList<String>(addtoMyOrder.getItemName());
		itemprice = new ArrayList<String>(addtoMyOrder.getItemprice());
		itemquan = new ArrayList<String>(addtoMyOrder.getQuantity());
		itemqid = new ArrayList<String>(addtoMyOrder.getItempid());
		timeperiodid = new ArrayList<String>(addtoMyOrder.gettimePeriodId());

		cartimage = (ImageView) findViewById(R.id.cartimage);
		cartsize = (TextView) findViewById(R.id.cartsize);
		// Shows the number of cart lines for now. onResume replaces it with the sum of quantities,
		// so two lines with quantities 2 and 1 show "2" and then "3".
		cartsize.setText(String.valueOf(addtoMyOrder.getItemName().size()));

		root = bgColrview.getRootView();
		// Order of preference: background image URL, then background colour, then white. The image
		// is downloaded on the main thread. An IO or URL error is swallowed and the layout's own
		// background stays.
		if (!BgImage.equalsIgnoreCase("")) {
			try {
				InputStream is = (InputStream) new URL(BgImage).openStream();
				Drawable image = Drawable.createFromStream(is, "src");
				is.close();
				root.setBackground(image);
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			}
		} else if (!bgColor.equalsIgnoreCase("")) {
			// Color.parseColor throws IllegalArgumentException for a colour string it cannot read,
			// for example an empty hex value with only "#".
			root.setBackgroundColor(Color.parseColor(bgColor));
		}
		else
		{
			root.setBackgroundColor(Color.WHITE);
		}

		// ****************************************************************//
		// Title
		TextView Header = (TextView) findViewById(R.id.Header);
		Header.setText("YOUR ORDER DETAILS");

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.tabsLayout);
		LinearLayout titlevisible = (LinearLayout) findViewById(R.id.title);
		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);

		// Only the text "true" (in any case) shows the header. "false", any other text and a
		// missing preference all hide it and give the bar the page background colour.
		if (!ShowTitle.equalsIgnoreCase("")) {

			if (ShowTitle.equalsIgnoreCase("true")) {

				Header.setVisibility(View.VISIBLE);
				if (!TitleBarColor.equalsIgnoreCase("")) {
					// A gradient with the same colour at both ends gives a solid fill that can be
					// set as the bar's background drawable.
					GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { Color.parseColor(TitleBarColor),
							Color.parseColor(TitleBarColor) });
					titlevisible.setBackgroundDrawable(cd);
				}

				String fontpath = null;
				// Six font names map to asset files. Any other name leaves fontpath null and
				// Typeface.DEFAULT is used. createFromAsset throws if a mapped file is missing
				// from the assets.
				if (!HeaderFontStyle.equalsIgnoreCase("")) {

					if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
						fontpath = "fonts/arial.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
						fontpath = "fonts/courier new.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
						fontpath = "fonts/georgia regular.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
						fontpath = "fonts/times new roman regular.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
						fontpath = "fonts/Trebuchet MS.ttf";

					} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
						fontpath = "fonts/verdana regular.ttf";
					}
					Typeface typeface = fontpath == null ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), fontpath);

					Header.setTypeface(typeface);
					// The cart badge takes the header's font and colour so both match on the title
					// bar.
					cartsize.setTypeface(typeface);
				}
				if (!HeaderTextColor.equalsIgnoreCase("")) {
					Header.setTextColor(Color.parseColor(HeaderTextColor));
					cartsize.setTextColor(Color.parseColor(HeaderTextColor));
				}

			}

			else {
				// When the header is hidden, the bar is filled with bgColor, and only when
				// a background colour is configured.
				Header.setVisibility(View.INVISIBLE);
				if (!bgColor.equalsIgnoreCase("")) {
					GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { Color.parseColor(bgColor),
							Color.parseColor(bgColor) });
					titlevisible.setBackgroundDrawable(cd);
				}
			}

		} else {
			Header.setVisibility(View.INVISIBLE);
			if (!bgColor.equalsIgnoreCase("")) {
				GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { Color.parseColor(bgColor),
						Color.parseColor(bgColor) });
				titlevisible.setBackgroundDrawable(cd);
			}

		}

		// ---------------------------Button------------------------------------------//
		ConformOrder = (Button) findViewById(R.id.conformOrder);

		// Same six-name mapping for the Conform Order button. fontpath3 is a field and is reused
		// by the footer button block below, which reads the same ButtonFontStyle.
		if (!ButtonFontStyle.equalsIgnoreCase("")) {

			if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
				fontpath3 = "fonts/arial.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath3 = "fonts/courier new.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath3 = "fonts/georgia regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath3 = "fonts/times new roman regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath3 = "fonts/Trebuchet MS.ttf";

			} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath3 = "fonts/verdana regular.ttf";
			}

			typeface3 = fontpath3 == null ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), fontpath3);
			ConformOrder.setTypeface(typeface3);
		}

		tbackbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});

		// All button styling depends on TabColor. A shadow drawable replaces the plain gradient,
		// and an opacity value starts an animation built by ButtonShadow.
		if (!TabColor.equalsIgnoreCase("")) {

			GradientDrawable gradient = new GradientDrawable(Orientation.BOTTOM_TOP, new int[] { Color.parseColor(TabColor),
					Color.parseColor(TabColor) });
			gradient.setShape(GradientDrawable.RECTANGLE);
			ConformOrder.setBackgroundDrawable(gradient);

			if (!ButtonTextColor.equalsIgnoreCase("")) {
				ConformOrder.setTextColor(Color.parseColor(ButtonTextColor));
			}

			// "NoShadow" is the configured value that turns the shadow off, just as an empty one
			// does.
			if (ButtonShadowColor != null && !ButtonShadowColor.equalsIgnoreCase("") && !ButtonShadowColor.equalsIgnoreCase("NoShadow")) {

				ButtonShadow but = new ButtonShadow();
				ConformOrder.setBackgroundDrawable(but.ButtonShadow(TabColor, ButtonShadowColor));

			}

			if (ButtonOpacity != null && !ButtonOpacity.equalsIgnoreCase("")) {
				ButtonShadow but = new ButtonShadow();
				// Float.parseFloat throws NumberFormatException if the stored opacity is not a
				// number.
				ConformOrder.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity)));

			}

		}

		// Returning false leaves the event unconsumed, so the click listener still runs. On
		// ACTION_DOWN the highlight colour is shown; on ACTION_UP the selector background comes
		// back, recoloured with TabColor.
		ConformOrder.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					if (ButtonHighlightColor != null && !ButtonHighlightColor.equalsIgnoreCase("")) {

						ConformOrder.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
					}

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

					if (!TabColor.equalsIgnoreCase("")) {

						if (!ButtonTextColor.equalsIgnoreCase("")) {
							ConformOrder.setTextColor(Color.parseColor(ButtonTextColor));
						}

						ConformOrder.setBackgroundResource(R.drawable.sample_btn_selector);
						// The cast expects sample_btn_selector to inflate to a GradientDrawable; a
						// drawable of another type would throw ClassCastException.
						GradientDrawable d = (GradientDrawable) ConformOrder.getBackground();

						d.setColor(Color.parseColor(TabColor));

					}

				}
				return false;
			}
		});

		// --------------------------------TableLayout &
		// TableRow--------------------------------------------//
		AddressLayout = (TableLayout) findViewById(R.id.tableLayout1);
		phoneNoLayout = (TableRow) findViewById(R.id.tableLayout2);
		NoteLayout = (TableRow) findViewById(R.id.tableLayout3);

		subtotalid = (TableRow) findViewById(R.id.subtotalid);
		taxid = (TableRow) findViewById(R.id.taxid);
		taxsvcid = (TableRow) findViewById(R.id.taxsvcid);
		deliveryid = (TableRow) findViewById(R.id.deliveryfeeid);

		userline1 = (TextView) findViewById(R.id.contactline1);
		usercity = (TextView) findViewById(R.id.contactcity);
		userPhone = (TextView) findViewById(R.id.phoneno);

		Adress = (TextView) findViewById(R.id.Office);
		UserPhoneNo = (EditText) findViewById(R.id.phoneno1);
		UserNote = (EditText) findViewById(R.id.note1);
		Redeem = (Button) findViewById(R.id.Redeem);

		NoRedemeTxt = (TextView) findViewById(R.id.NoRedemeTxt);
		PromotionCode = (EditText) findViewById(R.id.PromotionCode);
		RemovePromo = (ImageView) findViewById(R.id.RemovePromo);
		RemovePromo1 = (ImageView) findViewById(R.id.RemovePromo1);

		NoRedemeTxtrow = (TableRow) findViewById(R.id.NoRedemeTxtrow);
		PromoCode = (TableRow) findViewById(R.id.PromoCode);
		RedeemRow = (TableRow) findViewById(R.id.RedeemRow);
		RedeemTxt = (TextView) findViewById(R.id.RedemeTxt);

		PromoTitle = (TextView) findViewById(R.id.PromoTitle);
		PromoFee = (TextView) findViewById(R.id.PromoFee);

		Conveniencerow = (TableRow) findViewById(R.id.Conveniencerow);
		mileagefeeid = (TableRow) findViewById(R.id.mileagefeeid);
		MileagefeeView = (TextView) findViewById(R.id.Mileagefee);
		TextView milefee = (TextView) findViewById(R.id.milefee);
		Conveniencerfee = (TextView) findViewById(R.id.Conveniencerfee);
		Conveniencerowtxt = (TextView) findViewById(R.id.Conveniencerowtxt);
		OrderSuccess = (TextView) findViewById(R.id.OrderSuccess);
		totaltxt = (TextView) findViewById(R.id.total);

		PickUpBtn = (Button) findViewById(R.id.PickUpBtn);
		DeliveryBtn = (Button) findViewById(R.id.DeliveryBtn);
		final TextView text1 = (TextView) findViewById(R.id.text1);
		TextView text2 = (TextView) findViewById(R.id.text2);
		TextView text3 = (TextView) findViewById(R.id.text3);
		TextView text4 = (TextView) findViewById(R.id.text4);
		TextView text5 = (TextView) findViewById(R.id.text5);
		TextView text6 = (TextView) findViewById(R.id.text6);
		TextView tax = (TextView) findViewById(R.id.tax);
		TextView delfee = (TextView) findViewById(R.id.delfee);

		if (!TabColor.equalsIgnoreCase("")) {

			// The code field gets a transparent fill and a 2-pixel outline in TabColor; setStroke
			// takes its width in pixels.
			PromotionCode.setBackgroundResource(R.drawable.sample_btn_selector);
			GradientDrawable d = (GradientDrawable) PromotionCode.getBackground();
			d.setColor(Color.TRANSPARENT);
			d.setStroke(2, Color.parseColor(TabColor));
		}

		if (!ForeColor.equalsIgnoreCase("")) {
			PromotionCode.setTextColor(Color.parseColor(ForeColor));
			PromoTitle.setTextColor(Color.parseColor(ForeColor));
			Conveniencerowtxt.setTextColor(Color.parseColor(ForeColor));
			Conveniencerfee.setTextColor(Color.parseColor(ForeColor));
		}

		TextView text7 = (TextView) findViewById(R.id.text7);
		Button dBackButton = (Button) findViewById(R.id.dbackbtn);

		totalSum = (TextView) findViewById(R.id.totalsum);
		Subtotal = (TextView) findViewById(R.id.Subtotal);
		DeliveryFeeView = (TextView) findViewById(R.id.Deliveryfee);
		TaxFeeView = (TextView) findViewById(R.id.ServiceTax);
		TaxService = (TextView) findViewById(R.id.TaxService);
		TextView taxsvctext = (TextView) findViewById(R.id.taxsvc);

		if (!FontStyle.equalsIgnoreCase("")) {

			if (FontStyle.equalsIgnoreCase("Arial")) {
				fontpath2 = "fonts/arial.ttf";
			} else if (FontStyle.equalsIgnoreCase("Courier New")) {
				fontpath2 = "fonts/courier new.ttf";
			} else if (FontStyle.equalsIgnoreCase("Georgia")) {
				fontpath2 = "fonts/georgia regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath2 = "fonts/times new roman regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath2 = "fonts/Trebuchet MS.ttf";

			} else if (FontStyle.equalsIgnoreCase("Verdana")) {
				fontpath2 = "fonts/verdana regular.ttf";
			}

			typeface2 = fontpath2 == null ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), fontpath2);

			delfee.setTypeface(typeface2);

			Subtotal.setTypeface(typeface2);
			DeliveryFeeView.setTypeface(typeface2);
			TaxFeeView.setTypeface(typeface2);
			text5.setTypeface(typeface2);
			tax.setTypeface(typeface2);
			PromoTitle.setTypeface(typeface2);
			Conveniencerowtxt.setTypeface(typeface2);
			Conveniencerfee.setTypeface(typeface2);
			totaltxt.setTypeface(typeface2);
			TaxService.setTypeface(typeface2);
			taxsvctext.setTypeface(typeface2);
			milefee.setTypeface(typeface2);
			MileagefeeView.setTypeface(typeface2);

			RedeemTxt.setTypeface(typeface2);

		}
		if (!ForeColor.equalsIgnoreCase("")) {
			text5.setTextColor(Color.parseColor(ForeColor));
			tax.setTextColor(Color.parseColor(ForeColor));
			delfee.setTextColor(Color.parseColor(ForeColor));

			Subtotal.setTextColor(Color.parseColor(ForeColor));
			DeliveryFeeView.setTextColor(Color.parseColor(ForeColor));
			TaxFeeView.setTextColor(Color.parseColor(ForeColor));
			TaxService.setTextColor(Color.parseColor(ForeColor));
			taxsvctext.setTextColor(Color.parseColor(ForeColor));
			milefee.setTextColor(Color.parseColor(ForeColor));
			MileagefeeView.setTextColor(Color.parseColor(ForeColor));
			RedeemTxt.setTextColor(Color.parseColor(ForeColor));

		}

		// The footer is added with isSelectable false, so tapping it does not select a list item.
		// Inflating with lv as parent but not attached gives it the list's layout params.
		lv = getListView();
		final LayoutInflater inflater = getLayoutInflater();
		ViewGroup header1;
		header1 = (ViewGroup) inflater.inflate(R.layout.order_item_footer, lv, false);
		lv.addFooterView(header1, null, false);

		final Button ClearCart = (Button) header1.findViewById(R.id.ClearCart);

		// Same mapping as for Conform Order, applied to the clear-cart button in the footer.
		if (!ButtonFontStyle.equalsIgnoreCase("")) {

			if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
				fontpath3 = "fonts/arial.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath3 = "fonts/courier new.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath3 = "fonts/georgia regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath3 = "fonts/times new roman regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath3 = "fonts/Trebuchet MS.ttf";

			} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath3 = "fonts/verdana regular.ttf";
			}

			typeface3 = fontpath3 == null ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), fontpath3);
			ClearCart.setTypeface(typeface3);
		}

		// final so the promotion-removal listeners below can clear the singleton's promotion
		// fields.
		final GlobalClass g = GlobalClass.getInstance();

		// Clears the promotion from the screen and from GlobalClass, then starts a new SubmitOrder
		// whose onCreate and showTotals rebuild the totals without a discount. The current
		// instance is not finished.
		RemovePromo1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Redeem.setBackgroundResource(R.drawable.go_btn_bg);
				NoRedemeTxtrow.setVisibility(View.GONE);
				PromoCode.setVisibility(View.GONE);
				RedeemRow.setVisibility(View.VISIBLE);
				RemovePromo.setVisibility(View.GONE);

				g.setPromoFee(null);
				g.setPromoTitle(null);
				g.setPromotionCode(null);
				g.setDiscountAmount(null);
				g.setDiscountAmountValue(null);
				g.setDiscountType(null);
				g.setPromotionType(null);
				g.setPromocount(0);
				g.setUserFirstorder(null);
				g.setPromotionCodeName(null);
				total2 = 0;
				click = true;

				// Styling extras are not passed; the new instance reads colours and fonts from the
				// PageStyles preferences in onCreate anyway.
				Intent in = new Intent(SubmitOrder.this, SubmitOrder.class);

				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);

				in.putExtra("EMPLOYEENAME", emp_name);

				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra("UserId", userId);
				in.putExtra("FirstName", firstName);
				in.putExtra("LastName", lastName);
				in.putExtra("UserEmail", emailid);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", CompanyId);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("AppName", AppName);
				in.putExtra("LocationId", LocationId);
				in.putExtra("REORDER", ReOrder);

				startActivity(in);

			}
		});

		// Unlike RemovePromo1, this one zeroes promocount but leaves NoRedemeTxtrow and RedeemRow
		// as they are. The relaunch rebuilds the screen either way.
		RemovePromo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Redeem.setBackgroundResource(R.drawable.go_btn_bg);
				PromoCode.setVisibility(View.GONE);
				RemovePromo.setVisibility(View.GONE);
				promocount = 0;

				click = true;

				g.setPromoFee(null);
				g.setPromoTitle(null);
				g.setPromotionCode(null);
				g.setDiscountAmount(null);
				g.setDiscountAmountValue(null);
				g.setDiscountType(null);
				g.setPromotionType(null);
				g.setPromocount(0);
				g.setUserFirstorder(null);
				g.setPromotionCodeName(null);

				Intent in = new Intent(SubmitOrder.this, SubmitOrder.class);

				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);

				in.putExtra("EMPLOYEENAME", emp_name);

				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra("UserId", userId);
				in.putExtra("FirstName", firstName);
				in.putExtra("LastName", lastName);
				in.putExtra("UserEmail", emailid);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", CompanyId);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);

				in.putExtra("AppName", AppName);
				in.putExtra("LocationId", LocationId);
				in.putExtra("REORDER", ReOrder);

				startActivity(in);

			}
		});

		Redeem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// While click is false a promotion is already applied, and a tap only lands in the
				// else branch below.
				if (click == true) {

					if (PromotionCode.getText().toString().length() == 0) {

						PromotionCode.setError(Html.fromHtml("<font color='red'>Enter Promotion Code</font>"));
						Redeem.setBackgroundResource(R.drawable.go_btn_bg);
						PromoCode.setVisibility(View.GONE);

					} else {

						try {

							Redeem.setBackgroundResource(R.drawable.normal_multi);
							PromotionCode1 = PromotionCode.getText().toString();
							// The shown subtotal is Currency plus the amount, so dropping the
							// first character turns "$12.50" into "12.50". The promotion check
							// compares this figure with OrderMaximum.
							String promosubtotal = Subtotal.getText().toString();
							promosubtotal = promosubtotal.substring(1, promosubtotal.length());

							// The network calls run in doInBackground. onPostExecute then checks
							// the result and, if it qualifies, calls addPromotoOrder.
							new ProgressTaskforPromoCheck(AppId, PromotionCode1, promosubtotal).execute();

						} catch (Exception r) {

							r.printStackTrace();
						}

					}
				}

				else {

					// Setting click again to false means the button does nothing more until a
					// remove action or a failed check sets it back to true.
					click = false;

				}

			}
		});

		ClearCart.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(SubmitOrder.this);
				// Setting Dialog Message
				alertDialog.setMessage("Are you sure you want to clear your cart?");
				// Setting Positive "Yes" Btn
				alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Swapping in an adapter built with only the context empties the visible
						// list right away.
						adapter = new OrderItemsAdapter1(SubmitOrder.this);
						lv.setAdapter(adapter);

						cartsize.setText("");

						addtoMyOrder.resetValues();
						PromotionCode.setText("");
						Redeem.setBackgroundResource(R.drawable.go_btn_bg);
						addtoMyOrder.resetValues();
						// These are the screen's copies. The cart itself was emptied by
						// resetValues, and the new FoodOrderAddtoMyOrder below resets it once
						// more.
						itemname.clear();
						itemprice.clear();
						itemquan.clear();
						itemqid.clear();
						timeperiodid.clear();
						ClearCart.setVisibility(View.GONE);
						Subtotal.setText("");
						TaxFeeView.setText("");
						DeliveryFeeView.setText("");

						RedeemRow.setVisibility(View.GONE);
						RedeemTxt.setVisibility(View.GONE);
						NoRedemeTxtrow.setVisibility(View.GONE);
						PromoFee.setText("");
						totalSum.setText("");
						totaltxt.setText("");

						FoodOrderAddtoMyOrder adapter = new FoodOrderAddtoMyOrder();
						adapter.resetValues();

						// Clears the options remembered on the item-details screen as well, so a
						// later item opens with nothing selected.
						FoodOrderingCategeryItemDetails.selectedvalues1.clear();

						GlobalClass g = GlobalClass.getInstance();

						// Promotion, fee, delivery-zone and mileage values are all cleared from
						// the singleton, so screens that read GlobalClass next see no zone, fee or
						// discount.
						g.setPromoFee(null);
						g.setPromotionCode(null);
						g.setConvenienceFeePercentage(null);
						g.setTransactionFee(null);
						g.setDiscountAmount(null);
						g.setPromotionType(null);
						g.setDiscountType(null);
						g.setDiscountAmount(null);
						g.setUserFirstorder(null);
						g.setDiscountAmountValue(null);
						g.setPromocount(0);
						g.setDeliveryzoneCount(null);
						g.setDeliveryZoneFee(null);
						g.setDeliveryZoneTime(null);
						g.setDeliveryZoneMinimumOrder(null);
						g.setDeliveryZoneAddressLine1(null);
						g.setDeliveryZoneAddressCity(null);
						g.setDeliveryZoneAddressState(null);
						g.setDeliveryZoneAddressZip(null);
						g.setDeliveryZoneAddressId(null);
						g.setDeliveryZoneCertainAmount(null);
						g.setPromotionCodeName(null);
						g.setMileageFeeRadius(null);
						g.setMileageCharge(null);

					}
				});
				// Setting Negative "NO" Btn
				alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				alertDialog.show();

			}
		});


		// setOnClickListener keeps a single listener, so this one replaces the finish() listener
		// set on tbackbtn earlier in onCreate.
		tbackbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String Cartsizevalue;
				// Cartsizevalue is a flag, not a count: "0" for an empty cart and "1" otherwise,
				// so a cart of three lines sends "1".
				if (String.valueOf(addtoMyOrder.getItemName().size()).equalsIgnoreCase("0")) {
					Cartsizevalue = "0";
				} else {
					Cartsizevalue = "1";
				}
				GlobalClass g = GlobalClass.getInstance();

				SharedPreferences apppref = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
				String style = apppref.getString("ThemeStyle", "");

				// The ThemeStyle preference decides where Back goes: this theme value opens
				// SingleLocation, every other value opens FoodOrdering. onBackPressed makes the
				// same choice.
				if (style.equalsIgnoreCase("Manorama")) {
					Intent in = new Intent(SubmitOrder.this, SingleLocation.class);
					in.putExtra("CompanyName", cname);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("UserId", userId);
					in.putExtra("FirstName", firstName);
					in.putExtra("UserEmail", emailid);
					in.putExtra("LastName", lastName);
					in.putExtra("Logo", logo);
					in.putExtra("AddressId", useraddid);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("PageName", PageName);
					in.putExtra("AppId", AppId);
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
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("Cartsizevalue", Cartsizevalue);
					in.putExtra("TitleVisible", TitleVisible);
					in.putExtra("LogoVisible", LogoVisible);

					startActivity(in);
				} else {

					Intent in = new Intent(SubmitOrder.this, FoodOrdering.class);
					in.putExtra("CompanyName", cname);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("UserId", userId);
					in.putExtra("FirstName", firstName);
					in.putExtra("UserEmail", emailid);
					in.putExtra("LastName", lastName);
					in.putExtra("Logo", logo);
					in.putExtra("AddressId", useraddid);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("PageName", PageName);
					in.putExtra("AppId", AppId);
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
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("Cartsizevalue", Cartsizevalue);
					in.putExtra("TitleVisible", TitleVisible);
					in.putExtra("LogoVisible", LogoVisible);
					startActivity(in);

				}

			}
		});

		ImageView dLogo = (ImageView) findViewById(R.id.dlogo);

		// Adapter for product list record
		adapter = new OrderItemsAdapter1(this, itemname, item_choices_details, ForeColor, theme, FontStyle);
		lv.setAdapter(adapter);

		// A long press on a line opens the edit/delete menu for that cart position.
		registerForContextMenu(lv);
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Returning false does not consume the long press, so the list goes on to open the
				// context menu registered above with postodelete already set.
				postodelete = position;
				return false;
			}
		});

		// PickUp or Delivery sets the order type, then the time it is wanted; the totals follow.
		PickUpBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				delivery = false;
				pickup = true;
				pickOrderTime("PickUp");
			}
		});
		DeliveryBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				delivery = true;
				pickup = false;
				pickOrderTime("Delivery");
			}
		});

		// The dialog has to exist before ProgressTask.onPreExecute shows it. It cannot be
		// cancelled, so it stays up until the lookups finish.
		dialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
		dialog.setCancelable(false);
		dialog.setMessage("Loading..");
		new ProgressTask().execute();

		ConformOrder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A new FoodOrderAddtoMyOrder reads the current cart, so lines deleted or cleared
				// since onCreate are taken into account.
				FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();
				// The note and the typed phone number are captured at the moment of the tap;
				// ProgressTask1 passes them on to the next screen.
				SpecialInstructions = UserNote.getText().toString();
				userPhoneNo = UserPhoneNo.getText().toString();
				if (addtoMyOrder.getItemName().isEmpty()) {
					Toast.makeText(SubmitOrder.this, "Empty Cart, Empty Stomach, Start Ordering!", Toast.LENGTH_LONG).show();
				} else {
					if (OrderType == null) {
						Toast.makeText(SubmitOrder.this, "Please Select Your Order PickUp/Delivery", Toast.LENGTH_LONG).show();
					} else {

						if (OrderType.equalsIgnoreCase("Delivery")) {

							// DeliveryMinimum is the delivery-zone minimum copied in
							// getDeliveryandTaxfee. Null or "" means no minimum applies and the
							// order goes straight on.
							if (DeliveryMinimum != null) {
								if (DeliveryMinimum.equalsIgnoreCase("")) {

									new ProgressTask1().execute();

								} else {

									// Thousands separators are removed before parsing, so
									// "1,250.00" becomes "1250.00".
									if (DeliveryMinimum.contains(",")) {
										DeliveryMinimum = DeliveryMinimum.replaceAll(",", "");
									}

									// total is the figure from showTotals, which includes tax,
									// fees and any discount. With total 12.40 and DeliveryMinimum
									// "15", the toast reads "...beyond $15.00" and the order does
									// not go on.
									if (total < Double.parseDouble(DeliveryMinimum)) {

										new DecimalFormat("#.##");
										Toast.makeText(getApplicationContext(),
												"This Restaurant accepts Delivery Orders beyond " + Currency + String.format("%.2f", Double.valueOf(DeliveryMinimum)), Toast.LENGTH_LONG)
												.show();

									} else {

										new ProgressTask1().execute();

									}

								}

							} else {
								new ProgressTask1().execute();

							}
						} else {

							new ProgressTask1().execute();

						}

					}
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// A local sum of quantities that hides the CartSum field. Quantities "2" and "1" show "3",
		// replacing the line count onCreate wrote, because onResume runs after onCreate.
		int CartSum = 0;
		FoodOrderAddtoMyOrder addtoMyOrderlength = new FoodOrderAddtoMyOrder();
		for (int j = 0; j < addtoMyOrderlength.getItemQuant().size(); j++) {
			CartSum = CartSum + Integer.parseInt(addtoMyOrderlength.getItemQuant().get(j));
		}

		cartsize.setText(String.valueOf(CartSum));

	}

	/**
	 * Applies the promotion fields filled by checkValidCoupon1, but only when the shown subtotal
	 * reaches OrderMinimum. A "User Discount" gets its amount worked out, capped or
	 * percentage-based. The totals are recomputed for delivery or pickup, with or without a
	 * convenience fee, and the result is written to GlobalClass. Any other promotion type is shown
	 * as a donation message with no discount.
	 */
	private void addPromotoOrder() {

		String Test = Subtotal.getText().toString();
		// The subtotal text loses its first (currency) character before the comparison. "$18.00"
		// against OrderMinimum "25" goes to the else branch, which shows the minimum-order toast.
		if (Double.valueOf(Test.substring(1, Test.length())) >= Double
				.valueOf(OrderMinimum)) {
			Redeem.setBackgroundResource(R.drawable.normal_multi);

			PromoCode.setVisibility(Button.VISIBLE);

			final DecimalFormat num1 = new DecimalFormat("#.##");

			PromoTitle.setText(PromotionName);
			// Discounttot starts as the two-decimal form of the discount, so "10" becomes "10.00".
			Double Discount = Double.parseDouble(DiscountAmount);

			DecimalFormat df = new DecimalFormat("0.00");
			df.setMaximumFractionDigits(2);
			String Discounttot = df.format(Discount);


			String tot = Subtotal.getText().toString();

			tot = tot.substring(1, tot.length());

			// A fixed discount is capped at the subtotal. Subtotal "8.00" with discount "10" gives
			// Discounttot "8.0", so PromoFee shows "-$8.00".
			if (DiscountType.equalsIgnoreCase("$ Amount") && PromotionType.equalsIgnoreCase("User Discount")) {

				if(Double.parseDouble(tot)<Double.parseDouble(Discounttot))
				{
					String singlechk = String.valueOf(Double.parseDouble(tot));
					Discounttot = singlechk;
				}
				DiscountAmountValue = Discounttot;

				PromoFee.setText("-" + Currency
						+ df.format(Double.parseDouble(DiscountAmountValue)));
				promocount = 1;
			} else if (DiscountType.equalsIgnoreCase("% Discount") && PromotionType.equalsIgnoreCase("User Discount")) {
				// A percentage discount is taken from the subtotal: "20.00" at 15 gives 20.0 × 15
				// / 100 = "3.0", shown as "-$3.00".
				Discounttot = String.valueOf(Double.parseDouble(tot)
						* Discount / 100);
				DiscountAmountValue = Discounttot;

				PromoFee.setText("-" + Currency
						+ df.format(Double.parseDouble(DiscountAmountValue)));

				promocount = 1;
			} else {
				// A donation takes nothing off the order.
				DiscountAmountValue = "0";
				RedeemRow.setVisibility(Button.GONE);
				RedeemTxt.setVisibility(Button.GONE);
				PromoCode.setVisibility(Button.GONE);

				NoRedemeTxtrow.setVisibility(Button.VISIBLE);

				// For a fixed donation the message shows the two-decimal amount, so a discount of
				// 10 reads "-$10.00".
				if(DiscountType.equalsIgnoreCase("$ Amount"))
				{
					NoRedemeTxt.setText(Html.fromHtml("Thank you!!!<br></br>A donation of -" + Currency + Discounttot + " will be made in your name to:<br></br> " + PromotionName));

				}else if(DiscountType.equalsIgnoreCase("% Discount"))
				{
					// The percentage shown is the whole part only: "15.00" splits into "15" and
					// "00", and the message says "15%".
					String[] discountsplit = Discounttot.split("\\."); //Split Decimal Value

					NoRedemeTxt.setText(Html.fromHtml("Thank you!!!<br></br>A donation of " +discountsplit[0] + "% will be made in your name to:<br></br> " + PromotionName));

				}

			}

			final DecimalFormat num = new DecimalFormat("#.##");

			final DecimalFormat num11 = new DecimalFormat("#.##");
			double total_Commision,subtotal_Conv,totalamt;
			String taxsvc;
			// promocount is 1 only after one of the two "User Discount" branches. A donation skips
			// this recalculation and leaves the totals as showTotals left them.
			if (promocount == 1) {

				if (delivery) {
					RemovePromo.setVisibility(Button.VISIBLE);

					total2 = 0.00;
					// The subtotal is summed again from itemprice rather than read back from the
					// screen: "$4.50" and "$9.00" give 13.50, and subtot becomes "13.50".
					for (int i = 0; i < itemprice.size(); i++) {
						total2 = total2
								+ Double.parseDouble(itemprice.get(i).substring(
										1));

					}
					DecimalFormat df1 = new DecimalFormat("0.00");
					df1.setMaximumFractionDigits(2);
					String Discounttot1 = df1.format(total2);

					subtot = Discounttot1;

					Double Taxamount = 0.0;

					Double SubTax = 0.0;
					// A null or empty TaxFee becomes "0.00", so the tax is 0 and shows as "$0.00"
					// after the ".00" step below.
					if (TaxFee == null) {
						TaxFee = "0.00";
						SubTax = (Double.valueOf(subtot) * Double
								.parseDouble(TaxFee)) / 100;
						Taxamount = Double.parseDouble(num11.format(
								SubTax).toString());



						// "#.##" trims zeros, so the text is padded: 1.5 becomes "1.50", 2.0
						// (formatted "2") becomes "2.00", and 1.25 stays as it is.
						if(num.format(Taxamount).contains("."))
						{
							splittax = num.format(Taxamount).split("\\.");
							if(splittax[1].length() == 1)
							{
								TaxFeeView.setText(Currency + num.format(Taxamount)
										+ "0");
							}else
							{
								TaxFeeView.setText(Currency + num.format(Taxamount));
							}
						}else
						{
							TaxFeeView.setText(Currency + num.format(Taxamount)
									+ ".00");
						}


					} else {

						if (!TaxFee.equalsIgnoreCase("")) {

							SubTax = (Double.valueOf(subtot) * Double
									.parseDouble(TaxFee)) / 100;
							Taxamount = Double.parseDouble(num11.format(
									SubTax).toString());
							if(num.format(Taxamount).contains("."))
							{
								splittax = num.format(Taxamount).split("\\.");
								if(splittax[1].length() == 1)
								{
									TaxFeeView.setText(Currency + num.format(Taxamount)
											+ "0");
								}else
								{
									TaxFeeView.setText(Currency + num.format(Taxamount));
								}
							}else
							{
								TaxFeeView.setText(Currency + num.format(Taxamount)
										+ ".00");
							}

						} else {
							TaxFee = "0.00";
							SubTax = (Double.valueOf(subtot) * Double
									.parseDouble(TaxFee)) / 100;
							Taxamount = Double.parseDouble(num11.format(
									SubTax).toString());

							if(num.format(Taxamount).contains("."))
							{
								splittax = num.format(Taxamount).split("\\.");
								if(splittax[1].length() == 1)
								{
									TaxFeeView.setText(Currency + num.format(Taxamount)
											+ "0");
								}else
								{
									TaxFeeView.setText(Currency + num.format(Taxamount));
								}
							}else
							{
								TaxFeeView.setText(Currency + num.format(Taxamount)
										+ ".00");
							}
						}
					}

					// The total is built from the displayed tax minus its symbol, "$1.60" giving
					// "1.60", so it uses the same rounded tax the user sees.
					String taxtot = TaxFeeView.getText().toString();
					taxtot = taxtot.substring(1, taxtot.length());


					GlobalClass globalvariable = GlobalClass.getInstance();
					// The delivery fee is read again from the delivery-zone value in GlobalClass
					// here, replacing the copy that getDeliveryandTaxfee made.
					DeliveryFee = globalvariable.getDeliveryZoneFee();

					System.out.println("DeliveryFee "+DeliveryFee);


					DZoneMileageRadius = globalvariable.getMileageFeeRadius();
					DZoneMileageFeetotal = globalvariable.getMileageCharge();

					// No mileage charge in GlobalClass means radius and charge "0", so the mileage
					// part adds nothing to the total.
					if (DZoneMileageFeetotal == null) {
						DZoneMileageRadius = "0";
						DZoneMileageFeetotal = "0";
					}


					// A null or empty fee is shown as "$0.00". The mileage view is only filled
					// when a non-empty delivery fee exists.
					if (DeliveryFee == null) {
						DeliveryFee = "0.00";
						DeliveryFeeView.setText(Currency + DeliveryFee);

					} else {

						if (!DeliveryFee.equalsIgnoreCase("")) {
							DeliveryFeeView.setText(Currency +
									DeliveryFee);
							if (DZoneMileageRadius != null
									&& DZoneMileageFeetotal != null) {
								MileagefeeView.setText(Currency
										+ DZoneMileageFeetotal);
							}
						} else {
							DeliveryFee = "0.00";
							DeliveryFeeView.setText(Currency +
									DeliveryFee);
						}
					}

					double subtotal_Conv1;
					// null, "", "0" and "0.00" all count as "no convenience fee". ProgressTask has
					// already turned "0.0" into "0", so that value also lands in the else branch.
					if(ConvenienceFeePercentage != null
							&& !ConvenienceFeePercentage
							.equalsIgnoreCase("")
							&& !ConvenienceFeePercentage
							.equalsIgnoreCase("0")&&
							!ConvenienceFeePercentage
									.equalsIgnoreCase("0.00")){


						// With a convenience fee the plain tax row is hidden and the combined
						// tax-and-service row (taxsvcid) is shown instead.
						Conveniencerow.setVisibility(View.GONE);
						taxid.setVisibility(View.GONE);
						taxsvcid.setVisibility(View.VISIBLE);

						// "% Convenience" takes a share of the subtotal: 20.00 at "5" gives 1.00.
						// Any other type uses the value as a flat amount, so "1.5" gives 1.50.
						if(ConvenienceType.equalsIgnoreCase("% Convenience")) {
							subtotal_Conv1 = (Double.parseDouble(subtot) * Double.parseDouble(ConvenienceFeePercentage)/100);
							subtotal_Conv = Double.parseDouble(num11.format(
									subtotal_Conv1).toString());

						}else
						{
							subtotal_Conv = Double.parseDouble(ConvenienceFeePercentage);
							subtotal_Conv = Double.parseDouble(num11.format(
									subtotal_Conv).toString());

						}

						// Commission is a percentage of subtotal, tax, delivery, mileage and
						// convenience together. With 20 + 1.60 + 3 + 0 + 1.00 = 25.60 at 2%, it is
						// 0.512, which "#.##" rounds to 0.51.
						total_Commision = ((Double.parseDouble(subtot) + Taxamount + Double
								.parseDouble(DeliveryFee)) + Double
								.parseDouble(DZoneMileageFeetotal)+subtotal_Conv) * CommissionPercentageamount / 100;
						total_Commision = Double.parseDouble(num11.format(
								total_Commision).toString());
						totalamt = subtotal_Conv + total_Commision;
						totalamt = Double.parseDouble(num11.format(
								totalamt).toString());

						// The transaction fee is added on top: 1.00 + 0.51 = 1.51, plus 0.30 gives
						// 1.81, shown as "$1.81" in the convenience row.
						double Conveniencetotal = (totalamt+ TransactionFeeamount);



						Conveniencetotal = Double.parseDouble(num11.format(
								Conveniencetotal).toString());

						df.setMaximumFractionDigits(2);

						String Conveniencetotalfinal = df.format(Conveniencetotal);

						Conveniencerfee.setText(Currency+Conveniencetotalfinal);

						DecimalFormat df2 = new DecimalFormat("0.00");
						// Tax and service are shown as one amount: 1.60 + 1.81 gives "3.41".
						taxsvc = df2.format(Taxamount +Conveniencetotal);
						TaxService.setText(Currency
								+ taxsvc);

						// Fee values are stored in GlobalClass for the screens that follow this
						// one.
						GlobalClass globaldata = GlobalClass.getInstance();
						globaldata.setConvenienceFee(ConvenienceFeePercentage);
						globaldata.setComissionFee(String.valueOf(CommissionPercentageamount));
						globaldata.setConvenienceFeePercentage(String.valueOf(CommissionPercentageamount));
						globaldata.setTransactionFee(String.valueOf(TransactionFeeamount));


						// The discount is worked out again from subtot (the sum of item prices),
						// with the same cap and percentage rules as above.
						if (DiscountType.equalsIgnoreCase("$ Amount") && PromotionType.equalsIgnoreCase("User Discount")) {

							if(Double.parseDouble(subtot)<Double.parseDouble(Discounttot))
							{
								Discounttot = String.valueOf(Double.valueOf(subtot));

							}
							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));
							promocount = 1;
						} else if (DiscountType.equalsIgnoreCase("% Discount") && PromotionType.equalsIgnoreCase("User Discount")) {
							Discounttot = String.valueOf(Double.valueOf(subtot)
									* Discount / 100);

							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));

							promocount = 1;
						}
						GlobalClass globalPromovariable = GlobalClass
								.getInstance();
						globalPromovariable.setPromoFee(PromoFee.getText()
								.toString());
						globalPromovariable.setDiscountAmountValue(
								df.format(Double.parseDouble(DiscountAmountValue)));

						// Total = subtotal + shown tax + delivery + mileage + convenience −
						// discount: 20 + 1.60 + 3 + 0 + 1.81 − 3.00 gives "$23.41".
						totalSum.setText(Currency
								+ String.valueOf(num.format(Double
								.valueOf(subtot).doubleValue()
								+ Double.valueOf(taxtot).doubleValue()
								+ Double.parseDouble(DeliveryFee)
								+ Double.parseDouble(DZoneMileageFeetotal)+Conveniencetotal
								- Double.parseDouble(df.format(Double.parseDouble(DiscountAmountValue))))));

						// A whole-number total has no decimal point after "#.##", so "$25" becomes
						// "$25.00".
						if (totalSum.getText().toString().contains(".") == false) {
							totalSum.setText(totalSum.getText().toString() + ".00");
						}
					}else
					{


						// Without a convenience fee the total is subtotal + tax + delivery +
						// mileage − discount.
						Conveniencerow.setVisibility(View.GONE);

						if (DiscountType.equalsIgnoreCase("$ Amount") && PromotionType.equalsIgnoreCase("User Discount")) {

							if(Double.parseDouble(subtot)<Double.parseDouble(Discounttot))
							{
								Discounttot = String.valueOf(Double.valueOf(subtot));

							}
							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));
							promocount = 1;
						} else if (DiscountType.equalsIgnoreCase("% Discount") && PromotionType.equalsIgnoreCase("User Discount")) {
							Discounttot = String.valueOf(Double.valueOf(subtot)
									* Discount / 100);

							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));

							promocount = 1;
						}
						GlobalClass globalPromovariable = GlobalClass
								.getInstance();
						globalPromovariable.setPromoFee(PromoFee.getText()
								.toString());
						globalPromovariable.setDiscountAmountValue(
								df.format(Double.parseDouble(DiscountAmountValue)));

						totalSum.setText(Currency
								+ String.valueOf(num.format(Double
								.valueOf(subtot).doubleValue()
								+ Double.valueOf(taxtot).doubleValue()
								+ Double.parseDouble(DeliveryFee)
								+ Double.parseDouble(DZoneMileageFeetotal)
								- Double.parseDouble(df.format(Double.parseDouble(DiscountAmountValue))))));

						if (totalSum.getText().toString().contains(".") == false) {
							totalSum.setText(totalSum.getText().toString() + ".00");
						}

					}


				} else {

					// Pickup takes the same steps as delivery, but no delivery fee or mileage
					// charge enters the totals.
					RemovePromo.setVisibility(Button.VISIBLE);

					total2 = 0.00;
					for (int i = 0; i < itemprice.size(); i++) {
						total2 = total2
								+ Double.parseDouble(itemprice.get(i).substring(
										1));

					}
					DecimalFormat df1 = new DecimalFormat("0.00");
					df1.setMaximumFractionDigits(2);
					String Discounttot1 = df1.format(total2);

					subtot = Discounttot1;

					Double Taxamount = 0.0;

					Double SubTax = 0.0;
					if (TaxFee == null) {
						TaxFee = "0.00";
						SubTax = (Double.valueOf(subtot) * Double
								.parseDouble(TaxFee)) / 100;
						Taxamount = Double.parseDouble(num11.format(
								SubTax).toString());



						if(num.format(Taxamount).contains("."))
						{
							splittax = num.format(Taxamount).split("\\.");
							if(splittax[1].length() == 1)
							{
								TaxFeeView.setText(Currency + num.format(Taxamount)
										+ "0");
							}else
							{
								TaxFeeView.setText(Currency + num.format(Taxamount));
							}
						}else
						{
							TaxFeeView.setText(Currency + num.format(Taxamount)
									+ ".00");
						}


					} else {

						if (!TaxFee.equalsIgnoreCase("")) {

							SubTax = (Double.valueOf(subtot) * Double
									.parseDouble(TaxFee)) / 100;
							Taxamount = Double.parseDouble(num11.format(
									SubTax).toString());
							if(num.format(Taxamount).contains("."))
							{
								splittax = num.format(Taxamount).split("\\.");
								if(splittax[1].length() == 1)
								{
									TaxFeeView.setText(Currency + num.format(Taxamount)
											+ "0");
								}else
								{
									TaxFeeView.setText(Currency + num.format(Taxamount));
								}
							}else
							{
								TaxFeeView.setText(Currency + num.format(Taxamount)
										+ ".00");
							}

						} else {
							TaxFee = "0.00";
							SubTax = (Double.valueOf(subtot) * Double
									.parseDouble(TaxFee)) / 100;
							Taxamount = Double.parseDouble(num11.format(
									SubTax).toString());

							if(num.format(Taxamount).contains("."))
							{
								splittax = num.format(Taxamount).split("\\.");
								if(splittax[1].length() == 1)
								{
									TaxFeeView.setText(Currency + num.format(Taxamount)
											+ "0");
								}else
								{
									TaxFeeView.setText(Currency + num.format(Taxamount));
								}
							}else
							{
								TaxFeeView.setText(Currency + num.format(Taxamount)
										+ ".00");
							}
						}
					}

					String taxtot = TaxFeeView.getText().toString();
					taxtot = taxtot.substring(1, taxtot.length());

					double subtotal_Conv1;
					if(ConvenienceFeePercentage != null
							&& !ConvenienceFeePercentage
							.equalsIgnoreCase("")
							&& !ConvenienceFeePercentage
							.equalsIgnoreCase("0")&&
							!ConvenienceFeePercentage
									.equalsIgnoreCase("0.00")){

						Conveniencerow.setVisibility(View.GONE);
						taxid.setVisibility(View.GONE);
						taxsvcid.setVisibility(View.VISIBLE);


						if(ConvenienceType.equalsIgnoreCase("% Convenience")) {
							subtotal_Conv1 = (Double.parseDouble(subtot) * Double.parseDouble(ConvenienceFeePercentage)/100);
							subtotal_Conv = Double.parseDouble(num11.format(
									subtotal_Conv1).toString());

						}else
						{
							subtotal_Conv = Double.parseDouble(ConvenienceFeePercentage);
							subtotal_Conv = Double.parseDouble(num11.format(
									subtotal_Conv).toString());

						}

						// For pickup the commission base is subtotal, tax and convenience only:
						// (20 + 1.60 + 1.00) × 2 / 100 = 0.452, which rounds to 0.45.
						total_Commision = (Double.parseDouble(subtot) + Taxamount +subtotal_Conv) * CommissionPercentageamount / 100;

						total_Commision = Double.parseDouble(num11.format(
								total_Commision).toString());
						totalamt = subtotal_Conv + total_Commision;

						totalamt = Double.parseDouble(num11.format(
								totalamt).toString());


						double Conveniencetotal = (totalamt+ TransactionFeeamount);

						Conveniencetotal = Double.parseDouble(num11.format(
								Conveniencetotal).toString());

						df.setMaximumFractionDigits(2);

						String Conveniencetotalfinal = df.format(Conveniencetotal);


						Conveniencerfee.setText(Currency+Conveniencetotalfinal);

						DecimalFormat df3 = new DecimalFormat("0.00");
						taxsvc = df3.format(Taxamount +Conveniencetotal);
						TaxService.setText(Currency
								+ taxsvc);

						GlobalClass globaldata = GlobalClass.getInstance();
						globaldata.setConvenienceFee(ConvenienceFeePercentage);
						globaldata.setComissionFee(String.valueOf(CommissionPercentageamount));
						globaldata.setConvenienceFeePercentage(String.valueOf(CommissionPercentageamount));
						globaldata.setTransactionFee(String.valueOf(TransactionFeeamount));


						if (DiscountType.equalsIgnoreCase("$ Amount") && PromotionType.equalsIgnoreCase("User Discount")) {

							if(Double.parseDouble(subtot)<Double.parseDouble(Discounttot))
							{
								Discounttot = String.valueOf(Double.valueOf(subtot));

							}
							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));
							promocount = 1;
						} else if (DiscountType.equalsIgnoreCase("% Discount") && PromotionType.equalsIgnoreCase("User Discount")) {
							Discounttot = String.valueOf(Double.valueOf(subtot)
									* Discount / 100);

							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));

							promocount = 1;
						}
						GlobalClass globalPromovariable = GlobalClass
								.getInstance();
						globalPromovariable.setPromoFee(PromoFee.getText()
								.toString());
						globalPromovariable.setDiscountAmountValue(
								df.format(Double.parseDouble(DiscountAmountValue)));

						// Pickup total with a convenience fee: subtotal + shown tax + convenience
						// − discount.
						totalSum.setText(Currency
								+ String.valueOf(num.format(Double
								.valueOf(subtot).doubleValue()
								+ Double.valueOf(taxtot).doubleValue()
								+ Conveniencetotal
								- Double.parseDouble(df.format(Double.parseDouble(DiscountAmountValue))))));

						if (totalSum.getText().toString().contains(".") == false) {
							totalSum.setText(totalSum.getText().toString() + ".00");
						}

					}else {
						Conveniencerow.setVisibility(View.GONE);

						if (DiscountType.equalsIgnoreCase("$ Amount") && PromotionType.equalsIgnoreCase("User Discount")) {


							if(Double.parseDouble(subtot)<Double.parseDouble(Discounttot))
							{
								Discounttot = String.valueOf(Double.valueOf(subtot));

							}

							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));
							promocount = 1;
						} else if (DiscountType.equalsIgnoreCase("% Discount") && PromotionType.equalsIgnoreCase("User Discount")) {
							Discounttot = String.valueOf(Double.valueOf(subtot)
									* Discount / 100);

							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));

							promocount = 1;
						}
						GlobalClass globalPromovariable = GlobalClass
								.getInstance();
						globalPromovariable.setPromoFee(PromoFee.getText()
								.toString());
						globalPromovariable.setDiscountAmountValue(
								df.format(Double.parseDouble(DiscountAmountValue)));

						// Pickup total without a convenience fee: subtotal + shown tax − discount.
						totalSum.setText(Currency
								+ String.valueOf(num.format(Double
								.valueOf(subtot).doubleValue()
								+ Double.valueOf(taxtot).doubleValue()
								- (Double.parseDouble(df.format(Double.parseDouble(DiscountAmountValue)))))));

						if (totalSum.getText().toString().contains(".") == false) {
							totalSum.setText(totalSum.getText().toString() + ".00");
						}
					}

				}
			}

			// These values are written after any applied promotion, including donation-only ones,
			// whose DiscountAmountValue is 0.
			GlobalClass globalPromovariable = GlobalClass.getInstance();
			globalPromovariable.setPromoFee(PromoFee.getText().toString());
			globalPromovariable.setPromoTitle(PromoTitle.getText().toString());
			globalPromovariable.setPromotionCode(PromotionCode1);
			globalPromovariable.setDiscountAmount(DiscountAmount);

			// For a donation DiscountAmountValue is "0", so "0.00" is stored and later screens
			// subtract nothing.
			globalPromovariable.setDiscountAmountValue(df.format (Double.parseDouble(DiscountAmountValue)));
			globalPromovariable.setDiscountType(DiscountType);
			globalPromovariable.setPromotionType(PromotionType);
			globalPromovariable.setPromocount(promocount);
			globalPromovariable.setUserFirstorder(UserFirstorder);


			// count1 is 2 only after a coupon matched in checkValidCoupon1, so the promotion is
			// stored as a "Coupon"; a promotion code stores null.
			if(count1==2)
			{
				globalPromovariable.setPromotionCodeName("Coupon");
			}else
			{
				globalPromovariable.setPromotionCodeName(null);
			}
			// Blocks further Redeem taps until a remove action resets the gate.
			click = false;
		}else{

			// Below the minimum: with OrderMinimum "25" the toast says "Minimum order amount
			// should be $25.00". click stays true, so another code can be tried.
			Redeem.setBackgroundResource(R.drawable.go_btn_bg);

			DecimalFormat df = new DecimalFormat("0.00");
			df.setMaximumFractionDigits(2);
			Toast.makeText(getApplicationContext(),"Minimum order amount should be "+Currency+df.format(Double.parseDouble(OrderMinimum)), Toast.LENGTH_LONG).show();
			// Any earlier promotion is also cleared from GlobalClass, so later screens apply no
			// discount.
			PromoCount=0;
			GlobalClass globalPromovariable = GlobalClass.getInstance();
			globalPromovariable.setPromoFee(null);
			globalPromovariable.setPromoTitle(null);
			globalPromovariable.setPromotionCode(null);
			globalPromovariable.setDiscountAmount(null);
			globalPromovariable.setDiscountAmountValue(null);
			globalPromovariable.setDiscountType(null);
			globalPromovariable.setPromotionType(null);
			globalPromovariable.setPromocount(0);
			globalPromovariable.setUserFirstorder(null);
			globalPromovariable.setPromotionCodeName(null);
		}

	}
  
    /**
     * Posts a PromoCodeValidityCheck for PromotionCode1 and reads the reply. If the validity list
     * has no children, it reads an error message and then looks the code up as a coupon of
     * LocationId. A coupon's title, MaxAmount, Discount and DiscountType fill the promotion
     * fields. If the validity list has children, the promotion's fields are read from its last
     * child. Either way, a subtotal at or above OrderMaximum switches to the maximum discount
     * amount and type.
     */
    protected void checkValidCoupon(String appId, String promoCode,String promosubtotal) {
           
         
    	// check if promotion code exists or not 
                try {
                    XMLParser parser = new XMLParser();
                    HttpClient cleintneval = new DefaultHttpClient();

                    /**
                     * This XML need to be send to Post Request
                     **/

                    String xml = "<GetPromotionCodeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
                            + "<AppId>"
                            + AppId
                            + "</AppId>"
                            + "<GetAction>PromoCodeValidityCheck</GetAction>"
                            + "<Platforms>Android Apps</Platforms>"
                            + "<PromoCode>" + TextUtils.htmlEncode(String.valueOf(PromotionCode1)) + "</PromoCode>"
                            + "</GetPromotionCodeRequest>";
                     
                        String Newapi = "https://services.example/Services/PromotionCodeService.svc/json/ValidateXml?APIKEY=YOUR_API_KEY";
                        HttpPost httpPostprofile = new HttpPost(Newapi);
                        System.out.println("checkValidCoupon "
                                + xml);
                        Log.i("WCFS", httpPostprofile.toString());
                        // The explicit Content-Type header set below is the one sent; HttpClient
                        // only adds the entity's text/xml type when no such header is present.
                        StringEntity entity = new StringEntity(xml, HTTP.UTF_8);
                        entity.setContentType("text/xml");
                        httpPostprofile
                                .setHeader("Content-Type",
                                        "application/xml;charset=UTF-8");
                        httpPostprofile.setEntity(entity);
                        HttpResponse resp = cleintneval.execute(httpPostprofile);
                        Log.i("WCFS", resp.getStatusLine().toString());
                       
                        // Read the reponse content here what ever you need
                        HttpEntity e = resp.getEntity();
                        String data = EntityUtils.toString(e);

                        // Parse the xml and read the details
                        // returned by Webservice call
                        Document doc = parser.getDomElement(data);
                        Element rootNode = doc.getDocumentElement();
                        NodeList items = rootNode
                                .getElementsByTagName("PromoCodeValidityList");

                        // Each PromoCodeValidityList element is handled on its own. With no
                        // children the code is not a valid promotion, and the branch below tries
                        // it as a coupon.
                        for (int i = 0; i < items.getLength(); i++) {
                            Node node = items.item(i);
                            NodeList properties = node.getChildNodes();
                            if (properties.getLength() == 0) {
                                // An error message under Already10Questions is stored in
                                // ErrorMessage, and the Redeem button is re-enabled.
                                NodeList items1 = rootNode
                                        .getElementsByTagName("Already10Questions");

                                for (int j2 = 0; j2 < items1.getLength(); j2++) {
                                    Node node1 = items1.item(j2);
                                    NodeList properties1 = node1.getChildNodes();
                                    if (properties1.getLength() == 0) {
                                    } else {
                                        for (int j1 = 0; j1 < properties1
                                                .getLength(); j1++) {
                                            Node subChild = properties1
                                                    .item(j1);
                                            // rootNode is reused for the child element, so
                                            // ErrorMessage is read from inside that child.
                                            rootNode = (Element) subChild;
                                            PromoCount = 0;
                                            ErrorMessage = parser
                                                    .getValue(
                                                            rootNode,
                                                            "ErrorMessage")
                                                    .toString();
                                        }
                                        click = true;
                                        Redeem.setBackgroundResource(R.drawable.go_btn_bg);
                                    }
                                }
                            // otherwise look the code up as a coupon
                            	// by getting the coupon details with the code and locationId
	                            try {
										XMLParser parser1 = new XMLParser();
										HttpClient cleintneval1 = new DefaultHttpClient();
	
							
							               
									/**
									 * This XML need to be send to Post Request
									 **/
								
										String xml1 = "<GetCouponRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>CouponDetailsByCodeandLocationId</GetAction><coupons><LocationId>"
												+ LocationId
												+ "</LocationId><Type>Coupon</Type><code>"
												+ TextUtils.htmlEncode(PromotionCode.getText()
														.toString())
												+ "</code></coupons></GetCouponRequest>";
	
										HttpPost httpPostprofile1 = new HttpPost(
												"https://services.example/Services/CouponService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
	
										Log.i("WCFS", httpPostprofile1.toString());
										StringEntity entity1 = new StringEntity(xml1,
												HTTP.UTF_8);
										entity1.setContentType("text/xml");
										httpPostprofile1.setHeader("Content-Type",
												"application/xml;charset=UTF-8");
										httpPostprofile1.setEntity(entity1);
										HttpResponse resp1 = cleintneval1
												.execute(httpPostprofile1);
										Log.i("WCFS", resp1.getStatusLine().toString());
										// Read the reponse content here what ever you need
										HttpEntity e1 = resp1.getEntity();
										String data1 = EntityUtils.toString(e1);
	
										// Parse the xml and read the details
										// returned by Webservice call
										Document doc1 = parser1.getDomElement(data1);
										Element rootNode1 = doc1.getDocumentElement();
										NodeList items11 = rootNode1
												.getElementsByTagName("GetCouponDetailsByIdList");
	
							
							                for (int i1 = 0; i1 < items11.getLength(); i1++) {
	
							                    Node node12 = items11.item(i1);
							                    NodeList properties11 = node12.getChildNodes();
							                    // count1 records the coupon result: 1 for no match,
							                    // 2 for a match. The invalid-code toast further down
							                    // depends on it.
							                    if (properties11.getLength() == 0) {
							                    	count1 = 1;
							                    	PromoCount = 0;
							                    } else {
							                    	count1 = 2;
							                        for (int j11 = 0; j11 < properties11
							                                .getLength(); j11++) {
	
							                            Node subChild = properties11.item(j11);
							                            Element line = (Element) subChild;
							                            
							                            PromoCount = 1;
							                            PromotionName = parser1
												    			.getValue(line, "Title").toString();
									    					// A coupon's MaxAmount is used as both OrderMinimum
									    					// and OrderMaximum. With MaxAmount "25", a subtotal
									    					// of 30 qualifies in addPromotoOrder and a subtotal
									    					// of 20 gets the minimum-order toast.
									    					OrderMinimum  = parser1
												    			.getValue(line, "MaxAmount")
												    			.toString();
									    					OrderMaximum = parser1
												    			.getValue(line, "MaxAmount")
												    			.toString();
									    					PromotionType = "User Discount";
									    					DiscountAmount  = parser1
												    			.getValue(line, "Discount")
												    			.toString();
									   						MaxDiscountAmount = parser1
												    			.getValue(line, "Discount")
												    			.toString();
									    					DiscountType = parser1
												    			.getValue(line,
														    		"DiscountType").toString();
									   						MaxDiscountType = parser1
												    			.getValue(line,
														    		"DiscountType").toString();
									    					UserFirstorder  = "false";
									    					
									    					System.out.println("DiscountAmount: "+DiscountAmount);
	
							                        }
							                        
							                       		// For a coupon both maximum fields hold the same
							                       		// Discount and DiscountType, so this swap leaves the
							                       		// values unchanged.
							                       		if(Double.parseDouble(promosubtotal) >= Double.parseDouble(OrderMaximum)){
							                       			DiscountAmount = MaxDiscountAmount;
							                    			DiscountType = MaxDiscountType;
							                       		}
							                        
							                       
							                        
							                    }
							            
							                }
						        } catch (Exception ex) {
					                ex.printStackTrace();
	
					            }
                            	// The "Invalid Code." toast needs both count1 and count equal to
                            	// 1.
                            	if(count1 == 1){
                            	if(count == 1){
                            		PromoCount = 0;
                              		Toast.makeText(getApplicationContext(), "Invalid Code.",Toast.LENGTH_LONG).show();
                              		click = true;
                              		Redeem.setBackgroundResource(R.drawable.go_btn_bg);
                            	}}
                            	
                            }else {
                                // With several children, each one overwrites the promotion fields,
                                // so the last child's values win.
                                for (int j2 = 0; j2 < properties.getLength(); j2++) {

                                    rootNode = (Element) properties.item(j2);
                                    PromoCount = 1;
                                    PromotionName = parser
                                            .getValue(rootNode, "PromotionName")
                                            .toString();
                                    OrderMinimum  = parser
                                            .getValue(rootNode, "OrderMinimum")
                                            .toString();
                                    OrderMaximum = parser
                                            .getValue(rootNode, "OrderMaximum")
                                            .toString();
                                    PromotionType = parser
                                            .getValue(rootNode, "PromotionType")
                                            .toString();
                                    DiscountAmount  = parser
                                            .getValue(rootNode, "DiscountAmount")
                                            .toString();
                                    MaxDiscountAmount = parser
                                            .getValue(rootNode, "MaxDiscountAmount")
                                            .toString();
                                    DiscountType = parser
                                            .getValue(rootNode,
                                                    "DiscountType").toString();
                                    MaxDiscountType = parser
                                            .getValue(rootNode,
                                                    "MaxDiscountType").toString();
                                    UserFirstorder  = parser
                                            .getValue(rootNode,
                                                    "UserFirstorder").toString();

                                }
                                // With subtotal "120", OrderMaximum "100" and MaxDiscountAmount
                                // "15", the discount becomes 15 with MaxDiscountType.
                                if(Double.parseDouble(promosubtotal) >= Double.parseDouble(OrderMaximum)){
                        			DiscountAmount = MaxDiscountAmount;
                        			DiscountType = MaxDiscountType;
                       		}
                            }

                        }
                        
                   
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
            }


   
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        

        FoodOrderAddtoMyOrder addinfo = new FoodOrderAddtoMyOrder();
        // The bundle is cleared before writing. super.onSaveInstanceState runs last, so the
        // view-hierarchy state it adds is kept.
        savedInstanceState.clear();

        GlobalClass.getInstance();

        System.out.println("Inside SavedInstance method");

        savedInstanceState.putString("CompanyName", cname);
        savedInstanceState.putString("AppName", AppName);
        savedInstanceState.putString("UserId", userId);
        savedInstanceState.putString("FirstName", firstName);
        savedInstanceState.putString("LastName", lastName);
        savedInstanceState.putString("UserEmail", emailid);
        savedInstanceState.putString("AddressId", useraddid);
        savedInstanceState.putString("EMPLOYEEUSERID", emp_user_id);
        savedInstanceState.putString("EMPLOYEEMAILID", emp_email_id);
        savedInstanceState.putString("EMPLOYEENAME", emp_name);
        savedInstanceState.putString("EMPLOYEEADDRID", emp_addr_id);
        savedInstanceState.putString("Logo", logo);


        //saving values 
        savedInstanceState.putString("ViewOnly", ViewOnly);
        savedInstanceState.putString("REORDER", ReOrder);
        savedInstanceState.putString("OrderType", OrderType);

        savedInstanceState.putString("TimePeriodId", timePeriod1);

        savedInstanceState.putString("DzoneCount", DzoneCount);
        savedInstanceState.putString("DzoneDeliveryfee", DzoneDeliveryfee);
        savedInstanceState.putString("DzoneDeliveryTime", DzoneDeliveryTime);
        savedInstanceState.putString("DzoneMinimumOrder", DzoneMinimumOrder);
        savedInstanceState.putString("DzoneLine1", DzoneLine1);
        savedInstanceState.putString("DzoneLine2", DzoneLine2);
        savedInstanceState.putString("DzoneCity", DzoneCity);
        savedInstanceState.putString("DzoneState", DzoneState);
        savedInstanceState.putString("DzoneZip", DzoneZip);
        savedInstanceState.putString("DzoneAddressId", DzoneAddressId);
        savedInstanceState.putString("DzoneCertainAmount", DzoneCertainAmount);


        // The static lists are saved so the restore branch of onCreate can read them back with
        // getStringArrayList.
        savedInstanceState.putStringArrayList("itemname", this.itemname);
        savedInstanceState.putStringArrayList("itemprice", this.itemprice);
        savedInstanceState.putStringArrayList("itemquan", this.itemquan);
        savedInstanceState.putStringArrayList("itemqid", this.itemqid);
        savedInstanceState.putStringArrayList("timeperiodid", this.timeperiodid);


        // Serialisable option structures. The restore code writes each one back into
        // FoodOrderAddtoMyOrder by index.
        savedInstanceState.putSerializable("item_choices_details", item_choices_details);
        savedInstanceState.putSerializable("optionschoicesstring", optionschoicesstring);
        savedInstanceState.putSerializable("SelectedItemslist", SelectedItemslist);
        savedInstanceState.putSerializable("selected_choices", this.selected_choices);
        savedInstanceState.putSerializable("selected_choiceids", this.selected_choiceids);
        savedInstanceState.putSerializable("selectedoptionids", this.selectedoptionids);
        savedInstanceState.putSerializable("optionschoices", this.optionschoices);

        savedInstanceState.putSerializable("selected_grandparentchoices_by_menuid", this.selected_grandparentchoices_by_menuid);
        savedInstanceState.putSerializable("selected_parentchoices_by_menuid", this.selected_parentchoices_by_menuid);
        savedInstanceState.putSerializable("selected_childchoices_by_menuid01", this.selected_childchoices_by_menuid01);


        savedInstanceState.putSerializable("StartTime", addinfo.getStartTime());
        savedInstanceState.putSerializable("EndTime", addinfo.getEndTime());
        // The "itemprice" key is written again here with the cart's list, replacing the one put
        // above. "item_choices_details" below likewise replaces its earlier entry, and on restore
        // both reads return these later values.
        savedInstanceState.putSerializable("itemprice", addinfo.getItemprice());
        savedInstanceState.putSerializable("itemName", addinfo.getItemName());
        savedInstanceState.putSerializable("itempid", addinfo.getItempid());
        savedInstanceState.putSerializable("quantity", addinfo.getQuantity());
        savedInstanceState.putSerializable("itemdesc", FoodOrderAddtoMyOrder.getItemdesc());

        savedInstanceState.putSerializable("imagetext", FoodOrderAddtoMyOrder.getimagetext());
        savedInstanceState.putSerializable("Oprice", FoodOrderAddtoMyOrder.getOprice());

        savedInstanceState.putSerializable("timePeriodId", addinfo.gettimePeriodId());
        savedInstanceState.putSerializable("instruction", addinfo.getInstruction());
        savedInstanceState.putSerializable("item_details", FoodOrderAddtoMyOrder.getItem_details());
        savedInstanceState.putSerializable("item_choices_details", FoodOrderAddtoMyOrder.getItem_choices_details());



        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {

        // super finishes this screen first. The menu screen is started afterwards with the session
        // and style extras.
        super.onBackPressed();

        FoodOrderAddtoMyOrder foodOrderAddtoMyOrd = new FoodOrderAddtoMyOrder();
        String itemcount = String.valueOf(foodOrderAddtoMyOrd.getItemName().size());
        String Cartsizevalue;

        // Cartsizevalue is the same empty/non-empty flag the title-bar back button sends: "0" or
        // "1".
        if (itemcount.equalsIgnoreCase("0")) {
            Cartsizevalue = "0";
        } else {
            Cartsizevalue = "1";
        }


        GlobalClass.getInstance();
        SharedPreferences hs = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
        String ThemeStyle = hs.getString("ThemeStyle", "");

        if (ThemeStyle.equalsIgnoreCase("Manorama")) {
            Intent in = new Intent(this, SingleLocation.class);
            in.putExtra("CompanyName", cname);
            in.putExtra("EMPLOYEEUSERID", emp_user_id);
            in.putExtra("EMPLOYEENAME", emp_name);
            in.putExtra("EMPLOYEEMAILID", emp_email_id);
            in.putExtra("UserId", userId);
            in.putExtra("FirstName", firstName);
            in.putExtra("UserEmail", emailid);
            in.putExtra("LastName", lastName);
            in.putExtra("Logo", logo);
            in.putExtra("AddressId", useraddid);
            in.putExtra("KEY_COMPANYID", CompanyId);
            in.putExtra("PageName", PageName);
            in.putExtra("AppId", AppId);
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
            in.putExtra("LocationId", LocationId);
            in.putExtra("REORDER", ReOrder);
            in.putExtra("Cartsizevalue", Cartsizevalue);
            in.putExtra("TitleVisible", TitleVisible);
            in.putExtra("LogoVisible", LogoVisible);
            startActivity(in);
        } else {
            Intent in = new Intent(this, FoodOrdering.class);
            in.putExtra("CompanyName", cname);
            in.putExtra("EMPLOYEEUSERID", emp_user_id);
            in.putExtra("EMPLOYEENAME", emp_name);
            in.putExtra("EMPLOYEEMAILID", emp_email_id);
            in.putExtra("UserId", userId);
            in.putExtra("FirstName", firstName);
            in.putExtra("UserEmail", emailid);
            in.putExtra("LastName", lastName);
            in.putExtra("Logo", logo);
            in.putExtra("AddressId", useraddid);
            in.putExtra("KEY_COMPANYID", CompanyId);
            in.putExtra("PageName", PageName);
            in.putExtra("AppId", AppId);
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
            in.putExtra("LocationId", LocationId);
            in.putExtra("REORDER", ReOrder);
            in.putExtra("Cartsizevalue", Cartsizevalue);
            in.putExtra("TitleVisible", TitleVisible);
            in.putExtra("LogoVisible", LogoVisible);
            startActivity(in);
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        getMenuInflater().inflate(R.menu.user_items_edit, menu);
        // postodelete was set by the long-click listener just before the menu was created, so
        // these reads all refer to the pressed line.
        Itemname1 = itemname.get(postodelete);
        itemQuan1 = itemquan.get(postodelete);

        // The entry is copied into a new map. "Price" + '0' joins the char as text, so the key
        // read is "Price0".
        SelectedItems = new HashMap<>((Map) FoodOrderAddtoMyOrder.getSelectedItemslist().get(postodelete));

        ItemPrice1 = SelectedItems.get("Price" + '0');
        timePeriod1 = timeperiodid.get(postodelete);
        ItemDescByItemName1 = orderAddtoMyOrder.getItemDescByPositon(postodelete);

        ItemId1 = itemqid.get(postodelete);
        ItemItemOprice1 = orderAddtoMyOrder.getItemItemOprice(postodelete);
        // Without a stored original price, the line price is sent to the edit screen instead.
        if (ItemItemOprice1 == null){
        	ItemItemOprice1 = ItemPrice1;
        }
        ItemImagetxtByItemName1 = orderAddtoMyOrder.getItemImagetxtByItemName(postodelete);

        menu.setHeaderTitle(Itemname1);

    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edititem:
                // OrderType is set from the delivery flag so the item screen knows the order mode.
                // POSITION tells it which cart line to replace.
                if (delivery) {
                    OrderType = "Delivery";
                } else {
                    OrderType = "PickUp";
                }
                Intent in = new Intent(SubmitOrder.this,
                        FoodOrderingCategeryItemDetails.class);
                in.putExtra("KEY_FORM", "Order");
                in.putExtra("Name", Itemname1);
                in.putExtra("Description", ItemDescByItemName1);
                in.putExtra("Id", ItemId1);
                in.putExtra("Price", ItemItemOprice1);
                in.putExtra("Image", ItemImagetxtByItemName1);
                in.putExtra("TimePeriodId", timePeriod1);
                in.putExtra("Quantity", itemQuan1);
                in.putExtra("CompanyName", cname);
                in.putExtra("EMPLOYEEUSERID", emp_user_id);
                in.putExtra("EMPLOYEENAME", emp_name);
                in.putExtra("EMPLOYEEMAILID", emp_email_id);
                in.putExtra("UserId", userId);
                in.putExtra("FirstName", firstName);
                in.putExtra("UserEmail", emailid);
                in.putExtra("LastName", lastName);
                in.putExtra("Logo", logo);
                in.putExtra("AddressId", useraddid);
                in.putExtra("KEY_COMPANYID", CompanyId);
                in.putExtra("PageName", PageName);
                in.putExtra("AppId", AppId);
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
                in.putExtra("LocationId", LocationId);
                in.putExtra("OrderType", OrderType);
                in.putExtra("TitleVisible", TitleVisible);
                in.putExtra("LogoVisible", LogoVisible);
                in.putExtra("REORDER", ReOrder);
                in.putExtra("POSITION", postodelete);
                in.putExtra("ViewOnly", ViewOnly);
                startActivity(in);
                break;
            case R.id.cancel:
                AlertDialog.Builder builder = new AlertDialog.Builder(SubmitOrder.this);
                builder.setMessage("Are you sure you want to delete the item " + Itemname1)

                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // The line total comes off total: price "$4.50" with quantity "2"
                                // takes 9.0 away once the Currency symbol is removed.
                                String item_price = ItemPrice1;
                                String item_quantity = itemQuan1;
                                // The Currency symbol is removed before the price is parsed.
                                if (item_price.contains(Currency)) {  //check if price contains Currency symbol
                                    Double itemtotalprice = Double.parseDouble(item_price
                                            .replace(Currency, ""))
                                            * (Double.parseDouble(item_quantity));
                                    total = total - itemtotalprice;
                                } else {
                                    Double itemtotalprice = Double.parseDouble(item_price)
                                            * (Double.parseDouble(item_quantity));
                                    total = total - itemtotalprice;
                                }
                                System.out.println("TOTAL AFTER DELETE " + total);

                                DecimalFormat num = new DecimalFormat("#.##");
                                Double Taxfeeprise = 0.0, Taxamount = 0.0;
                                // Tax is computed again at the Taxfee2 rate; null or "" becomes
                                // "0.0", which gives a tax of 0. With total 20 and Taxfee2 "8",
                                // the tax is 1.6 and shows as "$1.60".
                                if (Taxfee2 != null) {
                                    if (!Taxfee2.equalsIgnoreCase("")) {

                                        Taxfeeprise = Double.parseDouble(Taxfee2);
                                        Taxamount = total * Taxfeeprise / 100;

                                        DecimalFormat num1 = new DecimalFormat("#.##");

                                        if (String.valueOf(num1.format(Taxamount)).contains(".")) {
                                            splittax = String.valueOf(num1.format(Taxamount)).split("\\.");
                                            System.out.println("splittax " + splittax[0] + " " + splittax[1]);
                                            System.out.println("splittax[1] length " + splittax[1].length());
                                            if (splittax[1].length() == 1) {
                                                TaxFeeView.setText(String.valueOf(Currency)
                                                        + String.valueOf(num1.format(Taxamount)) +"0");
                                            } else {
                                                TaxFeeView.setText(String.valueOf(Currency)
                                                        + String.valueOf(num1.format(Taxamount)));
                                            }
                                        } else {
                                            TaxFeeView.setText(String.valueOf(Currency)
                                                    + String.valueOf(num1.format(Taxamount)) +".00");
                                        }

                                    } else {
                                        Taxfee2 = "0.0";
                                        Taxfeeprise = Double.parseDouble(Taxfee2);
                                        Taxamount = total * Taxfeeprise / 100;
                                        DecimalFormat num1 = new DecimalFormat("#.##");

                                        if (String.valueOf(num1.format(Taxamount)).contains(".")) {
                                            splittax = String.valueOf(num1.format(Taxamount)).split("\\.");
                                            System.out.println("splittax " + splittax[0] + " " + splittax[1]);
                                            System.out.println("splittax[1] length " + splittax[1].length());
                                            if (splittax[1].length() == 1) {
                                                TaxFeeView.setText(String.valueOf(Currency)
                                                        + String.valueOf(num1.format(Taxamount)) +"0");
                                            } else {
                                                TaxFeeView.setText(String.valueOf(Currency)
                                                        + String.valueOf(num1.format(Taxamount)));
                                            }
                                        } else {
                                            TaxFeeView.setText(String.valueOf(Currency)
                                                    + String.valueOf(num1.format(Taxamount)) +".00");
                                        }
                                    }
                                } else {
                                    Taxfee2 = "0.0";
                                    Taxfeeprise = Double.parseDouble(Taxfee2);
                                    Taxamount = total * Taxfeeprise / 100;
                                    DecimalFormat num1 = new DecimalFormat("#.##");

                                    if (String.valueOf(num1.format(Taxamount)).contains(".")) {
                                        splittax = String.valueOf(num1.format(Taxamount)).split("\\.");
                                        System.out.println("splittax " + splittax[0] + " " + splittax[1]);
                                        System.out.println("splittax[1] length " + splittax[1].length());
                                        if (splittax[1].length() == 1) {
                                            TaxFeeView.setText(String.valueOf(Currency)
                                                    + String.valueOf(num1.format(Taxamount)) +"0");
                                        } else {
                                            TaxFeeView.setText(String.valueOf(Currency)
                                                    + String.valueOf(num1.format(Taxamount)));
                                        }
                                    } else {
                                        TaxFeeView.setText(String.valueOf(Currency)
                                                + String.valueOf(num1.format(Taxamount)) +".00");
                                    }

                                }
                                // From here Taxfee2 holds the tax amount, not the percentage;
                                // getDeliveryandTaxfee sets the percentage again when the settings
                                // are next loaded.
                                Taxfee2 = String.valueOf(Taxamount);

                                // Subtotal and total are padded to two decimals ("11" becomes
                                // "11.00") and shown without the Currency prefix.
                                if (String.valueOf(num.format(total)).contains(".")) {
                                    splitprice = String.valueOf(num.format(total)).split("\\.");
                                    System.out.println("Splitprice " + splitprice[0] + " " + splitprice[1]);
                                    System.out.println("splitprice[1] length " + splitprice[1].length());
                                    if (splitprice[1].length() == 1) {
                                        Subtotal.setText(String.valueOf(String.valueOf(num.format(total))) +"0");
                                    } else {
                                        Subtotal.setText(String.valueOf(num.format(total)));
                                    }
                                } else {
                                    Subtotal.setText(String.valueOf(String.valueOf(num.format(total))) +".00");
                                }

                                // total2 is the subtotal plus the recomputed tax; no delivery or
                                // convenience fee is added on this path.
                                total2 = total + Taxamount;
                                if (String.valueOf(num.format(total2)).contains(".")) {
                                    splitTotalprice = String.valueOf(num.format(total2)).split("\\.");
                                    System.out.println("splitTotalprice " + splitTotalprice[0] + " " + splitTotalprice[1]);
                                    System.out.println("splitTotalprice[1] length " + splitTotalprice[1].length());
                                    if (splitTotalprice[1].length() == 1) {
                                        totalSum.setText(String.valueOf(String.valueOf(num.format(total2))) +"0");
                                    } else {
                                        totalSum.setText(String.valueOf(num.format(total2)));
                                    }
                                } else {
                                    totalSum.setText(String.valueOf(String.valueOf(num.format(total2)))+".00");
                                }
                                System.out.println("TAX AFTER DELETE " + Taxamount);
                                System.out.println("Total sum AFTER DELETE " + total2);

                                // The line is removed from the cart and the badge updated. Then a
                                // new SubmitOrder is started, and it rebuilds the list and totals
                                // from the smaller cart.
                                orderAddtoMyOrder.removeValuesbyItemName(postodelete);
                                cartsize.setText(String.valueOf(orderAddtoMyOrder.getItemName().size()));
                                Intent in1 = new Intent(SubmitOrder.this,
                                        SubmitOrder.class);
                                in1.putExtra("CompanyName", cname);
                                in1.putExtra("EMPLOYEEUSERID", emp_user_id);
                                in1.putExtra("EMPLOYEENAME", emp_name);
                                in1.putExtra("EMPLOYEEMAILID", emp_email_id);
                                in1.putExtra("UserId", userId);
                                in1.putExtra("FirstName", firstName);
                                in1.putExtra("LastName", lastName);
                                in1.putExtra("UserEmail", emailid);
                                in1.putExtra("Logo", logo);
                                in1.putExtra("AddressId", useraddid);
                                in1.putExtra("KEY_COMPANYID", CompanyId);
                                in1.putExtra("PageName", PageName);
                                in1.putExtra("AppId", AppId);
                                in1.putExtra("bgColor", bgColor);
                                in1.putExtra("ForeColour", ForeColor);
                                in1.putExtra("AppName", AppName);
                                in1.putExtra("ButtonTextColor", ButtonTextColor);
                                in1.putExtra("TabColor", TabColor);
                                in1.putExtra("HeaderTextColor", HeaderTextColor);
                                in1.putExtra("FontSize", FontSize);
                                in1.putExtra("FontStyle", FontStyle);
                                in1.putExtra("FontWeight", FontWeight);
                                in1.putExtra("ButtonFontSize", ButtonFontSize);
                                in1.putExtra("ButtonFontStyle", ButtonFontStyle);
                                in1.putExtra("ButtonFontWeight", ButtonFontWeight);
                                in1.putExtra("HeaderFontSize", HeaderFontSize);
                                in1.putExtra("HeaderFontStyle", HeaderFontStyle);
                                in1.putExtra("HeaderFontWeight", HeaderFontWeight);
                                in1.putExtra("LocationId", LocationId);
                                in1.putExtra("REORDER", ReOrder);
                                in1.putExtra("TitleVisible", TitleVisible);
                                in1.putExtra("LogoVisible", LogoVisible);
                                startActivity(in1);

                                // Only the confirmation dialog is closed; the current screen stays
                                // under the new instance.
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                // Create the AlertDialog object and show it

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Returns true when a running process with this app's uid is at foreground importance, and
     * false when none is found.
     */
    private boolean isAppForground() {
        ActivityManager mActivityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
        Iterator<RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            RunningAppProcessInfo info = i.next();
            if (info.uid == this.getApplicationInfo().uid && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Startup lookups run off the main thread behind the non-cancellable "Loading.." dialog:
     * coupons, order settings, restaurant payment and fee settings, then contact details.
     * onPostExecute shows the results and calls showTotals.
     */
    class ProgressTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }
		
		@Override
		protected Void doInBackground(Void... params) 
		{
			// Order matters: getDeliveryandTaxfee fills TaxFee, DeliveryFee and the accept flags
			// that onPostExecute and showTotals read.
			getCoupons();
			getDeliveryandTaxfee(LocationId);
			XMLParser parser1;
			try
			{
				parser1= new XMLParser();
				HttpClient httpClient1 = new DefaultHttpClient();  
				// This request returns the location's payment options, convenience fee and type,
				// and commission percentage.
				String myxml1 = "<GetRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetRestaurantAppInfoExceptCusineTypesByLocationId</GetAction><LocationId>"+LocationId+"</LocationId></GetRestaurantAppRequest>";
				HttpPost httpPost1 = new HttpPost("https://www.orderservice.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost1.getURI().getPath());
				StringEntity se1 = new StringEntity(myxml1, "UTF-8");
				se1.setContentType("text/xml");
				httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");               
				httpPost1.setEntity(se1);
				HttpResponse response1 = httpClient1.execute(httpPost1);
				Log.i("WCFS", response1.getStatusLine().toString());

				String xml1 = EntityUtils.toString(response1.getEntity());
				Element e1 = parser1.getDomElement(xml1).getDocumentElement();
				NodeList nl1 = e1.getElementsByTagName("RestaurantAppInfoListByLocationId");

				// Each child element overwrites the fields, so with several entries the last one
				// wins.
				for (int i = 0; i < nl1.getLength(); i++) 
				{
					NodeList idList =nl1.item(i).getChildNodes();
					if(idList.getLength() != 0)
					{
						for (int j1 = 0; j1 < idList.getLength(); j1++) 
						{	
							Element e11 = (Element) idList.item(j1);

							InPersonPayments = parser1.getValue(e11, "InPersonPayments").toString();
							OnlinePayment=parser1.getValue(e11, "OnlinePayments").toString();
							ConvenienceFeePercentage=parser1.getValue(e11, "ConvenienceFeePercentage").toString();
							ConvenienceType=parser1.getValue(e11, "ConvenienceType").toString();
							CommissionPercentage=parser1.getValue(e11, "CommissionPercentage").toString();
							// An empty commission gives 0; "2.5" gives 2.5, the percentage the
							// convenience-fee code applies.
							CommissionPercentageamount = CommissionPercentage.equalsIgnoreCase("") ? 0 : Double.parseDouble(CommissionPercentage);
						}

						// The convenience values are normalised: null or "0.0" becomes "0", and a
						// null or empty type becomes "% Convenience", the percentage form that
						// showTotals and addPromotoOrder fall back to.
						if(ConvenienceFeePercentage==null)
						{
							ConvenienceFeePercentage="0";
						}
						else if(ConvenienceFeePercentage.equalsIgnoreCase("0.0"))
						{
							ConvenienceFeePercentage="0";
						}
						if(ConvenienceType== null)
						{
							ConvenienceType="% Convenience";
						}
						else if(ConvenienceType.equalsIgnoreCase(""))
						{
							ConvenienceType="% Convenience";
						}
					}
					else
					{
						// A location with no info gets no convenience fee and no payment flags.
						ConvenienceFeePercentage="0";
						OnlinePayment=null;
						InPersonPayments=null;
						ConvenienceType="% Convenience";
					}
					GlobalClass.getInstance();
					// The normalised values are also stored through GlobalClass's static setters
					// for the screens that follow.
					GlobalClass.setConvenienceFee(ConvenienceFeePercentage);
					GlobalClass.setConvenienceType(ConvenienceType);

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Any failure during this lookup leaves the same no-fee defaults in place.
				ConvenienceFeePercentage="0";
				ConvenienceType="% Convenience";
				GlobalClass.getInstance();
				GlobalClass.setConvenienceFee(ConvenienceFeePercentage);
				GlobalClass.setConvenienceType(ConvenienceType);
			}
			parser1= new XMLParser();
						
			
				// For delivery the profile's address and contact fields are loaded. For pickup
				// only a phone number is looked up.
				if(delivery==true)
				{
					// A lookup runs only when exactly one of userId and emp_user_id is set. With
					// both or neither, usrid, name and the contact fields stay as they were.
					if(userId!=null && emp_user_id==null)
					{
						usrid= userId;
						name=firstName;  
						String myxml1="<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><UserId>"+userId+"</UserId></GetUserRequest>";
						HttpClient httpClient1 = new DefaultHttpClient();    
						HttpPost httpPost1 = new HttpPost("https://www.orderservice.example/Services/Userservice.svc/json/GetXml?APIKEY=YOUR_PROFILE_API_KEY");
						Log.i("WCFS",httpPost1.getURI().getPath()); 
			            StringEntity se1 = null;
						try 
						{
							se1 = new StringEntity(myxml1, "UTF-8");
						} 
						catch (UnsupportedEncodingException e) 
						{
							e.printStackTrace();
						}   
			            se1.setContentType("text/xml");
			            httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8"); 
			            httpPost1.setEntity(se1); 
			            try 
			            {
							HttpResponse response = httpClient1.execute(httpPost1);
							Log.i("WCFS", response.getStatusLine().toString());
						    String     xml = EntityUtils.toString(response.getEntity());
					        Element e = parser1.getDomElement(xml).getDocumentElement();
					        NodeList  nl = e.getElementsByTagName("UserProfileList");
					                          
					        final int   len = nl.getLength();
					        for (int i = 0; i < len; i++) 
					        {
					        	NodeList idList = nl.item(i).getChildNodes();

					        	final int idlength = idList.getLength();
					        	
					        	System.out.println("list length " + idList.getLength());
					        	// The address is read from UserProfileListWithLookup only when
					        	// UserProfileList has no children. The last entry wins, and addr
					        	// becomes City + ", " + State + " " + ZipCode.
					        	if(idlength == 0)
					        	{
					        		NodeList nl1 = e.getElementsByTagName("UserProfileListWithLookup");
					        	
					        		for (int j1 = 0; j1 < nl1.getLength(); j1++) 
					        		{
					        			idList = nl1.item(j1).getChildNodes();
					        			final int listlength = idList.getLength();
					        			System.out.println("list length1 " + idList.getLength());

					        			for (int j = 0; j < listlength; j++) 
					        			{
					        				e = (Element) idList.item(j);
					        				Line1 = parser1.getValue(e, "Line1").toString();
					        				State = parser1.getValue(e, "State").toString();
					        				City = parser1.getValue(e, "City").toString();
					        				ZipCode = parser1.getValue(e, "Zip").toString();
					        				PhoneNo = parser1.getValue(e, "PhoneNo").toString();
					        				Mailid = parser1.getValue(e, "UserEmail").toString();
					        				System.out.println(Line1+" "+Line2+" "+State+" "+City+" "+ZipCode+" "+PhoneNo);
					        				addr=City+", "+State+" "+ZipCode;
					        			}
					        	
					        			System.out.println(Line1+" "+Line2+" "+State+" "+City+" "+ZipCode+" "+PhoneNo);
								    
					        		}
					        	}
					        }
					        
							
						}
						catch (ClientProtocolException e1) 
						{
							e1.printStackTrace();
						} 
						catch (IOException e1)
						{
							e1.printStackTrace();
						}
					}
					// Employee version of the same lookup: the address comes from
					// EmployeeAddressListByEmpId when EmpListByRoleId has no children, and the
					// email from its "Email" element.
					if(userId==null && emp_user_id!=null)
					{
						usrid= emp_user_id;
						name=emp_name;
						String myxml1="<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><EmpId>"+emp_user_id+"</EmpId></GetEmployeeRequest>";
						HttpClient httpClient = new DefaultHttpClient();    
						HttpPost httpPost1 = new HttpPost("https://www.orderservice.example/Services/Employeeservice.svc/json/GetXml?APIKEY=YOUR_PROFILE_API_KEY");
						Log.i("WCFS", httpPost1.getURI().getPath());
			            StringEntity se1 = null;
						try {
							se1 = new StringEntity(myxml1, "UTF-8");
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}          
			            se1.setContentType("text/xml");
			            httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");                   
			            httpPost1.setEntity(se1);
			            try 
			            {
							HttpResponse response = httpClient.execute(httpPost1);
							Log.i("WCFS", response.getStatusLine().toString());
							String    xml = EntityUtils.toString(response.getEntity());
							Element e = parser1.getDomElement(xml).getDocumentElement();
							NodeList  nl = e.getElementsByTagName("EmpListByRoleId");
							final int len = nl.getLength();
							for (int i = 0; i < len; i++) 
							{
								NodeList idList = nl.item(i).getChildNodes();

								final int idlength = idList.getLength();

								System.out.println("list length " + idList.getLength());
								if(idlength == 0)
								{
									NodeList nl1 = e.getElementsByTagName("EmployeeAddressListByEmpId");
									for (int j1 = 0; j1 < nl1.getLength(); j1++) 
									{
										idList = nl1.item(j1).getChildNodes();
										final int listlength = idList.getLength();
										System.out.println("list length1 " + idList.getLength());

										for (int j = 0; j < listlength; j++) 
										{
											e = (Element) idList.item(j);
											Line1 = parser1.getValue(e, "Line1").toString();
											State = parser1.getValue(e, "State").toString();
											City = parser1.getValue(e, "City").toString();
											ZipCode = parser1.getValue(e, "Zip").toString();
											PhoneNo = parser1.getValue(e, "PhoneNo").toString();
											Mailid = parser1.getValue(e, "Email").toString();
											System.out.println(Line1+" "+Line2+" "+State+" "+City+" "+ZipCode+" "+PhoneNo);
											addr=City+", "+State+" "+ZipCode;
										}

										System.out.println(Line1+" "+Line2+" "+State+" "+City+" "+ZipCode+" "+PhoneNo);

									}
								}
							}
						}
						catch (ClientProtocolException e1) 
						{
							e1.printStackTrace();
						} 
						catch (IOException e1) 
						{
							e1.printStackTrace();
						}

					}

				}
				else
				{
				// Pickup needs no address, only a phone number for the signed-in user or employee.
				if(userId!=null && emp_user_id==null)
				{
					usrid= userId;
					name=firstName;
					PhoneNo= getUserPhoneNo(userId);
					System.out.println("USER PHONE NO "+PhoneNo);
				}
				if(userId==null && emp_user_id!=null)
				{	
				
					usrid= emp_user_id;
					name=emp_name;
					PhoneNo= employeePhoneNo(emp_user_id);
					System.out.println("EMPLOYEE PHONE NO "+PhoneNo);
				}
				}
			return null;
			
		}
		
		/**
		 * Shows what was looked up: the contact details, the order types the location takes and
		 * the totals.
		 */
		@Override
		protected void onPostExecute(Void result) {
			// These fields can still be null when the lookups found nothing; setText then shows
			// empty text.
			dialog.dismiss();
			userline1.setText(Line1);
			usercity.setText(addr);
			userPhone.setText(PhoneNo);
			UserPhoneNo.setText(PhoneNo);
			PickUpBtn.setVisibility("false".equalsIgnoreCase(AcceptPickupFoodOrders) ? View.GONE : View.VISIBLE);
			DeliveryBtn.setVisibility("false".equalsIgnoreCase(AcceptDelivery) ? View.GONE : View.VISIBLE);
			showTotals();
		}

		public void getCoupons()
		{
			// A fresh list each time, so coupons from an earlier run do not remain.
			Couponslist = new ArrayList<HashMap<String,String>>();
			try
			{
				XMLParser parser1= new XMLParser();
				HttpClient httpClient1 = new DefaultHttpClient();  
				String myxml1 = "<GetCouponRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetCouponsbyLocationId</GetAction><LocationId>"+LocationId+"</LocationId><coupons><Type>Coupon</Type></coupons></GetCouponRequest>";
				HttpPost httpPost1 = new HttpPost("https://www.orderservice.example/Services/CouponService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost1.getURI().getPath());
				StringEntity se1 = new StringEntity(myxml1, "UTF-8");
				se1.setContentType("text/xml");
				httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");               
				httpPost1.setEntity(se1);
				HttpResponse response1 = httpClient1.execute(httpPost1);
				Log.i("WCFS", response1.getStatusLine().toString());

				String xml1 = EntityUtils.toString(response1.getEntity());
				Element e1 = parser1.getDomElement(xml1).getDocumentElement();
				NodeList nl1 = e1.getElementsByTagName("GetAppCouponsList");

				for (int i = 0; i < nl1.getLength(); i++) 
				{
					NodeList idList =nl1.item(i).getChildNodes();
					if(idList.getLength() != 0)
					{
						for (int j1 = 0; j1 < idList.getLength(); j1++) 
						{	
							Element e11 = (Element) idList.item(j1);
							HashMap<String, String> map= new HashMap<String, String>();

							// One map per GetAppCouponsList child, keyed by the element names
							// read.
							map.put("CompanyId",parser1.getValue(e11, "CompanyId").toString());
							map.put("Description",parser1.getValue(e11, "Description").toString());
							map.put("Discount",parser1.getValue(e11, "Discount").toString());
							map.put("DiscountType",parser1.getValue(e11, "DiscountType").toString());
							map.put("FromDate",parser1.getValue(e11, "FromDate").toString());
							map.put("Id",parser1.getValue(e11, "Id").toString());
							map.put("MaxAmount",parser1.getValue(e11, "MaxAmount").toString());
							map.put("Title",parser1.getValue(e11, "Title").toString());
							map.put("ToDate",parser1.getValue(e11, "ToDate").toString());
							map.put("Type",parser1.getValue(e11, "Type").toString());
							map.put("code",parser1.getValue(e11, "code").toString());
							Couponslist.add(map);
						}
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}


		}

		
		/**
		 * Posts a UserDataSelectByUserId request and returns the PhoneNo of the last child of
		 * UserProfileList. Returns null when nothing matched or the request failed.
		 */
		protected String getUserPhoneNo(String userId)
		{
			String phoneno = null;
			XMLParser parser = new XMLParser();
			String myxml1="<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>UserDataSelectByUserId</GetAction><UserId>"+userId+"</UserId></GetUserRequest>";
			HttpClient httpClient1 = new DefaultHttpClient();    
			HttpPost httpPost1 = new HttpPost("https://www.orderservice.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			Log.i("WCFS", httpPost1.getURI().getPath());
            StringEntity se1 = null;
			try {
				se1 = new StringEntity(myxml1, "UTF-8");
			} catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			}    
            se1.setContentType("text/xml");
            httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8"); 
            httpPost1.setEntity(se1);
            try 
            {
				HttpResponse response1 = httpClient1.execute(httpPost1);
				Log.i("WCFS", response1.getStatusLine().toString());
				String    xml1 = EntityUtils.toString(response1.getEntity());
				
				Element e11 = parser.getDomElement(xml1).getDocumentElement();
				NodeList  nl11 = e11.getElementsByTagName("UserProfileList");
				                          
				
				System.out.println(nl11.getLength());
				for (int i = 0; i < nl11.getLength(); i++) 
		        {
		        	NodeList idList = nl11.item(i).getChildNodes();
		        	
		        	
		        	System.out.println("list length " + idList.getLength());
		        	if(idList.getLength() != 0)
					{
						for (int j1 = 0; j1 < idList.getLength(); j1++) 
						{	
							Element e111 = (Element) idList.item(j1);

							phoneno = parser.getValue(e111, "PhoneNo").toString();
								
							System.out.println("phoneno "+parser.getValue(e111, "PhoneNo"));
						
						}
					}
		        }
            }
            catch (ClientProtocolException e) 
            {
				e.printStackTrace();
			}
            catch (IOException e)
            {
            	e.printStackTrace();
            }
			
            
			return phoneno;
			
		}
			
			/**
			 * Same as getUserPhoneNo for an employee id, reading PhoneNo from the last child of
			 * EmployeenameselectList.
			 */
			protected String employeePhoneNo(String emp_userid)
			{
				String phoneno = null;
				XMLParser parser = new XMLParser();
				String myxml1="<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><EmpId>"+emp_userid+"</EmpId><GetAction>GetEmployeeName</GetAction></GetEmployeeRequest>";
				HttpClient httpClient1 = new DefaultHttpClient();    
				HttpPost httpPost1 = new HttpPost("https://www.orderservice.example/Services/EmployeeService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost1.getURI().getPath());
	            StringEntity se1 = null;
				try {
					se1 = new StringEntity(myxml1, "UTF-8");
				} catch (UnsupportedEncodingException e) 
				{
					e.printStackTrace();
				}    
	            se1.setContentType("text/xml");
	            httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8"); 
	            httpPost1.setEntity(se1);
	            try 
	            {
					HttpResponse response1 = httpClient1.execute(httpPost1);
					Log.i("WCFS", response1.getStatusLine().toString());
					String    xml1 = EntityUtils.toString(response1.getEntity());
					
					Element e11 = parser.getDomElement(xml1).getDocumentElement();
					NodeList  nl11 = e11.getElementsByTagName("EmployeenameselectList");
					                          
					
					System.out.println(nl11.getLength());
					for (int i = 0; i < nl11.getLength(); i++) 
			        {
			        	NodeList idList = nl11.item(i).getChildNodes();
			        	
			        	
			        	System.out.println("list length " + idList.getLength());
			        	if(idList.getLength() != 0)
						{
							for (int j1 = 0; j1 < idList.getLength(); j1++) 
							{	
								Element e111 = (Element) idList.item(j1);

								phoneno = parser.getValue(e111, "PhoneNo").toString();
									
								System.out.println("phoneno "+parser.getValue(e111, "PhoneNo"));
							
							}
						}
			        }
	            }
	            catch (ClientProtocolException e) 
	            {
					e.printStackTrace();
				}
	            catch (IOException e)
	            {
	            	e.printStackTrace();
	            }
				
	            
				return phoneno;
	            
				
		}

        /**
         * Looks up the payment type for a vendor name and stores its commission percentage and
         * transaction fee. No entries sets both fields to null; otherwise the last entry wins.
         */
        private void getVendorPricelist(String string) {

            try {
                XMLParser parser = new XMLParser();


                String myxml = "<GetAdminRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>PaymentTypeSelectByVendorName</GetAction><VendorName>"
                        + string + "</VendorName></GetAdminRequest>";


                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(
                        "https://www.service-host.example/Services/AdminService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

                Log.i("WCFS", httpPost.toString());

                StringEntity se = new StringEntity(myxml, "UTF-8");

                se.setContentType("text/xml");

                httpPost.setHeader("Content-Type",
                        "application/xml;charset=UTF-8");

                httpPost.setEntity(se);

                HttpResponse httpResponse = httpClient.execute(httpPost);

                Log.i("WCFS", httpResponse.getStatusLine().toString());

                String xml = EntityUtils.toString(httpResponse.getEntity());
                Document doc = parser.getDomElement(xml);
                doc.getDocumentElement();
                NodeList nl = doc.getElementsByTagName("PaymentTypeListByVendorName");
                // no payment type entries: clear the fee values
                if(nl.getLength()==0){
                    PaypalCommissionPercentage = null;
                    TransactionFee = null;

                }
                else {
                    for (int i1 = 0; i1 < nl.getLength(); i1++) {
                        NodeList idl = nl.item(i1).getChildNodes();
                        if(idl.getLength()==0){
                            PaypalCommissionPercentage = null;
                            TransactionFee = null;

                        }
                        else {
                            for (int i3 = 0; i3 < idl.getLength(); i3++) {
                                Element e1 = (Element) idl.item(i3);

                                PaypalCommissionPercentage =
                                        parser.getValue(e1,
                                                "CommissionPercentage").toString();
                                TransactionFee =
                                        parser.getValue(e1,
                                                "TransactionFee").toString();
                                // An empty transaction fee gives 0; "0.30" adds 0.30 to every
                                // convenience fee.
                                TransactionFeeamount = TransactionFee.equalsIgnoreCase("") ? 0 : Double.parseDouble(TransactionFee);
                            }
                        }

                    }
                }}catch (Exception e) { e.printStackTrace(); }


        }
        /**
         * Loads the location's order settings. The accept flags and the TaxesByState percentage
         * come from the reply. The fee, certain-amount and minimum values are taken from the
         * delivery-zone fields captured in onCreate.
         */
        private void getDeliveryandTaxfee(String locationid) {
            XMLParser parser = new XMLParser();

            HttpClient httpClient = new DefaultHttpClient();

            String myxml = "<GetOrderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetOrdersSettingsbyLocationId</GetAction><LocationId>"
                    + locationid + "</LocationId></GetOrderRequest>";

            HttpPost httpPost = new HttpPost(
                    "https://www.service-host.example/Services/OrderService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

            Log.i("WCFS", httpPost.toString());

            StringEntity se = null;
            try {
                se = new StringEntity(myxml, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            se.setContentType("text/xml");

            httpPost.setHeader("Content-Type",
                    "application/xml;charset=UTF-8");

            httpPost.setEntity(se);
            try {

                HttpResponse httpResponse = httpClient.execute(httpPost);

                Log.i("WCFS", httpResponse.getStatusLine().toString());

                String xml = EntityUtils.toString(httpResponse.getEntity());
                Document doc = parser.getDomElement(xml);
                Element e = doc.getDocumentElement();
                NodeList nl = e.getElementsByTagName("OrdersSettingsListByAppId");
                System.out.println(nl.getLength());
                for (int i1 = 0; i1 < nl.getLength(); i1++) {

                    NodeList idl = nl.item(i1).getChildNodes();
                    System.out.println(idl.getLength());
                    // Without settings all values become null. onPostExecute then shows both order
                    // buttons, since only the text "false" hides one.
                    if(idl.getLength()==0){
                        TaxFee = null;
                        DeliveryFee = null;
                        CertainAmount = null;
                        AcceptDelivery = null;
                        AcceptPickupFoodOrders = null;
                        DeliveryMinimum = null;
                    }
                    else {
                        for (int i3 = 0; i3 < idl.getLength(); i3++) {

                            Element e1 = (Element) idl.item(i3);
                            AcceptDelivery = parser.getValue(e1, "AcceptDelivery");
                            System.out.println("KEY_ACCEPTDELIVERY "+parser.getValue(e1, "AcceptDelivery"));
                            AcceptPickupFoodOrders = parser.getValue(e1, "AcceptPickupFoodOrders");
                            System.out.println("KEY_ACCEPTPICKUP "+parser.getValue(e1, "AcceptPickupFoodOrders"));
                            // delivery values come from the delivery zone settings
                            DeliveryFee = DzoneDeliveryfee;
                            System.out.println("KEY_DELIVERYFEE "+DeliveryFee);
                            TaxFee = parser.getValue(e1, "TaxesByState");
                            System.out.println("KEY_TAXFEE "+ parser.getValue(e1, "TaxesByState"));
                            // Taxfee2 keeps a static copy of the rate for the delete handler.
                            Taxfee2 = TaxFee;
                            CertainAmount = DzoneCertainAmount;
                            System.out.println("KEY_CERTAINAMOUNT "+CertainAmount);
                            DeliveryMinimum = DzoneMinimumOrder;
                            System.out.println("DeliveryMinimum"+DeliveryMinimum);
                        }
                    }

                }

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The order date (the menu's order date, else today) and a time picked for it, then the totals
     * for the chosen order type.
     */
    private void pickOrderTime(final String type) {
        // The date is GlobalClass's order date if one is set, otherwise today as year-month-day.
        // This is the format getweekDay parses.
        GlobalClass.getInstance();
        DeliveryDate = GlobalClass.getOrderDate() != null ? GlobalClass.getOrderDate()
                : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        Calendar now = Calendar.getInstance();
        // The picker starts at the current time in 12-hour mode (is24HourView false).
        new TimePickerDialog(SubmitOrder.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                // A picked time of 18:05 is stored as "06:05 PM".
                DeliveryTime = new SimpleDateFormat("hh:mm a", Locale.US).format(c.getTime());
                // OrderType changes only when a time is set. The buttons change delivery and
                // pickup before the picker opens, so dismissing it keeps the old OrderType but the
                // new flags.
                OrderType = type;
                OrderSuccess.setText(type + ": " + DeliveryTime);
                OrderSuccess.setVisibility(View.VISIBLE);
                // Totals are recomputed at once, so choosing delivery adds the delivery fee to the
                // shown total.
                showTotals();
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }

    /**
     * Subtotal of the cart lines, the tax (TaxesByState percent), the delivery fee for a delivery
     * order and the convenience fee, and their total less a redeemed promotion's discount. A
     * convenience fee carries the location's commission and the transaction fee, as on the
     * promotion path.
     */
    private void showTotals() {
        DecimalFormat df = new DecimalFormat("0.00");
        double sub = 0;
        // Each price loses its first (currency) character: "$4.50" and "$9.00" give a subtotal of
        // 13.50.
        for (int i = 0; i < itemprice.size(); i++) {
            sub = sub + Double.parseDouble(itemprice.get(i).substring(1));
        }
        // TaxesByState is a percentage: 20.00 at "8" gives 1.60. A null or empty rate gives no
        // tax.
        double tax = (TaxFee == null || TaxFee.equals("")) ? 0 : sub * Double.parseDouble(TaxFee) / 100;
        // The delivery fee counts only for a delivery order with a non-empty fee.
        double fee = (!delivery || DeliveryFee == null || DeliveryFee.equals("")) ? 0 : Double.parseDouble(DeliveryFee);
        // A type beginning with "$" is a flat fee. Any other type, including the default "%
        // Convenience", is a percentage of the subtotal.
        double conv = (ConvenienceFeePercentage == null || ConvenienceFeePercentage.equals("")) ? 0
                : ConvenienceType != null && ConvenienceType.startsWith("$") ? Double.parseDouble(ConvenienceFeePercentage)
                : sub * Double.parseDouble(ConvenienceFeePercentage) / 100;
        // Commission and transaction fee are only added when a convenience fee exists. With sub
        // 20, tax 1.6, fee 3, conv 1.0, 2% commission and 0.30 transaction fee: 1.0 + 25.6 × 0.02
        // + 0.30 = 1.812, shown as "$1.81".
        conv = conv == 0 ? 0 : conv + (sub + tax + fee + conv) * CommissionPercentageamount / 100 + TransactionFeeamount;
        // The discount counts only while promocount is 1, rounded to two decimals, so "3.0"
        // subtracts 3.00.
        double promo = promocount == 1 ? Double.parseDouble(df.format(Double.parseDouble(DiscountAmountValue))) : 0;
        // Continuing the example: 20 + 1.6 + 3 + 1.812 − 3 = 23.412, which is stored as 23.41. The
        // Conform Order handler compares this total with DeliveryMinimum; no mileage charge enters
        // it here.
        total = Double.parseDouble(df.format(sub + tax + fee + conv - promo));
        Subtotal.setText(Currency + df.format(sub));
        TaxFeeView.setText(Currency + df.format(tax));
        DeliveryFeeView.setText(Currency + df.format(fee));
        Conveniencerfee.setText(Currency + df.format(conv));
        totalSum.setText(Currency + df.format(total));
    }

    /*
     * Shows a loading dialog, stores the order totals and then opens the login
     * screen when no user is signed in, or the order view for a signed-in user.
     */
    class ProgressTask1 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This reuses the dialog1 field. doInBackground does nothing, so the dialog is
            // dismissed in onPostExecute right away.
            dialog1 = new ProgressDialog(SubmitOrder.this,
                    ProgressDialog.THEME_HOLO_LIGHT);

            dialog1.setCancelable(false);
            dialog1.setMessage("Loading ..");
            dialog1.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            // All the work of this task happens in onPostExecute, on the main thread.
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            dialog1.dismiss();
            // These totals are written before either screen is started.
            SharedPreferences subtottaxdelfee = getApplicationContext()
                    .getSharedPreferences("SUBTAXDELIVERY", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = subtottaxdelfee.edit();
            // Signed-in users and employees skip this block. The guest path stores the shown
            // amounts and opens MenuLogin with the cart.
            if (userId != null || emp_user_id != null) {

            } else {
                String Value = "ORDER";

                // For delivery the fee and mileage texts are stored as well, so the next screen
                // can show the same breakdown.
                if (delivery == false) {
                    OrderType = "PickUp";
                    editor.putString("SUBTOTAL", Subtotal.getText().toString());
                    editor.putString("TAXFEE", TaxFeeView.getText().toString());
                    editor.putString("DELIVERYFEE", "Total");
                    editor.putString("Mileagefee", "Mileagefee");
                    editor.commit();
                } else {
                    OrderType = "Delivery";
                    editor.putString("SUBTOTAL", Subtotal.getText().toString());
                    editor.putString("TAXFEE", TaxFeeView.getText().toString());
                    editor.putString("DELIVERYFEE", DeliveryFeeView.getText()
                            .toString());
                    editor.putString("Mileagefee", MileagefeeView.getText()
                            .toString());
                    editor.commit();
                }

                String value = "BACKDUMMY";
                // MenuLogin gets the full cart lists, the order type, the shown total, the note
                // and the chosen date and time.
                final Intent in1 = new Intent(SubmitOrder.this,
                        MenuLogin.class);
                in1.putExtra("CompanyName", cname);
                in1.putExtra("Logo", logo);
                in1.putExtra("KEY_COMPANYID", CompanyId);
                in1.putExtra("PageName", PageName);
                in1.putExtra("AppId", AppId);
                in1.putExtra("bgColor", bgColor);
                in1.putExtra("ForeColour", ForeColor);
                in1.putExtra("AppName", AppName);
                in1.putExtra("ButtonTextColor", ButtonTextColor);
                in1.putExtra("TabColor", TabColor);
                in1.putExtra("HeaderTextColor", HeaderTextColor);
                in1.putStringArrayListExtra("Name", SubmitOrder.itemname);
                in1.putStringArrayListExtra("Price", SubmitOrder.itemprice);
                in1.putStringArrayListExtra("Quantity", itemquan);
                in1.putStringArrayListExtra("Id", SubmitOrder.itemqid);
                in1.putStringArrayListExtra("TimePeriodId", timeperiodid);
                in1.putExtra("OrderType", OrderType);
                in1.putExtra("TotalSum", totalSum.getText().toString());
                in1.putExtra("BACKDUMMY", value);
                in1.putExtra("FontSize", FontSize);
                in1.putExtra("FontStyle", FontStyle);
                in1.putExtra("FontWeight", FontWeight);
                in1.putExtra("ButtonFontSize", ButtonFontSize);
                in1.putExtra("ButtonFontStyle", ButtonFontStyle);
                in1.putExtra("ButtonFontWeight", ButtonFontWeight);
                in1.putExtra("HeaderFontSize", HeaderFontSize);
                in1.putExtra("HeaderFontStyle", HeaderFontStyle);
                in1.putExtra("HeaderFontWeight", HeaderFontWeight);
                in1.putExtra("TitleVisible", TitleVisible);
                in1.putExtra("LogoVisible", LogoVisible);
                in1.putExtra("LocationId", LocationId);
                in1.putExtra("ORDER", Value);
                in1.putExtra("NOTE", SpecialInstructions);
                in1.putExtra("Deliverydate", DeliveryDate);
                in1.putExtra("DeliveryTime", DeliveryTime);
                startActivity(in1);

            }
            // Only a signed-in user without an employee id reaches OrderView here. When only
            // emp_user_id is set, neither this block nor the one above starts a screen.
            if (userId != null && (emp_user_id) == null) {
                String Guest = "Guest";
                String Value = "ORDER";

                // An empty itemname list starts no OrderView. The first pass starts the one
                // OrderView, with the full lists.
                for (int i = 0; i < SubmitOrder.itemname.size(); i++) {
                    String city =""; String line1 = ""; String line2 = "";
                    String state =""; String zip = "";
                    String cid = CompanyId;
                    String deliverydate = DeliveryDate;
                    String entityType = OrderType;
                    String itemId = SubmitOrder.itemqid.get(i);
                    String itemName = SubmitOrder.itemname.get(i);
                    String userName = name;
                    // Each price again drops its first character before parsing, as in showTotals.
                    Double price = Double.parseDouble(SubmitOrder.itemprice
                            .get(i).substring(1));
                    int quantity = Integer.parseInt(SubmitOrder.itemquan
                            .get(i));
                    String time = DeliveryTime;
                    String userid = usrid;
                    String phoneNumber = PhoneNo;
                    System.out.println("OrderType" + OrderType);
                    // Pickup sends empty address fields; the typed phone number is read from the
                    // field when OrderView is started.
                    if (delivery == false) {
                        editor.putString("SUBTOTAL", Subtotal.getText().toString());
                        editor.putString("TAXFEE", TaxFeeView.getText().toString());
                        editor.putString("DELIVERYFEE", "Total");
                        editor.putString("Mileagefee", "Mileagefee");
                        editor.commit();
                        String Note = SpecialInstructions;
                        System.out.println("ITEMS IN PICKUP city " + city
                                + " line1" + line1 + " line2" + line2
                                + " state" + state + " zip" + zip + " cid" + cid
                                + " deliverydate" + deliverydate
                                + " entityType" + entityType + " itemId"
                                + itemId + " itemName" + itemName + " userName"
                                + userName + " phoneNumber" + phoneNumber + " price" + price
                                + " quantity" + quantity + " time" + time
                                + " userid" + userid + " Note" + SpecialInstructions);

                        Intent in = new Intent(getApplicationContext(),
                                OrderView.class);
                        in.putExtra("UserId", userid);
                        in.putExtra("KEY_COMPANYID", cid);
                        in.putExtra("UserEmail", Mailid);
                        in.putExtra("FirstName", firstName);
                        in.putExtra("LastName", lastName);
                        in.putExtra("CompanyName", cname);
                        in.putExtra("Guestlogin", Guest);
                        in.putExtra("City", city);
                        in.putExtra("AppId", AppId);
                        in.putExtra("State", state);
                        in.putExtra("Line1", line1);
                        in.putExtra("PhoneNo", phoneNumber);
                        in.putExtra("AddressId", useraddid);
                        in.putExtra("Line2", line2);
                        in.putExtra("Zip", zip);
                        in.putExtra("LocationId", LocationId);
                        in.putExtra("USERPHONENO", UserPhoneNo.getText().toString());
                        in.putExtra("ForeColour", ForeColor);
                        in.putExtra("Logo", logo);
                        in.putExtra("HeaderTextColor", HeaderTextColor);
                        in.putExtra("bgColor", bgColor);
                        in.putExtra("AppName", AppName);
                        in.putExtra("ButtonTextColor", ButtonTextColor);
                        in.putExtra("TabColor", TabColor);
                        in.putStringArrayListExtra("Name", SubmitOrder.itemname);
                        in.putStringArrayListExtra("Price", SubmitOrder.itemprice);
                        in.putStringArrayListExtra("Quantity", itemquan);
                        in.putStringArrayListExtra("Id", SubmitOrder.itemqid);
                        in.putStringArrayListExtra("TimePeriodId", timeperiodid);
                        in.putExtra("OrderType", OrderType);
                        in.putExtra("TotalSum", totalSum.getText().toString());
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
                        in.putExtra("NOTE", SpecialInstructions);
                        in.putExtra("Deliverydate", DeliveryDate);
                        in.putExtra("DeliveryTime", DeliveryTime);
                        startActivity(in);
                    } else {
                        editor.putString("SUBTOTAL", Subtotal.getText().toString());
                        editor.putString("TAXFEE", TaxFeeView.getText().toString());
                        editor.putString("DELIVERYFEE", DeliveryFeeView.getText().toString());
                        editor.putString("Mileagefee", MileagefeeView.getText().toString());
                        editor.commit();
                        String Note = SpecialInstructions;
                        // Delivery sends the delivery-zone address from GlobalClass, along with
                        // its id as "AddressId1".
                        city = GlobalClass.getDeliveryZoneAddressCity();
                        line1 = GlobalClass.getDeliveryZoneAddressLine1();
                        line2 = GlobalClass.getDeliveryZoneAddressLine2();
                        state = GlobalClass.getDeliveryZoneAddressState();
                        zip = GlobalClass.getDeliveryZoneAddressZip();
                        Intent in = new Intent(getApplicationContext(),
                                OrderView.class);
                        in.putExtra("UserId", userid);
                        in.putExtra("KEY_COMPANYID", cid);
                        in.putExtra("Guestlogin", Guest);
                        in.putExtra("UserEmail", Mailid);
                        in.putExtra("FirstName", firstName);
                        in.putExtra("LastName", lastName);
                        in.putExtra("CompanyName", cname);
                        in.putExtra("City", city);
                        in.putExtra("AppId", AppId);
                        in.putExtra("State", state);
                        in.putExtra("Line1", line1);
                        in.putExtra("PhoneNo", phoneNumber);
                        in.putExtra("AddressId", useraddid);
                        in.putExtra("Line2", line2);
                        in.putExtra("Zip", zip);
                        in.putExtra("AddressId1", GlobalClass.getDeliveryZoneAddressId());
                        in.putExtra("LocationId", LocationId);
                        // The delivery path sends the phone number captured when Conform Order was
                        // tapped.
                        in.putExtra("USERPHONENO", userPhoneNo);
                        in.putExtra("ForeColour", ForeColor);
                        in.putExtra("Logo", logo);
                        in.putExtra("HeaderTextColor", HeaderTextColor);
                        in.putExtra("bgColor", bgColor);
                        in.putExtra("AppName", AppName);
                        in.putExtra("ButtonTextColor", ButtonTextColor);
                        in.putExtra("TabColor", TabColor);
                        in.putStringArrayListExtra("Name", SubmitOrder.itemname);
                        in.putStringArrayListExtra("Price", SubmitOrder.itemprice);
                        in.putStringArrayListExtra("Quantity", itemquan);
                        in.putStringArrayListExtra("Id", SubmitOrder.itemqid);
                        in.putStringArrayListExtra("TimePeriodId", timeperiodid);
                        in.putExtra("OrderType", OrderType);
                        in.putExtra("TotalSum", totalSum.getText().toString());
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
                        in.putExtra("ORDER", Value);
                        in.putExtra("NOTE", SpecialInstructions);
                        in.putExtra("Deliverydate", DeliveryDate);
                        in.putExtra("DeliveryTime", DeliveryTime);
                        startActivity(in);
                    }
                    break;
                }

            }
        }

    }

	/**
	 * Checks, one request per cart line, whether each item is active and open to pickup and to
	 * delivery, and collects the names of failing items. onPostExecute warns about the first kind
	 * of failure found, or else goes on to ProgressTask1. The two time-period helpers look up
	 * opening hours for a date.
	 */
	class ProgressTaskforItemState extends AsyncTask<Void, Void, Void>
	{
		Dialog dialog1;
		StringBuffer responseText1 = new StringBuffer();
		StringBuffer responseText2 = new StringBuffer();
		StringBuffer responseText3 = new StringBuffer();

		String DeliveryStarttime, DeliveryEndtime;
		String WorkingPeriod = null;
		String DeliveryTimePeriodId = null;

		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog1 = new Dialog(SubmitOrder.this);

			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.dialog);
			dialog1.setCancelable(false);
			dialog1.show();

		}

		protected Void doInBackground(Void... unused)
		{

			// The shared static lists are cleared first, so each run reports only the current
			// cart.
			itemstate.clear();
			itemstatePickupState.clear();
			itemstateDeliveryState.clear();

			// The item id at each cart position is sent as a GetMenuDetailsByTypeAndId request; a
			// failing request is logged and the next line is checked.
			for (int i = 0; i < itemname.size(); i++)
			{

				try
				{

					XMLParser parser = new XMLParser();

					HttpClient httpClient = new DefaultHttpClient();

					// "myxml" is the request parameter for GetXml api of MobileAppService

					String myxml = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetMenuDetailsByTypeAndId</GetAction><Id>"
							+ itemqid.get(i)
							+ "</Id><Subject>Item</Subject></GetMobileAppRequest>";

					HttpPost httpPost = new HttpPost(
							"https://www.backend.example/Services/MobileAppService.svc/json/GetXml?APIKEY=API_KEY_PLACEHOLDER_1");

					// the request URI carries the API key, so only its path is logged
					Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
					StringEntity se = new StringEntity(myxml, "UTF-8");
					se.setContentType("text/xml");
					httpPost.setHeader("Content-Type",
							"application/xml;charset=UTF-8");
					httpPost.setEntity(se);
					HttpResponse response = httpClient.execute(httpPost);
					Log.i("WCFS", response.getStatusLine().toString());
					String xml = EntityUtils.toString(response.getEntity());

					Document doc = parser.getDomElement(xml);

					Element root = doc.getDocumentElement();

					NodeList menuList = root
							.getElementsByTagName("restuarantMenuList");

					System.out.println(menuList.getLength());

					for (int menuIndex = 0; menuIndex < menuList.getLength(); menuIndex++)
					{

						NodeList idList = menuList.item(menuIndex)
								.getChildNodes();

						System.out.println(idList.getLength());

						if (idList.getLength() != 0)
						{

							for (int j = 0; j < idList.getLength(); j++)
							{

								Element element = (Element) idList.item(j);

								ItemState = parser.getValue(element, "Active")
										.toString();
								System.out.println("ItemState " + ItemState);
								itemstate.add(ItemState);

								ItemPickupState = parser.getValue(element,
										"PickUp").toString();
								System.out.println("ItemPickupState "
										+ ItemPickupState);
								itemstatePickupState.add(ItemPickupState);

								ItemDeliveryState = parser.getValue(element,
										"Ordering").toString();
								System.out.println("ItemDeliveryState "
										+ ItemDeliveryState);
								itemstateDeliveryState.add(ItemDeliveryState);

								// A name is added to a list for each entry whose flag is "false",
								// so a line may appear in more than one list.
								if (ItemState.equalsIgnoreCase("false"))
								{

									responseText1.append(itemname.get(i) + "\n");

								}

								if (ItemPickupState.equalsIgnoreCase("false"))
								{

									responseText2.append(itemname.get(i) + "\n");

								}

								if (ItemDeliveryState.equalsIgnoreCase("false"))
								{

									responseText3.append(itemname.get(i) + "\n");

								}

							}
						}
					}

				}

				catch (Exception e)
				{
					System.out.println("Service error");
					e.printStackTrace();
				}

			}

			return null;
		}

		protected void onPostExecute(Void unused)
		{
			super.onPostExecute(unused);

			// Order of checks: an inactive item blocks first; then the pickup or delivery check
			// that matches OrderType. Only a cart with no failures goes on to ProgressTask1.
			if (itemstate.contains("false"))
			{
				System.out.println("can't order");
				Toast.makeText(
						getApplicationContext(),
						responseText1 + ". Items are inactive, delete from Cart",
						Toast.LENGTH_LONG).show();

			} else if (itemstatePickupState.contains("false")
					&& OrderType.equalsIgnoreCase("PickUp"))
			{
				System.out.println("can't order for PickUp");
				Toast.makeText(
						getApplicationContext(),
						responseText2
								+ ". Items in your cart are not available for PickUp",
						Toast.LENGTH_LONG).show();


			} else if (itemstateDeliveryState.contains("false")
					&& OrderType.equalsIgnoreCase("Delivery"))
			{
				System.out.println("can't order for Delivery");
				Toast.makeText(
						getApplicationContext(),
						responseText3
								+ ". Items in your cart are not available for Delivery",
						Toast.LENGTH_LONG).show();
			}

			else
			{


				new ProgressTask1().execute();

			}

			dialog1.dismiss();


		}

		/**
		 * Finds the "Open-Close" period for the date's week day and stores its hours in StartTime
		 * and Endtime. A day without such a period gives "" for both.
		 */
		private void getEndtimebyLocationId(String timePeriodId,
				String formattedDate1)
		{

			String start = null, end = null, startmin = null, endmin = null;

			String strDate = formattedDate1;
			System.out.println("strDate " + strDate);

			String week = getweekDay(strDate);

			System.out.println("week" + week);

			try
			{

				XMLParser parser = new XMLParser();

				String myxml = "<GetRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetRestaurantHoursAndTimePeriodsByLocationId</GetAction><LocationId>"
						+ timePeriodId
						+ "</LocationId></GetRestaurantAppRequest>";

				HttpClient httpClient = new DefaultHttpClient();

				HttpPost httpPost = new HttpPost(
						"https://www.backend.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=API_KEY_PLACEHOLDER_2");

				// the request URI carries the API key, so only its path is logged
				Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
				StringEntity se = new StringEntity(myxml, "UTF-8");
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(se);
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				String xml = EntityUtils.toString(response.getEntity());

				Document doc = parser.getDomElement(xml);

				doc.getDocumentElement();

				NodeList nl = doc
						.getElementsByTagName("GetRestaurantTimePeriodsList");

				System.out.println("length of the Order list "
						+ nl.getLength());

				if (nl.getLength() != 0)
				{

					for (int i = 0; i < nl.getLength(); i++)
					{

						NodeList idList = nl.item(i).getChildNodes();



						System.out.println(idList.getLength());

						if (idList.getLength() != 0)
						{

							for (int j = 0; j < idList.getLength(); j++)
							{

								Element element = (Element) idList.item(j);

								String TimePeriodName = parser.getValue(
										element, "TimePeriodName").toString();

								// Only the "Open-Close" period counts, and only the entry whose
								// WeekDay matches the date's day name.
								if (TimePeriodName.equalsIgnoreCase("Open-Close"))

								{

									if (week.equalsIgnoreCase(parser.getValue(
											element, "WeekDay")))
									{

										start = parser
												.getValue(element, "FromHour")
												.toString();

										startmin = parser.getValue(element,
												"FromMinute").toString();

										end = parser.getValue(element, "ToHour")
												.toString();

										endmin = parser
												.getValue(element, "ToMinute")
												.toString();

									}

								}

							}

						}



						// Hours arrive as "hour meridiem": FromHour "9 AM" with FromMinute "30"
						// gives "9:30 AM". The split needs that space, or stime[1] is out of
						// range.
						if ((start != null) && (end != null))
						{
							StartTime = start;
							Endtime = end;

							String[] stime = StartTime.split(" ");
							String[] etime = Endtime.split(" ");

							StartTime = stime[0] + ":" + startmin + " "
									+ stime[1];
							Endtime = etime[0] + ":" + endmin + " " + etime[1];
							System.out.println("StartTime " + StartTime);
							System.out.println("EndTime " + Endtime);

						}

						else
						{
							Endtime = "";
							StartTime = "";
							System.out.println("NOT WORKING DAY");
						}

					}

				}

			}

			catch (Exception e)
			{
				e.printStackTrace();
			}

		}

		/**
		 * Parses a year-month-day string and returns the English day name.
		 */
		private String getweekDay(String strDate)
		{

			String[] datesplit = strDate.split("-");
			int year1 = Integer.parseInt(datesplit[0]);
			int month1 = Integer.parseInt(datesplit[1]);
			// Calendar months start at 0, so month "03" becomes 2.
			month1 = month1 - 1;
			int day1 = Integer.parseInt(datesplit[2]);

			String dayOfTheWeek = null;
			Calendar cal = Calendar.getInstance();
			cal.set(year1, month1, day1);
			System.out.println();
			System.out.println(year1 + " " + month1 + " " + day1);

			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the chain below maps to
			// names.
			int weekday = cal.get(Calendar.DAY_OF_WEEK);
			System.out.println("weekday " + weekday);

			if (weekday == 1)
				dayOfTheWeek = "Sunday";
			else if (weekday == 2)
				dayOfTheWeek = "Monday";
			else if (weekday == 3)
				dayOfTheWeek = "Tuesday";
			else if (weekday == 4)
				dayOfTheWeek = "Wednesday";
			else if (weekday == 5)
				dayOfTheWeek = "Thursday";
			else if (weekday == 6)
				dayOfTheWeek = "Friday";
			else if (weekday == 7)
				dayOfTheWeek = "Saturday";

			System.out.println(dayOfTheWeek);

			return dayOfTheWeek;

		}

		/**
		 * Loads the hours for a time period and writes StartTime and Endtime for the date's week
		 * day. It returns false when that day has no hours; otherwise it returns isallowed as
		 * passed, which includes the case of a failed request.
		 */
		private boolean getEndtime(String timePeriodId, String formattedDate1,
				boolean isallowed)
		{

			System.out.println("TimePeriodid in getEndtime " + timePeriodId);
			String start = null, end = null, startmin = null, endmin = null;

			String strDate = formattedDate1;
			System.out.println("strDate " + strDate);

			String week = getweekDay(strDate);

			System.out.println("week" + week);

			try
			{

				XMLParser parser = new XMLParser();

				String myxml = "<GetRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>RestauranthourByTimePeriodId</GetAction><TimePeriodId>"
						+ timePeriodId
						+ "</TimePeriodId></GetRestaurantAppRequest>";

				HttpClient httpClient = new DefaultHttpClient();

				HttpPost httpPost = new HttpPost(
						"https://www.backend.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=API_KEY_PLACEHOLDER_1");

				// the request URI carries the API key, so only its path is logged
				Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
				StringEntity se = new StringEntity(myxml, "UTF-8");
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(se);
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				String xml = EntityUtils.toString(response.getEntity());

				Document doc = parser.getDomElement(xml);

				doc.getDocumentElement();

				NodeList nl = doc
						.getElementsByTagName("RestaurantHoursList");

				System.out.println("length of the Order list "
						+ nl.getLength());

				if (nl.getLength() != 0)
				{

					for (int i = 0; i < nl.getLength(); i++)
					{

						NodeList idList = nl.item(i).getChildNodes();



						System.out.println(idList.getLength());

						if (idList.getLength() != 0)
						{

							for (int j = 0; j < idList.getLength(); j++)
							{

								Element element = (Element) idList.item(j);

								System.out.println("DAY in OrderView "
										+ parser.getValue(element, "WeekDay")
												.toString());

								if (week.equalsIgnoreCase(parser.getValue(
										element, "WeekDay")))
								{

									System.out.println("DAY in OrderView1 "
											+ parser.getValue(element, "WeekDay")
													.toString());

									start = parser.getValue(element, "FromHour")
											.toString();

									startmin = parser.getValue(element,
											"FromMinute").toString();

									end = parser.getValue(element, "ToHour")
											.toString();

									endmin = parser.getValue(element, "ToMinute")
											.toString();

								}

							}

						}



						if ((start != null) && (end != null))
						{
							StartTime = start;
							Endtime = end;

							String[] stime = StartTime.split(" ");
							String[] etime = Endtime.split(" ");

							// a zero minute value is padded to "00"
							if (startmin.equalsIgnoreCase("0"))
							{

								StartTime = stime[0] + ":" + startmin + "0"
										+ " " + stime[1];

							}

							else
							{
								StartTime = stime[0] + ":" + startmin + " "
										+ stime[1];
							}

							if (endmin.equalsIgnoreCase("0"))
							{

								Endtime = etime[0] + ":" + endmin + "0" + " "
										+ etime[1];

							}

							else
							{
								Endtime = etime[0] + ":" + endmin + " "
										+ etime[1];
							}

							System.out.println("StartTime " + StartTime);
							System.out.println("EndTime " + Endtime);

						}

						else
						{
							Endtime = "";
							StartTime = "";
							System.out.println("NOT WORKING DAY");
							// No hours for this day means ordering at this time period is not
							// allowed.
							isallowed = false;
						}

					}

				}

			}

			catch (Exception e)
			{
				e.printStackTrace();
			}

			return isallowed;
		}

	}
	/**
	 * Validates a typed code off the main thread and applies it when it qualifies. doInBackground
	 * fills the promotion fields and counters through checkValidCoupon1. For a signed-in user with
	 * a promotion code, onPostExecute also checks the per-user usage limit before calling
	 * addPromotoOrder.
	 */
	class ProgressTaskforPromoCheck extends AsyncTask<Void, Void, Void>
	{
		String AppId1,PromotionCode11,promosubtotal1;
		/**
		 * Stores the app id, the code and the subtotal text without its currency symbol, for use
		 * in doInBackground.
		 */
		public ProgressTaskforPromoCheck(String AppId1,
				String PromotionCode11, String promosubtotal1) {
			this.AppId1=AppId1;
			this.PromotionCode11 = PromotionCode11;
			this.promosubtotal1 = promosubtotal1;
		}

		/**
		 * Both counters start at 0 and are set by checkValidCoupon1: 1 when a promotion or a
		 * coupon respectively matched.
		 */
		int PromoCodeValidityList,GetCouponDetailsByIdList;
		Dialog dialog2;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog2=new Dialog(SubmitOrder.this);
			dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog2.setContentView(R.layout.dialog);
			dialog2.setCancelable(false);
			TextView textview=(TextView) dialog2.findViewById(R.id.textView7);
			textview.setText("Loading Please Wait..");
			dialog2.show();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			checkValidCoupon1(AppId1,PromotionCode11,promosubtotal1);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog2.dismiss();
			// Neither a promotion nor a coupon matched, so the service's error message is shown
			// and Redeem is re-enabled.
			if(PromoCodeValidityList == 0 && GetCouponDetailsByIdList == 0)
			{
				Toast.makeText(getApplicationContext(), ErrorMessage, Toast.LENGTH_LONG).show();
				click=true;
				Redeem.setBackgroundResource(R.drawable.go_btn_bg);
			}
			// Nothing to apply: the button is reset so another code can be entered.
			if(PromoCount == 0)
			{
				click=true;
				Redeem.setBackgroundResource(R.drawable.go_btn_bg);
			}
			else
			{
				// Guests skip the per-user limit check and get the promotion applied directly.
				if(userId == null)
				{
					addPromotoOrder();
				}
				else 
				{
					// Coupons (count1 2) skip the per-user limit check as well.
					if(count1 == 2)
					{
						addPromotoOrder();
					}
					else
					{
						// Check whether this user has already reached the usage limit of the promo code
						try{
							// This request runs on the main thread, which the permitAll thread
							// policy set in onCreate allows.
							XMLParser parser =new XMLParser();
							HttpClient httpClient = new DefaultHttpClient();
							String myxml = "<GetPromotionCodeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>PromocodeMaxLimitByUserid</GetAction><PromoCode>"+escapeXml(PromotionCode1)+"</PromoCode><UserId>"+escapeXml(userId)+"</UserId></GetPromotionCodeRequest>";
							HttpPost httpPost = new HttpPost("https://www.backend.example/Services/PromotionCodeService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
							System.out.println("Promo myxml1" + myxml);
							Log.i("WCFS", httpPost.getURI().getPath());
							StringEntity se = new StringEntity(myxml, "UTF-8");  
				            se.setContentType("text/xml"); 
				            httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
				            httpPost.setEntity(se);
				            HttpResponse httpResponse = httpClient.execute(httpPost);
				            Log.i("WCFS", httpResponse.getStatusLine().toString());
				            String xml = EntityUtils.toString(httpResponse.getEntity());
				            Document doc = parser.getDomElement(xml); 
				            Element r = (Element) doc.getDocumentElement();
				            NodeList nl = r.getElementsByTagName("Already10Questions");
							 for (int i = 0; i < nl.getLength(); i++) {
			 		   NodeList chequed = nl.item(i).getChildNodes();
			 		   if(chequed.getLength() != 0)
			 		   {  
			 			  // Both messages are read from the document root r, once a non-empty
			 			  // Already10Questions element is found.
			 			  AuthorizationError = parser.getValue(r, "AuthorizationError").toString();
			 				SuccessMsg = parser.getValue(r, "SuccessMsg").toString();
			 		   }
							 }
							 // The promotion is applied only when there is no authorization error
							 // and a success message is present. An error alone shows a toast and
							 // re-enables Redeem.
							 if(AuthorizationError.equalsIgnoreCase("") && !SuccessMsg.equalsIgnoreCase(""))
				             {
				            	 addPromotoOrder();
				             }
							 else if(!AuthorizationError.equalsIgnoreCase("") && SuccessMsg.equalsIgnoreCase(""))
							 {
								 click=true;
									Redeem.setBackgroundResource(R.drawable.go_btn_bg);
								 Toast.makeText(SubmitOrder.this, AuthorizationError, Toast.LENGTH_LONG).show();
							 }
						}catch(Exception e1)
						{
							e1.printStackTrace();
						}
					}
				}
				
			}
		}
		
		/**
		 * The request is built from the AppId and PromotionCode1 fields, which the Redeem handler
		 * set just before this task started. A promotion match fills the promotion fields.
		 * Otherwise the code is tried as a coupon of LocationId, and the counters, count1 and
		 * PromoCount record the outcome.
		 */
		private void checkValidCoupon1(String appId, String promotionCode,
				String promosubtotal) {
			try{
				XMLParser parser =new XMLParser();
				HttpClient httpClient = new DefaultHttpClient();
				 String myxml = "<GetPromotionCodeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
					    		"<AppId>"+AppId+"</AppId>" +
					    		"<GetAction>PromoCodeValidityCheck</GetAction>" +
					    		"<Platforms>Android Apps</Platforms>" +
					    		"<PromoCode>"+escapeXml(PromotionCode1)+"</PromoCode>" +
					    				"</GetPromotionCodeRequest>";
				 
				HttpPost httpPost = new HttpPost("https://www.backend.example/Services/PromotionCodeService.svc/json/ValidateXml?APIKEY=YOUR_API_KEY");
				System.out.println("checkValidCoupon " + myxml);
				Log.i("WCFS", httpPost.getURI().getPath());
				StringEntity se = new StringEntity(myxml, "UTF-8");  
	            se.setContentType("text/xml"); 
	            httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
	            httpPost.setEntity(se);
	            HttpResponse httpResponse = httpClient.execute(httpPost);
	            Log.i("WCFS", httpResponse.getStatusLine().toString());
	            String xml = EntityUtils.toString(httpResponse.getEntity());
	            Document doc = parser.getDomElement(xml); 
	            Element r = (Element) doc.getDocumentElement();
	            NodeList nl = r.getElementsByTagName("PromoCodeValidityList");
	            // Each PromoCodeValidityList is handled on its own. Children mean a valid
	            // promotion, and the last child's values win.
	            for (int i = 0; i<nl.getLength(); i++) {
	            	   NodeList chequed = nl.item(i).getChildNodes();
	            	   if(chequed.getLength() != 0)
	            	   {
	            		   for(int j=0; j<chequed.getLength(); j++) {
	            			   Element e = (Element) chequed.item(j);
	            			   r = e;
	            		   
	            		   	   PromoCodeValidityList=1;
	            		   	   PromoCount = 1;
	            		   	   PromotionName = parser.getValue(e, "PromotionName").toString();
	            		   	   OrderMinimum = parser.getValue(e, "OrderMinimum").toString();
	            		   	   OrderMaximum = parser.getValue(e, "OrderMaximum").toString();
	            		   	   PromotionType = parser.getValue(e, "PromotionType").toString();
	            		   	   DiscountAmount = parser.getValue(e, "DiscountAmount").toString();
	            		   	   MaxDiscountAmount = parser.getValue(e, "MaxDiscountAmount").toString();
	            		   	   DiscountType = parser.getValue(e, "DiscountType").toString();
	            		   	   MaxDiscountType = parser.getValue(e, "MaxDiscountType").toString();
	            		   	   UserFirstorder = parser.getValue(e, "UserFirstorder").toString();
	            		   }
	            		   
	            		   System.out.println("promosubtotal " + promosubtotal);
	            		   System.out.println("OrderMaximum " + OrderMaximum);
	            		   // A subtotal of "120" against OrderMaximum "100" switches to
	            		   // MaxDiscountAmount and MaxDiscountType. An empty maximum skips the
	            		   // comparison.
	            		   if(OrderMaximum != null && !OrderMaximum.equalsIgnoreCase(""))
	            		   {
	            		   if(Double.parseDouble(promosubtotal) >= Double.parseDouble(OrderMaximum))
	            		   {
	            			   DiscountAmount = MaxDiscountAmount;
	            			   DiscountType = MaxDiscountType;
	            		   }
	            		   }
	            	   }
	            	   else
	            	   {
	            		   // r is still the document root here, because the child loop did not
	            		   // run. So ErrorMessage is read from the whole reply.
	            		   PromoCodeValidityList=0;
	            		   ErrorMessage = parser.getValue(r, "ErrorMessage").toString();
	             		System.out.println("ErrorMessage " + ErrorMessage);
	            		click=true;
	            			 
	            	   		// Not a valid promotion code; try it as a coupon code of this location
	            	   		try{
	           		             DefaultHttpClient httpClient1 = new DefaultHttpClient();
	           		             XMLParser parser1 =new XMLParser();
	           		                String myxml1 = "<GetCouponRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>CouponDetailsByCodeandLocationId</GetAction><coupons><LocationId>"+ LocationId + "</LocationId><Type>Coupon</Type><code>"+escapeXml(PromotionCode.getText().toString())+"</code></coupons></GetCouponRequest>";
	           		                HttpPost httpPost1 = new HttpPost("https://www.backend.example/Services/CouponService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
	           		                Log.i("WCFS", httpPost1.getURI().getPath());
	           		                StringEntity se1 = new StringEntity(myxml1, "UTF-8");  
	           		                se1.setContentType("text/xml");
	           		                httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");
	           		                httpPost1.setEntity(se1); 
	           		                HttpResponse httpResponse1 = httpClient1.execute(httpPost1);
	           		                Log.i("WCFS", httpResponse1.getStatusLine().toString());
	           		                String xml1 = EntityUtils.toString(httpResponse1.getEntity());  
	           		                Document doc1 = parser1.getDomElement(xml1); 
	           		                Element r1 = (Element) doc1.getDocumentElement();
	            		   NodeList nl1 = r1.getElementsByTagName("GetCouponDetailsByIdList");
	   		            for (int i1 = 0; i1<nl1.getLength(); i1++) {
	   		               NodeList chequed1 = nl1.item(i1).getChildNodes();
	   		               if(chequed1.getLength() != 0)
	    		   	    	 {
	   		            	   // count1 2 marks a coupon match for onPostExecute and
	   		            	   // addPromotoOrder.
	   		            	   count1 = 2;
	   		            	   GetCouponDetailsByIdList = 1;
	   		            	   for(int j1=0; j1<chequed1.getLength(); j1++) {
	       		            	   Element e1 = (Element) chequed1.item(j1); 
	       		            	   PromoCount = 1;
	       		            	   PromotionName = parser1.getValue(e1, "Title").toString();
	       		            	   // MaxAmount serves as both the minimum and the maximum. With
	       		            	   // MaxAmount "25", addPromotoOrder applies the coupon only when
	       		            	   // the subtotal is at least 25.00.
	       		            	   OrderMinimum = parser1.getValue(e1, "MaxAmount").toString();
	       		            	   OrderMaximum = parser1.getValue(e1, "MaxAmount").toString();
	       		            	   PromotionType = "User Discount";
	       		            	   DiscountAmount = parser1.getValue(e1, "Discount").toString();
	       		            	   MaxDiscountAmount = parser1.getValue(e1, "Discount").toString();
	       		            	   DiscountType = parser1.getValue(e1, "DiscountType").toString();
	       		            	   MaxDiscountType = parser1.getValue(e1, "DiscountType").toString();
	       		            	   System.out.println("DiscountAmount: "+DiscountAmount);
	   		            	   }
	   		            	   if(OrderMaximum != null && !OrderMaximum.equalsIgnoreCase(""))
		            		   {
		            		   if(Double.parseDouble(promosubtotal) >= Double.parseDouble(OrderMaximum))
		            		   {
		            			   DiscountAmount = MaxDiscountAmount;
		            			   DiscountType = MaxDiscountType;
		            		   }
		            		   }
	    		   	    	 }
	    		   	    	 else
	    		   	    	 {
	    		   	    		 // No coupon either: count1 1 and PromoCount 0, so onPostExecute
	    		   	    		 // shows the error and resets the button.
	    		   	    		 GetCouponDetailsByIdList = 0;
	    		   	    		 count1=1;
	    		   	    		 PromoCount = 0;
	    		   	    	 }
	    		   		 }
	   		        		}catch(Exception e){
	   		        			e.printStackTrace();
	   		        		}
	            	   }
	    		   }
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		// Escapes a value for use as XML element text; null stays null
		private String escapeXml(String value) {
			return value == null ? null : TextUtils.htmlEncode(value);
		}
	}

}
