/*
 * Turns a list of string maps into menu rows for a list view: getView reuses or inflates a row,
 * fills its image, name, id and ordering fields from one map, then applies the font and text color
 * given to the constructor. The constructor keeps the list and style strings, takes a
 * LayoutInflater from the activity and builds one ImageLoader2 for all rows. getCount, getItem and
 * getItemId all work from the list position. Each map needs non-null "Image", "ViewOnly" and
 * "TimeStatus" values, because getView calls methods on them.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class FoodOrderAdapter extends BaseAdapter{

	public Activity context;
	ArrayList<HashMap<String, String>> list1;
	int theme;
	String FontStyle,ForeColor,EvenRowColor,EvenRowTextColor,OddRowColor,OddRowTextColor;
	String SectionBarColor,SectionBarTextColor,Length,week2;
	String fontpath,fontpath2;
	String start, end, endmin, startmin,TimePeriodName;
	static final  String KEY_CODE = "WeekDay";
	static final  String KEY_STARTTIME = "FromHour";
	static final  String KEY_ENDTIME = "ToHour";
	static final  String KEY_FROMMIN = "FromMinute";
	static final  String KEY_TOMIN = "ToMinute";
	Typeface typeface,typeface2;
	public LayoutInflater inflater;
	ImageLoader2 imageLoader;

	/**
	 * The FoodOrdering argument is stored in an Activity field, so it has to be an Activity; its
	 * system service supplies the inflater, and its assets supply the fonts used later.
	 */
	public FoodOrderAdapter(FoodOrdering foodOrdering,ArrayList<HashMap<String, String>> list,int theme1,String foreColor,String fontStyle,String evenRowColor,String evenRowTextColor,
			String oddRowColor,String oddRowTextColor,String sectionBarColor,String sectionBarTextColor,String length,String week) {
		context = foodOrdering;
		list1 		=    list;
		theme	=	 theme1;
		ForeColor	=	 foreColor;
		FontStyle   =  fontStyle;
		EvenRowColor  =    evenRowColor;
		EvenRowTextColor    =  evenRowTextColor;
		OddRowColor   = oddRowColor;
		OddRowTextColor   =   oddRowTextColor;
		SectionBarColor =   sectionBarColor;
		SectionBarTextColor =  sectionBarTextColor;
		Length	=  length;
		week2   = week;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One loader, built over the application context rather than the activity, serves every
		// row this adapter shows.
		imageLoader 	= 	new ImageLoader2(context.getApplicationContext());

	}

	@Override
	public int getCount() {
		return list1.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;

	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi;
		vi = convertView;

		// A new row is inflated when no recycled row is offered, or when the offered row hid its
		// image and this position shows one. Any other recycled row keeps whatever its previous
		// position set, and the setters below overwrite it.
		if(convertView==null || (!list1.get(position).get("Image").equalsIgnoreCase("")
				&& convertView.findViewById(R.id.imageView1).getVisibility()==View.GONE)){

			// No parent is passed, so the inflated row is not attached here; the list view
			// attaches the returned view itself.
			vi = inflater.inflate(R.layout.menu_items_list, null);
		}

		// Resource id handed to DisplayImage with each image URL.
		int loader 					= 		R.drawable.imgnotavailable;

		ImageView CategoryImage 	= (ImageView)vi.findViewById(R.id.imageView1);
		TextView  CategoryName		= (TextView)vi.findViewById(R.id.textView1);
		TextView Categoryid			= (TextView)vi.findViewById(R.id.textView2);
		ImageView imagearrow		= (ImageView)vi.findViewById(R.id.imagearrow);
		TextView timeperiod			= (TextView)vi.findViewById(R.id.timeperiod);
		TextView OrderPeriod		= (TextView)vi.findViewById(R.id.OrderPeriod);
		TextView timeperiodstatus			= (TextView)vi.findViewById(R.id.timeperiodstatus);
		TextView orderstarttime			= (TextView)vi.findViewById(R.id.orderstarttime);
		TextView orderendtime	= (TextView)vi.findViewById(R.id.orderendtime);
		TextView viewonly 	= (TextView)vi.findViewById(R.id.viewonly);

		if (position%2 == 0){
			int[] colors = {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
			GradientDrawable gradient = new GradientDrawable( GradientDrawable.Orientation.BOTTOM_TOP, colors);
			gradient.setShape( GradientDrawable.RECTANGLE);
			imagearrow.setImageResource(R.drawable.rightarrowred);
			CategoryName.setTextColor(Color.BLACK);
		}else{
			int[] colors = {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
			GradientDrawable gradient = new GradientDrawable( GradientDrawable.Orientation.BOTTOM_TOP, colors);
			gradient.setShape( GradientDrawable.RECTANGLE);
			imagearrow.setImageResource(R.drawable.rightarrowred);
			CategoryName.setTextColor(Color.BLACK);
		}

		HashMap<String, String> plist = new HashMap<String, String>();
		plist = list1.get(position);

		// A row without an image hides the image view and fixes the name at 70 pixels high,
		// centred vertically, so the text alone fills the row.
		if(!plist.get("Image").toString().equalsIgnoreCase("")){
			CategoryImage.setVisibility(View.VISIBLE);

			imageLoader.DisplayImage(plist.get("Image"), loader, CategoryImage);
		}else{	            	   
			CategoryImage.setVisibility(View.GONE);
			CategoryName.setHeight(70);

			CategoryName.setGravity(Gravity.CENTER_VERTICAL);
		}	

		CategoryName.setText(plist.get("Name"));
		Categoryid.setText(plist.get("Id"));
		
		timeperiod.setText(plist.get("TimePeriodId"));
		orderstarttime.setText(plist.get("OrderStarttime"));
		orderendtime.setText(plist.get("OrderEndtime"));
		timeperiodstatus.setText(plist.get("TimeStatus"));
		viewonly.setText(plist.get("ViewOnly"));
		
		// A ViewOnly value other than "true" or "false" changes nothing here, so a recycled row
		// keeps the label and color from its last position.
		if(plist.get("ViewOnly").toString().equalsIgnoreCase("true")){
			OrderPeriod.setVisibility(View.VISIBLE);
			OrderPeriod.setText("DineIn only");
			OrderPeriod.setTextColor(Color.parseColor("#ED7D31"));
		}else if(plist.get("ViewOnly").toString().equalsIgnoreCase("false")){
			OrderPeriod.setVisibility(View.VISIBLE);
			OrderPeriod.setText("");
		}
		
		// The status overrides the ViewOnly text. For example, ViewOnly "true" with TimeStatus
		// "Order Now" ends as green "Order Now", while an empty status blanks the text and leaves
		// the orange color.
		if(plist.get("TimeStatus").toString().equalsIgnoreCase("Order Now")){
			OrderPeriod.setText(plist.get("TimeStatus"));
			OrderPeriod.setTextColor(Color.parseColor("#00B050"));
		}else if(plist.get("TimeStatus").toString().equalsIgnoreCase("Order Later")){
			OrderPeriod.setText(plist.get("TimeStatus"));
			OrderPeriod.setTextColor(Color.parseColor("#ED7D31"));
		}else if(plist.get("TimeStatus").toString().equalsIgnoreCase("")){
			OrderPeriod.setText(plist.get("TimeStatus"));
		}

		// fontpath is a field, so it persists across calls; a style outside the six names keeps
		// the path picked for an earlier row, or null before any match. A new Typeface is loaded
		// from assets on every call that has a path.
		if(!FontStyle.equalsIgnoreCase("")){
			if(FontStyle.equalsIgnoreCase("Arial")){
				fontpath = "fonts/arial.ttf";
			}else if(FontStyle.equalsIgnoreCase("Courier New")){
				fontpath = "fonts/courier new.ttf";
			}else if(FontStyle.equalsIgnoreCase("Georgia")){
				fontpath = "fonts/georgia regular.ttf";
			}else if(FontStyle.equalsIgnoreCase("Times New Roman")){
				fontpath = "fonts/times new roman regular.ttf";
			}else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
				fontpath = "fonts/Trebuchet MS.ttf";
			}else if(FontStyle.equalsIgnoreCase("Verdana")){
				fontpath = "fonts/verdana regular.ttf";
			}

			if(fontpath != null){
				typeface = Typeface.createFromAsset(context.getAssets(),fontpath);
				CategoryName.setTypeface(typeface);
				timeperiodstatus.setTypeface(typeface);
			}
			
		}

		// A non-empty ForeColor replaces the black set above; Color.parseColor throws
		// IllegalArgumentException if the string is not a color it can read.
		if(!ForeColor.equalsIgnoreCase("")){
			CategoryName.setTextColor(Color.parseColor(ForeColor));
		}

		return vi;
	}

}
