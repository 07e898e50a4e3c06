/*
 * Builds the rows of a menu list that mixes section header rows with item rows, each backed by a
 * map of strings, and decides on a tap whether an item may be opened in the item details screen.
 * Callers append rows with addItem or addSectionHeaderItem. Header positions are remembered so
 * getView can pick one of two layouts and reuse recycled views through holder objects. Item rows
 * get a formatted price, a thumbnail and dietary flag icons, and header rows get the name with a
 * dine-in or order-time note. A tap on an item normalizes its price and works out the item's
 * ordering window, fetching the next day's hours from a web service when the row has none. It then
 * checks that window against the time periods read from FoodOrderAddtoMyOrder before sending the
 * row and the constructor's user and theme values as Intent extras.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * ListView adapter with two row kinds. All rows live in mData in display order, and getCount,
 * getItem and getItemId index it directly by position.
 */
class CustomAdapter extends BaseAdapter {
	
	/**
	 * Rows in display order, headers and items alike. The code below calls string methods on
	 * values without checking them, so item rows must carry non-null Thumbnail, Description, Price
	 * and Name, and header rows must carry EntityType and, for categories, ViewOnly and
	 * TimeStatus.
	 */
	private ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
	private LayoutInflater mInflater;
	
	
	/**
	 * Indices in mData that are header rows. getItemViewType only tests membership, so each entry
	 * must equal the index at which its header was appended.
	 */
	private TreeSet<Integer> sectionHeader = new TreeSet<Integer>();
	 
	/**
	 * View type ids must lie from 0 to getViewTypeCount minus one, which is why items use 0 and
	 * headers use 1.
	 */
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_SEPARATOR = 1;
	
	/**
	 * Used to read shared preferences, start the details activity and show toasts.
	 */
	Context context1;

	/**
	 * One loader per adapter, reused for every thumbnail bound in getView.
	 */
	ImageLoader2 imageLoader;
   
	Typeface typeface;

	String fontpath;

	String cname;
	String emp_user_id;
	String emp_name;
	String LocationId;
	String HeaderFontStyle;
	String TabColor;
	String ButtonFontStyle;
	String HeaderTextColor;
	String ButtonTextColor;
	String emp_email_id;
	String AppName;
	String userId;
	String ForeColor;
	String firstName;
	String emailid;
	String lastName;
	String logo;
	String useraddid;
	String CompanyId;
	String PageName;
	String AppId;
	String bgColor;

	String FontStyle;

	

	
	/**
	 * Stores its arguments without checking them. Apart from TabColor, which is tested when a
	 * header is bound, these strings are only forwarded unchanged as Intent extras when an item is
	 * opened.
	 */
	public CustomAdapter(Context context,String cname,String emp_user_id,String emp_name, String LocationId,
			String HeaderFontStyle,String TabColor, String ButtonFontStyle,String HeaderTextColor,
			String ButtonTextColor,String emp_email_id,String AppName,String userId,String ForeColor,
			String firstName,String emailid, String lastName,String logo,String useraddid,String CompanyId,String PageName,
			String AppId, String bgcolor) {
		
		context1 = context;
		// The inflater is fetched once and used for both row layouts.
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader2(context);
	
		this.cname = cname;
		this.emp_user_id = emp_user_id;
		this.emp_name = emp_name;
		this.LocationId = LocationId;
		this.HeaderFontStyle = HeaderFontStyle;
		this.TabColor = TabColor;
		this.ButtonFontStyle = ButtonFontStyle;
		this.HeaderTextColor = HeaderTextColor;
		this.ButtonTextColor = ButtonTextColor;
		this.emp_email_id = emp_email_id;
		this.AppName = AppName;
		this.userId = userId;
		this.ForeColor = ForeColor;
		this.firstName = firstName;
		this.emailid = emailid;
		this.lastName = lastName;
		this.logo = logo;
		this.useraddid = useraddid;
		this.CompanyId = CompanyId;
		this.PageName = PageName;
		this.AppId = AppId;
		this.bgColor = bgcolor;
	}
	
	/**
	 * Appends an ordinary row and refreshes the list. sectionHeader is left alone, so the row is
	 * drawn with the item layout.
	 */
	public void addItem(final HashMap<String, String> item) {
		mData.add(item);
		notifyDataSetChanged();
	}

	/**
	 * Appends a header and records its index before notifying, so the next getView call already
	 * treats it as a separator. Example: after two addItem calls the size is 2, and this call adds
	 * index 2 to sectionHeader.
	 */
	public void addSectionHeaderItem(final HashMap<String, String> item) {
		mData.add(item);
		sectionHeader.add(mData.size() - 1);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public HashMap<String, String> getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Works in two steps. It first creates or reuses the holder for the row's type, then fills
	 * that holder from mData.get(position). Item rows also get a new click listener each time they
	 * are bound, which replaces the listener from the row's previous position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		ViewHolderItem itemHolder = null;
		int rowType = getItemViewType(position);

		// A null convertView means no recycled row is available. The layout is inflated, its child
		// views are looked up once, and they are kept in a holder set as the view's tag.
		if (convertView == null) {
			
			switch (rowType) {
			case TYPE_ITEM:
				itemHolder = new ViewHolderItem();
				convertView = mInflater.inflate(R.layout.single_items, null);
							
				itemHolder.menulistBg = (RelativeLayout) convertView.findViewById(R.id.menulistBg);
				itemHolder.itemImage = (ImageView) convertView.findViewById(R.id.imageview1);
				itemHolder.imageView2 = (ImageView) convertView.findViewById(R.id.imageView2);
				itemHolder.imagetext = (TextView) convertView.findViewById(R.id.imagetext);
				itemHolder.itemName = (TextView) convertView.findViewById(R.id.productname);
				itemHolder.itemdesc = (TextView) convertView.findViewById(R.id.producydesc);
				itemHolder.itemId = (TextView) convertView.findViewById(R.id.itemId);
				itemHolder.itemprice = (TextView) convertView.findViewById(R.id.pastprice);
				itemHolder.entitytype = (TextView) convertView.findViewById(R.id.entitytype);
				
				
				itemHolder.popular = (ImageView) convertView.findViewById(R.id.popular);
				itemHolder.spicy= (ImageView) convertView.findViewById(R.id.spicy);
				itemHolder.vegetarian= (ImageView) convertView.findViewById(R.id.vegetarian);
				itemHolder.glutenfree= (ImageView) convertView.findViewById(R.id.glutenfree);
				itemHolder.raw= (ImageView) convertView.findViewById(R.id.raw);

				
				itemHolder.Checkpopular = (TextView) convertView.findViewById(R.id.Checkpopular);
				itemHolder.Checkspicy = (TextView) convertView.findViewById(R.id.Checkspicy);
				itemHolder.Checkveg = (TextView) convertView.findViewById(R.id.Checkveg);
				itemHolder.Checkgf = (TextView) convertView.findViewById(R.id.Checkgf);
				itemHolder.Checkraw = (TextView) convertView.findViewById(R.id.Checkraw);
				itemHolder.workinghrstxt = (TextView) convertView.findViewById(R.id.workinghrstxt);
				
				itemHolder.categorydesction = (TextView) convertView.findViewById(R.id.categorydesction);
				itemHolder.categorydesctionview = (View) convertView.findViewById(R.id.categorydesctionview);
				
				convertView.setTag(itemHolder);
				break;
			case TYPE_SEPARATOR:
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.sinple_seperator, null);
				holder.textView = (TextView) convertView.findViewById(R.id.lblListHeader);
				holder.relativelayout = (RelativeLayout) convertView.findViewById(R.id.relativelayout);
				
				convertView.setTag(holder);
				break;
			}
		} 
		else {
			// A recycled view carries the holder created when it was inflated. The cast matches
			// the holder kind because recycle pools are kept per view type.
			switch (rowType) {
			case TYPE_ITEM:
				itemHolder = (ViewHolderItem) convertView.getTag();
				break;
			case TYPE_SEPARATOR:
				holder = (ViewHolder) convertView.getTag();
				break;
			}
		}
		
		switch (rowType) {
		case TYPE_ITEM:				

			GlobalClass.getInstance();

			// The currency symbol comes from private preferences written elsewhere and falls back
			// to a dollar sign when none is stored. It is read again on every bind of an item row.
			SharedPreferences currencyoption = context1.getSharedPreferences("RestaurantCurrency", Context.MODE_PRIVATE);
			String Currency = currencyoption.getString("Currency", "$"); 
			
			System.out.println("Currency "+Currency);

			// The raw flag strings are written into hidden text views first, and the icon checks
			// further down read them back from these views.
			itemHolder.Checkpopular.setText(mData.get(position).get("PopularItem"));
			itemHolder.Checkspicy.setText(mData.get(position).get("SpicyItem"));
			itemHolder.Checkveg.setText(mData.get(position).get("Vegetarian"));
			itemHolder.Checkgf.setText(mData.get(position).get("GlutenFreeItem"));
			itemHolder.Checkraw.setText(mData.get(position).get("RawItem"));
			
			
			// A non-empty Thumbnail makes the image view visible and hands the value to
			// ImageLoader2, with the not-available drawable as the loader argument. imagetext
			// keeps the raw value. An empty value hides the image with GONE so the row collapses.
			if (!mData.get(position).get("Thumbnail").equalsIgnoreCase("")) {
				itemHolder.itemImage.setVisibility(View.VISIBLE);
				itemHolder.imagetext.setText(mData.get(position).get("Thumbnail"));
				int loader = R.drawable.imgnotavailable;

				imageLoader.DisplayImage(mData.get(position).get("Thumbnail"), loader, itemHolder.itemImage);
				
			} else {
				itemHolder.imagetext.setText("");
				itemHolder.itemImage.setVisibility(View.GONE);
			}
			
			itemHolder.itemName.setText(mData.get(position).get("Name"));

			String itemdescption = mData.get(position).get("Description");

			// Both branches set visibility explicitly because the view may be recycled from a row
			// that was in the opposite state.
			if (itemdescption.equalsIgnoreCase("")) {
				itemHolder.itemdesc.setText("");
				itemHolder.itemdesc.setVisibility(View.GONE);

			} else {
				itemHolder.itemdesc.setVisibility(View.VISIBLE);
				itemHolder.itemdesc.setText(itemdescption);

			}

			// Price is handled in four cases. Exactly "0" hides the view with INVISIBLE, so the
			// layout keeps its space. An empty string shows an empty view. A value that already
			// holds a dollar or rupee sign is shown as is. Any other value gets the stored
			// currency symbol and two decimals.
			if (mData.get(position).get("Price").toString().equalsIgnoreCase("0")) {
				itemHolder.itemprice.setText(mData.get(position).get("Price"));
				itemHolder.itemprice.setVisibility(View.INVISIBLE);
			} else {
				if (mData.get(position).get("Price").toString().equalsIgnoreCase("")) {
					
					itemHolder.itemprice.setVisibility(View.VISIBLE);
					itemHolder.itemprice.setText(mData.get(position).get("Price"));
					
				} else {
					if (mData.get(position).get("Price").toString().contains("$") || mData.get(position).get("Price").toString().contains("₹")){
						itemHolder.itemprice.setVisibility(View.VISIBLE);
						itemHolder.itemprice.setText(mData.get(position).get("Price"));
						
					} else {
						itemHolder.itemprice.setVisibility(View.VISIBLE);
						// Decimal values are reformatted to exactly two fraction digits. Example:
						// "12.5" becomes 12.50 and "3.456" becomes 3.46, each shown after the
						// symbol, as in $12.50.
						if(mData.get(position).get("Price").toString().contains(".")){

			       			DecimalFormat decimalFormat = new DecimalFormat("0.00");
			       			decimalFormat.setMaximumFractionDigits(2);
			       			String discountTotal = decimalFormat.format(Double.valueOf(mData.get(position).get("Price")));

			       			itemHolder.itemprice.setText(Currency + discountTotal);
			        		
			        	} else {

			        		// Whole values get a literal .00 appended as text, without parsing, so
			        		// "7" is shown as $7.00 when the symbol is the default.
			        		itemHolder.itemprice.setText(Currency + mData.get(position).get("Price") +".00");
			        	}						

					}
				}

			}
				
			// Each flag icon is shown only when its flag text equals true, ignoring case. Any
			// other value, including empty, hides the icon with GONE, which also clears state left
			// over from a recycled row.
			if(itemHolder.Checkpopular.getText().toString().equalsIgnoreCase("true")){
				itemHolder.popular.setVisibility(View.VISIBLE);
			}else{
				itemHolder.popular.setVisibility(View.GONE);
			}
			if(itemHolder.Checkspicy.getText().toString().equalsIgnoreCase("true")){
				itemHolder.spicy.setVisibility(View.VISIBLE);
			}else{
				itemHolder.spicy.setVisibility(View.GONE);
			}
			if(itemHolder.Checkveg.getText().toString().equalsIgnoreCase("true")){
				itemHolder.vegetarian.setVisibility(View.VISIBLE);
			}else{
				itemHolder.vegetarian.setVisibility(View.GONE);
			}
			if(itemHolder.Checkgf.getText().toString().equalsIgnoreCase("true")){
				itemHolder.glutenfree.setVisibility(View.VISIBLE);
			}else{
				itemHolder.glutenfree.setVisibility(View.GONE);
			}
			if(itemHolder.Checkraw.getText().toString().equalsIgnoreCase("true")){
				itemHolder.raw.setVisibility(View.VISIBLE);
			}else{
				itemHolder.raw.setVisibility(View.GONE);
			}

			String checkname=mData.get(position).get("Name").toString();

			// Id and EntityType are written into the row's views, but the listener below reads
			// mData rather than these views.
			itemHolder.itemId.setText(mData.get(position).get("Id"));
			
			System.out.println("ENTITYTYPE "+mData.get(position).get("Name"));
            itemHolder.entitytype.setText(mData.get(position).get("EntityType"));
			
			// The listener captures the final position and reads mData at tap time. It is replaced
			// on every bind, so a recycled row always opens the row it currently shows.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
					// Name, Description, Id and Price of the tapped row are read here and
					// forwarded later as extras.
					String itemName = mData.get(position).get("Name");
					String itemdesc = mData.get(position).get("Description");
					String itemId = mData.get(position).get("Id");
					String itemprice = mData.get(position).get("Price");
					System.out.println("itemprice in BAppMain "+itemprice);
					
					// Normalizes the price for the extras. Values with a currency sign pass
					// through untouched, and others are padded to two decimals as text. Example:
					// "12.5" splits into 12 and 5, the one-digit fraction gets a 0 and becomes
					// 12.50, "12" becomes 12.00, and "12.75" is unchanged.
					if (itemprice.contains("$") || itemprice.contains("₹")) {
						
					} else {
						if(itemprice.contains(".")){
							
							System.out.println("itemprice "+itemprice);

		        			splitprice = itemprice.split("\\.");
		        			
		        			System.out.println("Splitprice "+splitprice[0]+" "+ splitprice[1]);
		        			System.out.println("splitprice[1] length "+splitprice[1].length());
		        			
		        			if(splitprice[1].length() == 1){
		        				itemprice = itemprice+"0";
		        			} 
			        		
			        	} else {

			        		itemprice = itemprice +".00";
			        	}		
					}					


					String imagetext = mData.get(position).get("Thumbnail");

					String viewonly = mData.get(position).get("CategoryViewOnly");
					String ItemStatus = mData.get(position).get("CategoryTimeStatus");


					String mMenuId = mData.get(position).get("CategoryId");

					String popular = mData.get(position).get("PopularItem");
					String spicy = mData.get(position).get("SpicyItem");
					String vegetarian = mData.get(position).get("Vegetarian");
					String glutenfree = mData.get(position).get("GlutenFreeItem");
					String raw = mData.get(position).get("RawItem");

					StringBuffer CartTimings = new StringBuffer();

					HashMap<String, String> map = new HashMap<String, String>();
					
					// CategoryCatTimings is empty, a single value, or comma-separated entries of
					// the form first/second, and each entry needs a slash because secondsplit[1]
					// is read. The first parts are collected into CartTimings and the map records
					// second to first. Example: A/1,B/2 gives CartTimings A,B and the map {1=A,
					// 2=B}.
					if (mData.get(position).get("CategoryCatTimings").equalsIgnoreCase("")) {
						CartTimings.append("");

					} else if (mData.get(position).get("CategoryCatTimings").contains(","))	{
						String[] CatTimes = mData.get(position).get("CategoryCatTimings").split(",");
						for (String cattimes : CatTimes) {
							String[] secondsplit = cattimes.split("/");
							CartTimings.append(secondsplit[0] + ",");
							map.put(secondsplit[1], secondsplit[0]);
						}

						// Drops the comma the loop appended after the last entry.
						CartTimings.deleteCharAt(CartTimings.length() - 1); 
						System.out.println("CatTimes1[0] " + CatTimes[0]);
						System.out.println("CatTimes1[1] " + CatTimes[1]);

					} else {
						CartTimings.append(mData.get(position).get("CategoryCatTimings").toString());

					}
				
					
					// Sent as the TIMEVALUE extra, and only in the branch where the item's window
					// encloses the stored window.
					String TimeValue="1";
					
					String [] TimeSplit;
				
					
					// CategoryTimePeriodName holds the item's window as two times joined by a
					// hyphen, in the hh:mm a form that the comparisons below parse. Example: 11:00
					// AM-03:00 PM gives Starttime 11:00 AM and Endtime 03:00 PM. An empty value
					// clears both fields.
					if (mData.get(position).get("CategoryTimePeriodName").toString().equalsIgnoreCase("")) {
						Starttime = null;
						Endtime = null;
					} else {

						TimeSplit = mData.get(position).get("CategoryTimePeriodName").toString().split("-");
						
						Starttime = TimeSplit[0];
						Endtime = TimeSplit[1];

					}

					System.out.println("Order Starttime in Service "+ Starttime);
					System.out.println("Order Endtime in Service "+ Endtime);
					
					// When the row has no window, the hours for the next day's weekday are fetched
					// instead. The calendar is moved one day ahead, formatted as yyyy-MM-dd,
					// turned into a weekday name and sent with the row's TimePeriodId.
					// getOrderStatus may then fill Starttime and Endtime, so the checks below use
					// the fetched hours.
					if (Starttime == null && Endtime == null) {

						System.out.println("INSIDE ELSE START");

						Calendar c = Calendar.getInstance();

						c.add(Calendar.DATE, 1);
						SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
						String formattedDate = df.format(c.getTime());

						int year = c.get(Calendar.YEAR);
						int month = c.get(Calendar.MONTH);
						int day = c.get(Calendar.DAY_OF_MONTH);

						System.out.println("CHECK DATE " + formattedDate);

						String strDate = formattedDate;
						System.out.println("strDate "+ strDate);

						String week = getweekDay(strDate);

						System.out.println("week in SingleLocation"+ week);

						// getOrderStatus makes a blocking HTTP call on this thread, which is the
						// UI thread inside a click listener. Setting the thread policy to
						// permitAll lets that network call run instead of being rejected, and the
						// tap waits until the response arrives.
						StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
						getOrderStatus(mData.get(position).get("TimePeriodId").toString(), week);
						
						GlobalClass.getInstance();
						// Stores the next day's date globally as the order date, after the lookup.
						// This only happens on the path where the row had no window.
						GlobalClass.setOrderDate(strDate);

					}

					// When ReOrder is set, only time period ids are checked. The details screen
					// opens if the stored ids contain the row's TimePeriodId or none are stored
					// yet, and otherwise a toast refuses the item.
					if (ReOrder != null) {

						FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();
						System.out.println("TimePeriodId when click :"+ mData.get(position).get("TimePeriodId").toString());
						System.out.println("ITEM TimePeriodId when click :"+ addtoMyOrder.gettimePeriodId());
						System.out.println("Order starttime " + Starttime);
						System.out.println("Order endtime " + Endtime);

						if (addtoMyOrder.gettimePeriodId().contains(mData.get(position).get("TimePeriodId").toString())) {
							Intent in = new Intent(context1,
									FoodOrderingCategeryItemDetails.class);

							in.putExtra("Name", itemName);
							
							in.putExtra("TimePeriodId", mData.get(position).get("CategoryTimePeriodId").toString());
							in.putExtra("ViewOnly", viewonly);
							// Id is put again further down with the item's own Id, and that later
							// put replaces this value in the extras.
							in.putExtra("Id", mMenuId);

							in.putExtra("StartTime", Starttime);
							in.putExtra("EndTime", Endtime);
							in.putExtra("ItemStatus", ItemStatus);
							in.putExtra("CompanyName", cname);
							in.putExtra("EMPLOYEEUSERID", emp_user_id);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("EMPLOYEEMAILID", emp_email_id);

							in.putExtra("UserId", userId);
							in.putExtra("FirstName", firstName);
							in.putExtra("UserEmail", emailid);
							in.putExtra("LastName", lastName);
							in.putExtra("Logo", logo);
							in.putExtra("AddressId", useraddid);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("PageName", PageName);
							in.putExtra("AppId", AppId);
							in.putExtra("bgColor", bgColor);
							in.putExtra("ForeColour", ForeColor);

							in.putExtra("AppName", AppName);
							in.putExtra("ButtonTextColor", ButtonTextColor);
							in.putExtra("TabColor", TabColor);
							in.putExtra("HeaderTextColor", HeaderTextColor);
							in.putExtra("FontStyle", FontStyle);
							in.putExtra("ButtonFontStyle", ButtonFontStyle);
							in.putExtra("HeaderFontStyle", HeaderFontStyle);

							in.putExtra("LocationId", LocationId);

							in.putExtra("PopularItem", popular);
							in.putExtra("SpicyItem", spicy);
							in.putExtra("Vegetarian", vegetarian);
							in.putExtra("GlutenFreeItem", glutenfree);
							in.putExtra("RawItem", raw);

							in.putExtra("Description", itemdesc);
							in.putExtra("Id", itemId);
							in.putExtra("Price", itemprice);
							in.putExtra("Image", imagetext);	
							in.putExtra("REORDER", ReOrder);

							context1.startActivity(in);

						} else if (addtoMyOrder.gettimePeriodId().isEmpty()) {

							Intent in = new Intent(context1,
									FoodOrderingCategeryItemDetails.class);

							in.putExtra("Name", itemName);
							in.putExtra("TimePeriodId", mData.get(position).get("CategoryTimePeriodId").toString());
							in.putExtra("ViewOnly", viewonly);
							
							in.putExtra("StartTime", Starttime);
							in.putExtra("EndTime", Endtime);
							in.putExtra("ItemStatus", ItemStatus);
							in.putExtra("Id", mMenuId);
							in.putExtra("CompanyName", cname);
							in.putExtra("EMPLOYEEUSERID", emp_user_id);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("EMPLOYEEMAILID", emp_email_id);

							in.putExtra("UserId", userId);
							in.putExtra("FirstName", firstName);
							in.putExtra("UserEmail", emailid);
							in.putExtra("LastName", lastName);
							in.putExtra("Logo", logo);
							in.putExtra("AddressId", useraddid);	
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("PageName", PageName);
							in.putExtra("AppId", AppId);
							in.putExtra("bgColor", bgColor);
							in.putExtra("ForeColour", ForeColor);

							in.putExtra("AppName", AppName);
							in.putExtra("ButtonTextColor", ButtonTextColor);
							in.putExtra("TabColor", TabColor);
							in.putExtra("HeaderTextColor", HeaderTextColor);
							in.putExtra("FontStyle", FontStyle);
							in.putExtra("ButtonFontStyle", ButtonFontStyle);
							in.putExtra("HeaderFontStyle", HeaderFontStyle);

							in.putExtra("LocationId", LocationId);

							in.putExtra("PopularItem", popular);
							in.putExtra("SpicyItem", spicy);
							in.putExtra("Vegetarian", vegetarian);
							in.putExtra("GlutenFreeItem", glutenfree);
							in.putExtra("RawItem", raw);

							in.putExtra("Description", itemdesc);
							in.putExtra("Id", itemId);
							in.putExtra("Price", itemprice);
							in.putExtra("Image", imagetext);
							in.putExtra("REORDER", ReOrder);

							context1.startActivity(in);

						} else {
							Toast.makeText(context1,
									"You can't order this Item", Toast.LENGTH_LONG)
									.show();
						}

					} else {
						FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();
						System.out.println("TimePeriodId when click :"+ mData.get(position).get("TimePeriodId"));
						System.out.println("ITEM TimePeriodId when click :"+ addtoMyOrder.gettimePeriodId());

						// With no window, either from the row or from the next-day lookup, the
						// item cannot be ordered.
						if (Starttime == null && Endtime == null) {
							Toast.makeText(context1,"You can't order this Item Today",Toast.LENGTH_LONG).show();

						} else {
							// Logging only. The catch swallows errors such as an empty list so
							// that logging cannot stop the tap.
							try {
								System.out.println("addtoMyOrder.getStartTime() :"+ addtoMyOrder.getStartTime());
								System.out.println("addtoMyOrder.getEndTime():"+ addtoMyOrder.getEndTime());
								System.out.println("addtoMyOrder.getStartTime().get(0):"+ addtoMyOrder.getStartTime().get(0));
								System.out.println("addtoMyOrder.getEndTime().get(0);:"+ addtoMyOrder.getEndTime().get(0));
							} catch (Exception e) {

							}
							System.out.println("Order starttime " + Starttime);
							System.out.println("Order endtime " + Endtime);
							// Times are parsed as hh:mm a with a US locale so the AM and PM
							// markers parse whatever the device language. Since only time fields
							// are parsed, every value falls on the same day and only the time of
							// day is compared.
							DateFormat date = new SimpleDateFormat("hh:mm a", Locale.US);																					

							try {
								// With no stored ids, the item opens without any time check.
								// Otherwise the first stored start and end form a window, and the
								// item opens if its start lies inside that window, if its end lies
								// inside it, or if its own window covers it.
								if (addtoMyOrder.gettimePeriodId().isEmpty()) {
									Intent in = new Intent(context1,
											FoodOrderingCategeryItemDetails.class);
									in.putExtra("Name", itemName);
									in.putExtra("TimePeriodId", mData.get(position).get("CategoryTimePeriodId").toString());
									in.putExtra("ViewOnly", viewonly);
									in.putExtra("StartTime", Starttime);
									in.putExtra("EndTime", Endtime);
									in.putExtra("ItemStatus", ItemStatus);
									in.putExtra("Id", mMenuId);
									in.putExtra("CompanyName", cname);
									in.putExtra("EMPLOYEEUSERID", emp_user_id);
									in.putExtra("EMPLOYEENAME", emp_name);
									in.putExtra("EMPLOYEEMAILID", emp_email_id);

									in.putExtra("UserId", userId);
									in.putExtra("FirstName", firstName);
									in.putExtra("UserEmail", emailid);
									in.putExtra("LastName", lastName);
									in.putExtra("Logo", logo);

									in.putExtra("AddressId", useraddid);	
									in.putExtra("KEY_COMPANYID", CompanyId);
									in.putExtra("PageName", PageName);
									in.putExtra("AppId", AppId);
									in.putExtra("bgColor", bgColor);
									in.putExtra("ForeColour", ForeColor);

									in.putExtra("AppName", AppName);
									in.putExtra("ButtonTextColor", ButtonTextColor);
									in.putExtra("TabColor", TabColor);
									in.putExtra("HeaderTextColor", HeaderTextColor);
									in.putExtra("FontStyle", FontStyle);
									in.putExtra("ButtonFontStyle", ButtonFontStyle);
									in.putExtra("HeaderFontStyle", HeaderFontStyle);

									in.putExtra("LocationId", LocationId);

									in.putExtra("PopularItem", popular);
									in.putExtra("SpicyItem", spicy);
									in.putExtra("Vegetarian", vegetarian);
									in.putExtra("GlutenFreeItem", glutenfree);
									in.putExtra("RawItem", raw);

									in.putExtra("Description", itemdesc);
									in.putExtra("Id", itemId);
									in.putExtra("Price", itemprice);
									in.putExtra("Image", imagetext);
									in.putExtra("REORDER", ReOrder);

									context1.startActivity(in);

								} else if ((date.parse(addtoMyOrder.getStartTime().get(0))).compareTo(date.parse(Starttime))<=0 &&
										(date.parse(addtoMyOrder.getEndTime().get(0))).compareTo(date.parse(Starttime))>=0) {

									// Reached when the item's start lies within the stored window,
									// inclusive. Example: with a stored window of 10:00 AM to
									// 12:00 PM and an item window of 11:00 AM to 03:00 PM, 11:00
									// AM falls inside.
									Intent in = new Intent(context1,
											FoodOrderingCategeryItemDetails.class);
									in.putExtra("Name", itemName);
									in.putExtra("TimePeriodId", mData.get(position).get("CategoryTimePeriodId").toString());
									in.putExtra("ViewOnly", viewonly);
									in.putExtra("StartTime", Starttime);
									in.putExtra("EndTime", Endtime);
									in.putExtra("ItemStatus", ItemStatus);
									in.putExtra("CompanyName", cname);
									in.putExtra("EMPLOYEEUSERID", emp_user_id);
									in.putExtra("EMPLOYEENAME", emp_name);
									in.putExtra("EMPLOYEEMAILID", emp_email_id);

									in.putExtra("UserId", userId);
									in.putExtra("FirstName", firstName);
									in.putExtra("UserEmail", emailid);
									in.putExtra("LastName", lastName);
									in.putExtra("Logo", logo);
									in.putExtra("AddressId", useraddid);
									in.putExtra("KEY_COMPANYID", CompanyId);
									in.putExtra("PageName", PageName);
									in.putExtra("AppId", AppId);
									in.putExtra("bgColor", bgColor);
									in.putExtra("ForeColour", ForeColor);

									in.putExtra("AppName", AppName);
									in.putExtra("ButtonTextColor", ButtonTextColor);
									in.putExtra("TabColor", TabColor);
									in.putExtra("HeaderTextColor", HeaderTextColor);
									in.putExtra("FontStyle", FontStyle);
									in.putExtra("ButtonFontStyle", ButtonFontStyle);
									in.putExtra("HeaderFontStyle", HeaderFontStyle);

									in.putExtra("LocationId", LocationId);

									in.putExtra("PopularItem", popular);
									in.putExtra("SpicyItem", spicy);
									in.putExtra("Vegetarian", vegetarian);
									in.putExtra("GlutenFreeItem", glutenfree);
									in.putExtra("RawItem", raw);

									in.putExtra("Description", itemdesc);
									in.putExtra("Id", itemId);
									in.putExtra("Price", itemprice);
									in.putExtra("Image", imagetext);
									in.putExtra("REORDER", ReOrder);

									context1.startActivity(in);

								} else if ((date.parse(addtoMyOrder.getStartTime().get(0))).compareTo(date.parse(Endtime))<=0 &&
										(date.parse(addtoMyOrder.getEndTime().get(0))).compareTo(date.parse(Endtime))>=0) {

									// Reached when only the item's end lies within the stored
									// window. Example: with a stored window of 10:00 AM to 12:00
									// PM and an item window of 09:00 AM to 11:00 AM, 11:00 AM
									// falls inside.
									Intent in = new Intent(context1,
											FoodOrderingCategeryItemDetails.class);

									in.putExtra("Name", itemName);
									in.putExtra("TimePeriodId", mData.get(position).get("CategoryTimePeriodId").toString());
									in.putExtra("ViewOnly", viewonly);
									in.putExtra("StartTime", Starttime);
									in.putExtra("EndTime", Endtime);
									in.putExtra("ItemStatus", ItemStatus);
									in.putExtra("CompanyName", cname);
									in.putExtra("EMPLOYEEUSERID", emp_user_id);
									in.putExtra("EMPLOYEENAME", emp_name);
									in.putExtra("EMPLOYEEMAILID", emp_email_id);

									in.putExtra("UserId", userId);
									in.putExtra("FirstName", firstName);
									in.putExtra("UserEmail", emailid);
									in.putExtra("LastName", lastName);
									in.putExtra("Logo", logo);
									in.putExtra("AddressId", useraddid);
									in.putExtra("KEY_COMPANYID", CompanyId);
									in.putExtra("PageName", PageName);
									in.putExtra("AppId", AppId);
									in.putExtra("bgColor", bgColor);
									in.putExtra("ForeColour", ForeColor);

									in.putExtra("AppName", AppName);
									in.putExtra("ButtonTextColor", ButtonTextColor);
									in.putExtra("TabColor", TabColor);
									in.putExtra("HeaderTextColor", HeaderTextColor);
									in.putExtra("FontStyle", FontStyle);
									in.putExtra("ButtonFontStyle", ButtonFontStyle);
									in.putExtra("HeaderFontStyle", HeaderFontStyle);

									in.putExtra("LocationId", LocationId);

									in.putExtra("PopularItem", popular);
									in.putExtra("SpicyItem", spicy);
									in.putExtra("Vegetarian", vegetarian);
									in.putExtra("GlutenFreeItem", glutenfree);
									in.putExtra("RawItem", raw);

									in.putExtra("Description", itemdesc);
									in.putExtra("Id", itemId);
									in.putExtra("Price", itemprice);
									in.putExtra("Image", imagetext);
									in.putExtra("REORDER", ReOrder);

									context1.startActivity(in);


								} else if ((date.parse(Starttime)).compareTo(date.parse(addtoMyOrder.getStartTime().get(0))) <= 0 &&
										(date.parse(Endtime)).compareTo(date.parse(addtoMyOrder.getEndTime().get(0))) >= 0) {

									// Reached when the item's window encloses the stored one.
									// Example: with a stored window of 11:00 AM to 12:00 PM and an
									// item window of 10:00 AM to 03:00 PM, neither item edge is
									// inside the stored window, but 10:00 AM is not after 11:00 AM
									// and 03:00 PM is not before 12:00 PM. This is the only branch
									// that also sends TIMEVALUE.
									Intent in = new Intent(context1,
											FoodOrderingCategeryItemDetails.class);

									in.putExtra("Name", itemName);
									in.putExtra("TimePeriodId", mData.get(position).get("CategoryTimePeriodId").toString());
									in.putExtra("ViewOnly", viewonly);
									in.putExtra("StartTime", Starttime);
									in.putExtra("EndTime", Endtime);
									in.putExtra("ItemStatus", ItemStatus);
									in.putExtra("CompanyName", cname);

									in.putExtra("EMPLOYEEUSERID", emp_user_id);
									in.putExtra("EMPLOYEENAME", emp_name);
									in.putExtra("EMPLOYEEMAILID", emp_email_id);
									in.putExtra("UserId", userId);
									in.putExtra("FirstName", firstName);

									in.putExtra("UserEmail", emailid);
									in.putExtra("LastName", lastName);
									in.putExtra("Logo", logo);
									in.putExtra("AddressId", useraddid);
									in.putExtra("KEY_COMPANYID", CompanyId);
									in.putExtra("PageName", PageName);

									in.putExtra("AppId", AppId);
									in.putExtra("bgColor", bgColor);
									in.putExtra("ForeColour", ForeColor);
									in.putExtra("AppName", AppName);
									in.putExtra("ButtonTextColor", ButtonTextColor);

									in.putExtra("TabColor", TabColor);
									in.putExtra("HeaderTextColor", HeaderTextColor);
									in.putExtra("FontStyle", FontStyle);
									in.putExtra("ButtonFontStyle", ButtonFontStyle);
									in.putExtra("HeaderFontStyle", HeaderFontStyle);

									in.putExtra("LocationId", LocationId);

									in.putExtra("PopularItem", popular);
									in.putExtra("SpicyItem", spicy);
									in.putExtra("Vegetarian", vegetarian);
									in.putExtra("GlutenFreeItem", glutenfree);
									in.putExtra("RawItem", raw);

									in.putExtra("Description", itemdesc);
									in.putExtra("Id", itemId);
									in.putExtra("Price", itemprice);
									in.putExtra("Image", imagetext);
									in.putExtra("REORDER", ReOrder);
									in.putExtra("TIMEVALUE", TimeValue);	

									context1.startActivity(in);

								} else {
									// None of the three overlap cases held.
									Toast.makeText(context1, "You can't order this Item", Toast.LENGTH_LONG).show();
								}

							} catch (Exception e) {
								// A parse error, or an empty start or end list when get(0) is
								// called, lands here and refuses the item with the same toast.
								e.printStackTrace();
								Toast.makeText(context1, "You can't order this Item",Toast.LENGTH_LONG).show();
							}

						}

					}

				}
					
				// Loads the restaurant hours of the time period and sets Starttime, Endtime and OrderStatus for the given weekday
				private void getOrderStatus(String TimePeriodId,String week) {
					// Any failure in the request, the parsing or the field reads is caught at the
					// end and only logged, which leaves Starttime, Endtime and OrderStatus as they
					// were when it happened.
					try {
						
						String start = null,end= null,startmin = null,endmin= null;
						
						System.out.println("TimePeriod id in getOrderStatus "+TimePeriodId);

						XMLParser parser = new XMLParser();
						HttpClient httpclient = new DefaultHttpClient();

						// The request body is an XML document that names the action and carries
						// the time period id, HTML-escaped so that characters such as < or & in
						// the id cannot break the markup.
						String wcftestdata = "<GetRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
								"<GetAction>RestauranthourByTimePeriodId</GetAction>" +	
								"<TimePeriodId>"+TextUtils.htmlEncode(TimePeriodId)+"</TimePeriodId></GetRestaurantAppRequest>";

						final HttpPost post = new HttpPost("https://www.service-host.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
						Log.i("WCFS", post.getMethod() + " " + post.getURI().getPath());
						StringEntity se=null;
						se = new StringEntity(wcftestdata, "UTF-8");

						se.setContentType("text/xml"); 
						post.setHeader("Content-Type","application/xml;charset=UTF-8");
						post.setEntity(se);  

						// Executed synchronously with a new DefaultHttpClient on each call. The
						// response body is read whole into a string and parsed into a DOM.
						final HttpResponse response = httpclient.execute(post);

						Log.i("WCFS",response.getStatusLine().toString());

						String xml=EntityUtils.toString(response.getEntity()); 

						Document doc = parser.getDomElement(xml);

						Element e = doc.getDocumentElement();

						// The children of each RestaurantHoursList element are each cast to
						// Element and read for WeekDay, FromHour, FromMinute, ToHour and ToMinute,
						// so every child node must be an element.
						NodeList nl1 = e.getElementsByTagName("RestaurantHoursList");
						System.out.println(nl1.getLength());

						for (int i = 0; i < nl1.getLength(); i++) {

							NodeList nl2 = nl1.item(i).getChildNodes();
							System.out.println(nl2.getLength());

							if(nl2.getLength() != 0){
								for (int j = 0; j < nl2.getLength(); j++) {

									Element ei = (Element) nl2.item(j);


									System.out.println("DAY in FoodAdapter "+parser.getValue(ei, "WeekDay").toString());

									// Only a child whose WeekDay matches the requested name,
									// ignoring case, supplies start and end. Each non-matching
									// child resets the Starttime and Endtime fields, while the
									// local start and end keep any match found earlier.
									if (week.equalsIgnoreCase(parser.getValue(ei, "WeekDay"))) {
										System.out.println("DAY in FoodAdapter1 "+parser.getValue(ei, "WeekDay").toString());


										start = parser.getValue(ei, "FromHour").toString();
										startmin = parser.getValue(ei, "FromMinute").toString();
										end = parser.getValue(ei, "ToHour").toString();
										endmin = parser.getValue(ei, "ToMinute").toString();

									} else {
										System.out.println("INSIDE ELSE");

										Starttime = null;
										Endtime = null;

									}

								}	

								// The current time of day is formatted in the same pattern as the
								// built window so that both are parsed the same way.
								Calendar c = Calendar.getInstance();

								SimpleDateFormat df1 = new SimpleDateFormat("hh:mm a", Locale.US);
								df1.setTimeZone(c.getTimeZone());
								String formattedDate = df1.format(c.getTime());

								System.out.println("formattedDate"+formattedDate);


								// FromHour and ToHour are split on a space into the hour and the
								// meridiem, and the minute is inserted between them, with 0
								// widened to 00. Example: FromHour 9 AM with FromMinute 0 gives
								// 9:00 AM, and ToHour 10 PM with ToMinute 30 gives 10:30 PM.
								if (start != null && end != null) {

									Starttime = start;
									Endtime = end;

									String[] stime = Starttime.split(" ");
									String[] etime = Endtime.split(" ");
									if (startmin.equalsIgnoreCase("0")) {
										startmin = "00";
									}
									if (endmin.equalsIgnoreCase("0")) {
										endmin = "00";
									}

									Starttime = stime[0] + ":" + startmin + " " + stime[1];
									Endtime = etime[0] + ":" + endmin + " " + etime[1];

								}
								System.out.println("start" + start);
								System.out.println("end" + end);
								System.out.println("Starttime in food ordering" + Starttime);
								System.out.println("Endtime in food ordering" + Endtime);

								// The status is Order Now when the current time lies within the
								// window, inclusive, and Order Later otherwise. A parse failure
								// leaves OrderStatus unchanged, and a missing window sets it to
								// empty. Example: a window of 9:00 AM to 10:30 PM with the time
								// now 08:15 PM gives Order Now.
								if (Starttime != null && Endtime != null) {
									try {
										if ((df1.parse(Starttime)).compareTo(df1
												.parse(formattedDate)) <= 0
												&& (df1.parse(Endtime)).compareTo(df1
														.parse(formattedDate)) >= 0) {

											OrderStatus = "Order Now";

										} else {
											OrderStatus = "Order Later";

										}
									} catch (Exception e1) {
									}
								} else {
									OrderStatus = "";
								}

							} else {		
								// A list element with no children clears the window.
								Starttime = null;
								Endtime = null;

							}
						}


					}catch(Exception e) {

						System.out.println("Service error");
						e.printStackTrace();
					}
				}


				// Parses the yyyy-MM-dd string back into a Calendar and maps DAY_OF_WEEK, which
				// runs from 1 for Sunday to 7 for Saturday, to an English day name. That name is
				// what getOrderStatus compares against WeekDay in the response.
				private String getweekDay(String strDate) {

					String[] datesplit = strDate.split("-");

					int year = Integer.parseInt(datesplit[0]);
					// Calendar months are zero-based, so the month text 03 becomes 2.
					int month = Integer.parseInt(datesplit[1]) - 1;
					int day = Integer.parseInt(datesplit[2]);

					Calendar cal = Calendar.getInstance();
					// set keeps the current time of day, but only the date fields affect the
					// weekday.
					cal.set(year, month, day);

					System.out.println();
					System.out.println(year + " " + month + " " + day);
					int weekday = cal.get(Calendar.DAY_OF_WEEK);

					System.out.println("weekday " + weekday);


					String dayOfTheWeek = null;
					if (weekday == 1) {
						dayOfTheWeek = "Sunday";
					} else if (weekday == 2) {
						dayOfTheWeek = "Monday";
					} else if (weekday == 3) {
						dayOfTheWeek = "Tuesday";
					} else if (weekday == 4) {
						dayOfTheWeek = "Wednesday";
					} else if (weekday == 5) {
						dayOfTheWeek = "Thursday";
					} else if (weekday == 6) {
						dayOfTheWeek = "Friday";
					} else if (weekday == 7) {
						dayOfTheWeek = "Saturday";
					}

					System.out.println(dayOfTheWeek);
					return dayOfTheWeek;

				}
			});
			break;

		// Category headers get a grey band and a note: a dine-in-only label when ViewOnly is true,
		// otherwise the TimeStatus in its own colour when it contains Order Now or Order Later.
		// Html.fromHtml turns the font and br tags into styled text, and the br puts the status
		// under the name.
		case TYPE_SEPARATOR:
			if (mData.get(position).get("EntityType")
					.equalsIgnoreCase("Category")) {

				holder.relativelayout.setBackgroundColor(Color
						.parseColor("#E2E2E2"));

				if (mData.get(position).get("ViewOnly")
						.equalsIgnoreCase("true")) {

					holder.textView.setText(Html.fromHtml(mData.get(position)
							.get("Name")
							+ "   "
							+ "<font color=\"#8686AE\">"
							+ "Dine In only" + "</font>"));

				} else if (mData.get(position).get("TimeStatus")
						.contains("Order Now")) {

					holder.textView.setText(Html.fromHtml(mData.get(position)
							.get("Name")
							+ "<br/><font color=\"#00AA67\">"
							+ mData.get(position).get("TimeStatus") + "</font>"));

				} else if (mData.get(position).get("TimeStatus")
						.contains("Order Later")) {

					holder.textView.setText(Html.fromHtml(mData.get(position)
							.get("Name")
							+ "<br/><font color=\"#ED7D31\">"
							+ mData.get(position).get("TimeStatus") + "</font>"));

				}

			} else {
				
				// Non-category headers show the plain name on a white background.
				if(TabColor.equalsIgnoreCase("")){
					holder.relativelayout.setBackgroundColor( Color.parseColor("#ffffff"));
				}else{
					holder.relativelayout.setBackgroundColor( Color.parseColor("#ffffff"));
				}								

				holder.textView.setText(mData.get(position).get("Name"));
			}
			break;
		}

		return convertView;
	}
	
	/**
	 * Caches the child views of an item row and is set as the row's tag, so a recycled row skips
	 * findViewById.
	 */
	public static class ViewHolderItem {

		public RelativeLayout menulistBg;
		public ImageView itemImage,imageView2;
		public TextView itemName;
		public TextView imagetext;
		
		public TextView itemId;
		public TextView itemdesc;
		public TextView itemprice;
		
		/**
		 * Hidden text views that hold the flag strings used to toggle the matching icons.
		 */
		public TextView Checkpopular,Checkspicy,Checkveg,Checkgf,Checkraw;

		public TextView workinghrstxt;
		public TextView entitytype, categorydesction;
		public ImageView popular,spicy,vegetarian,glutenfree,raw;

		public View categorydesctionview;

	}
	
	/**
	 * Caches the title and background views of a header row.
	 */
	public static class ViewHolder {
		public TextView textView;
		public RelativeLayout relativelayout;

	}
	
	
	/**
	 * Static, so one array is shared by every adapter instance. The click handler overwrites it
	 * each time it splits a price.
	 */
	public static String[] splitprice;
	public static String[] editquantity;
	
	/**
	 * Adapter state shared between the click handler and getOrderStatus. Starttime and Endtime
	 * hold the last tapped item's window as hh:mm a strings or null. OrderStatus holds the last
	 * computed status. A non-null ReOrder switches the click handler to the time-period-id check.
	 */
	String OrderStatus, Starttime, Endtime, ReOrder;

}
