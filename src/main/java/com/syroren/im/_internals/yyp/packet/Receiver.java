/*
 * Decodes an incoming byte array into a Marshallable, optionally reading the length, URI and
 * result code into the inherited header fields first. The header-reading methods reject arrays of
 * 10 bytes or fewer. unmarshallWrap2 rejects only null or empty input and leaves the header fields
 * untouched.
 */
package com.syroren.im._internals.yyp.packet;

import com.syroren.im._internals.log.Log;

import java.util.Locale;

public class Receiver extends Header {

    public static final String TAG = "Receiver";

    public byte[] mBytes = null;

    public Receiver(byte[] msg) {
        mBytes = msg;
    }

    public void parseHeader() {
        // On rejection the header keeps its previous values, and nothing signals the failure to
        // the caller.
        if (mBytes == null || mBytes.length <= 10) {
            Log.i(TAG, String.format(Locale.US, "Receiver parseHeader err, param err"));
            return;
        }
        Unpack unpack = new Unpack(mBytes, 0, mBytes.length);
        this.setLength(unpack.popUint32());
        this.setUri(unpack.popUint32());
        this.setResCode(unpack.popUint16());
    }

    public boolean unmarshallWrap(Marshallable marshallable) {
        if (mBytes == null || mBytes.length <= 10) {
            Log.i(TAG, String.format("Receiver unmarshallWrap err, param err"));
            return false;
        }
        Unpack packet = new Unpack(mBytes, 0, mBytes.length);
        // Header fields are popped in the order length, URI, result code, so the body unmarshall
        // starts right after them.
        this.setLength(packet.popUint32());
        this.setUri(packet.popUint32());
        this.setResCode(packet.popUint16());
        marshallable.unmarshall(packet);
        return true;
    }

    public boolean unmarshallWrap2(Marshallable marshallable) {
        if (mBytes == null || mBytes.length == 0) {
            Log.i(TAG, String.format("Receiver unmarshallWrap2 err, param err"));
            return false;
        }
        Unpack packet = new Unpack(mBytes, 0, mBytes.length);
        // The marshallable reads from offset 0, so the bytes must carry no header.
        marshallable.unmarshall(packet);
        return true;
    }
}
