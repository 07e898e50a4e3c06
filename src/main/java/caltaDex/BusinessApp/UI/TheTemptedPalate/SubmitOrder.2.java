package caltaDex.BusinessApp.UI.TheTemptedPalate;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public class SubmitOrder extends ListActivity {

	/**
	 * These cart lists are static, so every SubmitOrder instance shares them. Each onCreate
	 * reassigns them, and the last one created wins.
	 */
	static ArrayList<String> itemquan;
	static ArrayList<String> itemprice;
	static ArrayList<String> itemqid;
	static ArrayList<String> timeperiodid;
	static ArrayList<String> itemname;
	OrderItemsAdapter1 adapter;
	String userId, firstName, lastName, emailid, useraddid, emp_user_id, emp_email_id, emp_name, emp_addr_id, logo, cname, AppName;
	ListView lv;
	FoodOrderAddtoMyOrder orderAddtoMyOrder;
	TableLayout AddressLayout;
	TableRow phoneNoLayout;
	TableRow NoteLayout, subtotalid, taxid, taxsvcid, deliveryid;
	TextView Adress;
	EditText UserPhoneNo, UserNote;
	Button ConformOrder;
	ProgressDialog dialog;
	static TextView TaxService, TaxFeeView, totalSum, Subtotal;
	TextView DeliveryFeeView, MileagefeeView, PromoFee, Conveniencerfee, OrderSuccess, totaltxt, userline1, usercity, userPhone, RedeemTxt, NoRedemeTxt, Conveniencerowtxt, PromoTitle;
	EditText PromotionCode;
	ImageView RemovePromo, RemovePromo1;
	String PromotionCode1;
	Button Redeem, PickUpBtn, DeliveryBtn;
	TableRow PromoCode, RedeemRow, NoRedemeTxtrow, Conveniencerow, mileagefeeid;
	String OrderType = null;
	View bgColrview, root;
	String bgColor, ForeColor, HeaderTextColor, FontSize, FontStyle, FontWeight, ButtonFontSize, ButtonFontStyle, ButtonFontWeight, ButtonTextColor;
	String ButtonHighlightColor, ButtonShadowColor, ButtonOpacity, TabColor, LogoVisible, TitleVisible, ViewOnly;
	String AppId;
	String HeaderFontSize, HeaderFontStyle, HeaderFontWeight;
	String PageId, LocationId;
	String Currency;
	String DZoneMileageRadius, DZoneMileageFeetotal;
	Typeface typeface2, typeface3;
	String fontpath2, fontpath3;
	TableRow tableRow2;
	int promocount = 0, CartQunSize, CartSum;
	double total = 0, total2 = 0;
	String CompanyId, DeliveryMinimum;
	int theme;
	String DzoneCount, DzoneDeliveryfee, DzoneDeliveryTime, DzoneMinimumOrder, DzoneCertainAmount, DzoneLine1, DzoneLine2, DzoneCity, DzoneState, DzoneZip, DzoneAddressId;
	DecimalFormat num11;
	boolean click = true;
	String ReOrder;
	Animation a;
	ImageView cartimage;
	TextView cartsize;
	/**
	 * Per-line selection data, where index i belongs to cart line i. They are copied to and from
	 * FoodOrderAddtoMyOrder by that same index.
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
	String PageName;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		total = 0;
		total2 = 0;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.ordered_item);

		// StrictMode exists from API 9. permitAll lets network I/O run on the UI thread, which the
		// background image download below depends on.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		a = AnimationUtils.loadAnimation(SubmitOrder.this, R.drawable.scalablelogo);
		bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		// Formats with at most two decimals and drops trailing zeros, for example 3.456 gives
		// "3.46" and 12.50 gives "12.5".
		num11 = new DecimalFormat("#.##");

		new FoodOrderAddtoMyOrder();

		// Restored state takes priority over the intent. Style, app and location values are not
		// read here because the shared preferences below overwrite them in both branches.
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

			itemname = savedInstanceState.getStringArrayList("itemname");
			itemprice = savedInstanceState.getStringArrayList("itemprice");
			itemquan = savedInstanceState.getStringArrayList("itemquan");
			itemqid = savedInstanceState.getStringArrayList("itemqid");
			timeperiodid = savedInstanceState.getStringArrayList("timeperiodid");

			FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();

			item_choices_details = (ArrayList<ArrayList<String>>) savedInstanceState.getSerializable("item_choices_details");

			optionschoicesstring = (ArrayList<HashMap<String, String>>) savedInstanceState.getSerializable("optionschoicesstring");
			// Each saved list is written back into the shared cart store slot by slot, so slot j
			// in the store matches entry j of the saved list.
			for (int j = 0; j < optionschoicesstring.size(); j++) {
				FoodOrderAddtoMyOrder.setoptionschoicesstring(j, (HashMap<String, String>) optionschoicesstring.get(j));
			}

			SelectedItemslist = (ArrayList<HashMap<String, String>>) savedInstanceState.getSerializable("SelectedItemslist");
			for (int j = 0; j < SelectedItemslist.size(); j++) {
				FoodOrderAddtoMyOrder.setSelectedItemslist(j, (HashMap<String, String>) SelectedItemslist.get(j));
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

			// Saved cart data is written back only when the shared cart has no items. A cart that
			// still holds items is kept as is.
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

			// Adds up the quantity strings, for example "2" and "3" give 5. Every entry must parse
			// as an integer, or parseInt throws.
			for (int j = 0; j < itemquan.size(); j++) {
				CartSum = CartSum + Integer.parseInt(itemquan.get(j));
			}

		} else {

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
			// These are copies, so clearing them later does not clear the store. That is why the
			// clear-cart handler also calls resetValues.
			itemprice = new ArrayList<String>(addtoMyOrder.getItemprice());
			itemquan = new ArrayList<String>(addtoMyOrder.getQuantity());
			itemqid = new ArrayList<String>(addtoMyOrder.getItempid());
			timeperiodid = new ArrayList<String>(addtoMyOrder.gettimePeriodId());
			CartQunSize = addtoMyOrder.getItemQuant().size();

			// Unlike the copies above, these are kept exactly as the getters return them.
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

			DZoneMileageRadius = g.getMileageFeeRadius();
			DZoneMileageFeetotal = g.getMileageCharge();
		}

		// ***************************************SHARED
		// PREFERNCES*****************************************

		SharedPreferences PageStyles = getSharedPreferences("PageStyles", 0);
		// Preference values replace any colour, font and app values taken from the intent or saved
		// state. An empty string means "not configured", and the checks below treat it that way.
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

		SharedPreferences Homesettings = getSharedPreferences("Homesettings", 0);
		AppId = Homesettings.getString("AppId", "");
		AppName = Homesettings.getString("AppName", "");
		CompanyId = Homesettings.getString("CompanyId", "");

		SharedPreferences locationidpref = getSharedPreferences("RestaurantName&Icon", 0);
		LocationId = locationidpref.getString("locationid", "");

		SharedPreferences locationcurrency = getSharedPreferences("RestaurantCurrency", 0);
		// "$" is used when no currency has been stored for the location.
		Currency = locationcurrency.getString("Currency", "$");

		// The saved-state branch never sets the mileage values, so after a restore both always
		// become "0" here.
		if (DZoneMileageFeetotal == null) {
			DZoneMileageRadius = "0";
			DZoneMileageFeetotal = "0";
		}
		// *****************************************************************
		System.out.println("ViewOnly IN SUBMIT ORDER" + ViewOnly);
		System.out.println("ORDER TYPE " + OrderType);
		System.out.println("Locationid in SubmitOrder " + LocationId);
		tableRow2 = (TableRow) findViewById(R.id.tableRow2);
		final FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();
		orderAddtoMyOrder = new FoodOrderAddtoMyOrder();

		// --------------Getting the record from
		// FoodOrderAddtoMyOrder----------------------------//
		System.out.println("ITEM NAMES :" + addtoMyOrder.getItemName());
		System.out.println("ITEM ID :" + addtoMyOrder.getItempid());
		System.out.println("ITEM PRICE :" + addtoMyOrder.getItemprice());
		System.out.println("ITEM QUANTITY :" + addtoMyOrder.getQuantity());
		System.out.println("ITEM TIMEPERIOD :" + addtoMyOrder.gettimePeriodId());

		// This runs after both branches and reloads the lists from the shared cart. The restore
		// step above must therefore run first, or these reads would come back empty.
		itemname = new ArrayList<String>(addtoMyOrder.getItemName());
		itemprice = new ArrayList<String>(addtoMyOrder.getItemprice());
		itemquan = new ArrayList<String>(addtoMyOrder.getQuantity());
		itemqid = new ArrayList<String>(addtoMyOrder.getItempid());
		timeperiodid = new ArrayList<String>(addtoMyOrder.gettimePeriodId());

		cartimage = (ImageView) findViewById(R.id.cartimage);
		cartsize = (TextView) findViewById(R.id.cartsize);
		// This shows the number of cart lines. onResume runs after onCreate and replaces it with
		// the sum of quantities, so lines with quantities 2 and 3 end up showing "5".
		cartsize.setText(String.valueOf(addtoMyOrder.getItemName().size()));

		root = bgColrview.getRootView();
		// A background image takes priority over a background colour, and white is the fallback.
		// Download errors are ignored, which leaves the layout's own background in place.
		if (!BgImage.equalsIgnoreCase("")) {
			try {
				InputStream is = (InputStream) new URL(BgImage).openStream();
				Drawable image = Drawable.createFromStream(is, "src");
				root.setBackground(image);
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			}
		} else if (!bgColor.equalsIgnoreCase("")) {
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

		// The header is shown only when ShowTitle is "true", in any case. An empty or other value
		// hides it.
		if (!ShowTitle.equalsIgnoreCase("")) {

			if (ShowTitle.equalsIgnoreCase("true")) {

				Header.setVisibility(View.VISIBLE);
				if (!TitleBarColor.equalsIgnoreCase("")) {
					// Two identical colours make a solid fill.
					GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { Color.parseColor(TitleBarColor),
							Color.parseColor(TitleBarColor) });
					titlevisible.setBackgroundDrawable(cd);
				}

				String fontpath = null;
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
					// The same header typeface is also applied to the cart count badge.
					Typeface typeface = Typeface.createFromAsset(getAssets(), fontpath);

					Header.setTypeface(typeface);
					cartsize.setTypeface(typeface);
				}
				if (!HeaderTextColor.equalsIgnoreCase("")) {
					Header.setTextColor(Color.parseColor(HeaderTextColor));
					cartsize.setTextColor(Color.parseColor(HeaderTextColor));
				}

			}

			else {
				// When the header is hidden, the bar is filled with HeaderTextColor, and only when
				// a background colour is configured.
				Header.setVisibility(View.INVISIBLE);
				if (!bgColor.equalsIgnoreCase("")) {
					GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { Color.parseColor(HeaderTextColor),
							Color.parseColor(HeaderTextColor) });
					titlevisible.setBackgroundDrawable(cd);
				}
			}

		} else {
			Header.setVisibility(View.INVISIBLE);
			if (!bgColor.equalsIgnoreCase("")) {
				GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { Color.parseColor(HeaderTextColor),
						Color.parseColor(HeaderTextColor) });
				titlevisible.setBackgroundDrawable(cd);
			}

		}

		// ---------------------------Button------------------------------------------//
		ConformOrder = (Button) findViewById(R.id.conformOrder);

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

			typeface3 = Typeface.createFromAsset(getAssets(), fontpath3);
			ConformOrder.setTypeface(typeface3);
		}

		tbackbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});

		// Button styling applies only when a button colour is configured. A shadow drawable
		// replaces the plain gradient set just before it.
		if (!TabColor.equalsIgnoreCase("")) {

			GradientDrawable gradient = new GradientDrawable(Orientation.BOTTOM_TOP, new int[] { Color.parseColor(TabColor),
					Color.parseColor(TabColor) });
			gradient.setShape(GradientDrawable.RECTANGLE);
			ConformOrder.setBackgroundDrawable(gradient);

			ConformOrder.setTextColor(Color.parseColor(ButtonTextColor));

			if (ButtonShadowColor != null && !ButtonShadowColor.equalsIgnoreCase("") && !ButtonShadowColor.equalsIgnoreCase("NoShadow")) {

				ButtonShadow but = new ButtonShadow();
				ConformOrder.setBackgroundDrawable(but.ButtonShadow(TabColor, ButtonShadowColor));

			}

			if (ButtonOpacity != null && !ButtonOpacity.equalsIgnoreCase("")) {
				ButtonShadow but = new ButtonShadow();
				// Opacity is applied as an animation, and ButtonOpacity must parse as a float.
				ConformOrder.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity)));

			}

		}

		// Shows the highlight colour while the button is pressed and restores the selector on
		// release.
		ConformOrder.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					if (ButtonHighlightColor != null && !ButtonHighlightColor.equalsIgnoreCase("")) {

						ConformOrder.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
					}

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

					if (!TabColor.equalsIgnoreCase("")) {

						ConformOrder.setTextColor(Color.parseColor(ButtonTextColor));

						ConformOrder.setBackgroundResource(R.drawable.sample_btn_selector);
						// This cast requires sample_btn_selector to produce a GradientDrawable.
						GradientDrawable d = (GradientDrawable) ConformOrder.getBackground();

						d.setColor(Color.parseColor(TabColor));

					}

				}
				// Returning false leaves the event unconsumed, so the click listener set further
				// down still fires.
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

			typeface2 = Typeface.createFromAsset(getAssets(), fontpath2);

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

		lv = getListView();
		final LayoutInflater inflater = getLayoutInflater();
		ViewGroup header1;
		header1 = (ViewGroup) inflater.inflate(R.layout.order_item_footer, lv, false);
		// A non-selectable footer that holds the clear-cart button.
		lv.addFooterView(header1, null, false);

		final Button ClearCart = (Button) header1.findViewById(R.id.ClearCart);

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

			typeface3 = Typeface.createFromAsset(getAssets(), fontpath3);
			ClearCart.setTypeface(typeface3);
		}

		final GlobalClass g = GlobalClass.getInstance();

		// Clears every promotion value in GlobalClass and opens a new SubmitOrder so the totals
		// are built again without the discount. finish() is not called, so this screen stays on
		// the back stack. OrderType is not passed, so the new screen starts with no order type.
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

		// Same reset as RemovePromo1, but it resets promocount instead of total2 and leaves the
		// other redeem rows as they are.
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

				// While click is false, taps do nothing. Both remove handlers set it back to true.
				if (click == true) {

					// An empty code shows an inline error and keeps the promotion row hidden.
					if (PromotionCode.getText().toString().length() == 0) {

						PromotionCode.setError(Html.fromHtml("<font color='red'>Enter Promotion Code</font>"));
						Redeem.setBackgroundResource(R.drawable.go_btn_bg);
						PromoCode.setVisibility(View.GONE);

					} else {

						try {

							Redeem.setBackgroundResource(R.drawable.normal_multi);
							PromotionCode1 = PromotionCode.getText().toString();
							String promosubtotal = Subtotal.getText().toString();
							// Drops the first character of the displayed subtotal, for example
							// "$12.50" becomes "12.50". This relies on a prefix exactly one
							// character long.
							promosubtotal = promosubtotal.substring(1, promosubtotal.length());

							new ProgressTaskforPromoCheck(AppId, PromotionCode1, promosubtotal).execute();

						} catch (Exception r) {

							r.printStackTrace();
						}

					}
				}

				else {

					click = false;

				}

			}
		});

		// Asks for confirmation before emptying the cart.
		ClearCart.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(SubmitOrder.this);
				// Setting Dialog Message
				alertDialog.setMessage("Are you sure you want to clear your cart?");
				// Setting Positive "Yes" Btn
				alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// An adapter with no items empties the visible list.
						adapter = new OrderItemsAdapter1(SubmitOrder.this);
						lv.setAdapter(adapter);

						cartsize.setText("");

						addtoMyOrder.resetValues();
						PromotionCode.setText("");
						Redeem.setBackgroundResource(R.drawable.go_btn_bg);
						addtoMyOrder.resetValues();
						// These lists are static, so every SubmitOrder instance sees them cleared.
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

						// Clears the selections kept by the item details screen as well, so
						// choices do not carry into the next cart.
						FoodOrderingCategeryItemDetails.selectedvalues1.clear();

						GlobalClass g = GlobalClass.getInstance();

						// Clears promotion, fee, delivery-zone and mileage values too, so the next
						// order starts without them.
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


		// This replaces the earlier tbackbtn listener, because a view keeps only its last click
		// listener. Back therefore opens the menu screen instead of only finishing.
		tbackbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String Cartsizevalue;
				// Cartsizevalue is a flag, not a count: "0" for an empty cart and "1" otherwise,
				// so three items still send "1".
				if (String.valueOf(addtoMyOrder.getItemName().size()).equalsIgnoreCase("0")) {
					Cartsizevalue = "0";
				} else {
					Cartsizevalue = "1";
				}
				GlobalClass g = GlobalClass.getInstance();

				SharedPreferences apppref = getSharedPreferences("Homesettings", 0);
				String style = apppref.getString("ThemeStyle", "");

				// The "Manorama" theme returns to SingleLocation, and any other theme goes to
				// FoodOrdering. Both receive the same extras.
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

		dialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
		// Back presses and outside taps do not dismiss this dialog.
		dialog.setCancelable(false);
		dialog.setMessage("Loading..");
		new ProgressTask().execute();

		// Checks run in order: empty cart, missing order type, then the delivery minimum for
		// Delivery orders only.
		ConformOrder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();
				if (addtoMyOrder.getItemName().isEmpty()) {
					Toast.makeText(SubmitOrder.this, "Empty Cart, Empty Stomach, Start Ordering!", Toast.LENGTH_LONG).show();
				} else {
					// Nothing is submitted until OrderType is set. A fresh start in this method
					// leaves it null.
					if (OrderType == null) {
						Toast.makeText(SubmitOrder.this, "Please Select Your Order PickUp/Delivery", Toast.LENGTH_LONG).show();
					} else {

						if (OrderType.equalsIgnoreCase("Delivery")) {

							// A null or empty minimum means no minimum is enforced.
							if (DeliveryMinimum != null) {
								if (DeliveryMinimum.equalsIgnoreCase("")) {

									new ProgressTask1().execute();

								} else {

									if (DeliveryMinimum.contains(",")) {
										// Strips thousands separators so the value parses, for
										// example "1,000.00" becomes 1000.00.
										DeliveryMinimum = DeliveryMinimum.replaceAll(",", "");
									}

									// total must already hold the order total. If total is 0, any
									// positive minimum blocks the order. A non-numeric minimum
									// makes parseDouble throw.
									if (total < Double.parseDouble(DeliveryMinimum)) {

										new DecimalFormat("#.##");
										// The minimum is shown with two decimals, for example "15"
										// appears as "$15.00".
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
		// This local variable hides the CartSum field, so the field keeps the sum computed in
		// onCreate.
		int CartSum = 0;
		FoodOrderAddtoMyOrder addtoMyOrderlength = new FoodOrderAddtoMyOrder();
		// Sums the quantity strings, for example "1" and "4" show as "5". Each entry must be a
		// numeric string.
		for (int j = 0; j < addtoMyOrderlength.getItemQuant().size(); j++) {
			CartSum = CartSum + Integer.parseInt((String) addtoMyOrderlength.getItemQuant().get(j));
		}

		cartsize.setText(String.valueOf(CartSum));

	}
}
