package la.syverex.player.impl.exo;

/**
 * Source of scroll gestures over the course display. The course renderer registers itself as a
 * listener while it is enabled and moves its viewport by the scroll distances it is handed.
 */
public interface CourseDisplayHost {

    void addDisplayListener(CourseDisplayListener listener);

    void removeDisplayListener(CourseDisplayListener listener);

    interface CourseDisplayListener {
        /**
         * Scrolling is allowed (the scrollbar shown) only while this is enabled.
         */
        void setScrollbarEnabled(boolean enabled);

        /**
         * Distances are previous minus current position, as in GestureDetector.onScroll.
         * Returns true when the display moved.
         */
        boolean onScroll(float dx, float dy);

        void onScrollEnd();
    }
}
