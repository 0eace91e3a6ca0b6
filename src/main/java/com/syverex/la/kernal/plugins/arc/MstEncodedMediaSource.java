/*
 * Media source with no fields, and writeToParcel writes nothing for it.
 */
package com.syverex.la.kernal.plugins.arc;

import android.os.Parcel;

import com.syverex.la.kernal.player.IMediaSource;

public class MstEncodedMediaSource implements IMediaSource {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
