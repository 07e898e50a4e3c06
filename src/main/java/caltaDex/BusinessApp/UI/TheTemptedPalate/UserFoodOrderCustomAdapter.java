/*
 * Shows a user's past food orders as list rows and carries out the actions each row offers:
 * viewing details, reordering, and a popup menu for sharing, deleting, calling, directions and
 * editing. getView writes each row map into visible and hidden TextViews. Each click handler
 * copies those views back into adapter fields before it acts, so the fields are the hand-off
 * between a click and the work it starts. Order details and reorder run as AsyncTasks that post
 * XML to web services, parse the reply into FoodOrderAddtoMyOrder and GlobalClass, and start the
 * next screen from onPostExecute. The popup's delete, share and directions actions make their HTTP
 * calls on the main thread, with StrictMode relaxed just before.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A BaseAdapter whose rows come from list1. Most fields are scratch slots that a click handler
 * writes and that the popup handler, the two AsyncTasks and the started activities read. Their
 * values therefore reflect the row last clicked, not the row being drawn.
 */
public class UserFoodOrderCustomAdapter extends BaseAdapter {
/**
 * Kept as an Activity rather than a plain Context because the popup sizing calls
 * getWindowManager() on it; it also starts every follow-up screen.
 */
public Activity context;
/**
 * Restaurant address and contact parts filled by getAppDetailsbyLocationId from the
 * location-details reply. Directions joins line11, city1, state11 and zip1 into CompanyAddress,
 * replacing the text the icon click took from the companyaddress view.
 */
String line11,city1,state11,zip1,RestaurantName1,RestaurantPhone,CompanyAddress;
/**
 * firstName and lastName come from the constructor. CompanyId is copied from the clicked row,
 * UserAddress is built by reverse geocoding in Directions, and AllowCancellation is written by the
 * service lookups.
 */
String firstName, lastName,CompanyName,CompanyId,UserAddress,AllowCancellation;
public LayoutInflater inflater;
/**
 * Backing rows, one map per order line, keyed by the KEY_ constants below. The adapter keeps the
 * caller's list reference, so getCount follows whatever the caller puts in it.
 */
ArrayList<HashMap<String, String>> list1;
/**
 * Row values copied out of the clicked row's views by the ReOrder, OrderDetails and menu-icon
 * handlers; the tasks and popup actions read them only from here.
 */
String Orderdate,Orderid,Ordername,OrderPrice,OrderQuantity,Restaurant, Orderstatus,newOrderId,AppId;
String Ordertype,Orderdatetime,Ordertime,line21,Line211,City21,State21,Zip21,userId,LocationId,TimePeriodid;
String PhoneNo21,itemRealPrice,phoneNo;
TextView phoneno;
String restaurantphoneno;
/**
 * Menu entries in "label::id" form, refilled by getView before each popup is built.
 */
String[] popUpContents;
/**
 * The popup the menu icon opens; getView replaces it on every bind.
 */
PopupWindow popupWindowList;
/**
 * dialog belongs to the reorder flow and dialog1 to the details flow. Each is created in its click
 * handler just before execute(), because the task's onPreExecute shows it and onPostExecute
 * dismisses it.
 */
ProgressDialog dialog,dialog1;
/**
 * Employee identity taken from the constructor and passed on unchanged to the edit screen.
 */
String emp_emailId, emp_userId, emp_name;
String emailId;
String Table;
int theme;
/**
 * Per-line selection lists that a task rebuilds for each Item element while it parses an order,
 * then hands to FoodOrderAddtoMyOrder. itemshareName gathers the item names for the share message
 * and is cleared before each share.
 */
ArrayList<String> selected1, selected, selectedItems,itemshareName=new ArrayList<String>();
HashMap<String, String> SelectedItems1 ;
/**
 * Choice trees collected while reordering. The first map links a choice id to its option's
 * choices, the second links a choice id to its sub-options, and the third links a sub-option id to
 * its nested choices. They are created once per adapter and never cleared in this class, so
 * entries from earlier lines and earlier reorders on the same adapter remain.
 */
HashMap<String, ArrayList<Choice>> selected_grandparentchoices_by_menuid = new HashMap<String, ArrayList<Choice>>();
HashMap<String, ArrayList<ChildOptions>> selected_parentchoices_by_menuid = new HashMap<String, ArrayList<ChildOptions>>();
HashMap<String, ArrayList<ParentOptionsChild>> selected_childchoices_by_menuid01 = new HashMap<String, ArrayList<ParentOptionsChild>>();
/**
 * Maps an option id to the display summary the reorder task builds from the three choice maps
 * above.
 */
HashMap<String, String> optionschoicesstring = new HashMap<String, String>();
/**
 * Collects the SelectedItems1 maps built during reorder parsing.
 */
ArrayList<HashMap<String, String>> SelectedItemslist = new ArrayList<HashMap<String, String>>();
/**
 * Payment totals of an order. ProgressTaskforOrderDetails declares fields with the same names;
 * those task fields, not these, are the ones it fills and passes to GlobalClass.
 */
String ConvenienceFeePercentage,DeliveryFee,useraddid,TaxesBystate,PromotionCode,PromotionDiscountAmount,
OrderTip,OrderPaymentType,SubTotal,RestaurantPhoneno;
/**
 * FontStyle is fixed for the adapter, so fontpath either receives the same asset path on every
 * bind or stays null, which selects Typeface.DEFAULT.
 */
String fontpath;
Typeface typeface2;
/**
 * Theme strings from the constructor. TabColor and foreColor go to Color.parseColor, so they must
 * be color strings it accepts, such as "#RRGGBB" or a named color.
 */
String ForeColr,HeaderTextColor,TabColor,fontpath2,foreColor,FontStyle;
/**
 * Element and map key names shared by the row maps and the XML replies. Several share a value:
 * KEY_RESTAURANT_NAME and KEY_COMPANYNAME are both "CompanyName", KEY_ITEMNAME and
 * KEY_SHAREITEMNAME are both "ItemName", KEY_APPID and KEY_ORDER_APPID are both "AppId", and the
 * order-address and restaurant-address keys use the same Line1, City, State and Zip names.
 */
static final String KEY_RESTAURANTPHONE = "ContactNumber1";
static final String KEY_SUBTOTAL = "SubTotal";
static final String KEY_ORDERTIP = "OrderTip";
static final String KEY_ORDERPAYMENTTYPE = "PaymentMode";
static final String KEY_PROMOTIONDISCOUNTAMT = "PromotionDiscountAmount";
static final String KEY_PROMOTIONCODE = "PromotionCode";
static final String KEY_TAXBYSTATE = "TaxesByOrder";
static final String KEY_DELIVERYFEE = "DeliveryFee";
static final String KEY_RESTAURANT_NAME = "CompanyName";
static final String KEY_USERID = "UserId";
static final String KEY_RESTAURANT_PHONE= "Phone";
static final String KEY_EMAIL = "UserEmail";
static final String KEY_ORDERCREATEDDATE= "CreatedDate";
static final String KEY_LASTNAME= "LastName";
static final String KEY_FIRSTNAME= "FirstName";
static final String KEY_ORTERDELIVERYDATE= "DeliveryDate";
static final String KEY_GENERATEDID= "GenerateId";
static final String KEY_NEWORDERID = "NewOrderId";
static final String KEY_ORDERID= "OrderId";
static final String KEY_ENTITYTYPE= "EntityType";
static final String KEY_SHAREITEMNAME= "ItemName";
static final String KEY_DELIVERYTIME= "Time";
static final String KEY_ITEMPRICE= "TotalPrice";
/**
 * Besides the row map, KEY_ITEMREALPRICE names an option's price element inside Options when the
 * tasks parse order lines.
 */
static final String KEY_ITEMREALPRICE= "ItemPrice";
static final String KEY_ITEMNAME= "ItemName";
static final String KEY_ITEMQUANTITY= "Quantity";
static final String KEY_ITEMSTATE= "ItemState";
static final String KEY_USERADDRID = "AddressId";
static final String KEY_LOCATIONID = "LocationId";
static final String KEY_RESTAURANT_CITY = "City";
static final String KEY_RESTAURANT_COUNTRY = "Country";
static final String KEY_RESTAURANT_STATE = "State";
static final String KEY_RESTAURANT_ZIP = "Zip";
static final String KEY_RESTAURANT_LINE1 = "Line1";
static final String KEY_APPID = "AppId";
/**
 * Price and ItemId are per-line elements under each Item in the order replies. Price also names a
 * choice's price and a nested child choice's price.
 */
static final String KEY_ONLYITEMPRICE = "Price";
static final String KEY_ONLYITEMID = "ItemId";
static final String KEY_TIMEPERIOD = "TimePeriodId";
static final String KEY_COMPANYNAME = "CompanyName";
static final String KEY_ORDER_LINE1="Line1";
static final String KEY_ORDER_LINE2="Line2";
static final String KEY_ORDER_CITY="City";
static final String KEY_ORDER_STATE="State";
static final String KEY_ORDER_ZIP="Zip";
static final String KEY_ORDER_PHONENO="PhoneNumber";
static final String KEY_ORDER_APPID="AppId";
static final String KEY_ORDER_ALLOWCANCEL="AllowCancellation";
static final String KEY_ORDERCOMPANYID="CompanyId";
// Constructor for reading out the values from the activity class
public UserFoodOrderCustomAdapter(Activity userFoodOrders,
                                  ArrayList<HashMap<String, String>> appolist, String emp_user_id1, String emp_name1,
                                  String emp_email_id1, String userId1, String firstName1,
                                  String lastName1, String emailid1,String tabColor) {
    // This form leaves FontStyle and foreColor null, which makes getView skip the custom typeface
    // and text color.
    context = userFoodOrders;
    list1 = appolist;
    emp_userId = emp_user_id1;
    emp_name = emp_name1;
    emp_emailId = emp_email_id1;
    userId=userId1;
    firstName=firstName1;
    lastName=lastName1;
    emailId=emailid1;
    TabColor=tabColor;
    // The inflater is fetched once here and reused by every getView call.
    inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

}
/**
 * Same as the other constructor, plus foreColor1 and fontStyle2. getView applies these to the
 * restaurant name, date, order type and total price views.
 */
public UserFoodOrderCustomAdapter(Activity userFoodOrders,
                                  ArrayList<HashMap<String, String>> appolist, String emp_user_id1, String emp_name1,
                                  String emp_email_id1, String userId1, String firstName1,
                                  String lastName1, String emailid1,String tabColor,String foreColor1,String fontStyle2) {
    context = userFoodOrders;
    list1 = appolist;
    emp_userId = emp_user_id1;
    emp_name = emp_name1;
    emp_emailId = emp_email_id1;
    userId=userId1;
    firstName=firstName1;
    lastName=lastName1;
    emailId=emailid1;
    TabColor=tabColor;
    FontStyle=fontStyle2;
    foreColor=foreColor1;
    inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

}
@Override
public int getCount() {
    return list1.size(); // total number of elements in the list
}

@Override
public Object getItem(int i) {
    // Returns the position itself rather than the row map; getView reads row data directly from
    // list1.
    return i;
}

@Override
public long getItemId(int i) {
    return i;
}

// Depends upon data size called for each row , Create each ListView row
@Override
public View getView(final int position, View convertView, ViewGroup parent) {
    // convertView may be a recycled row, so every view value below must be set on each bind; any
    // text not set here keeps what the earlier row left.
    View vi = convertView;
    // A null root when inflating means the layout's own root layout params are not resolved
    // against the ListView.
    if (convertView == null)

        vi = inflater.inflate(R.layout.user_ordered_items_list,null);

    // These views hold every row value, including ids kept in hidden fields. The click handlers
    // read them back, so they double as per-row storage that survives until the row is rebound.
    final TextView OrderId = (TextView) vi.findViewById(R.id.OrderId);
    final TextView NewOrderId = (TextView) vi.findViewById(R.id.NewOrderId);
    final TextView companyaddress = (TextView) vi.findViewById(R.id.companyaddress);
    final TextView RestaurantName = (TextView) vi.findViewById(R.id.RestaurantName);
    final TextView RestaurantPhoneNo = (TextView) vi.findViewById(R.id.restPhoneNo);
    final TextView RestaurantCompanyId = (TextView)vi.findViewById(R.id.restaurantCompanyId);
    final TextView RestaurantAppId = (TextView) vi.findViewById(R.id.restaurantAppId);
    final TextView ItemName = (TextView) vi.findViewById(R.id.ItemName);
    final TextView PickUpDate = (TextView) vi.findViewById(R.id.Date);
    final TextView PickUpTime = (TextView) vi.findViewById(R.id.PickUpTime);
    final TextView OrderType = (TextView) vi.findViewById(R.id.PickUPorDelivery);
    final TextView Quantity= (TextView) vi.findViewById(R.id.Quantity);
    final TextView OrderAmount = (TextView) vi.findViewById(R.id.OrderAmount);
    final TextView ItemrealPrice = (TextView) vi.findViewById(R.id.itemrealprice);
    final TextView ItemStatus = (TextView) vi.findViewById(R.id.ItemStatus);
    final TextView dtime=(TextView)vi.findViewById((R.id.dtime));
    final ImageView imageView1=(ImageView)vi.findViewById(R.id.imageView1);
    final TextView line1=(TextView)vi.findViewById(R.id.line1);
    final TextView line2=(TextView)vi.findViewById(R.id.line2);
    final TextView state=(TextView)vi.findViewById(R.id.state);
    final TextView city=(TextView)vi.findViewById(R.id.city);
    final TextView zip=(TextView)vi.findViewById(R.id.zip);
    final TextView TotalPrice = (TextView) vi.findViewById(R.id.TotalPrice);
    final TextView appLocationId = (TextView) vi.findViewById(R.id.appLocationId);
    phoneno = (TextView) vi.findViewById(R.id.phoneno);
    final Button OrderDetails = (Button) vi.findViewById(R.id.OrderDetails);
    final Button ReOrder = (Button) vi.findViewById(R.id.ReOrder);
    // The selector is set first and its drawable is then cast to GradientDrawable, which requires
    // the resource to inflate to that type. Both buttons are tinted with TabColor on every bind.
    OrderDetails.setBackgroundResource(R.drawable.sample_btn_selector);
    ReOrder.setBackgroundResource(R.drawable.sample_btn_selector);
    GradientDrawable bgShape = (GradientDrawable) OrderDetails.getBackground();
    GradientDrawable bgShape1 = (GradientDrawable) ReOrder.getBackground();
    bgShape.setColor(Color.parseColor(TabColor));
    bgShape1.setColor(Color.parseColor(TabColor));
    // The font is applied only when FontStyle is non-empty. Names match case-insensitively, so
    // "verdana" picks fonts/verdana regular.ttf; an unlisted name leaves fontpath null and gives
    // Typeface.DEFAULT.
    if(FontStyle != null && !FontStyle.equalsIgnoreCase("")){
        if (FontStyle.equalsIgnoreCase("Arial")) {
            fontpath = "fonts/arial.ttf";
        } else if (FontStyle.equalsIgnoreCase("Courier New")) {
            fontpath = "fonts/courier new.ttf";
        } else if (FontStyle.equalsIgnoreCase("Georgia")) {
            fontpath = "fonts/georgia regular.ttf";
        } else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
            fontpath = "fonts/times new roman regular.ttf";
        } else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
            fontpath = "fonts/Trebuchet MS.ttf";
        } else if (FontStyle.equalsIgnoreCase("Verdana")) {
            fontpath = "fonts/verdana regular.ttf";
        }
        // createFromAsset runs on every bind, loading the asset again for each row drawn.
        Typeface typeface = fontpath == null ? Typeface.DEFAULT : Typeface.createFromAsset(context.getAssets(), fontpath);
        RestaurantName.setTypeface(typeface);
        PickUpDate.setTypeface(typeface);
        OrderType.setTypeface(typeface);
        TotalPrice.setTypeface(typeface);
    }
    // foreColor colors the same four views that the font is applied to.
    if(foreColor != null && !foreColor.equalsIgnoreCase("")){
        RestaurantName.setTextColor(Color.parseColor(foreColor));
        PickUpDate.setTextColor(Color.parseColor(foreColor));
        OrderType.setTextColor(Color.parseColor(foreColor));
        TotalPrice.setTextColor(Color.parseColor(foreColor));
    }

    final TextView timeperiodId = (TextView) vi.findViewById(R.id.timeperiodId);
    phoneno = (TextView) vi.findViewById(R.id.phoneno);

    // The new map is replaced at once by the row's own map, so plist is the list entry itself.
    HashMap<String, String> plist = new HashMap<String, String>();
    plist = list1.get(position);
    // Setting all values in listview
    appLocationId.setText(plist.get(KEY_LOCATIONID));
    OrderId.setText(plist.get(KEY_GENERATEDID));
    NewOrderId.setText(plist.get(KEY_NEWORDERID));
    // The order type label joins entity type and time with ": ", so "Delivery" and "7:30 PM" give
    // "Delivery: 7:30 PM". Edit Order later splits this on ':' to recover the type.
    OrderType.setText(plist.get(KEY_ENTITYTYPE)+ ": " + plist.get(KEY_DELIVERYTIME));
    Quantity.setText(plist.get(KEY_ITEMQUANTITY));
    OrderAmount.setText(plist.get(KEY_ITEMPRICE));
    // The currency symbol comes from the RestaurantCurrency preferences that the reorder task
    // writes. Until then it defaults to "$", so a price of "12.50" shows as "$12.50".
    SharedPreferences RestaurantCurrency = context.getSharedPreferences("RestaurantCurrency", Context.MODE_PRIVATE);
    String Currency=RestaurantCurrency.getString("Currency", "$");
    TotalPrice.setText(Currency+plist.get(KEY_ITEMPRICE));
    ItemrealPrice.setText(plist.get(KEY_ITEMREALPRICE));
    ItemStatus.setText(plist.get(KEY_ITEMSTATE));
    dtime.setText(plist.get(KEY_DELIVERYTIME));
    // The delivery date must be present and at least ten characters long, and its first ten
    // characters must follow yyyy-MM-dd. The result is month-day-year, or null if parsing fails,
    // which setText shows as empty text.
    String formatedate = parseDateToddMMyyyy(plist.get(KEY_ORTERDELIVERYDATE).toString().substring(0, 10));
    PickUpDate.setText(formatedate);
    // KEY_DELIVERYTIME must be present, since toString() is called on it.
    PickUpTime.setText(plist.get(KEY_DELIVERYTIME).toString());
    line1.setText(plist.get(KEY_ORDER_LINE1));
    line2.setText(plist.get(KEY_ORDER_LINE2));
    state.setText(plist.get(KEY_ORDER_STATE));
    city.setText(plist.get(KEY_ORDER_CITY));
    zip.setText(plist.get(KEY_ORDER_ZIP));
    phoneno.setText(plist.get(KEY_ORDER_PHONENO));
    RestaurantAppId.setText(plist.get(KEY_APPID));
    timeperiodId.setText(plist.get(KEY_TIMEPERIOD));
    RestaurantCompanyId.setText(plist.get(KEY_ORDERCOMPANYID));
    RestaurantName.setText(plist.get(KEY_RESTAURANT_NAME));
    RestaurantPhoneNo.setText(plist.get(KEY_RESTAURANT_PHONE));
    System.out.println("Restaurant name "+RestaurantName.getText().toString());
    System.out.println("Restaurant Pno "+RestaurantPhoneNo.getText().toString());
    // Listener for ReOrder button
    ReOrder.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Every row value is copied into adapter fields first, because ProgressTaskforReorder
            // and its onPostExecute read only the fields, never this row's views.
            phoneNo=phoneno.getText().toString();
            CompanyAddress=companyaddress.getText().toString();
            Orderid=OrderId.getText().toString();
            newOrderId=NewOrderId.getText().toString();
            AppId=RestaurantAppId.getText().toString();
            Ordername=ItemName.getText().toString();
            OrderQuantity=Quantity.getText().toString();
            OrderPrice=OrderAmount.getText().toString();
            itemRealPrice=ItemrealPrice.getText().toString();
            Restaurant=RestaurantName.getText().toString();
            Orderdate=PickUpDate.getText().toString();
            Ordertime=PickUpTime.getText().toString();
            Orderstatus=ItemStatus.getText().toString();
            Ordertype=OrderType.getText().toString();
            // Orderdatetime joins the formatted month-day-year date and the time with one space.
            Orderdatetime=Orderdate+" "+Ordertime;
            line21=line1.getText().toString();
            Line211=line2.getText().toString();
            State21=state.getText().toString();
            City21=city.getText().toString();
            Zip21=zip.getText().toString();
            PhoneNo21=phoneno.getText().toString();
            CompanyId=RestaurantCompanyId.getText().toString();
            LocationId=appLocationId.getText().toString();
            TimePeriodid=timeperiodId.getText().toString();
            // getInstance()'s return value is discarded; the user id is then set through the
            // static setter.
            GlobalClass.getInstance();
            // AppId and CompanyId go to Homesettings and the location to "RestaurantName&Icon".
            // commit() writes synchronously, so these values are stored before the task starts.
            SharedPreferences Homesettings = context
                    .getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
            final SharedPreferences.Editor Homesettingseditor = Homesettings.edit();
            Homesettingseditor.putString("AppId",AppId);
            Homesettingseditor.putString("CompanyId",CompanyId);
            Homesettingseditor.commit();
            GlobalClass.setUserId(userId);
            SharedPreferences locationidpref = context
                    .getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
            final SharedPreferences.Editor locationideditor = locationidpref.edit();
            locationideditor.putString("locationid",LocationId);
            locationideditor.commit();
            // The dialog is built here but shown by the task's onPreExecute, which runs inside
            // execute() on this thread. It must therefore exist before execute() is called.
            dialog = new ProgressDialog(context);
            dialog.setMessage("Loading..");
            dialog.setCancelable(false);
            new ProgressTaskforReorder().execute();

        }
    });

    // Listener for OrderDetails button
    OrderDetails.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
                // Copies only the values that ProgressTaskforOrderDetails and its onPostExecute
                // use. PhoneNo21 is taken from the restaurant phone view here, while the reorder
                // and icon handlers take it from the order phone view.
                Restaurant=RestaurantName.getText().toString();
                Orderdate=PickUpDate.getText().toString();
                Ordertime=TotalPrice.getText().toString();
                line21=line1.getText().toString();
                Line211=line2.getText().toString();
                State21=state.getText().toString();
                City21=city.getText().toString();
                Zip21=zip.getText().toString();
                OrderPrice=OrderAmount.getText().toString();
                Ordertype=OrderType.getText().toString();
            	PhoneNo21=RestaurantPhoneNo.getText().toString();
                Orderid=OrderId.getText().toString();
                newOrderId=NewOrderId.getText().toString();
                TimePeriodid=timeperiodId.getText().toString();
                LocationId=appLocationId.getText().toString();
                AppId=RestaurantAppId.getText().toString();
                GlobalClass.getInstance();
                GlobalClass.setUserId(userId);
                // As with the reorder dialog, dialog1 must exist before execute() because
                // onPreExecute shows it straight away.
                dialog1 = new ProgressDialog(context);
                dialog1.setMessage("Loading..");
                dialog1.setCancelable(false);
                new ProgressTaskforOrderDetails().execute();
        }
    });

    // The menu icon copies the row's values into the fields the popup actions read, including
    // restaurantphoneno for Call Restaurant. It then opens popupWindowList below the icon, shifted
    // 5 pixels left.
    imageView1.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            phoneNo=phoneno.getText().toString();
            CompanyAddress=companyaddress.getText().toString();
            Orderid=OrderId.getText().toString();
            newOrderId=NewOrderId.getText().toString();
            AppId=RestaurantAppId.getText().toString();
            Ordername=ItemName.getText().toString();
            OrderQuantity=Quantity.getText().toString();
            OrderPrice=OrderAmount.getText().toString();
            itemRealPrice=ItemrealPrice.getText().toString();
            Restaurant=RestaurantName.getText().toString();
            Orderdate=PickUpDate.getText().toString();
            Ordertime=PickUpTime.getText().toString();
            Orderstatus=ItemStatus.getText().toString();
            Ordertype=OrderType.getText().toString();
            Orderdatetime=Orderdate+" "+Ordertime;
            line21=line1.getText().toString();
            Line211=line2.getText().toString();
            State21=state.getText().toString();
            City21=city.getText().toString();
            Zip21=zip.getText().toString();
            PhoneNo21=phoneno.getText().toString();
            CompanyId=RestaurantCompanyId.getText().toString();
            LocationId=appLocationId.getText().toString();
            TimePeriodid=timeperiodId.getText().toString();
            restaurantphoneno = RestaurantPhoneNo.getText().toString();
            switch(v.getId()) {
                case R.id.imageView1:
                    popupWindowList.showAsDropDown(v, -5, 0);
                    break;
            }
        }
    });
    // Adapter splits each "label::id" entry on "::" to show the label and tag the row with the id;
    // the click handler compares only the label text.
    List<String> List1 = new ArrayList<String>();
    List1.add("Share to Contacts::1");
    List1.add("Delete::2");
    List1.add("Call Restaurant::3");
    List1.add("Directions::4");
    List1.add("Edit Order::5");
    popUpContents = new String[List1.size()];

    List1.toArray(popUpContents);

    // A new popup is built on every bind and the field keeps the newest one. This works for any
    // row because the popup's handler reads the adapter fields, which the icon click fills for
    // whichever row was tapped.
    popupWindowList = popupWindow();
    return vi;
    // Return the view, that will be displayed
}

/**
 * Converts yyyy-MM-dd text to MM-dd-yyyy using the default locale and time zone. Both formats are
 * lenient by default, so out-of-range parts roll over: month 13 becomes January of the next year.
 * A ParseException is printed and the method returns null.
 */
public String parseDateToddMMyyyy(String time) {
    String inputPattern = "yyyy-MM-dd";
    String outputPattern = "MM-dd-yyyy";
    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

    Date date = null;
    String str = null;

    try {
        date = inputFormat.parse(time);
        str = outputFormat.format(date);
    } catch (ParseException e) {
        e.printStackTrace();
    }
    return str;
}

// Escapes a value before it is embedded in a request body
private static String escapeXml(String value) {
    // TextUtils.htmlEncode replaces <, >, &, ' and " with entities, so a value cannot open or
    // close an element in the XML bodies built here. A null value stays null and then concatenates
    // as the text "null".
    return value == null ? null : TextUtils.htmlEncode(value);
}

/**
 * Builds the order menu popup: a ListView over popUpContents inside a rounded background, an item
 * handler that dispatches on the tapped label, and a width of half the screen plus 60 pixels.
 * popUpContents must be filled before this is called, because Adapter reads it when it is
 * constructed.
 */
private PopupWindow popupWindow() {

    // initialize popup window
    PopupWindow popupWindow = new PopupWindow(context);
    ListView listView = new ListView(context);
    // List dividers use the button color at one pixel high.
    ColorDrawable sage = new ColorDrawable(context.getResources().getColor(
            R.color.button));
    listView.setDivider(sage);
    listView.setDividerHeight(1);

    // The StateListDrawable holds only the default state, so the background looks the same whether
    // or not it is pressed.
    GradientDrawable buttonenabled1 = new GradientDrawable();
    buttonenabled1.setColor(Color.parseColor("#262626"));
    buttonenabled1.setCornerRadius(8);

    StateListDrawable states1 = new StateListDrawable();
    states1.addState(new int[] {}, buttonenabled1);

    popupWindow.setBackgroundDrawable(states1);

    listView.setAdapter(Adapter(popUpContents));

    // Dispatches on the label text alone. A label with no matching branch does nothing beyond
    // closing the popup.
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener()

    {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1,
                                int arg2, long arg3) {

            // The popup is dismissed before any action, so every action closes the menu, including
            // those that fail.
            popupWindowList.dismiss();

            // The row view is the TextView built by Adapter, so its text is the label without the
            // "::id" suffix.
            TextView selectedItem = ((TextView) arg1);
            String selectedItemText = selectedItem.getText().toString();
            System.out.println("  "+selectedItemText);
            System.out.println("PHONENO: "+restaurantphoneno);
            // permitAll turns off StrictMode detection on this thread. The blocking HTTP calls in
            // the Delete, Share and Directions branches then run on the main thread without a
            // NetworkOnMainThreadException, and the policy stays in effect afterwards.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            if (selectedItemText.equalsIgnoreCase("Call Restaurant")) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Dials the stored restaurant phone number, with "+" before one written with a
                // country prefix ("1 ..."). ACTION_CALL places the call directly.
                callIntent.setData(Uri.parse("tel:"+(restaurantphoneno.contains(" ") ? "+" : "")+restaurantphoneno));
                // ACTION_CALL needs the CALL_PHONE permission; without it, startActivity throws
                // SecurityException.
                context.startActivity(callIntent);
            } else if(selectedItemText.equalsIgnoreCase("Delete")){

           	// Delete asks the order service to apply UserDeleteOrdersUpdate to the order
           	// identified by newOrderId. The adapter's rows are not changed here, so the order
           	// stays in the list until the caller reloads it.
           	String myxml="<PutOrderRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><PutAction>UserDeleteOrdersUpdate</PutAction><RestaurantOrder><NewOrderId>"+escapeXml(newOrderId)+"</NewOrderId></RestaurantOrder></PutOrderRequest>";
           	HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://api.example/Services/OrderService.svc/json/PutXml?APIKEY=YOUR_API_KEY");
            Log.i("WCFS",httpPost.getURI().getPath());
            StringEntity se = null;
            try {
                se = new StringEntity(myxml,HTTP.UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            se.setContentType("text/xml");
            httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
            httpPost.setEntity(se);
            HttpResponse response = null;
            try {
                // Both exception types are only printed and leave response null, which the check
                // below reports as a failed delete.
                response = httpClient.execute(httpPost);
                Log.i("WCFS", response.getStatusLine().toString());
            } catch (ClientProtocolException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Success requires the status line text to equal "HTTP/1.1 200 OK" exactly. A 204, or
            // a 200 with another reason phrase or protocol version, shows the failure toast.
            if (response != null && response.getStatusLine().toString().equals("HTTP/1.1 200 OK")) {
                Toast.makeText(context, "Your Order is Deleted", Toast.LENGTH_SHORT).show();
       	}
       	else{
                Toast.makeText(context, "Unable to Delete the Order", Toast.LENGTH_SHORT).show();
       	}
            }else if(selectedItemText.equalsIgnoreCase("Edit Order")){
            	// Opens FoodOrderingEdit with the identity and row fields. CompanyName comes from
            	// RestaurantName1, which only the location-details lookup sets, so it holds
            	// whatever the last Directions or reorder lookup loaded, or null.
            	Intent in = new Intent(context, FoodOrderingEdit.class);
            	in.putExtra("EMPLOYEEUSERID", emp_userId);
                in.putExtra("EMPLOYEENAME", emp_name);
                in.putExtra("EMPLOYEEMAILID", emp_emailId);
                in.putExtra("UserId", userId);
                in.putExtra("FirstName", firstName);
                in.putExtra("LastName", lastName);
                in.putExtra("UserEmail", emailId);
                in.putExtra("AddressId", useraddid);
                in.putExtra("AppId", AppId);
                in.putExtra("KEY_COMPANYID", CompanyId);
                in.putExtra("CompanyName", RestaurantName1);
                in.putExtra("OrderId", Orderid);
                in.putExtra("ItemName", Ordername);
                in.putExtra("Quantity", OrderQuantity);
                in.putExtra("TotalPrice", OrderPrice);
                in.putExtra("ItemPrice", itemRealPrice);
                in.putExtra("Time", Ordertime);
                in.putExtra("DeliveryDate", Orderdate);
                in.putExtra("State", Orderstatus);
                // split(":")[0] keeps only the entity type from the "type: time" label, so
                // "Pickup: 7:30 PM" gives "Pickup".
                in.putExtra("EntityType", Ordertype.split(":")[0]);
                in.putExtra("Line1", line21);
                in.putExtra("Line2", Line211);
                in.putExtra("State", State21);
                in.putExtra("City", City21);
                in.putExtra("Zip", Zip21);
                in.putExtra("PhoneNumber", PhoneNo21);
                context.startActivity(in);
            } else if(selectedItemText.equalsIgnoreCase("Delete Order")){
            	 // Value of Allow Cancellation field in order settings table

                XMLParser parser = new XMLParser();

                String myxml = "<GetOrderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
                        + "<GetAction>GetOrdersSettingsbyLocationId</GetAction><LocationId>"+ escapeXml(LocationId) +"</LocationId></GetOrderRequest>";

                HttpClient httpClient1 = new DefaultHttpClient();
                HttpPost httpPost1 = new HttpPost("https://api.example/Services/OrderService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
                Log.i("WCFS", httpPost1.getURI().getPath());
                StringEntity se;
                se = null;
                try {
                    se = new StringEntity(myxml, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");
                httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
                httpPost1.setEntity(se);

                try {
                    System.out.println("IN AllowCancellation");
                    HttpResponse response1 = httpClient1.execute(httpPost1);
                    Log.i("WCFS", response1.getStatusLine().toString());
                    String xml1 = EntityUtils.toString(response1.getEntity());

                    Document doc1 = parser.getDomElement(xml1);
                    Element e1 = doc1.getDocumentElement();

                    NodeList nl1 = e1.getElementsByTagName("OrdersSettingsListByAppId");
                    System.out.println(nl1.getLength());
                    for (int i1 = 0; i1 < nl1.getLength(); i1++) {
                        NodeList idList = nl1.item(i1).getChildNodes();
                        System.out.println(idList.getLength());
                        if (idList.getLength() == 0) {
                            AllowCancellation = null;
                        } else {
                            for (int i = 0; i < idList.getLength(); i++) {
                                Element e11 = (Element) idList.item(i);
                                AllowCancellation =  parser.getValue(e11, "AllowCancellation");
                                System.out.println("KEY_ORDER_ALLOWCANCEL "+ parser.getValue(e11, "AllowCancellation"));
                            }
                        }
                    }
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                System.out.println("AllowCancellation"+AllowCancellation);
                if(AllowCancellation != null){
                    if(AllowCancellation.equalsIgnoreCase("true")){
                        final String format = "yyyy-MM-dd HH:mm";
                        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

                        Date date1  = new Date();
                        try {
                            Date d1 = dateFormat.parse(Orderdatetime);
                            Date d2 = dateFormat.parse(dateFormat.format(date1));

                            // Get msec from each, and subtract.
                            long diff = d2.getTime() - d1.getTime();
                            long diffMinutes = diff / (60 * 1000) % 60;
                            long diffHours = diff / (60 * 60 * 1000) % 24;
                            long diffDays = diff / (24 * 60 * 60 * 1000);

                            System.out.print(diffDays + " days, ");
                            System.out.print(diffHours + " hours, ");
                            System.out.print(diffMinutes + " minutes, ");

                            if (diffDays == 0) {
                                Toast.makeText(context, "You Can't allow for Cancellation less than one day", Toast.LENGTH_LONG).show();
                            } else {
                                if (Orderstatus.equalsIgnoreCase("InProcess")) {
                                    System.out.println("ORDERID "+Orderid);

                                    String myxml1 = "<DeleteRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><Restaurant><Action>DeleteOrders</Action><RestaurantOrder><OrderId>"+ escapeXml(Orderid) +"</OrderId></RestaurantOrder></Restaurant></DeleteRestaurantAppRequest>";

                                    HttpClient httpClient2 = new DefaultHttpClient();
                                    HttpPost httpPost2 = new HttpPost("https://api.example/Services/RestaurantAppService.svc/json/DeleteXml?APIKEY=YOUR_API_KEY");
                                    Log.i("WCFS", httpPost2.getURI().getPath());
                                    StringEntity se1 = null;
                                    try {
                                        se1 = new StringEntity(myxml1, HTTP.UTF_8);
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    se1.setContentType("text/xml");
                                    httpPost2.setHeader("Content-Type", "application/xml;charset=UTF-8");
                                    httpPost2.setEntity(se1);
                                    HttpResponse response1 = null;
                                    try {
                                        response1 = httpClient2.execute(httpPost2);
                                        Log.i("WCFS", response1.getStatusLine().toString());
                                    } catch (ClientProtocolException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    if (response1 != null && response1.getStatusLine().toString().equals("HTTP/1.1 200 OK")) {
                                        context.finish();

                                    } else {
                                        Toast.makeText(context, "Unable to Delete the Order", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toast.makeText(context,
                                            "You Can't delete the Order, it is " + Orderstatus,
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        }catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }else if (Orderstatus.equalsIgnoreCase("InProcess")) {
                        System.out.println("ORDERID " + Orderid);

                        String myxml3 = "<DeleteRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><Restaurant><Action>DeleteOrders</Action><RestaurantOrder><OrderId>"+ escapeXml(Orderid) +"</OrderId></RestaurantOrder></Restaurant></DeleteRestaurantAppRequest>";
                        HttpClient httpClient2 = new DefaultHttpClient();
                        HttpPost httpPost2 = new HttpPost("https://api.example/Services/RestaurantAppService.svc/json/DeleteXml?APIKEY=YOUR_API_KEY");
                        Log.i("WCFS", httpPost2.getURI().getPath());
                        StringEntity se1 = null;
                        try {
                            se1 = new StringEntity(myxml3, HTTP.UTF_8);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        se1.setContentType("text/xml");
                        httpPost2.setHeader("Content-Type", "application/xml;charset=UTF-8");
                        httpPost2.setEntity(se1);
                        HttpResponse response1 = null;
                        try {
                            response1 = httpClient2.execute(httpPost2);
                            Log.i("WCFS", response1.getStatusLine().toString());
                        } catch (ClientProtocolException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (response1 != null && response1.getStatusLine().toString().equals("HTTP/1.1 200 OK")) {
                            context.finish();
                        } else {
                            Toast.makeText(context, "Unable to Delete the Order", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(context, "You Can't delete the Order, it is " + Orderstatus, Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(context, "Unable to Delete the Order", Toast.LENGTH_SHORT).show();
                }
            }
			else if(selectedItemText.equalsIgnoreCase("Share to Contacts")){

                // Share fetches the order's item names with GetOrderDetails, passing Orderid (the
                // row's GenerateId value) as GenerateId, and builds a message from them.
                try
                {
                    // Cleared first because the list is an adapter field that would otherwise
                    // still hold names from the previous share.
                    itemshareName.clear();

                    String myxml1 = "<GetOrderRequest xmlns = 'http://schemas.datacontract.org/"
                            + "2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001"
                            + "/XMLSchema-instance'><GenerateId>"+escapeXml(Orderid)+"</GenerateId>"
                            + "<GetAction>GetOrderDetails</GetAction></GetOrderRequest>";

                    String URL = "https://api.example/Services/OrderService.svc/json/GetXml?APIKEY=YOUR_API_KEY";

                    XMLParser parser1 = new XMLParser();
                    HttpClient httpClient1 = new DefaultHttpClient();
                    HttpPost httpPost1 = new HttpPost(URL);
                    Log.i("WCFS", httpPost1.getURI().getPath());
                    StringEntity se1 = new StringEntity(myxml1, HTTP.UTF_8);
                    se1.setContentType("text/xml");
                    httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
                    httpPost1.setEntity(se1);
                    HttpResponse response1 = httpClient1.execute(httpPost1);
                    Log.i("WCFS", response1.getStatusLine().toString());
                    // When the reply's Content-Type names no charset, EntityUtils.toString decodes
                    // the body as ISO-8859-1.
                    String xml1 = EntityUtils.toString(response1.getEntity());
                    Document doc1 = parser1.getDomElement(xml1);
                    Element e1 = doc1.getDocumentElement();
                    NodeList nl1 = e1.getElementsByTagName("GetOrderedList");
                    System.out.println(nl1.getLength());

                    // Each child of each GetOrderedList element adds one ItemName, and duplicates
                    // are kept, so an item listed twice appears twice in the message.
                    for (int i1 = 0; i1 < nl1.getLength(); i1++) {
                        NodeList idList = nl1.item(i1).getChildNodes();
                        System.out.println(idList.getLength());
                        if (idList.getLength() == 0) {
                        } else {
                            for (int i = 0; i < idList.getLength(); i++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                Element e11 = (Element) idList.item(i);

                                String ItemNAME = parser1.getValue(e11, KEY_SHAREITEMNAME).toString();
                                System.out.println(ItemNAME);

                                itemshareName.add(parser1.getValue(e11, KEY_SHAREITEMNAME).toString());
                            }}

                    }}catch(Exception e)
                    {
                        // Any failure, including a network error, is only printed. The message is
                        // still built from the names collected so far, which may be none.
                        System.out.println("service failure in about");
                        e.printStackTrace();
                    }


                // Joins the names with ", " and nothing after the last: ["Soup", "Tea"] gives
                // "Soup, Tea", and an empty list gives "".
                StringBuilder commaSepValueBuilder = new StringBuilder();

                for ( int i = 0; i< itemshareName.size(); i++){

                    //Append all the item names in a loop
                    commaSepValueBuilder.append(itemshareName.get(i));
                    // If value is not the last, append comma
                    if ( i != itemshareName.size()-1){
                        commaSepValueBuilder.append(", ");
                    }
                }


                System.out.println(commaSepValueBuilder.toString());
                // Restaurant is the row name copied by the icon click.
                String ShareMsg = "Hey I ordered "+commaSepValueBuilder.toString()+" from "+Restaurant+" on FoodApp! Check it out at www.foodapp.example!";
                System.out.println("ShareMsg "+ShareMsg);
				// ContactsListActivity receives the message together with the TABLE marker
				// "OrderSuccess".
				String FROM = "OrderSuccess";
				Intent in = new Intent(context, ContactsListActivity.class);
				in.putExtra("ShareMsg", ShareMsg);
				in.putExtra("TABLE", FROM);
				context.startActivity(in);
			}else if(selectedItemText.equalsIgnoreCase("Directions"))
            {

                // Directions needs a connection for reverse geocoding and the location lookup;
                // without one it shows an alert instead.
                if(isInternetOn() == true ){

                    GPSTracker gps;
                    try
                    {
                        // GPSTracker supplies the device position, and Geocoder turns it into at
                        // most one address whose first three lines become UserAddress. If the
                        // lookup throws or finds nothing, UserAddress keeps its previous value
                        // (null on first use), and the map then opens without a start point.
                        gps=new GPSTracker(context);
                        double latitude =  gps.getLatitude();
                        double longitude =   gps.getLongitude();
                        System.out.println("LATITUDE " +gps.getLatitude());
                        System.out.println("LONGITUDE " +gps.getLongitude());
                        Geocoder geocoder ;
                        List<Address> addresses;
                        geocoder = new Geocoder(context, Locale.getDefault());
                        addresses = geocoder.getFromLocation(latitude, longitude, 1);

                        if (addresses.size() > 0) {
                            String addr=addresses.get(0).getAddressLine(0);
                            String city=addresses.get(0).getAddressLine(1);
                            String country=addresses.get(0).getAddressLine(2);
                            UserAddress=addr+" "+city+" "+country;
                        }
                    }catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Runs synchronously on the main thread and fills line11, city1, state11 and
                    // zip1, which form the destination. If the lookup fails, they keep their
                    // earlier values or null.
                    getAppDetailsbyLocationId(LocationId);
                    CompanyAddress = line11+", "+city1+", "+state11+","+zip1;
                    System.out.println("USERADDRESS "+UserAddress);
                    System.out.println("COMPANY ADDRESS "+CompanyAddress);
                    // Uri.encode with " ," as allowed characters leaves spaces and commas as typed
                    // and escapes the rest, so "&" becomes "%26". saddr is added only when a user
                    // address exists.
                    String uri = "http://maps.google.com/maps?"+(UserAddress != null ? "saddr="+Uri.encode(UserAddress, " ,")+"&" : "")+"daddr="+Uri.encode(CompanyAddress, " ,");
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,

                            Uri.parse(uri));
                    // setClassName targets that maps activity directly, so startActivity throws
                    // ActivityNotFoundException when the app is not installed.
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    context.startActivity(intent);
                }else{
                    // The alert's only button cancels the dialog; nothing is retried.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context
                    );
                    builder.setMessage("Please check your connection/signal to the internet.")
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    builder.create().show();

                }
            }

        }

        // Reports a connection when the Wi-Fi, mobile or active network reports isConnected().
        // Because each transport is checked on its own, a connected transport counts even when it
        // is not the active one.
        private boolean isInternetOn() {

            // get Connectivity Manager object to check connection
            ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Check for network connections
            NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetwork != null && wifiNetwork.isConnected()) {
                return true;
            }
            NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnected()) {
                return true;
            }
            NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }});

    // A focusable popup with a background set takes key input and closes when the user touches
    // outside it.
    popupWindow.setFocusable(true);

    // some other visual settings
    int width;
    // Display.getSize is used above HONEYCOMB_MR2; older releases fall back to getWidth.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int height = size.y;
    } else {
        Display display = context.getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        int height = display.getHeight();
    }
    // For example, a screen 1080 pixels wide gives 1080 / 2 + 60 = 600 pixels.
    popupWindow.setWidth(width / 2 + 60);
    popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    // set the list view as pop up window content
    popupWindow.setContentView(listView);

    return popupWindow;
}
/**
 * Posts GetAppLocationDetailsByLocationId for locationId. For each child element of each
 * GetAppDetailsByLocationIdList in the reply, it copies name, phone and address parts into the
 * adapter fields and stores icon, address, distance and description under "RestaurantName&Icon".
 * The call blocks, so callers on the main thread depend on the StrictMode relaxation, and with
 * several children the last one's values win.
 */
protected void getAppDetailsbyLocationId(String locationId) {
    SharedPreferences Restaurantname = context
            .getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
    // The Restaurant name is put on this editor but reaches storage only with the first commit
    // inside the loop, so a reply with no list children saves nothing.
    final SharedPreferences.Editor editor = Restaurantname.edit();
    //Storing Restaurant Name
    editor.putString("Restaurant", Restaurant);
    XMLParser parser1 = new XMLParser();
    HttpClient httpClient1 = new DefaultHttpClient();
    String myxml1 = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetAppLocationDetailsByLocationId</GetAction><LocationId>"+escapeXml(locationId)+"</LocationId></GetMobileAppRequest>";
    HttpPost httpPost1 = new HttpPost("https://api.example/Services/MobileAppService.svc/json/GetXml?APIKEY=YOUR_MOBILE_APP_API_KEY");
    Log.i("WCFS", httpPost1.getURI().getPath());
    StringEntity se1 = null;
    try {
        se1 = new StringEntity(myxml1, HTTP.UTF_8);
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }
    se1.setContentType("text/xml");
    httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
    httpPost1.setEntity(se1);

    try {
        HttpResponse response1 = httpClient1.execute(httpPost1);
        Log.i("WCFS", response1.getStatusLine().toString());
        // As in the share lookup, a reply without a declared charset is decoded as ISO-8859-1.
        String xml1 = EntityUtils.toString(response1.getEntity());
        Document doc1 = parser1.getDomElement(xml1);
        Element e1 = doc1.getDocumentElement();
        NodeList nl1 = e1.getElementsByTagName("GetAppDetailsByLocationIdList");
        System.out.println(nl1.getLength());
        for (int i1=0;i1<nl1.getLength();i1++){
            NodeList idList = nl1.item(i1).getChildNodes();
            System.out.println(idList.getLength());
            if(idList.getLength()==0){
            }else
            {
                for (int i=0;i<idList.getLength();i++){
                    Element e11 = (Element) idList.item(i);
                    AllowCancellation =  parser1.getValue(e11, "AppIcon");
                  RestaurantName1= parser1.getValue(e11, KEY_COMPANYNAME);
                  RestaurantPhone= parser1.getValue(e11, KEY_RESTAURANT_PHONE);
                  line11= parser1.getValue(e11, KEY_RESTAURANT_LINE1);
                  city1= parser1.getValue(e11, KEY_RESTAURANT_CITY);
                  state11= parser1.getValue(e11, KEY_RESTAURANT_STATE);
                 zip1= parser1.getValue(e11, KEY_RESTAURANT_ZIP);
                    editor.putString("imgtxt", parser1.getValue(e11, "AppIcon"));
                    editor.putString("Line1", parser1.getValue(e11, KEY_RESTAURANT_LINE1));
                    // "citysatarzip" is stored as "City,State Zip", so parts "A", "B" and "C" give
                    // "A,B C".
                    editor.putString("citysatarzip", parser1.getValue(e11, KEY_RESTAURANT_CITY)+","+parser1.getValue(e11, KEY_RESTAURANT_STATE)+" "+parser1.getValue(e11, KEY_RESTAURANT_ZIP));
                    editor.putString("Miles", parser1.getValue(e11, "Miles"));
                    // Stores the LocationId field rather than the locationId argument; the only
                    // caller passes that same field, so the two match.
                    editor.putString("locationid", LocationId);
                    // openclose is reset to an empty string on each write.
                    editor.putString("openclose", "");
                    editor.putString("appdescription", parser1.getValue(e11, "AppDescription"));
                    editor.putString("appcuisintypes", parser1.getValue(e11, "AppIcon"));
                    // commit() runs once per child and writes synchronously each time.
                    editor.commit();
                }}}
    } catch (ClientProtocolException e) {
        e.printStackTrace();
    } catch (IOException e) {
        e.printStackTrace();
    }

}
/**
 * Invokes ListAdapter
 */
private ArrayAdapter<String> Adapter(String[] Array) {

    // Each entry must contain "::", or item[1] throws ArrayIndexOutOfBoundsException. "Delete::2"
    // shows "Delete" with the tag "2".
    ArrayAdapter<String> Adapter = new ArrayAdapter<String>(context,
            R.layout.share_items, Array) {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // setting the ID and text for every items in the list
            String[] item = getItem(position).split("::");
            String text = item[0];
            String id = item[1];

            // visual settings for the list item
            TextView listItem = new TextView(context);

            listItem.setText(text);
            listItem.setTag(id);
            listItem.setTextSize(16);
            listItem.setGravity(Gravity.CENTER);
            listItem.setPadding(10, 10, 10, 10);
            listItem.setTextColor(Color.WHITE);

            return listItem;
        }
    };

    return Adapter;
}
private void getRestaurantNameandphone(String companyId) {
    XMLParser parser1 = new XMLParser();
    HttpClient httpClient1 = new DefaultHttpClient();
    String myxml1 = "<GetCompanyRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
            + " <CompanyId>"
            + escapeXml(companyId)
            + "</CompanyId>"
            + " <GetAction>GetCompanyContactList</GetAction></GetCompanyRequest>";

    HttpPost httpPost1 = new HttpPost("https://api.example/Services/CompanyService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
    Log.i("WCFS", httpPost1.getURI().getPath());
    StringEntity se1 = null;
    try {
        se1 = new StringEntity(myxml1, HTTP.UTF_8);
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }
    se1.setContentType("text/xml");
    httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
    httpPost1.setEntity(se1);

    try {
        HttpResponse response1 = httpClient1.execute(httpPost1);
        Log.i("WCFS", response1.getStatusLine().toString());
        String xml1 = EntityUtils.toString(response1.getEntity());
        Document doc1 = parser1.getDomElement(xml1);
        Element e1 = doc1.getDocumentElement();
        NodeList nl1 = e1.getElementsByTagName("CompanyContactList");
        System.out.println(nl1.getLength());
        for (int i1=0;i1<nl1.getLength();i1++){
            NodeList idList = nl1.item(i1).getChildNodes();
            System.out.println(idList.getLength());
            if(idList.getLength()==0){
            }else
            {
                for (int i=0;i<idList.getLength();i++){
                    Element e11 = (Element) idList.item(i);
                    RestaurantName1= parser1.getValue(e11, KEY_COMPANYNAME);
                    RestaurantPhone= parser1.getValue(e11, KEY_RESTAURANT_PHONE);
                    line11= parser1.getValue(e11, KEY_RESTAURANT_LINE1);
                    city1= parser1.getValue(e11, KEY_RESTAURANT_CITY);
                    state11= parser1.getValue(e11, KEY_RESTAURANT_STATE);
                    zip1= parser1.getValue(e11, KEY_RESTAURANT_ZIP);
                }}}
    } catch (ClientProtocolException e) {
        e.printStackTrace();
    } catch (IOException e) {
        e.printStackTrace();
    }

}
/**
 * Loads an order's lines by NewOrderId off the main thread, rebuilds the per-line data in
 * FoodOrderAddtoMyOrder and the order totals in GlobalClass, then opens UserFoodOrderDetails.
 * dialog1 must exist before execute(), because onPreExecute shows it.
 */
class ProgressTaskforOrderDetails extends AsyncTask<Void, Void, Void> {
    /**
     * These fields shadow the adapter's fields of the same names. doInBackground fills these, and
     * these are the values it passes to GlobalClass.
     */
    String DeliveryFee, OrderPaymentType, OrderTip, PromotionCode, PromotionDiscountAmount,
            RestaurantPhoneno, SubTotal, TaxesBystate;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog1.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The outer try catches anything the parsing throws, such as a NullPointerException or
        // NumberFormatException. A malformed reply therefore ends the work with only a printed
        // trace, and onPostExecute still opens the details screen.
        try {
            System.out.println("INSIDE UI1");

            System.out.println("newOrderId "+newOrderId);
            XMLParser parser = new XMLParser();
            // Asks GetOrderDetailsByNewOrderId for newOrderId, which the OrderDetails click copied
            // from the row.
            String myxml="<GetOrderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetOrderDetailsByNewOrderId</GetAction><NewOrderId>"+ escapeXml(newOrderId) +"</NewOrderId></GetOrderRequest>";
            String tag = "Item";
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost ("https://api.example/Services/OrderService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
            Log.i("WCFS",httpPost.getURI().getPath());
            StringEntity se = null;
            try {
                se = new StringEntity(myxml, HTTP.UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            se.setContentType("text/xml");
            httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
            httpPost.setEntity(se);

            try {
                HttpResponse response = httpClient.execute(httpPost);
                Log.i("WCFS",response.getStatusLine().toString());
                // A reply without a declared charset is decoded as ISO-8859-1 by
                // EntityUtils.toString.
                String xml = EntityUtils.toString(response.getEntity());

                Document doc = parser.getDomElement(xml);
                Element e1 = doc.getDocumentElement();
                // Each child of each GetOrderedList is read for the order-level totals and the
                // restaurant phone; with several children, the last one's values remain.
                NodeList nl1 = e1.getElementsByTagName("GetOrderedList");
                System.out.println(nl1.getLength());

                for (int i1=0;i1<nl1.getLength();i1++){
                    NodeList idList = nl1.item(i1).getChildNodes();
                    System.out.println(idList.getLength());
                    if(idList.getLength()==0){
                    }else
                    {
                        for (int i=0;i<idList.getLength();i++){
                            // Each child node is cast to Element, so the reply must have no text
                            // nodes, such as indentation whitespace, between these elements, or a
                            // ClassCastException ends the parse.
                            Element e11 = (Element) idList.item(i);
                            RestaurantPhoneno= parser.getValue(e11, KEY_RESTAURANTPHONE).toString();
                            System.out.println("RestaurantPhoneno "+RestaurantPhoneno);
                            OrderPaymentType= parser.getValue(e11, KEY_ORDERPAYMENTTYPE).toString();
                            System.out.println("OrderPaymentType "+OrderPaymentType);
                            SubTotal= parser.getValue(e11, KEY_SUBTOTAL).toString();
                            System.out.println("SubTotal "+SubTotal);
                            OrderTip= parser.getValue(e11, KEY_ORDERTIP).toString();
                            System.out.println("OrderTip "+OrderTip);
                            PromotionCode= parser.getValue(e11, KEY_PROMOTIONCODE).toString();
                            System.out.println("PromotionCode "+PromotionCode);
                            PromotionDiscountAmount= parser.getValue(e11, KEY_PROMOTIONDISCOUNTAMT).toString();
                            System.out.println("PromotionDiscountAmount "+PromotionDiscountAmount);
                            TaxesBystate= parser.getValue(e11, KEY_TAXBYSTATE).toString();
                            System.out.println("TaxesBystate "+TaxesBystate);
                            DeliveryFee= parser.getValue(e11, KEY_DELIVERYFEE).toString();
                            System.out.println("DeliveryFee "+DeliveryFee);

                        }}}
                // Item elements anywhere in the document are the order lines. Position j becomes
                // the line index i passed to every FoodOrderAddtoMyOrder setter.
                NodeList nl = doc.getElementsByTagName(tag);
                System.out.println("length of the Order list "+nl.getLength());
                int length = nl.getLength();
                // obj is a new instance for each run, while the calls further down such as
                // setItem_details are made on the class itself.
                FoodOrderAddtoMyOrder obj = new FoodOrderAddtoMyOrder();
                if (length != 0) {
                    String item_name = new String("");

                    for (int j = 0; j < nl.getLength(); j++) {
                        String item_quant=null;
                        // The three lists are fresh for each Item, so each index receives only its
                        // own keys.
                        selectedItems = new ArrayList<String>();
                        selected = new ArrayList<String>();
                        selected1 = new ArrayList<String>();
                        double item_price_val = 0;
                        int i = j;
                        NodeList idList = nl.item(j).getChildNodes();
                        System.out.println(idList.getLength());
                        if(idList.getLength()==0){
                        }else
                        {
                            // The first pass over the line's children reads description, image
                            // text and name; the second pass reads name again along with price,
                            // quantity, id and time period.
                            for (int i2=0;i2<idList.getLength();i2++){
                                Element e11 = (Element) idList.item(i2);
                                if(e11.getNodeName().equalsIgnoreCase("Description")) {
                                    obj.setItemDesc(i, e11.getTextContent().toString());
                                }
                                if(e11.getNodeName().equalsIgnoreCase("Image")) {
                                    if (e11.getTextContent() == null) {
                                        obj.setItemImagetxt(i,"");
                                    } else {

                                        obj.setItemImagetxt(i,e11.getTextContent().toString());
                                    }
                                }
                                if(e11.getNodeName().equalsIgnoreCase("ItemName")) {
                                    item_name = e11.getTextContent();

                                }}
                            String item_id = null;
                            String item_price = null;
                            // In this pass, Price must appear before Quantity among the line's
                            // children, because the Quantity branch parses item_price and
                            // Double.parseDouble(null) throws.
                            for (int i2=0;i2<idList.getLength();i2++){
                                Element e11 = (Element) idList.item(i2);

                                if (e11.getNodeName().equalsIgnoreCase("ItemName")) {
                                    item_name = e11.getTextContent();
                                    obj.setItemName(i, item_name);
                                } else if (e11.getNodeName().equalsIgnoreCase("Quantity")) {
                                    item_quant = e11.getTextContent();
                                    obj.setQuantity(i, item_quant);
                                    obj.setItemOPrice(i, String.valueOf(item_price));
                                    double price = Double.parseDouble(item_price) * Double.parseDouble(item_quant);
                                } else if (e11.getNodeName().equalsIgnoreCase(KEY_ONLYITEMPRICE)) {
                                    // item_price_val starts from the base price; the option and
                                    // choice prices below are added to it.
                                    item_price = e11.getTextContent();
                                    item_price_val+=Double.valueOf(item_price);
                                } else if(e11.getNodeName().equalsIgnoreCase(KEY_ONLYITEMID)) {
                                    item_id = e11.getTextContent();
                                    obj.setItempid(i, item_id);
                                } else if (e11.getNodeName().equalsIgnoreCase(KEY_TIMEPERIOD)) {
                                    String item_timeperiodid = e11.getTextContent();
                                    obj.setTimePeriodid(i, item_timeperiodid);
                                }
                            }


                            // The line key has the form name,id,price,quantity,Item, for example
                            // "Soup,12,4.50,2,Item".
                            String key = item_name+","+item_id+","+item_price+","+item_quant+","+"Item";
                            selectedItems.add(key);
                            // Goes into the choices

                            String choice_id = null;
                            String choice_name = null;
                            String choice_price = null;
                            String option_price=null;
                            String option_id = null;
                            String option_name = null;

                            // The third pass walks Options. Each option's children are read twice:
                            // first for OptionId, so the id is known whatever the element order,
                            // and then for price, name and the choice list.
                            for (int i2=0;i2<idList.getLength();i2++){
                                Element e11 = (Element) idList.item(i2);
                                System.out.println(e11.getNodeName()+" ,"+e11.getTextContent());
                                if (e11.getNodeName()
                                        .equalsIgnoreCase("ItemName")) {

                                }
                                if(e11.getNodeName().equalsIgnoreCase("Options")){
                                    System.out.println("INSIDE CHOICES ");
                                    NodeList idList1 =e11.getChildNodes();
                                    System.out.println("LENGHT :"+ idList1.getLength());
                                    idList1.getLength();
                                    for (int j1=0;j1<idList1.getLength();j1++){
                                        NodeList idList2 = ((Element) idList1.item(j1)).getChildNodes();
                                        for (int j2=0;j2<idList2.getLength();j2++){
                                            Element e12 = (Element) idList2.item(j2);
                                            if (e12.getNodeName().equalsIgnoreCase(
                                                    "OptionId")) {

                                                option_id = e12.getTextContent();

                                                System.out.println("OPTION ID :"+option_id);

                                            }}
                                        for (int j2=0;j2<idList2.getLength();j2++){
                                            Element e12 = (Element) idList2.item(j2);
                                            if (e12.getNodeName().equalsIgnoreCase(
                                                    KEY_ITEMREALPRICE)) {

                                                option_price = e12.getTextContent();
                                                // An empty option price counts as 0.00, so
                                                // Double.valueOf does not throw on "".
                                                if(option_price.equalsIgnoreCase("")){
                                                    option_price="0.00";
                                                }
                                                item_price_val+=Double.valueOf(option_price);

                                                System.out.println("OPTION PRICE :"+option_price);

                                            }if (e12.getNodeName().equalsIgnoreCase(
                                                "OptionName")) {

                                            option_name = e12.getTextContent();

                                            System.out.println("OPTION NAME :"+option_name);

                                        }if (e12.getNodeName().equalsIgnoreCase(
                                                "itemOptionChoices")) {

                                            String option_key = option_name + "," + option_id + ","+ option_price+","+ item_quant+","+ "Option";

                                            NodeList idList3 =e12.getChildNodes();
                                            System.out.println("LENGHT 2 :"+ idList3.getLength());

                                            // Each choice adds its Price to item_price_val and
                                            // records a key of the form
                                            // name,id,price,quantity,Choice, plus a selection key
                                            // itemId,optionId,choiceId such as "12,3,7".
                                            for (int j3=0;j3<idList3.getLength();j3++){
                                                NodeList idList4 = ((Element) idList3.item(j3)).getChildNodes();
                                                for (int j4=0;j4<idList4.getLength();j4++){
                                                    Element e13 = (Element) idList4.item(j4);
                                                    if (e13.getNodeName().equalsIgnoreCase("ChoiceId")) {

                                                        choice_id = e13.getTextContent();

                                                        System.out.println("CHOICE ID :"+e13.getTextContent());
                                                    } else if (e13.getNodeName().equalsIgnoreCase("ChoiceName")){
                                                        choice_name = e13.getTextContent();
                                                        System.out.println("CHOICE NAME :"+e13.getTextContent());
                                                    }else if
                                                            ( e13.getNodeName().equalsIgnoreCase(KEY_ONLYITEMPRICE)	  ) {
                                                        choice_price = e13.getTextContent();
                                                        item_price_val+=Double.valueOf(choice_price);
                                                        System.out
                                                                .println("CHOICE PRICE :"+e13.getTextContent());
                                                    }}
                                                String key_items = choice_name+","+choice_id+","+choice_price+","+item_quant+","+"Choice";
                                                String	key_set = item_id+","+option_id+","+choice_id;
                                                selectedItems.add(key_items);
                                                selected.add(key_set);
                                                selected1.add(key_set);

                                            }

                                        }}}}
                                System.out.println("ITEM NAME AT CHOICE DETAILS:"+item_name);
                                System.out.println("SELECTED ITEMS SIZE :"+ selectedItems.size());
                            }
                        }
                        // The line total is quantity times the summed unit price. A base of 5.00,
                        // one option at 1.00 and one choice at 0.50 with Quantity 2 gives 2 * 6.5
                        // = 13.0, stored as "$13.0". Integer.parseInt requires Quantity to be
                        // present and a whole number.
                        obj.setItemprice(i, "$"+String.valueOf(Integer.parseInt(item_quant) * item_price_val));

                        // The same selected list goes to FoodOrderAddtoMyOrder and to
                        // FoodOrderingCategeryItemDetails.selectedvalues1.
                        FoodOrderAddtoMyOrder.setItem_details(i, selected);
                        FoodOrderAddtoMyOrder.setItem_choices_details(i, selectedItems);

                        FoodOrderingCategeryItemDetails.selectedvalues1.add(selected);
                    }

                    // The totals are published only when at least one Item element was found.
                    GlobalClass.getInstance();
                    GlobalClass.setOrderPaymentType(OrderPaymentType);
                    GlobalClass.setSubTotal(SubTotal);
                    GlobalClass.setOrderTip(OrderTip);
                    GlobalClass.setPromotionCode(PromotionCode);
                    GlobalClass.setPromotionDiscountAmount(PromotionDiscountAmount);
                    GlobalClass.setTaxesBystate(TaxesBystate);
                    GlobalClass.setDeliveryFee(DeliveryFee);
                    GlobalClass.setRestaurantPhoneno(RestaurantPhoneno);
                    System.out.println("ITEM PRICE SIZE :"+obj.getItemprice().size());
                    System.out.println("ITEM ID  SIZE :"+obj.getItempid().size());
                    System.out.println("ITEM NAME  SIZE :"+obj.getItemName().size());
                    System.out.println("ITEM Price  SIZE :"+obj.getItemprice().size());
                    System.out.println("ITEM QUANtity  SIZE :"+obj.getItemQuant().size());

                }}
            catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;}

    @Override
    protected void onPostExecute(Void args) {
        super.onPostExecute(args);
        // Runs on the main thread after doInBackground, whatever it caught, and opens the details
        // screen with the fields the OrderDetails click filled.
        dialog1.dismiss();

        // Opens the order details screen
        Intent in = new Intent(context, UserFoodOrderDetails.class);

        in.putExtra("Restaurant", Restaurant);
        in.putExtra("Orderdate", Orderdate);
        in.putExtra("line21", line21);
        in.putExtra("Line211", Line211);
        in.putExtra("City21", City21);
        in.putExtra("Zip21", Zip21);
        in.putExtra("State21", State21);
        in.putExtra("OrderPrice", OrderPrice);
        in.putExtra("PhoneNo21", PhoneNo21);
        in.putExtra("Ordertype", Ordertype);
        in.putExtra("Orderid", Orderid);
        in.putExtra("NewOrderid", newOrderId);
        in.putExtra("TimePeriodId",TimePeriodid );
        in.putExtra("FirstName", firstName);
        in.putExtra("LocationId", LocationId);
        context.startActivity(in);

    }

}
    /**
     * Prepares a reorder. It sets the currency from the location's country and rebuilds each order
     * line, with its options, choices, text options and nested child choices, into
     * FoodOrderAddtoMyOrder. It then looks up the location and opens SubmitOrder in reorder mode;
     * dialog must exist before execute().
     */
    class ProgressTaskforReorder extends AsyncTask<Void, Void, Void> {
        /**
         * Country read from the settings reply; set to null when a list element has no children.
         */
        String restaurant_country;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // starting the dialog
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // service calling
            try {
                XMLParser parser1 = new XMLParser();
                HttpClient httpClient1 = new DefaultHttpClient();
                // The first request fetches the country settings for LocationId and is used only
                // to choose the currency symbol.
                String myxml1 = "<GetAdminRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetCountrySettingsByLocation</GetAction><LocationId>"+ escapeXml(LocationId) +"</LocationId></GetAdminRequest>";
                HttpPost httpPost1 = new HttpPost("https://api.example/Services/AdminService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
                Log.i("WCFS", httpPost1.getURI().getPath());
                StringEntity se1;
                se1 = new StringEntity(myxml1, HTTP.UTF_8);
                se1.setContentType("text/xml");
                httpPost1.setHeader("Content-Type",
                        "application/xml;charset=UTF-8");
                httpPost1.setEntity(se1);

                HttpResponse response1 = httpClient1.execute(httpPost1);
                Log.i("WCFS", response1.getStatusLine().toString());
                String xml1 = EntityUtils.toString(response1.getEntity());

                Document doc1 = parser1.getDomElement(xml1);
                Element e1 = doc1.getDocumentElement();

                // Getting the lists as in nodes form
                NodeList nl1 = e1.getElementsByTagName("CountrySettingsListByLocationId");
                System.out.println(nl1.getLength());
                for (int i1 = 0; i1 < nl1.getLength(); i1++) {
                    NodeList idList = nl1.item(i1)
                            .getChildNodes();
                    System.out.println(idList.getLength());
                    if (idList.getLength() == 0) {
                        restaurant_country=null;
                    } else {
                        for (int i = 0; i < idList.getLength(); i++) {
                            Element e11 = (Element) idList.item(i);
                            restaurant_country =  parser1.getValue(e11, KEY_RESTAURANT_COUNTRY).toString();
                            System.out.println("restaurant_country "+restaurant_country);
                        }}
                    // The currency preferences are cleared and rewritten inside the loop, so a
                    // reply with no CountrySettingsListByLocationId element leaves the old symbol.
                    // Otherwise "India" in any letter case gives "₹", and any other country or
                    // none gives "$"; with several elements, the last one wins.
                    SharedPreferences RestaurantCurrency = context
                            .getSharedPreferences("RestaurantCurrency", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor RestaurantCurrencyeditor = RestaurantCurrency.edit();
                    // clear() is committed before the new value is put, so between the two commits
                    // the store holds no Currency and getView would fall back to "$".
                    RestaurantCurrencyeditor.clear();
                    RestaurantCurrencyeditor.commit();
                    GlobalClass.getInstance();
                    if (restaurant_country != null)
                    {
                        if(restaurant_country.equalsIgnoreCase("India")){
                            RestaurantCurrencyeditor.putString("Currency", "₹");
                            RestaurantCurrencyeditor.commit();
                        }
                        else{RestaurantCurrencyeditor.putString("Currency", "$");
                            RestaurantCurrencyeditor.commit();}

                    }
                    else
                    {
                        RestaurantCurrencyeditor.putString("Currency", "$");
                        RestaurantCurrencyeditor.commit();
                    }}}catch (Exception e)
            {
                // A failure here is only printed; the order lines are still fetched by the second
                // try below.
                System.out.println("Service error");
                e.printStackTrace();


            }



            try {
                System.out.println("INSIDE UI1");

                System.out.println("Appid and locationid "+AppId+" "+LocationId);
                XMLParser parser = new XMLParser();
                // The second request asks GetNewOrderDetails for newOrderId. Its Item elements are
                // parsed like the details task's, with extra tracking of text options and nested
                // choices.
                String myxml = "<GetOrderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetNewOrderDetails</GetAction><NewOrderId>"+escapeXml(newOrderId)+"</NewOrderId></GetOrderRequest>";
                String tag = "Item";
                System.out.println("myxml "+myxml);
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost ("https://api.example/Services/OrderService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
                Log.i("WCFS",httpPost.getURI().getPath());
                StringEntity se = null;
                try {
                    se = new StringEntity(myxml, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");
                httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
                httpPost.setEntity(se);

                try {
                    HttpResponse response = httpClient.execute(httpPost);
                    Log.i("WCFS",response.getStatusLine().toString());
                    String xml = EntityUtils.toString(response.getEntity());

                    Document doc = parser.getDomElement(xml);
                    doc.getDocumentElement();

                    NodeList nl1 = doc.getElementsByTagName(tag);
                    System.out.println("length of the Order list "+nl1.getLength());
                    int length = nl1.getLength();
                    FoodOrderAddtoMyOrder obj = new FoodOrderAddtoMyOrder();
                    if (length != 0) {
                        String item_name = new String("");
                        Iterator<Map.Entry<String, ArrayList<Choice>>> iteratorMap;

                        for (int j = 0; j < nl1.getLength(); j++) {
                            String item_quant=null;
                            // Per-line state: optionschoices maps an option id to its Choice
                            // objects, and SelectedItems1 holds "MenuId" and "Price0" for this
                            // line.
                            HashMap<String, List<Choice>> optionschoices = new HashMap<String, List<Choice>>();
                            SelectedItems1= new HashMap<String, String>();
                            selectedItems = new ArrayList<String>();
                            selected = new ArrayList<String>();
                            selected1 = new ArrayList<String>();
                            List<String> selectedoptionids= new ArrayList<String>();
                            List<String> selected_choiceids= new ArrayList<String>();
                            List<Choice> selected_choices = new ArrayList<Choice>();
                            double item_price_val = 0;
                            int i = j;

                            NodeList idList = nl1.item(j).getChildNodes();
                            System.out.println(idList.getLength());
                            if(idList.getLength()==0){
                            }else
                            {
                                for (int i2=0;i2<idList.getLength();i2++){
                                    Element e11 = (Element) idList.item(i2);
                                    if(e11.getNodeName().equalsIgnoreCase("Description")) {
                                        obj.setItemDesc(i, e11.getTextContent().toString());
                                    }
                                    if(e11.getNodeName().equalsIgnoreCase("Image")) {
                                        if (e11.getTextContent() == null) {
                                            obj.setItemImagetxt(i,"");
                                        } else {

                                            obj.setItemImagetxt(i,e11.getTextContent().toString());
                                        }
                                    }
                                    if(e11.getNodeName().equalsIgnoreCase("ItemName")) {
                                        System.out.println("US KEY_ITEMNAME "+ e11.getTextContent());
                                        // Commas separate the fields of the selection keys
                                        if (e11.getTextContent().contains(",")) {
                                            // "Salt, Pepper" is stored as "Salt*& Pepper", so
                                            // splitting a key on commas still gives five fields.
                                            item_name = e11.getTextContent().replace(",", "*&");
                                        } else {
                                            item_name = e11.getTextContent();
                                        }
                                    }					}
                                String item_id = null;
                                String item_price = null;
                                for (int i2=0;i2<idList.getLength();i2++){
                                    Element e11 = (Element) idList.item(i2);

                                    // The name is read again here with the same comma replacement
                                    // and passed to setItemName.
                                    if (e11.getNodeName().equalsIgnoreCase(KEY_ITEMNAME)) {
                                        System.out.println("US KEY_ITEMNAME "+ e11.getTextContent());
                                        if (e11.getTextContent().contains(",")) {
                                            item_name = e11.getTextContent().replace(",", "*&");
                                        } else {
                                            item_name = e11.getTextContent();
                                        }
                                        obj.setItemName(i, item_name);
                                    } else if (e11.getNodeName().equalsIgnoreCase("Quantity")) {
                                        // As in the details task, Price must come before Quantity,
                                        // or parsing the null item_price throws.
                                        item_quant = e11.getTextContent();
                                        obj.setQuantity(i, item_quant);
                                        obj.setItemOPrice(i, String.valueOf(item_price));
                                        double price = Double.parseDouble(item_price) * Double.parseDouble(item_quant);
                                    } else if (e11.getNodeName().equalsIgnoreCase(KEY_ONLYITEMPRICE)) {
                                        item_price = e11.getTextContent();
                                        item_price_val+=Double.valueOf(item_price);
                                        // The base price is recorded under "Price0" and the item
                                        // id under "MenuId".
                                        SelectedItems1.put("Price"+"0",item_price);
                                        System.out.println("item_price_val in main item"+item_price_val);

                                    } else if(e11.getNodeName().equalsIgnoreCase(KEY_ONLYITEMID)) {
                                        item_id = e11.getTextContent();
                                        obj.setItempid(i, item_id);

                                        SelectedItems1.put("MenuId",item_id);
                                    } else if (e11.getNodeName().equalsIgnoreCase(KEY_TIMEPERIOD)) {
                                        String item_timeperiodid = e11.getTextContent();
                                        obj.setTimePeriodid(i, item_timeperiodid);
                                    }
                                    SelectedItemslist.add(SelectedItems1);
                                }


                                // Same line key format as the details task,
                                // name,id,price,quantity,Item, with commas in the name already
                                // replaced.
                                String key = item_name+","+item_id+","+item_price+","+item_quant+","+"Item";
                                selectedItems.add(key);
                                // Goes into the choices

                                String choice_id = null;
                                String choice_name = null;
                                String choice_price = null;
                                String option_price=null;
                                String option_id = null;
                                String option_name = null;
                                // edittextvalue carries an option's TextOption text into the
                                // following options until another TextOption replaces it.
                                String edittextvalue = null;

                                for (int i2=0;i2<idList.getLength();i2++){
                                    Element e11 = (Element) idList.item(i2);
                                    System.out.println(e11.getNodeName()+" ,"+e11.getTextContent());
                                    if (e11.getNodeName()
                                            .equalsIgnoreCase("ItemName")) {

                                    }
                                    if(e11.getNodeName().equalsIgnoreCase("Options")){
                                        System.out.println("INSIDE CHOICES ");
                                        NodeList idList1 =e11.getChildNodes();
                                        System.out.println("LENGHT :"+ idList1.getLength());
                                        idList1.getLength();
                                        for (int j1=0;j1<idList1.getLength();j1++){
                                            NodeList idList2 = ((Element) idList1.item(j1)).getChildNodes();
                                            for (int j2=0;j2<idList2.getLength();j2++){
                                                Element e12 = (Element) idList2.item(j2);
                                                if (e12.getNodeName().equalsIgnoreCase(
                                                        "OptionId")) {

                                                    option_id = e12.getTextContent();
                                                    // selectedoptionids receives one id per option, in
                                                    // reply order.
                                                    selectedoptionids.add(option_id);

                                                    System.out.println("OPTION ID :"+option_id);

                                                }}
                                            for (int j2=0;j2<idList2.getLength();j2++){
                                                Element e12 = (Element) idList2.item(j2);
                                                if (e12.getNodeName().equalsIgnoreCase(
                                                        KEY_ITEMREALPRICE)) {

                                                    option_price = e12.getTextContent();
                                                    if(option_price.equalsIgnoreCase("")){
                                                        option_price="0.00";
                                                    }
                                                    item_price_val+=Double.valueOf(option_price);

                                                    System.out.println("OPTION PRICE :"+option_price);

                                                    System.out.println("item_price_val in main Options"+item_price_val);
                                                }if (e12.getNodeName().equalsIgnoreCase(
                                                    "OptionName")) {

                                                option_name = e12.getTextContent();

                                                System.out.println("OPTION NAME :"+option_name);

                                            } if (e12.getNodeName().equalsIgnoreCase(
                                                    "TextOption")) {

                                                edittextvalue = e12.getTextContent();

                                                System.out.println("EDIT TEXT VALUE:"+edittextvalue);

                                            }if (e12.getNodeName().equalsIgnoreCase(
                                                    "itemOptionChoices")) {

                                                // Only an empty TextOption skips the text entry.
                                                // Otherwise, including when no TextOption has been
                                                // seen and the value is null, selected gets
                                                // "itemId,optionId,EditText" and selected1 also gets
                                                // the text and an "Edit" marker, for example
                                                // "12,3,EditText,no onions,Edit".
                                                if("".equals(edittextvalue))
                                                { String	option_key = option_name + "," + option_id + ","+ option_price+","+ item_quant+","+ "Option";}
                                                else
                                                {  String key_set = item_id+","+option_id+","+"EditText";
                                                    String key_set1 = item_id+","+option_id+","+"EditText"+","+edittextvalue+","+"Edit";
                                                    selected.add(key_set);
                                                    selected1.add(key_set1);}

                                                NodeList idList3 =e12.getChildNodes();
                                                System.out.println("LENGHT 2 :"+ idList3.getLength());
                                                // Both lists collect this option's Choice objects;
                                                // added_choices1 is the list stored under each
                                                // choice id in
                                                // selected_grandparentchoices_by_menuid.
                                                List<Choice> added_choices = new ArrayList<Choice>();
                                                ArrayList<Choice> added_choices1 = new ArrayList<Choice>();

                                                for (int j3=0;j3<idList3.getLength();j3++){
                                                    Choice choice = new Choice();
                                                    NodeList idList4 = ((Element) idList3.item(j3)).getChildNodes();
                                                    for (int j4=0;j4<idList4.getLength();j4++){
                                                        Element e13 = (Element) idList4.item(j4);
                                                        if (e13.getNodeName().equalsIgnoreCase("ChoiceId")) {

                                                            choice_id = e13.getTextContent();
                                                            choice.setChoiceid(choice_id);

                                                            System.out.println("CHOICE ID :"+e13.getTextContent());
                                                        } else if (e13.getNodeName().equalsIgnoreCase("ChildExist")) {

                                                            // A ChildExist value read here is overwritten when a
                                                            // chlidOption element follows: it becomes "true" or
                                                            // "false" according to whether that element has
                                                            // children.
                                                            String ChildExist = e13.getTextContent();
                                                            choice.setChildExist(ChildExist);

                                                            System.out.println("CHOICE ID :"+e13.getTextContent());

                                                        }
                                                        else if (e13.getNodeName().equalsIgnoreCase("ChoiceName")){
                                                            choice_name = e13.getTextContent();
                                                            choice.setChoicename(choice_name);
                                                            System.out.println("CHOICE NAME :"+e13.getTextContent());
                                                        }else if
                                                                ( e13.getNodeName().equalsIgnoreCase(KEY_ONLYITEMPRICE)	  ) {
                                                            choice_price = e13.getTextContent();
                                                            item_price_val+=Double.valueOf(choice_price);
                                                            System.out.println("item_price_val in main itemOptionChoices"+item_price_val);
                                                            choice.setChoiceprice(Double.valueOf(choice_price));
                                                            System.out
                                                                    .println("CHOICE PRICE :"+choice_price);
                                                        }

                                                        else if (e13.getNodeName().equalsIgnoreCase("chlidOption")) {

                                                            // chlidOption holds sub-options. Each sub-option's
                                                            // MultipleSelections and OptionId must come before
                                                            // its OptionName, because the ChildOptions built at
                                                            // OptionName reads them, and its price is always
                                                            // "0.0". The finished list is stored under the
                                                            // current choice id.
                                                            NodeList subchilds =e13.getChildNodes();

                                                            ArrayList<ChildOptions> child = new ArrayList<ChildOptions>();

                                                            String option_id1 = null;
                                                            String option_price1 = "0.0";
                                                            String MultipleSelections = null;

                                                            System.out.println("subchilds LENGHT  :"+ subchilds.getLength());
                                                            choice.setParentOptionId(option_id);
                                                            if(subchilds.getLength() == 0){
                                                                choice.setChildExist("false");
                                                            }else{
                                                                choice.setChildExist("true");
                                                            }

                                                            for (int l=0;l<subchilds.getLength();l++){
                                                                NodeList subchilds1 =	((Element) subchilds.item(l)).getChildNodes();
                                                                System.out.println("subchilds1 LENGHT  :"+ subchilds1.getLength());
                                                                for (int j5=0;j5<subchilds1.getLength();j5++){
                                                                    Element e14 = (Element) subchilds1.item(j5);
                                                                    if (e14.getNodeName().equalsIgnoreCase("MultipleSelections")) {
                                                                        MultipleSelections = e14.getTextContent();
                                                                        System.out.println("OptionName :"+e14.getTextContent());

                                                                    }
                                                                    else if (e14.getNodeName().equalsIgnoreCase("OptionId")) {
                                                                        option_id1 = e14.getTextContent();
                                                                        System.out.println("OptionId :"+e14.getTextContent());

                                                                    }
                                                                    else if (e14.getNodeName().equalsIgnoreCase("OptionName")) {
                                                                        String choicename = e14.getTextContent();
                                                                        System.out.println("choicename :"+choicename);

                                                                        ChildOptions co = new ChildOptions(choicename, option_id1, option_price1, MultipleSelections,option_id,option_id,false);
                                                                        child.add(co);

                                                                    }else if (e14.getNodeName().equalsIgnoreCase("childChoices")) {

                                                                        // A sub-option's childChoices become
                                                                        // ParentOptionsChild entries in a list stored under
                                                                        // that sub-option's id. Each entry is created when
                                                                        // its Price is read, so ChoiceId and ChoiceName must
                                                                        // come first, and that price is added to the line's
                                                                        // unit price.
                                                                        ArrayList<ParentOptionsChild> chi = new ArrayList<ParentOptionsChild>();
                                                                        NodeList childChoices =	e14.getChildNodes();
                                                                        System.out.println("childChoices LENGHT  :"+ childChoices.getLength());

                                                                        System.out.println("choiceid key value:"+option_id1);
                                                                        for(int j6=0;j6<childChoices.getLength();j6++){

                                                                            String choicename = null;
                                                                            String choiceid = null;
                                                                            String ChildExist = null;

                                                                            NodeList childChoices1 = ((Element) childChoices.item(j6)).getChildNodes();
                                                                            System.out.println("childChoices1 LENGHT  :"+ childChoices1.getLength());
                                                                            System.out.println("choiceid key value:"+option_id1);
                                                                            final String OptionId = option_id1;

                                                                            for(int j51=0;j51<childChoices1.getLength();j51++){
                                                                                Element e15 = (Element) childChoices1.item(j51);
                                                                                if (e15.getNodeName().equalsIgnoreCase("ChoiceId")) {

                                                                                    choiceid = e15.getTextContent();
                                                                                    System.out.println("CHOICE ID :"+e15.getTextContent());
                                                                                } else if (e15.getNodeName().equalsIgnoreCase("ChoiceName")){
                                                                                    choicename = e15.getTextContent();
                                                                                    System.out.println("CHOICE NAME :"+e15.getTextContent());
                                                                                } else if ( e15.getNodeName().equalsIgnoreCase(KEY_ONLYITEMPRICE)	) {
                                                                                    String choiceprice1 = e15.getTextContent();
                                                                                    item_price_val+=Double.valueOf(choiceprice1);
                                                                                    System.out.println("item_price_val in main chlidOption"+item_price_val);
                                                                                    System.out
                                                                                            .println("CHOICE PRICE :"+choice_price);
                                                                                    ParentOptionsChild po = new ParentOptionsChild(choicename,choiceid,choiceprice1,ChildExist,OptionId,false);
                                                                                    // The child choice key has the form name,id,price,
                                                                                    // and its item key has the form
                                                                                    // itemId,subOptionId,choiceId.
                                                                                    po.setKey(choicename+","+choiceid+","+choiceprice1);
                                                                                    po.setItemkey(item_id+","+option_id1+","+choiceid);
                                                                                    chi.add(po);
                                                                                }

                                                                            }System.out.println("choiceid key value:"+option_id1);
                                                                            selected_childchoices_by_menuid01.put(option_id1, chi);

                                                                        }
                                                                    }

                                                                }selected_parentchoices_by_menuid.put(choice_id, child);

                                                            }

                                                        }
                                                    }
                                                    // Once its children are read, each choice is added
                                                    // to both lists and given its Choice key and its
                                                    // itemId,optionId,choiceId key; these keys also go
                                                    // into selectedItems, selected and selected1.
                                                    added_choices1.add(choice);

                                                    String key_items = choice_name+","+choice_id+","+choice_price+","+item_quant+","+"Choice";

                                                    choice.setKey(key_items);
                                                    selectedItems.add(key_items);
                                                    String	key_set = item_id+","+option_id+","+choice_id;
                                                    choice.setItemKey(key_set);
                                                    selected.add(key_set);
                                                    selected1.add(key_set);
                                                    selected_choices.add(choice);
                                                    selected_choiceids.add(choice_id);
                                                    added_choices.add(choice);


                                                    // Every choice id of this option maps to the same
                                                    // added_choices1 list object, so once the loop ends
                                                    // each id sees all of the option's choices.
                                                    selected_grandparentchoices_by_menuid.put(choice_id, added_choices1);

                                                    System.out.println("added_choices"+added_choices.size());
                                                }

                                                // Keyed by option id, so an option id repeated
                                                // within one line replaces the earlier list.
                                                optionschoices.put(option_id,added_choices);

                                                // The three loops below only print the maps and do
                                                // not change them.
                                                iteratorMap = selected_grandparentchoices_by_menuid.entrySet().iterator();
                                                while (iteratorMap.hasNext()) {
                                                    Map.Entry<String, ArrayList<Choice>> entry = iteratorMap.next();
                                                    String key1 = entry.getKey();
                                                    List<Choice> values = entry.getValue();
                                                    System.out.println("Key = '" + key1 + "' has values: " + values);
                                                    for (Choice choice1 : values) {
                                                        System.out.println(choice1.getChoiceprice());
                                                    }
                                                }

                                                Iterator<Map.Entry<String, ArrayList<ChildOptions>>> iteratorMap1 = selected_parentchoices_by_menuid.entrySet().iterator();
                                                while (iteratorMap1.hasNext()){
                                                    Map.Entry<String, ArrayList<ChildOptions>> entry = iteratorMap1.next();
                                                    String key1 = entry.getKey();
                                                    List<ChildOptions> values = entry.getValue();
                                                    System.out.println("Key = '" + key1 + "' has values: " + values);
                                                    for(int i1=0;i1<values.size();i1++){

                                                        System.out.println("values:    "+values.get(i1).getChildOptionsName());
                                                    }
                                                }

                                                Iterator<Map.Entry<String, ArrayList<ParentOptionsChild>>> iteratorMap01 = selected_childchoices_by_menuid01.entrySet().iterator();
                                                while (iteratorMap01.hasNext()){
                                                    Map.Entry<String, ArrayList<ParentOptionsChild>> entry = iteratorMap01.next();
                                                    String key1 = entry.getKey();
                                                    List<ParentOptionsChild> values = entry.getValue();
                                                    System.out.println("Key = '" + key1 + "' has values: " + values);
                                                    for(ParentOptionsChild choice1 : values){
                                                        System.out.println(choice1.getParentOptionPrice()+" "+choice1.getParentOptionName());
                                                    }
                                                }

                                                // Builds the option's display text from the choices
                                                // stored under the last choice id read. Each choice
                                                // name is followed by ", ". When a choice has child
                                                // options, that comma is removed and "/subOption:"
                                                // plus its child names, each followed by ", ", are
                                                // appended. At the end the last comma is removed, so
                                                // choices Small and Large with no children give
                                                // "Small, Large ".
                                                StringBuilder options0 = new StringBuilder();

                                                if(selected_grandparentchoices_by_menuid.get(choice_id)!=null)
                                                { for(Choice grantd  : selected_grandparentchoices_by_menuid.get(choice_id)){

                                                    options0.append(grantd.getChoicename()+", ");

                                                    // getChildExist() must be non-null here, so every
                                                    // choice needs either a ChildExist or a chlidOption
                                                    // element.
                                                    if(grantd.getChildExist().equalsIgnoreCase("true")){

                                                        System.out.println("true");
                                                        if(selected_parentchoices_by_menuid.get(choice_id)!=null){

                                                            // For example, "Burger, " becomes "Burger " and then
                                                            // "Burger /Sauce:Ketchup, ", which the final trim
                                                            // leaves as "Burger /Sauce:Ketchup ".
                                                            options0.deleteCharAt(options0.length() - 2);
                                                            for(ChildOptions parent1 : selected_parentchoices_by_menuid.get(choice_id)	)
                                                            {
                                                                options0.append("/"+parent1.getChildOptionsName() +":");
                                                                System.out.println("oop"+selected_childchoices_by_menuid01.get(parent1.getChildOptionId()));


                                                                if(selected_childchoices_by_menuid01.get(parent1.getChildOptionId()) != null){
                                                                    for (ParentOptionsChild child1 : selected_childchoices_by_menuid01.get(parent1.getChildOptionId())	)
                                                                    {
                                                                        options0.append(child1.getParentOptionName()+", ");

                                                                    }


                                                                }

                                                            }}


                                                    } else{
                                                        System.out.println("false");
                                                    }

                                                }

                                                }if(options0.length()!=0){
                                                    options0.deleteCharAt(options0.length() - 2);}

                                                // Keyed by option id in the adapter-wide map, so the
                                                // same option id in another line replaces this text.
                                                optionschoicesstring.put(option_id, options0.toString());
                                            }}}}
                                    System.out.println("ITEM NAME AT CHOICE DETAILS:"+item_name);
                                    System.out.println("SELECTED ITEMS SIZE :"+ selectedItems.size());
                                }
                            }

                            System.out.println("item_price_val "+item_price_val);
                            // setItemOPrice now receives the summed unit price, replacing the base
                            // price set when Quantity was read, while setItemprice keeps the
                            // quantity-multiplied total.
                            obj.setItemprice(i, "$"+String.valueOf(Integer.parseInt(item_quant) * item_price_val));
                            obj.setItemOPrice(i, String.valueOf(item_price_val));
                            obj.setInstructions(i, "");

                            // Each setter receives index i. The three choice maps and
                            // optionschoicesstring are adapter fields, so every index is handed
                            // the same map objects as all the other lines.
                            FoodOrderAddtoMyOrder.setSelectedchoices(i, selected_choices);
                            FoodOrderAddtoMyOrder.setSelectedchoiceids(i, selected_choiceids);
                            FoodOrderAddtoMyOrder.setSelectedoptionids(i, selectedoptionids);
                            FoodOrderAddtoMyOrder.setItem_details(i, selected1);
                            FoodOrderAddtoMyOrder.setItem_choices_details(i, selectedItems);
                            FoodOrderAddtoMyOrder.setOptionChoices(i,optionschoices);
                            FoodOrderAddtoMyOrder.setoptionschoicesstring(i,optionschoicesstring);
                            FoodOrderAddtoMyOrder.setselected_grandparentchoices_by_menuid(i,selected_grandparentchoices_by_menuid);
                            FoodOrderAddtoMyOrder.setselected_parentchoices_by_menuid(i,selected_parentchoices_by_menuid);
                            FoodOrderAddtoMyOrder.setselected_childchoices_by_menuid01(i,selected_childchoices_by_menuid01);
                            FoodOrderAddtoMyOrder.setSelectedItemslist(i,SelectedItems1);
                        }

                        // Debug output only; the maps are not changed.
                        iteratorMap = selected_grandparentchoices_by_menuid.entrySet().iterator();
                        while (iteratorMap.hasNext()) {
                            Map.Entry<String, ArrayList<Choice>> entry = iteratorMap.next();
                            String key = entry.getKey();
                            List<Choice> values = entry.getValue();
                            System.out.println("Key = '" + key + "' has values: " + values);

                            for (Choice choice : values) {
                                System.out.println(choice.getChoicename() +" "+ choice.getChoiceid());
                            }
                        }

                        Iterator<Map.Entry<String, ArrayList<ChildOptions>>> iteratorMap1 = selected_parentchoices_by_menuid.entrySet().iterator();
                        while (iteratorMap1.hasNext()){
                            Map.Entry<String, ArrayList<ChildOptions>> entry = iteratorMap1.next();
                            String key = entry.getKey();
                            List<ChildOptions> values = entry.getValue();
                            System.out.println("Key = '" + key + "' has values: " + values);

                            for(ChildOptions choice : values){
                                System.out.println(choice.getChildOptionsName()	+" "+	choice.getChildOptionId());
                            }
                        }

                        Iterator<Map.Entry<String, ArrayList<ParentOptionsChild>>> iteratorMap01 = selected_childchoices_by_menuid01.entrySet().iterator();
                        while (iteratorMap01.hasNext()){
                            Map.Entry<String, ArrayList<ParentOptionsChild>> entry = iteratorMap01.next();
                            String key = entry.getKey();
                            List<ParentOptionsChild> values = entry.getValue();
                            System.out.println("Key = '" + key + "' has values: " + values);
                            for(ParentOptionsChild choice : values){
                                System.out.println(choice.getParentOptionName() +" "+ choice.getParentOptionId());
                            }
                        }
                        System.out.println("User food Order selectedItems1 "+FoodOrderAddtoMyOrder.getSelectedItemslist());

                        System.out.println("ITEM PRICE SIZE :"+obj.getItemprice().size());
                        System.out.println("ITEM ID  SIZE :"+obj.getItempid().size());
                        System.out.println("ITEM NAME  SIZE :"+obj.getItemName().size());
                        System.out.println("ITEM Price  SIZE :"+obj.getItemprice().size());
                        System.out.println("ITEM QUANtity  SIZE :"+obj.getItemQuant().size());
                        System.out.println("selected_grandparentchoices_by_menuid"+selected_grandparentchoices_by_menuid.size());
                        System.out.println("selected_parentchoices_by_menuid"+selected_parentchoices_by_menuid.size());
                        System.out.println("selected_childchoices_by_menuid01"+selected_childchoices_by_menuid01.size());
                    }
                }catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            super.onPostExecute(args);
            // Runs on the main thread. StrictMode is relaxed first because the location lookup
            // below blocks on HTTP here, and that lookup finishes, filling "RestaurantName&Icon"
            // and the address fields, before SubmitOrder starts.
            dialog.dismiss();
            String value = "ReOrder";

            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            getAppDetailsbyLocationId(LocationId);

            // SubmitOrder receives the fields copied by the ReOrder click. REORDER="ReOrder" marks
            // the launch as a reorder, and EntityType carries the full "type: time" label.
            Intent in1 = new Intent(context, SubmitOrder.class);
            in1.putExtra("UserId", userId);
            in1.putExtra("UserEmail", emailId);
            in1.putExtra("AppId", AppId);
            in1.putExtra("FirstName", firstName);
            in1.putExtra("LastName", lastName);
            in1.putExtra("KEY_COMPANYID", CompanyId);
            in1.putExtra("OrderId", Orderid);
            in1.putExtra("NewOrderId", newOrderId);
            in1.putExtra("ItemName", Ordername);
            in1.putExtra("Quantity", OrderQuantity);
            in1.putExtra("TotalPrice", OrderPrice);
            in1.putExtra("ItemPrice", itemRealPrice );
            in1.putExtra("Time", Ordertime);
            in1.putExtra("DeliveryDate", Orderdate);
            in1.putExtra("State", Orderstatus);
            in1.putExtra("EntityType", Ordertype);
            in1.putExtra("LocationId", LocationId);
            in1.putExtra("TimePeriodId", TimePeriodid);
            in1.putExtra("REORDER", value);
            context.startActivity(in1);
        }
        /**
         * The task's own copy of the adapter's location lookup, with the same request and the same
         * stored keys; onPostExecute calls this one.
         */
        protected void getAppDetailsbyLocationId(String locationId) {
            SharedPreferences Restaurantname = context
                    .getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = Restaurantname.edit();
            //Storing Restaurant Name
            editor.putString("Restaurant", Restaurant);
            XMLParser parser1 = new XMLParser();
            HttpClient httpClient1 = new DefaultHttpClient();
            String myxml1 = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetAppLocationDetailsByLocationId</GetAction><LocationId>"+escapeXml(locationId)+"</LocationId></GetMobileAppRequest>";
            HttpPost httpPost1 = new HttpPost("https://api.example/Services/MobileAppService.svc/json/GetXml?APIKEY=YOUR_MOBILE_APP_API_KEY");
            Log.i("WCFS", httpPost1.getURI().getPath());
            StringEntity se1 = null;
            try {
                se1 = new StringEntity(myxml1, HTTP.UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            se1.setContentType("text/xml");
            httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
            httpPost1.setEntity(se1);

            try {
                HttpResponse response1 = httpClient1.execute(httpPost1);
                Log.i("WCFS", response1.getStatusLine().toString());
                String xml1 = EntityUtils.toString(response1.getEntity());
                Document doc1 = parser1.getDomElement(xml1);
                Element e1 = doc1.getDocumentElement();
                NodeList nl1 = e1.getElementsByTagName("GetAppDetailsByLocationIdList");
                System.out.println(nl1.getLength());
                for (int i1=0;i1<nl1.getLength();i1++){
                    NodeList idList = nl1.item(i1).getChildNodes();
                    System.out.println(idList.getLength());
                    if(idList.getLength()==0){
                    }else
                    {
                        for (int i=0;i<idList.getLength();i++){
                            Element e11 = (Element) idList.item(i);
                            AllowCancellation =  parser1.getValue(e11, "AppIcon");
                            RestaurantName1= parser1.getValue(e11, KEY_COMPANYNAME);
                            RestaurantPhone= parser1.getValue(e11, KEY_RESTAURANT_PHONE);
                            line11= parser1.getValue(e11, KEY_RESTAURANT_LINE1);
                            city1= parser1.getValue(e11, KEY_RESTAURANT_CITY);
                            state11= parser1.getValue(e11, KEY_RESTAURANT_STATE);
                            zip1= parser1.getValue(e11, KEY_RESTAURANT_ZIP);
                            editor.putString("imgtxt", parser1.getValue(e11, "AppIcon"));
                            editor.putString("Line1", parser1.getValue(e11, KEY_RESTAURANT_LINE1));
                            editor.putString("citysatarzip", parser1.getValue(e11, KEY_RESTAURANT_CITY)+","+parser1.getValue(e11, KEY_RESTAURANT_STATE)+" "+parser1.getValue(e11, KEY_RESTAURANT_ZIP));
                            editor.putString("Miles", parser1.getValue(e11, "Miles"));
                            editor.putString("locationid", LocationId);
                            editor.putString("openclose", "");
                            editor.putString("appdescription", parser1.getValue(e11, "AppDescription"));
                            editor.putString("appcuisintypes", parser1.getValue(e11, "AppIcon"));
                            editor.commit();
                        }}}
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
