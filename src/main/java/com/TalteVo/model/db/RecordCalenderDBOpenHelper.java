package com.TalteVo.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Cache of the record calendar: per user, JSON arrays of that user's records (the fields of
 * RecordCalenderParserBean), read back to mark the days with a record.
 */
public class RecordCalenderDBOpenHelper extends SQLiteOpenHelper {

    public RecordCalenderDBOpenHelper(Context context) {
        super(context, "RecordCalender", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table RecordCalender(id integer primary key autoincrement, uid varchar, json text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Replaces the user's cached records with this JSON array. */
    public void saveHistory(String uid, String json) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("RecordCalender", "uid = ?", new String[]{uid});
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("json", json);
        db.insert("RecordCalender", null, values);
    }

    public ArrayList<String> getHistoryDBList(String uid) {
        ArrayList<String> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("RecordCalender", new String[]{"json"}, "uid = ?",
                new String[]{uid}, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }
}
