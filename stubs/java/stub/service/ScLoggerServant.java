/*
 * Stand-in for the remote log server ("svc_sc_logger") behind the access server: pull sends a user
 * the pull-log task PullNotifyBC (2 header bytes, then {"tasks":[{"uid","taskId"}]}), and UploadLog
 * keeps what the app sends for a task (its JSON: taskId, users, the log files) in uploads.
 */
package stub.service;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScLoggerServant implements AccessServer.Servant {
    public static final String NAME = "svc_sc_logger";

    /** The uploads received, as their JSON text, oldest first. */
    public static final List<String> uploads = new CopyOnWriteArrayList<>();

    /** Asks the signed-in user uid for the logs of task taskId. */
    public static void pull(long uid, long taskId) {
        byte[] json = ("{\"tasks\":[{\"uid\":\"" + uid + "\",\"taskId\":" + taskId + "}]}").getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[json.length + 2];
        System.arraycopy(json, 0, payload, 2, json.length);
        AccessServer.get().unicast(uid, NAME, "PullNotifyBC", payload);
    }

    @Override
    public byte[] serve(AccessServer.Call call) throws Exception {
        if (!"UploadLog".equals(call.function)) {
            throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
        uploads.add(new String(call.data, StandardCharsets.UTF_8));
        return new byte[0];
    }
}
