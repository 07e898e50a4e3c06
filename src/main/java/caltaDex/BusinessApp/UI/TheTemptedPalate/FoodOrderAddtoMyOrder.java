/*
 * Holds an in-progress order as static lists that run in parallel, where index i in each list
 * describes the same order line: its price, name, quantity, time window, and the options and
 * choices picked for it. Positional setters write one line's value into one list, and
 * removeValuesbyItemName drops index i from every list so later lines shift down together. All
 * lists are static, so every instance and every static accessor share one state; only
 * OrderFailLocationID belongs to an instance. resetValues empties everything, and the bulk setters
 * at the end append whole lists without clearing.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoodOrderAddtoMyOrder {

	/**
	 * Per-line time values. setStartTime and setEndTime are the only positional setters that catch
	 * an out-of-range position instead of letting the exception escape.
	 */
	private static ArrayList<String> StartTime=new ArrayList<String>();
	private static ArrayList<String> EndTime=new ArrayList<String>();

	/**
	 * Each of these string lists keeps one entry per order line, so an index must refer to the
	 * same line in all of them. Nothing here checks that their sizes agree; only the setters and
	 * removals that callers use with matching positions keep them aligned.
	 */
	private static ArrayList<String> itemprice = new ArrayList<String>();

	private static ArrayList<String> itemName = new ArrayList<String>();
	private static ArrayList<String> itempid = new ArrayList<String>();
	private static ArrayList<String> quantity = new ArrayList<String>();
	private static ArrayList<String> itemdesc=new ArrayList<String>();
	private static ArrayList<String> imagetext=new ArrayList<String>();
	private static ArrayList<String> Oprice=new ArrayList<String>();
	private static ArrayList<String> timePeriodId = new ArrayList<String>();
	private static ArrayList<String> instruction = new ArrayList<String>();
	/**
	 * One inner list of strings per order line. The positional setter stores the given ArrayList
	 * object itself, so later changes made by the caller to that list show up here.
	 */
	private static ArrayList<ArrayList<String>> item_details = new ArrayList<ArrayList<String>>();
	/**
	 * This field and those below it have no access modifier, so code in the same package can read
	 * or change them directly as well as through the accessors.
	 */
	static ArrayList<ArrayList<String>> item_choices_details = new ArrayList<ArrayList<String>>();
	static ArrayList<List<Choice>> selectedchoices = new ArrayList<List<Choice>>();
	static ArrayList<List<ChildOptions>> selectedchoicesSubchild = new ArrayList<List<ChildOptions>>();
	static ArrayList<List<ParentOptionsChild>>selectedchoiceschild = new ArrayList<List<ParentOptionsChild>>();
	/**
	 * One string-to-string map per order line, filled through setSelectedItemslist and removed by
	 * index in removeValuesbyItemName.
	 */
	static ArrayList<HashMap<String,String>> SelectedItemslist = new ArrayList<HashMap<String,String>>();	
	static ArrayList<HashMap<String,String>> optionschoicesstring = new ArrayList<HashMap<String,String>>();
	/**
	 * Per-line maps from a string key to the chosen entries. The 01 and 11 lists hold the same
	 * element type and differ only in which setter and getter touch them; only the 11 list is
	 * removed with a bounds check.
	 */
	static ArrayList<HashMap<String, ArrayList<Choice>>> selected_grandparentchoices_by_menuid=new ArrayList<HashMap<String, ArrayList<Choice>>>();
	static ArrayList<HashMap<String, ArrayList<ChildOptions>>>selected_parentchoices_by_menuid=new ArrayList<HashMap<String,ArrayList<ChildOptions>>>();
	static ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>>selected_childchoices_by_menuid01=new ArrayList<HashMap<String,ArrayList<ParentOptionsChild>>>();
	static ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>>selected_childchoices_by_menuid11=new ArrayList<HashMap<String,ArrayList<ParentOptionsChild>>>();
	static ArrayList<List<String>> selectedchoiceids = new ArrayList<List<String>>();
	static ArrayList<List<String>> selectedoptionids = new ArrayList<List<String>>();
	static ArrayList<HashMap<String, List<Choice>>> optionschoicelist = new ArrayList<HashMap<String, List<Choice>>>();
	static ArrayList<HashMap<String, List<ChildOptions>>> optionschoicelistsubchild = new ArrayList<HashMap<String, List<ChildOptions>>>();
	static ArrayList<HashMap<String, List<ParentOptionsChild>>> optionschoicelistchild = new ArrayList<HashMap<String, List<ParentOptionsChild>>>();
	
	/**
	 * Returns the live shared list rather than a copy, so edits by the caller change what every
	 * other reader and every instance sees.
	 */
	public static ArrayList<HashMap<String, String>> getSelectedItemslist() {
		return SelectedItemslist;
	}

	public static ArrayList<HashMap<String, String>> getoptionschoicesstring() {
		return optionschoicesstring;
	}
	
	public static  ArrayList<HashMap<String, ArrayList<Choice>>> getselected_grandparentchoices_by_menuid() {
		return selected_grandparentchoices_by_menuid;
	}
	
	public static ArrayList<HashMap<String, ArrayList<ChildOptions>>> getselected_parentchoices_by_menuid() {
		return selected_parentchoices_by_menuid;
	}
	
	public static ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>> getselected_childchoices_by_menuid01() {
		return selected_childchoices_by_menuid01;
	}
	
	public static ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>> getselected_childchoices_by_menuid11() {
		return selected_childchoices_by_menuid11;
	}
	
	// Setters below: position -1 appends, position equal to size inserts at the end, otherwise the entry at position is replaced
	public static void setSelectedItemslist(int position,HashMap<String, String> Selecteditems) {

		if(position==-1){
			SelectedItemslist.add(Selecteditems);
		}else if(SelectedItemslist.size() == position){  
			SelectedItemslist.add(position, Selecteditems);
		}
		else{
			// A position below -1 or above the size makes remove throw IndexOutOfBoundsException
			// before anything is added, so the list is left unchanged. The same holds for every
			// setter built this way, except the two time setters.
			SelectedItemslist.remove(position);
			SelectedItemslist.add(position, Selecteditems);
		}

	}
	
	public static void setoptionschoicesstring(int position,HashMap<String, String> Selecteditems) {

		if(position==-1){
			optionschoicesstring.add(Selecteditems);
		}else if(optionschoicesstring.size() == position){  
			optionschoicesstring.add(position, Selecteditems);
		}
		else{
			optionschoicesstring.remove(position);
			optionschoicesstring.add(position, Selecteditems);
		}

	}
	
	public static void setselected_grandparentchoices_by_menuid(int position,HashMap<String, ArrayList<Choice>> Selecteditems) {

		if(position==-1){
			selected_grandparentchoices_by_menuid.add(Selecteditems);
		}else if(selected_grandparentchoices_by_menuid.size() == position){  
			selected_grandparentchoices_by_menuid.add(position, Selecteditems);
		}
		else{
			selected_grandparentchoices_by_menuid.remove(position);
			selected_grandparentchoices_by_menuid.add(position, Selecteditems);
		}

	}
	
	public static  void setselected_parentchoices_by_menuid(int position,HashMap<String, ArrayList<ChildOptions>> Selecteditems) {

		if(position==-1){
			selected_parentchoices_by_menuid.add(Selecteditems);
		}else if(selected_parentchoices_by_menuid.size() == position){  
			selected_parentchoices_by_menuid.add(position, Selecteditems);
		}
		else{
			selected_parentchoices_by_menuid.remove(position);
			selected_parentchoices_by_menuid.add(position, Selecteditems);
		}

	}
	
	public static void setselected_childchoices_by_menuid01(int position,HashMap<String, ArrayList<ParentOptionsChild>> Selecteditems) {

		if(position==-1){
			selected_childchoices_by_menuid01.add(Selecteditems);
		}else if(selected_childchoices_by_menuid01.size() == position){  
			selected_childchoices_by_menuid01.add(position, Selecteditems);
		}
		else{
			selected_childchoices_by_menuid01.remove(position);
			selected_childchoices_by_menuid01.add(position, Selecteditems);
		}

	}
	
	public static void setselected_childchoices_by_menuid11(int position,HashMap<String, ArrayList<ParentOptionsChild>> Selecteditems) {

		if(position==-1){
			selected_childchoices_by_menuid11.add(Selecteditems);
		}else if(selected_childchoices_by_menuid11.size() == position){  
			selected_childchoices_by_menuid11.add(position, Selecteditems);
		}
		else{
			selected_childchoices_by_menuid11.remove(position);
			selected_childchoices_by_menuid11.add(position, Selecteditems);
		}

	}

	
	public static ArrayList<List<String>> getSelectedoptionids() {
		return selectedoptionids;
	}

	/**
	 * Unlike almost everything else in this class, this value is per instance, so reading it
	 * through a different instance gives a different result.
	 */
	public String getOrderFailLocationID() {
		return OrderFailLocationID;
	}

	public void setOrderFailLocationID(String orderFailLocationID) {
		OrderFailLocationID = orderFailLocationID;
	}

	/**
	 * The only non-static field. resetValues sets it back to null, but only on the instance it is
	 * called on.
	 */
	private String OrderFailLocationID;

	/**
	 * Same append, insert and replace rules as the setters above. The list passed in is stored as
	 * is and not copied.
	 */
	public static void setSelectedoptionids(int position,List<String> selected_optionids) {
		if(position==-1){
			selectedoptionids.add(selected_optionids);
		}else if(selectedoptionids.size() == position){  
			selectedoptionids.add(position, selected_optionids);
		}
		else{
			selectedoptionids.remove(position);
			selectedoptionids.add(position, selected_optionids);
		}
	}

	public static ArrayList<List<String>> getSelectedchoiceids() {
		return selectedchoiceids;
	}

	public static void setSelectedchoiceids(int position,List<String> selected_choiceids) {
		if(position==-1){
			selectedchoiceids.add(selected_choiceids);
		}else if(selectedchoiceids.size() == position){  
			selectedchoiceids.add(position, selected_choiceids);
		}
		else{
			selectedchoiceids.remove(position);
			selectedchoiceids.add(position, selected_choiceids);
		}
	}


	public static ArrayList<List<Choice>>  getSelectedchoices() {
		return selectedchoices;
	}

	public static  ArrayList<List<ChildOptions>> getSelectedchoicesSubchild() {
		return selectedchoicesSubchild;
	}

	public static ArrayList<List<ParentOptionsChild>> getSelectedchoiceschild() {
		return selectedchoiceschild;
	}

	public static void setSelectedchoices(int position,List<Choice> choices) {
		if(position==-1){
			selectedchoices.add(choices);
		}else if(selectedchoices.size() == position){  
			selectedchoices.add(position, choices);
		}
		else{
			selectedchoices.remove(position);
			selectedchoices.add(position, choices);
		}
	}

	public static void setSelectedchoicesSubchild(int position,List<ChildOptions> choices) {
		if(position==-1){
			selectedchoicesSubchild.add(choices);
		}else if(selectedchoicesSubchild.size() == position){  
			selectedchoicesSubchild.add(position, choices);
		}
		else{
			selectedchoicesSubchild.remove(position);
			selectedchoicesSubchild.add(position, choices);
		}
	}

	public static void setSelectedchoiceschild(int position,List<ParentOptionsChild> choices) {
		if(position==-1){
			selectedchoiceschild.add(choices);
		}else if(selectedchoiceschild.size() == position){  
			selectedchoiceschild.add(position, choices);
		}
		else{
			selectedchoiceschild.remove(position);
			selectedchoiceschild.add(position, choices);
		}
	}

	/**
	 * An instance method that writes the shared static list, so any instance can change any line's
	 * price. The price stays a String and is never parsed here.
	 */
	public void setItemprice(int position,String price) {
		if(position==-1){
			itemprice.add(price);
		}else if(itemprice.size() == position){  
			itemprice.add(position, price);
		}
		else{
			itemprice.remove(position);
			itemprice.add(position, price);
		}

	}

	public void setItemName(int position,String name) {
		// Commas become spaces before the name is stored, so "Soup, Large" is kept as "Soup
		// Large" with two spaces. A null name throws NullPointerException here, before any list is
		// touched.
		name = name.replaceAll(",", " ");
		if(position==-1){
			itemName.add(name);
		}else if(itemName.size() == position){  
			itemName.add(position, name);
		}
		else{
			itemName.remove(position);
			itemName.add(position, name);
		}

	}

	public void setItemDesc(int position,String name) {
		if(position==-1){
			itemdesc.add(name);
		}else if(itemdesc.size() == position){  
			itemdesc.add(position, name);
		}
		else{
			itemdesc.remove(position);
			itemdesc.add(position, name);
		}

	}

	public void setItemImagetxt(int position,String name) {
		if(position==-1){
			imagetext.add(name);
		}else if(imagetext.size() == position){  
			imagetext.add(position, name);
		}
		else{
			imagetext.remove(position);
			imagetext.add(position, name);
		}

	}
	public void setItemOPrice(int position,String name) {
		if(position==-1){
			Oprice.add(name);
		}else if(Oprice.size() == position){  
			Oprice.add(position, name);
		}
		else{
			Oprice.remove(position);
			Oprice.add(position, name);
		}
	}

	public void setTimePeriodid(int position,String timeperiodID) {
		if(position==-1){
			timePeriodId.add(timeperiodID);
		}else if(timePeriodId.size() == position){  
			timePeriodId.add(position, timeperiodID);
		}
		else{
			timePeriodId.remove(position);
			timePeriodId.add(position, timeperiodID);
		}

	}

	/**
	 * Static, unlike the neighbouring string setters, so it can be called without an instance. It
	 * follows the same position rules.
	 */
	public static void setItem_details(int position,ArrayList<String> name) {
		if(position==-1){
			item_details.add(name);
		}else if(item_details.size() == position){
			item_details.add(position,name);
		}
		else{
			item_details.remove(position);
			item_details.add(position, name);
		}
	}

	/**
	 * Stores the caller's inner list for one line. removeValuesbyItemName removes this list's
	 * entry without a bounds check.
	 */
	public static void setItem_choices_details(int position,ArrayList<String> name) {
		if(position==-1){
			item_choices_details.add(name);
		}else if(item_choices_details.size() == position){
			item_choices_details.add(position,name);
		}
		else{
			item_choices_details.remove(position);
			item_choices_details.add(position, name);
		}
	}

	public void setItempid(int position,String name) {
		if(position==-1){
			itempid.add(name);
		}else if(itempid.size() == position){  
			itempid.add(position, name);
		}
		else{
			itempid.remove(position);
			itempid.add(position, name);
		}

	}

	public void setQuantity(int position,String quant) {
		if(position==-1){
			quantity.add(quant);
		}else if(quantity.size() == position){  
			quantity.add(position, quant);
		}
		else{
			quantity.remove(position);
			quantity.add(position, quant);
		}

	}

	public void setInstructions(int position,String instruct) {
		if(position==-1){
			instruction.add(instruct);
		}else if(instruction.size() == position){  
			instruction.add(position, instruct);
		}
		else{
			instruction.remove(position);
			instruction.add(position, instruct);
		}

	}

	/**
	 * Stores one map per order line, with keys and values kept exactly as given.
	 */
	public static void setOptionChoices(int position,HashMap<String, List<Choice>> optionschoices) {
		if(position==-1){
			optionschoicelist.add(optionschoices);
		}else if(optionschoicelist.size() == position){  
			optionschoicelist.add(position, optionschoices);
		}
		else{
			optionschoicelist.remove(position);
			optionschoicelist.add(position, optionschoices);
		}
	}

	public static void setOptionChoicessubchild(int position,HashMap<String, List<ChildOptions>> optionschoices) {
		if(position==-1){
			optionschoicelistsubchild.add(optionschoices);
		}else if(optionschoicelistsubchild.size() == position){  
			optionschoicelistsubchild.add(position, optionschoices);
		}
		else{
			optionschoicelistsubchild.remove(position);
			optionschoicelistsubchild.add(position, optionschoices);
		}

	}
	public static void setOptionChoiceschild(int position,HashMap<String, List<ParentOptionsChild>> optionschoices) {
		if(position==-1){
			optionschoicelistchild.add(optionschoices);
		}else if(optionschoicelistchild.size() == position){  
			optionschoicelistchild.add(position, optionschoices);
		}
		else{
			optionschoicelistchild.remove(position);
			optionschoicelistchild.add(position, optionschoices);
		}
	}
	public static  ArrayList<HashMap<String, List<Choice>>> getOptionschoicelist() {
		return optionschoicelist;
	}

	public static ArrayList<HashMap<String, List<ChildOptions>>> getOptionschoicelistsubchild() {
		return optionschoicelistsubchild;
	}

	public static ArrayList<HashMap<String, List<ParentOptionsChild>>> getOptionschoicelistchild() {
		return optionschoicelistchild;
	}



	public void setStartTime(int position,String starttime) {
		if(position==-1){
			StartTime.add(starttime);
		}else if(StartTime.size() == position){  
			StartTime.add(position, starttime);
		}
		else{
			// Here an out-of-range position is caught: the stack trace is printed and StartTime
			// keeps its old contents, because remove fails before add runs. A valid position can't
			// fail on add, since after the removal the index is at most the new size.
			try{
				StartTime.remove(position);
				StartTime.add(position, starttime); 
			}catch(Exception e)
			{
				e.printStackTrace();
			}

		}

	}

	public void setEndTime(int position,String endtime) {
		if(position==-1){
			EndTime.add(endtime);
		}else if(EndTime.size() == position){  
			EndTime.add(position, endtime);
		}
		else{
			// Same handling as setStartTime. A bad position leaves EndTime unchanged and only
			// prints the stack trace, so the caller is not told that the write failed.
			try{
				EndTime.remove(position);
				EndTime.add(position, endtime);
			}catch(Exception e)
			{
				e.printStackTrace();
			}

		}
	}

	public static ArrayList<String> getimagetext() {
		return imagetext;
	}

	public static ArrayList<String> getItemdesc() {
		return itemdesc;
	}

	public static ArrayList<String> getOprice() {
		return Oprice;
	}

	public ArrayList<String> getInstruction() {
		return instruction;
	}

	public ArrayList<String> getItemName() {
		return itemName;
	}

	public ArrayList<String> getItempid() {
		return itempid;
	}

	public ArrayList<String> getQuantity() {
		return quantity;
	}

	public ArrayList<String> getEndTime() {
		return EndTime;
	}

	public ArrayList<String> getStartTime() {
		return StartTime;
	}

	public ArrayList<String> gettimePeriodId() {
		return timePeriodId;
	}

	public ArrayList<String> getItemprice() {
		return itemprice;
	}

	/**
	 * Returns the same list object as getQuantity.
	 */
	public ArrayList<String> getItemQuant() {
		return quantity;
	}

	public static ArrayList<ArrayList<String>> getItem_details() {
		return item_details;
	}

	public static ArrayList<ArrayList<String>> getItem_choices_details() {
		return item_choices_details;
	}



	/**
	 * Clears every shared list, so the order is emptied for all instances at once, not only for
	 * the instance it is called on.
	 */
	public void resetValues()
	{ 
		selectedchoices.clear();
		selectedchoiceids.clear();
		selectedoptionids.clear();
		itemprice.clear();

		itemName.clear();
		itempid.clear();	
		quantity.clear();
		item_details.clear();
		item_choices_details.clear();
		itemdesc.clear();
		imagetext.clear();
		Oprice.clear();
		timePeriodId.clear();
		instruction.clear();
		StartTime.clear();
		EndTime.clear();
		optionschoicelist.clear();
		optionschoicesstring.clear();
		// Only this instance's field is reset; OrderFailLocationID on other instances keeps its
		// value.
		OrderFailLocationID =null;
		
		selected_childchoices_by_menuid01.clear();
		selected_grandparentchoices_by_menuid.clear();
		selected_parentchoices_by_menuid.clear();
		selected_childchoices_by_menuid11.clear();
		selectedchoicesSubchild.clear();
		selectedchoiceschild.clear();
		optionschoicelistsubchild.clear();
		optionschoicelistchild.clear();

		SelectedItemslist.clear();

	}


	public void removeValuesbyItemName(int itemname)
	{
		// These removals have no bounds check. An index past the end of any of these lists throws
		// IndexOutOfBoundsException, and the lists already handled before that point stay
		// shortened.
		itemprice.remove(itemname);
		itemName.remove(itemname);
		itempid.remove(itemname);
		quantity.remove(itemname);
		// An empty instruction list is skipped. A non-empty list shorter than the index still
		// throws.
		if(instruction.isEmpty())
		{

		}else{

			instruction.remove(itemname);
		}
		timePeriodId.remove(itemname);
		item_choices_details.remove(itemname);
		item_details.remove(itemname);

		selectedchoiceids.remove(itemname);
		selectedchoices.remove(itemname);
		selectedoptionids.remove(itemname);
		selected_childchoices_by_menuid01.remove(itemname);
		selected_grandparentchoices_by_menuid.remove(itemname);
		selected_parentchoices_by_menuid.remove(itemname);
		// From here on, each list is trimmed only if it has that index. Shorter lists are left
		// alone instead of throwing, and their later entries then no longer shift in step with the
		// other lists.
		removeIfPresent(itemdesc, itemname);
		removeIfPresent(imagetext, itemname);
		removeIfPresent(Oprice, itemname);
		removeIfPresent(StartTime, itemname);
		removeIfPresent(EndTime, itemname);
		removeIfPresent(selected_childchoices_by_menuid11, itemname);
		removeIfPresent(selectedchoicesSubchild, itemname);
		removeIfPresent(selectedchoiceschild, itemname);
		removeIfPresent(optionschoicelist, itemname);
		removeIfPresent(optionschoicelistsubchild, itemname);
		removeIfPresent(optionschoicelistchild, itemname);
		removeIfPresent(optionschoicesstring, itemname);
		removeIfPresent(SelectedItemslist, itemname);


	}

	/**
	 * Removes by index only when 0 <= index < size and otherwise does nothing, so -1 or an index
	 * equal to the size is silently ignored.
	 */
	private static void removeIfPresent(List<?> list, int index) {
		if (index >= 0 && index < list.size()) {
			list.remove(index);
		}
	}

	/**
	 * Reads the shared description list directly. A position that is negative or not below the
	 * current size throws IndexOutOfBoundsException.
	 */
	public String getItemDescByPositon(int position)
	{
		return itemdesc.get(position);
	}

	public String getItemItemOprice(int position)
	{

		return Oprice.get(position);
	}

	public String getItemImagetxtByItemName(int position)
	{
		return imagetext.get(position);
	}
	/**
	 * Appends every name after the existing entries without clearing first. It skips the
	 * comma-to-space replacement that the positional setItemName does, and a null argument throws
	 * NullPointerException.
	 */
	public void setItemName(ArrayList<String> itemNamesList) {
		itemName.addAll(itemNamesList);
	}

	/**
	 * Like every bulk setter below, this appends after whatever is already stored. Calling it on a
	 * list that already has entries puts the new values at higher indices, not at index 0.
	 */
	public void setItemprice(ArrayList<String> itemPricesList) {
		itemprice.addAll(itemPricesList);
	}

	public void setQuantity(ArrayList<String> itemQuantList) {
		quantity.addAll(itemQuantList);
	}

	public void setItempid(ArrayList<String> itemPidList) {
		itempid.addAll(itemPidList);
	}

	/**
	 * Appends time-period ids in the order given, so they must follow the same line order as the
	 * other bulk lists to keep index i on the same line.
	 */
	public void setTimePeriodid(ArrayList<String> timePeriodList) {
		timePeriodId.addAll(timePeriodList);
	}

	public void setItem_choices_details(ArrayList<ArrayList<String>> itemChoiceDetailsList) {
		item_choices_details.addAll(itemChoiceDetailsList);
	}

	public void setStartTime(ArrayList<String> startTimeList) {
		StartTime.addAll(startTimeList);
	}

	public void setEndTime(ArrayList<String> endTimeList) {
		EndTime.addAll(endTimeList);
	}

	public void setItemDesc(ArrayList<String> itemDescList) {
		itemdesc.addAll(itemDescList);
	}

	public void setimagetext(ArrayList<String> imagetextList) {
		imagetext.addAll(imagetextList);
	}

	public void setOprice(ArrayList<String> OPriceList) {
		Oprice.addAll(OPriceList);
	}

	public void setInstruction(ArrayList<String> instructionList) {
		instruction.addAll(instructionList);
	}

	/**
	 * Appends the given inner lists themselves and not copies. Calling resetValues first makes
	 * item_details hold only these lines.
	 */
	public void setItem_details(ArrayList<ArrayList<String>> itemdetailsList) {
		item_details.addAll(itemdetailsList);
	}

}
