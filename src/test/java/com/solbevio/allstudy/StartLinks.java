package com.solbevio.allstudy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import shared.account.session.UserSession;
import stub.service.AccessServer;

/**
 * The start command's hands for links and the server: "link:URI" opens a link as the system would
 * (a running singleTask activity is paused, gets it through onNewIntent and resumes, else it is started), "kick"
 * has the access server sign the current user out (as a login elsewhere does); -Dstart.link=URI
 * starts the app from a link.
 */
final class StartLinks {

    /** The activity that the manifest's VIEW filters give the link to. */
    static Intent view(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        return intent.setClassName(target.packageName, target.name);
    }

    static void step(Activity current, String step) {
        if (step.equals("kick")) {
            AccessServer.get().kick(UserSession.uid, 1, "signed in elsewhere");
            return;
        }
        current.startActivity(view(step.substring(5))); // the start command brings a running singleTask activity to the front
    }
}
