/*
 * Builds the rows of a list of time slots, one row per map in the supplied list, each showing its
 * "TimeStart" value. Either ProviderDetails or RescheduleAppointment can create it; both
 * constructors store the same fields. For theme ids 7 to 11 only, getView also applies a named
 * font from the app's assets and a text colour to each row.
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

public class ProListViewCustomAdapter extends BaseAdapter {
	  public  Activity context;
	    public LayoutInflater inflater; 
	    /**
	     * Each map must hold a "TimeStart" entry, because getView calls toString on it and a
	     * missing key throws.
	     */
	    ArrayList<HashMap<String, String>> list1;
	    
	    String FontStyle;
        String ForeColor;
        
	    int theme;
	  

		public ProListViewCustomAdapter(ProviderDetails context,
				ArrayList<HashMap<String, String>> time,int themeid,String ForeClor,String fontstyle) {
			this.context = context;
			list1 = time;
			theme=themeid;
			FontStyle=fontstyle;
            ForeColor=ForeClor;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		public ProListViewCustomAdapter(RescheduleAppointment context,
				ArrayList<HashMap<String, String>> time,int themeid,String ForeClor,String fontstyle) {
			this.context = context;
			list1 = time;
			theme=themeid;
			FontStyle=fontstyle;
            ForeColor=ForeClor;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		

	    
	    

	    /*view holder class*/
	    public static class ViewHolder {
	    	TextView time;
	    	
	    }
	     String fontpath2;
		Typeface typeface2;
	    
		 @Override
		    public int getCount() {
		        return list1.size();
		    }
		 
		    @Override
		    public Object getItem(int position) {
		        // Returns the position itself rather than the map, so callers must index list1
		        // themselves to get the slot data.
		        return position;
		    }
		 
		    @Override
		    public long getItemId(int position) {
		        return position;
		    }
		 
		    @Override
		    public View getView(int position, View convertView, ViewGroup parent) {	    	 
		    	View v=convertView;
		        // A recycled row is reused and only a new one is inflated, so font and colour must
		        // be set again on every call.
		        if(convertView == null){
		        	v  = inflater.inflate(R.layout.gettime_list, null);
		        }
		        
		   	     
		   	     TextView time = (TextView)v.findViewById(R.id.time);
		   	              
		   	     HashMap<String, String> map = new HashMap<String, String>();
		   	     map = list1.get(position);
		   	     
		   	    
		   	     
		   	     String Time=map.get("TimeStart").toString();
		   	     
		   	  
		   	     time.setText(Time);
		    	
		   	
		    	 // Styling applies only to themes 7, 8, 9, 10 and 11; rows under other themes keep
		    	 // the layout's default font and colour.
		    	 if(theme==7||theme==8||theme==9||theme==10||theme==11){
			    	  
					 //code for fontstyle
				     if(!FontStyle.equalsIgnoreCase("")){
				     
				     // Names match case-insensitively, so "arial" and "ARIAL" both load
				     // fonts/arial.ttf.
				     if(FontStyle.equalsIgnoreCase("Arial")){
				    	 fontpath2 = "fonts/arial.ttf";
				     } else if(FontStyle.equalsIgnoreCase("Courier New")){
				    	 fontpath2 = "fonts/courier new.ttf";
				     } else if(FontStyle.equalsIgnoreCase("Georgia")){
				    	 fontpath2 = "fonts/georgia regular.ttf";
				     } else if(FontStyle.equalsIgnoreCase("Times New Roman")){
				    	 fontpath2 = "fonts/times new roman regular.ttf";
				     } else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
				    	 fontpath2 =  "fonts/Trebuchet MS.ttf";
				     } else if(FontStyle.equalsIgnoreCase("Verdana")){
				    	 fontpath2 = "fonts/verdana regular.ttf";
				     } 
		        	
					 // fontpath2 is a field, so an unmatched name keeps whatever path an earlier
					 // call set; it is null only if no name has matched yet.
					 if(fontpath2 != null){
					 typeface2 = Typeface.createFromAsset(context.getAssets(),fontpath2);
					 time.setTypeface(typeface2);
					 }
				     }
					 
				     // Color.parseColor accepts forms like "#FF0000" or "red" and throws
				     // IllegalArgumentException for text it cannot parse.
				     if(!ForeColor.equalsIgnoreCase("")){
					 time.setTextColor(Color.parseColor(ForeColor));
				     }
			     }
		    	 
		        
		        return v;
		    }
		    
		    
}
