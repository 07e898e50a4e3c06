/*
 * Keeps SubCategory objects in a local SQLite table with one TEXT column per field, using the
 * SQLiteOpenHelper lifecycle. onCreate builds the table when the database file is first created,
 * and onUpgrade drops and rebuilds it when the version number rises. addContact inserts rows and
 * getContact and getAllContacts read them back into objects. updateContact and deleteContact match
 * rows by CategoryId, and getContactsCount counts rows. The column order in onCreate, the
 * projection in getContact and the indices in getAllContacts all follow one 26-field order, so
 * moving or adding a column means changing all three. The table has no key or constraint, so rows
 * with the same CategoryId can coexist.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SubDatabaseHandler extends SQLiteOpenHelper{
	 // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "SubCategoryManager";
 
    // Contacts table name
    private static final String TABLE_SUBCATEGORY = "SubCategory";
 
    // Contacts Table Columns names
    private static final String KEY_CATEGORYID = "CategoryId";
    /**
     * Most column names differ from the SubCategory field names. Category fields gain a "Category"
     * prefix here, and the SubInt field maps to SubINT. ContentValues keys and projections must
     * use these constants, not the field names.
     */
    private static final String KEY_ENTITYTYPE = "CategoryEntityType";
    private static final String KEY_CATTIMINGS = "CategoryCatTimings";
    private static final String KEY_IMAGE = "CategoryImage";
    private static final String KEY_NAME = "CategoryName";
    private static final String KEY_TIMEPERIODID = "CategoryTimePeriodId";
    private static final String KEY_TIMEPERIODNAME = "CategoryTimePeriodName";
    private static final String KEY_TIMESTATUS = "CategoryTimeStatus";
    private static final String KEY_VIEWONLY = "CategoryViewOnly";
    private static final String KEY_SUBACTIVE = "SubActive";
    private static final String KEY_SUBCATERING = "SubCatering";
    private static final String KEY_SUBENTITYTYPE = "SubEntityType";
    private static final String KEY_SUBGLUTEN = "SubGlutenFreeItem";
    private static final String KEY_SUBID = "SubId";
    private static final String KEY_SUBIMAGE = "SubImage";
    private static final String KEY_SUBNAME = "SubName";
    private static final String KEY_SUBORDERING = "SubOrdering";
    private static final String KEY_SUBPICKUP = "SubPickUp";
    private static final String KEY_SUBPOPULAR = "SubPopularItem";
    private static final String KEY_SUBPRICE = "SubPrice";
    private static final String KEY_SUBRAWITEM = "SubRawItem";
    private static final String KEY_SUBSPICY = "SubSpicyItem";
    private static final String KEY_SUBVEG = "SubVegetarian";
    private static final String KEY_SUBVIEWONLY = "SubViewOnly";
    private static final String KEY_SUBDES = "SubDescription";
    private static final String KEY_SUBINT = "SubINT";
	
	 /**
	  * A null cursor factory selects the default. The database file is opened lazily on the first
	  * getReadableDatabase or getWritableDatabase call, and that is when onCreate or onUpgrade
	  * runs.
	  */
	 public SubDatabaseHandler(Context context) {
	        super(context, DATABASE_NAME, null, DATABASE_VERSION);
	    }

	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Declares 26 TEXT columns in the order getAllContacts reads by index: SELECT * returns
		// them in this declared order, so column 0 is CategoryId and column 25 is SubINT. No
		// column is a key or NOT NULL.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_SUBCATEGORY + "("
                +  KEY_CATEGORYID + " TEXT ,"+ KEY_ENTITYTYPE+ " TEXT," +  KEY_CATTIMINGS+ " TEXT,"
                 + KEY_IMAGE + " TEXT," +KEY_NAME+" TEXT,"+KEY_TIMEPERIODID+" TEXT,"+
                KEY_TIMEPERIODNAME+" TEXT,"+KEY_TIMESTATUS+" TEXT,"+KEY_VIEWONLY+" TEXT,"+KEY_SUBACTIVE+" TEXT,"+KEY_SUBCATERING+" TEXT,"+KEY_SUBENTITYTYPE+" TEXT,"
        		+KEY_SUBGLUTEN+" TEXT,"+KEY_SUBID+" TEXT,"+KEY_SUBIMAGE+" TEXT,"+KEY_SUBNAME+" TEXT,"+KEY_SUBORDERING+" TEXT,"+
                KEY_SUBPICKUP+" TEXT,"+KEY_SUBPOPULAR+" TEXT,"+KEY_SUBPRICE+" TEXT,"+KEY_SUBRAWITEM+" TEXT,"+KEY_SUBSPICY+" TEXT,"+KEY_SUBVEG+" TEXT,"+
                KEY_SUBVIEWONLY+" TEXT,"+KEY_SUBDES+" TEXT,"+KEY_SUBINT+" TEXT"+")";
        // Runs only when the database file is first created. Changing this statement has no effect
        // on an existing table unless DATABASE_VERSION is raised so that onUpgrade rebuilds it.
        db.execSQL(CREATE_CONTACTS_TABLE);

	}


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs when DATABASE_VERSION is higher than the version stored in the file. Dropping first
		// lets onCreate build the table from scratch, and every stored row is lost in the process.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUBCATEGORY);
		 
        // Create tables again
        onCreate(db);
	}
	 /**
	  * Copies all 26 getter values into ContentValues under the column constants and inserts one
	  * new row. It never looks for an existing row with the same CategoryId, so adding the same
	  * object twice stores two rows. Null values are stored as SQL NULL.
	  */
	 void addContact(SubCategory contact) {
	        SQLiteDatabase db = this.getWritableDatabase();
	 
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
	         values.put(KEY_SUBACTIVE, contact.getSubActive());
	         values.put(KEY_SUBCATERING, contact.getSubCatering());
	         values.put(KEY_SUBENTITYTYPE, contact.getSubEntityType());
	         values.put(KEY_SUBGLUTEN, contact.getSubGlutenFreeItem());
	         values.put(KEY_SUBID, contact.getSubId());
	         values.put(KEY_SUBIMAGE, contact.getSubImage());
	         values.put(KEY_SUBNAME, contact.getSubName());
	         values.put(KEY_SUBORDERING, contact.getSubOrdering());
	         values.put(KEY_SUBPICKUP, contact.getSubPickUp());
	         values.put(KEY_SUBPOPULAR, contact.getSubPopularItem());
	         values.put(KEY_SUBPRICE, contact.getSubPrice());
	         values.put(KEY_SUBRAWITEM, contact.getSubRawItem());
	         values.put(KEY_SUBSPICY, contact.getSubSpicyItem());
	         values.put(KEY_SUBVEG, contact.getSubVegetarian());
	         values.put(KEY_SUBVIEWONLY, contact.getSubViewOnly());
	         values.put(KEY_SUBDES, contact.getSubDescription());
	         values.put(KEY_SUBINT, contact.getSubInt());
	        
	        // Inserting Row
	        db.insert(TABLE_SUBCATEGORY, null, values);
	        //2nd argument is String containing nullColumnHack
	        db.close(); // Closing database connection
	    }
	 
	    // Getting single contact
	    SubCategory getContact(int id) {
	        SQLiteDatabase db = this.getReadableDatabase();
	 
	        // The projection lists columns in the SubCategory constructor's parameter order, so
	        // cursor index n feeds parameter n. The id is compared as text against CategoryId,
	        // e.g. 7 matches "7". When several rows share it, only the first returned row is used;
	        // with none, null is returned.
	        Cursor cursor = db.query(TABLE_SUBCATEGORY, new String[] { KEY_CATEGORYID, KEY_ENTITYTYPE,
	                KEY_CATTIMINGS,KEY_IMAGE,KEY_NAME,KEY_TIMEPERIODID, KEY_TIMEPERIODNAME, KEY_TIMESTATUS, KEY_VIEWONLY, KEY_SUBACTIVE, KEY_SUBCATERING ,KEY_SUBENTITYTYPE,
	                KEY_SUBGLUTEN, KEY_SUBID, KEY_SUBIMAGE, KEY_SUBNAME , KEY_SUBORDERING, KEY_SUBPICKUP, KEY_SUBPOPULAR, KEY_SUBPRICE, KEY_SUBRAWITEM, KEY_SUBSPICY, KEY_SUBVEG,
	                KEY_SUBVIEWONLY, KEY_SUBDES, KEY_SUBINT }, KEY_CATEGORYID + "=?",
	                new String[] { String.valueOf(id) }, null, null, null, null);
	        // moveToFirst positions the cursor on the first matching row. When it returns false
	        // nothing matched, so the cursor is closed before null is returned, and callers must
	        // handle that null.
	        if (cursor != null && !cursor.moveToFirst()) {
	            cursor.close();
	            return null;
	        }
	 
	        // Cursor indices follow the projection order above. getString returns null for a NULL
	        // column, so a column that was never set comes back as a null field.
	        SubCategory contact = new SubCategory(cursor.getString(0),
	                cursor.getString(1), cursor.getString(2),cursor.getString(3),cursor.getString(4), 
	                cursor.getString(5),cursor.getString(6), cursor.getString(7),cursor.getString(8), 
	                cursor.getString(9),cursor.getString(10), cursor.getString(11),cursor.getString(12), 
	                cursor.getString(13),cursor.getString(14), cursor.getString(15),cursor.getString(16), 
	                cursor.getString(17),cursor.getString(18), cursor.getString(19),cursor.getString(20), 
	                cursor.getString(21),cursor.getString(22), cursor.getString(23),cursor.getString(24), 
	                cursor.getString(25));
	        // The cursor is released once every value has been copied into the object, since the
	        // object keeps no link to it.
	        cursor.close();
	        // return contact
	        return contact;
	    }
	    
	    // Getting All Contacts
	    public List<SubCategory> getAllContacts() {
	        // Created before the query so that an empty table yields an empty list rather than
	        // null.
	        List<SubCategory> contactList = new ArrayList<SubCategory>();
	        // Select All Query
	        String selectQuery = "SELECT  * FROM " + TABLE_SUBCATEGORY;
	        
	 
	        SQLiteDatabase db = this.getWritableDatabase();
	        // SELECT * returns columns in the order declared in onCreate, which the fixed indices
	        // below depend on. The query has no ORDER BY, so the list order is whatever SQLite
	        // returns.
	        Cursor cursor = db.rawQuery(selectQuery, null);
	 
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            // The do-while handles the row that moveToFirst already selected, then advances
	            // until moveToNext returns false. A fresh SubCategory per row keeps each list
	            // entry a separate object.
	            do {
	                SubCategory contact = new SubCategory();
	                // Each index maps to the column at that position in onCreate. For example,
	                // index 1 is CategoryEntityType and goes to setEntityType, and index 25 is
	                // SubINT and goes to setSubInt.
	                contact.setCategoryId(cursor.getString(0));
	                contact.setEntityType(cursor.getString(1));
	                contact.setCatTimings(cursor.getString(2));
	                contact.setImage(cursor.getString(3));
	                contact.setName(cursor.getString(4));
	                contact.setTimePeriodId(cursor.getString(5));
	                contact.setTimePeriodName(cursor.getString(6));
	                contact.setTimeStatus(cursor.getString(7));
	                contact.setViewOnly(cursor.getString(8));
	                contact.setSubActive(cursor.getString(9));
	                contact.setSubCatering(cursor.getString(10));
	                contact.setSubEntityType(cursor.getString(11));
	                contact.setSubGlutenFreeItem(cursor.getString(12));
	                contact.setSubId(cursor.getString(13));
	                contact.setSubImage(cursor.getString(14));
	                contact.setSubName(cursor.getString(15));
	                contact.setSubOrdering(cursor.getString(16));
	                contact.setSubPickUp(cursor.getString(17));
	                contact.setSubPopularItem(cursor.getString(18));
	                contact.setSubPrice(cursor.getString(19));
	                contact.setSubRawItem(cursor.getString(20));
	                contact.setSubSpicyItem(cursor.getString(21));
	                contact.setSubVegetarian(cursor.getString(22));
	                contact.setSubViewOnly(cursor.getString(23));
	                contact.setSubDescription(cursor.getString(24));
	                contact.setSubInt(cursor.getString(25));
	                
	                
	                // Adding contact to list
	                contactList.add(contact);
	            } while (cursor.moveToNext());
	        }
	 
	        // Closed only after the loop, because every getString call above reads from the
	        // cursor's current row.
	        cursor.close();
	        // return contact list
	        return contactList;
	    }
	 
	    // Updating single contact
	    public int updateContact(SubCategory contact) {
	        // The WHERE clause binds the object's own CategoryId, so every row sharing that id
	        // gets these values. The returned count tells how many rows changed: 2 if two rows
	        // share the id, and 0 if none match, in which case nothing is inserted.
	        SQLiteDatabase db = this.getWritableDatabase();
	 
	        ContentValues values = new ContentValues();
	          // Every column is written, CategoryId included, so each matched row is replaced
	          // wholesale from the object. A null getter value sets that column to NULL.
	          values.put(KEY_CATEGORYID, contact.getCategoryId());
		         values.put(KEY_ENTITYTYPE, contact.getEntityType());
		         values.put(KEY_CATTIMINGS, contact.getCatTimings());
		         values.put(KEY_IMAGE, contact.getImage());
		         values.put(KEY_NAME, contact.getName());
		         values.put(KEY_TIMEPERIODID, contact.getTimePeriodId());
		         values.put(KEY_TIMEPERIODNAME, contact.getTimePeriodName());
		         values.put(KEY_TIMESTATUS, contact.getTimeStatus());
		         values.put(KEY_VIEWONLY, contact.getViewOnly());
		         values.put(KEY_SUBACTIVE, contact.getSubActive());
		         values.put(KEY_SUBCATERING, contact.getSubCatering());
		         values.put(KEY_SUBENTITYTYPE, contact.getSubEntityType());
		         values.put(KEY_SUBGLUTEN, contact.getSubGlutenFreeItem());
		         values.put(KEY_SUBID, contact.getSubId());
		         values.put(KEY_SUBIMAGE, contact.getSubImage());
		         values.put(KEY_SUBNAME, contact.getSubName());
		         values.put(KEY_SUBORDERING, contact.getSubOrdering());
		         values.put(KEY_SUBPICKUP, contact.getSubPickUp());
		         values.put(KEY_SUBPOPULAR, contact.getSubPopularItem());
		         values.put(KEY_SUBPRICE, contact.getSubPrice());
		         values.put(KEY_SUBRAWITEM, contact.getSubRawItem());
		         values.put(KEY_SUBSPICY, contact.getSubSpicyItem());
		         values.put(KEY_SUBVEG, contact.getSubVegetarian());
		         values.put(KEY_SUBVIEWONLY, contact.getSubViewOnly());
		         values.put(KEY_SUBDES, contact.getSubDescription());
		         values.put(KEY_SUBINT, contact.getSubInt());
	 
	        // updating row
	        return db.update(TABLE_SUBCATEGORY, values, KEY_CATEGORYID + " = ?",
	                new String[] { contact.getCategoryId()});
	    }
	 
	    // Deleting single contact
	    public void deleteContact(SubCategory contact) {
	        SQLiteDatabase db = this.getWritableDatabase();
	        // Removes every row whose CategoryId equals the object's, not just one. The object's
	        // other fields play no part in choosing rows.
	        db.delete(TABLE_SUBCATEGORY, KEY_CATEGORYID + " = ?",
	                new String[] { contact.getCategoryId() });
	        db.close();
	    }
	 
	 
	    // Getting contacts Count
	    public int getContactsCount() {
	        // Selects all rows only to read Cursor.getCount(), so the result is the table's row
	        // count. For example, it is 3 after three addContact calls on an empty table and 0
	        // after onUpgrade.
	        String countQuery = "SELECT  * FROM " + TABLE_SUBCATEGORY;
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        // getCount is read before close, since a closed cursor can no longer report it.
	        int count = cursor.getCount();
	        cursor.close();
	 
	        // return count
	        return count;
	    }

}
