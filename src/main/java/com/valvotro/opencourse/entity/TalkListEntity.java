/*
 * Wraps a single result object that is exposed only through a getter, with no setter.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class TalkListEntity implements Serializable {

    private TalkListResultObjectBean resultObject;

    public TalkListResultObjectBean getResultObject() {
        return resultObject;
    }

}
