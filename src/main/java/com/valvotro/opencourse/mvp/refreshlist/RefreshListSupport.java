/*
 * Read access to a paged list: page counters, item total and current items.
 */
package com.valvotro.opencourse.mvp.refreshlist;

import java.util.List;

public interface RefreshListSupport<T> {

    int getCurrentPage();
    int getTotalPage();
    int getTotalItem();
    List<T> getListData();
}
