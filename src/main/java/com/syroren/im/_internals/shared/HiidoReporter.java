package com.syroren.im._internals.shared;

import com.syroren.im._internals.log.Log;

import java.util.Map;

/**
 * The SDK's statistics: RPC return codes and named events with typed fields. The region decides
 * where they would go; here they are written to the SDK log.
 */
public final class HiidoReporter {
    public enum Region { China, Overseas }

    public static volatile Region region = Region.China;

    private HiidoReporter() {
    }

    public static void setRegion(Region r) {
        region = r;
    }

    public static void batchReportReturnCode(String function, long durationMs, int code) {
        Log.d("HiidoReporter", "rpc " + function + " code=" + code + " " + durationMs + "ms (" + region + ")");
    }

    public static void report(String act, Map<String, Field> fields) {
        Log.d("HiidoReporter", "event " + act + " " + fields + " (" + region + ")");
    }

    /** One event field value. */
    public static final class Field {
        public final Object value;

        private Field(Object value) {
            this.value = value;
        }

        public static Field from(int v) {
            return new Field(v);
        }

        public static Field from(long v) {
            return new Field(v);
        }

        public static Field from(Long v) {
            return new Field(v);
        }

        public static Field from(String v) {
            return new Field(v);
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
}
