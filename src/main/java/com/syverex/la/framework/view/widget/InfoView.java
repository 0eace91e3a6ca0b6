/*
 * Shows an information state with a title, an icon, a message and a row of buttons, whose child
 * views bindView looks up from the given root. setInfo hides each part whose input is absent and
 * rebuilds the button row from ViewProvider factories on every call. Touches are swallowed until
 * setTouchEventAble(true), so by default the view blocks whatever lies under it.
 */
package com.syverex.la.framework.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.lf.view.base.LfFrameLayout;
import com.syverex.la.kernal.util.device.DisplayUtil;
import com.syverex.la.lib.a.stateview.ErrorView;
import com.syverex.la.lib.ui.factory.ViewProvider;
import com.syverex.la.module.base.ModuleResources;

public class InfoView extends LfFrameLayout implements ErrorView {
    TextView titleView;
    TextView messageView;
    ImageView iconView;
    ViewGroup buttonArea;

    /**
     * Defaults to false, so a new view consumes every touch and intercepts none.
     */
    private boolean touchEventAble = false;

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InfoView(Context context) {
        this(context, null);
    }

    public InfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public int getRootLayoutId() {
        return ModuleResources.layout.widget_infoview;
    }

    @Override
    public void afterViewBind(View root, Bundle savedInstanceState) {

    }

    @Override
    public void bindView(View root) {
        titleView = (TextView) root.findViewById(ModuleResources.id.infoview_title);
        iconView = (ImageView) root.findViewById(ModuleResources.id.infoview_icon);
        messageView = (TextView) root.findViewById(ModuleResources.id.emptyview_message);
        buttonArea = (ViewGroup) root.findViewById(ModuleResources.id.btn_area);
    }

    @Override
    public View getView() {
        return this;
    }


    /**
     * While disabled, returning true claims each touch so views behind this one never get it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEventAble) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * While disabled, it never intercepts, so children such as the buttons still get touches
     * first.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEventAble) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setTouchEventAble(boolean touchEventAble) {
        this.touchEventAble = touchEventAble;
    }

    /**
     * The title and message are hidden only when null, so an empty string still shows an empty
     * view. A non-empty imageUrl wins and is loaded with icon as the placeholder. Otherwise a
     * negative icon hides the image, a positive one shows that resource, and 0 leaves the icon
     * view as it was.
     */
    @Override
    public void setInfo(String title, String message, int icon, String imageUrl, ViewProvider... btns) {
        if (title == null) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            ImageFacade.display(iconView, imageUrl, icon);
        } else if (icon < 0) {
            iconView.setVisibility(GONE);
        } else if (icon > 0) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(icon);
        }

        // messageView is checked for null here, while the other views are used without a check.
        if (messageView != null) {
            if (message == null) {
                messageView.setVisibility(GONE);
            } else {
                messageView.setText(message);
                messageView.setVisibility(VISIBLE);
            }
        }
        // Cleared on every call so buttons from an earlier call don't pile up.
        buttonArea.removeAllViews();

        if (btns != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Gives each button 5dp side margins, converted to pixels for the screen density, and
            // all buttons added in this call share the one params object.
            int px = DisplayUtil.dpToPx(getContext(), 5.0F);
            params.setMargins(px, 0, px, 0);
            if (btns.length > 0) {
                for (ViewProvider factory : btns) {
                    View btn = factory.createView(getContext());
                    // A provider that returns null adds nothing to the row.
                    if (btn != null) {
                        buttonArea.addView(btn, params);
                    }
                }
            }
        }
    }
}
