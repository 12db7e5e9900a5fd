package com.solbevio.allstudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.appupdatelib.defaultimp.DownloadService;
import com.solbevio.allstudy.module.update.UpdateInit;
import com.yy.patch.YYPatchService;
import com.yy.evnelor.web.LiteWeb;
import com.yy.evnelor.web.js.api.JsInterface;
import com.yy.sdk.crashreport.ReportDB;
import com.yy.spidercrab.SCLog;
import com.yy.sdk.crashreport.ReportUtils;
import com.yy.sdk.crashreport.anr.ANRInfo;
import com.yy.sdk.crashreport.anr.AnrTracesInfo;

import org.json.JSONObject;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import lib.common.transfer.impl.task.DownloadTask;
import lib.shared.sclog.ModuleLogger;
import shared.account.session.UserSession;
import shared.platform.core.host.HostConfig;
import tv.athena.service.api.BindResponse;
import tv.athena.service.api.ConnectStatus;
import tv.athena.service.api.IBindCallback;
import tv.athena.service.api.Service;
import tv.athena.service.api.ServiceFailResult;
import stub.service.ScLoggerServant;
import sdk.base.core.service.finder.ServiceFinder;
import stub.api.ApiServerStub;
import tv.athena.config.manager.AppConfig;
import tv.athena.crash.api.ICrashService;
import tv.athena.filetransfer.api.DownloadInfo;
import tv.athena.filetransfer.api.Prioritylevel;
import tv.athena.filetransfer.impl.download.DownloadRequestManager;
import tv.athena.filetransfer.impl.iface.IDownloadRequestCallback;

/**
 * The libraries' part of the start command (README): the upload settings pointed at the API
 * server stand-in, the host's binding of the update download service, the steps "example:update",
 * "press:ID" (a view of any window), "link:TEXT" and "js:MODULE.METHOD=PARAMS", and the library examples of package examples (run with
 * -Dstart.main=examples.NAME), each in an app started as the start command starts it.
 */
public final class Examples {
    private static String base;

    private Examples() {
    }

    /**
     * Points the crash and feedback log uploads at the stand-in; the host's part: the clock of a
     * phone that is up a while, alarms that go off, DownloadService bound as Android binds it.
     */
    public static void settings(Application app, String apiBase) {
        base = apiBase;
        System.setProperty("crashreport.upload.url", base + "/upload/crash");
        app.getSharedPreferences("app_settings", 0).edit().putString("upload_log_url", base + "/upload/feedback").commit();
        Intent service = new Intent(app, DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
                Robolectric.setupService(DownloadService.class).onBind(service));
        // Android calls onBind when the app binds; the binder made here in advance leaves the service unbound
        DownloadService.Companion.setBound(false);
    }

    static void step(Activity current, String step) throws Exception {
        if (step.startsWith("js:")) {
            js(current, step.substring(3).split("=", 2));
        } else if (step.startsWith("link:")) {
            fireDueAlarms();
            link(step.substring(5));
        } else if (step.startsWith("press:")) {
            int id = current.getResources().getIdentifier(step.substring(6), "id", current.getPackageName());
            for (View v : windows()) {
                if (v.getId() == id && v.isShown()) {
                    v.performClick();
                    return;
                }
            }
            throw new IllegalArgumentException("no view " + step);
        } else if (step.equals("example:update") || step.equals("example:update-patch")) {
            update(current, step.endsWith("-patch"));
        } else {
            throw new IllegalArgumentException("no example " + step);
        }
    }

    /** Runs an example class's test method "run" under Robolectric, as Start.main runs the start command. */
    public static void main(Class<?> example) {
        // the application is created when first asked for, after the example's start has advanced the clock
        System.setProperty("robolectric.lazyApplication", "ON");
        Result result = new JUnitCore().run(Request.method(example, "run"));
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The API server stand-in and the settings that point at it, as the start command sets them. */
    public static void start() {
        // a phone that has been up a while (the remote config's refresh throttle), as the start command has it
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofHours(1));
        String url = ApiServerStub.INSTANCE.start();
        Application app = RuntimeEnvironment.getApplication();
        HostConfig.getInstance().setApiBaseUrl(url);
        settings(app, url);
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
        return done.getAsBoolean();
    }

    private static void post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
    }

    /** The stand-in offers version 9999 with the app's own packaged resources as its APK; home checks for it. */
    private static void update(Activity current, boolean patch) throws Exception {
        String apk = new File("target/resources.ap_").getAbsolutePath();
        JSONObject offer = new JSONObject().put("versionCode", 9999).put("versionName", "9.9.9").put("updateMsg", "A new version").put("apkFile", apk);
        if (patch) patchFrom(current, offer);
        post("/config/set", new JSONObject().put("configKey", "android_update_config").put("configValue", offer.toString()));
        Fragment home = null;
        for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child.isVisible()) home = child;
            }
        }
        Fragment shown = home;
        System.out.println("update check from " + shown);
        UpdateInit.INSTANCE.checkUpdate(shown);
        await(() -> shown.getParentFragmentManager().findFragmentByTag("update_dialog") != null);
    }

    /**
     * The patch variant: the installed APK (the app's sourceDir, Robolectric's target/resources.ap_), kept where the
     * update library looks for it, is named in the offer, and the new version's APK is that APK with one more file, its
     * release notes; the stand-in offers a patch between them, and the merged APK is compared with the offered one.
     */
    private static void patchFrom(Activity current, JSONObject offer) throws Exception {
        String version = current.getPackageManager().getPackageInfo(current.getPackageName(), 0).versionName;
        File installed = new File(current.getApplicationInfo().sourceDir);
        File next = new File("target/resources-9.9.9.ap_");
        Files.copy(installed.toPath(), next.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        try (java.nio.file.FileSystem zip = java.nio.file.FileSystems.newFileSystem(next.toPath(), (ClassLoader) null)) {
            Files.write(zip.getPath("assets/release-notes.txt"), "9.9.9: A new version".getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("update: installed APK " + installed.getName() + " " + version + " (" + installed.length() + " bytes), offered APK "
                + next.getName() + " 9.9.9 (" + next.length() + " bytes)");
        offer.put("apkFile", next.getAbsolutePath()).put("patchFrom", installed.getPath()).put("sourceVersion", version);
        File folder = new File(current.getCacheDir(), "update"); // UpdatePref.getCacheDir, where the library keeps its APKs
        folder.mkdirs();
        Files.copy(installed.toPath(), new File(folder, "source_" + version + ".apk").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        byte[] offered = Files.readAllBytes(new File(offer.getString("apkFile")).toPath());
        current.getApplicationContext().registerReceiver(new android.content.BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                File merged = new File(folder, "update_9.9.9.apk");
                try {
                    System.out.println("patch merged (result " + intent.getIntExtra(YYPatchService.EXTRA_RESULT, -1) + "): " + merged.getName() + " "
                            + merged.length() + " bytes, equal to the offered APK (" + offered.length + " bytes): "
                            + java.util.Arrays.equals(offered, Files.readAllBytes(merged.toPath())));
                } catch (java.io.IOException e) {
                    System.out.println("patch merged, unreadable: " + e);
                }
                context.unregisterReceiver(this);
            }
        }, new android.content.IntentFilter(YYPatchService.ACTION_PATCH_RESULT), Context.RECEIVER_NOT_EXPORTED);
    }

    /** Resumes an interrupted download of the stand-in's APK, then runs seven at once. */
    public static void fileTransfer() throws Exception {
        File apk = new File("target/resources.ap_");
        post("/config/set", new JSONObject().put("configKey", "android_update_config").put("configValue",
                new JSONObject().put("versionCode", 1).put("apkFile", apk.getAbsolutePath()).toString()));
        File dir = Files.createTempDirectory("transfer").toFile();
        byte[] bytes = Files.readAllBytes(apk.toPath());
        try (FileOutputStream part = new FileOutputStream(new File(dir, "resumed.apk.tmp"))) {
            part.write(bytes, 0, bytes.length / 2);
        }
        Set<String> running = ConcurrentHashMap.newKeySet();
        AtomicInteger most = new AtomicInteger();
        List<String> done = new java.util.concurrent.CopyOnWriteArrayList<>();
        DownloadRequestManager manager = new DownloadRequestManager(new IDownloadRequestCallback() {
            @Override public void onProgress(String url, int progress) {
                running.add(url);
                most.accumulateAndGet(running.size(), Math::max);
            }
            @Override public void onSuccess(String url, String filePath) {
                running.remove(url);
                done.add(url.substring(url.indexOf('?') + 1));
            }
            @Override public void onError(String url, String errorInfo) {
                done.add("error " + errorInfo);
            }
        });
        String url = base + "/update/apk?";
        System.out.println("file transfer: " + (bytes.length / 2) + " of " + bytes.length + " bytes were there before the interruption");
        manager.enqueueTask(new DownloadTask(new DownloadInfo(url + "resumed", dir.getPath(), "resumed.apk", true, Prioritylevel.NORMAL)));
        await(() -> done.size() == 1);
        File resumed = new File(dir, "resumed.apk");
        System.out.println("file transfer: resumed download " + done + " -> " + resumed.length() + " bytes, same as the served file: "
                + java.util.Arrays.equals(bytes, Files.readAllBytes(resumed.toPath())));
        done.clear();
        String[] names = {"n1", "n2", "n3", "n4", "n5", "normal6", "middle7", "high8"};
        Prioritylevel[] levels = {Prioritylevel.NORMAL, Prioritylevel.NORMAL, Prioritylevel.NORMAL, Prioritylevel.NORMAL,
                Prioritylevel.NORMAL, Prioritylevel.NORMAL, Prioritylevel.MIDDLE, Prioritylevel.HIGH};
        for (int i = 0; i < names.length; i++) {
            manager.enqueueTask(new DownloadTask(new DownloadInfo(url + names[i], dir.getPath(), names[i] + ".apk", false, levels[i])));
        }
        await(() -> done.size() == names.length);
        System.out.println("file transfer: " + names.length + " downloads, at most " + most.get() + " at once, finished in order " + done);
    }

    /** A new value of a config key reaches its callback after the refresh alarm. */
    public static void config() throws Exception {
        List<String> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        AppConfig.instance.registerConfigKeyChangedCallBack("study_tip", valuse -> {
            seen.add(valuse);
            System.out.println("config: key study_tip changed to \"" + valuse + "\"");
        });
        post("/config/set", new JSONObject().put("configKey", "study_tip").put("configValue", "Keep going " + System.currentTimeMillis() % 1000));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        await(() -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        System.out.println("config: the refresh alarm (every " + alarm.interval / 1000 + " s) fires");
        alarm.operation.send();
        await(() -> !seen.isEmpty());
    }

    /** The crash service as BaseApplication starts it; the native hook's part (a trace in the dump folder) is played here. */
    public static void anr() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ICrashService crash = ServiceFinder.getService(ICrashService.class);
        crash.config().setCrashCallback((isAnr, info) -> System.out.println("anr: detected: " + isAnr + " " + info));
        crash.start("allstudy", "");
        File dump = new File(ReportUtils.getDumpDirectory(), "anr_trace_" + System.currentTimeMillis() + ".txt");
        try (FileWriter w = new FileWriter(dump)) {
            w.write("----- pid " + android.os.Process.myPid() + " -----\n\"main\" blocked\n");
        }
        AnrTracesInfo.javaTraceCallback(dump.getPath(), null);
        int before = ApiServerStub.uploads.size();
        ReportDB<ANRInfo> db = new ReportDB<>(app, "ANRDB_allstudy");
        await(() -> ApiServerStub.uploads.size() > before);
        System.out.println("anr: records kept " + db.getAll().size() + ", uploads at the stand-in "
                + ApiServerStub.uploads.subList(before, ApiServerStub.uploads.size()).stream().map(u -> u.getFirst() + " " + u.getSecond().length + " bytes").toList());
    }

    /** The remote log: the signed-in user's lines are written, and a pull-log task from the log server gets them. */
    public static void scLog() throws Exception {
        long uid = UserSession.userId();
        if (uid == 0) {
            // not signed in: a user of the example binds the channel (IService.bind takes the user's uid first)
            UserSession.setTempUserId(uid = 20001);
            Service.bind(uid, 0, u -> "example-token", new IBindCallback() {
                @Override public void onBindSuccess(BindResponse response) { }
                @Override public void onBindFail(ServiceFailResult result, Exception exception) { System.out.println("sclog: bind failed " + result); }
                @Override public void onKickOut(long kicked, int reason, String desc) { }
            });
            await(() -> Service.getConnectStatus() == ConnectStatus.BINDED);
        }
        SCLog.init(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getFilesDir() + "/sclog", String.valueOf(uid));
        SCLog.addModule("allstudy", ModuleLogger.DEFAULT_LEVEL);
        SCLog.info("allstudy", "study session of " + uid + " started");
        SCLog.debug("allstudy", "a debug line that the module's level leaves out");
        int before = ScLoggerServant.uploads.size();
        await(() -> SCLog.getLogQueue().isEmpty());
        System.out.println("sclog: the log server asks user " + uid + " for task 42");
        ScLoggerServant.pull(uid, 42);
        await(() -> ScLoggerServant.uploads.size() > before);
        System.out.println("sclog: the log server received " + (ScLoggerServant.uploads.size() > before ? ScLoggerServant.uploads.get(before) : "nothing"));
    }

    /** A call of the page's script on the JS bridge of the shown web page, and the answer the page gets. */
    private static void js(Activity current, String[] call) throws Exception {
        WebView found = null;
        for (View v : windows()) {
            if (found == null) found = find(v);
        }
        WebView view = found;
        JsInterface bridge = (JsInterface) shadowOf(view).getJavascriptInterface(LiteWeb.JS_NAME);
        System.out.println("js: page " + view.getUrl() + " calls JsInterface.invoke(" + call[0] + ", " + call[1] + ", onAnswer)");
        ReflectionHelpers.setField(shadowOf(view), "lastEvaluatedJavascript", null); // only what the page gets after this call
        bridge.invoke(call[0], call[1], "onAnswer");
        await(() -> shadowOf(view).getLastEvaluatedJavascript() != null);
        String answer = shadowOf(view).getLastEvaluatedJavascript();
        System.out.println("js: the page gets " + (answer != null ? answer : "no answer"));
    }

    /** The host's part: the alarms that are due go off (the config refresh alarm loads the remote config). */
    private static void fireDueAlarms() throws Exception {
        dueAlarms();
        await(() -> !AppConfig.instance.getString("base_info_config", "").isEmpty());
    }

    /** The alarms that are due go off, as time passes on a phone (the start command's wait step). */
    static void dueAlarms() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.triggerAtTime <= System.currentTimeMillis()) alarms.fireAlarm(alarm);
        }
    }

    /** Taps the link (a clickable span) with this text, as a finger on it would. */
    private static void link(String text) throws Exception {
        for (android.view.View v : windows()) {
            if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText() instanceof android.text.Spanned) {
                android.text.Spanned spanned = (android.text.Spanned) ((android.widget.TextView) v).getText();
                int at = spanned.toString().indexOf(text);
                if (at < 0) continue;
                for (android.text.style.ClickableSpan span : spanned.getSpans(at, at + text.length(), android.text.style.ClickableSpan.class)) {
                    System.out.println("link: " + text);
                    span.onClick(v);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no link " + text);
    }

    /** The views of every shown window, the top window's first. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field roots = global.getClass().getDeclaredField("mViews");
        roots.setAccessible(true);
        List<View> all = new java.util.ArrayList<>();
        List<View> shown = new java.util.ArrayList<>((List<View>) roots.get(global));
        java.util.Collections.reverse(shown);
        for (View root : shown) all.addAll(views(root));
        return all;
    }

    private static List<View> views(View v) {
        List<View> all = new java.util.ArrayList<>();
        all.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return all;
    }

    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
