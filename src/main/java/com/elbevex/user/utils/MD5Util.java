/*
 * Hashes text or file contents with MD5 and returns the digest as lowercase hexadecimal. The
 * string overload pads every byte to two hex digits, so a successful result is always 32
 * characters, and it returns an empty string if MD5 is unavailable. The file overload reads the
 * file in 1024-byte chunks and returns null on any failure.
 */
package com.elbevex.user.utils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Util {
    private MD5Util() {
        throw  new IllegalStateException();
    } // Prevent from calling

    public static String MD5(String inStr) {
        MessageDigest md5 = null;
        String outStr = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same text can hash differently
            // where the default charset differs.
            md5.update(inStr.getBytes());
            byte[] digest = md5.digest();
            StringBuffer hexString = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                int temp = digest[i];
                // Java bytes are signed, so a byte of -1 becomes 255 here and prints as "ff"
                // instead of a negative hex value.
                if (temp < 0) {
                    temp += 256;
                }
                // Without this pad, a byte 0x0a would print as "a" and shift every later digit.
                if (temp < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(temp));
            }
            outStr = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return outStr;
    }

    public static String MD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        final int bufferSize = 1024;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[bufferSize];
                int  len;
                while ((len = in.read(buffer, 0, bufferSize)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Signum 1 reads the digest as a positive number. Leading zero digits are dropped, so a
        // digest whose first byte is 0x0a yields 31 characters, not 32.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }
}
