/*
 * Serializable chapter record: id, name and its sections, marked @Keep so shrinking leaves its
 * members alone.
 */
package com.syverex.la.study.modules.growmap.entity;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ChapterEntity implements Serializable {
    public String chapterId;
    public String chapterName;
    public List<SectionEntity> sectionList;
}
