/*
 * Keeps a list of hobby entries and their selection flag in a one-table SQLite database behind a
 * single shared instance. getInstance creates the helper lazily, and onCreate builds the table the
 * first time the database is opened. insertAll writes beans and selectAll reads them back. update
 * changes the flag for rows with a given name, resetAll clears every flag and deleteAll empties
 * the table. Each data method opens its own writable handle and closes it before returning.
 */
package com.TalteVo.control.newBean.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.TalteVo.MyApplication;
import com.TalteVo.control.newBean.bean.UserInfoTypeBean;
import com.TalteVo.others.utils.RetrofitUtils;

import java.util.ArrayList;

//爱好列表保存数据库
public class MyHobbysSQL extends SQLiteOpenHelper {
    private SQLiteDatabase db;
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * helper.
     */
    private static volatile MyHobbysSQL myHobbysSQL;//创建全局唯一；
    String table_name = "HobbysTypeTable";//表名；
    private MyHobbysSQL(Context context) {
        // The database file and the table share one name; version 1 with an empty onUpgrade means
        // the schema is only ever created here.
        super(context, "HobbysTypeTable", null, 1);
        // Opening a handle here makes onCreate run during construction whenever the database file
        // does not exist yet.
        db = getReadableDatabase();

    }

    public static MyHobbysSQL getInstance(Context context) {
        if (myHobbysSQL == null) {
            // The lock is taken on the RetrofitUtils class object; the second null check inside it
            // stops two threads that both saw null from building two helpers.
            synchronized (RetrofitUtils.class) { 
                if (myHobbysSQL == null) {
                    // The context argument plays no part; the helper is always built from the
                    // application context.
                    myHobbysSQL = new MyHobbysSQL(MyApplication.getContext());//使用ApplicationContext保证context不为空
                }
            }
        }
        return myHobbysSQL;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //创建表，参数：列名类型
        String sql = "create table " + "HobbysTypeTable" + "(id int primary key ,hobby_id,name,isOK)";
        //建表
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * 在表中插入记录，参数：对象
     */
    public void insertAll(ArrayList<UserInfoTypeBean> dateBeans) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < dateBeans.size(); i++) {
            UserInfoTypeBean date = dateBeans.get(i);
            // The bean's id goes into hobby_id and id is bound as null; e.g. a bean with id 5,
            // name "swim" and isOK 1 becomes the row (null, 5, "swim", 1).
            db.execSQL("insert into "+table_name+"(id,hobby_id,name,isOK) values(?,?,?,?)", new Object[]{null, date.getId(), date.getName(), date.getIsOK()});
        }
        db.close();
    }



    /**
     * 查询所有记录
     */
    public ArrayList<UserInfoTypeBean> selectAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from "+table_name,
                null);

        ArrayList<UserInfoTypeBean> beans = new ArrayList<>();
        while (cursor.moveToNext()) {
            // hobby_id is passed back as the bean's first constructor argument, so a bean read
            // here carries the id it was inserted with.
            int hobby_id = cursor.getInt(cursor.getColumnIndex("hobby_id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int isOK = cursor.getInt(cursor.getColumnIndex("isOK"));

            beans.add(new UserInfoTypeBean(hobby_id, name,isOK));
        }
        cursor.close();
        db.close();
        return beans;
    }


    /**
     * 按名称修改选择状态
     */

    public void update(String name, int isOK) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues dateBean = new ContentValues();//设置容器类

        //修改内容对应的列名和值（需要修改的地方）
        dateBean.put("isOK",isOK);
        //添加更新的条件
        db.update(table_name, dateBean, "name = ?", new String[]{String.valueOf(name)});
        //关闭数据库
        db.close();
    }

    /**
     * 重置所有的选择状态;
     */
    public void resetAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues dateBean = new ContentValues();//设置容器类

        //修改内容对应的列名和值（需要修改的地方）
        dateBean.put("isOK","0");
        //添加更新的条件
        db.update(table_name, dateBean,null,null);
        //关闭数据库
        db.close();
    }

    /**
     * 全部删除;
     */
    public void deleteAll(){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql="delete from "+table_name;
        // Removes the rows but keeps the table, so later inserts need no onCreate.
        db.execSQL(sql);
        db.close();
    }

}
