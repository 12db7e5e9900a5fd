/*
 * Builds one upload per pull-log task and sends it as an RPC on SCLog's channel, or holds the task
 * while the channel is down. The two channel callbacks flip a shared flag. report either queues
 * the task or reads the log files into a JSON payload, and onChannelConnected replays the queue
 * through report. All three methods lock the class, so the flag and the queue change together.
 */
package lib.shared.sclog.core;

import com.yy.spidercrab.SCLog;
import com.yy.spidercrab.mode.IChannelMode;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import lib.shared.sclog.channel.DefaultChannelMode;

/**
 * Answers a pull-log task: the log files under SCLog's base path go to the log server
 * ("svc_sc_logger", "UploadLog") with the task id and the users. A task that comes while the
 * channel is down is sent once it connects again.
 */
public final class ReportManager {
    public static final String SERVICE = "svc_sc_logger";
    public static final String METHOD = "UploadLog";

    /**
     * Starts true, so a task reported before any channel event is sent at once.
     */
    private static boolean connected = true;
    /**
     * Maps each task id to its passive flag, in arrival order. A second report of the same id
     * while down replaces the flag but keeps the task's place.
     */
    private static final Map<Long, Boolean> pending = new LinkedHashMap<>();

    private ReportManager() {
    }

    public static synchronized void onChannelConnected() {
        connected = true;
        if (!pending.isEmpty()) {
            // Copied and cleared first, so the loop walks a snapshot and each task has left the
            // queue before report runs.
            Map<Long, Boolean> tasks = new LinkedHashMap<>(pending);
            pending.clear();
            for (Map.Entry<Long, Boolean> t : tasks.entrySet()) report(t.getKey(), t.getValue());
        }
    }

    public static synchronized void onChannelDisconnected() {
        connected = false;
    }

    public static synchronized void report(final long taskId, boolean passive) {
        if (!connected) {
            pending.put(taskId, passive);
            return;
        }
        final byte[] payload;
        try {
            JSONObject logs = new JSONObject();
            // Sends only regular files directly under the base path, each keyed by its name. A
            // null path or a folder that cannot be listed sends an empty logs object.
            File[] files = SCLog.getBasePath() == null ? null : new File(SCLog.getBasePath()).listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile()) logs.put(f.getName(), new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                }
            }
            payload = new JSONObject().put("taskId", taskId).put("users", SCLog.joinUsers()).put("passive", passive)
                    .put("logs", logs).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A read failure drops the task with an error log; it is not queued.
            SCLog.error("sclog", "report | task " + taskId + " could not read the logs: " + e);
            return;
        }
        class Upload implements IChannelMode.RPC, DefaultChannelMode.Payload {
            @Override public byte[] payload() { return payload; }
            @Override public IChannelMode.RpcRequest getRequest() { return new IChannelMode.RpcRequest(METHOD, null, SERVICE); }
            @Override public void onSuccess(int originSeq, byte[] answer) { SCLog.info("sclog", "report | task " + taskId + " uploaded"); }
            @Override public void onError(int left, int right, String msg) { SCLog.error("sclog", "report | task " + taskId + " failed: " + msg); }
        }
        SCLog.channelMode.rpcCall(new Upload());
    }
}
