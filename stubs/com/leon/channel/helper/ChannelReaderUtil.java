// Stand-in for VasDolly's channel reader (com.leon.channel.helper.ChannelReaderUtil), not served:
// getChannel(Context) returns the distribution channel written into the installed APK (here: the
// APK file's zip comment), or null when the APK carries none or cannot be read.
package com.leon.channel.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null || !new File(info.sourceDir).isFile()) {
            return null;
        }
        try (ZipFile apk = new ZipFile(info.sourceDir)) {
            String comment = apk.getComment();
            if (comment == null) {
                return null;
            }
            comment = comment.trim();
            return comment.isEmpty() ? null : comment;
        } catch (IOException e) {
            return null;
        }
    }
}
