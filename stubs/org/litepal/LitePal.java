/*
 * Stand-in for LitePal (org.litepal), not served by Maven Central: the queries, on a SQLite
 * database "litepal.db" whose tables are made from the row classes' fields when first used.
 */
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {

    public static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == Integer.class || type == Long.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    public static SQLiteDatabase open(Class<?> type) {
        SQLiteDatabase db = new SQLiteOpenHelper(LitePalApplication.getContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        // An existing table is never altered, so a field added later gets no column here; LitePal
        // adds it on a version upgrade.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(type)
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    public static <T> List<T> findAll(Class<T> type) {
        List<T> rows = new ArrayList<>();
        SQLiteDatabase db = open(type);
        try (Cursor cursor = db.query(table(type), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                for (Field field : columns(type)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (cursor.isNull(index)) continue;
                    Class<?> fieldType = field.getType();
                    // Only numeric fields are read as numbers; any other, boolean too, is set from
                    // the string, where LitePal converts each type.
                    if (fieldType == int.class || fieldType == Integer.class) field.set(row, cursor.getInt(index));
                    else if (fieldType == long.class || fieldType == Long.class) field.set(row, cursor.getLong(index));
                    else if (fieldType == float.class || fieldType == Float.class) field.set(row, cursor.getFloat(index));
                    else if (fieldType == double.class || fieldType == Double.class) field.set(row, cursor.getDouble(index));
                    else field.set(row, cursor.getString(index));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + type.getName(), e);
        } finally {
            db.close();
        }
        return rows;
    }

    /**
     * conditions[0] is the where clause with ? placeholders, the rest are its values.
     */
    public static int deleteAll(Class<?> type, String... conditions) {
        SQLiteDatabase db = open(type);
        try {
            if (conditions == null || conditions.length == 0) {
                return db.delete(table(type), null, null);
            }
            return db.delete(table(type), conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
        } finally {
            db.close();
        }
    }
}
