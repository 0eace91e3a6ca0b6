/*
 * Holder for a subject's id, name, cover image address and the books listed under it.
 */
package com.syverex.la.study.modules.growmap.bean;

import com.syverex.la.study.modules.growmap.entity.MapBookEntity;

import java.util.List;

public class SubjectBookInfo {
    public String id;
    public String name;
    public String coverUrl;
    public List<MapBookEntity> books;
}
