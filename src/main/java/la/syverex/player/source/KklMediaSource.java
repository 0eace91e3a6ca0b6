/*
 * Parcelable MediaSource wrapping one URI. The CREATOR restores it from a parcel by reading back
 * the one Uri that writeToParcel stores.
 */
package la.syverex.player.source;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class KklMediaSource implements MediaSource {

    public static final Parcelable.Creator<KklMediaSource> CREATOR = new Parcelable.Creator<KklMediaSource>() {

        @Override
        public KklMediaSource createFromParcel(Parcel parcel) {
            return new KklMediaSource(parcel);
        }

        @Override
        public KklMediaSource[] newArray(int count) {
            return new KklMediaSource[count];
        }
    };

    private Uri uri;


    /**
     * The string is parsed without validation.
     */
    public KklMediaSource(String uri) {
        this.uri = Uri.parse(uri);
    }

    /**
     * Protected, so subclasses can reuse parcel restoring; it reads the Uri with the framework
     * default loader.
     */
    protected KklMediaSource(Parcel parcel) {
        uri = parcel.readParcelable(null);
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is not used, and the Uri is the only value written.
        parcel.writeParcelable(uri, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
