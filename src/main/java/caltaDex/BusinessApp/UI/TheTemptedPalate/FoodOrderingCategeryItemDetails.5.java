package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ListActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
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

/**
 * Screen listing the option groups of one menu item. Each group's choices are fetched from the
 * service when the group is expanded.
 */
public class FoodOrderingCategeryItemDetails extends ListActivity {
	String MenuId;
	List<String> requiredoptionradioid;
	ArrayList<ParentOptionsChild> selected_choiceschild11, added_choicesChilds01, added_choicesChilds33,
			added_choicesChilds44, added_choicesChilds22, selected_choiceschild01, added_choicesChilds11;

	/**
	 * Drives the expandable list of options. Group positions 0 to 9 each own one postateList
	 * field; groups past 9 are never loaded.
	 */
	private class Adapter2 extends BaseExpandableListAdapter implements
			ExpandableListView.OnGroupClickListener,
			ExpandableListView.OnChildClickListener {
		private ArrayList<ChildOptions> stateListchild;
		ArrayList<ParentOptionsChild> postateList,
				postateList1, postateList2, postateList3, postateList4,
				postateList5, postateList6, postateList7, postateList8,
				postateList9;

		String selections;

		@Override
		public boolean onGroupClick(ExpandableListView parent, View v,
				int groupPosition, long id) {

			// Choices load only when a collapsed group is about to open, so collapsing never
			// triggers a request. Each expansion replaces that group's list with a freshly fetched
			// one, dropping earlier selection flags.
			if (!parent.isGroupExpanded(groupPosition)) {
				if (groupPosition == 0) {
					postateList = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList, groupPosition);
					

				} else if (groupPosition == 1) {
					postateList1 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList1,
									groupPosition);
				} else if (groupPosition == 2) {
					postateList2 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList2,
									groupPosition);
				} else if (groupPosition == 3) {
					postateList3 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList3,
									groupPosition);
				} else if (groupPosition == 4) {
					postateList4 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList4,
									groupPosition);
				} else if (groupPosition == 5) {
					postateList5 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList5,
									groupPosition);
				} else if (groupPosition == 6) {
					postateList6 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList6,
									groupPosition);
				} else if (groupPosition == 7) {
					postateList7 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList7,
									groupPosition);
				} else if (groupPosition == 8) {
					postateList8 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList8,
									groupPosition);
				} else if (groupPosition == 9) {
					postateList9 = new ArrayList<ParentOptionsChild>();
							prepareListData(
									stateListchild.get(groupPosition)
											.getChildOptionId(), postateList9,
									groupPosition);
				}
				

				if (selections.equalsIgnoreCase("Radio Buttons")) {

				} else if (selections.equalsIgnoreCase("CheckBoxes")) {

				}

			}

			// Returning false lets ExpandableListView expand or collapse the group itself after
			// the list is filled.
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

		// Loads the choices of one option from the service into the given list
		private void prepareListData(
				String optionIdValue,
				ArrayList<ParentOptionsChild> postateList2options,
				int groupposition) {
			try {
				XMLParser parser = new XMLParser();
				String myxml = "<GetItemOptionChoiceRequest  xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' "
						+ "xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>GetItemOptionChoicesByOptionId</GetAction><OptionId>"
						+ (optionIdValue == null ? null : TextUtils.htmlEncode(optionIdValue))
						+ "</OptionId>"
						+ "</GetItemOptionChoiceRequest>";
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(
						"https://www.bizservices.example/Services/ItemOptionChoiceService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
				System.out
						.println("myxml click on options group2" + myxml);
				StringEntity se = new StringEntity(
						myxml, "UTF-8");
				se.setContentType("text/xml");
				// The header states the same UTF-8 encoding the entity body was built with.
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(se);

				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS",
						response.getStatusLine().toString());
				String xml = EntityUtils.toString(response
						.getEntity());
				// Any failure from here on, including a non-element child node at the cast below,
				// is caught at the end. The list then keeps only the choices added before the
				// failure.
				Document doc = parser.getDomElement(xml);

				NodeList nl = doc
						.getDocumentElement()
						.getElementsByTagName("ItemOptionChoicesListByOptionId");

				System.out
						.println(nl
								.getLength());

				System.out
						.println("Userid "
								+ nl.getLength());

				for (int i = 0; i < nl.getLength(); i++) {
					Node e2 = nl.item(i);
					NodeList idList = e2.getChildNodes();

					System.out
							.println(idList
									.getLength());
					int len = idList.getLength();
					if (len != 0) {
						System.out
								.println("len     :"
										+ len);

						
						for (int j = 0; j < idList.getLength(); j++) {

							Element e1 = (Element) idList.item(j);
							String choiceid = parser
									.getValue(e1, "ChoiceId")
									.toString();
							String choicename = parser
									.getValue(e1, "ChoiceName")
									.toString();
							String choiceprice = parser
									.getValue(e1, "Price")
									.toString();
							String OptionId = parser
									.getValue(e1, "OptionId")
									.toString();
							String ChildExist = parser
									.getValue(e1,
											"ChildExist")
									.toString();

							ParentOptionsChild poc = new ParentOptionsChild(
									choicename, choiceid,
									choiceprice, ChildExist,
									OptionId, false);
							// Display key of name, id and price, for example "Cheese,12,1.50".
							poc.setKey(choicename + "," + choiceid
									+ "," + choiceprice);
							// Order key of menu, option and choice ids, for example "7,3,12".
							poc.setItemkey(MenuId + "," + OptionId
									+ "," + choiceid);
							
							
							// feeding data in the add to our array
							postateList2options.add(poc);

							ChildOptions stateListChild = stateListchild
									.get(groupposition);

							if (stateListChild.getMultipleSelections()
									.equalsIgnoreCase("Radio Buttons")) {
							
								// The option id is added once per choice, so an option with three
								// choices appears three times.
								requiredoptionradioid
										.add(OptionId);

							} else if (stateListChild
									.getMultipleSelections()
									.equalsIgnoreCase("CheckBoxes")) {

							}

						}// end of level2 loop

					}

					// A choice is marked selected when any earlier selection has the same parent
					// option id, compared ignoring case. This marks every choice of that option,
					// not one choice. Both branches apply the same rule.
					if (selections
							.equalsIgnoreCase("Radio Buttons")) {

						for (ParentOptionsChild choices : postateList2options) {

							for (ParentOptionsChild choices1 : selected_choiceschild01) {

								if (choices1
										.getParentOptionId()
										.equalsIgnoreCase(
												choices.getParentOptionId())) {
									choices.setSelected(true);

								}
							}
							for (ParentOptionsChild choices2 : selected_choiceschild11) {

								if (choices2
										.getParentOptionId()
										.equalsIgnoreCase(
												choices.getParentOptionId())) {
									choices.setSelected(true);

								}
							}
						}

					} else if (selections
							.equalsIgnoreCase("CheckBoxes")) {
						
						for (ParentOptionsChild choices : postateList2options) {

							for (ParentOptionsChild choices1 : selected_choiceschild01) {

								if (choices1
										.getParentOptionId()
										.equalsIgnoreCase(
												choices.getParentOptionId())) {
									choices.setSelected(true);

								}
							}
							for (ParentOptionsChild choices2 : selected_choiceschild11) {

								if (choices2
										.getParentOptionId()
										.equalsIgnoreCase(
												choices.getParentOptionId())) {
									choices.setSelected(true);

								}
							}
						}

					}

				}// end of level1 loop

			} catch (Exception e3) {
				e3.printStackTrace();
			}

		}// End of prepare Data parent Options

		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {

			// Only groups 0 to 4 respond to clicks. Later groups ignore them.
			ChildOptions stateListChild = stateListchild.get(groupPosition);

			if (stateListChild.getMultipleSelections().equalsIgnoreCase(
					"Radio Buttons")) {

				if (groupPosition == 0) {
					ParentOptionsChild poc = null;
					poc = postateList.get(childPosition);
					// A click on an already selected radio choice changes nothing. Otherwise the
					// choice is appended to the group's added list and every other choice in the
					// group is cleared. Entries are only appended here, never removed.
					if (postateList.get(childPosition).isSelected() == false) {
						postateList.get(childPosition).setSelected(true);
						added_choicesChilds01.add(poc);
						for (int i = 0; i < postateList.size(); i++) {
							if(i!=childPosition)
							{
								
								 postateList.get(i).setSelected(false);
							}
							
						}

					}

				}
				
              if (groupPosition == 1) 
              {
					ParentOptionsChild poc = null;
					poc = postateList1.get(childPosition);
					if (postateList1.get(childPosition).isSelected() == false) 
					{
						postateList1.get(childPosition).setSelected(true);
						added_choicesChilds11.add(poc);
						for (int i = 0; i < postateList1.size(); i++) 
						{
							if(i!=childPosition)
							{
								
								 postateList1.get(i).setSelected(false);
							}
							
						}
					}

				}
				if (groupPosition == 2) {
					ParentOptionsChild poc = null;
					poc = postateList2.get(childPosition);
					if (postateList2.get(childPosition).isSelected() == false) {
						postateList2.get(childPosition).setSelected(true);
						added_choicesChilds22.add(poc);
						for (int i = 0; i < postateList2.size(); i++) {
							if(i!=childPosition)
							{
								
								 postateList2.get(i).setSelected(false);
							}
							
						}

					} 

				}
				if (groupPosition == 3) {
					ParentOptionsChild poc = null;
					poc = postateList3.get(childPosition);
					if (postateList3.get(childPosition).isSelected() == false) {
						postateList3.get(childPosition).setSelected(true);
						added_choicesChilds33.add(poc);
						for (int i = 0; i < postateList3.size(); i++) {
							if(i!=childPosition)
							{
								
								 postateList3.get(i).setSelected(false);
							}
							
						}

					} 

				}
				if (groupPosition == 4) 
				{
					ParentOptionsChild poc = null;
					poc = postateList4.get(childPosition);
					if (postateList4.get(childPosition).isSelected() == false) {
						postateList4.get(childPosition).setSelected(true);
						added_choicesChilds44.add(poc);
						for (int i = 0; i < postateList4.size(); i++) {
							if(i!=childPosition)
							{
								
								 postateList4.get(i).setSelected(false);
							}
							
						}

					} 

				}
				// Redraws rows so the cleared radio buttons show as unchecked.
				notifyDataSetChanged();

			} else if (stateListChild.getMultipleSelections().equalsIgnoreCase(
					"CheckBoxes")) {

				// Checkbox clicks only ever set selection. This method never clears a checkbox and
				// never records it in an added list.
				if (groupPosition == 0) {
					if (postateList.get(childPosition).isSelected() == false) {
						postateList.get(childPosition).setSelected(true);

					}

				}
				if (groupPosition == 1) {
					if (postateList1.get(childPosition).isSelected() == false) {
						postateList1.get(childPosition).setSelected(true);

					}

				}
				if (groupPosition == 2) {
					if (postateList2.get(childPosition).isSelected() == false) {
						postateList2.get(childPosition).setSelected(true);

					}

				}
				if (groupPosition == 3) {
					if (postateList3.get(childPosition).isSelected() == false) {
						postateList3.get(childPosition).setSelected(true);

					}

				}
				if (groupPosition == 4) {
					if (postateList4.get(childPosition).isSelected() == false) {
						postateList4.get(childPosition).setSelected(true);

					}

				}

				notifyDataSetChanged();
			}

			// Returning false leaves the click to the list's default handling.
			return false;
		}

		/**
		 * Caches the row views of a radio-button choice so they are not looked up again on each
		 * redraw.
		 */
		private class ViewHolder2 {
			TextView code, Optionname;
			ImageView Image, menuplusorminus;
			RadioButton radio;
		}

		/**
		 * Caches the row views of a checkbox choice.
		 */
		private class ViewHoldercheck {
			TextView code, Optionname;
			ImageView menuplusorminus;
			CheckBox checkbox;
		}

	}// 2nd Expandable list view.

	/**
	 * Adapter for the outer list: one group per Choice, each with exactly one child row.
	 */
	private class MyCustomAdapter extends BaseExpandableListAdapter implements
			ExpandableListView.OnGroupClickListener {

		private ArrayList<Choice> parentlist;
		Activity activity;
		String selections1,OptionsId;
		ExpandableListView expandableListView;

		public MyCustomAdapter(FoodOrderingCategeryItemDetails mainActivity,
				ArrayList<Choice> parentOptions, String selections, String optionsId,
				ExpandableListView expListView) {
			parentlist = parentOptions;
			activity = mainActivity;
			selections1 = selections;
			OptionsId=optionsId;
			expandableListView=expListView;



		}

		@Override
		public int getGroupCount() {
			return parentlist.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return 1;
		}
		

		@Override
		public Object getGroup(int groupPosition) {
			return parentlist.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return parentlist.get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are plain positions, so they change whenever the list contents shift.
			return false;
		}

		@Override
		public int getGroupTypeCount() {
			// Two group row layouts, one for radio buttons and one for checkboxes. Every value
			// from getGroupType must fall in the range 0 to 1.
			return 2;
		}

		@Override
		public int getGroupType(int groupPosition) {
			// Matching ignores case. Any other selection text falls back to the base type, which
			// is 0. A null selections1 throws here.
			if (this.selections1.equalsIgnoreCase("Radio Buttons")) {
				return 0;
			} else if (this.selections1.equalsIgnoreCase("CheckBoxes")) {
				return 1;
			} else
				return super.getGroupType(groupPosition);

		}

		

	}// Expandable List view.
}// End of main class
