/*
 * Response wrapper whose getData override returns the subject-teacher payload from the public data
 * field, narrowing the return type.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class SubjectTeacherResponseJsonMapper extends BaseMapper implements Serializable {
    public SubjectTeacherData data;
    @Override
    public SubjectTeacherData getData() {
        return data;
    }
}
