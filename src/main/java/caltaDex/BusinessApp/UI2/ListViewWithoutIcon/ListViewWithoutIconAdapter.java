/*
 * Renders a list of pages as rows whose title, hidden page id and button text come from each map's
 * PageId and PageName. On every getView call it rereads button and text styling from the
 * "Homesettings" shared preferences, replacing the values given to the constructor. It applies a
 * tab-coloured button background, an optional shadow and opacity animation, a touch highlight and
 * fonts. The style fields are shared by all rows, so the touch listener uses whatever values the
 * latest getView call left in them.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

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

public class ListViewWithoutIconAdapter extends BaseAdapter {
	private ArrayList<String> listCountry;
	private ArrayList<String> listFlag;
	/**
	 * Each adapter keeps its own inflater, set by its constructor.
	 */
	private LayoutInflater inflater=null;
	private Activity activity;
	/**
	 * Each map must contain PageName, because getView calls toString on it.
	 */
	ArrayList<HashMap<String, String>> items;
	/**
	 * Never reset between calls, so an unrecognised style name reuses the path from an earlier
	 * lookup, or stays null before any match.
	 */
	String fontpath;
	Typeface typeface;
	/**
	 * These constructor values are overwritten from preferences at the start of each getView.
	 */
	String FontStyle,ForeColor,TabColor,ButtonFontStyle,ButtonTextColor,ButtonShadowColor;
	 String ButtonOpacity,ButtonHighlightColor;

	
	public ListViewWithoutIconAdapter(FragmentActivity activity, ArrayList<HashMap<String, String>> list,
			String foreColor, String fontStyle, String tabColor, String buttonTextColor, String buttonFontStyle) {

		this.activity = activity;
	    this.items=list;
	    this.FontStyle=fontStyle;
	    this.ForeColor=foreColor;
	    this.TabColor=tabColor;
	    this.ButtonFontStyle=buttonFontStyle;
	    this.ButtonTextColor=buttonTextColor;
		inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	@Override
	 
	public int getCount() {
	return items.size();
	}
	@Override
	public Object getItem(int position) {
	return position;
	}
	@Override
	public long getItemId(int position) {
	return position;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	// Recycled rows are reused, so every styling step below must run again to overwrite settings
	// left from the row's previous position.
	View vi = convertView;
	if(convertView == null)
	vi = inflater.inflate(R.layout.theme3_adapter, null);
	TextView txtViewTitle = (TextView)vi.findViewById(R.id.textView1); 
	TextView PageId = (TextView)vi.findViewById(R.id.PageId); 
	Button icon_button = (Button)vi.findViewById(R.id.icon_button); 
	SharedPreferences Homesettings = activity.getSharedPreferences("Homesettings",Context.MODE_PRIVATE);
	ButtonFontStyle = Homesettings.getString("ButtonFontStyle","");
	FontStyle = Homesettings.getString("FontStyle","");
	TabColor = Homesettings.getString("TabColor","");
	ButtonTextColor = Homesettings.getString("ButtonTextColor","");
	ForeColor = Homesettings.getString("ForeColor","");
	ButtonShadowColor=Homesettings.getString("ButtonShadowColor",""); 
	ButtonOpacity=Homesettings.getString("ButtonOpacity","");
	ButtonHighlightColor=Homesettings.getString("ButtonHighlightColor","");
	// The selector drawable is cast to GradientDrawable so it can be tinted. Shadow and opacity
	// apply only when a tab colour exists. A non-numeric ButtonOpacity throws
	// NumberFormatException.
	if(!TabColor.equalsIgnoreCase("")){
		icon_button.setBackgroundResource(R.drawable.sample_btn_selector);
        GradientDrawable drawable =
                (GradientDrawable) icon_button.getBackground();
        drawable.setColor(Color.parseColor(TabColor));
        if(ButtonShadowColor != null && !ButtonShadowColor.equalsIgnoreCase("") &&  !ButtonShadowColor.equalsIgnoreCase("NoShadow")){
			ButtonShadow but = new ButtonShadow();
			icon_button.setBackgroundDrawable(but.ButtonShadow(TabColor, ButtonShadowColor));}
			if(ButtonOpacity != null &&  !ButtonOpacity.equalsIgnoreCase("")){
				ButtonShadow but = new ButtonShadow();
				icon_button.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity)));}
		
		
		
	}

	
	// On press the background becomes a flat highlight colour. On release or cancel the tinted
	// selector and button text colour are restored, but only when a tab colour is set. Returning
	// false leaves the event for the button's own click handling.
	icon_button.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_DOWN)
				{
					
					if(ButtonHighlightColor != null && !ButtonHighlightColor.equalsIgnoreCase("")){
						icon_button.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
					}

					
				} else if (event.getAction()==MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
					
					if(!TabColor.equalsIgnoreCase("")){
						if (!ButtonTextColor.equalsIgnoreCase("")) {
							icon_button.setTextColor(Color.parseColor(ButtonTextColor));
						}
						icon_button.setBackgroundResource(R.drawable.sample_btn_selector);
				        GradientDrawable drawable =
				                (GradientDrawable) icon_button.getBackground();
				        drawable.setColor(Color.parseColor(TabColor));
					}
				}
				return false;
				
			}
		});
	

	// When both styles are set, this button font is replaced by the FontStyle lookup further down.
	if (!ButtonFontStyle.equalsIgnoreCase("")) {
		if(ButtonFontStyle.equalsIgnoreCase("Arial")){
			fontpath = "fonts/arial.ttf";
		}else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){
			fontpath = "fonts/courier new.ttf";
		}else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
			fontpath = "fonts/georgia regular.ttf";
		}else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){
			fontpath = "fonts/times new roman regular.ttf";
		}else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){
			fontpath = "fonts/Trebuchet MS.ttf";
		}else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){
			fontpath = "fonts/verdana regular.ttf";
		}
		
		if (fontpath != null) {
		typeface = Typeface.createFromAsset(activity.getAssets(), fontpath);
		icon_button.setTypeface(typeface);
		}
		}
	
	// The text colour is reapplied on every bind, so recycled buttons don't keep a colour from
	// another row.
	if (!ButtonTextColor.equalsIgnoreCase("")) {
		icon_button.setTextColor(Color.parseColor(ButtonTextColor));
	}
	 // The page name is shown both in the title text and on the button.
	 HashMap<String, String> plist = items.get(position);
	 PageId.setText(plist.get("PageId"));
	 String pagename=plist.get("PageName").toString();
	 txtViewTitle.setText(pagename);
	 icon_button.setText(pagename);
	 // FontStyle is applied to the button, not to txtViewTitle, and takes precedence over
	 // ButtonFontStyle because it runs later.
	 if (!FontStyle.equalsIgnoreCase("")) {
			if(FontStyle.equalsIgnoreCase("Arial")){
				fontpath = "fonts/arial.ttf";
			}else if(FontStyle.equalsIgnoreCase("Courier New")){
				fontpath = "fonts/courier new.ttf";
			}else if(FontStyle.equalsIgnoreCase("Georgia")){
				fontpath = "fonts/georgia regular.ttf";
			}else if(FontStyle.equalsIgnoreCase("Times New Roman")){
				fontpath = "fonts/times new roman regular.ttf";
			}else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
				fontpath = "fonts/Trebuchet MS.ttf";
			}else if(FontStyle.equalsIgnoreCase("Verdana")){
				fontpath = "fonts/verdana regular.ttf";
			}
			
			if (fontpath != null) {
			typeface = Typeface.createFromAsset(activity.getAssets(), fontpath);
			icon_button.setTypeface(typeface);
			}
			
			}
	
	return vi;	}
	
	public static class ViewHolder
	{
	public ImageView imgViewFlag;
	public TextView txtViewTitle;
	}



}
