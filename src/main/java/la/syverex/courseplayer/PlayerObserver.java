package la.syverex.courseplayer;

import android.support.annotation.Nullable;

/**
 * Listens to one player clock for the part of the course it shows (T, e.g. the display).
 */
public abstract class PlayerObserver<T> implements Player2.PlayerStateListener {

    @Nullable
    private Player2 player;

    /** Moves the observer to another clock; null detaches it. */
    public void setPlayer(@Nullable Player2 player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeStateListener(this);
        }
        this.player = player;
        if (player != null) {
            player.addStateListener(this);
        }
    }

    @Nullable
    public Player2 getPlayer() {
        return player;
    }
}
