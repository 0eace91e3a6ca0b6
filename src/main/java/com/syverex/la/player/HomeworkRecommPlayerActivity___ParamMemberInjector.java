/*
 * Copies route extras from a Bundle into the matching HomeworkRecommPlayerActivity fields.
 * setParamFromBundle casts the generic target and delegates to injectParams.
 */
package com.syverex.la.player;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class HomeworkRecommPlayerActivity___ParamMemberInjector extends ParamInjector {

    @Override
    public void setParamFromBundle(Object object, Bundle bundle) {
        injectParams((HomeworkRecommPlayerActivity) object, bundle);
    }

    public void injectParams(HomeworkRecommPlayerActivity target, Bundle extras) {
        // Each field is set only when its key is present. A missing key leaves the field
        // unchanged, which is null for the strings or 0 for lessonId if nothing set it earlier.
        if (extras.containsKey("homeworkId")) {
            target.homeworkId = extras.getString("homeworkId");
        }

        if (extras.containsKey("courseId")) {
            target.courseId = extras.getString("courseId");
        }

        if (extras.containsKey("lessonId")) {
            target.lessonId = extras.getInt("lessonId");
        }

        if (extras.containsKey("resourceId")) {
            target.resourceId = extras.getString("resourceId");
        }

        if (extras.containsKey("lessonTitle")) {
            target.lessonTitle = extras.getString("lessonTitle");
        }
    }
}
