/*
 * Map node for a chapter: always placed in the middle, reports item type 1 and reads its name from
 * the wrapped entity.
 */
package com.syverex.la.study.modules.growmap.bean;

import com.syverex.la.study.modules.growmap.entity.ChapterEntity;

public class ChapterPoint extends BaseMapPoint<ChapterEntity> {

    public ChapterPoint(ChapterEntity entity, int colorIndex) {
        super(entity, colorIndex, PointPlace.middle);
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public String getChapterName() {
        return entity.chapterName;
    }

}
