/*
 * Wrapper around one list of terms, null until assigned.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class CourseTermData extends SerializableMapper
{
	public ArrayList<CourseTermEntity> termList;
}
