package com.yy.pushsvc.util;

import java.util.Calendar;

public class TimeUtil {

    /** Whether the two times (milliseconds) fall on the same local calendar day. */
    public static boolean compareIsSameDay(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
