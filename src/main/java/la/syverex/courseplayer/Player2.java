package la.syverex.courseplayer;

/**
 * Playback clock of the course player: the time in ms and a state (0 idle, 1 playing, 2 paused),
 * with listeners for state and time changes.
 */
public interface Player2 {

    long getTime();

    int getState();

    void seekTo(long timeMs);

    /** Whether preview (showing a time without moving the clock) is possible now. */
    boolean canPreview();

    void preview(long timeMs);

    void addStateListener(PlayerStateListener listener);

    void removeStateListener(PlayerStateListener listener);

    interface PlayerStateListener {
        void onStateChanged(Player2 clock, int oldState, int newState);

        /** The time advanced while playing. */
        void onTimeChanged(Player2 clock, long playbackTime);

        /** The time was set, e.g. by a seek. */
        default void onTimeSet(Player2 clock, long playbackTime) {
        }

        /** The length of the timeline changed, e.g. while recording. */
        default void onTimelineUpdated(Player2 clock, long timelineMs) {
        }
    }
}
