package kotlinx.android.synthetic.main;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A view of a fragment's layout looked up as the Kotlin Android Extensions did: its type is a
 * platform type, and it is null once the fragment has no view (a callback that runs after the
 * screen closed).
 */
public final class SyntheticViews {
    private SyntheticViews() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}
