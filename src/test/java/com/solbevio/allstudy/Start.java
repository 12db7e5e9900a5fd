package com.solbevio.allstudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import shared.platform.core.host.HostConfig;
import stub.api.ApiServerStub;
import stub.im.OssServer;
import com.syroren.im._internals.services.upload.YYaliOSS.AliOSS;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command: plays the host and the user's hands. Robolectric boots the application from
 * the manifest, the launcher activity starts with its runtime permissions granted, and each activity
 * that the app starts is started in turn. Then it prints the screen (activity, top fragment, visible
 * texts with their view ids), writes a screenshot, and runs the steps given in -Dstart.steps
 * ("tap:ID_OR_TEXT; type:ID=TEXT; back; wait:SECONDS"), printing the screen again after them. The
 * API server's stand-in runs on loopback and the app's API base URL points at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

    private Activity current;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Start.class, "run"));
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        HostConfig.getInstance().setApiBaseUrl(ApiServerStub.INSTANCE.start());
        AliOSS.endpoint = OssServer.start();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        show(launch);
        settle();
        screen("start");
        String steps = System.getProperty("start.steps", "").trim();
        if (!steps.isEmpty()) {
            for (String step : steps.split(";")) {
                step(step.trim());
            }
            screen("after steps");
        }
    }

    private void show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        System.out.println("started " + type.getName());
    }

    /** Runs the main looper and follows each activity that the app starts. */
    private void settle() throws ClassNotFoundException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return;
            }
            show(next);
        }
    }

    private void step(String step) throws Exception {
        System.out.println("step: " + step);
        if (step.equals("back")) {
            current.onBackPressed();
        } else if (step.startsWith("wait:")) {
            long millis = (long) (Double.parseDouble(step.substring(5)) * 1000);
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        } else if (step.startsWith("tap:")) {
            find(step.substring(4)).performClick();
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            ((EditText) find(parts[0])).setText(parts[1]);
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    private View find(String key) {
        View root = current.getWindow().getDecorView();
        int id = current.getResources().getIdentifier(key, "id", current.getPackageName());
        View view = id != 0 ? root.findViewById(id) : null;
        if (view == null) {
            view = findText(root, key);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id or text " + key);
        }
        return view;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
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
            System.out.println("top fragment: " + topFragment(((FragmentActivity) current).getSupportFragmentManager().getFragments()));
        }
        View root = current.getWindow().getDecorView();
        texts(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.screenshot", "target/screen.png").replace(".png", "-" + name.replace(' ', '-') + ".png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static String topFragment(List<Fragment> fragments) {
        String name = null;
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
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
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            if (view.getId() != View.NO_ID) {
                try {
                    id = view.getResources().getResourceEntryName(view.getId());
                } catch (RuntimeException e) {
                    id = String.valueOf(view.getId());
                }
            }
            System.out.println("  [" + id + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i));
            }
        }
    }
}
