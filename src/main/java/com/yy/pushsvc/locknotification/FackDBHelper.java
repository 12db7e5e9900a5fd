/*
 * Stores lock-screen push messages in one SQLite table, LockInfo, behind a process-wide helper
 * obtained from getInstance. saveLockInfo replaces any row with the same msgId and trims the table
 * to the five newest rows by id. getLockInfos reads every row back as LockInfo objects, and
 * removeAllLockInfos empties the table. onCreate builds the table, and onUpgrade walks version
 * steps through public methods found by reflection, falling back to rebuildDB, which drops the
 * table and recreates it with the same schema. Each public operation catches and logs its errors
 * instead of throwing.
 */
package com.yy.pushsvc.locknotification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.pushsvc.LockInfo;
import com.yy.pushsvc.core.log.PushLog;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 存放锁屏消息的数据库。
 */

public class FackDBHelper extends SQLiteOpenHelper {
    public static final String TAG = FackDBHelper.class.getSimpleName();
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built helper to other
     * threads.
     */
    public static volatile FackDBHelper mInstance;
    public static String mDBName = "com.yy.pushsvc.fackdb";
    public static int mDBVer = 1;

    public FackDBHelper(Context context) {
        super(context, mDBName, null, mDBVer);
    }

    /**
     * The first caller's context is the one the helper keeps. Later calls return the same instance
     * and ignore their argument.
     */
    public static FackDBHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (FackDBHelper.class) {
                if (mInstance == null) {
                    mInstance = new FackDBHelper(context);
                }
            }
        }
        return mInstance;
    }

    private boolean isTableExist(SQLiteDatabase db, String name) {
        if (name == null) {
            return false;
        }
        boolean ret = false;
        Cursor cursor = null;
        try {
            // Counts sqlite_master entries of type table with this trimmed name. A count above
            // zero means the table exists, and a query error leaves the result false.
            String sql = "select count(*) as c from sqlite_master where type ='table' and name ='" + name.trim() + "' ";
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    ret = true;
                }
            }

        } catch (Throwable ex) {
            PushLog.inst().log(TAG + ".isTableExist... error" + ex.getMessage());
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return ret;
    }

    private void rebuildDB(SQLiteDatabase db) {
        PushLog.inst().log(TAG + ".rebuildDB");

        if (isTableExist(db, "LockInfo")) {
            // Dropping first lets the create below run without a table-exists error. Every stored
            // message is lost.
            db.execSQL("drop table LockInfo;");
        }

        db.execSQL("create table LockInfo"
                + "(id integer primary key autoincrement,msgId long,pushId long , payload text, channelType varchar(20),extra text);");
    }


    public ArrayList<LockInfo> getLockInfos() {
        ArrayList<LockInfo> dataList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            if (null != db) {
                // Selects all columns with no filter. Columns are looked up by name, so their
                // order in the schema does not matter.
                cursor = db.query("LockInfo", null, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    LockInfo data = new LockInfo(cursor.getLong(cursor.getColumnIndex("msgId")),
                            cursor.getLong(cursor.getColumnIndex("pushId")),
                            cursor.getString(cursor.getColumnIndex("payload")),
                            cursor.getString(cursor.getColumnIndex("channelType")),
                            cursor.getString(cursor.getColumnIndex("extra")));
                    dataList.add(data);
                }

            }
        } catch (Throwable ex) {
            PushLog.inst().log(TAG + ".saveRecvMsg can not open db for writeable: " + ex.toString());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        // Never null: a failed open or read returns the rows collected so far, possibly none.
        return dataList;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        PushLog.inst().log(TAG + ".onCreate ver=" + mDBVer);

        // Same schema as rebuildDB, which recreates the table after a failed upgrade, so the two
        // are kept in step.
        try {
            db.execSQL("create table LockInfo"
                    + "(id integer primary key autoincrement,msgId long,pushId long , payload text, channelType varchar(20),extra text);");
        } catch (Throwable ex) {
            PushLog.inst().log(TAG + ".onCreate can not create db error: " + ex.toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        PushLog.inst().log(TAG + "onUpgrade oldVer=" + oldVersion + ", newVer=" + newVersion);
        int version = oldVersion;
        // 逐级调用公开的 onUpgradeXtoY 方法，失败时重建表
        while (version < newVersion) {
            String method = "onUpgrade" + version + "to" + (version + 1);

            try {
                Method m = getClass().getMethod(method, SQLiteDatabase.class);
                Object ret = m.invoke(this, db);
                if (((Boolean) ret) != true) {
                    rebuildDB(db);
                    return;
                }
            } catch (Throwable ex) {
                PushLog.inst().log(TAG + ".onUpgrade oldVer=" + oldVersion + ", newVer=" + newVersion + "err=" + ex.toString());
                rebuildDB(db);
                return;
            }
            version += 1;
        }
    }

    /**
     * 清除所有锁屏消息
     */
    public void removeAllLockInfos() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                return;
            }

            // The subquery selects every id, so this deletes all rows.
            String sql = "delete from LockInfo where id in (select id from LockInfo)";
            db.execSQL(sql);
        } catch (Throwable ex) {
            PushLog.inst().log(TAG + ".saveRecvMsg can not open db for writeable: " + ex.toString());
        }
    }

    /**
     * 保存锁屏消息，只保留最新5条。msgId 相同的旧记录先删除。
     */
    public boolean saveLockInfo(LockInfo data) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                return false;
            }
            ContentValues values = new ContentValues();
            values.put("msgId", data.msgId);
            values.put("pushId", data.pushId);
            values.put("payload", data.payload);
            values.put("channelType", data.channelType);
            values.put("extra", data.extra);

            // Deleting rows with the same msgId first means a repeated message is stored once, as
            // a new row with the highest id.
            String sql = "delete from LockInfo where msgId =  " + data.msgId;
            db.execSQL(sql);

            if (db.insert("LockInfo", null, values) < 0) {
                PushLog.inst().log(TAG + ".saveLockInfo failed on saving msgid to db");
                return false;
            }

            PushLog.inst().log(TAG + ".saveLockInfo successfully save msgid to db, msgid:" + data.msgId);

            // Keeps the five highest ids. Example: ids 1 to 7 sorted descending are 7,6,5,4,3,2,1.
            // Offset 5 skips 7 through 3, so 2 and 1 are deleted. With five rows or fewer, the
            // count check deletes nothing.
            sql = "delete from LockInfo where (select count(id) from LockInfo) > 5 and id in (select id from LockInfo order by id desc limit (select count(id) from LockInfo) offset 5)";
            db.execSQL(sql);
        } catch (Throwable ex) {
            PushLog.inst().log(TAG + ".saveLockInfo can not open db for writeable: " + ex.toString());
            return false;
        }
        return true;
    }
}
