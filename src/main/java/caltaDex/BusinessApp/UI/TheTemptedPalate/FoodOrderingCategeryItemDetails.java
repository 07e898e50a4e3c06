/*
 * Shows one menu item, lets the user pick its option choices and quantity, and writes the result
 * as one cart line through FoodOrderAddtoMyOrder. onCreate takes item data from the intent or a
 * saved bundle and styles the screen from shared preferences. ProgressTask then fetches the item's
 * options into the list. Tapping an option runs ProgressTaskforOptions, which loads that option's
 * choices and opens a dialog. In it, MyCustomAdapter rows nest Adapter2 lists for sub-options and
 * their choices. The dialog's Save stores picks in three id-keyed maps and recomputes the unit
 * price, and SaveOrder runs ProgressTask1 once every required option id is selected.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import android.app.Activity;
import android.app.ActivityManager;
import android.widget.BaseExpandableListAdapter;
import java.util.Iterator;
import android.text.TextUtils;
import android.util.Log;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.AdapterView;
import org.apache.http.HttpEntity;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.widget.CompoundButton;

public class FoodOrderingCategeryItemDetails extends ListActivity {

    /**
     * Tag and key names kept as constants. Several hold the same text: KEY_ID, KEY_MENUID and
     * KEY_MENUITEMID are all Id, and KEY_CITY and KEY_DCITY are both City, so a lookup through any
     * of them reads the same entry. The methods below write these same names as string literals.
     */
    static final String KEY_APPID = "AppId";
    static final String KEY_APPNAME = "AppName";
    static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
    static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
    static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
    static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
    static final String KEY_ID = "Id";
    static final String KEY_VIEWONLY = "ViewOnly";
    static final String KEY_PAGEID = "PageId";
    static final String KEY_PAGENAME = "PageName";
    static final String KEY_COMPANYNAME = "CompanyName";
    static final String KEY_EMAIL = "UserEmail";
    static final String KEY_FIRSTNAME = "FirstName";
    static final String KEY_LASTNAME = "LastName";
    static final String KEY_LINE1 = "Line1";
    static final String KEY_OPTIONNAME = "OptionName";
    static final String KEY_SELECTIONSACTIVE = "Active";
    static final String KEY_SELECTIONS = "MultipleSelections";
    static final String KEY_MINIMUNSIZE = "MinSize";
    static final String KEY_OPTIONID = "OptionId";
    static final String KEY_PAGEICON = "PageIcon";
    static final String KEY_PAGECONTENT = "PageContent";
    static final String KEY_USERADDRID = "AddressId";
    static final String KEY_DESCRIPTION = "Description";
    static final String KEY_LOCATIONID = "LocationId";
    static final String KEY_TIMEPERIODID = "TimePeriodId";
    static final String KEY_CITY = "City";
    static final String KEY_DCITY = "City";
    static final String KEY_DCOMPANYNAME = "CompanyName";
    static final String KEY_DLINE1 = "Line1";
    static final String KEY_DLINE2 = "Line2";
    static final String KEY_DSTATE = "State";
    static final String KEY_DZIP = "Zip";
    static final String KEY_STATE = "State";
    static final String KEY_USERID = "UserId";
    static final String KEY_ZIP = "Zip";
    static final String KEY_LOGOVISIBLE = "LogoVisible";
    static final String KEY_TITLEVISIBLE = "TitleVisible";
    static final String KEY_COMPANYLOGO = "Logo";
    static final String KEY_TABCOLOR = "TabColor";
    static final String KEY_BGCOLOR = "bgColor";
    static final String KEY_FONTSTYLE = "FontStyle";
    static final String KEY_FONTWEIGHT = "FontWeight";
    static final String KEY_FORECOLOR = "ForeColour";
    static final String KEY_FONTSIZE = "FontSize";
    static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
    static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
    static final String KEY_HEADERTEXTCOLR="HeaderTextColor";
    static final String KEY_HEADERFONTSIZE="HeaderFontSize";
    static final String KEY_MENUNAME = "Name";
    static final String KEY_MENUID = "Id";
    static final String KEY_MENUIMAGE = "Image";
    static final String KEY_MENUITEMNAME = "Name";
    static final String KEY_MENUITEMVEG = "Vegetarian";
    static final String KEY_MENUITEMGF = "GlutenFreeItem";
    static final String KEY_MENUITEMSPICY = "SpicyItem";
    static final String KEY_MENUITEMRAW = "RawItem";
    static final String KEY_MENUITEMPOPULAR = "PopularItem";
    static final String KEY_MENUITEMQUAN = "Quantity";
    static final String KEY_MENUITEMPRICE = "Price";
    static final String KEY_MENUITEMIMAGE = "Image";
    static final String KEY_MENUITEMDESCRIPTION = "Description";
    static final String KEY_MENUITEMID = "Id";
    static final String KEY_MENUENTITYTYPE = "EntityType";
    static final String KEY_MENUITEMID1 = "MenuItemId";

    /**
     * Static copies of the cart's item ids and time period ids, taken in onCreate when the screen
     * opens from an intent. Being static, they keep the last copy across instances of this screen.
     */
    static ArrayList<String> itemqid;
    static ArrayList<String> timeperiodid;
    /**
     * Group position last expanded in an options dialog, -1 when none. The expand listener in
     * ProgressTaskforOptions collapses this group before recording the new one, so only one choice
     * row is open at a time. Being static, it keeps its value when a later dialog is built.
     */
    private static int lastExpandedGroupPosition = -1;
    private static HashMap<String, String> itemnames = new HashMap<String, String>();
    public static ArrayList<ArrayList<String>> selectedvalues1 = new ArrayList<ArrayList<String>>();
    ArrayList<String> itemname = new ArrayList<String>();
    ArrayList<String> itemprice = new ArrayList<String>();
    ArrayList<String> itemquan = new ArrayList<String>();
    ArrayList<String> itemId = new ArrayList<String>();
    ArrayList<String> optionids = new ArrayList<String>();
    ArrayList<String> optionnames = new ArrayList<String>();
    ArrayList<String> optionprices = new ArrayList<String>();

    ArrayList<String> option_values = new ArrayList<String>();
    HashMap<String, String> options_selected = new HashMap<String, String>();
    ArrayList<String> selectiontypes = new ArrayList<String>();
    ArrayList<String> keys_items = new ArrayList<String>();
    ArrayList<String> keys_values = new ArrayList<String>();
    HashMap<String, String> prices_by_keys = new HashMap<String, String>();
    HashMap<String, RadioButton> buttons = new HashMap<String, RadioButton>();
    HashMap<String, CheckBox> checkboxes = new HashMap<String, CheckBox>();
    HashMap<String, EditText> edittexts = new HashMap<String, EditText>();
    ArrayList<String> selected_items = new ArrayList<String>();
    ArrayList<String> selectedvalues_items = new ArrayList<String>();
    ArrayList<String> selectedvalues_items1 = new ArrayList<String>();
    HashMap<Integer, ArrayList<String>> choices_ids = new HashMap<Integer, ArrayList<String>>();
    HashMap<Integer, ArrayList<String>> choices_names = new HashMap<Integer, ArrayList<String>>();
    HashMap<Integer, ArrayList<String>> choices_prices = new HashMap<Integer, ArrayList<String>>();
    Animation a;
    Waiter waiter = new Waiter(1800000L, this);
    private final Context context = this;
    private final int WC = LinearLayout.LayoutParams.WRAP_CONTENT;
    String key_form;
    String MenuId;
    String mMenuId;
    String PageId;
    String PageName;
    String PageIcon;
    String PageContent;
    String CompanyId;
    String AppId;
    String AppName;
    String TabColor;
    String LogoVisible;
    String TitleVisible;
    String ViewOnly;
    String Currency;
    String FontStyle;
    String FontSize;
    String FontWeight;
    String ForeColor;
    String ButtonFontWeight;
    String ButtonFontSize;
    String ButtonFontStyle;
    String ButtonTextColor;
    String logo;
    String CompanyAddress;
    String ProvidersContent;
    String SurveysContent;
    String AboutContent;
    String CategoryName;
    String OrderType;
    String ReOrder;
    String emp_name;
    String firstName;
    String lastName;
    String cname;
    String emailid;
    String emp_email_id;
    String bgColor;
    String ButtonHighlightColor;
    String ButtonShadowColor;
    String ButtonOpacity;
    String HeaderFontWeight;
    String HeaderFontStyle;
    String HeaderTextColor;
    String HeaderFontSize;
    String itemMain;
    String index;
    ListView lv;
    int theme;
    View root;
    View bgColrview;
    Typeface typeface1;
    Typeface typeface2;
    Typeface typeface3;
    String fontpath1;
    String fontpath2;
    String fontpath3;
    TextView CompanyName;
    ImageView ItemImage;
    TextView ItemNameView;
    TextView ItemCost;
    TextView ItemId;
    RadioGroup RadioGenderGroup;
    RadioGroup.LayoutParams rParams = new RadioGroup.LayoutParams(WC, WC);
    RadioButton RadioGenderButton;
    int count = 0;
    /**
     * One map per option of the item, filled by ProgressTask from the service reply with the keys
     * OptionName, OptionId, MultipleSelections, MenuItemId, Active and MinSize. OptionsAdapter
     * draws the option rows from these maps.
     */
    ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    OptionsAdapter adapter;
    /**
     * Option id to the choices saved for it. The options dialog's Save puts the new list here, and
     * in edit mode the map starts as a copy of the cart line's map at postoedit.
     */
    HashMap<String, List<Choice>> optionschoices = new HashMap<String, List<Choice>>();
    /**
     * Largest and smallest number of choices allowed per option id, both filled by ProgressTask. A
     * MaxSize of 0 in the reply is stored as 26 in the max map. The check-box handlers unbox these
     * values, so an option id missing from either map throws on the first ticked choice.
     */
    HashMap<String, Integer> option_max_choices = new HashMap<String, Integer>();
    HashMap<String, Integer> option_min_choices = new HashMap<String, Integer>();
    /**
     * Working lists for one options dialog. ProgressTask's row click replaces most of them with
     * empty lists before ProgressTaskforOptions runs, and both adapters add and remove picks in
     * them while the dialog is open.
     */
    List<ParentOptionsChild> added_choicesChilds1;
    ArrayList<ParentOptionsChild> added_choicesChilds11;
    List<ParentOptionsChild> added_choicesChildschek;
    List<ParentOptionsChild> added_choicesChilds3;
    List<ParentOptionsChild> added_choicesChilds2;
    /**
     * Gathers the sub-choices of all groups when the dialog's Save runs. added_choicesChilds01, 11
     * and 22 to 55 hold the picks of Adapter2 groups 0 to 5, one list per group position.
     */
    ArrayList<ParentOptionsChild> added_choicesChilds0;
    ArrayList<ParentOptionsChild> added_choicesChilds01;
    ArrayList<ChildOptions> added_choicesSubChilds;
    List<Choice> added_choices;
    List<Choice> added_choicesparentchack;
    /**
     * Previously saved choices and their ids, index-aligned. getChoicesByOptionId finds an id's
     * position in selected_choiceids and takes the Choice at that same position in
     * selected_choices, so the two lists must grow and shrink together.
     */
    List<String> selected_choiceids;
    List<String> selected_choiceschild;
    List<Choice> selected_choices;
    /**
     * Sub-options saved earlier for the option being edited, rebuilt by ProgressTaskforOptions
     * from selected_parentchoices_by_menuid. MyCustomAdapter.prepareListData marks the freshly
     * loaded sub-options that match these by id as selected.
     */
    ArrayList<ChildOptions> selected_choicessubchild;

    ArrayList<HashMap<String, String>> sublist = new ArrayList<HashMap<String, String>>();
    int atleast_oneoption;
    Adapter2 adapter2;
    int total_options;
    MyCustomAdapter dataAdapter;
    List<Choice> removed_choices;
    AlertDialog alert;
    AlertDialog alertDialog2;
    String userId;
    String useraddid;
    TextView OptionsText;
    /**
     * Unit price of the item: the base price plus the prices of the saved choices and sub-choices.
     * Displayed totals are quantity times this value, e.g. 2 × 9.75 shows 19.50. In edit mode it
     * starts from the cart line's stored unit price.
     */
    double item_prise = 0;
    int postoedit;
    TextView itemName;
    TextView itemPrice;
    EditText instruction_edit;
    TextView itemDescription;
    ImageView SaveBtn;
    Button SaveOrder;
    ListView lv1;
    Button Order;
    Button image_minus;
    TextView Quantity;
    Button image_plus;
    TextView cartsize;
    ImageView vegetarian;
    ImageView glutenfree;
    ImageView spicy;
    ImageView raw;
    ImageView popular;
    ArrayList<String> selectedvalues2;
    TextView gftxt;
    TextView populartxt;
    TextView rawtxt;
    View view1;
    String Checkpopular;
    String Checkraw;
    String Checkveg;
    String Checkspicy;
    String Checkgf;
    TextView spicytxt;
    TextView vegtxt;
    TextView ImageText;
    /**
     * MinSize text of the option row tapped last. The check-box handler in MyCustomAdapter counts
     * that option as selected only when this text is not 0.
     */
    String Minsize;
    String minsize;
    /**
     * SaveOrder requires every id in requiredoptionids to appear in selectedoptionids.
     * ProgressTask adds each radio option and each option with a nonzero MinSize to the first
     * list, and the dialogs and adapters add to the second as picks are made. Duplicates in either
     * list do not change the containsAll result.
     */
    List<String> requiredoptionids = new ArrayList<String>();
    List<String> selectedoptionids = new ArrayList<String>();
    /**
     * Choices per option id, filled by getChoicesByOptionId. ProgressTaskforOptions asks the
     * service only when the id is missing, so a reopened option shows the same Choice objects with
     * their selected flags.
     */
    HashMap<String, ArrayList<Choice>> choices_by_optionid = new HashMap<String, ArrayList<Choice>>();
    String LocationId;
    String StartTime;
    String EndTime;
    String TimeValue;
    String ItemImage1;
    ImageLoader2 imageLoader;
    String TimePeriodId;
    HashMap<String, String> map;
    HashMap<String, String> map1;
    /**
     * Option id to the text summary of its saved picks, built in the dialog's Save, e.g. Pizza
     * /Size:Large for a choice with one sub-choice. The same map object is handed to
     * OptionsAdapter.
     */
    HashMap<String, String> optionschoicesstring = new HashMap<String, String>();
    /**
     * True while an options dialog may be opened. ProgressTaskforOptions clears it in
     * onPreExecute. A Save that closes the dialog, Cancel, or a failed load set it back, so taps
     * on other rows in between start nothing.
     */
    boolean optiondbool = true;
    /**
     * Holds MenuId and Price0, the base price formatted to two places. The dialog's Save reads
     * Price0 back through SelectedItemslist1 to rebuild the unit price from scratch.
     */
    HashMap<String, String> SelectedItems = new HashMap<String, String>();
    ArrayList<HashMap<String, String>> added_choiceschild = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> added_choiceschild1 = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, ArrayList<Choice>>> selected_grandparentchoices_by_menuidlist = new ArrayList<HashMap<String, ArrayList<Choice>>>();
    /**
     * Three levels of saved picks for the item. The first maps a choice id to a one-element list
     * holding that Choice. The second maps a choice id to the sub-options chosen under it. The
     * third maps a sub-option id to the sub-choices picked for it. ProgressTask1 copies all three
     * into the cart line, and ProgressTaskforOptions reads them back to preselect rows.
     */
    HashMap<String, ArrayList<Choice>> selected_grandparentchoices_by_menuid = new HashMap<String, ArrayList<Choice>>();
    HashMap<String, ArrayList<ChildOptions>> selected_parentchoices_by_menuid = new HashMap<String, ArrayList<ChildOptions>>();
    HashMap<String, ArrayList<ParentOptionsChild>> selected_childchoices_by_menuid01 = new HashMap<String, ArrayList<ParentOptionsChild>>();
    HashMap<String, ArrayList<ParentOptionsChild>> selected_childchoices_by_menuid11 = new HashMap<String, ArrayList<ParentOptionsChild>>();
    HashMap<String, ArrayList<ParentOptionsChild>> selected_childchoices_by_menuid22 = new HashMap<String, ArrayList<ParentOptionsChild>>();
    FoodOrderAddtoMyOrder addtoMyOrder;
    static int count_choices;
    String emp_user_id;
    String emp_addr_id;
    ArrayList<HashMap<String, String>> SelectedItemslist = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> SelectedItemslist1;
    /**
     * Set by the dialog's Save: true closes the dialog, false keeps it open after a validation
     * toast.
     */
    Boolean wantToCloseDialog = false;
    /**
     * Last computed line total, quantity times item_prise. The dialog's Save prints it in
     * itemPrice, and it keeps its earlier value when no SelectedItemslist1 entry matches MenuId.
     */
    double price1 = 0;
    /**
     * Sub-options of the choice last loaded in the dialog. MyCustomAdapter replaces the list
     * before each load, and each Adapter2 is built over the list current at bind time.
     */
    ArrayList<ChildOptions> Childlist = new ArrayList<ChildOptions>();
    /**
     * Choice-count limits for sub-options, keyed by the sub-option id from
     * MyCustomAdapter.prepareListData. Unlike the top-level option map, a MaxSize of 0 is stored
     * here as 0.
     */
    HashMap<String, Integer> option_max_choicesparentoptions = new HashMap<String, Integer>();
    HashMap<String, Integer> option_min_choicesparentoptions = new HashMap<String, Integer>();
    ProgressDialog dialog;
    ProgressDialog dialog1;
    ProgressDialog dialog2;
    /**
     * Lists with one entry per cart line, read from the cart or from a saved bundle.
     * onSaveInstanceState writes them back under the keys that onCreate restores.
     */
    ArrayList<ArrayList<String>> item_choices_details = new ArrayList<ArrayList<String>>();
    ArrayList<HashMap<String, ArrayList<Choice>>> selected_grandparentchoices_by_menuid1 = new ArrayList<HashMap<String, ArrayList<Choice>>>();
    ArrayList<HashMap<String, ArrayList<ChildOptions>>> selected_parentchoices_by_menuid1 = new ArrayList<HashMap<String, ArrayList<ChildOptions>>>();
    ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>> selected_childchoices_by_menuid011 = new ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>>();
    String val1, val11, val12, val13, val2, val21, val22, val23, val3;
    ArrayList<HashMap<String, String>> optionschoicesstring1 = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, List<Choice>>> optionschoices1 = new ArrayList<HashMap<String, List<Choice>>>();
    ArrayList<List<Choice>> selected_choices1 = new ArrayList<List<Choice>>();
    ArrayList<List<String>> selected_choiceids1 = new ArrayList<List<String>>();
    TableLayout.LayoutParams table_params;
    TableLayout.LayoutParams table_params1;
    /**
     * Ids that must be picked in a radio-type options dialog, and ids that were picked. Save
     * closes that dialog only when the second list contains every id of the first.
     */
    List<String> requiredoptionradioid;
    List<String> selectedoptionradioid;
    ArrayList<List<String>> selectedoptionids1 = new ArrayList<List<String>>();
    ArrayList<ParentOptionsChild> added_choicesChilds22;
    ArrayList<ParentOptionsChild> added_choicesChilds33;
    ArrayList<ParentOptionsChild> added_choicesChilds44;
    ArrayList<ParentOptionsChild> added_choicesChilds55;
    ArrayList<ParentOptionsChild> selected_choiceschild01;
    ArrayList<ParentOptionsChild> selected_choiceschild11;
    ArrayList<ParentOptionsChild> selected_choiceschild22;
    ArrayList<ParentOptionsChild> selected_choiceschild33;
    ArrayList<ParentOptionsChild> selected_choiceschild44;
    ArrayList<ParentOptionsChild> selected_choiceschild55;
    ArrayList<String> choiceids;
    ArrayList<String> choicenames;
    ArrayList<String> choiceprices;
    ArrayList<Choice> choices;
    View view = null;

    ExpandableListView expListView;
    String ItemPrice;
    String ItemName;
    String ItemDescription;
    Button backtoMenu;

    public FoodOrderingCategeryItemDetails() {
        super();

    }

	/**
	 * Builds the screen in one pass: item data and cart state from the bundle or the intent,
	 * styles from shared preferences, list header and footer, and the price in add or edit mode.
	 * The options load starts last. Several steps call parseColor or parseInt on stored text, so a
	 * malformed value there throws and the activity does not start.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.category_item_details);
		// Allows network and disk work on the main thread for this process. The background image
		// below and the adapters' prepareListData calls make blocking HTTP requests on the UI
		// thread, which the platform would otherwise reject with NetworkOnMainThreadException.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Resets the static choice counter each time the screen is created, since a static field
		// outlives a single instance.
		count_choices = 0;
		addtoMyOrder = new FoodOrderAddtoMyOrder();
		a = AnimationUtils.loadAnimation(this,
				R.drawable.scalablelogo);
		Intent in = getIntent();
		FoodOrderAddtoMyOrder additems = new FoodOrderAddtoMyOrder();
		// A non-null bundle means the platform is recreating the screen, so item data and cart
		// state come from what onSaveInstanceState stored, not from the intent.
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

				// Name was put twice when saving, ItemName last, so CategoryName above and
				// ItemName here both end up holding the item name.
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
				// Quantity is kept only when editing an existing line. Near the end of onCreate
				// the quantity shown is read from the intent again.
				if (key_form != null) {
					if (key_form.equalsIgnoreCase("Order")) {
						index = savedInstanceState.getString("Quantity");
					}
				}

				// Each per-line list is pushed back into the cart one index at a time, so entry k
				// here becomes cart line k. A missing key returns null, and the size() call that
				// follows then throws.
				item_choices_details = (ArrayList<ArrayList<String>>) savedInstanceState
						.getSerializable("item_choices_details");
				optionschoicesstring1 = (ArrayList<HashMap<String, String>>) savedInstanceState
						.getSerializable("optionschoicesstring");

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

					// These keys match the ones onSaveInstanceState writes from the cart's own
					// lists.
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

			// First launch: everything comes from the intent extras put in by the menu screen.
			// Several of these, such as bgColor, TabColor and AppId, are overwritten from shared
			// preferences right after this block.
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
			// Cart line index to edit; 0 when the extra is absent.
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

			// New lists copied from the cart at launch, so later cart changes do not show up in
			// these fields.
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
		
		// Page style keys override the intent values read above. Each defaults to an empty string,
		// and the styling code below treats an empty string as not set.
		SharedPreferences PageStyles = getSharedPreferences("PageStyles", Context.MODE_PRIVATE);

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
				"RestaurantCurrency", Context.MODE_PRIVATE);
		// Currency symbol put before every price shown; $ when none is stored.
		Currency = RestaurantCurrency.getString("Currency", "$");

		SharedPreferences Homesettings = getSharedPreferences("Homesettings",
				Context.MODE_PRIVATE);
		AppId = Homesettings.getString("AppId", "");

		CompanyId = Homesettings.getString("CompanyId", "");
		SharedPreferences locationidpref = getSharedPreferences(
				"RestaurantName&Icon", Context.MODE_PRIVATE);
		// LocationId always comes from this preference, replacing the intent extra.
		LocationId = locationidpref.getString("locationid", "");

		lv = getListView();

		CompanyName = (TextView) findViewById(R.id.Header);

		System.out.println("TIMEVALUE in Foodordercategorydetails "
				+ TimeValue);

		bgColrview = findViewById(R.id.randomViewInMainLayout);
		final View root = bgColrview.getRootView();
		final LayoutInflater inflater1 = (LayoutInflater) getLayoutInflater();
		// Inflated against lv with attachToRoot false so its layout parameters suit the list, then
		// attached by addHeaderView. Header and footer are added before ProgressTask calls
		// setAdapter, which older list views require.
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
		// Passing false makes the header unselectable, so taps on it do not reach the item click
		// listener that ProgressTask sets.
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

		// Colors the plus, minus and quantity controls with the button color. textview_bg must be
		// a shape drawable, since its background is cast to GradientDrawable. A shadow color other
		// than NoShadow then replaces both button backgrounds.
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
			if (ButtonShadowColor!=null&&!ButtonShadowColor.equalsIgnoreCase("")&& !ButtonShadowColor.equalsIgnoreCase("NoShadow")) {
				ButtonShadow but = new ButtonShadow();
				image_plus.setBackgroundDrawable(but.ButtonShadow(TabColor,
						ButtonShadowColor));

				image_minus.setBackgroundDrawable(but.ButtonShadow(TabColor,
						ButtonShadowColor));
			}
			// Opacity is applied as an animation from ButtonShadow, not by changing the color. A
			// value Float.parseFloat cannot read throws here.
			if (ButtonOpacity!=null&&!ButtonOpacity.equalsIgnoreCase("")) {
				ButtonShadow but = new ButtonShadow();
				image_plus.startAnimation(but.buttonOPacity(Float
						.parseFloat(ButtonOpacity)));
				image_minus.startAnimation(but.buttonOPacity(Float
						.parseFloat(ButtonOpacity)));
			}
		}
		// Shows the highlight color while pressed and restores the button color on release.
		// Returning false leaves the event unconsumed, so the click listener set later still runs.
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
						if (!ButtonTextColor.equalsIgnoreCase(""))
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
					if (!ButtonTextColor.equalsIgnoreCase(""))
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

		// Background precedence: a downloaded image, else the stored background color, else white.
		// The download runs synchronously here. A bad URL or read error is swallowed and leaves
		// the layout's own background.
		if (!BgImage.equalsIgnoreCase("")) {
			try {
				InputStream is = (InputStream) new URL(BgImage).openStream();
				Drawable d;
				try {
					d = Drawable.createFromStream(is, "src");
				} finally {
					is.close();
				}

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
		// ShowTitle true shows the item name in the title bar, with the title bar color and header
		// font. Any other value hides the name and paints the bar with the page background
		// instead.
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
				// Only six font names map to bundled files. Any other name leaves the path null,
				// and setting a null typeface keeps the default font.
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

					Typeface typeface = fontpath == null ? null : Typeface.createFromAsset(getAssets(),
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
							new int[] { Color.parseColor(bgColor),
									Color.parseColor(bgColor) });

					titlevisible.setBackgroundDrawable(cd);
				}
			}
		} else {
			CompanyName.setVisibility(View.INVISIBLE);

			if (!bgColor.equalsIgnoreCase("")) {
				GradientDrawable cd = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
								Color.parseColor(bgColor),
								Color.parseColor(bgColor) });

				titlevisible.setBackgroundDrawable(cd);
			}
		}

		// The body font and color go to the description, the instructions field and the dietary
		// labels.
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

			typeface2 = fontpath2 == null ? null : Typeface.createFromAsset(getAssets(), fontpath2);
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

			typeface1 = fontpath1 == null ? null : Typeface.createFromAsset(getAssets(),
					fontpath1);

			CompanyName.setTypeface(typeface1);
			cartsize.setTypeface(typeface1);

		}

		// The button font is resolved the same way into typeface3.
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

			typeface3 = fontpath3 == null ? null : Typeface.createFromAsset(getAssets(),
					fontpath3);

		}

		// SaveOrder gets a flat gradient of the button color. A shadow replaces it, and an opacity
		// animation is added, as for the plus and minus buttons.
		if (!TabColor.equalsIgnoreCase("")) {
			GradientDrawable gradient = new GradientDrawable(
					GradientDrawable.Orientation.BOTTOM_TOP, new int[] {
							Color.parseColor(TabColor),
							Color.parseColor(TabColor) });
			gradient.setShape(GradientDrawable.RECTANGLE);
			SaveOrder.setBackgroundDrawable(gradient);
			if (!ButtonTextColor.equalsIgnoreCase(""))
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
						if (!ButtonTextColor.equalsIgnoreCase(""))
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
		// ViewOnly true hides the save button and tells the user the item cannot be ordered, and
		// false shows it. Null or any other value leaves the layout's setting.
		if (ViewOnly != null) {
			if (ViewOnly.equalsIgnoreCase("true")) {
				SaveOrder.setVisibility(View.GONE);
				Toast.makeText(this, "DineIn only. Not available for ordering",
						Toast.LENGTH_LONG).show();
			} else if (ViewOnly.equalsIgnoreCase("false")) {
				SaveOrder.setVisibility(View.VISIBLE);
			}
		}
		
		// A missing form key becomes a single space, so the equalsIgnoreCase checks below and in
		// ProgressTask1 never run on null.
		if(key_form==null)
		{
			key_form=" ";
		}

		// "Order" means an item already in the cart is being edited
		if (key_form.equalsIgnoreCase("Order")) {

			// Edit mode copies the cart line's stored state at postoedit, each into a new
			// collection. Changes made here reach the cart only when ProgressTask1 writes them
			// back.
			SaveOrder.setText("Update Item");

			selected_choiceschild11 = new ArrayList<ParentOptionsChild>();
			selected_choiceschild22 = new ArrayList<ParentOptionsChild>();
			selected_choiceschild33 = new ArrayList<ParentOptionsChild>();
			selected_choiceschild44 = new ArrayList<ParentOptionsChild>();
			selected_choiceschild55 = new ArrayList<ParentOptionsChild>();

			selected_choices = new ArrayList<Choice>(FoodOrderAddtoMyOrder
					.getSelectedchoices().get(postoedit));
			selected_choiceids = new ArrayList<String>(FoodOrderAddtoMyOrder
					.getSelectedchoiceids().get(postoedit));
			selectedoptionids = new ArrayList<String>(FoodOrderAddtoMyOrder.getSelectedoptionids()
					.get(postoedit));
			optionschoices = new HashMap<String, List<Choice>>(FoodOrderAddtoMyOrder.getOptionschoicelist().get(
					postoedit));

			selected_choiceschild01 = new ArrayList<ParentOptionsChild>();
			SelectedItems = new HashMap<String, String>(FoodOrderAddtoMyOrder
					.getSelectedItemslist().get(postoedit));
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

			// The selected choice lists are then emptied. Saved picks come back later through the
			// three maps, which ProgressTaskforOptions reads when an option is opened.
			selected_choicessubchild = new ArrayList<ChildOptions>();
			selected_choices = new ArrayList<Choice>();
			selected_choicessubchild = new ArrayList<ChildOptions>();
			selected_choiceschild = new ArrayList<String>();
			selected_choiceschild01 = new ArrayList<ParentOptionsChild>();
			selected_choiceids = new ArrayList<String>();
			System.out.println("postoedit reorder " + postoedit);
			System.out.println("SelectedItems " + SelectedItems);
			System.out.println("SelectedItemslist " + SelectedItemslist);
			// Base price of the line, as stored in the SelectedItems map under Price0.
			itemMain = SelectedItems.get("Price" + 0);
			Double mainprice = 0.00;
			System.out.println("optionschoicesstring: " + optionschoicesstring);

			// Starts from the stored unit price, options included, and shows quantity times it,
			// e.g. quantity 3 at 4.50 shows 13.50.
			String itemprice = addtoMyOrder.getItemItemOprice(postoedit);
			item_prise = Double.parseDouble(itemprice);

			Double total;
			total = Integer.parseInt(addtoMyOrder.getQuantity().get(postoedit))
					* item_prise;
			DecimalFormat df1 = new DecimalFormat("0.00");
			df1.setMaximumFractionDigits(2);
			String Discounttot1 = df1.format(total);
			itemPrice.setText(Currency + Discounttot1);

			// Instructions are filled only when the cart holds any. The entry at postoedit must
			// then be present.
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

			// Add mode: an empty price counts as 0.00, and the base price is formatted to two
			// places, e.g. 7.5 becomes 7.50. A missing Price extra is null, and the first check
			// throws.
			if (ItemPrice.equalsIgnoreCase("")) {
				ItemPrice = "0.00";
			}
			System.out.println("ItemPrice fff" + ItemPrice);
			DecimalFormat df1 = new DecimalFormat("0.00");
			df1.setMaximumFractionDigits(2);
			itemMain = df1.format(Double.valueOf(ItemPrice));

			// The Price0 stored here is what the options dialog's Save adds choice prices to.
			SelectedItems.put("MenuId", MenuId);
			SelectedItems.put("Price" + 0, itemMain);
			SelectedItemslist1.add(SelectedItems);
			itemPrice.setText(Currency + itemMain);
			// item_prise starts at 0 on a new screen, so this sets it to the base price.
			item_prise = item_prise + Double.parseDouble(itemMain);
			System.out.println("SelectedItemslist1 " + SelectedItemslist1);
		}

		int loader = R.drawable.imgnotavailable;

		imageLoader = new ImageLoader2(this);
		// The image row is hidden when the image text is null or empty. Otherwise ImageLoader2
		// shows the image, with imgnotavailable passed as the loader drawable.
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
		// Tapping the image opens ItemImageEnlarge with the image text and the item name.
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
		if (ItemDescription == null) {
			itemDescription.setVisibility(View.GONE);
		} else if (ItemDescription.equalsIgnoreCase("")) {
			itemDescription.setVisibility(View.GONE);
		} else {
			itemDescription.setVisibility(View.VISIBLE);

			itemDescription.setText(ItemDescription);
		}

		// Each dietary flag shows its icon and label only for the text true, case ignored. Null,
		// empty or any other value hides both.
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
			spicytxt.setVisibility(View.GONE);
			spicy.setVisibility(View.GONE);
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
			vegetarian.setVisibility(View.GONE);
			vegtxt.setVisibility(View.GONE);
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
			glutenfree.setVisibility(View.GONE);
			gftxt.setVisibility(View.GONE);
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
			raw.setVisibility(View.GONE);
			rawtxt.setVisibility(View.GONE);
		}

		final ImageView cartimage = (ImageView) findViewById(R.id.cartimage);

		cartsize.setTextColor(Color.WHITE);

		// A fresh cart accessor. The badge first shows the number of cart lines, and onResume
		// later replaces it with the sum of quantities.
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

			typeface1 = fontpath1 == null ? null : Typeface.createFromAsset(getAssets(),
					fontpath1);
			cartsize.setTypeface(typeface1);

		}
		SharedPreferences MenuColorssettings = getSharedPreferences(
				"MenuColorssettings", Context.MODE_PRIVATE);
		// Menu color settings, when present (Length not 0), override the title text and bar colors
		// set above.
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
		// This progress dialog is only configured here. ProgressTask shows its own Dialog while
		// loading.
		dialog = new ProgressDialog(this,
				AlertDialog.THEME_HOLO_LIGHT);
		dialog.setCancelable(false);

		dialog.setMessage("Loading " + CategoryName);
		// Starts loading the item's options. The list gets its adapter only when this task
		// finishes.
		new ProgressTask(MenuId).execute();

		// Edit mode shows the stored quantity. The extra must parse as an integer, or parseInt
		// throws.
		if (key_form.equalsIgnoreCase("Order")) {
			int pos = Integer.parseInt(in.getStringExtra("Quantity"));
			Quantity.setText(String.valueOf(pos));
		}

		// Raises the quantity by one and shows quantity times the unit price, e.g. 2 to 3 at 4.25
		// shows 12.75.
		image_plus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String val = Quantity.getText().toString();
				System.out.println("itemprice in plus " + item_prise);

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

		// Lowers the quantity by one, but never below 1; at 1 nothing changes.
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

		// With an empty cart only a toast appears. Otherwise ProgressTask2 opens the order screen
		// after its delay.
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

					// containsAll is true for an empty requiredoptionids, so an item with no
					// required options saves at once. ProgressTask1 does its work after this
					// handler returns, while finish is already closing the screen.
					if (selectedoptionids.containsAll(requiredoptionids)) {
						new ProgressTask1().execute();
						finish();
					} else
						Toast.makeText(context,
								"Please select Required Choices",
								Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

    /**
     * The cart badge shows the total quantity across lines, e.g. quantities 2 and 1 show 3. Each
     * stored quantity must parse as an integer.
     */
    @Override
    protected void onResume() {

        super.onResume();
        addtoMyOrder = new FoodOrderAddtoMyOrder();
        int CartSum = 0;

        for (int i = 0; i < addtoMyOrder.getItemQuant().size(); i++) {

            CartSum = CartSum + Integer.parseInt((String) (addtoMyOrder.getItemQuant().get(i)));
        }

        cartsize.setText(String.valueOf(CartSum));

    }

    /**
     * Clears the bundle, then stores the item fields and the cart lists under the keys onCreate
     * reads back. Name is put twice, so the item name replaces the category name. Several cart
     * keys are also put twice from the same source, which leaves the same value. super runs last
     * and adds the view state to the cleared bundle.
     */
    protected void onSaveInstanceState(Bundle outState) {
        addtoMyOrder = new FoodOrderAddtoMyOrder();
        // Save our own state now
        outState.clear();
        GlobalClass.getInstance();
        System.out.println("Inside SavedInstance method");

        outState.putString("CompanyName", cname);
        outState.putString("AppName", AppName);
        outState.putString("UserId", userId);
        outState.putString("FirstName", firstName);
        outState.putString("LastName", lastName);
        outState.putString("UserEmail", emailid);
        outState.putString("AddressId", useraddid);

        /* For Employee Login */
        outState.putString("EMPLOYEEUSERID", emp_user_id);
        outState.putString("EMPLOYEEMAILID", emp_email_id);
        outState.putString("EMPLOYEENAME", emp_name);
        outState.putString("EMPLOYEEADDRID", emp_addr_id);
        outState.putString("Logo", logo);
        outState.putString("Currency", Currency);
        outState.putString("REORDER", ReOrder);


        //category List
        outState.putString("Name", CategoryName);
        outState.putString("Id", MenuId);
        outState.putString("PopularItem", Checkpopular);
        outState.putString("SpicyItem", Checkspicy);
        outState.putString("Vegetarian", Checkveg);
        outState.putString("GlutenFreeItem", Checkgf);
        outState.putString("RawItem", Checkraw);
        outState.putString("Name", ItemName);
        outState.putString("Description", ItemDescription);
        outState.putString("Price", ItemPrice);
        outState.putString("Image", ItemImage1);
        outState.putString("KEY_FORM", key_form);

        outState.putString("OrderType", OrderType);

        outState.putString("TimePeriodId", TimePeriodId);
        outState.putString("ViewOnly", ViewOnly);
        outState.putString("StartTime", StartTime);
        outState.putString("EndTime", EndTime);
        outState.putString("TIMEVALUE", TimeValue);

        // The quantity is saved only in edit mode, matching the restore in onCreate.
        if (key_form != null && key_form.equalsIgnoreCase("Order")) {
            outState.putString("Quantity", index);
        }

        outState.putSerializable("timePeriodId", addtoMyOrder.gettimePeriodId());
        outState.putSerializable("instruction", addtoMyOrder.getInstruction());
        outState.putSerializable("item_details", FoodOrderAddtoMyOrder.getItem_details());
        outState.putSerializable("item_choices_details", FoodOrderAddtoMyOrder.getItem_choices_details());
        outState.putSerializable("optionschoicesstring", optionschoicesstring1);
        outState.putSerializable("SelectedItemslist", SelectedItemslist);
        outState.putSerializable("selected_grandparentchoices_by_menuid", selected_grandparentchoices_by_menuid1);
        outState.putSerializable("selected_parentchoices_by_menuid", selected_parentchoices_by_menuid1);
        outState.putSerializable("selected_childchoices_by_menuid01", selected_childchoices_by_menuid011);
        outState.putSerializable("selected_choices", selected_choices1);
        outState.putSerializable("selected_choiceids", selected_choiceids1);
        outState.putSerializable("selectedoptionids", selectedoptionids1);
        outState.putSerializable("optionschoices", optionschoices1);

        outState.putSerializable("StartTimeCart", addtoMyOrder.getStartTime());
        outState.putSerializable("EndTimeCart", addtoMyOrder.getEndTime());
        outState.putSerializable("itemprice", addtoMyOrder.getItemprice());
        outState.putSerializable("itemName", addtoMyOrder.getItemName());
        outState.putSerializable("itempid", addtoMyOrder.getItempid());
        outState.putSerializable("quantity", addtoMyOrder.getQuantity());
        outState.putSerializable("itemdesc", FoodOrderAddtoMyOrder.getItemdesc());
        outState.putSerializable("imagetext", FoodOrderAddtoMyOrder.getimagetext());
        outState.putSerializable("Oprice", FoodOrderAddtoMyOrder.getOprice());
        outState.putSerializable("timePeriodId", addtoMyOrder.gettimePeriodId());
        outState.putSerializable("instruction", addtoMyOrder.getInstruction());
        outState.putSerializable("item_details", FoodOrderAddtoMyOrder.getItem_details());
        outState.putSerializable("item_choices_details", FoodOrderAddtoMyOrder.getItem_choices_details());

        // Call superclass to save any view hierarchy
        super.onSaveInstanceState(outState);
    }

    /**
     * True when some running process with this app's uid reports foreground importance. False when
     * none does or the list is empty.
     */
    private boolean isAppForground() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();

            if (info.uid == getApplicationInfo().uid
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /* Opens the order submission screen for "Order", otherwise closes this screen */
    private void redirect_foodordering(String key) {
        // A null key is treated as any mode other than Order, so the screen just closes.
        if (key == null)
            key = " ";

        // Edit mode goes on to SubmitOrder with fresh copies of the cart's names, prices,
        // quantities and ids. The user, style and order extras this screen was given go along
        // under the same names it read them by.
        if (key.equalsIgnoreCase("Order")) {
            Intent returnIntent = new Intent(this, SubmitOrder.class);
            System.out.println("ViewOnly in Foodordercategorydetails key_form " + ViewOnly);

            itemname = new ArrayList<String>(
                    addtoMyOrder.getItemName());
            itemprice = new ArrayList<String>(
                    addtoMyOrder.getItemprice());
            itemquan = new ArrayList<String>(
                    addtoMyOrder.getQuantity());
            itemId = new ArrayList<String>(
                    addtoMyOrder.getItempid());

            returnIntent.putStringArrayListExtra("Name", itemname);
            returnIntent.putStringArrayListExtra("Price", itemprice);
            returnIntent.putStringArrayListExtra("Quantity", itemquan);
            returnIntent.putStringArrayListExtra("Id", itemId);

            returnIntent.putExtra("OrderType", OrderType);
            returnIntent.putExtra("ViewOnly", ViewOnly);
            returnIntent.putExtra("CompanyName", cname);

            /* For Employee Login */
            returnIntent.putExtra("EMPLOYEEUSERID", emp_user_id);
            returnIntent.putExtra("EMPLOYEENAME", emp_name);
            returnIntent.putExtra("EMPLOYEEMAILID", emp_email_id);

            returnIntent.putExtra("UserId", userId);
            returnIntent.putExtra("FirstName", firstName);
            returnIntent.putExtra("UserEmail", emailid);
            returnIntent.putExtra("LastName", lastName);
            returnIntent.putExtra("Logo", logo);
            returnIntent.putExtra("AddressId", useraddid);
            returnIntent.putExtra("KEY_COMPANYID", CompanyId);
            returnIntent.putExtra("PageName", PageName);

            returnIntent.putExtra("AppId", AppId);
            returnIntent.putExtra("bgColor", bgColor);
            returnIntent.putExtra("ForeColour", ForeColor);
            returnIntent.putExtra("AppName", AppName);
            returnIntent.putExtra("ButtonTextColor", ButtonTextColor);
            returnIntent.putExtra("TabColor", TabColor);
            returnIntent.putExtra("HeaderTextColor", HeaderTextColor);
            returnIntent.putExtra("FontSize", FontSize);
            returnIntent.putExtra("FontStyle", FontStyle);
            returnIntent.putExtra("FontWeight", FontWeight);
            returnIntent.putExtra("ButtonFontSize", ButtonFontSize);
            returnIntent.putExtra("ButtonFontStyle", ButtonFontStyle);
            returnIntent.putExtra("ButtonFontWeight", ButtonFontWeight);
            returnIntent.putExtra("HeaderFontSize", HeaderFontSize);
            returnIntent.putExtra("HeaderFontStyle", HeaderFontStyle);
            returnIntent.putExtra("HeaderFontWeight", HeaderFontWeight);
            returnIntent.putExtra("REORDER", ReOrder);
            returnIntent.putExtra("LocationId", LocationId);
            returnIntent.putExtra("TitleVisible", TitleVisible);
            returnIntent.putExtra("LogoVisible", LogoVisible);
            startActivity(returnIntent);
        } else {
            finish();
        }
    }

    /**
     * Nested list inside one choice row of the options dialog. Its groups are the sub-options in
     * stateListchild. The group at position n shows its sub-choices from postateList (n = 0)
     * through postateList9, each filled by prepareListData when the group is first expanded. Picks
     * go into the activity's shared working lists, so every Adapter2 built for one dialog acts on
     * the same state.
     */
    private class Adapter2 extends BaseExpandableListAdapter implements
            ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
        /**
         * Sub-options shown as groups: the Childlist object current when this adapter was built.
         */
        private ArrayList<ChildOptions> stateListchild;
        /**
         * The option's choices from MyCustomAdapter. position is the index of the choice row
         * holding this nested list, and picking a sub-choice marks parentlist1.get(position) as
         * selected.
         */
        ArrayList<Choice> parentlist1;

        Activity act;
        /**
         * Child lists by group position: postateList for group 0 and postateList1 to postateList9
         * for groups 1 to 9. Each is null until onGroupClick loads its group, and only ten groups
         * have a list.
         */
        ArrayList<ParentOptionsChild> postateList10;
        ArrayList<ParentOptionsChild> postateList;
        ArrayList<ParentOptionsChild> postateList1;
        ArrayList<ParentOptionsChild> postateList2;
        ArrayList<ParentOptionsChild> postateList3;
        ArrayList<ParentOptionsChild> postateList4;
        ArrayList<ParentOptionsChild> postateList5;
        ArrayList<ParentOptionsChild> postateList6;
        ArrayList<ParentOptionsChild> postateList7;
        ArrayList<ParentOptionsChild> postateList8;
        ArrayList<ParentOptionsChild> postateList9;
        String selections, OptionsId;
        int position;

        public Adapter2(Activity act, ArrayList<ChildOptions> stateList, ArrayList<Choice> parentlist, String selections, int position, String OptionsId) {
            this.act = act;
            this.stateListchild = stateList;
            this.parentlist1 = parentlist;
            this.selections = selections;
            this.position = position;
            this.OptionsId = OptionsId;
        }

        public int getGroupCount() {
            return stateListchild.size();
        }

        /**
         * Returns the size of the list for the group. Positions above 9 report no children.
         */
        public int getChildrenCount(int groupPosition) {
            int children = 0;
            if (groupPosition == 0) {
                children = postateList.size();
            } else if (groupPosition == 1) {
                children = postateList1.size();
            } else if (groupPosition == 2) {
                children = postateList2.size();
            } else if (groupPosition == 3) {
                children = postateList3.size();
            } else if (groupPosition == 4) {
                children = postateList4.size();
            } else if (groupPosition == 5) {
                children = postateList5.size();
            } else if (groupPosition == 6) {
                children = postateList6.size();
            } else if (groupPosition == 7) {
                children = postateList7.size();
            } else if (groupPosition == 8) {
                children = postateList8.size();
            } else if (groupPosition == 9) {
                children = postateList9.size();
            }
            return children;
        }

        public Object getGroup(int groupPosition) {
            return stateListchild.get(groupPosition);
        }

        public Object getChild(int groupPosition, int childPosition) {
            Object child = null;
            if (groupPosition == 0) {
                child = postateList.get(childPosition);
            } else if (groupPosition == 1) {
                child = postateList1.get(childPosition);
            } else if (groupPosition == 2) {
                child = postateList2.get(childPosition);
            } else if (groupPosition == 3) {
                child = postateList3.get(childPosition);
            } else if (groupPosition == 4) {
                child = postateList4.get(childPosition);
            } else if (groupPosition == 5) {
                child = postateList5.get(childPosition);
            } else if (groupPosition == 6) {
                child = postateList6.get(childPosition);
            } else if (groupPosition == 7) {
                child = postateList7.get(childPosition);
            } else if (groupPosition == 8) {
                child = postateList8.get(childPosition);
            } else if (groupPosition == 9) {
                child = postateList9.get(childPosition);
            }
            return child;
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        public boolean hasStableIds() {
            return false;
        }

        /**
         * Radio Buttons sub-options use view type 0 and CheckBoxes type 1. Any other text falls
         * back to the base adapter's type 0, so it is drawn as a radio row.
         */
        public int getGroupType(int groupPosition) {
            ChildOptions state = stateListchild.get(groupPosition);
            return state.getMultipleSelections().equalsIgnoreCase("Radio Buttons") ? 0 : state.getMultipleSelections().equalsIgnoreCase("CheckBoxes") ? 1 : super.getGroupType(groupPosition);
        }

        /**
         * Two view types, so a recycled row of one layout is never handed to the other.
         */
        public int getGroupTypeCount() {
            return 2;
        }

        private class ViewHoldercheck {
            TextView code;
            TextView Optionname;

            ImageView menuplusorminus;
            CheckBox checkbox;
        }

        private class ViewHolder2 {
            TextView code;
            TextView Optionname;

            ImageView Image;
            RadioButton radio;
            ImageView menuplusorminus;
        }

        /**
         * Type 0 rows are required sub-options: expanding one checks it and records it once in
         * added_choicesSubChilds. Type 1 rows are optional: drawing one adds the dialog's option
         * id to selectedoptionids, and its check box selects or unselects the sub-option.
         */
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {

            ChildOptions state = null;
            ViewHolder2 holder = null;
            ViewHoldercheck holder1 = null;

            int type = getGroupType(groupPosition);
            state = (ChildOptions) stateListchild.get(groupPosition);
            if (convertView == null) {
                if (type == 0) {
                    LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = li.inflate(R.layout.state_info_child_child_radio1, null);

                    holder = new ViewHolder2();
                    holder.code = (TextView) convertView.findViewById(R.id.code);
                    holder.Optionname = (TextView) convertView.findViewById(R.id.Optionname);
                    holder.radio = (RadioButton) convertView.findViewById(R.id.checkBox1);
                    holder.menuplusorminus = (ImageView) convertView.findViewById(R.id.menuplusorminus);
                    holder.menuplusorminus.setVisibility(View.VISIBLE);

                    convertView.setTag(holder);


                } else if (type == 1) {
                    LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = li.inflate(R.layout.state_info_child_child1, null);

                    holder1 = new ViewHoldercheck();

                    holder1.code = (TextView) convertView.findViewById(R.id.code);
                    holder1.checkbox = (CheckBox) convertView.findViewById(R.id.checkBox1);
                    holder1.Optionname = (TextView) convertView.findViewById(R.id.Optionname);
                    holder1.menuplusorminus = (ImageView) convertView.findViewById(R.id.menuplusorminus);
                    holder1.menuplusorminus.setVisibility(View.VISIBLE);

                    convertView.setTag(holder1);
                }
            } else {
                if (type == 0) {
                    holder = (ViewHolder2) convertView.getTag();
                } else if (type == 1) {
                    holder1 = (ViewHoldercheck) convertView.getTag();
                }
            }

            if (type == 0) {

                // Currency is read again from preferences. The price text is set but then hidden.
                SharedPreferences wmbPreferenceAddress = act.getSharedPreferences("RestaurantCurrency",
                        MODE_PRIVATE);
                String Currency = wmbPreferenceAddress.getString("Currency",
                        "$");

                holder.code.setText(Currency + state.getChildOptionsPrice());
                holder.code.setVisibility(View.GONE);
                holder.Optionname.setText(state.getChildOptionsName() + "(Req)");
                holder.radio.setChecked(state.isSelected());
                // Expanding a group is what chooses a required sub-option. The selected flag stays
                // on the ChildOptions object after the group closes.
                if (isExpanded) {
                    holder.menuplusorminus.setImageResource(R.drawable.menuminus);
                    holder.radio.setChecked(true);
                    state.setSelected(true);

                    if (!added_choicesSubChilds.contains(state)) {
                        added_choicesSubChilds.add(state);
                    }
                } else {
                    holder.menuplusorminus.setImageResource(R.drawable.menuplus);
                }
            } else if (type == 1) {

                // Drawing a check-box sub-option is enough to count the option as selected for the
                // SaveOrder check, before any box is ticked.
                if (!selectedoptionids.contains(OptionsId)) {
                    selectedoptionids.add(OptionsId);
                }
                SharedPreferences wmbPreferenceAddress = act.getSharedPreferences("RestaurantCurrency",
                        MODE_PRIVATE);
                String Currency = wmbPreferenceAddress.getString("Currency",
                        "$");

                holder1.code.setText(Currency + state.getChildOptionsPrice());
                holder1.Optionname.setText(state.getChildOptionsName() + "(Opt)");
                holder1.checkbox.setChecked(state.isSelected());
                holder1.code.setVisibility(View.GONE);

                // Ticking adds the sub-option and, when not yet selected, the parent choice at
                // position to the picks. Unticking removes only the sub-option. The group index
                // comes from this bind, and the listener is replaced on every bind, so a recycled
                // view acts on its current group.
                holder1.checkbox.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        ChildOptions child;
                        CheckBox cb = (CheckBox) v;
                        child = (ChildOptions) cb.getTag();

                        ChildOptions state = (ChildOptions) stateListchild.get(groupPosition);
                        state.setSelected(cb.isChecked());

                        if (cb.isChecked()) {
                            added_choicesSubChilds.add(state);
                            // Selecting a sub-option also selects its parent choice
                            Choice pop = parentlist1.get(position);
                            if (!pop.isSelected()) {
                                pop.setSelected(cb.isChecked());
                                added_choices.add(pop);
                                notifyDataSetChanged();
                            }
                        } else {
                            added_choicesSubChilds.remove(state);
                        }
                        notifyDataSetChanged();
                    }
                });

                if (isExpanded) {
                    holder1.menuplusorminus.setImageResource(R.drawable.menuminus);
                } else {
                    holder1.menuplusorminus.setImageResource(R.drawable.menuplus);
                }
            }
            return convertView;


        }


        @Override
        public int getChildType(int groupPosition, int childPosition) {
            ChildOptions state = stateListchild.get(groupPosition);
            return state.getMultipleSelections().equalsIgnoreCase("Radio Buttons") ? 0 : state.getMultipleSelections().equalsIgnoreCase("CheckBoxes") ? 1 : super.getChildType(groupPosition, childPosition);
        }

        @Override
        public int getChildTypeCount() {
            return 2;
        }

		/**
		 * Draws one sub-choice. Radio children keep one pick per group, and check-box children
		 * enforce the sub-option's minimum and maximum counts. An accepted pick is recorded in the
		 * group's added_choicesChilds list and marks the sub-option and the parent choice as
		 * selected.
		 */
		@Override
		public View getChildView(final int groupPosition,
				final int childPosition, boolean isLastChild, View view,
				ViewGroup parent) {
			ViewHolder2 holder = null;  
			ViewHoldercheck holdercheck = null;
			ParentOptionsChild std = null;
			String Discounttot1;
			ChildOptions options1 = stateListchild.get(groupPosition);
			final int itemType = getChildType(groupPosition, childPosition);
			System.out.println("itemType"+itemType);
			if (view == null){
				if(itemType==0){  
					LayoutInflater inflater =
							(LayoutInflater)FoodOrderingCategeryItemDetails.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
					view = inflater.inflate(R.layout.state_info_child_child_radio, null);

					holder = new ViewHolder2();	
					holder.code = (TextView) view.findViewById(R.id.code);
					holder.Optionname = (TextView) view.findViewById(R.id.Optionname);
					holder.radio = (RadioButton) view.findViewById(R.id.checkBox1);
					holder.menuplusorminus= (ImageView) view.findViewById(R.id.menuplusorminus);
					holder.menuplusorminus.setVisibility(View.GONE);
					view.setTag(holder);


				}else if(itemType==1)
				{	

					LayoutInflater inflater1 =
							(LayoutInflater)FoodOrderingCategeryItemDetails.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

					view = inflater1.inflate(R.layout.state_info_child_child, null);


					holdercheck = new ViewHoldercheck();	
					holdercheck.code = (TextView) view.findViewById(R.id.code);
					holdercheck.checkbox = (CheckBox) view.findViewById(R.id.checkBox1);
					holdercheck.Optionname = (TextView) view.findViewById(R.id.Optionname);
					holdercheck.menuplusorminus= (ImageView) view.findViewById(R.id.menuplusorminus);
					holdercheck.menuplusorminus.setVisibility(View.GONE);		
					view.setTag(holdercheck);
				}

			}else{
				if(itemType==0)
				{
					holder = (ViewHolder2) view.getTag();
				}	
				else if(itemType==1)
				{

					holdercheck = (ViewHoldercheck) view.getTag();	
				}
			}


			if(itemType==0){	


				// Group positions 0 to 9 map in order to postateList through postateList9. For any
				// other position std stays null.
				if(groupPosition==7){
					std = postateList7.get(childPosition);	}
				else if(groupPosition==8){
					std = postateList8.get(childPosition);	}
				else if(groupPosition==9){
					std = postateList9.get(childPosition);	}
				else
				if(groupPosition==0){
					std = postateList.get(childPosition);	}
				else
					if(groupPosition==1){
						std = postateList1.get(childPosition);
					}else
						if(groupPosition==2){
							std = postateList2.get(childPosition);
						}
						else
							if(groupPosition==3){
								std = postateList3.get(childPosition);	}
							else
								if(groupPosition==4){
									std = postateList4.get(childPosition);
								}
								else
									if(groupPosition==5){
										std = postateList5.get(childPosition);	}

									else
										if(groupPosition==6){
											std = postateList6.get(childPosition);	
										}

				// Prices that are empty or zero are not shown
				if(!std.getParentOptionPrice().toString().equalsIgnoreCase("")) {
					if(!std.getParentOptionPrice().toString().equalsIgnoreCase("0.0")) {
						if(!std.getParentOptionPrice().toString().equalsIgnoreCase("0.00")) {
							if(!std.getParentOptionPrice().toString().equalsIgnoreCase("0")) {

								DecimalFormat df1 = new DecimalFormat("0.00");
								df1.setMaximumFractionDigits(2);

								// Nonzero prices are shown to two places after the currency, e.g.
								// 0.5 as $0.50.
								Discounttot1 = df1.format(Double.valueOf(std.getParentOptionPrice().toString()));	
								holder.code.setText(Currency+Discounttot1);


							}else
							{holder.code.setVisibility(View.GONE);}}else
							{holder.code.setVisibility(View.GONE);}
						}else
						{holder.code.setVisibility(View.GONE);}
					}else
					{holder.code.setVisibility(View.GONE);}

				// The RadioButton carries the sub-choice as its tag and shows its name. Its
				// checked state mirrors the model's selected flag on every bind.
				holder.radio.setText(std.getParentOptionName()) ;	
				holder.Optionname.setText(std.getParentOptionName()) ;
				holder.radio.setChecked(std.isSelected());
				holder.radio.setTag(std);

				// Counts both the dialog's option and this sub-option as selected. For groups 0 to
				// 5, the tapped sub-choice becomes the only selected one in its list, replaces the
				// group's recorded pick and has its option id noted in selectedoptionradioid.
				holder.radio.setOnClickListener( new View.OnClickListener() {			

					@Override
					public void onClick(View v) {

						RadioButton cb = (RadioButton) v ;

						if(!selectedoptionids.contains(OptionsId)){
							selectedoptionids.add(OptionsId);
						}

						ChildOptions std1 = stateListchild.get(groupPosition);

						if(!selectedoptionids.contains(std1.getChildOptionId())){
							selectedoptionids.add(std1.getChildOptionId());
						}

						System.out.println("groupPosition"+groupPosition);
						if(groupPosition==0){
							ParentOptionsChild std = postateList.get(childPosition);
							// Cleared before adding, so a new pick replaces the group's earlier
							// one rather than adding to it.
							added_choicesChilds01.clear();

							if(!std.isSelected()){
								postateList.get(childPosition).setSelected(true); 
								for(int j=0;j<postateList.size();j++)
								{
									if(j!=childPosition)
										postateList.get(j).setSelected(false);
								}

								notifyDataSetChanged();
								selectedoptionradioid.add(std.getOptionId());
								added_choicesChilds01.add(postateList.get(childPosition));

							}}
						if(groupPosition==1){
							ParentOptionsChild std = postateList1.get(childPosition);
							added_choicesChilds11.clear();

							if(!std.isSelected()){
								postateList1.get(childPosition).setSelected(true); 
								for(int j=0;j<postateList1.size();j++)
								{
									
									if(j!=childPosition)
										postateList1.get(j).setSelected(false);
								}
								notifyDataSetChanged();
								added_choicesChilds11.add(postateList1.get(childPosition));
								selectedoptionradioid.add(std.getOptionId());}

						}


						if(groupPosition==2){
							ParentOptionsChild std = postateList2.get(childPosition);
							added_choicesChilds22.clear();

							if(!std.isSelected()){
								postateList2.get(childPosition).setSelected(true); 
								for(int j=0;j<postateList2.size();j++)
								{

									if(j!=childPosition)
										postateList2.get(j).setSelected(false);
								}
								notifyDataSetChanged();
								added_choicesChilds22.add(postateList2.get(childPosition));
								selectedoptionradioid.add(std.getOptionId());}}	



						if(groupPosition==3){
							ParentOptionsChild std = postateList3.get(childPosition);
							added_choicesChilds33.clear();

							if(!std.isSelected()){
								postateList3.get(childPosition).setSelected(true); 
								for(int j=0;j<postateList3.size();j++)
								{

									if(j!=childPosition)
										postateList3.get(j).setSelected(false);
								}
								notifyDataSetChanged();
								added_choicesChilds33.add(postateList3.get(childPosition));
								selectedoptionradioid.add(std.getOptionId());}}	



						if(groupPosition==4){
							ParentOptionsChild std = postateList4.get(childPosition);
							added_choicesChilds44.clear();

							if(!std.isSelected()){

								postateList4.get(childPosition).setSelected(true);
								for(int j=0;j<postateList4.size();j++)
								{

									if(j!=childPosition)
										postateList4.get(j).setSelected(false);
								}
								notifyDataSetChanged();
								added_choicesChilds44.add(postateList4.get(childPosition));
								selectedoptionradioid.add(std.getOptionId());}

						} 
						if(groupPosition==5){
							ParentOptionsChild std = postateList5.get(childPosition);

							added_choicesChilds55.clear();
							if(!std.isSelected()){

								postateList5.get(childPosition).setSelected(true);
								for(int j=0;j<postateList5.size();j++)
								{

									if(j!=childPosition)
										postateList5.get(j).setSelected(false);
								}
								notifyDataSetChanged();
								added_choicesChilds55.add(postateList5.get(childPosition));
								selectedoptionradioid.add(std.getOptionId());}


						}
						notifyDataSetChanged();
						return;


					}	 
				});
			}else if(itemType==1){

				// Same group-to-list mapping as the radio branch: positions 0 to 9 only, with std
				// left null otherwise.
				if(groupPosition==7){
					std = postateList7.get(childPosition);	}
				else if(groupPosition==8){
					std = postateList8.get(childPosition);	}
				else if(groupPosition==9){
					std = postateList9.get(childPosition);	}
				else
				if(groupPosition==0){
					std = postateList.get(childPosition);	}
				else
					if(groupPosition==1){
						std = postateList1.get(childPosition);
					}else
						if(groupPosition==2){
							std = postateList2.get(childPosition);
						}
						else
							if(groupPosition==3){
								std = postateList3.get(childPosition);	}
							else
								if(groupPosition==4){
									std = postateList4.get(childPosition);
								}
								else
									if(groupPosition==5){
										std = postateList5.get(childPosition);	}

									else
										if(groupPosition==6){
											std = postateList6.get(childPosition);	
										}

				// Prices that are empty or zero are not shown
				if(!std.getParentOptionPrice().toString().equalsIgnoreCase("")) {
					if(!std.getParentOptionPrice().toString().equalsIgnoreCase("0.0")) {
						if(!std.getParentOptionPrice().toString().equalsIgnoreCase("0.00")) {
							if(!std.getParentOptionPrice().toString().equalsIgnoreCase("0")) {

								DecimalFormat df1 = new DecimalFormat("0.00");
								df1.setMaximumFractionDigits(2);

								Discounttot1 = df1.format(Double.valueOf(std.getParentOptionPrice().toString()));	
								holdercheck.code.setText(Currency+Discounttot1);


							}else
							{holdercheck.code.setVisibility(View.GONE);}}else
							{holdercheck.code.setVisibility(View.GONE);}
						}else
						{holdercheck.code.setVisibility(View.GONE);}
					}else
					{holdercheck.code.setVisibility(View.GONE);}



				holdercheck.checkbox.setText(std.getParentOptionName()) ;	
				holdercheck.Optionname.setText(std.getParentOptionName()) ;
				holdercheck.checkbox.setChecked(std.isSelected());
				holdercheck.checkbox.setTag(std);	


				// Unticking drops every recorded pick in the group that shares the entry's parent
				// option id. Ticking first checks the sub-option's count limits and undoes the
				// tick with a toast when the new count would exceed them.
				holdercheck.checkbox.setOnClickListener( new View.OnClickListener() {			

					@Override
					public void onClick(View v) {							

						CheckBox cb = (CheckBox) v ;

						ChildOptions std1 = stateListchild.get(groupPosition);;
						// Choices of the first group already added for this option
						ArrayList<ParentOptionsChild> selected_choiceschild01temp = new ArrayList<ParentOptionsChild>();
						for(int i=0;i<added_choicesChilds01.size();i++)
						{
							if(std1.getChildOptionId().equalsIgnoreCase(added_choicesChilds01.get(i).getOptionId()))
							{
								selected_choiceschild01temp.add(added_choicesChilds01.get(i));

							}


						}


						if(groupPosition==0){
							if(!cb.isChecked()){
								ParentOptionsChild std = postateList.get(childPosition);
								// Walks backward, so removing an entry does not shift the ones
								// still to be checked.
								for(int i=added_choicesChilds01.size()-1;i>=0;i--)
								{
									if(added_choicesChilds01.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										added_choicesChilds01.remove(i);

									}
								}


								for(int i=0;i<selected_choiceschild01temp.size();i++)
								{
									if(selected_choiceschild01temp.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										selected_choiceschild01temp.remove(i);

									}
								}							

								postateList.get(childPosition).setSelected(cb.isChecked());


								System.out.println("added child removed: " + added_choicesChilds01.size());

							}

							else {
								ParentOptionsChild std = postateList.get(childPosition);

								// Rejects when the new count n + 1 is above both the minimum and
								// the maximum. For example, min 0 and max 2 with two picks gives
								// 3, which fails. The next branch rejects a count above a nonzero
								// maximum alone. Both maps must hold this sub-option's id, or
								// unboxing the null Integer throws.
								if(option_min_choicesparentoptions.get(std1.getChildOptionId())<(selected_choiceschild01temp.size()+1)
										&&(selected_choiceschild01temp.size()+1)>option_max_choicesparentoptions.get(std1.getChildOptionId())) {
									if ((selected_choiceschild01temp.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  between "+String.valueOf(option_min_choicesparentoptions.get(std1.getChildOptionId()))+" and "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+" choices",
												Toast.LENGTH_SHORT).show(); }

								}else
									if(option_max_choicesparentoptions.get(std1.getChildOptionId())!=0
											&& (selected_choiceschild01temp.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  Only "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+"choices",
												Toast.LENGTH_SHORT).show(); } else{


													postateList.get(childPosition).setSelected(cb.isChecked());

													// An accepted pick goes into the group's list and
													// into the per-option count. The sub-option and the
													// parent choice are added to their lists only the
													// first time, guarded by their selected flags.
													added_choicesChilds01.add(std);
													selected_choiceschild01temp.add(std);

													ChildOptions cop = stateListchild.get(groupPosition);
													if(!cop.isSelected()) {
														cop.setSelected(cb.isChecked());
														added_choicesSubChilds.add(cop);

														notifyDataSetChanged();
													}

													Choice pop = parentlist1.get(position);
													if(!pop.isSelected()) {
														pop.setSelected(cb.isChecked());
														added_choices.add(pop);

														notifyDataSetChanged();
													}

													cb.setChecked(true);


												}


								notifyDataSetChanged();
							}

						}



						if(groupPosition==1){
							if(!cb.isChecked()){
								ParentOptionsChild std = postateList1.get(childPosition);
								for(int i=added_choicesChilds11.size()-1;i>=0;i--)
								{
									if(added_choicesChilds11.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										added_choicesChilds11.remove(i);

									}
								}

								postateList1.get(childPosition).setSelected(cb.isChecked());


								System.out.println("added child removed: " + added_choicesChilds1.size());

							}

							else {
								// Groups 1 to 5 count against the group's whole list, not against
								// the per-option list used for group 0.
								if(option_min_choicesparentoptions.get(std1.getChildOptionId())<(added_choicesChilds11.size()+1)
										&&(added_choicesChilds11.size()+1)>option_max_choicesparentoptions.get(std1.getChildOptionId())) {
									if ((added_choicesChilds11.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList1.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  between "+String.valueOf(option_min_choicesparentoptions.get(std1.getChildOptionId()))+" and "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+" choices",
												Toast.LENGTH_SHORT).show(); }

								}else
									if(option_max_choicesparentoptions.get(std1.getChildOptionId())!=0
											&& (added_choicesChilds1.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList1.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  Only "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+"choices",
												Toast.LENGTH_SHORT).show(); } else{


													postateList1.get(childPosition).setSelected(cb.isChecked());

													ParentOptionsChild std2 = postateList1.get(childPosition);

													added_choicesChilds11.add(std2);
													// A group 1 pick is also recorded in
													// added_choicesChilds01.
													added_choicesChilds01.add(std2);

													ChildOptions cop = stateListchild.get(groupPosition);
													if(!cop.isSelected()) {
														cop.setSelected(cb.isChecked());
														added_choicesSubChilds.add(cop);

														notifyDataSetChanged();
													}

													Choice pop = parentlist1.get(position);
													if(!pop.isSelected()) {
														pop.setSelected(cb.isChecked());
														added_choices.add(pop);

														notifyDataSetChanged();
													}

													cb.setChecked(true);


												}


								notifyDataSetChanged();
							}

						}



						if(groupPosition==2){

							if(!cb.isChecked()){
								ParentOptionsChild std = postateList2.get(childPosition);
								for(int i=added_choicesChilds22.size()-1;i>=0;i--)
								{
									if(added_choicesChilds22.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										added_choicesChilds22.remove(i);

									}
								}

								postateList2.get(childPosition).setSelected(cb.isChecked());


								System.out.println("added child removed: " + added_choicesChilds22.size());

							}

							else {
								if(option_min_choicesparentoptions.get(std1.getChildOptionId())<(added_choicesChilds22.size()+1)
										&&(added_choicesChilds22.size()+1)>option_max_choicesparentoptions.get(std1.getChildOptionId())) {
									if ((added_choicesChilds22.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList2.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  between "+String.valueOf(option_min_choicesparentoptions.get(std1.getChildOptionId()))+" and "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+" choices",
												Toast.LENGTH_SHORT).show(); }

								}else
									if(option_max_choicesparentoptions.get(std1.getChildOptionId())!=0
											&& (added_choicesChilds22.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList2.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  Only "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+"choices",
												Toast.LENGTH_SHORT).show(); } else{


													postateList2.get(childPosition).setSelected(cb.isChecked());

													ParentOptionsChild std2 = postateList2.get(childPosition);

													added_choicesChilds22.add(std2);

													ChildOptions cop = stateListchild.get(groupPosition);
													if(!cop.isSelected()) {
														cop.setSelected(cb.isChecked());
														added_choicesSubChilds.add(cop);

														notifyDataSetChanged();
													}

													Choice pop = parentlist1.get(position);
													if(!pop.isSelected()) {
														pop.setSelected(cb.isChecked());
														added_choices.add(pop);

														notifyDataSetChanged();
													}

													cb.setChecked(true);


												}


								notifyDataSetChanged();
							}


						}
						if(groupPosition==3){

							if(!cb.isChecked()){
								ParentOptionsChild std = postateList3.get(childPosition);
								for(int i=added_choicesChilds33.size()-1;i>=0;i--)
								{
									if(added_choicesChilds33.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										added_choicesChilds33.remove(i);

									}
								}

								postateList3.get(childPosition).setSelected(cb.isChecked());


								System.out.println("added child removed: " + added_choicesChilds33.size());

							}

							else {
								if(option_min_choicesparentoptions.get(std1.getChildOptionId())<(added_choicesChilds33.size()+1)
										&&(added_choicesChilds33.size()+1)>option_max_choicesparentoptions.get(std1.getChildOptionId())) {
									if ((added_choicesChilds33.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList3.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  between "+String.valueOf(option_min_choicesparentoptions.get(std1.getChildOptionId()))+" and "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+" choices",
												Toast.LENGTH_SHORT).show(); }

								}else
									if(option_max_choicesparentoptions.get(std1.getChildOptionId())!=0
											&& (added_choicesChilds33.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList3.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  Only "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+"choices",
												Toast.LENGTH_SHORT).show(); } else{


													postateList3.get(childPosition).setSelected(cb.isChecked());

													ParentOptionsChild std2 = postateList3.get(childPosition);

													added_choicesChilds33.add(std2);

													ChildOptions cop = stateListchild.get(groupPosition);
													if(!cop.isSelected()) {
														cop.setSelected(cb.isChecked());
														added_choicesSubChilds.add(cop);

														notifyDataSetChanged();
													}

													Choice pop = parentlist1.get(position);
													if(!pop.isSelected()) {
														pop.setSelected(cb.isChecked());
														added_choices.add(pop);

														notifyDataSetChanged();
													}

													cb.setChecked(true);


												}


								notifyDataSetChanged();
							}


						}

						if(groupPosition==4){
							if(!cb.isChecked()){
								ParentOptionsChild std = postateList4.get(childPosition);
								for(int i=added_choicesChilds44.size()-1;i>=0;i--)
								{
									if(added_choicesChilds44.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										added_choicesChilds44.remove(i);

									}
								}

								postateList4.get(childPosition).setSelected(cb.isChecked());


								System.out.println("added child removed: " + added_choicesChilds44.size());

							}

							else {
								if(option_min_choicesparentoptions.get(std1.getChildOptionId())<(added_choicesChilds44.size()+1)
										&&(added_choicesChilds44.size()+1)>option_max_choicesparentoptions.get(std1.getChildOptionId())) {
									if ((added_choicesChilds44.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList4.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  between "+String.valueOf(option_min_choicesparentoptions.get(std1.getChildOptionId()))+" and "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+" choices",
												Toast.LENGTH_SHORT).show(); }

								}else
									if(option_max_choicesparentoptions.get(std1.getChildOptionId())!=0
											&& (added_choicesChilds44.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList4.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  Only "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+"choices",
												Toast.LENGTH_SHORT).show(); } else{


													postateList4.get(childPosition).setSelected(cb.isChecked());

													ParentOptionsChild std2 = postateList4.get(childPosition);

													added_choicesChilds44.add(std2);

													ChildOptions cop = stateListchild.get(groupPosition);
													if(!cop.isSelected()) {
														cop.setSelected(cb.isChecked());
														added_choicesSubChilds.add(cop);

														notifyDataSetChanged();
													}

													Choice pop = parentlist1.get(position);
													if(!pop.isSelected()) {
														pop.setSelected(cb.isChecked());
														added_choices.add(pop);

														notifyDataSetChanged();
													}

													cb.setChecked(true);


												}


								notifyDataSetChanged();
							}


						}
						if(groupPosition==5){
							if(!cb.isChecked()){
								ParentOptionsChild std = postateList5.get(childPosition);
								for(int i=added_choicesChilds55.size()-1;i>=0;i--)
								{
									if(added_choicesChilds55.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										added_choicesChilds55.remove(i);

									}
								}

								postateList5.get(childPosition).setSelected(cb.isChecked());


								System.out.println("added child removed: " + added_choicesChilds55.size());

							}

							else {
								if(option_min_choicesparentoptions.get(std1.getChildOptionId())<(added_choicesChilds55.size()+1)
										&&(added_choicesChilds55.size()+1)>option_max_choicesparentoptions.get(std1.getChildOptionId())) {
									if ((added_choicesChilds55.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList5.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  between "+String.valueOf(option_min_choicesparentoptions.get(std1.getChildOptionId()))+" and "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+" choices",
												Toast.LENGTH_SHORT).show(); }

								}else
									if(option_max_choicesparentoptions.get(std1.getChildOptionId())!=0
											&& (added_choicesChilds55.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList5.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  Only "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+"choices",
												Toast.LENGTH_SHORT).show(); } else{


													postateList5.get(childPosition).setSelected(cb.isChecked());

													ParentOptionsChild std2 = postateList5.get(childPosition);

													added_choicesChilds55.add(std2);

													ChildOptions cop = stateListchild.get(groupPosition);
													if(!cop.isSelected()) {
														cop.setSelected(cb.isChecked());
														added_choicesSubChilds.add(cop);

														notifyDataSetChanged();
													}

													Choice pop = parentlist1.get(position);
													if(!pop.isSelected()) {
														pop.setSelected(cb.isChecked());
														added_choices.add(pop);

														notifyDataSetChanged();
													}

													cb.setChecked(true);


												}


								notifyDataSetChanged();
							}


						}		 


					}

				});
			}

			return view;

		}

		/**
		 * Tapping a closed group gives it a new list and loads its sub-choices from the service
		 * synchronously, on the UI thread. Returning false then lets the list expand the group as
		 * usual.
		 */
		@Override
		public boolean onGroupClick(ExpandableListView parent, View v,
				int groupPosition, long id) {

			if (!parent.isGroupExpanded(groupPosition)) {
				if (groupPosition == 0) {
					postateList = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList, groupPosition);
					

				} else if (groupPosition == 1) {
					postateList1 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList1,
									groupPosition);
				} else if (groupPosition == 2) {
					postateList2 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList2,
									groupPosition);
				} else if (groupPosition == 3) {
					postateList3 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList3,
									groupPosition);
				} else if (groupPosition == 4) {
					postateList4 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList4,
									groupPosition);
				} else if (groupPosition == 5) {
					postateList5 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList5,
									groupPosition);
				} else if (groupPosition == 6) {
					postateList6 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList6,
									groupPosition);
				} else if (groupPosition == 7) {
					postateList7 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList7,
									groupPosition);
				} else if (groupPosition == 8) {
					postateList8 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList8,
									groupPosition);
				} else if (groupPosition == 9) {
					postateList9 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList9,
									groupPosition);
				}
				

				if (selections.equalsIgnoreCase("Radio Buttons")) {

				} else if (selections.equalsIgnoreCase("CheckBoxes")) {

				}

			}

			return false;
		}

		/**
		 * No child row is selectable. The radio buttons and check boxes inside the rows handle the
		 * taps.
		 */
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

		// Loads the choices of one option from the service into the given list
		private void prepareListData(
				String optionIdValue,
				ArrayList<ParentOptionsChild> postateList2options,
				int groupposition) {
			// Posts an XML request with the option id HTML-escaped; a null id becomes the text
			// null. Each ItemOptionChoicesListByOptionId node's children are read as sub-choices.
			// Every child must be an Element, or the cast throws and the catch ends the load with
			// the list partly filled.
			try {
				XMLParser parser = new XMLParser();
				String myxml = "<GetItemOptionChoiceRequest  xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' "
						+ "xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>GetItemOptionChoicesByOptionId</GetAction><OptionId>"
						+ (optionIdValue == null ? null : TextUtils.htmlEncode(optionIdValue))
						+ "</OptionId>"
						+ "</GetItemOptionChoiceRequest>";
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(
						"https://www.bizservices.example/Services/ItemOptionChoiceService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
				System.out
						.println("myxml click on options group2" + myxml);
				StringEntity se = new StringEntity(
						myxml, "UTF-8");
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(se);

				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS",
						response.getStatusLine().toString());
				// EntityUtils reads the whole reply as text using the charset the response
				// declares, and XMLParser turns it into a DOM.
				String xml = EntityUtils.toString(response
						.getEntity());
				Document doc = parser.getDomElement(xml);

				NodeList nl = doc
						.getDocumentElement()
						.getElementsByTagName("ItemOptionChoicesListByOptionId");

				System.out
						.println(nl
								.getLength());

				System.out
						.println("Userid "
								+ nl.getLength());

				for (int i = 0; i < nl.getLength(); i++) {
					Node e2 = nl.item(i);
					NodeList idList = e2.getChildNodes();

					System.out
							.println(idList
									.getLength());
					int len = idList.getLength();
					if (len != 0) {
						System.out
								.println("len     :"
										+ len);

						
						for (int j = 0; j < idList.getLength(); j++) {

							Element e1 = (Element) idList.item(j);
							String choiceid = parser
									.getValue(e1, "ChoiceId")
									.toString();
							String choicename = parser
									.getValue(e1, "ChoiceName")
									.toString();
							String choiceprice = parser
									.getValue(e1, "Price")
									.toString();
							String OptionId = parser
									.getValue(e1, "OptionId")
									.toString();
							String ChildExist = parser
									.getValue(e1,
											"ChildExist")
									.toString();

							ParentOptionsChild poc = new ParentOptionsChild(
									choicename, choiceid,
									choiceprice, ChildExist,
									OptionId, false);
							// The key joins name, id and price with commas, and the item key joins
							// MenuId, option id and choice id, e.g. Large,41,1.50 and 12,7,41.
							poc.setKey(choicename + "," + choiceid
									+ "," + choiceprice);
							poc.setItemkey(MenuId + "," + OptionId
									+ "," + choiceid);
							
							
							// feeding data in the add to our array
							postateList2options.add(poc);

							ChildOptions stateListChild = stateListchild
									.get(groupposition);

							// Each sub-choice of a radio sub-option adds the option id to
							// requiredoptionradioid, once per sub-choice. containsAll treats the
							// repeats the same as one entry.
							if (stateListChild.getMultipleSelections()
									.equalsIgnoreCase("Radio Buttons")) {
							
								requiredoptionradioid
										.add(OptionId);

							} else if (stateListChild
									.getMultipleSelections()
									.equalsIgnoreCase("CheckBoxes")) {

							}

						}// end of level2 loop

					}

					// Marks loaded sub-choices as selected when a restored pick in
					// selected_choiceschild01 or selected_choiceschild11 has the same parent
					// option id. Both selection types run the same check.
					if (selections
							.equalsIgnoreCase("Radio Buttons")) {

						for (ParentOptionsChild choices : postateList2options) {

							for (ParentOptionsChild choices1 : selected_choiceschild01) {

								if (choices1
										.getParentOptionId()
										.equalsIgnoreCase(
												choices.getParentOptionId())) {
									choices.setSelected(true);

								}
							}
							for (ParentOptionsChild choices2 : selected_choiceschild11) {

								if (choices2
										.getParentOptionId()
										.equalsIgnoreCase(
												choices.getParentOptionId())) {
									choices.setSelected(true);

								}
							}
						}

					} else if (selections
							.equalsIgnoreCase("CheckBoxes")) {
						
						for (ParentOptionsChild choices : postateList2options) {

							for (ParentOptionsChild choices1 : selected_choiceschild01) {

								if (choices1
										.getParentOptionId()
										.equalsIgnoreCase(
												choices.getParentOptionId())) {
									choices.setSelected(true);

								}
							}
							for (ParentOptionsChild choices2 : selected_choiceschild11) {

								if (choices2
										.getParentOptionId()
										.equalsIgnoreCase(
												choices.getParentOptionId())) {
									choices.setSelected(true);

								}
							}
						}

					}

				}// end of level1 loop

			} catch (Exception e3) {
				e3.printStackTrace();
			}

		}// End of prepare Data parent Options

		/**
		 * For radio sub-options in groups 0 to 4, selects the tapped sub-choice alone and records
		 * it. For check-box ones it only sets the flag. The list redraws, and returning false
		 * leaves the click unconsumed.
		 */
		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {

			ChildOptions stateListChild = stateListchild.get(groupPosition);

			if (stateListChild.getMultipleSelections().equalsIgnoreCase(
					"Radio Buttons")) {

				if (groupPosition == 0) {
					ParentOptionsChild poc = null;
					poc = postateList.get(childPosition);
					if (postateList.get(childPosition).isSelected() == false) {
						postateList.get(childPosition).setSelected(true);
						added_choicesChilds01.add(poc);
						for (int i = 0; i < postateList.size(); i++) {
							if(i!=childPosition)
							{
								
								 postateList.get(i).setSelected(false);
							}
							
						}

					}

				}
				
              if (groupPosition == 1) 
              {
					ParentOptionsChild poc = null;
					poc = postateList1.get(childPosition);
					if (postateList1.get(childPosition).isSelected() == false) 
					{
						postateList1.get(childPosition).setSelected(true);
						added_choicesChilds11.add(poc);
						for (int i = 0; i < postateList1.size(); i++) 
						{
							if(i!=childPosition)
							{
								
								 postateList1.get(i).setSelected(false);
							}
							
						}
					}

				}
				if (groupPosition == 2) {
					ParentOptionsChild poc = null;
					poc = postateList2.get(childPosition);
					if (postateList2.get(childPosition).isSelected() == false) {
						postateList2.get(childPosition).setSelected(true);
						added_choicesChilds22.add(poc);
						for (int i = 0; i < postateList2.size(); i++) {
							if(i!=childPosition)
							{
								
								 postateList2.get(i).setSelected(false);
							}
							
						}

					} 

				}
				if (groupPosition == 3) {
					ParentOptionsChild poc = null;
					poc = postateList3.get(childPosition);
					if (postateList3.get(childPosition).isSelected() == false) {
						postateList3.get(childPosition).setSelected(true);
						added_choicesChilds33.add(poc);
						for (int i = 0; i < postateList3.size(); i++) {
							if(i!=childPosition)
							{
								
								 postateList3.get(i).setSelected(false);
							}
							
						}

					} 

				}
				if (groupPosition == 4) 
				{
					ParentOptionsChild poc = null;
					poc = postateList4.get(childPosition);
					if (postateList4.get(childPosition).isSelected() == false) {
						postateList4.get(childPosition).setSelected(true);
						added_choicesChilds44.add(poc);
						for (int i = 0; i < postateList4.size(); i++) {
							if(i!=childPosition)
							{
								
								 postateList4.get(i).setSelected(false);
							}
							
						}

					} 

				}
				notifyDataSetChanged();

			} else if (stateListChild.getMultipleSelections().equalsIgnoreCase(
					"CheckBoxes")) {

				if (groupPosition == 0) {
					if (postateList.get(childPosition).isSelected() == false) {
						postateList.get(childPosition).setSelected(true);

					}

				}
				if (groupPosition == 1) {
					if (postateList1.get(childPosition).isSelected() == false) {
						postateList1.get(childPosition).setSelected(true);

					}

				}
				if (groupPosition == 2) {
					if (postateList2.get(childPosition).isSelected() == false) {
						postateList2.get(childPosition).setSelected(true);

					}

				}
				if (groupPosition == 3) {
					if (postateList3.get(childPosition).isSelected() == false) {
						postateList3.get(childPosition).setSelected(true);

					}

				}
				if (groupPosition == 4) {
					if (postateList4.get(childPosition).isSelected() == false) {
						postateList4.get(childPosition).setSelected(true);

					}

				}

				notifyDataSetChanged();
			}

			return false;
		}
    }// 2nd Expandable list view.

	/**
	 * Adapter for the options dialog: one group per choice of the tapped option, drawn as a radio
	 * or check-box row by the option's selection type. Each group has a single child, a nested
	 * list of the choice's sub-options backed by Adapter2. Selecting rows updates the choices'
	 * flags and added_choices, and opening a row loads its sub-options into Childlist.
	 */
	private class MyCustomAdapter extends BaseExpandableListAdapter implements
			ExpandableListView.OnGroupClickListener {

		private ArrayList<Choice> parentlist;
		Activity activity;
		String selections1,OptionsId;
		ExpandableListView expandableListView;

		public MyCustomAdapter(FoodOrderingCategeryItemDetails mainActivity,
				ArrayList<Choice> parentOptions, String selections, String optionsId,
				ExpandableListView expListView) {
			parentlist = parentOptions;
			activity = mainActivity;
			selections1 = selections;
			OptionsId=optionsId;
			expandableListView=expListView;



		}

		@Override
		public int getGroupCount() {
			return parentlist.size();
		}

		/**
		 * Always one child per choice row: the nested list view.
		 */
		@Override
		public int getChildrenCount(int groupPosition) {
			return 1;
		}
		

		@Override
		public Object getGroup(int groupPosition) {
			return parentlist.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return parentlist.get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public int getGroupTypeCount() {
			return 2;
		}

		/**
		 * Type 0 for Radio Buttons and 1 for CheckBoxes; other text gets the base adapter's 0. The
		 * type is the same for every group of one option.
		 */
		@Override
		public int getGroupType(int groupPosition) {
			if (this.selections1.equalsIgnoreCase("Radio Buttons")) {
				return 0;
			} else if (this.selections1.equalsIgnoreCase("CheckBoxes")) {
				return 1;
			} else
				return super.getGroupType(groupPosition);

		}
        private class ViewHoldercheck {

            TextView code;
            TextView Optionname;
            CheckBox checkbox;
            ImageView menuplusorminus;
          
        }
        private class ViewHolder2 {

            TextView code;
            TextView Optionname;
            RadioButton radio;
            ImageView menuplusorminus;
            ImageView Image;
            ImageView Imagechecked;

        }

        // Each option row has a single child: a nested list of its sub-options.
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View view, ViewGroup parent) {
            System.out.println("Childlist"+Childlist.size());

            // A new nested list and Adapter2 are built on every bind over the current Childlist.
            // The adapter2 field keeps the latest one, and the dialog's Save reads its
            // stateListchild. Choice mode and listeners go on the nested list, not on the dialog's
            // list.
            CustomExpandableListView subObjects = new CustomExpandableListView(activity);
            adapter2=new Adapter2(activity,Childlist,parentlist,selections1,groupPosition,OptionsId);
            subObjects.setAdapter(adapter2);
            subObjects.setGroupIndicator(activity.getResources().getDrawable(R.drawable.gropuindicater_bg));
            subObjects.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            ColorDrawable sage = new ColorDrawable( activity.getResources().getColor(android.R.color.transparent));
            subObjects.setDivider(sage);
            expandableListView.setDivider(sage);
            subObjects.setDividerHeight(1);

            subObjects.setOnGroupClickListener(adapter2);
            subObjects.setOnChildClickListener(adapter2);
            return subObjects;

        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        // Type 0 rows use the radio layout, type 1 rows use the checkbox layout.
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view,
                                 ViewGroup parent) {
            ViewHolder2 holder = null;
            ViewHoldercheck holdercheck = null;
            final int itemType = getGroupType(groupPosition);
            Choice state = parentlist.get(groupPosition);
            if (view == null) {
                if(itemType==0)
                {
                    LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = vi.inflate(R.layout.state_info_radio, null);

                    holder = new ViewHolder2();
                    holder.code = (TextView) view.findViewById(R.id.code);
                    holder.Optionname = (TextView) view.findViewById(R.id.Optionname);
                    holder.radio = (RadioButton) view.findViewById(R.id.checkBox1);
                    holder.menuplusorminus = (ImageView) view.findViewById(R.id.menuplusorminus);
                    holder.menuplusorminus.setVisibility(View.VISIBLE);
                    holder.Image=(ImageView) view.findViewById(R.id.Image);
                    holder.Imagechecked=(ImageView) view.findViewById(R.id.Image1);

                    view.setTag(holder);



                }

                else if(itemType==1)
                {
                    LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = vi.inflate(R.layout.state_info_checkbox, null);

                    holdercheck = new ViewHoldercheck();
                    holdercheck.code = (TextView) view.findViewById(R.id.code);
                    holdercheck.Optionname = (TextView) view.findViewById(R.id.Optionname);
                    holdercheck.checkbox = (CheckBox)  view.findViewById(R.id.checkBox1);
                    holdercheck.menuplusorminus = (ImageView) view.findViewById(R.id.menuplusorminus);
                    holdercheck.menuplusorminus.setVisibility(View.VISIBLE);

                    view.setTag(holdercheck);

                }
            }
            else {
                switch (itemType) {
                    case 0:
                        holder = (ViewHolder2) view.getTag();
                        break;
                    case 1:
                        holdercheck = (ViewHoldercheck) view.getTag();
                        break;
                }
            }




            switch (itemType) {
                case 0:

                        // Empty or zero prices hide the price text; a zero Double prints as 0.0,
                        // which this test catches. Other prices show to two places, e.g. 1.5 as
                        // $1.50.
                        if (state.getChoiceprice().toString().equalsIgnoreCase("")||state.getChoiceprice().toString().equalsIgnoreCase("0.00")||state.getChoiceprice().toString().equalsIgnoreCase("0.0")||state.getChoiceprice().toString().equalsIgnoreCase("0")) {
                            holder.code.setVisibility(View.GONE);

                        } else {
                            DecimalFormat df1=new DecimalFormat("0.00");
                            df1.setMaximumFractionDigits(2);
                            String Discounttot1=df1.format(Double.valueOf(state.getChoiceprice().toString()));
                            holder.code.setText(Currency+Discounttot1);
                        }

                        // The selected flag drives both the radio and the image pair: Imagechecked
                        // for a selected or expanded row, Image otherwise.
                        holder.radio.setChecked(state.isSelected());
                        if(state.isSelected()){
                            holder.Imagechecked.setVisibility(View.VISIBLE);
                            holder.Image.setVisibility(View.GONE);
                        }
                        else{
                            holder.Imagechecked.setVisibility(View.GONE);
                            holder.Image.setVisibility(View.VISIBLE);
                        }

                        holder.Optionname.setText(state.getChoicename());
                        holder.radio.setTag(state);
                        // Tapping the radio makes this choice the only selected one in parentlist;
                        // tapping an already selected one keeps it. The index comes from this
                        // bind, and the listener is replaced on each bind.
                        holder.radio.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {


                                if (!parentlist.get(groupPosition).isSelected()) {
                                    parentlist.get(groupPosition).setSelected(true);

                                    for (int i = 0; i < parentlist.size(); i++) {
                                        if (i != groupPosition) {
                                            parentlist.get(i).setSelected(false);

                                        }
                                    }



                                }
                                notifyDataSetChanged();

                            }




                        });

                        // The plus or minus mark appears only for choices whose ChildExist text is
                        // true.
                        if(state.getChildExist().equalsIgnoreCase("true")){
                            holder.menuplusorminus.setVisibility(View.VISIBLE);
                        }
                        else{
                            holder.menuplusorminus.setVisibility(View.GONE);

                        }
                        if (isExpanded) {
                            holder.menuplusorminus.setImageResource(R.drawable.menuminus);

                            holder.Imagechecked.setVisibility(View.VISIBLE);
                            holder.Image.setVisibility(View.GONE);

                        } else {
                            holder.menuplusorminus.setImageResource(R.drawable.menuplus);
                        }

                    break;
                case 1:

                        if (state.getChoiceprice().toString().equalsIgnoreCase("")||state.getChoiceprice().toString().equalsIgnoreCase("0.00")||state.getChoiceprice().toString().equalsIgnoreCase("0.0")||state.getChoiceprice().toString().equalsIgnoreCase("0")) {
                            holdercheck.code.setVisibility(View.GONE);

                        } else {
                            DecimalFormat df1=new DecimalFormat("0.00");
                            df1.setMaximumFractionDigits(2);
                            String Discounttot1=df1.format(Double.valueOf(state.getChoiceprice().toString()));
                            holdercheck.code.setText(Currency+Discounttot1);
                        }

                        holdercheck.checkbox.setChecked(state.isSelected());

                        holdercheck.Optionname.setText(state.getChoicename());

                        // Reads the Choice from the tag set further down in this bind. Ticking
                        // loads the choice's sub-options on the UI thread and expands its row,
                        // then applies the option's count limits. Unticking collapses the row and
                        // drops the choice from added_choices.
                        holdercheck.checkbox.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                CheckBox	cb = (android.widget.CheckBox) v ;


                                Choice _state = (Choice) cb.getTag();
                                _state.setSelected(cb.isChecked());
                                System.out.println(selected_choices.size());

                                System.out.println("Minsize "+Minsize);
                                // Minsize belongs to the option row tapped last, which is the
                                // option this dialog shows.
                                if(!Minsize.equalsIgnoreCase("0")){
                                    selectedoptionids.add(parentlist.get(groupPosition).getParentOptionId());
                                }

                                System.out.println(added_choicesparentchack.size());


                                if (cb.isChecked()) {

                                    Childlist=new ArrayList<ChildOptions>();

                                    prepareListData(parentlist.get(groupPosition).getChoiceid(),parentlist.get(groupPosition).getParentOptionId());
                                    expandableListView.expandGroup(groupPosition);

                                    // Enforce the option's minimum and maximum number of choices.
                                    if (option_min_choices.get(OptionsId)<added_choices.size()+1 && added_choices.size()+1>option_max_choices.get(OptionsId)){

                                        if(added_choices.size()+1>option_max_choices.get(OptionsId)) {
                                            _state.setSelected(false);
                                            cb.setChecked(false);
                                            Toast.makeText( context,"This Option allows "+" between "+String.valueOf(option_min_choices.get(OptionsId))+" and "+String.valueOf(option_max_choices.get(OptionsId))+" choices", Toast.LENGTH_SHORT).show();
                                        }


                                    }
                                    else if(option_max_choices.get(OptionsId)!=0 && added_choices.size()+1>option_max_choices.get(OptionsId)) {
                                        _state.setSelected(false);
                                        cb.setChecked(false);
                                        Toast.makeText( context,"This Option allows "+" Only "+String.valueOf(option_max_choices.get(OptionsId))+"choices", Toast.LENGTH_SHORT).show();

                                    }
                                    else {
                                        // Accepted when within the limits. For example, min 1 and
                                        // max 3 with one pick gives n + 1 = 2, which is above
                                        // neither bound, so the choice is added.
                                        _state.setSelected(cb.isChecked());
                                        added_choices.add(_state);

                                        cb.setChecked(true);
                                    }

                                    notifyDataSetChanged();
                                }
                                else {
                                    expandableListView.collapseGroup(groupPosition);
                                    added_choices.remove(_state);

                                    parentlist.get(groupPosition).setSelected(false);

                                    notifyDataSetChanged();



                                    System.out.println("added_choices "+added_choices.size());

                                }



                            }
                        });

                        if(state.getChildExist().equalsIgnoreCase("true")){
                            holdercheck.menuplusorminus.setVisibility(View.VISIBLE);
                        }
                        else{
                            holdercheck.menuplusorminus.setVisibility(View.GONE);

                        }
                        if (isExpanded) {
                            holdercheck.menuplusorminus.setImageResource(R.drawable.menuminus);

                        } else {
                            holdercheck.menuplusorminus.setImageResource(R.drawable.menuplus);
                        }
                        // The tag is set after the listener is attached. The listener reads it
                        // only on a tap, by which time it holds this row's Choice.
                        holdercheck.checkbox.setTag(state);

                    break;


            }





            return view;



        }







        /**
         * Tapping a closed row loads its sub-options, then selects the row. For radio options the
         * choice becomes the only selected one, and the recorded sub-choice picks, required radio
         * ids and sub-option picks are cleared. For check-box options the count limits apply, and
         * the choice is added to added_choices once. Returning false lets the list expand the row.
         */
        @Override
        public boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition,
                                    long id){
            Choice productName = parentlist.get(groupPosition);
            Childlist=new ArrayList<ChildOptions>();

            if (!parent.isGroupExpanded(groupPosition)) {
                prepareListData(parentlist.get(groupPosition).getChoiceid(),parentlist.get(groupPosition).getParentOptionId());




                if (selections1.equalsIgnoreCase("Radio Buttons")) {
                    if (parentlist.get(groupPosition).isSelected()) {
                    } else {
                        parentlist.get(groupPosition).setSelected(true);
                        selectedoptionids.add(parentlist.get(groupPosition).getParentOptionId());

                        for (int i = 0; i < parentlist.size(); i++) {
                            if (i != groupPosition) {

                                parentlist.get(i).setSelected(false);
                                added_choicesChilds01.clear();
                                added_choicesChilds11.clear();
                                requiredoptionradioid.clear();
                                added_choicesSubChilds.clear();


                            }
                        }
                    }
                    notifyDataSetChanged();
                } else if (selections1.equalsIgnoreCase("CheckBoxes")) {
                    selectedoptionids.add(parentlist.get(groupPosition).getParentOptionId());

                    if (option_min_choices.get(OptionsId)<added_choices.size()+1 && added_choices.size()+1>option_max_choices.get(OptionsId)){

                        if(added_choices.size()+1>option_max_choices.get(OptionsId)) {
                            parentlist.get(groupPosition).setSelected(false);

                            Toast.makeText( context,"This Option allows "+" between "+String.valueOf(option_min_choices.get(OptionsId))+" and "+String.valueOf(option_max_choices.get(OptionsId))+" choices", Toast.LENGTH_SHORT).show();
                        }


                    }
                    else if(option_max_choices.get(OptionsId)!=0 && added_choices.size()+1>option_max_choices.get(OptionsId)) {
                        parentlist.get(groupPosition).setSelected(false);

                        Toast.makeText( context,"This Option allows "+" Only "+String.valueOf(option_max_choices.get(OptionsId))+"choices", Toast.LENGTH_SHORT).show();

                    }
                    else {
                        parentlist.get(groupPosition).setSelected(true);
                        if (!added_choices.contains(parentlist.get(groupPosition))) {
                            added_choices.add(parentlist.get(groupPosition));
                        }

                    }

                    notifyDataSetChanged();

                }

            }


            return false;
        }

        // Loads the child options of the chosen choice and marks the ones already selected.
        private void prepareListData(String selectedChoiceId, String selectedOptionId) {
    	      try {
    	   		
    	   			XMLParser parser = new XMLParser();
    	   		    // Asks the service for the child options of one choice, with both ids written
    	   		    // into the XML as given. Each reply element becomes a ChildOptions in
    	   		    // Childlist. Its MinSize and MaxSize are stored under its option id in the
    	   		    // sub-option limit maps.
    	   		    String myxml ="<GetItemOptionRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><ChoiceId>"+ selectedChoiceId +"</ChoiceId><GetAction>GetChildOptionsByChoiceId</GetAction><OptionId>"+selectedOptionId+"</OptionId></GetItemOptionRequest>";
    		   		HttpClient httpClient = new DefaultHttpClient();
    		   		HttpPost httpPost = new HttpPost("https://api.service.example/Services/ItemOptionService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
    		   		Log.i("WCFS",httpPost.toString());
    		   		System.out.println("myxml click on options group1"+myxml);
    				StringEntity se = new StringEntity(myxml,"UTF-8");
    				se.setContentType("text/xml");
    				httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
    				httpPost.setEntity(se);
    				HttpResponse response = httpClient.execute(httpPost);
    				Log.i("WCFS",response.getStatusLine().toString());
    				String xml = EntityUtils.toString(response.getEntity()); 
    		        Document doc = parser.getDomElement(xml);
    		        Element e = doc.getDocumentElement();
    		        NodeList nl = e.getElementsByTagName("ItemOptionsListByMenuItemId");
    		        System.out.println(nl.getLength());
    			    System.out.println("Userid "+nl.getLength());
    		        
    			    for (int i = 0; i < nl.getLength(); i++) {
    			    	Node statenode = nl.item(i);
    			    	NodeList idList = statenode.getChildNodes(); 
    			    	System.out.println(idList.getLength());
    			    	int len =idList.getLength();
    			    	
    			    	if(len != 0){
    			    		System.out.println("len     :"+len);
    			    		for (int j = 0; j < idList.getLength(); j++) {
    			    			Element c = (Element) idList.item(j);
    							
    							// choiceid and OptionId both read the OptionId element, so
    							// sub-options are keyed by their option id.
    							String choiceid=parser.getValue(c, "OptionId").toString();
    							System.out.println("choiceid"+choiceid);
    							String choicename=parser.getValue(c, "OptionName").toString();
    							String choiceprice=parser.getValue(c, "OptionPrice").toString();
    							String MultipleSelections=parser.getValue(c, "MultipleSelections").toString();
    							String OptionId=parser.getValue(c, "OptionId").toString();
    							String ParentChoiceId=parser.getValue(c, "ParentChoiceId").toString();
    							String ParentOptionId=parser.getValue(c, "ParentOptionId").toString();

    							ChildOptions co=new ChildOptions(choicename,choiceid,choiceprice,MultipleSelections,ParentOptionId,ParentChoiceId,false);
    							Childlist.add(co);
    							co.setKey(choicename+","+choiceid+","+choiceprice);
    							co.setItemkey(MenuId+","+OptionId+","+choiceid);
    							
    							  // MaxSize and MinSize must parse as integers. A failure jumps to
    							  // the catch below and leaves Childlist partly filled.
    							  option_max_choicesparentoptions.put(choiceid, Integer.parseInt(parser.getValue(c, "MaxSize")));
    							  
								  option_min_choicesparentoptions.put(choiceid, Integer.parseInt(parser.getValue(c, "MinSize")));
    							  
								  // Radio sub-options and sub-options with a nonzero MinSize go
								  // into requiredoptionradioid: radio ones by choiceid, the others
								  // by OptionId, which hold the same text.
								  if(MultipleSelections.equalsIgnoreCase("Radio Buttons")){
								
									  requiredoptionradioid.add(choiceid);
								  
								  }else if(!parser.getValue(c, "MinSize").equalsIgnoreCase("0")){
    							
									  requiredoptionradioid.add(parser.getValue(c, "OptionId"));
    							
								  }
    						}
    					}
    				

					// Marks sub-options already saved for this item, matched by child option id,
					// so a reopened choice shows its earlier picks.
					for(ChildOptions choice:Childlist){

						for(ChildOptions options:selected_choicessubchild){

							if(options.getChildOptionId().equalsIgnoreCase(choice.getChildOptionId())){
								choice.setSelected(true);
							}
						}

					}

			}

			}catch (Exception e) {
				e.printStackTrace();
			}
    	  }

		

	}


	/**
	 * Loads the item's options for MenuId in the background, behind a non-cancelable dialog. It
	 * then gives the list its OptionsAdapter and the row click that opens a choices dialog.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		String MenuId=null;
		String[] splitprice;
		int len;
		/**
		 * This Dialog hides the activity's ProgressDialog field of the same name. onPreExecute
		 * shows this one, and onPostExecute dismisses it.
		 */
		Dialog dialog;

		public ProgressTask(String menuId){
			MenuId=menuId;
		}
		
		@Override
		   protected void onPreExecute() {
			super.onPreExecute();
			dialog = new Dialog(FoodOrderingCategeryItemDetails.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);    
			dialog.setContentView(R.layout.dialog);        
			dialog.setCancelable(false);    
			TextView LoadingTxt = (TextView) dialog.findViewById(R.id.textView7);
			LoadingTxt.setText("Loading "+CategoryName);
			dialog.show();
		}
		@Override
		protected Void doInBackground(Void... arg0) {
			try{
				
				XMLParser parser = new XMLParser();
				
			    // MenuId goes into the XML as given. The reply's ItemOptionsListByMenuItemId nodes
			    // hold one element per option.
			    String myxml = "<GetItemOptionRequest  xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetItemOptionsByMenuItemId</GetAction><MenuItemId>" +MenuId+"</MenuItemId></GetItemOptionRequest>";
			  			HttpClient httpClient = new DefaultHttpClient();
			  			
			    HttpPost httpPost = new HttpPost("https://api.service.example/Services/ItemOptionService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			    		System.out.println("myxml:"+myxml);
					Log.i("WCFS",httpPost.toString());
				    StringEntity se = new StringEntity(myxml,"UTF-8");			    
					se.setContentType("text/xml");
					httpPost.setHeader("Content-Type","application/xml;charset=UTF-8"); 
					httpPost.setEntity(se);  	
					HttpResponse response = httpClient.execute(httpPost);
					Log.i("WCFS",response.getStatusLine().toString());
					HttpEntity responseEntity = response.getEntity();
					String xml = EntityUtils.toString(responseEntity);
				      Document doc = parser.getDomElement(xml);
					      Element e = doc.getDocumentElement();                
					       NodeList nl = e.getElementsByTagName("ItemOptionsListByMenuItemId");
					        System.out.println(nl.getLength());
						    System.out.println("Userid "+nl.getLength());
						     
						   for (int i = 0; i < nl.getLength(); i++) {
						    	Node statenode = nl.item(i);
						    	NodeList idList = statenode.getChildNodes(); 
						    	System.out.println(idList.getLength());
						    	len =idList.getLength();
						    	if(len != 0){
						    		for (int j = 0; j < idList.getLength(); j++) {
						    			map = new HashMap<String, String>();
						    			Element c = (Element) idList.item(j);               						
						    			map.put("OptionName",parser.getValue(c, "OptionName"));
						    			map.put("OptionId", parser.getValue(c, "OptionId"));	
						    			map.put("MultipleSelections",parser.getValue(c, "MultipleSelections"));	
						    			map.put("MenuItemId",parser.getValue(c, "MenuItemId"));
						    			map.put("Active",parser.getValue(c, "Active"));
						    			map.put("MinSize",parser.getValue(c, "MinSize"));
						    			System.out.println("MAX SIZE VALUES :"+parser.getValue(c, "MaxSize"));
						    			
						    			// A MaxSize of 0 stands for no upper limit
						    			if(parser.getValue(c, "MaxSize").equalsIgnoreCase("0")){
						    				// 26 becomes the cap, so up to 26 picks pass the count
						    				// checks for such an option.
						    				option_max_choices.put(parser.getValue(c, "OptionId"), 26);
						    			}else{
						    				option_max_choices.put(parser.getValue(c, "OptionId"), Integer.parseInt(parser.getValue(c, "MaxSize")));
						    			}
						    			
						    			option_min_choices.put(parser.getValue(c, "OptionId"), Integer.parseInt(parser.getValue(c, "MinSize")));
						    			
						    			
						    			// Radio options and options with a nonzero MinSize become
						    			// required for SaveOrder. The MinSize test compares text
						    			// with 0, not numbers.
						    			if(parser.getValue(c, "MultipleSelections").equalsIgnoreCase("Radio Buttons")){
						    			
						    				requiredoptionids.add(parser.getValue(c, "OptionId"));
						    			
						    			}else if(!parser.getValue(c, "MinSize").equalsIgnoreCase("0")){
						    					
						    				requiredoptionids.add(parser.getValue(c, "OptionId"));
						    			
						    			}
						    			list.add(map);                                    
						 }
					}
				
				}
			
			
			}catch (Exception e) {
				// Any failure, from the network to parsing, is only printed. Options read before
				// it stay in list and in the limit maps.
				e.printStackTrace();
			}
			return null;
	      }
			 
		/**
		 * Runs on the main thread after doInBackground, and AsyncTask makes the lists filled there
		 * visible here.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}


				adapter = new OptionsAdapter(FoodOrderingCategeryItemDetails.this,list,optionschoices,optionschoicesstring);
				lv.setAdapter(adapter);
	
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	
						// Each tap starts a fresh set of working lists for the dialog. The
						// option's id, name, type and MinSize are read back from hidden TextViews
						// in the tapped row, so the row layout must carry those view ids.
						added_choices = new ArrayList<Choice>();
	            		removed_choices = new ArrayList<Choice>();

	            		added_choicesSubChilds = new ArrayList<ChildOptions>();

	            		 added_choicesChilds01 = new ArrayList<ParentOptionsChild>();
	            		 added_choicesChilds11 = new ArrayList<ParentOptionsChild>();
	 				    added_choicesChilds22 = new ArrayList<ParentOptionsChild>();
	 				    added_choicesChilds0 = new ArrayList<ParentOptionsChild>();
	 				    added_choicesChilds1 = new ArrayList<ParentOptionsChild>();
	 				    added_choicesChilds2 = new ArrayList<ParentOptionsChild>();
	 				    added_choicesChilds3 = new ArrayList<ParentOptionsChild>();
						    added_choicesChildschek = new ArrayList<ParentOptionsChild>();
						    added_choicesparentchack = new ArrayList<Choice>();
						    
						    requiredoptionradioid = new ArrayList<String>();
						    selectedoptionradioid = new ArrayList<String>();
					 	    
					 	    added_choicesChilds33 = new ArrayList<ParentOptionsChild>();
					 	    added_choicesChilds44 = new ArrayList<ParentOptionsChild>();
					 	    added_choicesChilds55 = new ArrayList<ParentOptionsChild>();
					 	    
					 		String OptinName=((TextView) view.findViewById(R.id.OptinName1)).getText().toString();
					 		String SelectionActive =((TextView) view.findViewById(R.id.SelectionActive)).getText().toString();
					 		String MenuItemId=((TextView) view.findViewById(R.id.MenuItemId)).getText().toString();
					 		String Selections =((TextView) view.findViewById(R.id.Selections)).getText().toString();
					 		String OptionsId =((TextView) view.findViewById(R.id.OptionsId)).getText().toString();
					 		Minsize =((TextView) view.findViewById(R.id.Minsize)).getText().toString();
					 		
					 		System.out.println("OptinName"+OptinName);
					 		System.out.println("SelectionActive"+SelectionActive);
					 		System.out.println("MenuItemId"+MenuItemId);
					 		System.out.println("Selections"+Selections);
					 		System.out.println("OptionsId"+OptionsId);
					 
	            // optiondbool blocks a second dialog while one is loading or open.
	            if(optiondbool){
	            	new ProgressTaskforOptions(OptionsId, Selections, FoodOrderingCategeryItemDetails.this).execute();
	            	}

	}
            
				});
	        
	          	// A total_options of 0 gives the save button the button color; any other value
	          	// gives a fixed grey.
	          	if(total_options==0){
	          		if (!TabColor.equalsIgnoreCase("")) {
	          			SaveOrder.setBackgroundColor(Color.parseColor(TabColor));
	          		}
	          	}else{
	          		SaveOrder.setBackgroundColor(Color.parseColor("#9B9C98"));
	          	}
			
		}
		
		
		
		/**
		 * True when Wi-Fi, mobile data or the active network reports a connection, checked in that
		 * order.
		 */
		private boolean isInternetOn() {
			
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifiNetwork != null && wifiNetwork.isConnected()) {
				return true;
			}
			NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobileNetwork != null && mobileNetwork.isConnected()) {
				return true;
			}
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			return activeNetwork != null && activeNetwork.isConnected();
		}
		
	}

	/**
	 * Writes the edited or new line into the cart in the background. When done,
	 * redirect_foodordering either opens SubmitOrder or closes the screen. The SaveOrder click
	 * calls finish right after starting this task, so the write happens while the screen is
	 * closing.
	 */
	class ProgressTask1 extends AsyncTask<Void, Void, Void> {
		Dialog finaldialog;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				finaldialog = new Dialog(FoodOrderingCategeryItemDetails.this);
				finaldialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				  finaldialog.setContentView(R.layout.dialog);
				  finaldialog.setCancelable(false);
				  ((TextView)finaldialog.findViewById(R.id.textView7)).setText("Loading Please Wait..");
				  finaldialog.show();

			}

			@Override
			protected Void doInBackground(Void... params) {

				FoodOrderAddtoMyOrder addtoMyOrder=new FoodOrderAddtoMyOrder();

				selectedvalues_items1 = new ArrayList<String>();
				// The first entry is the item itself as name,id,base price,quantity,Item. Commas
				// in the name become spaces so the fields stay apart, e.g. Fish, Chips with id 12,
				// price 9.00 and quantity 2 gives Fish  Chips,12,9.00,2,Item.
				String val1=ItemName.replaceAll(",", " ")+","+ItemId.getText().toString()+","+itemMain+","+Quantity.getText().toString()+","+"Item";
				selectedvalues_items1.add(val1);
				System.out.println("selectedvalues_items1 " + selectedvalues_items1);

				// First get a set containing all the entries - each being a
				// pair of key & list of values
				Set<Map.Entry<String, ArrayList<Choice>>> setOfEntries =selected_grandparentchoices_by_menuid.entrySet();

				// Get an iterator to loop over all these Entry objects
				Iterator<Map.Entry<String, ArrayList<Choice>>> iterator = setOfEntries.iterator();

				while (iterator.hasNext()) {
					Map.Entry<String, ArrayList<Choice>> entry = iterator.next();

					String key = entry.getKey();

					List<Choice> values = entry.getValue();
					System.out.println("Key = '" + key + "' has values: "+ values);

					// Each saved choice adds its choice key followed by the quantity and the tag
					// Choice, and its item key goes into selected_items.
					for(Choice ch:values){
						String val11 = ch.getChoiceKey()+","+ Quantity.getText().toString()+","+"Choice";
						selectedvalues_items1.add(val11);
						selected_items.add(ch.getItemKey());
					
					}
				}
				// The child options' choices, charged with the price, go on the line as its choices do.
				for (ArrayList<ParentOptionsChild> childs : selected_childchoices_by_menuid01.values()) {
					for (ParentOptionsChild poc : childs) {
						selectedvalues_items1.add(poc.getKey()+","+ Quantity.getText().toString()+","+"Choice");
						selected_items.add(poc.getItemkey());
					}
				}

				// editing an existing order line reuses its position, otherwise a new entry is appended
				int index =-1;
				if(key_form.equalsIgnoreCase("Order")){
					index = postoedit;
				} 

				// Every cart list is written at the same index, so the lists stay aligned line by
				// line. The shown total, currency sign included, is stored as the item price, and
				// the unit price is stored as OPrice.
				addtoMyOrder.setItemName(index, itemName.getText().toString());
				addtoMyOrder.setItempid(index, ItemId.getText().toString());
				addtoMyOrder.setTimePeriodid(index, TimePeriodId);
				
				
				if (ReOrder != null ){
					System.out.println("Reorder not null");
				}else{
					System.out.println("StartTime endtime timevalue in foodcategory " + StartTime+" " +EndTime+ " " + TimeValue);
				if(TimeValue != null){
				if(! TimeValue.equalsIgnoreCase("1") ){
				
				}
				}

				}
				
				addtoMyOrder.setItemprice(index, itemPrice.getText().toString());
				addtoMyOrder.setQuantity(index, Quantity.getText().toString());
				
				addtoMyOrder.setItemDesc(index,ItemDescription);
				addtoMyOrder.setItemImagetxt(index, ItemImage1);
				addtoMyOrder.setItemOPrice(index, String.valueOf(item_prise));
				
				
				addtoMyOrder.setInstructions(index, instruction_edit.getText().toString());
				
				// Selection state is stored per line as well, so edit mode can restore it from the
				// same index.
				FoodOrderAddtoMyOrder.setOptionChoices(index, optionschoices);
				FoodOrderAddtoMyOrder.setSelectedchoices(index,selected_choices);
				FoodOrderAddtoMyOrder.setSelectedchoiceids(index, selected_choiceids);
				FoodOrderAddtoMyOrder.setSelectedoptionids(index, selectedoptionids);
				
				FoodOrderAddtoMyOrder.setItem_choices_details(index, selectedvalues_items1);
				FoodOrderAddtoMyOrder.setItem_details(index, selected_items);
				
				
				System.out.println("Devon " + SelectedItems);
				FoodOrderAddtoMyOrder.setSelectedItemslist(index, SelectedItems);
				System.out.println("SelectedItems Devon "+ FoodOrderAddtoMyOrder.getSelectedItemslist());
				
				FoodOrderAddtoMyOrder.setselected_grandparentchoices_by_menuid(index,selected_grandparentchoices_by_menuid);
				FoodOrderAddtoMyOrder.setselected_parentchoices_by_menuid(index,selected_parentchoices_by_menuid);
				FoodOrderAddtoMyOrder.setselected_childchoices_by_menuid01(index, selected_childchoices_by_menuid01);

				FoodOrderAddtoMyOrder.setoptionschoicesstring(index,optionschoicesstring);
				
				
				System.out.println("selected_grandparentchoices_by_menuid " +  selected_grandparentchoices_by_menuid);
				System.out.println("selected_parentchoices_by_menuid " +  selected_parentchoices_by_menuid);
				System.out.println("selected_childchoices_by_menuid01 " +  selected_childchoices_by_menuid01);

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

				if(finaldialog != null && finaldialog.isShowing()) {
					finaldialog.dismiss();
				}

				// Order mode opens SubmitOrder; any other mode finishes the screen.
				redirect_foodordering(key_form);
			}
		}

	/**
	 * Shows dialog2 for a fixed pause, then opens SubmitOrder with the user, style and order
	 * extras. The cart lists themselves are not put in this intent.
	 */
	class ProgressTask2 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog2.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// Two-second pause; an interrupt only ends it early.
				Thread.sleep(2000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog2.dismiss();

			FoodOrderAddtoMyOrder addtoMyOrder=new FoodOrderAddtoMyOrder();
			System.out.println("ITEM NAMES :" + addtoMyOrder.getItemName());
			System.out.println("ITEM ID :" + addtoMyOrder.getItempid());
			System.out.println("ITEM PRICE :" + addtoMyOrder.getItemprice());
			System.out.println("ITEM Quantity :" + addtoMyOrder.getQuantity());
			System.out.println("ViewOnly in Foodordercategorydetails " + ViewOnly);

			Intent in1=new Intent(FoodOrderingCategeryItemDetails.this, SubmitOrder.class);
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
			in1.putExtra("REORDER", ReOrder);
			in1.putExtra("LocationId", LocationId);
			in1.putExtra("ViewOnly", ViewOnly);
			in1.putExtra("TitleVisible",TitleVisible);
			in1.putExtra("LogoVisible",LogoVisible);
			startActivity(in1);
		}
	}

	/**
	 * Opens the choices dialog for one option. It loads the choices once, rebuilds the earlier
	 * picks from the three selection maps, then builds the dialog's expandable list and handles
	 * Save and Cancel. Save checks the picks, writes them back to the maps and recomputes the unit
	 * price and the line total.
	 */
	class ProgressTaskforOptions extends AsyncTask<Void, Void, Void> {

		String OptionsId;
		String SelectionsMain;
		/**
		 * Held weakly so the task does not keep a finished activity alive. The dialog is shown
		 * only while the activity exists and is not finishing.
		 */
		private final WeakReference<FoodOrderingCategeryItemDetails> mainActivityWeakRef;
		 

		public ProgressTaskforOptions(String optionid, String selections,
				FoodOrderingCategeryItemDetails foodordering_categeryitemdetails) {
			OptionsId=optionid;
			SelectionsMain=selections;
			mainActivityWeakRef = new WeakReference<FoodOrderingCategeryItemDetails>(
					foodordering_categeryitemdetails);
			
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Closes the gate before loading, so rapid taps open one dialog.
			optiondbool=false;

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			
			// load the choices only once per option
			if(choices_by_optionid.get(OptionsId)==null){
				getChoicesByOptionId(OptionsId);
			}
			return null;
		}
		@Override

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The choices are stored only when the reply held at least one choice. A failed
			// request and an option with no choices both end here and reopen the gate.
			if (choices_by_optionid.get(OptionsId) == null) {
				optiondbool = true;
				Toast.makeText(context, "Unable to load choices. Please try again", Toast.LENGTH_SHORT).show();
				return;
			}
			// A new list holding the same Choice objects as the stored one, so flags set in the
			// dialog persist in the stored list.
			ArrayList<Choice> optionss = new ArrayList<Choice>(choices_by_optionid.get(OptionsId));
			for (Choice optionslist : optionss) {
			}
			ArrayList<Choice> added_choicestemp = new ArrayList<Choice>();
			ArrayList<ChildOptions> added_choicesSubChildstemp = new ArrayList<ChildOptions>();
			ArrayList<ParentOptionsChild> added_choicesChildstemp01 = new ArrayList<ParentOptionsChild>();
			ArrayList<ParentOptionsChild> added_choicesChildstemp11 = new ArrayList<ParentOptionsChild>();
			ArrayList<ParentOptionsChild> added_choicesChildstemp22 = new ArrayList<ParentOptionsChild>();
			ArrayList<ParentOptionsChild> added_choicesChildstemp33 = new ArrayList<ParentOptionsChild>();
			ArrayList<ParentOptionsChild> added_choicesChildstemp44 = new ArrayList<ParentOptionsChild>();
			ArrayList<ParentOptionsChild> added_choicesChildstemp55 = new ArrayList<ParentOptionsChild>();
			// Radio options: restored picks go into temporary lists and both radio id lists, so
			// the dialog's check counts them as required and selected alike. Check-box options:
			// restored picks go straight into added_choices and the per-group sub-choice lists.
			if(SelectionsMain.equalsIgnoreCase("Radio Buttons"))
			{
				selected_choices.clear();
				added_choices.clear();
				// Collects the saved choices of this option. The first map is keyed by choice id,
				// so each of the option's choices is looked up by its own id.
				for (Choice Parentlist : optionss) {
					if (selected_grandparentchoices_by_menuid.get(Parentlist.getChoiceid())==null) {
						System.out.println("else");
					}
					else {
						System.out.println("selected_grandparentchoices_by_menuid: "+selected_grandparentchoices_by_menuid.size());
						ArrayList<Choice> selected_choicestemp = new ArrayList<Choice>(selected_grandparentchoices_by_menuid.get(Parentlist.getChoiceid()));
						System.out.println("selected_choices for "+selected_choices);
						for (Choice addChoiceslist:selected_choicestemp) {
							selected_choices.add(addChoiceslist);
						}
					}
				}

				selected_choicessubchild.clear();
				// Then collects the sub-options saved under those choices, looked up by choice id
				// in the second map.
				for (Choice Parentlist : selected_choices) {
					if (selected_parentchoices_by_menuid.get(Parentlist.getChoiceid())==null) {
						System.out.println("else");
					}
					else {
						System.out.println("selected_parentchoices_by_menuid: "+selected_parentchoices_by_menuid.size());
						ArrayList<ChildOptions> selected_choicessubchildtemp = new ArrayList<ChildOptions>(selected_parentchoices_by_menuid.get(Parentlist.getChoiceid()));
						System.out.println("selected_choices for "+selected_choicessubchild);
						for (ChildOptions addChoiceslist:selected_choicessubchildtemp) {
							selected_choicessubchild.add(addChoiceslist);
						}
					}
				}

				selected_choiceschild01.clear();
				selected_choiceschild11.clear();
				selected_choiceschild22.clear();
				selected_choiceschild33.clear();
				selected_choiceschild44.clear();
				selected_choiceschild55.clear();
				for (int i = 0; i < selected_choicessubchild.size(); i++) {

					if (i==0) {
						if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
							System.out.println("else");
						}
						else {

							selected_choiceschild01 = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));

						}
					}
					else if (i==1) {
						if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
							System.out.println("else");
						}
						else {
							selected_choiceschild11 = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));

						}
					}
					else if (i==2) {
						if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
							System.out.println("else");
						}
						else {
							selected_choiceschild22 = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));

						}
					}
					else if (i==3) {
						if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
							System.out.println("else");
						}
						else {
							selected_choiceschild33 = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));

						}
					}
					else if (i==4) {
						if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
							System.out.println("else");
						}
						else {
							selected_choiceschild44 = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));

						}
					}
					else if (i==5) {
						if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
							System.out.println("else");
						}
						else {
							selected_choiceschild55 = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));

						}
					}

				}
				System.out.println("selected_choicessubchild for "+selected_choicessubchild.size());
				// After these clears, only the loop below fills the sub-choice lists. It gathers
				// the stored sub-choices of every restored sub-option into
				// selected_choiceschild01, and the other five stay empty.
				selected_choiceschild01.clear();
				selected_choiceschild11.clear();
				selected_choiceschild22.clear();
				selected_choiceschild33.clear();
				selected_choiceschild44.clear();
				selected_choiceschild55.clear();
				for (int i = 0; i < selected_choicessubchild.size(); i++) {
					System.out.println("selected_choicessubchild: "+selected_choicessubchild.get(i).getChildOptionId());
					if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
						System.out.println("else");
					}
					else {
						System.out.println("selected_childchoices_by_menuid01:    "+selected_childchoices_by_menuid01.size());
						ArrayList<ParentOptionsChild> selected_choicessubchildtemp = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));
						for (ParentOptionsChild addChoiceslist:selected_choicessubchildtemp) {
							selected_choiceschild01.add(addChoiceslist);
						}
					}
				}


				for (Choice addChoiceslist:selected_choices) {
					System.out.println("selected_choices");
					System.out.println(addChoiceslist.getChoicename());
					added_choicestemp.add(addChoiceslist);
				}

				for (ChildOptions addChoiceslistChild:selected_choicessubchild) {
					System.out.println("selected_choicessubchild");
					System.out.println(addChoiceslistChild.getChildOptionsName());
					added_choicesSubChildstemp.add(addChoiceslistChild);
				}
				// Each restored sub-choice is added to selectedoptionradioid and
				// requiredoptionradioid together, so it cannot block the containsAll check in
				// Save.
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild01) {
					System.out.println("selected_choiceschild01");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChildstemp01.add(addChoiceslistChild);
					added_choicesChilds0.add(addChoiceslistChild);
					selectedoptionradioid.add(addChoiceslistChild.getOptionId());
					requiredoptionradioid.add(addChoiceslistChild.getOptionId());

				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild11) {
					System.out.println("selected_choiceschild11");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChildstemp11.add(addChoiceslistChild);
					selectedoptionradioid.add(addChoiceslistChild.getOptionId());
					requiredoptionradioid.add(addChoiceslistChild.getOptionId());

				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild22) {
					System.out.println("selected_choiceschild22");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChildstemp22.add(addChoiceslistChild);
					selectedoptionradioid.add(addChoiceslistChild.getOptionId());
					requiredoptionradioid.add(addChoiceslistChild.getOptionId());

				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild33) {
					System.out.println("selected_choiceschild33");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChildstemp33.add(addChoiceslistChild);
					selectedoptionradioid.add(addChoiceslistChild.getOptionId());
					requiredoptionradioid.add(addChoiceslistChild.getOptionId());

				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild44) {
					System.out.println("selected_choiceschild44");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChildstemp44.add(addChoiceslistChild);
					selectedoptionradioid.add(addChoiceslistChild.getOptionId());
					requiredoptionradioid.add(addChoiceslistChild.getOptionId());

				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild55) {
					System.out.println("selected_choiceschild55");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChildstemp55.add(addChoiceslistChild);
					selectedoptionradioid.add(addChoiceslistChild.getOptionId());
					requiredoptionradioid.add(addChoiceslistChild.getOptionId());

				}




			}
			else
			{

				selected_choices.clear();
				added_choices.clear();
				for (Choice Parentlist : optionss) {
					if (selected_grandparentchoices_by_menuid.get(Parentlist.getChoiceid())==null) {
						System.out.println("else");
					}
					else {
						System.out.println("selected_grandparentchoices_by_menuid: "+selected_grandparentchoices_by_menuid.size());
						ArrayList<Choice> selected_choicestemp = new ArrayList<Choice>(selected_grandparentchoices_by_menuid.get(Parentlist.getChoiceid()));
						System.out.println("selected_choices for "+selected_choices);
						for (Choice addChoiceslist:selected_choicestemp) {
							selected_choices.add(addChoiceslist);
						}
					}
				}
				System.out.println("selected_choices "+selected_choices.size());
				selected_choicessubchild.clear();
				for (Choice Parentlist : selected_choices) {
					if (selected_parentchoices_by_menuid.get(Parentlist.getChoiceid())==null) {
						System.out.println("else");
					}
					else {
						System.out.println("selected_parentchoices_by_menuid: "+selected_parentchoices_by_menuid.size());
						ArrayList<ChildOptions> selected_choicessubchildtemp = new ArrayList<ChildOptions>(selected_parentchoices_by_menuid.get(Parentlist.getChoiceid()));
						System.out.println("selected_choices for "+selected_choicessubchild);
						for (ChildOptions addChoiceslist:selected_choicessubchildtemp) {
							selected_choicessubchild.add(addChoiceslist);
						}

					}
				}
				System.out.println("selected_choicessubchild for "+selected_choicessubchild.size());

				selected_choiceschild01.clear();
				selected_choiceschild11.clear();
				selected_choiceschild22.clear();
				selected_choiceschild33.clear();
				selected_choiceschild44.clear();
				selected_choiceschild55.clear();
				for (int i = 0; i < selected_choicessubchild.size(); i++) {
					System.out.println("selected_choicessubchild: "+selected_choicessubchild.get(i).getChildOptionId());
					if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
						System.out.println("else");
					}
					else {
						System.out.println("selected_childchoices_by_menuid01:    "+selected_childchoices_by_menuid01.size());
						ArrayList<ParentOptionsChild> selected_choicessubchildtemp = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));
						for (ParentOptionsChild addChoiceslist:selected_choicessubchildtemp) {
							selected_choiceschild01.add(addChoiceslist);
						}
					}
				}

				for (Choice addChoiceslist:selected_choices) {
					System.out.println("selected_choices");
					System.out.println(addChoiceslist.getChoicename());
					// Restored choices and sub-choices seed added_choices and the group lists, so
					// the count limits and Save start from the earlier picks.
					added_choices.add(addChoiceslist);
				}
				for (ChildOptions addChoiceslistChild:selected_choicessubchild) {
					System.out.println("selected_choicessubchild");
					System.out.println(addChoiceslistChild.getChildOptionsName());
					added_choicesSubChilds.add(addChoiceslistChild);
				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild01) {
					System.out.println("selected_choiceschild1");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChilds01.add(addChoiceslistChild);
				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild11) {
					System.out.println("selected_choiceschild11");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChilds11.add(addChoiceslistChild);
				}

				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild22) {
					System.out.println("selected_choiceschild11");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChilds22.add(addChoiceslistChild);
				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild33) {
					System.out.println("selected_choiceschild11");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChilds33.add(addChoiceslistChild);
				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild44) {
					System.out.println("selected_choiceschild11");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChilds44.add(addChoiceslistChild);
				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild55) {
					System.out.println("selected_choiceschild11");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChilds55.add(addChoiceslistChild);
				}
			}



			// The dialog's content is an expandable list inflated from options_view.
			LayoutInflater inflater = LayoutInflater.from(FoodOrderingCategeryItemDetails.this);
			final View optionsview = inflater.inflate(R.layout.options_view, null);
			expListView = (ExpandableListView) optionsview.findViewById(R.id.lvExp);

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int width = metrics.widthPixels;

			// Places the group indicator between 50 and 10 density-scaled units from the right
			// edge of the screen.
			expListView.setIndicatorBounds(width - GetDipsFromPixel(50), width- GetDipsFromPixel(10));

			// Mark the options that were already chosen before, once as the list is built: the list
			// inflates rows again on later layouts, after the user may have changed them.
			for (Choice iterable_element : optionss) {
				for (Choice iterable_element2 : selected_choices) {
					if (iterable_element2.getChoiceid().equalsIgnoreCase(iterable_element.getChoiceid())) {
						iterable_element.setSelected(true);
					}
				}
			}
			// MyCustomAdapter is both the adapter and the group click handler, so a tap on a row
			// selects and loads it before the list expands it.
			dataAdapter = new MyCustomAdapter(FoodOrderingCategeryItemDetails.this,optionss,
					SelectionsMain,OptionsId,expListView);
			expListView.setOnGroupClickListener(dataAdapter);
			expListView.setAdapter(dataAdapter);
			ColorDrawable sage = new ColorDrawable(getResources().getColor(android.R.color.transparent));
			expListView.setDivider(sage);
			expListView.setDividerHeight(1);

			// Keeps one choice open at a time: expanding a row collapses the row recorded before
			// it.
			expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

				@Override
				public void onGroupExpand(int groupPosition) {
					if (lastExpandedGroupPosition != -1
							&& groupPosition != lastExpandedGroupPosition) {
						expListView.collapseGroup(lastExpandedGroupPosition);
					}
					lastExpandedGroupPosition = groupPosition;


				}
			});

			expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
				@Override
				public void onGroupCollapse(int groupPosition) {

				}


			});



			// The dialog is built only for a live activity; otherwise the loaded state stays but
			// nothing is shown.
			if(mainActivityWeakRef.get()!=null&&!mainActivityWeakRef.get().isFinishing())
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(mainActivityWeakRef.get());
				builder.setTitle("Select Choices");
				builder.setView(optionsview);
				builder.setCancelable(false);
				// The Save handler given here does nothing. The working one is attached after
				// show, so it can keep the dialog open when checks fail.
				builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {

					} });
				// Cancel reopens the gate, closes the dialog and unselects every choice of this
				// option. The three selection maps are left as they were.
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						optiondbool=true;
						dialog.dismiss();


						ArrayList<Choice> stateList = dataAdapter.parentlist;

						for (int i = 0; i < stateList.size(); i++) {
							Choice state = stateList.get(i);
							state.setSelected(false);

						}
						dataAdapter.notifyDataSetChanged();



					} });
				alert = builder.create();
				alert.setCancelable(false);
				alert.show();
				// Replaces the default handler so the dialog stays open when the selection is incomplete
				alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						System.out.println("wantToCloseDialog "+wantToCloseDialog);

						// count ends up holding the type of the last sub-option examined below, -1
						// when none is. item_prisefinal sums the prices of the saved choices and
						// sub-choices.
						int count = -1;
						Double item_prisefinal = 0.00;

						if(SelectionsMain.equalsIgnoreCase("Radio Buttons"))
						{

							// Radio options: gathers the six group pick lists into
							// added_choicesChilds0, then rebuilds added_choices from the rows
							// selected now.
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds01) {
								added_choicesChilds0.add(addChoiceslistChild);

							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds11) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds22) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds33) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds44) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds55) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							added_choices.clear();

							boolean checkradio = false;
							boolean checkradiochild = false;
							final StringBuilder choicesradio = new StringBuilder();
							final StringBuilder subchoicesradio = new StringBuilder();

							// stateList is the dialog adapter's own list, the same Choice objects
							// the rows flag.
							ArrayList<Choice> stateList = dataAdapter.parentlist;

							for (int i = 0; i < stateList.size(); i++) {
								Choice state = stateList.get(i);
								if(state.isSelected()){

									added_choices.add(state);

									// A selected choice with sub-options passes when any
									// sub-choice was picked. Without one, the last sub-option in
									// Adapter2's list decides: a check-box sub-option lets it pass
									// with no sub-choices, any other type asks the user to pick.
									if(state.getChildExist().equalsIgnoreCase("true"))
									{
										checkradiochild=false;
										if(added_choicesChilds0.size()!=0)
										{
											checkradio = true;
											// adapter2 is the nested adapter bound last, so this
											// reads the sub-options of the most recently drawn
											// choice row.
											ArrayList<ChildOptions> stateList1 = adapter2.stateListchild;

											for (int i1 = 0; i1 < stateList1.size(); i1++) {
												ChildOptions state1 = stateList1.get(i1);
												if(state1.isSelected()){

													state1.getMultipleSelections().equalsIgnoreCase("Radio Buttons");


												}
												else
												{
													choicesradio.append(state1.getChildOptionsName()+", ");


												}

											}




										}
										else
										{
											ArrayList<ChildOptions> stateList1 = adapter2.stateListchild;
											for (int i1 = 0; i1 < stateList1.size(); i1++) {
												ChildOptions state1 = stateList1.get(i1);
												System.out.println("state1 "+state1.getMultipleSelections());
												if(state1.getMultipleSelections().equalsIgnoreCase("CheckBoxes"))
													count=0;
												else
													count=1;


											}
											if(count==1)
											{
												checkradio = false;
												wantToCloseDialog = false;
												Toast.makeText(getApplicationContext(), "Please select " +state.getChoicename()+"'s options", Toast.LENGTH_LONG).show();
											}
											else
											{
												checkradio = true;
												checkradiochild=true;

												requiredoptionradioid.add(state.getParentOptionId());
												selectedoptionradioid.add(state.getParentOptionId());
											}
										}
									}
									else
									{
										// A choice without sub-options passes at once and counts
										// its option as both required and selected.
										checkradio = true;
										checkradiochild=true;
										requiredoptionradioid.add(state.getParentOptionId());
										selectedoptionradioid.add(state.getParentOptionId());

									}




								}
							}
							System.out.println("selectedoptionradioid:"+selectedoptionradioid);
							System.out.println("requiredoptionradioid"+requiredoptionradioid);

							if(checkradio)
							{
								// Save goes on only when every required radio id has been picked;
								// otherwise a toast shows and the dialog stays open.
								if(selectedoptionradioid.containsAll(requiredoptionradioid))
								{

									// The picked ids join selectedoptionids, which satisfies
									// SaveOrder's check for this option.
									selectedoptionids.addAll(selectedoptionradioid);
									//grandparent

									Set<Map.Entry<String, ArrayList<Choice>>> setMap = selected_grandparentchoices_by_menuid.entrySet();

									Iterator<Map.Entry<String, ArrayList<Choice>>> iteratorMap = setMap.iterator();
									while(iteratorMap.hasNext()){
										Map.Entry<String, ArrayList<Choice>>entry = iteratorMap.next();
										String StringKey = entry.getKey();
										List<Choice> StringRow = entry.getValue();
										for (Choice difNumList : StringRow) {

											if (difNumList.getParentOptionId().equalsIgnoreCase(OptionsId)) {
												iteratorMap.remove();
											}
										}
									}

									// Each picked choice is stored under its own id as a
									// one-element list. For example, option 7 moving from choice
									// 31 to 32 leaves 32 mapped to a list with 32, and no entry
									// for 31.
									for (Choice addChoiceslist:added_choices) {
										ArrayList<Choice> added_choicestmp = new ArrayList<Choice>();
										added_choicestmp.add(addChoiceslist);
										System.out.println("added_choices"+added_choices.size());
										if (selected_grandparentchoices_by_menuid.get(addChoiceslist.getChoiceid())==null) {
											selected_grandparentchoices_by_menuid.put(addChoiceslist.getChoiceid(), added_choicestmp);
											System.out.println("add:"+selected_grandparentchoices_by_menuid.size());
										}
										else {
											System.out.println("add before:"+selected_grandparentchoices_by_menuid.size());
											selected_grandparentchoices_by_menuid.remove(addChoiceslist.getChoiceid());
											System.out.println("add removerd:"+selected_grandparentchoices_by_menuid.size());
											selected_grandparentchoices_by_menuid.put(addChoiceslist.getChoiceid(), added_choicestmp);
											System.out.println("add after:"+selected_grandparentchoices_by_menuid.size());
										}
									}




									// checkradiochild is true when the selected choice has no
									// sub-options, or passed with none picked. The sub-options
									// stored under this option's id and their sub-choices are then
									// dropped.
									if(checkradiochild)
									{

										if (selected_parentchoices_by_menuid.get(OptionsId)!=null) {
											for (ChildOptions addChoiceslistsub:new ArrayList<ChildOptions>(selected_parentchoices_by_menuid.get(OptionsId))) {
												selected_childchoices_by_menuid01.remove(addChoiceslistsub.getChildOptionId());

											}
										}
										selected_parentchoices_by_menuid.remove(OptionsId);
										System.out.println(" no childs");
									}

									else
									{
										// Otherwise each picked choice keeps the sub-options whose
										// parent option id equals its own, stored under its choice
										// id.
										for (int i = 0; i < added_choices.size(); i++) {
											ArrayList<ChildOptions> added_choicesSubChildstmp = new ArrayList<ChildOptions>();
											boolean val = false;
											for (int j = 0; j < added_choicesSubChilds.size(); j++) {
												System.out.println(added_choicesSubChilds.get(j).getChildOptionId());
												System.out.println(added_choicesSubChilds.get(j).getParentOptionId());
												if (added_choices.get(i).getParentOptionId().equalsIgnoreCase(added_choicesSubChilds.get(j).getParentOptionId())) {
													added_choicesSubChildstmp.add(added_choicesSubChilds.get(j));
													val=true;
												}
											}
											if (val) {
												if (selected_parentchoices_by_menuid.get(added_choices.get(i).getChoiceid())==null) {
													selected_parentchoices_by_menuid.put(added_choices.get(i).getChoiceid(), added_choicesSubChildstmp);
													System.out.println("add:"+selected_parentchoices_by_menuid.size());
												}
												else {
													System.out.println("add before:"+selected_parentchoices_by_menuid.size());
													selected_parentchoices_by_menuid.remove(added_choices.get(i).getChoiceid());
													System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
													selected_parentchoices_by_menuid.put(added_choices.get(i).getChoiceid(), added_choicesSubChildstmp);
													System.out.println("add after:"+selected_parentchoices_by_menuid.size());
												}
											}
										}

									}
									// Sub-choices: stale entries for the restored sub-options are
									// removed first. Then, for each choice with sub-options, the
									// picks of groups 0 to 4 are matched to sub-options by option
									// id and stored under the sub-option id.
									if(!checkradiochild)
									{

										for (ChildOptions addChoiceslistsub:added_choicesSubChildstemp) {

											selected_childchoices_by_menuid01.remove(addChoiceslistsub.getChildOptionId());

										}

										for (int i = 0; i < added_choices.size(); i++) {

											if(added_choices.get(i).getChildExist().equalsIgnoreCase("true"))
											{
												ArrayList<ParentOptionsChild> added_choicesChildstmp = new ArrayList<ParentOptionsChild>();
												boolean val = false;
												for (int j = 0; j < added_choicesSubChilds.size(); j++) {
													for (int j0 = 0; j0 < added_choicesChilds01.size(); j0++) {
														System.out.println(added_choicesSubChilds.get(j).getChildOptionId());
														System.out.println(added_choicesChilds01.get(j0).getOptionId());
														if (added_choicesSubChilds.get(j).getChildOptionId().equalsIgnoreCase(added_choicesChilds01.get(j0).getOptionId())) {
															added_choicesChildstmp.add(added_choicesChilds01.get(j0));
															val=true;
														}
													}
													if (val) {
														if (selected_childchoices_by_menuid01.get(added_choicesSubChilds.get(j).getChildOptionId().toString())==null) {
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add:"+selected_childchoices_by_menuid01.size());
														}
														else {
															System.out.println("add before:"+selected_childchoices_by_menuid01.size());
															selected_childchoices_by_menuid01.remove(added_choicesSubChilds.get(j).getChildOptionId().toString());
															System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add after:"+selected_childchoices_by_menuid01.size());
														}
													}
												}
												val = false;
												for (int j = 0; j < added_choicesSubChilds.size(); j++) {
													for (int j1 = 0; j1 < added_choicesChilds11.size(); j1++) {
														System.out.println(added_choicesSubChilds.get(j).getChildOptionId());
														System.out.println(added_choicesChilds11.get(j1).getOptionId());
														if (added_choicesSubChilds.get(j).getChildOptionId().equalsIgnoreCase(added_choicesChilds11.get(j1).getOptionId())) {
															added_choicesChildstmp.add(added_choicesChilds11.get(j1));
															val=true;
														}
													}
													if (val) {
														if (selected_childchoices_by_menuid01.get(added_choicesSubChilds.get(j).getChildOptionId().toString())==null) {
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add:"+selected_childchoices_by_menuid01.size());
														}
														else {
															System.out.println("add before:"+selected_childchoices_by_menuid01.size());
															selected_childchoices_by_menuid01.remove(added_choicesSubChilds.get(j).getChildOptionId().toString());
															System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add after:"+selected_childchoices_by_menuid01.size());
														}
													}
												}
												val = false;
												for (int j = 0; j < added_choicesSubChilds.size(); j++) {
													for (int j2 = 0; j2 < added_choicesChilds22.size(); j2++) {
														System.out.println(added_choicesSubChilds.get(j).getChildOptionId());
														System.out.println(added_choicesChilds22.get(j2).getOptionId());
														if (added_choicesSubChilds.get(j).getChildOptionId().equalsIgnoreCase(added_choicesChilds22.get(j2).getOptionId())) {
															added_choicesChildstmp.add(added_choicesChilds22.get(j2));
															val=true;
														}
													}
													if (val) {
														if (selected_childchoices_by_menuid01.get(added_choicesSubChilds.get(j).getChildOptionId().toString())==null) {
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add:"+selected_childchoices_by_menuid01.size());
														}
														else {
															System.out.println("add before:"+selected_childchoices_by_menuid01.size());
															selected_childchoices_by_menuid01.remove(added_choicesSubChilds.get(j).getChildOptionId().toString());
															System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add after:"+selected_childchoices_by_menuid01.size());
														}
													}
												}
												val = false;
												for (int j = 0; j < added_choicesSubChilds.size(); j++) {
													for (int j3 = 0; j3 < added_choicesChilds33.size(); j3++) {
														System.out.println(added_choicesSubChilds.get(j).getChildOptionId());
														System.out.println(added_choicesChilds33.get(j3).getOptionId());
														if (added_choicesSubChilds.get(j).getChildOptionId().equalsIgnoreCase(added_choicesChilds33.get(j3).getOptionId())) {
															added_choicesChildstmp.add(added_choicesChilds33.get(j3));
															val=true;
														}
													}
													if (val) {
														if (selected_childchoices_by_menuid01.get(added_choicesSubChilds.get(j).getChildOptionId().toString())==null) {
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add:"+selected_childchoices_by_menuid01.size());
														}
														else {
															System.out.println("add before:"+selected_childchoices_by_menuid01.size());
															selected_childchoices_by_menuid01.remove(added_choicesSubChilds.get(j).getChildOptionId().toString());
															System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add after:"+selected_childchoices_by_menuid01.size());
														}
													}
												}
												val = false;
												for (int j = 0; j < added_choicesSubChilds.size(); j++) {
													for (int j4 = 0; j4 < added_choicesChilds44.size(); j4++) {
														System.out.println(added_choicesSubChilds.get(j).getChildOptionId());
														System.out.println(added_choicesChilds44.get(j4).getOptionId());
														if (added_choicesSubChilds.get(j).getChildOptionId().equalsIgnoreCase(added_choicesChilds44.get(j4).getOptionId())) {
															added_choicesChildstmp.add(added_choicesChilds44.get(j4));
															val=true;
														}
													}
													if (val) {
														if (selected_childchoices_by_menuid01.get(added_choicesSubChilds.get(j).getChildOptionId().toString())==null) {
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add:"+selected_childchoices_by_menuid01.size());
														}
														else {
															System.out.println("add before:"+selected_childchoices_by_menuid01.size());
															selected_childchoices_by_menuid01.remove(added_choicesSubChilds.get(j).getChildOptionId().toString());
															System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add after:"+selected_childchoices_by_menuid01.size());
														}
													}
												}
											}
										}

									}

									// Every check passed, so the dialog may close.
									wantToCloseDialog = true;
								}
								else
								{
									wantToCloseDialog = false;
									Toast.makeText(getApplicationContext(), "Please select required options", Toast.LENGTH_LONG).show();
								}
							}
							else
							{
								wantToCloseDialog = false;
							}

						}
						else
						{

							// Check-box options skip validation. Picks are stored in the three
							// maps in the same shape, with sub-options matched to choices by
							// parent choice id, and the dialog closes.
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds01) {
								added_choicesChilds0.add(addChoiceslistChild);

							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds11) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds22) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds33) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds44) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds55) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (Choice addChoiceslist:added_choices) {
								ArrayList<Choice> added_choicestmp = new ArrayList<Choice>();
								added_choicestmp.add(addChoiceslist);
								System.out.println("added_choices"+added_choices.size());
								if (selected_grandparentchoices_by_menuid.get(addChoiceslist.getChoiceid())==null) {
									selected_grandparentchoices_by_menuid.put(addChoiceslist.getChoiceid(), added_choicestmp);
									System.out.println("add:"+selected_grandparentchoices_by_menuid.size());
								}
								else {
									System.out.println("add before:"+selected_grandparentchoices_by_menuid.size());
									selected_grandparentchoices_by_menuid.remove(addChoiceslist.getChoiceid());
									System.out.println("add removerd:"+selected_grandparentchoices_by_menuid.size());
									selected_grandparentchoices_by_menuid.put(addChoiceslist.getChoiceid(), added_choicestmp);
									System.out.println("add after:"+selected_grandparentchoices_by_menuid.size());
								}
							}
							System.out.println("added_choicesSubChilds:       "+added_choicesSubChilds.size());
							for (int i = 0; i < added_choices.size(); i++) {
								if(added_choices.get(i).getChildExist().equalsIgnoreCase("true"))
								{
									ArrayList<ChildOptions> added_choicesSubChildstmp = new ArrayList<ChildOptions>();
									boolean val = false;
									for (int j = 0; j < added_choicesSubChilds.size(); j++) {
										if (added_choices.get(i).getChoiceid().equalsIgnoreCase(added_choicesSubChilds.get(j).getParentChoiceId())) {
											added_choicesSubChildstmp.add(added_choicesSubChilds.get(j));
											val=true;
										}
									}
									if (val) {
										if (selected_parentchoices_by_menuid.get(added_choices.get(i).getChoiceid())==null) {
											selected_parentchoices_by_menuid.put(added_choices.get(i).getChoiceid(), added_choicesSubChildstmp);
											System.out.println("add:"+selected_parentchoices_by_menuid.size());
										}
										else {
											System.out.println("add before:"+selected_parentchoices_by_menuid.size());
											selected_parentchoices_by_menuid.remove(added_choices.get(i).getChoiceid());
											System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
											selected_parentchoices_by_menuid.put(added_choices.get(i).getChoiceid(), added_choicesSubChildstmp);
											System.out.println("add after:"+selected_parentchoices_by_menuid.size());
										}
									}
								}
							}
							System.out.println("added_choicesSubChilds"+added_choicesSubChilds.size());
							System.out.println("added_choicesChilds01"+added_choicesChilds01.size());
							for (int i = 0; i < added_choicesSubChilds.size(); i++) {
								ArrayList<ParentOptionsChild> added_choicesChildstmp = new ArrayList<ParentOptionsChild>();
								boolean val = false;
								for (int j = 0; j < added_choicesChilds01.size(); j++) {
									System.out.println(added_choicesSubChilds.get(i).getChildOptionId());
									System.out.println(added_choicesChilds01.get(j).getOptionId());
									if (added_choicesSubChilds.get(i).getChildOptionId().equalsIgnoreCase(added_choicesChilds01.get(j).getOptionId())) {
										added_choicesChildstmp.add(added_choicesChilds01.get(j));
										val=true;
									}


								}
								if (val) {
									System.out.println(new StringBuilder("i value").append(i).toString());
									if (selected_childchoices_by_menuid01.get(added_choicesSubChilds.get(i).getChildOptionId().toString())==null) {
										selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(i).getChildOptionId().toString(), added_choicesChildstmp);
										System.out.println("add:"+selected_childchoices_by_menuid01.size());
									}
									else {
										System.out.println("add before:"+selected_childchoices_by_menuid01.size());
										selected_childchoices_by_menuid01.remove(added_choicesSubChilds.get(i).getChildOptionId().toString());
										System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
										selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(i).getChildOptionId().toString(), added_choicesChildstmp);
										System.out.println("add after:"+selected_childchoices_by_menuid01.size());
									}
								}
							}
							wantToCloseDialog = true;
						}

						// The new unit price sums every saved choice of the item, across all
						// options, and every saved sub-choice; sub-option prices are not added.
						// Prices are parsed from their text, e.g. choices 1.00 and 0.50 with a
						// 0.25 sub-choice give 1.75.
						Iterator<Map.Entry<String, ArrayList<Choice>>> iterator = selected_grandparentchoices_by_menuid.entrySet().iterator();
						System.out.println("item_prisefinal before"+item_prisefinal);
						while(iterator.hasNext()){
							Map.Entry<String, ArrayList<Choice>>entry = iterator.next();
							String StringKey = entry.getKey();
							List<Choice> StringRow = entry.getValue();
							System.out.println(new StringBuilder("Key = '").append(StringKey).append("' has values: ").append(StringRow).toString());
							for (Choice difNumList : StringRow) {

								System.out.println(difNumList.getChoiceprice());
								item_prisefinal +=Double.parseDouble(difNumList.getChoiceprice().toString());
							}

						}
						System.out.println("item_prisefinal after"+item_prisefinal);


						// child
						Iterator<Map.Entry<String, ArrayList<ChildOptions>>> iterator1 = selected_parentchoices_by_menuid.entrySet().iterator();

						while(iterator1.hasNext()){
							Map.Entry<String, ArrayList<ChildOptions>>entry = iterator1.next();
							String StringKey = entry.getKey();
							List<ChildOptions> StringRow = entry.getValue();
							System.out.println(new StringBuilder("Key = '").append(StringKey).append("' has values: ").append(StringRow).toString());
							for (int k = 0; k < StringRow.size(); k++) {
								System.out.println("values:    "+StringRow.get(k).getChildOptionsName());

							}

						}

						Iterator<Map.Entry<String, ArrayList<ParentOptionsChild>>> iterator01 = selected_childchoices_by_menuid01.entrySet().iterator();

						while(iterator01.hasNext()){
							Map.Entry<String, ArrayList<ParentOptionsChild>>entry = iterator01.next();
							String StringKey = entry.getKey();
							List<ParentOptionsChild> StringRow = entry.getValue();
							System.out.println(new StringBuilder("Key = '").append(StringKey).append("' has values: ").append(StringRow).toString());
							for (ParentOptionsChild difNumList : StringRow) {

								System.out.println(new StringBuilder(
										String.valueOf(difNumList.getParentOptionPrice())).append(" ").append(difNumList.getParentOptionName()).toString());
								item_prisefinal +=Double.parseDouble(difNumList.getParentOptionPrice().toString());
							}

						}
						System.out.println("item_prisefinal after child"+item_prisefinal);




						// Builds the option's summary: each choice name is followed by a comma.
						// For a choice with saved sub-options that comma is removed and /Sub: plus
						// the sub-choice names are added, so Pizza, becomes Pizza /Size:Large, and
						// the trailing comma is removed below.
						final StringBuilder options0 = new StringBuilder();






						for (Choice addChoiceslist:added_choices) {
							if (selected_grandparentchoices_by_menuid.get(addChoiceslist.getChoiceid())==null) {
							}
							else {

								for (Choice Parentlist1 : selected_grandparentchoices_by_menuid.get(addChoiceslist.getChoiceid())) {

									options0.append(Parentlist1.getChoicename()+", ");
									if(Parentlist1.getChildExist().equalsIgnoreCase("true")) {
										if (selected_parentchoices_by_menuid.get(Parentlist1.getChoiceid())==null) {
										}
										else {
											options0.deleteCharAt(options0.length() - 2);
											for (ChildOptions parent1 : selected_parentchoices_by_menuid.get(Parentlist1.getChoiceid())) {

												options0.append("/"+parent1.getChildOptionsName()+":");
												System.out.println("parent1 "+parent1.getChildOptionId());
												System.out.println("parent1 "+parent1.getParentChoiceId());
												System.out.println("parent1 "+parent1.getParentOptionId());
												if (selected_childchoices_by_menuid01.get(parent1.getChildOptionId())==null) {
												}
												else {
													for (ParentOptionsChild child1 : selected_childchoices_by_menuid01.get(parent1.getChildOptionId())) {

														if (parent1.getChildOptionId().equalsIgnoreCase(child1.getOptionId())) {

															options0.append(child1.getParentOptionName()+", ");
														}
														System.out.println("child1 "+child1.getOptionId());
														System.out.println("child1 "+child1.getParentOptionId());

													}



												}
											}
										}
									}
									else {
										System.out.println("false");
									}
								}
							}
						}

						// An empty summary is left as is, since deleting at length - 2 would be
						// out of range.
						if (options0.length()==0) {

						}
						else {
							options0.deleteCharAt(options0.length() - 2);
						}
						// The option's picks and summary are stored by option id, and the option
						// list redraws.
						optionschoices.put(OptionsId, added_choices);

						optionschoicesstring.put(OptionsId, options0.toString());

						adapter.notifyDataSetChanged();





						System.out.println("item_prisefinal after chioces"+item_prisefinal);
						System.out.println("SelectedItemslist Size"+SelectedItemslist1.size());

						// Finds this item's entry in SelectedItemslist1 and sets the unit price to
						// its Price0 plus the sum, e.g. 8.00 plus 1.75 gives 9.75. changeItem then
						// makes the line total, e.g. 19.50 for quantity 2.
						for (int i1 = 0; i1 < SelectedItemslist1.size(); i1++) {
							System.out.println("MenuId"+MenuId);
							System.out.println(new StringBuilder("SelectedItemslist1.get(i).get('Price0').toString()").append(
									SelectedItemslist1.get(i1).get("MenuId").toString()).toString());
							if (SelectedItemslist1.get(i1).get("MenuId").equalsIgnoreCase(MenuId)) {

								System.out.println("MenuId"+MenuId);
								System.out.println(new StringBuilder("SelectedItemslist1.get(i).get('Price0').toString()").append(
										SelectedItemslist1.get(i1).get("MenuId").toString()).toString());
								item_prise = Double.valueOf(SelectedItemslist1.get(i1).get("Price0").toString()) + item_prisefinal;
								System.out.println(new StringBuilder("item_prise:").append(item_prise).toString());
								changeItem();
							}

						}
						System.out.println("item_prisefinal after item"+item_prisefinal);


						DecimalFormat df1 = new DecimalFormat("0.00");
						df1.setMaximumFractionDigits(2);
						String totalOptionsPrice = df1.format(Double.valueOf(price1));
						System.out.println("totalOptionsPrice "+totalOptionsPrice);
						// Shows price1, which keeps its earlier value when no entry above matched.
						itemPrice.setText(Currency + totalOptionsPrice);

						if (wantToCloseDialog) {
							alert.dismiss();
							optiondbool=true;
						}
					}

					// Line total from the current quantity text and the unit price.
					private void changeItem() {
						int quantiy = Integer.parseInt(Quantity.getText().toString());
						System.out.println("item_prise in changeItem "+item_prise);
						price1 = quantiy * item_prise;
					}
				});


			}

		}

		/**
		 * Constructor taking the activity first; it sets the same three fields.
		 */
		public ProgressTaskforOptions(FoodOrderingCategeryItemDetails activity,String OptionId,String Selection) {
			mainActivityWeakRef = new WeakReference<FoodOrderingCategeryItemDetails>(activity);
			OptionsId = OptionId;
			SelectionsMain=Selection;
		}
		
		/**
		 * Returns the value times the screen density, rounded to the nearest integer by adding 0.5
		 * before truncating, e.g. 50 at density 1.5 gives 75.
		 */
		public int GetDipsFromPixel(float pixels)
		{
			// Get the screen's density scale
			final float scale = getResources().getDisplayMetrics().density;
			// Convert the dps to pixels, based on density scale
			return (int) (pixels * scale + 0.5f);
		}
		
		//This code is for ADDING CHECKBOXES
		private void AddCheckBoxes(TableLayout layout,ArrayList<Choice> choicelist,final String optionsId){
			
			// One check box per choice: the name alone when the price text is 0.0, otherwise the
			// name, currency and price to two places. Boxes for choices already selected are
			// checked and added to added_choices before the listener is attached, so their prices
			// are not added again.
			for(final Choice choice : choicelist){
				CheckBox checkBox = new CheckBox(context);
				checkBox.setButtonDrawable(R.drawable.munchemcheck_btn_check_holo_light);
				checkBox.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				
				if(String.valueOf(choice.getChoiceprice()).equalsIgnoreCase("0.0")){
					checkBox.setText(choice.getChoicename());
				}
				else
				{
					DecimalFormat df1 = new DecimalFormat("0.00");
					df1.setMaximumFractionDigits(2);
					String Discounttot1 =  df1.format(Double.valueOf(String.valueOf(choice.getChoiceprice())));
					checkBox.setText(choice.getChoicename() + "  " +  Currency+" "+Discounttot1);
				}
				
				if (selected_choices.contains(choice)) {
					added_choices.add(choice);
					checkBox.setChecked(true);
				}
				
				layout.addView(checkBox);
				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Ticking within the limits adds the choice and adds its price to the unit
						// price. Beyond the limits the box is unticked again, which re-enters this
						// listener with false.
						if (isChecked) {

							if (option_min_choices.get(optionsId) < (added_choices.size() + 1)
									&& (added_choices.size() + 1) > option_max_choices.get(optionsId)) {
								if ((added_choices.size() + 1) > option_max_choices.get(optionsId)) {
                                    buttonView.setChecked(false);
									Toast.makeText(
											context,
											"This Option allows  between " + option_min_choices.get(optionsId) + " and "
													+ option_max_choices.get(optionsId) + " choices", Toast.LENGTH_SHORT).show();
								}
							} else if (option_max_choices.get(optionsId) != 0 && (added_choices.size() + 1) > option_max_choices.get(optionsId)) {
                                buttonView.setChecked(false);
								Toast.makeText(
										context,
										"This Option allows  Only " + option_max_choices.get(optionsId) + "choices", Toast.LENGTH_SHORT).show();
								
							} else {
								added_choices.add(choice);
								item_prise = item_prise+ choice.getChoiceprice();
								ChangeItemPrice();
							}
						} else if (added_choices.remove(choice)) {
							// only a choice that was actually added changes the price
							removed_choices.add(choice);
							item_prise = item_prise - choice.getChoiceprice();
							ChangeItemPrice();
						}
					}
					private void ChangeItemPrice() {
						int quantiy = Integer.parseInt(Quantity.getText().toString());
						System.out.println("item_prise in changeItem " + item_prise);
						price1 = quantiy * item_prise;
					}
				});
			}
		}

		//This code is for ADDING RadioButtons
		private void AddRadioButtons(TableLayout layout,ArrayList<Choice> choicelist,final String optionsId){

			// A RadioGroup keeps one button checked. Switching fires false on the old button and
			// true on the new one, so the unit price moves by the difference, e.g. from a 1.00
			// choice to a 1.50 one raises it by 0.50. Restored picks are checked before their
			// listeners exist, and they count the option as selected.
			RadioGroup radioGroup = new RadioGroup(context);
			radioGroup.setLayoutParams(new ViewGroup.LayoutParams
					(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));									

			for(final Choice choice : choicelist){
				RadioButton radio	= new RadioButton(context);		
					radio.setButtonDrawable(R.drawable.munchemradio_btn_radio_holo_light);
					radio.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					if(String.valueOf(choice.getChoiceprice()).equalsIgnoreCase("0.0")){
						
						radio.setText(choice.getChoicename());
					}
					else
					{
						DecimalFormat df1 = new DecimalFormat("0.00");
						df1.setMaximumFractionDigits(2);
						String Discounttot1 =  df1.format(Double.valueOf(String.valueOf(choice.getChoiceprice())));
						radio.setText(choice.getChoicename() + "  " +  Currency+" "+Discounttot1);
					}
					radioGroup.addView(radio);
					
					if (selected_choices.contains(choice)) {
						added_choices.add(choice);
						radio.setChecked(true);
						selectedoptionids.add(optionsId);
					}
				radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							
							added_choices.add(choice);
							item_prise = item_prise+ choice.getChoiceprice();
							ChangeItemPrice();
							
							} else {
								added_choices.remove(choice);
								removed_choices.add(choice);
								item_prise = item_prise - choice.getChoiceprice();
								ChangeItemPrice();
							}
						}
						private void ChangeItemPrice() {
							int quantiy = Integer.parseInt(Quantity.getText().toString());
							System.out.println("item_prise in changeItem " + item_prise);
							price1 = quantiy * item_prise;
						}
					});
				}
			layout.addView(radioGroup);
		}
		
		/**
		 * Fetches the choices of one option and stores them under its option id. A choice whose id
		 * is in selected_choiceids is replaced by the Choice at the same index of
		 * selected_choices, so earlier picks keep their objects and flags, and the option counts
		 * as selected. The list is stored only after a reply node with children, and this runs on
		 * the task's background thread.
		 */
		protected void getChoicesByOptionId(String optionsId)
		{
			// choices is a field replaced on each call, while the stored map entry keeps the list
			// object it was given.
			choices = new ArrayList<Choice>();

			try{
				
				
				XMLParser parser = new XMLParser();
				String myxml="<GetItemOptionChoiceRequest  xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetItemOptionChoicesByOptionId</GetAction><OptionId>"+optionsId+"</OptionId></GetItemOptionChoiceRequest>";
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost("https://www.service-host.example/Services/ItemOptionChoiceService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				System.out.println("myxml click on options"+ myxml);
				// the query string carries the API key, so only method and path are logged
				Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
				StringEntity se = new StringEntity(myxml, "UTF-8");
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
				httpPost.setEntity(se);
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				String xml = EntityUtils.toString(response.getEntity());
				Document doc = parser.getDomElement(xml); // getting DOM element
				Element e1 = doc.getDocumentElement();
				NodeList nl = e1.getElementsByTagName("ItemOptionChoicesListByOptionId");
				String ChoiceName,Price,ChoiceId;
				System.out.println(nl.getLength());        	
				System.out.println("Userid "+nl.getLength());
				for (int i=0;i<nl.getLength();i++) {
					NodeList idList=nl.item(i).getChildNodes();
					System.out.println(idList.getLength());
					if(idList.getLength()!=0){ 
						// looping through all choice nodes

						for (int j = 0; j < idList.getLength(); j++) {
							
							Choice choice = new Choice();
							
							Element e11 = (Element) idList.item(j);
							ChoiceId = parser.getValue(e11, "ChoiceId").toString();
							ChoiceName = parser.getValue(e11, "ChoiceName").toString();
							Price = parser.getValue(e11, "Price").toString();
							
							String ChildExist = parser.getValue(e11, "ChildExist").toString();
							String OptionId = parser.getValue(e11, "OptionId").toString();
							
							choice.setParentOptionId(OptionId);
							choice.setSelected(false);
							choice.setChildExist(ChildExist);
							choice.setChoiceid(ChoiceId);
							choice.setChoicename(ChoiceName);
							// Price must parse as a double; otherwise the catch ends the load, and
							// nothing is stored for a node not yet finished.
							choice.setChoiceprice(Double.parseDouble(Price));
							choice.setKey(ChoiceName + "," + ChoiceId + "," +Price); // Choice key = choiceName + choiceId + price;
							choice.setItemKey(MenuId + "," + optionsId + "," + ChoiceId);

							// check if this choice is already selected
							if(selected_choiceids.contains(ChoiceId))
								{
								int index = selected_choiceids.indexOf(ChoiceId);
								choices.add(selected_choices.get(index));
								selectedoptionids.add(optionsId);
								}
							else
								choices.add(choice);
						
						}
						// add choice array list to choices hashmap
						choices_by_optionid.put(optionsId, choices);
					}
				}
			}
			catch (Exception e) 
			{
				// Failures are only printed. The map keeps whatever was stored before, and
				// onPostExecute reports a missing entry.
				e.printStackTrace();
				System.out.println("Service error");
			}
		}

		
	}

}
