/*
 * Serializable map payload: background image address, the highest star count and the list of
 * chapters.
 */
package com.syverex.la.study.modules.growmap.entity;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SubjectMapMainEntity implements Serializable{
    public String backgroundUrl;
    public int maxStarNO;
    public List<ChapterEntity> chapterList;

}
