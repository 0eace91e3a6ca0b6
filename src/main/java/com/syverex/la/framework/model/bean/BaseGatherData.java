/*
 * Serializable response bean holding the basicDataId returned by the gather-data request.
 */
package com.syverex.la.framework.model.bean;

import java.io.Serializable;

/**
 * 收集数据 返回 bean基类
 */
@SuppressWarnings({ "serial" })
public class BaseGatherData implements Serializable {

    public String basicDataId;

}
