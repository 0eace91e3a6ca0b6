/*
 * Starts the upload-capable image preview for one image URL with its subject id and question id,
 * and answers the web page only after that page returns. dispatchWeb launches the page for result
 * with request code 1 and returns null, leaving the session open. onWebActivityResult then turns
 * an OK result for code 1 into a success carrying the returned url, and getResultCodes lists that
 * same code.
 */
package com.syverex.la.h5.protocol.schoolwork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.syverex.la.h5.protocol.schoolwork.param.UploadResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;
import com.syverex.la.router.core.PostcardBuilder;
import com.syverex.la.router.core.RouteRequest;

public class ImagePreviewWithUploadProtocol extends AbstractWebProtocol<ImagePreviewWithUploadProtocol.Param> {

    @Override
    protected ProtocolResult dispatchWeb(H5Host host, ProtocolSession session, Param param) {
        if (param == null) {
            return DispatchResult.failureArgError();
        }
        PostcardBuilder builder = RouteRequest.of("/main/urlImagePreviewWithUpload").build();
        Bundle data = new Bundle();
        data.putString("image_url", param.url);
        data.putString("subjectId", param.subjectId);
        data.putString("questionId", param.questionId);
        builder.withExtras(data);
        // This needs an Activity context. Request code 1 must stay in step with the check in
        // onWebActivityResult and the value in getResultCodes.
        builder.navigateForResult((Activity) host.getContext(), 1);
        // the result is delivered later through onWebActivityResult
        return null;
    }

    @Override
    public void onWebActivityResult(final H5Host host, final ProtocolSession session, int requestCode, int resultCode, Intent data) {
        super.onWebActivityResult(host, session, requestCode, resultCode, data);
        // A cancelled or failed return sends nothing, so the session gets no result in that case.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            UploadResult result = new UploadResult();
            result.setUrl(data.getStringExtra("url"));
            session.onResult(DispatchResult.executeSuccess(result));
        }
    }

    @Override
    public int[] getResultCodes() {
        return new int[] { 1 };
    }

    /**
     * These fields hold the three strings that dispatchWeb copies into the bundle. They are not
     * checked, so null values go into the extras as they are.
     */
    @Keep
    class Param {
        private String url;
        private String subjectId;
        private String questionId;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }
}
