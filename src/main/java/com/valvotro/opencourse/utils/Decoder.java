package com.valvotro.opencourse.utils;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Turns a downloaded lesson file into one the player reads (decode, in place, before playing) and
 * back into its stored form (save, after playing). The download code writes the server's bytes as
 * they come, and the server serves plain media, so both steps only check that the file is there
 * and readable; the file is left as it is.
 */
public class Decoder {

    public static void decode(Context context, String path) throws IOException {
        check(path);
    }

    public static void save(Context context, String path) throws IOException {
        check(path);
    }

    private static void check(String path) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        if (!file.canRead()) {
            throw new IOException("cannot read " + path);
        }
    }
}
