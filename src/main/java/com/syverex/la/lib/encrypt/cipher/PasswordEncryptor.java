/*
 * Computes MD5 digests as lower case hex, either of a string's UTF-8 bytes or of a file's contents
 * read in blocks. Both paths take a new MessageDigest from md5() and share toHex, so each result
 * is 32 hex characters, or "" when a file can't be read.
 */
package com.syverex.la.lib.encrypt.cipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way encryption of passwords and sign parts before they are sent: the MD5 digest as lower
 * case hex.
 */
public class PasswordEncryptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private PasswordEncryptor() {
    }

    public static String encrypt(String text) {
        MessageDigest digest = md5();
        // A null text is hashed as the empty string, so null and "" give the same digest.
        digest.update((text == null ? "" : text).getBytes(UTF8));
        return toHex(digest.digest());
    }

    /** MD5 of the file's bytes, or "" when it can't be read. */
    public static String getFileMd5(File file) {
        MessageDigest digest = md5();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Reads in 8 KB blocks so a large file is never held in memory whole; only the bytes
            // actually read in each pass are hashed.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (IOException e) {
            // Any read failure, a missing file included, gives "", which callers have to tell
            // apart from a real digest.
            return "";
        } finally {
            // in is still null when opening the file failed, so there is nothing to close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // already read
                }
            }
        }
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm of the Java platform, so this only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two digits, high nibble first; the 0xf mask drops the sign, so byte
            // -1 becomes "ff" and 0x0a becomes "0a", keeping the leading zero.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
