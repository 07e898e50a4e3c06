/*
 * Keeps category records in one SQLite table, Category, inside the CategoryManger database, with
 * ten TEXT columns keyed by CategoryId. SQLiteOpenHelper calls onCreate when the database is first
 * created and onUpgrade when DATABASE_VERSION rises; the upgrade drops the table, so stored rows
 * are lost. The remaining methods map between Category objects and table rows: insert one, look up
 * one, list all, update or delete by CategoryId, and count rows. Each opens its handle through the
 * helper's get*Database calls, which open the database on demand.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "CategoryManger";

	// Category table name
	private static final String TABLE_CATEGORY = "Category";

	// Category Table Columns names
	private static final String KEY_CATEGORYID = "CategoryId";
	private static final String KEY_ENTITYTYPE = "EntityType";
	private static final String KEY_CATTIMINGS = "CatTimings";
	private static final String KEY_IMAGE = "Image";
	private static final String KEY_NAME = "Name";
	private static final String KEY_TIMEPERIODID = "TimePeriodId";
	
	private static final String KEY_TIMEPERIODNAME = "TimePeriodName";
	private static final String KEY_TIMESTATUS = "TimeStatus";
	private static final String KEY_VIEWONLY = "ViewOnly";
	private static final String KEY_INT = "INT";

	public DatabaseHandler(Context context) {
		// A null CursorFactory selects the default cursors; the version number decides whether the
		// helper runs onCreate or onUpgrade.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order here fixes indexes 0 to 9, which getAllContacts reads after SELECT *;
		// adding or moving a column shifts them.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CATEGORY + "("
				+ KEY_CATEGORYID + " TEXT PRIMARY KEY," + KEY_ENTITYTYPE + " TEXT,"
				+ KEY_CATTIMINGS + " TEXT," + KEY_IMAGE + " TEXT,"
				+ KEY_NAME + " TEXT," + KEY_TIMEPERIODID + " TEXT,"
				+ KEY_TIMEPERIODNAME + " TEXT," + KEY_TIMESTATUS + " TEXT,"
				+ KEY_VIEWONLY + " TEXT," + KEY_INT + " TEXT" + ")";
		db.execSQL(CREATE_CONTACTS_TABLE);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);

		// Create tables again
		onCreate(db);
	}

	/**
	 * All CRUD(Create, Read, Update, Delete) Operations
	 */

	// Adding new contact
	void addContact(Category contact) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Every column, the key included, is written; insert returns -1 instead of throwing when
		// CategoryId already exists, and that result is not checked here.
		ContentValues values = new ContentValues();
		values.put(KEY_CATEGORYID, contact.getCategoryId());
		values.put(KEY_ENTITYTYPE, contact.getEntityType());
		values.put(KEY_CATTIMINGS, contact.getCatTimings());
		values.put(KEY_IMAGE, contact.getImage());
		values.put(KEY_NAME, contact.getName());
		values.put(KEY_TIMEPERIODID, contact.getTimePeriodId());
		values.put(KEY_TIMEPERIODNAME, contact.getTimePeriodName());
		values.put(KEY_TIMESTATUS, contact.getTimeStatus());
		values.put(KEY_VIEWONLY, contact.getViewOnly());
		values.put(KEY_INT, contact.getInt());

		// Inserting Row
		db.insert(TABLE_CATEGORY, null, values);
		db.close(); // Closing database connection
	}

	// Getting single contact
	Category getContact(int id) {
		SQLiteDatabase db = this.getReadableDatabase();

		// The int id is bound as its decimal text and compared with the TEXT key, so an id of 7
		// matches a stored "7" but not "07".
		Cursor cursor = db.query(TABLE_CATEGORY, new String[] { KEY_CATEGORYID,
				KEY_ENTITYTYPE, KEY_CATTIMINGS, KEY_IMAGE, KEY_NAME,
				KEY_TIMEPERIODID, KEY_TIMEPERIODNAME, KEY_TIMESTATUS,
				KEY_VIEWONLY, KEY_INT }, KEY_CATEGORYID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		// When no row matches, the cursor is closed and null is returned.
		if (cursor != null && !cursor.moveToFirst()) {
			cursor.close();
			return null;
		}

		// Indexes follow the projection order above and are passed to the Category constructor in
		// that same order.
		Category contact = new Category(cursor.getString(0),
				cursor.getString(1),cursor.getString(2),
				cursor.getString(3),cursor.getString(4),
				cursor.getString(5),cursor.getString(6),
				cursor.getString(7),cursor.getString(8),
				cursor.getString(9));
		cursor.close();
		// return contact
		return contact;
	}

	// Getting All Contacts
	public List<Category> getAllContacts() {
		List<Category> contactList = new ArrayList<Category>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_CATEGORY;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Category contact = new Category();
				contact.setCategoryId(cursor.getString(0));
				contact.setEntityType(cursor.getString(1));
				contact.setCatTimings(cursor.getString(2));
				contact.setImage(cursor.getString(3));
				contact.setName(cursor.getString(4));
				contact.setTimePeriodId(cursor.getString(5));
				contact.setTimePeriodName(cursor.getString(6));
				contact.setTimeStatus(cursor.getString(7));
				contact.setViewOnly(cursor.getString(8));
				contact.setInt(cursor.getString(9)); 
				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		cursor.close();

		// return contact list
		return contactList;
	}

	// Updating single contact
	public int updateContact(Category contact) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// CategoryId is set to the same value it is matched on below, so an update never moves a
		// row to a new key; the returned count is 0 when no row has that id.
		values.put(KEY_CATEGORYID, contact.getCategoryId());
		values.put(KEY_ENTITYTYPE, contact.getEntityType());
		values.put(KEY_CATTIMINGS, contact.getCatTimings());
		values.put(KEY_IMAGE, contact.getImage());
		values.put(KEY_NAME, contact.getName());
		values.put(KEY_TIMEPERIODID, contact.getTimePeriodId());
		values.put(KEY_TIMEPERIODNAME, contact.getTimePeriodName());
		values.put(KEY_TIMESTATUS, contact.getTimeStatus());
		values.put(KEY_VIEWONLY, contact.getViewOnly());
		values.put(KEY_INT, contact.getInt());

		// updating row
		return db.update(TABLE_CATEGORY, values, KEY_CATEGORYID + " = ?",
				new String[] { contact.getCategoryId() });
	}

	// Deleting single contact
	public void deleteContact(Category contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Only CategoryId is used to find the row; the other fields of the passed Category are
		// ignored, and when nothing matches nothing is deleted.
		db.delete(TABLE_CATEGORY, KEY_CATEGORYID + " = ?",
				new String[] { contact.getCategoryId() });
		db.close();
	}

	// Getting contacts Count
	public int getContactsCount() {
		// Counts by fetching every row and taking the cursor's row count, which is 0 for an empty
		// table.
		String countQuery = "SELECT  * FROM " + TABLE_CATEGORY;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();

		// return count
		return count;
	}
	

}
