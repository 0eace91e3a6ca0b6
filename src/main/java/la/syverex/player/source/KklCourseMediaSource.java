/*
 * Parcelable MediaSource holding a single course URI. The CREATOR rebuilds it from a parcel, so it
 * can travel inside a Bundle or Intent.
 */
package la.syverex.player.source;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class KklCourseMediaSource implements MediaSource {

    public static final Parcelable.Creator<KklCourseMediaSource> CREATOR = new Parcelable.Creator<KklCourseMediaSource>() {

        @Override
        public KklCourseMediaSource createFromParcel(Parcel parcel) {
            return new KklCourseMediaSource(parcel);
        }

        @Override
        public KklCourseMediaSource[] newArray(int count) {
            return new KklCourseMediaSource[count];
        }
    };

    private Uri uri;


    public KklCourseMediaSource(String uri) {
        // Uri.parse does not validate, so any string is accepted.
        this.uri = Uri.parse(uri);
    }

    /**
     * Private, so it is reached only through CREATOR.
     */
    private KklCourseMediaSource(Parcel parcel) {
        // The null class loader suits Uri because Uri is a framework class. The read must match
        // the single write in writeToParcel.
        uri = parcel.readParcelable(null);
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(uri, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
