/*
 * Keeps menu items in a local SQLite table of twelve TEXT columns, with SubCategories objects as
 * rows. Unlike CategoriesDB, the single-row read, update and delete match on CategoryId rather
 * than on the item's own Id. As a result, update and delete act on every item in a category at
 * once, and getContact returns only the first of them. The column order in onCreate fixes the
 * cursor indexes 0 to 11 used when reading. An upgrade drops and recreates the table, losing its
 * rows.
 */
package caltaDex.BusinessApp.UI.TheBurgerSpot.Local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SubCategoriesDB extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "SubCategoriesManager";

	// Contacts table name
	private static final String TABLE_SUBCATEGORIES = "SubCategories";

	// Contacts Table Columns names
	
	private static final String KEY_CATEGORYID = "CategoryId";
	private static final String KEY_MENUITEMDESCRIPTION = "Description";
	private static final String KEY_MENUITEMIMAGE = "Image";
	private static final String KEY_MENUITEMNAME = "Name";
	private static final String KEY_MENUITEMPRICE= "Price";
	/**
	 * The item's own Id is the sixth column, index 5, and no query here filters on it.
	 */
	private static final String KEY_MENUITEMID = "Id";
	private static final String KEY_MENUENTITYTYPE= "EntityType";
	private static final String KEY_MENUITEMPOPULAR = "PopularItem";
	private static final String KEY_MENUITEMSPICY= "SpicyItem";
	private static final String KEY_MENUITEMVEG = "Vegetarian";
	private static final String KEY_MENUITEMGF= "GlutenFreeItem";
	private static final String KEY_MENUITEMRAW= "RawItem";

	public SubCategoriesDB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order is CategoryId, Description, Image, Name, Price, Id, EntityType,
		// PopularItem, SpicyItem, Vegetarian, GlutenFreeItem, RawItem, which matches the indexes
		// used in the reads.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_SUBCATEGORIES + "("
				+ KEY_CATEGORYID + " TEXT,"+ KEY_MENUITEMDESCRIPTION + " TEXT,"+ KEY_MENUITEMIMAGE
				+ " TEXT,"+ KEY_MENUITEMNAME  + " TEXT,"+ KEY_MENUITEMPRICE
				+ " TEXT,"+ KEY_MENUITEMID + " TEXT,"+ KEY_MENUENTITYTYPE
				+ " TEXT,"+ KEY_MENUITEMPOPULAR+ " TEXT,"+ KEY_MENUITEMSPICY+ " TEXT,"+ KEY_MENUITEMVEG+ " TEXT,"+ KEY_MENUITEMGF+ " TEXT,"+ KEY_MENUITEMRAW+ " TEXT"+")";
		db.execSQL(CREATE_CONTACTS_TABLE);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUBCATEGORIES);

		// Create tables again
		onCreate(db);
	}

	// Adding new MenuItems
	public void addContact(SubCategories contact) {
		// Nothing constrains uniqueness, so adding the same item twice stores two rows. Price is
		// kept as TEXT, so any SQL ordering on it would compare strings.
		SQLiteDatabase db = this.getWritableDatabase();
				
		ContentValues values = new ContentValues();
		values.put(KEY_CATEGORYID, contact.getCategoryId());
		values.put(KEY_MENUITEMDESCRIPTION, contact.getDescription());
		values.put(KEY_MENUITEMIMAGE, contact.getImage());
		values.put(KEY_MENUITEMNAME, contact.getName());
		values.put(KEY_MENUITEMPRICE, contact.getPrice());
		values.put(KEY_MENUITEMID, contact.getId());
		values.put(KEY_MENUENTITYTYPE, contact.getEntityType());
		values.put(KEY_MENUITEMPOPULAR, contact.getPopularItem());
		values.put(KEY_MENUITEMSPICY, contact.getSpicyItem());
		values.put(KEY_MENUITEMVEG, contact.getVegetarian());
		values.put(KEY_MENUITEMGF, contact.getGlutenFreeItem());
		values.put(KEY_MENUITEMRAW, contact.getRawItem());

		// Inserting Row
		db.insert(TABLE_SUBCATEGORIES, null, values);
		// The next call reopens the database after this close.
		db.close(); // Closing database connection

	}

	// Getting single Menu Item
	public SubCategories getContact(String uniqueCategoryId) {
		// Matches on CategoryId, so when a category holds several items only the first row
		// returned is built; with no match null is returned.
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.query(TABLE_SUBCATEGORIES, new String[] { KEY_CATEGORYID,
				KEY_MENUITEMDESCRIPTION, KEY_MENUITEMIMAGE, KEY_MENUITEMNAME, KEY_MENUITEMPRICE,KEY_MENUITEMID,
				KEY_MENUENTITYTYPE, KEY_MENUITEMPOPULAR,KEY_MENUITEMSPICY,KEY_MENUITEMVEG,KEY_MENUITEMGF, KEY_MENUITEMRAW}, KEY_CATEGORYID + "=?", new String[] { (uniqueCategoryId) }, null, null, null, null);
		if (cursor != null && !cursor.moveToFirst()) {
			cursor.close();
			return null;
		}

		// Values are passed positionally from index 0 (CategoryId) to 11 (RawItem), in table
		// column order.
		SubCategories contact = new SubCategories(cursor.getString(0),
				cursor.getString(1), cursor.getString(2), cursor.getString(3),
				cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8),cursor.getString(9),cursor.getString(10),cursor.getString(11));
		cursor.close();
		// return contact
		return contact;
	}

	// Getting All Contacts
	public List<SubCategories> getAllContacts() {
		List<SubCategories> contactList = new ArrayList<SubCategories>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_SUBCATEGORIES;

		// SELECT * yields columns in table order; an empty table gives an empty list rather than
		// null.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				SubCategories contact = new SubCategories();
				contact.setCategoryId(cursor.getString(0));
				contact.setDescription(cursor.getString(1));
				contact.setImage(cursor.getString(2));
				contact.setName(cursor.getString(3));
				contact.setPrice(cursor.getString(4));
				contact.setId(cursor.getString(5));
				contact.setEntityType(cursor.getString(6));
				contact.setPopularItem(cursor.getString(7));
				contact.setSpicyItem(cursor.getString(8));
				contact.setVegetarian(cursor.getString(9));
				contact.setGlutenFreeItem(cursor.getString(10));
				contact.setRawItem(cursor.getString(11));

				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		cursor.close();
		// return contact list
		return contactList;
	}

	// Updating single sub category
	public int updateContact(SubCategories contact) {
		// All twelve columns are overwritten from the given object.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_CATEGORYID, contact.getCategoryId());
		values.put(KEY_MENUITEMDESCRIPTION, contact.getDescription());
		values.put(KEY_MENUITEMIMAGE, contact.getImage());
		values.put(KEY_MENUITEMNAME, contact.getName());
		values.put(KEY_MENUITEMPRICE, contact.getPrice());		
		values.put(KEY_MENUITEMID, contact.getId());
		values.put(KEY_MENUENTITYTYPE, contact.getEntityType());
		values.put(KEY_MENUITEMPOPULAR, contact.getPopularItem());
		values.put(KEY_MENUITEMSPICY, contact.getSpicyItem());
		values.put(KEY_MENUITEMVEG, contact.getVegetarian());
		values.put(KEY_MENUITEMGF, contact.getGlutenFreeItem());
		values.put(KEY_MENUITEMRAW, contact.getRawItem());

		// updating row
		return db.update(TABLE_SUBCATEGORIES, values, KEY_CATEGORYID + " = ?",
				new String[] { contact.getCategoryId() });
	}

	// Deleting sub categories of a category
	public void deleteContact(SubCategories contact) {
		// This deletes every item in the object's category, not only the item whose fields were
		// passed.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_SUBCATEGORIES, KEY_CATEGORYID + " = ?",
				new String[] { contact.getCategoryId() });
		db.close();
	}

	// Getting sub category count
	public int getContactsCount() {
		// The count comes from loading all rows into a cursor and reading its size.
		String countQuery = "SELECT  * FROM " + TABLE_SUBCATEGORIES;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();

		return count;
	}
	
}
