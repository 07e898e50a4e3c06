package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ListActivity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FoodOrderingCategeryItemDetails extends ListActivity {

	ArrayList<Choice> choices;
	HashMap<String,ArrayList<Choice>> choices_by_optionid;
	private final Context context = this;
	List<String> selectedoptionids;
	HashMap<String, Integer> option_min_choices;
	HashMap<String, Integer> option_max_choices;
	String MenuId;
	TextView Quantity;
	String Currency;
	String index;
	
	List<Choice> selected_choices;
	List<String> selected_choiceids;
	List<Choice> added_choices;
	List<Choice> removed_choices;
	double price1;
	double item_prise;
	

	/**
	 * Background task that builds the option choice widgets and loads the
	 * choices of an option from the web service.
	 */
	class ProgressTaskforOptions extends AsyncTask<Void, Void, Void> {
		
		/**
		 * Multiplies by the display density and adds 0.5 to round. For example, 3 at density 1.5
		 * gives (int) 5.0 = 5.
		 */
		public int GetDipsFromPixel(float pixels)
		{
			// Get the screen's density scale
			final float scale = getResources().getDisplayMetrics().density;
			// Convert the dps to pixels, based on density scale
			return (int) (pixels * scale + 0.5f);
		}
		
		//This code is for ADDING CHECKBOXES
		private void AddCheckBoxes(TableLayout layout,ArrayList<Choice> choicelist,final String optionsId){
			
			for(final Choice choice : choicelist){
				CheckBox checkBox = new CheckBox(context);
				checkBox.setButtonDrawable(R.drawable.munchemcheck_btn_check_holo_light);
				checkBox.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				
				// String.valueOf gives "0.0" only for a zero price, so free choices show only
				// their name.
				if(String.valueOf(choice.getChoiceprice()).equalsIgnoreCase("0.0")){
					checkBox.setText(choice.getChoicename());
				}
				else
				{
					DecimalFormat df1 = new DecimalFormat("0.00");
					df1.setMaximumFractionDigits(2);
					// For example, a price of 4.5 is shown as "4.50" after the currency.
					String Discounttot1 =  df1.format(Double.valueOf(String.valueOf(choice.getChoiceprice())));
					checkBox.setText(choice.getChoicename() + "  " +  Currency+" "+Discounttot1);
				}
				
				// The listener is attached after this, so checking a choice that was already
				// selected does not add its price again.
				if (selected_choices.contains(choice)) {
					added_choices.add(choice);
					checkBox.setChecked(true);
				}
				
				layout.addView(checkBox);
				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {

							// n = added_choices.size() + 1 is the count if this box stays checked.
							// When min < n and n > max, the box is unchecked and the min–max range
							// is shown.
							if (option_min_choices.get(optionsId) < (added_choices.size() + 1)
									&& (added_choices.size() + 1) > option_max_choices.get(optionsId)) {
								if ((added_choices.size() + 1) > option_max_choices.get(optionsId)) {
                                    // Unchecking here calls this listener again with isChecked
                                    // false. The choice was never added, so remove returns false
                                    // and item_prise stays as it was.
                                    buttonView.setChecked(false);
									Toast.makeText(
											context,
											"This Option allows  between " + option_min_choices.get(optionsId) + " and "
													+ option_max_choices.get(optionsId) + " choices", Toast.LENGTH_SHORT).show();
								}
							} else if (option_max_choices.get(optionsId) != 0 && (added_choices.size() + 1) > option_max_choices.get(optionsId)) {
                                buttonView.setChecked(false);
								Toast.makeText(
										context,
										"This Option allows  Only " + option_max_choices.get(optionsId) + "choices", Toast.LENGTH_SHORT).show();
								
							} else {
								added_choices.add(choice);
								item_prise = item_prise+ choice.getChoiceprice();
								ChangeItemPrice();
							}
						} else if (added_choices.remove(choice)) {
							// only a choice that was actually added changes the price
							removed_choices.add(choice);
							item_prise = item_prise - choice.getChoiceprice();
							ChangeItemPrice();
						}
					}
					private void ChangeItemPrice() {
						// Throws NumberFormatException if the quantity text is empty or not an
						// integer. For example, quantity 2 and item_prise 7.25 give price1 = 14.5.
						int quantiy = Integer.parseInt(Quantity.getText().toString());
						System.out.println("item_prise in changeItem " + item_prise);
						price1 = quantiy * item_prise;
					}
				});
			}
		}

		//This code is for ADDING RadioButtons
		private void AddRadioButtons(TableLayout layout,ArrayList<Choice> choicelist,final String optionsId){

			// The group allows only one checked radio per option. Checking another radio unchecks
			// the old one, which fires its listener with false, so the old price is taken off and
			// the new one is added.
			RadioGroup radioGroup = new RadioGroup(context);
			radioGroup.setLayoutParams(new ViewGroup.LayoutParams
					(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));									

			for(final Choice choice : choicelist){
				RadioButton radio	= new RadioButton(context);		
					radio.setButtonDrawable(R.drawable.munchemradio_btn_radio_holo_light);
					radio.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					if(String.valueOf(choice.getChoiceprice()).equalsIgnoreCase("0.0")){
						
						radio.setText(choice.getChoicename());
					}
					else
					{
						DecimalFormat df1 = new DecimalFormat("0.00");
						df1.setMaximumFractionDigits(2);
						String Discounttot1 =  df1.format(Double.valueOf(String.valueOf(choice.getChoiceprice())));
						radio.setText(choice.getChoicename() + "  " +  Currency+" "+Discounttot1);
					}
					radioGroup.addView(radio);
					
					// This check happens before the listener is attached, so the price is not
					// changed. The option id can be added twice, once here and once when the
					// choices were loaded.
					if (selected_choices.contains(choice)) {
						added_choices.add(choice);
						radio.setChecked(true);
						selectedoptionids.add(optionsId);
					}
				radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							
							added_choices.add(choice);
							item_prise = item_prise+ choice.getChoiceprice();
							ChangeItemPrice();
							
							} else {
								added_choices.remove(choice);
								removed_choices.add(choice);
								item_prise = item_prise - choice.getChoiceprice();
								ChangeItemPrice();
							}
						}
						private void ChangeItemPrice() {
							int quantiy = Integer.parseInt(Quantity.getText().toString());
							System.out.println("item_prise in changeItem " + item_prise);
							price1 = quantiy * item_prise;
						}
					});
				}
			layout.addView(radioGroup);
		}
		
		protected void getChoicesByOptionId(String optionsId)
		{
			// A new list is made on each call. The map gets it only when a result node has child
			// nodes.
			choices = new ArrayList<Choice>();

			try{
				
				
				XMLParser parser = new XMLParser();
				String myxml="<GetItemOptionChoiceRequest  xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetItemOptionChoicesByOptionId</GetAction><OptionId>"+optionsId+"</OptionId></GetItemOptionChoiceRequest>";
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost("https://www.service-host.example/Services/ItemOptionChoiceService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				System.out.println("myxml click on options"+ myxml);
				// the query string carries the API key, so only method and path are logged
				Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
				StringEntity se = new StringEntity(myxml, "UTF-8");
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
				httpPost.setEntity(se);
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				String xml = EntityUtils.toString(response.getEntity());
				Document doc = parser.getDomElement(xml); // getting DOM element
				Element e1 = doc.getDocumentElement();
				NodeList nl = e1.getElementsByTagName("ItemOptionChoicesListByOptionId");
				String ChoiceName,Price,ChoiceId;
				System.out.println(nl.getLength());        	
				System.out.println("Userid "+nl.getLength());
				for (int i=0;i<nl.getLength();i++) {
					NodeList idList=nl.item(i).getChildNodes();
					System.out.println(idList.getLength());
					if(idList.getLength()!=0){ 
						// looping through all choice nodes

						for (int j = 0; j < idList.getLength(); j++) {
							
							Choice choice = new Choice();
							
							// A child that is not an Element throws here. That throw ends the loop
							// through the catch below.
							Element e11 = (Element) idList.item(j);
							ChoiceId = parser.getValue(e11, "ChoiceId").toString();
							ChoiceName = parser.getValue(e11, "ChoiceName").toString();
							Price = parser.getValue(e11, "Price").toString();
							
							String ChildExist = parser.getValue(e11, "ChildExist").toString();
							String OptionId = parser.getValue(e11, "OptionId").toString();
							
							choice.setParentOptionId(OptionId);
							choice.setSelected(false);
							choice.setChildExist(ChildExist);
							choice.setChoiceid(ChoiceId);
							choice.setChoicename(ChoiceName);
							choice.setChoiceprice(Double.parseDouble(Price));
							// For example, "Rice,12,2.5". The price part is the text from the
							// response, not the parsed double.
							choice.setKey(ChoiceName + "," + ChoiceId + "," +Price); // Choice key = choiceName + choiceId + price;
							choice.setItemKey(MenuId + "," + optionsId + "," + ChoiceId);

							// check if this choice is already selected
							if(selected_choiceids.contains(ChoiceId))
								{
								int index = selected_choiceids.indexOf(ChoiceId);
								choices.add(selected_choices.get(index));
								selectedoptionids.add(optionsId);
								}
							else
								choices.add(choice);
						
						}
						// add choice array list to choices hashmap
						choices_by_optionid.put(optionsId, choices);
					}
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				System.out.println("Service error");
			}
		}
	}
}
