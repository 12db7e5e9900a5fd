package app.update.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.update.core.UpdateConfig;
import app.update.core.entity.UpdateEntity;

import java.io.File;

/** The update library's saved state (preferences "app_update"): the last offer, patch state, cache folder. */
public class UpdatePref {
    private static final UpdatePref INSTANCE = new UpdatePref();

    public static UpdatePref instance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return UpdateConfig.getAppContext().getSharedPreferences("app_update", Context.MODE_PRIVATE);
    }

    public void setPackageName(String name) {
        sp().edit().putString("package", name).apply();
    }

    public void saveUpdateEntity(UpdateEntity entity) {
        sp().edit().putString("target_version", entity.getTargetVersion()).putInt("version_code", entity.getVersionCode())
                .putString("apk_md5", entity.getApkMd5()).apply();
    }

    /** Whether the saved offer is still the one being downloaded (a saved target version exists). */
    public boolean isValid() {
        return sp().contains("target_version");
    }

    public void setPatchState(int state) {
        sp().edit().putInt("patch_state", state).apply();
    }

    /** The folder downloads go to (cache/update). */
    public String getCacheDir() {
        File dir = new File(UpdateConfig.getAppContext().getCacheDir(), "update");
        dir.mkdirs();
        return dir.getPath();
    }
}
