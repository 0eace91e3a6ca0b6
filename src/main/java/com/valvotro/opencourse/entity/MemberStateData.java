/*
 * Plain holder of two member status flags, both false until set.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class MemberStateData implements Serializable {
    /** 学生是否确认过 */
    public boolean hasMemberConfirm;
    /** 学生是否完善信息 */
    public boolean perfectMemInfo;
}
