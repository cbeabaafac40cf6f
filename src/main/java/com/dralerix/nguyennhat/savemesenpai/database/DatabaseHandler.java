/*
 * Keeps one row per level in an SQLite table and converts rows to and from leveldata objects.
 * Every column except id is TEXT, so unlocked is written as TRUE or FALSE and read back with
 * Boolean.parseBoolean, which ignores case. Star and sensitive are written as decimal strings and
 * read with Integer.parseInt. Reads by position depend on the create order: 0 id, 1 levelName, 2
 * star, 3 unlocked, 4 sensitive. Levels are fetched by id, all at once, or by name through a full
 * scan.
 */
package com.dralerix.nguyennhat.savemesenpai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this makes onUpgrade drop and recreate the table, which loses every saved row.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "playerdata";
    private static final String TABLE_LEVELDATA = "leveldata";
    //column
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "levelName";
    private static final String KEY_STAR = "star";
    private static final String KEY_UNLOCKED = "unlocked";
    private static final String KEY_SEN = "sensitive";

    public DatabaseHandler(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is declared INTEGER PRIMARY KEY, so SQLite fills it in on insert when no value is
        // given.
        String CREATE_LEVELDATA_TABLE = "CREATE TABLE " + TABLE_LEVELDATA + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
                + KEY_STAR + " TEXT,"
                + KEY_UNLOCKED + " TEXT,"
                + KEY_SEN + " TEXT"
                + ")";
        db.execSQL(CREATE_LEVELDATA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEVELDATA);
        onCreate(db);
    }

    public void addLevel(leveldata level) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_NAME, level.get_levelName());
        if(level.is_unlocked() == true)
            values.put(KEY_UNLOCKED, "TRUE");
        else
            values.put(KEY_UNLOCKED, "FALSE");
        values.put(KEY_STAR, level.get_star() + "");
        values.put(KEY_SEN, level.get_sensitive() + "");

        // No id is put, so the new row takes the next rowid SQLite assigns.
        db.insert(TABLE_LEVELDATA, null, values);
        db.close(); // Closing database connection
    }

    public leveldata getContact(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The projection is id, levelName, star, unlocked, so here index 2 is star and index 3 is
        // unlocked. sensitive is not fetched, and the returned object is given 5 instead.
        Cursor cursor = db.query(TABLE_LEVELDATA, new String[] { KEY_ID,
                        KEY_NAME, KEY_STAR, KEY_UNLOCKED }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        // If no row has that id, moveToFirst returns false and the getString calls throw.
        leveldata level = new leveldata(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), Boolean.parseBoolean(cursor.getString(3)), Integer.parseInt(cursor.getString(2)), 5);
        cursor.close();
        // return level
        return level;
    }

    public List<leveldata> getAllLevel() {
        List<leveldata> levelList = new ArrayList<leveldata>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_LEVELDATA;

        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns columns in create order, which the fixed indexes below rely on.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                leveldata lv = new leveldata();
                lv.set_id(Integer.parseInt(cursor.getString(0)));
                lv.set_levelName(cursor.getString(1));
                // parseBoolean returns true only for "true" in any letter case; anything else,
                // including null, gives false.
                lv.set_unlocked(Boolean.parseBoolean(cursor.getString(3)));
                // Integer.parseInt throws NumberFormatException if the stored text is not a whole
                // number, including when it is null.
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
    /**
     * Rewrites the name, unlocked, star and sensitive columns of the row whose id matches
     * lv.get_id(). It returns how many rows changed, which is 0 if no row has that id.
     */
    public int updateContact(leveldata lv) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, lv.get_levelName());
        if(lv.is_unlocked() == true)
            values.put(KEY_UNLOCKED, "TRUE");
        else
            values.put(KEY_UNLOCKED, "FALSE");
        values.put(KEY_STAR, lv.get_star() + "");
        values.put(KEY_SEN,lv.get_sensitive() + "");
        // updating row
        return db.update(TABLE_LEVELDATA, values, KEY_ID + " = ?",
                new String[] { String.valueOf(lv.get_id()) });
    }
    /**
     * Reads every row the same way as getAllLevel, then returns the first whose levelName equals
     * name exactly, with case counted, or null if none does.
     */
    public leveldata getLevel(String name)
    {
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
        for(int i = 0 ; i < levelList.size() ; i++) {
            if (levelList.get(i).get_levelName().equals(name)) {
                return levelList.get(i);
            }
        }
        return null;
    }
}
