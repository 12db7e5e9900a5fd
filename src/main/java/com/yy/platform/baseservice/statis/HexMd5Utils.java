/*
 * Turns numbers and byte arrays into fixed-form text. padToEight left-pads a decimal int with
 * zeros, and toHex writes each byte as two lowercase hex digits. md5 hashes bytes with a
 * MessageDigest kept per thread, so callers on different threads never share one digest object.
 */
package com.yy.platform.baseservice.statis;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HexMd5Utils {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String padInt(int i) {
        return padToEight(i);
    }

    public static String toHex(byte[] digest) {
        char[] buf = new char[2 * digest.length];
        int i = 0;
        byte[] bytes = digest;
        int length = digest.length;

        for(int index = 0; index < length; ++index) {
            byte b = bytes[index];
            // b >>> 4 acts on the sign-extended int, so & 15 is what keeps only the high nibble;
            // for (byte) 0xA3 this writes 'a' and then '3'.
            buf[i++] = HEX_DIGITS[b >>> 4 & 15];
            buf[i++] = HEX_DIGITS[b & 15];
        }

        return new String(buf);
    }

    public static String padToEight(int i) {
        StringBuffer buffer = new StringBuffer(8);
        // Appends one 0 for each character short of eight, so 42 becomes "00000042"; values
        // already eight or more characters long get no padding.
        for(int j = 8 - ("" + i).length(); j-- > 0; buffer.append(0)) {
            ;
        }

        buffer.append(i);
        return buffer.toString();
    }

    public static byte[] md5(byte[] input) {
        MessageDigest md5Digest = HexMd5Utils.md5Digest.get();
        // reset drops any partial input left on this thread's digest before the new input is
        // hashed.
        md5Digest.reset();
        md5Digest.update(input);
        return md5Digest.digest();
    }

    public static final ThreadLocal<MessageDigest> md5Digest = new ThreadLocal<MessageDigest>() {
        // Called through initialValue on the first get in each thread; a missing MD5 provider
        // surfaces as a RuntimeException from md5.
        public MessageDigest createDigest() {
            try {
                return MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public MessageDigest initialValue() {
            return this.createDigest();
        }
    };
}
