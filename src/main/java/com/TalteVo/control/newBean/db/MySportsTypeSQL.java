/*
 * Keeps the list of sport types, with their names, image references and a like flag, in one SQLite
 * table behind a single shared instance. insertAll writes beans and selectAll reads them back.
 * update sets the flag for one sport type id, resetAll clears every flag and deleteAll empties the
 * table. Each of these opens its own writable handle and closes it before returning, and onCreate
 * builds the table when the database is first opened.
 */
package com.TalteVo.control.newBean.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.TalteVo.MyApplication;
import com.TalteVo.control.newBean.bean.SQLSportsTypeBean;
import com.TalteVo.others.utils.RetrofitUtils;

import java.util.ArrayList;

//运动列表保存数据库
public class MySportsTypeSQL extends SQLiteOpenHelper {
    private SQLiteDatabase db;
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built helper.
     */
    private static volatile MySportsTypeSQL mySportsTypeSQL;//创建全局唯一；
    String table_name = "SportsTypeTable";//表名；
    private MySportsTypeSQL(Context context) {
        super(context, "SportsTypeTable", null, 1);
        // Opening here makes onCreate run during construction when the database file does not
        // exist yet.
        db = getReadableDatabase();

    }

    public static MySportsTypeSQL getInstance(Context context) {
        if (mySportsTypeSQL == null) {
            // Locks on the RetrofitUtils class object; the inner null check stops two threads from
            // each creating a helper.
            synchronized (RetrofitUtils.class) { 
                if (mySportsTypeSQL == null) {
                    mySportsTypeSQL = new MySportsTypeSQL(MyApplication.getContext());//使用ApplicationContext保证context不为空
                }
            }
        }
        return mySportsTypeSQL;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //创建表，参数：列名类型
        String sql = "create table " + "SportsTypeTable" + "(id int primary key ,sport_type_id,name,en_name,img,remark,local_image,islike)";
        //建表
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * 在表中插入记录，参数：对象
     */
    public void insertAll(ArrayList<SQLSportsTypeBean> dateBeans) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < dateBeans.size(); i++) {
            SQLSportsTypeBean date = dateBeans.get(i);
            // sport_type_id comes from the bean and id is bound as null; the eight values match
            // the eight listed columns in order.
            db.execSQL("insert into "+table_name+"(id,sport_type_id,name,en_name,img,remark,local_image,islike) values(?,?,?,?,?,?,?,?)", new Object[]{null, date.getSport_type_id(), date.getName(), date.getEn_name(),date.getImg(),date.getRemark(),date.getLocal_image(),date.getIslike()});
        }
        db.close();
    }



    /**
     * 查询所有记录
     */
    public ArrayList<SQLSportsTypeBean> selectAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from "+table_name,
                null);

        ArrayList<SQLSportsTypeBean> beans = new ArrayList<>();
        while (cursor.moveToNext()) {
            int sport_type_id = cursor.getInt(cursor.getColumnIndex("sport_type_id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String en_name = cursor.getString(cursor.getColumnIndex("en_name"));
            String img = cursor.getString(cursor.getColumnIndex("img"));
            String remark = cursor.getString(cursor.getColumnIndex("remark"));
            // islike is read as text, matching update and resetAll, which both write it as a
            // string.
            String islike = cursor.getString(cursor.getColumnIndex("islike"));
            int local_image = cursor.getInt(cursor.getColumnIndex("local_image"));

            beans.add(new SQLSportsTypeBean(sport_type_id, name,en_name,img,remark,local_image,islike));
        }
        cursor.close();
        db.close();
        return beans;
    }


    /**
     * 通过ColumnName，动态修改某栏数据
     */

    public void update(String sport_type_id, String islike) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues dateBean = new ContentValues();//设置容器类

        //修改内容对应的列名和值（需要修改的地方）
        dateBean.put("islike",islike);
        //添加更新的条件
        db.update(table_name, dateBean, "sport_type_id" + " = CAST(? AS INTEGER)", new String[]{String.valueOf(sport_type_id)});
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
        dateBean.put("islike","0");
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
        // Removes the rows but keeps the table, so insertAll can refill it directly.
        db.execSQL(sql);
        db.close();
    }

}
