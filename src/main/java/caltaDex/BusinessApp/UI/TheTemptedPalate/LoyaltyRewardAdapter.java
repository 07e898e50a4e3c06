/*
 * Binds each loyalty reward to a loyal_reward_items row and lets the user send a redeem request
 * for it. Every getView reads colors, fonts, opacity and shadow settings from the PageStyles
 * shared preferences and applies them to the row's texts and its redeem button. The button's touch
 * listener swaps in a highlight color while it is pressed. A click shows a non-cancelable dialog
 * and posts the row's RedeemId with Status "Pending" through Volley on the AppController queue. On
 * success the activity is finished and the intent given to refreshView is started, so refreshView
 * must run before a redeem completes; getChangedList swaps in a new list.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class LoyaltyRewardAdapter extends BaseAdapter{
	Activity activity;
	ArrayList<HashMap<String, String>>historylist = new ArrayList<HashMap<String, String>>();
	 /**
	  * Each instance keeps its own inflater, released along with the adapter.
	  */
	 private LayoutInflater inflater=null;
	 /**
	  * Set only by refreshView and started after a successful redeem request. It stays null until
	  * refreshView runs.
	  */
	 Intent intent; 
	 String loyaltyType;
	 
	public LoyaltyRewardAdapter(LoyaltyActivity loyaltyActivity,
			ArrayList<HashMap<String, String>>historylist,String loyaltyType) {
		activity = loyaltyActivity;
		// Keeps a reference to the caller's list; getChangedList later replaces that reference.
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

			vi = inflater.inflate(R.layout.loyal_reward_items, null);
		}
		final TextView  RedeemGift;
		final TextView  RedeemVisits;
		final TextView  RedeemId;
		LinearLayout RedeemPendingText;
		TextView ReadytoRedeem;
		final Button ReddemReward;

		RedeemGift = (TextView)vi.findViewById(R.id.RedeemGift);
		RedeemVisits = (TextView)vi.findViewById(R.id.RedeemVisits);
		RedeemId = (TextView)vi.findViewById(R.id.RedeemId);
		RedeemPendingText = (LinearLayout)vi.findViewById(R.id.RedeemPendingText);
		ReadytoRedeem = (TextView)vi.findViewById(R.id.ReadytoRedeem);
		ReddemReward = (Button)vi.findViewById(R.id.ReddemReward);


		//styles
		SharedPreferences PageStyles=activity.getSharedPreferences(
				"PageStyles", Context.MODE_PRIVATE);
		String FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		String ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		// ButtonHighlightColor, ButtonTextColor and TabColor are final because the anonymous touch
		// listener below captures them and reads them after getView returns.
		final String ButtonHighlightColor = PageStyles.getString("PageStylesButtonHighlightColor", "");
		String ButtonOpacity=PageStyles.getString("PageStylesButtonOpacity", "");
		String ButtonShadowColor=PageStyles.getString("PageStylesButtonShadowColor", "");
		final String ButtonTextColor=PageStyles.getString("PageStylesButtonTextColor", "");
		String ButtonFontStyle=PageStyles.getString("PageStylesButtonTextFont", "");
		final String TabColor=PageStyles.getString("PageStylesButtonColor", "");

		// Button styling runs only when a button color is set. Both gradient stops use the same
		// color, which gives a flat rectangle. A shadow setting other than empty or NoShadow then
		// replaces that background with the drawable ButtonShadow builds from the two colors.
		if(!TabColor.equalsIgnoreCase("")){
			GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {
					Color.parseColor(TabColor),Color.parseColor(TabColor)});
			gradient.setShape(GradientDrawable.RECTANGLE);
			ReddemReward.setBackgroundDrawable(gradient);
			if(!ButtonTextColor.equalsIgnoreCase("")){
				ReddemReward.setTextColor(Color.parseColor(ButtonTextColor));
			}

			//Button Shadow
			if(ButtonShadowColor!=null&&!ButtonShadowColor.equalsIgnoreCase("")&&!ButtonShadowColor.equalsIgnoreCase("NoShadow")){
				ButtonShadow but=new ButtonShadow();
				ReddemReward.setBackgroundDrawable(but.ButtonShadow(TabColor,ButtonShadowColor));
			}

			//Button Opacity
			if(ButtonOpacity!=null&&!ButtonOpacity.equalsIgnoreCase("")){
				ButtonShadow but=new ButtonShadow();
				// ButtonOpacity must be a float string, or Float.parseFloat throws
				// NumberFormatException. The animation that buttonOPacity returns is started on
				// the button.
				ReddemReward.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity)));
			}
		}


		//Button selector for selecting button with two different colors
		ReddemReward.setOnTouchListener( new View.OnTouchListener() {
			// On press, the highlight color replaces the background. On release or cancel,
			// sample_btn_selector is loaded as the background, cast to GradientDrawable and
			// recolored with TabColor, so that resource must produce a GradientDrawable.
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if(ButtonHighlightColor!=null&&!ButtonHighlightColor.equalsIgnoreCase("")){
						ReddemReward.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					if(!TabColor.equalsIgnoreCase("")){
						if(!ButtonTextColor.equalsIgnoreCase("")){
							ReddemReward.setTextColor(Color.parseColor(ButtonTextColor));
						}
						ReddemReward.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable d = (GradientDrawable)ReddemReward.getBackground();
						d.setColor(Color.parseColor(TabColor));
					}
				}  

				// Returning false leaves the event unconsumed, so the button keeps its normal
				// press handling and the click listener below still fires.
				return false;
			}
		});

		String fontpath2=null;
		String fontpath3=null;
		// Body font mapping: the same six names, matched without regard to case, choose an asset.
		// The result goes on the reward, visits and ready-to-redeem texts.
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
				ReadytoRedeem.setTypeface(typeface2);
			}
			
		}
		// A separate mapping of the same six names for the button, so the button can use a
		// different font from the body text.
		if(!ButtonFontStyle.equalsIgnoreCase("")){
			if(ButtonFontStyle.equalsIgnoreCase("Arial")){
				fontpath3="fonts/arial.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){

				fontpath3="fonts/courier new.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
				fontpath3="fonts/georgia regular.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){

				fontpath3="fonts/times new roman regular.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){

				fontpath3="fonts/Trebuchet MS.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){

				fontpath3="fonts/verdana regular.ttf";
			}

			if(fontpath3!=null){
				Typeface typeface3= Typeface.createFromAsset(activity.getAssets(), fontpath3);
				ReddemReward.setTypeface(typeface3);
			}
			
		}

		if(!ForeColor.equalsIgnoreCase("")){
			RedeemGift.setTextColor(Color.parseColor(ForeColor));
			RedeemVisits.setTextColor(Color.parseColor(ForeColor));
		}

		// Applied whether or not a button color is set, so the button text color holds even when
		// the background styling block was skipped.
		if(!ButtonTextColor.equalsIgnoreCase("")){
			ReddemReward.setTextColor(Color.parseColor(ButtonTextColor));
		}

		HashMap<String, String> list = new HashMap<String, String>();
		list = historylist.get(positon);

		// Every row map needs LoyaltyStatus. Pending, in any case, shows the pending note and
		// hides the button, so no redeem request can be sent from that row. Any other status shows
		// the button.
		if(list.get("LoyaltyStatus").equalsIgnoreCase("Pending")){
			RedeemPendingText.setVisibility(View.VISIBLE);
			ReddemReward.setVisibility(View.GONE);
		}else{
			RedeemPendingText.setVisibility(View.GONE);
			ReddemReward.setVisibility(View.VISIBLE);
		}
		RedeemGift.setText(list.get("Reward"));
		RedeemId.setText(list.get("RedeemId"));
		if(loyaltyType.equalsIgnoreCase("Order")){
			RedeemVisits.setText(list.get("RedeemAmount"));
		}else{
			// The Visits value may already carry the word: "5 Visits" is shown unchanged, while
			// "5" becomes "5 Visits". The key must be present, since contains is called on its
			// value.
			if(list.get("Visits").contains("Visits")){
				RedeemVisits.setText(list.get("Visits"));
			}else{
				RedeemVisits.setText(list.get("Visits")+" Visits");
			}

		}
		
		// A fresh listener is set on each bind, so a recycled button always acts for the row
		// currently shown in it.
		ReddemReward.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog);
				dialog.setCancelable(false);

				TextView bodytext = (TextView) dialog
						.findViewById(R.id.textView7);
				bodytext.setText("Loading Loyalty..");

				dialog.show();
				
				// The id is read from the row's RedeemId text at click time; getView filled that
				// text from the current row map.
				final String RedeemId1 = RedeemId.getText().toString();

				try {

					String url = "https://www.businessapp.example/Services/LoyaltyService.svc/json/UpdateLoyaltyRedeemStatus?APIKEY=YOUR_API_KEY";

					// The request body becomes
					// {"UserRedeemLoyalty":{"RedeemId":<id>,"Status":"Pending"}}.
					JSONObject redeemObject = new JSONObject();
					redeemObject.put("RedeemId", RedeemId1);
					redeemObject.put("Status", "Pending");
					JSONObject	jsonObject = new JSONObject();
					jsonObject.put("UserRedeemLoyalty", redeemObject);

					JsonObjectRequest jsonObjReq = new JsonObjectRequest(
							com.android.volley.Request.Method.POST, url, jsonObject,
							new Response.Listener<JSONObject>() {
								@Override
								public void onResponse(JSONObject response) {

									try {

										// The restart uses the intent stored by refreshView. Any
										// exception from dismissing, finishing or restarting is
										// caught and printed.
										if (dialog != null
												&& dialog.isShowing())
											dialog.dismiss();

										// close this activity and start it again
										activity.finish();
										activity.startActivity(intent);
									} catch (Exception e) {

										e.printStackTrace();
									}
								}
							}, new Response.ErrorListener() {
								@Override
								public void onErrorResponse(
										VolleyError error) {

									error.printStackTrace();
									// On failure only the dialog is dismissed; the row and the
									// list stay as they were, so the button can be tapped again.
									if (dialog != null
											&& dialog.isShowing())
										dialog.dismiss();
								}
							});

					// DefaultRetryPolicy takes an initial timeout in milliseconds, a retry count
					// and a backoff multiplier. Here the timeout is 0, and the other two are
					// Volley's defaults.
					DefaultRetryPolicy dRetry = new DefaultRetryPolicy(
							0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
							DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
					jsonObjReq.setRetryPolicy(dRetry);
					// Adding request to request queue

					AppController.getInstance().addToRequestQueue(jsonObjReq);

				} catch (Exception e) {
					e.printStackTrace();
				}


			}
		});
		return vi;
	}

	/**
	 * Replaces the backing list reference and prints the new list. notifyDataSetChanged is not
	 * called here, so the caller must call it for the list view to redraw.
	 */
	void getChangedList(ArrayList<HashMap<String, String>>historylist2){
		System.out.println("historylist2 "+historylist2);
		this.historylist =  historylist2;
	}

	/**
	 * Stores the intent that the success handler starts after finishing the activity. It must be
	 * called before a redeem request can complete.
	 */
	void refreshView(Intent intnt) {
		intent = intnt;
	}
}
