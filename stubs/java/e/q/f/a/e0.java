package e.q.f.a;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Hiido SDK's event content builder (obfuscated name kept as referenced). */
public class e0 {
    private final Map<String, String> values = new LinkedHashMap<>();

    public e0 a(String key, String value) {
        values.put(key, value);
        return this;
    }

    public e0 a(String key, long value) {
        values.put(key, String.valueOf(value));
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
