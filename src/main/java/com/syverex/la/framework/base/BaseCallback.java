/*
 * Marker interface that gives callbacks the extra-provider contract and adds no members.
 */
package com.syverex.la.framework.base;

import com.valvotro.moses.ExtraProvider;

public interface BaseCallback extends ExtraProvider {
}
