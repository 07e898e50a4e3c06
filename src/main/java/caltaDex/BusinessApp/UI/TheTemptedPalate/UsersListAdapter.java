/*
 * Shows one row per user map, with name, email and phone values, and styles both the value views
 * and their label views from a font name and color strings. The same fontStyle argument drives the
 * values' typeface and the labels' typeface, while header and foreground colors are set
 * separately. A font name is mapped to one of six asset paths, compared case-insensitively, and an
 * empty string skips that styling.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class UsersListAdapter extends BaseAdapter 
{

	public Activity context;
	  ArrayList<HashMap<String, String>> list1 ;
	  public LayoutInflater inflater; 
	  /**
	   * All four style strings must be non-null, because getView calls equalsIgnoreCase on each
	   * one.
	   */
	  String FontStyle, HeaderFontStyle, HeaderTextColor, ForeColor;
	  /**
	   * These paths are fields, so a font name that matches none of the six keeps the path
	   * resolved for an earlier row; the path stays null only until some name matches.
	   */
	  String fontpath, fontpath2;
	  
	/**
	 * Only the foreground color, header color and font style are kept; the remaining arguments are
	 * not stored.
	 */
	public UsersListAdapter(UsersList MunchEm_Main, ArrayList<HashMap<String, String>> orderItemlist, String ForegroundColor,	String headercolor,	String fontStyle, String BgColor,	String Buttontextcolor,	String TabColor,	String Fontsize,	String FontWeight)
	{
		context=MunchEm_Main;
		list1 =orderItemlist;
		FontStyle = fontStyle;
		HeaderFontStyle = fontStyle;
		HeaderTextColor = headercolor;
		ForeColor = ForegroundColor;
		inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	
	public int getCount() {
		
		return list1.size();
	}


	public Object getItem(int position) {
		return list1.get(position);
	}


	public long getItemId(int position) {
		return position;
	}


	/**
	 * Binds the CustomerName, Email and PhoneNumber values from the row map, then applies the
	 * header font and color to these values and the body font and foreground color to the ...txt
	 * label views.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
        if(convertView == null){
          vi = inflater.inflate(R.layout.users_list_items, null);
        }
        
        TextView CustomerName;
        TextView Email;
        TextView PhoneNumber;
        
        TextView CustomerNametxt;
        TextView Emailtxt;
        TextView PhoneNumbertxt;
        
        CustomerName = (TextView)vi.findViewById(R.id.CustomerName);
        Email = (TextView)vi.findViewById(R.id.Email);
        PhoneNumber = (TextView)vi.findViewById(R.id.PhoneNumber);
        
        CustomerNametxt = (TextView)vi.findViewById(R.id.CustomerNametxt);
        Emailtxt = (TextView)vi.findViewById(R.id.Emailtxt);
        PhoneNumbertxt = (TextView)vi.findViewById(R.id.PhoneNumbertxt);
        
        HashMap<String, String> plist = new HashMap<String, String>();
        
         plist = list1.get(position);
    	 CustomerName.setText(plist.get("CustomerName"));
    	 Email.setText(plist.get("Email"));
    	 PhoneNumber.setText(plist.get("PhoneNumber"));
   	  
	  // Example: "verdana" matches case-insensitively and loads fonts/verdana regular.ttf, while
	  // "Helvetica" leaves fontpath unchanged.
	  if (!HeaderFontStyle.equalsIgnoreCase(""))
	  {
		  					
			 	  if (HeaderFontStyle.equalsIgnoreCase("Arial")) 
			      {
			   	 	 fontpath="fonts/arial.ttf";
			      }
			      else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) 
			      {
			   	     fontpath="fonts/courier new.ttf";
			      }
			      else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) 
			      {
			   	  	 fontpath="fonts/georgia regular.ttf";
			      }
			      else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) 
			      {
			   	  	 fontpath="fonts/times new roman regular.ttf";
			      }
			      else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) 
			      {
			   	  	 fontpath="fonts/Trebuchet MS.ttf";
			      }
			      else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) 
			      {
			   	  	 fontpath="fonts/verdana regular.ttf";
			      }
			      
			      if (fontpath != null)
			      {
			      // Typeface.createFromAsset loads the file again on every getView call, once for
			      // each path.
			      Typeface myfont=Typeface.createFromAsset(context.getAssets(),fontpath);
			    	 CustomerName.setTypeface(myfont);
			    	 Email.setTypeface(myfont);
			    	 PhoneNumber.setTypeface(myfont);
			      }
	    }
		    
	     // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
	     // on any other non-empty text.
	     if (!HeaderTextColor.equalsIgnoreCase("")) {
	    	 CustomerName.setTextColor(Color.parseColor(HeaderTextColor));
	    	 Email.setTextColor(Color.parseColor(HeaderTextColor));
	    	 PhoneNumber.setTextColor(Color.parseColor(HeaderTextColor));
		} 
	     
	     // FontStyle holds the same value as HeaderFontStyle, so fontpath2 resolves to the same
	     // asset as fontpath.
	     if (!FontStyle.equalsIgnoreCase("")) {
			
			 	  if (FontStyle.equalsIgnoreCase("Arial")) 
			      {
			   	 	 fontpath2="fonts/arial.ttf";
			      }
			      else if (FontStyle.equalsIgnoreCase("Courier New")) 
			      {
			   	     fontpath2="fonts/courier new.ttf";
			      }
			      else if (FontStyle.equalsIgnoreCase("Georgia")) 
			      {
			   	  	 fontpath2="fonts/georgia regular.ttf";
			      }
			      else if (FontStyle.equalsIgnoreCase("Times New Roman")) 
			      {
			   	  	 fontpath2="fonts/times new roman regular.ttf";
			      }
			      else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) 
			      {
			   	  	 fontpath2="fonts/Trebuchet MS.ttf";
			      }
			      else if (FontStyle.equalsIgnoreCase("Verdana")) 
			      {
			   	  	 fontpath2="fonts/verdana regular.ttf";
			      }
			      
			      if (fontpath2 != null)
			      {
			      Typeface myfont=Typeface.createFromAsset(context.getAssets(),fontpath2);
			      CustomerNametxt.setTypeface(myfont);
			      Emailtxt.setTypeface(myfont);
			      PhoneNumbertxt.setTypeface(myfont);
			      }
		    
		}	
	  
	  // The foreground color applies only to the three label views, not to the value views.
	  if (!ForeColor.equalsIgnoreCase("")) {
		  CustomerNametxt.setTextColor(Color.parseColor(ForeColor));
		  Emailtxt.setTextColor(Color.parseColor(ForeColor));
		  PhoneNumbertxt.setTextColor(Color.parseColor(ForeColor));
		}
	
	
		return vi;
		
		
	}


	
}
