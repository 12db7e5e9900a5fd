/*
 * Converts message payloads between Content objects and two serialized forms: a byte[] form held
 * in pbCodecs and a String form held in dbCodecs, each keyed by an integer type. A content type
 * calls registerCodec once with a Codec, and that call adapts it into both registries, so the type
 * can travel in either form. The static make* and getDataType helpers route each call. AppContent
 * carries its own type and raw bytes and skips the registries, while any other Content goes
 * through the matching codec. Preparable content reports the progress and result of its prepare
 * step through PreparingCallback.
 */
package com.syroren.im.model.chat;

import android.util.Base64;

import com.syroren.im.Error;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.shared.CodecManager;
import com.syroren.im.model.chat.states.Preparing;

/**
 * A wrapper of content as Message's payload
 */
public class Content {

    public static final PBCodecs pbCodecs = new PBCodecs();
    public static final DBCodecs dbCodecs = new DBCodecs();

    /**
     * Types at or above this value may be app-defined. Such a type with no registered codec
     * becomes an AppContent instead of being decoded.
     */
    public static final int CustomTypeStart = 10000;

    /**
     * AppContent answers with the type it was built with. Any other content asks pbCodecs for its
     * type.
     */
    public static Integer getDataType(Content content) {
        if (content instanceof AppContent) {
            return ((AppContent) content).getType();
        } else {
            return pbCodecs.getDataType(content);
        }
    }

    public static byte[] makeBytes(Content content) {
        if (content instanceof AppContent) {
            return ((AppContent) content).getData();
        } else {
            return pbCodecs.encode(content);
        }
    }

    /**
     * The type chooses the path. 10001 with no codec registered gives an AppContent around the raw
     * bytes. 10001 with a codec, or any type below 10000 such as 3, always goes to
     * pbCodecs.decode.
     */
    public static Content makeContent(int type, byte[] data) {
        return type >= CustomTypeStart && pbCodecs.isNotExistCodec(type)
            ? new AppContent(type, data)
            : pbCodecs.decode(type, data);
    }

    /**
     * AppContent has no String codec, so its bytes are stored as Base64; makeContent(int, String)
     * reverses this.
     */
    public static String makeString(Content content) {
        if (content instanceof AppContent) {
            return Base64.encodeToString(((AppContent) content).getData(), Base64.DEFAULT);
        } else {
            return dbCodecs.encode(content);
        }
    }

    /**
     * Unlike makeContent(int, String), an unregistered custom type here keeps the string's own
     * bytes in the platform default charset rather than Base64-decoding them.
     */
    public static Content makeStringContent(int type, String data) {
        return type >= CustomTypeStart && dbCodecs.isNotExistCodec(type)
            ? new AppContent(type, data.getBytes())
            : dbCodecs.decode(type, data);
    }

    public static Content makeContent(int type, String json) {
        return type >= CustomTypeStart && dbCodecs.isNotExistCodec(type)
            ? new AppContent(type, Base64.decode(json, Base64.DEFAULT))
            : dbCodecs.decode(type, json);
    }

    /**
     * One Codec becomes two adapters that share its type and content class. The pbCodecs adapter
     * delegates to the byte[] methods and the dbCodecs adapter to the String methods, so both
     * registries learn the type in one call.
     */
    public static void registerCodec(final Codec codec) {
        Log.i("Content", Trace
            .method("registerCodec")
            .msg("registerCodec")
            .info("type", codec.type())
            .info("codec", codec));
        pbCodecs.register(new CodecManager.Codec<Integer, byte[], Content>() {
            @Override
            public Integer getDataType() {
                return codec.type();
            }

            @Override
            public Class<? extends Content> getModelClass() {
                return codec.contentClass();
            }

            @Override
            public Content decode(byte[] dataSource) throws Throwable {
                return codec.makeChatContent(dataSource);
            }

            @Override
            public byte[] encode(Content model) throws Throwable {
                return codec.makePBBytes(model);
            }
        });
        dbCodecs.register(new CodecManager.Codec<Integer, String, Content>() {
            @Override
            public Integer getDataType() {
                return codec.type();
            }

            @Override
            public Class<? extends Content> getModelClass() {
                return codec.contentClass();
            }

            @Override
            public Content decode(String dataSource) throws Throwable {
                return codec.makeChatContent(dataSource);
            }

            @Override
            public String encode(Content model) throws Throwable {
                return codec.makeDBString(model);
            }
        });
    }

    /**
     * Implemented once per content type. Each makeChatContent overload must read back what
     * makePBBytes or makeDBString writes for the same type().
     */
    public interface Codec {

        int type();

        Class<? extends Content> contentClass();

        Content makeChatContent(byte[] pbBytes) throws Throwable;

        byte[] makePBBytes(Content content) throws Throwable;

        Content makeChatContent(String dbString) throws Throwable;

        String makeDBString(Content content) throws Throwable;
    }

    /**
     * The private constructor leaves the static pbCodecs field as the instance that code outside
     * Content can use; DBCodecs below works the same way.
     */
    public static final class PBCodecs extends CodecManager<Integer, byte[], Content> {
        private PBCodecs() { }
    }

    public static final class DBCodecs extends CodecManager<Integer, String, Content> {
        private DBCodecs() { }
    }

    public interface Preparable {
        void prepare(PreparingCallback callback);
    }

    /**
     * Receives progress updates and the success or failure of a prepare call. Audio and Image
     * forward upload progress as ScalarProgress.
     */
    public interface PreparingCallback {
        void onPrepare(Preparing.Progress progress);
        void onPrepareSuccess();
        void onPrepareFailed(Error error);
    }
}
