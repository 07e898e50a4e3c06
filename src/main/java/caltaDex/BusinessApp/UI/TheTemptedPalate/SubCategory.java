/*
 * Holds one row of the SubCategory table as plain String values, one field per column that
 * SubDatabaseHandler writes in addContact and updateContact. The handler rebuilds instances in two
 * ways. getContact passes 26 cursor values to the full constructor by position. getAllContacts
 * starts from the empty constructor and calls each setter with a fixed cursor index. Nothing is
 * parsed or checked, so every value, SubPrice included, stays text.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

public class SubCategory {
	/**
	 * The first nine fields hold category-level data. The handler stores most of them under column
	 * names prefixed with "Category", for example EntityType goes to CategoryEntityType.
	 * CategoryId keeps its name and is the value the handler matches on for lookup, update and
	 * delete.
	 */
	String CategoryId;String EntityType;String CatTimings;String Image;String Name;String TimePeriodId;
	
	
	/**
	 * Fields starting with Sub hold the sub-item data. All fields have package access, so classes
	 * in this package can read or change them without the getters.
	 */
	String TimePeriodName;String TimeStatus;String ViewOnly;String SubActive;String SubCatering;String SubEntityType;
	String SubGlutenFreeItem;String SubId;String SubImage;String SubName;String SubOrdering;String SubPickUp;
	String SubPopularItem;String SubPrice;String SubRawItem;String SubSpicyItem;String SubVegetarian;String SubViewOnly;
	String SubDescription;
	String SubInt;
	/**
	 * Leaves every field null. getAllContacts relies on this constructor and fills the fields one
	 * setter at a time, so any field it skipped would stay null.
	 */
	public SubCategory(){
		
	}
/**
 * Every parameter is a String and they are matched by position, so the compiler cannot catch two
 * swapped arguments. This order must match the projection in getContact, where cursor index 0
 * feeds Categoryid and index 25 feeds subInt.
 */
public	SubCategory(String Categoryid, String Entitytype, String Cattimings, String image, String name, String TimePeriodid,
			 String TimePeriodname, String Timestatus, String Viewonly, String Subactive, String Subcatering,
			String subEntityType, String  subGlutenFreeItem , String subId ,String subImage ,String subName , String subOrdering, String subPickUp, 
			String subPopularItem, String subPrice, String subRawItem, String subSpicyItem, String subVegetarian,
			String subViewOnly, String subDescription, String subInt){
		// Each argument is stored as given, with no trimming or null check. A null here is later
		// written to the table as SQL NULL.
		this.CategoryId=Categoryid;
		this.EntityType=Entitytype;
		this.CatTimings=Cattimings;
		this.Image=image;
		this.Name=name;
		this.TimePeriodId=TimePeriodid;
		this.TimePeriodName=TimePeriodname;
		this.TimeStatus=Timestatus;
		this.ViewOnly=Viewonly;
		this.SubActive=Subactive;
		this.SubCatering=Subcatering;
		this.SubEntityType=subEntityType;
		this.SubGlutenFreeItem=subGlutenFreeItem;
		this.SubId=subId;
		this.SubImage=subImage;
		this.SubName=subName;
		this.SubOrdering=subOrdering;
		this.SubPickUp=subPickUp;
		this.SubPopularItem=subPopularItem;
		this.SubPrice=subPrice;
		this.SubRawItem=subRawItem;
		this.SubSpicyItem=subSpicyItem;
		this.SubVegetarian=subVegetarian;
		this.SubViewOnly=subViewOnly;
		this.SubDescription=subDescription;
		this.SubInt=subInt;
		
	}
	/**
	 * Each getter and setter reads or replaces the stored reference directly. addContact and
	 * updateContact call every getter to build a row, so a new field also needs a getter and a
	 * matching put there.
	 */
	public String getCategoryId() {
		return CategoryId;
	}
	public void setCategoryId(String categoryId) {
		CategoryId = categoryId;
	}
	public String getEntityType() {
		return EntityType;
	}
	public void setEntityType(String entityType) {
		EntityType = entityType;
	}
	public String getCatTimings() {
		return CatTimings;
	}
	public void setCatTimings(String catTimings) {
		CatTimings = catTimings;
	}
	public String getImage() {
		return Image;
	}
	public void setImage(String image) {
		Image = image;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getTimePeriodId() {
		return TimePeriodId;
	}
	public void setTimePeriodId(String timePeriodId) {
		TimePeriodId = timePeriodId;
	}
	public String getTimePeriodName() {
		return TimePeriodName;
	}
	public void setTimePeriodName(String timePeriodName) {
		TimePeriodName = timePeriodName;
	}
	public String getTimeStatus() {
		return TimeStatus;
	}
	public void setTimeStatus(String timeStatus) {
		TimeStatus = timeStatus;
	}
	public String getViewOnly() {
		return ViewOnly;
	}
	public void setViewOnly(String viewOnly) {
		ViewOnly = viewOnly;
	}
	public String getSubActive() {
		return SubActive;
	}
	public void setSubActive(String subActive) {
		SubActive = subActive;
	}
	public String getSubCatering() {
		return SubCatering;
	}
	public void setSubCatering(String subCatering) {
		SubCatering = subCatering;
	}
	public String getSubEntityType() {
		return SubEntityType;
	}
	public void setSubEntityType(String subEntityType) {
		SubEntityType = subEntityType;
	}
	public String getSubGlutenFreeItem() {
		return SubGlutenFreeItem;
	}
	public void setSubGlutenFreeItem(String subGlutenFreeItem) {
		SubGlutenFreeItem = subGlutenFreeItem;
	}
	public String getSubId() {
		return SubId;
	}
	public void setSubId(String subId) {
		SubId = subId;
	}
	public String getSubImage() {
		return SubImage;
	}
	public void setSubImage(String subImage) {
		SubImage = subImage;
	}
	public String getSubName() {
		return SubName;
	}
	public void setSubName(String subName) {
		SubName = subName;
	}
	public String getSubOrdering() {
		return SubOrdering;
	}
	public void setSubOrdering(String subOrdering) {
		SubOrdering = subOrdering;
	}
	public String getSubPickUp() {
		return SubPickUp;
	}
	public void setSubPickUp(String subPickUp) {
		SubPickUp = subPickUp;
	}
	public String getSubPopularItem() {
		return SubPopularItem;
	}
	public void setSubPopularItem(String subPopularItem) {
		SubPopularItem = subPopularItem;
	}
	/**
	 * Price is kept as text, exactly as it came from the cursor or the caller. Any arithmetic
	 * needs the caller to parse it first.
	 */
	public String getSubPrice() {
		return SubPrice;
	}
	public void setSubPrice(String subPrice) {
		SubPrice = subPrice;
	}
	public String getSubRawItem() {
		return SubRawItem;
	}
	public void setSubRawItem(String subRawItem) {
		SubRawItem = subRawItem;
	}
	public String getSubSpicyItem() {
		return SubSpicyItem;
	}
	public void setSubSpicyItem(String subSpicyItem) {
		SubSpicyItem = subSpicyItem;
	}
	public String getSubVegetarian() {
		return SubVegetarian;
	}
	public void setSubVegetarian(String subVegetarian) {
		SubVegetarian = subVegetarian;
	}
	public String getSubViewOnly() {
		return SubViewOnly;
	}
	public void setSubViewOnly(String subViewOnly) {
		SubViewOnly = subViewOnly;
	}
	public String getSubDescription() {
		return SubDescription;
	}
	public void setSubDescription(String subDescription) {
		SubDescription = subDescription;
	}
	/**
	 * Last in both constructor order and cursor order, at index 25. The handler stores it under
	 * the column spelled SubINT.
	 */
	public String getSubInt() {
		return SubInt;
	}
	public void setSubInt(String subInt) {
		SubInt = subInt;
	}
	
	
	
	

}
