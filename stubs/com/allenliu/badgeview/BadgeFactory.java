// Stand-in for the BadgeView library (com.allenliu.badgeview), not served: its factory class
// BadgeFactory; create(Context) makes a new badge.
package com.allenliu.badgeview;

import android.content.Context;

public class BadgeFactory {

    public static BadgeView create(Context context) {
        return new BadgeView(context);
    }
}
