/*
 * Activity counterpart of the fragment base. onCreate creates the result interceptor and registers
 * the activity with the component registry, and onDestroy releases both. Callers can add result
 * callbacks to the interceptor, which then handles each onActivityResult call first.
 */
package tv.athena.platform.components;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import base.core.event.bus.ComponentRegistry;

import tv.athena.core.interceptor.ActivityResultCallback;
import tv.athena.core.interceptor.ActivityResultInterceptor;

public abstract class AeFragmentActivity extends FragmentActivity {

    public ActivityResultInterceptor activityResultInterceptor;

    /**
     * The interceptor is only assigned in onCreate, so callbacks must be added after that call.
     */
    public void addActivityResultCallback(ActivityResultCallback callback) {
        activityResultInterceptor.registerActivityResultInterceptor(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Default handling runs only when the interceptor returns false.
        if (!activityResultInterceptor.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityResultInterceptor = ActivityResultInterceptor.Factory.create();

        // register component
        ComponentRegistry.INSTANCE.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activityResultInterceptor.onDestroy();

        // unregister component
        ComponentRegistry.INSTANCE.unregister(this);
    }

}
