/*
 * Marker type for playable sources, Parcelable so they fit in Bundles and Intents.
 */
package la.syverex.player.source;

import android.os.Parcelable;

public interface MediaSource extends Parcelable {

}
