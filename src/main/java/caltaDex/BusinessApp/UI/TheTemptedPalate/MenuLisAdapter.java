/*
 * Adapts a list of string maps into menu rows that show an image, name, description, price, id and
 * entity type. In getView, a "Length" of zero in the "MenuColorssettings1" preferences means the
 * passed foreground color tints the text; any other value makes rows alternate the even and odd
 * colors stored in those preferences. A font name chosen from a fixed set maps to a typeface
 * asset, and prices without the stored currency symbol are padded to two decimals. Quantity and
 * checked-state arrays are static, so every adapter instance shares them once the first
 * constructor fills them.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuLisAdapter extends BaseAdapter{

	/**
	 * Static, so shared by every adapter instance; returned as is by the getters at the end.
	 */
	private static HashMap<String, String> itemprice1 = new HashMap<String, String>();
	private static HashMap<String, String> itemName1 = new HashMap<String, String>();
	private static HashMap<String, String> itempid1 = new HashMap<String, String>();
	private static HashMap<String, String> quantity1 = new HashMap<String, String>();

	/**
	 * One flag per row, filled with false by the first constructor; static, so later adapters
	 * reuse it rather than rebuilding it.
	 */
	private static ArrayList<Boolean> itemChecked = new ArrayList<Boolean>();
	/**
	 * Doubles as a guard: once the constructor's loop leaves it at getCount(), later constructors
	 * skip the setup. With an empty list it stays 0, so the setup runs again next time.
	 */
	static int quantityIndex=0;
	static int checkedIndex=0;
	/**
	 * Public and static, holding one entry per row of the first list seen, each starting as an
	 * empty string.
	 */
	public static String[] editquantity;
	public static String[] splitprice;
	//to change the font for the menu item
	String fontpath,fontpath2;
	Typeface typeface2;
	public Context context;
	public LayoutInflater inflater;
	ImageLoader2 imageLoader;

	/**
	 * Row names by position, filled in lazily as getView renders each row.
	 */
	private ArrayList<String> itmnames;
	private ArrayList<EditText> edittxts;
	int theme;
	ArrayList<HashMap<String, String>> list1;
	String FontStyle,EvenRowColor,EvenRowTextColor,OddRowColor,
	OddRowTextColor,SectionBarColor,SectionBarTextColor,len,Length;
	String BgColor,ForeColor;

	/**
	 * menuItems serves as the Context for preferences, assets and the image loader. The color
	 * arguments are only defaults, since getView may overwrite them from preferences.
	 */
	public MenuLisAdapter(MenuItems menuItems ,ArrayList<HashMap<String, String>> sublist,int theme,String ForColor,String BackColor,
			String fontstyle,String evenrowcolor,String evenrowtectcolor,
			String oddrowcolor,String oddrowtextcolor,
			String sectionbarcolor,String sectionbartextcolor,String len) 
	{
		context=menuItems;
		itmnames = new ArrayList<String>();
		edittxts=new ArrayList<EditText>();

		list1=sublist;
		FontStyle=fontstyle;
		this.theme=theme;
		EvenRowColor=evenrowcolor;
		EvenRowTextColor=evenrowtectcolor;
		OddRowColor=oddrowcolor;
		OddRowTextColor=oddrowtextcolor;
		SectionBarColor=sectionbarcolor;
		SectionBarTextColor=sectionbartextcolor;
		Length=len;
		ForeColor=ForColor;
		BgColor=BackColor;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader2(context.getApplicationContext());



		// Sizes the shared arrays from this adapter's list, so later adapters with more rows still
		// see the first list's length.
		if(quantityIndex==0){
			editquantity =new String[getCount()];
			for(;quantityIndex<getCount();quantityIndex++)
			{
				editquantity[quantityIndex]="";
			}
			checkedIndex=0;
			for(;checkedIndex<getCount();checkedIndex++)
			{ 
				itemChecked.add(checkedIndex, false);
			}
		}
	}

	public int getCount() {
		return list1.size();
	}

	/**
	 * Returns the boxed position, not the row's map; callers must look up list1 themselves.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when the list supplies one, so every visible field is set on each call to
	 * clear values left over from an earlier row.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		final int itemIndex=position;
		if(convertView==null)
			vi = inflater.inflate(R.layout.foodorder_alert_items, null);

		int placeHolderImage = R.drawable.imgnotavailable;
		RelativeLayout menulistBg = (RelativeLayout)vi.findViewById(R.id.menulistBg);
		ImageView itemImage=(ImageView)vi.findViewById(R.id.imageview1);
		TextView itemName=(TextView)vi.findViewById(R.id.productname); 
		TextView itemdesc=(TextView)vi.findViewById(R.id.producydesc); 
		TextView itemId=(TextView)vi.findViewById(R.id.itemId); 
		TextView itemprice=(TextView)vi.findViewById(R.id.pastprice); 
		ImageView imageView2=(ImageView)vi.findViewById(R.id.imageView2); 
		TextView imagetext=(TextView)vi.findViewById(R.id.imagetext);
		TextView entitytype=(TextView)vi.findViewById(R.id.entitytype);
		 
		SharedPreferences restCurri = context.getSharedPreferences("RestaurantCurrency", Context.MODE_PRIVATE); 
		// Falls back to "$" when no currency has been saved.
		String Currency = restCurri.getString("Currency", "$");
		
		SharedPreferences MenuColorrs = context.getSharedPreferences("MenuColorssettings1", Context.MODE_PRIVATE);
		// The stored value, not the constructor's Length field, picks the coloring mode.
		int len = MenuColorrs.getInt("Length", 0);
		if(len==0)
		{
			if(!ForeColor.equalsIgnoreCase(""))
			{
				itemName.setTextColor(Color.parseColor(ForeColor));
				itemdesc.setTextColor(Color.parseColor(ForeColor));
				itemprice.setTextColor(Color.parseColor(ForeColor));
			}
		}
		else
		{
			// Replaces the constructor colors with stored ones on every call, so a missing key
			// yields "" and that part of the styling is skipped.
			SectionBarColor=MenuColorrs.getString("SectionBarColor", "");
			SectionBarTextColor=MenuColorrs.getString("SectionBarTextColor", "");
			OddRowColor=MenuColorrs.getString("OddRowColor", "");
			OddRowTextColor=MenuColorrs.getString("OddRowTextColor", "");
			EvenRowColor=MenuColorrs.getString("EvenRowColor", "");
			EvenRowTextColor=MenuColorrs.getString("EvenRowTextColor", "");

			// Positions 0, 2, 4 use the even colors and 1, 3, 5 the odd ones.
			if(position%2==0)
			{
				if(!EvenRowColor.equalsIgnoreCase(""))
				{
					// Both gradient stops use the same color, so the background is solid.
					GradientDrawable gradientbg = new GradientDrawable(
							GradientDrawable.Orientation.BOTTOM_TOP, new int[] { Color
									.parseColor(EvenRowColor), Color
									.parseColor(EvenRowColor) });
					gradientbg.setShape(GradientDrawable.RECTANGLE);
					imageView2.setImageResource(R.drawable.rightarrowwhite);
					menulistBg.setBackgroundDrawable(gradientbg);
				}
				if(!EvenRowTextColor.equalsIgnoreCase(""))
				{
					itemName.setTextColor(Color.parseColor(EvenRowTextColor));
					itemdesc.setTextColor(Color.parseColor(EvenRowTextColor));
					itemprice.setTextColor(Color.parseColor(EvenRowTextColor));
				}
			}


			else
			{
				if(!OddRowColor.equalsIgnoreCase(""))
				{
					GradientDrawable gradientbg = new GradientDrawable(
							GradientDrawable.Orientation.BOTTOM_TOP, new int[] { Color
									.parseColor(OddRowColor), Color
									.parseColor(OddRowColor) });
					gradientbg.setShape(GradientDrawable.RECTANGLE);
					imageView2.setImageResource(R.drawable.rightarrowwhite);
					menulistBg.setBackgroundDrawable(gradientbg);
				}
				if(!OddRowTextColor.equalsIgnoreCase(""))
				{
					itemName.setTextColor(Color.parseColor(OddRowTextColor));
					itemdesc.setTextColor(Color.parseColor(OddRowTextColor));
					itemprice.setTextColor(Color.parseColor(OddRowTextColor));
				}
			}
		}

		// An empty FontStyle leaves the row's current typeface untouched.
		if(!FontStyle.equalsIgnoreCase(""))
		{

			if(FontStyle.equalsIgnoreCase("Arial"))
			{
				fontpath2="fonts/arial.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Courier New"))
			{
				fontpath2="fonts/courier new.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Georgia"))
			{
				fontpath2="fonts/georgia regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Times New Roman"))
			{
				fontpath2="fonts/times new roman regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
			{
				fontpath2="fonts/Trebuchet MS.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Verdana"))
			{
				fontpath2="fonts/verdana regular.ttf";
			}
			// A name outside the six listed keeps fontpath2 at its prior value; on the first such
			// call it is null, which gives Typeface.DEFAULT.
			typeface2 = fontpath2==null ? Typeface.DEFAULT : Typeface.createFromAsset(context.getAssets(), fontpath2); 
			itemName.setTypeface(typeface2); 
			itemdesc.setTypeface(typeface2); 
			itemprice.setTypeface(typeface2);  
		}
		HashMap<String, String> plist1=new HashMap<String, String>();
		HashMap<String, String> plist=list1.get(position);

		// Each row map must hold "Image", "Price" and "EntityType", because toString() is called
		// on them; an empty image hides the ImageView.
		if (!(plist.get("Image").toString()).equalsIgnoreCase(""))
		{
			itemImage.setVisibility(ImageView.VISIBLE);
			imagetext.setText(plist.get("Image"));
			//Bind the image to the row
			imageLoader.DisplayImage(plist.get("Image"), placeHolderImage, itemImage);
		}
		else
		{
			itemImage.setVisibility(ImageView.GONE);
		}

		itemName.setText(plist.get("Name"));  
		itemdesc.setText((plist.get("Description"))); 
		// A price of exactly "0" still sets the text but hides it while keeping its space in the
		// layout.
		if(plist.get("Price").toString().equalsIgnoreCase("0"))
		{
			itemprice.setText((plist.get("Price")));
			itemprice.setVisibility(ImageView.INVISIBLE);
		}
		else if(plist.get("Price").toString().equalsIgnoreCase(""))
		{
			itemprice.setVisibility(ImageView.VISIBLE);
			itemprice.setText((plist.get("Price")));
		}
		else
		{
			// A price that already contains the currency symbol is shown unchanged.
			if(plist.get("Price").toString().contains(Currency))
			{
				itemprice.setVisibility(ImageView.VISIBLE);
				itemprice.setText((plist.get("Price")));
			}
			else{
				itemprice.setVisibility(ImageView.VISIBLE);
				if(plist.get("Price").toString().contains("."))
				{
					System.out.println("plist.get(MenuActivity.KEY_MENUITEMPRICE).toString() "+plist.get("Price").toString());
					// The limit of -1 keeps a trailing empty part. For example, "12.5" splits to
					// ["12","5"] and shows "$12.50", and "12.345" shows "$12.345". "12." gives
					// ["12",""] and shows "$12.".
					splitprice=plist.get("Price").toString().split("\\.", -1);
					System.out.println("Splitprice "+splitprice[0]+" "+splitprice[1]);
					System.out.println("splitprice[1] length "+splitprice[1].length());
					if(splitprice[1].length()==1)
					{
					itemprice.setText(Currency+(plist.get("Price"))+"0");
					}
					else
					{
						itemprice.setText(Currency+(plist.get("Price")));
					}
				}
				else
				{
					// A price with no dot gets ".00", so "12" shows "$12.00".
					itemprice.setText(Currency+(plist.get("Price"))+".00");
				}
			}
		}

		itemId.setText(plist.get("Id"));  
		System.out.println("ENTITYTYPE "+plist.get("EntityType"));
		entitytype.setText(plist.get("EntityType"));

		// Only "SubCategory" rows show the arrow image; other rows hide it but keep its space.
		if((plist.get("EntityType").toString()).equalsIgnoreCase("SubCategory"))
		{
			imageView2.setVisibility(ImageView.VISIBLE);
		}
		else
		{
			imageView2.setVisibility(ImageView.INVISIBLE);
		}

		// Pads with nulls so set() never goes out of range when rows render out of order, such as
		// row 5 before rows 0 to 4.
		while(itmnames.size()<=itemIndex)
			itmnames.add(null);
		itmnames.set(itemIndex, plist.get("Name"));

		return vi;
	}
	
	/**
	 * Returns the shared static map itself, so callers see and change the same instance as every
	 * adapter.
	 */
	public HashMap<String, String> getItemName()
	{ 
		return itemName1;
	} 
	public HashMap<String, String> getItemPrice()
	{ 
		return itemprice1;
	} 
	public HashMap<String, String> getItemId()
	{ 
		return itempid1;
	} 
	public HashMap<String, String> getItemQuantity()
	{ 
		return quantity1;
	} 
}
