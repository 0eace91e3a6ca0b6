/*
 * Opens the ranking detail page in a web view. The URL comes from the hosting activity's launch
 * intent, not from the page's string parameter.
 */
package com.syverex.la.h5.protocol.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;

public class RankDetailProtocol extends AbstractProtocol<String> {
    @Override
    public ProtocolResult handle(ContextProvider contextProvider, ProtocolSession session, String param) {
        Context context = contextProvider.getContext();
        if (context instanceof Activity) {
            Intent intent = ((Activity) context).getIntent();
            // The URL is read from the RANK_DETAIL_URL extra; a non-activity context, a missing
            // extra or an empty value all end in failure.
            String url = intent.getStringExtra("RANK_DETAIL_URL");
            if (!TextUtils.isEmpty(url)) {
                WebviewActivity.builderForUrlWithTitle(url, "学习排名").start(contextProvider.getContext());
                return DispatchResult.executeSuccess();
            }
        }
        return DispatchResult.failure();
    }
}
