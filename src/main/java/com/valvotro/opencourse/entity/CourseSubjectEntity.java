/*
 * Subject record holding an int id, a name and the containFree flag.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class CourseSubjectEntity extends SerializableMapper
{
	public int subjectId;

	public String subjectName;

	public boolean containFree;
}
