/*
 * Copies the topicId string from a routing bundle onto a PostDetailActivity. When the key is
 * absent, the field keeps its current value.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class PostDetailActivity___ParamMemberInjector extends ParamInjector<PostDetailActivity> {
    @Override
    public void setParamFromBundle(PostDetailActivity object, Bundle bundle) {
        if(bundle.containsKey("topicId")) {
            object.topicId =bundle.getString("topicId");
            }

    }


}
