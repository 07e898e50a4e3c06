package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ListActivity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Item detail screen. The added_* lists and the id lists collect what the user picks in the
 * options adapter.
 */
public class FoodOrderingCategeryItemDetails extends ListActivity {
	/**
	 * Prepended as is to every price shown in an option row.
	 */
	String Currency;
	/**
	 * A Choice is appended only when it goes from unselected to selected on an accepted checkbox
	 * pick.
	 */
	List<Choice> added_choices;
	ArrayList<ParentOptionsChild> added_choicesChilds01;
	List<ParentOptionsChild> added_choicesChilds1;
	ArrayList<ParentOptionsChild> added_choicesChilds11;
	ArrayList<ParentOptionsChild> added_choicesChilds22;
	ArrayList<ParentOptionsChild> added_choicesChilds33;
	ArrayList<ParentOptionsChild> added_choicesChilds44;
	ArrayList<ParentOptionsChild> added_choicesChilds55;
	ArrayList<ChildOptions> added_choicesSubChilds;
	/**
	 * Appended on each radio pick that selects a new choice, duplicates included.
	 */
	List<String> selectedoptionradioid;
	private final Context context = this;
	/**
	 * Holds OptionsId and the tapped group's child option id, each at most once.
	 */
	List<String> selectedoptionids;
	/**
	 * Both limit maps are keyed by child option id. Each one must hold every id a checkbox group
	 * can reach, because a missing key returns null, and unboxing null for the comparisons throws.
	 */
	HashMap<String, Integer> option_max_choicesparentoptions;
	HashMap<String, Integer> option_min_choicesparentoptions;

	/*
	 * Adapter for the expandable options list. Child rows are either radio
	 * buttons (single choice) or checkboxes (multiple choice, limited by the
	 * min/max choices configured for the option group).
	 */
	private class Adapter2 extends BaseExpandableListAdapter implements
	ExpandableListView.OnGroupClickListener,ExpandableListView.OnChildClickListener {		

		/**
		 * postateList through postateList6 back groups 0 through 6, in that order.
		 */
		ArrayList<ParentOptionsChild> postateList;
		ArrayList<ParentOptionsChild> postateList1;
		ArrayList<ParentOptionsChild> postateList2;
		ArrayList<ParentOptionsChild> postateList3;
		ArrayList<ParentOptionsChild> postateList4;
		ArrayList<ParentOptionsChild> postateList5;
		ArrayList<ParentOptionsChild> postateList6;

		/**
		 * One ChildOptions per group. Its child option id is the key into both limit maps.
		 */
		private ArrayList<ChildOptions> stateListchild;

		/**
		 * Together with position, this picks the Choice that accepted checkbox picks mark as
		 * selected.
		 */
		ArrayList<Choice> parentlist1;
		int position;
		/**
		 * Added to selectedoptionids on every radio tap, unless it is already there.
		 */
		String OptionsId;

		@Override
		public View getChildView(final int groupPosition,
				final int childPosition, boolean isLastChild, View view,
				ViewGroup parent) {
			ViewHolder2 holder = null;  
			ViewHoldercheck holdercheck = null;
			ParentOptionsChild std = null;
			String Discounttot1;
			ChildOptions options1 = stateListchild.get(groupPosition);
			final int itemType = getChildType(groupPosition, childPosition);
			System.out.println("itemType"+itemType);
			// A recycled view is cast to the holder for the current item type, so it must have
			// been inflated for that same type. Type 0 rows use the radio layout and type 1 rows
			// the checkbox layout.
			if (view == null){
				if(itemType==0){  
					LayoutInflater inflater =
							(LayoutInflater)FoodOrderingCategeryItemDetails.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
					view = inflater.inflate(R.layout.state_info_child_child_radio, null);

					holder = new ViewHolder2();	
					holder.code = (TextView) view.findViewById(R.id.code);
					holder.Optionname = (TextView) view.findViewById(R.id.Optionname);
					holder.radio = (RadioButton) view.findViewById(R.id.checkBox1);
					holder.menuplusorminus= (ImageView) view.findViewById(R.id.menuplusorminus);
					// The plus/minus image is hidden on every option row.
					holder.menuplusorminus.setVisibility(View.GONE);
					view.setTag(holder);


				}else if(itemType==1)
				{	

					LayoutInflater inflater1 =
							(LayoutInflater)FoodOrderingCategeryItemDetails.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

					view = inflater1.inflate(R.layout.state_info_child_child, null);


					holdercheck = new ViewHoldercheck();	
					holdercheck.code = (TextView) view.findViewById(R.id.code);
					holdercheck.checkbox = (CheckBox) view.findViewById(R.id.checkBox1);
					holdercheck.Optionname = (TextView) view.findViewById(R.id.Optionname);
					holdercheck.menuplusorminus= (ImageView) view.findViewById(R.id.menuplusorminus);
					// Hidden here as well, so checkbox rows match radio rows.
					holdercheck.menuplusorminus.setVisibility(View.GONE);		
					view.setTag(holdercheck);
				}

			}else{
				if(itemType==0)
				{
					holder = (ViewHolder2) view.getTag();
				}	
				else if(itemType==1)
				{

					holdercheck = (ViewHoldercheck) view.getTag();	
				}
			}


			if(itemType==0){	


				// Group positions 0 to 6 map in order to postateList through postateList6. For any
				// other position std stays null.
				if(groupPosition==0){
					std = postateList.get(childPosition);	}
				else
					if(groupPosition==1){
						std = postateList1.get(childPosition);
					}else
						if(groupPosition==2){
							std = postateList2.get(childPosition);
						}
						else
							if(groupPosition==3){
								std = postateList3.get(childPosition);	}
							else
								if(groupPosition==4){
									std = postateList4.get(childPosition);
								}
								else
									if(groupPosition==5){
										std = postateList5.get(childPosition);	}

									else
										if(groupPosition==6){
											std = postateList6.get(childPosition);	
										}

				// Prices that are empty or zero are not shown
				if(!std.getParentOptionPrice().toString().equalsIgnoreCase("")) {
					if(!std.getParentOptionPrice().toString().equalsIgnoreCase("0.0")) {
						if(!std.getParentOptionPrice().toString().equalsIgnoreCase("0.00")) {
							if(!std.getParentOptionPrice().toString().equalsIgnoreCase("0")) {

								// The pattern gives exactly two fraction digits, so "12.5" becomes
								// "12.50" and "7" becomes "7.00". The decimal separator follows
								// the default locale. Only the four exact strings tested above
								// count as zero, so "0.000" is shown as 0.00. A price that
								// Double.valueOf cannot parse throws NumberFormatException.
								DecimalFormat df1 = new DecimalFormat("0.00");
								df1.setMaximumFractionDigits(2);

								Discounttot1 = df1.format(Double.valueOf(std.getParentOptionPrice().toString()));	
								// Currency is prepended as is, with no space between it and the
								// amount.
								holder.code.setText(Currency+Discounttot1);


							}else
							{holder.code.setVisibility(View.GONE);}}else
							{holder.code.setVisibility(View.GONE);}
						}else
						{holder.code.setVisibility(View.GONE);}
					}else
					{holder.code.setVisibility(View.GONE);}

				holder.radio.setText(std.getParentOptionName()) ;	
				holder.Optionname.setText(std.getParentOptionName()) ;
				holder.radio.setChecked(std.isSelected());
				holder.radio.setTag(std);

				// A new listener is set on every bind. Each listener captures the current group
				// and child positions, so a recycled row never acts on positions from an earlier
				// bind.
				holder.radio.setOnClickListener( new View.OnClickListener() {			

					@Override
					public void onClick(View v) {

						RadioButton cb = (RadioButton) v ;

						// The contains checks keep selectedoptionids free of duplicates across
						// repeated taps.
						if(!selectedoptionids.contains(OptionsId)){
							selectedoptionids.add(OptionsId);
						}

						// stateListchild is indexed by group position, so it needs an entry for
						// every group shown.
						ChildOptions std1 = stateListchild.get(groupPosition);

						if(!selectedoptionids.contains(std1.getChildOptionId())){
							selectedoptionids.add(std1.getChildOptionId());
						}

						System.out.println("groupPosition"+groupPosition);
						if(groupPosition==0){
							ParentOptionsChild std = postateList.get(childPosition);
							// A radio group holds at most one choice. The group's list is emptied
							// first. If the tapped choice was not already selected, the list is
							// refilled with that choice and every other entry in the group is
							// deselected.
							added_choicesChilds01.clear();

							if(!std.isSelected()){
								postateList.get(childPosition).setSelected(true); 
								for(int j=0;j<postateList.size();j++)
								{
									if(j!=childPosition)
										postateList.get(j).setSelected(false);
								}

								notifyDataSetChanged();
								// selectedoptionradioid has no duplicate check, so picking radios
								// again appends the same ids again.
								selectedoptionradioid.add(std.getOptionId());
								added_choicesChilds01.add(postateList.get(childPosition));

							}}
						if(groupPosition==1){
							ParentOptionsChild std = postateList1.get(childPosition);
							added_choicesChilds11.clear();

							if(!std.isSelected()){
								postateList1.get(childPosition).setSelected(true); 
								for(int j=0;j<postateList1.size();j++)
								{
									
									if(j!=childPosition)
										postateList1.get(j).setSelected(false);
								}
								notifyDataSetChanged();
								added_choicesChilds11.add(postateList1.get(childPosition));
								selectedoptionradioid.add(std.getOptionId());}

						}


						if(groupPosition==2){
							ParentOptionsChild std = postateList2.get(childPosition);
							added_choicesChilds22.clear();

							if(!std.isSelected()){
								postateList2.get(childPosition).setSelected(true); 
								for(int j=0;j<postateList2.size();j++)
								{

									if(j!=childPosition)
										postateList2.get(j).setSelected(false);
								}
								notifyDataSetChanged();
								added_choicesChilds22.add(postateList2.get(childPosition));
								selectedoptionradioid.add(std.getOptionId());}}	



						if(groupPosition==3){
							ParentOptionsChild std = postateList3.get(childPosition);
							added_choicesChilds33.clear();

							if(!std.isSelected()){
								postateList3.get(childPosition).setSelected(true); 
								for(int j=0;j<postateList3.size();j++)
								{

									if(j!=childPosition)
										postateList3.get(j).setSelected(false);
								}
								notifyDataSetChanged();
								added_choicesChilds33.add(postateList3.get(childPosition));
								selectedoptionradioid.add(std.getOptionId());}}	



						if(groupPosition==4){
							ParentOptionsChild std = postateList4.get(childPosition);
							added_choicesChilds44.clear();

							if(!std.isSelected()){

								postateList4.get(childPosition).setSelected(true);
								for(int j=0;j<postateList4.size();j++)
								{

									if(j!=childPosition)
										postateList4.get(j).setSelected(false);
								}
								notifyDataSetChanged();
								added_choicesChilds44.add(postateList4.get(childPosition));
								selectedoptionradioid.add(std.getOptionId());}

						} 
						if(groupPosition==5){
							ParentOptionsChild std = postateList5.get(childPosition);

							added_choicesChilds55.clear();
							if(!std.isSelected()){

								postateList5.get(childPosition).setSelected(true);
								for(int j=0;j<postateList5.size();j++)
								{

									if(j!=childPosition)
										postateList5.get(j).setSelected(false);
								}
								notifyDataSetChanged();
								added_choicesChilds55.add(postateList5.get(childPosition));
								selectedoptionradioid.add(std.getOptionId());}


						}
						// The final refresh runs on every tap, including when the tapped radio was
						// already selected.
						notifyDataSetChanged();
						return;


					}	 
				});
			}else if(itemType==1){

				// Same group-to-list mapping as the radio branch: positions 0 to 6 only, with std
				// left null otherwise.
				if(groupPosition==0){
					std = postateList.get(childPosition);	}
				else
					if(groupPosition==1){
						std = postateList1.get(childPosition);
					}else
						if(groupPosition==2){
							std = postateList2.get(childPosition);
						}
						else
							if(groupPosition==3){
								std = postateList3.get(childPosition);	}
							else
								if(groupPosition==4){
									std = postateList4.get(childPosition);
								}
								else
									if(groupPosition==5){
										std = postateList5.get(childPosition);	}

									else
										if(groupPosition==6){
											std = postateList6.get(childPosition);	
										}

				// Prices that are empty or zero are not shown
				if(!std.getParentOptionPrice().toString().equalsIgnoreCase("")) {
					if(!std.getParentOptionPrice().toString().equalsIgnoreCase("0.0")) {
						if(!std.getParentOptionPrice().toString().equalsIgnoreCase("0.00")) {
							if(!std.getParentOptionPrice().toString().equalsIgnoreCase("0")) {

								// Same two-digit formatting as the radio rows, for example "3"
								// becomes "3.00".
								DecimalFormat df1 = new DecimalFormat("0.00");
								df1.setMaximumFractionDigits(2);

								Discounttot1 = df1.format(Double.valueOf(std.getParentOptionPrice().toString()));	
								holdercheck.code.setText(Currency+Discounttot1);


							}else
							{holdercheck.code.setVisibility(View.GONE);}}else
							{holdercheck.code.setVisibility(View.GONE);}
						}else
						{holdercheck.code.setVisibility(View.GONE);}
					}else
					{holdercheck.code.setVisibility(View.GONE);}



				holdercheck.checkbox.setText(std.getParentOptionName()) ;	
				holdercheck.Optionname.setText(std.getParentOptionName()) ;
				holdercheck.checkbox.setChecked(std.isSelected());
				holdercheck.checkbox.setTag(std);	


				// CheckBox toggles its own state before onClick runs, so cb.isChecked() already
				// holds the new state. False means the user just unchecked the box. True means a
				// new pick, which still has to pass the min/max check before it is recorded.
				holdercheck.checkbox.setOnClickListener( new View.OnClickListener() {			

					@Override
					public void onClick(View v) {							

						CheckBox cb = (CheckBox) v ;

						ChildOptions std1 = stateListchild.get(groupPosition);;
						// Choices of the first group already added for this option
						ArrayList<ParentOptionsChild> selected_choiceschild01temp = new ArrayList<ParentOptionsChild>();
						// Group 1 picks are also appended to added_choicesChilds01. They join this
						// tally whenever their option id equals this group's child option id.
						for(int i=0;i<added_choicesChilds01.size();i++)
						{
							if(std1.getChildOptionId().equalsIgnoreCase(added_choicesChilds01.get(i).getOptionId()))
							{
								selected_choiceschild01temp.add(added_choicesChilds01.get(i));

							}


						}


						if(groupPosition==0){
							if(!cb.isChecked()){
								ParentOptionsChild std = postateList.get(childPosition);
								// Unchecking drops the entries of this group's list that share the
								// tapped choice's parent option id.
								for(int i=0;i<added_choicesChilds01.size();i++)
								{
									if(added_choicesChilds01.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										added_choicesChilds01.remove(i);

									}
								}


								for(int i=0;i<selected_choiceschild01temp.size();i++)
								{
									if(selected_choiceschild01temp.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										selected_choiceschild01temp.remove(i);

									}
								}							

								postateList.get(childPosition).setSelected(cb.isChecked());


								System.out.println("added child removed: " + added_choicesChilds01.size());

							}

							else {
								ParentOptionsChild std = postateList.get(childPosition);

								// Let n be the number of choices already counted. A pick is
								// rejected here when min < n+1 and n+1 > max. Example with min 1
								// and max 3: two counted gives n+1 = 3, which passes both this
								// test and the next one. Three counted gives 4 > 3 with 1 < 4, so
								// the "between" toast shows.
								if(option_min_choicesparentoptions.get(std1.getChildOptionId())<(selected_choiceschild01temp.size()+1)
										&&(selected_choiceschild01temp.size()+1)>option_max_choicesparentoptions.get(std1.getChildOptionId())) {
									if ((selected_choiceschild01temp.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										// The click has already checked the box, so a rejection
										// sets both the model and the view back to false.
										postateList.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  between "+String.valueOf(option_min_choicesparentoptions.get(std1.getChildOptionId()))+" and "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+" choices",
												Toast.LENGTH_SHORT).show(); }

								}else
									if(option_max_choicesparentoptions.get(std1.getChildOptionId())!=0
											&& (selected_choiceschild01temp.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  Only "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+"choices",
												Toast.LENGTH_SHORT).show(); } else{


													postateList.get(childPosition).setSelected(cb.isChecked());

													added_choicesChilds01.add(std);
													selected_choiceschild01temp.add(std);

													// The child option and the parent Choice are marked
													// and listed only on their first accepted pick. The
													// isSelected guard keeps added_choicesSubChilds and
													// added_choices free of repeats when more boxes are
													// checked later.
													ChildOptions cop = stateListchild.get(groupPosition);
													if(!cop.isSelected()) {
														cop.setSelected(cb.isChecked());
														added_choicesSubChilds.add(cop);

														notifyDataSetChanged();
													}

													// position selects the parent Choice that every
													// accepted checkbox pick marks. parentlist1 must
													// hold that index, or get throws.
													Choice pop = parentlist1.get(position);
													if(!pop.isSelected()) {
														pop.setSelected(cb.isChecked());
														added_choices.add(pop);

														notifyDataSetChanged();
													}

													// Leaves the box checked to match the model before
													// the list is refreshed.
													cb.setChecked(true);


												}


								notifyDataSetChanged();
							}

						}



						if(groupPosition==1){
							if(!cb.isChecked()){
								ParentOptionsChild std = postateList1.get(childPosition);
								for(int i=0;i<added_choicesChilds11.size();i++)
								{
									if(added_choicesChilds11.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										added_choicesChilds11.remove(i);

									}
								}

								postateList1.get(childPosition).setSelected(cb.isChecked());


								System.out.println("added child removed: " + added_choicesChilds1.size());

							}

							else {
								// Groups 1 to 5 count every entry in their own list against the
								// limits, with no filter by option id.
								if(option_min_choicesparentoptions.get(std1.getChildOptionId())<(added_choicesChilds11.size()+1)
										&&(added_choicesChilds11.size()+1)>option_max_choicesparentoptions.get(std1.getChildOptionId())) {
									if ((added_choicesChilds11.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList1.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  between "+String.valueOf(option_min_choicesparentoptions.get(std1.getChildOptionId()))+" and "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+" choices",
												Toast.LENGTH_SHORT).show(); }

								}else
									if(option_max_choicesparentoptions.get(std1.getChildOptionId())!=0
											&& (added_choicesChilds1.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList1.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  Only "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+"choices",
												Toast.LENGTH_SHORT).show(); } else{


													postateList1.get(childPosition).setSelected(cb.isChecked());

													ParentOptionsChild std2 = postateList1.get(childPosition);

													added_choicesChilds11.add(std2);
													// This is also recorded in added_choicesChilds01,
													// which is where the group 0 tally looks.
													added_choicesChilds01.add(std2);

													ChildOptions cop = stateListchild.get(groupPosition);
													if(!cop.isSelected()) {
														cop.setSelected(cb.isChecked());
														added_choicesSubChilds.add(cop);

														notifyDataSetChanged();
													}

													Choice pop = parentlist1.get(position);
													if(!pop.isSelected()) {
														pop.setSelected(cb.isChecked());
														added_choices.add(pop);

														notifyDataSetChanged();
													}

													cb.setChecked(true);


												}


								notifyDataSetChanged();
							}

						}



						if(groupPosition==2){

							if(!cb.isChecked()){
								ParentOptionsChild std = postateList2.get(childPosition);
								for(int i=0;i<added_choicesChilds22.size();i++)
								{
									if(added_choicesChilds22.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										added_choicesChilds22.remove(i);

									}
								}

								postateList2.get(childPosition).setSelected(cb.isChecked());


								System.out.println("added child removed: " + added_choicesChilds22.size());

							}

							else {
								if(option_min_choicesparentoptions.get(std1.getChildOptionId())<(added_choicesChilds22.size()+1)
										&&(added_choicesChilds22.size()+1)>option_max_choicesparentoptions.get(std1.getChildOptionId())) {
									if ((added_choicesChilds22.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList2.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  between "+String.valueOf(option_min_choicesparentoptions.get(std1.getChildOptionId()))+" and "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+" choices",
												Toast.LENGTH_SHORT).show(); }

								}else
									if(option_max_choicesparentoptions.get(std1.getChildOptionId())!=0
											&& (added_choicesChilds22.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList2.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  Only "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+"choices",
												Toast.LENGTH_SHORT).show(); } else{


													postateList2.get(childPosition).setSelected(cb.isChecked());

													ParentOptionsChild std2 = postateList2.get(childPosition);

													added_choicesChilds22.add(std2);

													ChildOptions cop = stateListchild.get(groupPosition);
													if(!cop.isSelected()) {
														cop.setSelected(cb.isChecked());
														added_choicesSubChilds.add(cop);

														notifyDataSetChanged();
													}

													Choice pop = parentlist1.get(position);
													if(!pop.isSelected()) {
														pop.setSelected(cb.isChecked());
														added_choices.add(pop);

														notifyDataSetChanged();
													}

													cb.setChecked(true);


												}


								notifyDataSetChanged();
							}


						}
						if(groupPosition==3){

							if(!cb.isChecked()){
								ParentOptionsChild std = postateList3.get(childPosition);
								for(int i=0;i<added_choicesChilds33.size();i++)
								{
									if(added_choicesChilds33.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										added_choicesChilds33.remove(i);

									}
								}

								postateList3.get(childPosition).setSelected(cb.isChecked());


								System.out.println("added child removed: " + added_choicesChilds33.size());

							}

							else {
								if(option_min_choicesparentoptions.get(std1.getChildOptionId())<(added_choicesChilds33.size()+1)
										&&(added_choicesChilds33.size()+1)>option_max_choicesparentoptions.get(std1.getChildOptionId())) {
									if ((added_choicesChilds33.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList3.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  between "+String.valueOf(option_min_choicesparentoptions.get(std1.getChildOptionId()))+" and "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+" choices",
												Toast.LENGTH_SHORT).show(); }

								}else
									if(option_max_choicesparentoptions.get(std1.getChildOptionId())!=0
											&& (added_choicesChilds33.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList3.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  Only "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+"choices",
												Toast.LENGTH_SHORT).show(); } else{


													postateList3.get(childPosition).setSelected(cb.isChecked());

													ParentOptionsChild std2 = postateList3.get(childPosition);

													added_choicesChilds33.add(std2);

													ChildOptions cop = stateListchild.get(groupPosition);
													if(!cop.isSelected()) {
														cop.setSelected(cb.isChecked());
														added_choicesSubChilds.add(cop);

														notifyDataSetChanged();
													}

													Choice pop = parentlist1.get(position);
													if(!pop.isSelected()) {
														pop.setSelected(cb.isChecked());
														added_choices.add(pop);

														notifyDataSetChanged();
													}

													cb.setChecked(true);


												}


								notifyDataSetChanged();
							}


						}

						if(groupPosition==4){
							if(!cb.isChecked()){
								ParentOptionsChild std = postateList4.get(childPosition);
								for(int i=0;i<added_choicesChilds44.size();i++)
								{
									if(added_choicesChilds44.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										added_choicesChilds44.remove(i);

									}
								}

								postateList4.get(childPosition).setSelected(cb.isChecked());


								System.out.println("added child removed: " + added_choicesChilds44.size());

							}

							else {
								if(option_min_choicesparentoptions.get(std1.getChildOptionId())<(added_choicesChilds44.size()+1)
										&&(added_choicesChilds44.size()+1)>option_max_choicesparentoptions.get(std1.getChildOptionId())) {
									if ((added_choicesChilds44.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList4.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  between "+String.valueOf(option_min_choicesparentoptions.get(std1.getChildOptionId()))+" and "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+" choices",
												Toast.LENGTH_SHORT).show(); }

								}else
									if(option_max_choicesparentoptions.get(std1.getChildOptionId())!=0
											&& (added_choicesChilds44.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList4.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  Only "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+"choices",
												Toast.LENGTH_SHORT).show(); } else{


													postateList4.get(childPosition).setSelected(cb.isChecked());

													ParentOptionsChild std2 = postateList4.get(childPosition);

													added_choicesChilds44.add(std2);

													ChildOptions cop = stateListchild.get(groupPosition);
													if(!cop.isSelected()) {
														cop.setSelected(cb.isChecked());
														added_choicesSubChilds.add(cop);

														notifyDataSetChanged();
													}

													Choice pop = parentlist1.get(position);
													if(!pop.isSelected()) {
														pop.setSelected(cb.isChecked());
														added_choices.add(pop);

														notifyDataSetChanged();
													}

													cb.setChecked(true);


												}


								notifyDataSetChanged();
							}


						}
						if(groupPosition==5){
							if(!cb.isChecked()){
								ParentOptionsChild std = postateList5.get(childPosition);
								for(int i=0;i<added_choicesChilds55.size();i++)
								{
									if(added_choicesChilds55.get(i).getParentOptionId().equalsIgnoreCase(std.getParentOptionId()))
									{	
										added_choicesChilds55.remove(i);

									}
								}

								postateList5.get(childPosition).setSelected(cb.isChecked());


								System.out.println("added child removed: " + added_choicesChilds55.size());

							}

							else {
								if(option_min_choicesparentoptions.get(std1.getChildOptionId())<(added_choicesChilds55.size()+1)
										&&(added_choicesChilds55.size()+1)>option_max_choicesparentoptions.get(std1.getChildOptionId())) {
									if ((added_choicesChilds55.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList5.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  between "+String.valueOf(option_min_choicesparentoptions.get(std1.getChildOptionId()))+" and "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+" choices",
												Toast.LENGTH_SHORT).show(); }

								}else
									if(option_max_choicesparentoptions.get(std1.getChildOptionId())!=0
											&& (added_choicesChilds55.size() + 1) > option_max_choicesparentoptions.get(std1.getChildOptionId())) {

										postateList5.get(childPosition).setSelected(false);
										cb.setChecked(false);							
										Toast.makeText(context, "This Option allows  Only "+String.valueOf(option_max_choicesparentoptions.get(std1.getChildOptionId()))+"choices",
												Toast.LENGTH_SHORT).show(); } else{


													postateList5.get(childPosition).setSelected(cb.isChecked());

													ParentOptionsChild std2 = postateList5.get(childPosition);

													added_choicesChilds55.add(std2);

													ChildOptions cop = stateListchild.get(groupPosition);
													if(!cop.isSelected()) {
														cop.setSelected(cb.isChecked());
														added_choicesSubChilds.add(cop);

														notifyDataSetChanged();
													}

													Choice pop = parentlist1.get(position);
													if(!pop.isSelected()) {
														pop.setSelected(cb.isChecked());
														added_choices.add(pop);

														notifyDataSetChanged();
													}

													cb.setChecked(true);


												}


								notifyDataSetChanged();
							}


						}		 


					}

				});
			}

			return view;

		}		

		/**
		 * Holder for radio rows (item type 0), stored as the view tag.
		 */
		private class ViewHolder2 {  

			TextView Optionname;
			ImageView Image;
			RadioButton radio;
			ImageView menuplusorminus;

			TextView code;
		}

		/**
		 * Holder for checkbox rows (item type 1), stored as the view tag.
		 */
		private class ViewHoldercheck {  
			TextView Optionname;
			CheckBox checkbox;
			TextView code;
			ImageView menuplusorminus;

		}


	}

}
