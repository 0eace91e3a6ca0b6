package com.syverex.la.allaboutplay.liveplay;

import android.net.Uri;
import android.os.Parcel;

import la.syverex.player.source.UriMediaSource;

/**
 * Live stream URI of one definition: the name is shown to the user, the code (e.g. "HD", "SD")
 * identifies the definition. Parcels the URI followed by name and code.
 */
public class BitrateUriSource extends UriMediaSource {

    public static final Creator<BitrateUriSource> CREATOR = new Creator<BitrateUriSource>() {

        @Override
        public BitrateUriSource createFromParcel(Parcel parcel) {
            Uri uri = parcel.readParcelable(Uri.class.getClassLoader());
            return new BitrateUriSource(String.valueOf(uri))
                    .setName(parcel.readString())
                    .setCode(parcel.readString());
        }

        @Override
        public BitrateUriSource[] newArray(int count) {
            return new BitrateUriSource[count];
        }
    };

    private String name;

    private String code;

    public BitrateUriSource(String uri) {
        super(uri);
    }

    public String getName() {
        return name;
    }

    public BitrateUriSource setName(String name) {
        this.name = name;
        return this;
    }

    public String getCode() {
        return code;
    }

    public BitrateUriSource setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(name);
        parcel.writeString(code);
    }
}
