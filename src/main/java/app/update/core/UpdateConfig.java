package app.update.core;

import android.content.Context;

/**
 * The update library's settings, set once by the app before its first check: the application
 * context, the update server's base URL and how many download URLs a download may try.
 */
public class UpdateConfig {
    public static final UpdateConfig instance = new UpdateConfig();

    private Context context;
    private String serverUrl = "";
    private int maxUrlCount = 0;

    public static void init(Context context, String serverUrl) {
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instance.serverUrl = serverUrl == null ? "" : serverUrl;
    }

    public static Context getAppContext() {
        return instance.context;
    }

    public static int maxUrlCount() {
        return instance.maxUrlCount;
    }

    public static void setMaxUrlCount(int count) {
        instance.maxUrlCount = count;
    }

    public Context getContext() {
        return context;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
