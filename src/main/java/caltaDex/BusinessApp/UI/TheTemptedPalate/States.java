package caltaDex.BusinessApp.UI.TheTemptedPalate;

/**
 * One contact of the share-by-SMS list: its phone number (code), its name, and whether it is
 * picked.
 */
public class States {

	String code;
	String name;
	boolean selected;

	public States(String code, String name, boolean selected) {
		this.code = code;
		this.name = name;
		this.selected = selected;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
