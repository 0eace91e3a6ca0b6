/*
 * Chooses a player implementation from the type of the media source. Single Arc sources and
 * preprocessed Arc sources get an ArcPlayerImpl, list sources get a ListArcPlayer, and each player
 * receives the stored app key, secret and token.
 */
package la.syverex.player.impl.arc;

import android.content.Context;

import la.syverex.player.Player;
import la.syverex.player.PlayerFactory;
import la.syverex.player.source.MediaSource;

public class ArcPlayerFactory implements PlayerFactory {
    private Context appContext;
    private String appKey;
    private String appSecret;
    private String appToken;

    public ArcPlayerFactory(Context context, String appKey, String appSecrect, String appToken) {
        // Keeps only the application context, so the factory holds no reference to a shorter-lived
        // context passed in.
        appContext = context.getApplicationContext();
        this.appKey = appKey;
        this.appSecret = appSecrect;
        this.appToken = appToken;
    }

    @Override
    public Player createPlayer(MediaSource mediaSource) {
        if (mediaSource instanceof ArcMediaSource
                || mediaSource instanceof PreprocessArcMediaSource) {
            return new ArcPlayerImpl(appContext, appKey, appSecret, appToken);
        } else if (mediaSource instanceof ListArcMediaSource) {
            return new ListArcPlayer(appContext, appKey, appSecret, appToken);
        } else {
            // Any other type, including a null source (instanceof is false for null), yields no
            // player.
            return null;
        }
    }
}
