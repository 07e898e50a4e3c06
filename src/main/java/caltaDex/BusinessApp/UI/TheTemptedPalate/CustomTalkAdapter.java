/*
 * Binds each talk entry in a list of string maps to a reused talkview_items row. Each row shows
 * the author name, the comment, a month/day and time stamp, the talk id and a Base64-encoded user
 * picture. getView reads the row's map by position and reformats the CreatedDateTime text. It then
 * applies the font named under FontStyle in the Homesettings preferences to three of the text
 * views, and finally decodes the picture into the image view or hides it. The resolved font path
 * is kept in a field, so rows drawn later share whatever path an earlier row resolved.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomTalkAdapter extends BaseAdapter {
	
	
	private Activity activity;
	
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	static final String KEY_ERRORCOUNT = "Count";
	
	ArrayList<HashMap<String, String>> list1;
		private LayoutInflater inflater=null;
		
		HashMap<String, String> plist;
		 ListView lv;
		 String userId;
		 String Firstname;
		 String likecount;
		 // kept across rows: an unknown font style reuses the previous path
		 String fontpath2;

		HashMap<String, String> map;
		
		/**
		 * Holds the caller's list itself, not a copy, so rows added to it appear once the list
		 * view is told the data changed; the list view, user id and name are only stored here.
		 */
		public CustomTalkAdapter(TalkActivity talkActivity,ArrayList<HashMap<String, String>> list,String UserId,ListView listview,String Username) {
    	     activity = talkActivity;
    	     list1=list;
    	     lv=listview;
    	     Firstname=Username;
    	     userId=UserId;
	    	 // Each instance keeps its own inflater, released along with the adapter.
	    	 inflater = (LayoutInflater)activity.
	 								getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		

		
		@Override
	    public int getCount() {
	        return list1.size();
	    }

	    @Override
	    public Object getItem(int position) {
	        // Hands back the position rather than the row's map, so getItem(i) equals i.
	        return position;
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View vi=convertView;
	        
			       // Only a missing row is inflated; a recycled convertView keeps its old views
			       // and contents, so every text and the image are set again below to avoid
			       // showing another row's data.
			       if(convertView==null)
				        vi = inflater.inflate(R.layout.talkview_items, null);
		      
			       TextView Username =(TextView)vi.findViewById(R.id.UserName);
			       
			       TextView UserComment =(TextView)vi.findViewById(R.id.UserComment);
			       
			       ImageView img = (ImageView)vi.findViewById(R.id.imageView1);		       
			       TextView imgtext=(TextView)vi.findViewById(R.id.imgtext);		    
			       TextView CreatedDateandTime=(TextView)vi.findViewById(R.id.CreatedDateandTime);
			       TextView talkid=(TextView)vi.findViewById(R.id.talkid);
			       
	           // The map is kept in a field, so after getView returns it points at the row drawn
	           // last.
	           plist=list1.get(position);
	           
				
				   // CreatedDateTime is expected as yyyy-MM-ddTHH:mm...
				   String dateandtime=plist.get("CreatedDateTime").toString();
				    // Reads fixed character positions, so the string needs at least 16 characters:
				    // indexes 5-6 give the month, 8-9 the day and 11-15 the HH:mm time, shown as
				    // month/day, two spaces, then the time.
				    String month=dateandtime.substring(5, 7);
				    String date=dateandtime.substring(8, 10);
				    String time=dateandtime.substring(11, 16);
				    CreatedDateandTime.setText(month+"/"+date+"  "+time);
			   
	           Username.setText(plist.get("UserName"));
	           
	           UserComment.setText(plist.get("Comments"));
	           
	           // The picture text is parked in imgtext and read back from that view further down
	           // for decoding.
	           imgtext.setText(plist.get("UserPicture"));
	           
	           talkid.setText(plist.get("TalkId"));
	           
				GlobalClass.getInstance();
		    	// Preferences are read again for every row, so a font saved elsewhere shows on the
		    	// next rows drawn.
		    	SharedPreferences Homesettings = activity.getSharedPreferences("Homesettings",Activity.MODE_PRIVATE);
				
		    	String FontStyle=Homesettings.getString("FontStyle", "");  	
						 	   
		    	Homesettings.getString("ForeColor", "");	
		    	
		    	// An empty FontStyle leaves the typefaces untouched, so rows keep the layout's
		    	// font or, when recycled, the one set earlier.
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
		    	              
		    	   
		    	   
				   // fontpath2 is null only while this adapter has met no recognised style;
				   // otherwise a new Typeface is loaded from the assets on every call.
				   Typeface tf2 = fontpath2 == null ? Typeface.DEFAULT : Typeface.createFromAsset(activity.getAssets(), fontpath2);
				   

		    	   
				   Username.setTypeface(tf2);
				   UserComment.setTypeface(tf2);
				   CreatedDateandTime.setTypeface(tf2);
		    	}
		    	
	           
	           // Visibility is set in both branches because a recycled row may still carry the
	           // other state.
	           if(plist.get("UserPicture").equalsIgnoreCase(""))
				{
					img.setVisibility(View.GONE);
				}
				else{
					img.setVisibility(View.VISIBLE);
					
					// the user picture arrives as a Base64 string
					String image=imgtext.getText().toString();
					
					
					// Base64.decode throws IllegalArgumentException on malformed input, and
					// decodeByteArray returns null for bytes that are not an image, which leaves
					// the view without a picture.
					byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					img.setImageBitmap(decodedByte);
				
				}
	           
	      
	           
	           
	    return vi;
	    
	    }
}
