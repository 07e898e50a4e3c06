/*
 * Click handler that restyles the shared action bar and then opens an orders-related screen.
 * Styling covers the custom layout and logo, a TabColor gradient, a header typeface picked from
 * HeaderFontStyle, and HeaderTextColor. When userId is null it opens UserLogin with "My Orders"
 * and theme extras. Otherwise it opens UserFoodOrdersList with user, employee, company, location,
 * page and theme extras. All inputs are static fields of TileviewwithLogoandbigbuttonforBurgerEm,
 * read at click time.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;
import caltaDex.BusinessApp.UI.TheTemptedPalate.UserFoodOrdersList;
import caltaDex.BusinessApp.UI.TheTemptedPalate.UserLogin;

/**
 * Keeps the fragment for its Activity context, its assets and startActivity.
 */
class ReOrderClickListener2 implements View.OnClickListener {
    final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

    ReOrderClickListener2(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // The action bar is a static shared object, so these settings stay on it after this click;
        // the custom view is re-inflated each time.
        TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setCustomView(R.layout.action_bar);
        TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setDisplayShowTitleEnabled(false);
        TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setDisplayShowCustomEnabled(true);
        TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setDisplayUseLogoEnabled(true);
        TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setHomeButtonEnabled(true);
        TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setLogo(R.drawable.action);
        if (TileviewwithLogoandbigbuttonforBurgerEm.TabColor.equalsIgnoreCase("")) {
            // With TabColor empty, the fresh int array holds two zeros, which is a transparent
            // colour, so the bar background becomes invisible.
            GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[2]);
            TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setBackgroundDrawable(cd);
        } else {
            // Equal start and end colours make a solid fill; for example "#AA0000" gives flat dark
            // red. A string Color.parseColor rejects throws here, before any intent is built.
            GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.TabColor), Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.TabColor)});
            TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setBackgroundDrawable(cd);
        }
        // Looked up in the layout set at the top of this method; it is null if that layout lacks
        // R.id.logo.
        TextView logo = (TextView) TileviewwithLogoandbigbuttonforBurgerEm.actionBar.getCustomView().findViewById(R.id.logo);
        if (!TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("")) {
            // Matching ignores case, so "verdana" or "VERDANA" both select fonts/verdana
            // regular.ttf, but spacing must match exactly, as in "Times New Roman".
            if (TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("Arial")) {
                TileviewwithLogoandbigbuttonforBurgerEm.fontpath = "fonts/arial.ttf";
            } else if (TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("Courier New")) {
                TileviewwithLogoandbigbuttonforBurgerEm.fontpath = "fonts/courier new.ttf";
            } else if (TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("Georgia")) {
                TileviewwithLogoandbigbuttonforBurgerEm.fontpath = "fonts/georgia regular.ttf";
            } else if (TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
                TileviewwithLogoandbigbuttonforBurgerEm.fontpath = "fonts/times new roman regular.ttf";
            } else if (TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
                TileviewwithLogoandbigbuttonforBurgerEm.fontpath = "fonts/Trebuchet MS.ttf";
            } else if (TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("Verdana")) {
                TileviewwithLogoandbigbuttonforBurgerEm.fontpath = "fonts/verdana regular.ttf";
            }
            // fontpath is a shared static that is never cleared here, so it is null only until
            // some match sets it. The typeface is loaded from assets on each click.
            if (TileviewwithLogoandbigbuttonforBurgerEm.fontpath != null) {
                TileviewwithLogoandbigbuttonforBurgerEm.typeface = Typeface.createFromAsset(this.fragment.getActivity().getAssets(), TileviewwithLogoandbigbuttonforBurgerEm.fontpath);
                logo.setTypeface(TileviewwithLogoandbigbuttonforBurgerEm.typeface);
            }
        }
        if (!TileviewwithLogoandbigbuttonforBurgerEm.HeaderTextColor.equalsIgnoreCase("")) {
            logo.setTextColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.HeaderTextColor));
        }
        // Declared once and assigned in each branch, each time to a different target screen.
        Intent in;
        // userId alone decides the branch; an employee session with userId null still goes to
        // login.
        if (TileviewwithLogoandbigbuttonforBurgerEm.userId == null) {
            String Table = "My Orders";
            String Main = "TileviewwithLogoandbigbuttonforBurgerEm";
            in = new Intent(this.fragment.getActivity(), UserLogin.class);
            // UserLogin gets the button label and this screen's name as plain strings, plus the
            // theme and app settings that follow.
            in.putExtra("Table", Table);
            in.putExtra("Main", Main);
            in.putExtra("ButtonTextColor", TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor);
            in.putExtra("TabColor", TileviewwithLogoandbigbuttonforBurgerEm.TabColor);
            in.putExtra("AppId", TileviewwithLogoandbigbuttonforBurgerEm.AppId);
            in.putExtra("bgColor", TileviewwithLogoandbigbuttonforBurgerEm.bgColor);
            in.putExtra("ForeColour", TileviewwithLogoandbigbuttonforBurgerEm.ForeColor);
            in.putExtra("HeaderTextColor", TileviewwithLogoandbigbuttonforBurgerEm.HeaderTextColor);
            in.putExtra("FontSize", TileviewwithLogoandbigbuttonforBurgerEm.FontSize);
            in.putExtra("FontStyle", TileviewwithLogoandbigbuttonforBurgerEm.FontStyle);
            in.putExtra("FontWeight", TileviewwithLogoandbigbuttonforBurgerEm.FontWeight);
            in.putExtra("ButtonFontSize", TileviewwithLogoandbigbuttonforBurgerEm.ButtonFontSize);
            in.putExtra("ButtonFontStyle", TileviewwithLogoandbigbuttonforBurgerEm.ButtonFontStyle);
            in.putExtra("ButtonFontWeight", TileviewwithLogoandbigbuttonforBurgerEm.ButtonFontWeight);
            in.putExtra("HeaderFontSize", TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontSize);
            in.putExtra("HeaderFontStyle", TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle);
            in.putExtra("HeaderFontWeight", TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontWeight);
            in.putExtra("Title", TileviewwithLogoandbigbuttonforBurgerEm.Title);
            in.putExtra("ThemeStyle", TileviewwithLogoandbigbuttonforBurgerEm.ThemeStyle);
            this.fragment.startActivity(in);
            // Ends the handler so the orders intent below is never built for a user who is not
            // logged in.
            return;
        }
        in = new Intent(this.fragment.getActivity(), UserFoodOrdersList.class);
        in.putExtra("CompanyName", TileviewwithLogoandbigbuttonforBurgerEm.cname);
        in.putExtra("EMPLOYEEUSERID", TileviewwithLogoandbigbuttonforBurgerEm.emp_user_id);
        in.putExtra("EMPLOYEENAME", TileviewwithLogoandbigbuttonforBurgerEm.emp_name);
        in.putExtra("EMPLOYEEMAILID", TileviewwithLogoandbigbuttonforBurgerEm.emp_email_id);
        in.putExtra("UserId", TileviewwithLogoandbigbuttonforBurgerEm.userId);
        in.putExtra("FirstName", TileviewwithLogoandbigbuttonforBurgerEm.firstName);
        in.putExtra("UserEmail", TileviewwithLogoandbigbuttonforBurgerEm.emailid);
        in.putExtra("LastName", TileviewwithLogoandbigbuttonforBurgerEm.lastName);
        in.putExtra("AddressId", TileviewwithLogoandbigbuttonforBurgerEm.useraddid);
        // Companyid and Locationid are the fields the location-list tap updates, so these extras
        // follow the most recently tapped row.
        in.putExtra("KEY_COMPANYID", TileviewwithLogoandbigbuttonforBurgerEm.Companyid);
        in.putExtra("PAGECONTENT", TileviewwithLogoandbigbuttonforBurgerEm.PageContent);
        in.putExtra("PageName", TileviewwithLogoandbigbuttonforBurgerEm.PageName);
        in.putExtra("AppId", TileviewwithLogoandbigbuttonforBurgerEm.AppId);
        in.putExtra("bgColor", TileviewwithLogoandbigbuttonforBurgerEm.bgColor);
        in.putExtra("ForeColour", TileviewwithLogoandbigbuttonforBurgerEm.ForeColor);
        in.putExtra("HeaderTextColor", TileviewwithLogoandbigbuttonforBurgerEm.HeaderTextColor);
        in.putExtra("AppName", TileviewwithLogoandbigbuttonforBurgerEm.AppName);
        in.putExtra("ButtonTextColor", TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor);
        in.putExtra("TabColor", TileviewwithLogoandbigbuttonforBurgerEm.TabColor);
        in.putExtra("FontSize", TileviewwithLogoandbigbuttonforBurgerEm.FontSize);
        in.putExtra("FontStyle", TileviewwithLogoandbigbuttonforBurgerEm.FontStyle);
        in.putExtra("FontWeight", TileviewwithLogoandbigbuttonforBurgerEm.FontWeight);
        in.putExtra("ButtonFontSize", TileviewwithLogoandbigbuttonforBurgerEm.ButtonFontSize);
        in.putExtra("ButtonFontStyle", TileviewwithLogoandbigbuttonforBurgerEm.ButtonFontStyle);
        in.putExtra("ButtonFontWeight", TileviewwithLogoandbigbuttonforBurgerEm.ButtonFontWeight);
        in.putExtra("HeaderFontSize", TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontSize);
        in.putExtra("HeaderFontStyle", TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle);
        in.putExtra("HeaderFontWeight", TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontWeight);
        in.putExtra("TitleVisible", TileviewwithLogoandbigbuttonforBurgerEm.TitleVisible);
        in.putExtra("LogoVisible", TileviewwithLogoandbigbuttonforBurgerEm.LogoVisible);
        in.putExtra("LocationId", TileviewwithLogoandbigbuttonforBurgerEm.Locationid);
        this.fragment.startActivity(in);
    }
}
