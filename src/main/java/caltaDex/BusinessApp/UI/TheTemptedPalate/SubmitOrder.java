package caltaDex.BusinessApp.UI.TheTemptedPalate;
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

/**
 * Order submission screen built on ListActivity. The KEY_ constants below are JSON node names.
 * Lookups are exact, so each value must match the field as sent, even where it differs from the
 * constant's name.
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
    /**
     * Lower-case "bgColor" and the spelling "ForeColour" on the next line are the node names as
     * written. Changing case or spelling would make the lookup miss.
     */
    static final String KEY_BGCOLOR = "bgColor";
    static final String KEY_FORECOLOR = "ForeColour";
    static final String KEY_FONTSTYLE = "FontStyle";
    static final String KEY_FONTSIZE = "FontSize";
    static final String KEY_FONTWEIGHT = "FontWeight";

    static final String KEY_EMPLOYEEPHONENO = "PhoneNo";
    static final String KEY_EMPMAILID = "Email";

    //DELIVERY ADDRESS CONSTANT
    static final String KEY_DLINE1 = "Line1";
    /**
     * These reuse the company address names ("Line1", "City", "Zip"). The two addresses can only
     * be told apart by which JSON object is read, not by key.
     */
    static final String KEY_DLINE2 = "Line2";
    static final String KEY_DCITY = "City";
    static final String KEY_DSTATE = "State";
    static final String KEY_DZIP = "Zip";
    static final String KEY_DCOMPANYNAME = "CompanyName";

    static final String KEY_COMPANYNAME = "CompanyName";
    static final String KEY_COMPANYLOGO = "Logo";
    static final String KEY_DELIVERYFEE = "DeliveryFee";
    static final String KEY_TAXFEE = "TaxesByState";
    /**
     * Several values here differ from their constant names ("FromHour", "WeekDay",
     * "TaxesByState"). Change a value only if the JSON field itself changes.
     */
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
    /**
     * Same node name as KEY_COMISSIONPERCENT below, so both constants read one field.
     */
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
    DecimalFormat num11;
    EditText PromotionCode, UserNote, UserPhoneNo;
    Animation a;
    Button Redeem;

    /**
     * The two dialog ids must stay different from each other so a requested dialog can be matched
     * to its kind.
     */
    static final int DATE_DIALOG_ID = 999;
    static final int TIME_DIALOG_ID = 99;
    String[] delMin;
    int day;
    int month;
    int year;
    int theme;
    int hour;
    int minute;
    int count = 0, PromoCount, CartSum, CartQunSize;
    int promocount = 0;
    TableRow PromoCode, NoRedemeTxtrow, Conveniencerow, RedeemRow;
    View root, bgColrview;
    ImageView RemovePromo, RemovePromo1, SaveBtn;
    /**
     * Static, so these lists are shared by every instance of this screen and keep their contents
     * when the activity is recreated. Anything added stays until it is cleared explicitly.
     */
    static ArrayList<String> itemstate = new ArrayList<String>();
    static ArrayList<String> itemstatePickupState = new ArrayList<String>();
    static ArrayList<String> itemstateDeliveryState = new ArrayList<String>();

    /**
     * Static and without initializers, so these stay null until assigned. Reading them first
     * throws.
     */
    static ArrayList<String> itemprice, itemname, itemqid;
    String[] splitprice, splittax, splitTotalprice;
    ArrayList<HashMap<String, String>> Couponslist = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> SelectedItems = new HashMap<String, String>();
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

    OrderItemsAdapter1 adapter;

    double total = 0, total2 = 0;
    double CommissionPercentageamount = 0, TransactionFeeamount = 0, ConvenienceFeePercentageamount = 0;
    boolean click = true;
    String StartTime = null, Endtime = null, OrderType = null;
    static String Taxfee2;
    /**
     * Only Addresseslist and Addresseslist1 are created here. itemquan and timeperiodid start
     * null.
     */
    static ArrayList<String> itemquan, timeperiodid, Addresseslist = new ArrayList<String>(), Addresseslist1 = new ArrayList<String>();
    ImageView cartimage;
    TextView cartsize, CompanyName, OrderSuccess, DeliveryFeeView, totaltxt, MileagefeeView, PromoFee, PromoTitle, RedeemTxt,
            Conveniencerfee;
    /**
     * Static views are shared across instances. They point at whichever views were assigned last.
     */
    static TextView TaxService, TaxFeeView, Subtotal, totalSum;

    TextView Adress;

    boolean ispickup = false, isdelivery = false;
    /**
     * Pickup starts selected and delivery does not. ispickup and isdelivery both start false.
     */
    boolean delivery = false, pickup = true;

    Button PickUpBtn, DeliveryBtn, ConformOrder;

    TableRow subtotalid, tableRow2, taxid, taxsvcid, deliveryid, mileagefeeid, NoteLayout, phoneNoLayout;

    int postodelete;
    FoodOrderAddtoMyOrder orderAddtoMyOrder;
    TextView userPhone;
    /**
     * "PhoneNo" is also the value of KEY_EMPLOYEEPHONENO and KEY_USERPHONENO, so all three read
     * the same field name.
     */
    static final String KEY_PHONENO = "PhoneNo";

    /**
     * "Id" is shared with KEY_MENUID and KEY_MENUITEMID. Which id is meant depends only on the
     * object being read.
     */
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
    /**
     * Same node name as KEY_USERMAILID.
     */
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
    /**
     * "AddressId1" is a different field from KEY_USERADDRID's "AddressId". Swapping the two
     * constants reads the other field.
     */
    static final String KEY_ADDRESSID = "AddressId1";
    static final String KEY_LASTNAME = "LastName";
    static final String KEY_FIRSTNAME = "FirstName";

    Typeface typeface1, typeface2, typeface3;
    String fontpath1, fontpath2, fontpath3;

    int count1;

}
