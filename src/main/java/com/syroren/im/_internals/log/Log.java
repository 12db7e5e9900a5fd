/*
 * Static logging front end. d, i, w and e map to levels 3 to 6, and write prefixes each message
 * with the process id, the thread name and the tag. The text then goes to the installed Logger or,
 * when none is set, to android.util.Log. The error overload of e also reports a Statistics record
 * carrying the error code.
 */
package com.syroren.im._internals.log;

import androidx.annotation.NonNull;

import com.syroren.im._internals.services.mq.Statistics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public final class Log {
  /**
   * Stays null until setLogger is called, and write checks it on every call, so messages logged
   * before setup still reach android.util.Log.
   */
  public static Logger logger;

  public static void setLogger(@NonNull Logger logger) {
    Log.logger = logger;
  }

  public static Logger getLogger() {
    return logger;
  }

  public static void d(String tag, Object msg) {
    write(3, tag, msg.toString());
  }

  public static void i(String tag, Object msg) {
    write(4, tag, msg.toString());
  }

  public static void w(String tag, Object msg) {
    write(5, tag, msg.toString());
  }

  public static void e(String tag, Object msg) {
    write(6, tag, msg.toString());
  }

  /**
   * Writes the error's full toString to the log but puts only error.desc into the statistics
   * record, prefixed by the bracketed tag.
   */
  public static void e(String tag, @NonNull com.syroren.im.Error error, Object msg) {
    write(6, tag, msg.toString() + " >> " + error.toString());
    Statistics.report(new Statistics.Fields(error.code) {{
      setErrInfo("[" + tag + "] " + msg.toString() + " >> " + error.desc);
    }});
  }

  /**
   * The level is passed through unchanged, so android.util.Log receives 3 to 6 as its own priority
   * values, and the fallback uses an empty tag because the tag is already inside the text.
   */
  public static void write(int level, String tag, String msg) {
    if (logger != null) {
      logger.log(level, stringFrom(tag, msg));
    } else {
      android.util.Log.println(level, "", stringFrom(tag, msg));
    }
  }

  /**
   * The thread name is left-justified and padded to 12 characters, so pid 1234 on thread main with
   * tag MQ and message x gives "(1234-main        )[MQ] x".
   */
  public static String stringFrom(String tag, String msg) {
    String threadName = Thread.currentThread().getName();
    int pid = android.os.Process.myPid();

    if (tag == null) {
      // With a null tag the bracketed part and its trailing space are left out, giving "(1234-main
      // )x".
      return String.format(Locale.US, "(%d-%-12s)%s", pid, threadName, msg, pid);
    }

    return String.format(Locale.US, "(%d-%-12s)[%s] %s", pid, threadName, tag, msg);
  }

  public interface Logger {
    void log(@Level int level, String message);

    @Retention(RetentionPolicy.SOURCE)
    @interface Level {
    }
  }

}
