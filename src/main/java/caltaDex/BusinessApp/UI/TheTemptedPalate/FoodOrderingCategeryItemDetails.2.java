package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

public class FoodOrderingCategeryItemDetails extends ListActivity {

	private final Context context = this;
	String CategoryName;
	TextView CompanyName, Quantity, itemName, itemDescription, itemPrice,
			ItemId, ImageText, ItemNameView, OptionsText;
	ImageView ItemImage, popular, spicy, vegetarian, glutenfree, raw;
	TextView populartxt, spicytxt, vegtxt, gftxt, rawtxt;
	Button image_plus, image_minus, SaveOrder;
	ProgressDialog dialog, dialog2;
	EditText instruction_edit;
	ListView lv;
	Animation a;
	List<Choice> selected_choices;
	List<String> selected_choiceschild, selected_choiceids;
	ArrayList<ChildOptions> selected_choicessubchild;
	HashMap<String, List<Choice>> optionschoices;
	HashMap<String, ArrayList<Choice>> selected_grandparentchoices_by_menuid;
	HashMap<String, ArrayList<ParentOptionsChild>> selected_childchoices_by_menuid01;
	HashMap<String, String> optionschoicesstring, SelectedItems;
	HashMap<String, ArrayList<ChildOptions>> selected_parentchoices_by_menuid;
	List<String> selectedoptionids, requiredoptionids;
	ArrayList<ParentOptionsChild> selected_choiceschild01,
			selected_choiceschild11, selected_choiceschild22,
			selected_choiceschild33, selected_choiceschild44,
			selected_choiceschild55;
	ArrayList<String> itemname = new ArrayList<String>();
	ArrayList<String> itemprice = new ArrayList<String>();
	ArrayList<String> itemquan = new ArrayList<String>();
	static ArrayList<String> itemqid;
	static ArrayList<String> timeperiodid;
	View view1;
	String itemMain, LocationId, CompanyId, PageName, ItemDescription,
			ItemImage1, AppId, FontSize, FontWeight, FontStyle,
			TabColor, ItemName, Checkpopular, Checkspicy,
			Checkveg, Checkgf, Checkraw, ItemPrice;
	ImageLoader2 imageLoader;
	String cname, ReOrder;
	String firstName;
	String lastName;
	String emailid;
	String useraddid, userId;

	String Currency;
	String bgColor, ForeColor, HeaderTextColor, AppName, ButtonFontSize,
			ButtonFontStyle, ButtonFontWeight, HeaderFontSize, HeaderFontStyle,
			HeaderFontWeight, LogoVisible, TitleVisible, ButtonTextColor,
			PageId, MenuId, ButtonHighlightColor, ButtonShadowColor,
			ButtonOpacity;

	String emp_user_id, emp_email_id, emp_name, emp_addr_id;
	static int count_choices;
	ArrayList<HashMap<String, String>> SelectedItemslist, SelectedItemslist1;
	double item_prise;
	String logo, ViewOnly;
	String key_form, OrderType, TimePeriodId, StartTime, EndTime, TimeValue,
			index;
	ArrayList<ArrayList<String>> item_choices_details;
	ArrayList<HashMap<String, String>> optionschoicesstring1;
	ArrayList<HashMap<String, ArrayList<Choice>>> selected_grandparentchoices_by_menuid1;
	ArrayList<HashMap<String, ArrayList<ChildOptions>>> selected_parentchoices_by_menuid1;
	ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>> selected_childchoices_by_menuid011;
	ArrayList<List<Choice>> selected_choices1;
	ArrayList<List<String>> selected_choiceids1;
	ArrayList<List<String>> selectedoptionids1;
	ArrayList<HashMap<String, List<Choice>>> optionschoices1;
	FoodOrderAddtoMyOrder addtoMyOrder;
	View bgColrview;
	TextView cartsize;
	Typeface typeface1, typeface2, typeface3;
	int postoedit;

	String fontpath1, fontpath2, fontpath3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.category_item_details);
		// Network calls are allowed on the UI thread here because the background image below is
		// fetched with URL.openStream() on the main thread. On newer platform levels the default
		// policy makes that call throw.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// This counter is static, so it outlives any single screen. It is reset on every create so
		// that counts from a previously opened item do not carry over.
		count_choices = 0;
		addtoMyOrder = new FoodOrderAddtoMyOrder();
		a = AnimationUtils.loadAnimation(this,
				R.drawable.scalablelogo);
		Intent in = getIntent();
		FoodOrderAddtoMyOrder additems = new FoodOrderAddtoMyOrder();
		// Restore path after the activity was recreated. Every list read back here is indexed by
		// cart line position. Index k in each of them must describe the same cart line, because
		// postoedit later indexes all of them together.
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
				GlobalClass globalvariable = GlobalClass.getInstance();

				ReOrder = savedInstanceState.getString("REORDER");

				CategoryName = savedInstanceState.getString("Name");
				MenuId = savedInstanceState.getString("Id");
				CategoryName = savedInstanceState.getString("Name");
				MenuId = savedInstanceState.getString("Id");
				Checkpopular = savedInstanceState.getString("PopularItem");
				Checkspicy = savedInstanceState.getString("SpicyItem");
				Checkveg = savedInstanceState.getString("Vegetarian");

				Checkgf = savedInstanceState.getString("GlutenFreeItem");

				Checkraw = savedInstanceState.getString("RawItem");

				// "Name" feeds both CategoryName and ItemName, so the two always hold the same
				// text.
				ItemName = savedInstanceState.getString("Name");
				ItemDescription = savedInstanceState.getString("Description");
				ItemPrice = savedInstanceState.getString("Price");
				ItemImage1 = savedInstanceState.getString("Image");
				key_form = savedInstanceState.getString("KEY_FORM");
				OrderType = savedInstanceState.getString("OrderType");
				TimePeriodId = savedInstanceState.getString("TimePeriodId");
				ViewOnly = savedInstanceState.getString("ViewOnly");
				StartTime = savedInstanceState.getString("StartTime");
				EndTime = savedInstanceState.getString("EndTime");
				TimeValue = savedInstanceState.getString("TIMEVALUE");
				// The quantity under "Quantity" is only kept when editing an existing cart line
				// ("Order").
				if (key_form != null) {
					if (key_form.equalsIgnoreCase("Order")) {
						index = savedInstanceState.getString("Quantity");
					}
				}

				item_choices_details = (ArrayList<ArrayList<String>>) savedInstanceState
						.getSerializable("item_choices_details");
				optionschoicesstring1 = (ArrayList<HashMap<String, String>>) savedInstanceState
						.getSerializable("optionschoicesstring");

				// These loops write each saved per-line entry back at its original position k.
				// Order and length must match the cart lists restored below.
				for (int k = 0; k < optionschoicesstring1.size(); k++) {
					addtoMyOrder.setoptionschoicesstring(k,
							optionschoicesstring1.get(k));
				}

				SelectedItemslist = (ArrayList<HashMap<String, String>>) savedInstanceState
						.getSerializable("SelectedItemslist");

				for (int s2 = 0; s2 < SelectedItemslist.size(); s2++) {
					addtoMyOrder.setSelectedItemslist(s2,
							SelectedItemslist.get(s2));
				}

				selected_grandparentchoices_by_menuid1 = (ArrayList<HashMap<String, ArrayList<Choice>>>) savedInstanceState
						.getSerializable("selected_grandparentchoices_by_menuid");

				for (int k = 0; k < selected_grandparentchoices_by_menuid1
						.size(); k++) {
					addtoMyOrder.setselected_grandparentchoices_by_menuid(k,
							selected_grandparentchoices_by_menuid1.get(k));
				}

				selected_parentchoices_by_menuid1 = (ArrayList<HashMap<String, ArrayList<ChildOptions>>>) savedInstanceState
						.getSerializable("selected_parentchoices_by_menuid");

				for (int k = 0; k < selected_parentchoices_by_menuid1.size(); k++) {
					addtoMyOrder.setselected_parentchoices_by_menuid(k,
							selected_parentchoices_by_menuid1.get(k));
				}

				selected_childchoices_by_menuid011 = (ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>>) savedInstanceState
						.getSerializable("selected_childchoices_by_menuid01");

				for (int k = 0; k < selected_childchoices_by_menuid011.size(); k++) {
					addtoMyOrder.setselected_childchoices_by_menuid01(k,
							selected_childchoices_by_menuid011.get(k));
				}

				optionschoices1 = (ArrayList<HashMap<String, List<Choice>>>) savedInstanceState
						.getSerializable("optionschoices");

				for (int k = 0; k < optionschoices1.size(); k++) {
					addtoMyOrder.setOptionChoices(k, optionschoices1.get(k));
				}

				selected_choices1 = (ArrayList<List<Choice>>) savedInstanceState
						.getSerializable("selected_choices");

				for (int k = 0; k < selected_choices1.size(); k++) {
					addtoMyOrder.setSelectedchoices(k, selected_choices1.get(k));
				}

				selected_choiceids1 = (ArrayList<List<String>>) savedInstanceState
						.getSerializable("selected_choiceids");
				for (int k = 0; k < selected_choiceids1.size(); k++) {
					addtoMyOrder.setSelectedchoiceids(k,
							selected_choiceids1.get(k));
				}

				selectedoptionids1 = (ArrayList<List<String>>) savedInstanceState
						.getSerializable("selectedoptionids");

				for (int k = 0; k < selectedoptionids1.size(); k++) {
					addtoMyOrder
							.setSelectedoptionids(k, selectedoptionids1.get(k));
				}

				// Restore the cart only when it has been emptied
				if (addtoMyOrder.getItemName().isEmpty()) {

					addtoMyOrder.setStartTime((ArrayList<String>) savedInstanceState
							.getSerializable("StartTimeCart"));
					addtoMyOrder.setEndTime((ArrayList<String>) savedInstanceState
							.getSerializable("EndTimeCart"));
					addtoMyOrder.setItemprice((ArrayList<String>) savedInstanceState
							.getSerializable("itemprice"));
					addtoMyOrder.setItemName((ArrayList<String>) savedInstanceState
							.getSerializable("itemName"));
					addtoMyOrder.setItempid((ArrayList<String>) savedInstanceState
							.getSerializable("itempid"));
					addtoMyOrder.setQuantity((ArrayList<String>) savedInstanceState
							.getSerializable("quantity"));
					addtoMyOrder.setItemDesc((ArrayList<String>) savedInstanceState
							.getSerializable("itemdesc"));
					addtoMyOrder.setimagetext((ArrayList<String>) savedInstanceState
							.getSerializable("imagetext"));
					addtoMyOrder.setOprice((ArrayList<String>) savedInstanceState
							.getSerializable("Oprice"));
					addtoMyOrder
							.setTimePeriodid((ArrayList<String>) savedInstanceState
									.getSerializable("timePeriodId"));

					addtoMyOrder
							.setInstruction((ArrayList<String>) savedInstanceState
									.getSerializable("instruction"));
					addtoMyOrder
							.setItem_details((ArrayList<ArrayList<String>>) savedInstanceState
									.getSerializable("item_details"));
					addtoMyOrder
							.setItem_choices_details((ArrayList<ArrayList<String>>) savedInstanceState
									.getSerializable("item_choices_details"));
				}
		} else {

			// First launch: everything comes from the intent.
			PageName = in.getStringExtra("PageName");
			cname = in.getStringExtra("CompanyName");
			userId = in.getStringExtra("UserId");
			System.out.println("USER ID "+userId);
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

			Checkpopular = in.getStringExtra("PopularItem");
			Checkspicy = in.getStringExtra("SpicyItem");
			Checkveg = in.getStringExtra("Vegetarian");
			Checkgf = in.getStringExtra("GlutenFreeItem");
			Checkraw = in.getStringExtra("RawItem");

			FontSize = in.getStringExtra("FontSize");
			FontStyle = in.getStringExtra("FontStyle");
			FontWeight = in.getStringExtra("FontWeight");
			ButtonFontSize = in.getStringExtra("ButtonFontSize");
			ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
			ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
			HeaderFontSize = in.getStringExtra("HeaderFontSize");
			HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
			HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
			LocationId = in.getStringExtra("LocationId");
			LogoVisible = in.getStringExtra("LogoVisible");
			TitleVisible = in.getStringExtra("TitleVisible");
			AppName = in.getStringExtra("AppName");

			ButtonTextColor = in.getStringExtra("ButtonTextColor");
			TabColor = in.getStringExtra("TabColor");
			PageId = in.getStringExtra("PageId");
			CategoryName = in.getStringExtra("Name");
			MenuId = in.getStringExtra("Id");

			ViewOnly = in.getStringExtra("ViewOnly");

			ItemName = in.getStringExtra("Name");
			ItemDescription = in.getStringExtra("Description");
			ItemPrice = in.getStringExtra("Price");
			ItemImage1 = in.getStringExtra("Image");
			TimePeriodId = in.getStringExtra("TimePeriodId");
			key_form = in.getStringExtra("KEY_FORM");
			OrderType = in.getStringExtra("OrderType");
			ReOrder = in.getStringExtra("REORDER");
			// If no position was passed, the first cart line (0) is the one edited.
			postoedit = in.getIntExtra("POSITION", 0);
			StartTime = in.getStringExtra("StartTime");
			EndTime = in.getStringExtra("EndTime");
			TimeValue = in.getStringExtra("TIMEVALUE");
			GlobalClass globalvariable = GlobalClass.getInstance();
			if (key_form != null) {
				if (key_form.equalsIgnoreCase("Order")) {
					index = in.getStringExtra("Quantity");
				}
			}

			// These are copies taken at launch. Cart changes made later are not reflected in them.
			itemname = new ArrayList<String>(addtoMyOrder.getItemName());
			itemprice = new ArrayList<String>(addtoMyOrder.getItemprice());
			itemquan = new ArrayList<String>(addtoMyOrder.getQuantity());
			itemqid = new ArrayList<String>(addtoMyOrder.getItempid());
			timeperiodid = new ArrayList<String>(addtoMyOrder.gettimePeriodId());

			item_choices_details = addtoMyOrder.getItem_choices_details();

			optionschoicesstring1 = addtoMyOrder.getoptionschoicesstring();
			SelectedItemslist = addtoMyOrder.getSelectedItemslist();
			selected_grandparentchoices_by_menuid1 = addtoMyOrder
					.getselected_grandparentchoices_by_menuid();
			selected_parentchoices_by_menuid1 = addtoMyOrder
					.getselected_parentchoices_by_menuid();
			selected_childchoices_by_menuid011 = addtoMyOrder
					.getselected_childchoices_by_menuid01();
			selected_choices1 = addtoMyOrder.getSelectedchoices();
			selected_choiceids1 = addtoMyOrder.getSelectedchoiceids();
			selectedoptionids1 = addtoMyOrder.getSelectedoptionids();
			optionschoices1 = addtoMyOrder.getOptionschoicelist();
		}
		
		// The stored page styles replace the colors and fonts taken from the intent above, so they
		// always win. An empty string means "not configured", and every style check below tests
		// for "" before parsing.
		SharedPreferences PageStyles = getSharedPreferences("PageStyles", 0);

		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		String BgImage = PageStyles
				.getString("PageStylesBackgroundImageUrl", "");
		FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		ButtonHighlightColor = PageStyles.getString(
				"PageStylesButtonHighlightColor", "");
		ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
		ButtonShadowColor = PageStyles.getString(
				"PageStylesButtonShadowColor", "");
		ButtonTextColor = PageStyles
				.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
		String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString(
				"PageStylesTitleBarColor", "");
		HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");

		SharedPreferences RestaurantCurrency = getSharedPreferences(
				"RestaurantCurrency", 0);
		// "$" is used when no restaurant currency is stored. It is prepended to every price shown,
		// with no space.
		Currency = RestaurantCurrency.getString("Currency", "$");

		SharedPreferences Homesettings = getSharedPreferences("Homesettings",
				0);
		AppId = Homesettings.getString("AppId", "");

		CompanyId = Homesettings.getString("CompanyId", "");
		SharedPreferences locationidpref = getSharedPreferences(
				"RestaurantName&Icon", 0);
		LocationId = locationidpref.getString("locationid", "");

		lv = getListView();

		CompanyName = (TextView) findViewById(R.id.Header);

		System.out.println("TIMEVALUE in Foodordercategorydetails "
				+ TimeValue);

		bgColrview = findViewById(R.id.randomViewInMainLayout);
		final View root = bgColrview.getRootView();
		final LayoutInflater inflater1 = (LayoutInflater) getLayoutInflater();
		final ViewGroup header = (ViewGroup) inflater1.inflate(
				R.layout.category_item_details_header, lv, false);
		popular = (ImageView) header.findViewById(R.id.popular);
		spicy = (ImageView) header.findViewById(R.id.spicy);
		vegetarian = (ImageView) header.findViewById(R.id.vegetarian);
		glutenfree = (ImageView) header.findViewById(R.id.glutenfree);
		raw = (ImageView) header.findViewById(R.id.raw);

		populartxt = (TextView) header.findViewById(R.id.populartxt);
		spicytxt = (TextView) header.findViewById(R.id.spicytxt);
		vegtxt = (TextView) header.findViewById(R.id.vegtxt);
		gftxt = (TextView) header.findViewById(R.id.gftxt);
		rawtxt = (TextView) header.findViewById(R.id.rawtxt);

		itemName = (TextView) header.findViewById(R.id.categoryname);
		itemDescription = (TextView) header.findViewById(R.id.categorydesc);

		ItemId = (TextView) header.findViewById(R.id.categorynameid);
		ImageText = (TextView) header.findViewById(R.id.imageText);
		ItemImage = (ImageView) header.findViewById(R.id.imgView1);
		LinearLayout imagelayout = (LinearLayout) header
				.findViewById(R.id.imagelayout);
		OptionsText = (TextView) header.findViewById(R.id.OptionsText);
		view1 = (View) header.findViewById(R.id.view1);
		// Header and footer are added as non-selectable rows, so tapping them never reaches the
		// list item handler. They must be in place before the list gets its adapter, since older
		// platform levels reject addHeaderView after setAdapter.
		lv.addHeaderView(header, null, false);

		LayoutInflater inflater11 = (LayoutInflater) getLayoutInflater();
		ViewGroup footer = (ViewGroup) inflater11.inflate(
				R.layout.category_item_details_footer, lv, false);
		itemPrice = (TextView) footer.findViewById(R.id.itemcost);
		Quantity = (TextView) footer.findViewById(R.id.edit_quant);
		image_plus = (Button) footer.findViewById(R.id.image_plus);
		image_minus = (Button) footer.findViewById(R.id.image_minus);

		instruction_edit = (EditText) footer.findViewById(R.id.instructions);
		SaveOrder = (Button) footer.findViewById(R.id.button1);
		ItemNameView = (TextView) footer.findViewById(R.id.ItemName);

		// Color.parseColor throws IllegalArgumentException for text it cannot read. Every stored
		// color must be "#RRGGBB", "#AARRGGBB" or a platform color name.
		if (!TabColor.equalsIgnoreCase("")) {
			image_plus.setBackgroundResource(R.drawable.textview_bg);
			GradientDrawable drawable = (GradientDrawable) image_plus
					.getBackground();
			drawable.setColor(Color.parseColor(TabColor));
			drawable.setStroke(2, Color.parseColor(TabColor)); // set stroke
																// width and
																// stroke color
			image_minus.setBackgroundResource(R.drawable.textview_bg);
			GradientDrawable drawable1 = (GradientDrawable) image_minus
					.getBackground();
			drawable1.setColor(Color.parseColor(TabColor));
			drawable1.setStroke(2, Color.parseColor(TabColor)); // set stroke
																// width and
																// stroke color
			Quantity.setBackgroundResource(R.drawable.textview_bg_text);
			GradientDrawable drawable11 = (GradientDrawable) Quantity
					.getBackground();
			drawable11.setColor(Color.WHITE);
			drawable11.setStroke(2, Color.parseColor(TabColor));
			// "NoShadow" turns shadows off. When a shadow is drawn, its drawable replaces the
			// solid rounded background set just above.
			if (ButtonShadowColor!=null&&!ButtonShadowColor.equalsIgnoreCase("")&& !ButtonShadowColor.equalsIgnoreCase("NoShadow")) {
				ButtonShadow but = new ButtonShadow();
				image_plus.setBackgroundDrawable(but.ButtonShadow(TabColor,
						ButtonShadowColor));

				image_minus.setBackgroundDrawable(but.ButtonShadow(TabColor,
						ButtonShadowColor));
			}
			// Opacity is applied as an animation rather than through view alpha. The stored value
			// must parse as a float, or parseFloat throws.
			if (ButtonOpacity!=null&&!ButtonOpacity.equalsIgnoreCase("")) {
				ButtonShadow but = new ButtonShadow();
				image_plus.startAnimation(but.buttonOPacity(Float
						.parseFloat(ButtonOpacity)));
				image_minus.startAnimation(but.buttonOPacity(Float
						.parseFloat(ButtonOpacity)));
			}
		}
		// Returning false lets the click listener further down still receive the tap. Down paints
		// the highlight color; up restores the tab color through the selector drawable.
		image_plus.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (ButtonHighlightColor != null&&!ButtonHighlightColor.equalsIgnoreCase("")) {
						image_plus
						.setBackgroundColor(Color
								.parseColor(ButtonHighlightColor));
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (!TabColor.equalsIgnoreCase("")) {
						image_plus.setTextColor(Color.parseColor(ButtonTextColor));
						image_plus.setBackgroundResource(R.drawable.sample_btn_selector)
						;
						GradientDrawable drawable = (GradientDrawable) image_plus
								.getBackground();
						drawable.setColor(Color.parseColor(TabColor));
					}
				}
				return false;
			}
		});
		
		
		image_minus.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (ButtonHighlightColor != null&&!ButtonHighlightColor.equalsIgnoreCase("")) {
						image_minus.setBackgroundColor(Color
								.parseColor(ButtonHighlightColor));
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (!TabColor.equalsIgnoreCase("")) {
					image_minus.setTextColor(Color.parseColor(ButtonTextColor));
					image_minus.setBackgroundResource(R.drawable.sample_btn_selector);
					GradientDrawable drawable = (GradientDrawable) image_minus
							.getBackground();
					drawable.setColor(Color.parseColor(TabColor));
				}
				}
				return false;
			}
		});
		
		
		lv.addFooterView(footer, null, false);

		// A background image takes priority over the background color, and white is the fallback.
		// If the URL is malformed or the read fails, the background stays as it was; the color
		// branch is not tried.
		if (!BgImage.equalsIgnoreCase("")) {
			try {
				InputStream is = (InputStream) new URL(BgImage).openStream();
				Drawable d = Drawable.createFromStream(is, "src");

				root.setBackground(d);
			} catch (MalformedURLException e) {

			} catch (IOException e) {

			}
		}

		
		
		else if (!bgColor.equalsIgnoreCase("")) {
			root.setBackgroundColor(Color.parseColor(bgColor));
		}

		else {
			root.setBackgroundColor(Color.WHITE);
		}

		LinearLayout titlevisible = (LinearLayout) findViewById(R.id.title);
		cartsize = (TextView) findViewById(R.id.cartsize);
		// Only "true" shows the title. Any other non-empty value, or no value, hides it with
		// INVISIBLE, so it keeps its space in the layout.
		if (!ShowTitle.equalsIgnoreCase("")) {
			if (ShowTitle.equalsIgnoreCase("true")) {
				CompanyName.setVisibility(View.VISIBLE);

				if (!TitleBarColor.equalsIgnoreCase("")) {
					GradientDrawable cd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] { Color.parseColor(TitleBarColor),
									Color.parseColor(TitleBarColor) });

					titlevisible.setBackgroundDrawable(cd);
				}
				String fontpath = null;
				if (!HeaderFontStyle.equalsIgnoreCase("")) {

					// Only these six font names map to bundled assets. The asset file names,
					// including spaces and case, must match the files under fonts/ exactly.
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

					Typeface typeface = Typeface.createFromAsset(getAssets(),
							fontpath);
					CompanyName.setTypeface(typeface);

					cartsize.setTypeface(typeface);
				}

				if (!HeaderTextColor.equalsIgnoreCase("")) {
					CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
					cartsize.setTextColor(Color.parseColor(HeaderTextColor));
				}
			} else {
				CompanyName.setVisibility(View.INVISIBLE);

				if (!bgColor.equalsIgnoreCase("")) {
					GradientDrawable cd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] { Color.parseColor(HeaderTextColor),
									Color.parseColor(HeaderTextColor) });

					titlevisible.setBackgroundDrawable(cd);
				}
			}
		} else {
			CompanyName.setVisibility(View.INVISIBLE);

			if (!bgColor.equalsIgnoreCase("")) {
				GradientDrawable cd = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
								Color.parseColor(HeaderTextColor),
								Color.parseColor(HeaderTextColor) });

				titlevisible.setBackgroundDrawable(cd);
			}
		}

		// The body font applies to the instruction box, the description, the option heading and
		// the five badge labels.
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
			instruction_edit.setTypeface(typeface2);
			itemDescription.setTypeface(typeface2);
			OptionsText.setTypeface(typeface2);

			populartxt.setTypeface(typeface2);
			spicytxt.setTypeface(typeface2);
			vegtxt.setTypeface(typeface2);
			gftxt.setTypeface(typeface2);
			rawtxt.setTypeface(typeface2);
		}
		if (!ForeColor.equalsIgnoreCase("")) {
			instruction_edit.setTextColor(Color.parseColor(ForeColor));
			itemDescription.setTextColor(Color.parseColor(ForeColor));
			populartxt.setTextColor(Color.parseColor(ForeColor));
			spicytxt.setTextColor(Color.parseColor(ForeColor));
			vegtxt.setTextColor(Color.parseColor(ForeColor));
			gftxt.setTextColor(Color.parseColor(ForeColor));
			rawtxt.setTextColor(Color.parseColor(ForeColor));
		}

		if (!TabColor.equalsIgnoreCase("")) {
			GradientDrawable buttonenabled11 = new GradientDrawable();
			buttonenabled11.setColor(Color.TRANSPARENT);
			buttonenabled11.setCornerRadius(4);
			buttonenabled11.setStroke(2, Color.parseColor(TabColor));
			instruction_edit.setBackgroundDrawable(buttonenabled11);
		}

		if (!HeaderTextColor.equalsIgnoreCase("")) {
			CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
			OptionsText.setTextColor(Color.parseColor(HeaderTextColor));
			cartsize.setTextColor(Color.parseColor(HeaderTextColor));
		}

		// This applies the header font again after the title block. It overrides any typeface set
		// there for the title and the cart count.
		if (!HeaderFontStyle.equalsIgnoreCase("")) {

			if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
				fontpath1 = "fonts/arial.ttf";

			} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath1 = "fonts/courier new.ttf";

			} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath1 = "fonts/georgia regular.ttf";

			} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath1 = "fonts/times new roman regular.ttf";

			} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath1 = "fonts/Trebuchet MS.ttf";

			} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath1 = "fonts/verdana regular.ttf";

			}

			typeface1 = Typeface.createFromAsset(getAssets(),
					fontpath1);

			CompanyName.setTypeface(typeface1);
			cartsize.setTypeface(typeface1);

		}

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

			typeface3 = Typeface.createFromAsset(getAssets(),
					fontpath3);

		}

		// The Save button gets a flat rectangle in the tab color. A shadow drawable, when
		// configured, replaces it.
		if (!TabColor.equalsIgnoreCase("")) {
			GradientDrawable gradient = new GradientDrawable(
					GradientDrawable.Orientation.BOTTOM_TOP, new int[] {
							Color.parseColor(TabColor),
							Color.parseColor(TabColor) });
			gradient.setShape(GradientDrawable.RECTANGLE);
			SaveOrder.setBackgroundDrawable(gradient);
			SaveOrder.setTextColor(Color.parseColor(ButtonTextColor));
			if (ButtonShadowColor!=null&&!ButtonShadowColor.equalsIgnoreCase("")&& !ButtonShadowColor.equalsIgnoreCase("NoShadow")) {
				ButtonShadow but = new ButtonShadow();
				SaveOrder.setBackgroundDrawable(but.ButtonShadow(TabColor,
						ButtonShadowColor));
			}
			if (ButtonOpacity!=null&&!ButtonOpacity.equalsIgnoreCase("")) {
				ButtonShadow but = new ButtonShadow();
				SaveOrder.startAnimation(but.buttonOPacity(Float
						.parseFloat(ButtonOpacity)));
			}
		}

		SaveOrder.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (ButtonHighlightColor != null&&!ButtonHighlightColor.equalsIgnoreCase("")) {
						SaveOrder
								.setBackgroundColor(Color
										.parseColor(ButtonHighlightColor));
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (!TabColor.equalsIgnoreCase("")) {
						SaveOrder.setTextColor(Color.parseColor(ButtonTextColor));
						SaveOrder.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable drawable = (GradientDrawable) SaveOrder
								.getBackground();
						drawable.setColor(Color.parseColor(TabColor));
					}
				}
				return false;
			}
		});

		Button button = (Button) findViewById(R.id.dbackbtn);
		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.tabsLayout);
		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
		tbackbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();

			}

		});
		System.out.println("ViewOnly in Foodordercategorydetails " + ViewOnly);
		// "true" hides Save, so the item can be viewed but not ordered. null or any other value
		// leaves the button's layout visibility unchanged.
		if (ViewOnly != null) {
			if (ViewOnly.equalsIgnoreCase("true")) {
				SaveOrder.setVisibility(View.GONE);
				Toast.makeText(this, "DineIn only. Not available for ordering",
						Toast.LENGTH_LONG).show();
			} else if (ViewOnly.equalsIgnoreCase("false")) {
				SaveOrder.setVisibility(View.VISIBLE);
			}
		}
		
		// A single space stands in for a missing form key, so the equalsIgnoreCase calls below
		// cannot hit null. A space never matches "Order".
		if(key_form==null)
		{
			key_form=" ";
		}

		// "Order" means an item already in the cart is being edited
		if (key_form.equalsIgnoreCase("Order")) {

			SaveOrder.setText("Update Item");

			selected_choiceschild11 = new ArrayList<ParentOptionsChild>();
			selected_choiceschild22 = new ArrayList<ParentOptionsChild>();
			selected_choiceschild33 = new ArrayList<ParentOptionsChild>();
			selected_choiceschild44 = new ArrayList<ParentOptionsChild>();
			selected_choiceschild55 = new ArrayList<ParentOptionsChild>();

			// The cart line at postoedit is copied into fresh maps and lists. Edits made on this
			// screen then do not touch the cart until it is saved. The copies are shallow: list
			// values inside the maps are still shared with the cart.
			selected_choices = new ArrayList<Choice>(FoodOrderAddtoMyOrder
					.getSelectedchoices().get(postoedit));
			selected_choiceids = new ArrayList<String>(FoodOrderAddtoMyOrder
					.getSelectedchoiceids().get(postoedit));
			selectedoptionids = FoodOrderAddtoMyOrder.getSelectedoptionids()
					.get(postoedit);
			optionschoices = FoodOrderAddtoMyOrder.getOptionschoicelist().get(
					postoedit);

			selected_choiceschild01 = new ArrayList<ParentOptionsChild>();
			SelectedItems = new HashMap<String, String>(FoodOrderAddtoMyOrder
					.getSelectedItemslist().get(postoedit));
			// Holds exactly one map, the selection for this single item.
			SelectedItemslist1 = new ArrayList<HashMap<String, String>>();
			SelectedItemslist1.add(SelectedItems);

			optionschoicesstring = new HashMap<String, String>(
					FoodOrderAddtoMyOrder.getoptionschoicesstring().get(
							postoedit));
			selected_grandparentchoices_by_menuid = new HashMap<String, ArrayList<Choice>>(
					FoodOrderAddtoMyOrder.getselected_grandparentchoices_by_menuid()
							.get(postoedit));

			selected_parentchoices_by_menuid = new HashMap<String, ArrayList<ChildOptions>>(
					FoodOrderAddtoMyOrder.getselected_parentchoices_by_menuid()
							.get(postoedit));

			selected_childchoices_by_menuid01 = new HashMap<String, ArrayList<ParentOptionsChild>>(
					FoodOrderAddtoMyOrder.getselected_childchoices_by_menuid01()
							.get(postoedit));

			selected_choicessubchild = new ArrayList<ChildOptions>();
			selected_choices = new ArrayList<Choice>();
			selected_choicessubchild = new ArrayList<ChildOptions>();
			selected_choiceschild = new ArrayList<String>();
			selected_choiceschild01 = new ArrayList<ParentOptionsChild>();
			selected_choiceids = new ArrayList<String>();
			System.out.println("postoedit reorder " + postoedit);
			System.out.println("SelectedItems " + SelectedItems);
			System.out.println("SelectedItemslist " + SelectedItemslist);
			// Key "Price0" holds the base item price. Other "Price" + n keys in the same map
			// belong to later entries.
			itemMain = SelectedItems.get("Price" + 0);
			Double mainprice = 0.00;
			System.out.println("optionschoicesstring: " + optionschoicesstring);

			// Unit price comes from the cart line's stored price. The shown total is quantity ×
			// unit; for example, 3 × 4.50 gives 13.50, shown as "$13.50".
			String itemprice = addtoMyOrder.getItemItemOprice(postoedit);
			item_prise = Double.parseDouble(itemprice);

			Double total;
			total = Integer.parseInt(addtoMyOrder.getQuantity().get(postoedit))
					* item_prise;
			// The "0.00" pattern always prints two decimals, so 7.5 prints as "7.50".
			// setMaximumFractionDigits(2) only restates the pattern.
			DecimalFormat df1 = new DecimalFormat("0.00");
			df1.setMaximumFractionDigits(2);
			String Discounttot1 = df1.format(total);
			itemPrice.setText(Currency + Discounttot1);

			// The instruction list is only read when it is non-empty. Its position must line up
			// with the cart line being edited.
			if (!addtoMyOrder.getInstruction().isEmpty()) {
				instruction_edit.setText(addtoMyOrder.getInstruction().get(
						postoedit));
			}
		}

		else {

			selected_choices = new ArrayList<Choice>();
			selected_choicessubchild = new ArrayList<ChildOptions>();
			selected_choiceschild = new ArrayList<String>();
			selected_choiceschild01 = new ArrayList<ParentOptionsChild>();

			selected_choiceschild11 = new ArrayList<ParentOptionsChild>();
			selected_choiceschild22 = new ArrayList<ParentOptionsChild>();
			SelectedItemslist1 = new ArrayList<HashMap<String, String>>();

			selected_choiceschild33 = new ArrayList<ParentOptionsChild>();
			selected_choiceschild44 = new ArrayList<ParentOptionsChild>();
			selected_choiceschild55 = new ArrayList<ParentOptionsChild>();

			selected_choiceids = new ArrayList<String>();

			// A missing price is treated as zero. The total then shows as "0.00", which the Save
			// handler refuses as not selectable.
			if (ItemPrice.equalsIgnoreCase("")) {
				ItemPrice = "0.00";
			}
			System.out.println("ItemPrice fff" + ItemPrice);
			DecimalFormat df1 = new DecimalFormat("0.00");
			df1.setMaximumFractionDigits(2);
			// Double.valueOf throws NumberFormatException if the price text is not numeric.
			itemMain = df1.format(Double.valueOf(ItemPrice));

			SelectedItems.put("MenuId", MenuId);
			SelectedItems.put("Price" + 0, itemMain);
			SelectedItemslist1.add(SelectedItems);
			itemPrice.setText(Currency + itemMain);
			// item_prise is the unit price used by the plus and minus buttons. It starts at 0.0,
			// so after this line it equals the formatted base price.
			item_prise = item_prise + Double.parseDouble(itemMain);
			System.out.println("SelectedItemslist1 " + SelectedItemslist1);
		}

		int loader = R.drawable.imgnotavailable;

		imageLoader = new ImageLoader2(this);
		// The image row is shown only when the image URL is non-null and non-empty. Otherwise both
		// the image and its container are removed from layout.
		if (ItemImage1 == null) {
			imagelayout.setVisibility(View.GONE);
			ItemImage.setVisibility(View.GONE);
		} else if (ItemImage1.equalsIgnoreCase("")) {
			imagelayout.setVisibility(View.GONE);
			ItemImage.setVisibility(View.GONE);
		} else {
			imagelayout.setVisibility(View.VISIBLE);
			ItemImage.setVisibility(View.VISIBLE);
			imageLoader.DisplayImage(ItemImage1, loader, ItemImage);
		}
		// Tapping the image opens the enlarged view, passing the same URL and the item name.
		ItemImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent in = new Intent(FoodOrderingCategeryItemDetails.this,
						ItemImageEnlarge.class);
				in.putExtra("Image", ItemImage1);
				in.putExtra("Name", ItemName);
				startActivity(in);
			}
		});

		ItemId.setText(MenuId);
		CompanyName.setText(ItemName);
		itemName.setText(ItemName);
		System.out.println("ItemDescription " + ItemDescription);
		// A null or empty description removes the description row entirely.
		if (ItemDescription == null) {
			itemDescription.setVisibility(View.GONE);
		} else if (ItemDescription.equalsIgnoreCase("")) {
			itemDescription.setVisibility(View.GONE);
		} else {
			itemDescription.setVisibility(View.VISIBLE);

			itemDescription.setText(ItemDescription);
		}

		// A badge shows only when its flag is exactly "true", ignoring case. Any other value hides
		// it.
		if (Checkpopular != null && !Checkpopular.equalsIgnoreCase("")) {
			if (Checkpopular.equalsIgnoreCase("true")) {
				populartxt.setVisibility(View.VISIBLE);
				popular.setVisibility(View.VISIBLE);
			} else {
				populartxt.setVisibility(View.GONE);
				popular.setVisibility(View.GONE);
			}
		} else {
			populartxt.setVisibility(View.GONE);
			popular.setVisibility(View.GONE);
		}

		if (Checkspicy != null && !Checkspicy.equalsIgnoreCase("")) {
			if (Checkspicy.equalsIgnoreCase("true")) {
				spicytxt.setVisibility(View.VISIBLE);
				spicy.setVisibility(View.VISIBLE);
			} else {
				spicytxt.setVisibility(View.GONE);
				spicy.setVisibility(View.GONE);
			}
		} else {
			populartxt.setVisibility(View.GONE);
			popular.setVisibility(View.GONE);
		}

		if (Checkveg != null && !Checkveg.equalsIgnoreCase("")) {
			if (Checkveg.equalsIgnoreCase("true")) {
				vegetarian.setVisibility(View.VISIBLE);
				vegtxt.setVisibility(View.VISIBLE);
			} else {
				vegetarian.setVisibility(View.GONE);
				vegtxt.setVisibility(View.GONE);
			}
		} else {
			populartxt.setVisibility(View.GONE);
			popular.setVisibility(View.GONE);
		}

		if (Checkgf != null && !Checkgf.equalsIgnoreCase("")) {
			if (Checkgf.equalsIgnoreCase("true")) {
				glutenfree.setVisibility(View.VISIBLE);
				gftxt.setVisibility(View.VISIBLE);
			} else {
				glutenfree.setVisibility(View.GONE);
				gftxt.setVisibility(View.GONE);
			}
		} else {
			populartxt.setVisibility(View.GONE);
			popular.setVisibility(View.GONE);
		}

		if (Checkraw != null && !Checkraw.equalsIgnoreCase("")) {
			if (Checkraw.equalsIgnoreCase("true")) {
				raw.setVisibility(View.VISIBLE);
				rawtxt.setVisibility(View.VISIBLE);
			} else {
				raw.setVisibility(View.GONE);
				rawtxt.setVisibility(View.GONE);
			}
		} else {
			populartxt.setVisibility(View.GONE);
			popular.setVisibility(View.GONE);
		}

		final ImageView cartimage = (ImageView) findViewById(R.id.cartimage);

		cartsize.setTextColor(Color.WHITE);

		// A fresh instance is used to read the cart size. The badge count is the number of entries
		// in the cart's item name list.
		addtoMyOrder = new FoodOrderAddtoMyOrder();

		System.out.println("ITEM SIZE :" + addtoMyOrder.getItemName().size());

		cartsize.setText(String.valueOf(addtoMyOrder.getItemName().size()));

		System.out.println("ITEMPRICE DOLLOR " + ItemPrice);

		if (!HeaderTextColor.equalsIgnoreCase("")) {
			cartsize.setTextColor(Color.parseColor(HeaderTextColor));
		}
		if (!HeaderFontStyle.equalsIgnoreCase("")) {

			if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
				fontpath1 = "fonts/arial.ttf";

			} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath1 = "fonts/courier new.ttf";

			} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath1 = "fonts/georgia regular.ttf";

			} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath1 = "fonts/times new roman regular.ttf";

			} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath1 = "fonts/Trebuchet MS.ttf";

			} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath1 = "fonts/verdana regular.ttf";

			}

			typeface1 = Typeface.createFromAsset(getAssets(),
					fontpath1);
			cartsize.setTypeface(typeface1);

		}
		SharedPreferences MenuColorssettings = getSharedPreferences(
				"MenuColorssettings", 0);
		// Section bar colors apply only when the stored "Length" is non-zero. They run after the
		// page styles above, so they override the title text color, the cart count color and the
		// title bar background.
		if (MenuColorssettings.getInt("Length", 0) != 0) {

			String SectionBarColor = MenuColorssettings.getString(
					"SectionBarColor", "");
			String SectionBarTextColor = MenuColorssettings.getString(
					"SectionBarTextColor", "");

			if (!SectionBarTextColor.equalsIgnoreCase("")) {
				CompanyName.setTextColor(Color.parseColor(SectionBarTextColor));

				cartsize.setTextColor(Color.parseColor(SectionBarTextColor));
			}

			if (!SectionBarColor.equalsIgnoreCase("")) {
				titlevisible.setBackgroundColor(Color
						.parseColor(SectionBarColor));
			}

		}
		// The loading dialog cannot be dismissed with back, so the user cannot act on the screen
		// before the item's options for MenuId are loaded.
		dialog = new ProgressDialog(this,
				AlertDialog.THEME_HOLO_LIGHT);
		dialog.setCancelable(false);

		dialog.setMessage("Loading " + CategoryName);
		new ProgressTask(MenuId).execute();

		// In edit mode the quantity field starts from the intent's "Quantity" string.
		// Integer.parseInt throws if that extra is missing or not a whole number.
		if (key_form.equalsIgnoreCase("Order")) {
			int pos = Integer.parseInt(in.getStringExtra("Quantity"));
			Quantity.setText(String.valueOf(pos));
		}

		// Plus has no upper limit. Example: going from 2 to 3 at a unit price of 4.25 shows
		// "$12.75".
		image_plus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String val = Quantity.getText().toString();
				System.out.println("itemprice in plus " + item_prise);

				// The quantity text must always hold a whole number, or parseInt throws. Both
				// buttons only ever write integers into it.
				int value = Integer.parseInt(val);

				value++;

				Quantity.setText(String.valueOf(value));
				Double price = value * item_prise;

				DecimalFormat df1 = new DecimalFormat("0.00");
				df1.setMaximumFractionDigits(2);
				String Discounttot1 = df1.format(price);
				itemPrice.setText(Currency + Discounttot1);

			}
		});

		// Minus stops at 1, so the quantity never drops below one. A tap at 1 changes neither the
		// quantity nor the price.
		image_minus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String val = Quantity.getText().toString();

				System.out.println("itemprice in minus " + item_prise);
				if (Integer.parseInt(val) != 1) {
					int value = Integer.parseInt(val);
					value--;

					Quantity.setText(String.valueOf(value));
					Double price = value * item_prise;

					DecimalFormat df1 = new DecimalFormat("0.00");
					df1.setMaximumFractionDigits(2);
					String Discounttot1 = df1.format(price);
					itemPrice.setText(Currency + Discounttot1);
				}

			}
		});

		System.out.println("MenuId in items " + MenuId);

		int sdkInt = Build.VERSION.SDK_INT;

		tbackbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();

			}
		});

		ImageView view1 = (ImageView) findViewById(R.id.dlogo);

		// An empty cart shows a message instead of opening the cart. Otherwise a blocking dialog
		// is prepared and the cart task starts.
		cartimage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (addtoMyOrder.getItemName().size() == 0) {
					Toast.makeText(FoodOrderingCategeryItemDetails.this,
							"Please make Order", Toast.LENGTH_LONG).show();
				} else {

					dialog2 = new ProgressDialog(
							FoodOrderingCategeryItemDetails.this,
							AlertDialog.THEME_HOLO_LIGHT);
					dialog2.setCancelable(false);

					dialog2.setMessage("Loading ..");
					new ProgressTask2().execute();
				}
			}
		});

		SaveOrder.setOnClickListener(new View.OnClickListener() {
			private boolean add;

			@Override
			public void onClick(View v) {
				System.out.println("itemPrice "
						+ itemPrice.getText().toString());
				// This compares the displayed total text, so only these four exact strings count
				// as a zero price. The text depends on the Currency prefix in front of the amount.
				if (itemPrice.getText().toString().equalsIgnoreCase("$0.00")
						|| itemPrice.getText().toString()
								.equalsIgnoreCase("$0")
						|| itemPrice.getText().toString()
								.equalsIgnoreCase("\u20b90.00")
						|| itemPrice.getText().toString()
								.equalsIgnoreCase("\u20b90")) {
					Toast.makeText(
							FoodOrderingCategeryItemDetails.this,
							"This item is not selectable. Please choose other items",
							Toast.LENGTH_LONG).show();
				} else {
					System.out.println("selectedoptionids "
							+ selectedoptionids);
					System.out.println("requiredoptionids "
							+ requiredoptionids);

					// Saving is allowed only when every required option id appears among the
					// selected ones. An empty required list always passes.
					if (selectedoptionids.containsAll(requiredoptionids)) {
						new ProgressTask1().execute();
						// The screen closes right after the save task starts, without waiting for
						// it to finish.
						finish();
					} else
						Toast.makeText(context,
								"Please select Required Choices",
								Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

}
