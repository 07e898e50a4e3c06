package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FoodOrderingCategeryItemDetails extends ListActivity {

    String OrderType, Currency, CompanyId, LocationId;

    String PageName;

    String AppId, bgColor, ForeColor, AppName, ButtonTextColor, TabColor, HeaderTextColor, FontSize, FontStyle, FontWeight, HeaderFontSize, HeaderFontStyle, HeaderFontWeight, ButtonFontSize, ButtonFontStyle, ButtonFontWeight, logo;

    ArrayList<String> itemname = new ArrayList<String>();
    ArrayList<String> itemprice = new ArrayList<String>();
    ArrayList<String> itemquan = new ArrayList<String>();
    ArrayList<String> itemId = new ArrayList<String>();


    String index, Checkraw, Checkgf, Checkveg, Checkspicy, Checkpopular, key_form, ViewOnly, ReOrder, TitleVisible, LogoVisible, TimePeriodId, StartTime, EndTime, TimeValue;

    ArrayList<ChildOptions> added_choicesSubChilds;
    FoodOrderAddtoMyOrder addtoMyOrder;
    ArrayList<HashMap<String, ArrayList<Choice>>> selected_grandparentchoices_by_menuid1;
    ArrayList<HashMap<String, ArrayList<ChildOptions>>> selected_parentchoices_by_menuid1;
    ArrayList<List<Choice>> selected_choices1;
    ArrayList<List<String>> selected_choiceids1;
    ArrayList<List<String>> selectedoptionids1;
    ArrayList<HashMap<String, List<Choice>>> optionschoices1;
    ArrayList<HashMap<String, String>> optionschoicesstring1;
    ArrayList<HashMap<String, String>> SelectedItemslist;
    List<String> selectedoptionids;
    List<Choice> added_choices;
    String firstName, emp_user_id, emp_email_id, emp_name, useraddid, lastName, userId, emailid, emp_addr_id, cname;
    TextView cartsize;
    ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>> selected_childchoices_by_menuid011;
    String MenuId, ItemImage1, CategoryName, ItemName, ItemPrice, ItemDescription;

    @Override
    protected void onResume() {

        super.onResume();
        addtoMyOrder = new FoodOrderAddtoMyOrder();
        // The cart badge is the sum of all item quantities, each parsed as an int. For example,
        // "2", "1" and "3" give 6. A non-numeric entry makes parseInt throw.
        int CartSum = 0;

        for (int i = 0; i < addtoMyOrder.getItemQuant().size(); i++) {

            CartSum = CartSum + Integer.parseInt((String) (addtoMyOrder.getItemQuant().get(i)));
        }

        cartsize.setText(String.valueOf(CartSum));

    }

    protected void onSaveInstanceState(Bundle outState) {
        addtoMyOrder = new FoodOrderAddtoMyOrder();
        // Save our own state now
        outState.clear();
        GlobalClass.getInstance();
        System.out.println("Inside SavedInstance method");

        outState.putString("CompanyName", cname);
        outState.putString("AppName", AppName);
        outState.putString("UserId", userId);
        outState.putString("FirstName", firstName);
        outState.putString("LastName", lastName);
        outState.putString("UserEmail", emailid);
        outState.putString("AddressId", useraddid);

        /* For Employee Login */
        outState.putString("EMPLOYEEUSERID", emp_user_id);
        outState.putString("EMPLOYEEMAILID", emp_email_id);
        outState.putString("EMPLOYEENAME", emp_name);
        outState.putString("EMPLOYEEADDRID", emp_addr_id);
        outState.putString("Logo", logo);
        outState.putString("Currency", Currency);
        outState.putString("REORDER", ReOrder);


        //category List
        outState.putString("Name", CategoryName);
        outState.putString("Id", MenuId);
        outState.putString("PopularItem", Checkpopular);
        outState.putString("SpicyItem", Checkspicy);
        outState.putString("Vegetarian", Checkveg);
        outState.putString("GlutenFreeItem", Checkgf);
        outState.putString("RawItem", Checkraw);
        outState.putString("Name", ItemName);
        outState.putString("Description", ItemDescription);
        outState.putString("Price", ItemPrice);
        outState.putString("Image", ItemImage1);
        outState.putString("KEY_FORM", key_form);

        outState.putString("OrderType", OrderType);

        outState.putString("TimePeriodId", TimePeriodId);
        outState.putString("ViewOnly", ViewOnly);
        outState.putString("StartTime", StartTime);
        outState.putString("EndTime", EndTime);
        outState.putString("TIMEVALUE", TimeValue);

        // The quantity is saved only in "Order" mode (case-insensitive). In any other mode the
        // "Quantity" key is absent.
        if (key_form != null && key_form.equalsIgnoreCase("Order")) {
            outState.putString("Quantity", index);
        }

        outState.putSerializable("timePeriodId", addtoMyOrder.gettimePeriodId());
        outState.putSerializable("instruction", addtoMyOrder.getInstruction());
        outState.putSerializable("item_details", FoodOrderAddtoMyOrder.getItem_details());
        outState.putSerializable("item_choices_details", FoodOrderAddtoMyOrder.getItem_choices_details());
        outState.putSerializable("optionschoicesstring", optionschoicesstring1);
        outState.putSerializable("SelectedItemslist", SelectedItemslist);
        outState.putSerializable("selected_grandparentchoices_by_menuid", selected_grandparentchoices_by_menuid1);
        outState.putSerializable("selected_parentchoices_by_menuid", selected_parentchoices_by_menuid1);
        outState.putSerializable("selected_childchoices_by_menuid01", selected_childchoices_by_menuid011);
        outState.putSerializable("selected_choices", selected_choices1);
        outState.putSerializable("selected_choiceids", selected_choiceids1);
        outState.putSerializable("selectedoptionids", selectedoptionids1);
        outState.putSerializable("optionschoices", optionschoices1);

        outState.putSerializable("StartTimeCart", addtoMyOrder.getStartTime());
        outState.putSerializable("EndTimeCart", addtoMyOrder.getEndTime());
        outState.putSerializable("itemprice", addtoMyOrder.getItemprice());
        outState.putSerializable("itemName", addtoMyOrder.getItemName());
        outState.putSerializable("itempid", addtoMyOrder.getItempid());
        outState.putSerializable("quantity", addtoMyOrder.getQuantity());
        outState.putSerializable("itemdesc", FoodOrderAddtoMyOrder.getItemdesc());
        outState.putSerializable("imagetext", FoodOrderAddtoMyOrder.getimagetext());
        outState.putSerializable("Oprice", FoodOrderAddtoMyOrder.getOprice());
        outState.putSerializable("timePeriodId", addtoMyOrder.gettimePeriodId());
        outState.putSerializable("instruction", addtoMyOrder.getInstruction());
        outState.putSerializable("item_details", FoodOrderAddtoMyOrder.getItem_details());
        outState.putSerializable("item_choices_details", FoodOrderAddtoMyOrder.getItem_choices_details());

        // Call superclass to save any view hierarchy
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns true as soon as any running process with this app's uid has foreground importance,
     * and false if none does.
     */
    private boolean isAppForground() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();

            if (info.uid == getApplicationInfo().uid
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /* Opens the order submission screen for "Order", otherwise closes this screen */
    private void redirect_foodordering(String key) {
        // A null key is replaced with a blank so that equalsIgnoreCase cannot throw, and the
        // screen then closes through the else branch.
        if (key == null)
            key = " ";

        if (key.equalsIgnoreCase("Order")) {
            Intent returnIntent = new Intent(this, SubmitOrder.class);
            System.out.println("ViewOnly in Foodordercategorydetails key_form " + ViewOnly);

            // The order lists are copied into ArrayLists so they can be passed with
            // putStringArrayListExtra under "Name", "Price", "Quantity" and "Id".
            itemname = new ArrayList<String>(
                    addtoMyOrder.getItemName());
            itemprice = new ArrayList<String>(
                    addtoMyOrder.getItemprice());
            itemquan = new ArrayList<String>(
                    addtoMyOrder.getQuantity());
            itemId = new ArrayList<String>(
                    addtoMyOrder.getItempid());

            returnIntent.putStringArrayListExtra("Name", itemname);
            returnIntent.putStringArrayListExtra("Price", itemprice);
            returnIntent.putStringArrayListExtra("Quantity", itemquan);
            returnIntent.putStringArrayListExtra("Id", itemId);

            returnIntent.putExtra("OrderType", OrderType);
            returnIntent.putExtra("ViewOnly", ViewOnly);
            returnIntent.putExtra("CompanyName", cname);

            /* For Employee Login */
            returnIntent.putExtra("EMPLOYEEUSERID", emp_user_id);
            returnIntent.putExtra("EMPLOYEENAME", emp_name);
            returnIntent.putExtra("EMPLOYEEMAILID", emp_email_id);

            returnIntent.putExtra("UserId", userId);
            returnIntent.putExtra("FirstName", firstName);
            returnIntent.putExtra("UserEmail", emailid);
            returnIntent.putExtra("LastName", lastName);
            returnIntent.putExtra("Logo", logo);
            returnIntent.putExtra("AddressId", useraddid);
            returnIntent.putExtra("KEY_COMPANYID", CompanyId);
            returnIntent.putExtra("PageName", PageName);

            returnIntent.putExtra("AppId", AppId);
            returnIntent.putExtra("bgColor", bgColor);
            // This key is spelled "ForeColour", so the receiving screen must read it with that
            // spelling.
            returnIntent.putExtra("ForeColour", ForeColor);
            returnIntent.putExtra("AppName", AppName);
            returnIntent.putExtra("ButtonTextColor", ButtonTextColor);
            returnIntent.putExtra("TabColor", TabColor);
            returnIntent.putExtra("HeaderTextColor", HeaderTextColor);
            returnIntent.putExtra("FontSize", FontSize);
            returnIntent.putExtra("FontStyle", FontStyle);
            returnIntent.putExtra("FontWeight", FontWeight);
            returnIntent.putExtra("ButtonFontSize", ButtonFontSize);
            returnIntent.putExtra("ButtonFontStyle", ButtonFontStyle);
            returnIntent.putExtra("ButtonFontWeight", ButtonFontWeight);
            returnIntent.putExtra("HeaderFontSize", HeaderFontSize);
            returnIntent.putExtra("HeaderFontStyle", HeaderFontStyle);
            returnIntent.putExtra("HeaderFontWeight", HeaderFontWeight);
            returnIntent.putExtra("REORDER", ReOrder);
            returnIntent.putExtra("LocationId", LocationId);
            returnIntent.putExtra("TitleVisible", TitleVisible);
            returnIntent.putExtra("LogoVisible", LogoVisible);
            startActivity(returnIntent);
        } else {
            finish();
        }
    }

    /**
     * Adapter for the sub-options of one choice. Each group is a ChildOptions shown as a radio row
     * or a checkbox row, depending on its getMultipleSelections value.
     */
    private class Adapter2 extends BaseExpandableListAdapter implements
            ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
        private ArrayList<ChildOptions> stateListchild;
        ArrayList<Choice> parentlist1;

        Activity act;
        ArrayList<ParentOptionsChild> postateList10;
        ArrayList<ParentOptionsChild> postateList;
        ArrayList<ParentOptionsChild> postateList1;
        ArrayList<ParentOptionsChild> postateList2;
        ArrayList<ParentOptionsChild> postateList3;
        ArrayList<ParentOptionsChild> postateList4;
        ArrayList<ParentOptionsChild> postateList5;
        ArrayList<ParentOptionsChild> postateList6;
        ArrayList<ParentOptionsChild> postateList7;
        ArrayList<ParentOptionsChild> postateList8;
        ArrayList<ParentOptionsChild> postateList9;
        String selections, OptionsId;
        int position;

        /**
         * position indexes parentlist and picks the choice these sub-options belong to. OptionsId
         * is the option recorded in selectedoptionids when checkbox groups are drawn.
         */
        public Adapter2(Activity act, ArrayList<ChildOptions> stateList, ArrayList<Choice> parentlist, String selections, int position, String OptionsId) {
            this.act = act;
            this.stateListchild = stateList;
            this.parentlist1 = parentlist;
            this.selections = selections;
            this.position = position;
            this.OptionsId = OptionsId;
        }

        public int getGroupCount() {
            return stateListchild.size();
        }

        /**
         * Only group positions 0 to 9 map to a list. Any other position reports no children.
         */
        public int getChildrenCount(int groupPosition) {
            int children = 0;
            if (groupPosition == 0) {
                children = postateList.size();
            } else if (groupPosition == 1) {
                children = postateList1.size();
            } else if (groupPosition == 2) {
                children = postateList2.size();
            } else if (groupPosition == 3) {
                children = postateList3.size();
            } else if (groupPosition == 4) {
                children = postateList4.size();
            } else if (groupPosition == 5) {
                children = postateList5.size();
            } else if (groupPosition == 6) {
                children = postateList6.size();
            } else if (groupPosition == 7) {
                children = postateList7.size();
            } else if (groupPosition == 8) {
                children = postateList8.size();
            } else if (groupPosition == 9) {
                children = postateList9.size();
            }
            return children;
        }

        public Object getGroup(int groupPosition) {
            return stateListchild.get(groupPosition);
        }

        /**
         * Group positions outside 0 to 9 return null.
         */
        public Object getChild(int groupPosition, int childPosition) {
            Object child = null;
            if (groupPosition == 0) {
                child = postateList.get(childPosition);
            } else if (groupPosition == 1) {
                child = postateList1.get(childPosition);
            } else if (groupPosition == 2) {
                child = postateList2.get(childPosition);
            } else if (groupPosition == 3) {
                child = postateList3.get(childPosition);
            } else if (groupPosition == 4) {
                child = postateList4.get(childPosition);
            } else if (groupPosition == 5) {
                child = postateList5.get(childPosition);
            } else if (groupPosition == 6) {
                child = postateList6.get(childPosition);
            } else if (groupPosition == 7) {
                child = postateList7.get(childPosition);
            } else if (groupPosition == 8) {
                child = postateList8.get(childPosition);
            } else if (groupPosition == 9) {
                child = postateList9.get(childPosition);
            }
            return child;
        }

        /**
         * Ids are plain positions, which matches hasStableIds returning false.
         */
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        public boolean hasStableIds() {
            return false;
        }

        /**
         * The group type must stay in the range 0 to getGroupTypeCount() - 1, so that recycled
         * views are only handed back to groups of the same layout. "Radio Buttons" gives 0 and
         * "CheckBoxes" gives 1, both case-insensitive. Any other value falls back to the base
         * adapter, which returns 0.
         */
        public int getGroupType(int groupPosition) {
            ChildOptions state = stateListchild.get(groupPosition);
            return state.getMultipleSelections().equalsIgnoreCase("Radio Buttons") ? 0 : state.getMultipleSelections().equalsIgnoreCase("CheckBoxes") ? 1 : super.getGroupType(groupPosition);
        }

        /**
         * This must cover every value getGroupType and getChildType can return, which is 0 and 1.
         */
        public int getGroupTypeCount() {
            return 2;
        }

        private class ViewHoldercheck {
            TextView code;
            TextView Optionname;

            ImageView menuplusorminus;
            CheckBox checkbox;
        }

        private class ViewHolder2 {
            TextView code;
            TextView Optionname;

            ImageView Image;
            RadioButton radio;
            ImageView menuplusorminus;
        }

        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {

            ChildOptions state = null;
            ViewHolder2 holder = null;
            ViewHoldercheck holder1 = null;

            int type = getGroupType(groupPosition);
            state = (ChildOptions) stateListchild.get(groupPosition);
            if (convertView == null) {
                if (type == 0) {
                    LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = li.inflate(R.layout.state_info_child_child_radio1, null);

                    holder = new ViewHolder2();
                    holder.code = (TextView) convertView.findViewById(R.id.code);
                    holder.Optionname = (TextView) convertView.findViewById(R.id.Optionname);
                    holder.radio = (RadioButton) convertView.findViewById(R.id.checkBox1);
                    holder.menuplusorminus = (ImageView) convertView.findViewById(R.id.menuplusorminus);
                    holder.menuplusorminus.setVisibility(View.VISIBLE);

                    convertView.setTag(holder);


                } else if (type == 1) {
                    LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = li.inflate(R.layout.state_info_child_child1, null);

                    holder1 = new ViewHoldercheck();

                    holder1.code = (TextView) convertView.findViewById(R.id.code);
                    holder1.checkbox = (CheckBox) convertView.findViewById(R.id.checkBox1);
                    holder1.Optionname = (TextView) convertView.findViewById(R.id.Optionname);
                    holder1.menuplusorminus = (ImageView) convertView.findViewById(R.id.menuplusorminus);
                    holder1.menuplusorminus.setVisibility(View.VISIBLE);

                    convertView.setTag(holder1);
                }
            } else {
                if (type == 0) {
                    holder = (ViewHolder2) convertView.getTag();
                } else if (type == 1) {
                    holder1 = (ViewHoldercheck) convertView.getTag();
                }
            }

            if (type == 0) {

                // The currency symbol comes from the "RestaurantCurrency" preferences and defaults
                // to "$" when none is stored.
                SharedPreferences wmbPreferenceAddress = act.getSharedPreferences("RestaurantCurrency",
                        MODE_PRIVATE);
                String Currency = wmbPreferenceAddress.getString("Currency",
                        "$");

                // The price text is filled in but hidden, so only the option name shows. Radio
                // rows are marked "(Req)".
                holder.code.setText(Currency + state.getChildOptionsPrice());
                holder.code.setVisibility(View.GONE);
                holder.Optionname.setText(state.getChildOptionsName() + "(Req)");
                holder.radio.setChecked(state.isSelected());
                // Expanding a radio group counts as choosing it. The group is marked selected and
                // added to added_choicesSubChilds once, so repeated redraws while it is expanded
                // add no duplicates.
                if (isExpanded) {
                    holder.menuplusorminus.setImageResource(R.drawable.menuminus);
                    holder.radio.setChecked(true);
                    state.setSelected(true);

                    if (!added_choicesSubChilds.contains(state)) {
                        added_choicesSubChilds.add(state);
                    }
                } else {
                    holder.menuplusorminus.setImageResource(R.drawable.menuplus);
                }
            } else if (type == 1) {

                // Showing any checkbox group records this adapter's OptionsId once in
                // selectedoptionids, even if nothing is checked.
                if (!selectedoptionids.contains(OptionsId)) {
                    selectedoptionids.add(OptionsId);
                }
                SharedPreferences wmbPreferenceAddress = act.getSharedPreferences("RestaurantCurrency",
                        MODE_PRIVATE);
                String Currency = wmbPreferenceAddress.getString("Currency",
                        "$");

                // Checkbox rows are marked "(Opt)" and their price text is also hidden.
                holder1.code.setText(Currency + state.getChildOptionsPrice());
                holder1.Optionname.setText(state.getChildOptionsName() + "(Opt)");
                holder1.checkbox.setChecked(state.isSelected());
                holder1.code.setVisibility(View.GONE);

                holder1.checkbox.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        ChildOptions child;
                        CheckBox cb = (CheckBox) v;
                        child = (ChildOptions) cb.getTag();

                        // The group is looked up again from groupPosition rather than taken from
                        // the tag, so the click always acts on the row's current group.
                        ChildOptions state = (ChildOptions) stateListchild.get(groupPosition);
                        state.setSelected(cb.isChecked());

                        // Checking a sub-option also selects the parent choice at this adapter's
                        // position, and adds that choice to added_choices only the first time.
                        // Unchecking removes just the sub-option and leaves the parent choice
                        // selected.
                        if (cb.isChecked()) {
                            added_choicesSubChilds.add(state);
                            // Selecting a sub-option also selects its parent choice
                            Choice pop = parentlist1.get(position);
                            if (!pop.isSelected()) {
                                pop.setSelected(cb.isChecked());
                                added_choices.add(pop);
                                // The adapter is redrawn here and again below, so the parent
                                // choice's new state shows straight away.
                                notifyDataSetChanged();
                            }
                        } else {
                            added_choicesSubChilds.remove(state);
                        }
                        notifyDataSetChanged();
                    }
                });

                if (isExpanded) {
                    holder1.menuplusorminus.setImageResource(R.drawable.menuminus);
                } else {
                    holder1.menuplusorminus.setImageResource(R.drawable.menuplus);
                }
            }
            return convertView;


        }


        /**
         * Uses the same type rule as getGroupType, keyed on the group only, so every child of a
         * group shares one type.
         */
        @Override
        public int getChildType(int groupPosition, int childPosition) {
            ChildOptions state = stateListchild.get(groupPosition);
            return state.getMultipleSelections().equalsIgnoreCase("Radio Buttons") ? 0 : state.getMultipleSelections().equalsIgnoreCase("CheckBoxes") ? 1 : super.getChildType(groupPosition, childPosition);
        }

        @Override
        public int getChildTypeCount() {
            return 2;
        }
    }
}
