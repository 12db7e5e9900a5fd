package e.q.f.a;

/** Stand-in for the Hiido SDK's options (obfuscated name kept as referenced): app id, app key, from, version. */
public class f0 {
    public String appId, appKey, from, ver;

    public void a(String v) { appId = v; }

    public void b(String v) { appKey = v; }

    public void c(String v) { from = v; }

    public void d(String v) { ver = v; }
}
