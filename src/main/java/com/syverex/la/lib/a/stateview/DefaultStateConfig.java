/*
 * Holds the text, code and buttons shown for one named state. Its with-methods change this object
 * in place and return it, so calls can be chained. getActionText falls back to the title, and copy
 * makes a shallow duplicate that backs clone.
 */
package com.syverex.la.lib.a.stateview;

import android.text.TextUtils;

import com.syverex.la.kernal.log.Logger;
import com.syverex.la.lib.ui.button.ButtonItem;
import com.syverex.la.lib.a.uiabove.UiAboveLog;

public class DefaultStateConfig implements StateConfig {
    private static final Logger LOG = UiAboveLog.LOG;

    /**
     * Stays -1 until withCode sets it.
     */
    private int code = -1;
    private String actionText;
    private String title;
    private String subtitle;
    private String image;
    private ButtonItem[] buttons;
    private boolean retryable;

    @Override
    public Object clone() {
        return copy();
    }

    public DefaultStateConfig(String title) {
        this.title = title;
    }

    public DefaultStateConfig withButtons(ButtonItem ...items) {
        // With varargs, a caller that passes an array gets that same array stored, not a copy.
        this.buttons = items;
        return this;
    }

    public DefaultStateConfig withTitle(String title) {
        this.title = title;
        return this;
    }

    public DefaultStateConfig withSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public DefaultStateConfig withCode(int code) {
        this.code = code;
        return this;
    }

    @Override
    public int getCode() {
        return code;
    }


    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getIcon() {
        return image;
    }

    @Override
    public ButtonItem[] getButtons() {
        return buttons;
    }

    @Override
    public String getActionText() {
        // Prefers actionText and falls back to title. For example, with actionText null and title
        // "Retry", it returns "Retry". When both are empty, it returns null.
        String retActionText = null;
        if (!TextUtils.isEmpty(actionText)) {
            retActionText = actionText;
        }
        if (TextUtils.isEmpty(retActionText) && !TextUtils.isEmpty(title)) {
            retActionText = !TextUtils.isEmpty(title) ? title : "";
        }
        return retActionText;
    }

    @Override
    public boolean isRetryable() {
        return retryable;
    }

    public DefaultStateConfig copy() {
        DefaultStateConfig copy = null;
        try {
            // StateConfig extends Cloneable, so this normally yields a shallow copy that shares
            // the buttons array with the original.
            copy = (DefaultStateConfig) super.clone();
        }
        catch (CloneNotSupportedException e) {
            LOG.errorWithCause(e, "clone error");
        }
        // Builds the copy field by field, used only when super.clone threw.
        if (copy == null) {
            copy = new DefaultStateConfig(title);
            copy.code = this.code;
            copy.actionText = this.actionText;
            copy.subtitle = this.subtitle;
            copy.image = this.image;
            copy.buttons = this.buttons.clone();
            copy.retryable = this.retryable;
        }
        return copy;
    }
}
