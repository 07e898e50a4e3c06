/*
 * Represents one selectable child option tied to a parent option and a parent choice through their
 * ids, with a mutable selected flag. Being Serializable, instances can be passed through Java
 * object serialization together with their field values. The constructor fills seven fields; key
 * and itemkey stay null until setKey and setItemkey are called.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.io.Serializable;

public class ChildOptions implements Serializable {
    String ChildOptionsName = null;
    String ChildOptionsPrice = null;
    String ChildOptionId = null;
    String MultipleSelections = null;
    String ParentOptionId = null;
    String ParentChoiceId = null;
    /**
     * Starts as false, but the constructor always overwrites it with its argument; setSelected
     * changes it afterwards.
     */
    boolean selected = false;
    String key;
    String itemkey;

    /**
     * Parameter order (name, id, price) differs from field declaration order (name, price, id);
     * since all three are Strings, swapping them still compiles and stores the wrong value.
     */
    public ChildOptions(String choicename, String choiceid, String choiceprice,
                        String multipleSelections, String parentOptionId, String parentChoiceId, boolean selected) {
        this.ChildOptionsName = choicename;
        this.ChildOptionId = choiceid;
        this.ChildOptionsPrice = choiceprice;
        this.selected = selected;
        this.ParentOptionId = parentOptionId;
        this.MultipleSelections = multipleSelections;
        this.ParentChoiceId = parentChoiceId;
    }

    public String getParentChoiceId() {
        return ParentChoiceId;
    }

    public void setParentChoiceId(String parentChoiceId) {
        ParentChoiceId = parentChoiceId;
    }

    public String getParentOptionId() {
        return ParentOptionId;
    }

    public void setParentOptionId(String parentOptionId) {
        ParentOptionId = parentOptionId;
    }

    /**
     * Returns null unless setKey has been called, because the constructor never assigns key.
     */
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

    public String getMultipleSelections() {
        return MultipleSelections;
    }

    public void setMultipleSelections(String multipleSelections) {
        MultipleSelections = multipleSelections;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getChildOptionsName() {
        return ChildOptionsName;
    }

    public void setChildOptionsName(String childOptionsName) {
        ChildOptionsName = childOptionsName;
    }

    public String getChildOptionsPrice() {
        return ChildOptionsPrice;
    }

    public void setChildOptionsPrice(String childOptionsPrice) {
        ChildOptionsPrice = childOptionsPrice;
    }

    public String getChildOptionId() {
        return ChildOptionId;
    }

    public void setChildOptionId(String childOptionId) {
        ChildOptionId = childOptionId;
    }
}
