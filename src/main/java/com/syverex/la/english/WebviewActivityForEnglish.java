/*
 * Hosts English listening pages in the shared web view, reachable at route /main/english. Its
 * static launchers build page URLs by appending paths and query parameters to the environment's
 * web base URL. startWrongQuestions, startHelp and startRank put the URL and the header and token
 * flags in extras and start this class directly. startExam adds EXAM_ID and DEFAULT_TITLE, which
 * the injected presenter reads to decide on a waiting dialog, shown through showWaitingDialog.
 * startTrain and startOverview hand the URL to WebviewActivity's builder.
 */
package com.syverex.la.english;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.h5.WebviewActivity;
import com.valvotro.moses.annotation.PageIgnore;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@Route(path = "/main/english")
@PageIgnore
public class WebviewActivityForEnglish extends WebviewActivity implements WebViewEnglishContract
        .WebViewEnglishView {
    @Inject
    WebViewEnglishContract.WebViewEnglishPresenter englishPresenter;

    @Override
    public void showWaitingDialog(String title,String examId) {
        // The argument order differs from this method's own: the exam id comes before the title.
        RouterHelper.showWaitingDialog(getSupportFragmentManager(), examId, title, true);
    }

    public static void startWrongQuestions(Context context, @NotNull String subjectId) {
        Intent intent = new Intent(context, WebviewActivityForEnglish.class);
        StringBuilder buffer = new StringBuilder(EnvManager.getEnv().getWebBaseUrl());
        // An empty subjectId leaves only the base URL, without the wrong-list path or query.
        if (!TextUtils.isEmpty(subjectId)) {
            buffer.append("/wrong/view/list");
            buffer.append('?');
            buffer.append("subjectId");
            buffer.append('=');
            buffer.append(subjectId);
        }
        // The token flag below is set by these three launchers only; the builder-based launchers
        // do not set it here.
        intent.putExtra("SHOW_HEAD", false);//不显示头部
        intent.putExtra("URL", buffer.toString());
        intent.putExtra("NEED_TOKEN", true);
        context.startActivity(intent);
    }

    public static void startHelp(Context context) {
        Intent intent = new Intent(context, WebviewActivityForEnglish.class);
        intent.putExtra("SHOW_HEAD", false);//不显示头部
        intent.putExtra("URL", EnvManager.getEnv().getWebBaseUrl() + "/wrong/view/Help");
        intent.putExtra("NEED_TOKEN", true);
        context.startActivity(intent);
    }

    //显示排行榜页面
    public static void startRank(Context context) {
        Intent intent = new Intent(context, WebviewActivityForEnglish.class);
        intent.putExtra("SHOW_HEAD", false);//不显示头部
        intent.putExtra("URL", EnvManager.getEnv().getWebBaseUrl() + "/listen/view/rank");
        intent.putExtra("NEED_TOKEN", true);
        context.startActivity(intent);
    }

    /**
     * Query values: bizType is 1 for an exam and 3 for training, and source is 2 for both.
     */
    private static final String BIZ_TYPE_EXAM = "1";
    private static final String SOURCE_EN = "2";
    private static final String BIZ_TYPE_TRAIN = "3";

    public static void startExam(Context context, @NonNull String testPaperId, String
            listenStudentId, String mTitle) {
        Bundle args = new Bundle();
        StringBuilder buffer = new StringBuilder(EnvManager.getEnv().getWebBaseUrl());
        // An empty listenStudentId opens the exam itself and sets EXAM_ID, which makes the
        // presenter show the waiting dialog. Otherwise the finished attempt's overview opens, for
        // example base + /listen/view/overview?listenStudentId=s9&bizType=1&source=2.
        if (TextUtils.isEmpty(listenStudentId)) {
            buffer.append("/listen/view/exam");
            buffer.append('?');
            buffer.append("testPaperId");
            buffer.append('=');
            buffer.append(testPaperId);
            args.putString("EXAM_ID", testPaperId);
        } else {
            buffer.append("/listen/view/overview");
            buffer.append('?');
            buffer.append("listenStudentId");
            buffer.append('=');
            buffer.append(listenStudentId);
            buffer.append('&');
            buffer.append("bizType");
            buffer.append('=');
            buffer.append(BIZ_TYPE_EXAM);
            buffer.append('&');
            buffer.append("source");
            buffer.append('=');
            buffer.append(SOURCE_EN);
        }

        // Always set, even when mTitle is null; it is shown only if EXAM_ID is also present.
        args.putString("DEFAULT_TITLE", mTitle);
        // This is the only builder launcher that names this class and attaches extras.
        Intent intent = WebviewActivity.builderForUrl(buffer.toString()).withExtras(args).buildIntentFor
                (WebviewActivityForEnglish.class);
        context.startActivity(intent);
    }

    public static void startTrain(Context context, String testPaperId, String listenStudentId) {
        StringBuilder buffer = new StringBuilder(EnvManager.getEnv().getWebBaseUrl());
        // Same structure as startExam, but with the training path and bizType 3, and with no
        // extras.
        if (TextUtils.isEmpty(listenStudentId)) {
            buffer.append("/listen/view/train");
            buffer.append('?');
            buffer.append("testPaperId");
            buffer.append('=');
            buffer.append(testPaperId);
        } else {
            buffer.append("/listen/view/overview");
            buffer.append('?');
            buffer.append("listenStudentId");
            buffer.append('=');
            buffer.append(listenStudentId);
            buffer.append('&');
            buffer.append("bizType");
            buffer.append('=');
            buffer.append(BIZ_TYPE_TRAIN);
            buffer.append('&');
            buffer.append("source");
            buffer.append('=');
            buffer.append(SOURCE_EN);
        }

        // The builder starts the page without a class named here.
        WebviewActivity.builderForUrl(buffer.toString()).start(context);
    }

    public static void startOverview(Context context, @NonNull String listenStudentId,
                                     @NonNull String bizType) {
        // The caller supplies bizType; the literal source value 2 matches SOURCE_EN.
        StringBuilder buffer = new StringBuilder(EnvManager.getEnv().getWebBaseUrl())
                .append("/listen/view/overview")
                .append('?')
                .append("listenStudentId")
                .append('=')
                .append(listenStudentId)
                .append('&')
                .append("bizType")
                .append('=')
                .append(bizType)
                .append('&')
                .append("source")
                .append('=')
                .append("2");
        WebviewActivity.builderForUrl(buffer.toString()).start(context);
    }


}
