/*
 * Derives the playlist URL by turning "/?/" into "?", and the playlist name, the third-from-last
 * "/" segment; call invoke before the getters.
 */
package com.valvotro.opencourse.playmodule.coursetool;

public class CourseCacheM3U8FileInfo {
    private String mVideoUrl;
    private String mM3u8Url;
    private String mM3u8FilePath;

    public CourseCacheM3U8FileInfo(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public String getM3u8Url() {
        return mM3u8Url;
    }

    public String getM3u8FilePath() {
        return mM3u8FilePath;
    }

    public CourseCacheM3U8FileInfo invoke() {
        mM3u8Url = mVideoUrl.replace("/?/", "?");
        String[] temp = mVideoUrl.split("/");
        mM3u8FilePath = temp[temp.length - 3];
        return this;
    }
}
