/*
 * Plain text message content, registered with Content as type 0. The byte form wraps the text in a
 * TextMsg, while the string form is the text itself with no JSON around it.
 */
package com.syroren.im.model.chat.contents;

import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.Im;
import com.syroren.im.model.chat.Content;

public final class Text extends Content {

    public String text;

    public Text(String text) {
        this.text = text;
    }

    public static void registerCodecs() {
        Content.registerCodec(new Content.Codec() {
            @Override
            public int type() {
                return 0;
            }

            @Override
            public Class<? extends Content> contentClass() {
                return Text.class;
            }

            @Override
            public Content makeChatContent(byte[] dataSource) throws Throwable {
               return new Text(
                   Im.TextMsg.newBuilder().mergeFrom(dataSource).build().getText()
               );
            }

            @Override
            public byte[] makePBBytes(Content content) {
                return Im.TextMsg.newBuilder()
                    .setText(((Text) content).getText())
                    .build()
                    .toByteArray();
            }

            // Any string, including an empty one, becomes the text unchanged, since the stored
            // form is the raw text.
            @Override
            public Content makeChatContent(String dbString) {
                return new Text(dbString);
            }

            @Override
            public String makeDBString(Content content) {
                // Content of another class yields null and an error log instead of a
                // ClassCastException.
                if (!(content instanceof Text)) {
                    Log.e("Text", Trace.method("makeDBString").info("content", content));
                    return null;
                }
                return ((Text) content).getText();
            }

            @Override
            public String toString() {
                return "TextCodec";
            }
        });
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "Text{" + getText() + "}";
    }
}
