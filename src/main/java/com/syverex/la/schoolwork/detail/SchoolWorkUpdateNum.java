/*
 * Serializable holder of a homework's answer counts: total and completed questions, subjective and
 * completed subjective counts, and a subjective-answered value. @Keep stops code shrinkers from
 * removing or renaming the class and its fields. The Long fields are boxed and may be null when no
 * value was set. subjectiveAnswered is a primitive long and defaults to 0.
 */
package com.syverex.la.schoolwork.detail;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class SchoolWorkUpdateNum implements Serializable {
    /**
     * Boxed, so callers that unbox these getters into long must handle null.
     */
    private Long id;
    private Long completedQuestionCount;
    private Long totalQuestionCount;
    private Long subjectiveCount;
    private Long completedSubjectiveCount;
    private long subjectiveAnswered;

    /**
     * Public and without accessors, unlike the private fields above, so it is read and written
     * directly.
     */
    public String weekendPointCompeteStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public void setTotalQuestionCount(Long totalQuestionCount) {
        this.totalQuestionCount = totalQuestionCount;
    }

    public Long getCompletedQuestionCount() {
        return completedQuestionCount;
    }

    public void setCompletedQuestionCount(Long completedQuestionCount) {
        this.completedQuestionCount = completedQuestionCount;
    }

    public Long getSubjectiveCount() {
        return subjectiveCount;
    }

    public void setSubjectiveCount(Long subjectiveCount) {
        this.subjectiveCount = subjectiveCount;
    }

    public Long getCompletedSubjectiveCount() {
        return completedSubjectiveCount;
    }

    public void setCompletedSubjectiveCount(Long completedSubjectiveCount) {
        this.completedSubjectiveCount = completedSubjectiveCount;
    }

    /**
     * Returns 0 when the value was never set, because the field is a primitive long.
     */
    public long getSubjectiveAnswered() {
        return subjectiveAnswered;
    }

    public void setSubjectiveAnswered(long subjectiveAnswered) {
        this.subjectiveAnswered = subjectiveAnswered;
    }
}
