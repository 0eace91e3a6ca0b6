/*
 * Parcelable ARC media source holding a URL, a header map, a tag and a token. Its only constructor
 * is private and reads a Parcel, so instances come from CREATOR.
 */
package com.syverex.la.kernal.plugins.arc;

import android.os.Parcel;
import android.os.Parcelable;

import com.syverex.la.kernal.player.IMediaSource;

import java.util.HashMap;

/**
 * 用于ARC播放的MediaSource
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ArcMediaSource implements IMediaSource {

    private String url;
    private HashMap<String, String> headers;
    private String tag;
    private String token;

    // Reads url, headers, tag and token in the same order writeToParcel writes them. Changing the
    // order on one side only would shift every later field into the wrong variable.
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
