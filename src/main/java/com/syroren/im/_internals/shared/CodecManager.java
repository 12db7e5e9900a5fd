package com.syroren.im._internals.shared;

import com.syroren.im._internals.log.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Codecs by data type: K is the type key, S the serialized form, M the model. encode picks the
 * codec by the model's class, decode by the type key.
 */
public class CodecManager<K, S, M> {
    public interface Codec<K, S, M> {
        K getDataType();

        Class<? extends M> getModelClass();

        M decode(S dataSource) throws Throwable;

        S encode(M model) throws Throwable;
    }

    private final Map<K, Codec<K, S, M>> byType = new HashMap<>();
    private final Map<Class<?>, Codec<K, S, M>> byClass = new HashMap<>();

    public synchronized void register(Codec<K, S, M> codec) {
        byType.put(codec.getDataType(), codec);
        byClass.put(codec.getModelClass(), codec);
    }

    public synchronized boolean isNotExistCodec(K type) {
        return !byType.containsKey(type);
    }

    public synchronized K getDataType(M model) {
        Codec<K, S, M> c = model == null ? null : byClass.get(model.getClass());
        return c == null ? null : c.getDataType();
    }

    /** The model encoded by its class's codec; null (logged) without a codec or when encoding fails. */
    public S encode(M model) {
        Codec<K, S, M> c;
        synchronized (this) {
            c = model == null ? null : byClass.get(model.getClass());
        }
        if (c == null) {
            Log.e("CodecManager", "no codec for " + (model == null ? null : model.getClass()));
            return null;
        }
        try {
            return c.encode(model);
        } catch (Throwable t) {
            Log.e("CodecManager", "encode failed: " + t);
            return null;
        }
    }

    /** The data decoded by the type's codec; null (logged) without a codec or when decoding fails. */
    public M decode(K type, S data) {
        Codec<K, S, M> c;
        synchronized (this) {
            c = byType.get(type);
        }
        if (c == null) {
            Log.e("CodecManager", "no codec for type " + type);
            return null;
        }
        try {
            return c.decode(data);
        } catch (Throwable t) {
            Log.e("CodecManager", "decode failed: " + t);
            return null;
        }
    }
}
