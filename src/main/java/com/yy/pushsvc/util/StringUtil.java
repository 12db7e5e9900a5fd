/*
 * String helpers for the push code: turning hex text into bytes, stripping whitespace, checking
 * and caching a host's IPv4 address, and reading a stream into a string. isDomain builds on isIp,
 * which in turn relies on removeAll, and the HTTP helpers read response bodies through
 * inStream2String.
 */
package com.yy.pushsvc.util;

import android.text.TextUtils;

import com.yy.pushsvc.core.log.PushLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    public static boolean isNullOrEmpty(String value){
        if(value == null || value.equals("")){
            return true;
        }
        return false;
    }

    /**
     * Pairs hex digits into bytes, high digit first, so "1F" gives 0x1F. Bytes outside 0-9, a-z
     * and A-Z are skipped and a lone trailing digit is dropped, so "1F 3" gives one byte.
     */
    public static byte[] hexStringConvert(byte[] hexArray){
        byte[] newArray = new byte[hexArray.length];
        byte temp = 0x00;
        int cnt = 0;
        boolean top = true;

        for(int i=0; i<hexArray.length; i++){
            int dataTmp;
            boolean isAsc = false;
            if(hexArray[i] >= 48 && hexArray[i] <= 57){
                dataTmp = hexArray[i] - 48;
            } else if(hexArray[i] >= 97 && hexArray[i] <= 122){
                dataTmp = hexArray[i] - 97;
                isAsc = true;
            } else if(hexArray[i] >= 65 && hexArray[i] <= 90){
                dataTmp = hexArray[i] - 65;
                isAsc = true;
            } else {
                continue;
            }

            if(isAsc){
                dataTmp = dataTmp + 10;
            }

            if(top){
                temp = 0x00;
                temp = (byte)(dataTmp << 4);
                top = false;
            } else {
                temp = (byte)(temp | (dataTmp & 0x0F));
                top = true;
                newArray[cnt++] = (byte)(temp & 0xFF);
                temp = 0x00;
            }
        }

        // newArray was sized for the most bytes possible, so only the cnt bytes actually filled
        // are copied into an exact-size array.
        byte[] resArray = new byte[cnt];
        for(int i=0; i<cnt; i++){
            resArray[i] = newArray[i];
        }
        return resArray;
    }

    public static String removeAll(String str){
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(str);
        String result = m.replaceAll("");
        return result;
    }

    /**
     * Cache of the first address isDomain resolved; empty means nothing is cached yet.
     */
    public static String IpAddress = "";        //ip地址

    public static boolean isDomain(String str){
        // Once an address is cached, every later call returns true at once without looking at str
        // or resolving again.
        if(IpAddress.equals("")) {
            try {
                if (!TextUtils.isEmpty(str)) {
                    // getByName may do a DNS lookup and block the calling thread; a literal IP
                    // string is parsed without a lookup.
                    InetAddress address = InetAddress.getByName(str);
                    IpAddress = address.getHostAddress();
                    if(isIp(IpAddress)){
                        PushLog.inst().log("StringUtil.isDomain IpAddress:"+IpAddress+" is ip");
                        return true;
                    } else {
                        PushLog.inst().log("StringUtil.isDomain IpAddress:"+IpAddress+" is not ip");
                        return false;
                    }
                }else {
                    PushLog.inst().log("StringUtil.isDomain is not domain");
                    return false;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return true;
        }
    }

    public static boolean isIp(String str){
        str = removeAll(str);
        if(str.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")){
           String[] tmp = str.split("\\.");
            // Each of the four parts must be at most 255. Only the dotted-quad IPv4 form is
            // accepted, so IPv6 text returns false.
            if(Integer.parseInt(tmp[0]) <= 255 && Integer.parseInt(tmp[1]) <= 255 && Integer.parseInt(tmp[2]) <= 255 && Integer.parseInt(tmp[3]) <= 255){
                return true;
            }
        }
        return false;
    }


    /**
     * Returns "" for a null exception, so callers can concatenate the result directly.
     */
    public static String exception2String(Exception e){
        if(e == null){
            return "";
        } else {
            String res = e.toString();
            if(res == null){
                res = "";
            }
            return res;
        }
    }

    public static String inStream2String(InputStream inputStream) throws Exception {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] temp = new byte[1024];
        int size = 0;
        try {
            // Reads in 1024-byte chunks until end of stream; the finally closes the caller's
            // stream even when a read throws.
            while ((size = inputStream.read(temp)) != -1) {
                byteArrayOutputStream.write(temp, 0, size);
            }
        } finally {
            inputStream.close();
        }
        byte[] data = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        // Decodes with the platform default charset, unlike getTemplateJson, which names UTF-8
        // explicitly.
        return new String(data);
    }
}
