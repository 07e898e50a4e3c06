package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FoodOrderingCategeryItemDetails extends ListActivity {

	HashMap<String, String> map;
	OptionsAdapter adapter;
	String MenuId,CategoryName,TabColor;
	ListView lv;
	ProgressDialog dialog;
	List<String> requiredoptionids;
	HashMap<String,Integer> option_min_choices;
	HashMap<String,Integer> option_max_choices;
	Button SaveOrder;
	String Minsize;
	boolean optiondbool;
    List<ParentOptionsChild> added_choicesChildschek;
    ArrayList<ParentOptionsChild> added_choicesChilds55;
    ArrayList<ParentOptionsChild> added_choicesChilds44;
    ArrayList<ParentOptionsChild> added_choicesChilds33;
    List<String> requiredoptionradioid;
    List<String> selectedoptionradioid;
    List<ParentOptionsChild> added_choicesChilds3;
    ArrayList<ParentOptionsChild> added_choicesChilds22;
    List<ParentOptionsChild> added_choicesChilds2;
    ArrayList<ParentOptionsChild> added_choicesChilds11;
    List<ParentOptionsChild> added_choicesChilds1;
    ArrayList<ParentOptionsChild> added_choicesChilds01;
    ArrayList<ParentOptionsChild> added_choicesChilds0;
    List<Choice> added_choicesparentchack;
    List<Choice> added_choices;
    List<Choice> removed_choices;
    ArrayList<ChildOptions> added_choicesSubChilds;
    ArrayList<ChildOptions> selected_choicessubchild;
    int total_options;
    View view = null;
    ArrayList<HashMap<String, String>> list;
    HashMap<String, List<Choice>> optionschoices;
    HashMap<String, String> optionschoicesstring;
    ArrayList<ChildOptions> Childlist;
    HashMap<String, Integer> option_max_choicesparentoptions;
    HashMap<String, Integer> option_min_choicesparentoptions;

	private class MyCustomAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnGroupClickListener {

        // Loads the child options of the chosen choice and marks the ones already selected.
        private void prepareListData(String selectedChoiceId, String selectedOptionId) {
    	      try {
    	   		
    	   			XMLParser parser = new XMLParser();
    	   		    // The ids are concatenated into the XML unescaped. They must not contain
    	   		    // characters such as < or &.
    	   		    String myxml ="<GetItemOptionRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><ChoiceId>"+ selectedChoiceId +"</ChoiceId><GetAction>GetChildOptionsByChoiceId</GetAction><OptionId>"+selectedOptionId+"</OptionId></GetItemOptionRequest>";
    		   		HttpClient httpClient = new DefaultHttpClient();
    		   		HttpPost httpPost = new HttpPost("https://api.service.example/Services/ItemOptionService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
    		   		Log.i("WCFS",httpPost.toString());
    		   		System.out.println("myxml click on options group1"+myxml);
    				StringEntity se = new StringEntity(myxml,"UTF-8");
    				se.setContentType("text/xml");
    				// This header is the Content-Type that gets sent. HttpClient takes the
    				// entity's text/xml only when the request has no Content-Type header.
    				httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
    				httpPost.setEntity(se);
    				HttpResponse response = httpClient.execute(httpPost);
    				Log.i("WCFS",response.getStatusLine().toString());
    				String xml = EntityUtils.toString(response.getEntity()); 
    		        Document doc = parser.getDomElement(xml);
    		        Element e = doc.getDocumentElement();
    		        NodeList nl = e.getElementsByTagName("ItemOptionsListByMenuItemId");
    		        System.out.println(nl.getLength());
    			    System.out.println("Userid "+nl.getLength());
    		        
    			    for (int i = 0; i < nl.getLength(); i++) {
    			    	Node statenode = nl.item(i);
    			    	NodeList idList = statenode.getChildNodes(); 
    			    	System.out.println(idList.getLength());
    			    	int len =idList.getLength();
    			    	
    			    	if(len != 0){
    			    		System.out.println("len     :"+len);
    			    		for (int j = 0; j < idList.getLength(); j++) {
    			    			Element c = (Element) idList.item(j);
    							
    							// choiceid and OptionId are both read from the OptionId tag, so
    							// they always hold the same value.
    							String choiceid=parser.getValue(c, "OptionId").toString();
    							System.out.println("choiceid"+choiceid);
    							String choicename=parser.getValue(c, "OptionName").toString();
    							String choiceprice=parser.getValue(c, "OptionPrice").toString();
    							String MultipleSelections=parser.getValue(c, "MultipleSelections").toString();
    							String OptionId=parser.getValue(c, "OptionId").toString();
    							String ParentChoiceId=parser.getValue(c, "ParentChoiceId").toString();
    							String ParentOptionId=parser.getValue(c, "ParentOptionId").toString();

    							// Each child starts unselected. The loop below marks the ones
    							// already chosen.
    							ChildOptions co=new ChildOptions(choicename,choiceid,choiceprice,MultipleSelections,ParentOptionId,ParentChoiceId,false);
    							Childlist.add(co);
    							// Key is "name,id,price", e.g. "Cheese,12,1.50".
    							co.setKey(choicename+","+choiceid+","+choiceprice);
    							// Item key is "menu,option,choice". Because OptionId and choiceid
    							// match, MenuId 7 with OptionId 12 gives "7,12,12".
    							co.setItemkey(MenuId+","+OptionId+","+choiceid);
    							
    							  // Unlike the top-level options, a MaxSize of 0 is stored here as
    							  // 0.
    							  option_max_choicesparentoptions.put(choiceid, Integer.parseInt(parser.getValue(c, "MaxSize")));
    							  
								  option_min_choicesparentoptions.put(choiceid, Integer.parseInt(parser.getValue(c, "MinSize")));
    							  
								  // Radio-button children are always required. Others are required
								  // when MinSize is not "0". Both branches add the same id.
								  if(MultipleSelections.equalsIgnoreCase("Radio Buttons")){
								
									  requiredoptionradioid.add(choiceid);
								  
								  }else if(!parser.getValue(c, "MinSize").equalsIgnoreCase("0")){
    							
									  requiredoptionradioid.add(parser.getValue(c, "OptionId"));
    							
								  }
    						}
    					}
    				

					// Childlist is not cleared in this method, so entries from earlier calls are
					// matched again as well.
					for(ChildOptions choice:Childlist){

						for(ChildOptions options:selected_choicessubchild){

							// Ids are matched case-insensitively. A child is marked selected if
							// any entry in selected_choicessubchild has its id.
							if(options.getChildOptionId().equalsIgnoreCase(choice.getChildOptionId())){
								choice.setSelected(true);
							}
						}

					}

			}

			}catch (Exception e) {
				e.printStackTrace();
			}
    	  }

	    private class ViewHolder2 {
	        TextView Optionname;
	        TextView code;
	        ImageView Image,menuplusorminus,Imagechecked;
	        RadioButton radio;
	    }
	    
	    private class ViewHoldercheck {
	        TextView code;
	        TextView Optionname;
	        CheckBox checkbox;
	        ImageView menuplusorminus;
	    }
 		
	}


	/**
	 * Loads the top-level options of one menu item in the background. It fills list,
	 * option_max_choices, option_min_choices and requiredoptionids, which onPostExecute then binds
	 * on the UI thread.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Shadows the activity's MenuId, so the request uses the id passed to the constructor.
		 */
		String MenuId=null;
		String[] splitprice;
		int len;
		Dialog dialog;

		public ProgressTask(String menuId){
			MenuId=menuId;
		}
		
		@Override
		   protected void onPreExecute() {
			super.onPreExecute();
			dialog = new Dialog(FoodOrderingCategeryItemDetails.this);
			// requestWindowFeature must come before setContentView, or Android throws once content
			// has been added.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);    
			dialog.setContentView(R.layout.dialog);        
			// The dialog can't be cancelled, so onPostExecute is the only place that closes it.
			dialog.setCancelable(false);    
			TextView LoadingTxt = (TextView) dialog.findViewById(R.id.textView7);
			LoadingTxt.setText("Loading "+CategoryName);
			dialog.show();
		}
		@Override
		protected Void doInBackground(Void... arg0) {
			try{
				
				XMLParser parser = new XMLParser();
				
			    String myxml = "<GetItemOptionRequest  xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetItemOptionsByMenuItemId</GetAction><MenuItemId>" +MenuId+"</MenuItemId></GetItemOptionRequest>";
			  			HttpClient httpClient = new DefaultHttpClient();
			  			
			    HttpPost httpPost = new HttpPost("https://api.service.example/Services/ItemOptionService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			    		System.out.println("myxml:"+myxml);
					Log.i("WCFS",httpPost.toString());
				    StringEntity se = new StringEntity(myxml,"UTF-8");			    
					se.setContentType("text/xml");
					httpPost.setHeader("Content-Type","application/xml;charset=UTF-8"); 
					httpPost.setEntity(se);  	
					HttpResponse response = httpClient.execute(httpPost);
					Log.i("WCFS",response.getStatusLine().toString());
					HttpEntity responseEntity = response.getEntity();
					String xml = EntityUtils.toString(responseEntity);
				      Document doc = parser.getDomElement(xml);
					      Element e = doc.getDocumentElement();                
					       NodeList nl = e.getElementsByTagName("ItemOptionsListByMenuItemId");
					        System.out.println(nl.getLength());
						    System.out.println("Userid "+nl.getLength());
						     
						   // Every child of a list node must be an element. Any other node type
						   // ends parsing through the catch below, and rows already added stay in
						   // list.
						   for (int i = 0; i < nl.getLength(); i++) {
						    	Node statenode = nl.item(i);
						    	NodeList idList = statenode.getChildNodes(); 
						    	System.out.println(idList.getLength());
						    	len =idList.getLength();
						    	if(len != 0){
						    		for (int j = 0; j < idList.getLength(); j++) {
						    			// A new map is made for each row so that every list entry
						    			// is a separate object. The field ends up pointing at the
						    			// last row.
						    			map = new HashMap<String, String>();
						    			Element c = (Element) idList.item(j);               						
						    			map.put("OptionName",parser.getValue(c, "OptionName"));
						    			map.put("OptionId", parser.getValue(c, "OptionId"));	
						    			map.put("MultipleSelections",parser.getValue(c, "MultipleSelections"));	
						    			map.put("MenuItemId",parser.getValue(c, "MenuItemId"));
						    			map.put("Active",parser.getValue(c, "Active"));
						    			map.put("MinSize",parser.getValue(c, "MinSize"));
						    			System.out.println("MAX SIZE VALUES :"+parser.getValue(c, "MaxSize"));
						    			
						    			// A MaxSize of 0 stands for no upper limit
						    			if(parser.getValue(c, "MaxSize").equalsIgnoreCase("0")){
						    				// The stored cap is 26 rather than 0, so a limit of 0
						    				// is never kept for a top-level option.
						    				option_max_choices.put(parser.getValue(c, "OptionId"), 26);
						    			}else{
						    				option_max_choices.put(parser.getValue(c, "OptionId"), Integer.parseInt(parser.getValue(c, "MaxSize")));
						    			}
						    			
						    			// parseInt throws on a non-numeric MinSize or MaxSize. The
						    			// row is then never added to list, because list.add comes
						    			// after both parses.
						    			option_min_choices.put(parser.getValue(c, "OptionId"), Integer.parseInt(parser.getValue(c, "MinSize")));
						    			
						    			
						    			// Radio-button options are always required. Other options
						    			// are required only when MinSize is not the exact string
						    			// "0", so "00" still counts as required.
						    			if(parser.getValue(c, "MultipleSelections").equalsIgnoreCase("Radio Buttons")){
						    			
						    				requiredoptionids.add(parser.getValue(c, "OptionId"));
						    			
						    			}else if(!parser.getValue(c, "MinSize").equalsIgnoreCase("0")){
						    					
						    				requiredoptionids.add(parser.getValue(c, "OptionId"));
						    			
						    			}
						    			list.add(map);                                    
						 }
					}
				
				}
			
			
			}catch (Exception e) {
				e.printStackTrace();
			}
			// Results reach onPostExecute only through the activity's fields.
			return null;
	      }
			 
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// This runs even if the fetch failed, so the dialog always closes.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}


				// The adapter is built even when list is empty or only partly filled.
				adapter = new OptionsAdapter(FoodOrderingCategeryItemDetails.this,list,optionschoices,optionschoicesstring);
				lv.setAdapter(adapter);
	
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	
						// Every row click resets all selection lists, so picks from a previously
						// opened option don't carry over.
						added_choices = new ArrayList<Choice>();
	            		removed_choices = new ArrayList<Choice>();

	            		added_choicesSubChilds = new ArrayList<ChildOptions>();

	            		 added_choicesChilds01 = new ArrayList<ParentOptionsChild>();
	            		 added_choicesChilds11 = new ArrayList<ParentOptionsChild>();
	 				    added_choicesChilds22 = new ArrayList<ParentOptionsChild>();
	 				    added_choicesChilds0 = new ArrayList<ParentOptionsChild>();
	 				    added_choicesChilds1 = new ArrayList<ParentOptionsChild>();
	 				    added_choicesChilds2 = new ArrayList<ParentOptionsChild>();
	 				    added_choicesChilds3 = new ArrayList<ParentOptionsChild>();
						    added_choicesChildschek = new ArrayList<ParentOptionsChild>();
						    added_choicesparentchack = new ArrayList<Choice>();
						    
						    requiredoptionradioid = new ArrayList<String>();
						    selectedoptionradioid = new ArrayList<String>();
					 	    
					 	    added_choicesChilds33 = new ArrayList<ParentOptionsChild>();
					 	    added_choicesChilds44 = new ArrayList<ParentOptionsChild>();
					 	    added_choicesChilds55 = new ArrayList<ParentOptionsChild>();
					 	    
					 		// Values come from TextViews in the row layout. These ids must exist
					 		// in the row view, or findViewById returns null.
					 		String OptinName=((TextView) view.findViewById(R.id.OptinName1)).getText().toString();
					 		String SelectionActive =((TextView) view.findViewById(R.id.SelectionActive)).getText().toString();
					 		String MenuItemId=((TextView) view.findViewById(R.id.MenuItemId)).getText().toString();
					 		String Selections =((TextView) view.findViewById(R.id.Selections)).getText().toString();
					 		String OptionsId =((TextView) view.findViewById(R.id.OptionsId)).getText().toString();
					 		Minsize =((TextView) view.findViewById(R.id.Minsize)).getText().toString();
					 		
					 		System.out.println("OptinName"+OptinName);
					 		System.out.println("SelectionActive"+SelectionActive);
					 		System.out.println("MenuItemId"+MenuItemId);
					 		System.out.println("Selections"+Selections);
					 		System.out.println("OptionsId"+OptionsId);
					 
	            // The option choices are loaded only when optiondbool is set.
	            if(optiondbool){
	            	new ProgressTaskforOptions(OptionsId, Selections, FoodOrderingCategeryItemDetails.this).execute();
	            	}

	}
            
				});
	        
	          	if(total_options==0){
	          		// TabColor must be a string that Color.parseColor accepts, or it throws
	          		// IllegalArgumentException.
	          		SaveOrder.setBackgroundColor(Color.parseColor(TabColor));
	          	}else{
	          		SaveOrder.setBackgroundColor(Color.parseColor("#9B9C98"));
	          	}
			
		}
		
		
		
		/**
		 * Checks Wi-Fi first, then mobile, then falls back to whatever network is active.
		 */
		private boolean isInternetOn() {
			
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifiNetwork != null && wifiNetwork.isConnected()) {
				return true;
			}
			NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobileNetwork != null && mobileNetwork.isConnected()) {
				return true;
			}
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			return activeNetwork != null && activeNetwork.isConnected();
		}
		
	}

}
