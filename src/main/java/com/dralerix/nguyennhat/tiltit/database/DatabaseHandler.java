/*
 * Stores each level's progress (name, unlock flag, star count and sensitivity) in one SQLite table
 * and converts rows to and from leveldata objects. Every column except id is TEXT, so booleans are
 * written as "TRUE" or "FALSE" and ints as decimal strings, and each read parses them back. The
 * readers rely on column positions, so the column order in onCreate must stay in step with the
 * indices they use. Raising DATABASE_VERSION runs onUpgrade, which drops and recreates the table
 * and so discards all saved progress.
 */
package com.dralerix.nguyennhat.tiltit.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "playerdata";

    // Level table name
    private static final String TABLE_LEVELDATA = "leveldata";

    // Level table column names
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "levelName";
    private static final String KEY_UNLOCKED = "unlocked";
    private static final String KEY_STAR = "star";
    private static final String KEY_SEN = "sensitive";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // With SELECT *, this column order sets the cursor indices: 0 id, 1 levelName, 2 star, 3
        // unlocked, 4 sensitive; reordering it would make the readers parse the wrong fields.
        String CREATE_LEVELDATA_TABLE = "CREATE TABLE " + TABLE_LEVELDATA + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
                + KEY_STAR + " TEXT," + KEY_UNLOCKED + " TEXT,"+KEY_SEN + " TEXT"+")";
        db.execSQL(CREATE_LEVELDATA_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEVELDATA);

        // Create tables again
        onCreate(db);
    }

    // Adding new level
    public void addLevel(leveldata level) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, level.get_levelName()); // Level Name
        // Boolean.parseBoolean ignores case, so "TRUE" reads back as true and any other stored
        // text reads back as false.
        if(level.is_unlocked()){
            values.put(KEY_UNLOCKED, "TRUE");
        }else values.put(KEY_UNLOCKED, "FALSE");
        // The star count is stored as text and read back with Integer.parseInt, so it must stay a
        // plain decimal number.
        values.put(KEY_STAR, ""+level.get_star());
        values.put(KEY_SEN, ""+level.get_sensitive());
        // Inserting Row
        db.insert(TABLE_LEVELDATA, null,values);
        db.close(); // Closing database connection
    }

    // Getting single level; sensitivity is not read and set to 5
    public leveldata getContact(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Only four columns are selected, so the indices here are 0 id, 1 levelName, 2 star and 3
        // unlocked.
        Cursor cursor = db.query(TABLE_LEVELDATA, new String[] { KEY_ID,
                        KEY_NAME, KEY_STAR,KEY_UNLOCKED }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // If no row has this id, the cursor has no current row and getString throws here instead
        // of returning null.
        leveldata level = new leveldata(Integer.parseInt(cursor.getString(0)),cursor.getString(1),Boolean.parseBoolean(cursor.getString(3)), Integer.parseInt(cursor.getString(2)),5);
        cursor.close();
        // return level
        return level;
    }

    // Getting All Levels
    public List<leveldata> getAllLevel() {
        List<leveldata> levelList = new ArrayList<leveldata>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_LEVELDATA;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Each row becomes a new object built with the empty constructor and then filled
                // field by field through the setters.
                leveldata lv = new leveldata();
                lv.set_id(Integer.parseInt(cursor.getString(0)));
                lv.set_levelName(cursor.getString(1));
                lv.set_unlocked(Boolean.parseBoolean(cursor.getString(3)));
                lv.set_sensitive(Integer.parseInt(cursor.getString(4)));
                lv.set_star(Integer.parseInt(cursor.getString(2)));
                // Adding level to list
                levelList.add(lv);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return level list
        return levelList;
    }

    // Updating single level
    public int updateContact(leveldata lv) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, lv.get_levelName());
        if(lv.is_unlocked()){
            values.put(KEY_UNLOCKED, "TRUE");
        }else values.put(KEY_UNLOCKED, "FALSE");
        values.put(KEY_STAR, ""+lv.get_star());
        values.put(KEY_SEN, ""+lv.get_sensitive());

        // updating row
        return db.update(TABLE_LEVELDATA, values, KEY_ID + " = ?",
                new String[] { String.valueOf(lv.get_id()) });
    }
    /**
     * Loads every row, then searches them in order; returns the first level whose name equals the
     * argument exactly (case-sensitive), or null when none matches or the table is empty.
     */
    public leveldata getLevel(String name){
        List<leveldata> levelList = new ArrayList<leveldata>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_LEVELDATA;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                leveldata lv = new leveldata();
                lv.set_id(Integer.parseInt(cursor.getString(0)));
                lv.set_levelName(cursor.getString(1));
                lv.set_unlocked(Boolean.parseBoolean(cursor.getString(3)));
                lv.set_star(Integer.parseInt(cursor.getString(2)));
                lv.set_sensitive(Integer.parseInt(cursor.getString(4)));
                // Adding level to list
                levelList.add(lv);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // With duplicate names, only the first row in cursor order can ever be returned.
        for(int i = 0; i < levelList.size();i++){
            if(levelList.get(i).get_levelName().equals(name)){
                return levelList.get(i);
            }
        }
        return null;
    }
}
