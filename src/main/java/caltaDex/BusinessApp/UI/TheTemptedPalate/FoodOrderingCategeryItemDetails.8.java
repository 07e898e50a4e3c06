package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screen for one menu item. It collects the chosen quantity, instructions and option choices, then
 * stores them as an order line.
 */
public class FoodOrderingCategeryItemDetails extends ListActivity {
	TextView itemName,ItemId,itemPrice,Quantity;
	EditText instruction_edit;
	String ItemImage1,ItemDescription;
	String LocationId;
	ArrayList<String> selected_items = new ArrayList<String>();
	ArrayList<String> selectedvalues_items1 = new ArrayList<String>();
	ProgressDialog dialog,dialog2;
	String PageName,cname,AppName,AppId,index,bgColor,ForeColor,ButtonTextColor,CompanyId,userId, firstName, lastName, emailid, logo, useraddid,TabColor,
			HeaderTextColor,FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,
			HeaderFontSize,HeaderFontStyle,HeaderFontWeight,ReOrder,emp_user_id, emp_name, emp_email_id,ViewOnly,TitleVisible,LogoVisible;
	String StartTime,EndTime,TimeValue,TimePeriodId,ItemName;
	HashMap<String, ArrayList<Choice>> choices_by_optionid;
	FoodOrderAddtoMyOrder addtoMyOrder;
	HashMap<String, List<Choice>> optionschoices;
	String itemMain;
	List<String> selected_choiceids;
	List<Choice> selected_choices;
	HashMap<String,ArrayList<Choice>>selected_grandparentchoices_by_menuid;
	HashMap<String,ArrayList<ChildOptions>> selected_parentchoices_by_menuid;
	HashMap<String,ArrayList<ParentOptionsChild>>selected_childchoices_by_menuid01;
	List<String> selectedoptionids;
	HashMap<String,String>SelectedItems;
	boolean optiondbool;
	double item_prise;
	HashMap<String,String>optionschoicesstring;
	int postoedit;
	String key_form;
	String val1;

	/**
	 * Writes the current item and its selected choices into an order line, then navigates
	 * according to key_form. A non-cancelable dialog blocks input while this runs.
	 */
	class ProgressTask1 extends AsyncTask<Void, Void, Void> {
		Dialog finaldialog;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				finaldialog = new Dialog(FoodOrderingCategeryItemDetails.this);
				finaldialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				  finaldialog.setContentView(R.layout.dialog);
				  finaldialog.setCancelable(false);
				  ((TextView)finaldialog.findViewById(R.id.textView7)).setText("Loading Please Wait..");
				  finaldialog.show();

			}

			@Override
			protected Void doInBackground(Void... params) {

				FoodOrderAddtoMyOrder addtoMyOrder=new FoodOrderAddtoMyOrder();

				// Starts a fresh list on every run so records from an earlier run are not carried
				// into this order line.
				selectedvalues_items1 = new ArrayList<String>();
				// Builds a five-field comma record: name, id, itemMain, quantity, "Item". Commas
				// in the name become spaces so the field count stays fixed. For example, "Fish,
				// Chips" gives "Fish  Chips,12,<itemMain>,2,Item".
				String val1=ItemName.replaceAll(",", " ")+","+ItemId.getText().toString()+","+itemMain+","+Quantity.getText().toString()+","+"Item";
				selectedvalues_items1.add(val1);
				System.out.println("selectedvalues_items1 " + selectedvalues_items1);

				// First get a set containing all the entries - each being a
				// pair of key & list of values
				Set<Map.Entry<String, ArrayList<Choice>>> setOfEntries =selected_grandparentchoices_by_menuid.entrySet();

				// Get an iterator to loop over all these Entry objects
				Iterator<Map.Entry<String, ArrayList<Choice>>> iterator = setOfEntries.iterator();

				while (iterator.hasNext()) {
					Map.Entry<String, ArrayList<Choice>> entry = iterator.next();

					String key = entry.getKey();

					List<Choice> values = entry.getValue();
					System.out.println("Key = '" + key + "' has values: "+ values);

					for(Choice ch:values){
						// Each choice record has three fields: choice key, quantity, "Choice".
						// Every choice takes the item's quantity, so 2 items with one choice add
						// "<key>,2,Choice".
						String val11 = ch.getChoiceKey()+","+ Quantity.getText().toString()+","+"Choice";
						selectedvalues_items1.add(val11);
						selected_items.add(ch.getItemKey());
					
					}
				}

				// editing an existing order line reuses its position, otherwise a new entry is appended
				int index =-1;
				// key_form must be non-null here, or this throws and no order line is written.
				if(key_form.equalsIgnoreCase("Order")){
					index = postoedit;
				} 

				addtoMyOrder.setItemName(index, itemName.getText().toString());
				addtoMyOrder.setItempid(index, ItemId.getText().toString());
				addtoMyOrder.setTimePeriodid(index, TimePeriodId);
				
				
				if (ReOrder != null ){
					System.out.println("Reorder not null");
				}else{
					System.out.println("StartTime endtime timevalue in foodcategory " + StartTime+" " +EndTime+ " " + TimeValue);
				if(TimeValue != null){
				if(! TimeValue.equalsIgnoreCase("1") ){
				
				}
				}

				}
				
				addtoMyOrder.setItemprice(index, itemPrice.getText().toString());
				addtoMyOrder.setQuantity(index, Quantity.getText().toString());
				
				addtoMyOrder.setItemDesc(index,ItemDescription);
				addtoMyOrder.setItemImagetxt(index, ItemImage1);
				// Keeps item_prise as text alongside the displayed price. A value of 4.5 is stored
				// as "4.5".
				addtoMyOrder.setItemOPrice(index, String.valueOf(item_prise));
				
				
				addtoMyOrder.setInstructions(index, instruction_edit.getText().toString());
				
				FoodOrderAddtoMyOrder.setOptionChoices(index, optionschoices);
				FoodOrderAddtoMyOrder.setSelectedchoices(index,selected_choices);
				FoodOrderAddtoMyOrder.setSelectedchoiceids(index, selected_choiceids);
				FoodOrderAddtoMyOrder.setSelectedoptionids(index, selectedoptionids);
				
				FoodOrderAddtoMyOrder.setItem_choices_details(index, selectedvalues_items1);
				FoodOrderAddtoMyOrder.setItem_details(index, selected_items);
				
				
				System.out.println("Devon " + SelectedItems);
				FoodOrderAddtoMyOrder.setSelectedItemslist(index, SelectedItems);
				System.out.println("SelectedItems Devon "+ FoodOrderAddtoMyOrder.getSelectedItemslist());
				
				FoodOrderAddtoMyOrder.setselected_grandparentchoices_by_menuid(index,selected_grandparentchoices_by_menuid);
				FoodOrderAddtoMyOrder.setselected_parentchoices_by_menuid(index,selected_parentchoices_by_menuid);
				FoodOrderAddtoMyOrder.setselected_childchoices_by_menuid01(index, selected_childchoices_by_menuid01);

				FoodOrderAddtoMyOrder.setoptionschoicesstring(index,optionschoicesstring);
				
				
				System.out.println("selected_grandparentchoices_by_menuid " +  selected_grandparentchoices_by_menuid);
				System.out.println("selected_parentchoices_by_menuid " +  selected_parentchoices_by_menuid);
				System.out.println("selected_childchoices_by_menuid01 " +  selected_childchoices_by_menuid01);

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

				// onPostExecute runs on the UI thread, so the dialog is dismissed before leaving
				// the screen.
				if(finaldialog != null && finaldialog.isShowing()) {
					finaldialog.dismiss();
				}

				redirect_foodordering(key_form);
			}
		}

	/**
	 * Shows dialog2 for a fixed pause, then opens SubmitOrder. dialog2 must already be created
	 * before execute(), or onPreExecute throws.
	 */
	class ProgressTask2 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog2.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// Fixed 2000 ms wait. If interrupted, the trace is printed and the task still
				// returns, so navigation goes ahead.
				Thread.sleep(2000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog2.dismiss();

			// A new FoodOrderAddtoMyOrder is created here only to print the stored order values
			// before navigating.
			FoodOrderAddtoMyOrder addtoMyOrder=new FoodOrderAddtoMyOrder();
			System.out.println("ITEM NAMES :" + addtoMyOrder.getItemName());
			System.out.println("ITEM ID :" + addtoMyOrder.getItempid());
			System.out.println("ITEM PRICE :" + addtoMyOrder.getItemprice());
			System.out.println("ITEM Quantity :" + addtoMyOrder.getQuantity());
			System.out.println("ViewOnly in Foodordercategorydetails " + ViewOnly);

			// Forwards the user, company and styling values under fixed extra names. Any of them
			// may be null and are passed as they are.
			Intent in1=new Intent(FoodOrderingCategeryItemDetails.this, SubmitOrder.class);
			in1.putExtra("CompanyName", cname);
			in1.putExtra("EMPLOYEEUSERID", emp_user_id);
			in1.putExtra("EMPLOYEENAME", emp_name);
			in1.putExtra("EMPLOYEEMAILID", emp_email_id);
			in1.putExtra("UserId", userId);
			in1.putExtra("FirstName", firstName);
			in1.putExtra("LastName", lastName);
			in1.putExtra("UserEmail", emailid);
			in1.putExtra("Logo", logo);
			in1.putExtra("AddressId", useraddid);
			in1.putExtra("KEY_COMPANYID", CompanyId);
			in1.putExtra("PageName", PageName);
			in1.putExtra("AppId", AppId);
			in1.putExtra("bgColor", bgColor);
			in1.putExtra("ForeColour", ForeColor);
			in1.putExtra("AppName", AppName);
			in1.putExtra("ButtonTextColor", ButtonTextColor);
			in1.putExtra("TabColor", TabColor);
			in1.putExtra("HeaderTextColor", HeaderTextColor);
			in1.putExtra("FontSize", FontSize);
			in1.putExtra("FontStyle", FontStyle);
			in1.putExtra("FontWeight", FontWeight);
			in1.putExtra("ButtonFontSize", ButtonFontSize);
			in1.putExtra("ButtonFontStyle", ButtonFontStyle);
			in1.putExtra("ButtonFontWeight", ButtonFontWeight);
			in1.putExtra("HeaderFontSize", HeaderFontSize);
			in1.putExtra("HeaderFontStyle", HeaderFontStyle);
			in1.putExtra("HeaderFontWeight", HeaderFontWeight);
			in1.putExtra("REORDER", ReOrder);
			in1.putExtra("LocationId", LocationId);
			in1.putExtra("ViewOnly", ViewOnly);
			in1.putExtra("TitleVisible",TitleVisible);
			in1.putExtra("LogoVisible",LogoVisible);
			startActivity(in1);
		}
	}

	/**
	 * Loads the choices for one option in the background. It keeps the activity through a
	 * WeakReference, which does not by itself keep the activity from being collected.
	 */
	class ProgressTaskforOptions extends AsyncTask<Void, Void, Void> {

		String OptionsId;
		String SelectionsMain;
		private final WeakReference<FoodOrderingCategeryItemDetails> mainActivityWeakRef;
		 

		public ProgressTaskforOptions(String optionid, String selections,
				FoodOrderingCategeryItemDetails foodordering_categeryitemdetails) {
			OptionsId=optionid;
			SelectionsMain=selections;
			mainActivityWeakRef = new WeakReference<FoodOrderingCategeryItemDetails>(
					foodordering_categeryitemdetails);
			
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Set on the UI thread before the background load begins, so it reads false for the
			// whole time the load runs.
			optiondbool=false;

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			
			// load the choices only once per option
			if(choices_by_optionid.get(OptionsId)==null){
				getChoicesByOptionId(OptionsId);
			}
			return null;
		}

		
	}

}
