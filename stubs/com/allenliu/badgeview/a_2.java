// Stand-in for the BadgeView library (com.allenliu.badgeview), not served: the obfuscated factory
// class `a_2` the code calls; a(Context) makes a new badge.
package com.allenliu.badgeview;

import android.content.Context;

public class a_2 {

    public static BadgeView a(Context context) {
        return new BadgeView(context);
    }
}
