/*
 * Parcelable MediaSource for a plain URI. The CREATOR recreates it from a parcel holding only that
 * Uri.
 */
package la.syverex.player.source;

import android.net.Uri;
import android.os.Parcel;

public class UriMediaSource implements MediaSource {

    public static final Creator<UriMediaSource> CREATOR = new Creator<UriMediaSource>() {

        @Override
        public UriMediaSource createFromParcel(Parcel parcel) {
            return new UriMediaSource(parcel);
        }

        @Override
        public UriMediaSource[] newArray(int count) {
            return new UriMediaSource[count];
        }
    };

    private Uri uri;


    /**
     * Uri.parse does not validate, so any string is accepted.
     */
    public UriMediaSource(String uri) {
        this.uri = Uri.parse(uri);
    }

    private UriMediaSource(Parcel parcel) {
        // Private, so it is reached only through CREATOR. The null loader works because Uri is a
        // framework class.
        uri = parcel.readParcelable(null);
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored, and the single Uri written here is all the parcel
        // constructor reads back.
        parcel.writeParcelable(uri, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
