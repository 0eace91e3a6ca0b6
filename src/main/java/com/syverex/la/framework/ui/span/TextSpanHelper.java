package com.syverex.la.framework.ui.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

/**
 * 图文混排: icons drawn inside a line of text.
 */
public class TextSpanHelper {

    /**
     * The drawable of an icon at its own size, bounds set so an ImageSpan can draw it.
     */
    public static Drawable loadIcon(Context context, int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * The icon in place of text; an empty text gets one space for the icon to stand on.
     */
    public static CharSequence toSpan(Drawable icon, String text) {
        String holder = TextUtils.isEmpty(text) ? " " : text;
        SpannableString span = new SpannableString(holder);
        if (icon != null) {
            span.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, holder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * The parts one after another, spans kept; null parts are skipped.
     */
    public static CharSequence buildLine(CharSequence... parts) {
        CharSequence line = "";
        for (CharSequence part : parts) {
            if (part != null) {
                line = TextUtils.concat(line, part);
            }
        }
        return line;
    }
}
