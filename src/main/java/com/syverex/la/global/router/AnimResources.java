/*
 * Integer animation ids that openH5Page passes as its enter and exit transitions.
 */
package com.syverex.la.global.router;

public final class AnimResources {
    public static final class Anim {
        public static final int h5_slide_in_from_bottom = 2130772001;
        public static final int h5_slide_out_down = 2130772002;
    }
}
