/*
 * Shows loyalty redemption history, one loyal_history_items row per map. Each row holds the reward
 * text, a redeemed date reformatted by changeDateToUSDate, and either the redeemed amount or the
 * visit count, depending on loyaltyType. The body font and text color are read from the PageStyles
 * shared preferences on each getView, so a change to those settings appears as rows are rebound.
 * getItem and getItemId return the position.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class LoyaltyHistoryAdapter extends BaseAdapter{
	Activity activity;
	ArrayList<HashMap<String, String>>historylist = new ArrayList<HashMap<String, String>>();
	 /**
	  * Each instance keeps its own inflater, released along with the adapter.
	  */
	 private LayoutInflater inflater=null;
	 String loyaltyType;
	public LoyaltyHistoryAdapter(LoyaltyActivity loyalty,
			ArrayList<HashMap<String, String>>historylist,String loyaltyType) {
		activity = loyalty;
		// Replaces the empty list from the field initializer with a reference to the caller's own
		// list.
		this.historylist = historylist;
		this.loyaltyType = loyaltyType;
		 inflater = (LayoutInflater)activity.
	                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return historylist.size();
	}

	@Override
	public Object getItem(int positon) {
		return positon;
	}

	@Override
	public long getItemId(int positon) {
		return positon;
	}

	@Override
	public View getView(int positon, View convertView, ViewGroup parent) {
		
		View vi = convertView;

		if (convertView == null) {

				vi = inflater.inflate(R.layout.loyal_history_items, null);

		}
		final TextView  RedeemGift;
		final TextView  RedeemVisits;
		final TextView  RedeemedDate;

		RedeemGift = (TextView)vi.findViewById(R.id.RedeemGift);
		RedeemVisits = (TextView)vi.findViewById(R.id.RedeemVisits);
		RedeemedDate = (TextView)vi.findViewById(R.id.RedeemedDate);

		//styles
		SharedPreferences PageStyles=activity.getSharedPreferences(
				"PageStyles", Context.MODE_PRIVATE);
		// The empty default stands for an absent setting, in which case the matching font or color
		// step below is skipped and the layout's style stays.
		String FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		String ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		String fontpath2=null;
		// Only six font names, matched without regard to case, map to asset files. Any other name
		// leaves fontpath2 null, and no typeface is set on the three texts.
		if(!FontStyle.equalsIgnoreCase("")){
			if(FontStyle.equalsIgnoreCase("Arial")){
				fontpath2="fonts/arial.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Courier New")){

				fontpath2="fonts/courier new.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Georgia")){
				fontpath2="fonts/georgia regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Times New Roman")){

				fontpath2="fonts/times new roman regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){

				fontpath2="fonts/Trebuchet MS.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Verdana")){

				fontpath2="fonts/verdana regular.ttf";
			}
			
			if(fontpath2!=null){
			Typeface typeface2= Typeface.createFromAsset(activity.getAssets(), fontpath2);
			RedeemGift.setTypeface(typeface2);
			RedeemVisits.setTypeface(typeface2);
			RedeemedDate.setTypeface(typeface2);
			}
		}
		// ForeColor must be a form Color.parseColor accepts, such as #RRGGBB; otherwise it throws
		// IllegalArgumentException.
		if(!ForeColor.equalsIgnoreCase("")){
			RedeemGift.setTextColor(Color.parseColor(ForeColor));
			RedeemVisits.setTextColor(Color.parseColor(ForeColor));
			RedeemedDate.setTextColor(Color.parseColor(ForeColor));
		}

		HashMap<String, String> list = new HashMap<String, String>();
		list = historylist.get(positon);

		RedeemGift.setText(list.get("Reward"));
		RedeemedDate.setText(changeDateToUSDate(list.get("ApprovedDateTimestr")));
		// "Order" in any letter case shows the RedeemAmount value. Every other loyaltyType shows
		// the Visits value.
		if(loyaltyType.equalsIgnoreCase("Order")){
			RedeemVisits.setText(list.get("RedeemAmount"));
		}else{
		RedeemVisits.setText(list.get("Visits"));
		}
		
		return vi;
	}
	 /**
	  * Parses a string in yyyy-MM-dd'T'hh:mm:ss form and rewrites it as MM/dd/yyyy hh:mm, dropping
	  * the seconds. Text after the seconds, such as a fraction, is ignored because
	  * DateFormat.parse need not consume the whole string. If parsing fails, the stack trace is
	  * printed and null is returned.
	  */
	 public String changeDateToUSDate(String newDate1){
		    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
		    String finalString = null;
				Date date;
				try {
					date = formatter.parse(newDate1);
				SimpleDateFormat newFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm");
			    finalString = newFormat.format(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}  
			    
			    return finalString;
	 }

}
