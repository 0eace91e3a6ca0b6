/*
 * Term record with an id, a name and the list of subjects nested under it, forming a
 * term-to-subject hierarchy.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class CourseTermEntity extends SerializableMapper
{
	public int termId;

	public String termName;

	public ArrayList<CourseSubjectEntity> subjectList;

}
