/*
 * A test paper's id, bizType, name and its listening sections as ListenTypeEntity items.
 */
package com.syverex.la.english.model.entity;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class TestPagerEntity {

    public String testPaperId;
    public String bizType;
    public String name;
    public List<ListenTypeEntity> listenTypeDTOs;
}
