/*
 * Holds one choice with its id, name, price, parent option id and a selected flag, plus two key
 * strings set separately. With no constructor declared, a new instance has every field null and
 * selected false until the setters fill them.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.io.Serializable;

public class Choice implements Serializable {

    String ChildExist = null;
    String choiceid;
    String choicename;
    /**
     * Boxed Double, so the price can be null; unboxing a null price into a double throws
     * NullPointerException.
     */
    Double choiceprice;
    boolean selected = false;
    String ParentOptionId = null;
    String key;
    String itemkey;

    public String getChildExist() {
        return ChildExist;
    }

    public void setChildExist(String childExist) {
        ChildExist = childExist;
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

    public String getChoiceid() {
        return choiceid;
    }

    public void setChoiceid(String choiceid) {
        this.choiceid = choiceid;
    }

    public String getChoicename() {
        return choicename;
    }

    public void setChoicename(String choicename) {
        this.choicename = choicename;
    }

    public Double getChoiceprice() {
        return choiceprice;
    }

    public void setChoiceprice(Double choiceprice) {
        this.choiceprice = choiceprice;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Reads the value stored by setKey; the getter's name differs from the setter's.
     */
    public String getChoiceKey() {
        return key;
    }

    public void setItemKey(String key) {
        this.itemkey = key;
    }

    public String getItemKey() {
        return itemkey;
    }
}
