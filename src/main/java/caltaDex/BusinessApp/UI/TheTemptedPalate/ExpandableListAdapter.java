/*
 * Backs a two-level menu list. Each group is a category title, and its children are item records
 * (maps of strings) looked up in a map by that title. Four lists passed to the constructor run
 * parallel to the titles and are read by group position: order status, category description,
 * working hours and a view-only flag. getGroupView builds the header with a colored status tag and
 * a plus or minus icon. getChildView fills an item row and, for the first child of a group only,
 * also shows that group's hours and description. A price without "$" is prefixed with the currency
 * saved under "Currency" in the "RestaurantCurrency" preferences, which defaults to "$".
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
	private Context _context;
	private List<String> _listDataHeader; // header titles
	// child data keyed by header title
	private HashMap<String, ArrayList<HashMap<String, String>>> _listDataChild;
	
	// Images
		ImageLoader2 imageLoader;
 	/**
 	 * These four lists are indexed by group position, so each must have at least as many entries
 	 * as there are header titles.
 	 */
 	private List<String> Orderstatus;
 	private List<String> listDataViewonly;
 	private List<String> Workinghrs;
 	private List<String> CategoryDec;
	/**
	 * Static and public, so all adapters share it; it is overwritten each time a child with a
	 * decimal price is bound.
	 */
	public static String[] splitprice;
	public static String[] editquantity;
	
	/**
	 * The fifth argument supplies the category descriptions and the sixth the working hours; note
	 * the order when calling.
	 */
	public ExpandableListAdapter(Context context, List<String> listDataHeader,
			HashMap<String, ArrayList<HashMap<String, String>>> listChildData, 
			List<String> orderstatus, List<String> listDataHeader1,
			List<String> workinghrs, List<String> listDataViewonly) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this.Orderstatus=orderstatus;
		this.CategoryDec=listDataHeader1;
		this.Workinghrs=workinghrs;
		this.listDataViewonly=listDataViewonly;
		imageLoader  =	new ImageLoader2(context.getApplicationContext());
	}
	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		
		// Finds the group's title, then that title's child list, then the child at the given
		// index.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View vi = convertView;
		
		// A recycled row keeps the previous item's texts and visibilities, which is why every
		// branch below sets both.
		if (vi == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = infalInflater.inflate(R.layout.foodorder_alert_items, null);
		}
		int loader = R.drawable.imgnotavailable;
		ImageView itemImage=(ImageView)vi.findViewById(R.id.imageview1);
		ImageView image=(ImageView)vi.findViewById(R.id.imageView2);
		TextView imagetext=(TextView)vi.findViewById(R.id.imagetext);
		TextView itemName = (TextView) vi.findViewById(R.id.productname);
		TextView itemdesc = (TextView) vi.findViewById(R.id.producydesc);
		TextView itemId = (TextView) vi.findViewById(R.id.itemId);
		TextView itemprice = (TextView) vi.findViewById(R.id.pastprice);
		TextView entitytype=(TextView)vi.findViewById(R.id.entitytype);// entity type
		ImageView popular = (ImageView) vi.findViewById(R.id.popular);
		ImageView spicy = (ImageView) vi.findViewById(R.id.spicy);
		ImageView vegetarian = (ImageView) vi.findViewById(R.id.vegetarian);
		ImageView glutenfree = (ImageView) vi.findViewById(R.id.glutenfree);
		ImageView raw = (ImageView) vi.findViewById(R.id.raw);
		TextView Checkpopular = (TextView)vi.findViewById(R.id.Checkpopular);
		TextView Checkspicy = (TextView)vi.findViewById(R.id.Checkspicy);
		TextView Checkveg = (TextView)vi.findViewById(R.id.Checkveg);
		TextView Checkgf = (TextView)vi.findViewById(R.id.Checkgf);
		TextView Checkraw = (TextView)vi.findViewById(R.id.Checkraw);
		TextView workinghrstxt=(TextView)vi.findViewById(R.id.workinghrstxt);
		TextView categorydesction=(TextView)vi.findViewById(R.id.categorydesction);
		View categorydesctionview=(View)vi.findViewById(R.id.categorydesctionview);
		GradientDrawable gradientbg = new GradientDrawable(
				GradientDrawable.Orientation.BOTTOM_TOP, new int[]
						{Color.WHITE, Color.WHITE });
				gradientbg.setShape(GradientDrawable.RECTANGLE);
		
				// Black item text is set on every bind, so the layout's own colors for these three
				// views are always replaced.
				itemName.setTextColor(Color.parseColor("#000000"));
					itemdesc.setTextColor(Color.parseColor("#000000"));
					itemprice.setTextColor(Color.parseColor("#000000"));
				
				HashMap<String, String> plist=new HashMap<String, String>();
				// The cast is needed because getChild returns Object; the result is the record map
				// itself.
				plist = (HashMap<String, String>) getChild(groupPosition, childPosition);
				// the first child of a group also carries the group's order hours and description
				if(childPosition==0){
					workinghrstxt.setVisibility(View.VISIBLE);
					categorydesction.setVisibility(View.VISIBLE);
					categorydesctionview.setVisibility(View.VISIBLE);
					StringBuffer CartTimings= new StringBuffer();
					 HashMap<String, String> map = new HashMap<String, String>();
					if(Workinghrs.get(groupPosition).equalsIgnoreCase(""))
						CartTimings.append("");
					else
					{
						System.out.println("Workinghrs "+Workinghrs.get(groupPosition));
						// Hours are stored as "time/label" pieces separated by commas, and only
						// the part before each slash is kept. For example,
						// "11am-2pm/Lunch,5pm-9pm/Dinner" becomes "11am-2pm,5pm-9pm". Each piece
						// needs a slash, or indexing [1] throws.
						if(Workinghrs.get(groupPosition).contains(",")){
							String[] CatTimes1 = Workinghrs.get(groupPosition).split(",");
							for(String cattimes:CatTimes1){
							String[] secondsplit=cattimes.split("/");
							CartTimings.append(secondsplit[0]+",");
							map.put(secondsplit[1],secondsplit[0]);
							}
							 // drop the trailing comma
							 CartTimings.deleteCharAt(CartTimings.length() - 1);
							 System.out.println("CatTimes1[0] "+CatTimes1[0]);
						System.out.println("CatTimes1[1] "+CatTimes1[1]);
						}else{
				        // A single "11am-2pm/Lunch" entry gives "11am-2pm"; it still needs a
				        // slash, because CatTimes[1] is read.
				        String[] CatTimes = Workinghrs.get(groupPosition).split("/");
						System.out.println("CatTimes[0] "+CatTimes[0]);
						System.out.println("CatTimes[1] "+CatTimes[1]);
						CartTimings.append(CatTimes[0]);
						}
					}
					
					// Any status other than these two hides the hours label.
					if(Orderstatus.get(groupPosition).equalsIgnoreCase("Order Now")){
					// With the hours from the example above, this shows "Order 11am-2pm" on green;
					// "Order Later" shows "Advance Only: 11am-2pm" on orange.
					workinghrstxt.setText("Order "+CartTimings);
					workinghrstxt.setBackgroundColor(Color.parseColor("#00B050"));
					}
					else if(Orderstatus.get(groupPosition).equalsIgnoreCase("Order Later")){
					workinghrstxt.setText("Advance Only: "+CartTimings);
					workinghrstxt.setBackgroundColor(Color.parseColor("#ED7D31"));	
					}
					else{
					workinghrstxt.setVisibility(View.GONE);
					}
					
					// The text is set even when empty; only the visibility depends on whether it
					// is empty.
					if(CategoryDec.get(groupPosition).equalsIgnoreCase(""))
						categorydesction.setVisibility(View.GONE);
					else
					categorydesction.setVisibility(View.VISIBLE);
					categorydesction.setText(CategoryDec.get(groupPosition));
				}
				else{
					// Needed because a recycled view may come from a first child and would still
					// show that group's hours and description.
					workinghrstxt.setVisibility(View.GONE);
					categorydesction.setVisibility(View.GONE);
					categorydesctionview.setVisibility(View.GONE);
				}
				
				// The flag strings are copied into these text views and read back below, where
				// only "true" (any case) shows the matching icon.
				Checkpopular.setText(plist.get("PopularItem"));
				Checkspicy.setText(plist.get("SpicyItem"));
				Checkveg.setText(plist.get("Vegetarian"));
				Checkgf.setText(plist.get("GlutenFreeItem"));
				Checkraw.setText(plist.get("RawItem"));
				
				// "Image" must be present in every record; an empty value hides the picture.
				if (!plist.get("Image").toString().equalsIgnoreCase("")) {
					itemImage.setVisibility(View.VISIBLE);
					imagetext.setText(plist.get("Image"));
					imageLoader.DisplayImage(plist.get("Image"), loader, itemImage);
				} else {
					imagetext.setText("");
					itemImage.setVisibility(View.GONE);
				}
				 itemName.setText(plist.get("Name")); 
				 String itemdescption =plist.get("Description").toString();        
	       			 if(itemdescption.equalsIgnoreCase("")){
	       				 itemdesc.setText("");
	       				 itemdesc.setVisibility(View.GONE);
	       			 }
	       			 else{
	       				 itemdesc.setVisibility(View.VISIBLE);
	       				 itemdesc.setText(itemdescption);       				 
	       			 }
	    			 // Price handling: "0" hides the price but keeps its space with INVISIBLE; an
	    			 // empty price or one already holding "$" is shown as is; any other value gets
	    			 // the saved currency and is padded to two decimals.
	    			 if(plist.get("Price").toString().equalsIgnoreCase("0")){ 
	        			 itemprice.setText(plist.get("Price"));
	        			 itemprice.setVisibility(View.INVISIBLE);
	                 }
	        			else if(plist.get("Price").toString().equalsIgnoreCase(""))
	               			{
	        				 itemprice.setVisibility(View.VISIBLE);
	               				itemprice.setText(plist.get("Price"));
	               			}
	        			 else if(plist.get("Price").toString().contains("$")){
	                        		itemprice.setVisibility(View.VISIBLE);
	               				itemprice.setText(plist.get("Price"));
	                        }else
	                        	{
	                        		itemprice.setVisibility(View.VISIBLE);
	                        		 // The preference is read on every price bind, so a currency
	                        		 // change shows up the next time a row is bound.
	                        		 SharedPreferences RestaurantCurrency = _context.getSharedPreferences("RestaurantCurrency", Context.MODE_PRIVATE);
	      	                            String Currency=RestaurantCurrency.getString("Currency", "$");
	                        		 // pad the price to two decimals
	                        		 if(plist.get("Price").toString().contains(".")){
	                        		  System.out.println("plist.get(FoodOrderingMenuItems.KEY_MENUITEMPRICE).toString() "+plist.get("Price").toString());
	                        			 splitprice=plist.get("Price").toString().split("\\.");
	                        			  System.out.println("Splitprice "+splitprice[0]+" "+splitprice[1]);
	                        			  System.out.println("splitprice[1] length "+splitprice[1].length());
	                        			  if(splitprice[1].length()==1) 
	                        				  itemprice.setText(Currency+plist.get("Price")+"0");
	                        			  else
	                        				  itemprice.setText(Currency+plist.get("Price"));
	                                  }
	                           else{
	                        	   itemprice.setText(Currency+plist.get("Price")+".00");
	                        	  }
	                        }
	       				
	
	        		
	        		if(Checkpopular.getText().toString().equalsIgnoreCase("true"))
	        			popular.setVisibility(View.VISIBLE);
	        		else
	        			popular.setVisibility(View.GONE);
	        		
	        		if(Checkspicy.getText().toString().equalsIgnoreCase("true"))
	        			spicy.setVisibility(View.VISIBLE);
	        		else
	        			spicy.setVisibility(View.GONE);
	        		
	        		if(Checkveg.getText().toString().equalsIgnoreCase("true"))
	        			vegetarian.setVisibility(View.VISIBLE);
	        		else
	        			vegetarian.setVisibility(View.GONE);
	        		
	        		if(Checkgf.getText().toString().equalsIgnoreCase("true"))
	        			glutenfree.setVisibility(View.VISIBLE);
	        		else
	        			glutenfree.setVisibility(View.GONE);
	        		
	        		if(Checkraw.getText().toString().equalsIgnoreCase("true"))
	        			raw.setVisibility(View.VISIBLE);
	        		else
	        			raw.setVisibility(View.GONE);
	        		plist.get("Name").toString();
	        		// The id and entity type are written into the row's own views, so whatever
	        		// handles the row can read them back from there.
	        		itemId.setText(plist.get("Id"));
	        		System.out.println("ENTITYTYPE "+plist.get("EntityType"));
	        		 entitytype.setText(plist.get("EntityType"));

				 return vi;
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		// Same lookup as getChild, so a title with no entry in the child map throws here as well.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}
	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}
	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}
	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions; hasStableIds returns false to match, since a position can point
		// to a different item after the data changes.
		return groupPosition;
	}
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		String headerTitle = (String) getGroup(groupPosition);
		 
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Group headers are recycled like child rows, so the icon and title below are set on
            // every call.
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        ImageView menuplusorminus=(ImageView) convertView.findViewById(R.id.menuplusorminus);
        // The icon tracks the group's current expanded state each time the header is bound.
        if(isExpanded)
        	menuplusorminus.setImageResource(R.drawable.menuminus);
        else
        	menuplusorminus.setImageResource(R.drawable.menuplus);
  
        // View-only is checked first and wins over the order status. A group matching none of the
        // three cases shows its title alone. Titles pass through Html.fromHtml, so markup
        // characters in a title are parsed as HTML.
        if (listDataViewonly.get(groupPosition).equalsIgnoreCase("true"))
        {
        	// The view-only tag replaces the status text entirely, even when the status is "Order
        	// Now" or "Order Later".
        	lblListHeader.setText(Html.fromHtml(headerTitle+"   "+"<font color=\"#8686AE\">"+"Dine In only"+"</font>"));
        }
        else if (Orderstatus.get(groupPosition).equalsIgnoreCase("Order Now"))
        {
        	// The status text itself is shown, keeping the case it has in the list, in green for
        	// "Order Now".
        	lblListHeader.setText(Html.fromHtml(headerTitle+"   "+"<font color=\"#00B050\">"+Orderstatus.get(groupPosition)+"</font>"));
        }
        else if (Orderstatus.get(groupPosition).equalsIgnoreCase("Order Later")){
        	lblListHeader.setText(Html.fromHtml(headerTitle+"   "+"<font color=\"#ED7D31\">"+Orderstatus.get(groupPosition)+"</font>"));
        	
        }
        else {
        	lblListHeader.setText(Html.fromHtml(headerTitle));
        }

		return convertView;
	}
	@Override
	public boolean hasStableIds() {
		return false;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true makes every child row selectable, so child click listeners on the list
		// receive taps.
		return true;
	}
}
