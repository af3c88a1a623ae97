/*
 * Stores the track points of recorded runs in one SQLite table, with each row tagged by user id,
 * run start time and record id. Callers write points in bulk with insertAll or one at a time with
 * insert. getList reads a record's points back, and updateRecordID moves a record's points to a
 * new record id. The helper is a lazily created singleton, and onCreate builds the table on first
 * open. Every data method gets a handle through the helper and closes it before returning.
 */
package com.TalteVo.control.newBean.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.TalteVo.MyApplication;
import com.TalteVo.model.MainLocationItemInfo;
import com.TalteVo.others.utils.RetrofitUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

//坐标存数据库
public class MySQLCoordinate extends SQLiteOpenHelper {
    /**
     * Assigned only in onCreate, to the handle SQLite passes while creating the table; the data
     * methods use their own local handles instead.
     */
    private SQLiteDatabase db;
    private static volatile MySQLCoordinate mySQLCoordinate;//创建全局唯一；

    private MySQLCoordinate(Context context) {
        // The constructor opens nothing, so onCreate runs on the first getWritableDatabase or
        // getReadableDatabase call rather than here.
        super(context, "CoordinateList", null, 1);

    }

    public static MySQLCoordinate getInstance(Context context) {
        if (mySQLCoordinate == null) {
            // Locks on the RetrofitUtils class object; the inner null check keeps two threads that
            // both saw null from creating two helpers.
            synchronized (RetrofitUtils.class) {
                if (mySQLCoordinate == null) {
                    mySQLCoordinate = new MySQLCoordinate(MyApplication.getContext());//使用ApplicationContext保证context不为空
                }
            }
        }
        return mySQLCoordinate;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        db = sqLiteDatabase;
        //创建表，参数：列名类型
        String sql = "create table " + "CoordinateList" + "(id int primary key ,user_id varchar,runStartTime varchar,record_id varchar,longitude REAL,latitude REAL,speed REAL,altitude INTEGER,accuracy INTEGER,nStatus INTEGER," +
                "nLapPoint INTEGER,nLapTime varchar,duration INTEGER,durationStr varchar,distance REAL,latitudeOffset varchar,longitudeOffset varchar,latLngDashedStatus varchar)";
        //建表
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * 在表中插入记录，参数：对象
     */
    public void insertAll(String userID, String recordID, String runStartTime, List<MainLocationItemInfo> dateBeans) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < dateBeans.size(); i++) {
            MainLocationItemInfo date = dateBeans.get(i);
            // The values array must line up one to one with the 18 listed columns. id is bound as
            // null, and userID, runStartTime and recordID are repeated on every point. durationStr
            // joins the run start time and the point's duration with an underscore, e.g. "t1" and
            // 120 give "t1_120".
            db.execSQL("insert into " + "CoordinateList" + "(id,user_id,runStartTime,record_id,longitude,latitude,speed,altitude,accuracy,nStatus,nLapPoint,nLapTime,duration,durationStr,distance,latitudeOffset,longitudeOffset,latLngDashedStatus)" +
                    "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{null, userID,
                    runStartTime, recordID, date.getLongitude(), date.getLatitude(), date.getSpeed(), date.getAltitude(), date.getAccuracy()
                    , date.getnStatus(), date.getnLapPoint(), date.getnLapTime(), date.getDuration(), runStartTime + "_" + String.valueOf(date.getDuration()),
                    date.getDistance(), date.getLatitudeOffset(), date.getLongitudeOffset(), date.getLatLngDashedStatus()});
        }
        db.close();
    }

    /**
     * 在表中插入记录，参数：对象
     */
    public void insert(String userID, String recordID, String runStartTime, MainLocationItemInfo date) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Builds the same row as insertAll, but id is left out of the column list instead of bound
        // as null, so the 17 values start at user_id.
        db.execSQL("insert into " + "CoordinateList" + "(user_id,runStartTime,record_id,longitude,latitude,speed,altitude,accuracy,nStatus,nLapPoint,nLapTime,duration,durationStr,distance,latitudeOffset,longitudeOffset,latLngDashedStatus)" +
                "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{userID,
                runStartTime, recordID, date.getLongitude(), date.getLatitude(), date.getSpeed(), date.getAltitude(), date.getAccuracy()
                , date.getnStatus(), date.getnLapPoint(), date.getnLapTime(), date.getDuration(), runStartTime + "_" + String.valueOf(date.getDuration()),
                date.getDistance(), date.getLatitudeOffset(), date.getLongitudeOffset(), date.getLatLngDashedStatus()});

        db.close();
    }

    public ArrayList<MainLocationItemInfo> getList(String record_id) {

        // Reads only the points of one record; user_id, runStartTime, record_id and durationStr
        // are stored but not read back here.
        SQLiteDatabase db = this.getReadableDatabase();
        //通过select将表查询，并储存在cursor中
        Cursor cursor = db.rawQuery("select * from CoordinateList where record_id = ? ", new String[]{record_id});
        //解析
        ArrayList<MainLocationItemInfo> list = new ArrayList<>();

        while (cursor.moveToNext()) {//返回下一个

            double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
            double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
            double speed = cursor.getDouble(cursor.getColumnIndex("speed"));
            int altitude = cursor.getInt(cursor.getColumnIndex("altitude"));
            int accuracy = cursor.getInt(cursor.getColumnIndex("accuracy"));
            int nStatus = cursor.getInt(cursor.getColumnIndex("nStatus"));
            int nLapPoint = cursor.getInt(cursor.getColumnIndex("nLapPoint"));
            String nLapTime = cursor.getString(cursor.getColumnIndex("nLapTime"));
            String latLngDashedStatus = cursor.getString(cursor.getColumnIndex("latLngDashedStatus"));
            int duration = cursor.getInt(cursor.getColumnIndex("duration"));
            double distance = cursor.getDouble(cursor.getColumnIndex("distance"));
            String latitudeOffset = cursor.getString(cursor.getColumnIndex("latitudeOffset"));
            String longitudeOffset = cursor.getString(cursor.getColumnIndex("longitudeOffset"));

            // The LatLng is rebuilt from the stored latitude and longitude rather than being
            // stored itself.
            list.add(new MainLocationItemInfo(latitude, longitude, speed, altitude, accuracy, nStatus, nLapPoint, nLapTime, latLngDashedStatus, duration, distance, latitudeOffset, longitudeOffset,
                    new LatLng(latitude, longitude)));

        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 通过ColumnName，动态修改某栏数据
     */
    public void updateRecordID(String recordID, String recordIDLast) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues dateBean = new ContentValues();//设置容器类

        //修改内容对应的列名和值（需要修改的地方）

        dateBean.put("record_id", recordID);
        //添加更新的条件
        db.update("CoordinateList", dateBean, "record_id" + " = ?", new String[]{String.valueOf(recordIDLast)});
        //关闭数据库
        db.close();
    }
}
