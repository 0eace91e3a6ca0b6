/*
 * Drives the chapter-select screen. The ids arrive as fields filled by injection or from the
 * bundle. loadChapters submits a task that queries through ChapterSelectBiz; on success it stores
 * the returned url, builds a challenge summary and a chapter list, hands them to the view, and
 * reports the chapter count and elapsed time to AppTracker. reloadFromIntent takes the textbook
 * and term from a picker intent before reloading, while markNeedReload and reloadIfNeeded put a
 * reload off until a later call. getEmptyView supplies a View2 whose methods do nothing.
 */
package com.syverex.la.training.modules.chapterselect;

import android.os.Bundle;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.router.annotation.ParamName;
import com.syverex.la.training.modules.textbook.SelectTextbookActivity;
import com.valvotro.moses2.app.AppTracker;
import com.valvotro.opencourse.entity.TextbookEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 题库子树模块 - 主要是做数据请求，处理业务逻辑
 */
public class ChapterSelectPresenter extends BasePresenter2 implements ChapterSelectContract.Presenter {

    /**
     * Any of the four ids may be null, and the query and param methods pass them on as they are.
     */
    @Nullable
    @ParamName(name = "textbookId")
    @Named("textbookId")
    @Inject
    String textBookId;
    @Nullable
    @ParamName(name = "subjectName")
    @Named("subjectName")
    @Inject
    String subjectName;
    @Nullable
    @ParamName(name = "subjectId")
    @Named("subjectId")
    @Inject
    String subjectId;
    @Nullable
    @ParamName(name = "termId")
    @Named("termId")
    @Inject
    String termId;
    /**
     * Used by query inside the submitted task, so it must be set before loadChapters runs.
     */
    @Inject//构造注入本类
    ChapterSelectBiz mBiz;

    /**
     * Starts empty and is replaced only by a non-empty url from a loaded entity, so a later
     * response without a url keeps the previous one.
     */
    private String url = "";
    /**
     * Set by markNeedReload and cleared by reloadIfNeeded once it starts a load.
     */
    private boolean needReload = false;

    /** The fields above are the intent's extras (the route's bundle), not saved state. */
    @Override
    protected Bundle getParamBundle(Intent intent, Bundle savedInstanceState) {
        return intent.getExtras();
    }

    @Override
    public void setupTitle(Intent intent) {
        //获得子树界面的标题
        if (intent == null || intent.getExtras() == null) {
            // Returns early when the intent or its extras are null. The title itself comes from
            // the subjectName field, not from this intent.
            return;
        }
        ((ChapterSelectContract.View2) getView()).setSubjectTitle(subjectName);
    }

    /**
     * 加载章节数据
     * 如果出错，触发View的提示异常显示
     * 如果成功，触发View的显示业务数据
     * 如果成功，Analytics打点记录
     */
    @Override
    public void loadChapters() {
        // Taken before the task is submitted, so the tracked time covers the query plus the wait
        // until onSuccess.
        final long loadTime = SystemClock.elapsedRealtime();
        // This map is used only for the analytics event. Its textbook key is "textbook", whereas
        // getQueryParams uses "ver_id".
        final HashMap<String, Object> params = new HashMap<>();
        params.put("km_id", subjectId);
        params.put("term_id", termId);
        params.put("textbook", textBookId);
        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return query();    //请求章节数据
            }

            @Override
            public void onSuccess(HttpResponse3 result) {
                // The entity may be null, and each helper below handles a null entity.
                super.onSuccess(result);
                // The cast expects data() to hold a ChapterSelectModuleEntity or null.
                ChapterSelectModuleEntity entity = (ChapterSelectModuleEntity) result.data();
                storeUrl(entity);
                // 回显内容区域
                ChallengeAnalyzeEntity challengeAnalyzeEntity = buildChallengeAnalyze(entity);
                List<ChapterSelectModuleEntity.Chapters> chapters = extractChapters(entity);
                ((ChapterSelectContract.View2) getView()).showChapters(chapters, challengeAnalyzeEntity, entity != null ? entity.termName : null);
                // extractChapters always returns a list, so number is its size, and 0 when the
                // entity was null or had no chapters.
                int number = chapters != null ? chapters.size() : 0;    //Analytics记录效果
                long completeTime = SystemClock.elapsedRealtime();
                // For example, 12 chapters arriving 850 ms after loadTime give trackIdEvent(12,
                // 850, params).
                AppTracker.getInstance().trackIdEvent(number, completeTime - loadTime, params);
            }

            public HttpResponse3<ChapterSelectModuleEntity> query() {
                return mBiz.queryChapters(subjectId, termId, textBookId);    //从业务获取哦指定项目、指定课本的章节
            }

            //请求失败，提示View
            @Override
            public void onFailure(HttpResponse3 result) {
                ((ChapterSelectContract.View2) getView()).showLoadFailed();
            }
        });
    }

    private void storeUrl(ChapterSelectModuleEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.url)) {
            url = entity.url;
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void reloadFromIntent(Intent intent) {
        // The intent's textbook and term overwrite the fields first, so loadChapters queries with
        // the new ids. subjectId and subjectName are left as they are.
        applyTextbookFromIntent(intent);
        loadChapters();
    }

    @Override
    public void openChapterPage() {
        ((ChapterSelectContract.View2) getView()).openChapterPage(textBookId, subjectName, subjectId, termId);
    }

    @Override
    public String getSubjectId() {
        return subjectId;
    }

    @Override
    public String getTermId() {
        return termId;
    }

    @Override
    public String getTextBookId() {
        return textBookId;
    }

    @Override
    public void markNeedReload() {
        needReload = true;
    }

    @Override
    public void reloadIfNeeded() {
        // Shows the reloading state and then submits the load. The flag is cleared right after
        // submission, not when the load finishes, so a failed load is not repeated by a later
        // call.
        if (needReload) {
            ((ChapterSelectContract.View2) getView()).showReloading();
            loadChapters();
            needReload = false;
        }
    }

    //将Intent解析后得到 教科书实体 暂存
    public void applyTextbookFromIntent(Intent intent) {
        // Only an intent with a textbook extra is used. A null entity from the picker leaves both
        // ids unchanged.
        if (intent == null || !intent.hasExtra("textbook")) {
            return;
        }
        TextbookEntity textbookEntity = SelectTextbookActivity.getTextbookFromIntent(intent);
        if (textbookEntity != null) {
            this.textBookId = textbookEntity.getTextbookId();    //保存 教科书Id
            this.termId = textbookEntity.getTermId();    //保存 级段Id
        }
    }

    /**
     * 从章节练习实体中提取信息：非null的List集合数据
     */
    private List<ChapterSelectModuleEntity.Chapters> extractChapters(ChapterSelectModuleEntity entity) {
        // Copies into a new list, so the view never receives null and does not get the entity's
        // own list.
        List<ChapterSelectModuleEntity.Chapters> chapters = new ArrayList<>();
        if (entity != null && entity.chapters != null) {
            chapters.addAll(entity.chapters);
        }
        return chapters;
    }

    /**
     * 从章节练习实体中提取信息：挑战分析实体
     */
    private ChallengeAnalyzeEntity buildChallengeAnalyze(ChapterSelectModuleEntity entity) {
        // Returns null for a null entity, so showChapters can receive a null summary together with
        // an empty chapter list.
        ChallengeAnalyzeEntity challengeAnalyzeEntity = null;
        if (entity != null) {
            challengeAnalyzeEntity = new ChallengeAnalyzeEntity();
            challengeAnalyzeEntity.costTime = entity.costTime;
            challengeAnalyzeEntity.questionAccuracy = entity.questionAccuracy;
            challengeAnalyzeEntity.questionCount = entity.questionCount;
            challengeAnalyzeEntity.rightCount = entity.rightCount;
            challengeAnalyzeEntity.isHaveChallenge = entity.isHaveChallenge;
        }
        return challengeAnalyzeEntity;
    }

    @Override
    public HashMap<String, Object> getQueryParams() {
        // Uses the key ver_id for the textbook id. Any of the values may be null.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("km_id", subjectId);
        params.put("term_id", termId);
        params.put("ver_id", textBookId);
        return params;
    }

    /**
     * Every method does nothing, and getMvpConnector returns null.
     */
    protected ChapterSelectContract.View2 createEmptyView() {
        return new ChapterSelectContract.View2() {
            @Override
            public void showLoadFailed() {
            }

            @Override
            public void showChapters(List<ChapterSelectModuleEntity.Chapters> chapters, ChallengeAnalyzeEntity challengeAnalyzeEntity, String termName) {
            }

            @Override
            public MvpConnector getMvpConnector() {
                return null;
            }


            @Override
            public void setSubjectTitle(String title) {
            }

            @Override
            public void openChapterPage(String textbookId, String subjectName, String subjectId, String termId) {
            }

            @Override
            public void showReloading() {
            }
        };
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }


    @Inject
    public ChapterSelectPresenter(ChapterSelectContract.View2 view) {    //出生就得到了View的引用
        super(view);
    }
}
