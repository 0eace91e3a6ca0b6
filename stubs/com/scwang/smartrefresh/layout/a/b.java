// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: makes the
// header of a layout that has none of its own (obfuscated name `a.b`).
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface b {
    g a(Context context, j layout);
}
