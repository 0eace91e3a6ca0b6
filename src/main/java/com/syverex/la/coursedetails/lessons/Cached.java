/*
 * Adds a cached flag to ProtectedResource and carries it through Parcel and Java serialization.
 * writeToParcel writes the parent's data and then one byte for the flag. The Parcel constructor
 * reads them back in that order, so the two methods must change together.
 */
package com.syverex.la.coursedetails.lessons;

import android.os.Parcel;
import android.os.Parcelable;

import com.syverex.la.allaboutplay.mediaplay.entity.ProtectedResource;

import java.io.Serializable;

class Cached extends ProtectedResource implements Parcelable, Serializable {

    public Cached() {
    }

    private boolean mCached = false;

    protected Cached(Parcel in) {
        super(in);
        // Must follow super(in) so the parent's fields are consumed first; any nonzero byte means
        // cached.
        mCached = in.readByte() != 0;
    }

    public boolean isCached() {
        return mCached;
    }

    public void setCached(boolean cached) {
        mCached = cached;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (mCached ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild Cached objects from a Parcel through the protected constructor.
     */
    public static final Creator<Cached> CREATOR = new Creator<Cached>() {
        @Override
        public Cached createFromParcel(Parcel in) {
            return new Cached(in);
        }

        @Override
        public Cached[] newArray(int size) {
            return new Cached[size];
        }
    };
}
