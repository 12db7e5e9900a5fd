/*
 * Hashes a password string with SHA-1 and returns the digest as lowercase hex.
 */
package com.yy.platform.loginlite;

import java.security.MessageDigest;

public class YYLoginliteUtils {
    /**
     * Hashes input's bytes in the platform default charset and returns 40 hex characters. Any
     * exception, including one from a null input, is printed and becomes a null result.
     */
    public static String getPasswdSha1(String input) {
        try {
            MessageDigest mDigest = MessageDigest.getInstance("sha-1");
            mDigest.update(input.getBytes(), 0, input.getBytes().length);
            byte[] md = mDigest.digest();
            // create hex string
            byte[] str = "0123456789abcdef".getBytes();
            byte[] hexChars = new byte[md.length * 2];
            for (int i = 0; i < md.length; i++) {
                // Masking before the shift keeps negative bytes in range: 0xAB gives 0xA0 >> 4 =
                // 10, which is 'a', then 0x0B = 11, which is 'b'.
                hexChars[i * 2] = str[(md[i] & 0xF0) >> 4];
                hexChars[i * 2 + 1] = str[md[i] & 0x0F];
            }
            return new String(hexChars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
