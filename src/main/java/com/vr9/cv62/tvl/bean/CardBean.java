/*
 * Plain data record for one card: a color value, a name, a uid, a name id and a time string.
 * Extending LitePalSupport lets LitePal store and load instances, and Serializable lets the whole
 * object be serialized.
 */
package com.vr9.cv62.tvl.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class CardBean extends LitePalSupport implements Serializable {
    /**
     * The fields are public as well as having getters and setters, so writing a field directly has
     * the same effect as calling its setter.
     */
    public int color;
    public String name;
    public String uid;
    public String nameId;
    /**
     * The time is held as a String, so any sorting or parsing of it is up to the callers.
     */
    public String addTime;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
