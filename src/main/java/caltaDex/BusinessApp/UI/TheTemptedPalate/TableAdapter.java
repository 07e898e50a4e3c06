/*
 * Fills each row of a table list from one map per table. Each row shows the table name, party
 * size, company name, two lines and a city/state/zip address, plus hidden table id, company id and
 * image texts. The constructor stores the caller's list and the theme, color and font settings,
 * and creates the inflater and image loader. getView reads the row's map by position on every
 * call. For themes 7 to 11, a non-empty HeaderTextColor colors the name, a non-empty ForeColor
 * colors the other visible texts, and a recognised FontStyle picks one font asset for all six.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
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

public class TableAdapter extends BaseAdapter {
    private Activity activity;
    int theme;
    /**
     * Held by reference, not copied, so getCount and getView see the caller's list as it stands at
     * each call.
     */
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater=null;
    public ImageLoader2 imageLoader; 
    /**
     * fontpath2 and typeface2 are fields rather than locals, so a font chosen on an earlier
     * getView call stays in use when a later call sees a FontStyle that matches none of the six
     * names.
     */
    String fontpath2,HeaderTextColor,ForeColor,FontStyle;
	Typeface typeface2;


    public TableAdapter(TableListActivity a, ArrayList<HashMap<String, String>> providerlist,int theme,String ForeColor,String HeaderTextColor,String FontStyle) {
        activity = a;
        data=providerlist;
        this.theme=theme;
        this.FontStyle=FontStyle;
        this.ForeColor=ForeColor;
        this.HeaderTextColor=HeaderTextColor;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=new ImageLoader2(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the index itself, the same value as getItemId, rather than the row's map.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
       
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // A recycled row view is reused as it is; every text view is set again below, so no text
        // from its earlier row remains.
        if(convertView==null)
            vi = inflater.inflate(R.layout.table_items_listtile, null);
        TextView tablename = (TextView)vi.findViewById(R.id.Name); // title
        TextView partysize = (TextView)vi.findViewById(R.id.Partysize); // partysize
        TextView CompanyName = (TextView)vi.findViewById(R.id.CompanyName); // CompanyName
        TextView Line1 = (TextView)vi.findViewById(R.id.Line1); // Line1
        TextView Line2 = (TextView)vi.findViewById(R.id.Line2); // Line2
        TextView address = (TextView)vi.findViewById(R.id.Address); // address
        TextView tableid = (TextView)vi.findViewById(R.id.tableId);
        TextView imgtext = (TextView)vi.findViewById(R.id.imagetext);
        TextView Companyid = (TextView)vi.findViewById(R.id.companyid);
        ImageView img = (ImageView)vi.findViewById(R.id.providerImage); // thumb image
        int loader = R.drawable.tableimage;
        
        // Colors and fonts apply only for themes 7 to 11; other themes keep the layout's own
        // styles. Color.parseColor reads forms such as #RRGGBB and throws IllegalArgumentException
        // on text it cannot read.
        if(theme==7||theme==8||theme==9||theme==10||theme==11)
		{
        	if(!HeaderTextColor.equalsIgnoreCase("")){
        	  tablename.setTextColor(Color.parseColor(HeaderTextColor));}
        	if(!ForeColor.equalsIgnoreCase("")){
       	  CompanyName.setTextColor(Color.parseColor(ForeColor));
       	  Line1.setTextColor(Color.parseColor(ForeColor));
       	  Line2.setTextColor(Color.parseColor(ForeColor));
       	  address.setTextColor(Color.parseColor(ForeColor));
       	partysize.setTextColor(Color.parseColor(ForeColor));}
        	if(!FontStyle.equalsIgnoreCase("")){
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
				
				// createFromAsset runs on each call where a name matched, so the font file is
				// loaded from the app's assets again for every row drawn.
				if(fontpath2!=null)
					typeface2 = Typeface.createFromAsset(activity.getAssets(), fontpath2);
				
				tablename.setTypeface(typeface2);
				CompanyName.setTypeface(typeface2);
				Line1.setTypeface(typeface2);
				Line2.setTypeface(typeface2);
				address.setTypeface(typeface2);
				partysize.setTypeface(typeface2);
			}	
		}
        HashMap<String, String> plist = new HashMap<String, String>();
        plist = data.get(position);
        Companyid.setText(plist.get("Id"));
        tablename.setText(plist.get("TableName"));
        partysize.setText(plist.get("PartySize"));
        CompanyName.setText(plist.get("CompanyName"));
        Line1.setText(plist.get("Line1"));
        Line2.setText(plist.get("Line2"));
        tableid.setText(plist.get("TableId"));
        System.out.println("tablename"+tablename.getText().toString());
        String city = plist.get("City").toString();
        String state = plist.get("State").toString();
        String Zip = plist.get("Zip").toString();
        System.out.println("city"+city);
        // Joins the parts as city, comma, state, space, zip: City Springfield, State IL and Zip
        // 62701 give "Springfield, IL 62701".
        address.setText(city + ", " + state + " " + Zip);
        imgtext.setText(plist.get("Image"));
        // The Image value is kept as text in imgtext and is also passed, with the tableimage
        // drawable as the loader argument and the row's image view, to imageLoader.
        imageLoader.DisplayImage(plist.get("Image"), loader, img);
        
        return vi;
    }
}
