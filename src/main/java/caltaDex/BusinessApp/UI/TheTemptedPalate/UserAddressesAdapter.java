/*
 * Binds a list of saved addresses, one string map per row, to rows of the user_address_items
 * layout, and opens the UserAddressEdit screen when a row's edit image is tapped. The constructor
 * stores the row list together with user, order, cart and theme values. getView uses only the
 * theme font and colour and the row map. The click handler passes all the stored values on as
 * Intent extras. Because the row list is read on every getCount and getView call, it must not
 * change size without the list being refreshed.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class UserAddressesAdapter extends BaseAdapter {


    /**
     * Row data: each map holds one address keyed by the KEY_ constants below, and its size is the
     * row count.
     */
    ArrayList<HashMap<String, String>> list1;
    public LayoutInflater inflater;
    public Activity context1;
    
	/**
	 * Keys under which each row map holds its address values; the same strings name the address
	 * extras sent to the edit screen.
	 */
	static final String KEY_ADDRESSTYPE = "AddressType";
	
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_STATE = "State";
	static final String KEY_CITY = "City";
	static final String KEY_ZIP = "Zip";
	
	static final String KEY_ADDRESSID = "AddressId";
    
	/**
	 * Keys for the user and company extras forwarded to the edit screen.
	 */
	static final String KEY_APPID = "AppId";
	static final String KEY_LOCATIONID = "LocationId";
	static final String KEY_COMPANYNAME = "CompanyName";
	

	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";

	static final String KEY_EMAIL = "UserEmail";
    
    
    /**
     * Keys for the cart extras; KEY_EMPLASTNAME has the same value as KEY_LASTNAME.
     */
    static final String KEY_MENUITEMNAME = "Name";
   	static final String KEY_MENUITEMPRICE = "Price";
   	static final String KEY_MENUITEMQUAN = "Quantity";
   	static final String KEY_MENUITEMID = "Id";
   	static final String KEY_USERID = "UserId";
   	
   	static final String KEY_TIMEPERIODID = "TimePeriodId";
   	static final String KEY_EMPLASTNAME = "LastName";
   	
   	/**
   	 * Theme value names that match the literal extra keys the click handler writes for the theme
   	 * strings.
   	 */
   	static final String KEY_BGCOLOR = "bgColor";
   	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
   	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
   	static final String KEY_FONTSTYLE = "FontStyle";
   	static final String KEY_FORECOLOR = "ForeColour";
   	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
   	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
   	static final String KEY_TABCOLOR = "TabColor";
	
    /**
     * Parallel cart lists, forwarded to the edit screen under the keys Name, Price, Quantity and
     * Id.
     */
    ArrayList<String> itemname;
    ArrayList<String> itemprice;
    ArrayList<String> itemquan;
    ArrayList<String> itemqid;
    
    ArrayList<String> timeperiodid;
    
    
   	
    /**
     * Session and order values, held only to be passed on as extras when an address is edited.
     */
    String EmailId, AppId, LocationId, CompanyName, FirstName, LastName, Order,OrderType , TotalSum, ReOrder, UserId, CompanyId;
    
    
    

	
	//Fonts and color
	Typeface typeface2;
	/**
	 * Set in getView from FontStyle, which does not change after construction, so every row
	 * resolves to the same path; it stays null when FontStyle matches none of the six names.
	 */
	String fontpath2;
	
	
	/**
	 * Colour strings must be in a form Color.parseColor accepts, such as #RRGGBB; an empty string
	 * means the layout default is kept.
	 */
	String BgColor;
	
	String ForeColor;
	String FontStyle;
	String TabColor;
	String HeaderTextColor;
	String HeaderFontStyle;
	String ButtonFontStyle;
	String ButtonTextColor;
	
	
    /**
     * Stores each argument as given. allAddress is both the Activity that starts the edit screen
     * and the source of the layout inflater and font assets. FontStyle and ForeColour must not be
     * null, since getView calls equalsIgnoreCase on them.
     */
    public UserAddressesAdapter(UserAddresses allAddress, ArrayList<HashMap<String, String>> allAddressList,
    		String UserId, String FirstName, String LastName, String EmailId, String Order, String AppId, String  LocationId, String CompanyName, String OrderType, String TotalSum, String ReOrder,String CompanyId,
    		ArrayList<String> itemname, ArrayList<String> itemprice, ArrayList<String> itemquan, ArrayList<String> itemqid, ArrayList<String> timeperiodid,
    		String ForeColour, String FontStyle, String TabColour,String HeaderTextColor,
    		String HeaderFontsTyle, String ButtonFontStyle, String ButtonTextColor, String BgColour)
    {
        super();
        this.context1 = allAddress;
        this.list1 = allAddressList;
        
        this.BgColor = BgColour;
        
        this.UserId = UserId;
        this.FirstName = FirstName;
        this.LastName = LastName;
        this.EmailId = EmailId;
        this.Order = Order;
        
        this.AppId = AppId;
        this.LocationId = LocationId;
        
        this.CompanyName = CompanyName;
        
        this.OrderType = OrderType;
        this.TotalSum = TotalSum;
        
        this.ReOrder = ReOrder;
        this.CompanyId = CompanyId;
        
        this.itemname = itemname;
        this.itemprice = itemprice;
        this.itemquan = itemquan;
        this.itemqid = itemqid;
        this.timeperiodid = timeperiodid;
        
       
        this.ForeColor = ForeColour;
    	this.FontStyle = FontStyle;
        
    	this.TabColor = TabColour;
        this.HeaderTextColor = HeaderTextColor;
        this.HeaderFontStyle = HeaderFontsTyle;
        this.ButtonFontStyle = ButtonFontStyle;
        this.ButtonTextColor = ButtonTextColor;
        
        
        
        inflater = (LayoutInflater) context1.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    public int getCount() {

        return list1.size();
    }

    /**
     * Returns the position itself rather than the row map; code that needs the data reads list1
     * directly.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // A recycled row is reused as is, and every text below is rewritten, so no value from an
        // earlier position stays visible.
        if(convertView==null)
            vi = inflater.inflate(R.layout.user_address_items, null);

        final TextView addressName=(TextView)vi.findViewById(R.id.addressName); 
        final TextView userAddress=(TextView)vi.findViewById(R.id.userAddress); 
        // These views receive the separate address fields; the click handler reads them back
        // instead of the row map.
        final TextView AddresId=(TextView)vi.findViewById(R.id.AddresId); 
        final TextView AddresLine1=(TextView)vi.findViewById(R.id.AddresLine1); 
        final TextView Addresline2=(TextView)vi.findViewById(R.id.Addresline2); 
        final TextView AddresState=(TextView)vi.findViewById(R.id.AddresState); 
        final TextView AddresCity=(TextView)vi.findViewById(R.id.AddresCity); 
        final TextView AddresZip=(TextView)vi.findViewById(R.id.AddresZip);
        
        ImageView editAddressimage=(ImageView)vi.findViewById(R.id.editAddressimage);
        
        

        
        
        
        // The new map is replaced at once by the row's own map, which is read, not copied.
        HashMap<String, String> line1 = new HashMap<String, String>();
        
        line1 = list1.get(position);
        
        // The font is applied only to the address name and the joined address, and only when
        // FontStyle is one of the six listed names; otherwise the layout's typeface stays.
        if(!FontStyle.equalsIgnoreCase("") ){
			
			if(FontStyle.equalsIgnoreCase("Arial")){
				fontpath2 = "fonts/arial.ttf";
			}else if (FontStyle.equalsIgnoreCase("Courier New")){
				fontpath2 = "fonts/courier new.ttf";
			}else if (FontStyle.equalsIgnoreCase("Georgia")){
				fontpath2 = "fonts/georgia regular.ttf";
			}else if (FontStyle.equalsIgnoreCase("Times New Roman")){
				fontpath2 = "fonts/times new roman regular.ttf";
			}else if (FontStyle.equalsIgnoreCase("Trebuchet MS")){
				fontpath2 = "fonts/Trebuchet MS.ttf";
			}else if (FontStyle.equalsIgnoreCase("Verdana")){
				fontpath2 = "fonts/verdana regular.ttf";
			}
	        
	        // Typeface.createFromAsset runs for every row shown, loading the asset again each
	        // time.
	        if(fontpath2 != null){
	        typeface2 =Typeface.createFromAsset(context1.getAssets(), fontpath2);
	        addressName.setTypeface(typeface2);
		    userAddress.setTypeface(typeface2);
	        }
            }
		
        // Only the two visible texts are coloured; a non-empty ForeColor that Color.parseColor
        // cannot read throws IllegalArgumentException.
        if(!ForeColor.equalsIgnoreCase("") ){
        	addressName.setTextColor(Color.parseColor(ForeColor) ); //Sets text color to be applied
		    userAddress.setTextColor(Color.parseColor(ForeColor) ); //Sets text color to be applied
			
        }
        
        
        addressName.setText(line1.get(KEY_ADDRESSTYPE));
        
        AddresId.setText(line1.get(KEY_ADDRESSID));
        AddresLine1.setText(line1.get(KEY_LINE1));
        Addresline2.setText(line1.get(KEY_LINE2));
        AddresState.setText(line1.get(KEY_STATE));
        AddresCity.setText(line1.get(KEY_CITY));
        AddresZip.setText(line1.get(KEY_ZIP));
        
        
        
        
        // Every row map must hold a Line2 value. When it is empty, the joined text leaves it out:
        // Line1 12 Oak St, State TX, City Austin and Zip 73301 give 12 Oak St, TX, Austin 73301,
        // with the state before the city.
        if(line1.get(KEY_LINE2).toString().equalsIgnoreCase(""))
        {
        	userAddress.setText(line1.get(KEY_LINE1)+ ", "+
        			line1.get(KEY_STATE)+ ", "+
        			line1.get(KEY_CITY)+ " "+
        			line1.get(KEY_ZIP));
        }
        else
        {
	        // With Line2 set to Apt 4, the same row reads 12 Oak St, Apt 4, TX, Austin 73301.
	        userAddress.setText(line1.get(KEY_LINE1)+ ", "+
	        									line1.get(KEY_LINE2)+ ", "+
	        									line1.get(KEY_STATE)+ ", "+
	        									line1.get(KEY_CITY)+ " "+
	        									line1.get(KEY_ZIP));
        }
        
        // Each call sets a new listener, replacing the one from the view's earlier position. It
        // captures this call's TextViews, which by then hold this position's values.
        editAddressimage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Open the edit screen for this address
            	System.out.println("TabColor editAddressimage "+TabColor);
                // The edit screen must read the same extra names written here, including the
                // literal keys KEY_COMPANYID, REORDER and ORDER.
                Intent in = new Intent(context1, UserAddressEdit.class);
                in.putExtra("Line1",  AddresLine1.getText().toString());
                in.putExtra("Line2", Addresline2.getText().toString());
                in.putExtra("State", AddresState.getText().toString());
                in.putExtra("City", AddresCity.getText().toString());
                in.putExtra("Zip", AddresZip.getText().toString());
                in.putExtra("AddressId", AddresId.getText().toString());
                in.putExtra("AddressType", addressName.getText().toString());
                
                in.putExtra(KEY_USERID, UserId);
                in.putExtra(KEY_FIRSTNAME, FirstName);
        		in.putExtra(KEY_LASTNAME, LastName);
        		in.putExtra(KEY_EMAIL, EmailId);
        		
        		in.putExtra(KEY_APPID, AppId);
        		
        		in.putExtra(KEY_LOCATIONID, LocationId);
        		
        		in.putExtra("KEY_COMPANYID", CompanyId);
        		
        		in.putExtra("REORDER", ReOrder);
        		in.putExtra("OrderType", OrderType);
        		in.putExtra("TotalSum", TotalSum);
        		
        		in.putExtra("CompanyName", CompanyName);
        		
        		in.putExtra("ORDER", Order);
        		
        		// The cart lists are written into the Intent only at tap time, so the edit screen
        		// gets their contents as of the tap.
        		in.putStringArrayListExtra("Name", itemname);
        		in.putStringArrayListExtra("Price", itemprice);
        		in.putStringArrayListExtra("Quantity", itemquan);
        		in.putStringArrayListExtra("Id", itemqid);
        		
        		in.putStringArrayListExtra(KEY_TIMEPERIODID, timeperiodid);
        		
        		
        		
        		 
        		
        		in.putExtra("FontStyle", FontStyle);
        		in.putExtra("ButtonFontStyle", ButtonFontStyle);
        		in.putExtra("HeaderFontStyle", HeaderFontStyle);
        		in.putExtra("ForeColour", ForeColor);
        		in.putExtra("HeaderTextColor", HeaderTextColor);
        		in.putExtra("bgColor", BgColor);
        		in.putExtra("ButtonTextColor", ButtonTextColor);
        		in.putExtra("TabColor", TabColor);
        		
        		
        		
                
                // Starting from the hosting Activity needs no FLAG_ACTIVITY_NEW_TASK.
                context1.startActivity(in);
            }
        });
        
       
        
       
        return vi;
    }
    
  
    
    
}
