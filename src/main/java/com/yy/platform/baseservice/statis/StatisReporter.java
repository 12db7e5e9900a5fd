/*
 * Sends statistics events to a metrics backend on background tasks, choosing per event action
 * which queue to use and which extra fields to stamp on each content entry. init must run first,
 * because it sets the network state source config, the app bucket and the metrics adapter that the
 * tasks read; reset clears the adapter again. report and reportCombined read the device id and the
 * time in seconds on the calling thread, then hand the work to TaskExecutor. They use
 * executeUrgent for some fixed action names and execute for the rest. reportEvent and the private
 * reportRtt are the steps those tasks share.
 */
package com.yy.platform.baseservice.statis;

import android.net.NetworkInfo;

import com.yy.platform.baseservice.IChannelListener;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.baseservice.event.CombinedStatEvent;
import com.yy.platform.baseservice.event.CountEvent;
import com.yy.platform.baseservice.event.RttEvent;
import com.yy.platform.baseservice.event.StatContent.ContentEntry;
import com.yy.platform.baseservice.event.StatEvent;
import com.yy.platform.baseservice.device.DeviceInfo;
import com.yy.platform.baseservice.task.TaskExecutor;

public final class StatisReporter {
    public static StatisReporter instance;
    /**
     * When true, the private reportRtt casts metricsApi to HiidoMetricsAdapter and also passes the
     * report time; init and reset both set it to true.
     */
    public boolean useMetricsApi = true;
    public IChannelListener.IServiceHiidoMetricsStatisApi metricsApi = null;
    public long lastTime = 0L;
    /**
     * Sent as the "ab" value on entries; stays -1 until init runs.
     */
    public int appBucket = -1;
    /**
     * Read inside queued tasks for network type and state; before init it is null, and those tasks
     * end in their catch-and-log branch.
     */
    public YYServiceCore.NetworkReceiver config = null;

    public static synchronized StatisReporter getInstance() {
        if (instance == null) {
            instance = new StatisReporter();
        }
        return instance;
    }

    public void init(int ab, String key, YYServiceCore.NetworkReceiver c) {
        config = c;
        appBucket = ab;
        // Each init builds a new adapter from key, replacing any earlier one.
        metricsApi = new HiidoMetricsAdapter(key);
        useMetricsApi = true;
    }

    public void setMetricsApi(IChannelListener.IServiceHiidoMetricsStatisApi metricsApi) {
        // 传入的实现不被使用
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getLastTime() {
        return lastTime;
    }

    /**
     * 上报事件
     *
     * @param event 事件信息
     */
    public void report(final StatEvent event) {
        // The device id and the timestamp in seconds are taken here on the calling thread, before
        // the task is queued, so they reflect the time of the call rather than the time the task
        // runs.
        final String hdid = DeviceInfo.INSTANCE.getHdid();
        final long now = (System.currentTimeMillis() / 1000);
        // The init event goes to the urgent queue and gets the network fields from reportEvent;
        // its rdt is read again inside the task at run time instead of using now.
        if ("ystinit".equals(event.action)) {
            TaskExecutor.executeUrgent(new Runnable() {
                @Override
                public void run() {
                    long tid = Thread.currentThread().getId();
                    try {
                        int nt = config.queryType();
                        long rdt = System.currentTimeMillis() / 1000;
                        reportEvent(event, nt, rdt, hdid, tid);
                    } catch (Throwable e) {
                        YYServiceCore.log("[" + tid + "] report act ex:" + e.getMessage());
                    }
                }
            });
            return;
        }
        // Success and failure events carry the device uuid and the call-time rdt instead of hdid
        // and the app bucket.
        if ("ystapfsucc".equals(event.action) || "ystapffail".equals(event.action)) {
            TaskExecutor.executeUrgent(new Runnable() {
                @Override
                public void run() {
                    long tid = Thread.currentThread().getId();
                    try {
                        YYServiceCore.log("[" + tid + "] report act=" + event.action + ",rdt=" + now);
                        for (ContentEntry entry : event.contents) {
                            // Writes into the event's own maps, so the entries keep these keys
                            // after reporting.
                            entry.strings.put("uuid", DeviceInfo.INSTANCE.getUuid());
                            entry.longValues.put("rdt", now);
                            metricsApi.reportStatisticContentTemporary(event.action, entry.values, entry.longValues, entry.strings);
                        }
                    } catch (Throwable e) {
                        YYServiceCore.log("[" + tid + "] report act ex:" + e.getMessage());
                    }
                }
            });
            return;
        }
        // All other actions go to the normal queue, with only hdid and ab added to each entry.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long tid = Thread.currentThread().getId();
                try {
                    for (ContentEntry entry : event.contents) {
                        entry.strings.put("hdid", hdid);
                        entry.values.put("ab", appBucket);
                        YYServiceCore.log("[" + tid + "] report act=" + event.action + ",code=" + entry.values.get("code") + ",num=" + entry.values.get("num"));
                        metricsApi.reportStatisticContentTemporary(event.action, entry.values, entry.longValues, entry.strings);
                    }
                } catch (Throwable e) {
                    YYServiceCore.log("[" + tid + "] report act ex:" + e.getMessage());
                }
            }
        });
    }

    /**
     * 上报含有rtt的事件
     */
    public void reportCombined(final CombinedStatEvent combined) {
        final String hdid = DeviceInfo.INSTANCE.getHdid();
        final long now = (System.currentTimeMillis() / 1000);
        Runnable runnable;
        // For ystap and ystsvclogin two urgent tasks are queued, and the rtt task is submitted
        // first. The event task is submitted at the end of the method. Both reuse the call-time
        // seconds as rdt.
        if ("ystap".equals(combined.event.action) || "ystsvclogin".equals(combined.event.action)) {
            TaskExecutor.executeUrgent(new Runnable() {
                @Override
                public void run() {
                    long tid = Thread.currentThread().getId();
                    RttEvent rtt = combined.rtt;
                    try {
                        reportRtt(rtt, now);
                    } catch (Throwable e) {
                        YYServiceCore.log("[" + tid + "] report act rtt ex:" + e.getMessage());
                    }
                }
            });
            runnable = new Runnable() {
                @Override
                public void run() {
                    long tid = Thread.currentThread().getId();
                    try {
                        int nt = config.queryType();
                        reportEvent(combined.event, nt, now, hdid, tid);
                    } catch (Throwable e) {
                        YYServiceCore.log("[" + tid + "] report act rtt ex:" + e.getMessage());
                    }
                }
            };
        } else if ("ystapfsucc".equals(combined.event.action) || "ystapffail".equals(combined.event.action)) {
            // Success and failure actions follow the same two-task urgent pattern, but the event
            // part stamps uuid and rdt as report does.
            TaskExecutor.executeUrgent(new Runnable() {
                @Override
                public void run() {
                    long tid = Thread.currentThread().getId();
                    RttEvent rtt = combined.rtt;
                    try {
                        reportRtt(rtt, now);
                    } catch (Throwable e) {
                        YYServiceCore.log("[" + tid + "] report act rtt ex:" + e.getMessage());
                    }
                }
            });
            runnable = new Runnable() {
                @Override
                public void run() {
                    long tid = Thread.currentThread().getId();
                    try {
                        YYServiceCore.log("[" + tid + "] report act rtt=" + combined.event.action + ",rdt=" + now);
                        for (ContentEntry entry : combined.event.contents) {
                            entry.strings.put("uuid", DeviceInfo.INSTANCE.getUuid());
                            entry.longValues.put("rdt", now);
                            metricsApi.reportStatisticContentTemporary(combined.event.action, entry.values, entry.longValues, entry.strings);
                        }
                    } catch (Throwable e) {
                        YYServiceCore.log("[" + tid + "] report act rtt ex:" + e.getMessage());
                    }
                }
            };
        } else if ("ystapdelay".equals(combined.event.action)) {
            // ystapdelay runs the rtt and the event in one normal-queue task and sends the entries
            // without adding any fields.
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long tid = Thread.currentThread().getId();
                    RttEvent rtt = combined.rtt;
                    try {
                        reportRtt(rtt, now);
                        YYServiceCore.log("[" + tid + "] report act rtt=" + combined.event.action + ",rdt=" + now);
                        for (ContentEntry entry : combined.event.contents) {
                            metricsApi.reportStatisticContentTemporary(combined.event.action, entry.values, entry.longValues, entry.strings);
                        }
                    } catch (Throwable e) {
                        YYServiceCore.log("[" + tid + "] report act rtt ex:" + e.getMessage());
                    }
                }
            });
            return;
        } else if ("ystrpc".equals(combined.event.action)) {
            // ystrpc also uses one normal-queue task, but it takes the network type from
            // getCurrentType rather than queryType before calling reportEvent.
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long tid = Thread.currentThread().getId();
                    RttEvent rtt = combined.rtt;
                    try {
                        reportRtt(rtt, now);
                        int nid = config.getCurrentType();
                        reportEvent(combined.event, nid, now, hdid, tid);
                    } catch (Throwable e) {
                        YYServiceCore.log("[" + tid + "] report act rtt ex:" + e.getMessage());
                    }
                }
            });
            return;
        } else {
            // Any other action gets one normal-queue task that sends the rtt and then the entries
            // stamped with hdid and ab.
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long tid = Thread.currentThread().getId();
                    RttEvent rtt = combined.rtt;
                    try {
                        reportRtt(rtt, now);
                        YYServiceCore.log("[" + tid + "] report act rtt=" + combined.event.action);
                        for (ContentEntry entry : combined.event.contents) {
                            entry.strings.put("hdid", hdid);
                            entry.values.put("ab", appBucket);
                            metricsApi.reportStatisticContentTemporary(combined.event.action, entry.values, entry.longValues, entry.strings);
                        }
                    } catch (Throwable e) {
                        YYServiceCore.log("[" + tid + "] report act rtt ex:" + e.getMessage());
                    }
                }
            });
            return;
        }
        // Reached only by the first two branches; the others return after queuing their single
        // task.
        TaskExecutor.executeUrgent(runnable);
    }

    public void reportCount2(final CountEvent count) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long tid = Thread.currentThread().getId();
                try {
                    // Count reports are dropped unless the state equals the ordinal of
                    // NetworkInfo.State.CONNECTED, so config's state is compared as that enum's
                    // ordinal.
                    if (config.getState() != NetworkInfo.State.CONNECTED.ordinal()) {
                        YYServiceCore.log("[" + tid + "] report count not network connected:" + count.action);
                        return;
                    }
                    // Makes one reportCount call per item, all under the same module and action.
                    for (int i = 0; i < count.items.length; i++) {
                        metricsApi.reportCount(count.module, count.action, count.items[i].name, count.items[i].count);
                    }
                } catch (Throwable e) {
                    YYServiceCore.log("[" + tid + "] report count ex:" + e.getMessage());
                }
            }
        });
    }

    public void reportRtt(final RttEvent rtt) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long tid = Thread.currentThread().getId();
                try {
                    if (config.getState() != NetworkInfo.State.CONNECTED.ordinal()) {
                        YYServiceCore.log("[" + tid + "] report rtt not network connected:" + rtt.action);
                        return;
                    }
                    // Sends the cost and result code without a report time, whereas the private
                    // reportRtt passes one when useMetricsApi is set.
                    metricsApi.reportReturnCode(rtt.module, rtt.action, rtt.costMillis, rtt.resultCode);
                } catch (Throwable e) {
                    YYServiceCore.log("[" + tid + "] report rtt ex:" + e.getMessage());
                }
            }
        });
    }

    /**
     * Reads the state, change count and last change time once per call, so every entry of the
     * event gets the same snapshot. nt, ns and ncn go into the int map, and nct and rdt go into
     * the long map.
     */
    private void reportEvent(StatEvent event, int nt, long rdt, String hdid, long tid) {
        int ns = config.getState();
        int ncn = config.getChangeCount();
        long nct = config.getLastChangeTime();
        YYServiceCore.log("[" + tid + "] report act=" + event.action + ",rdt=" + rdt + ",nt=" + nt + ",ns=" + ns);
        for (ContentEntry entry : event.contents) {
            entry.strings.put("hdid", hdid);
            entry.values.put("ab", appBucket);
            entry.values.put("nt", nt);
            entry.values.put("ns", ns);
            entry.values.put("ncn", ncn);
            entry.longValues.put("nct", nct);
            entry.longValues.put("rdt", rdt);
            metricsApi.reportStatisticContentTemporary(event.action, entry.values, entry.longValues, entry.strings);
        }
    }

    /**
     * Used only by reportCombined tasks. The rtt is sent only while connected and is skipped
     * without a log line otherwise.
     */
    private void reportRtt(RttEvent rtt, long rdt) {
        if (config.getState() == NetworkInfo.State.CONNECTED.ordinal()) {
            // The cast holds while metricsApi is the adapter built by init; after reset,
            // metricsApi is null and the call fails into the caller's catch.
            if (useMetricsApi) {
                ((HiidoMetricsAdapter) metricsApi).reportRtt(rdt, rtt.module, rtt.action, rtt.costMillis, rtt.resultCode);
            } else {
                metricsApi.reportReturnCode(rtt.module, rtt.action, rtt.costMillis, rtt.resultCode);
            }
        }
    }

    public void reset() {
        // After this, tasks still queued or submitted later reach a null metricsApi and only log
        // the exception until init runs again.
        metricsApi = null;
        useMetricsApi = true;
    }
}
