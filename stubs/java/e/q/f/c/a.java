package e.q.f.c;

/**
 * Stand-in for the Hiido SDK's dynamic config (an obfuscated class of the SDK, referenced under
 * that name by the push SDK): c() and f() are the metrics server's addresses, here none.
 */
public class a {
    public String c() {
        return "";
    }

    public String f() {
        return "";
    }
}
