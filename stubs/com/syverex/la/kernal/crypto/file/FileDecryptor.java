// Stand-in for the in-house crypto module's FileDecryptor (not served by a registry).
package com.syverex.la.kernal.crypto.file;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The real one turns a downloaded FM file into one the player can read, in place. The stand-in
 * server serves plain audio, so the file is already playable: the stand-in only checks that it is
 * there.
 */
public class FileDecryptor {

    public static void decrypt(Context context, String path) throws IOException {
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
    }
}
