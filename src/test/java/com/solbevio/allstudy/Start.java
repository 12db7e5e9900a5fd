package com.solbevio.allstudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import shared.platform.core.host.HostConfig;
import stub.api.ApiServerStub;
import stub.push.PushServer;
import stub.oss.ImageStoreStub;
import com.syroren.im._internals.services.upload.YYaliOSS.AliOSS;

/**
 * The start command: plays the host, the phone's system and the user's hands. The device has been
 * up for an hour when Robolectric boots the application from the manifest; the launcher activity
 * starts with its runtime permissions granted (-Dstart.grant=none grants none), and each activity
 * that the app starts is started in turn. Then it prints the screen (each shown window, the top one
 * first, with its visible texts and their view ids, and a toast shown since the last print), writes
 * a screenshot, and plays the steps of -Dstart.steps ("tap:ID_OR_TEXT; type:ID=TEXT; back; ...",
 * printing the screen after them), or with -Dstart.steps=- reads them from standard input, one a
 * line, printing the screen after each, until the input ends. The API server's stand-in runs on
 * loopback and the app's API base URL points at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
@org.robolectric.annotation.Config(shadows = StartWallpaper.class)
public class Start {

    /**
     * The back stack as Robolectric controllers, oldest first; show appends to it, settle removes
     * finished ones, and the last entry is the activity being shown.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * Permission requests already answered, keyed by object identity, because the shadow keeps
     * returning its last request until a newer one replaces it; answerPermissions skips any
     * request found here.
     */
    private final Map<Object, Boolean> answered = new IdentityHashMap<>();
    /**
     * The activity that steps act on: find looks up ids in its resources, back and screen start
     * from its window, and settle resets it to the top of the stack.
     */
    private Activity current;
    private String apiBase;
    /**
     * How many toasts screen has already reported, so that each toast is printed once.
     */
    private int toasts;

    /**
     * Runs the single test method through JUnit so that the class can be started as a program;
     * each failure's stack trace is printed, and the exit code is 0 only when the run succeeded.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Start.class, "run"));
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void pushServer() throws Exception {
        PushServer.startForApp();
    }

    @Test
    public void run() throws Exception {
        // Advanced before anything touches the application, which the lazy-application setting
        // creates only when it is first fetched.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        if (!System.getProperty("start.region", "").isEmpty()) { // the phone's region, e.g. CN
            java.util.Locale.setDefault(new java.util.Locale(java.util.Locale.getDefault().getLanguage(), System.getProperty("start.region")));
            // the resources' locale too (CountryUtils.getSysCountry reads it), as the application is created with it
            org.robolectric.android.Bootstrap.getConfiguration().setLocale(java.util.Locale.getDefault());
        }
        // Started before the start.before steps, which may send requests to it, and before its URL
        // is handed to the app.
        apiBase = ApiServerStub.INSTANCE.start();
        // These are played directly rather than through step, so a failing one ends the run and no
        // screen is printed; blank segments, such as the one after a trailing semicolon, are
        // skipped.
        for (String step : System.getProperty("start.before", "").split(";")) {
            if (!step.isBlank()) {
                play(step.trim()); // what others send to the servers before the app starts (as: steps)
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions from the manifest; the field stays null when
        // the manifest declares none, hence the null check below.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if ("none".equals(System.getProperty("start.grant"))) {
            PushSteps.notifications(false);
        } else {
            if (info.requestedPermissions != null) {
                shadowOf(app).grantPermissions(info.requestedPermissions);
            }
            PushSteps.notifications(true);
        }
        HostConfig.getInstance().setApiBaseUrl(apiBase);
        Examples.settings(app, apiBase);
        AliOSS.endpoint = ImageStoreStub.start();
        // The launcher intent names its component, which show needs.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!System.getProperty("start.link", "").isEmpty()) {
            launch = StartLinks.view(System.getProperty("start.link")); // a cold start from a link
        }
        // show builds and resumes the first activity; settle then runs its startup work and
        // follows any activity it opens at once.
        show(launch);
        settle();
        screen("start");
        String steps = System.getProperty("start.steps", "").trim();
        // Interactive mode: each non-blank line from standard input is one step, with a screen
        // printed after it, until the input ends.
        if (steps.equals("-")) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.trim().isEmpty()) {
                    step(line.trim());
                    screen("after steps");
                }
            }
        } else if (!steps.isEmpty()) {
            // With a semicolon list the screen is printed once, after the last step; a failing
            // step is reported by step and the steps after it still run.
            for (String step : steps.split(";")) {
                step(step.trim());
            }
            screen("after steps");
        }
    }

    private void show(Intent intent) throws Exception {
        // The intent must name a component; settle sets one for implicit intents that resolve to
        // this app before it calls here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // As the system does: a running singleTask activity gets the intent through onNewIntent, those above it finish.
        if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            // Searches from the bottom up. With the stack Main (singleTask), List, Detail, an
            // intent for Main finishes List and Detail and brings Main back; the finished ones are
            // removed and destroyed by the next settle.
            for (int i = 0; i < activities.size(); i++) {
                if (activities.get(i).get().getClass() == type && !activities.get(i).get().isFinishing()) {
                    for (int j = i + 1; j < activities.size(); j++) {
                        activities.get(j).get().finish();
                    }
                    // paused, given the intent and resumed, as the system brings it to the front
                    ActivityController<? extends Activity> front = activities.get(i);
                    if (resumed(front)) {
                        front.pause();
                    }
                    // newIntent delivers onNewIntent; the controller then resumes and becomes
                    // current.
                    current = front.newIntent(intent).resume().get();
                    System.out.println("to front " + type.getName());
                    return;
                }
            }
        }
        // The previous top is only paused, not stopped, and stays in the list below the new
        // activity.
        if (!activities.isEmpty() && resumed(activities.get(activities.size() - 1))) {
            activities.get(activities.size() - 1).pause(); // the one shown so far pauses first
        }
        // setup runs create, start, post-create and resume, and makes the window visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        current = controller.get();
        System.out.println("started " + type.getName());
    }

    /**
     * Reads the controller's private currentState field by reflection and compares its text with
     * RESUMED, so callers pause only a resumed activity and resume only one that is not.
     */
    private static boolean resumed(ActivityController<? extends Activity> controller) {
        return "RESUMED".equals(String.valueOf((Object) ReflectionHelpers.getField(controller, "currentState")));
    }

    /**
     * Runs the main looper, its clock keeping pace with the real one, until nothing has run on it for
     * half a second (at most 8 s), so that answers from other threads arrive. Follows each activity
     * that the app starts, destroys the finished ones, and tells of the system's activities (picker,
     * camera, browser) that the app opens.
     */
    private void settle() throws Exception {
        // Two deadlines: end caps the loop at 8 s, and quiet moves 500 ms ahead whenever work is
        // seen. Work seen at 300 ms pushes quiet to 800 ms, and the loop ends there if nothing
        // else happens; work every 400 ms keeps it going until the 8 s cap.
        long end = System.currentTimeMillis() + 8000;
        long quiet = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < Math.min(end, quiet)) {
            // Checked before idle, because after idling the queue is empty either way.
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = System.currentTimeMillis() + 500;
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Takes the next intent the app started off the shadow's queue, one per pass.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                quiet = System.currentTimeMillis() + 500;
                // An implicit intent is resolved, but only a match in this app's package gets a
                // component, so the app's own activities run and other apps' activities are only
                // printed.
                ResolveInfo resolved = next.getComponent() != null ? null
                        : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                if (resolved != null && resolved.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    next.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
                }
                if (next.getComponent() != null) {
                    show(next);
                } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    System.out.println("system asks: allow " + String.join(", ",
                            next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + "? (allow/deny)");
                } else {
                    System.out.println("system opens " + next + " data " + next.getData());
                }
            }
            // a finishing activity pauses, the one below it comes back (resumes), then the finished one is destroyed
            List<ActivityController<? extends Activity>> finished = new ArrayList<>();
            // Iterates over a copy because finished controllers are removed from the list inside
            // the loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
                if (controller.get().isFinishing()) {
                    activities.remove(controller);
                    if (resumed(controller)) {
                        controller.pause();
                    }
                    finished.add(controller);
                    quiet = System.currentTimeMillis() + 500;
                }
            }
            // Only when something finished, and only if the new top is not already resumed, as
            // after a singleTask bring-to-front.
            if (!finished.isEmpty() && !activities.isEmpty() && !resumed(activities.get(activities.size() - 1))) {
                activities.get(activities.size() - 1).resume();
            }
            for (ActivityController<? extends Activity> controller : finished) {
                controller.stop().destroy();
            }
            // current follows the top of the stack; when the stack empties it keeps pointing at
            // the last activity.
            if (!activities.isEmpty()) {
                current = activities.get(activities.size() - 1).get();
            }
            // The real sleep and the looper's 20 ms advance go together, so delayed posts keep
            // roughly in step with wall time.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Any exception from a step is printed instead of thrown, so a failing step does not end the
     * run; the looper is settled either way.
     */
    private void step(String step) throws Exception {
        System.out.println("step: " + step);
        try {
            play(step);
        } catch (Exception e) {
            System.out.println("step failed: " + e);
        }
        settle();
    }

    private void play(String step) throws Exception {
        // Parsed for every step: the text after the first colon, split once at the first '='.
        // "type:name=Ann" gives name and Ann, "type:q=a=b" keeps a=b whole, and a step without a
        // colon yields the whole step.
        String[] parts = step.substring(step.indexOf(':') + 1).split("=", 2);
        if (step.equals("back")) {
            back();
        } else if (step.startsWith("wait:")) {
            // Seconds, fractions allowed: wait:1.5 waits 1500 ms of real time while the looper
            // advances the same amount in 50 ms slices; due alarms are fired once, at the start.
            long millis = (long) (Double.parseDouble(step.substring(5)) * 1000);
            long end = System.currentTimeMillis() + millis;
            Examples.dueAlarms();
            while (System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        } else if (stub.service.SecondPhone.handles(step)) {
            stub.service.SecondPhone.run(step);
        } else if (step.startsWith("tap:") && step.matches("tap:.+@\\d+(\\.\\d+)?,\\d+(\\.\\d+)?")) { // tap:ID@X,Y
            String[] at = step.substring(step.lastIndexOf('@') + 1).split(",");
            tap(find(step.substring(4, step.lastIndexOf('@'))), Float.parseFloat(at[0]), Float.parseFloat(at[1]));
        } else if (step.startsWith("tap:")) {
            View view = find(step.substring(4));
            // Without coordinates the tap lands at the view's center.
            tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        } else if (step.startsWith("hold:")) {
            find(step.substring(5)).performLongClick(); // a long press
        } else if (step.startsWith("type:")) {
            EditText edit = (EditText) find(parts[0]);
            edit.requestFocus();
            // Clears any old text first, then inserts one character at a time at the cursor, so
            // text watchers see each keystroke; getSelectionEnd is -1 when there is no cursor,
            // hence the max with 0.
            if (edit.length() > 0) {
                edit.setText("");
            }
            for (char c : parts[1].toCharArray()) {
                edit.getText().insert(Math.max(edit.getSelectionEnd(), 0), String.valueOf(c));
            }
        } else if (step.startsWith("key:")) {
            ((TextView) find(parts[0])).onEditorAction(editorAction(parts[1]));
        } else if (step.startsWith("swipe:") && "down".equals(parts[1])) {
            // swipe:ID=down pulls to refresh; any other direction matches no branch and ends as an
            // unknown step.
            pull(find(parts[0]));
        } else if (step.startsWith("pick:")) {
            pick(new File(step.substring(5)));
        } else if (step.equals("allow") || step.equals("deny")) {
            answerPermissions(step.equals("allow"));
        } else if (step.equals("notifications:on")) {
            PushSteps.notifications(true);
        } else if (step.startsWith("as:")) {
            // as:UID METHOD PATH JSON splits into at most four words, so spaces inside the JSON
            // survive, and the body may be left out.
            String[] words = step.substring(3).split(" ", 4);
            System.out.println("answer: " + request(Long.parseLong(words[0]), words[1], words[2], words.length > 3 ? words[3] : ""));
        } else if (step.startsWith("link:") && step.contains("://") || step.equals("kick")) {
            StartLinks.step(current, step);
        } else if (step.startsWith("push:")) {
            System.out.println("push: message " + PushServer.step(step.substring(5)));
        } else if (step.startsWith("screen:")) {
            PushSteps.screen(step.endsWith("off"));
        } else if (step.startsWith("notification:")) {
            PushSteps.clickNotification(step.substring(13));
        } else if (step.startsWith("tag:")) {
            PushSteps.tag(step.substring(4));
        } else if (step.equals("home")) {
            PushSteps.home();
        } else if (step.equals("notifications:off")) {
            PushSteps.notifications(false);
        } else if (step.startsWith("example:") || step.startsWith("js:") || step.startsWith("link:") || step.startsWith("press:")) {
            Examples.step(current, step);
        } else {
            // Caught and printed by step; from start.before it ends the run.
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /**
     * A tap is a finger's touch: down and up at X,Y in the view (pixels from its top left), scrolled into
     * sight, dispatched through its window, so that the view's own touch and click handling runs (the
     * nearest clickable view that holds it clicks, a list its item). A disabled view ignores it.
     */
    private static void tap(View view, float x, float y) {
        // Walks up to the nearest clickable ancestor, stopping at a list whose items take the tap,
        // and refuses the tap only if that ancestor is disabled.
        for (View v = view; v != null && !(v instanceof AdapterView); v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.hasOnClickListeners()) {
                if (!v.isEnabled()) {
                    throw new IllegalStateException("the view is disabled");
                }
                break;
            }
        }
        // Asks the scroll containers to bring the 1×1 rectangle at the point into sight at once;
        // idling lets the scroll and layout apply before positions are read.
        view.requestRectangleOnScreen(new Rect((int) x, (int) y, (int) x + 1, (int) y + 1), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect shown = new Rect();
        // The point must lie in the view's visible part, or the touch would land on whatever
        // covers it.
        if (!view.getGlobalVisibleRect(shown) || !shown.contains(at[0] + (int) x, at[1] + (int) y)) {
            throw new IllegalStateException("the point " + (int) x + "," + (int) y + " of the view is not on the screen");
        }
        // Dispatched at the root of the view's window, so that parents such as scroll views and
        // lists can intercept it as they would a real touch.
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(finger(down, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y));
        // Down and up share one down time and are 50 ms apart on the looper clock, well under the
        // long-press timeout, so the view takes them as a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        window.dispatchTouchEvent(finger(down, MotionEvent.ACTION_UP, at[0] + x, at[1] + y));
    }

    /**
     * One finger pointer at full pressure from the touchscreen; down is the gesture's start time
     * shared by its events, and each event is stamped with the current time.
     */
    private static MotionEvent finger(long down, int action, float x, float y) {
        MotionEvent.PointerProperties finger = new MotionEvent.PointerProperties();
        finger.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
        at.x = x;
        at.y = y;
        at.pressure = 1;
        at.size = 1;
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, new MotionEvent.PointerProperties[]{finger},
                new MotionEvent.PointerCoords[]{at}, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** The back key goes to the top window that takes keys (a dialog, dialog fragment, bottom sheet, focusable popup), else the activity's. */
    private void back() {
        // The activity's own window is the fallback when none of the shown windows can take focus.
        View target = current.getWindow().getDecorView();
        for (View root : windows()) {
            // windows() lists the top first, so the first window without FLAG_NOT_FOCUSABLE gets
            // the key, and a non-focusable popup is passed over.
            if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                target = root;
                break;
            }
        }
        long now = SystemClock.uptimeMillis();
        // A down and then an up with the same down time, so a handler that acts on either edge
        // sees a complete press.
        target.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        target.dispatchKeyEvent(new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /**
     * Maps a key: step's name to its editor action; key:search_box=search calls the view's
     * onEditorAction with IME_ACTION_SEARCH.
     */
    private static int editorAction(String name) {
        switch (name) {
            case "search": return EditorInfo.IME_ACTION_SEARCH;
            case "done": return EditorInfo.IME_ACTION_DONE;
            case "send": return EditorInfo.IME_ACTION_SEND;
            case "go": return EditorInfo.IME_ACTION_GO;
            case "next": return EditorInfo.IME_ACTION_NEXT;
            default: throw new IllegalArgumentException("unknown key " + name);
        }
    }

    /** A pull far enough: the refresh layout shows its spinner and tells its listener, as after a drag. */
    private static void pull(View view) {
        // Climbs from the found view to the nearest enclosing SwipeRefreshLayout.
        View v = view;
        while (!(v instanceof SwipeRefreshLayout) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!(v instanceof SwipeRefreshLayout)) {
            throw new IllegalArgumentException("no pull-to-refresh around " + view);
        }
        SwipeRefreshLayout layout = (SwipeRefreshLayout) v;
        layout.setRefreshing(true);
        // setRefreshing(true) alone does not call the listener, so it is read from the layout's
        // private field and called directly, as a finished drag would call it.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** The system's picker or camera answers the activity that asked with the image FILE. */
    private void pick(File image) throws Exception {
        // Newest activity first; getNextStartedActivityForResult takes the pending request off
        // that activity's queue, so each pick answers one request.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            if (request == null) {
                continue;
            }
            Intent data = new Intent();
            // A camera-style request names an output URI: the file is copied into it and that URI
            // becomes the result's data; otherwise the data is the file's own URI.
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                    Files.copy(image.toPath(), out);
                }
                data.setData(output);
            } else {
                data.setData(Uri.fromFile(image.getAbsoluteFile()));
            }
            // Delivers onActivityResult with RESULT_OK for the original request intent.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
            return;
        }
        throw new IllegalStateException("no activity waits for a picked image");
    }

    /** The system's permission dialog answers the newest request that has no answer yet. */
    private void answerPermissions(boolean allow) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null || answered.containsKey(request)) {
                continue;
            }
            answered.put(request, true);
            // A new int array is all zero, which is PERMISSION_GRANTED, so allow leaves it
            // unchanged and also grants the permissions to the application so that later checks
            // pass; deny fills it with PERMISSION_DENIED.
            int[] results = new int[request.requestedPermissions.length];
            if (allow) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            } else {
                java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return;
        }
        throw new IllegalStateException("no permission request waits for an answer");
    }

    /** One request to the API server's stand-in as the user UID, as that user's app sends it. */
    private String request(long uid, String method, String path, String json) throws Exception {
        // The uid header names the sending user; the content type is sent even when there is no
        // body.
        HttpURLConnection connection = (HttpURLConnection) new URL(apiBase + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("uid", String.valueOf(uid));
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (!json.isEmpty()) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A status of 400 or more reads the error stream; the answer is the status code, a space
        // and the body, as in "200 {...}".
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return connection.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The shown windows, the top one first, down to the current activity's own: an activity's window
     * lies below the dialogs, then popups over them, each layer in the order the windows were added.
     */
    private List<View> windows() {
        // WindowManagerGlobal keeps each added window's root view and layout parameters in two
        // parallel private lists, read here by reflection.
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(global, "mParams");
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            order.add(i);
        }
        // Sorts the indexes by layer, highest first, and within a layer the most recently added
        // first. An activity window (layer 0, index 0), a dialog (layer 1, index 1) and a popup
        // (layer 2, index 2) come out as popup, dialog, activity.
        order.sort((a, b) -> a.equals(b) ? 0 : layer(params.get(a).type) != layer(params.get(b).type)
                ? layer(params.get(b).type) - layer(params.get(a).type) : b - a);
        List<View> shown = new ArrayList<>();
        for (int i : order) {
            View root = views.get(i);
            Object owner = owner(root);
            Activity activity = owner instanceof Activity ? (Activity) owner
                    : owner instanceof Dialog ? activityOf(((Dialog) owner).getContext()) : null;
            // Leaves out hidden windows, dialogs that are not showing, and windows of an activity
            // other than current or of one finishing or destroyed; popups have no owner and pass
            // this test.
            if (root.getVisibility() != View.VISIBLE || (owner instanceof Dialog && !((Dialog) owner).isShowing())
                    || (activity != null && (activity != current || activity.isFinishing() || activity.isDestroyed()))) {
                continue;
            }
            shown.add(root);
            // The current activity's own window ends the list; windows after it in the order lie
            // at its layer or below.
            if (owner == current) {
                break;
            }
        }
        return shown;
    }

    /**
     * 0 for an activity's base window, 1 for other application windows such as dialogs, 2 for
     * sub-windows such as popups and panels, 3 for system windows.
     */
    private static int layer(int type) {
        return type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : type < WindowManager.LayoutParams.FIRST_SUB_WINDOW ? 1
                : type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? 2 : 3;
    }

    /** The activity or dialog whose window the root view is, or null (a popup). */
    private static Object owner(View root) {
        try {
            // Only a window's decor view has mWindow; for any other root the lookup throws and the
            // root counts as a popup.
            Window window = ReflectionHelpers.getField(root, "mWindow");
            Window.Callback callback = window != null ? window.getCallback() : null;
            // The support library wraps window callbacks; unwrapping yields the activity or dialog
            // itself.
            while (callback instanceof WindowCallbackWrapper) {
                callback = ((WindowCallbackWrapper) callback).getWrapped();
            }
            return callback;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Activity activityOf(Context context) {
        // A dialog's context may wrap its activity in theme wrappers; unwrapping stops at an
        // Activity, or at a non-wrapper context, which gives null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private View find(String key) {
        // getIdentifier returns 0 when the app has no such id, which leaves only the text match.
        int id = current.getResources().getIdentifier(key, "id", current.getPackageName());
        // With the prefix, the id is looked up among the platform's resources; the text match
        // still uses the whole key.
        if (key.startsWith("android:")) { // a platform view, e.g. android:numberpicker_input
            id = current.getResources().getIdentifier(key.substring(8), "id", "android");
        }
        // Windows are searched top first, so a view in a dialog or popup wins over one in the
        // activity below it.
        for (View root : windows()) {
            View view = findView(root, id, key);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view with id or text " + key);
    }

    /**
     * Depth-first, parent before children, and the first match wins; a view that is not VISIBLE
     * hides its whole subtree. A TextView showing "Hello\nWorld" is found by Hello, by World or by
     * the whole text.
     */
    private static View findView(View view, int id, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((id != 0 && view.getId() == id) || (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || java.util.Arrays.asList(((TextView) view).getText().toString().split("\n")).contains(text)))) { // a text, or one of its lines
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void screen(String name) throws Exception {
        System.out.println("=== screen (" + name + ") ===");
        System.out.println("activity: " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        if (current instanceof FragmentActivity) {
            // topFragment follows visible child fragments down, printed as "A > B".
            System.out.println("top fragment: " + topFragment(((FragmentActivity) current).getSupportFragmentManager().getFragments()));
        }
        List<View> windows = windows();
        for (View root : windows) {
            Object owner = owner(root);
            System.out.println("window: " + (owner instanceof Activity ? "activity " + owner.getClass().getName()
                    : owner instanceof Dialog ? "dialog " + dialogName((Dialog) owner)
                    : "popup " + ((WindowManager.LayoutParams) root.getLayoutParams()).getTitle()));
            texts(root);
        }
        // shownToastCount only grows, so comparing it with toasts reports only toasts shown since
        // the last print, and of several new ones only the latest.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            Toast toast = ShadowToast.getLatestToast();
            String text = ShadowToast.getTextOfLatestToast();
            System.out.println("toast: " + (text != null ? text : ""));
            // A toast with a custom view has no text of its own, so its view's texts are printed
            // instead.
            if (text == null && toast.getView() != null) {
                texts(toast.getView());
            }
        }
        PushSteps.statusBar();
        View base = current.getWindow().getDecorView();
        // Sized by the activity's window, at least 1×1, since a bitmap cannot be created with zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(base.getWidth(), 1), Math.max(base.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws from the bottom window up so that upper windows paint over lower ones; save and
        // restore keep each window's shift to its own screen position.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // The screen's name goes into the file name: the default target/screen.png with "after
        // steps" gives target/screen-after-steps.png, so each named screen overwrites its previous
        // shot.
        File png = new File(System.getProperty("start.screenshot", "target/screen.png").replace(".png", "-" + name.replace(' ', '-') + ".png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** The dialog fragment that shows the dialog, else the dialog's own class. */
    private String dialogName(Dialog dialog) {
        if (current instanceof FragmentActivity) {
            String name = dialogFragment(((FragmentActivity) current).getSupportFragmentManager().getFragments(), dialog);
            if (name != null) {
                return name;
            }
        }
        return dialog.getClass().getName();
    }

    /**
     * Searches the fragments and, recursively, their children, returning the first DialogFragment
     * whose dialog is this one.
     */
    private static String dialogFragment(List<Fragment> fragments, Dialog dialog) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == dialog) {
                return fragment.getClass().getName();
            }
            String child = dialogFragment(fragment.getChildFragmentManager().getFragments(), dialog);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Of the visible, non-dialog fragments the last one in the list wins, with its visible
     * children appended after " > "; null when none is visible.
     */
    private static String topFragment(List<Fragment> fragments) {
        String name = null;
        for (Fragment fragment : fragments) {
            if (fragment.isVisible() && !(fragment instanceof DialogFragment)) {
                String child = topFragment(fragment.getChildFragmentManager().getFragments());
                name = fragment.getClass().getName() + (child != null ? " > " + child : "");
            }
        }
        return name;
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A toggle is a Checkable with no text of its own; it prints on or off in place of a text.
        boolean toggle = view instanceof Checkable && !(view instanceof TextView && ((TextView) view).getText().length() > 0);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 || toggle) { // a switch without text shows its state
            String id = "";
            // Views without an id print empty brackets; an id with no resource entry, such as a
            // generated one, prints as its number.
            if (view.getId() != View.NO_ID) {
                try {
                    id = view.getResources().getResourceEntryName(view.getId());
                } catch (RuntimeException e) {
                    id = String.valueOf(view.getId());
                }
            }
            // A line reads like "  [login] Sign in (disabled)", or "  [notify] on" for a toggle;
            // (checked) is added only to checkable views that also show text.
            System.out.println("  [" + id + "] " + (toggle ? ((Checkable) view).isChecked() ? "on" : "off" : ((TextView) view).getText()) + (view.isEnabled() ? "" : " (disabled)")
                    + (view.isSelected() ? " (selected)" : "") + (!toggle && view instanceof Checkable && ((Checkable) view).isChecked() ? " (checked)" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i));
            }
        }
    }
}
