/*
 * Runs both as a JUnit test and through main, which hands the class to Examples.main. run starts
 * the API server, builds WebViewFragment for its activity bar page, gives it the room callback and
 * a single JS module, and adds it to a fresh FragmentActivity. Robolectric's web view executes no
 * script, so the test fetches the page source itself, finds the first invoke call in it with a
 * regex, looks up the interface object by the name the page uses, and calls it with the page's
 * arguments, printing each step.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.allstudy.Examples;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.live.tools.business.activitybar.web.webview.jsbridge.JsApiBridge;
import stub.api.ApiServerStub;
import tv.athena.live.api.activitybar.bean.ActivityBarConfig;
import tv.athena.live.api.activitybar.bean.WebViewFeature;
import tv.athena.live.api.activitybar.service.IJsApiModule;
import tv.athena.live.api.activitybar.service.IJsSupportWebApi;
import tv.athena.live.component.business.activitybar.webview.fragment.WebViewFragment;

/**
 * The live SDK's in-room activity bar (L34), the host's part: an activity hosts WebViewFragment, which
 * loads the API stand-in's activity bar page; the page's script call on the fragment's JS interface
 * (JsApiBridge) is answered by the host's IJsApiModule "room".
 * Run: mvn -q -Pstart -DskipTests verify -Dstart.main=examples.ActivityBarExample
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActivityBarExample {
    public static void main(String[] args) {
        Examples.main(ActivityBarExample.class);
    }

    @Test
    public void run() throws Exception {
        Examples.start();
        String url = ApiServerStub.INSTANCE.start() + "/activitybar/studyinfo";
        // the host's part: the room and user the page is shown to, and the JS module that answers it
        IJsSupportWebApi room = new IJsSupportWebApi() {
            @Override public long sid() { return 100001; }
            @Override public long uid() { return 20004; }
        };
        IJsApiModule module = new IJsApiModule() {
            @Override public String moduleName() { return "room"; }
            @Override public String invoke(String method, String params, IJsSupportWebApi webApi) {
                // Only "info" is answered, with sid and uid taken from the webApi passed in,
                // giving {"sid":100001,"uid":20004} for the room above; any other method gets an
                // error object naming it.
                return method.equals("info") ? "{\"sid\":" + webApi.sid() + ",\"uid\":" + webApi.uid() + "}" : "{\"error\":\"no method " + method + "\"}";
            }
        };
        WebViewFragment bar = WebViewFragment.createWithUrl(null, url, new WebViewFeature(1));
        // The module list is the only part of the config that is set; the other constructor
        // arguments are null.
        bar.setConfig(new ActivityBarConfig(null, null, Collections.singletonList(module), null));
        bar.setIJsSupportWebApi(room);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and the idle that follows runs the
        // main-looper work queued under the paused looper mode.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bar).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        WebView view = bar.getWebView();
        System.out.println("activity bar: " + bar.getClass().getSimpleName() + " shown in " + activity.getClass().getSimpleName()
                + ", its web view loads " + view.getUrl() + " (JavaScript " + view.getSettings().getJavaScriptEnabled() + ")");
        String page;
        // The page is read over HTTP from the URL the view loaded, since no JavaScript runs in the
        // shadow web view.
        try (InputStream in = new URL(view.getUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Group 1 is the interface's JavaScript name, groups 2 and 3 are single-word arguments,
        // and group 4 is the third quoted argument, matched lazily up to the first closing quote
        // and parenthesis.
        Matcher call = Pattern.compile("(\\w+)\\.invoke\\(\"(\\w+)\", \"(\\w+)\", \"(.*?)\"\\)").matcher(page);
        if (!call.find()) throw new IllegalStateException("no script call in " + page);
        System.out.println("activity bar: the page's script calls " + call.group());
        // The interface registered under the page's name must be a JsApiBridge, or the cast
        // throws.
        JsApiBridge bridge = (JsApiBridge) shadowOf(view).getJavascriptInterface(call.group(1));
        System.out.println("activity bar: the page gets " + bridge.invoke(call.group(2), call.group(3), call.group(4)));
    }
}
