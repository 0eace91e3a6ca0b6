// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: how a header
// or footer moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves with the content, appearing from the edge. */
    Translate,
    /** Stays fixed at the edge behind the content, which slides to uncover it. */
    FixedBehind
}
