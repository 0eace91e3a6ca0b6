package la.syverex.player.impl.exo.course.manifest;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;

import la.syverex.courseplayer.display.display2.DisplayManifest;
import la.syverex.courseplayer.pack.MainManifest;

public class ManifestParser implements ParsingLoadable.Parser<MainManifest> {

    private Gson gson;

    public ManifestParser() {
        // Uses Gson's default configuration.
        gson = new GsonBuilder().create();
    }

    @Override
    public MainManifest parse(Uri uri, InputStream inputStream) {
        return parseManifest(uri, inputStream);
    }

    public MainManifest parseManifest(Uri uri, InputStream inputStream) {

        String baseUrl = getBaseUrl(uri);
        // The reader uses the platform default charset.
        MainManifest mainManifest = gson.fromJson(new InputStreamReader(inputStream), MainManifest.class);

        // Each section is optional; null sections are skipped rather than created.
        if (mainManifest.display != null) {
            if (mainManifest.display.operations != null) {
                mainManifest.display.operations.url = resolveUrl(baseUrl, mainManifest.display.operations.url);
            }

            if (mainManifest.display.images != null) {
                for (DisplayManifest.ImageItem image : mainManifest.display.images) {
                    image.url = resolveUrl(baseUrl, image.url);
                }
            }
        }

        if (mainManifest.audio != null) {
            mainManifest.audio.url = resolveUrl(baseUrl, mainManifest.audio.url);
        }

        return mainManifest;
    }

    private String getBaseUrl(Uri uri) {
        String baseUrl;

        String path = uri.toString();
        int index = path.lastIndexOf("/");
        if (index > 0) {
            baseUrl = path.substring(0, index);
        } else {
            baseUrl = path;
        }

        return baseUrl;
    }

    private String resolveUrl(String base, String url) {
        // A null URL stays null, so absent fields are not turned into strings.
        if (url == null) {
            return null;
        }
        if (base == null) {
            return url;
        }
        if (url.startsWith("/") || url.indexOf("://") > 0) {
            return url;
        }

        StringBuilder resolved = new StringBuilder(base);
        if (!url.startsWith("/")) {
            resolved.append("/");
        }
        resolved.append(url);

        return resolved.toString();
    }

}
