/*
 * Holds custom permission name strings as constants in a nested permission class, following the
 * layout of Android's own Manifest.permission.
 */
package com.valvotro.opencourse;

public final class Manifest {
    public static final class permission {
        public static final String MESSAGE = "com.valvotro.opencourse.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.valvotro.opencourse.permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE = "com.valvotro.opencourse.permission.C2D_MESSAGE";
        public static final String opencourse = "getui.permission.GetuiService.com.valvotro.opencourse";
    }
}
