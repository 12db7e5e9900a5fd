package e.q.f.d;

/** Stand-in for the Hiido SDK's config lookup by app key (obfuscated name kept as referenced). */
public class a {
    public static e.q.f.c.a f(String appKey) {
        return new e.q.f.c.a();
    }
}
