package com.syverex.la.fm;

import android.os.Parcel;
import android.os.Parcelable;

import la.syverex.player.source.MediaSource;

/**
 * One FM episode of a play list: what the FM player service plays and shows in its notification.
 * The list travels to the service as a parcelable extra.
 */
public class FMItem implements Parcelable {

    public int id;
    public String title;
    public String imageUrl;
    public int up;
    public int hit;
    public int reply;
    /**
     * The source to play. It is not written to a parcel: it reaches the service only while the
     * intent stays in this process.
     */
    public MediaSource mediaSource;

    public FMItem() {
    }

    protected FMItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        imageUrl = in.readString();
        up = in.readInt();
        hit = in.readInt();
        reply = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeInt(up);
        dest.writeInt(hit);
        dest.writeInt(reply);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FMItem> CREATOR = new Creator<FMItem>() {
        @Override
        public FMItem createFromParcel(Parcel in) {
            return new FMItem(in);
        }

        @Override
        public FMItem[] newArray(int size) {
            return new FMItem[size];
        }
    };
}
