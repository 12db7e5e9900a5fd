package com.solbevio.allstudy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Until the start chain compiles, the application class that the manifest names is stood in for.
@Config(application = Application.class)
public class StartTest {

    @Test
    public void manifestNamesTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.solbevio.allstudy.LauncherActivity", launch.getComponent().getClassName());
    }
}
