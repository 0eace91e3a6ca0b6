package com.valvotro.opencourse.entity;

/**
 * One term (school stage) of the term list, as the server sends it.
 */
public class TermEntity extends SerializableMapper {

    private int termId;

    private String termName;

    public int getTermId() {
        return termId;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }
}
