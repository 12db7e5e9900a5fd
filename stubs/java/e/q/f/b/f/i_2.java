package e.q.f.b.f;

import com.yy.hiidostatis.inner.util.http.MetricsHttpEncryptUtil;

import java.io.File;

/** Stand-in for the Hiido SDK's metrics sender (obfuscated name kept as referenced); it sends nothing. */
public class i_2 {
    public i_2(MetricsHttpEncryptUtil http, File cacheDir, int maxCache, int retry) {
    }
}
