/*
 * Wraps a Parcelable ExoMediaSourceCreator so that a source can cross a Parcel and build its
 * ExoPlayer source later, on demand. ExoMediaPlayer calls createSource with the application
 * context, and parceling carries only the creator.
 */
package la.syverex.player.impl.exo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;


import la.syverex.player.source.MediaSource;

public class ExoMediaSource implements MediaSource {

    /**
     * Only the Parcel constructor assigns this field.
     */
    private ExoMediaSourceCreator sourceCreator;

    protected ExoMediaSource() {}

    private ExoMediaSource(Parcel in) {
        sourceCreator = in.readParcelable(ExoMediaSource.class.getClassLoader());
    }

    public com.google.android.exoplayer2.source.MediaSource createSource(Context context) {
        return sourceCreator.createSource(context);
    }

    public interface ExoMediaSourceCreator extends Parcelable {
        @NonNull
        com.google.android.exoplayer2.source.MediaSource createSource(Context context);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(sourceCreator, 0);
    }

    /**
     * Rebuilds instances through the private constructor, which reads the creator with this
     * class's class loader.
     */
    public static final Parcelable.Creator<ExoMediaSource> CREATOR = new Parcelable.Creator<ExoMediaSource>() {
        public ExoMediaSource createFromParcel(Parcel in) {
            return new ExoMediaSource(in);
        }

        public ExoMediaSource[] newArray(int size) {
            return new ExoMediaSource[size];
        }
    };
}
