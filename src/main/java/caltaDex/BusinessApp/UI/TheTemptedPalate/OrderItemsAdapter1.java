/*
 * Builds each row of an order list from that position's list of comma-separated entries. It adds
 * up the entries' prices into one total and may append a table row that spells out the selected
 * choices. Those selections come from lists of maps held statically by FoodOrderAddtoMyOrder and
 * read at the same row position. Each row is built once and stored in counts under its position,
 * so later getView calls return the stored view and ignore convertView. The constructor used sets
 * val, which changes the display only when it is "orderview".
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.Gravity;
import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderItemsAdapter1 extends BaseAdapter{
	   ArrayList<String> itemname1 = new ArrayList<String>();
	   /**
	    * One inner list per row position. As getView splits them, each string holds name, option
	    * id, price, quantity and category, separated by commas.
	    */
	   ArrayList<ArrayList<String>> item_choices_details1 = new ArrayList<ArrayList<String>>();
	   /**
	    * Entries of the row being built, replaced for each position in getView.
	    */
	   ArrayList<String> values = new ArrayList<String>();
	   /**
	    * Working copies of the selection maps for the current row, refilled in getView. getView
	    * looks the first up by option id, the second by choice id and the third by child option
	    * id.
	    */
	   HashMap<String,ArrayList<Choice>> selected_grandparentchoices_by_menuid = new HashMap<String,ArrayList<Choice>>();
	   HashMap<String,ArrayList<ChildOptions>> selected_parentchoices_by_menuid = new HashMap<String,ArrayList<ChildOptions>>();
	   HashMap<String,ArrayList<ParentOptionsChild>> selected_childchoices_by_menuid01 = new HashMap<String,ArrayList<ParentOptionsChild>>();
	   public Activity activity;
	    public LayoutInflater inflater;
	    String ForeColor;
	    int Theme;
	    /**
	     * val is the display mode, "order", "success" or "orderview", set by the constructor used.
	     */
	    String FontStyle,val;
		Typeface typeface2;
		String fontpath2;
		 /**
		  * count is static, so every instance shares it. Each full constructor resets
		  * count to 0. views holds only this instance's rows.
		  */
		 static int count;
	    FoodOrderAddtoMyOrder addtoMyOrder;
	    static int  fontcount=0;
	    /**
	     * Maps a position, as a string, to the row view already built for it.
	     */
	    HashMap<String,View> counts;
	    ArrayList<View> views = new ArrayList<View>();
	    /**
	     * Only the UserFoodOrderDetails constructor sets this, to "yes", which turns the items
	     * table white.
	     */
	    String bgcolor;

  public OrderItemsAdapter1(SubmitOrder submitOrder) {
	}
public OrderItemsAdapter1(SubmitOrder sup, ArrayList<String> itemnames, ArrayList<ArrayList<String>> item_choices_details, String ForeColor, int Theme, String FontStyle) {
	  addtoMyOrder = new FoodOrderAddtoMyOrder();
	  // getView tests only for "orderview", so "order" is displayed the same way as "success".
	  val="order";
	  activity = sup;
      itemname1 = itemnames;
      count = 0;
      counts = new HashMap<String,View>();
      System.out.println("ItemNames AT OrderItems Constructor :"+itemname1);
      item_choices_details1 = item_choices_details;
      this.ForeColor = ForeColor;
      this.Theme = Theme;
      this.FontStyle =FontStyle;
      inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
}
  
public OrderItemsAdapter1(FragmentActivity fragmentActivity, ArrayList<String> itemnames,ArrayList<ArrayList<String>> item_choices_details1, String ForeColor, int Theme,String FontStyle) {
	val="success";
	addtoMyOrder = new FoodOrderAddtoMyOrder();
	 activity = fragmentActivity;
     itemname1 = itemnames;
     count = 0;
     fontcount=1;
     counts = new HashMap<String,View>();
     this.item_choices_details1 = item_choices_details1;
     this.ForeColor = ForeColor;
     this.Theme = Theme;
     this.FontStyle =FontStyle;
     inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
     
}
public OrderItemsAdapter1(OrderSuccess orderSuccess,
		ArrayList<String> itemnames, ArrayList<ArrayList<String>> item_choices_details2, String ForeColor, int Theme,String FontStyle) {
	val="success";
	addtoMyOrder = new FoodOrderAddtoMyOrder();
	 activity = orderSuccess;
     itemname1 = itemnames;
     count = 0;
     fontcount=1;
     counts = new HashMap<String,View>();
     item_choices_details1 = item_choices_details2;
     this.ForeColor = ForeColor;
     this.Theme = Theme;
     this.FontStyle =FontStyle;
     inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
}
/**
 * Only this constructor sets "orderview", which limits getView to writing Item entries.
 */
public OrderItemsAdapter1(OrderView orderView,
		ArrayList<String> itemname, ArrayList<ArrayList<String>> item_choices_details_values, String ForeColor2, int Theme, String FontStyle) {
	addtoMyOrder = new FoodOrderAddtoMyOrder();
	val="orderview";
	 activity = orderView;
     itemname1 = itemname;
     count = 0;
     counts = new HashMap<String,View>();
     System.out.println("ItemNames AT OrderItems Constructor :"+itemname1);
     item_choices_details1 = item_choices_details_values;
     this.ForeColor = ForeColor2;
     this.Theme = Theme;
     this.FontStyle =FontStyle;
     inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
}
/**
 * ForeColor stays null and Theme stays 0 with this constructor.
 */
public OrderItemsAdapter1(UserFoodOrderDetails uo, ArrayList<String> itemname, ArrayList<ArrayList<String>> item_choices_details3, String FontStyle) {
	bgcolor = "yes";
	val="success";
	addtoMyOrder = new FoodOrderAddtoMyOrder();
	activity = uo;
	item_choices_details1 = item_choices_details3;
	itemname1 = itemname;
	 count = 0;
	this.FontStyle =FontStyle;
     counts = new HashMap<String,View>();
     item_choices_details1 = item_choices_details3;
	inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	
}

	@Override
	public int getCount() {
		System.out.println(" getCount() SIZE:"+itemname1.size());
		return itemname1.size();
		
	}

	@Override
	public Object getItem(int position) {
		System.out.println("  getItem"+ position);
		return position;
	}

	@Override
	public long getItemId(int position) {
		System.out.println("getItemId"+ position);
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final View vie;
		
		// rows are built once per position and then reused from the cache
		if( counts.containsKey(String.valueOf(position)))
		{
		 // Either way, the row comes from this instance's map.
		 if(count==1)
		{
		    vie = counts.get(String.valueOf(position));
		}
		else
		 {
		   vie = counts.get(String.valueOf(position));
		 }
		  // A stored row is returned as first built. Data changed afterwards only shows once a new
		  // adapter is constructed, because each constructor starts an empty counts map.
		  return vie;
		}
		else
		{
		 System.out.println("INSIDE VI NULL");
		 // The row is inflated without a parent and never taken from convertView, so each position
		 // gets its own view object.
		 vie=inflater.inflate(R.layout.order_items_list, null, false);
		 // Keeps this adapter's built rows in build order.
		 views.add(vie);
		 count++;
		// With no choice details at this position, values keeps whatever an earlier call set, or the
		// initial empty list.
		if(item_choices_details1.size()>position)
		values = item_choices_details1.get(position);
		    // Each selection map is copied for this position when the static list has an entry
		    // there. Otherwise the copy made for the previously built row stays in use. The
		    // HashMap copy is shallow: the lists inside it are the ones held by
		    // FoodOrderAddtoMyOrder.
		    if(FoodOrderAddtoMyOrder.getselected_grandparentchoices_by_menuid().size()>position)
		    {
		     selected_grandparentchoices_by_menuid= new HashMap<String,ArrayList<Choice>>(FoodOrderAddtoMyOrder.getselected_grandparentchoices_by_menuid().get(position));
		    }
		    if(FoodOrderAddtoMyOrder.getselected_parentchoices_by_menuid().size()>position)
		    {
		     selected_parentchoices_by_menuid = new HashMap<String,ArrayList<ChildOptions>>(FoodOrderAddtoMyOrder.getselected_parentchoices_by_menuid().get(position));
		    }
		    if(FoodOrderAddtoMyOrder.getselected_childchoices_by_menuid01().size()>position)
		   {
		    selected_childchoices_by_menuid01 = new HashMap<String,ArrayList<ParentOptionsChild>>(FoodOrderAddtoMyOrder.getselected_childchoices_by_menuid01().get(position));
		   }
		    // Collects the choice names of every priced entry in this row, for the options row
		    // added at the end.
		    StringBuilder options0 = new StringBuilder();
		    TableLayout tb = (TableLayout)vie.findViewById(R.id.itemstable);
		    if(bgcolor!=null && bgcolor.equalsIgnoreCase("yes"))
		    tb.setBackgroundColor(Color.WHITE);
		    GlobalClass.getInstance();
		    // Currency is read once per row; the same symbol is stripped from entry prices and put
		    // in front of the total.
		    SharedPreferences RestaurantCurrency = activity.getSharedPreferences("RestaurantCurrency", Context.MODE_PRIVATE);
			String Currency = RestaurantCurrency.getString("Currency", "$");	
		    TextView itemname = (TextView)vie.findViewById(R.id.text1);
		    TextView itemquan = (TextView)vie.findViewById(R.id.text2);
		    TextView itemprice = (TextView)vie.findViewById(R.id.text3);
		    String itemvals = null;
		    
		    // Sums the prices of all entries at this position, so one row shows the item and its
		    // priced choices as a single figure.
		    double ItemPrice=0;
		 // An empty values list skips the loop, leaving name and quantity as the layout sets them
		 // and showing a total of 0.00.
		 for(int list1=0;list1 < values.size();list1++)
		    {
		    // The name column is a fixed 220 pixels wide.
		    TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
			TableLayout.LayoutParams params1 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
			TableRow.LayoutParams params2 = new TableRow.LayoutParams(220,TableRow.LayoutParams.WRAP_CONTENT);
			TableRow.LayoutParams params4 = new TableRow.LayoutParams(25,25, 1);
				
			// A row is made for each entry but is attached to the table only in the options-row
			// branch.
			TableRow twoColumnRow = new TableRow(activity); 
			TableRow.LayoutParams params3 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT, 1);
			TextView itemTotal = new TextView(activity);
			itemTotal.setGravity(Gravity.CENTER);
		    
		    // fontpath2 is a field that is not cleared here. A FontStyle matching no name
		    // therefore reuses the path from an earlier row, or gets Typeface.DEFAULT while the
		    // field is still null.
		    if(!FontStyle.equalsIgnoreCase(""))
		   	  {
		   	    if(FontStyle.equalsIgnoreCase("Arial"))
		   	     fontpath2="fonts/arial.ttf";
		   	    else if(FontStyle.equalsIgnoreCase("Courier New"))
		   	     fontpath2="fonts/courier new.ttf";
		   	    else if(FontStyle.equalsIgnoreCase("Georgia"))
		   	     fontpath2="fonts/georgia regular.ttf";
		   	    else if(FontStyle.equalsIgnoreCase("Times New Roman"))
		   	     fontpath2="fonts/times new roman regular.ttf";
		   	    else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
		   	     fontpath2="fonts/Trebuchet MS.ttf";
		   	    else if(FontStyle.equalsIgnoreCase("Verdana"))
		   	     fontpath2="fonts/verdana regular.ttf";

		   	      typeface2 = fontpath2 == null ? Typeface.DEFAULT : Typeface.createFromAsset(activity.getAssets(), fontpath2);
			      itemname.setTypeface(typeface2);
			      itemquan.setTypeface(typeface2);
			      itemprice.setTypeface(typeface2);
			      itemTotal.setTypeface(typeface2);
		   	  }
				
			String itemn;
			String itemp;
			String itemq; 
			final String val01;
			String category;
			// The entry must hold at least five comma-separated fields, or the reads below throw
			// ArrayIndexOutOfBoundsException. "Burger,12,$5.00,2,Item" gives name Burger, option
			// id 12, price $5.00, quantity 2 and category Item. The quantity is displayed but not
			// multiplied into the price.
			String str[] = values.get(list1).split(",");
		    itemn = str[0];
		    itemp = str[2];
		    itemq = str[3];
			val01 = str[1];
			category=str[4];
			System.out.println("itemn :"+itemn);
			System.out.println("itemp :"+itemp);
			System.out.println("itemq :"+itemq);
			System.out.println("optionid: "+val01);
			System.out.println("CATEGORY :"+category);
			// A real comma in a name would split the entry, so names carry "*&" where a comma
			// belongs, and it is turned back here: "Salt*& Pepper" shows as "Salt, Pepper".
			if(itemn.contains("*&"))
			 itemn=itemn.replace("*&", ",");
			
			
			// Removes the currency symbol. "$3.00" becomes "3.00".
			if(itemp.contains(Currency)) 
			{
				itemp=itemp.replace(Currency, "");
			}
			
	        System.out.println("PRICE AND QUANTITY :"+itemp+" ,"+itemq);
		    System.out.println("ItemPrice in OrderitemsAdapter1 "+ItemPrice);
		    // An empty or "0.00" price adds nothing and also skips the choice lookup, so free
		    // entries never add names to options0. Another zero form such as "0" goes to the else
		    // branch and adds 0.
		    if(itemp.equalsIgnoreCase("")||itemp.equalsIgnoreCase("0.00"))
		    {
		    	ItemPrice = ItemPrice+0.00;
		    }
		    else
		    {
		    	// Choices selected for this entry's option id are appended as "name, ". When a
		    	// choice's child flag is "true" and it has parent options, it loses its comma and
		    	// gets "/", each option name with ":", and the matching child names. Choice Size
		    	// with option Drink and child Soda builds "Size /Drink:Soda, ".
		    	if(selected_grandparentchoices_by_menuid.get(val01)!=null)
				{
					for(Choice parent0:selected_grandparentchoices_by_menuid.get(val01))
					{
					 options0.append(parent0.getChoicename()+", ");
					 if(parent0.getChildExist().equalsIgnoreCase("true"))
					 {
					  if(selected_parentchoices_by_menuid.get(parent0.getChoiceid())!=null)
					  { 
						  // Removes the comma of the ", " just appended, leaving a space before
						  // the "/".
						  options0.deleteCharAt(options0.length()-2);
					    for(ChildOptions parent1:selected_parentchoices_by_menuid.get(parent0.getChoiceid()))
					    {
					     options0.append("/"+parent1.getChildOptionsName()+":");
					     if(selected_childchoices_by_menuid01.get(parent1.getChildOptionId())!=null)
					     {
					      for(ParentOptionsChild child1:selected_childchoices_by_menuid01.get(parent1.getChildOptionId()))
					      { 
					       // A child choice's name is shown only when its option id matches the
					       // parent's; its price comes with its own entry on the line.
					       if(parent1.getChildOptionId().equalsIgnoreCase(child1.getOptionId()))
					        options0.append(child1.getParentOptionName()+", ");
					        
					      }
					     }
					    }
					   }
					  }
					   else
					   System.out.println("false");
					}
				 }
		    	
	        // The currency has been removed above; any other text left in the price makes
	        // parseDouble throw NumberFormatException.
	        ItemPrice = ItemPrice+Double.parseDouble(itemp);
		    
		    }
		    	// In "orderview" mode only Item entries are written and no options row is ever
		    	// added. Otherwise Item entries fill name and quantity, and a later Item entry
		    	// overwrites an earlier one. Option entries show nothing, and any other category
		    	// goes to the options-row branch below.
		    	if(val.equalsIgnoreCase("orderview"))
		    	{
		    		if(category.equalsIgnoreCase("Item")){
		    		itemname.setText(Html.fromHtml(itemn));
		    		itemquan.setText(itemq);
		    		}  
		    	}
		    	else if(category.equalsIgnoreCase("Item"))
		    	{
		    		itemname.setText(Html.fromHtml(itemn));
		    		itemquan.setText(itemq);
		    	}
		    	else if(category.equalsIgnoreCase("Option"))
		    	{

		    		
					System.out.println("ITEM VALS VALUE OPTION:"+itemvals);
		    	}
		    	else
		    	{
		    		System.out.println("ITEM VALS VALUE :"+itemvals);
		    		// itemvals starts null for each row, so the first such entry takes the else
		    		// branch and later ones append here. In both branches the options row is added
		    		// only when this entry is the last in values.
		    		if(itemvals!=null && !itemvals.equalsIgnoreCase("")){ 
					  itemvals=itemvals+", "+itemn;
					System.out.println("ITEM VALS 1 "+itemvals); 
		    		if(list1==(values.size()-1))
		    		  {
					    System.out.println("ITEM VALS "+itemvals);
					   TextView itemName = new TextView(activity);
					   // Drops the comma of the final ", ", so "Size /Drink:Soda, " becomes "Size
					   // /Drink:Soda ".
					   if(options0.length()!=0)
					    options0.deleteCharAt(options0.length()-2);
					   itemName.setText(options0.toString());
					   itemName.setPadding(5, 0, 5, 0);
					   // setTextSize with one argument takes scaled pixels, so the choices line is
					   // 12sp.
					   itemName.setTextSize(12);

					   TextView itemQuantity = new TextView(activity); 
					   if(!FontStyle.equalsIgnoreCase(""))
					   	 {
					   	  if(FontStyle.equalsIgnoreCase("Arial"))
					   	     fontpath2="fonts/arial.ttf";
					   	  else if(FontStyle.equalsIgnoreCase("Courier New"))
					   	     fontpath2="fonts/courier new.ttf";
					   	  else if(FontStyle.equalsIgnoreCase("Georgia"))
					   	     fontpath2="fonts/georgia regular.ttf";
					   	  else if(FontStyle.equalsIgnoreCase("Times New Roman"))
					   	     fontpath2="fonts/times new roman regular.ttf";
					   	  else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
					   	     fontpath2="fonts/Trebuchet MS.ttf";
					   	  else if(FontStyle.equalsIgnoreCase("Verdana"))
					   	     fontpath2="fonts/verdana regular.ttf";

						      typeface2 = fontpath2 == null ? Typeface.DEFAULT : Typeface.createFromAsset(activity.getAssets(), fontpath2);
						      itemQuantity.setTypeface(typeface2);
						      itemName.setTypeface(typeface2);
					   	 }
						itemQuantity.setGravity(Gravity.CENTER);
						// The quantity column keeps its width but stays
						// blank.
						itemQuantity.setVisibility(View.INVISIBLE);
						// The row gets params for itself and params1 when added to the table. The
						// invisible quantity cell takes the remaining width through weight 1.
						twoColumnRow.setLayoutParams(params);
						twoColumnRow.addView(itemName,params2);
						twoColumnRow.addView(itemQuantity,params3);
						tb.addView(twoColumnRow,params1);
						}
					  }
		    		else
		    		{
		    			itemvals =new String("");
						itemvals = itemvals+itemn;
					
						if(list1==(values.size()-1))
						  {
						    System.out.println("ITEM VALS "+itemvals);
						   TextView itemName = new TextView(activity);
						   if(options0.length()!=0)
						    options0.deleteCharAt(options0.length()-2);
						   itemName.setText(options0.toString());
						   itemName.setPadding(5, 0, 5, 0);
						   itemName.setTextSize(12);

						   TextView itemQuantity = new TextView(activity);
						   if(!FontStyle.equalsIgnoreCase(""))
						   	 {
						   	  if(FontStyle.equalsIgnoreCase("Arial"))
						   	     fontpath2="fonts/arial.ttf";
						   	  else if(FontStyle.equalsIgnoreCase("Courier New"))
						   	     fontpath2="fonts/courier new.ttf";
						   	  else if(FontStyle.equalsIgnoreCase("Georgia"))
						   	     fontpath2="fonts/georgia regular.ttf";
						   	  else if(FontStyle.equalsIgnoreCase("Times New Roman"))
						   	     fontpath2="fonts/times new roman regular.ttf";
						   	  else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
						   	     fontpath2="fonts/Trebuchet MS.ttf";
						   	  else if(FontStyle.equalsIgnoreCase("Verdana"))
						   	     fontpath2="fonts/verdana regular.ttf";

							      typeface2 = fontpath2 == null ? Typeface.DEFAULT : Typeface.createFromAsset(activity.getAssets(), fontpath2);
							      itemQuantity.setTypeface(typeface2);
							      itemName.setTypeface(typeface2);
							
						   	 }
							itemQuantity.setGravity(Gravity.CENTER);
							itemQuantity.setVisibility(View.INVISIBLE);
							twoColumnRow.setLayoutParams(params);
							twoColumnRow.addView(itemName,params2);
							twoColumnRow.addView(itemQuantity,params3);
							tb.addView(twoColumnRow,params1);
							// This branch builds the same options row as the one above and then
							// resets itemvals.
							itemvals =new String("");
						  }
		    		}
		    	}
		    
     	System.out.println("ItemPrice "+ItemPrice);
      itemTotal.setText(Currency+String.valueOf(ItemPrice));
		}
		 // The sum is shown with two decimals: entries $5.00 and $0.50 give 5.5, shown as "$5.50".
		 DecimalFormat df1 = new DecimalFormat("0.00");
			df1.setMaximumFractionDigits(2);
		    String Discounttot1 =df1.format((ItemPrice)) ;
       itemprice.setText(Currency+Discounttot1);
       // The row is stored only once fully filled, so the next call for this position returns it
       // without rebuilding.
       counts.put(String.valueOf(position),vie);
	}
		return vie;
	}

}
