/*
 * Stores activity records (distance, speed, altitude, timing and merge columns) as rows of one
 * table and converts them to and from RecordsBean. insert writes every bean field through bound
 * arguments. The select methods read each column back as text, or as int for likeCount and
 * isMergeData, then parse record_id, user_id, position_id and status with Integer.valueOf and
 * rebuild a bean with one constructor call. Rows move between working sets when update or
 * updateUnfinished rewrites currentTrackStatus, and updateRecordID changes a row's key.
 * getInstance builds the one instance, and its constructor opens the database, so SQLiteOpenHelper
 * runs onCreate or onUpgrade before any query method.
 */
package com.TalteVo.control.newBean.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.TalteVo.MyApplication;
import com.TalteVo.control.newBean.bean.RecordsBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.LogUtil;

import java.util.ArrayList;

/**
 * Single shared helper over the database file "UserInfoRecords", schema version 2, which holds one
 * table, UserInfoRecord. Rows are told apart by record_id. currentTrackStatus selects the working
 * sets: "unfinished", "NotUpLoad" and "Coming". The methods that use the database are synchronized,
 * because most of them close the shared connection when they finish.
 */
public class MyNewSQL extends SQLiteOpenHelper {
    /**
     * Holds the one shared instance. It is volatile so that a thread reading it outside the lock
     * in getInstance sees a fully constructed helper, not a partly built one.
     */
    private static volatile MyNewSQL myNewSQL;
    /**
     * Connection opened by the constructor and also assigned by onCreate. Afterwards only onClose
     * uses it; the query and update methods ask the helper for a connection on each call.
     */
    private SQLiteDatabase db;
    /**
     * Private, so getInstance is the only way to obtain a helper.
     */
    private MyNewSQL(Context context) {
        //CursorFactory设置为null,使用默认值
        super(context, "UserInfoRecords", null, 2);
        // Opening the database here makes SQLiteOpenHelper create or upgrade the schema during
        // construction, so onCreate or onUpgrade has finished before any caller can query. When
        // the file is new, onCreate runs inside this call and stores the same connection into db
        // before this assignment does.
        db = getReadableDatabase();
    }
    /**
     * Holds the database file name passed to super, not the table name. Every statement in this
     * class names the table UserInfoRecord directly.
     */
    String table_name ="UserInfoRecords";
/**
 * This field and user_id hold column names, which hasrunStartTimeTampInfo uses to build its column
 * list. Locals and parameters with the same names in the other methods shadow these fields and
 * hold row values instead.
 */
private String record_id ="record_id";
    private String user_id ="user_id";

    /**
     * The context argument is not used. The helper is built from MyApplication.getContext(), so it
     * makes no difference which caller's context reaches this first.
     */
    public static MyNewSQL getInstance(Context context) {
        // The first null check skips the lock once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each building a helper.
        if (myNewSQL == null) {
            // The lock is the RetrofitUtils class object, so this block also waits on any other
            // code that synchronizes on that class.
            synchronized (RetrofitUtils.class) {
                if (myNewSQL == null)
                    myNewSQL = new MyNewSQL(MyApplication.getContext());
            }
        }
        // Returns the same instance on every call after the first.
        return myNewSQL;
    }

    /**
     * Synchronized like the query methods, so the connection is not closed in the middle of one of
     * them.
     */
    public synchronized void onClose() {
        // Closes only the connection stored in db. Connections that other methods get from
        // getReadableDatabase or getWritableDatabase are closed, where they are closed at all, by
        // those methods.
        db.close();
    }

    //数据库第一次被创建时onCreate会被调用
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Keeps db pointing at the connection the helper is creating, while the constructor's
        // getReadableDatabase call is still running.
        this.db = db;
        // Only id and record_id have declared types. The other columns have none, so SQLite stores
        // each value with the type it was bound with. record_id, declared varchar, has text
        // affinity, so a numeric id such as 42 is stored and compared as the text "42". insert
        // never supplies id, so the methods find rows by record_id instead.
        db.execSQL("create table UserInfoRecord(id int primary key ," + "record_id varchar(255),"
                + "user_id," + "position_id," + "date_time," + "distanceTraveled," + "duration," + "verticalDistance,"
                + "topSpeed," + "dropTraveled," + "nSteps," + "matchSpeed," + "maxMatchSpeed," + "maxSlope,"
                + "maxAltitude," + "currentAltitude," + "averageMatchSpeed," + "averageSpeed," + "freezeDuration,"
                + "maxHoverDuration," + "totalHoverDuration," + "lapCount," + "wrestlingCount,"
                + "cableCarQueuingDuration," + "address," + "minAltidue," + "calorie," + "sportsType,"
                + "latitudeOffset," + "longitudeOffset," + "upHillDistance," + "downHillDistance," + "runStartTime,"
                + "minMatchSpeed," + "extendedField3," + "status," + "maxAirSpin," + "totalFlatSpin," + "hopCount,"
                + "localRecordID" + "," + "pos_name," + "likeCount," + "start_time," + "create_time," + "isMergeData,"
                + "mergeDatas," + "currentTrackStatus," + "upDistance," + "downDistance)");
    }

    //数据库更新时onUpgrade被调用
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Handles only the move from version 1 or earlier to version 2. The table is dropped and
        // rebuilt, so every stored record is lost on that upgrade. Any other pair of versions
        // leaves the table as it is.
        if (oldVersion <= 1 && newVersion == 2) {
            // "if exists" lets the drop succeed even when the old file never had this table.
            db.execSQL("drop table if exists UserInfoRecord");
            // This column list must stay identical to the one in onCreate. A column added to only
            // one of them gives fresh installs and upgraded installs different tables, and the
            // readers below then fail on whichever table lacks it.
            db.execSQL("create table UserInfoRecord(id int primary key ," + "record_id varchar(255),"
                    + "user_id," + "position_id," + "date_time," + "distanceTraveled," + "duration,"
                    + "verticalDistance," + "topSpeed," + "dropTraveled," + "nSteps," + "matchSpeed,"
                    + "maxMatchSpeed," + "maxSlope," + "maxAltitude," + "currentAltitude," + "averageMatchSpeed,"
                    + "averageSpeed," + "freezeDuration," + "maxHoverDuration," + "totalHoverDuration," + "lapCount,"
                    + "wrestlingCount," + "cableCarQueuingDuration," + "address," + "minAltidue," + "calorie,"
                    + "sportsType," + "latitudeOffset," + "longitudeOffset," + "upHillDistance," + "downHillDistance,"
                    + "runStartTime," + "minMatchSpeed," + "extendedField3," + "status," + "maxAirSpin,"
                    + "totalFlatSpin," + "hopCount," + "localRecordID" + "," + "pos_name," + "likeCount,"
                    + "start_time," + "create_time," + "isMergeData," + "mergeDatas," + "currentTrackStatus,"
                    + "upDistance," + "downDistance)");

        }
    }

    /**
     * Appends a new row without checking for an existing record_id. Inserting the same bean twice
     * therefore leaves two rows with that id, and getRecordsBean then returns whichever of them
     * the cursor reaches last. The writable connection stays open after the insert.
     */
    public synchronized void insert(RecordsBean value) {
       // There are 48 placeholders (four groups of ten plus eight), one per column name, and the
       // argument array lists the getters in the same order. A new column needs its name, a "?"
       // and its getter, each in the matching position, or the values shift into the wrong
       // columns.
       getWritableDatabase().execSQL(
                "insert into UserInfoRecord(" + "record_id,"
                        + "user_id," + "position_id," + "date_time," + "distanceTraveled," + "duration,"
                        + "verticalDistance," + "topSpeed," + "dropTraveled," + "nSteps," + "matchSpeed,"
                        + "maxMatchSpeed," + "maxSlope," + "maxAltitude," + "currentAltitude," + "averageMatchSpeed,"
                        + "averageSpeed," + "freezeDuration," + "maxHoverDuration," + "totalHoverDuration," + "lapCount,"
                        + "wrestlingCount," + "cableCarQueuingDuration," + "address," + "minAltidue," + "calorie,"
                        + "sportsType," + "latitudeOffset," + "longitudeOffset," + "upHillDistance," + "downHillDistance,"
                        + "runStartTime," + "minMatchSpeed," + "extendedField3," + "status," + "maxAirSpin,"
                        + "totalFlatSpin," + "hopCount," + "localRecordID" + "," + "pos_name," + "likeCount,"
                        + "start_time," + "create_time," + "isMergeData," + "mergeDatas," + "currentTrackStatus,"
                        + "upDistance," + "downDistance"
                        + ")" + "values(" + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?" + ")",
                new Object[] { value.getRecord_id(), value.getUser_id(), value.getPosition_id(), value.getDate_time(),
                        value.getDistanceTraveled(), value.getDuration(), value.getVerticalDistance(), value.getTopSpeed(),
                        value.getDropTraveled(), value.getNSteps(), value.getMatchSpeed(), value.getMaxMatchSpeed(),
                        value.getMaxSlope(), value.getMaxAltitude(), value.getCurrentAltitude(), value.getAverageMatchSpeed(),
                        value.getAverageSpeed(), value.getFreezeDuration(), value.getMaxHoverDuration(),
                        value.getTotalHoverDuration(), value.getLapCount(), value.getWrestlingCount(),
                        value.getCableCarQueuingDuration(), value.getAddress(), value.getMinAltidue(), value.getCalorie(),
                        value.getSportsType(), value.getLatitudeOffset(), value.getLongitudeOffset(), value.getUpHillDistance(),
                        value.getDownHillDistance(), value.getRunStartTime(), value.getMinMatchSpeed(),
                        value.getExtendedField3(), value.getStatus(), value.getMaxAirSpin(), value.getTotalFlatSpin(),
                        value.getHopCount(), value.getLocalRecordID(), value.getPos_name(), value.getLikeCount(),
                        value.getStart_time(), value.getCreate_time(), value.getIsMergeData(), value.getMergeDatas(),
                        value.getCurrentTrackStatus(), value.getUpDistance(), value.getDownDistance()
                });
    }

    /**
     * Removes every row whose record_id equals id and returns how many rows went. A null id cannot
     * be bound, so the framework throws IllegalArgumentException instead of returning. The
     * connection is left open.
     */
    public synchronized int delete(String id) {

        int delete = getWritableDatabase().delete("UserInfoRecord", "record_id = ?",
                new String[]{id});
        // A log entry is written only when something was removed, so a return of 0 means that no
        // row had that record_id.
        if (delete > 0){
            LogUtil.saveUserLog("MyNewSQL delete record_id = "+id,"true");
        }
        return delete;
    }


    /**
     * 获取未结束的记录
     */
    public synchronized RecordsBean selectUpdateUnfinished() {
        // The connection is reopened by the helper if an earlier method closed it.
        SQLiteDatabase sa = getReadableDatabase();
        // Rows in the "unfinished" set, ordered newest create_time first, with record_id
        // descending between rows whose create_time is equal.
        Cursor cursor = sa.rawQuery("select * from UserInfoRecord where "
        		+ "currentTrackStatus = \"unfinished\"  order by create_time desc , record_id desc", null);
        // Stays null when no row is in the "unfinished" set, and callers receive that null.
        RecordsBean thisQueryBean = null;
        try {
        // Each pass replaces thisQueryBean, so the bean returned is built from the last row in the
        // sort order, which is the row with the smallest create_time. For example, with
        // create_time values 300 and 100, the cursor yields 300 and then 100, and the result holds
        // the 100 row.
        while (cursor.moveToNext()) {
            // getString returns stored integers as their decimal text, so any column can be read
            // as a String whatever type it was bound with. Every getColumnIndex call finds its
            // column because all these names are in the schema.
            String record_id = cursor.getString(cursor.getColumnIndex("record_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String position_id = cursor.getString(cursor.getColumnIndex("position_id"));
            String date_time = cursor.getString(cursor.getColumnIndex("date_time"));
            String distanceTraveled = cursor.getString(cursor.getColumnIndex("distanceTraveled"));
            String duration = cursor.getString(cursor.getColumnIndex("duration"));
            String verticalDistance = cursor.getString(cursor.getColumnIndex("verticalDistance"));
            String topSpeed = cursor.getString(cursor.getColumnIndex("topSpeed"));
            String dropTraveled = cursor.getString(cursor.getColumnIndex("dropTraveled"));
            String nSteps = cursor.getString(cursor.getColumnIndex("nSteps"));
            String matchSpeed = cursor.getString(cursor.getColumnIndex("matchSpeed"));
            String maxMatchSpeed = cursor.getString(cursor.getColumnIndex("maxMatchSpeed"));
            String maxSlope = cursor.getString(cursor.getColumnIndex("maxSlope"));
            String maxAltitude = cursor.getString(cursor.getColumnIndex("maxAltitude"));
            String currentAltitude = cursor.getString(cursor.getColumnIndex("currentAltitude"));
            String averageMatchSpeed = cursor.getString(cursor.getColumnIndex("averageMatchSpeed"));
            String averageSpeed = cursor.getString(cursor.getColumnIndex("averageSpeed"));
            String freezeDuration = cursor.getString(cursor.getColumnIndex("freezeDuration"));
            String maxHoverDuration = cursor.getString(cursor.getColumnIndex("maxHoverDuration"));
            String totalHoverDuration = cursor.getString(cursor.getColumnIndex("totalHoverDuration"));
            String lapCount = cursor.getString(cursor.getColumnIndex("lapCount"));
            String wrestlingCount = cursor.getString(cursor.getColumnIndex("wrestlingCount"));
            String cableCarQueuingDuration = cursor.getString(cursor.getColumnIndex("cableCarQueuingDuration"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String minAltidue = cursor.getString(cursor.getColumnIndex("minAltidue"));
            String calorie = cursor.getString(cursor.getColumnIndex("calorie"));
            String sportsType = cursor.getString(cursor.getColumnIndex("sportsType"));
            String latitudeOffset = cursor.getString(cursor.getColumnIndex("latitudeOffset"));
            String longitudeOffset = cursor.getString(cursor.getColumnIndex("longitudeOffset"));
            String upHillDistance = cursor.getString(cursor.getColumnIndex("upHillDistance"));
            String downHillDistance = cursor.getString(cursor.getColumnIndex("downHillDistance"));
            String runStartTime = cursor.getString(cursor.getColumnIndex("runStartTime"));
            String minMatchSpeed = cursor.getString(cursor.getColumnIndex("minMatchSpeed"));
            String extendedField3 = cursor.getString(cursor.getColumnIndex("extendedField3"));
            String status = cursor.getString(cursor.getColumnIndex("status"));
            String maxAirSpin = cursor.getString(cursor.getColumnIndex("maxAirSpin"));
            String totalFlatSpin = cursor.getString(cursor.getColumnIndex("totalFlatSpin"));
            String hopCount = cursor.getString(cursor.getColumnIndex("hopCount"));
            String localRecordID = cursor.getString(cursor.getColumnIndex("localRecordID"));
            String pos_name = cursor.getString(cursor.getColumnIndex("pos_name"));
            // likeCount and isMergeData are read as int, and a NULL cell reads as 0.
            int likeCount = cursor.getInt(cursor.getColumnIndex("likeCount"));
            String start_time = cursor.getString(cursor.getColumnIndex("start_time"));
            String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
            int isMergeData = cursor.getInt(cursor.getColumnIndex("isMergeData"));
            String mergeDatas = cursor.getString(cursor.getColumnIndex("mergeDatas"));
            String currentTrackStatus = cursor.getString(cursor.getColumnIndex("currentTrackStatus"));
            String upDistance = cursor.getString(cursor.getColumnIndex("upDistance"));
            String downDistance = cursor.getString(cursor.getColumnIndex("downDistance"));
            // Integer.valueOf on record_id, user_id, position_id and status throws
            // NumberFormatException when the cell is NULL or not a whole number. One such row ends
            // the method: the finally block closes the cursor, but sa.close below is skipped.
            thisQueryBean = new RecordsBean(Integer.valueOf(record_id), Integer.valueOf(user_id),
                    Integer.valueOf(position_id), date_time, distanceTraveled, duration, verticalDistance, topSpeed,
                    dropTraveled, nSteps, matchSpeed, maxMatchSpeed, maxSlope, maxAltitude, currentAltitude,
                    averageMatchSpeed, averageSpeed, freezeDuration, maxHoverDuration, totalHoverDuration, lapCount,
                    wrestlingCount, cableCarQueuingDuration, address, minAltidue, calorie, sportsType, latitudeOffset,
                    longitudeOffset, upHillDistance, downHillDistance, runStartTime, minMatchSpeed, extendedField3,
                    Integer.valueOf(status), maxAirSpin, totalFlatSpin, hopCount, localRecordID, pos_name, likeCount,
                    start_time, create_time, isMergeData, mergeDatas, currentTrackStatus,upDistance,downDistance);
        }
        } finally {
            // Runs whether or not the parsing above threw.
            cursor.close();
        }
        // Closes the helper's connection. The next method that asks the helper for a database gets
        // a freshly opened one.
        sa.close();
        // Either null or the bean from the row with the smallest create_time.
        return thisQueryBean;
    }

    /**
     * 按record_id更新RecordsBean
     * @param bean record_id
     * @param currentTrackStatus 新的状态
     */
    public synchronized int updateUnfinished(RecordsBean bean, String currentTrackStatus) {
        // The bean's record_id selects the row and is never written, and localRecordID is not put
        // either, so both keep their stored values. Every other column is overwritten, including
        // with nulls the bean carries.
        SQLiteDatabase sa = getWritableDatabase();
           ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", bean.getUser_id());
        contentValues.put("position_id", bean.getPosition_id());
        contentValues.put("date_time", bean.getDate_time());
        contentValues.put("distanceTraveled", bean.getDistanceTraveled());
        contentValues.put("duration", bean.getDuration());
        contentValues.put("verticalDistance", bean.getVerticalDistance());
        contentValues.put("topSpeed", bean.getTopSpeed());
        contentValues.put("dropTraveled", bean.getDropTraveled());
        contentValues.put("nSteps", bean.getNSteps());
        contentValues.put("matchSpeed", bean.getMatchSpeed());
        contentValues.put("maxMatchSpeed", bean.getMaxMatchSpeed());
        contentValues.put("maxSlope", bean.getMaxSlope());
        contentValues.put("maxAltitude", bean.getMaxAltitude());
        contentValues.put("currentAltitude", bean.getCurrentAltitude());
        contentValues.put("averageMatchSpeed", bean.getAverageMatchSpeed());
        contentValues.put("averageSpeed", bean.getAverageSpeed());
        contentValues.put("freezeDuration", bean.getFreezeDuration());
        contentValues.put("maxHoverDuration", bean.getMaxHoverDuration());
        contentValues.put("totalHoverDuration", bean.getTotalHoverDuration());
        contentValues.put("lapCount", bean.getLapCount());
        contentValues.put("wrestlingCount", bean.getWrestlingCount());
        contentValues.put("cableCarQueuingDuration", bean.getCableCarQueuingDuration());
        contentValues.put("address", bean.getAddress());
        contentValues.put("minAltidue", bean.getMinAltidue());
        contentValues.put("calorie", bean.getCalorie());
        contentValues.put("sportsType", bean.getSportsType());
        contentValues.put("latitudeOffset", bean.getLatitudeOffset());
        contentValues.put("longitudeOffset", bean.getLongitudeOffset());
        contentValues.put("upHillDistance", bean.getUpHillDistance());
        contentValues.put("downHillDistance", bean.getDownHillDistance());
        contentValues.put("runStartTime", bean.getRunStartTime());
        contentValues.put("minMatchSpeed", bean.getMinMatchSpeed());
        contentValues.put("extendedField3", bean.getExtendedField3());
        // status is written from the bean here, while the readers parse it back with
        // Integer.valueOf, so a non-numeric status stored here makes them throw.
        contentValues.put("status", bean.getStatus());
        contentValues.put("maxAirSpin", bean.getMaxAirSpin());
        contentValues.put("totalFlatSpin", bean.getTotalFlatSpin());
        contentValues.put("hopCount", bean.getHopCount());
        contentValues.put("pos_name", bean.getPos_name());
        contentValues.put("likeCount", bean.getLikeCount());
        contentValues.put("start_time", bean.getStart_time());
        contentValues.put("create_time", bean.getCreate_time());
        contentValues.put("isMergeData", bean.getIsMergeData());
        contentValues.put("mergeDatas", bean.getMergeDatas());
        // The stored status comes from the argument, never from bean.getCurrentTrackStatus().
        contentValues.put("currentTrackStatus", currentTrackStatus);
        contentValues.put("upDistance",bean.getUpDistance());
        contentValues.put("downDistance",bean.getDownDistance());
        // A second put for the same key replaces the first entry. The value is identical, so the
        // row still receives the argument.
        contentValues.put("currentTrackStatus",currentTrackStatus);
        // Logs every value about to be written at error level under the tag "Resp".
        Log.e("Resp", "SQL: " +contentValues.toString());
        // The bean's record_id is joined into the SQL text in quotes rather than bound. For
        // record_id 42 the clause reads record_id ='42', which matches the text stored in the
        // varchar column. The return is the number of rows changed, and it is 0 when no row has
        // that id.
        int updateState = sa.update("UserInfoRecord",
                contentValues ,
                "record_id ='"+bean.getRecord_id()+"'", null);
        // The connection is closed once the update is done, like the select methods do.
        sa.close();
        return updateState;
    }

    /**
     * Changes only currentTrackStatus, which moves the row between the sets that
     * selectUpdateUnfinished, selectUpdateList and selectCommingList read. The count of changed
     * rows is discarded, so callers cannot tell whether record_id matched anything.
     */
    public synchronized void update(String record_id , String currentTrackStatus){
        SQLiteDatabase sa = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("currentTrackStatus", currentTrackStatus);
        sa.update("UserInfoRecord",
                                  contentValues ,
                                  "record_id = ?", new String[]{String.valueOf(record_id)});
        // Closes the connection; later calls reopen it through the helper.
        sa.close();
    }

    /**
     * Replaces the key of every row carrying oldRecordID and leaves all their other columns
     * unchanged. If a row with newRecordID already exists, the table afterwards holds two rows
     * with that key.
     */
    public synchronized void updateRecordID(String newRecordID,String oldRecordID){
        SQLiteDatabase sa = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("record_id", newRecordID);
        // As in update, the number of changed rows is discarded, and a null oldRecordID is bound
        // as the text "null".
        sa.update("UserInfoRecord",
                                  contentValues ,
                                  "record_id = ?", new String[]{String.valueOf(oldRecordID)});
        sa.close();
    }

    /**
     * The argument is matched against record_id, not user_id. It is also what the bean receives in
     * its user_id slot. Presence is decided from the row count, so the fields of a matching row
     * are not parsed.
     */
    public synchronized boolean hasRecordListInfo(String user_id) {
        String sql = "select * from UserInfoRecord where " + "record_id = ?";
        SQLiteDatabase sa = getReadableDatabase();
        // The argument is bound as text, which compares directly with the text-affinity record_id
        // column.
        Cursor cursor = sa.rawQuery(sql, new String[]{String.valueOf(user_id)});
        RecordsBean thisQueryBean = null;
        // getCount runs the query to its end to count the matches. Any count of 1 or more,
        // duplicates included, makes the method return true.
        boolean exists = cursor.getCount() > 0;
        try {
        while (!exists && cursor.moveToNext()) {
            String record_id = cursor.getString(cursor.getColumnIndex("record_id"));
            String sportsType = cursor.getString(cursor.getColumnIndex("sportsType"));
            String position_id = cursor.getString(cursor.getColumnIndex("position_id"));
            String date_time = cursor.getString(cursor.getColumnIndex("date_time"));
            String distanceTraveled = cursor.getString(cursor.getColumnIndex("distanceTraveled"));
            String duration = cursor.getString(cursor.getColumnIndex("duration"));
            String verticalDistance = cursor.getString(cursor.getColumnIndex("verticalDistance"));
            String topSpeed = cursor.getString(cursor.getColumnIndex("topSpeed"));
            String dropTraveled = cursor.getString(cursor.getColumnIndex("dropTraveled"));
            String nSteps = cursor.getString(cursor.getColumnIndex("nSteps"));
            String matchSpeed = cursor.getString(cursor.getColumnIndex("matchSpeed"));
            String maxMatchSpeed = cursor.getString(cursor.getColumnIndex("maxMatchSpeed"));
            String maxSlope = cursor.getString(cursor.getColumnIndex("maxSlope"));
            String maxAltitude = cursor.getString(cursor.getColumnIndex("maxAltitude"));
            String currentAltitude = cursor.getString(cursor.getColumnIndex("currentAltitude"));
            String averageMatchSpeed = cursor.getString(cursor.getColumnIndex("averageMatchSpeed"));
            String averageSpeed = cursor.getString(cursor.getColumnIndex("averageSpeed"));
            String freezeDuration = cursor.getString(cursor.getColumnIndex("freezeDuration"));
            String maxHoverDuration = cursor.getString(cursor.getColumnIndex("maxHoverDuration"));
            String totalHoverDuration = cursor.getString(cursor.getColumnIndex("totalHoverDuration"));
            String lapCount = cursor.getString(cursor.getColumnIndex("lapCount"));
            String wrestlingCount = cursor.getString(cursor.getColumnIndex("wrestlingCount"));
            String cableCarQueuingDuration = cursor.getString(cursor.getColumnIndex("cableCarQueuingDuration"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String minAltidue = cursor.getString(cursor.getColumnIndex("minAltidue"));
            String calorie = cursor.getString(cursor.getColumnIndex("calorie"));
            String latitudeOffset = cursor.getString(cursor.getColumnIndex("latitudeOffset"));
            String longitudeOffset = cursor.getString(cursor.getColumnIndex("longitudeOffset"));
            String upHillDistance = cursor.getString(cursor.getColumnIndex("upHillDistance"));
            String downHillDistance = cursor.getString(cursor.getColumnIndex("downHillDistance"));
            String runStartTime = cursor.getString(cursor.getColumnIndex("runStartTime"));
            String minMatchSpeed = cursor.getString(cursor.getColumnIndex("minMatchSpeed"));
            String extendedField3 = cursor.getString(cursor.getColumnIndex("extendedField3"));
            String status = cursor.getString(cursor.getColumnIndex("status"));
            String maxAirSpin = cursor.getString(cursor.getColumnIndex("maxAirSpin"));
            String totalFlatSpin = cursor.getString(cursor.getColumnIndex("totalFlatSpin"));
            String hopCount = cursor.getString(cursor.getColumnIndex("hopCount"));
            String localRecordID = cursor.getString(cursor.getColumnIndex("localRecordID"));
            String pos_name = cursor.getString(cursor.getColumnIndex("pos_name"));
            int likeCount = cursor.getInt(cursor.getColumnIndex("likeCount"));
            String start_time = cursor.getString(cursor.getColumnIndex("start_time"));
            String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
            int isMergeData = cursor.getInt(cursor.getColumnIndex("isMergeData"));
            String mergeDatas = cursor.getString(cursor.getColumnIndex("mergeDatas"));
            String currentTrackStatus = cursor.getString(cursor.getColumnIndex("currentTrackStatus"));
            String upDistance = cursor.getString(cursor.getColumnIndex("upDistance"));
            String downDistance = cursor.getString(cursor.getColumnIndex("downDistance"));
            thisQueryBean = new RecordsBean(Integer.valueOf(record_id), Integer.valueOf(user_id),
                    Integer.valueOf(position_id), date_time, distanceTraveled, duration, verticalDistance, topSpeed,
                    dropTraveled, nSteps, matchSpeed, maxMatchSpeed, maxSlope, maxAltitude, currentAltitude,
                    averageMatchSpeed, averageSpeed, freezeDuration, maxHoverDuration, totalHoverDuration, lapCount,
                    wrestlingCount, cableCarQueuingDuration, address, minAltidue, calorie, sportsType, latitudeOffset,
                    longitudeOffset, upHillDistance, downHillDistance, runStartTime, minMatchSpeed, extendedField3,
                    Integer.valueOf(status), maxAirSpin, totalFlatSpin, hopCount, localRecordID, pos_name, likeCount,
                    start_time, create_time, isMergeData, mergeDatas, currentTrackStatus,upDistance,downDistance);
        }
        } finally {
            cursor.close();
        }

        // Closes the connection even though the query only counted rows.
        sa.close();
        return exists;
    }


    /**
     * Returns every "NotUpLoad" row as a new list, in the same order as selectUpdateUnfinished. It
     * returns an empty list, never null, when there are none.
     */
    public synchronized ArrayList<RecordsBean> selectUpdateList() {
        SQLiteDatabase sa = getReadableDatabase();
        // The status text must match exactly, including case. Ties on create_time fall back to
        // record_id compared as text, so "9" sorts above "10" in this descending order.
        Cursor cursor = sa.rawQuery("select * from UserInfoRecord where "
                + "currentTrackStatus = \"NotUpLoad\"  order by create_time desc , record_id desc", null);
        // One bean per row, added in cursor order, so index 0 is the newest record.
        ArrayList<RecordsBean> reLi = new ArrayList<>();
        try {
        while (cursor.moveToNext()) {
            String record_id = cursor.getString(cursor.getColumnIndex("record_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String position_id = cursor.getString(cursor.getColumnIndex("position_id"));
            String date_time = cursor.getString(cursor.getColumnIndex("date_time"));
            String distanceTraveled = cursor.getString(cursor.getColumnIndex("distanceTraveled"));
            String duration = cursor.getString(cursor.getColumnIndex("duration"));
            String verticalDistance = cursor.getString(cursor.getColumnIndex("verticalDistance"));
            String topSpeed = cursor.getString(cursor.getColumnIndex("topSpeed"));
            String dropTraveled = cursor.getString(cursor.getColumnIndex("dropTraveled"));
            String nSteps = cursor.getString(cursor.getColumnIndex("nSteps"));
            String matchSpeed = cursor.getString(cursor.getColumnIndex("matchSpeed"));
            String maxMatchSpeed = cursor.getString(cursor.getColumnIndex("maxMatchSpeed"));
            String maxSlope = cursor.getString(cursor.getColumnIndex("maxSlope"));
            String maxAltitude = cursor.getString(cursor.getColumnIndex("maxAltitude"));
            String currentAltitude = cursor.getString(cursor.getColumnIndex("currentAltitude"));
            String averageMatchSpeed = cursor.getString(cursor.getColumnIndex("averageMatchSpeed"));
            String averageSpeed = cursor.getString(cursor.getColumnIndex("averageSpeed"));
            String freezeDuration = cursor.getString(cursor.getColumnIndex("freezeDuration"));
            String maxHoverDuration = cursor.getString(cursor.getColumnIndex("maxHoverDuration"));
            String totalHoverDuration = cursor.getString(cursor.getColumnIndex("totalHoverDuration"));
            String lapCount = cursor.getString(cursor.getColumnIndex("lapCount"));
            String wrestlingCount = cursor.getString(cursor.getColumnIndex("wrestlingCount"));
            String cableCarQueuingDuration = cursor.getString(cursor.getColumnIndex("cableCarQueuingDuration"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String minAltidue = cursor.getString(cursor.getColumnIndex("minAltidue"));
            String calorie = cursor.getString(cursor.getColumnIndex("calorie"));
            String sportsType = cursor.getString(cursor.getColumnIndex("sportsType"));
            String latitudeOffset = cursor.getString(cursor.getColumnIndex("latitudeOffset"));
            String longitudeOffset = cursor.getString(cursor.getColumnIndex("longitudeOffset"));
            String upHillDistance = cursor.getString(cursor.getColumnIndex("upHillDistance"));
            String downHillDistance = cursor.getString(cursor.getColumnIndex("downHillDistance"));
            String runStartTime = cursor.getString(cursor.getColumnIndex("runStartTime"));
            String minMatchSpeed = cursor.getString(cursor.getColumnIndex("minMatchSpeed"));
            String extendedField3 = cursor.getString(cursor.getColumnIndex("extendedField3"));
            String status = cursor.getString(cursor.getColumnIndex("status"));
            String maxAirSpin = cursor.getString(cursor.getColumnIndex("maxAirSpin"));
            String totalFlatSpin = cursor.getString(cursor.getColumnIndex("totalFlatSpin"));
            String hopCount = cursor.getString(cursor.getColumnIndex("hopCount"));
            String localRecordID = cursor.getString(cursor.getColumnIndex("localRecordID"));
            String pos_name = cursor.getString(cursor.getColumnIndex("pos_name"));
            int likeCount = cursor.getInt(cursor.getColumnIndex("likeCount"));
            String start_time = cursor.getString(cursor.getColumnIndex("start_time"));
            String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
            int isMergeData = cursor.getInt(cursor.getColumnIndex("isMergeData"));
            String mergeDatas = cursor.getString(cursor.getColumnIndex("mergeDatas"));
            String currentTrackStatus = cursor.getString(cursor.getColumnIndex("currentTrackStatus"));
            String upDistance = cursor.getString(cursor.getColumnIndex("upDistance"));
            String downDistance = cursor.getString(cursor.getColumnIndex("downDistance"));
            // The same parsing rule as in selectUpdateUnfinished applies: one row with a
            // non-numeric record_id, user_id, position_id or status throws, and the caller gets no
            // partial list.
            RecordsBean RecordsBean = new RecordsBean(Integer.valueOf(record_id), Integer.valueOf(user_id),
                    Integer.valueOf(position_id), date_time, distanceTraveled, duration, verticalDistance, topSpeed,
                    dropTraveled, nSteps, matchSpeed, maxMatchSpeed, maxSlope, maxAltitude, currentAltitude,
                    averageMatchSpeed, averageSpeed, freezeDuration, maxHoverDuration, totalHoverDuration, lapCount,
                    wrestlingCount, cableCarQueuingDuration, address, minAltidue, calorie, sportsType, latitudeOffset,
                    longitudeOffset, upHillDistance, downHillDistance, runStartTime, minMatchSpeed, extendedField3,
                    Integer.valueOf(status), maxAirSpin, totalFlatSpin, hopCount, localRecordID, pos_name, likeCount,
                    start_time, create_time, isMergeData, mergeDatas, currentTrackStatus,upDistance,downDistance);
            // Each row gets its own bean, unlike the single-row readers, which keep only the last.
            reLi.add(RecordsBean);
        }
        } finally {
            cursor.close();
        }
        // Reached only when every row parsed, so a failure leaves the connection open.
        sa.close();
        return reLi;
    }

    /**
     * Same as selectUpdateList, but for rows whose currentTrackStatus is exactly "Coming".
     */
    public synchronized ArrayList<RecordsBean> selectCommingList() {
        SQLiteDatabase sa = getReadableDatabase();
        // Must use the same spelling and case that callers pass to update and updateUnfinished, or
        // rows in that state are never listed.
        Cursor cursor = sa.rawQuery("select * from UserInfoRecord where "
                + "currentTrackStatus = \"Coming\"  order by create_time desc , record_id desc", null);
        // Empty, not null, when no row is in the "Coming" set.
        ArrayList<RecordsBean> reLi = new ArrayList<>();
        try {
        while (cursor.moveToNext()) {
            String record_id = cursor.getString(cursor.getColumnIndex("record_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String position_id = cursor.getString(cursor.getColumnIndex("position_id"));
            String date_time = cursor.getString(cursor.getColumnIndex("date_time"));
            String distanceTraveled = cursor.getString(cursor.getColumnIndex("distanceTraveled"));
            String duration = cursor.getString(cursor.getColumnIndex("duration"));
            String verticalDistance = cursor.getString(cursor.getColumnIndex("verticalDistance"));
            String topSpeed = cursor.getString(cursor.getColumnIndex("topSpeed"));
            String dropTraveled = cursor.getString(cursor.getColumnIndex("dropTraveled"));
            String nSteps = cursor.getString(cursor.getColumnIndex("nSteps"));
            String matchSpeed = cursor.getString(cursor.getColumnIndex("matchSpeed"));
            String maxMatchSpeed = cursor.getString(cursor.getColumnIndex("maxMatchSpeed"));
            String maxSlope = cursor.getString(cursor.getColumnIndex("maxSlope"));
            String maxAltitude = cursor.getString(cursor.getColumnIndex("maxAltitude"));
            String currentAltitude = cursor.getString(cursor.getColumnIndex("currentAltitude"));
            String averageMatchSpeed = cursor.getString(cursor.getColumnIndex("averageMatchSpeed"));
            String averageSpeed = cursor.getString(cursor.getColumnIndex("averageSpeed"));
            String freezeDuration = cursor.getString(cursor.getColumnIndex("freezeDuration"));
            String maxHoverDuration = cursor.getString(cursor.getColumnIndex("maxHoverDuration"));
            String totalHoverDuration = cursor.getString(cursor.getColumnIndex("totalHoverDuration"));
            String lapCount = cursor.getString(cursor.getColumnIndex("lapCount"));
            String wrestlingCount = cursor.getString(cursor.getColumnIndex("wrestlingCount"));
            String cableCarQueuingDuration = cursor.getString(cursor.getColumnIndex("cableCarQueuingDuration"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String minAltidue = cursor.getString(cursor.getColumnIndex("minAltidue"));
            String calorie = cursor.getString(cursor.getColumnIndex("calorie"));
            String sportsType = cursor.getString(cursor.getColumnIndex("sportsType"));
            String latitudeOffset = cursor.getString(cursor.getColumnIndex("latitudeOffset"));
            String longitudeOffset = cursor.getString(cursor.getColumnIndex("longitudeOffset"));
            String upHillDistance = cursor.getString(cursor.getColumnIndex("upHillDistance"));
            String downHillDistance = cursor.getString(cursor.getColumnIndex("downHillDistance"));
            String runStartTime = cursor.getString(cursor.getColumnIndex("runStartTime"));
            String minMatchSpeed = cursor.getString(cursor.getColumnIndex("minMatchSpeed"));
            String extendedField3 = cursor.getString(cursor.getColumnIndex("extendedField3"));
            String status = cursor.getString(cursor.getColumnIndex("status"));
            String maxAirSpin = cursor.getString(cursor.getColumnIndex("maxAirSpin"));
            String totalFlatSpin = cursor.getString(cursor.getColumnIndex("totalFlatSpin"));
            String hopCount = cursor.getString(cursor.getColumnIndex("hopCount"));
            String localRecordID = cursor.getString(cursor.getColumnIndex("localRecordID"));
            String pos_name = cursor.getString(cursor.getColumnIndex("pos_name"));
            int likeCount = cursor.getInt(cursor.getColumnIndex("likeCount"));
            String start_time = cursor.getString(cursor.getColumnIndex("start_time"));
            String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
            int isMergeData = cursor.getInt(cursor.getColumnIndex("isMergeData"));
            String mergeDatas = cursor.getString(cursor.getColumnIndex("mergeDatas"));
            String currentTrackStatus = cursor.getString(cursor.getColumnIndex("currentTrackStatus"));
            String upDistance = cursor.getString(cursor.getColumnIndex("upDistance"));
            String downDistance = cursor.getString(cursor.getColumnIndex("downDistance"));
            RecordsBean RecordsBean = new RecordsBean(Integer.valueOf(record_id), Integer.valueOf(user_id),
                    Integer.valueOf(position_id), date_time, distanceTraveled, duration, verticalDistance, topSpeed,
                    dropTraveled, nSteps, matchSpeed, maxMatchSpeed, maxSlope, maxAltitude, currentAltitude,
                    averageMatchSpeed, averageSpeed, freezeDuration, maxHoverDuration, totalHoverDuration, lapCount,
                    wrestlingCount, cableCarQueuingDuration, address, minAltidue, calorie, sportsType, latitudeOffset,
                    longitudeOffset, upHillDistance, downHillDistance, runStartTime, minMatchSpeed, extendedField3,
                    Integer.valueOf(status), maxAirSpin, totalFlatSpin, hopCount, localRecordID, pos_name, likeCount,
                    start_time, create_time, isMergeData, mergeDatas, currentTrackStatus,upDistance,downDistance);
            // Rows are appended in the query's order: newest create_time first, then record_id
            // descending as text.
            reLi.add(RecordsBean);
        }
        } finally {
            cursor.close();
        }
        sa.close();
        return reLi;
    }

    /**
     * Lists records of one sportsType whatever their currentTrackStatus, newest create_time first.
     * There is no record_id tie-break, so rows with equal create_time come back in whatever order
     * SQLite yields.
     */
    public synchronized ArrayList<RecordsBean> getList(String sportsType) {
        SQLiteDatabase sa = getReadableDatabase();
        // With a null sportsType, no argument is bound. SQLite then treats the placeholder as
        // NULL, and "= NULL" matches no row, so the result is an empty list.
        Cursor cursor = sa.rawQuery("select * from UserInfoRecord where " + "sportsType = ?"
                + " order by create_time desc", sportsType == null ? null : new String[]{sportsType});
        // Stays empty when nothing matches, and callers get an empty list rather than null.
        ArrayList<RecordsBean> list = new ArrayList<>();
        try {
        while (cursor.moveToNext()) {
            String record_id = cursor.getString(cursor.getColumnIndex("record_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String position_id = cursor.getString(cursor.getColumnIndex("position_id"));
            String date_time = cursor.getString(cursor.getColumnIndex("date_time"));
            String distanceTraveled = cursor.getString(cursor.getColumnIndex("distanceTraveled"));
            String duration = cursor.getString(cursor.getColumnIndex("duration"));
            String verticalDistance = cursor.getString(cursor.getColumnIndex("verticalDistance"));
            String topSpeed = cursor.getString(cursor.getColumnIndex("topSpeed"));
            String dropTraveled = cursor.getString(cursor.getColumnIndex("dropTraveled"));
            String nSteps = cursor.getString(cursor.getColumnIndex("nSteps"));
            String matchSpeed = cursor.getString(cursor.getColumnIndex("matchSpeed"));
            String maxMatchSpeed = cursor.getString(cursor.getColumnIndex("maxMatchSpeed"));
            String maxSlope = cursor.getString(cursor.getColumnIndex("maxSlope"));
            String maxAltitude = cursor.getString(cursor.getColumnIndex("maxAltitude"));
            String currentAltitude = cursor.getString(cursor.getColumnIndex("currentAltitude"));
            String averageMatchSpeed = cursor.getString(cursor.getColumnIndex("averageMatchSpeed"));
            String averageSpeed = cursor.getString(cursor.getColumnIndex("averageSpeed"));
            String freezeDuration = cursor.getString(cursor.getColumnIndex("freezeDuration"));
            String maxHoverDuration = cursor.getString(cursor.getColumnIndex("maxHoverDuration"));
            String totalHoverDuration = cursor.getString(cursor.getColumnIndex("totalHoverDuration"));
            String lapCount = cursor.getString(cursor.getColumnIndex("lapCount"));
            String wrestlingCount = cursor.getString(cursor.getColumnIndex("wrestlingCount"));
            String cableCarQueuingDuration = cursor.getString(cursor.getColumnIndex("cableCarQueuingDuration"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String minAltidue = cursor.getString(cursor.getColumnIndex("minAltidue"));
            String calorie = cursor.getString(cursor.getColumnIndex("calorie"));
            // sportsType is not read from the cursor. The bean below takes the method argument,
            // which the where clause already required to equal the stored value.
            String latitudeOffset = cursor.getString(cursor.getColumnIndex("latitudeOffset"));
            String longitudeOffset = cursor.getString(cursor.getColumnIndex("longitudeOffset"));
            String upHillDistance = cursor.getString(cursor.getColumnIndex("upHillDistance"));
            String downHillDistance = cursor.getString(cursor.getColumnIndex("downHillDistance"));
            String runStartTime = cursor.getString(cursor.getColumnIndex("runStartTime"));
            String minMatchSpeed = cursor.getString(cursor.getColumnIndex("minMatchSpeed"));
            String extendedField3 = cursor.getString(cursor.getColumnIndex("extendedField3"));
            String status = cursor.getString(cursor.getColumnIndex("status"));
            String maxAirSpin = cursor.getString(cursor.getColumnIndex("maxAirSpin"));
            String totalFlatSpin = cursor.getString(cursor.getColumnIndex("totalFlatSpin"));
            String hopCount = cursor.getString(cursor.getColumnIndex("hopCount"));
            String localRecordID = cursor.getString(cursor.getColumnIndex("localRecordID"));
            String pos_name = cursor.getString(cursor.getColumnIndex("pos_name"));
            int likeCount = cursor.getInt(cursor.getColumnIndex("likeCount"));
            String start_time = cursor.getString(cursor.getColumnIndex("start_time"));
            String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
            int isMergeData = cursor.getInt(cursor.getColumnIndex("isMergeData"));
            String mergeDatas = cursor.getString(cursor.getColumnIndex("mergeDatas"));
            String currentTrackStatus = cursor.getString(cursor.getColumnIndex("currentTrackStatus"));
            String upDistance = cursor.getString(cursor.getColumnIndex("upDistance"));
            String downDistance = cursor.getString(cursor.getColumnIndex("downDistance"));
            // Here sportsType is the parameter, not a column value. The remaining fields are
            // parsed as in the other readers.
            RecordsBean RecordsBean = new RecordsBean(Integer.valueOf(record_id), Integer.valueOf(user_id),
                    Integer.valueOf(position_id), date_time, distanceTraveled, duration, verticalDistance, topSpeed,
                    dropTraveled, nSteps, matchSpeed, maxMatchSpeed, maxSlope, maxAltitude, currentAltitude,
                    averageMatchSpeed, averageSpeed, freezeDuration, maxHoverDuration, totalHoverDuration, lapCount,
                    wrestlingCount, cableCarQueuingDuration, address, minAltidue, calorie, sportsType, latitudeOffset,
                    longitudeOffset, upHillDistance, downHillDistance, runStartTime, minMatchSpeed, extendedField3,
                    Integer.valueOf(status), maxAirSpin, totalFlatSpin, hopCount, localRecordID, pos_name, likeCount,
                    start_time, create_time, isMergeData, mergeDatas, currentTrackStatus,upDistance,downDistance);
            list.add(RecordsBean);
        }
        } finally {
            cursor.close();
        }
        // Skipped if a row fails to parse, so the connection is then left open.
        sa.close();
        return list;
    }

    /**
     * Looks up one record by key and returns null when no row has it.
     */
    public synchronized RecordsBean getRecordsBean(String record_id) {
        String sql = "select * from UserInfoRecord where " + "record_id = ?";
        // Logs the statement with its "?" placeholder, not the id being looked up.
        Log.e("Resp", "getRecordsBean: "+sql );
        SQLiteDatabase sa = getReadableDatabase();
        // A null argument becomes the text "null" and so finds no ordinary row.
        Cursor cursor = sa.rawQuery(sql, new String[]{String.valueOf(record_id)});
        RecordsBean thisQueryBean = null;
        try {
        // With duplicate keys, each pass overwrites the bean, and the last row the cursor yields
        // wins.
        while (cursor.moveToNext()) {
            // record_id is not read from the row. The bean's id is parsed from the argument
            // instead, so an argument that matched a row but is not a whole number still throws
            // NumberFormatException.
            String sportsType = cursor.getString(cursor.getColumnIndex("sportsType"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String position_id = cursor.getString(cursor.getColumnIndex("position_id"));
            String date_time = cursor.getString(cursor.getColumnIndex("date_time"));
            String distanceTraveled = cursor.getString(cursor.getColumnIndex("distanceTraveled"));
            String duration = cursor.getString(cursor.getColumnIndex("duration"));
            String verticalDistance = cursor.getString(cursor.getColumnIndex("verticalDistance"));
            String topSpeed = cursor.getString(cursor.getColumnIndex("topSpeed"));
            String dropTraveled = cursor.getString(cursor.getColumnIndex("dropTraveled"));
            String nSteps = cursor.getString(cursor.getColumnIndex("nSteps"));
            String matchSpeed = cursor.getString(cursor.getColumnIndex("matchSpeed"));
            String maxMatchSpeed = cursor.getString(cursor.getColumnIndex("maxMatchSpeed"));
            String maxSlope = cursor.getString(cursor.getColumnIndex("maxSlope"));
            String maxAltitude = cursor.getString(cursor.getColumnIndex("maxAltitude"));
            String currentAltitude = cursor.getString(cursor.getColumnIndex("currentAltitude"));
            String averageMatchSpeed = cursor.getString(cursor.getColumnIndex("averageMatchSpeed"));
            String averageSpeed = cursor.getString(cursor.getColumnIndex("averageSpeed"));
            String freezeDuration = cursor.getString(cursor.getColumnIndex("freezeDuration"));
            String maxHoverDuration = cursor.getString(cursor.getColumnIndex("maxHoverDuration"));
            String totalHoverDuration = cursor.getString(cursor.getColumnIndex("totalHoverDuration"));
            String lapCount = cursor.getString(cursor.getColumnIndex("lapCount"));
            String wrestlingCount = cursor.getString(cursor.getColumnIndex("wrestlingCount"));
            String cableCarQueuingDuration = cursor.getString(cursor.getColumnIndex("cableCarQueuingDuration"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String minAltidue = cursor.getString(cursor.getColumnIndex("minAltidue"));
            String calorie = cursor.getString(cursor.getColumnIndex("calorie"));
            String latitudeOffset = cursor.getString(cursor.getColumnIndex("latitudeOffset"));
            String longitudeOffset = cursor.getString(cursor.getColumnIndex("longitudeOffset"));
            String upHillDistance = cursor.getString(cursor.getColumnIndex("upHillDistance"));
            String downHillDistance = cursor.getString(cursor.getColumnIndex("downHillDistance"));
            String runStartTime = cursor.getString(cursor.getColumnIndex("runStartTime"));
            String minMatchSpeed = cursor.getString(cursor.getColumnIndex("minMatchSpeed"));
            String extendedField3 = cursor.getString(cursor.getColumnIndex("extendedField3"));
            String status = cursor.getString(cursor.getColumnIndex("status"));
            String maxAirSpin = cursor.getString(cursor.getColumnIndex("maxAirSpin"));
            String totalFlatSpin = cursor.getString(cursor.getColumnIndex("totalFlatSpin"));
            String hopCount = cursor.getString(cursor.getColumnIndex("hopCount"));
            String localRecordID = cursor.getString(cursor.getColumnIndex("localRecordID"));
            String pos_name = cursor.getString(cursor.getColumnIndex("pos_name"));
            int likeCount = cursor.getInt(cursor.getColumnIndex("likeCount"));
            String start_time = cursor.getString(cursor.getColumnIndex("start_time"));
            String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
            int isMergeData = cursor.getInt(cursor.getColumnIndex("isMergeData"));
            String mergeDatas = cursor.getString(cursor.getColumnIndex("mergeDatas"));
            String currentTrackStatus = cursor.getString(cursor.getColumnIndex("currentTrackStatus"));
            String upDistance = cursor.getString(cursor.getColumnIndex("upDistance"));
            String downDistance = cursor.getString(cursor.getColumnIndex("downDistance"));
            // Parses the argument record_id, plus user_id, position_id and status from the row.
            // Any of them that is NULL or not numeric throws after the finally below closes the
            // cursor.
            thisQueryBean = new RecordsBean(Integer.valueOf(record_id), Integer.valueOf(user_id),
                    Integer.valueOf(position_id), date_time, distanceTraveled, duration, verticalDistance, topSpeed,
                    dropTraveled, nSteps, matchSpeed, maxMatchSpeed, maxSlope, maxAltitude, currentAltitude,
                    averageMatchSpeed, averageSpeed, freezeDuration, maxHoverDuration, totalHoverDuration, lapCount,
                    wrestlingCount, cableCarQueuingDuration, address, minAltidue, calorie, sportsType, latitudeOffset,
                    longitudeOffset, upHillDistance, downHillDistance, runStartTime, minMatchSpeed, extendedField3,
                    Integer.valueOf(status), maxAirSpin, totalFlatSpin, hopCount, localRecordID, pos_name, likeCount,
                    start_time, create_time, isMergeData, mergeDatas, currentTrackStatus,upDistance,downDistance);
        }
        } finally {
            cursor.close();
        }

        sa.close();
        // Null when no row matched.
        return thisQueryBean;
    }



    /**
     * Returns true when some row has user_id equal to url and record_id equal to times. A lookup
     * that throws SQLiteException yields false rather than an exception.
     */
    public synchronized boolean hasrunStartTimeTampInfo(String url, String times) {
        Cursor cursor = null;
        try {
            // The column names come from the record_id and user_id fields, the only place in this
            // class where those fields are read.
            String[] columns = {user_id,record_id};
            // Both values are bound as text. A null in either one makes the framework throw
            // IllegalArgumentException during binding, which the SQLiteException catch below does
            // not intercept.
            String[] whereArgs = {url,times};
            // Uses the helper's connection directly and never closes it, unlike the select
            // methods.
            cursor = getReadableDatabase().query("UserInfoRecord",columns,"user_id =? and record_id=?",whereArgs,null,null,null,null);
            while (cursor.moveToNext()) {
                String ti  = cursor.getString(cursor.getColumnIndex(record_id));
                // The where clause already required record_id to equal times, so any returned row
                // passes this test. The exception is an empty times, which returns false even if a
                // row matched.
                if(!TextUtils.isEmpty(ti) && ti.equals(times)){
                    return true;
                }
            }
        } catch (SQLiteException e) {
            // Only SQLite failures are turned into false; other runtime exceptions reach the
            // caller.
            e.printStackTrace();
            return false;
        } finally {
            // Releases the cursor on every path, including the early return true inside the loop.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached when no row matched both values.
        return false;
    }


}
