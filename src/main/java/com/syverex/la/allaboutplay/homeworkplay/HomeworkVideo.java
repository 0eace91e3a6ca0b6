package com.syverex.la.allaboutplay.homeworkplay;

import com.syverex.la.coursedetails.lessons.LessonsWrapper;

/**
 * A lesson video set as homework; it carries the id of its course, since a homework mixes lessons
 * of several courses.
 */
public class HomeworkVideo extends LessonsWrapper.Lesson {

    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
