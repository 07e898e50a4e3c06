/*
 * Shows place-name suggestions in an autocomplete dropdown. When the typed text changes, the
 * filter passes it to PlaceAPI.autocomplete, which returns the suggestion list. Filter runs
 * performFiltering on a worker thread and publishResults on the UI thread. publishResults stores
 * the list in resultList, the state shared with getCount, getItem and getView, and then tells the
 * dropdown to refresh.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

public class PlacesAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {
	/**
	 * publishResults swaps in a whole new list here; the ArrayAdapter's own item storage is never
	 * filled, so counts and rows come only from this list.
	 */
	ArrayList<String> resultList;
	PlaceAPI mPlaceAPI = new PlaceAPI(); 
	Context mContext;
	int mResource;
	
	public PlacesAutoCompleteAdapter(Context context, int resource) {
	super(context, resource);
	mContext = context;
	mResource = resource;
		}
	@Override
	public int getCount() {
		return resultList.size();
	}

	@Override
	public String getItem(int position) {
		return resultList.get(position);
	}

	@Override
	public Filter getFilter() {
		Filter filter = new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				// For null or empty text, values stays null and count stays 0, so publishResults
				// keeps the old list but invalidates the view.
				if (constraint != null && constraint.length() > 0) {
					// Retrieve the autocomplete results.
					ArrayList<String> list = mPlaceAPI.autocomplete(constraint.toString());
					
					// Assign the data to the FilterResults
					filterResults.values = list;
					filterResults.count = list.size();
				}
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				try {
					if (results != null && results.values != null) {
						resultList = (ArrayList<String>) results.values;
					}
					// A count above zero refreshes the rows; zero results, such as an empty query,
					// invalidate the dropdown instead.
					if (results != null && results.count > 0) {
					notifyDataSetChanged();
								}
					else {
						notifyDataSetInvalidated();
						}
					} catch (Exception e) {
					}
			}};
		return filter;
		}
	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {

	  	// A fresh row is inflated on every call and convertView is never reused.
	  	View row = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
	  	inflate(R.layout.autocomplete_list_item, null);
		TextView autocompleteTextView = (TextView) row.findViewById(R.id.autocompleteText);
		
		try 
		{
			// With an empty list the row is returned with its text left blank.
			if(resultList.size() == 0){
	  	
	        }
			else {
				autocompleteTextView.setText(resultList.get(position));
				
			}
		} 
		catch (Exception e) 
		{
		}
	  	return row;
	  	 }
}
