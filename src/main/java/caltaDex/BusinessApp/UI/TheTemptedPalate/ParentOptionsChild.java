/*
 * Holds one selectable child option: its name, id, price, a child-exists flag, the option id it
 * sits under, and whether it is selected. The constructor sets these fields and setters can change
 * them. OrderItemsAdapter1 shows an instance's name only when its option id equals the child
 * option id of the parent ChildOptions. key and itemkey stay null until their setters run.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.io.Serializable;

/**
 * All eight fields are written when an instance is serialized, including key and itemkey.
 */
public class ParentOptionsChild implements Serializable {
	String key;
	String itemkey;
	String ParentOptionName=null;
	String ParentOptionId=null;
	String ParentOptionPrice=null;
	String ChildExist=null;
	String OptionId=null;
	boolean selected=false;
	
	/**
	 * Arguments map in order: choicename to ParentOptionName, choiceid to ParentOptionId, Price to
	 * ParentOptionPrice. The price is kept as an unparsed string.
	 */
	public ParentOptionsChild(String choicename, String choiceid,String Price, String ChildExist,String OptionId,boolean selected) {
		this.ParentOptionName = choicename;
		this.ParentOptionId = choiceid;
		this.ParentOptionPrice = Price;
		this.ChildExist = ChildExist;
		this.OptionId = OptionId;
		this.selected = selected;
	}
	
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	
	public String getItemkey() {
		return itemkey;
	}

	public void setItemkey(String itemkey) {
		this.itemkey = itemkey;
	}

	public String getOptionId() {
		return OptionId;
	}

	public void setOptionId(String optionId) {
		OptionId = optionId;
	}

	public String getChildExist() {
		return ChildExist;
	}
	public void setChildExist(String childExist) {
		ChildExist = childExist;
	}
	public String getParentOptionName() {
		return ParentOptionName;
	}
	public void setParentOptionName(String parentOptionName) {
		ParentOptionName = parentOptionName;
	}
	public String getParentOptionPrice() {
		return ParentOptionPrice;
	}
	public void setParentOptionPrice(String parentOptionPrice) {
		ParentOptionPrice = parentOptionPrice;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public String getParentOptionId() {
		return ParentOptionId;
	}

	public void setParentOptionId(String parentOptionId) {
		ParentOptionId = parentOptionId;
	}
	
}
