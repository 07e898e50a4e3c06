package caltaDex.BusinessApp.UI.TheTemptedPalate;

/**
 * Plain holder for one category; every field is a String and is stored as given, with no checks.
 */
public class Category {
	
	
	String CategoryId;
	String EntityType;
	String CatTimings;
	String Image;
	String Name;
	String TimePeriodId;
	String TimePeriodName;
	String TimeStatus;
	String ViewOnly;
	String Int ;
	
	/**
	 * The parameter order differs from the assignment order: image is the fourth argument.
	 */
	public Category(String Categoryid,String Entitytype,String Cattimings,String image,String name,String TimePeriodid,
			String TimePeriodname,String Timestatus,String Viewonly,String  Int1)
	{
	CategoryId=Categoryid;
	EntityType=Entitytype;
	CatTimings=Cattimings;
	Name=name;
	TimePeriodId=TimePeriodid;
	TimePeriodName=TimePeriodname;
	TimeStatus=Timestatus;
	ViewOnly=Viewonly;
	Int=Int1;
	Image=image;
	}
	
	/**
	 * Leaves every field null until a setter is called.
	 */
	public Category(){}
	
	
	/**
	 * @return the int
	 */
	public String getInt() {
		return Int;
	}
	/**
	 * @param int1 the int to set
	 */
	public void setInt(String int1) {
		Int = int1;
	}
	/**
	 * @return the categoryId
	 */
	public String getCategoryId() {
		return CategoryId;
	}
	/**
	 * @param categoryId the categoryId to set
	 */
	public void setCategoryId(String categoryId) {
		CategoryId = categoryId;
	}
	/**
	 * @return the entityType
	 */
	public String getEntityType() {
		return EntityType;
	}
	/**
	 * @param entityType the entityType to set
	 */
	public void setEntityType(String entityType) {
		EntityType = entityType;
	}
	/**
	 * @return the catTimings
	 */
	public String getCatTimings() {
		return CatTimings;
	}
	/**
	 * @param catTimings the catTimings to set
	 */
	public void setCatTimings(String catTimings) {
		CatTimings = catTimings;
	}
	
	
	/**
	 * @return the image
	 */
	public String getImage() {
		return Image;
	}
	/**
	 * @param image the image to set
	 */
	public void setImage(String image) {
		Image = image;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return Name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		Name = name;
	}
	/**
	 * @return the timePeriodId
	 */
	public String getTimePeriodId() {
		return TimePeriodId;
	}
	/**
	 * @param timePeriodId the timePeriodId to set
	 */
	public void setTimePeriodId(String timePeriodId) {
		TimePeriodId = timePeriodId;
	}
	/**
	 * @return the timePeriodName
	 */
	public String getTimePeriodName() {
		return TimePeriodName;
	}
	/**
	 * @param timePeriodName the timePeriodName to set
	 */
	public void setTimePeriodName(String timePeriodName) {
		TimePeriodName = timePeriodName;
	}
	/**
	 * @return the timeStatus
	 */
	public String getTimeStatus() {
		return TimeStatus;
	}
	/**
	 * @param timeStatus the timeStatus to set
	 */
	public void setTimeStatus(String timeStatus) {
		TimeStatus = timeStatus;
	}
	/**
	 * @return the viewOnly
	 */
	public String getViewOnly() {
		return ViewOnly;
	}
	/**
	 * @param viewOnly the viewOnly to set
	 */
	public void setViewOnly(String viewOnly) {
		ViewOnly = viewOnly;
	}
	


}
