/*
 * Serializable section record: name, star count, studied flag and lit flag, the last four read
 * through SectionPoint.
 */
package com.syverex.la.study.modules.growmap.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class SectionEntity implements Serializable {
    public String sectionId;
    public String sectionName;
    public int starNO;
    public boolean hasStudy;
    public boolean light;

}
