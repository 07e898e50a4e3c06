/*
 * Backs a two-level expandable menu list: group rows come from the list of maps passed to the
 * constructor, and child rows for group positions 0 to 30 are fetched from the web service when a
 * SubCategory group is about to expand. Group and child rows share one layout and are painted the
 * same way, with a chosen font, colours from SharedPreferences by group parity, badge icons and a
 * formatted price. The adapter is also its own click listener: a group click starts
 * ProgressTaskforprepareItems, which fills the list for that position on the UI thread and calls
 * notifyDataSetChanged, while an item click goes through SingleItemDetails. SingleItemDetails
 * works out the ordering hours, may query the hours for the next day, and starts the detail
 * activity with many extras. The category map, the Starttime and Endtime fields and the
 * GlobalClass singleton are shared across these steps.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheBurgerSpot.Local.SubCategories;
import caltaDex.BusinessApp.UI.TheBurgerSpot.Local.SubCategoriesDB;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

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
 * Child rows are fetched only from onGroupClick, so an expanded group gains children only when
 * this same object is also registered as the list's group click listener; onChildClick likewise
 * needs the child click registration.
 */
class Adapter2 extends BaseExpandableListAdapter implements
		ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener{

	private static int lastExpandedGroupPosition1 = -1;
	private Context activity;
	/**
	 * Child rows per group position, one field for each of positions 0 to 30. getChild and
	 * getChildrenCount choose among them with a chain of position tests. Each field stays null
	 * until onGroupClick assigns a fresh list for that position.
	 */
	private List<HashMap<String, String>> items;
	private List<HashMap<String, String>> items1;
	private List<HashMap<String, String>> items2;
	private List<HashMap<String, String>> items3;
	private List<HashMap<String, String>> items4;
	private List<HashMap<String, String>> items5;
	private List<HashMap<String, String>> items6;
	private List<HashMap<String, String>> items7;
	private List<HashMap<String, String>> items8;
	private List<HashMap<String, String>> items9;
	private List<HashMap<String, String>> items10;
	private List<HashMap<String, String>> items11;
	private List<HashMap<String, String>> items12;
	private List<HashMap<String, String>> items13;
	private List<HashMap<String, String>> items14;
	private List<HashMap<String, String>> items15;
	private List<HashMap<String, String>> items16;
	private List<HashMap<String, String>> items17;
	private List<HashMap<String, String>> items18;
	private List<HashMap<String, String>> items19;
	private List<HashMap<String, String>> items20;
	private List<HashMap<String, String>> items21;
	private List<HashMap<String, String>> items22;
	private List<HashMap<String, String>> items23;
	private List<HashMap<String, String>> items24;
	private List<HashMap<String, String>> items25;
	private List<HashMap<String, String>> items26;
	private List<HashMap<String, String>> items27;
	private List<HashMap<String, String>> items28;
	private List<HashMap<String, String>> items29;
	private List<HashMap<String, String>> items30;
	/**
	 * The group rows. getGroupView calls toString or equalsIgnoreCase on their EntityType, Image,
	 * Description and Price values, so each map must hold these keys with non-null values.
	 */
	private List<HashMap<String, String>> sub_categories2 = new ArrayList<HashMap<String, String>>();
	/**
	 * The category's own fields. Group 0's header strip reads CatTimings, TimeStatus, ViewOnly and
	 * Description, and SingleItemDetails also reads Id, WorkingTime and TimePeriodId.
	 */
	private HashMap<String, String> category_hashmap = new HashMap<String, String>();

	private LayoutInflater inflater;
	ImageLoader2 imageLoader;
	/**
	 * These strings are passed on unchanged as extras to the item detail screen. FontStyle also
	 * chooses the row typeface and must not be null, because both row views call equalsIgnoreCase
	 * on it. ForeColor colours the category description when no menu colours are saved.
	 */
	public String userId, emp_user_id,emp_name, emp_email_id, firstName, emailid, lastName, logo, CompanyId, PageName, AppId, AppName, LocationId, ReOrder, useraddid, bgColor,ForeColor, cname, ButtonTextColor, TabColor, HeaderTextColor, FontStyle, ButtonFontStyle, HeaderFontStyle;
	Typeface typeface;
	/**
	 * fontpath is a field, so a FontStyle outside the six known names keeps whatever path an
	 * earlier bind set. OrderStatus receives the result of getOrderStatus.
	 */
	String fontpath, OrderStatus;
	/**
	 * Starttime and Endtime are set by SingleItemDetails and getOrderStatus and are read back when
	 * the detail intent is built. startmin and endmin hold the minute strings from the hours
	 * response.
	 */
	String Starttime, Endtime, startmin,endmin;
	
	public Adapter2(
			Context activity,
			List<HashMap<String, String>> sub_categories,
			HashMap<String, String> hashMap, String companyName,
			String emp_user_id2, String emp_name2, String emp_email_id2,
			String userId2, String firstName2, String emailid2,
			String lastName2, String logo1, String Companyid, String pagename,
			String appid, String appName, String locationid, String reOrder,
			String useraddrid, String bgcolor, String foreColor,
			String ButtonTextcolor, String tabcolor, String headerTextColor,
			String FontStyle2, String ButtonFontStyle2, String HeaderFontStyle2) {
		this.activity = activity;
		this.sub_categories2 = sub_categories;
		this.category_hashmap = hashMap;
		this.cname=companyName;
		this.emp_user_id=emp_user_id2;
		this.emp_name=emp_name2;
		this.emp_email_id=emp_email_id2;
		this.userId=userId2;
		this.firstName=firstName2;
		this.emailid=emailid2;
		this.lastName=lastName2;
		this.logo=logo1;
		this.CompanyId=Companyid;
		this.PageName=pagename;
		this.AppId=appid;
		this.AppName=appName;
		this.LocationId=locationid;
		this.ReOrder=reOrder;
		this.useraddid=useraddrid;
		this.bgColor=bgcolor;
		this.ForeColor=foreColor;
		this.ButtonTextColor=ButtonTextcolor;
		this.TabColor=tabcolor;
		this.HeaderTextColor=headerTextColor;
		this.FontStyle=FontStyle2;
		this.ButtonFontStyle=ButtonFontStyle2;
		this.HeaderFontStyle=HeaderFontStyle2;
		
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The loader is built from the application context rather than from the context passed in.
		imageLoader = new ImageLoader2(activity.getApplicationContext());
	}

	/**
	 * Maps a group position to its per-position list. Positions above 30 fall through every test
	 * and return null. childPosition must lie inside the chosen list, or List.get throws
	 * IndexOutOfBoundsException.
	 */
	public HashMap<String, String> getChild(int groupPosition, int childPosition) {
		HashMap<String, String> size = null;
		if (groupPosition == 0) {
			size = items.get(childPosition);
		} else if (groupPosition == 1) {
			size = items1.get(childPosition);
		} else if (groupPosition == 2) {
			size = items2.get(childPosition);
		} else if (groupPosition == 3) {
			size = items3.get(childPosition);
		} else if (groupPosition == 4) {
			size = items4.get(childPosition);
		} else if (groupPosition == 5) {
			size = items5.get(childPosition);
		} else if (groupPosition == 6) {
			size = items6.get(childPosition);
		} else if (groupPosition == 7) {
			size = items7.get(childPosition);
		} else if (groupPosition == 8) {
			size = items8.get(childPosition);
		} else if (groupPosition == 9) {
			size = items9.get(childPosition);
		} else if (groupPosition == 10) {
			size = items10.get(childPosition);
		} else if (groupPosition == 11) {
			size = items11.get(childPosition);
		} else if (groupPosition == 12) {
			size = items12.get(childPosition);
		} else if (groupPosition == 13) {
			size = items13.get(childPosition);
		} else if (groupPosition == 14) {
			size = items14.get(childPosition);
		} else if (groupPosition == 15) {
			size = items15.get(childPosition);
		} else if (groupPosition == 16) {
			size = items16.get(childPosition);
		} else if (groupPosition == 17) {
			size = items17.get(childPosition);
		} else if (groupPosition == 18) {
			size = items18.get(childPosition);
		} else if (groupPosition == 19) {
			size = items19.get(childPosition);
		} else if (groupPosition == 20) {
			size = items20.get(childPosition);
		} else if (groupPosition == 21) {
			size = items21.get(childPosition);
		} else if (groupPosition == 22) {
			size = items22.get(childPosition);
		} else if (groupPosition == 23) {
			size = items23.get(childPosition);
		} else if (groupPosition == 24) {
			size = items24.get(childPosition);
		} else if (groupPosition == 25) {
			size = items25.get(childPosition);
		} else if (groupPosition == 26) {
			size = items26.get(childPosition);
		} else if (groupPosition == 27) {
			size = items27.get(childPosition);
		} else if (groupPosition == 28) {
			size = items28.get(childPosition);
		} else if (groupPosition == 29) {
			size = items29.get(childPosition);
		} else if (groupPosition == 30) {
			size = items30.get(childPosition);
		}

		return size;
	}

	/**
	 * Child ids are plain positions, so within one group they are unique, but the same id recurs
	 * in every group.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Binds one child row. It reuses the recycled view when there is one and sets every field on
	 * every call, because a reused view still carries the previous row's text, colours and
	 * visibility.
	 */
	@SuppressWarnings("deprecation")
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View vi, ViewGroup parent) {
		if (vi == null) {
			LayoutInflater infalInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent means the root's layout parameters from the XML are not
			// applied. The list then gives the row its own default parameters.
			vi = infalInflater.inflate(R.layout.foodorder_alert_items, null);
		}
		RelativeLayout menulistBg=(RelativeLayout)vi.findViewById(R.id.menulistBg);
		HashMap<String, String> subcat = getChild(groupPosition, childPosition);
		int loader = R.drawable.imgnotavailable;
		ImageView itemImage = (ImageView) vi.findViewById(R.id.imageview1);
		ImageView view = (ImageView) vi.findViewById(R.id.imageView2);
		TextView imagetext = (TextView) vi.findViewById(R.id.imagetext);
		TextView itemName = (TextView) vi.findViewById(R.id.productname);
		TextView itemdesc = (TextView) vi.findViewById(R.id.producydesc);
		TextView itemId = (TextView) vi.findViewById(R.id.itemId);
		TextView itemprice = (TextView) vi.findViewById(R.id.pastprice);
		TextView entitytype = (TextView) vi.findViewById(R.id.entitytype);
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
		TextView view1=(TextView)vi.findViewById(R.id.workinghrstxt);
		TextView view2=(TextView)vi.findViewById(R.id.categorydesction);
		View view3=(View)vi.findViewById(R.id.categorydesctionview);
		
		// An empty FontStyle skips this block, and the views keep whatever typeface they already
		// had, which for a recycled view may be one set by an earlier bind.
		if(!FontStyle .equalsIgnoreCase("")){
			if(FontStyle.equalsIgnoreCase("Arial")){	
				fontpath = "fonts/arial.ttf";	
			}
			else if(FontStyle.equalsIgnoreCase("Courier New")){
				fontpath = "fonts/courier new.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Georgia")){
				fontpath = "fonts/georgia regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Times New Roman")){
				fontpath = "fonts/times new roman regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
				fontpath = "fonts/Trebuchet MS.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Verdana")){
				fontpath = "fonts/verdana regular.ttf";
			}
			// The typeface is null only while no known font name has ever been matched.
			// setTypeface(null) then applies the platform default.
			typeface = fontpath == null ? null : Typeface.createFromAsset(activity.getAssets(), fontpath);
			itemName.setTypeface(typeface);
			itemdesc.setTypeface(typeface);
			itemprice.setTypeface(typeface);
		}
		GlobalClass.getInstance();
		SharedPreferences RestaurantCurrency = activity.getSharedPreferences(
				"RestaurantCurrency", Context.MODE_PRIVATE);
		// With no saved currency, prices are prefixed with "$".
		String Currency = RestaurantCurrency.getString("Currency", "$");
		
		SharedPreferences MenuColorssettings = activity.getSharedPreferences(
				"MenuColorssettings",Context.MODE_PRIVATE);
		// Length acts as the switch between the two paths: 0, which is also the value when nothing
		// was saved, means use the default white style, and any other value means apply the saved
		// row colours.
		int length = MenuColorssettings.getInt("Length", 0);
		 if(length==0){
				// Default WHITE color
				GradientDrawable gradientbg = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,new int[]{Color.WHITE,Color.WHITE});
				gradientbg.setShape(GradientDrawable.RECTANGLE);
				itemName.setTextColor(Color.BLACK);
				itemprice.setTextColor(Color.BLACK);
				// With no saved colours, the child row gets the white list background drawable and
				// black name and price text. The description colour is not touched on this path.
				vi.setBackgroundResource(R.drawable.expandable_list_bg_white);
		 }else{
		String SectionBarColor = MenuColorssettings.getString("SectionBarColor","");
		String SectionBarTextColor = MenuColorssettings.getString("SectionBarTextColor","");
		String OddRowColor = MenuColorssettings.getString("OddRowColor","");
		String OddRowTextColor = MenuColorssettings.getString("OddRowTextColor","");
		String EvenRowColor = MenuColorssettings.getString("EvenRowColor","");
		String EvenRowTextColor = MenuColorssettings.getString("EvenRowTextColor", "");
		String OptionBGColor = MenuColorssettings.getString("OptionBGColor","");
		String OptionTextColor = MenuColorssettings.getString("OptionTextColor","");

		// Setting the row colors by group parity
				if ( groupPosition % 2 == 0 ) {
					// Parity comes from the group position, not the child position, so every child
					// of a group shares one colour. For example, the children of group 2 use the
					// even colours and the children of group 3 use the odd ones.
					if (!EvenRowColor.equalsIgnoreCase("")) {
						// Color.parseColor throws IllegalArgumentException for a string it cannot
						// read, so each saved colour must be in a form such as "#RRGGBB" or a
						// named colour.
						GradientDrawable gradientbg = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,new int[]{Color.parseColor(EvenRowColor),Color.parseColor(EvenRowColor)});
						gradientbg.setShape(GradientDrawable.RECTANGLE);
						menulistBg.setBackgroundDrawable(gradientbg);
						// A StateListDrawable uses the first entry whose states match. The pressed
						// entry therefore has to be added before the empty state set, which
						// matches every state and would otherwise always win.
						StateListDrawable selectorColorState = new StateListDrawable();
						Resources res = activity.getResources();
						selectorColorState.addState(new int[] {android.R.attr.state_pressed}, res.getDrawable(R.drawable.expandable_selector_bg));
						selectorColorState.addState(new int[] { }, gradientbg);
						vi.setBackground(selectorColorState);
					}
					if (!EvenRowTextColor.equalsIgnoreCase("")) {
						itemName.setTextColor(Color.parseColor(EvenRowTextColor));
						itemprice.setTextColor(Color.parseColor(EvenRowTextColor));
						itemdesc.setTextColor(Color.parseColor(EvenRowTextColor));
					}
				}else{
					if (!OddRowColor.equalsIgnoreCase("")) {
						GradientDrawable gradientbg = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,new int[]{Color.parseColor(OddRowColor),Color.parseColor(OddRowColor)});
						gradientbg.setShape(GradientDrawable.RECTANGLE);
						menulistBg.setBackgroundDrawable(gradientbg);
						StateListDrawable selectorColorState = new StateListDrawable();
						Resources res = activity.getResources();
						selectorColorState.addState(new int[] {android.R.attr.state_pressed}, res.getDrawable(R.drawable.expandable_selector_bg));
						selectorColorState.addState(new int[] { }, gradientbg);
						vi.setBackground(selectorColorState);
					}
					// The text colour is applied only when a colour was saved. Otherwise the row
					// keeps the colour of whatever it showed before.
					if (!OddRowTextColor.equalsIgnoreCase("")) {
						itemName.setTextColor(Color.parseColor(OddRowTextColor));
						itemprice.setTextColor(Color.parseColor(OddRowTextColor));
						itemdesc.setTextColor(Color.parseColor(OddRowTextColor));
					}
				}

		 }

		// The flag values are written into hidden TextViews and read back below. A null value
		// gives empty text, so the badge is hidden, and "true" in any letter case shows it.
		Checkpopular.setText(subcat.get("PopularItem"));
		Checkspicy.setText(subcat.get("SpicyItem"));
		Checkveg.setText(subcat.get("Vegetarian"));
		Checkgf.setText(subcat.get("GlutenFreeItem"));
		Checkraw.setText(subcat.get("RawItem"));

		// Image must not be null, because toString is called on it. An empty value hides the image
		// view entirely (GONE) rather than showing the placeholder.
		if (!subcat.get("Image").toString()
				.equalsIgnoreCase("")) {
			itemImage.setVisibility(View.VISIBLE);
			imagetext.setText(subcat
					.get("Image"));
			// ImageLoader2 receives the image address, the placeholder drawable id and the target
			// view.
			imageLoader.DisplayImage(
					subcat.get("Image"),
					loader, itemImage);

		} else {
			imagetext.setText("");
			itemImage.setVisibility(View.GONE);

		}
		itemName.setText(subcat.get("Name"));
		String itemdescption = subcat.get(
				"Description").toString();
		// An empty description is hidden with GONE, so the row closes up around the name and
		// price.
		if (itemdescption.equalsIgnoreCase("")) {
			itemdesc.setText("");
			itemdesc.setVisibility(View.GONE);
		} else {
			itemdesc.setVisibility(View.VISIBLE);
			itemdesc.setText(itemdescption);
		}
		// The price is shown in one of four ways. "0" keeps its space but is hidden; an empty
		// string is shown as is; a value that already carries one of the two tested currency signs
		// is shown unchanged; any other value gets the saved currency prefix and two decimals.
		if (subcat.get("Price")
				.toString().equalsIgnoreCase("0")) {
			itemprice.setText(subcat
					.get("Price"));
			// INVISIBLE, unlike GONE, keeps the price's space in the layout, so the row lines up
			// with priced rows.
			itemprice.setVisibility(View.INVISIBLE);

		} else if (subcat
				.get("Price")
				.toString().equalsIgnoreCase("")) {
			itemprice.setVisibility(View.VISIBLE);
			itemprice.setText(subcat
					.get("Price"));

		}

		else if (subcat
				.get("Price")
				.toString().contains("$")
				|| subcat
						.get("Price")
						.toString().contains("\u20b9")) {
			// A price that already carries a currency sign is shown without the saved Currency
			// prefix, so the sign is not doubled.
			itemprice.setVisibility(View.VISIBLE);
			itemprice.setText(subcat
					.get("Price"));
		} else {
			itemprice.setVisibility(View.VISIBLE);
			// Pads to two decimals. With Currency "$", "4.5" splits into "4" and "5" and is shown
			// as "$4.50", "4.25" is shown as "$4.25", and "7", which has no dot, is shown as
			// "$7.00".
			if (subcat
					.get("Price")
					.toString().contains(".")) {
				System.out
						.println("plist.get(FoodOrderingMenuItems.KEY_MENUITEMPRICE).toString() "
								+ subcat.get(
										"Price")
										.toString());
				String plist = subcat.get(
						"Price")
						.toString();
				// splitprice is a static field, so every bind and every item click overwrites the
				// same array.
				splitprice = plist.split("\\.");
				System.out.println("Splitprice " + splitprice[0] + " "
						+ splitprice[1]);
				System.out.println("splitprice[1] length "
						+ splitprice[1].length());
				if (splitprice[1].length() == 1) {
					itemprice.setText(Currency
							+ subcat.get(
									"Price")
									.toString() + "0");
				} else {
					itemprice.setText(Currency
							+ subcat.get(
									"Price")
									.toString());
				}
			} else {
				itemprice.setText(Currency
						+ subcat.get(
								"Price")
								.toString() + ".00");

			}
		}

		// Each badge follows the text written into its hidden flag view above. Setting both
		// VISIBLE and GONE every time keeps recycled rows from showing a previous row's badges.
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
		String ItemName = subcat.get("Name").toString();
		// The hidden itemId view holds the row's Id. For a group row, onGroupClick reads this text
		// back as the category id to fetch.
		itemId.setText(subcat.get("Id"));
		System.out.println("ENTITYTYPE "
				+ subcat.get("EntityType"));
		entitytype.setText(subcat
				.get("EntityType"));
		
	
		return vi;
	}

	/**
	 * Groups whose EntityType is "Item", in any letter case, report no children. Other groups
	 * report the size of their per-position list, and positions above 30 report 0 because no test
	 * matches. The group's EntityType must not be null.
	 */
	public int getChildrenCount(int groupPosition) {
		int size = 0;
		if (!sub_categories2.get(groupPosition)
				.get("EntityType")
				.equalsIgnoreCase("Item")) {

			if (groupPosition == 0) {
				size = items.size();
			} else if (groupPosition == 1) {
				size = items1.size();
			} else if (groupPosition == 2) {
				size = items2.size();
			} else if (groupPosition == 3) {
				size = items3.size();
			} else if (groupPosition == 4) {
				size = items4.size();
			} else if (groupPosition == 5) {
				size = items5.size();
			} else if (groupPosition == 6) {
				size = items6.size();
			} else if (groupPosition == 7) {
				size = items7.size();
			} else if (groupPosition == 8) {
				size = items8.size();
			} else if (groupPosition == 9) {
				size = items9.size();
			} else if (groupPosition == 10) {
				size = items10.size();
			} else if (groupPosition == 11) {
				size = items11.size();
			} else if (groupPosition == 12) {
				size = items12.size();
			} else if (groupPosition == 13) {
				size = items13.size();
			} else if (groupPosition == 14) {
				size = items14.size();
			} else if (groupPosition == 15) {
				size = items15.size();
			} else if (groupPosition == 16) {
				size = items16.size();
			} else if (groupPosition == 17) {
				size = items17.size();
			} else if (groupPosition == 18) {
				size = items18.size();
			} else if (groupPosition == 19) {
				size = items19.size();
			} else if (groupPosition == 20) {
				size = items20.size();
			} else if (groupPosition == 21) {
				size = items21.size();
			} else if (groupPosition == 22) {
				size = items22.size();
			} else if (groupPosition == 23) {
				size = items23.size();
			} else if (groupPosition == 24) {
				size = items24.size();
			} else if (groupPosition == 25) {
				size = items25.size();
			} else if (groupPosition == 26) {
				size = items26.size();
			} else if (groupPosition == 27) {
				size = items27.size();
			} else if (groupPosition == 28) {
				size = items28.size();
			} else if (groupPosition == 29) {
				size = items29.size();
			} else if (groupPosition == 30) {
				size = items30.size();
			}
		}

		return size;

	}

	/**
	 * The returned map is the stored element itself, not a copy.
	 */
	public HashMap<String, String> getGroup(int groupPosition) {
		return sub_categories2.get(groupPosition);
	}

	public int getGroupCount() {
		return sub_categories2.size();
	}

	/**
	 * Group ids equal positions, which hasStableIds reports as stable.
	 */
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Binds one group row into the same layout that child rows use. On top of the child styling,
	 * it adds group 0's header strip of hours and description and the expand indicator.
	 */
	public View getGroupView(final int groupPosition, final boolean isExpanded,
			View vi, ViewGroup parent) {
		if (vi == null) {
			LayoutInflater infalInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = infalInflater.inflate(R.layout.foodorder_alert_items, null);
		}
		HashMap<String, String> subcat = getGroup(groupPosition);
		RelativeLayout menulistBg=(RelativeLayout)vi.findViewById(R.id.menulistBg);
		int loader = R.drawable.imgnotavailable;
		ImageView itemImage = (ImageView) vi.findViewById(R.id.imageview1);
		ImageView imageView2 = (ImageView) vi.findViewById(R.id.imageView2);
		TextView imagetext = (TextView) vi.findViewById(R.id.imagetext);
		TextView itemName = (TextView) vi.findViewById(R.id.productname);
		TextView itemdesc = (TextView) vi.findViewById(R.id.producydesc);
		TextView itemId = (TextView) vi.findViewById(R.id.itemId);
		TextView itemprice = (TextView) vi.findViewById(R.id.pastprice);
		TextView entitytype = (TextView) vi.findViewById(R.id.entitytype);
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
		TextView workinghrstxt=(TextView)vi.findViewById(R.id.workinghrstxt);
		TextView categorydesction=(TextView)vi.findViewById(R.id.categorydesction);
		View categorydesctionview=(View)vi.findViewById(R.id.categorydesctionview);
		
		if(!FontStyle .equalsIgnoreCase("")){
			if(FontStyle.equalsIgnoreCase("Arial")){	
				fontpath = "fonts/arial.ttf";	
			}
			else if(FontStyle.equalsIgnoreCase("Courier New")){
				fontpath = "fonts/courier new.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Georgia")){
				fontpath = "fonts/georgia regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Times New Roman")){
				fontpath = "fonts/times new roman regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
				fontpath = "fonts/Trebuchet MS.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Verdana")){
				fontpath = "fonts/verdana regular.ttf";
			}
			typeface = fontpath == null ? null : Typeface.createFromAsset(activity.getAssets(), fontpath);
			itemName.setTypeface(typeface);
			itemdesc.setTypeface(typeface);
			itemprice.setTypeface(typeface);
		}
		SharedPreferences RestaurantCurrency = activity.getSharedPreferences(
				"RestaurantCurrency", Context.MODE_PRIVATE);
		String Currency = RestaurantCurrency.getString("Currency", "$");
		
		SharedPreferences MenuColorssettings = activity.getSharedPreferences(
				"MenuColorssettings",Context.MODE_PRIVATE);
		int length = MenuColorssettings.getInt("Length", 0);
		 if(length==0){
				// Default WHITE color
				GradientDrawable gradientbg = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,new int[]{Color.WHITE,Color.WHITE});
				gradientbg.setShape(GradientDrawable.RECTANGLE);
				itemName.setTextColor(Color.BLACK);
				// Unlike the child path, the default group style also sets the description text to
				// black.
				itemdesc.setTextColor(Color.BLACK);
				itemprice.setTextColor(Color.BLACK);
				// With default colours, SubCategory groups get the expandable list background and
				// every other group type gets the white one.
				if (sub_categories2.get(groupPosition)
						.get("EntityType")
						.equalsIgnoreCase("SubCategory")) {
					vi.setBackgroundResource(R.drawable.expandable_list_bg);
				}else{
					vi.setBackgroundResource(R.drawable.expandable_list_bg_white);
				}
		 }else{
		String SectionBarColor = MenuColorssettings.getString("SectionBarColor","");
		String SectionBarTextColor = MenuColorssettings.getString("SectionBarTextColor","");
		String OddRowColor = MenuColorssettings.getString("OddRowColor","");
		String OddRowTextColor = MenuColorssettings.getString("OddRowTextColor","");
		String EvenRowColor = MenuColorssettings.getString("EvenRowColor","");
		String EvenRowTextColor = MenuColorssettings.getString("EvenRowTextColor", "");
		String OptionBGColor = MenuColorssettings.getString("OptionBGColor","");
		String OptionTextColor = MenuColorssettings.getString("OptionTextColor","");

		// Setting the group row colors
				if ( groupPosition % 2 == 0 ) {
					// Group colours follow the same parity rule as children, so a group and all of
					// its children share the even or odd colours.
					if (!EvenRowColor.equalsIgnoreCase("")) {
						GradientDrawable gradientbg = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,new int[]{Color.parseColor(EvenRowColor),Color.parseColor(EvenRowColor)});
						gradientbg.setShape(GradientDrawable.RECTANGLE);
						menulistBg.setBackgroundDrawable(gradientbg);
						 // Both branches lay the same pressed-state selector over the parity
						 // colour. As before, the empty state set is added last so that the
						 // pressed state can match first.
						 if (sub_categories2.get(groupPosition).get("EntityType").equalsIgnoreCase("SubCategory")) {
							 StateListDrawable selectorColorState = new StateListDrawable();
								Resources res = activity.getResources();
								selectorColorState.addState(new int[] {android.R.attr.state_pressed}, res.getDrawable(R.drawable.expandable_selector_bg));
								selectorColorState.addState(new int[] { }, gradientbg);
								vi.setBackground(selectorColorState);
						
						 }else{
							 StateListDrawable selectorColorState = new StateListDrawable();
								Resources res = activity.getResources();
								selectorColorState.addState(new int[] {android.R.attr.state_pressed}, res.getDrawable(R.drawable.expandable_selector_bg));
								selectorColorState.addState(new int[] { }, gradientbg);
								vi.setBackground(selectorColorState);
						 }
					}
					if (!EvenRowTextColor.equalsIgnoreCase("")) {
						itemName.setTextColor(Color.parseColor(EvenRowTextColor));
						itemprice.setTextColor(Color.parseColor(EvenRowTextColor));
						itemdesc.setTextColor(Color.parseColor(EvenRowTextColor));
					}
				}else{
					if (!OddRowColor.equalsIgnoreCase("")) {
						GradientDrawable gradientbg = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,new int[]{Color.parseColor(OddRowColor),Color.parseColor(OddRowColor)});
						gradientbg.setShape(GradientDrawable.RECTANGLE);
						menulistBg.setBackgroundDrawable(gradientbg);
						if(sub_categories2.get(groupPosition).get("EntityType").equalsIgnoreCase("SubCategory")) {
							 StateListDrawable selectorColorState = new StateListDrawable();
								Resources res = activity.getResources();
								selectorColorState.addState(new int[] {android.R.attr.state_pressed}, res.getDrawable(R.drawable.expandable_selector_bg));
								selectorColorState.addState(new int[] { }, gradientbg);
								vi.setBackground(selectorColorState);
							
						}else{
							StateListDrawable selectorColorState = new StateListDrawable();
							Resources res = activity.getResources();
							selectorColorState.addState(new int[] {android.R.attr.state_pressed}, res.getDrawable(R.drawable.expandable_selector_bg));
							selectorColorState.addState(new int[] { }, gradientbg);
							vi.setBackground(selectorColorState);
							
						}
					}
					if (!OddRowTextColor.equalsIgnoreCase("")) {
						itemName.setTextColor(Color.parseColor(OddRowTextColor));
						itemprice.setTextColor(Color.parseColor(OddRowTextColor));
						itemdesc.setTextColor(Color.parseColor(OddRowTextColor));
					}
				}

		 }
		 
		 System.out.println("groupPosition+++ "+groupPosition);
		 // Only the row at group position 0 shows the header strip with the category's ordering
		 // hours, status label and description. Every other group hides all three views.
		 if(groupPosition==0) {
			 workinghrstxt.setVisibility(View.VISIBLE);
			 categorydesction.setVisibility(View.VISIBLE);
			categorydesctionview.setVisibility(View.VISIBLE);
			 
				// Builds the hours text from CatTimings, whose pieces have the form "label/key".
				// For example, "X/1,Y/2" gives the text "X,Y" and the map {1=X, 2=Y}, while "X/1"
				// gives "X".
				StringBuffer CartTimings=new StringBuffer();
				HashMap<String, String> map=new HashMap<String, String>();
				if (category_hashmap.get("CatTimings").equalsIgnoreCase("")) {
					CartTimings.append("");
				}else{
					System.out.println("Workinghrs "+category_hashmap.get("CatTimings"));
					// In the comma form, each piece must contain a slash, because index 1 of its
					// split is read. A piece without one throws ArrayIndexOutOfBoundsException.
					if(category_hashmap.get("CatTimings").contains(",")) {
						String[] CatTimes1 = category_hashmap.get("CatTimings").split(",");
						for(String cattimes:CatTimes1){
							String[] secondsplit=cattimes.split("/");
							CartTimings.append(secondsplit[0]+",");
							map.put(secondsplit[1],secondsplit[0]);
						}
						// Removes the comma left after the last label. The loop adds at least one
						// label and comma, so the buffer is never empty at this point.
						CartTimings.deleteCharAt(CartTimings.length()-1);
						System.out.println("CatTimes1[0] "+CatTimes1[0]);
						System.out.println("CatTimes1[1] "+CatTimes1[1]);
					}else{
						// The single form must also contain a slash, since CatTimes[1] is printed.
						String[] CatTimes = category_hashmap.get("CatTimings").split("/");
						System.out.println("CatTimes[0] "+CatTimes[0]);
						System.out.println("CatTimes[1] "+CatTimes[1]);
						CartTimings.append(CatTimes[0]);
					}
				}
				 // The two known TimeStatus values choose the label prefix and a fixed background
				 // colour. Any other value leaves the label's text and background as they were.
				 if (category_hashmap.get("TimeStatus")
							.equalsIgnoreCase("Order Now")) {
						workinghrstxt.setText("Order "+CartTimings);
						workinghrstxt
								.setBackgroundColor(Color.parseColor("#00AA67"));
					} else if (category_hashmap.get("TimeStatus")
							.equalsIgnoreCase("Order Later")) {
						workinghrstxt.setText("Advance Only: "+CartTimings);
						workinghrstxt
								.setBackgroundColor(Color.parseColor("#ED7D31"));
					}
			// For view-only categories, the description is hidden whatever its content.
			if(category_hashmap.get("ViewOnly").equalsIgnoreCase("true")) {
				categorydesction.setVisibility(View.GONE);
			}else{
				if(category_hashmap.get("Description").equalsIgnoreCase("")) {
					categorydesction.setVisibility(View.GONE);
				}else{
					categorydesction.setVisibility(View.VISIBLE);
					categorydesction.setText(category_hashmap.get("Description"));
				
				// The description colour follows the same switch as the rows. With no saved
				// colours it uses ForeColor, if that is set, and otherwise the parity text colour
				// for group 0, which is the even colour.
				if (length == 0) {
					if(!ForeColor.equalsIgnoreCase("")){
						categorydesction.setTextColor(Color.parseColor(ForeColor));
					}
				}else{
					// The preferences are read again here because the strings read earlier exist
					// only in the scope of the else block above.
					String OddRowTextColor = MenuColorssettings.getString("OddRowTextColor","");
					String EvenRowTextColor = MenuColorssettings.getString("EvenRowTextColor", "");

					if (groupPosition % 2 == 0) {
						if (!EvenRowTextColor.equalsIgnoreCase("")) {
							categorydesction.setTextColor(Color.parseColor(EvenRowTextColor));
						}
					}else{
						if (!OddRowTextColor.equalsIgnoreCase("")) {
							categorydesction.setTextColor(Color.parseColor(OddRowTextColor));
						}
					}
				}
				
				}
			}
				
		 }else{
			 // Hiding these views on every other position matters because a recycled group 0 view
			 // may be rebound to another group.
			 workinghrstxt.setVisibility(View.GONE);
			 categorydesction.setVisibility(View.GONE);
			 categorydesctionview.setVisibility(View.GONE);
		 }

		Checkpopular.setText(subcat.get("PopularItem"));
		Checkspicy.setText(subcat.get("SpicyItem"));
		Checkveg.setText(subcat.get("Vegetarian"));
		Checkgf.setText(subcat.get("GlutenFreeItem"));
		Checkraw.setText(subcat.get("RawItem"));

		if (!subcat.get("Image").toString()
				.equalsIgnoreCase("")) {
			itemImage.setVisibility(View.VISIBLE);
			imagetext.setText(subcat
					.get("Image"));
			imageLoader.DisplayImage(
					subcat.get("Image"),
					loader, itemImage);

		} else {
			imagetext.setText("");
			itemImage.setVisibility(View.GONE);

		}
		itemName.setText(subcat.get("Name"));
		String itemdescption = subcat.get(
				"Description").toString();
		if (itemdescption.equalsIgnoreCase("")) {
			itemdesc.setText("");
			itemdesc.setVisibility(View.GONE);
		} else {
			itemdesc.setVisibility(View.VISIBLE);
			itemdesc.setText(itemdescption);
		}
		if (subcat.get("Price")
				.toString().equalsIgnoreCase("0")) {
			itemprice.setText(subcat
					.get("Price"));
			itemprice.setVisibility(View.INVISIBLE);

		} else if (subcat
				.get("Price")
				.toString().equalsIgnoreCase("")) {
			itemprice.setVisibility(View.VISIBLE);
			itemprice.setText(subcat
					.get("Price"));

		}

		else if (subcat
				.get("Price")
				.toString().contains("$")
				|| subcat
						.get("Price")
						.toString().contains("\u20b9")) {
			itemprice.setVisibility(View.VISIBLE);
			itemprice.setText(subcat
					.get("Price"));
		} else {
			itemprice.setVisibility(View.VISIBLE);
			if (subcat
					.get("Price")
					.toString().contains(".")) {
				System.out
						.println("plist.get(FoodOrderingMenuItems.KEY_MENUITEMPRICE).toString() "
								+ subcat.get(
										"Price")
										.toString());
				String plist = subcat.get(
						"Price")
						.toString();
				splitprice = plist.split("\\.");
				System.out.println("Splitprice " + splitprice[0] + " "
						+ splitprice[1]);
				System.out.println("splitprice[1] length "
						+ splitprice[1].length());
				if (splitprice[1].length() == 1) {
					itemprice.setText(Currency
							+ subcat.get(
									"Price")
									.toString() + "0");
				} else {
					itemprice.setText(Currency
							+ subcat.get(
									"Price")
									.toString());
				}
			} else {
				itemprice.setText(Currency
						+ subcat.get(
								"Price")
								.toString() + ".00");

			}
		}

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
		String ItemName = subcat.get("Name").toString();
		itemId.setText(subcat.get("Id"));
		System.out.println("ENTITYTYPE "
				+ subcat.get("EntityType"));
		entitytype.setText(subcat
				.get("EntityType"));
		// Only SubCategory groups show the indicator. Other groups keep the view INVISIBLE, so
		// their text stays aligned with the expandable rows.
		if (sub_categories2.get(groupPosition)
				.get("EntityType")
				.equalsIgnoreCase("SubCategory")) {
			imageView2.setVisibility(View.VISIBLE);
			imageView2.setImageResource(R.drawable.menuplus);
		} else {
			imageView2.setVisibility(View.INVISIBLE);
		}
		// The image follows the expanded state, minus when open and plus when closed. The
		// visibility chosen just above stays as it is, so for non-SubCategory groups the image
		// changes but is not shown.
		if (isExpanded) {
			imageView2.setImageResource(R.drawable.menuminus);

		} else {
			// Collapsed group shows the expand indicator
			imageView2.setImageResource(R.drawable.menuplus);
		}
		return vi;
	}

	/**
	 * Returns true while ids are positions, so the list may match rows by position when the data
	 * changes.
	 */
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Every child is selectable, which is what lets onChildClick fire.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Runs before the list's default expand or collapse handling, so isGroupExpanded still reports
	 * the state from before this click.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		System.out.println("Inside OnGroup Click of SubCategories"+groupPosition);
		// The category id is read from the clicked view's hidden itemId text, which getGroupView
		// filled with the group's Id.
		TextView id1 = (TextView) v.findViewById(R.id.itemId);
		// The list for position 0 is replaced by an empty one on every group click, whatever the
		// clicked position or its type.
		items = new ArrayList<HashMap<String, String>>();
		if (sub_categories2.get(groupPosition)
				.get("EntityType")
				.equalsIgnoreCase("SubCategory")) {

			// Load the sub category items only when the group is about to expand
			if (!parent.isGroupExpanded(groupPosition)) {
				// Each expand starts a new fetch into a new list, so rows from an earlier expand
				// of the same group are dropped rather than appended to.
				if (groupPosition == 0) {
					items = new ArrayList<HashMap<String, String>>();
					// The task hands its rows to this same list object when it finishes, so the field
					// must be assigned before execute. Otherwise the adapter would read a different
					// list from the one being filled.
					new ProgressTaskforprepareItems(id1.getText().toString(), items).execute();
				} else if (groupPosition == 1) {
					items1 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items1).execute();
				} else if (groupPosition == 2) {
					items2 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items2).execute();
				} else if (groupPosition == 3) {
					items3 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items3).execute();
				} else if (groupPosition == 4) {
					items4 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items4).execute();
				} else if (groupPosition == 5) {
					items5 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items5).execute();
				} else if (groupPosition == 6) {
					items6 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items6).execute();
				} else if (groupPosition == 7) {
					items7 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items7).execute();
				} else if (groupPosition == 8) {
					items8 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items8).execute();
				} else if (groupPosition == 9) {
					items9 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items9).execute();
				} else if (groupPosition == 10) {
					items10 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items10).execute();
				} else if (groupPosition == 11) {
					items11 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items11).execute();
				} else if (groupPosition == 12) {
					items12 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items12).execute();
				} else if (groupPosition == 13) {
					items13 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items13).execute();
				} else if (groupPosition == 14) {
					items14 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items14).execute();
				} else if (groupPosition == 15) {
					items15 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items15).execute();
				} else if (groupPosition == 16) {
					items16 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items16).execute();
				} else if (groupPosition == 17) {
					items17 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items17).execute();
				} else if (groupPosition == 18) {
					items18 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items18).execute();
				} else if (groupPosition == 19) {
					items19 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items19).execute();
				} else if (groupPosition == 20) {
					items20 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items20).execute();
				} else if (groupPosition == 21) {
					items21 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items21).execute();
				} else if (groupPosition == 22) {
					items22 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items22).execute();
				} else if (groupPosition == 23) {
					items23 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items23).execute();
				} else if (groupPosition == 24) {
					items24 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items24).execute();
				} else if (groupPosition == 25) {
					items25 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items25).execute();
				} else if (groupPosition == 26) {
					items26 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items26).execute();
				} else if (groupPosition == 27) {
					items27 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items27).execute();
				} else if (groupPosition == 28) {
					items28 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items28).execute();
				} else if (groupPosition == 29) {
					items29 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items29).execute();
				} else if (groupPosition == 30) {
					items30 = new ArrayList<HashMap<String, String>>();
					new ProgressTaskforprepareItems(id1.getText().toString(), items30).execute();
				}

			}

		} else {
			// Groups that are not SubCategory open the item detail screen directly, using the
			// group's own map.
			SingleItemDetails(getGroup(groupPosition));
		}

		// Returning false leaves the expand or collapse to the list. A SubCategory group therefore
		// opens at once with no children, and its rows appear when the task calls
		// notifyDataSetChanged.
		return false;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// getChild returns null for positions above 30, which SingleItemDetails cannot handle, so
		// children exist only for positions 0 to 30.
		SingleItemDetails(getChild(groupPosition, childPosition));
		return false;
	}
	public static String[] editquantity;
	/**
	 * Static, so every adapter instance shares the last split price.
	 */
	public static String[] splitprice;
	
	/**
	 * Gathers one item's fields and the category's ordering window, then starts
	 * FoodOrderingCategeryItemDetails. It runs on the thread that delivered the click, and any
	 * hours lookup it makes runs on that same thread.
	 */
	protected void SingleItemDetails(
			HashMap<String, String> plist) {
		String itemName = plist.get("Name");
		String itemdesc = plist
				.get("Description");
		String itemId = plist.get("Id");

		String itemprice = plist
				.get("Price");
		System.out.println("itemprice in BAppMain " + itemprice);
		// Pads the price the same way the rows do but without the currency prefix: "4.5" becomes
		// "4.50" and "7" becomes "7.00", while a price that already carries a currency sign is
		// left alone. Price must not be null.
		if (!itemprice.contains("$") && !itemprice.contains("\u20b9")) {

			if (itemprice.contains(".")) {
				System.out.println("itemprice " + itemprice);
				splitprice = itemprice.split("\\.");
				System.out.println("Splitprice " + splitprice[0] + " "
						+ splitprice[1]);
				System.out.println("splitprice[1] length "
						+ splitprice[1].length());
				if (splitprice[1].length() == 1) {
					itemprice = itemprice + "0";
				}
			} else {
				itemprice = itemprice + ".00";
			}
		}
		String imagetext = plist
				.get("Image");

		// ViewOnly and TimeStatus come from the category, not the item, so every item in the
		// category carries the same values.
		String viewonly = category_hashmap.get("ViewOnly");
		String ItemStatus = category_hashmap.get("TimeStatus");

		String mMenuId = category_hashmap.get("Id");
		GlobalClass global = GlobalClass.getInstance();
		// The singleton receives the category id before the screen starts. Any code that reads it
		// sees the category of the last clicked item.
		global.setCatogoryId(mMenuId);
		System.out.println("MENUID M " + global.getCatogoryId());

		String popular = plist.get("PopularItem");
		String spicy = plist.get("SpicyItem");
		String vegetarian = plist.get("Vegetarian");
		String glutenfree = plist.get("GlutenFreeItem");
		String raw = plist.get("RawItem");
		StringBuffer CartTimings=new StringBuffer();
		HashMap<String, String> map=new HashMap<String, String>();
		// The same CatTimings parsing as the group 0 header, with the same rule that each piece
		// must contain a slash.
		if (category_hashmap.get("CatTimings").equalsIgnoreCase("")) {
			CartTimings.append("");
		}else{
			System.out.println("Workinghrs "+category_hashmap.get("CatTimings"));
			if(category_hashmap.get("CatTimings").contains(",")) {
				String[] CatTimes1 = category_hashmap.get("CatTimings").split(",");
				for(String cattimes:CatTimes1){
					String[] secondsplit=cattimes.split("/");
					CartTimings.append(secondsplit[0]+",");
					map.put(secondsplit[1],secondsplit[0]);
				}
				CartTimings.deleteCharAt(CartTimings.length()-1);
				System.out.println("CatTimes1[0] "+CatTimes1[0]);
				System.out.println("CatTimes1[1] "+CatTimes1[1]);
			}else{
				String[] CatTimes = category_hashmap.get("CatTimings").split("/");
				System.out.println("CatTimes[0] "+CatTimes[0]);
				System.out.println("CatTimes[1] "+CatTimes[1]);
				CartTimings.append(CatTimes[0]);
			}
		}

		System.out.println("workingtimes2 "+category_hashmap.get("WorkingTime").toString());
		// WorkingTime has the form "S-E". For example, "S-E" sets Starttime to "S" and Endtime to
		// "E". A non-empty value with no dash throws when index 1 is read. Both fields are reset
		// here on every click, so stale times from an earlier item do not carry over.
		if(category_hashmap.get("WorkingTime").toString().equalsIgnoreCase("")){
			Starttime=null;
			Endtime=null;
		}else{
			String[] startendtimes = category_hashmap.get("WorkingTime").toString().split("-");
			Starttime=startendtimes[0];
			Endtime=startendtimes[1];
		
		}
		System.out.println("Order Starttime in Service " + Starttime);
		System.out.println("Order Endtime in Service " + Endtime);
		
		// Only when the category has no working time are the hours looked up by weekday, and then
		// for the next day rather than today.
		if(Starttime==null&&Endtime==null) {
			System.out.println("INSIDE ELSE START");
			Calendar c = Calendar.getInstance();
			// Moves the calendar one day ahead, so strDate is tomorrow's date in yyyy-MM-dd form,
			// which getweekDay turns into a weekday name.
			c.add(Calendar.DATE, 1);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String formattedDate = df.format(c.getTime());
			int currentYear = c.get(Calendar.YEAR);
			int currentMonth = c.get(Calendar.MONTH);
			int todate = c.get(Calendar.DATE);
			System.out.println("CHECK DATE "+formattedDate);
			String strDate = formattedDate;
			System.out.println("strDate " + strDate);
			String week = getweekDay(strDate);
			System.out.println("week in FoodOrdering" + week);
			// getOrderStatus may fill Starttime and Endtime from the server's hours for that
			// weekday. TimePeriodId must not be null, since toString is called on it.
			getOrderStatus(category_hashmap.get("TimePeriodId")
							.toString(), week);
			
			GlobalClass objGlobalclass = GlobalClass.getInstance();
			// The next day's date is stored in the singleton for later screens, but only on this
			// path.
			objGlobalclass.setOrderDate(strDate);
		}
		// Both branches start the same screen with the same extras. A non-null ReOrder also builds
		// a FoodOrderAddtoMyOrder to log its time period id, and REORDER carries null in the other
		// branch.
		if (ReOrder!=null) {
			FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();
			System.out.println("TimePeriodId when click :"+category_hashmap.get("TimePeriodId").toString());
			System.out.println("ITEM TimePeriodId when click :"+addtoMyOrder.gettimePeriodId());
			System.out.println("Order starttime " + Starttime);
			System.out.println("Order endtime " + Endtime);
			Intent in = new Intent(activity,FoodOrderingCategeryItemDetails.class);
			in.putExtra("Name",
					itemName);
			in.putExtra("TimePeriodId", category_hashmap
					.get("TimePeriodId").toString());
			in.putExtra("ViewOnly", viewonly);
			// "Id" is written twice in this intent. A later putExtra with the same key replaces
			// the earlier value, so the screen receives the item's Id and not mMenuId.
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
			in.putExtra("ButtonTextColor",ButtonTextColor);
			in.putExtra("TabColor",TabColor);
			in.putExtra("HeaderTextColor",HeaderTextColor);
			in.putExtra("FontStyle",FontStyle);
			in.putExtra("ButtonFontStyle",ButtonFontStyle);
			in.putExtra("HeaderFontStyle",HeaderFontStyle);
			in.putExtra("LocationId", LocationId);
			in.putExtra("PopularItem",
					popular);
			in.putExtra("SpicyItem",
					spicy);
			in.putExtra("Vegetarian",
					vegetarian);
			in.putExtra("GlutenFreeItem",
					glutenfree);
			in.putExtra("RawItem",
					raw);

			in.putExtra(
					"Description",
					itemdesc);
			in.putExtra("Id", itemId);
			in.putExtra("Price",
					itemprice);
			in.putExtra("Image",
					imagetext);
			in.putExtra("REORDER",ReOrder);
			activity.startActivity(in);
		} else {
			Intent in = new Intent(activity,FoodOrderingCategeryItemDetails.class);
			in.putExtra("Name",
					itemName);
			in.putExtra("TimePeriodId", category_hashmap
					.get("TimePeriodId").toString());
			in.putExtra("ViewOnly", viewonly);
			in.putExtra("StartTime", Starttime);
			in.putExtra("EndTime", Endtime);
			in.putExtra("ItemStatus", ItemStatus);
			// As in the other branch, this menu id is replaced by the item id put under the same
			// key further down.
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
			in.putExtra("ButtonTextColor",ButtonTextColor);
			in.putExtra("TabColor",TabColor);
			in.putExtra("HeaderTextColor",HeaderTextColor);
			in.putExtra("FontStyle",FontStyle);
			in.putExtra("ButtonFontStyle",ButtonFontStyle);
			in.putExtra("HeaderFontStyle",HeaderFontStyle);
			in.putExtra("LocationId", LocationId);
			in.putExtra("PopularItem",
					popular);
			in.putExtra("SpicyItem",
					spicy);
			in.putExtra("Vegetarian",
					vegetarian);
			in.putExtra("GlutenFreeItem",
					glutenfree);
			in.putExtra("RawItem",
					raw);

			in.putExtra(
					"Description",
					itemdesc);
			in.putExtra("Id",
					itemId);
			in.putExtra("Price",
					itemprice);
			in.putExtra("Image",
					imagetext);
			in.putExtra("REORDER",ReOrder);
			activity.startActivity(in);
		}
	}

	/**
	 * Fetches a category's items into the given list on the calling thread, with the same request
	 * and row format as the task's version but without writing to SubCategoriesDB. Any exception
	 * is printed, and the list keeps the rows added before it.
	 */
	private void prepareListData1(String menuId,
			List<HashMap<String, String>> items31) {
		try {
			XMLParser parser1 = new XMLParser();
			HttpClient httpClient1 = new DefaultHttpClient();

			// htmlEncode escapes characters such as '<' and '&' in the id, so the value cannot
			// break the XML body.
			String myxml1 = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<GetAction>GetCategoryItemsByCategoryId</GetAction>"
					+ "<Id>"
					+ TextUtils.htmlEncode(menuId)
					+ "</Id>"
					+ "</GetMobileAppRequest>";

			HttpPost httpPost1 = new HttpPost(
					"https://api.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");

			// The query string carries the API key, so only the path is logged
			Log.i("WCFS", httpPost1.getURI().getPath());
			// The body is encoded as UTF-8, matching the charset declared in the Content-Type
			// header.
			StringEntity se1 = new StringEntity(myxml1, "UTF-8");
			se1.setContentType("text/xml");
			httpPost1.setHeader("Content-Type",
					"application/xml;charset=UTF-8");
			httpPost1.setEntity(se1);

			// A blocking network call, so it must not run on the UI thread.
			HttpResponse response1 = httpClient1.execute(httpPost1);

			Log.i("WCFS", response1.getStatusLine().toString());

			String xml1 = EntityUtils.toString(response1.getEntity());
			// The whole response is read into a string and parsed into a DOM before any row is
			// built.
			Document doc1 = parser1.getDomElement(xml1); // getting DOM
			Element e1 = doc1.getDocumentElement();

			// Items are the child nodes of every restuarantMenuList element. A list element with
			// no children adds nothing.
			NodeList nl1 = e1.getElementsByTagName("restuarantMenuList");
			System.out.println(nl1.getLength());
			for (int i = 0; i < nl1.getLength(); i++) {

				NodeList idList = nl1.item(i).getChildNodes();

				System.out.println(idList.getLength());
				if (idList.getLength() != 0) {

					// "##.##" keeps at most two decimals and drops trailing zeros. For example, a
					// server Price of "4.50" is stored as "4.5" and "7.00" as "7", which the row
					// and detail code then pad back out.
					DecimalFormat newFormat1 = new DecimalFormat("##.##");
					for (int j = 0; j < idList.getLength(); j++) {
						HashMap<String, String> map1 = new HashMap<String, String>();
						// Every child node is cast to Element, so the response must have no text
						// nodes, such as whitespace, between entries. A text node makes the cast
						// throw, and the catch ends all parsing.
						Element e11 = (Element) idList.item(j);

						map1.put("Description",
								parser1.getValue(e11, "Description"));
						System.out.println("KEY_MENUITEMDESCRIPTION "
								+ parser1.getValue(e11, "Description"));

						map1.put("Image",
								parser1.getValue(e11, "Image"));
						System.out.println("KEY_MENUITEMIMAGE "
								+ parser1.getValue(e11, "Image"));

						map1.put("Name",
								parser1.getValue(e11, "Name"));
						System.out.println("KEY_MENUITEMNAME "
								+ parser1.getValue(e11, "Name"));
						System.out.println("KEY_MENUITEMPRICE "
								+ newFormat1.format(Double
										.parseDouble(parser1.getValue(e11,
												"Price").toString())));
						// Double.parseDouble throws on an empty or non-numeric Price. Because the
						// try wraps the whole loop, that stops the fetch and keeps only the rows
						// already added.
						map1.put(
								"Price",
								String.valueOf(newFormat1.format(Double
										.parseDouble(parser1.getValue(e11,
												"Price").toString()))));

						map1.put("Id",
								parser1.getValue(e11, "Id"));
						System.out.println("KEY_MENUITEMID "
								+ parser1.getValue(e11, "Id"));

						map1.put("EntityType",
								parser1.getValue(e11, "EntityType"));
						System.out.println("KEY_MENUENTITYTYPE "
								+ parser1.getValue(e11, "EntityType"));
						map1.put("PopularItem",
								parser1.getValue(e11, "PopularItem"));
						System.out.println("KEY_MENUITEMPOPULAR "
								+ parser1.getValue(e11, "PopularItem"));
						map1.put("SpicyItem",
								parser1.getValue(e11, "SpicyItem"));
						System.out.println("KEY_MENUITEMSPICY "
								+ parser1.getValue(e11, "SpicyItem"));
						map1.put("Vegetarian",
								parser1.getValue(e11, "Vegetarian"));
						System.out.println("KEY_MENUITEMVEG "
								+ parser1.getValue(e11, "Vegetarian"));
						map1.put("GlutenFreeItem",
								parser1.getValue(e11, "GlutenFreeItem"));
						System.out.println("KEY_MENUITEMGF "
								+ parser1.getValue(e11, "GlutenFreeItem"));
						map1.put("RawItem",
								parser1.getValue(e11, "RawItem"));
						System.out.println("KEY_MENUITEMRAW "
								+ parser1.getValue(e11, "RawItem"));

						items31.add(map1);
					}

				}

			}

		} catch (Exception e) {
			// Failures are only printed, so the caller cannot tell a failed fetch from an empty
			// category.
			e.printStackTrace();
		}

	}
	
	/**
	 * Shows a blocking loading dialog, then fetches the rows and fills the SubCategoriesDB cache on
	 * a background thread. It hands the rows to the given list and refreshes the list view on the
	 * UI thread afterwards.
	 */
	class ProgressTaskforprepareItems extends AsyncTask<Void, Void, Void> {
		/**
		 * Created in onPreExecute and dismissed in onPostExecute.
		 */
		Dialog dialog;
		/**
		 * The category id sent to the service.
		 */
		String value;
		/**
		 * These keys name the map entries that the row views and SingleItemDetails read, so the
		 * two sides must keep the same spellings.
		 */
		private static final String KEY_CATEGORYID = "CategoryId";
		private static final String KEY_MENUITEMDESCRIPTION = "Description";
		private static final String KEY_MENUITEMIMAGE = "Image";
		private static final String KEY_MENUITEMNAME = "Name";
		private static final String KEY_MENUITEMPRICE = "Price";
		private static final String KEY_MENUITEMID = "Id";
		private static final String KEY_MENUENTITYTYPE = "EntityType";
		private static final String KEY_MENUITEMPOPULAR = "PopularItem";
		private static final String KEY_MENUITEMVEG = "Vegetarian";

		private static final String KEY_MENUITEMSPICY = "SpicyItem";

		private static final String KEY_MENUITEMGF = "GlutenFreeItem";
		private static final String KEY_MENUITEMRAW = "RawItem";

		
		/**
		 * list is the adapter's per-position list that receives the result. rows is filled by the
		 * worker thread and belongs to this task alone.
		 */
		List<HashMap<String, String>> list;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		
		/**
		 * The caller must pass the list it has already stored in the adapter field, because this
		 * is the list that onPostExecute fills.
		 */
		public ProgressTaskforprepareItems(String value, List<HashMap<String, String>> items) {
			this.value = value;
			this.list =items;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A Dialog needs an Activity context to show its window, so the adapter must be built
			// with an Activity rather than an application context.
			dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog);
			// Not cancelable, so the dialog stays up until onPostExecute dismisses it, even when
			// the fetch fails.
			dialog.setCancelable(false);
			TextView text = (TextView) dialog.findViewById(R.id.textView7);
			text.setText("Loading ...");
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			
				// Runs on the background thread and writes only to rows, never to a list the
				// adapter is reading.
				prepareListData1(value, rows);
			
			return null;
			
		}
		
		/**
		 * The same fetch and parse as the adapter's method. In addition, each parsed item is
		 * stored through SubCategoriesDB under the category id.
		 */
		private void prepareListData1(String CategoryId,
				List<HashMap<String, String>> items) {
			try {
				// A new database helper is created on every run of the task.
				SubCategoriesDB subcategoriesdb = new SubCategoriesDB(activity);
				XMLParser parser1 = new XMLParser();
				HttpClient httpClient1 = new DefaultHttpClient();

				String myxml1 = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>GetCategoryItemsByCategoryId</GetAction>"
						+ "<Id>"
						+ TextUtils.htmlEncode(CategoryId)
						+ "</Id>"
						+ "</GetMobileAppRequest>";

				HttpPost httpPost1 = new HttpPost(
						"https://api.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");

				// The query string carries the API key, so only the path is logged
				Log.i("WCFS", httpPost1.getURI().getPath());
				StringEntity se1 = new StringEntity(myxml1, "UTF-8");
				se1.setContentType("text/xml");
				httpPost1.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost1.setEntity(se1);

				HttpResponse response1 = httpClient1.execute(httpPost1);

				Log.i("WCFS", response1.getStatusLine().toString());

				String xml1 = EntityUtils.toString(response1.getEntity());
				Document doc1 = parser1.getDomElement(xml1); // getting DOM
				Element e1 = doc1.getDocumentElement();

				NodeList nl1 = e1.getElementsByTagName("restuarantMenuList");
				System.out.println(nl1.getLength());
				for (int i = 0; i < nl1.getLength(); i++) {

					NodeList idList = nl1.item(i).getChildNodes();

					System.out.println(idList.getLength());
					if (idList.getLength() != 0) {

						DecimalFormat newFormat1 = new DecimalFormat("##.##");
						for (int j = 0; j < idList.getLength(); j++) {
							HashMap<String, String> map1 = new HashMap<String, String>();
							Element e11 = (Element) idList.item(j);

							map1.put(KEY_MENUITEMDESCRIPTION,
									parser1.getValue(e11, "Description"));

							System.out.println("KEY_MENUITEMDESCRIPTION "
									+ parser1.getValue(e11, "Description"));

							map1.put(KEY_MENUITEMIMAGE,
									parser1.getValue(e11, "Image"));
							System.out.println("KEY_MENUITEMIMAGE "
									+ parser1.getValue(e11, "Image"));

							map1.put(KEY_MENUITEMNAME,
									parser1.getValue(e11, "Name"));
							System.out.println("KEY_MENUITEMNAME "
									+ parser1.getValue(e11, "Name"));
							System.out.println("KEY_MENUITEMPRICE "
									+ newFormat1.format(Double
											.parseDouble(parser1.getValue(e11,
													"Price").toString())));
							// As in the adapter's version, the in-memory Price is reformatted by
							// "##.##", and a bad Price stops the loop through the outer catch.
							map1.put(
									KEY_MENUITEMPRICE,
									String.valueOf(newFormat1.format(Double
											.parseDouble(parser1.getValue(e11,
													"Price").toString()))));

							map1.put(KEY_MENUITEMID,
									parser1.getValue(e11, "Id"));
							System.out.println("KEY_MENUITEMID "
									+ parser1.getValue(e11, "Id"));

							map1.put(KEY_MENUENTITYTYPE,
									parser1.getValue(e11, "EntityType"));
							System.out.println("KEY_MENUENTITYTYPE "
									+ parser1.getValue(e11, "EntityType"));
							map1.put(KEY_MENUITEMPOPULAR,
									parser1.getValue(e11, "PopularItem"));
							System.out.println("KEY_MENUITEMPOPULAR "
									+ parser1.getValue(e11, "PopularItem"));
							map1.put(KEY_MENUITEMSPICY,
									parser1.getValue(e11, "SpicyItem"));

							System.out.println("KEY_MENUITEMSPICY "
									+ parser1.getValue(e11, "SpicyItem"));

							map1.put(KEY_MENUITEMVEG,
									parser1.getValue(e11, "Vegetarian"));
							System.out.println("KEY_MENUITEMVEG "
									+ parser1.getValue(e11, "Vegetarian"));
							map1.put(KEY_MENUITEMGF,
									parser1.getValue(e11, "GlutenFreeItem"));
							System.out.println("KEY_MENUITEMGF "
									+ parser1.getValue(e11, "GlutenFreeItem"));

							map1.put(KEY_MENUITEMRAW,
									parser1.getValue(e11, "RawItem"));
							System.out.println("KEY_MENUITEMRAW "
									+ parser1.getValue(e11, "RawItem"));

							// The row enters the list before the database write, so if addContact
							// throws, that row is still returned but no later rows are.
							items.add(map1);
							// The cached row keeps the raw server Price string, not the "##.##"
							// form used in the list, and records CategoryId next to the item's
							// fields.
							subcategoriesdb.addContact(new SubCategories(
									CategoryId, parser1.getValue(e11,
											"Description"), parser1.getValue(
											e11, "Image"), parser1.getValue(
											e11, "Name"), parser1.getValue(e11,
											"Price"), parser1.getValue(e11,
											"Id"), parser1.getValue(e11,
											"EntityType"), parser1.getValue(
											e11, "PopularItem"),
									parser1.getValue(e11, "SpicyItem"),
									parser1.getValue(e11, "Vegetarian"),
									parser1.getValue(e11, "GlutenFreeItem"),
									parser1.getValue(e11, "RawItem")));

						}

					}

				}

			} catch (Exception e) {
				// Errors are printed, and onPostExecute still runs and merges whatever rows were
				// gathered.
				e.printStackTrace();
			}

		}
		
		@Override
		protected void onPostExecute(Void result) {
			// AsyncTask calls this on the UI thread after doInBackground returns, including after
			// a failed fetch.
			super.onPostExecute(result);
			// Runs on the UI thread, so the list the adapter reads changes only here, with notice.
			list.addAll(rows);
			// Makes the list ask again for group and child counts, so the new rows appear under
			// the expanded group.
			notifyDataSetChanged();
			dialog.dismiss();
		}

	}

	/**
	 * Looks up the restaurant hours for a time period and, for the entry whose WeekDay matches
	 * week, builds Starttime and Endtime as "h:mm AM/PM" strings. It then sets OrderStatus by
	 * whether the current time falls inside that span.
	 */
	private void getOrderStatus(String timePeriodID, String week) {
		try {
			// The locals remember a matching day across the loop, while the fields are cleared by
			// every entry that does not match.
			String start = null, end = null;
			System.out.println("TimePeriod id in getOrderStatus "
					+ timePeriodID);
			XMLParser parser1 = new XMLParser();
			HttpClient httpClient1 = new DefaultHttpClient();
			// Create Request to server and get response

			String myxml1 = "<GetRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<GetAction>RestauranthourByTimePeriodId</GetAction>"
					+ "<TimePeriodId>"
					+ TextUtils.htmlEncode(timePeriodID)
					+ "</TimePeriodId>"
					+ "</GetRestaurantAppRequest>";
			HttpPost httpPost1 = new HttpPost(
					"https://api.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			// The query string carries the API key, so only the path is logged
			Log.i("WCFS", httpPost1.getURI().getPath());
			StringEntity se1 = new StringEntity(myxml1, "UTF-8");
			se1.setContentType("text/xml");
			httpPost1
					.setHeader("Content-Type", "application/xml;charset=UTF-8");

			httpPost1.setEntity(se1);

			HttpResponse response1 = httpClient1.execute(httpPost1);

			Log.i("WCFS", response1.getStatusLine().toString());

			String xml1 = EntityUtils.toString(response1.getEntity());
			Document doc1 = parser1.getDomElement(xml1); // getting DOM
			// element
			Element e1 = doc1.getDocumentElement();

			// Each RestaurantHoursList element's children are the per-day entries.
			NodeList nl1 = e1.getElementsByTagName("RestaurantHoursList");
			System.out.println(nl1.getLength());

			for (int i = 0; i < nl1.getLength(); i++) {

				NodeList idList = nl1.item(i).getChildNodes();

				System.out.println(idList.getLength());
				// An element with no entries clears both times and skips the status check for that
				// element.
				if (idList.getLength() == 0) {
					Starttime = null;
					Endtime = null;
				} else {

					// Each non-matching day clears the fields, but start and end survive, so a
					// match anywhere wins. For example, with entries Monday and Tuesday and week
					// "Monday", Monday sets start and end, Tuesday clears the fields, and the step
					// below restores them from start and end.
					for (int j = 0; j < idList.getLength(); j++) {
						Element e11 = (Element) idList.item(j);

						System.out.println("DAY in FoodAdapter "
								+ parser1.getValue(e11, "WeekDay").toString());
						if (week
								.equalsIgnoreCase(parser1.getValue(e11,
										"WeekDay"))) {
							System.out.println("DAY in FoodAdapter1 "
									+ parser1.getValue(e11, "WeekDay")
											.toString());

							// FromHour and ToHour must contain a space separating the hour from
							// the AM/PM marker, because the step below splits on the space and
							// reads index 1.
							start = parser1.getValue(e11, "FromHour")
									.toString();
							startmin = parser1.getValue(e11, "FromMinute")
									.toString();
							end = parser1.getValue(e11, "ToHour").toString();
							endmin = parser1.getValue(e11, "ToMinute")
									.toString();
						} else {
							System.out.println("INSIDE ELSE");
							Starttime = null;
							Endtime = null;

						}

					}
					// Current time

					Calendar c = Calendar.getInstance();
					// Locale.US makes the "a" field format and parse as AM and PM, so the current
					// time and the server hours use the same markers.
					SimpleDateFormat df = new SimpleDateFormat("hh:mm a", Locale.US);
					df.setTimeZone(c.getTimeZone());
					String formattedDate = df.format(c.getTime());
					System.out.println("formattedDate" + formattedDate);
					if (start != null && end != null) {
						Starttime = start;
						Endtime = end;

						String[] stime = Starttime.split(" ");
						String[] etime = Endtime.split(" ");
						// The minute "0" is widened to "00". For example, FromHour "9 AM" with
						// FromMinute "0" gives "9:00 AM", and ToHour "10 PM" with ToMinute "30"
						// gives "10:30 PM".
						if (startmin.equalsIgnoreCase("0")) {
							startmin = "00";
						}
						if (endmin.equalsIgnoreCase("0")) {
							endmin = "00";
						}
						Starttime = stime[0] + ":" + startmin + " "
								+ stime[1];
						Endtime = etime[0] + ":" + endmin + " " + etime[1];
					}

					System.out.println("start" + start);
					System.out.println("end" + end);

					System.out.println("Starttime in food ordering"
							+ Starttime);
					System.out.println("Endtime in food ordering" + Endtime);

					if (Starttime != null && Endtime != null) {
						// Both times and the current time are parsed with the same time-only
						// pattern, so they land on the same base day and compare by time of day. A
						// parse failure is swallowed, and OrderStatus keeps its previous value.
						try {

							// Both bounds are inclusive. For example, with the span "9:00 AM" to
							// "10:30 PM", a current time of "11:15 AM" gives "Order Now" and
							// "11:15 PM" gives "Order Later".
							if (df.parse(Starttime.toString()).compareTo(
									df.parse(formattedDate
											.toString())) <= 0
									&& df.parse(Endtime.toString()).compareTo(
											df.parse(formattedDate.toString())) >= 0) {
								OrderStatus = "Order Now";

							} else {
								OrderStatus = "Order Later";
							}

						} catch (Exception e2) {
						}

					} else {
						// With no usable times for the week day, the status is cleared to an empty
						// string.
						OrderStatus = "";
					}

				}

			}

		} catch (Exception e) {
			// Network and parse errors are printed, and the fields keep whatever this method had
			// already set.
			System.out.println("Service error");
			e.printStackTrace();
		}

	}

	/**
	 * Turns a "yyyy-MM-dd" string into an English weekday name. The input must have three
	 * dash-separated numeric parts, or parseInt or the array index throws.
	 */
	private String getweekDay(String strDate) {
		String[] datesplit=strDate.split("-");
		int year=Integer.parseInt(datesplit[0]);
		int month=Integer.parseInt(datesplit[1]);
		// Calendar counts months from 0, so the month "03" from the string becomes 2.
		month=month-1;
		int day=Integer.parseInt(datesplit[2]);
		Calendar cal = Calendar.getInstance();
		// Only the year, month and day are set, and the time of day is kept from now. That is
		// harmless here because only the weekday is read.
		cal.set(year, month,day);
		 System.out.println();
		 System.out.println(year + " "+ month + " "+ day);
		  
		 // Get the weekday value for comparison
		 int weekday = cal.get(Calendar.DAY_OF_WEEK);
		 System.out.println("weekday "+weekday);
		 String dayOfTheWeek = null;
		 // Calendar numbers the weekdays from SUNDAY = 1 to SATURDAY = 7, so a weekday value of 4
		 // gives "Wednesday".
		 if(weekday==1){
			 dayOfTheWeek="Sunday";
		 }else if(weekday==2){
			 dayOfTheWeek="Monday";
		 }else if(weekday==3){
			 dayOfTheWeek="Tuesday";
		 }else if(weekday==4){
			 dayOfTheWeek="Wednesday";
		 }else if(weekday==5){
			 dayOfTheWeek="Thursday";
		 }else if(weekday==6){
			 dayOfTheWeek="Friday";
		 }else if(weekday==7){
			 dayOfTheWeek="Saturday";
		 }
		 System.out.println(dayOfTheWeek);
		 
		// The name is compared case-insensitively with the server's WeekDay values in
		// getOrderStatus.
		return dayOfTheWeek;
	}

	
}
