/*
 * Builds one list row per working-day entry, showing the weekday name, an optional time-period
 * name and the open–close times assembled from separate hour and minute fields. Fonts and colours
 * come from the "Homesettings" shared preferences on every getView call. The row whose weekday
 * equals the day given to the constructor gets the tab colour, and every other row gets the fore
 * colour. Both constructors store the same three values and obtain the inflater that getView
 * relies on.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkingDaysAdapter extends BaseAdapter {
    /**
     * The day to highlight; it is compared case-insensitively with each row's "WeekDay" text.
     */
    String Weekday;
    Activity context;
    /**
     * Each map needs WeekDay, TimePeriodName, FromHour, ToHour, FromMinute and ToMinute; getView
     * calls toString on all but WeekDay, so a missing key throws NullPointerException.
     */
    ArrayList<HashMap<String, String>> items;
    public LayoutInflater inflater;

    /**
     * Reset to null on each call before the font lookup, so a style from an earlier row never
     * carries over.
     */
    String fontPath;
    


    public WorkingDaysAdapter(HoursActivity hoursActivity,ArrayList<HashMap<String, String>> list, String day) {
    	context=hoursActivity;
    	items=list;
    	Weekday=day;
    	inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	
	}


	public WorkingDaysAdapter(FragmentActivity activity,
			ArrayList<HashMap<String, String>> list, String weekDay) {
		context=activity;
    	items=list;
    	Weekday=weekDay;
    	inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	@Override
	public int getCount() {
		
		return items.size();
	}


	@Override
	public Object getItem(int position) {
		
		// Returns the position index itself rather than the row's map.
		return position;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Each call inflates a fresh row; convertView is not consulted.
		View vi = inflater.inflate(R.layout.workingdays_list, null);
		
        TextView weekday = (TextView)vi.findViewById(R.id.weekday); 
        TextView open = (TextView)vi.findViewById(R.id.open); 
        TextView close = (TextView)vi.findViewById(R.id.close); 
        TextView TimePeriodName = (TextView)vi.findViewById(R.id.TimePeriodName); 
       

        
        HashMap<String, String> unusedMap= new HashMap<String, String>();
        HashMap<String, String> plist = items.get(position);
        
        weekday.setText(plist.get("WeekDay"));
        
         
        System.out.println("Current Day "+Weekday);
        System.out.println("Weekday in WorkingDays2 "+weekday.getText().toString());
        
        
        // An empty period name hides the label entirely, so it takes no space in the row.
        if(plist.get("TimePeriodName").toString().equalsIgnoreCase("")){
        	TimePeriodName.setVisibility(View.GONE);
        }else{
        TimePeriodName.setText(plist.get("TimePeriodName")); 
        }
        
        
        String Starttime=plist.get("FromHour").toString();
        String Endtime=plist.get("ToHour").toString();
        
        // Hour strings must hold a space-separated suffix, for example "9 AM" → ["9","AM"];
        // without a space, index 1 throws ArrayIndexOutOfBoundsException.
        String[] stime=Starttime.split(" ");
        String[] etime=Endtime.split(" ");
        
        // One-digit minutes are zero-padded, and the suffix is appended with no space: ToHour "5
        // PM" with ToMinute "0" gives "5:00PM".
        if(plist.get("ToMinute").toString().length()==1)
        {
        	Endtime=etime[0]+":"+"0"+plist.get("ToMinute").toString()+etime[1];
        	
        }else{
        	Endtime=etime[0]+":"+plist.get("ToMinute").toString()+etime[1];
        }
        
        
        if(plist.get("FromMinute").toString().length()==1){
        	Starttime=stime[0]+":"+"0"+plist.get("FromMinute").toString()+stime[1];
        }else{
        	Starttime=stime[0]+":"+plist.get("FromMinute").toString()+stime[1];
        	
        }
        
        open.setText(Starttime); 
        close.setText(" - "+Endtime); 
        
        GlobalClass.getInstance();
		SharedPreferences Homesettings = context.getSharedPreferences("Homesettings",Context.MODE_PRIVATE);
		String Tabcolor = Homesettings.getString("TabColor","");
		String FontStyle = Homesettings.getString("FontStyle","");
		String ForeColor = Homesettings.getString("ForeColor","");
		
		// Unrecognised style names leave fontPath null and the default typeface in place;
		// TimePeriodName never receives the custom typeface.
		if (!FontStyle.equalsIgnoreCase("")) {
			fontPath = null;
			if(FontStyle.equalsIgnoreCase("Arial")){
				fontPath = "fonts/arial.ttf";
			}else if(FontStyle.equalsIgnoreCase("Courier New")){
				fontPath = "fonts/courier new.ttf";
			}else if(FontStyle.equalsIgnoreCase("Georgia")){
				fontPath = "fonts/georgia regular.ttf";
			}else if(FontStyle.equalsIgnoreCase("Times New Roman")){
				fontPath = "fonts/times new roman regular.ttf";
			}else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
				fontPath = "fonts/Trebuchet MS.ttf";
			}else if(FontStyle.equalsIgnoreCase("Verdana")){
				fontPath = "fonts/verdana regular.ttf";
			}
			
			if (fontPath != null) {
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
			weekday.setTypeface(typeface);
			open.setTypeface(typeface);
			close.setTypeface(typeface);
			}
			
		}
		
		
		// Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
		// parsed.
		if(Weekday.equalsIgnoreCase(weekday.getText().toString())){
			if(!Tabcolor.equalsIgnoreCase("")){
			weekday.setTextColor(Color.parseColor(Tabcolor));
			open.setTextColor(Color.parseColor(Tabcolor));
			close.setTextColor(Color.parseColor(Tabcolor));
			}
		}
		else
		{
			if(!ForeColor.equalsIgnoreCase("")){
			weekday.setTextColor(Color.parseColor(ForeColor));
			open.setTextColor(Color.parseColor(ForeColor));
			close.setTextColor(Color.parseColor(ForeColor));
			}
		}
        
       
		
		 return vi;
	}
    

}
