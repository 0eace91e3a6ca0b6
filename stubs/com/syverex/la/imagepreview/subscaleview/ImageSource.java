// Stand-in for the image source of the subsampling image view: a picture named by its uri.
package com.syverex.la.imagepreview.subscaleview;

import android.net.Uri;

public final class ImageSource {

    private final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri);
    }

    public Uri getUri() {
        return uri;
    }
}
