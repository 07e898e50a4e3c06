/*
 * Carries one flat record of text values: nine fields describing an entry plus seventeen
 * Sub-prefixed fields describing a second, nested entry, all held as Strings. A caller builds it
 * either in one step through the 26-argument constructor or empty through the no-argument
 * constructor followed by setters. Each getter returns the stored reference and each setter
 * replaces it. There is no parsing, checking or link between fields, so the meaning and format of
 * every value, including prices and yes/no markers, are left to the code that reads them.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

/**
 * Fields have no access modifier, so classes in this same package can read and write them directly
 * without going through the setters.
 */
public class CategoryItem {
    /**
     * The first nine fields, through ViewOnly, are the entry-level values; the Sub fields below
     * are set independently of them and nothing keeps the two groups consistent.
     */
    String CategoryId;
    String EntityType;

    String CatTimings;
    String Image;
    String Name;
    String TimePeriodId;
    String TimePeriodName;
    String TimeStatus;
    String ViewOnly;

    String SubActive;
    String SubCatering;
    String SubEntityType;
    String SubGlutenFreeItem;
    String SubId;
    String SubImage;
    String SubName;
    String SubOrdering;
    String SubPickUp;
    String SubPopularItem;
    String SubPrice;
    String SubRawItem;
    String SubSpicyItem;
    String SubVegetarian;
    String SubViewOnly;
    String SubDescription;
    String SubInt;

    /**
     * Every parameter is a String, so an argument passed in the wrong position still compiles and
     * is silently stored in the wrong field; callers must follow this exact order.
     */
    public CategoryItem(String Categoryid, String Entitytype, String Cattimings, String image, String name, String TimePeriodid, String TimePeriodname, String Timestatus, String Viewonly,
                        String Subactive, String Subcatering, String subEntityType, String subGlutenFreeItem, String subId, String subImage, String subName, String subOrdering,
                        String subPickUp, String subPopularItem, String subPrice, String subRawItem, String subSpicyItem, String subVegetarian, String subViewOnly, String subDescription, String subInt) {

        // Assignment is by position: for example the tenth argument (Subactive) ends up in
        // SubActive and the twenty-sixth in SubInt, regardless of how each parameter name is
        // capitalised.
        this.CategoryId = Categoryid;
        this.EntityType = Entitytype;
        this.CatTimings = Cattimings;
        this.Image = image;
        this.Name = name;
        this.TimePeriodId = TimePeriodid;
        this.TimePeriodName = TimePeriodname;
        this.TimeStatus = Timestatus;
        this.ViewOnly = Viewonly;
        this.SubActive = Subactive;
        this.SubCatering = Subcatering;
        this.SubEntityType = subEntityType;
        this.SubGlutenFreeItem = subGlutenFreeItem;
        this.SubId = subId;
        this.SubImage = subImage;
        this.SubName = subName;
        this.SubOrdering = subOrdering;
        this.SubPickUp = subPickUp;
        this.SubPopularItem = subPopularItem;
        this.SubPrice = subPrice;
        this.SubRawItem = subRawItem;
        this.SubSpicyItem = subSpicyItem;
        this.SubVegetarian = subVegetarian;
        this.SubViewOnly = subViewOnly;
        this.SubDescription = subDescription;
        this.SubInt = subInt;
    }

    /**
     * Leaves all 26 fields null; each getter returns null until its matching setter is called.
     */
    public CategoryItem() {
    }

    public String getCategoryId() {
        return CategoryId;
    }

    /**
     * Setters store the given reference as it is, null included, with no trimming or validation;
     * the same holds for every setter below.
     */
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
     * The price comes back as text, so any arithmetic needs parsing by the caller. For example,
     * Double.parseDouble("4.50") gives 4.5, while a null value makes parseDouble throw
     * NullPointerException.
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
     * Despite its name, SubInt is stored as a String like every other field; converting it to a
     * number is the caller's job.
     */
    public String getSubInt() {
        return SubInt;
    }

    public void setSubInt(String subInt) {
        SubInt = subInt;
    }
}
