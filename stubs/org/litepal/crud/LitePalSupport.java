/*
 * Stand-in for LitePal (org.litepal), not served by Maven Central: a row class. Each subclass is
 * a table named after it, with one column for each of its own instance fields.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        SQLiteDatabase db = LitePal.open(getClass());
        try {
            // Unlike LitePal, the new row's id is not kept on this object.
            return db.insert(LitePal.table(getClass()), null, values) != -1;
        } finally {
            db.close();
        }
    }
}
