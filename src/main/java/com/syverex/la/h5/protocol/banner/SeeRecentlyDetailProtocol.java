package com.syverex.la.h5.protocol.banner;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valvotro.opencourse.ui.activity.PostDetailActivity;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;

/**
 * Opens the post just seen (skipToSeeRecentlyDetai, the old call name) for the topic id. The param is the id the page passes; an empty id fails with the argument error.
 */
public class SeeRecentlyDetailProtocol extends AbstractProtocol<String> {
    @Override
    public ProtocolResult handle(ContextProvider contextProvider, ProtocolSession session, String param) {
        if (TextUtils.isEmpty(param)) {
            return DispatchResult.failureArgError();
        }
        Context context = contextProvider.getContext();
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("topicId", param);
        context.startActivity(intent);
        return DispatchResult.executeSuccess();
    }
}
