/*
 * Binds each survey map in the list to one row of the survey_list_items layout, filling in the
 * title, description, id and expiration text. The constructor fixes the colors and the font name
 * for the adapter's lifetime. getView applies them on every bind, because a recycled row can come
 * from another position. getCount uses the list size, while getItem and getItemId both return the
 * position itself rather than the row map.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewCustomAdapterListSurveyslist extends BaseAdapter {
	public Activity context;
	ArrayList<HashMap<String, String>> list1;
	public LayoutInflater inflater;
	int theme;
	String HeaderTextColor;
	String ForeColor;
	String FontStyle;
	Typeface typeface2;
	/**
	 * Asset path picked for FontStyle. Because it is a field, once it is set it stays set across
	 * later getView calls.
	 */
	String fontpath2;
	public static class ViewHolder {
		TextView surveyName;
		TextView surveydesccription;
		TextView surveyid;
		TextView surveyexpireDate;
	}

	public ListViewCustomAdapterListSurveyslist(SurveysList surveysList,
			ArrayList<HashMap<String, String>> surveylist,int themeval,String foreColor2,String headerTextColor2,String fontStyle) {
		context = surveysList;
		list1 = surveylist;
		FontStyle=	fontStyle;
		theme=themeval;
		ForeColor=foreColor2;
		HeaderTextColor=headerTextColor2;
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return list1.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when one is given and inflates a new row only when it is null. The four
	 * text views are looked up again on each call rather than cached.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		
		if (convertView == null) {
			vi = inflater.inflate(
					R.layout.survey_list_items, null);
		}
		TextView SurveyName = (TextView) vi.findViewById(R.id.surveyName);
		TextView Surveydesc= (TextView) vi.findViewById(R.id.surveydesccription);
		TextView SurveyId = (TextView) vi.findViewById(R.id.surveyid);
		TextView SurveyExpireDate = (TextView) vi.findViewById(R.id.surveyexpireDate);
		
			HashMap<String, String> plist = new HashMap<String, String>();
			plist = list1.get(position);
			String Surveyname1;
			String Surveydes ;
			String Surveyid1;
			String Surveyexp;
			
			// Every row map must hold Title, Description, Id and ExpirationDate. A missing key
			// yields null, and toString then throws NullPointerException.
			Surveyname1 = plist.get("Title").toString();
		    Surveydes	=	plist.get("Description").toString();
		    Surveyid1= plist.get("Id").toString();
		    Surveyexp= plist.get("ExpirationDate").toString();
			SurveyName.setText(Surveyname1);
			Surveydesc.setText(Surveydes);
			SurveyId.setText(Surveyid1);
			SurveyExpireDate.setText(Surveyexp);
			
			// An empty setting keeps the layout's own color. Any other value must be a form
			// Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
			if(!HeaderTextColor.equalsIgnoreCase(""))
			  SurveyName.setTextColor(Color.parseColor(HeaderTextColor)); 
			
			if(!ForeColor.equalsIgnoreCase(""))
				 Surveydesc.setTextColor(Color.parseColor(ForeColor)); 
			
			
				// Only six font names, matched without regard to case, map to files under
				// assets/fonts. Any other name leaves fontpath2 unset and the text keeps its
				// typeface. The chosen typeface goes on the title and the description only.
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

					if(fontpath2 != null){
						typeface2 = Typeface.createFromAsset(context.getAssets(), fontpath2);

						SurveyName.setTypeface(typeface2);
						Surveydesc.setTypeface(typeface2);
					}
				}

		return vi;
	}

}
