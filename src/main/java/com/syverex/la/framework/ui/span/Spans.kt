package com.syverex.la.framework.ui.span

import android.content.Context
import android.support.annotation.DrawableRes
import android.text.SpannableStringBuilder

/**
 * An icon followed by text, e.g. a toast message that starts with a picture.
 */
fun Context.imageSpanText(@DrawableRes drawableResId: Int, text: CharSequence): SpannableStringBuilder =
        SpannableStringBuilder(TextSpanHelper.toSpan(TextSpanHelper.loadIcon(this, drawableResId), "")).append(text)

/**
 * The same builder with text added at its end.
 */
fun SpannableStringBuilder.appendText(text: CharSequence): SpannableStringBuilder = append(text)
