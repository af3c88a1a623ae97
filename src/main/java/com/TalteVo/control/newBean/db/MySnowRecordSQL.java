/*
 * Caches SnowRecordDetailsBean rows in one SQLite table keyed by snowId, each row with a location
 * name and coordinates. Unlike the other helpers, it opens one writable handle in the constructor
 * and keeps it for the life of the singleton. The insert, select, update and delete methods work
 * on that handle until closeDB is called. insertBySql is the batched path: it compiles one
 * statement and runs the whole list in a single transaction, so the list is stored either in full
 * or not at all. select filters by snowId and location name, while getBean filters by snowId only.
 */
package com.TalteVo.control.newBean.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.TalteVo.MyApplication;
import com.TalteVo.control.newBean.bean.SnowRecordDetailsBean;

import java.util.ArrayList;

//雪道表
public class MySnowRecordSQL extends SQLiteOpenHelper {
    /**
     * This handle is opened writable in the constructor. insertAll, insertBySql, insert, select,
     * update and delete run on it and never close it. closeDB closes it.
     */
    private SQLiteDatabase db;
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built helper.
     */
    private static volatile MySnowRecordSQL mySnowRecordSQL;//创建全局唯一；
    String table_name = "SnowRecordTable";//表名；
    private MySnowRecordSQL(Context context) {
        super(context, "SnowRecordTable", null, 1);
        // Opening here runs onCreate during construction if needed, and gives every method except
        // getBean the handle they share.
        db = getWritableDatabase();

    }

    public static MySnowRecordSQL getInstance(Context context) {
        if (mySnowRecordSQL == null) {
            // This helper locks on the SQLiteOpenHelper class object; the inner null check stops a
            // second construction.
            synchronized (SQLiteOpenHelper.class) { 
                if (mySnowRecordSQL == null) {
                    mySnowRecordSQL = new MySnowRecordSQL(MyApplication.getContext());//使用ApplicationContext保证context不为空
                }
            }
        }
        return mySnowRecordSQL;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        //创建表，参数：列名类型
        String sql = "create table " + table_name + "(id int primary key ,snowId varchar,slope_name varchar,name varchar,isCar INTEGER," +
                "lnglatName varchar,longitude REAL,latitude REAL)";
        //建表
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void insertAll(ArrayList<SnowRecordDetailsBean> dateBeans) {

        for (int i = 0; i < dateBeans.size(); i++) {
            SnowRecordDetailsBean date = dateBeans.get(i);
            // Each row is a separate execSQL with no surrounding transaction, so a failure partway
            // leaves the earlier rows stored.
            db.execSQL("insert into "+table_name+"(id,snowId,slope_name,name,isCar,lnglatName,longitude,latitude)values(?,?,?,?,?,?,?,?)",
                    new Object[]{null,date.getSnowId(),date.getSlope_name(),date.getName(), date.getIsCar(),date.getLnglatName(),
                            date.getLongitude(),date.getLatitude()});
        }

    }

    public boolean insertBySql(ArrayList<SnowRecordDetailsBean> dateBeans){

        try {
            // Compiled once and rebound for every bean, so the SQL is not parsed again for each
            // row.
            SQLiteStatement statement = db.compileStatement("insert into "+table_name+"(id,snowId,slope_name,name,isCar,lnglatName,longitude,latitude)values(?,?,?,?,?,?,?,?)");
            db.beginTransaction();
            for (SnowRecordDetailsBean date : dateBeans) {
                // Every slot is rebound for each bean, so no value carries over from the previous
                // row.
                statement.bindNull(1);
                // bindString throws IllegalArgumentException on a null value, so a bean with a
                // null text field ends in the catch below and rolls back the batch.
                statement.bindString(2, date.getSnowId());
                statement.bindString(3, date.getSlope_name());
                statement.bindString(4, date.getName());
                statement.bindLong(5, date.getIsCar());
                statement.bindString(6, date.getLnglatName());
                statement.bindDouble(7, date.getLongitude());
                statement.bindDouble(8, date.getLatitude());

                // executeInsert gives -1 when no row is inserted; returning here skips
                // setTransactionSuccessful, so endTransaction in finally rolls back the rows
                // already inserted in this call.
                if (statement.executeInsert()<0){
                    Log.e("雪道","结果： ");
                    return false;
                }
            }
            // Reached only after every bean is inserted; without it, endTransaction would roll
            // back the whole list.
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("雪道","异常： "+e.toString());
            return false;
        }finally {
            // Errors from endTransaction are swallowed so they cannot replace the return value,
            // e.g. when compileStatement threw before beginTransaction ran.
            try {
                if (db != null)
                    db.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty list commits an empty transaction and returns true.
        return true;
    }


    /**
     * 在表中插入记录，参数：对象
     */
    public void insert(ArrayList<SnowRecordDetailsBean> dateBeans) {
        // Performs the same per-row inserts as insertAll, with no transaction.
        for (int i = 0; i < dateBeans.size(); i++) {
            SnowRecordDetailsBean date = dateBeans.get(i);
            db.execSQL("insert into "+table_name+"(id,snowId,slope_name,name,isCar,lnglatName,longitude,latitude)values(?,?,?,?,?,?,?,?)",
                    new Object[]{null,date.getSnowId(),date.getSlope_name(),date.getName(), date.getIsCar(),date.getLnglatName(),
                            date.getLongitude(),date.getLatitude()});
        }

    }

    public ArrayList<SnowRecordDetailsBean> select(String snowId,String lnglatName){
        //通过select将表查询，并储存在cursor中
        String sql="select * from "+table_name+" where snowId = ? and lnglatName = ?";
        //解析
        ArrayList<SnowRecordDetailsBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // String.valueOf turns a null argument into the text "null", so a null snowId or
            // lnglatName matches only rows holding that text.
            cursor = db.rawQuery(sql, new String[]{String.valueOf(snowId), String.valueOf(lnglatName)});
            while (cursor.moveToNext()) {//返回下一个
                String slope_name = cursor.getString(cursor.getColumnIndex("slope_name"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                int isCar = cursor.getInt(cursor.getColumnIndex("isCar"));
                double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                // snowId and lnglatName come from the arguments, since every matching row holds
                // those values.
                list.add(new SnowRecordDetailsBean(snowId,slope_name,name,isCar,lnglatName,longitude,latitude));
            }
        }catch (Exception e){
            // Errors are logged, not thrown; the returned list then holds only the rows read
            // before the failure, possibly none.
            Log.e("雪道","数据库异常："+e.toString());
        }finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    //获取表中记录，参数：雪道编号
    public ArrayList<SnowRecordDetailsBean> getBean(String snowId) {

        String sql="select * from "+table_name+" where snowId = ?";
        // Uses a handle from getReadableDatabase rather than the field and, unlike select, has no
        // try block, so a query error reaches the caller.
        SQLiteDatabase db = this.getReadableDatabase();
        //通过select将表查询，并储存在cursor中
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(snowId)});
        //解析
        ArrayList<SnowRecordDetailsBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {//返回下一个
            String slope_name = cursor.getString(cursor.getColumnIndex("slope_name"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int isCar = cursor.getInt(cursor.getColumnIndex("isCar"));
            String lnglatName = cursor.getString(cursor.getColumnIndex("lnglatName"));
            double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
            double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
            list.add(new SnowRecordDetailsBean(snowId,slope_name,name,isCar,lnglatName,longitude,latitude));
        }
        cursor.close();
        return list;
    }





    /**
     * 通过ColumnName，动态修改某栏数据
     */
    public void update(SnowRecordDetailsBean date, String snowId) {
        ContentValues dateBean = new ContentValues();//设置容器类

        //修改内容对应的列名和值（需要修改的地方）
        dateBean.put("slope_name",date.getSlope_name());
        dateBean.put("name",date.getName());
        dateBean.put("isCar",date.getIsCar());
        dateBean.put("lnglatName",date.getLnglatName());
        dateBean.put("longitude",date.getLongitude());
        dateBean.put("latitude",date.getLatitude());

        //添加更新的条件
        db.update(table_name, dateBean, "snowId" + " = ?", new String[]{String.valueOf(snowId)});

    }

    public void delete(String snowId) {
        String sql = "delete from "+table_name+" where snowId = ?";
        // Deletes every row with that snowId; having none to delete is not an error.
        db.execSQL(sql, new Object[]{String.valueOf(snowId)});
    }
    public void closeDB(){
        // Closes the handle the other methods share; the singleton keeps that closed handle in the
        // field.
        db.close();
    }
}
