/*
 * Holds one playable Arc item: a URL plus optional request headers, token and ticket. It is
 * Parcelable, so it can be written to a Parcel and rebuilt through CREATOR. Every public
 * constructor passes through the four-argument one, and any value that is not given stays null.
 */
package la.syverex.player.impl.arc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import la.syverex.player.source.MediaSource;

public class ArcMediaSource implements MediaSource {
    /**
     * Parcelable requires this creator; it rebuilds instances through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ArcMediaSource> CREATOR = new Parcelable.Creator<ArcMediaSource>() {
        @Override
        public ArcMediaSource createFromParcel(Parcel source) {
            return new ArcMediaSource(source);
        }

        @Override
        public ArcMediaSource[] newArray(int size) {
            return new ArcMediaSource[size];
        }
    };

    private String url;
    private HashMap<String, String> headers;
    private String token;
    private String ticket;

    public ArcMediaSource(String url) {
        this(url, null);
    }

    public ArcMediaSource(String url, HashMap<String, String> headers) {
        this(url, headers, null, null);
    }

    public ArcMediaSource(String url, String token, String ticket) {
        this(url, null, token, ticket);
    }

    /**
     * Every field may be null; this constructor does not check anything.
     */
    public ArcMediaSource(String url, HashMap<String, String> headers, String token, String ticket) {
        this.url = url;
        this.headers = headers;
        this.token = token;
        this.ticket = ticket;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them (url, headers, token,
     * ticket), so changing the order on one side without the other would assign values to the
     * wrong fields.
     */
    private ArcMediaSource(Parcel source) {
        this.url = source.readString();
        // A null class loader means the default one is used, which is enough because the keys and
        // values are strings.
        this.headers = source.readHashMap(null);
        this.token = source.readString();
        this.ticket = source.readString();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the held map itself, so a caller that changes it changes this source.
     */
    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getToken() {
        return token;
    }

    public String getTicket() {
        return ticket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeMap(headers);
        dest.writeString(token);
        dest.writeString(ticket);
    }
}
