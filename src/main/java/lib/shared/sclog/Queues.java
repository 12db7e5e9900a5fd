package lib.shared.sclog;

import com.yy.spidercrab.model.DispatchQueue;

/** The log library's worker queue: channel state changes and reports run on it. */
public final class Queues {
    public static final DispatchQueue work = new DispatchQueue(new DispatchQueue.ThreadHandlerProvider("sclog_work"));

    private Queues() {
    }
}
