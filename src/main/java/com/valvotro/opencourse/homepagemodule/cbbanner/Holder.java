/*
 * Page holder contract: createView builds a page's view, and UpdateUI binds one position's data to
 * it.
 */
package com.valvotro.opencourse.homepagemodule.cbbanner;

import android.content.Context;
import android.view.View;

/**
 * 翻页视图Holder基类
 * 自定义的Holder需集成该类
 *
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
