package g.a.a;

import android.content.Context;

/**
 * Stand-in for the launcher badge library the push SDK calls under this obfuscated name
 * (ShortcutBadger's applyCount): it keeps the last count, as there is no launcher to tell.
 */
public class a {
    public static volatile int lastCount;

    public static boolean a(Context context, int count) {
        lastCount = count;
        return true;
    }
}
