// Stand-in for the Weibo SDK's image content (com.sina.weibo.sdk.api.ImageObject).
// b(Bitmap) is the obfuscated name of the image setter the project calls.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {

    public Bitmap image;

    public void b(Bitmap bitmap) {
        this.image = bitmap;
    }
}
