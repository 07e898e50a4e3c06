/*
 * Renders menu items from a list of string maps as rows of an Android list, one map per position,
 * and keeps static order-related maps and arrays that outlive any single adapter. The main
 * constructor stores the list and the styling strings and sizes editquantity to the row count.
 * getView then reuses or inflates a row, applies font and text color, and fills in name,
 * description, image and a currency-formatted price. It also shows each dietary icon whose flag
 * reads true. getItemName, getItemPrice, getItemId and getItemQuantity return the shared static
 * maps, and setValues empties them.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class FoodOrderListAdapter extends BaseAdapter {

	public Context context;
	public LayoutInflater inflater;
	ImageLoader2 imageLoader;
	Typeface typeface,typeface2;
	/**
	 * Holds one empty-string slot per row of the most recently constructed adapter; because it is
	 * static, each new adapter replaces the array that earlier ones filled.
	 */
	public static String editquantity[];
	/**
	 * Overwritten by each getView call that formats a price containing a dot; it holds the parts
	 * before and after that dot.
	 */
	public static String splitprice[];
	ArrayList<HashMap<String, String>> list1;
	int theme;
	String ForeColor, BgColor, FontStyle, EvenRowColor,
			EvenRowTextColor, OddRowColor, OddRowTextColor,
			SectionBarColor, SectionBarTextColor, Length;
	String fontpath, fontpath2;
	private ArrayList<String> itmnames;
	private ArrayList<EditText> edittxts;
	/**
	 * These four static maps are shared by every adapter instance, so their contents persist
	 * across new adapters until setValues runs.
	 */
	private static HashMap<String, String> itemprice1 = new HashMap<String, String>();
	private static HashMap<String, String> itemName1 = new HashMap<String, String>();
	private static HashMap<String, String> itempid1 = new HashMap<String, String>();
	private static HashMap<String, String> quantity1 = new HashMap<String, String>();
	private static ArrayList<Boolean> itemChecked = new ArrayList<Boolean>();
	static int i = 0;
	static int i1=0;
	FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();
	public FoodOrderListAdapter(FoodOrderingMenuItems activity, ArrayList<HashMap<String, String>> list,
			int ThemeColor, String ForeColor, String BgColor,
			String FontStyle, String EvenRowColor,
			String EvenRowTextColor, String OddRowColor,
			String OddRowTextColor, String SectionBarColor,
			String SectionBarTextColor, String Length) {
		context = activity;
		itmnames = new ArrayList<String>();
		edittxts = new ArrayList<EditText>();
		list1 = list;
		this.FontStyle = FontStyle;
		this.theme = ThemeColor;
		this.EvenRowColor = EvenRowColor;
		this.EvenRowTextColor = EvenRowTextColor;
		this.OddRowColor = OddRowColor;
		this.OddRowTextColor = OddRowTextColor;
		this.SectionBarColor = SectionBarColor;
		this.SectionBarTextColor = SectionBarTextColor;
		this.Length = Length;
		this.ForeColor = ForeColor;
		this.BgColor = BgColor;

		inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader2(context.getApplicationContext());
		// Sized by getCount, which reads list1, so list1 must already be assigned above when this
		// line runs.
		editquantity = new String[getCount()];
		// the static counter restarts from zero for the new array
		for (i = 0; i < getCount(); i++)
			editquantity[i] = "";

	}

	/**
	 * Sets no instance fields beyond the initialised addtoMyOrder, so list1 and the styling
	 * strings stay null for adapters built this way.
	 */
	public FoodOrderListAdapter(FoodOrdering foodOrdering) {
	}

	public FoodOrderListAdapter(OrderSuccess orderSuccess) {
	}

	public FoodOrderListAdapter(Activity appointmentSEO) {
	}

	@Override
	public int getCount() {

		return list1.size();
	}

	/**
	 * Returns the position itself, not the row map at that position.
	 */
	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@SuppressWarnings("null")
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A recycled row keeps whatever the previous bind set, so each visibility and text below
		// is set on every call rather than only on fresh inflation.
		View vi = convertView;
		if (convertView == null) {

			vi = inflater.inflate(R.layout.foodorder_alert_items, null);
		}

		final int loader = R.drawable.imgnotavailable;
		final ImageView itemImage = (ImageView) vi
				.findViewById(R.id.imageview1);
		final ImageView imageView2 = (ImageView) vi.findViewById(R.id.imageView2);
		final TextView imagetext = (TextView) vi.findViewById(R.id.imagetext);
		final TextView itemName = (TextView) vi
				.findViewById(R.id.productname);
		final TextView itemdesc = (TextView) vi
				.findViewById(R.id.producydesc);
		final TextView itemId = (TextView) vi.findViewById(R.id.itemId);
		final TextView itemprice = (TextView) vi.findViewById(R.id.pastprice);
		ImageView popular = (ImageView) vi.findViewById(R.id.popular);
		ImageView spicy = (ImageView) vi.findViewById(R.id.spicy);
		ImageView vegetarian = (ImageView) vi.findViewById(R.id.vegetarian);
		ImageView glutenfree = (ImageView) vi.findViewById(R.id.glutenfree);
		ImageView raw = (ImageView) vi.findViewById(R.id.raw);
		TextView Checkpopular = (TextView) vi.findViewById(R.id.Checkpopular);
		TextView Checkspicy = (TextView) vi.findViewById(R.id.Checkspicy);
		TextView Checkveg = (TextView) vi.findViewById(R.id.Checkveg);
		TextView Checkgf = (TextView) vi.findViewById(R.id.Checkgf);
		TextView Checkraw = (TextView) vi.findViewById(R.id.Checkraw);
		TextView entitytype = (TextView) vi.findViewById(R.id.entitytype);
		GradientDrawable gradientbg = null;
		// Even and odd rows get the same white gradient, right-arrow image and black text.
		if (position % 2 == 0) {
			int gradientcolors[] = { Color.WHITE, Color.WHITE };
			gradientbg = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
					gradientcolors);
			gradientbg.setShape(GradientDrawable.RECTANGLE);

			imageView2.setImageResource(R.drawable.rightarrowred);
			itemName.setTextColor(Color.BLACK);
			itemdesc.setTextColor(Color.BLACK);
			itemprice.setTextColor(Color.BLACK);
		} else {
			int gradientcolors[] = { Color.parseColor("#ffffff"),
					Color.parseColor("#ffffff") };
			gradientbg = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
					gradientcolors);
			gradientbg.setShape(GradientDrawable.RECTANGLE);

			imageView2
					.setImageResource(R.drawable.rightarrowred);
			itemName.setTextColor(Color.BLACK);
			itemdesc.setTextColor(Color.BLACK);
			itemprice.setTextColor(Color.BLACK);
		}

		// FontStyle must be non-null here; a name outside the six listed leaves fontpath null, and
		// the row keeps the layout's typeface.
		if (!FontStyle.equalsIgnoreCase("")) {
			if (FontStyle.equalsIgnoreCase("Arial"))
				fontpath = "fonts/arial.ttf";
			else if (FontStyle.equalsIgnoreCase("Courier New"))
				fontpath = "fonts/courier new.ttf";
			else if (FontStyle.equalsIgnoreCase("Georgia"))
				fontpath = "fonts/georgia regular.ttf";
			else if (FontStyle.equalsIgnoreCase("Times New Roman"))
				fontpath = "fonts/times new roman regular.ttf";

			else if (FontStyle.equalsIgnoreCase("Trebuchet MS"))
				fontpath = "fonts/Trebuchet MS.ttf";
			else if (FontStyle.equalsIgnoreCase("Verdana"))
				fontpath = "fonts/verdana regular.ttf";
			else
				fontpath = null;

			if (fontpath != null) {
				typeface = Typeface.createFromAsset(context.getAssets(), fontpath);
				itemName.setTypeface(typeface);
				itemdesc.setTypeface(typeface);
				itemprice.setTypeface(typeface);
			}
		}
		// /////********************Fore COlor**********************/////

		if (!ForeColor.equalsIgnoreCase("")) {
			// A non-empty ForeColor replaces the black set above; Color.parseColor throws
			// IllegalArgumentException for a string it cannot parse.
			itemName.setTextColor(Color.parseColor(ForeColor));
			itemdesc.setTextColor(Color.parseColor(ForeColor));
			itemprice.setTextColor(Color.parseColor(ForeColor));

		}

		// ---preparing values to be displayed into the screen---
		HashMap<String, String> plist = new HashMap<String, String>();

		// The row map must hold non-null Image, Description, Price and Name values, because each
		// is dereferenced with toString below; the five flag keys are only passed to setText.
		plist = list1.get(position);
		Checkpopular.setText(plist.get("PopularItem"));
		Checkspicy.setText(plist.get("SpicyItem"));
		Checkveg.setText(plist.get("Vegetarian"));
		Checkgf.setText(plist.get("GlutenFreeItem"));
		Checkraw.setText(plist.get("RawItem"));

		// Image is Visible or not..

		if (!plist.get("Image").toString()
				.equalsIgnoreCase("")) {
			// The image string is also copied into imagetext, and the not-available drawable id is
			// handed to the loader with it.
			itemImage.setVisibility(View.VISIBLE);
			imagetext.setText(plist.get("Image"));
			imageLoader.DisplayImage(
					plist.get("Image"), loader,
					itemImage);
		} else {
			itemImage.setVisibility(View.GONE);
		}

		itemName.setText(plist.get("Name"));

		String itemdescption = plist
				.get("Description").toString();

		if (itemdescption.equalsIgnoreCase("")) {
			itemdesc.setText("");
			itemdesc.setVisibility(View.GONE);
		}
		else
		{
			itemdesc.setVisibility(View.VISIBLE);
			itemdesc.setText(itemdescption);
		}
		// Price cases in order: "0" hides the view but still sets its text, empty shows an empty
		// view, a value already containing $ is shown unchanged, and anything else gets a currency
		// prefix and two decimals.
		if (plist.get("Price").toString()
				.equalsIgnoreCase("0")) {
			itemprice
					.setText(plist.get("Price"));
			// make text visibility invisible
			itemprice.setVisibility(View.INVISIBLE);
		} else if (plist.get("Price")
				.toString().equalsIgnoreCase("")) {
			itemprice.setVisibility(View.VISIBLE);
			itemprice
					.setText(plist.get("Price"));
		} else if (plist.get("Price")
				.toString().contains("$")) 
		{
			itemprice.setVisibility(View.VISIBLE);
			itemprice
					.setText(plist.get("Price"));
		}
		else 
		{
			itemprice.setVisibility(View.VISIBLE);
			// The prefix comes from the RestaurantCurrency preferences and falls back to $ when no
			// Currency entry is stored.
			final SharedPreferences RestaurantCurrency = context.getSharedPreferences("RestaurantCurrency", Context.MODE_PRIVATE);
    		final String Currency = RestaurantCurrency.getString("Currency", "$");
	        if (plist.get("Price").toString().contains(".")) 
	        {
	        	System.out.println("plist.get(FoodOrderingMenuItems.KEY_MENUITEMPRICE).toString() "+plist.get("Price").toString());
	        	// The -1 limit keeps a trailing empty part, so "12." splits to ["12", ""] and
	        	// index 1 exists whenever a dot is present.
	        	splitprice = plist.get("Price").toString().split("\\.", -1);
	        	System.out.println("Splitprice "+ splitprice[0] + " " +splitprice[1]);
	        	System.out.println("splitprice[1] length "+splitprice[1].length());
	        	// One decimal digit gets a zero appended, so "12.5" becomes $12.50; "12.25" stays
	        	// $12.25 and "12." stays $12. with no padding.
	        	if(splitprice[1].length() == 1)
	        	{
	        		itemprice.setText(Currency+plist.get("Price")+"0");
		        }
	        	 else
	        	 {
					 itemprice.setText(Currency+plist.get("Price"));
	        	 }
			 }
	        else
	        {
	        	// A price without a dot gets .00 appended, so "12" becomes $12.00.
	        	itemprice.setText(Currency+plist.get("Price")+".00");
	        }
		}

		// The flags are read back from the TextViews they were just written to; only a
		// case-insensitive "true" shows an icon, and any other text hides it with GONE.
		if (Checkpopular.getText().toString().equalsIgnoreCase("true")) {
			popular.setVisibility(View.VISIBLE);
		} else {
			popular.setVisibility(View.GONE);
		}
		if (Checkspicy.getText().toString().equalsIgnoreCase("true")) {
			spicy.setVisibility(View.VISIBLE);
		} else {
			spicy.setVisibility(View.GONE);
		}
		if (Checkveg.getText().toString().equalsIgnoreCase("true")) {
			vegetarian.setVisibility(View.VISIBLE);
		} else {
			vegetarian.setVisibility(View.GONE);
		}
		if (Checkgf.getText().toString().equalsIgnoreCase("true")) {
			glutenfree.setVisibility(View.VISIBLE);
		} else {
			glutenfree.setVisibility(View.GONE);
		}
		if (Checkraw.getText().toString().equalsIgnoreCase("true")) {
			raw.setVisibility(View.VISIBLE);
		} else {
			raw.setVisibility(View.GONE);
		}

		plist.get("Name").toString();

		itemId.setText(plist.get("Id"));
		System.out.println("ENTITYTYPE "
				+ plist.get("EntityType"));
		entitytype.setText(plist.get("EntityType"));
		return vi;
	}

	public HashMap<String, String> getItemName() {
		return itemName1;
	}

	public HashMap<String, String> getItemPrice() {
		return itemprice1;
	}

	public HashMap<String, String> getItemId() {
		return itempid1;
	}

	/**
	 * Returns the map instance current at call time; setValues swaps in a new one, so a reference
	 * taken earlier keeps the old entries.
	 */
	public HashMap<String, String> getItemQuantity() {
		return quantity1;
	}

	public void setValues() {
		System.out.println("Values Cleared");
		// quantity1 is replaced by a fresh map while the other three are cleared in place, so
		// earlier references to the name, price and id maps see them emptied, but an earlier
		// quantity map keeps its entries.
		quantity1 = new HashMap<String, String>();
		itemprice1.clear();
		itemName1.clear();
		itempid1.clear();
		System.out.println("ItemQuantity:" + quantity1);

	}

}
