/*
 * Serializable play progress of one lesson: percentage and last play time.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class LessonPlayPercent implements Serializable{
    public int percentage;
    public long lastPlayTime;
    public String courseLessonId;
}
