// Stand-in for the media engine's DataSpec (com.google.android.exoplayer2.upstream.DataSpec): the whole resource at a uri.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {

    /** The resource's uri. */
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "DataSpec(" + uri + ")";
    }
}
