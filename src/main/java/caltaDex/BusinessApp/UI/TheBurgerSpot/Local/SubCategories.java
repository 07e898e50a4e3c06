/*
 * Holds the twelve values of one menu item, all as strings. They are set either all at once by the
 * full constructor or one by one through the empty constructor and the setters, and read back
 * through the getters. No value is checked or converted on the way in or out.
 */
package caltaDex.BusinessApp.UI.TheBurgerSpot.Local;

/**
 * One cached menu item of a category, a row of SubCategoriesDB.
 */
public class SubCategories {

	/**
	 * Fields are package-private, so classes in this package can read and write them directly
	 * without going through the setters.
	 */
	String CategoryId;
	String Description;
	String Image;
	String Name;
	String Price;
	String Id;
	String EntityType;
	String PopularItem;
	String SpicyItem;
	String Vegetarian;
	String GlutenFreeItem;
	String RawItem;

	/**
	 * Arguments are stored in the same order as the fields. Every parameter is a String, so two
	 * swapped arguments still compile but land in the wrong fields.
	 */
	public SubCategories(String CategoryId, String Description, String Image, String Name, String Price, String Id, String EntityType, String PopularItem, String SpicyItem, String Vegetarian, String GlutenFreeItem, String RawItem) {
		this.CategoryId = CategoryId;
		this.Description = Description;
		this.Image = Image;
		this.Name = Name;
		this.Price = Price;
		this.Id = Id;
		this.EntityType = EntityType;
		this.PopularItem = PopularItem;
		this.SpicyItem = SpicyItem;
		this.Vegetarian = Vegetarian;
		this.GlutenFreeItem = GlutenFreeItem;
		this.RawItem = RawItem;
	}

	/**
	 * Leaves every field null until its setter is called.
	 */
	public SubCategories() {
	}

	public String getCategoryId() {
		return CategoryId;
	}

	public void setCategoryId(String CategoryId) {
		this.CategoryId = CategoryId;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String Image) {
		this.Image = Image;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	/**
	 * The price is returned as the text it was stored with; nothing here parses it, so a
	 * non-numeric price only fails where a reader converts it.
	 */
	public String getPrice() {
		return Price;
	}

	public void setPrice(String Price) {
		this.Price = Price;
	}

	public String getId() {
		return Id;
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public String getEntityType() {
		return EntityType;
	}

	public void setEntityType(String EntityType) {
		this.EntityType = EntityType;
	}

	/**
	 * This and the other item flags below are plain strings, so what counts as set depends on how
	 * the reader compares the text.
	 */
	public String getPopularItem() {
		return PopularItem;
	}

	public void setPopularItem(String PopularItem) {
		this.PopularItem = PopularItem;
	}

	public String getSpicyItem() {
		return SpicyItem;
	}

	public void setSpicyItem(String SpicyItem) {
		this.SpicyItem = SpicyItem;
	}

	public String getVegetarian() {
		return Vegetarian;
	}

	public void setVegetarian(String Vegetarian) {
		this.Vegetarian = Vegetarian;
	}

	public String getGlutenFreeItem() {
		return GlutenFreeItem;
	}

	public void setGlutenFreeItem(String GlutenFreeItem) {
		this.GlutenFreeItem = GlutenFreeItem;
	}

	public String getRawItem() {
		return RawItem;
	}

	public void setRawItem(String RawItem) {
		this.RawItem = RawItem;
	}

}
