/*
 * Backs a list of menu categories, turning each HashMap row (Image, Name, Id) into one inflated
 * row view with an optional picture, a name and an id. Row colors come from the
 * "MenuColorssettings1" shared preferences when a nonzero "Length" is stored there; otherwise only
 * the constructor's ForeColor tints the name. Even and odd positions get separate background and
 * text colors. A FontStyle name picks a bundled font from the assets for the name text, and
 * ImageLoader2 handles the picture.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuAdapter extends BaseAdapter { 

    int theme;
    /**
     * Style strings passed in by the constructor; an empty string means the matching style is left
     * unset. The row and section-bar colors are overwritten in getView whenever saved colors
     * exist.
     */
    String ForeColor,FontStyle,AppId,EvenRowColor, EvenRowTextColor,OddRowColor, OddRowTextColor,SectionBarColor, SectionBarTextColor,Length;
    public Activity context;
    ArrayList<HashMap<String, String>> list1;
    public LayoutInflater inflater;
    ImageLoader2 imageLoader;
	static final String KEY_EVENROWCOLOR = "EvenRowColor"; 
	static final String KEY_EVENROWTEXTCOLOR = "EvenRowTextColor";
	static final String KEY_ODDROWCOLOR = "OddRowColor";
	static final String KEY_ODDROWTEXTCOLOR = "OddRowTextColor";
	static final String KEY_SECTIONBARCOLOR = "SectionBarColor";
	static final String KEY_SECTIONBARTEXTCOLOR = "SectionBarTextColor";
    /**
     * The chosen font path is kept as a field, so it carries over from one getView call to the
     * next.
     */
    String fontpath,fontpath2;
    Typeface typeface,typeface2;
    /**
     * Keeps the activity, the row list and every style string as given, then builds the inflater
     * and an image loader that share that activity.
     */
    public MenuAdapter(MenuActivity a,ArrayList<HashMap<String, String>> list2, int theme, String ForeColor, String FontStyle, String AppId, String EvenRowColor, String EvenRowTextColor, String OddRowColor, String OddRowTextColor, String SectionBarColor, String SectionBarTextColor, String Length) {                 
        context = a;  
        list1=list2;
        this.theme=theme;
        this.ForeColor=ForeColor;
        this.FontStyle=FontStyle;
        this.AppId=AppId;
        this.EvenRowColor=EvenRowColor;
        this.EvenRowTextColor=EvenRowTextColor;
        this.OddRowColor=OddRowColor;
        this.OddRowTextColor=OddRowTextColor;
        this.SectionBarColor=SectionBarColor;
        this.SectionBarTextColor=SectionBarTextColor;
        this.Length=Length;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The loader is given the application context, not the activity.
        imageLoader=new ImageLoader2(context.getApplicationContext());
    }
  

    @Override
    public int getCount() {
        return list1.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the row's map; callers needing the data must
        // read list1 directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }  

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
View vi=convertView;
        
    	// Only the inflate call depends on this check. All the lookups and styling below run on
    	// every call, for new and recycled views alike.
    	if(convertView==null)    
    		vi = inflater.inflate(R.layout.menu_items_list_menu, null);
    		int loader = R.drawable.imgnotavailable;
    		final ImageView CategoryImage=(ImageView)vi.findViewById(R.id.imageView1); 
    		TextView CategoryName = (TextView)vi.findViewById(R.id.textView1);
    		TextView Categoryid = (TextView)vi.findViewById(R.id.textView2);
    		final TableLayout table = (TableLayout)vi.findViewById(R.id.table); 
    		ImageView imagearrow = (ImageView)vi.findViewById(R.id.imagearrow);

			// A stored "Length" of 0, or no stored value,
			// means no saved row colors exist.
			SharedPreferences MenuColorssettings = context.getSharedPreferences("MenuColorssettings1", Context.MODE_PRIVATE);
			int length = MenuColorssettings.getInt("Length", 0);    
		    if(length==0){
		    	   if(!ForeColor.equalsIgnoreCase("")){
		    		  CategoryName.setTextColor(Color.parseColor(ForeColor));
		    	   }
		    	   
		    	
		    	       		    	
		    }else{
		    	// The saved values replace the adapter fields, so later rows read them too. A
		    	// missing key yields "", which skips that style below.
		    	SectionBarColor=MenuColorssettings.getString("SectionBarColor", "");
				SectionBarTextColor=MenuColorssettings.getString("SectionBarTextColor", "");
				OddRowColor=MenuColorssettings.getString("OddRowColor", "");
				OddRowTextColor=MenuColorssettings.getString("OddRowTextColor", "");
				EvenRowColor=MenuColorssettings.getString("EvenRowColor", "");
				EvenRowTextColor=MenuColorssettings.getString("EvenRowTextColor", "");
		    	// Position 0 is even, so rows 0, 2, 4 use the even colors and rows 1, 3, 5 use the
		    	// odd ones.
		    	if (position % 2 == 0) { 
			    	if(!EvenRowColor.equalsIgnoreCase("")){
						// Both gradient stops use the same color, so the row gets a solid fill in
						// that color, for example "#FF0000" at both ends.
						GradientDrawable gradientbg = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
		                           new int[] {Color.parseColor(EvenRowColor),Color.parseColor(EvenRowColor)});
		                gradientbg.setShape(GradientDrawable.RECTANGLE);
		                imagearrow.setImageResource(R.drawable.rightarrowred);
		 	            table.setBackgroundDrawable(gradientbg);	    		
			    	}	
			    	if(!EvenRowTextColor.equalsIgnoreCase("")){
			    	   CategoryName.setTextColor(Color.parseColor(EvenRowTextColor));
			    	}
			    	
				 }else{
			    	// Mirrors the even branch using the odd-row colors: a solid background, the
			    	// arrow image and the text color, each applied only when its value is
			    	// non-empty.
			    	if(!OddRowColor.equalsIgnoreCase("")){
						GradientDrawable gradientbg = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
		                           new int[] {Color.parseColor(OddRowColor),Color.parseColor(OddRowColor)});
		                gradientbg.setShape(GradientDrawable.RECTANGLE);		  
		                imagearrow.setImageResource(R.drawable.rightarrowred);
		                table.setBackgroundDrawable(gradientbg);				    		
			    	}
			    	if(!OddRowTextColor.equalsIgnoreCase("")){
			    	   CategoryName.setTextColor(Color.parseColor(OddRowTextColor));	    		    	    
			    	}
			     }
		    }
			 
			    // Each row map is expected to hold an "Image" entry. An empty value hides the
			    // image view rather than showing the placeholder.
			    HashMap<String, String> plist=new HashMap<String, String>();
		        plist=list1.get(position);	
			    if(!plist.get("Image").toString().equalsIgnoreCase("")){ 
			    	CategoryImage.setVisibility(View.VISIBLE);
			    	// The imgnotavailable drawable is passed as the loader argument along with the
			    	// URL and target view.
			    	imageLoader.DisplayImage(plist.get("Image"),loader,CategoryImage);
			    }else{
			    	CategoryImage.setVisibility(View.GONE);
			    	// With the picture gone, the name is centered vertically in its space.
			    	CategoryName.setGravity(Gravity.CENTER_VERTICAL);
			    }
		      	CategoryName.setText(plist.get("Name"));
		      	Categoryid.setText(plist.get("Id"));
		    
		        
		        // Names are matched ignoring case, so "verdana" selects fonts/verdana regular.ttf.
		        // A name outside the six listed leaves fontpath unchanged.
		        if(!FontStyle.equalsIgnoreCase("")){
		        	if(FontStyle.equalsIgnoreCase("Arial")){
		    		fontpath="fonts/arial.ttf";
		    	   }else if(FontStyle.equalsIgnoreCase("Courier New")){
		    		fontpath="fonts/courier new.ttf";
		    	   }else if(FontStyle.equalsIgnoreCase("Georgia")){
		    		fontpath="fonts/georgia regular.ttf";
		    	   }else if(FontStyle.equalsIgnoreCase("Times New Roman")){
		    		fontpath="fonts/times new roman regular.ttf";
		    	   }else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
		    		fontpath="fonts/Trebuchet MS.ttf";
		    	   }else if(FontStyle.equalsIgnoreCase("Verdana")){
		    		fontpath="fonts/verdana regular.ttf";
		    	   }
		        	// fontpath stays null until a name has matched at least once, so no typeface
		        	// is loaded before then.
		        	if(fontpath!=null){
		        	typeface= Typeface.createFromAsset(context.getAssets(), fontpath);	      	
		        	CategoryName.setTypeface(typeface);
		        	}
		       }
						
				
    		
    		// The same view is returned whether it was just inflated or recycled.
    		return vi;
    	}           
    
	
    
}
