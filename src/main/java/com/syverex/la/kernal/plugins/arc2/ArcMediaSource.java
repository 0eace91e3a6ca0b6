/*
 * Parcelable ARC media source for the player2 API, holding a URL, an optional header map, a tag
 * and a token. All public constructors pass through the four-argument one, and any value left out
 * is stored as null. Getters return the stored values. writeToParcel and CREATOR must use the same
 * field order.
 */
package com.syverex.la.kernal.plugins.arc2;

import android.os.Parcel;
import android.os.Parcelable;

import com.syverex.la.kernal.player2.MediaSource;

import java.util.HashMap;

/**
 * 用于ARC播放的MediaSource
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ArcMediaSource implements MediaSource {

    private String url;
    private HashMap<String, String> headers;
    private String tag;
    private String token;

    // Same as ArcMediaSource(url, null, null, null).
    public ArcMediaSource(String url) {
        this(url, null);
    }

    public ArcMediaSource(String url, HashMap<String, String> headers) {
        this(url, headers, null, null);
    }

    // Tag and token without headers, so getHeaders returns null.
    public ArcMediaSource(String url, String tag, String token) {
        this(url, null, tag, token);
    }

    // The header map is kept by reference, so later changes to the caller's map show up through
    // getHeaders.
    public ArcMediaSource(String url, HashMap<String, String> headers, String tag, String token) {
        this.url = url;
        this.headers = headers;
        this.tag = tag;
        this.token = token;
    }

    // Reads url, headers, tag and token in the same order writeToParcel writes them.
    private ArcMediaSource(Parcel in) {
        url = in.readString();
        headers = in.readHashMap(null);
        tag = in.readString();
        token = in.readString();
    }

    public static final Parcelable.Creator<ArcMediaSource> CREATOR = new Parcelable.Creator<ArcMediaSource>() {
        @Override
        public ArcMediaSource createFromParcel(Parcel in) {
            return new ArcMediaSource(in);
        }

        @Override
        public ArcMediaSource[] newArray(int size) {
            return new ArcMediaSource[size];
        }
    };

    public String getUrl() {
        return url;
    }

    // Returns the stored map itself, so callers can change it. It is null when no headers were
    // given.
    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getTag() {
        return tag;
    }

    public String getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeMap(headers);
        dest.writeString(tag);
        dest.writeString(token);
    }
}
