package l.a.a0;

import java.util.Calendar;

/** Time helpers under their short names: hour and minute of a time, and a date in a pattern of "year", "mon", "day". */
public class a0 {
    /** The hour of the day (0-23). */
    public static int a(long millis) {
        return calendar(millis).get(Calendar.HOUR_OF_DAY);
    }

    /** The minute of the hour. */
    public static int b(long millis) {
        return calendar(millis).get(Calendar.MINUTE);
    }

    /** The pattern with "year", "mon" and "day" replaced, e.g. "year.mon.day" gives "2026.12.17". */
    public static String a(long millis, String pattern) {
        Calendar c = calendar(millis);
        return pattern.replace("year", String.valueOf(c.get(Calendar.YEAR)))
                .replace("mon", String.valueOf(c.get(Calendar.MONTH) + 1))
                .replace("day", String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }
}
