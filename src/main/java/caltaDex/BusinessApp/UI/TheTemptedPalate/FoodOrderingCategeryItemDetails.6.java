package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that holds the selection state shared by the option adapters below, so the outer list
 * and every nested sub-option list read and change the same collections.
 */
public class FoodOrderingCategeryItemDetails extends ListActivity {

    List<String> requiredoptionradioid;
    ArrayList<ParentOptionsChild> added_choicesChilds01;
    ArrayList<ParentOptionsChild> added_choicesChilds11;
    List<Choice> selected_choices;
    List<Choice> added_choices;
    
    /**
     * Keyed by option id. Both maps must hold an entry for the adapter's OptionsId before a
     * checkbox choice is added, because the bound checks unbox these values and a missing key
     * would throw.
     */
    HashMap<String, Integer> option_max_choices;
    HashMap<String, Integer> option_min_choices;
    
    /**
     * Parent option ids are appended on each qualifying click and are never checked for presence,
     * so the same id can appear more than once.
     */
    List<String> selectedoptionids;
    
    /**
     * Sub-options of the group being expanded. It is replaced with a fresh list and refilled by
     * prepareListData just before expanding, and getChildView reads whatever it holds at that
     * moment.
     */
    ArrayList<ChildOptions> Childlist;
    ArrayList<ChildOptions> added_choicesSubChilds;
    List<Choice> added_choicesparentchack;
    /**
     * Lets the anonymous click listeners show Toasts without reaching through the adapter for a
     * context.
     */
    private final Context context = this;
    String Currency;
    String Minsize;
    Adapter2 adapter2;

    /**
     * Also acts as its own group click listener, so expansion and selection state stay in one
     * place.
     */
    private class MyCustomAdapter extends BaseExpandableListAdapter implements   ExpandableListView.OnGroupClickListener{



        private ArrayList<Choice> parentlist;
        Activity activity;
        String selections1;
        String	OptionsId;
        private class ViewHoldercheck {

            TextView code;
            TextView Optionname;
            CheckBox checkbox;
            ImageView menuplusorminus;
          
        }
        private class ViewHolder2 {

            TextView code;
            TextView Optionname;
            RadioButton radio;
            ImageView menuplusorminus;
            ImageView Image;
            ImageView Imagechecked;

        }

        ExpandableListView expandableListView;

        // Each option row has a single child: a nested list of its sub-options.
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View view, ViewGroup parent) {
            // A new nested list and a new adapter2 are built on every call, so the activity-level
            // adapter2 always points at the most recently built sub-list.
            System.out.println("Childlist"+Childlist.size());

            CustomExpandableListView subObjects = new CustomExpandableListView(activity);
            adapter2=new Adapter2(activity,Childlist,parentlist,selections1,groupPosition,OptionsId);
            subObjects.setAdapter(adapter2);
            subObjects.setGroupIndicator(activity.getResources().getDrawable(R.drawable.gropuindicater_bg));
            subObjects.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            ColorDrawable sage = new ColorDrawable( activity.getResources().getColor(android.R.color.transparent));
            subObjects.setDivider(sage);
            expandableListView.setDivider(sage);
            subObjects.setDividerHeight(1);

            subObjects.setOnGroupClickListener(adapter2);
            subObjects.setOnChildClickListener(adapter2);
            return subObjects;

        }

        /**
         * The child row is the nested list itself, so clicks on sub-options are handled by
         * adapter2's listeners, not by this adapter.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        // Type 0 rows use the radio layout, type 1 rows use the checkbox layout.
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view,
                                 ViewGroup parent) {
            ViewHolder2 holder = null;
            ViewHoldercheck holdercheck = null;
            final int itemType = getGroupType(groupPosition);
            Choice state = parentlist.get(groupPosition);
            if (view == null) {
                if(itemType==0)
                {
                    LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = vi.inflate(R.layout.state_info_radio, null);

                    holder = new ViewHolder2();
                    holder.code = (TextView) view.findViewById(R.id.code);
                    holder.Optionname = (TextView) view.findViewById(R.id.Optionname);
                    holder.radio = (RadioButton) view.findViewById(R.id.checkBox1);
                    holder.menuplusorminus = (ImageView) view.findViewById(R.id.menuplusorminus);
                    holder.menuplusorminus.setVisibility(View.VISIBLE);
                    holder.Image=(ImageView) view.findViewById(R.id.Image);
                    holder.Imagechecked=(ImageView) view.findViewById(R.id.Image1);

                    // Mark the options that were already chosen before.
                    for (Choice iterable_element : parentlist) {
                        for (Choice iterable_element2 : selected_choices) {
                            if (iterable_element2.getChoiceid().equalsIgnoreCase(iterable_element.getChoiceid())) {
                                iterable_element.setSelected(true);
                                holder.radio.setChecked(true);
                                holder.Imagechecked.setVisibility(View.VISIBLE);
                                holder.Image.setVisibility(View.GONE);

                            }
                        }



                    }
                    view.setTag(holder);



                }

                else if(itemType==1)
                {
                    LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = vi.inflate(R.layout.state_info_checkbox, null);

                    holdercheck = new ViewHoldercheck();
                    holdercheck.code = (TextView) view.findViewById(R.id.code);
                    holdercheck.Optionname = (TextView) view.findViewById(R.id.Optionname);
                    holdercheck.checkbox = (CheckBox)  view.findViewById(R.id.checkBox1);
                    holdercheck.menuplusorminus = (ImageView) view.findViewById(R.id.menuplusorminus);
                    holdercheck.menuplusorminus.setVisibility(View.VISIBLE);

                    System.out.println("selected_choices Size:"+selected_choices.size());
                    for (Choice iterable_element : parentlist) {
                        for (Choice iterable_element2 : selected_choices) {
                            if (iterable_element2.getChoiceid().equalsIgnoreCase(iterable_element.getChoiceid())) {
                                iterable_element.setSelected(true);
                                holdercheck.checkbox.setChecked(true);

                            }
                        }



                    }


                    view.setTag(holdercheck);

                }
            }
            else {
                switch (itemType) {
                    case 0:
                        holder = (ViewHolder2) view.getTag();
                        break;
                    case 1:
                        holdercheck = (ViewHoldercheck) view.getTag();
                        break;
                }
            }




            switch (itemType) {
                case 0:

                        // An empty price or any of these zero spellings hides the price label.
                        // Anything else must parse as a double.
                        if (state.getChoiceprice().toString().equalsIgnoreCase("")||state.getChoiceprice().toString().equalsIgnoreCase("0.00")||state.getChoiceprice().toString().equalsIgnoreCase("0.0")||state.getChoiceprice().toString().equalsIgnoreCase("0")) {
                            holder.code.setVisibility(View.GONE);

                        } else {
                            // For example, a price of "2.5" with Currency "$" shows as "$2.50".
                            DecimalFormat df1=new DecimalFormat("0.00");
                            df1.setMaximumFractionDigits(2);
                            String Discounttot1=df1.format(Double.valueOf(state.getChoiceprice().toString()));
                            holder.code.setText(Currency+Discounttot1);
                        }

                        holder.radio.setChecked(state.isSelected());
                        if(state.isSelected()){
                            holder.Imagechecked.setVisibility(View.VISIBLE);
                            holder.Image.setVisibility(View.GONE);
                        }
                        else{
                            holder.Imagechecked.setVisibility(View.GONE);
                            holder.Image.setVisibility(View.VISIBLE);
                        }

                        holder.Optionname.setText(state.getChoicename());
                        holder.radio.setTag(state);
                        // Choosing a radio row clears every other row in the list. Clicking a row
                        // that is already selected changes nothing, so a radio choice cannot be
                        // cleared by clicking it again.
                        holder.radio.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {


                                if (!parentlist.get(groupPosition).isSelected()) {
                                    parentlist.get(groupPosition).setSelected(true);

                                    for (int i = 0; i < parentlist.size(); i++) {
                                        if (i != groupPosition) {
                                            parentlist.get(i).setSelected(false);

                                        }
                                    }



                                }
                                notifyDataSetChanged();

                            }




                        });

                        if(state.getChildExist().equalsIgnoreCase("true")){
                            holder.menuplusorminus.setVisibility(View.VISIBLE);
                        }
                        else{
                            holder.menuplusorminus.setVisibility(View.GONE);

                        }
                        // An expanded radio row is always drawn with the checked image, whatever
                        // its selected state.
                        if (isExpanded) {
                            holder.menuplusorminus.setImageResource(R.drawable.menuminus);

                            holder.Imagechecked.setVisibility(View.VISIBLE);
                            holder.Image.setVisibility(View.GONE);

                        } else {
                            holder.menuplusorminus.setImageResource(R.drawable.menuplus);
                        }

                    break;
                case 1:

                        if (state.getChoiceprice().toString().equalsIgnoreCase("")||state.getChoiceprice().toString().equalsIgnoreCase("0.00")||state.getChoiceprice().toString().equalsIgnoreCase("0.0")||state.getChoiceprice().toString().equalsIgnoreCase("0")) {
                            holdercheck.code.setVisibility(View.GONE);

                        } else {
                            DecimalFormat df1=new DecimalFormat("0.00");
                            df1.setMaximumFractionDigits(2);
                            String Discounttot1=df1.format(Double.valueOf(state.getChoiceprice().toString()));
                            holdercheck.code.setText(Currency+Discounttot1);
                        }

                        holdercheck.checkbox.setChecked(state.isSelected());

                        holdercheck.Optionname.setText(state.getChoicename());

                        holdercheck.checkbox.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                CheckBox	cb = (android.widget.CheckBox) v ;


                                // The tag is set further down this method, after the listener, but
                                // it is read only at click time, so it always holds this row's
                                // Choice.
                                Choice _state = (Choice) cb.getTag();
                                _state.setSelected(cb.isChecked());
                                System.out.println(selected_choices.size());

                                System.out.println("Minsize "+Minsize);
                                if(!Minsize.equalsIgnoreCase("0")){
                                    selectedoptionids.add(parentlist.get(groupPosition).getParentOptionId());
                                }

                                System.out.println(added_choicesparentchack.size());


                                if (cb.isChecked()) {

                                    // Replace Childlist before prepareListData so the expansion
                                    // below builds its nested list from this choice's sub-options
                                    // only.
                                    Childlist=new ArrayList<ChildOptions>();

                                    prepareListData(parentlist.get(groupPosition).getChoiceid(),parentlist.get(groupPosition).getParentOptionId());
                                    expandableListView.expandGroup(groupPosition);

                                    // Enforce the option's minimum and maximum number of choices.
                                    if (option_min_choices.get(OptionsId)<added_choices.size()+1 && added_choices.size()+1>option_max_choices.get(OptionsId)){

                                        if(added_choices.size()+1>option_max_choices.get(OptionsId)) {
                                            _state.setSelected(false);
                                            cb.setChecked(false);
                                            Toast.makeText( context,"This Option allows "+" between "+String.valueOf(option_min_choices.get(OptionsId))+" and "+String.valueOf(option_max_choices.get(OptionsId))+" choices", Toast.LENGTH_SHORT).show();
                                        }


                                    }
                                    else if(option_max_choices.get(OptionsId)!=0 && added_choices.size()+1>option_max_choices.get(OptionsId)) {
                                        _state.setSelected(false);
                                        cb.setChecked(false);
                                        Toast.makeText( context,"This Option allows "+" Only "+String.valueOf(option_max_choices.get(OptionsId))+"choices", Toast.LENGTH_SHORT).show();

                                    }
                                    else {
                                        _state.setSelected(cb.isChecked());
                                        added_choices.add(_state);

                                        cb.setChecked(true);
                                    }

                                    notifyDataSetChanged();
                                }
                                else {
                                    expandableListView.collapseGroup(groupPosition);
                                    // Unchecking removes the Choice from added_choices and
                                    // collapses its sub-options.
                                    added_choices.remove(_state);

                                    parentlist.get(groupPosition).setSelected(false);

                                    notifyDataSetChanged();



                                    System.out.println("added_choices "+added_choices.size());

                                }



                            }
                        });

                        if(state.getChildExist().equalsIgnoreCase("true")){
                            holdercheck.menuplusorminus.setVisibility(View.VISIBLE);
                        }
                        else{
                            holdercheck.menuplusorminus.setVisibility(View.GONE);

                        }
                        if (isExpanded) {
                            holdercheck.menuplusorminus.setImageResource(R.drawable.menuminus);

                        } else {
                            holdercheck.menuplusorminus.setImageResource(R.drawable.menuplus);
                        }
                        holdercheck.checkbox.setTag(state);

                    break;


            }





            return view;



        }







        @Override
        public boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition,
                                    long id){
            Choice productName = parentlist.get(groupPosition);
            Childlist=new ArrayList<ChildOptions>();

            // Work is done only when the group is about to expand. Collapsing an expanded group
            // leaves the selection state as it is.
            if (!parent.isGroupExpanded(groupPosition)) {
                prepareListData(parentlist.get(groupPosition).getChoiceid(),parentlist.get(groupPosition).getParentOptionId());




                // The selection mode string is compared ignoring case. Any value other than these
                // two loads the sub-options but changes no selection.
                if (selections1.equalsIgnoreCase("Radio Buttons")) {
                    if (parentlist.get(groupPosition).isSelected()) {
                    } else {
                        parentlist.get(groupPosition).setSelected(true);
                        selectedoptionids.add(parentlist.get(groupPosition).getParentOptionId());

                        // Switching to a different radio choice deselects the others and clears
                        // the stored sub-choice and required-option lists, since those belonged to
                        // the previous choice.
                        for (int i = 0; i < parentlist.size(); i++) {
                            if (i != groupPosition) {

                                parentlist.get(i).setSelected(false);
                                added_choicesChilds01.clear();
                                added_choicesChilds11.clear();
                                requiredoptionradioid.clear();
                                added_choicesSubChilds.clear();


                            }
                        }
                    }
                    notifyDataSetChanged();
                } else if (selections1.equalsIgnoreCase("CheckBoxes")) {
                    // The parent option id is recorded before the bounds check, so it is added
                    // even when the choice is then rejected.
                    selectedoptionids.add(parentlist.get(groupPosition).getParentOptionId());

                    // Same bound rule as the checkbox click: the choice is rejected when
                    // added_choices.size()+1 goes over the max.
                    if (option_min_choices.get(OptionsId)<added_choices.size()+1 && added_choices.size()+1>option_max_choices.get(OptionsId)){

                        if(added_choices.size()+1>option_max_choices.get(OptionsId)) {
                            parentlist.get(groupPosition).setSelected(false);

                            Toast.makeText( context,"This Option allows "+" between "+String.valueOf(option_min_choices.get(OptionsId))+" and "+String.valueOf(option_max_choices.get(OptionsId))+" choices", Toast.LENGTH_SHORT).show();
                        }


                    }
                    else if(option_max_choices.get(OptionsId)!=0 && added_choices.size()+1>option_max_choices.get(OptionsId)) {
                        parentlist.get(groupPosition).setSelected(false);

                        Toast.makeText( context,"This Option allows "+" Only "+String.valueOf(option_max_choices.get(OptionsId))+"choices", Toast.LENGTH_SHORT).show();

                    }
                    else {
                        parentlist.get(groupPosition).setSelected(true);
                        // Guards against adding the same Choice twice when its group is expanded
                        // again.
                        if (!added_choices.contains(parentlist.get(groupPosition))) {
                            added_choices.add(parentlist.get(groupPosition));
                        }

                    }

                    notifyDataSetChanged();

                }

            }


            // Returning false lets the ExpandableListView carry out its default expand or collapse
            // after this handler has run.
            return false;
        }

    }

}
