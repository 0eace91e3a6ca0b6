// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: the obfuscated
// name `b.c` the code imports for the multi-type item interface (entity.MultiItemEntity).
package com.chad.library.adapter.base.b;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface c extends MultiItemEntity {
}
