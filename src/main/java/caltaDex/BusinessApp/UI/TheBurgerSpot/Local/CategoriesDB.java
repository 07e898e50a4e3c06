/*
 * Keeps menu categories in a local SQLite table whose nine columns are all TEXT, with
 * CategoriesObj carrying one row in and out. The table has no key or uniqueness constraint, and
 * lookups, updates and deletes all match the Id column by string equality. Reads take values by
 * cursor position, so the column order in onCreate fixes indexes 0 to 8 as Id, Image, Name,
 * TimePeriodId, TimeStatus, ViewOnly, Description, CatTimings, WorkingTime. An upgrade drops and
 * recreates the table, so stored rows are lost.
 */
package caltaDex.BusinessApp.UI.TheBurgerSpot.Local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class CategoriesDB extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "CategoriesManager";

	// Categories table name
	private static final String TABLE_CATEGORIES = "Categories";

	// Categories Table Columns names
	
	private static final String KEY_MENUID = "Id";
	private static final String KEY_MENUIMAGE = "Image";
	private static final String KEY_MENUNAME = "Name";	
	private static final String KEY_TIMEPERIODID = "TimePeriodId";
	private static final String KEY_TIMESTATUS = "TimeStatus";
	private static final String KEY_VIEWONLY = "ViewOnly";
	private static final String KEY_CATEGORYDESC= "Description";
	/**
	 * The constant names differ from their column names: KEY_WORKINGTIMES is the CatTimings column
	 * and KEY_WORKINGTIMES1 is the WorkingTime column, paired with getCatTimings and
	 * getWorkingTime.
	 */
	private static final String KEY_WORKINGTIMES = "CatTimings";
	private static final String KEY_WORKINGTIMES1= "WorkingTime";
	

	/**
	 * SQLiteOpenHelper opens or creates the database only on the first getReadableDatabase or
	 * getWritableDatabase call, and onCreate runs at that point if the file is new.
	 */
	public CategoriesDB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order here is what the index-based reads below rely on; adding or reordering
		// a column means updating every cursor.getString index.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CATEGORIES + "("
				+ KEY_MENUID + " TEXT,"+ KEY_MENUIMAGE + " TEXT,"+ KEY_MENUNAME
				+ " TEXT,"+ KEY_TIMEPERIODID  + " TEXT,"+ KEY_TIMESTATUS
				+ " TEXT,"+ KEY_VIEWONLY + " TEXT,"+ KEY_CATEGORYDESC
				+ " TEXT,"+ KEY_WORKINGTIMES+ " TEXT,"+ KEY_WORKINGTIMES1+ " TEXT"+")";
		db.execSQL(CREATE_CONTACTS_TABLE);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES);

		// Create tables again
		onCreate(db);
	}

	// Adding new category
	public void addContact(CategoriesObj contact) {
		SQLiteDatabase db = this.getWritableDatabase();
				
		// Getter values go in as-is; a null field is stored as SQL NULL.
		ContentValues values = new ContentValues();
		values.put(KEY_MENUID, contact.getId());
		values.put(KEY_MENUIMAGE, contact.getImage());
		values.put(KEY_MENUNAME, contact.getName());
		values.put(KEY_TIMEPERIODID, contact.getTimePeriodId());
		values.put(KEY_TIMESTATUS, contact.getTimeStatus());
		values.put(KEY_VIEWONLY, contact.getViewOnly());
		values.put(KEY_CATEGORYDESC, contact.getDescription());
		values.put(KEY_WORKINGTIMES, contact.getCatTimings());
		values.put(KEY_WORKINGTIMES1, contact.getWorkingTime());

		// Inserting Row
		db.insert(TABLE_CATEGORIES, null, values);
		// Closing here means the next call on this helper opens the database again.
		db.close(); // Closing database connection

	}

	// Getting single category
	CategoriesObj getContact(int uniqueCategoryId) {
		// The int is turned into text for the match, so 7 becomes "7" and matches only rows whose
		// Id is exactly "7", not "07".
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.query(TABLE_CATEGORIES, new String[] { KEY_MENUID,
				KEY_MENUIMAGE, KEY_MENUNAME, KEY_TIMEPERIODID,KEY_TIMESTATUS,
				KEY_VIEWONLY,KEY_CATEGORYDESC,KEY_WORKINGTIMES,KEY_WORKINGTIMES1}, KEY_MENUID + "=?",new String[] { String
						.valueOf(uniqueCategoryId) }, null, null, null, null);
		// When no row matches, the cursor is closed and null is returned.
		if (cursor != null && !cursor.moveToFirst()) {
			cursor.close();
			return null;
		}

		// Only the first matching row is used if several rows share the Id.
		CategoriesObj contact = new CategoriesObj(cursor.getString(0),
				cursor.getString(1), cursor.getString(2), cursor.getString(3),
				cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),cursor.getString(8));
		cursor.close();
		// return contact
		return contact;
	}

	// Getting All Contacts
	public List<CategoriesObj> getAllContacts() {
		List<CategoriesObj> contactList = new ArrayList<CategoriesObj>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_CATEGORIES;

		// SELECT * returns columns in table order, which the indexes below depend on. An empty
		// table gives an empty list, not null.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				CategoriesObj contact = new CategoriesObj();
				contact.setId(cursor.getString(0));
				contact.setImage(cursor.getString(1));
				contact.setName(cursor.getString(2));
				contact.setTimePeriodId(cursor.getString(3));
				contact.setTimeStatus(cursor.getString(4));
				contact.setViewOnly(cursor.getString(5));
				contact.setDescription(cursor.getString(6));
				contact.setCatTimings(cursor.getString(7));
				contact.setWorkingTime(cursor.getString(8));

				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		cursor.close();
		// return contact list
		return contactList;
	}

	// Updating single category
	public int updateContact(CategoriesObj contact) {
		// Every row with this Id is rewritten, including the Id column itself. The return value is
		// the count of rows changed, and it is 0 when no row matches.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_MENUID, contact.getId());
		values.put(KEY_MENUIMAGE, contact.getImage());
		values.put(KEY_MENUNAME, contact.getName());
		values.put(KEY_TIMEPERIODID, contact.getTimePeriodId());
		values.put(KEY_TIMESTATUS, contact.getTimeStatus());
		values.put(KEY_VIEWONLY, contact.getViewOnly());
		values.put(KEY_CATEGORYDESC, contact.getDescription());		
		values.put(KEY_WORKINGTIMES, contact.getCatTimings());
		values.put(KEY_WORKINGTIMES1, contact.getWorkingTime());

		// updating row
		return db.update(TABLE_CATEGORIES, values, KEY_MENUID + " = ?",
				new String[] { contact.getId() });
	}

	// Deleting single category
	public void deleteContact(CategoriesObj contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes all rows sharing the object's Id, which can be more than one because nothing
		// keeps Ids unique.
		db.delete(TABLE_CATEGORIES, KEY_MENUID + " = ?",
				new String[] { contact.getId() });
		db.close();
	}

	// Getting category count
	public int getContactsCount() {
		// The count comes from loading every row into a cursor and reading its size.
		String countQuery = "SELECT  * FROM " + TABLE_CATEGORIES;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();

		return count;
	}
	
}
