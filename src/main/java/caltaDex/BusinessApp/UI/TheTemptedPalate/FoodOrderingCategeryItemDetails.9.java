package caltaDex.BusinessApp.UI.TheTemptedPalate;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FoodOrderingCategeryItemDetails extends ListActivity {

	ArrayList<HashMap<String, String>> SelectedItemslist1;
	ExpandableListView expListView;
	OptionsAdapter adapter;
	Adapter2 adapter2;
	AlertDialog alert;
	Boolean wantToCloseDialog;
	TextView itemPrice,Quantity;
	double item_prise,price1;
	int count;
	String MenuId,Currency;


	List<String> requiredoptionradioid, selectedoptionradioid, selectedoptionids;
	List<Choice> selected_choices, added_choices;
	ArrayList<ChildOptions> selected_choicessubchild, added_choicesSubChilds;

	ArrayList<ParentOptionsChild> added_choicesChilds0;
	ArrayList<ParentOptionsChild> selected_choiceschild01,
	selected_choiceschild11, selected_choiceschild22,
	selected_choiceschild33, selected_choiceschild44,
	selected_choiceschild55;
	ArrayList<ParentOptionsChild> added_choicesChilds01,
	added_choicesChilds11, added_choicesChilds22, added_choicesChilds33,
	added_choicesChilds44, added_choicesChilds55;

	/**
	 * Maps a top-level choice id to a one-element list holding that choice.
	 */
	HashMap<String, ArrayList<Choice>> selected_grandparentchoices_by_menuid;
	/**
	 * Maps a choice id to the sub-options picked under it.
	 */
	HashMap<String, ArrayList<ChildOptions>> selected_parentchoices_by_menuid;
	/**
	 * Maps a sub-option id string to the third-level entries picked under it.
	 */
	HashMap<String, ArrayList<ParentOptionsChild>> selected_childchoices_by_menuid01;

	HashMap<String, List<Choice>> optionschoices;
	HashMap<String, String> optionschoicesstring;
	HashMap<String, ArrayList<Choice>> choices_by_optionid;
	/**
	 * Static, so the last open group position is shared by all instances and survives recreating
	 * the activity. -1 means no group is open.
	 */
	private static int lastExpandedGroupPosition = -1;
	boolean optiondbool;
	ProgressDialog dialog;
	MyCustomAdapter dataAdapter;
	/**
	 * Opens the option-selection dialog for one option id. doInBackground does nothing, so all
	 * work runs in onPostExecute on the UI thread.
	 */
	class ProgressTaskforOptions extends AsyncTask<Void, Void, Void> {
		private final WeakReference<FoodOrderingCategeryItemDetails> mainActivityWeakRef;


		String OptionsId,SelectionsMain;
		@Override

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// choices_by_optionid must contain OptionsId. The ArrayList copy constructor throws
			// NullPointerException on a null collection.
			ArrayList<Choice> optionss = new ArrayList<Choice>(choices_by_optionid.get(OptionsId));
			for (Choice optionslist : optionss) {
			}
			ArrayList<Choice> added_choicestemp = new ArrayList<Choice>();
			ArrayList<ChildOptions> added_choicesSubChildstemp = new ArrayList<ChildOptions>();
			ArrayList<ParentOptionsChild> added_choicesChildstemp01 = new ArrayList<ParentOptionsChild>();
			ArrayList<ParentOptionsChild> added_choicesChildstemp11 = new ArrayList<ParentOptionsChild>();
			ArrayList<ParentOptionsChild> added_choicesChildstemp22 = new ArrayList<ParentOptionsChild>();
			ArrayList<ParentOptionsChild> added_choicesChildstemp33 = new ArrayList<ParentOptionsChild>();
			ArrayList<ParentOptionsChild> added_choicesChildstemp44 = new ArrayList<ParentOptionsChild>();
			ArrayList<ParentOptionsChild> added_choicesChildstemp55 = new ArrayList<ParentOptionsChild>();
			// The mode string is compared case-insensitively. Any value other than "Radio Buttons"
			// takes the second branch.
			if(SelectionsMain.equalsIgnoreCase("Radio Buttons"))
			{
				// Rebuilds the previously saved selection for this option by looking up each of
				// its choices in the saved maps. Choices never saved are skipped.
				selected_choices.clear();
				added_choices.clear();
				for (Choice Parentlist : optionss) {
					if (selected_grandparentchoices_by_menuid.get(Parentlist.getChoiceid())==null) {
						System.out.println("else");
					}
					else {
						System.out.println("selected_grandparentchoices_by_menuid: "+selected_grandparentchoices_by_menuid.size());
						ArrayList<Choice> selected_choicestemp = new ArrayList<Choice>(selected_grandparentchoices_by_menuid.get(Parentlist.getChoiceid()));
						System.out.println("selected_choices for "+selected_choices);
						for (Choice addChoiceslist:selected_choicestemp) {
							selected_choices.add(addChoiceslist);
						}
					}
				}

				selected_choicessubchild.clear();
				for (Choice Parentlist : selected_choices) {
					if (selected_parentchoices_by_menuid.get(Parentlist.getChoiceid())==null) {
						System.out.println("else");
					}
					else {
						System.out.println("selected_parentchoices_by_menuid: "+selected_parentchoices_by_menuid.size());
						ArrayList<ChildOptions> selected_choicessubchildtemp = new ArrayList<ChildOptions>(selected_parentchoices_by_menuid.get(Parentlist.getChoiceid()));
						System.out.println("selected_choices for "+selected_choicessubchild);
						for (ChildOptions addChoiceslist:selected_choicessubchildtemp) {
							selected_choicessubchild.add(addChoiceslist);
						}
					}
				}

				selected_choiceschild01.clear();
				selected_choiceschild11.clear();
				selected_choiceschild22.clear();
				selected_choiceschild33.clear();
				selected_choiceschild44.clear();
				selected_choiceschild55.clear();
				for (int i = 0; i < selected_choicessubchild.size(); i++) {

					if (i==0) {
						if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
							System.out.println("else");
						}
						else {

							selected_choiceschild01 = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));

						}
					}
					else if (i==1) {
						if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
							System.out.println("else");
						}
						else {
							selected_choiceschild11 = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));

						}
					}
					else if (i==2) {
						if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
							System.out.println("else");
						}
						else {
							selected_choiceschild22 = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));

						}
					}
					else if (i==3) {
						if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
							System.out.println("else");
						}
						else {
							selected_choiceschild33 = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));

						}
					}
					else if (i==4) {
						if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
							System.out.println("else");
						}
						else {
							selected_choiceschild44 = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));

						}
					}
					else if (i==5) {
						if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
							System.out.println("else");
						}
						else {
							selected_choiceschild55 = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));

						}
					}

				}
				System.out.println("selected_choicessubchild for "+selected_choicessubchild.size());
				selected_choiceschild01.clear();
				selected_choiceschild11.clear();
				selected_choiceschild22.clear();
				selected_choiceschild33.clear();
				selected_choiceschild44.clear();
				selected_choiceschild55.clear();
				// Every saved third-level entry is collected into selected_choiceschild01. The
				// other five lists were cleared just above and are not refilled here.
				for (int i = 0; i < selected_choicessubchild.size(); i++) {
					System.out.println("selected_choicessubchild: "+selected_choicessubchild.get(i).getChildOptionId());
					if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
						System.out.println("else");
					}
					else {
						System.out.println("selected_childchoices_by_menuid01:    "+selected_childchoices_by_menuid01.size());
						ArrayList<ParentOptionsChild> selected_choicessubchildtemp = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));
						for (ParentOptionsChild addChoiceslist:selected_choicessubchildtemp) {
							selected_choiceschild01.add(addChoiceslist);
						}
					}
				}


				// In this mode the saved selection goes only into local lists. added_choices stays
				// empty, because Save rebuilds it from the adapter's selected flags.
				for (Choice addChoiceslist:selected_choices) {
					System.out.println("selected_choices");
					System.out.println(addChoiceslist.getChoicename());
					added_choicestemp.add(addChoiceslist);
				}

				for (ChildOptions addChoiceslistChild:selected_choicessubchild) {
					System.out.println("selected_choicessubchild");
					System.out.println(addChoiceslistChild.getChildOptionsName());
					added_choicesSubChildstemp.add(addChoiceslistChild);
				}
				// Saved children count as both required and selected, so choices already saved
				// satisfy the containsAll check on Save. These lists are appended to and never
				// cleared here, so repeats build up across openings.
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild01) {
					System.out.println("selected_choiceschild01");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChildstemp01.add(addChoiceslistChild);
					added_choicesChilds0.add(addChoiceslistChild);
					selectedoptionradioid.add(addChoiceslistChild.getOptionId());
					requiredoptionradioid.add(addChoiceslistChild.getOptionId());

				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild11) {
					System.out.println("selected_choiceschild11");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChildstemp11.add(addChoiceslistChild);
					selectedoptionradioid.add(addChoiceslistChild.getOptionId());
					requiredoptionradioid.add(addChoiceslistChild.getOptionId());

				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild22) {
					System.out.println("selected_choiceschild22");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChildstemp22.add(addChoiceslistChild);
					selectedoptionradioid.add(addChoiceslistChild.getOptionId());
					requiredoptionradioid.add(addChoiceslistChild.getOptionId());

				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild33) {
					System.out.println("selected_choiceschild33");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChildstemp33.add(addChoiceslistChild);
					selectedoptionradioid.add(addChoiceslistChild.getOptionId());
					requiredoptionradioid.add(addChoiceslistChild.getOptionId());

				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild44) {
					System.out.println("selected_choiceschild44");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChildstemp44.add(addChoiceslistChild);
					selectedoptionradioid.add(addChoiceslistChild.getOptionId());
					requiredoptionradioid.add(addChoiceslistChild.getOptionId());

				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild55) {
					System.out.println("selected_choiceschild55");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChildstemp55.add(addChoiceslistChild);
					selectedoptionradioid.add(addChoiceslistChild.getOptionId());
					requiredoptionradioid.add(addChoiceslistChild.getOptionId());

				}




			}
			else
			{

				selected_choices.clear();
				added_choices.clear();
				for (Choice Parentlist : optionss) {
					if (selected_grandparentchoices_by_menuid.get(Parentlist.getChoiceid())==null) {
						System.out.println("else");
					}
					else {
						System.out.println("selected_grandparentchoices_by_menuid: "+selected_grandparentchoices_by_menuid.size());
						ArrayList<Choice> selected_choicestemp = new ArrayList<Choice>(selected_grandparentchoices_by_menuid.get(Parentlist.getChoiceid()));
						System.out.println("selected_choices for "+selected_choices);
						for (Choice addChoiceslist:selected_choicestemp) {
							selected_choices.add(addChoiceslist);
						}
					}
				}
				System.out.println("selected_choices "+selected_choices.size());
				selected_choicessubchild.clear();
				for (Choice Parentlist : selected_choices) {
					if (selected_parentchoices_by_menuid.get(Parentlist.getChoiceid())==null) {
						System.out.println("else");
					}
					else {
						System.out.println("selected_parentchoices_by_menuid: "+selected_parentchoices_by_menuid.size());
						ArrayList<ChildOptions> selected_choicessubchildtemp = new ArrayList<ChildOptions>(selected_parentchoices_by_menuid.get(Parentlist.getChoiceid()));
						System.out.println("selected_choices for "+selected_choicessubchild);
						for (ChildOptions addChoiceslist:selected_choicessubchildtemp) {
							selected_choicessubchild.add(addChoiceslist);
						}

					}
				}
				System.out.println("selected_choicessubchild for "+selected_choicessubchild.size());

				selected_choiceschild01.clear();
				selected_choiceschild11.clear();
				selected_choiceschild22.clear();
				selected_choiceschild33.clear();
				selected_choiceschild44.clear();
				selected_choiceschild55.clear();
				for (int i = 0; i < selected_choicessubchild.size(); i++) {
					System.out.println("selected_choicessubchild: "+selected_choicessubchild.get(i).getChildOptionId());
					if (selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString())==null) {
						System.out.println("else");
					}
					else {
						System.out.println("selected_childchoices_by_menuid01:    "+selected_childchoices_by_menuid01.size());
						ArrayList<ParentOptionsChild> selected_choicessubchildtemp = new ArrayList<ParentOptionsChild>(selected_childchoices_by_menuid01.get(selected_choicessubchild.get(i).getChildOptionId().toString()));
						for (ParentOptionsChild addChoiceslist:selected_choicessubchildtemp) {
							selected_choiceschild01.add(addChoiceslist);
						}
					}
				}

				// In this mode Save reads added_choices and the added_choicesSubChilds and
				// added_choicesChilds lists directly, so they are seeded here with the saved
				// selection.
				for (Choice addChoiceslist:selected_choices) {
					System.out.println("selected_choices");
					System.out.println(addChoiceslist.getChoicename());
					added_choices.add(addChoiceslist);
				}
				for (ChildOptions addChoiceslistChild:selected_choicessubchild) {
					System.out.println("selected_choicessubchild");
					System.out.println(addChoiceslistChild.getChildOptionsName());
					added_choicesSubChilds.add(addChoiceslistChild);
				}
				// These field lists are appended to without being cleared, so entries from earlier
				// openings stay in them.
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild01) {
					System.out.println("selected_choiceschild1");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChilds01.add(addChoiceslistChild);
				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild11) {
					System.out.println("selected_choiceschild11");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChilds11.add(addChoiceslistChild);
				}

				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild22) {
					System.out.println("selected_choiceschild11");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChilds22.add(addChoiceslistChild);
				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild33) {
					System.out.println("selected_choiceschild11");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChilds33.add(addChoiceslistChild);
				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild44) {
					System.out.println("selected_choiceschild11");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChilds44.add(addChoiceslistChild);
				}
				for (ParentOptionsChild addChoiceslistChild:selected_choiceschild55) {
					System.out.println("selected_choiceschild11");
					System.out.println(addChoiceslistChild.getParentOptionName());
					added_choicesChilds55.add(addChoiceslistChild);
				}
			}



			LayoutInflater inflater = LayoutInflater.from(FoodOrderingCategeryItemDetails.this);
			final View optionsview = inflater.inflate(R.layout.options_view, null);
			expListView = (ExpandableListView) optionsview.findViewById(R.id.lvExp);

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int width = metrics.widthPixels;

			// The group indicator sits near the right edge, between 50 and 10 units from it as
			// converted by GetDipsFromPixel.
			expListView.setIndicatorBounds(width - GetDipsFromPixel(50), width- GetDipsFromPixel(10));

			dataAdapter = new MyCustomAdapter(FoodOrderingCategeryItemDetails.this,optionss,
					SelectionsMain,OptionsId,expListView);
			expListView.setOnGroupClickListener(dataAdapter);
			expListView.setAdapter(dataAdapter);
			ColorDrawable sage = new ColorDrawable(getResources().getColor(android.R.color.transparent));
			// A transparent 1-pixel divider leaves a small gap between rows without a visible
			// line.
			expListView.setDivider(sage);
			expListView.setDividerHeight(1);

			expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

				@Override
				public void onGroupExpand(int groupPosition) {
					// Keeps at most one group open: expanding a group collapses the one opened
					// before it.
					if (lastExpandedGroupPosition != -1
							&& groupPosition != lastExpandedGroupPosition) {
						expListView.collapseGroup(lastExpandedGroupPosition);
					}
					// A manual collapse leaves this value set. The next expand then collapses an
					// already closed group, which has no effect.
					lastExpandedGroupPosition = groupPosition;


				}
			});

			expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
				@Override
				public void onGroupCollapse(int groupPosition) {

				}


			});



			// Shows the dialog only while the activity is alive. Showing a dialog on a finished
			// activity fails with a window token error.
			if(mainActivityWeakRef.get()!=null&&!mainActivityWeakRef.get().isFinishing())
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(mainActivityWeakRef.get());
				builder.setTitle("Select Choices");
				builder.setView(optionsview);
				// Both the builder and the dialog are non-cancelable, so Back and outside taps do
				// nothing. Only Save or Cancel can leave the dialog.
				builder.setCancelable(false);
				// This empty listener only makes the Save button exist. The real handler is
				// attached after show().
				builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {

					} });
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Cancel only clears the adapter's selection flags. The saved maps and the
						// shown price keep their previous values.
						optiondbool=true;
						dialog.dismiss();


						ArrayList<Choice> stateList = dataAdapter.parentlist;

						for (int i = 0; i < stateList.size(); i++) {
							Choice state = stateList.get(i);
							state.setSelected(false);

						}
						dataAdapter.notifyDataSetChanged();



					} });
				alert = builder.create();
				alert.setCancelable(false);
				// show() must run before getButton(), because an AlertDialog creates its buttons
				// only when shown. Installing the listener afterwards is what lets Save keep the
				// dialog open: the dialog is dismissed only when wantToCloseDialog ends up true.
				alert.show();
				// Replaces the default handler so the dialog stays open when the selection is incomplete
				alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						System.out.println("wantToCloseDialog "+wantToCloseDialog);

						int count = -1;
						Double item_prisefinal = 0.00;

						if(SelectionsMain.equalsIgnoreCase("Radio Buttons"))
						{

							// Merges the per-slot child lists into added_choicesChilds0. Its size
							// then decides whether a choice that has children counts as having
							// child picks.
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds01) {
								added_choicesChilds0.add(addChoiceslistChild);

							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds11) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds22) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds33) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds44) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds55) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							// added_choices is rebuilt from the adapter's isSelected flags, not
							// from the list seeded when the dialog opened.
							added_choices.clear();

							boolean checkradio = false;
							boolean checkradiochild = false;
							final StringBuilder choicesradio = new StringBuilder();
							final StringBuilder subchoicesradio = new StringBuilder();

							ArrayList<Choice> stateList = dataAdapter.parentlist;

							for (int i = 0; i < stateList.size(); i++) {
								Choice state = stateList.get(i);
								if(state.isSelected()){

									added_choices.add(state);

									// getChildExist() is a string and must be non-null. Only
									// "true", compared case-insensitively, counts as having
									// children.
									if(state.getChildExist().equalsIgnoreCase("true"))
									{
										checkradiochild=false;
										if(added_choicesChilds0.size()!=0)
										{
											checkradio = true;
											ArrayList<ChildOptions> stateList1 = adapter2.stateListchild;

											for (int i1 = 0; i1 < stateList1.size(); i1++) {
												ChildOptions state1 = stateList1.get(i1);
												if(state1.isSelected()){

													state1.getMultipleSelections().equalsIgnoreCase("Radio Buttons");


												}
												else
												{
													choicesradio.append(state1.getChildOptionsName()+", ");


												}

											}




										}
										else
										{
											ArrayList<ChildOptions> stateList1 = adapter2.stateListchild;
											for (int i1 = 0; i1 < stateList1.size(); i1++) {
												ChildOptions state1 = stateList1.get(i1);
												System.out.println("state1 "+state1.getMultipleSelections());
												// Each pass overwrites count, so only the last child
												// option decides. For child types [CheckBoxes, Radio
												// Buttons], count ends at 1 and the user is asked to
												// pick. For [Radio Buttons, CheckBoxes], it ends at
												// 0 and the choice is accepted. An empty child list
												// leaves count at -1, which is also accepted.
												if(state1.getMultipleSelections().equalsIgnoreCase("CheckBoxes"))
													count=0;
												else
													count=1;


											}
											if(count==1)
											{
												checkradio = false;
												wantToCloseDialog = false;
												Toast.makeText(getApplicationContext(), "Please select " +state.getChoicename()+"'s options", Toast.LENGTH_LONG).show();
											}
											else
											{
												checkradio = true;
												checkradiochild=true;

												// A choice that needs no child pick adds its own
												// parent option id to both lists, so it satisfies
												// itself.
												requiredoptionradioid.add(state.getParentOptionId());
												selectedoptionradioid.add(state.getParentOptionId());
											}
										}
									}
									else
									{
										checkradio = true;
										checkradiochild=true;
										requiredoptionradioid.add(state.getParentOptionId());
										selectedoptionradioid.add(state.getParentOptionId());

									}




								}
							}
							System.out.println("selectedoptionradioid:"+selectedoptionradioid);
							System.out.println("requiredoptionradioid"+requiredoptionradioid);

							if(checkradio)
							{
								// containsAll only checks that each required id appears at least
								// once, so the duplicates these lists pick up across openings do
								// not matter. An empty required list always passes.
								if(selectedoptionradioid.containsAll(requiredoptionradioid))
								{

									selectedoptionids.addAll(selectedoptionradioid);
									//grandparent

									Set<Map.Entry<String, ArrayList<Choice>>> setMap = selected_grandparentchoices_by_menuid.entrySet();

									Iterator<Map.Entry<String, ArrayList<Choice>>> iteratorMap = setMap.iterator();
									while(iteratorMap.hasNext()){
										Map.Entry<String, ArrayList<Choice>>entry = iteratorMap.next();
										String StringKey = entry.getKey();
										List<Choice> StringRow = entry.getValue();
										for (Choice difNumList : StringRow) {

											if (difNumList.getParentOptionId().equalsIgnoreCase(OptionsId)) {
												iteratorMap.remove();
											}
										}
									}

									for (Choice addChoiceslist:added_choices) {
										ArrayList<Choice> added_choicestmp = new ArrayList<Choice>();
										added_choicestmp.add(addChoiceslist);
										System.out.println("added_choices"+added_choices.size());
										if (selected_grandparentchoices_by_menuid.get(addChoiceslist.getChoiceid())==null) {
											selected_grandparentchoices_by_menuid.put(addChoiceslist.getChoiceid(), added_choicestmp);
											System.out.println("add:"+selected_grandparentchoices_by_menuid.size());
										}
										else {
											System.out.println("add before:"+selected_grandparentchoices_by_menuid.size());
											selected_grandparentchoices_by_menuid.remove(addChoiceslist.getChoiceid());
											System.out.println("add removerd:"+selected_grandparentchoices_by_menuid.size());
											selected_grandparentchoices_by_menuid.put(addChoiceslist.getChoiceid(), added_choicestmp);
											System.out.println("add after:"+selected_grandparentchoices_by_menuid.size());
										}
									}




									// No child picks are needed, so any saved sub-options for
									// OptionsId and their third-level entries are removed.
									if(checkradiochild)
									{

										// Iterates over a copy because entries are removed from a
										// related map inside the loop.
										if (selected_parentchoices_by_menuid.get(OptionsId)!=null) {
											for (ChildOptions addChoiceslistsub:new ArrayList<ChildOptions>(selected_parentchoices_by_menuid.get(OptionsId))) {
												selected_childchoices_by_menuid01.remove(addChoiceslistsub.getChildOptionId());

											}
										}
										selected_parentchoices_by_menuid.remove(OptionsId);
										System.out.println(" no childs");
									}

									else
									{
										for (int i = 0; i < added_choices.size(); i++) {
											ArrayList<ChildOptions> added_choicesSubChildstmp = new ArrayList<ChildOptions>();
											boolean val = false;
											for (int j = 0; j < added_choicesSubChilds.size(); j++) {
												System.out.println(added_choicesSubChilds.get(i).getChildOptionId());
												System.out.println(added_choicesSubChilds.get(j).getParentOptionId());
												// This path matches sub-options to a choice by
												// parent option id. The other mode matches by parent
												// choice id.
												if (added_choices.get(i).getParentOptionId().equalsIgnoreCase(added_choicesSubChilds.get(j).getParentOptionId())) {
													added_choicesSubChildstmp.add(added_choicesSubChilds.get(j));
													val=true;
												}
											}
											if (val) {
												if (selected_parentchoices_by_menuid.get(added_choices.get(i).getChoiceid())==null) {
													selected_parentchoices_by_menuid.put(added_choices.get(i).getChoiceid(), added_choicesSubChildstmp);
													System.out.println("add:"+selected_parentchoices_by_menuid.size());
												}
												else {
													System.out.println("add before:"+selected_parentchoices_by_menuid.size());
													selected_parentchoices_by_menuid.remove(added_choices.get(i).getChoiceid());
													System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
													selected_parentchoices_by_menuid.put(added_choices.get(i).getChoiceid(), added_choicesSubChildstmp);
													System.out.println("add after:"+selected_parentchoices_by_menuid.size());
												}
											}
										}

									}
									if(!checkradiochild)
									{

										// Drops the third-level entries saved under the
										// sub-options captured when the dialog was built, before
										// the new ones are written.
										for (ChildOptions addChoiceslistsub:added_choicesSubChildstemp) {

											selected_childchoices_by_menuid01.remove(addChoiceslistsub.getChildOptionId());

										}

										for (int i = 0; i < added_choices.size(); i++) {

											if(added_choices.get(i).getChildExist().equalsIgnoreCase("true"))
											{
												// One list collects matches across all passes and
												// all sub-options, so every key written here points
												// to the same list object.
												ArrayList<ParentOptionsChild> added_choicesChildstmp = new ArrayList<ParentOptionsChild>();
												boolean val = false;
												for (int j = 0; j < added_choicesSubChilds.size(); j++) {
													for (int j0 = 0; j0 < added_choicesChilds01.size(); j0++) {
														System.out.println(added_choicesSubChilds.get(j).getChildOptionId());
														System.out.println(added_choicesChilds01.get(j0).getOptionId());
														if (added_choicesSubChilds.get(j).getChildOptionId().equalsIgnoreCase(added_choicesChilds01.get(j0).getOptionId())) {
															added_choicesChildstmp.add(added_choicesChilds01.get(j0));
															val=true;
														}
													}
													if (val) {
														if (selected_childchoices_by_menuid01.get(added_choicesSubChilds.get(j).getChildOptionId().toString())==null) {
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add:"+selected_childchoices_by_menuid01.size());
														}
														else {
															System.out.println("add before:"+selected_childchoices_by_menuid01.size());
															selected_childchoices_by_menuid01.remove(added_choicesSubChilds.get(j).getChildOptionId().toString());
															System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add after:"+selected_childchoices_by_menuid01.size());
														}
													}
												}
												// val is reset only between passes, not between
												// sub-options within a pass.
												val = false;
												for (int j = 0; j < added_choicesSubChilds.size(); j++) {
													for (int j1 = 0; j1 < added_choicesChilds11.size(); j1++) {
														System.out.println(added_choicesSubChilds.get(j).getChildOptionId());
														System.out.println(added_choicesChilds11.get(j1).getOptionId());
														if (added_choicesSubChilds.get(j).getChildOptionId().equalsIgnoreCase(added_choicesChilds11.get(j1).getOptionId())) {
															added_choicesChildstmp.add(added_choicesChilds11.get(j1));
															val=true;
														}
													}
													if (val) {
														if (selected_childchoices_by_menuid01.get(added_choicesSubChilds.get(j).getChildOptionId().toString())==null) {
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add:"+selected_childchoices_by_menuid01.size());
														}
														else {
															System.out.println("add before:"+selected_childchoices_by_menuid01.size());
															selected_childchoices_by_menuid01.remove(added_choicesSubChilds.get(j).getChildOptionId().toString());
															System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add after:"+selected_childchoices_by_menuid01.size());
														}
													}
												}
												val = false;
												for (int j = 0; j < added_choicesSubChilds.size(); j++) {
													for (int j2 = 0; j2 < added_choicesChilds22.size(); j2++) {
														System.out.println(added_choicesSubChilds.get(j).getChildOptionId());
														System.out.println(added_choicesChilds22.get(j2).getOptionId());
														if (added_choicesSubChilds.get(j).getChildOptionId().equalsIgnoreCase(added_choicesChilds22.get(j2).getOptionId())) {
															added_choicesChildstmp.add(added_choicesChilds22.get(j2));
															val=true;
														}
													}
													if (val) {
														if (selected_childchoices_by_menuid01.get(added_choicesSubChilds.get(j).getChildOptionId().toString())==null) {
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add:"+selected_childchoices_by_menuid01.size());
														}
														else {
															System.out.println("add before:"+selected_childchoices_by_menuid01.size());
															selected_childchoices_by_menuid01.remove(added_choicesSubChilds.get(j).getChildOptionId().toString());
															System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add after:"+selected_childchoices_by_menuid01.size());
														}
													}
												}
												val = false;
												for (int j = 0; j < added_choicesSubChilds.size(); j++) {
													for (int j3 = 0; j3 < added_choicesChilds33.size(); j3++) {
														System.out.println(added_choicesSubChilds.get(j).getChildOptionId());
														System.out.println(added_choicesChilds33.get(j3).getOptionId());
														if (added_choicesSubChilds.get(j).getChildOptionId().equalsIgnoreCase(added_choicesChilds33.get(j3).getOptionId())) {
															added_choicesChildstmp.add(added_choicesChilds33.get(j3));
															val=true;
														}
													}
													if (val) {
														if (selected_childchoices_by_menuid01.get(added_choicesSubChilds.get(j).getChildOptionId().toString())==null) {
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add:"+selected_childchoices_by_menuid01.size());
														}
														else {
															System.out.println("add before:"+selected_childchoices_by_menuid01.size());
															selected_childchoices_by_menuid01.remove(added_choicesSubChilds.get(j).getChildOptionId().toString());
															System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add after:"+selected_childchoices_by_menuid01.size());
														}
													}
												}
												val = false;
												for (int j = 0; j < added_choicesSubChilds.size(); j++) {
													for (int j4 = 0; j4 < added_choicesChilds44.size(); j4++) {
														System.out.println(added_choicesSubChilds.get(j).getChildOptionId());
														System.out.println(added_choicesChilds44.get(j4).getOptionId());
														if (added_choicesSubChilds.get(j).getChildOptionId().equalsIgnoreCase(added_choicesChilds44.get(j4).getOptionId())) {
															added_choicesChildstmp.add(added_choicesChilds44.get(j4));
															val=true;
														}
													}
													if (val) {
														if (selected_childchoices_by_menuid01.get(added_choicesSubChilds.get(j).getChildOptionId().toString())==null) {
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add:"+selected_childchoices_by_menuid01.size());
														}
														else {
															System.out.println("add before:"+selected_childchoices_by_menuid01.size());
															selected_childchoices_by_menuid01.remove(added_choicesSubChilds.get(j).getChildOptionId().toString());
															System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
															selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(j).getChildOptionId().toString(), added_choicesChildstmp);
															System.out.println("add after:"+selected_childchoices_by_menuid01.size());
														}
													}
												}
											}
										}

									}

									// The only place in this mode that lets Save close the dialog.
									// It requires at least one pick, and all required ids must be
									// selected.
									wantToCloseDialog = true;
								}
								else
								{
									wantToCloseDialog = false;
									Toast.makeText(getApplicationContext(), "Please select required options", Toast.LENGTH_LONG).show();
								}
							}
							else
							{
								// Nothing was picked, so the dialog stays open without a message.
								wantToCloseDialog = false;
							}

						}
						else
						{

							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds01) {
								added_choicesChilds0.add(addChoiceslistChild);

							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds11) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds22) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds33) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds44) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (ParentOptionsChild addChoiceslistChild:added_choicesChilds55) {
								added_choicesChilds0.add(addChoiceslistChild);
							}
							for (Choice addChoiceslist:added_choices) {
								ArrayList<Choice> added_choicestmp = new ArrayList<Choice>();
								added_choicestmp.add(addChoiceslist);
								System.out.println("added_choices"+added_choices.size());
								if (selected_grandparentchoices_by_menuid.get(addChoiceslist.getChoiceid())==null) {
									selected_grandparentchoices_by_menuid.put(addChoiceslist.getChoiceid(), added_choicestmp);
									System.out.println("add:"+selected_grandparentchoices_by_menuid.size());
								}
								else {
									System.out.println("add before:"+selected_grandparentchoices_by_menuid.size());
									selected_grandparentchoices_by_menuid.remove(addChoiceslist.getChoiceid());
									System.out.println("add removerd:"+selected_grandparentchoices_by_menuid.size());
									selected_grandparentchoices_by_menuid.put(addChoiceslist.getChoiceid(), added_choicestmp);
									System.out.println("add after:"+selected_grandparentchoices_by_menuid.size());
								}
							}
							System.out.println("added_choicesSubChilds:       "+added_choicesSubChilds.size());
							for (int i = 0; i < added_choices.size(); i++) {
								if(added_choices.get(i).getChildExist().equalsIgnoreCase("true"))
								{
									ArrayList<ChildOptions> added_choicesSubChildstmp = new ArrayList<ChildOptions>();
									boolean val = false;
									for (int j = 0; j < added_choicesSubChilds.size(); j++) {
										// In this mode each sub-option gets its own list, unlike
										// the shared list used in radio mode.
										if (added_choices.get(i).getChoiceid().equalsIgnoreCase(added_choicesSubChilds.get(j).getParentChoiceId())) {
											added_choicesSubChildstmp.add(added_choicesSubChilds.get(j));
											val=true;
										}
									}
									if (val) {
										if (selected_parentchoices_by_menuid.get(added_choices.get(i).getChoiceid())==null) {
											selected_parentchoices_by_menuid.put(added_choices.get(i).getChoiceid(), added_choicesSubChildstmp);
											System.out.println("add:"+selected_parentchoices_by_menuid.size());
										}
										else {
											System.out.println("add before:"+selected_parentchoices_by_menuid.size());
											selected_parentchoices_by_menuid.remove(added_choices.get(i).getChoiceid());
											System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
											selected_parentchoices_by_menuid.put(added_choices.get(i).getChoiceid(), added_choicesSubChildstmp);
											System.out.println("add after:"+selected_parentchoices_by_menuid.size());
										}
									}
								}
							}
							System.out.println("added_choicesSubChilds"+added_choicesSubChilds.size());
							System.out.println("added_choicesChilds01"+added_choicesChilds01.size());
							for (int i = 0; i < added_choicesSubChilds.size(); i++) {
								ArrayList<ParentOptionsChild> added_choicesChildstmp = new ArrayList<ParentOptionsChild>();
								boolean val = false;
								for (int j = 0; j < added_choicesChilds01.size(); j++) {
									System.out.println(added_choicesSubChilds.get(i).getChildOptionId());
									System.out.println(added_choicesChilds01.get(j).getOptionId());
									if (added_choicesSubChilds.get(i).getChildOptionId().equalsIgnoreCase(added_choicesChilds01.get(j).getOptionId())) {
										added_choicesChildstmp.add(added_choicesChilds01.get(j));
										val=true;
									}


								}
								if (val) {
									System.out.println(new StringBuilder("i value").append(i).toString());
									if (selected_childchoices_by_menuid01.get(added_choicesSubChilds.get(i).getChildOptionId().toString())==null) {
										selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(i).getChildOptionId().toString(), added_choicesChildstmp);
										System.out.println("add:"+selected_childchoices_by_menuid01.size());
									}
									else {
										System.out.println("add before:"+selected_childchoices_by_menuid01.size());
										selected_childchoices_by_menuid01.remove(added_choicesSubChilds.get(i).getChildOptionId().toString());
										System.out.println("add removerd:"+selected_parentchoices_by_menuid.size());
										selected_childchoices_by_menuid01.put(added_choicesSubChilds.get(i).getChildOptionId().toString(), added_choicesChildstmp);
										System.out.println("add after:"+selected_childchoices_by_menuid01.size());
									}
								}
							}
							// In this mode Save always closes the dialog, with no required-option
							// check.
							wantToCloseDialog = true;
						}

						// The total adds the prices of every saved choice across all options, not
						// only OptionsId. It runs whether or not the dialog will close, so the
						// shown price updates even when a selection is rejected. Prices must parse
						// as doubles, or Double.parseDouble throws NumberFormatException.
						Iterator<Map.Entry<String, ArrayList<Choice>>> iterator = selected_grandparentchoices_by_menuid.entrySet().iterator();
						System.out.println("item_prisefinal before"+item_prisefinal);
						while(iterator.hasNext()){
							Map.Entry<String, ArrayList<Choice>>entry = iterator.next();
							String StringKey = entry.getKey();
							List<Choice> StringRow = entry.getValue();
							System.out.println(new StringBuilder("Key = '").append(StringKey).append("' has values: ").append(StringRow).toString());
							for (Choice difNumList : StringRow) {

								System.out.println(difNumList.getChoiceprice());
								item_prisefinal +=Double.parseDouble(difNumList.getChoiceprice().toString());
							}

						}
						System.out.println("item_prisefinal after"+item_prisefinal);


						// child
						Iterator<Map.Entry<String, ArrayList<ChildOptions>>> iterator1 = selected_parentchoices_by_menuid.entrySet().iterator();

						while(iterator1.hasNext()){
							Map.Entry<String, ArrayList<ChildOptions>>entry = iterator1.next();
							String StringKey = entry.getKey();
							List<ChildOptions> StringRow = entry.getValue();
							System.out.println(new StringBuilder("Key = '").append(StringKey).append("' has values: ").append(StringRow).toString());
							for (int k = 0; k < StringRow.size(); k++) {
								System.out.println("values:    "+StringRow.get(k).getChildOptionsName());

							}

						}

						// Third-level entries add their getParentOptionPrice() to the same running
						// total.
						Iterator<Map.Entry<String, ArrayList<ParentOptionsChild>>> iterator01 = selected_childchoices_by_menuid01.entrySet().iterator();

						while(iterator01.hasNext()){
							Map.Entry<String, ArrayList<ParentOptionsChild>>entry = iterator01.next();
							String StringKey = entry.getKey();
							List<ParentOptionsChild> StringRow = entry.getValue();
							System.out.println(new StringBuilder("Key = '").append(StringKey).append("' has values: ").append(StringRow).toString());
							for (ParentOptionsChild difNumList : StringRow) {

								System.out.println(new StringBuilder(
										String.valueOf(difNumList.getParentOptionPrice())).append(" ").append(difNumList.getParentOptionName()).toString());
								item_prisefinal +=Double.parseDouble(difNumList.getParentOptionPrice().toString());
							}

						}
						System.out.println("item_prisefinal after child"+item_prisefinal);




						// Builds a summary such as "Small, Large/Sauce:Mild, " and then trims it.
						// Each deleteCharAt(length - 2) removes only the comma of a trailing ", "
						// and keeps the space. For example, "Small, " becomes "Small ", and the
						// full example becomes "Small, Large /Sauce:Mild ".
						final StringBuilder options0 = new StringBuilder();






						for (Choice addChoiceslist:added_choices) {
							if (selected_grandparentchoices_by_menuid.get(addChoiceslist.getChoiceid())==null) {
							}
							else {

								for (Choice Parentlist1 : selected_grandparentchoices_by_menuid.get(addChoiceslist.getChoiceid())) {

									options0.append(Parentlist1.getChoicename()+", ");
									if(Parentlist1.getChildExist().equalsIgnoreCase("true")) {
										if (selected_parentchoices_by_menuid.get(Parentlist1.getChoiceid())==null) {
										}
										else {
											// Removes the comma just written after the choice
											// name, so its sub-options follow it directly with
											// "/".
											options0.deleteCharAt(options0.length() - 2);
											for (ChildOptions parent1 : selected_parentchoices_by_menuid.get(Parentlist1.getChoiceid())) {

												options0.append("/"+parent1.getChildOptionsName()+":");
												System.out.println("parent1 "+parent1.getChildOptionId());
												System.out.println("parent1 "+parent1.getParentChoiceId());
												System.out.println("parent1 "+parent1.getParentOptionId());
												if (selected_childchoices_by_menuid01.get(parent1.getChildOptionId())==null) {
												}
												else {
													for (ParentOptionsChild child1 : selected_childchoices_by_menuid01.get(parent1.getChildOptionId())) {

														if (parent1.getChildOptionId().equalsIgnoreCase(child1.getOptionId())) {

															options0.append(child1.getParentOptionName()+", ");
														}
														System.out.println("child1 "+child1.getOptionId());
														System.out.println("child1 "+child1.getParentOptionId());

													}



												}
											}
										}
									}
									else {
										System.out.println("false");
									}
								}
							}
						}

						// The guard matters because an empty builder would make deleteCharAt(-2)
						// throw StringIndexOutOfBoundsException. A non-empty summary always ends
						// in ", ", so length - 2 is valid.
						if (options0.length()==0) {

						}
						else {
							options0.deleteCharAt(options0.length() - 2);
						}
						// This stores the added_choices list itself, not a copy. Reopening the
						// dialog clears added_choices, and the radio Save path clears it again, so
						// this entry empties with it.
						optionschoices.put(OptionsId, added_choices);

						optionschoicesstring.put(OptionsId, options0.toString());

						adapter.notifyDataSetChanged();





						System.out.println("item_prisefinal after chioces"+item_prisefinal);
						System.out.println("SelectedItemslist Size"+SelectedItemslist1.size());

						// Only rows whose "MenuId" matches MenuId are used, and each match
						// overwrites item_prise. Worked example: Price0 "5.00", a choice at "1.50"
						// and a child at "0.75" give item_prise 7.25. With quantity 2, price1 is
						// 14.50. If no row matches, price1 keeps its previous value.
						for (int i1 = 0; i1 < SelectedItemslist1.size(); i1++) {
							System.out.println("MenuId"+MenuId);
							System.out.println(new StringBuilder("SelectedItemslist1.get(i).get('Price0').toString()").append(
									SelectedItemslist1.get(i1).get("MenuId").toString()).toString());
							if (SelectedItemslist1.get(i1).get("MenuId").equalsIgnoreCase(MenuId)) {

								System.out.println("MenuId"+MenuId);
								System.out.println(new StringBuilder("SelectedItemslist1.get(i).get('Price0').toString()").append(
										SelectedItemslist1.get(i1).get("MenuId").toString()).toString());
								item_prise = Double.valueOf(SelectedItemslist1.get(i1).get("Price0").toString()) + item_prisefinal;
								System.out.println(new StringBuilder("item_prise:").append(item_prise).toString());
								changeItem();
							}

						}
						System.out.println("item_prisefinal after item"+item_prisefinal);


						DecimalFormat df1 = new DecimalFormat("0.00");
						df1.setMaximumFractionDigits(2);
						// DecimalFormat rounds HALF_EVEN by default, so the display always shows
						// exactly two decimals.
						String totalOptionsPrice = df1.format(Double.valueOf(price1));
						System.out.println("totalOptionsPrice "+totalOptionsPrice);
						itemPrice.setText(Currency + totalOptionsPrice);

						// wantToCloseDialog is assigned on every path above, so unboxing it here
						// cannot meet a null.
						if (wantToCloseDialog) {
							alert.dismiss();
							optiondbool=true;
						}
					}

					private void changeItem() {
						// Quantity must hold a plain integer. Empty or non-digit text makes
						// parseInt throw NumberFormatException.
						int quantiy = Integer.parseInt(Quantity.getText().toString());
						System.out.println("item_prise in changeItem "+item_prise);
						// Unit price including options, times quantity. This is the value shown in
						// itemPrice.
						price1 = quantiy * item_prise;
					}
				});


			}

		}

		public ProgressTaskforOptions(FoodOrderingCategeryItemDetails activity,String OptionId,String Selection) {
			// A weak reference, so a pending task does not keep a finished activity in memory.
			mainActivityWeakRef = new WeakReference<FoodOrderingCategeryItemDetails>(activity);
			OptionsId = OptionId;
			SelectionsMain=Selection;
		}

		@Override
		protected Void doInBackground(Void... params) {


			return null;

		}

	}

}
