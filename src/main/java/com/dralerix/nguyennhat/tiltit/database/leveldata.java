/*
 * Holds one level's row as id, name, unlock flag, star count and sensitivity. DatabaseHandler
 * fills it with the five-argument constructor or the setters when reading, and reads it through
 * the getters when writing. The four-argument constructor leaves id at its default of 0, which
 * suits addLevel because the database assigns the id on insert.
 */
package com.dralerix.nguyennhat.tiltit.database;

public class leveldata {
    //private variables
    private int _id;
    private String _levelName;
    /**
     * Saved as the text "TRUE" or "FALSE" and parsed back on load.
     */
    private boolean _unlocked;
    private int _star;
    /**
     * Saved as text and restored by getAllLevel and getLevel, while getContact sets it to 5.
     */
    private int _sensitive;

    // Empty constructor
    public leveldata(){

    }
    // constructor
    public leveldata(int id, String _levelName, boolean _unlocked,int _star,int _sen){
        this._id = id;
        this._levelName = _levelName;
        this._unlocked = _unlocked;
        this._star = _star;
        this._sensitive = _sen;
    }

    // constructor
    public leveldata(String levelName, boolean _unlocked,int _star,int _sen){
        this._id = _id;
        this._levelName = levelName;
        this._unlocked = _unlocked;
        this._star = _star;
        this._sensitive = _sen;
    }
    // getting ID
    public int get_id(){
        return this._id;
    }

    // setting id
    public void set_id(int id){
        this._id = id;
    }

    // getting LevelName
    public String get_levelName(){
        return this._levelName;
    }
    // setting leveName
    public void set_levelName(String name){
        this._levelName = name;
    }
    public boolean is_unlocked(){
        return this._unlocked;
    }
    public void set_unlocked(boolean isUn){
        this._unlocked = isUn;
    }
    public int get_star(){
        return this._star;
    }
    public void set_star(int star){
        this._star = star;
    }
    public int get_sensitive(){
        return this._sensitive;
    }
    public void set_sensitive(int sen){
        this._sensitive = sen;
    }

}
