/*
 * Turns relative image paths into full URLs using the current environment's image base URL, and
 * tells local paths apart from web and file URLs.
 */
package com.syverex.la.framework.image;

import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.kernal.image.ImageUrlHandler;

public class ImageUrlResolver implements ImageUrlHandler {
    @Override
    public String transformUrl(String url) {
        // The path is appended directly with no separator, so base "B" and path "a.png" give
        // "Ba.png".
        return new StringBuilder(EnvManager.getEnv().getImageBaseUrl()).append(url).toString();
    }

    @Override
    public boolean isLocalUrl(String url) {
        return url != null && !url.startsWith("http") && !url.startsWith("https") && !url.startsWith("file://");
    }
}
