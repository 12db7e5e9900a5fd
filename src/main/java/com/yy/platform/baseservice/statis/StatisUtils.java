/*
 * Static helpers for statistics code: time in seconds, random strings, reading a key from an
 * ampersand-joined query string, lowercase hex encoding, and MD5 of a string's UTF-8 bytes.
 */
package com.yy.platform.baseservice.statis;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class StatisUtils {

    public static long currentTimeSeconds() {
        return toSeconds(currentTimeMillis());
    }

    public static long toSeconds(long milliseconds) {
        // Integer division truncates, so 1999 ms gives 1 second.
        return milliseconds / 1000;
    }

    /**
     * 生成随机串
     *
     * @param length 长度
     * @return 随机串
     */
    public static String randomString(int length) {
        byte[] bt = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122};
        // A new Random is made on each call. Every character is drawn independently and uniformly
        // from bt, and a length of 0 yields an empty string.
        Random random = new Random();
        byte[] bts = new byte[length];
        for (int i = 0; i < length; i++) {
            bts[i] = bt[random.nextInt(bt.length)];
        }
        return new String(bts);
    }

    /**
     * 获取URL中的参数
     *
     * @param url  url
     * @param name 参数名
     * @return 参数值
     */
    public static String getQueryParam(String url, String name) {
        try {
            // Splits the whole input on & and then =, so anything before the first & (such as a
            // path ending in ?) becomes part of the first key. For "a=1&b=2" with name "b" the
            // result is "2", and a part "a=b=c" gives "b".
            String[] params = url.split("&");
            for (String p : params) {
                String[] kv = p.split("=");
                if (name.equals(kv[0])) {
                    return kv[1];
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        // A null url, no match, or a matching key without = (kv[1] out of bounds) all return an
        // empty string; the catch sits outside the loop, so one failing part ends the search.
        return "";
    }

    /**
     * 将java字节数组转换成16进制字符串
     */
    public static String toHexString(byte[] bytearray) {
        StringBuilder sb = new StringBuilder();
        if (bytearray != null) {
            for (int i = 0; i < bytearray.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so
                // byte 5 becomes "105" and then "05".
                sb.append(Integer.toString((bytearray[i] & 0xff) + 0x100, 16).substring(1));
            }
        }
        return sb.toString();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String md5Hex(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Gets a fresh MessageDigest on each call, unlike the per-thread one in HexMd5Utils; the
        // result is lowercase hex.
        return StatisUtils.toHexString(MessageDigest.getInstance("MD5").digest(StatisUtils.utf8Bytes(str)));
    }

    public static byte[] utf8Bytes(String str) throws UnsupportedEncodingException {
        return str.getBytes("UTF-8");
    }
}
