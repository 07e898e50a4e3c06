package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;

/**
 * Order-submit screen. The item lists and total views are static, so every instance and every
 * class that reaches them through SubmitOrder shares the same cart.
 */
public class SubmitOrder extends ListActivity {
    /**
     * itemname, itemqid, itemprice and itemquan are read by the same index. The others must be at
     * least as long as itemname, or get(i) throws.
     */
    static ArrayList<String> itemquan;
    static ArrayList<String> itemqid;
    static TextView Subtotal;
    static TextView TaxFeeView;
    static TextView totalSum;
    static ArrayList<String> itemname;
    static ArrayList<String> itemprice;
    static ArrayList<String> timeperiodid;
    String useraddid;
    String LocationId;
    String PageName;
    EditText UserPhoneNo;
    String AppId;
    TextView DeliveryFeeView;
    TextView MileagefeeView;
    String Mailid;
    String firstName;
    String lastName;
    String PhoneNo;
    String DeliveryTime;
    String DeliveryDate;
    String CompanyId;
    /**
     * Stays null until onPostExecute sets it to "PickUp" or "Delivery" from the delivery flag.
     * Every intent built there carries it.
     */
    String OrderType = null;
    String logo;
    String bgColor;
    String ForeColor;
    String HeaderTextColor;
    String AppName;
    String ButtonTextColor;
    String TabColor;

    String FontSize;
    String FontStyle;
    String FontWeight;

    String ButtonFontSize;
    String ButtonFontStyle;
    String ButtonFontWeight;

    String HeaderFontSize;    String TitleVisible;
    String HeaderFontStyle;    String LogoVisible;
    String HeaderFontWeight;

    String name;
    String userId;
    String cname;
    String userPhoneNo;
    String emp_user_id;
    boolean delivery = false;
    String ReOrder;
    String SpecialInstructions;

    String usrid;
    ProgressDialog dialog1;

    /*
     * Shows a loading dialog, stores the order totals and then opens the login
     * screen when no user is signed in, or the order view for a signed-in user.
     */
    class ProgressTask1 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created here on the UI thread, before doInBackground. onPostExecute dismisses it
            // before doing anything else.
            dialog1 = new ProgressDialog(SubmitOrder.this,
                    ProgressDialog.THEME_HOLO_LIGHT);

            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            dialog1.setCancelable(false);
            dialog1.setMessage("Loading ..");
            dialog1.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            // No background work is done, so onPostExecute follows on the UI thread as soon as
            // this returns.
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            dialog1.dismiss();
            // Mode 0 is MODE_PRIVATE. These totals are written before either screen is started.
            SharedPreferences subtottaxdelfee = getApplicationContext()
                    .getSharedPreferences("SUBTAXDELIVERY", 0);
            SharedPreferences.Editor editor = subtottaxdelfee.edit();
            // Signed-in users and employees skip this branch. The login screen opens only when
            // both userId and emp_user_id are null.
            if (userId != null || emp_user_id != null) {

            } else {
                String Value = "ORDER";

                // For pickup, DELIVERYFEE and Mileagefee hold the literal strings "Total" and
                // "Mileagefee" instead of amounts. Readers of SUBTAXDELIVERY get those words, not
                // numbers.
                if (delivery == false) {
                    OrderType = "PickUp";
                    editor.putString("SUBTOTAL", Subtotal.getText().toString());
                    editor.putString("TAXFEE", TaxFeeView.getText().toString());
                    editor.putString("DELIVERYFEE", "Total");
                    editor.putString("Mileagefee", "Mileagefee");
                    // commit() writes synchronously, so the values are stored before startActivity
                    // below.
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
                // Carries the cart lists, the total, OrderType and the style extras. The login
                // screen gets the same order state that OrderView would.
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
                startActivity(in1);

            }
            // Runs only for a signed-in user who is not an employee. When emp_user_id is set,
            // neither block starts a screen.
            if (userId != null && (emp_user_id) == null) {
                String Guest = "Guest";
                String Value = "ORDER";

                // An empty itemname list starts no OrderView. Each pass starts an OrderView with
                // the full lists, not with item i alone.
                for (int i = 0; i < SubmitOrder.itemname.size(); i++) {
                    // The address stays empty for pickup. Only the delivery branch fills it from
                    // GlobalClass.
                    String city =""; String line1 = ""; String line2 = "";
                    String state =""; String zip = "";
                    String cid = CompanyId;
                    String deliverydate = DeliveryDate;
                    String entityType = OrderType;
                    String itemId = SubmitOrder.itemqid.get(i);
                    String itemName = SubmitOrder.itemname.get(i);
                    String userName = name;
                    // Drops the first character before parsing, so "$4.50" becomes 4.5. An empty
                    // price throws StringIndexOutOfBoundsException, and a non-numeric rest throws
                    // NumberFormatException.
                    Double price = Double.parseDouble(SubmitOrder.itemprice
                            .get(i).substring(1));
                    // Quantity must be a plain integer string such as "2". Anything else throws
                    // NumberFormatException.
                    int quantity = Integer.parseInt(SubmitOrder.itemquan
                            .get(i));
                    String time = DeliveryTime;
                    String userid = usrid;
                    String phoneNumber = PhoneNo;
                    System.out.println("OrderType" + OrderType);
                    // Stores the same totals and placeholders as the login path, so SUBTAXDELIVERY
                    // looks the same whichever screen reads it.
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
                        // Pickup sends the phone typed into the EditText. Delivery sends the
                        // userPhoneNo field instead.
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
                        startActivity(in);
                    } else {
                        editor.putString("SUBTOTAL", Subtotal.getText().toString());
                        editor.putString("TAXFEE", TaxFeeView.getText().toString());
                        editor.putString("DELIVERYFEE", DeliveryFeeView.getText().toString());
                        editor.putString("Mileagefee", MileagefeeView.getText().toString());
                        editor.commit();
                        String Note = SpecialInstructions;
                        // The delivery address comes from the delivery-zone values held in
                        // GlobalClass, not from the fields above.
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
                        // Only the delivery intent carries the delivery-zone address id as
                        // AddressId1, alongside the user's AddressId.
                        in.putExtra("AddressId1", GlobalClass.getDeliveryZoneAddressId());
                        in.putExtra("LocationId", LocationId);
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
                        // Only the delivery intent to OrderView carries ORDER. The pickup intent
                        // omits it.
                        in.putExtra("ORDER", Value);
                        startActivity(in);
                    }

                }

            }
        }

    }

}
