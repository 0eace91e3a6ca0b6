/*
 * An abstract PreprocessMediaSource typed to ArcMediaSource; ArcPlayerFactory creates an
 * ArcPlayerImpl for it.
 */
package la.syverex.player.impl.arc;

import la.syverex.player.source.PreprocessMediaSource;

public abstract class PreprocessArcMediaSource extends
        PreprocessMediaSource<ArcMediaSource> {
}
