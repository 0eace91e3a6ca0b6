/*
 * Works as a pass-through screen for the recommendVideo route. It receives course, lesson,
 * resource, title and homework values through injected route parameters, hands them to
 * PlayLauncher to open the homework player, and then finishes itself at once. It shows only an
 * empty layout and opts out of Dagger injection.
 */
package com.syverex.la.player;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.router.annotation.OutRoute;
import com.syverex.la.router.annotation.ParamName;
import com.valvotro.moses.annotation.PageIgnore;
import com.valvotro.opencourse.R;

@PageIgnore
@OutRoute("recommendVideo")
@Route(path = "/main/recommendVideo")
public class HomeworkRecommPlayerActivity extends MstNewBaseActivity {

    @ParamName(name = "courseId", outAlias = "courseId")
    String courseId;
    @ParamName(name = "lessonId", outAlias = "lessonId")
    int lessonId;
    /**
     * This field is filled from the extra named resourceId, while its outside alias is
     * accessToken.
     */
    @ParamName(name = "resourceId", outAlias = "accessToken")
    String resourceId;
    @ParamName(name = "lessonTitle", outAlias = "lessonTitle")
    String lessonTitle;
    @ParamName(name = "homeworkId", outAlias = "homeworkId")
    String homeworkId;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected boolean supportDagger() {
        return false;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        // The values must already be injected at this point, because they are read here once and
        // the activity then closes.
        PlayLauncher.launchHomeworkPlayDefault(this, courseId, homeworkId, lessonId, resourceId, lessonTitle, "", "1");
        finish();
    }

}
