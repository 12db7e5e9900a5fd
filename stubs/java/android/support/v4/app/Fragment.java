// Stand-in for the old support library's Fragment (not served here; the app uses AndroidX): ARouter's
// annotation processor looks this type up by name while it makes the route table, and fails when
// it is missing. Nothing in the app uses it.
package android.support.v4.app;

public class Fragment {
}
