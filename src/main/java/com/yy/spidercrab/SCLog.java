/*
 * Collects log lines per registered module, filters them by each module's level mask and formats
 * them. It then appends them, on one worker thread, to one file per module under a base directory.
 * init must run first: it sets the context, preferences, base path, first user, queue and worker
 * handler, opens the channel and then marks the logger ready. Log calls made before that, or for
 * modules not added with addModule, are dropped. Separately, channel notifications are parsed as
 * pull tasks. A task addressed to a registered user starts a report through ReportManager, and the
 * last task id is kept in preferences so repeats are skipped.
 */
package com.yy.spidercrab;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.yy.spidercrab.mode.IChannelMode;
import com.yy.spidercrab.model.SCLogFlag;

import lib.shared.sclog.ModuleLogger;
import lib.shared.sclog.Queues;
import lib.shared.sclog.channel.DefaultChannelMode;
import lib.shared.sclog.core.LogSource;
import lib.shared.sclog.core.ReportManager;
import lib.shared.sclog.entity.DefaultLogFormatter;
import lib.shared.sclog.entity.ErrorInfo;
import lib.shared.sclog.entity.LogEntry;
import lib.shared.sclog.entity.LogMessage;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SCLog {

    /**
     * User ids that pull tasks are matched against; joinUsers locks on this set while iterating.
     */
    public static final Set<String> users = new HashSet<>();

    /**
     * channel mode
     */
    public static IChannelMode channelMode = new DefaultChannelMode();

    /**
     * Returns the value just stored.
     */
    public static int setCounter(int counter) {
        SCLog.counter = counter;
        return counter;
    }

    public static int getCounter() {
        return counter;
    }

    /**
     * Post-increment: with counter at 5 this returns 5 and leaves 6.
     */
    public static int nextCounter() {
        return counter++;
    }

    /**
     * pull cmd
     */
    private static final String PULL_CMD = "svc_sc_logger/PullNotifyBC";

    /**
     * log queue, store all log
     */
    public static ConcurrentLinkedQueue<LogEntry> logQueue;

    public static Map getModules() {
        return modules;
    }

    public static HandlerThread getWorkerThread() {
        return workerThread;
    }

    public static Set getUsers() {
        return users;
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Appends each user followed by an underscore, so {a, b} yields a_b_ or b_a_, since set order
     * is not fixed. An empty set yields an empty string.
     */
    public static String joinUsers() {
        StringBuilder sb = new StringBuilder();
        synchronized (users) {
            for (String user : users) {
                sb.append(user).append("_");
            }
        }
        return sb.toString();
    }

    /**
     * contextRef is set by init, so calling this earlier throws NullPointerException. After the
     * context is collected it returns null.
     */
    public static Context getContext() {
        return contextRef.get();
    }

    public static long getStartTime() {
        return startTime;
    }

    /**
     * get base path
     */
    public static String getBasePath() {
        // Ensures a trailing slash so file names can be appended directly: /sdcard/logs becomes
        // /sdcard/logs/, and a null path stays null.
        if (basePath == null) {
            return null;
        }
        if (basePath.endsWith("/")) {
            return basePath;
        }
        return basePath + "/";
    }

    /**
     * Returns an independent copy; adding to or removing from it leaves users unchanged.
     */
    public static Set<String> copyUsers() {
        return new HashSet<>(users);
    }

    public static ConcurrentLinkedQueue getLogQueue() {
        return logQueue;
    }

    /**
     * Set last in init, so log only reaches dispatch once the handler exists.
     */
    public static boolean initialized = false;

    public static String basePath;

    /**
     * context
     */
    public static WeakReference<Context> contextRef;

    /**
     * work thread
     */
    public static HandlerThread workerThread;

    /**
     * Worker handler created by init; it is null until then.
     */
    public static Handler handler = null;

    /**
     * Holds the last seen pull task id under the key task_id.
     */
    public static SharedPreferences prefs;

    static {
        // channel mode notify handler
        channelMode.addNotificationHandler(new IChannelMode.NotificationHandler() {
            @Override
            public void onNotify(String service, String method, byte[] payload) {
                try {
                    // Registered at class load on the initial channelMode instance. Any exception
                    // from pull handling is dropped here and does not propagate to the channel.
                    dispatchNotify(service, method, payload);
                } catch (Exception e) {
                }
            }
        });

        // channel mode callback
        channelMode.addStateListener(new IChannelMode.StateChangedListener() {

            @Override
            public void onChannelConnected() {
                // Connection changes are forwarded to ReportManager on Queues.work rather than on
                // the channel's calling thread.
                Queues.work.post(new Runnable() {
                    @Override
                    public void run() {
                        ReportManager.onChannelConnected();
                    }
                });
            }

            @Override
            public void onChannelDisconnected() {
                Queues.work.post(new Runnable() {
                    @Override
                    public void run() {
                        ReportManager.onChannelDisconnected();
                    }
                });
            }

            // Binding needs no action here.
            @Override
            public void onChannelBound() {
            }
        });
    }

    /**
     * Starts the log: lines of the added modules are written under basePath (a file a module) on
     * the worker thread, user's pull-log tasks are answered, and the channel is opened.
     */
    public static synchronized void init(Context context, String path, String user) {
        // Repeated calls return at once, so the path and user passed to later calls are ignored.
        if (initialized) {
            return;
        }
        // Only the application context is kept, and only weakly.
        contextRef = new WeakReference<>(context.getApplicationContext());
        prefs = context.getSharedPreferences("sclog", Context.MODE_PRIVATE);
        basePath = path;
        new java.io.File(path).mkdirs();
        synchronized (users) {
            users.add(user);
        }
        startTime = System.currentTimeMillis();
        logQueue = new ConcurrentLinkedQueue<>();
        // One worker thread performs every file write, so each module's lines are appended in the
        // order they were sent.
        workerThread = new HandlerThread("sclog_writer");
        workerThread.start();
        handler = new Handler(workerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Removing the entry before writing leaves logQueue holding only entries the
                // worker has not yet taken.
                LogEntry entry = (LogEntry) msg.obj;
                logQueue.remove(entry);
                // Each message opens the module file in append mode, e.g. <base>/net.log for
                // module net, and closes it after writing. On a write failure the error goes to
                // logcat and the entry is lost.
                try (java.io.FileWriter out = new java.io.FileWriter(getBasePath() + entry.module + ".log", true)) {
                    out.write(entry.message);
                } catch (java.io.IOException e) {
                    Log.e("sclog", "write " + entry.module + " failed", e);
                }
                return true;
            }
        });
        // The channel opens before initialized is set, so a notification arriving now can be
        // handled while its log lines are still dropped.
        channelMode.open();
        initialized = true;
    }

    /** Adds a module whose lines of the level mask (SCLogFlag bits) are written. */
    public static void addModule(String module, int level) {
        // Adding the same name again replaces its logger and level; modules can be added before or
        // after init.
        modules.put(module, new ModuleLogger(module, level));
    }

    public static void dispatchNotify(String service, String method, byte[] payload) {
        handlePullNotify(service, method, payload);
    }

    public static void handlePullNotify(String service, String method, byte[] payload) {
        if (channelMode == null) {
            info("sclog", "channel is not init");
            return;
        }
        // With no registered user no task can match, so the notification is ignored.
        if (users.size() < 1) {
            info("sclog", "users not exist");
            return;
        }
        // Only service/method equal to svc_sc_logger/PullNotifyBC is handled; other notifications
        // return silently.
        if (!(service + "/" + method).equals(PULL_CMD)) {
            return;
        }
        // The first two bytes are skipped, so at least three bytes are needed. The rest is read as
        // UTF-8 JSON holding a tasks array of objects with uid and taskId.
        if (payload == null || payload.length <= 2) {
            info("sclog", "enablePassiveReport | data length less than 2");
            return;
        }
        byte[] data = Arrays.copyOfRange(payload, 2, payload.length);
        String jsons = new String(data, Charset.forName("UTF-8"));
        JSONArray jsonArray;
        long taskId = 0;
        try {
            JSONObject jobj = new JSONObject(jsons);
            jsonArray = jobj.getJSONArray("tasks");
            if (jsonArray.length() == 0) {
                return;
            }
            // The first task whose uid is a registered user wins; if none matches, taskId stays 0.
            for (int i = 0; i < jsonArray.length(); i++) {
                jobj = jsonArray.getJSONObject(i);
                String uid = jobj.getString("uid");
                if (users.contains(uid)) {
                    taskId = jobj.getLong("taskId");
                    break;
                }
            }
        } catch (JSONException e) {
            // A missing tasks, uid or taskId key also throws JSONException and ends the handling
            // here.
            error("sclog", "parse json[" + jsons + "] error ");
            return;
        }

        info("passiveReport | listen to the new task : " + taskId);
        long cacheTaskId = prefs.getLong("task_id", 0);
        // Only a positive id equal to the cached one counts as a repeat: with 42 cached, a new 42
        // returns here and a new 43 goes on.
        if (taskId > 0 && cacheTaskId == taskId) {
            //如果是重复的taskid，不上报，直接返回
            debug(String.format(Locale.US, "task already executed, cacheTaskId: %d, newTaskId: %d", cacheTaskId, taskId));
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // The new id is stored even when it is 0, replacing the cached id, but only a positive id
        // starts a report.
        editor.putLong("task_id", taskId);
        editor.apply();
        if (taskId > 0) {
            ReportManager.report(taskId, true);
        }
    }

    /**
     * These short forms log under module sclog, which must itself be added with addModule for the
     * lines to be kept.
     */
    public static void debug(String message) {
        debug("sclog", message);
    }

    public static void warn(String message) {
        warn("sclog", message);
    }

    public static void info(String message) {
        info("sclog", message);
    }

    public static void error(String message) {
        error("sclog", message);
    }

    /**
     * Tag, file and function stay null and the line stays 0 in the resulting message.
     */
    public static void debug(String module, String message) {
        debug(module, null, null, null, 0, message);
    }

    public static void warn(String module, String message) {
        warn(module, null, null, null, 0, message);
    }

    public static void info(String module, String message) {
        info(module, null, null, null, 0, message);
    }

    public static void error(String module, String message) {
        error(module, null, null, null, 0, message);
    }

    /**
     * Registered modules by name; log and dispatch drop messages whose module is absent.
     */
    public static final Map<String, ModuleLogger> modules = new ConcurrentHashMap<>();
    public static long startTime;
    /**
     * When true, ERROR lines are also printed to logcat using the shared formatter.
     */
    public static boolean logcatEnabled = false;
    public static DefaultLogFormatter formatter = new DefaultLogFormatter();
    /**
     * Read and changed only through setCounter, getCounter and nextCounter.
     */
    public static int counter = 0;

    public static void log(SCLogFlag flag, String module, String tag, String file, String func, int lineNum, String message) {
        // Both guards drop the message without any output.
        if (!initialized) {
            String msg = "did not init, ignore msg, module: " + module + ", msg: " + message;
            return;
        }
        if (!modules.containsKey(module)) {
            String msg = "module: " + module + " did not add, ignore msg: " + message;
            return;
        }
        // A newline is appended so each entry ends a line in the module file.
        LogMessage msg = new LogMessage()
                .setSource(LogSource.current())
                .setDate(new Date())
                .setFlag(flag)
                .setModule(module)
                .setTag(tag)
                .setFile(file)
                .setFunction(func)
                .setLine(lineNum)
                .setMessage(message + "\n");
        // Logcat text uses the shared formatter, while the file text uses the module's own
        // formatter in dispatch.
        if (SCLog.logcatEnabled) {
            logToLogcat(flag, module, SCLog.formatter.logMessage(msg));
        }
        dispatch(msg);
    }

    public static void debug(String module, String tag, String file, String func, int lineNum, String message) {
        log(SCLogFlag.DEBUG, module, tag, file, func, lineNum, message);
    }

    public static void info(String module, String tag, String file, String func, int lineNum, String message) {
        log(SCLogFlag.INFO, module, tag, file, func, lineNum, message);
    }

    public static void warn(String module, String tag, String file, String func, int lineNum, String message) {
        log(SCLogFlag.WARN, module, tag, file, func, lineNum, message);
    }

    public static void error(String module, String tag, String file, String func, int lineNum, String message) {
        log(SCLogFlag.ERROR, module, tag, file, func, lineNum, message);
    }

    /**
     * log errors into logcat, other flags are ignored
     *
     * @param flag    flag
     * @param module  module name
     * @param message msg
     */
    public static void logToLogcat(SCLogFlag flag, String module, String message) {
        // Only ERROR is printed, tagged with the module name.
        switch (flag) {
            case ERROR:
                Log.e(module, message);
                break;
            default:
                break;
        }
    }

    /**
     * filter the message by its module's level, format it and hand it to the worker thread
     *
     * @param l       log message
     */
    public static void dispatch(LogMessage l) {
        ModuleLogger logger = modules.get(l.getModule());
        if (logger == null) {
            return;
        }
        // The level is a bit mask, and a message passes only if every bit of its flag is set. With
        // a mask of 6 (binary 110), a flag of 2 passes and a flag of 1 is dropped.
        if ((logger.getFilter().getLogLevel().getLevel() & l.getFlag().getFlag()) != l.getFlag().getFlag()) {
            return;
        }
        String logMessage = logger.getFormatter().logMessage(l);
        Message msg = new Message();
        // A random UUID gives each entry its own id alongside the module and the formatted text.
        msg.obj = new LogEntry(l.getModule(), UUID.randomUUID().toString(), logMessage);
        // Queued before sending, so the entry stays visible in logQueue until the worker removes
        // it.
        logQueue.offer((LogEntry) msg.obj);
        // Flags whose value is no greater than WARN's get what 2 and others get what 1. Both go to
        // the same handler, whose callback reads only obj.
        if (l.getFlag().getFlag() <= SCLogFlag.WARN.getFlag()) {
            msg.what = 2;
            handler.sendMessage(msg);
        } else {
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Callback pair for an operation that yields an Argument on success or an ErrorInfo on
     * failure.
     */
    public interface CompletionArg<Argument> {
        void onSuccess(Argument argument);

        void onFailed(ErrorInfo log);
    }
}
