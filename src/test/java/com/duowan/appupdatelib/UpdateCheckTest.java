/*
 * Drives the app's update flow under Robolectric against a local API server stub. Each test starts
 * the stub, points HostConfig at it and stores an "android_update_config" offer through setConfig.
 * It then triggers a check and polls with await until the result reaches a recording dialog or the
 * installer intent. downloadAndInstall runs the fuller path through a fragment, its
 * "update_dialog" and DownloadService, and returns the file the merge or download should have
 * produced.
 */
package com.duowan.appupdatelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.appupdatelib.listener.IUpdateDialog;
import com.duowan.appupdatelib.listener.IUpdateHelper;
import com.duowan.appupdatelib.defaultimp.DownloadService;
import com.solbevio.allstudy.R;
import com.solbevio.allstudy.module.update.UpdateInit;
import com.yy.patch.YYPatchService;

import org.json.JSONObject;
import org.junit.Test;
import shared.core.kit.AppEnv;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.update.core.entity.UpdateEntity;
import shared.platform.core.host.HostConfig;
import stub.api.ApiServerStub;

/**
 * The app's update check (UpdateInit -> UpdateHelper -> DefaultUpdateChecker) asks the API
 * server for a version newer than this build; the offered version reaches the update dialog, and
 * with nothing newer the helper reports no new version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckTest {

    /**
     * Records the helper's callbacks instead of showing UI; the fields are volatile so that a
     * write from another thread is seen by the polling loop in await.
     */
    private static class Dialog implements IUpdateDialog {
        volatile UpdateEntity offered;
        volatile boolean noUpdate;

        /**
         * The three offer callbacks store the entity alike, so the assertions hold whichever
         * dialog kind the check chooses.
         */
        @Override public void showAutoUpdateDialog(UpdateEntity e, IUpdateHelper h) { offered = e; }
        @Override public void showForceDialog(UpdateEntity e, IUpdateHelper h) { offered = e; }
        @Override public void showManualUpdateDialog(UpdateEntity e, IUpdateHelper h) { offered = e; }
        /**
         * Only ever set to true, which is why each check gets a fresh Dialog.
         */
        @Override public void showNoUpdateDialog(IUpdateHelper h) { noUpdate = true; }
        @Override public void showIsDownloading(IUpdateHelper h) { }
        @Override public void fileExsitsPrompt(UpdateEntity e, File f, boolean ok) { }
    }

    /** FileProvider keeps each authority's roots for the process's life; each test has a data folder of its own, as a new process. */
    @org.junit.Before
    public void newProcess() throws Exception {
        // get(null) works without an instance because the field is static; if the field is absent,
        // getDeclaredField throws and setup fails for every test.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Polls for up to 15 seconds of wall time and returns false on timeout, which callers turn
     * into an assertTrue failure.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main looper each pass, so callbacks posted there by
            // background work get a chance to run before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /**
     * The offer goes in as configValue serialised to a string, so the stub receives nested JSON
     * text rather than a JSON object.
     */
    private static void setConfig(String base, JSONObject value) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/config/set").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("configKey", "android_update_config").put("configValue", value.toString())
                    .toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test here, before the check runs against a stale
        // config.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    @Test
    public void checkAsksServerAndOffersNewVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppEnv.init(app);
        String base = ApiServerStub.start();
        // Set before the helper is built, so that the check's request goes to the stub.
        HostConfig.getInstance().setApiBaseUrl(base);
        // versionCode 9999 is above this build's, so the check should offer it with the given URL
        // and message.
        setConfig(base, new JSONObject().put("versionCode", 9999).put("versionName", "9.9.9")
                .put("downUrl", base + "/download/app.apk").put("isMandatory", "0").put("updateMsg", "New study rooms"));

        Dialog dialog = new Dialog();
        UpdateHelper helper = UpdateInit.INSTANCE.helper(app, dialog);
        helper.checkForUpdate(1);
        assertTrue(await(() -> dialog.offered != null));
        assertEquals(9999, dialog.offered.getVersionCode());
        assertEquals("9.9.9", dialog.offered.getNewVersion());
        // getUrl(0) is the first download URL, expected to equal the configured downUrl unchanged.
        assertEquals(base + "/download/app.apk", dialog.offered.getUrl(0));

        // Nothing newer than this build: the manual check reports no new version.
        setConfig(base, new JSONObject().put("versionCode", 0).put("versionName", "0"));
        // A new Dialog and helper, so noUpdate can only come from this second check, with
        // versionCode 0.
        Dialog none = new Dialog();
        UpdateHelper second = UpdateInit.INSTANCE.helper(app, none);
        second.checkForUpdate(1);
        assertTrue(await(() -> none.noUpdate));
    }

    /** The offered APK, served by the API stand-in, is downloaded from the home's update dialog and handed to the installer. */
    @Test
    public void tapOnUpdateDownloadsTheApkAndStartsTheInstaller() throws Exception {
        // No installed APK is named, so the whole 50000-byte file is downloaded and the returned
        // file must have that exact length.
        assertEquals(50000, downloadAndInstall(new byte[50000], null).length());
    }

    /** With the installed APK named, the offer is a jbsdiff patch, which the library merges with the installed APK into the new one. */
    @Test
    public void patchUpdateMergesTheInstalledApkIntoTheNewApk() throws Exception {
        // The fixed seed 7 makes the bytes repeatable.
        byte[] installed = new byte[50000];
        new java.util.Random(7).nextBytes(installed);
        // The new APK keeps the first 50000 bytes, adds 2000 zero bytes and flips one bit at
        // offset 1000, so the patch must carry both a change and an appended tail.
        byte[] apk = java.util.Arrays.copyOf(installed, 52000);
        apk[1000] ^= 1;
        // -2 means no broadcast yet, distinct from the -1 used when the result extra is missing.
        java.util.concurrent.atomic.AtomicInteger merge = new java.util.concurrent.atomic.AtomicInteger(-2);
        // Registered before the download starts, so the patch-result broadcast is not missed.
        RuntimeEnvironment.getApplication().registerReceiver(new android.content.BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { merge.set(intent.getIntExtra(YYPatchService.EXTRA_RESULT, -1)); }
        }, new android.content.IntentFilter(YYPatchService.ACTION_PATCH_RESULT), Context.RECEIVER_NOT_EXPORTED);
        File merged = downloadAndInstall(apk, installed);
        assertEquals(0, merge.get());
        org.junit.Assert.assertArrayEquals(apk, java.nio.file.Files.readAllBytes(merged.toPath()));
    }

    /** Offers [apk] (as a patch from [installed], kept where the library looks for it, unless null), taps Update and waits for the installer; the installed file. */
    private static File downloadAndInstall(byte[] apkBytes, byte[] installed) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppEnv.init(app);
        String base = ApiServerStub.start();
        HostConfig.getInstance().setApiBaseUrl(base);
        File apk = File.createTempFile("offered", ".apk");
        java.nio.file.Files.write(apk.toPath(), apkBytes);
        JSONObject offer = new JSONObject().put("versionCode", 9999).put("versionName", "9.9.9").put("apkFile", apk.getPath());
        File folder = new File(app.getCacheDir(), "update");
        // Two copies of the installed bytes are made. "from" names the base for the stub's patch,
        // and source_1.0.apk in the cache's update folder matches sourceVersion "1.0".
        if (installed != null) {
            File from = File.createTempFile("installed", ".apk");
            java.nio.file.Files.write(from.toPath(), installed);
            folder.mkdirs();
            java.nio.file.Files.write(new File(folder, "source_1.0.apk").toPath(), installed);
            offer.put("patchFrom", from.getPath()).put("sourceVersion", "1.0");
        }
        setConfig(base, offer);
        Intent service = new Intent(app, DownloadService.class);
        // Makes bindService for DownloadService return the binder of a service instance created
        // here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
                Robolectric.setupService(DownloadService.class).onBind(service));
        // Android calls onBind when the app binds; the binder made here in advance leaves the service unbound
        DownloadService.Companion.setBound(false);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = new Fragment();
        // commitNow attaches the fragment synchronously, so it is added to the activity before
        // checkUpdate uses it.
        activity.getSupportFragmentManager().beginTransaction().add(home, "home").commitNow();
        UpdateInit.INSTANCE.checkUpdate(home);
        assertTrue(await(() -> activity.getSupportFragmentManager().findFragmentByTag("update_dialog") != null));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("update_dialog");
        // Tapping the dialog's OK button starts the download.
        dialog.requireView().findViewById(R.id.mTvLiveCommonOk).performClick();

        // peek leaves the intent in place; getNextStartedActivity then takes it for the checks.
        assertTrue(await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.solbevio.allstudy.update.fileprovider", install.getData().getAuthority());
        // The path is built from the version name and the update folder, not read from the intent;
        // callers compare its length or bytes with what was offered.
        return new File(folder, "update_9.9.9.apk");
    }
}
