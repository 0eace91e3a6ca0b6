package com.syverex.la.fm.modules.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * App bar of the FM pages whose content area shows the current FM's picture.
 */
public class AdvancedAppBarLayout extends AppBarLayout {

    public AdvancedAppBarLayout(Context context) {
        super(context);
    }

    public AdvancedAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the picture behind the bar's content.
     */
    public void setContentDrawable(Drawable drawable) {
        setBackground(drawable);
    }
}
