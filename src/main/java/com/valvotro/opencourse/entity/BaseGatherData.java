/*
 * Deprecated subclass that only adds Serializable to the framework's BaseGatherData.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

@Deprecated
public class BaseGatherData extends com.syverex.la.framework.model.bean.BaseGatherData implements Serializable {
    
}
