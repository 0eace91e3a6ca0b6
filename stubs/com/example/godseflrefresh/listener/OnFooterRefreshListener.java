// Stand-in for the in-house GodSeflRefresh module (com.example.godseflrefresh), not served: told
// when the view is pulled up past its footer and released.
package com.example.godseflrefresh.listener;

import com.example.godseflrefresh.GodSeflRefreshView;

public interface OnFooterRefreshListener {
    void onFooterRefresh(GodSeflRefreshView view);
}
