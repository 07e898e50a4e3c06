/*
 * Holds one category row as nine string fields that line up with the CategoriesDB columns.
 * CategoriesDB.getContact fills it through the nine-argument constructor, and getAllContacts uses
 * the empty constructor followed by setters. Fields are package-visible, so code in this package
 * can also read or write them directly.
 */
package caltaDex.BusinessApp.UI.TheBurgerSpot.Local;

public class CategoriesObj {

	String Id;
	String Image;
	String Name;
	String TimePeriodId;
	String TimeStatus;
	String ViewOnly;
	String Description;
	String CatTimings;
	String WorkingTime;
			

	/**
	 * Arguments are positional in the table's column order, so swapping two of them stores each
	 * value in the wrong field without any error.
	 */
	public CategoriesObj(String id, String image, String name,
			String TimePeriodId,String TimeStatus, String viewOnly, String desc,
			String catTimings,String workingTime) {
		this.Id = id;
		this.Image = image;
		this.Name = name;
		this.TimePeriodId=TimePeriodId;
		this.TimeStatus=TimeStatus;
		this.ViewOnly=viewOnly;
		this.Description=desc;
		this.CatTimings=catTimings;
		this.WorkingTime=workingTime;

	}

	/**
	 * Every field stays null until it is set, and a null field is later written to the table as
	 * NULL.
	 */
	public CategoriesObj() {

	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		this.Id = id;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		this.Image = image;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}
	public String getTimePeriodId() {
		return TimePeriodId;
	}

	public void setTimePeriodId(String TimePeriodId) {
		this.TimePeriodId = TimePeriodId;
	}
	public String getTimeStatus() {
		return TimeStatus;
	}

	public void setTimeStatus(String TimeStatus) {
		this.TimeStatus = TimeStatus;
	}
	public String getViewOnly() {
		return ViewOnly;
	}

	public void setViewOnly(String ViewOnly) {
		this.ViewOnly = ViewOnly;
	}
	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}
	public String getCatTimings() {
		return CatTimings;
	}

	public void setCatTimings(String CatTimings) {
		this.CatTimings = CatTimings;
	}
	public String getWorkingTime() {
		return WorkingTime;
	}

	public void setWorkingTime(String WorkingTime) {
		this.WorkingTime = WorkingTime;
	}
	

}
