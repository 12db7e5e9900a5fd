/*
 * Binds a WebView through LiteWeb's builder, takes the JavaScript interface registered under
 * LiteWeb.JS_NAME from the shadow, and calls it as a page would, checking which calls evaluate
 * script back into the view.
 */
package com.yy.evnelor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.yy.evnelor.web.js.api.JsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import kotlin.Unit;

/** A page's call on the JS bridge reaches its module, and the module's answer goes back to the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void jsCallIsAnsweredThroughItsCallback() throws Exception {
        WebView view = new WebView(Robolectric.buildActivity(Activity.class).setup().get());
        LiteWebKtKt.buildWeb(web -> {
            web.bindWebView(view);
            return Unit.INSTANCE;
        });
        ShadowWebView shadow = shadowOf(view);
        // ShadowWebView keeps the interfaces added to the view, so the bridge object can be called
        // directly without running any page script.
        JsInterface bridge = (JsInterface) shadow.getJavascriptInterface(LiteWeb.JS_NAME);

        // An unknown module produces no answer, so after idling nothing has been evaluated.
        bridge.invoke("nomodule.cww", "terms", "onCww");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getLastEvaluatedJavascript());

        // The answer comes asynchronously, so this polls up to 100 times at 20 ms, about two
        // seconds, idling the main looper each round.
        bridge.invoke("ui.cww", "terms", "onCww");
        for (int i = 0; i < 100 && shadow.getLastEvaluatedJavascript() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The third invoke argument becomes the method name called on the page, and the module's
        // result is passed as a JSON string literal that the page parses.
        assertEquals("javascript:try{window.YYApiCore.invokeWebMethod('onCww',JSON.parse('\"cww_test immediate hello_cww\"'))}"
                + "catch(e){if(console)console.log(e)}", shadow.getLastEvaluatedJavascript());
    }
}
