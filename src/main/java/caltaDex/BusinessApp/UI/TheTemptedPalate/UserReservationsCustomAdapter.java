/*
 * Renders one row per reservation map in a list, with each row showing restaurant, date, time,
 * party size, address and a dotted phone number. Each row has three controls: tapping the phone
 * starts a call, the details button opens UserReservationDetails, and the image opens a popup
 * menu. The row listeners copy the tapped row's text into fields shared by every row, and the
 * popup actions later read those fields. Directions uses a reverse-geocoded device position and
 * the copied restaurant address to build a maps URL, after a connectivity check. Each getView call
 * rebuilds the popup and stores it in popupWindowList.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class UserReservationsCustomAdapter extends BaseAdapter
{

	/**
	 * Used as both the Context and the launcher for every intent and dialog, and popupWindow()
	 * needs it to be an Activity for getWindowManager().
	 */
	public Activity context;
	/**
	 * Per-adapter scratch fields shared by all rows: the click handlers overwrite them with the
	 * tapped row's values, so they hold whichever row was touched last.
	 */
	String RestaurantName, BookDate, Tablefor, BookTime, address, City,
			phoneno,phoneno1,UserId,FirstName,lastname,emailId,TabColor;
	  public LayoutInflater inflater;
	  String UserAddress,CompanyAddress;
	  ImageView imageView1;
		PopupWindow popupWindowList;
		/**
		 * Menu entries in "label::id" form; popupWindow() hands them to Adapter(), which shows
		 * only the label part.
		 */
		String[] popUpContents;
		static final String KEY_USERID = "UserId";
		static final String KEY_FIRSTNAME = "FirstName";
        static final String KEY_LASTNAME = "LastName";
        static final String KEY_EMAIL = "UserEmail";
        static final String KEY_TABCOLOR = "TabColor";

	  /**
	   * Each map needs the keys CompanyName, Date, TimeStart, PartySize, Line1, City, State, Zip
	   * and Phone, which getView reads.
	   */
	  ArrayList<HashMap<String, String>> list1 ;
	public UserReservationsCustomAdapter(Activity MunchEm_Main,ArrayList<HashMap<String, String>> appolist,String firstName,String lastName,String userId,String emailid,String tabColor) {
		
		context=MunchEm_Main;
		list1 =appolist;
		FirstName=firstName;
		lastname=lastName;
		UserId=userId;
		TabColor=tabColor;
		emailId=emailid;
		inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	
	public int getCount() {
		
		return list1.size();
	}


	public Object getItem(int position) {
		// Returns the index itself rather than the row map, so callers of getItem get an Integer.
		return position;
	}


	public long getItemId(int position) {
		return position;
	}


	/**
	 * Reuses convertView when given, then rebinds all texts and listeners for this position, so a
	 * recycled row never keeps the previous row's handlers.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
        if(convertView == null){
          vi = inflater.inflate(R.layout.user_reservations, null);
        }
        
         final TextView Restaurant = (TextView)vi.findViewById(R.id.RestaurantName);
        final  TextView Date = (TextView)vi.findViewById(R.id.Date);
        final TextView city1 = (TextView)vi.findViewById(R.id.city);
        final  TextView Time = (TextView)vi.findViewById(R.id.Time);
        final  TextView partysize = (TextView)vi.findViewById(R.id.TableFOr);
        final  TextView myline1 = (TextView)vi.findViewById(R.id.myline1);
        final  TextView myaddress1 = (TextView)vi.findViewById(R.id.myaddress1);
        final  TextView phoneNo= (TextView)vi.findViewById(R.id.phoneNo);
        
        Button ReservationDetails=(Button)vi.findViewById(R.id.ReservationDetails);
		ReservationDetails.setBackgroundResource(R.drawable.sample_btn_selector);
		// The cast holds only if sample_btn_selector inflates to a GradientDrawable, and
		// Color.parseColor throws on a TabColor string it cannot parse, such as an empty one.
		GradientDrawable bgShape = (GradientDrawable)ReservationDetails.getBackground();
		bgShape.setColor(Color.parseColor(TabColor));
		 imageView1=(ImageView)vi.findViewById(R.id.imageView1);
        
        HashMap<String, String> plist = new HashMap<String, String>();
        
         plist = list1.get(position);
         Restaurant.setText(plist.get("CompanyName"));
         Date.setText(plist.get("Date"));
         Time.setText(plist.get("TimeStart")); 
         // toString() on the looked-up value means PartySize, City, State, Zip and Phone must all
         // be present in the map for the row to render.
         String partysize1 = plist.get("PartySize").toString(); 
         partysize.setText("Table for " + partysize1); 
         myline1.setText(plist.get("Line1")); 
         String city = plist.get("City").toString(); 
         city1.setText(plist.get("City"));
         String state =plist.get("State").toString();
         String zip =plist.get("Zip").toString();
         phoneno = plist.get("Phone").toString();
         // Example: City "Austin", State "TX", Zip "78701" gives "Austin, TX 78701".
         String aaddr1=city+", "+state+" "+zip;
         myaddress1.setText(aaddr1); 
         
         // format the 10-digit phone number as xxx.xxx.xxxx
         if(phoneno != null){
        	 // Example: "1234567890" becomes "123.456.7890"; substring(6,10) needs at least ten
        	 // characters.
        	 phoneno =phoneno.substring(0,3)+"."+phoneno.substring(3,6)+"."+phoneno.substring(6,10);
             phoneNo.setText(phoneno);
         }
         phoneNo.setText(phoneno);
         phoneNo.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
			   // ACTION_CALL dials at once rather than opening the dialer, which on Android
			   // requires the CALL_PHONE permission.
			   Intent callIntent = new Intent(Intent.ACTION_CALL);
			   // Dials the displayed text, dots included.
			   callIntent.setData(Uri.parse("tel:"+phoneNo.getText().toString().trim()));
			   context.startActivity(callIntent);
			}
		});
         
         // Reads values back from this row's TextViews, so the details screen gets the formatted
         // phone number and the "Table for N" text, not the raw map values.
         ReservationDetails.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				 
				address=myline1.getText().toString();
			    City=city1.getText().toString();
				RestaurantName=Restaurant.getText().toString();
				BookDate=Date.getText().toString();
				BookTime=Time.getText().toString();
				Tablefor=partysize.getText().toString();
				phoneno1=phoneNo.getText().toString();
				// The extra keys here, for example "phoneno1" and "Tablefor", are what
				// UserReservationDetails must read.
				Intent  in = new Intent(context,UserReservationDetails.class);
				in.putExtra("RestaurantName", RestaurantName);
			 	in.putExtra("BookDate", BookDate);
			 	in.putExtra("BookTime", BookTime);
			 	in.putExtra("Tablefor", Tablefor);
			 	in.putExtra("address", address);
			 	in.putExtra("City", City);
			 	in.putExtra("phoneno1", phoneno1);
			 	in.putExtra("UserId", UserId);
		  	   in.putExtra("FirstName",FirstName);
	  	
			   in.putExtra("LastName",lastname);
           	   in.putExtra("UserEmail", emailId);
           	 in.putExtra("TabColor", TabColor);
			 	 context.startActivity(in);
				
			}
		});
			 
	 imageView1.setOnClickListener( new OnClickListener()
		{
			public void onClick(View v)
			{
				// These fields are shared by all rows. Copying this row's text into them before
				// the popup opens makes the menu's Share, Directions and Call actions use the tapped
				// row.
				phoneno1=phoneNo.getText().toString();
				address=myline1.getText().toString();
			    City=city1.getText().toString();
				RestaurantName=Restaurant.getText().toString();
				BookDate=Date.getText().toString();
				BookTime=Time.getText().toString();
		        // The listener is attached only to imageView1, so the switch always takes the
		        // first case; the popup is placed 5 pixels left of the image's lower-left corner.
		        switch (v.getId())
				{
					case R.id.imageView1:
						// popupWindowList is read when the tap happens, so it shows the popup
						// built by the most recent getView call, not necessarily the one built for
						// this row.
						popupWindowList.showAsDropDown(v, -5, 0);
					break;

				    default:
				    break;
				}
				
				
			}
		});
	
	  
	 	
			// The number after "::" becomes each row's view tag in Adapter(); the click handler
			// matches on the label text instead.
			List<String> List = new ArrayList<String>();
			List.add("Share to Contacts::1");
			List.add("Edit Reservation::2");
			List.add("Directions::3");
			List.add("Call Restaurant::4");
		
			// The popup is built only after popUpContents is filled, because popupWindow() reads
			// that field to create its list adapter.
			popUpContents = new String[List.size()];
			List.toArray(popUpContents);
			
			// build the popup menu for this row
			 popupWindowList =popupWindow();
			
	
		return vi;

	}
	
	/**
	 * Builds a focusable dropdown: a ListView of the menu labels with one-pixel dividers, a dark
	 * rounded background and a width tied to the screen width.
	 */
	private PopupWindow popupWindow() 
	{

		  // initialize a pop up window type
		  final PopupWindow popupWindow = new PopupWindow(context);
		 
		  // the drop down list is a list view
		  final ListView listView = new ListView(context);	 

	        ColorDrawable sage = new ColorDrawable(context.getResources().getColor(R.color.button));
	        listView.setDivider(sage);
	        listView.setDividerHeight(1);

	        // set the popup window background color
	        GradientDrawable buttonenabled1 = new GradientDrawable();
	        buttonenabled1.setColor(Color.parseColor("#262626"));
	        buttonenabled1.setCornerRadius(8);

	        

	        StateListDrawable state1 = new StateListDrawable();
	        // An empty state set matches every view state, so the popup always uses the rounded
	        // dark background.
	        state1.addState(new int[0], buttonenabled1);


	        popupWindow.setBackgroundDrawable(state1);
	      	
	      

		  // set our adapter and pass our pop up window contents
		  listView.setAdapter(Adapter(popUpContents));

		  // set on item selected
		  listView.setOnItemClickListener(new OnItemClickListener() {

		   // Acts on the label text of the tapped TextView, compared case-insensitively, and uses
		   // the shared fields the image tap filled in.
		   public void onItemClick(AdapterView<?> arg0, View arg1,
				int arg2, long arg3) {
			   // The window is closed before any activity starts or any dialog appears.
			   popupWindowList.dismiss();
			   String selectedItemText = ((TextView) arg1).getText().toString();


			    System.out.println("  "+selectedItemText);

				if (selectedItemText.equalsIgnoreCase("Call Restaurant")) 
				{
					 Intent callIntent = new Intent(Intent.ACTION_CALL);
					  // phoneno1 holds the dotted text copied from the row, so the dots pass into
					  // the tel: URI.
					  callIntent.setData(Uri.parse("tel:"+phoneno1));
					   context.startActivity(callIntent);
				}
				else if(selectedItemText.equalsIgnoreCase("Share to Contacts"))
				{
					// "TABLE" is passed as a fixed marker extra with ContactsListActivity,
					// alongside the booking details.
					String mystring="Table";
					Intent in  = new Intent(context,ContactsListActivity.class);
					in.putExtra("FirstName",FirstName);
					in.putExtra("RestaurantName", RestaurantName);
					in.putExtra("BookDate", BookDate);
					in.putExtra("BookTime", BookTime);
					in.putExtra("TABLE",mystring);
					 
					 context.startActivity(in);
					
				}
				else if (selectedItemText.equalsIgnoreCase("Edit Reservation")) 
				{
					
				}
				else if (selectedItemText.equalsIgnoreCase("Directions")) 
				{
					// Directions needs a network connection; without one, the else branch shows an
					// alert instead of a route.
					if (isInternetOn() == true) 
					{
					
						 try {
							 GPSTracker gps = new GPSTracker(context);
							 double latitude=gps.getLatitude(); 
					         double longitude=gps.getLongitude();
					         System.out.println("LATITUDE"+" "+gps.getLatitude());
							 System.out.println("LONGITUDE"+" "+gps.getLongitude());
					         Geocoder geocoder = new Geocoder(context, Locale.getDefault());
				        	 // Reverse-geocodes the position with at most one result. When there
				        	 // is no result, UserAddress keeps its previous value, which is null
				        	 // until the first successful lookup.
				        	 List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
				        	if(addresses.size() > 0)
				        	{
				        		 String addr = addresses.get(0).getAddressLine(0);
				        		 String city=addresses.get(0).getAddressLine(1);
				        		 String country=addresses.get(0).getAddressLine(2);
				        		 // Joins the first three address lines with spaces; getAddressLine
				        		 // returns null for a missing line, so "null" can appear in the
				        		 // text.
				        		 UserAddress=(addr+" "+city+" "+country);
				        	}
				        	 // The destination is the row's street line and city text, for example
				        	 // "12 Main St Austin".
				        	 CompanyAddress=address+" "+City;
				             }
				             
				             catch (NullPointerException e) {
				                  // Failures are logged and no map intent is sent.
				                  e.printStackTrace();
				                  return;
				             } catch (IOException e) {
				                  e.printStackTrace();
				                  return;
				             } 
					       
					       System.out.println("USERADDRESS"+" "+UserAddress);
					         System.out.println("COMPANY ADDRESS"+" "+CompanyAddress);
				  	      
				  	         // Uri.encode leaves spaces and commas as they are and escapes other
				  	         // reserved characters; a null UserAddress gives an empty saddr, so
				  	         // only the destination is fixed.
				  	         String uri = "http://maps.google.com/maps?saddr="+(UserAddress == null ? "" : Uri.encode(UserAddress, " ,"))+"&daddr="+Uri.encode(CompanyAddress, " ,")  ;            
				   	      Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
				   	      // Setting the class name sends the intent straight to the maps app's
				   	      // activity rather than letting the system pick a handler.
				   	      intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
				   	      context.startActivity(intent);
				      }
					else{
						
						
			    	    	// The alert has only an OK button, which cancels the dialog; no route
			    	    	// is requested.
			    	    	AlertDialog.Builder builder = new AlertDialog.Builder(context);
			    	    	builder.setMessage("Please check your connection/signal to the internet.")
			    	    	       .setNegativeButton("OK", new DialogInterface.OnClickListener() {
			    	    	           
							public void onClick(DialogInterface dialog, int id) {
			    	    	               dialog.cancel();
			    	    	           }
			    	    	       });
			    	    	    
			    	    	    AlertDialog alert = builder.create();
			    	    	    alert.show();
					 	}
				}
		   }


		// Returns true if Wi-Fi, mobile data or the active network reports itself connected, and
		// checks each one for null first.
		private boolean isInternetOn() {
			 // get Connectivity Manager object to check connection
            boolean connected = false;
       
           
                    ConnectivityManager connec = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    if ((connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connec
                            .getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                            .isConnected())
                            || (connec
                                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec
                                    .getNetworkInfo(
                                            ConnectivityManager.TYPE_MOBILE)
                                    .isConnected())
                            || (connec.getActiveNetworkInfo() != null && connec
                                    .getActiveNetworkInfo().isConnected())) {
                        connected = true;
                    }

              else {

                    connected = false;
                }
            

            return connected;
        
       
		}
		  });

		  // some other visual settings
		  popupWindow.setFocusable(true);

		  int width;

		  // API levels above 13 read the screen size through Display.getSize; older levels use the
		  // deprecated getWidth.
		  if(Build.VERSION.SDK_INT > 13){
		  Display display = context.getWindowManager().getDefaultDisplay();
		  Point size = new Point();
		  display.getSize(size);
		  width = size.x;
		  int height = size.y;
		  }else{
		  Display display = context.getWindowManager().getDefaultDisplay(); 
		  width = display.getWidth();  // deprecated
		  int height = display.getHeight();  // deprecated
		  }

		  // Example: a screen 1080 pixels wide gives a popup width of 1080 / 2 + 60 = 600 pixels.
		  popupWindow.setWidth(width / 2 + 60);
		  popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		  // set the list view as pop up window content
		  popupWindow.setContentView(listView);
		 
		  return popupWindow;
		 }
		
		
		/**
		 * Wraps the menu entries in an ArrayAdapter whose rows are built in code, so the
		 * share_items layout is given to the adapter but these rows do not use it.
		 */
		private ArrayAdapter<String> Adapter(String[] Array) {
	        // initializing list view with the custom adapter
	        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
	                context, R.layout.share_items,
	                Array)
	            {

	                public View getView(int position, View convertView, ViewGroup parent)
	                {
	                    // entries are "text::id"
	                    String[] items= getItem(position).split("::");
	                    // Each entry must contain "::", otherwise items[1] is out of range;
	                    // "Directions::3" gives the text "Directions" and the tag "3".
	                    String text=items[0];
	                    String id=items[1]; 
	                    
	                    TextView listItem;
	                    listItem = new TextView(context);
	                    listItem.setText(text);
	                    // The tag keeps the id part; onItemClick compares only the visible text.
	                    listItem.setTag(id);
	                    listItem.setTextSize(16);
	                    listItem.setGravity(Gravity.CENTER);
	                    
	                    listItem.setPadding(10, 10, 10, 10);
	                    listItem.setTextColor(Color.WHITE);
	             
	            
	                    return listItem;
	                }
	            };

	            return adapter;
	    }

	
}
