/*
 * Renders each row map from the list as a tile holding a title, a page id and a large button
 * captioned with the same page name. Every getView call rereads all style values from the
 * "Homesettings" shared preferences, overwriting the fields that the constructor set, and then
 * styles the button. A touch listener repaints the button on press and on release. Font names are
 * matched to bundled asset paths, first for the button font and then for the general font.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.ButtonShadow;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TileviewwithLogoandbigbuttonAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> listCountry;
    private ArrayList<String> listFlag;
    /**
     * Each adapter keeps its own inflater, set by its constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * Row data. Each map must hold a "PageName" entry, because getView calls toString on it;
     * "PageId" may be absent and then sets null text.
     */
    ArrayList<HashMap<String, String>> list1;
	String FontStyle;
	String ForeColor;
	String TabColor;
	/**
	 * Kept across getView calls, so a font name that matches none of the six cases reuses the path
	 * from an earlier match.
	 */
	String fontpath;
	Typeface typeface;
	String ButtonTextColor;
	String ButtonFontStyle;
	String ButtonShadowColor;
	String ButtonOpacity;
	String ButtonHighlightColor;
	
	
	/**
	 * The colour and font arguments are stored, but getView replaces them from shared preferences
	 * before any of them is read.
	 */
	public  TileviewwithLogoandbigbuttonAdapter(FragmentActivity fragmentActivity,ArrayList<HashMap<String, String>> list,String ForeColor,String FontStyle,String TabColor,String ButtonTextColor,String ButtonFontStyle) {
        // Pass context and data to the custom adapter
        
        this.activity = fragmentActivity;
        list1=list;
        this.FontStyle=FontStyle;
        this.ForeColor=ForeColor;
        this.TabColor=TabColor;
        this.ButtonTextColor=ButtonTextColor;
        this.ButtonFontStyle=ButtonFontStyle;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
    }
 
    public int getCount() {
        // return the number of records
    	return list1.size();
    }
 
    /**
     * Returns the position itself rather than the row map.
     */
    public Object getItem(int position) {
        // get item at a particular position
        return position;
    }
 
    public long getItemId(int position) {
        //get item ID of a particular position
        return position;
    }
 
    public View getView(final int position, View convertView, ViewGroup parent) {
 
    	View vi = convertView;
        // A recycled row view is restyled below, because every branch writes over the state it had
        // for an earlier position.
        if(convertView == null)
            vi = inflater.inflate(R.layout.logo_btn_adapter, null);
        
        // Saved style settings replace the values passed to the constructor
        SharedPreferences Homesettings=activity.getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
        // The default "" marks a setting as unset, which keeps these fields non-null for the
        // equalsIgnoreCase checks below.
        ButtonFontStyle=Homesettings.getString("ButtonFontStyle", "");
        FontStyle=Homesettings.getString("FontStyle", "");
		TabColor=Homesettings.getString("TabColor", "");
		ButtonTextColor=Homesettings.getString("ButtonTextColor", "");
		ForeColor=Homesettings.getString("ForeColor", "");
		ButtonShadowColor=Homesettings.getString("ButtonShadowColor", "");
		ButtonOpacity=Homesettings.getString("ButtonOpacity", "");
		ButtonHighlightColor=Homesettings.getString("ButtonHighlightColor", "");
        
        TextView txtViewTitle = (TextView) vi.findViewById(R.id.textView1);
        TextView PageId = (TextView) vi.findViewById(R.id.PageId);
        final Button icon_button = (Button) vi.findViewById(R.id.icon_button);
		
        // The button is restyled only when a tab colour is saved. The cast requires the selector's
        // current drawable to be a GradientDrawable.
        if(!TabColor.equalsIgnoreCase(""))
        {
	         icon_button.setBackgroundResource(R.drawable.sample_btn_selector);
	   	     GradientDrawable drawable = (GradientDrawable)icon_button.getBackground();
	         drawable.setColor(Color.parseColor(TabColor));
	   	     // A shadow drawable replaces the tinted gradient just set. The value "NoShadow" keeps
	   	     // the plain tinted background.
	   	     if(ButtonShadowColor!=null&&!ButtonShadowColor.equalsIgnoreCase("")&&!ButtonShadowColor.equalsIgnoreCase("NoShadow"))
			 {
	   	    	 ButtonShadow but=new ButtonShadow();
				 icon_button.setBackgroundDrawable(but.ButtonShadow(TabColor, ButtonShadowColor)); 
			 }
			
	   	     if(ButtonOpacity!=null&&!ButtonOpacity.equalsIgnoreCase(""))
			 {
	   	    	 ButtonShadow but=new ButtonShadow();
	   	    	 // Opacity is applied as an animation, not as view alpha. The saved value must
	   	    	 // parse as a float, for example "0.5".
	   	    	 icon_button.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity))); 
			 }
	   	     
         
         
        }
        
         // On press, the button is filled with the highlight colour. On release or cancel, the
         // selector is reloaded and retinted, and the text colour is reset. Returning false leaves
         // the event unconsumed, so click handling still runs.
         icon_button.setOnTouchListener(new View.OnTouchListener() {

     		@Override
     		public boolean onTouch(View v, MotionEvent event) {
     			 if(event.getAction()==MotionEvent.ACTION_DOWN)
     			 {
     				 if(ButtonHighlightColor!=null&&!ButtonHighlightColor.equalsIgnoreCase(""))
     				 {
     					 icon_button.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
     				 }
     				 					
     			 }
     			 else if(event.getAction()==MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
     			 {
     				 // With no tab colour saved, the highlight colour set on press stays after
     				 // release.
     				 if(!TabColor.equalsIgnoreCase(""))
     		         {
     					if(!ButtonTextColor.equalsIgnoreCase("")) {
     						icon_button.setTextColor(Color.parseColor(ButtonTextColor));
     					}
     		   	         icon_button.setBackgroundResource(R.drawable.sample_btn_selector);
     		   	         
     		   	         GradientDrawable drawable = (GradientDrawable)icon_button.getBackground();

     		   	         drawable.setColor(Color.parseColor(TabColor));
     		         }
     				 
     			 }

     			return false;
     		}
     	});
         
         // The button font is set first. The general font applied further down overrides it. For
         // example, with ButtonFontStyle "Arial" and FontStyle "Verdana", the button ends up using
         // verdana regular.ttf.
         if(!ButtonFontStyle.equalsIgnoreCase(""))
    		{
    			if(ButtonFontStyle.equalsIgnoreCase("Arial"))
    			{
    				fontpath="fonts/arial.ttf";
    			}
    			else if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
    			{
    				fontpath="fonts/courier new.ttf";
    			}
    			else if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
    			{
    				fontpath="fonts/georgia regular.ttf";
    			}
    			else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
    			{
    				fontpath="fonts/times new roman regular.ttf";
    			}
    			else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
    			{
    				fontpath="fonts/Trebuchet MS.ttf";
    			}
    			else if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
    			{
    				fontpath="fonts/verdana regular.ttf";
    			}
    			
    			  // Null only when no font name has matched in this adapter's lifetime.
    			  if (fontpath != null) {
    			  typeface = Typeface.createFromAsset(activity.getAssets(), fontpath);
    		        icon_button.setTypeface(typeface);
    			  }
    		}
         
         
         // This runs on every getView, so the text colour holds even when no tab colour is saved.
         if(!ButtonTextColor.equalsIgnoreCase(""))
        {
        	 icon_button.setTextColor(Color.parseColor(ButtonTextColor));
        }
        
         
         HashMap<String, String> plist = new HashMap<String, String>();
         plist=list1.get(position);
        
         // The page name is used both as the title text and as the button caption.
         String pagename=plist.get("PageName").toString();
         PageId.setText(plist.get("PageId"));
         txtViewTitle.setText(pagename);
         icon_button.setText(pagename);
         
         // The general font goes to the button only. The title view keeps its layout font.
         if(!FontStyle.equalsIgnoreCase(""))
     		{
     			if(FontStyle.equalsIgnoreCase("Arial"))
     			{
     				fontpath="fonts/arial.ttf";
     			}
     			else if(FontStyle.equalsIgnoreCase("Courier New"))
     			{
     				fontpath="fonts/courier new.ttf";
     			}
     			else if(FontStyle.equalsIgnoreCase("Georgia"))
     			{
     				fontpath="fonts/georgia regular.ttf";
     			}
     			else if(FontStyle.equalsIgnoreCase("Times New Roman"))
     			{
     				fontpath="fonts/times new roman regular.ttf";
     			}
     			else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
     			{
     				fontpath="fonts/Trebuchet MS.ttf";
     			}
     			else if(FontStyle.equalsIgnoreCase("Verdana"))
     			{
     				fontpath="fonts/verdana regular.ttf";
     			}
     			
     			  if (fontpath != null) {
     			  typeface = Typeface.createFromAsset(activity.getAssets(), fontpath);
     		      icon_button.setTypeface(typeface);
     			  }
     		}
         
         
        
        return vi;
    }
 
    public static class ViewHolder {
        public ImageView imgViewFlag;
        public TextView txtViewTitle;
    }
 
	
}
