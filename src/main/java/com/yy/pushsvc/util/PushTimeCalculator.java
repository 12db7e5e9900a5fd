/*
 * Keeps a clock that follows a given reference time by storing its offset from the monotonic
 * System.nanoTime counter, so later changes to the device wall clock don't shift it. The shared
 * instance starts from System.currentTimeMillis, and setCurrentSrvTime re-anchors it; static
 * helpers read it, format times as text and compare times by minute.
 */
package com.yy.pushsvc.util;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PushTimeCalculator {
    public Long mCalculatedTime;
    public static PushTimeCalculator mInstance = null;
    public static PushTimeCalculator getInstance(){
        if (mInstance == null) {
            mInstance = new PushTimeCalculator();
        }
        return mInstance;
    }

    public PushTimeCalculator(){
        mCalculatedTime = 0L;
        setCurrentSrvTime(System.currentTimeMillis());
    }

    /**
     * The offset is curTime minus elapsed monotonic milliseconds: curTime 1,000,000 at a counter
     * of 400 ms stores 999,600, so a read at counter 1,400 gives 1,001,000.
     */
    public void setCurrentSrvTime(long curTime) {
        synchronized (mCalculatedTime) {
            mCalculatedTime = curTime - (System.nanoTime()/1000000);
        }
    }
    private long currentTimeMillis(){
        synchronized (mCalculatedTime) {
            return mCalculatedTime + System.nanoTime()/1000000;
        }
    }

    /**
     * 获取精确后的服务器时间戳
     * 自从纳秒计数始于系统启动以来的纳秒计数
     * System.nanoTime()
     */
    public static long getCurrentTimeMillis(){
        return getInstance().currentTimeMillis();
    }

    /**
     * 获取当前秒级时间戳
     * @return 当前秒级时间戳
     */
    public static long getCurrentTimeSecond() {
        return getInstance().currentTimeMillis()/1000;
    }

    /**
     * 获取精确后的秒计时，不受调整时间影响
     * SystemClock.elapsedRealtime()
     */
    public static long getSystemElapsedSecond(){
        return SystemClock.elapsedRealtime()/1000;
    }

    public static String millisToDate(long millis)
    {
        // Formats in the device's default time zone; on any formatting exception the literal text
        // "null" is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        try {
            String date= sdf.format(new Date(millis));
            return date;
        } catch (Exception e) {
            return "null";
        }
    }

    public static String secondToDate(long second)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String date= sdf.format(new Date(second*1000L));
            return date;
        } catch (Exception e) {
            return "null";
        }
    }


    public static synchronized boolean isLastTime(long time1, long time2, int distanceMinute) {
        // Both times are cut to whole minutes before comparing, so 59,999 ms and 60,000 ms fall in
        // minutes 0 and 1 and return true for distanceMinute 1, though they are 1 ms apart.
        long started1 = time1/1000/60;
        long started2 = time2/1000/60;
        String msg ="isLastTime min1="+started1+",min2="+started2+", interval="+distanceMinute;
        if(Math.abs(started2 - started1) >= distanceMinute) {
            return true;
        }
        return false;
    }

}
