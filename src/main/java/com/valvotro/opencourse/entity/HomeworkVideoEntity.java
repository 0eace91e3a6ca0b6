/*
 * Homework video lesson built on ProtectedResource, adding course and lesson ids, text fields and
 * the powerCode access status. The Keep annotation stops code shrinking from removing or renaming
 * it.
 */
package com.valvotro.opencourse.entity;

import android.support.annotation.Keep;

import com.syverex.la.allaboutplay.mediaplay.entity.ProtectedResource;

import java.io.Serializable;

@Keep
public class HomeworkVideoEntity extends ProtectedResource implements Serializable {

    public long courseId;
    public long lessonId;
    public String title;
    public String description;
    public String lessonProgress;
    public String resourceId;
    //1：正常，2：资源已删除，3：未购买，4：免费公开课
    public int powerCode;
    public String toast;
    public long homeworkStudentDetailId;

    /**
     * isBuyed is true only for powerCode 1 and isFree only for 4; codes 2 and 3 make both false.
     */
    public boolean isBuyed() {
        return powerCode == 1;
    }

    public boolean isFree() {
        return powerCode == 4;
    }
}
