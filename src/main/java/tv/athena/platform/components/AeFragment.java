/*
 * Gives fragments a shared lifecycle hookup. onCreate builds an activity-result interceptor from
 * its factory and registers the fragment with the component registry. onDestroy releases the
 * interceptor and unregisters the fragment. Activity results pass through the interceptor before
 * default handling.
 */
package tv.athena.platform.components;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import base.core.event.bus.ComponentRegistry;

import tv.athena.core.interceptor.ActivityResultInterceptor;

public abstract class AeFragment extends Fragment {

    public ActivityResultInterceptor activityResultInterceptor;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A true return means the interceptor consumed the result, so the superclass never sees
        // it. False falls through to default Fragment handling.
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
