// Stand-in for the in-house GodSeflRefresh module (com.example.godseflrefresh), not served: told
// when the view is pulled down past its header and released.
package com.example.godseflrefresh.listener;

import com.example.godseflrefresh.GodSeflRefreshView;

public interface OnHeaderRefreshListener {
    void onHeaderRefresh(GodSeflRefreshView view);
}
