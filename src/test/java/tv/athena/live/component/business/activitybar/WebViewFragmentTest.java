/*
 * Builds the bar fragment from a URL with no scheme, gives it a config holding one JS module and a
 * web API whose sid is 7, and adds it to a Robolectric activity. It then expects the web view to
 * have loaded the https form of the URL and the bridge registered as "AndroidJSInterfaceV2" to
 * route a call to the module.
 */
package tv.athena.live.component.business.activitybar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import lib.live.tools.business.activitybar.web.webview.jsbridge.JsApiBridge;
import tv.athena.live.api.activitybar.bean.ActivityBarConfig;
import tv.athena.live.api.activitybar.bean.WebViewFeature;
import tv.athena.live.api.activitybar.service.IJsApiModule;
import tv.athena.live.api.activitybar.service.IJsSupportWebApi;
import tv.athena.live.component.business.activitybar.webview.fragment.WebViewFragment;

/** The room's activity bar hosted in an activity: its web view loads the page, and the page's JS call reaches the host's module. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewFragmentTest {
    @Test
    public void hostedBarLoadsItsPageAndAnswersThePageThroughTheModule() {
        IJsApiModule module = new IJsApiModule() {
            @Override public String moduleName() { return "room"; }
            // The answer joins the method name with the web API's sid, so "info of 7" proves both
            // reached the module.
            @Override public String invoke(String method, String params, IJsSupportWebApi webApi) { return method + " of " + webApi.sid(); }
        };
        WebViewFragment bar = WebViewFragment.createWithUrl(null, "example.test/bar", new WebViewFeature(1));
        // The config and the web API are both set ahead of the commitNow below.
        bar.setConfig(new ActivityBarConfig(null, null, Collections.singletonList(module), null));
        bar.setIJsSupportWebApi(new IJsSupportWebApi() {
            @Override public long sid() { return 7; }
            @Override public long uid() { return 8; }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's web view exists by the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bar).commitNow();

        WebView view = bar.getWebView();
        assertEquals("https://example.test/bar", view.getUrl());
        // Robolectric's WebView shadow returns the object added under this name; the cast expects
        // it to be a JsApiBridge.
        JsApiBridge bridge = (JsApiBridge) shadowOf(view).getJavascriptInterface("AndroidJSInterfaceV2");
        // "room" picks the module by its moduleName, and "info" reaches invoke, whose answer is
        // "info of 7".
        assertEquals("info of 7", bridge.invoke("room", "info", "{}"));
    }
}
