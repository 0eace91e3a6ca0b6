/*
 * ButterKnife binding for SimpleLessonsFragment's resource fields. After the parent binding runs,
 * it fills the colors, dimensions and strings declared with @Bind annotations in the fragment.
 */
package com.syverex.la.coursedetails.lessons;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class SimpleLessonsFragment_ViewBinding<T extends SimpleLessonsFragment> extends LessonsFragment_ViewBinding<T> {
  @UiThread
  public SimpleLessonsFragment_ViewBinding(T target, View source) {
    // The parent binding runs first, so the inherited views and resources are bound before this
    // class's fields.
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are resolved with the context's theme, so a theme-dependent color resource gives the
    // themed value.
    target.mSelectedColor = Utils.getColor(res, theme, R.color.color_8ac81b);
    target.mDividerColor = Utils.getColor(res, theme, R.color.white_extremely_light);
    // getDimensionPixelSize rounds the dimension to whole pixels, and a non-zero size never rounds
    // down to 0. These are the integers used for the divider height and inset.
    target.mDividerSize = res.getDimensionPixelSize(R.dimen.divider_normal);
    target.mLargeSpacing = res.getDimensionPixelSize(R.dimen.spacing_large);
    target.mLocalText = res.getString(R.string.str_local);
    target.mFreePlayText = res.getString(R.string.str_free_play);
  }
}
