/*
 * Holds the data for one level row, namely id, name, unlocked flag, star count and a sensitive
 * value, with getters and setters that DatabaseHandler uses to map cursor columns.
 */
package com.dralerix.nguyennhat.savemesenpai.database;

public class leveldata {
    private int _id;
    private String _levelName;
    private boolean _unlocked;
    private int _star;
    private int _sensitive;
    /**
     * The empty constructor lets DatabaseHandler fill each field through setters while it reads a
     * cursor.
     */
    public leveldata(){}
    /**
     * The full constructor is used when the id is already known, as in getContact.
     */
    public leveldata(int id, String name, boolean unlocked, int star,int sensitive){
        this._id = id;
        this._levelName = name;
        this._unlocked = unlocked;
        this._star = star;
        this._sensitive = sensitive;
    }
    public leveldata(String name, boolean unlocked, int star,int sensitive){
        this._id = _id;
        this._levelName = name;
        this._unlocked = unlocked;
        this._star = star;
        this._sensitive = sensitive;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String get_levelName() {
        return _levelName;
    }

    public void set_levelName(String _levelName) {
        this._levelName = _levelName;
    }

    public boolean is_unlocked() {
        return _unlocked;
    }

    public void set_unlocked(boolean _unlocked) {
        this._unlocked = _unlocked;
    }

    public int get_star() {
        return _star;
    }

    public void set_star(int _star) {
        this._star = _star;
    }

    public int get_sensitive() {
        return _sensitive;
    }

    public void set_sensitive(int _sensitive) {
        this._sensitive = _sensitive;
    }
}
