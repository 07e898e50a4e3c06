/*
 * Click handler for the My Orders button. It first restyles the shared action bar (custom layout,
 * logo, TabColor gradient, header font and text colour). It then opens UserLogin when userId is
 * null, or UserFoodOrdersList otherwise. Every input is a static field of
 * TileviewwithLogoandbigbuttonforBurgerEm, and TabColor, HeaderFontStyle and HeaderTextColor must
 * be non-null. A colour string that Color.parseColor rejects throws during styling, so no screen
 * opens.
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

class ReOrderClickListener
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

  ReOrderClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
	    // The custom layout must be set before getCustomView below, because the logo TextView is
	    // looked up inside this layout.
	    TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setCustomView(R.layout.action_bar);
	    TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setDisplayShowTitleEnabled(false);
	    TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setDisplayShowCustomEnabled(true);

	    TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setDisplayUseLogoEnabled(true);
	    TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setHomeButtonEnabled(true);
	    TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setLogo(R.drawable.action);
	    
	    if(TileviewwithLogoandbigbuttonforBurgerEm.TabColor.equalsIgnoreCase(""))
	    {
		    // An empty TabColor leaves both entries of the new int array at 0, which is a fully
		    // transparent colour, so the bar shows no fill.
		    GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[2]);
		    TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setBackgroundDrawable(cd);	    	
	    }
	    else
	    {
		    // Two equal stops give a solid bar; for example "#3366CC" yields one flat blue.
		    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
		    // IllegalArgumentException on anything else.
		    GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.TabColor),Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.TabColor)});
		    TileviewwithLogoandbigbuttonforBurgerEm.actionBar.setBackgroundDrawable(cd);	    	

	    }
	    
	    // Null if the action_bar layout lacks R.id.logo, in which case the styling calls below
	    // would throw.
	    TextView logo = (TextView) TileviewwithLogoandbigbuttonforBurgerEm.actionBar.getCustomView().findViewById(R.id.logo);
	    
	    if(!TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase(""))
	    {
	    // A non-empty name matching none of these six leaves fontpath at whatever value it held
	    // before, and that path, if any, is still loaded below.
	    if(TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("Arial"))
	    {	TileviewwithLogoandbigbuttonforBurgerEm.fontpath = "fonts/arial.ttf";	}
	    else if(TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("Courier New"))
	    {	TileviewwithLogoandbigbuttonforBurgerEm.fontpath = "fonts/courier new.ttf";	}
	    else if(TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("Georgia"))
	    {	TileviewwithLogoandbigbuttonforBurgerEm.fontpath = "fonts/georgia regular.ttf";}
	    else if(TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
	    {	TileviewwithLogoandbigbuttonforBurgerEm.fontpath = "fonts/times new roman regular.ttf";}
	    else if(TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
	    {	TileviewwithLogoandbigbuttonforBurgerEm.fontpath = "fonts/Trebuchet MS.ttf";}
	    else if(TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle.equalsIgnoreCase("Verdana"))
	    {	TileviewwithLogoandbigbuttonforBurgerEm.fontpath = "fonts/verdana regular.ttf";	}
	    
	    if(TileviewwithLogoandbigbuttonforBurgerEm.fontpath != null)
	    {
	    // The font is loaded from the app's assets on every click, stored in the shared typeface
	    // field and applied to the logo.
	    TileviewwithLogoandbigbuttonforBurgerEm.typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), TileviewwithLogoandbigbuttonforBurgerEm.fontpath);	
	    logo.setTypeface(TileviewwithLogoandbigbuttonforBurgerEm.typeface);
	    }

	    }

	    // The text colour is applied on its own terms, even when HeaderFontStyle is empty.
	    if(!TileviewwithLogoandbigbuttonforBurgerEm.HeaderTextColor.equalsIgnoreCase(""))
	    {
	    	logo.setTextColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.HeaderTextColor));
	    }
	   
	    // Guests have to log in before they can see their orders
	    if(TileviewwithLogoandbigbuttonforBurgerEm.userId==null)
	    {
	    // UserLogin receives, as plain strings, which button led there and which screen launched
	    // it.
	    String val = "My Orders";
	    String Main="TileviewwithLogoandbigbuttonforBurgerEm";
		Intent in = new Intent(fragment.getActivity(),UserLogin.class);
		in.putExtra("Table", val);
		in.putExtra("Main", Main);
		 
		 // The login intent carries only theme and app settings, with no identity, Companyid or
		 // Locationid. Note the key "ForeColour" differs in spelling from the ForeColor field, so
		 // readers must use the key as written.
		 in.putExtra("ButtonTextColor" , TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor);
		 in.putExtra("TabColor", TileviewwithLogoandbigbuttonforBurgerEm.TabColor);
		 in.putExtra("AppId" , TileviewwithLogoandbigbuttonforBurgerEm.AppId);
		 in.putExtra("bgColor", TileviewwithLogoandbigbuttonforBurgerEm.bgColor);
		 in.putExtra("ForeColour", TileviewwithLogoandbigbuttonforBurgerEm.ForeColor);
		 in.putExtra("HeaderTextColor" , TileviewwithLogoandbigbuttonforBurgerEm.HeaderTextColor);
		 in.putExtra("FontSize", TileviewwithLogoandbigbuttonforBurgerEm.FontSize);
		 in.putExtra("FontStyle" , TileviewwithLogoandbigbuttonforBurgerEm.FontStyle);
		 in.putExtra("FontWeight", TileviewwithLogoandbigbuttonforBurgerEm.FontWeight);
				
		 in.putExtra("ButtonFontSize" , TileviewwithLogoandbigbuttonforBurgerEm.ButtonFontSize);
		 in.putExtra("ButtonFontStyle", TileviewwithLogoandbigbuttonforBurgerEm.ButtonFontStyle);
		 in.putExtra("ButtonFontWeight" , TileviewwithLogoandbigbuttonforBurgerEm.ButtonFontWeight);
		 in.putExtra("HeaderFontSize", TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontSize);
		 in.putExtra("HeaderFontStyle" , TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle);
		 in.putExtra("HeaderFontWeight", TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontWeight);
		 in.putExtra("Title", TileviewwithLogoandbigbuttonforBurgerEm.Title);
		 
		 in.putExtra("ThemeStyle", TileviewwithLogoandbigbuttonforBurgerEm.ThemeStyle);

		fragment.startActivity(in);  
	    }
	    else
	    {
			// Reached whenever userId is set. The employee fields are sent alongside the user's,
			// whether null or not.
			Intent in = new Intent(fragment.getActivity(),UserFoodOrdersList.class);
			in.putExtra("CompanyName", TileviewwithLogoandbigbuttonforBurgerEm.cname);
			in.putExtra("EMPLOYEEUSERID", TileviewwithLogoandbigbuttonforBurgerEm.emp_user_id);
			in.putExtra("EMPLOYEENAME", TileviewwithLogoandbigbuttonforBurgerEm.emp_name);
			in.putExtra("EMPLOYEEMAILID", TileviewwithLogoandbigbuttonforBurgerEm.emp_email_id);
			in.putExtra("UserId", TileviewwithLogoandbigbuttonforBurgerEm.userId);
			in.putExtra("FirstName", TileviewwithLogoandbigbuttonforBurgerEm.firstName);
			in.putExtra("UserEmail", TileviewwithLogoandbigbuttonforBurgerEm.emailid);
			in.putExtra("LastName", TileviewwithLogoandbigbuttonforBurgerEm.lastName);			
			in.putExtra("AddressId", TileviewwithLogoandbigbuttonforBurgerEm.useraddid);

			 // Companyid and Locationid: from the extras, or from the location row tapped since.
			 in.putExtra("KEY_COMPANYID", TileviewwithLogoandbigbuttonforBurgerEm.Companyid);
			 in.putExtra("PAGECONTENT", TileviewwithLogoandbigbuttonforBurgerEm.PageContent);
			 in.putExtra("PageName", TileviewwithLogoandbigbuttonforBurgerEm.PageName);
			 
			 in.putExtra("AppId" , TileviewwithLogoandbigbuttonforBurgerEm.AppId);
			 in.putExtra("bgColor", TileviewwithLogoandbigbuttonforBurgerEm.bgColor);
			 in.putExtra("ForeColour", TileviewwithLogoandbigbuttonforBurgerEm.ForeColor);
			 in.putExtra("HeaderTextColor" , TileviewwithLogoandbigbuttonforBurgerEm.HeaderTextColor);
			 in.putExtra("AppName", TileviewwithLogoandbigbuttonforBurgerEm.AppName);
			 

			 in.putExtra("ButtonTextColor" , TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor);
			 in.putExtra("TabColor", TileviewwithLogoandbigbuttonforBurgerEm.TabColor);
				
			 in.putExtra("FontSize", TileviewwithLogoandbigbuttonforBurgerEm.FontSize);
			 in.putExtra("FontStyle" , TileviewwithLogoandbigbuttonforBurgerEm.FontStyle);
			 in.putExtra("FontWeight", TileviewwithLogoandbigbuttonforBurgerEm.FontWeight);
					
			 in.putExtra("ButtonFontSize" , TileviewwithLogoandbigbuttonforBurgerEm.ButtonFontSize);
			 in.putExtra("ButtonFontStyle", TileviewwithLogoandbigbuttonforBurgerEm.ButtonFontStyle);
			 in.putExtra("ButtonFontWeight" , TileviewwithLogoandbigbuttonforBurgerEm.ButtonFontWeight);
			 in.putExtra("HeaderFontSize", TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontSize);
			 in.putExtra("HeaderFontStyle" , TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontStyle);
			 in.putExtra("HeaderFontWeight", TileviewwithLogoandbigbuttonforBurgerEm.HeaderFontWeight);
			 in.putExtra("TitleVisible", TileviewwithLogoandbigbuttonforBurgerEm.TitleVisible);

			 in.putExtra("LogoVisible", TileviewwithLogoandbigbuttonforBurgerEm.LogoVisible);
			 // Locationid, like Companyid, is the value the location-list tap last copied from a
			 // row.
			 in.putExtra("LocationId", TileviewwithLogoandbigbuttonforBurgerEm.Locationid);

			 fragment.startActivity(in);
	    }
  }
}
