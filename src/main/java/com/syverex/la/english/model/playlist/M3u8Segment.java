/*
 * Holds one playlist segment's URL and optional MD5. Setters return this so they can be chained.
 */
package com.syverex.la.english.model.playlist;

public class M3u8Segment {
    public String url;
    public String md5;

    public M3u8Segment setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public M3u8Segment setUrl(String url) {
        this.url = url;
        return this;
    }
}
