package lib.shared.sclog.entity.callback;

/** Told each message sent to a subscribed group. */
public interface GroupcastCallback {
    void onGroupcast(String feature, byte[] payload);
}
