/*
 * Uploads a five-byte file for a signed-in user and then fetches the returned url to check the
 * same bytes come back. AliOSS.endpoint is set to the stub store's address before the channel is
 * initialized, and the upload answer is driven through ImSessions.call.
 */
package com.syroren.im;

import static com.syroren.im.ImSessions.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syroren.im._internals.services.upload.Uploader;
import com.syroren.im._internals.services.upload.YYaliOSS.AliOSS;
import com.syroren.im.service.UploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.channel.ChannelSdkManager;
import stub.oss.ImageStoreStub;

/** A file uploads with the IM server's OSS token into the object store; its url serves the file to others. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImUploadTest {
    @Test
    public void uploadReturnsUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before init and before the upload, so uploads go to the stub store started here.
        AliOSS.endpoint = ImageStoreStub.start();
        ChannelSdkManager.INSTANCE.init(app, 0, "im-token", "china", true, "chn");
        // This uid is the one the returned url must carry as a path segment.
        ImSessions.open(74001);
        File file = new File(app.getCacheDir(), "voice.aac");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(file.toPath(), bytes);
        // The callback sets either the url string or the Error; progress reports are ignored.
        Object url = call(a -> HMR.getService(UploadService.class).uploadFile(file.getPath(), new Uploader.UploadCallback<String>() {
            @Override public void onSuccess(String result) { a.set(result); }
            @Override public void onProgress(float progress) { }
            @Override public void onFailure(Error error) { a.set(error); }
        }));
        // The instanceof check comes first, so an Error answer fails the assertion instead of
        // throwing; a url like .../74001/name.aac matches.
        assertTrue(String.valueOf(url), url instanceof String && ((String) url).matches(".*/74001/.*\\.aac"));
        // Reading through the url shows the store serves exactly the five bytes written.
        try (InputStream in = new URL((String) url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
