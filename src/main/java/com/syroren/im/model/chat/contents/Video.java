/*
 * registerCodecs installs a Content codec whose four conversions all go through toJson and
 * fromJson, using the keys url, cover and duration. The network form differs from the database
 * form only in being the UTF-8 bytes of the same JSON text.
 */
package com.syroren.im.model.chat.contents;

import com.syroren.im.model.chat.Content;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A video message: the video's URL, its cover image URL and its length in ms. Type 2; both the
 * wire and the stored form are a small JSON object.
 */
public final class Video extends Content {
    public final String url;
    public final String coverUrl;
    /**
     * Kept as a long; written to JSON as a number and read back with optLong.
     */
    public final long duration;

    public Video(String url, String coverUrl, long duration) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.duration = duration;
    }

    static String toJson(Video v) throws Exception {
        return new JSONObject().put("url", v.url).put("cover", v.coverUrl).put("duration", v.duration).toString();
    }

    /**
     * Reading is lenient: a missing key falls back to the optString and optLong defaults instead
     * of throwing, so {"url":"a"} yields a Video with url a and duration 0. Only text that is not
     * a JSON object throws.
     */
    static Video fromJson(String s) throws Exception {
        JSONObject o = new JSONObject(s);
        return new Video(o.optString("url"), o.optString("cover"), o.optLong("duration"));
    }

    public static void registerCodecs() {
        Content.registerCodec(new Content.Codec() {
            @Override
            public int type() {
                return 2;
            }

            @Override
            public Class<? extends Content> contentClass() {
                return Video.class;
            }

            @Override
            public Content makeChatContent(byte[] pbBytes) throws Throwable {
                // Bytes are decoded as UTF-8, matching makePBBytes, so text written by this codec
                // reads back unchanged.
                return fromJson(new String(pbBytes, StandardCharsets.UTF_8));
            }

            @Override
            public byte[] makePBBytes(Content content) throws Throwable {
                // The cast requires the content to be a Video; any other Content passed here
                // throws ClassCastException.
                return toJson((Video) content).getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Content makeChatContent(String dbString) throws Throwable {
                return fromJson(dbString);
            }

            @Override
            public String makeDBString(Content content) throws Throwable {
                return toJson((Video) content);
            }
        });
    }

    @Override
    public String toString() {
        return "Video{" + url + "}";
    }
}
