// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: a load-more
// footer, shown below the content when it is pulled up at its end.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
