/*
 * A predicate that tests one KeyValueEntity and reports whether it matches.
 */
package com.syverex.la.global.filter.condition;

import com.syverex.la.global.entity.KeyValueEntity;

public interface KeyValueCondition {
    boolean matches(KeyValueEntity entity);
}
