/*
 * Payload holding a list of term entries, which this class exposes through a getter but never
 * sets.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.List;

public class AllTermSubjectData extends SerializableMapper {
    private List<TermEntity> termList;

    public List<TermEntity> getTermList() {
        return termList;
    }

}
