package com.syverex.la.study.modules.growmap.bean;

/**
 * Item types in use are 0 for LinePoint, 1 for ChapterPoint, and 2 or 3 for SectionPoint.
 */
public interface MapNode {

    int getItemType();
}
