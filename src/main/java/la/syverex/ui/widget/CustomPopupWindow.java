package la.syverex.ui.widget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow whose drop-down keeps below its anchor from Android 7.0 on, where a popup as tall as
 * the screen is otherwise placed over the anchor from the top of the screen.
 */
public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public CustomPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        boolean fullHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && getHeight() == ViewGroup.LayoutParams.MATCH_PARENT;
        if (fullHeight) {
            // The popup then takes the room from the anchor's bottom to the bottom of the screen.
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            setHeight(screenHeight - visibleFrame.bottom);
        }
        super.showAsDropDown(anchor, xoff, yoff);
        if (fullHeight) {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
