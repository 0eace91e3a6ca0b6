/*
 * Plain data holder whose only field is a public url string, marked @Keep.
 */
package la.syverex.courseplayer.audio;

import android.support.annotation.Keep;

@Keep
public class AudioManifest {
    public String url;
}
