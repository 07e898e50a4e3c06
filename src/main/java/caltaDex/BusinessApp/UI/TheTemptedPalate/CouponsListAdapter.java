/*
 * Binds a list of coupon maps to list rows and opens a details screen when a row is tapped. The
 * constructor only copies its strings into fields. getView then reads the color and font strings
 * to style each row. The click listener it builds copies the row's displayed text, plus every
 * stored string, into Intent extras for CouponsDetails. Rows are recycled, so getView clears the
 * optional text views before filling them. The font path and typeface sit in fields shared by
 * every getView call on the instance.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponsListAdapter extends BaseAdapter {
    private Activity context;
    private ArrayList<HashMap<String, String>> myvalues;
    Typeface typeface2;
    String fontpath2;
    int theme;
    String ForeColor,HeaderTextColor;
    String FontStyle,CompanyName,emp_user_id,emp_name,emp_email_id,userId,firstName,emailid;
    String ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle
            ,HeaderFontWeight,TitleVisible,LogoVisible,lastName,logo1,useraddid;
    /**
     * Keys shared by the row maps and the details Intent. getView also spells "Image" and "ToDate"
     * as literals, so renaming one of these constants needs the matching literal changed too.
     */
    static final String COUPON_NAME = "Title";
    static final String COUPON_DESC = "Description";
    static final String COUPON_PRICE = "Price ";
    static final String COUPON_IMG = "Image";
    static final String COUPON_DISCOUNT = "Discount";
    static final String COUPON_CODE="code";
    static final String COUPON_EXP_DATE="ToDate";
    String CompanyId,PageName,AppId,bgColor,AppName,ButtonTextColor,TabColor,FontSize,FontWeight;

    /**
     * Stores each argument as given, with no checks. getView calls equalsIgnoreCase on TabColor,
     * ButtonTextColor, HeaderTextColor, ForeColor and FontStyle, so these must be non-null. Any
     * non-empty color string must be a form Color.parseColor accepts, such as "#RRGGBB", or
     * getView throws IllegalArgumentException.
     */
    public CouponsListAdapter(CompanyCoupons cc,
                              ArrayList<HashMap<String, String>> myvalues1,int Theme,String ForeColor1,String HeaderTextColor1,
                              String FontTypeName,String CompanyName1,String emp_user_id1,String emp_name1,String emp_email_id1,
                              String userId1,String firstName1,String emailid1,String ButtonFontSizePara,String ButtonFontStylePara,
                              String ButtonFontWeightpara,String HeaderFontSizePara,String HeaderFontStylePara,String HeaderFontWeightpara,
                              String TitleVisiblePara,String LogoVisiblePara,String lastName1,String logo,String useraddid1,
                              String CompanyId1,String PageName1, String AppId1,String bgColor1, String AppName1,String ButtonTextColor1,
                              String TabColor1,String FontSize1, String FontWeight1) {
        this.context = cc;
        this.myvalues = myvalues1;
        theme = Theme;
        this.FontStyle=FontTypeName;
        this.ForeColor=ForeColor1;
        this.HeaderTextColor=HeaderTextColor1;
        this.CompanyName=CompanyName1;
        this.emp_user_id=emp_user_id1;
        this.emp_name=emp_name1;
        this.emp_email_id=emp_email_id1;
        this.userId=userId1;
        this.firstName=firstName1;
        this.emailid=emailid1;
        this.ButtonFontSize=ButtonFontSizePara;
        this.ButtonFontStyle=ButtonFontStylePara;
        this.ButtonFontWeight=ButtonFontWeightpara;
        this.HeaderFontSize=HeaderFontSizePara;
        this.HeaderFontStyle=HeaderFontStylePara;
        this.HeaderFontWeight=HeaderFontWeightpara;
        this.TitleVisible=TitleVisiblePara;
        this.LogoVisible=LogoVisiblePara;
        this.lastName=lastName1;
        this.logo1=logo;
        this.useraddid=useraddid1;
        this.CompanyId=CompanyId1;
        this.PageName=PageName1;
        this.AppId=AppId1;
        this.bgColor=bgColor1;
        this.AppName=AppName1;
        this.ButtonTextColor=ButtonTextColor1;
        this.TabColor=TabColor1;
        this.FontSize=FontSize1;
        this.FontWeight=FontWeight1;
    }

    public int getCount() {
        return myvalues.size();
    }

    public Object getItem(int position) {
        return myvalues.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when one is passed, otherwise inflates the row layout. All lookups,
     * styling and the listener are redone on each call, so a recycled row is re-bound for its new
     * position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.icon_colorbg_productitems, null);
        }

        final ImageView thumb_image = (ImageView) vi.findViewById(R.id.imgView);



        final TextView product_name = (TextView) vi.findViewById(R.id.CouponName);

        final TextView price_past = (TextView) vi.findViewById(R.id.pastprice);
        final TextView price_details = (TextView) vi.findViewById(R.id.pricedetails);
        final TextView product_description = (TextView) vi.findViewById(R.id.producydesc);
        final TextView fromdate = (TextView) vi.findViewById(R.id.fromdate);
        final TextView expdate = (TextView) vi.findViewById(R.id.Expairy);
        final Button SubmitBtn = (Button) vi.findViewById(R.id.USE);
        final TextView imgtext = (TextView) vi.findViewById(R.id.imagetext);

        //Button color
        GradientDrawable shape = new GradientDrawable();



        // The button background is a shape with an 8-pixel corner radius, filled with TabColor
        // only when one is given.
        if(!TabColor.equalsIgnoreCase(""))
        shape.setColor(Color.parseColor(TabColor));
        shape.setCornerRadius(8);

        StateListDrawable states = new StateListDrawable();


        // An empty state set matches every state, so this one shape shows whether the button is
        // pressed or idle.
        states.addState(new int[] {}, shape);
        SubmitBtn.setBackgroundDrawable(states);
        if(!ButtonTextColor.equalsIgnoreCase(""))
        SubmitBtn.setTextColor(Color.parseColor(ButtonTextColor));

        HashMap<String, String> product_details = new HashMap<String, String>();
        product_details = myvalues.get(position);
        String value= new String();
        value=product_details.get("Image");
        // The Base64 image string; it must not be null, because isEmpty is called on it next.
        final String logo = product_details.get("Image");


        // Cleared first so a recycled row does not keep the previous row's image string, which the
        // click listener forwards.
        imgtext.setText("");
        if (logo.isEmpty()) {
            System.out.println("NULL IMAGE ");
            thumb_image.setImageResource(R.drawable.imgnotavailable);
        } else {

            thumb_image.setAdjustViewBounds(true);


            // Input that is not valid Base64 makes decode throw IllegalArgumentException.
            byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);

            BitmapFactory.Options bfOptions=new BitmapFactory.Options();
            // Values of 1 or less decode at full size, so the whole image is loaded before it is
            // scaled.
            bfOptions.inSampleSize=0;

            Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length,bfOptions);

            // decodeByteArray returns null when the bytes are not an image, which leads to the
            // placeholder below.
            if (bmp != null) {
                // Forced to 90 by 120 pixels whatever the source shape, so a 300 by 300 image is
                // stretched taller.
                thumb_image.setImageBitmap(Bitmap.createScaledBitmap(bmp,
                        90, 120, true));


                // Resize Image

                thumb_image.setAdjustViewBounds(true);





                // imgtext holds the raw Base64 string only when it decoded. The listener sends
                // that text as the image extra, so a row showing the placeholder sends an empty
                // image.
                imgtext.setText(product_details.get("Image").toString());

            } else {
                thumb_image.setImageResource(R.drawable.imgnotavailable);
            }
        }


        // Setting all values in listview
        product_name.setText(product_details.get(COUPON_NAME));
        product_description.setText(product_details.get(COUPON_DESC));
        // The stored discount gets a suffix, so "15" shows as "15% OFF", and that whole text is
        // what the listener sends as the discount extra.
        price_past.setText(product_details.get(COUPON_DISCOUNT)+"% OFF");
        // The code view shows only for a non-empty code; get(COUPON_CODE) must not be null.
        if(!product_details.get(COUPON_CODE).equalsIgnoreCase("")){
            price_details.setVisibility(View.VISIBLE);
            price_details.setText(product_details.get(COUPON_CODE));
        }
        else
        {
            price_details.setVisibility(View.GONE);
        }

        // Cleared before the check so an empty FromDate sends no earlier row's date.
        fromdate.setText("");
        if(!product_details.get("FromDate").equalsIgnoreCase("")){
            fromdate.setVisibility(View.GONE);
            // Only the first ten characters are kept and later forwarded. A non-empty value
            // shorter than ten characters throws StringIndexOutOfBoundsException.
            fromdate.setText(product_details.get("FromDate").toString().substring(0,10));
        }

        // Same clearing and ten-character cut as FromDate, applied to the ToDate value.
        expdate.setText("");
        if(!product_details.get(COUPON_EXP_DATE).equalsIgnoreCase("")){
            expdate.setVisibility(View.GONE);
            expdate.setText(product_details.get(COUPON_EXP_DATE).toString().substring(0,10));
        }

        if(!HeaderTextColor.equalsIgnoreCase(""))
        {
            product_name.setTextColor(Color.parseColor(HeaderTextColor));
        }


        if(!ForeColor.equalsIgnoreCase(""))
        {
            product_description.setTextColor(Color.parseColor(ForeColor));
            price_details.setTextColor(Color.parseColor(ForeColor));
        }
        price_past.setTextColor(Color.RED);

        // Maps one of six font names to an asset file, ignoring case.
        if(!FontStyle.equalsIgnoreCase(""))
        {

            if(FontStyle.equalsIgnoreCase("Arial"))
            {
                fontpath2 = "fonts/arial.ttf";
            }
            else if(FontStyle.equalsIgnoreCase("Courier New"))
            {
                fontpath2 = "fonts/courier new.ttf";
            }
            else if(FontStyle.equalsIgnoreCase("Georgia"))
            {
                fontpath2 = "fonts/georgia regular.ttf";
            }
            else if(FontStyle.equalsIgnoreCase("Times New Roman"))
            {
                fontpath2 = "fonts/times new roman regular.ttf";
            }
            else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
            {
                fontpath2 = "fonts/Trebuchet MS.ttf";
            }
            else if(FontStyle.equalsIgnoreCase("Verdana"))
            {
                fontpath2 = "fonts/verdana regular.ttf";
            }



            // If the name matched none of the six and no earlier call set fontpath2, typeface2
            // stays null and the four calls below receive null. Otherwise the typeface is rebuilt
            // from assets on every row.
            if (fontpath2 != null) typeface2 = Typeface.createFromAsset(context.getAssets(),fontpath2);
            product_name.setTypeface(typeface2);
            product_description.setTypeface(typeface2);
            price_past.setTypeface(typeface2);
            price_details.setTypeface(typeface2);


        }


        // The listener captures this call's views rather than the position and reads their text
        // when tapped. The extras therefore carry what the row shows: the discount with "% OFF",
        // dates cut to ten characters, and the image string only if it decoded.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Couponname = product_name.getText().toString();

                String Coupondescription = product_description.getText()
                        .toString();
                String CouponpriceOff = price_past.getText().toString();
                String CouponCode = price_details.getText().toString();
                String Couponimage = imgtext.getText().toString();

                String CouponExpDate=expdate.getText().toString();
                String CouponFromDate=fromdate.getText().toString();

                // Row values go under the coupon keys and each constructor string under a fixed
                // name. ForeColor is sent as "ForeColour".
                Intent in = new Intent(context, CouponsDetails.class);
                in.putExtra(COUPON_NAME, Couponname);

                in.putExtra(COUPON_DESC, Coupondescription);
                in.putExtra(COUPON_DISCOUNT,CouponpriceOff);
                in.putExtra(COUPON_CODE,CouponCode);

                in.putExtra(COUPON_IMG,Couponimage);

                in.putExtra("ToDate",CouponExpDate);
                in.putExtra("FromDate", CouponFromDate);
                in.putExtra("CompanyName", CompanyName);
                in.putExtra("EMPLOYEEUSERID", emp_user_id);
                in.putExtra("EMPLOYEENAME", emp_name);
                in.putExtra("EMPLOYEEMAILID", emp_email_id);
                in.putExtra("UserId", userId);
                in.putExtra("FirstName", firstName);
                in.putExtra("UserEmail", emailid);
                in.putExtra("LastName", lastName);
                in.putExtra("Logo", logo1);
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
                in.putExtra("TitleVisible",TitleVisible);
                in.putExtra("LogoVisible", LogoVisible);
                context.startActivity(in);
            }
        });

        return vi;
    }



}
