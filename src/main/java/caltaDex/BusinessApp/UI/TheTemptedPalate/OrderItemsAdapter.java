/*
 * Fills a list with one row per ordered item, showing its name, unit price, quantity and a line
 * total. Three parallel string lists, taken from the calling screen, are read at the same
 * position. getCount follows the name list, so the price and quantity lists must be at least as
 * long. Either constructor keeps the screen as the activity that inflates rows, loads font assets
 * and supplies the currency setting.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class OrderItemsAdapter extends BaseAdapter{
	   ArrayList<String> itemname1 = new ArrayList<String>();
	   ArrayList<String> itemprice1 = new ArrayList<String>();
	   ArrayList<String> itemquan1 = new ArrayList<String>();
	    public Activity activity;
	    public LayoutInflater inflater;
	    String ForeColor;
	    int Theme;
	    String FontStyle;
	    Typeface typeface2;
		String fontpath2;
      public OrderItemsAdapter(OrderSuccess os, ArrayList<String> itemnames, ArrayList<String> itemprices, ArrayList<String> itemquantitys, String ForeColor, int Theme, String FontStyle){
     activity = os;
    itemname1 = itemnames;
    itemprice1 = itemprices;
    itemquan1 = itemquantitys;
    this.ForeColor = ForeColor;
    this.FontStyle = FontStyle;
    this.Theme = Theme;
    inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
     }
      public OrderItemsAdapter(SubmitOrder sup, ArrayList<String> itemnames, ArrayList<String> itemprices, ArrayList<String> itemquantitys, String ForeColor, int Theme, String FontStyle) {
    	  activity = sup;
          itemname1 = itemnames;
          itemprice1 = itemprices;
          itemquan1 = itemquantitys;
          this.ForeColor = ForeColor;
          this.Theme = Theme;
          this.FontStyle =FontStyle;
          inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return itemname1.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the row's strings.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	 View vi=convertView;
    // A new row is inflated only when the list offers no recycled view. A recycled row is refilled
    // below, and it keeps its earlier typeface when FontStyle matches none of the known names.
    if(convertView==null)
    vi = inflater.inflate(R.layout.order_items_list, null);
    TextView itemname = (TextView)vi.findViewById(R.id.textView1);
    TextView itemprice = (TextView)vi.findViewById(R.id.textView2);
    TextView itemquan = (TextView)vi.findViewById(R.id.textView3);
    TextView itemTotal = (TextView)vi.findViewById(R.id.textView4);
    // FontStyle must not be null; an empty string skips font loading. The match ignores case, so
    // "arial" loads the same asset as "Arial".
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
   	  else
   	     fontpath2=null;

	      if(fontpath2!=null)
	      {
	      // The path names a file under the app's assets folder, and a new Typeface is loaded on
	      // each call that reaches here.
	      typeface2 = Typeface.createFromAsset(activity.getAssets(), fontpath2);
	      itemname.setTypeface(typeface2);
	      itemprice.setTypeface(typeface2);
	      itemquan.setTypeface(typeface2);
	      itemTotal.setTypeface(typeface2);
	      }
   	 }
		String itemn;
		String itemp;
		String itemq;
		 itemn = itemname1.get(position);
		 itemp = itemprice1.get(position);
		 itemq = itemquan1.get(position);
		 itemname.setText(itemn);
		itemprice.setText(itemp);
		itemquan.setText(itemq);
		// The first character of the price is dropped as its currency symbol, and the rest is
		// multiplied by the quantity. "$2.50" with quantity "3" gives 7.5, shown as "$7.5" because
		// String.valueOf adds no padding. A symbol longer than one character, or a non-numeric
		// value, makes parseDouble throw NumberFormatException.
		double ItemPrice= Double.parseDouble(itemp.substring(1))*(Double.parseDouble(itemq));
  		System.out.println("ItemPrice "+ItemPrice);
		// The symbol is read from the "RestaurantCurrency" preferences under "Currency", with "$"
		// when it is unset.
		SharedPreferences RestaurantCurrency = activity.getSharedPreferences("RestaurantCurrency", Context.MODE_PRIVATE);
		String Currency = RestaurantCurrency.getString("Currency", "$");
      itemTotal.setText(Currency+String.valueOf(ItemPrice));
		return vi;
	}

}
