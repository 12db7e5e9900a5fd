package lib.shared.sclog.entity;

/** Why a log call on the channel failed: the server's code and text. */
public class ErrorInfo {
    public final int code;
    public final String desc;

    public ErrorInfo(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return code + " " + desc;
    }
}
