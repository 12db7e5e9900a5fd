/*
 * Every access goes through one process-wide instance, and all of its methods are synchronized on
 * it, so database calls from different threads run one after another. The device identity lives in
 * a single row, string settings and received message ids are keyed so that a second write replaces
 * the first, and statistics rows accumulate until they are cleared by message and stat.
 * getUnReportedStatistics turns those rows into the JSON detail objects the report sends.
 */
package com.yy.pushsvc.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.pushsvc.model.PushChannelType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The push SDK's database (yypush.db): this device's push identity and token, string key/values
 * (third-party tokens, switches), the ids of received messages (to drop repeats) and the
 * statistics rows that are still to be reported.
 */
public class PushDBHelper extends SQLiteOpenHelper {

    /** This device's identity and YY push token. */
    public static class PushDeviceInfo {
        public byte[] mDeviceID;
        public byte[] mMac;
        public String mToken;
    }

    /** The account bound to this device's tokens (YYPush.bindAccount). */
    public static class PushAccountInfo {
        public String mAccount;
        public int mAppID;
        public String mAppver;
        public byte[] mTicket;
        public byte[] mSysToken;
        public byte[] mThirdToken;
        public boolean mMulti;
    }

    /** A received message. */
    public static class PushRecvMsg {
        public long msgId;
        public String account;
        public String channel;
        public String token;

        public PushRecvMsg(long msgId, String account, String channel, String token) {
            this.msgId = msgId;
            this.account = account;
            this.channel = channel;
            this.token = token;
        }
    }

    /**
     * Double-checked locking; volatile makes the fully built helper visible to threads that skip
     * the lock.
     */
    private static volatile PushDBHelper instance;

    public static PushDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDBHelper.class) {
                if (instance == null) {
                    // Keeps the application context, because the first caller's context stays in
                    // the singleton for the life of the process.
                    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    instance = new PushDBHelper(app);
                }
            }
        }
        return instance;
    }

    private PushDBHelper(Context context) {
        // Schema version 1. onCreate runs only for a new database file, so changed tables need a
        // higher version here and steps in onUpgrade.
        super(context, "yypush.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // device_info is only ever written as row id 1, which savePushDeviceInfo replaces and
        // getPushDeviceInfo reads.
        db.execSQL("CREATE TABLE device_info (id INTEGER PRIMARY KEY, device_id BLOB, mac BLOB, token TEXT)");
        db.execSQL("CREATE TABLE str_kv (k TEXT PRIMARY KEY, v TEXT)");
        // msg_id is the primary key, so saving a message again replaces its row, and the repeat
        // check is a key lookup.
        db.execSQL("CREATE TABLE recv_msg (msg_id INTEGER PRIMARY KEY, account TEXT, channel TEXT, token TEXT, time INTEGER)");
        // report_stat has no key, so the same message and stat can be recorded several times.
        db.execSQL("CREATE TABLE report_stat (channel TEXT, msg_id INTEGER, push_id INTEGER, stat INTEGER, token TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized PushDeviceInfo getPushDeviceInfo() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT device_id, mac, token FROM device_info WHERE id = 1", null)) {
            // null when no device info has been saved yet.
            if (!c.moveToFirst()) return null;
            PushDeviceInfo info = new PushDeviceInfo();
            info.mDeviceID = c.getBlob(0);
            info.mMac = c.getBlob(1);
            info.mToken = c.getString(2);
            return info;
        }
    }

    public synchronized void savePushDeviceInfo(PushDeviceInfo info) {
        ContentValues v = new ContentValues();
        v.put("id", 1);
        v.put("device_id", info.mDeviceID);
        v.put("mac", info.mMac);
        v.put("token", info.mToken);
        // Always targets id 1, so a second save overwrites the first instead of adding a row.
        getWritableDatabase().insertWithOnConflict("device_info", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void removePushDeviceInfo() {
        // Removes the whole table's rows, so the next getPushDeviceInfo returns null.
        getWritableDatabase().delete("device_info", null, null);
    }

    public synchronized boolean hasStrKey(String key) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM str_kv WHERE k = ?", new String[]{key})) {
            return c.moveToFirst();
        }
    }

    public synchronized String getStrVal(String key) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT v FROM str_kv WHERE k = ?", new String[]{key})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public synchronized void addOrUpdateStrKey2StrVal(String key, String val) {
        ContentValues v = new ContentValues();
        v.put("k", key);
        v.put("v", val);
        // Replace on conflict makes this an upsert: the key's previous value is overwritten.
        getWritableDatabase().insertWithOnConflict("str_kv", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void saveRecvMsg(PushRecvMsg msg) {
        ContentValues v = new ContentValues();
        v.put("msg_id", msg.msgId);
        v.put("account", msg.account);
        v.put("channel", msg.channel);
        v.put("token", msg.token);
        v.put("time", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict("recv_msg", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized boolean isDuplicateMsg(long msgId) {
        // The id is bound as text; the INTEGER column's affinity makes SQLite compare it as a
        // number.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM recv_msg WHERE msg_id = ?", new String[]{String.valueOf(msgId)})) {
            return c.moveToFirst();
        }
    }

    public synchronized void recordReportStatistics(String channelType, long msgId, long pushId, int stat, String token) {
        ContentValues v = new ContentValues();
        v.put("channel", channelType);
        v.put("msg_id", msgId);
        v.put("push_id", pushId);
        v.put("stat", stat);
        v.put("token", token);
        getWritableDatabase().insert("report_stat", null, v);
    }

    /** The rows not yet reported, in the form of the statistics request's "details". */
    public synchronized JSONArray getUnReportedStatistics() {
        JSONArray array = new JSONArray();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT channel, msg_id, push_id, stat, token FROM report_stat", null)) {
            while (c.moveToNext()) {
                // A row that fails to convert is skipped and the others are still returned.
                try {
                    JSONObject detail = new JSONObject();
                    // The stored channel string is converted by PushChannelType before it goes
                    // into "type".
                    detail.put("type", PushChannelType.convertChannelType(c.getString(0)));
                    detail.put("msgID", c.getLong(1));
                    detail.put("pushID", c.getLong(2));
                    detail.put("stat", c.getInt(3));
                    detail.put("thirdToken", c.getString(4));
                    array.put(detail);
                } catch (Throwable ignored) {
                }
            }
        }
        return array;
    }

    public synchronized void clearReportStatistics(long msgId, int stat) {
        // Deletes every row for that message and stat together, however many times it was
        // recorded.
        getWritableDatabase().delete("report_stat", "msg_id = ? AND stat = ?", new String[]{String.valueOf(msgId), String.valueOf(stat)});
    }
}
