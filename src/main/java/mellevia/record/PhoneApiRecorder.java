package mellevia.record;

import tv.athena.klog.api.KLog;

/**
 * Privacy record of the calls that hand a phone number to the login SDK: which call, and the
 * number with all but its last four digits masked.
 */
public final class PhoneApiRecorder {
    private PhoneApiRecorder() {
    }

    public static void record(String method, String phone) {
        String p = phone == null ? "" : phone;
        int keep = Math.min(4, p.length());
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < p.length() - keep; i++) masked.append('*');
        masked.append(p.substring(p.length() - keep));
        KLog.i("PhoneApiRecorder", method + " " + masked);
    }
}
