/*
 * Creates and versions an SQLite file named fit.db that holds one table, whose name
 * AppUtils.getTableName gives for the context. On creation the table is built and three tab rows
 * are seeded from string resources. When the version rises, the table is dropped and built again,
 * so every stored row is lost and only the seed rows return.
 */
package com.draribex.tvfit.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dabaijing.iever.R;
import com.draribex.tvfit.util.AppUtils;

/**
 * 数据库
 */

public class FitDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Kept for the table name and the string resources that onCreate and onUpgrade read after
     * construction.
     */
    private Context context;

    public FitDatabaseHelper(Context context) {
        super(context, "fit.db", null, 1);
        this.context = context;
    }

    /**
     * Inserts one row with bound values. The key and date columns stay null. SQLite sorts nulls
     * lowest, so a "date desc" order puts these seed rows after any dated rows.
     */
    private void insertTab(SQLiteDatabase db, String pos, String type, String name,
                                       String pic, String layout) {
        String sql = "insert into " + AppUtils.getTableName(context) + "(pos,type,name,pic,layout) values (?,?,?,?,?)";
        Object[] bindValues = {pos, type, name, pic, layout};
        db.execSQL(sql, bindValues);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        String sql = "create table " + AppUtils.getTableName(context) + "(_id integer primary key," +
                "pos varchar(20),type varchar(20)," +
                "name varchar(50),pic varchar(50),layout varchar(10),key varchar(10),date varchar(20))";

        sqLiteDatabase.execSQL(sql);


        insertTab(sqLiteDatabase, context.getString(R.string.tab_pos1),context.getString(R.string.tab_type1),
                context.getString(R.string.tab_name1),context.getString(R.string.tab_pic1),context.getString(R.string.tab_layout1));

        insertTab(sqLiteDatabase, context.getString(R.string.tab_pos2),context.getString(R.string.tab_type2),
                context.getString(R.string.tab_name2),context.getString(R.string.tab_pic2),context.getString(R.string.tab_layout2));

        insertTab(sqLiteDatabase, context.getString(R.string.tab_pos3),context.getString(R.string.tab_type3),
                context.getString(R.string.tab_name3),context.getString(R.string.tab_pic3),context.getString(R.string.tab_layout3));



    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Acts only when the version goes up. onCreate then rebuilds the table and its seed rows
        // from scratch.
        if (newVersion > oldVersion) {
            String sql = "drop table if exists " + AppUtils.getTableName(context);
            sqLiteDatabase.execSQL(sql);
            onCreate(sqLiteDatabase);
        }

    }
}
