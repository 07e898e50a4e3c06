/*
 * Binds a list of event records, each a map of strings, to list rows, inflating one events_items
 * layout per row. getView reads fixed keys from the record at the given position, reformats the
 * start and end dates and times for display, and applies the optional header and fore colors and a
 * font chosen by name from the app's assets. When a record's image address is non-empty, it is
 * handed to an ImageLoader2 along with a placeholder drawable. The colors and font name come in
 * through the constructor and are used for every row. parseDateToddMMyyyy converts the
 * "yyyy-MM-dd" prefix of a date into a long month form.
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
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class EventsAdapter extends BaseAdapter{
	public Activity context;
	public LayoutInflater inflater;
	// Images
	ImageLoader2 imageLoader;
	/**
	 * The records shown, one per row, kept by reference. Each record must hold the keys read in
	 * getView, or the toString calls there throw NullPointerException.
	 */
	ArrayList<HashMap<String, String>> list1;
	/**
	 * A non-empty color is passed to Color.parseColor, so it must be in a form that method
	 * accepts, such as "#RRGGBB". Otherwise it throws IllegalArgumentException.
	 */
	int theme;String HeaderTextColor;String ForeColor;String FontStyle;
	/**
	 * fontpath2 is a field and is never cleared in getView, so once a font name has matched, the
	 * path stays set for later calls.
	 */
	String imageval; Typeface typeface2; String fontpath2; String UserAddress; String CompanyAddress;
	public EventsAdapter( EventActivity activity, ArrayList<HashMap<String, String>> list, int	theme1,
			String headerTextColor, String foreColor, String fontStyle) {
		context = activity;
		list1 = list;	
		theme=theme1;
		HeaderTextColor=headerTextColor;
		ForeColor=foreColor;
		FontStyle=fontStyle;
		// The inflater is looked up once here and reused for every row that needs a new view.
		inflater =  ( LayoutInflater )context.
        getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		imageLoader  =	new ImageLoader2(context.getApplicationContext());
	}

	@Override
	public int getCount() {
		// One row per record, so an empty list gives an empty view.
		return list1.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		 // A recycled row is reused as is, so every value and visibility set below must be written
		 // on every call to overwrite the previous record's state.
		 if (convertView == null)
		     vi = inflater.inflate(R.layout.events_items, null);		
	
		TextView eventname = (TextView) vi.findViewById(R.id.eventname);
		TextView eventlocation=(TextView) vi.findViewById(R.id.eventlocation);
		TextView eventdate=(TextView) vi.findViewById(R.id.eventdate);
		TextView eventtime=(TextView) vi.findViewById(R.id.eventtime);
		TextView EventEndDate=(TextView) vi.findViewById(R.id.EventEndDate);
		TextView EventStartDate=(TextView) vi.findViewById(R.id.EventStartDate);
		TextView eventdescription=(TextView) vi.findViewById(R.id.eventdescription);
		ImageView eventimage=(ImageView)vi.findViewById(R.id.eventimage);
		TextView imagetext=(TextView) vi.findViewById(R.id.imagetext);
		TextView eventid=(TextView) vi.findViewById(R.id.eventid);
		TextView eventorganizer=(TextView) vi.findViewById(R.id.eventorganizer);
		// Placeholder drawable passed to the image loader while the real image is fetched.
		int loader = R.drawable.imgnotavailable;
		// An empty color string keeps the layout's own color for that text.
		if (!HeaderTextColor.equalsIgnoreCase(""))
			eventname.setTextColor(Color.parseColor(HeaderTextColor));
		if (!ForeColor.equalsIgnoreCase("")) {
			eventlocation.setTextColor(Color.parseColor(ForeColor));
			eventdate.setTextColor(Color.parseColor(ForeColor));
			eventtime.setTextColor(Color.parseColor(ForeColor));
		}	
		// Names are matched ignoring case. A name that matches none of these keeps the layout's
		// own font.
		if (!FontStyle.equalsIgnoreCase("")) {
			if(FontStyle.equalsIgnoreCase("Arial"))
	    		fontpath2="fonts/arial.ttf";
	    	else if(FontStyle.equalsIgnoreCase("Courier New"))
	    		fontpath2="fonts/courier new.ttf";
	    	else if(FontStyle.equalsIgnoreCase("Georgia"))
	    		fontpath2 ="fonts/georgia regular.ttf";
	    	else if(FontStyle.equalsIgnoreCase("Times New Roman"))
	    		fontpath2 ="fonts/times new roman regular.ttf";
	    	else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
	    		fontpath2 ="fonts/Trebuchet MS.ttf";
	    	else if(FontStyle.equalsIgnoreCase("Verdana"))
	    		fontpath2 ="fonts/verdana regular.ttf";
		// Still null only when no font name has matched on this or any earlier call.
		if (fontpath2 != null) {
		typeface2=Typeface.createFromAsset(context.getAssets(),fontpath2);
		eventname.setTypeface(typeface2);
		eventlocation.setTypeface(typeface2);
		eventdate.setTypeface(typeface2);
		eventtime.setTypeface(typeface2);
		}
		}
		HashMap<String, String> plist=new HashMap<String, String>();
		plist = list1.get(position); 
		
		// Each key must be present; a missing key makes get return null and toString throw.
		String Eventname=plist.get("EventName").toString();
		eventname.setText(Eventname);
		 	String EventLocation=plist.get("Venue").toString();
		 	eventlocation.setText(EventLocation);
		 	String EventDate=plist.get("EventDate").toString();
		 	String EventTime=plist.get("EventTime").toString();
		 	String EventEndTime=plist.get("EventEndTime").toString();
		 	String EventId=plist.get("EventId").toString();
		 	String EventDescription=plist.get("Description").toString();
		 	String EventEndDate1=plist.get("EventEndDate").toString();
		 	String EventOrganizer=plist.get("EventOrganizer").toString();
		 	
		 	// Only the first ten characters are parsed, so each date value must begin with a
		 	// "yyyy-MM-dd" date and be at least ten characters long.
		 	String formateddate=parseDateToddMMyyyy(EventDate.substring(0, 10));
		 	String formateddateend=parseDateToddMMyyyy(EventEndDate1.substring(0, 10));
		 	// times are expected as "h:mm AM"
		 	String[] eventtime1 =EventTime.split(" ");
		 	
		    // For "9:30 PM", the split yields hour "9", minutes "30" and stamp "PM". A time
		    // without a space or a colon throws ArrayIndexOutOfBoundsException.
		    String[] eventtime11 =eventtime1[0].split(":");
		    String finalstatrttimehour=eventtime11[0];
		    String finalstatrttimemin=eventtime11[1];
		    String finalStamp=eventtime1[1];
		    
		    String[] eventtime111 =EventEndTime.split(" ");
		    String[] eventtime1111 =eventtime111[0].split(":");
		    String finalstatrttimehour1=eventtime1111[0];
		    String finalstatrttimemin1=eventtime1111[1];
		    String finalStamp1=eventtime111[1];
		    String finalstart; String finalend;
		    
		    // Whole hours drop their minutes: "09:00 AM" gives "9am", since Integer.parseInt
		    // strips the leading zero, while "9:30 PM" gives "9:30pm".
		    if(finalstatrttimemin.equalsIgnoreCase("00"))
		    	finalstart=String.valueOf(String.valueOf(Integer.parseInt(finalstatrttimehour)))+finalStamp.toLowerCase();
		    else
		    	finalstart=String.valueOf(String.valueOf(Integer.parseInt(finalstatrttimehour)))+":"+finalstatrttimemin+finalStamp.toLowerCase();
		    if(finalstatrttimemin1.equalsIgnoreCase("00"))
		    	finalend=String.valueOf(String.valueOf(Integer.parseInt(finalstatrttimehour1)))+finalStamp1.toLowerCase();
        	else
		    	finalend=String.valueOf(String.valueOf(Integer.parseInt(finalstatrttimehour1)))+":"+finalstatrttimemin1+finalStamp1.toLowerCase();
		 	
		 	// The raw start and end times are shown unchanged here; only the date line uses the
		 	// compact forms.
		 	eventtime.setText(EventTime+" - "+EventEndTime);
		 	
		 	// the formatted dates are shown without their year
		 	eventdate.setText(formateddate.substring(0, formateddate.length()-4)+" "+finalstart+" - "+formateddateend.substring(0, formateddateend.length()-4)+" "+finalend);
		 	eventid.setText(EventId);
		 	eventdescription.setText(EventDescription);
		 	eventorganizer.setText(EventOrganizer);
		 	EventEndDate.setText(EventEndDate1.substring(0, 10));
		 	EventStartDate.setText(EventDate.substring(0, 10));
			imageval=plist.get("EventImage").toString();
			 	 // Clears any bitmap left from a recycled row before the new image is loaded or
			 	 // the view is hidden.
			 	 eventimage.setImageBitmap(null);
				if (!plist.get("EventImage").toString().equalsIgnoreCase("")) {
					eventimage.setVisibility(View.VISIBLE);
					imagetext.setText(plist.get("EventImage").toString());
					
					// The loader gets the address, the placeholder and the target view.
					imageLoader.DisplayImage(plist.get("EventImage"), loader, eventimage);
					
				} else {
					eventimage.setVisibility(View.GONE);
					eventimage.setImageBitmap(null);
					imagetext.setText("");
				}
		 	
				return vi;
	}
	/**
	 * The month name comes from SimpleDateFormat's default locale, so the output text depends on
	 * the device's language.
	 */
	private String parseDateToddMMyyyy(String eventDate) {
		 String inputPattern = "yyyy-MM-dd";
		    String outputPattern = "MMMM d yyyy";
		    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
		    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
		    String str = null;
		    try {
		        Date date = inputFormat.parse(eventDate);
		        str = outputFormat.format(date);
		    } catch (ParseException e) {
		        e.printStackTrace();
		    }
		    // Returns null when the text does not parse as "yyyy-MM-dd".
		    return str;
				}
}
