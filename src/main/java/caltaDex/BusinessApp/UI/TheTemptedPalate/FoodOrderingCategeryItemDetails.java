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

/**
 * A ListActivity whose fields are all set up when the system constructs it, before onCreate runs,
 * so no initializer below may need a window or view.
 */
public class FoodOrderingCategeryItemDetails extends ListActivity {

    static final String KEY_APPID = "AppId";
    static final String KEY_APPNAME = "AppName";
    static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
    static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
    static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
    static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
    /**
     * KEY_ID, KEY_MENUID and KEY_MENUITEMID all hold "Id", so in one map they name the same entry
     * and a later put replaces an earlier one. Each is a separate constant, so changing one value
     * leaves the others as they are.
     */
    static final String KEY_ID = "Id";
    static final String KEY_VIEWONLY = "ViewOnly";
    static final String KEY_PAGEID = "PageId";
    static final String KEY_PAGENAME = "PageName";
    static final String KEY_COMPANYNAME = "CompanyName";
    /**
     * The constant is named EMAIL but holds "UserEmail". Lookups match only the string, so the
     * string must equal the source key exactly, case included.
     */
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
    /**
     * KEY_DESCRIPTION and KEY_MENUITEMDESCRIPTION share "Description" and collide the same way
     * when used in one map.
     */
    static final String KEY_DESCRIPTION = "Description";
    static final String KEY_LOCATIONID = "LocationId";
    static final String KEY_TIMEPERIODID = "TimePeriodId";
    /**
     * Each D-prefixed address key holds the same string as its plain twin (City, CompanyName,
     * Line1, State, Zip). The two forms cannot tell entries apart within a single map.
     */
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
    /**
     * Key matching is case-sensitive, so "bgColor" will not find "BgColor". KEY_FORECOLOR likewise
     * holds "ForeColour", not "ForeColor".
     */
    static final String KEY_BGCOLOR = "bgColor";
    static final String KEY_FONTSTYLE = "FontStyle";
    static final String KEY_FONTWEIGHT = "FontWeight";
    static final String KEY_FORECOLOR = "ForeColour";
    static final String KEY_FONTSIZE = "FontSize";
    static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
    static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
    static final String KEY_HEADERTEXTCOLR="HeaderTextColor";
    static final String KEY_HEADERFONTSIZE="HeaderFontSize";
    /**
     * KEY_MENUNAME and KEY_MENUITEMNAME both hold "Name", and KEY_MENUIMAGE and KEY_MENUITEMIMAGE
     * both hold "Image". Values read under either name come from the same entry.
     */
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
    /**
     * Unlike KEY_MENUITEMID ("Id"), this one holds "MenuItemId", so the two read different
     * entries.
     */
    static final String KEY_MENUITEMID1 = "MenuItemId";

    /**
     * These static fields belong to the class, not to one screen. Every instance shares them, and
     * they outlive a destroyed activity as long as the process lives. Anything left in them is
     * still there for the next instance.
     */
    static ArrayList<String> itemqid;
    static ArrayList<String> timeperiodid;
    /**
     * -1 lies outside any valid group position, so it matches no real group until it is assigned.
     */
    private static int lastExpandedGroupPosition = -1;
    private static HashMap<String, String> itemnames = new HashMap<String, String>();
    /**
     * Public and static, so any class can change this list, and every instance sees those changes.
     */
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
    /**
     * Built during field initialization, so it receives this activity before onCreate has run.
     * 1800000 = 30 * 60 * 1000, which is 30 minutes if the value is read as milliseconds.
     */
    Waiter waiter = new Waiter(1800000L, this);
    /**
     * This holds the activity itself. It is usable as a Context only once the system has attached
     * it, which happens after construction.
     */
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
    /**
     * Reads WC, which is declared above. Instance initializers run in source order, so WC must
     * stay declared before any field that uses it.
     */
    RadioGroup.LayoutParams rParams = new RadioGroup.LayoutParams(WC, WC);
    RadioButton RadioGenderButton;
    int count = 0;
    ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    OptionsAdapter adapter;
    HashMap<String, List<Choice>> optionschoices = new HashMap<String, List<Choice>>();
    HashMap<String, Integer> option_max_choices = new HashMap<String, Integer>();
    HashMap<String, Integer> option_min_choices = new HashMap<String, Integer>();
    /**
     * Unlike the lists that have initializers, these start as null. Each one must be assigned
     * before its first use, or a call on it throws NullPointerException.
     */
    List<ParentOptionsChild> added_choicesChilds1;
    ArrayList<ParentOptionsChild> added_choicesChilds11;
    List<ParentOptionsChild> added_choicesChildschek;
    List<ParentOptionsChild> added_choicesChilds3;
    List<ParentOptionsChild> added_choicesChilds2;
    ArrayList<ParentOptionsChild> added_choicesChilds0;
    ArrayList<ParentOptionsChild> added_choicesChilds01;
    ArrayList<ChildOptions> added_choicesSubChilds;
    List<Choice> added_choices;
    List<Choice> added_choicesparentchack;
    List<String> selected_choiceids;
    List<String> selected_choiceschild;
    List<Choice> selected_choices;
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
     * Prices are kept as double and start at 0 until set.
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
    String Minsize;
    String minsize;
    List<String> requiredoptionids = new ArrayList<String>();
    List<String> selectedoptionids = new ArrayList<String>();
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
    HashMap<String, String> optionschoicesstring = new HashMap<String, String>();
    boolean optiondbool = true;
    HashMap<String, String> SelectedItems = new HashMap<String, String>();
    ArrayList<HashMap<String, String>> added_choiceschild = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> added_choiceschild1 = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, ArrayList<Choice>>> selected_grandparentchoices_by_menuidlist = new ArrayList<HashMap<String, ArrayList<Choice>>>();
    HashMap<String, ArrayList<Choice>> selected_grandparentchoices_by_menuid = new HashMap<String, ArrayList<Choice>>();
    HashMap<String, ArrayList<ChildOptions>> selected_parentchoices_by_menuid = new HashMap<String, ArrayList<ChildOptions>>();
    HashMap<String, ArrayList<ParentOptionsChild>> selected_childchoices_by_menuid01 = new HashMap<String, ArrayList<ParentOptionsChild>>();
    HashMap<String, ArrayList<ParentOptionsChild>> selected_childchoices_by_menuid11 = new HashMap<String, ArrayList<ParentOptionsChild>>();
    HashMap<String, ArrayList<ParentOptionsChild>> selected_childchoices_by_menuid22 = new HashMap<String, ArrayList<ParentOptionsChild>>();
    FoodOrderAddtoMyOrder addtoMyOrder;
    /**
     * Static, so it keeps its value across instances. The instance field count, by contrast,
     * starts at 0 for each new activity.
     */
    static int count_choices;
    String emp_user_id;
    String emp_addr_id;
    ArrayList<HashMap<String, String>> SelectedItemslist = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> SelectedItemslist1;
    /**
     * A boxed Boolean started at false rather than null, so unboxing it before any assignment does
     * not throw.
     */
    Boolean wantToCloseDialog = false;
    double price1 = 0;
    ArrayList<ChildOptions> Childlist = new ArrayList<ChildOptions>();
    HashMap<String, Integer> option_max_choicesparentoptions = new HashMap<String, Integer>();
    HashMap<String, Integer> option_min_choicesparentoptions = new HashMap<String, Integer>();
    ProgressDialog dialog;
    ProgressDialog dialog1;
    ProgressDialog dialog2;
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

    /**
     * The system creates activities through a public no-argument constructor. Setup that needs the
     * Context or views belongs in the lifecycle callbacks, because nothing is attached yet at this
     * point.
     */
    public FoodOrderingCategeryItemDetails() {
        super();

    }

}
