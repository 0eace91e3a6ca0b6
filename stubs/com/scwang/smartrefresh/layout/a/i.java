// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: the handle a
// header or footer gets in a(i, int, int) (obfuscated name `a.i`).
package com.scwang.smartrefresh.layout.a;

public interface i {
    /** The layout the header or footer belongs to. */
    j a();
}
