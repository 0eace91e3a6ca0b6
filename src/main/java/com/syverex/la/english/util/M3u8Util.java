/*
 * Reads a local m3u8 playlist into its segment entries and checks that each segment file sits
 * beside the playlist and matches its MD5. isDownloadComplete parses the file with parseM3u8,
 * resolves each segment URL against the playlist's folder and checks it with verifySegment,
 * stopping at the first failure.
 */
package com.syverex.la.english.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.syverex.la.english.model.playlist.M3u8Segment;
import com.syverex.la.kernal.util.io.IOUtils;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class M3u8Util {
    /**
     * Never returns null. A read error is logged and the segments collected up to that point are
     * returned.
     */
    public static List<M3u8Segment> parseM3u8(File file) {

        List<M3u8Segment> segments = new ArrayList<>();

        BufferedReader reader = null;
        String line;
        try {
            reader = new BufferedReader(new FileReader(file));
            while ((line = reader.readLine()) != null) {
                if (line.length() <= 0) {
                    continue;
                }
                if (line.startsWith("#EXTINF")) {
                    // #EXTINF:3,	MD5=9c1c370ba1e7a9f8f40851c8f910d3f7
                    int index = line.indexOf("MD5=");
                    String md5 = null;
                    // The tag starts the line, so the MD5 marker is never at index 0. For
                    // "#EXTINF:3,\tMD5=abc", the text after the four-character "MD5=" gives md5
                    // "abc".
                    if (index > 0) {
                        md5 = line.substring(index+4);
                    }
                    // 下一行为url
                    String t = reader.readLine();
                    // The line after an #EXTINF tag is consumed here whether or not it is a
                    // segment, so the loop does not read it again as a plain line.
                    if (isSegmentUrl(t)) {
                        segments.add(new M3u8Segment().setUrl(t).setMd5(md5));
                    }
                    continue;
                }

                // A segment listed without a preceding #EXTINF line is kept with a null md5.
                if (isSegmentUrl(line)) {
                    segments.add(new M3u8Segment().setUrl(line));
                }
            }
        } catch (Exception e) {
            Log.e("M3U8Util", e.toString());
        } finally {
            IOUtils.closeQuietly(reader);
        }

        return segments;
    }

    private static boolean isSegmentUrl(@NonNull String line) {
        // Only lines ending in .ts and not starting with # count. A URL with a query string after
        // .ts, or with another extension, is skipped.
        return line.endsWith(".ts") && !line.startsWith("#");
    }

    /**
     *
     * @param m3u8File 文件访问路径
     * @param isAssume 是否假设成功
     * @return 是否下载成功
     */
    public static boolean isDownloadComplete(File m3u8File, boolean isAssume) {

        if (m3u8File == null) {
            return false;
        }

        // A missing or zero-length playlist counts as not downloaded.
        if (!m3u8File.exists() || m3u8File.length() <= 0) {
            return false;
        }

        File parent = m3u8File.getParentFile();

        List<M3u8Segment> segments = parseM3u8(m3u8File);
        // A playlist with no recognizable segments is reported incomplete rather than vacuously
        // complete.
        if (segments.size() > 0) {
            for (M3u8Segment i : segments) {
                boolean suc = verifySegment(new File(parent, i.url), i, isAssume);
                if (!suc) {
                    // 校验存在失败
                    return false;
                }
            }
            // 所有分片都下载完成
            return true;
        }

        return false;
    }

    public static boolean verifySegment(File segmentFile, M3u8Segment m, boolean isAssume) {
        if (segmentFile == null) {
            return false;
        }
        if (!segmentFile.exists()) {
            // With isAssume true, a missing segment passes, so only segments already on disk are
            // checked.
            if (isAssume) {
                // 假设文件存在的情况
                return true;
            }
            // 分片不存在
            return false;
        }

        // 分片存在，校验md5是否存在
        String md5IN = m.md5;
        // Without a recorded MD5, the segment's presence alone is enough.
        if (TextUtils.isEmpty(md5IN)) {
            // 不存在md5字段，直接当做文件存在
            return true;
        }
        String md5ED = PasswordEncryptor.getFileMd5(segmentFile);
        // TextUtils.equals compares character by character, so the recorded and computed MD5
        // strings must match in hex case too.
        if (TextUtils.equals(md5ED, md5IN)) {
            return true;
        }

        return false;
    }
}
