/*
 * Hashes a string to lowercase hex with MessageDigest, through one shared instance.
 */
package com.daldalin.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 of the UTF-8 bytes as 32 lowercase hex characters (same as the private copy in OkHttpGo).
 */
public class MD5Utils {
    private static final MD5Utils instance = new MD5Utils();

    public static MD5Utils getInstance() {
        return instance;
    }

    public String toMD5(String str) {
        StringBuilder buf = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes(StandardCharsets.UTF_8));
            for (byte b : md.digest()) {
                // Masking turns the signed byte into a value from 0 to 255. Values under 16 get a
                // leading zero so every byte takes two characters; for example, 0x0a becomes "0a",
                // not "a".
                int i = b & 0xff;
                if (i < 16) buf.append("0");
                buf.append(Integer.toHexString(i));
            }
        } catch (Exception e) {
            // Same fallback as OkHttpGo: the input comes back unhashed.
            return str;
        }
        return buf.toString();
    }
}
