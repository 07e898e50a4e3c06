/*
 * Binds a list of comment maps to talk_view_inneritems rows, each showing a commenter's first name
 * followed by " :" and the comment text. The list is held by reference and read by position in
 * getView.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomTalkAdapterinner extends BaseAdapter {
	
	
	private Activity activity;
	
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	
	ArrayList<HashMap<String, String>> list1;
		private LayoutInflater inflater=null;

		HashMap<String, String> map;
		
		public CustomTalkAdapterinner(Activity talkActivity,ArrayList<HashMap<String, String>> list) {
    	     // Stores the caller's list without copying, so later changes to it show after the
    	     // adapter is notified.
    	     list1=list;
    	     
	    	 // Each instance keeps its own inflater, released along with the adapter.
	    	 inflater = (LayoutInflater)talkActivity.
	 								getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		

		
		@Override
	    public int getCount() {
	        return list1.size();
	    }

	    @Override
	    public Object getItem(int position) {
	        return position;
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View vi=convertView;
	        
			       // Only a missing row is inflated; a recycled row has both texts overwritten
			       // below.
			       if(convertView==null)
				        vi = inflater.inflate(R.layout.talk_view_inneritems, null);
			       
			       TextView user =(TextView)vi.findViewById(R.id.commentername);
			       
			       TextView usercomment =(TextView)vi.findViewById(R.id.commentercomment);
			       
					HashMap<String, String> plist = new HashMap<String, String>();
	           plist=list1.get(position);
	           
	           // A missing FirstName shows as "null :" because string concatenation turns null
	           // into that text.
	           user.setText(plist.get("FirstName")+" :");
	           
	           usercomment.setText(plist.get("Comments"));
	           
	           
	    return vi;
	    
	    }
}
