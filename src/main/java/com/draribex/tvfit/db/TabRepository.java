/*
 * Reads and writes tab rows in the table built by FitDatabaseHelper, through one helper instance.
 * The methods that touch the database are synchronized on the repository, so calls on the same
 * instance never overlap. saveTab inserts a row for a new pos or refreshes the date of an existing
 * one. getAllTabs lists rows newest date first, so saving a pos again moves it to the front of
 * that list. Errors are printed and turned into null or false results instead of being thrown.
 */
package com.draribex.tvfit.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.draribex.tvfit.model.AlbumItem;
import com.draribex.tvfit.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TabRepository {

    FitDatabaseHelper helper;

    public TabRepository(Context context) {
        helper = new FitDatabaseHelper(context);
    }


    /**
     * Copies pos, name, layout and pic from the cursor's current row; type, key and date are not
     * read. If the cursor is empty, the item's fields are left unchanged.
     */
    private synchronized void fillTabItem(Cursor cursor, AlbumItem item) {
        if (cursor != null && cursor.getCount() > 0) {
            item.pos = cursor.getString(cursor.getColumnIndex("pos"));
            item.name = cursor.getString(cursor.getColumnIndex("name"));
            item.layout = cursor.getString(cursor.getColumnIndex("layout"));
            item.pic = cursor.getString(cursor.getColumnIndex("pic"));
        }
    }

    /**
     * Returns one column from the first row whose pos matches, or null if no row matches or the
     * query throws. fieldName is placed into the SQL text and must name a real column.
     */
    public synchronized String queryField(String fieldName, String pos, Context context) {
        String result = null;
        String sql = "select " + fieldName + " from " + AppUtils.getTableName(context) + " where pos=?";
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().rawQuery(sql, new String[]{pos});
            if (cursor != null &&
                    cursor.moveToNext()) {
                result = cursor.getString(cursor.getColumnIndex(fieldName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns one AlbumItem for each row. An empty table gives an empty list. A failure before the
     * list is made gives null, and a failure part-way through the read gives the rows read so far.
     */
    public synchronized List getAllTabs(Context context) {
        List<AlbumItem> list = null;
        String sql = "select * from " + AppUtils.getTableName(context) + " order by date desc";
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().rawQuery(sql, null);
            if (cursor != null) {
                list = new ArrayList<AlbumItem>();
                while (cursor.moveToNext()) {
                    AlbumItem item = new AlbumItem();
                    fillTabItem(cursor, item);
                    list.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Closes the helper's open database. A later getReadableDatabase or getWritableDatabase call
     * opens it again.
     */
    public void close() {
        if (helper != null) {
            helper.close();
        }
    }

    /**
     * Returns true once the insert or the date update is committed. Any exception returns false,
     * and the transaction then ends without being marked successful, so it rolls back.
     */
    public synchronized boolean saveTab(String pos, String type, String name, String layout,
                                        String key, String pic, Context context) {
        String tableName = AppUtils.getTableName(context);
        String sql = "insert into " + tableName + "(pos,type,name,pic,layout,key,date) values(?,?,?,?,?,?,?)";
        String selectSql = "select pos from " + tableName + " where pos=?";
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;

        try {
            // The pos lookup and the write share one transaction, so the check and the insert act
            // together.
            db.beginTransaction();
            cursor = db.rawQuery(selectSql, new String[]{pos});
            Date date = new Date();
            // This zero-padded pattern sorts as text in time order, which the "order by date desc"
            // in getAllTabs depends on.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String str = df.format(date);
            // insert a new row, or only refresh the date of an existing one
            if (!cursor.moveToNext()) {
                Object[] bindValues = {pos, type, name, pic, layout, key, str};
                db.execSQL(sql, bindValues);
            } else {
                Object[] bindValues = {str, pos};
                db.execSQL("update " + tableName + " set date =? where pos=?",
                        bindValues);
            }
            db.setTransactionSuccessful();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Always runs. It commits only if setTransactionSuccessful was reached.
            db.endTransaction();
        }
        return false;
    }
}
