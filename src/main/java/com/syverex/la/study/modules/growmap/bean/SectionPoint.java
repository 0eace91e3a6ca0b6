/*
 * Map node for a section, whose item type follows its placement and whose colour depends on
 * whether it was studied.
 */
package com.syverex.la.study.modules.growmap.bean;

import com.syverex.la.study.modules.growmap.entity.SectionEntity;

public class SectionPoint extends BaseMapPoint<SectionEntity> {

    public SectionPoint(SectionEntity entity, @ColorIndex int colorIndex, @PointPlace int pointPlace) {
        super(entity, colorIndex, pointPlace);
    }

    @Override
    public int getItemType() {
        // Left gives type 2; middle and right both give 3.
        if (getPointPlace() == PointPlace.left) {
            return 2;
        } else {
            return 3;
        }
    }

    public String getSectionName() {
        return entity.sectionName;
    }

    public int getStarNo() {
        return entity.starNO;
    }

    @Override
    public int getColorIndex() {
        // Unstudied sections report -1 (NONE) regardless of the stored slot, and MapResourceHelper
        // maps that to the gray point.
        if (!entity.hasStudy) {
            return -1;
        }
        return super.getColorIndex();
    }

    public boolean isLight() {
        return entity.light;
    }
}
