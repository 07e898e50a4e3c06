package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.MenuItem;
import android.widget.TextView;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

/**
 * Cart review screen. A long-press on an item lets the user edit it in the item details screen, or
 * delete it, which recomputes subtotal, tax and total and reopens this screen.
 */
public class SubmitOrder extends ListActivity {
    String logo;
    String cname, AppId, AppName, bgColor, ForeColor, LogoVisible, TitleVisible, TabColor, FontSize, FontStyle, FontWeight, ButtonFontSize, ButtonFontStyle, ButtonFontWeight, HeaderFontSize, HeaderFontStyle, HeaderFontWeight, ButtonTextColor, HeaderTextColor;
    String Currency;
    String emailid, CompanyId, OrderType = null, useraddid;
    /**
     * These views are static, so every SubmitOrder instance writes to the same three views,
     * including the instance started again after a delete.
     */
    static TextView TaxFeeView, Subtotal, totalSum;
    ProgressDialog dialog;
    boolean delivery = false;
    /**
     * total is the pre-tax subtotal and total2 is subtotal plus tax. A delete subtracts from
     * total, so total must already hold the full cart sum before the dialog opens.
     */
    double total = 0, total2 = 0;
    String[] splitprice, splitTotalprice, splittax;

    /**
     * These fields describe the item the context menu acts on, and both menu actions read them as
     * they are. postodelete must point at that same item in orderAddtoMyOrder.
     */
    String itemQuan1, ItemId1, Itemname1, ItemItemOprice1, timePeriod1, ItemImagetxtByItemName1, ItemDescByItemName1, ItemPrice1;

    String userId, firstName, lastName, ReOrder, LocationId, PageName;
    String emp_user_id, emp_name, emp_email_id;
    TextView cartsize;
    String ViewOnly;
    int postodelete;
    FoodOrderAddtoMyOrder orderAddtoMyOrder;
    /**
     * Static, so the value outlives this instance and is seen by the restarted screen. Null and ""
     * are both treated as a zero rate below.
     */
    static String Taxfee2;

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edititem:
                // OrderType is set from the delivery flag only when editing, just before it goes
                // into the intent.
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
                // Passes the cart position of the selected item, so the details screen works on
                // that entry and not on a new one.
                in.putExtra("POSITION", postodelete);
                in.putExtra("ViewOnly", ViewOnly);
                startActivity(in);
                break;
            case R.id.cancel:
                AlertDialog.Builder builder = new AlertDialog.Builder(SubmitOrder.this);
                builder.setMessage("Are you sure you want to delete the item " + Itemname1)

                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Price and quantity must parse as doubles, or parseDouble throws
                                // NumberFormatException inside the click handler.
                                String item_price = ItemPrice1;
                                String item_quantity = itemQuan1;
                                // Only the first character is dropped, so a price that carries the
                                // Currency prefix must have it as a single leading character.
                                if (item_price.contains(Currency)) {  //check if price contains Currency symbol
                                    Double itemtotalprice = Double.parseDouble(item_price
                                            .substring(1))
                                            * (Double.parseDouble(item_quantity));
                                    total = total - itemtotalprice;
                                } else {
                                    Double itemtotalprice = Double.parseDouble(item_price)
                                            * (Double.parseDouble(item_quantity));
                                    total = total - itemtotalprice;
                                }
                                System.out.println("TOTAL AFTER DELETE " + total);

                                // "#.##" rounds to at most two decimals but drops trailing zeros.
                                // 12.5 formats as "12.5" and 12 as "12", which is why every
                                // display below pads to two decimals.
                                DecimalFormat num = new DecimalFormat("#.##");
                                Double Taxfeeprise = 0.0, Taxamount = 0.0;
                                if (Taxfee2 != null) {
                                    if (!Taxfee2.equalsIgnoreCase("")) {

                                        Taxfeeprise = Double.parseDouble(Taxfee2);
                                        // Taxfee2 is a percentage. With total 40 and rate 8.25,
                                        // Taxamount is 40 * 8.25 / 100 = 3.3, shown as Currency
                                        // followed by "3.30".
                                        Taxamount = total * Taxfeeprise / 100;

                                        DecimalFormat num1 = new DecimalFormat("#.##");

                                        // A one-digit fraction gets a "0" appended, for example
                                        // "3.3" becomes "3.30". A value with no "." gets ".00",
                                        // for example "3" becomes "3.00".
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
                                        // An empty rate is stored as "0.0", so the tax shows
                                        // Currency followed by "0.00" and adds nothing to the
                                        // total.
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
                                    // Same as the empty case: a null rate becomes "0.0" and the
                                    // tax is zero.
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
                                // After this line Taxfee2 holds the tax amount just computed, not
                                // the rate parsed above.
                                Taxfee2 = String.valueOf(Taxamount);

                                // Subtotal and total are shown without the Currency prefix, unlike
                                // the tax line.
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

                                // With the example above, 40 + 3.3 = 43.3, shown as "43.30".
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

                                // The item is removed only after the totals are recomputed from
                                // ItemPrice1 and itemQuan1. The cart count then shows the entries
                                // left.
                                orderAddtoMyOrder.removeValuesbyItemName(postodelete);
                                cartsize.setText(String.valueOf(orderAddtoMyOrder.getItemName().size()));
                                // Reopens this screen with the same company, user and styling
                                // extras so the list is rebuilt from the updated cart.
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

                                // This dialog is the click handler's parameter, which hides the
                                // field of the same name. It closes the confirmation alert, not
                                // the progress dialog.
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
        // Both menu cases fall through to the superclass, whose result is returned. Unknown item
        // ids are handled by the superclass alone.
        return super.onContextItemSelected(item);
    }

    /**
     * Returns true only when some running process has this app's uid and is at
     * IMPORTANCE_FOREGROUND. An empty process list gives false.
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
     * Shows the shared progress dialog before any background work. The dialog field must be
     * assigned before execute(), or show() fails on null.
     */
    class ProgressTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }
    }
}
