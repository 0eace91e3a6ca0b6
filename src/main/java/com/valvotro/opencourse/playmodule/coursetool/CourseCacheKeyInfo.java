/*
 * Reads a downloaded m3u8 playlist line by line and builds network URLs for its encryption key and
 * its ts segments. Each URL replaces the playlist name inside mVideoUrl with the relative name
 * from the file, then turns "/?/" into "?". invoke must run before the getters; on a read error it
 * logs and keeps what was collected.
 */
package com.valvotro.opencourse.playmodule.coursetool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

public class CourseCacheKeyInfo {
    // 文件路径
    private File mFile;
    private String mVideoUrl;
    private String mM3u8FilePath;
    private String mKeyUrl;
    private String mKeyPath;
    /**
     * Maps each segment line as written in the playlist to its full URL; a repeated line
     * overwrites its earlier entry.
     */
    private HashMap<String, String> mHashMap = new HashMap<>();

    public CourseCacheKeyInfo(File file, String videoUrl, String m3u8FilePath) {
        mFile = file;
        mVideoUrl = videoUrl;
        mM3u8FilePath = m3u8FilePath;
    }

    public String getKetUrl() {
        return mKeyUrl;
    }

    public String getKetPath() {
        return mKeyPath;
    }

    public HashMap<String, String> getHashMap() {
        return mHashMap;
    }

    public CourseCacheKeyInfo invoke() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(mFile));
            String tempString = null;

            while ((tempString = reader.readLine()) != null) {
                // The key path is the quoted text after `URI=`, for example
                // `URI="enc.key"` gives "enc.key". If several lines match, the last one wins.
                if (tempString.contains("URI")) {
                    String[] temp = tempString.split("\"");
                    mKeyPath = temp[temp.length - 1];
                    for (int i = 0; i + 1 < temp.length; i++) {
                        if (temp[i].endsWith("URI=")) {
                            mKeyPath = temp[i + 1];
                            break;
                        }
                    }
                    mKeyUrl = mVideoUrl.replace(mM3u8FilePath, mKeyPath).replace("/?/", "?");
                } else {
                    // Only non-empty lines ending in "ts" are segments; any line containing "URI"
                    // is never treated as one.
                    if (tempString.length() > 0 && tempString.endsWith("ts")) {
                        String url = mVideoUrl.replace(mM3u8FilePath, tempString).replace("/?/", "?");
                        mHashMap.put(tempString, url);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return this;
    }
}
