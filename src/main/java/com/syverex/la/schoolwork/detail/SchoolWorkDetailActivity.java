/*
 * Shows the detail of one school-work item: a header holds the subject, deadline, status, gem
 * reward and teacher comment, plus separate sections for questions, listening, paper and precise
 * training, above a paged list of video lessons. The injected presenter pushes data in through
 * bindAll and the single bind methods. Header clicks, list clicks, pull-to-refresh and load-more
 * requests all go back to that presenter. A second injected presenter is handed the ids of
 * unfinished lessons, and its progress results return through showVideoTags and showVideoListData.
 * Push-message fields read from the launch intent go into tracking events until the page ends, and
 * finishing the activity posts a status-changed event on the event bus.
 */
package com.syverex.la.schoolwork.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.framework.callback.TaskLifecycleHolder;
import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.widget.CustomLinearLayoutManager;
import com.syverex.la.global.ui.UiHelper;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.syverex.la.training.modules.challenges.CommonLoadMoreView;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.MosesTracker;
import com.valvotro.moses.PageLifecycleListener;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.HomeworkVideoListData;
import com.valvotro.opencourse.entity.SchoolWorkDetail;
import com.valvotro.opencourse.entity.SchoolWorkDetailAssistEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import la.syverex.ui.dialog.MessageDialogFragment;
import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener;

import org.apache.commons.lang3.math.NumberUtils;
import org.simple.eventbus.EventBus;

/**
 * View side of both presenter contracts. It also supplies tracking attributes through extra,
 * receives page lifecycle callbacks, and handles the buttons of the score dialog it shows.
 */
public class SchoolWorkDetailActivity extends MstNewBaseViewActivity implements
        SchoolWorkDetailContract.SchoolWorkDetailView, VideoListContract.VideoListView, ExtraProvider,
        PageLifecycleListener, MessageDialogFragment.ButtonClickListener {

    /**
     * Dereferenced by initAboveControl during onCreate, so it must already be injected when that
     * runs. Every user action in this screen is forwarded to it.
     */
    @Inject
    SchoolWorkDetailContract.SchoolWorkDetailPresenter mPresenter;
    /**
     * Receives the refresh-disabled flag and the tracked and synced lesson-id sets. It reports
     * back through showVideoTags and showVideoListData.
     */
    @Inject
    VideoListContract.VideoDurationRefreshView mVideoDurationRefreshPresenter;

    /**
     * Header views are found inside headerView by initViews and filled by the bind methods. Only
     * refreshView and recyclerView are looked up in the activity layout itself.
     */
    private TextView subjectText, schoolworkName, schoolworkDesc, schoolworkTime;
    private TextView teacherText, completionStatusText, groupWorkText;
    private TextView questionsTotal, questionsFinishNotify;
    private TextView timeFinish, timeTotal;
    private RecyclerView recyclerView;
    private RelativeLayout reportLayout, questionsAnswerLayout;
    private LinearLayout questionsLayout, videoLayout;
    private IRefreshView refreshView;
    /**
     * Holds the video rows with headerView as its header, so the whole detail header scrolls
     * together with the list.
     */
    private SchoolWorkDetailAdapter videoAdapter;
    /**
     * Inflated without a parent because initRecyclerView attaches it to the adapter as a header.
     */
    private View headerView;
    private ImageView statusImage;


    /*
    听力
     */
    private RelativeLayout listenerAnswerLayout;
    private TextView listenerFinishNotify, listenerTotal, listenerFun;
    /**
     * Container of the listening section, shown or hidden as a whole by bindListener.
     */
    private LinearLayout buildListenerEventParams;

    /*
    试卷
     */

    private RelativeLayout paperAnswerLayout;
    /**
     * paperVersionNotify is shown only for papers without newHomeworkUrl, to carry the
     * newHomeworkPrevue text.
     */
    private TextView paperVersionNotify, paperFinishNotify;
    private LinearLayout paperLayout;
    /*
    题目
     */
    private TextView initHeaderViews, questionsFun, initEmptyScene;

    /*
    老师评语
     */

    private View commentLayout, teacherPraiseView;
    private TextView teacherCommentText;

    /**
     * These four views are always shown or hidden together through setGemVisible.
     */
    private TextView gemNotify, gemNum;
    private ImageView gemImage;
    private View gemSpaceView;

    /*
    精准训练各个UI变量
     */
    private TextView questionTitle, videoTitle, postilNum, questionsNotify;
    /**
     * Precise-training banner, shown only when the training tag is "1".
     */
    private ImageView preciseTrainingImage;
    private TextView preciseTrainingTag;
    /**
     * videoTimeTotal and videoTimeFinish are looked up by the same ids as timeTotal and
     * timeFinish, so they are the same TextView instances under a second name.
     */
    private TextView videoTimeTotal, videoTimeFinish, timeFinishNotify;

    /**
     * Set from the push entity in the launch intent and cleared in onMosesPageEnd, so only the
     * first tracked page session carries them in extra.
     */
    private String pushMessageId = null;
    private String pushMsgType = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: initRecyclerView uses the recyclerView and headerView that initViews
        // finds. initAboveControl needs mPresenter to build its retry action.
        super.onCreate(savedInstanceState);
        //set argument intent
        parseIntent(getIntent());
        initViews();
        initRecyclerView();
        initAboveControl();
    }

    /**
     * A missing extra or a null entity leaves both push fields null, and extra then leaves those
     * keys out.
     */
    private void parseIntent(Intent intent) {
        if (intent != null && intent.hasExtra("push_analyze_entity")) {
            PushAnalyzeEntity entity = intent.getParcelableExtra("push_analyze_entity");
            if (entity != null) {
                pushMessageId = entity.getPushId();
                pushMsgType = entity.getPushData();
            }
        }
    }

    /**
     * Registers two named empty states that share one icon and differ in message. Presumably the
     * presenter selects them by key.
     */
    private void initAboveControl() {
        getAboveControl().registerConfig("no_data", new DefaultStateConfig(getString(R.string
                .str_detail_empty)).withCode(R.drawable.icon_error_data_empty));
        getAboveControl().registerConfig("scene_revoked", new DefaultStateConfig(getString(R.string
                .school_work_revoked)).withCode(R.drawable.icon_error_data_empty));
        // The retry action is built once, here. It uses the same buildAboveAction(false) call that
        // pull-to-refresh makes.
        getAboveControl().setRetryListener(new TaskLifecycleHolder(mPresenter.buildAboveAction(false)));
    }

    private void initViews() {
        setTitle(R.string.str_detail_schoolwork_title);
        // The layout is inflated with no parent because the adapter adds it as a header in
        // initRecyclerView.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_schoolwork_detail_top, null);
        reportLayout = (RelativeLayout) headerView.findViewById(R.id.detail_rl_schoolwork_report);
        // The report, question, listening and paper areas all share answerClickListener, which
        // tells them apart by view id.
        reportLayout.setOnClickListener(answerClickListener);
        questionsAnswerLayout = (RelativeLayout) headerView.findViewById(R.id.detail_rl_answer);
        questionsAnswerLayout.setOnClickListener(answerClickListener);
        questionsLayout = (LinearLayout) headerView.findViewById(R.id.detail_ll_questions);
        videoLayout = (LinearLayout) headerView.findViewById(R.id.detail_ll_video);

        subjectText = (TextView) headerView.findViewById(R.id.detail_tv_subject);
        schoolworkName = (TextView) headerView.findViewById(R.id.detail_tv_schoolwork_name);
        schoolworkDesc = (TextView) headerView.findViewById(R.id.detail_tv_schoolwork_desc);
        schoolworkTime = (TextView) headerView.findViewById(R.id.detail_tv_schoolwork_time);
        teacherText = (TextView) headerView.findViewById(R.id.detail_tv_teacher);
        completionStatusText = (TextView) headerView.findViewById(R.id.detail_tv_completion_status);
        statusImage = (ImageView) headerView.findViewById(R.id.schoolwork_status);
        groupWorkText = (TextView) headerView.findViewById(R.id.detail_tv_group_work);
        questionsFinishNotify = (TextView) headerView.findViewById(R.id.detail_tv_questions_finish_notify);
        questionsTotal = (TextView) headerView.findViewById(R.id.detail_tv_questions_total);
        // Toggled in bindQuestion together with initHeaderViews; both appear only when subjective
        // questions apply.
        initEmptyScene = (TextView) headerView.findViewById(R.id.detail_tv_objective_finish_notify);
        initHeaderViews = (TextView) headerView.findViewById(R.id.detail_tv_objecttive_questions_total);
        questionsFun = (TextView) headerView.findViewById(R.id.detail_tv_questions_fun);

        timeFinish = (TextView) headerView.findViewById(R.id.detail_tv_time_finish);
        timeTotal = (TextView) headerView.findViewById(R.id.detail_tv_time_total);


        // Pull-to-refresh lives in the activity layout, not in the header.
        refreshView = (IRefreshView) findViewById(R.id.schoolwork_srl_refresh);
        refreshView.setPullListener(pullRefreshListener);
        recyclerView = (RecyclerView) findViewById(R.id.schoolwork_rv_list);

        //初始化听力 view
        buildListenerEventParams = (LinearLayout) headerView.findViewById(R.id.detail_ll_listening);
        listenerFinishNotify = (TextView) headerView.findViewById(R.id.listener_tv_finish_notify);
        listenerTotal = (TextView) headerView.findViewById(R.id.listener_tv_total);
        listenerFun = (TextView) headerView.findViewById(R.id.listener_tv_fun);
        listenerAnswerLayout = (RelativeLayout) headerView.findViewById(R.id.listener_rl_answer);
        listenerAnswerLayout.setOnClickListener(answerClickListener);


        //初始化试卷 view
        paperLayout = (LinearLayout) headerView.findViewById(R.id.detail_ll_paper);
        paperAnswerLayout = (RelativeLayout) headerView.findViewById(R.id.paper_rl_answer);
        paperFinishNotify = (TextView) headerView.findViewById(R.id.paper_tv_finish_notify);
        paperVersionNotify = (TextView) headerView.findViewById(R.id.paper_tv_version_notify);
        paperAnswerLayout.setOnClickListener(answerClickListener);
        //初始化 gem
        gemNotify = (TextView) headerView.findViewById(R.id.detail_tv_gem_notify);
        gemImage = (ImageView) headerView.findViewById(R.id.detail_iv_gem);
        gemNum = (TextView) headerView.findViewById(R.id.detail_tv_gem_num);
        gemSpaceView = headerView.findViewById(R.id.detail_view_gem_space);
        //初始化精准训练
        questionTitle = (TextView) headerView.findViewById(R.id.detail_tv_question_title);
        postilNum = (TextView) headerView.findViewById(R.id.tv_postil_num);
        questionsNotify = (TextView) headerView.findViewById(R.id.detail_tv_questions_notify);
        videoTitle = (TextView) headerView.findViewById(R.id.detail_tv_video_title);
        // These ids match the ones used for timeFinish and timeTotal above. bindVideos therefore
        // writes text into the same views whose visibility bindPreciseTraining sets.
        videoTimeTotal = (TextView) headerView.findViewById(R.id.detail_tv_time_total);
        videoTimeFinish = (TextView) headerView.findViewById(R.id.detail_tv_time_finish);
        timeFinishNotify = (TextView) headerView.findViewById(R.id.detail_tv_time_finish_notify);
        preciseTrainingImage = (ImageView) headerView.findViewById(R.id.detail_iv_precise_training);
        preciseTrainingTag = (TextView) headerView.findViewById(R.id.detail_tv_tag_precise_training);

        //老师评语
        commentLayout = headerView.findViewById(R.id.detail_ll_comment);
        teacherPraiseView = headerView.findViewById(R.id.teacher_praise);
        teacherCommentText = (TextView) headerView.findViewById(R.id.teacher_comment);
    }

    /**
     * Wires the adapter: the load-more footer, a fade-in animation, the header and item clicks.
     */
    private void initRecyclerView() {
        CustomLinearLayoutManager itemsLayoutManager = new CustomLinearLayoutManager(this);
        videoAdapter = new SchoolWorkDetailAdapter();
        // Load-more requests go to mPresenter.loadPaper. The page that comes back is appended
        // through onVideoLoaded.
        videoAdapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
        videoAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        videoAdapter.setLoadMoreView(CommonLoadMoreView.ofLayout(R.layout.view_load_more_video_list));
        videoAdapter.addHeaderView(headerView);
        recyclerView.setLayoutManager(itemsLayoutManager);
        // Row taps are caught by an item touch listener on the RecyclerView, not set on the
        // adapter. itemClickListener checks the expanded state first.
        recyclerView.addOnItemTouchListener(itemClickListener);
        recyclerView.setAdapter(videoAdapter);
        // The only child handled is dialogBack. It hides the interaction overlay of the tapped row
        // and redraws the list.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.dialogBack:
                        SchoolWorkDetail.VideoData videoData = videoAdapter.getData().get(position);
                        videoData.showInteractionDialog = false;
                        videoAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;

                }
            }
        });
    }

    /**
     * Shows the interaction overlay at most once per install. The preference defaults to true and
     * is set to false on the first match. Example: with three videos where only the second has
     * hasInteraction 1, only the second gets the overlay, and later binds skip it because the flag
     * is now false.
     */
    private void showInteractionDialogIfNeeded() {
        if (PrefsFacade.getBoolean("interactive_question_layer_flag", true)) {
            for (SchoolWorkDetail.VideoData data1 : videoAdapter.getData()) {
                if (data1.hasInteraction == 1) {
                    PrefsFacade.putBoolean("interactive_question_layer_flag", false);
                    data1.showInteractionDialog = true;
                    videoAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Binds a full detail result. Any part that is null hides its section. The video list is
     * replaced, not appended, because bindVideos gets append false. The refresh spinner and
     * load-more footer are reset first.
     */
    @Override
    public void bindAll(SchoolWorkDetailAssistEntity.Question question, SchoolWorkDetailAssistEntity
            .Listener listener, SchoolWorkDetailAssistEntity.Video video, SchoolWorkDetailAssistEntity.Content content,
                           SchoolWorkDetailAssistEntity.Paper paper, SchoolWorkDetailAssistEntity
            .PreciseTraining preciseTraining, SchoolWorkDetailAssistEntity.GemTask gemTask, SchoolWorkDetailAssistEntity.TeacherComment
            teacherComment) {
        finishRefreshAndLoad();
        bindContent(content);
        bindListener(listener);
        bindQuestion(question);
        bindPaper(paper);
        bindPreciseTraining(preciseTraining);
        bindGemTask(gemTask);
        bindVideos(false, video);
        bindTeacherComment(teacherComment);
    }

    /**
     * Dismisses the score dialog by the tag that showToScoreDialog shows it under. Both dialog
     * buttons call this.
     */
    public void showScoreDialog() {
        MessageDialogFragment.dismissByTag(getSupportFragmentManager(), "DIALOG_TAG_SHOW_SCORE");
    }

    /**
     * Builds host + report path + "?homeworkId=<id>&subjectId=<subjectId>". Example: id 12 and
     * subject 3 give H + P + "?homeworkId=12&subjectId=3". A null report path is appended as the
     * text "null" through String.valueOf.
     */
    private String buildReportUrl(SchoolWorkDetailAssistEntity.Content content) {

        StringBuffer sbPreviewUrl = new StringBuffer(EnvManager.getEnv().getWebHost()).append(String.valueOf(content.homeworkReportUrl)).append("?").append
                ("homeworkId").append("=").append(content.id).append("&");

        sbPreviewUrl.append("subjectId").append("=").append(content.subjectId);
        return sbPreviewUrl.toString();
    }

    /**
     * A null content returns early and leaves the header showing whatever it held before.
     */
    @Override
    public void bindContent(final SchoolWorkDetailAssistEntity.Content content) {
        if (content == null) {
            return;
        }
        subjectText.setText(content.subjectName);
        subjectText.setBackgroundResource(UiHelper.getSubjectDrawable(content.subjectId));
        subjectText.setTextColor(AppContext.getColor(UiHelper.getSubjectColor(content.subjectId)));
        if (content.tag != null) {
            preciseTrainingTag.setVisibility(View.VISIBLE);
            preciseTrainingTag.setText(content.tag);
        } else {
            preciseTrainingTag.setVisibility(View.GONE);
        }
        schoolworkName.setText(content.title);
        schoolworkDesc.setText(content.description);
        // Visibility of the description is set in a posted runnable, so it applies after the
        // current message rather than at once.
        schoolworkDesc.post(new Runnable() {

            @Override
            public void run() {
                schoolworkDesc.setVisibility(TextUtils.isEmpty(content.description) ? View.GONE : View.VISIBLE);
            }
        });
        // endTime and currentTime must be numeric strings. Long.parseLong throws on null or
        // non-numeric values, and nothing catches that here.
        UiHelper.setExpireText(schoolworkTime, Long.parseLong(content.endTime), Long.parseLong(content.currentTime));
        teacherText.setText(getString(R.string.assign_teacher_colon) + content.teacherName);
        // Only type 2 shows the group-work tag.
        groupWorkText.setVisibility(2 == content.type ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(content.homeworkReportUrl)) {
            reportLayout.setVisibility(View.VISIBLE);
        } else {
            reportLayout.setVisibility(View.GONE);
        }

        String status = content.status;
        boolean isTimeOverdue = SchoolWorkDetailAssistEntity.checkTimeOverdue(content.endTime, content
                .currentTime);
        // The status image replaces the status text when the work is overdue or the status is "3";
        // otherwise the text is shown.
        if (isTimeOverdue || TextUtils.equals(status, String.valueOf(3))) {
            statusImage.setVisibility(View.VISIBLE);
            completionStatusText.setVisibility(View.GONE);
        } else {
            statusImage.setVisibility(View.GONE);
            completionStatusText.setVisibility(View.VISIBLE);
        }

        // Status "3" picks the on-time or make-up image from completeOnTime. Status "2" picks the
        // unfinished image if overdue, or else an orange to-be-completed text. Example: status "2"
        // and not overdue shows the text. Any other non-empty status keeps the visibility chosen
        // above and sets no new image or text.
        boolean completeOnTime = SchoolWorkDetailAssistEntity.isFinishedOnTime(content.completeTime, content
                .endTime);
        if (!TextUtils.isEmpty(status)) {
            if (TextUtils.equals(status, String.valueOf(3))) {
                statusImage.setImageResource(completeOnTime ? R.drawable.ic_schoolwork_finished_ontime : R
                        .drawable.ic_schoolwork_makeup_finished);
            } else if (TextUtils.equals(status, String.valueOf(2))) {
                if (isTimeOverdue) {
                    statusImage.setImageResource(R.drawable
                            .ic_schoolwork_unfinished_ontime);
                } else {
                    completionStatusText.setText(getString(R.string.str_msg_to_be_completed));
                    completionStatusText.setTextColor(ContextCompat.getColor(this, R.color.color_ff9600));
                }
            }
        } else {
            // An empty status hides both status views, even if the work is overdue.
            completionStatusText.setVisibility(View.GONE);
            statusImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindTeacherComment(SchoolWorkDetailAssistEntity.TeacherComment teacherComment) {
        // A null comment or an empty message hides the whole comment block. The praise mark shows
        // only when isPraised is true.
        if (teacherComment == null || TextUtils.isEmpty(teacherComment.commentMessage)) {
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
            teacherCommentText.setText(teacherComment.commentMessage);
            teacherPraiseView.setVisibility(teacherComment.isPraised ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * append is true for load-more pages (onVideoLoaded) and false from bindAll. A null video
     * hides the section and also clears the adapter.
     */
    private void bindVideos(boolean append, SchoolWorkDetailAssistEntity.Video videos) {
        if (videos == null) {
            videoLayout.setVisibility(View.GONE);
            videoAdapter.clearData();
        } else {

            videoLayout.setVisibility(View.VISIBLE);
            timeFinish.setText(getString(R.string.str_detail_time_schoolwork_finish, videos.finishDuration));
            timeTotal.setText(getString(R.string.str_detail_time_schoolwork_total, videos.totalVideoDuration));
            if (append) {
                videoAdapter.addData(videos.list);
            } else {
                videoAdapter.setData(videos.list);
            }

            // isDeadline is a string. Boolean.parseBoolean treats only "true", in any case, as
            // true, so any other value means normal mode. The refresh presenter gets the raw
            // string.
            videoAdapter.setMakeupMode(Boolean.parseBoolean(videos.isDeadline));
            mVideoDurationRefreshPresenter.setRefreshDisabled(videos.isDeadline);
            // Tracked ids are recomputed from the whole adapter after every page, so appended rows
            // are included.
            mVideoDurationRefreshPresenter.setTrackedKeys(videoAdapter.getUnfinishedLessonIds());
            // isTotal marks the last page, and the load-more footer is ended.
            if (videos.isTotal) {
                onLoadEnd();
            }
            showInteractionDialogIfNeeded();

        }

    }

    @Override
    public void bindListener(SchoolWorkDetailAssistEntity.Listener listener) {
        // The section is hidden when the listener is null, the count is empty, or the count is
        // "0".
        if (listener == null || TextUtils.isEmpty(listener.totalQuestionNum) || TextUtils.equals("0", listener
                .totalQuestionNum)) {
            buildListenerEventParams.setVisibility(View.GONE);
        } else {
            buildListenerEventParams.setVisibility(View.VISIBLE);
            //更新完成题目number
            SchoolWorkDetailViewBinder.bindListenQuestions(this, listener.isOverDue, listener.status,
                    listenerTotal, listenerFinishNotify, listenerFun, listener.finishQuestionNum,
                    listener.totalQuestionNum);

            //根据状态更改enabled状态
            switch (String.valueOf(listener.status)) {
                case "1":
                    // Status "1" can be answered only when a test paper id exists; without one the
                    // entry is disabled and its label hidden.
                    if (TextUtils.isEmpty(listener.testPaperId)) {
                        listenerAnswerLayout.setEnabled(false);
                        listenerFun.setVisibility(View.GONE);
                    } else {
                        listenerAnswerLayout.setEnabled(true);
                        listenerFun.setVisibility(View.VISIBLE);
                    }
                    break;
                case "2":
                case "3":
                    listenerAnswerLayout.setEnabled(true);
                    listenerFun.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void bindQuestion(SchoolWorkDetailAssistEntity.Question question) {
        // The section is hidden when the question is null, the count is empty, or the count is
        // "0".
        if (question == null || TextUtils.isEmpty(question.totalQuestionNum) || TextUtils.equals("0", question
                .totalQuestionNum)) {
            questionsLayout.setVisibility(View.GONE);
        } else {

            // Prompts for scoring when the work is not overdue, a homework url exists and the
            // status is "4" or "5". Every bind that meets these conditions shows a new dialog.
            if (!question.isOverDue && !TextUtils.isEmpty(question.homeworkUrl) && (TextUtils.equals(question
                    .status, "4") || TextUtils.equals(question.status, "5"))) {
                showToScoreDialog(question.homeworkUrl);
            }

            questionsLayout.setVisibility(View.VISIBLE);
            //更新完成题目number
            SchoolWorkDetailViewBinder.bindQuestionStatus(this, question, questionsTotal,
                    questionsFinishNotify, initHeaderViews, initEmptyScene, questionsFun);

            SchoolWorkDetailViewBinder.bindPostilCount(this, question, postilNum);
            //根据状态更改enabled状态
            switch (question.status) {
                case "1":
                    if (TextUtils.isEmpty(question.homeworkUrl)) {
                        questionsAnswerLayout.setEnabled(false);
                        questionsFun.setVisibility(View.GONE);
                    } else {
                        questionsAnswerLayout.setEnabled(true);
                        questionsFun.setVisibility(View.VISIBLE);
                    }
                    initEmptyScene.setVisibility(View.GONE);
                    initHeaderViews.setVisibility(View.GONE);
                    break;
                case "2":
                case "3":
                    if (TextUtils.isEmpty(question.homeworkUrl)) {
                        questionsAnswerLayout.setEnabled(false);
                        questionsFun.setVisibility(View.GONE);
                    } else {
                        questionsAnswerLayout.setEnabled(true);
                        questionsFun.setVisibility(View.VISIBLE);
                    }

                    // Subjective views show only for status "3" with a non-zero subjective count.
                    // Example: status "3" with totalSubjectiveNum "2" shows them; status "2", or
                    // "3" with "0", hides them.
                    if (TextUtils.equals(question.status, "2") || TextUtils.isEmpty(question.totalSubjectiveNum)
                            || TextUtils.equals("0", question.totalSubjectiveNum)) {
                        initEmptyScene.setVisibility(View.GONE);
                        initHeaderViews.setVisibility(View.GONE);
                    } else {
                        initEmptyScene.setVisibility(View.VISIBLE);
                        initHeaderViews.setVisibility(View.VISIBLE);
                    }
                    break;
                case "4":
                case "5":
                    // For "4" and "5" the subjective views always show. The entry is enabled only
                    // when a homework url exists.
                    initEmptyScene.setVisibility(View.VISIBLE);
                    initHeaderViews.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(question.homeworkUrl)) {
                        questionsAnswerLayout.setEnabled(false);
                        questionsFun.setVisibility(View.GONE);
                    } else {
                        questionsAnswerLayout.setEnabled(true);
                        questionsFun.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * The url goes into the dialog's arguments, and onButtonClick reads it back from the dialog
     * instance. The builder's arguments are kept and extended, not replaced.
     */
    private void showToScoreDialog(String scoreUrl) {
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newBuilder()
                .contentText(getString(R.string.tip_school_work_score))
                .contentTextGravity(Gravity.CENTER)
                .buttons(R.string.cancel, R.string.to_score)
                .buttonStyles("default", "strong")
                .build();
        Bundle bundle = messageDialogFragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("TO_SCORE_URL", scoreUrl);
        messageDialogFragment.setArguments(bundle);
        messageDialogFragment.show(getSupportFragmentManager(), "DIALOG_TAG_SHOW_SCORE");

    }

    /**
     * An empty id starts nothing. onVideoItemClick reads the extra key later to pass the id to the
     * player.
     */
    public static void launch(Context context, String schoolWorkId) {
        if (TextUtils.isEmpty(schoolWorkId)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, SchoolWorkDetailActivity.class);
        intent.putExtra("tag_schoolwork_id", schoolWorkId);
        context.startActivity(intent);
    }

    /**
     * Started for a result with request code 1 from the given fragment. An empty id starts
     * nothing.
     */
    public static void launchForResult(Fragment fragment, String schoolWorkId) {
        if (TextUtils.isEmpty(schoolWorkId)) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), SchoolWorkDetailActivity.class);
        intent.putExtra("tag_schoolwork_id", schoolWorkId);
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * Hidden first so that each bind starts clean. Shown with the earned text when the task was
     * finished on time and checkValid passes. Shown with the reward offer when it was not finished
     * on time and is not yet overdue.
     */
    @Override
    public void bindGemTask(SchoolWorkDetailAssistEntity.GemTask gemTask) {
        //初始化不可视
        setGemVisible(false);
        if (gemTask != null && gemTask.isTask()) {
            if (gemTask.isFinishOnTime()) {
                if (gemTask.checkValid()) {
                    gemNotify.setText(getString(R.string.str_gem_finish_notify));
                    gemNum.setText(getString(R.string.str_gem_finish_num, gemTask.diamondCount));
                    setGemVisible(true);
                }
            } else {
                if (!gemTask.isOverdue()) {
                    gemNotify.setText(getString(R.string.str_gem_unfinish_notify));
                    gemNum.setText(getString(R.string.str_gem_unfinish_num, gemTask.diamondCount));
                    setGemVisible(true);
                }
            }
        }
    }

    /**
     * Keeps the four gem views in step so that none of them is visible alone.
     */
    private void setGemVisible(boolean isVisible) {
        gemNotify.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        gemImage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        gemNum.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        gemSpaceView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 解析不同精准训练状态
     */
    @Override
    public void bindPreciseTraining(SchoolWorkDetailAssistEntity.PreciseTraining preciseTraining) {
        // A null value hides only the notice and the banner. The adapter's highlighted and
        // expanded state stays as the last bind left it, so row taps still follow that state.
        if (preciseTraining == null) {
            questionsNotify.setVisibility(View.GONE);
            preciseTrainingImage.setVisibility(View.GONE);
        } else {
            // Only tag "1" changes anything; any other tag leaves every view and the adapter
            // untouched.
            if (!TextUtils.isEmpty(preciseTraining.tag) && TextUtils.equals("1", preciseTraining.tag)) {
                preciseTrainingImage.setImageResource(R.drawable.ic_schoolwork_percise_training_banner);
                preciseTrainingImage.setVisibility(View.VISIBLE);
                //设置精准训练界面为激活可访问界面
                videoAdapter.setHighlighted(true);
                videoAdapter.setExpanded(true);
                timeFinishNotify.setVisibility(View.VISIBLE);
                videoTimeTotal.setVisibility(View.VISIBLE);
                videoTimeFinish.setVisibility(View.VISIBLE);
                // Videos are locked again when training is not overdue and its video is not
                // playable, or when it is overdue and not both finished and marked. Locking also
                // hides the time texts, and itemClickListener then shows a toast instead of
                // playing.
                if ((!preciseTraining.isOverdue() && !preciseTraining.checkVideoPlayable())
                        || (preciseTraining.isOverdue() && !preciseTraining.isFinishedAndMarked())) {
                    //视频不可访问, 隐藏时间信息
                    videoAdapter.setHighlighted(false);
                    videoAdapter.setExpanded(false);
                    timeFinishNotify.setVisibility(View.GONE);
                    videoTimeTotal.setVisibility(View.GONE);
                    videoTimeFinish.setVisibility(View.GONE);
                }
                //set 问题补救提示
                questionTitle.setText(R.string.str_detail_questions_precise_training);
                //set 视频补救问答
                questionsNotify.setVisibility(View.VISIBLE);
                // Unfinished training shows the base title. Finished training shows the required
                // title for completionStatus "5" and the optional title for "4". Any other status
                // keeps the previous title. Overdue differs only in the unfinished notice.
                if (!preciseTraining.isOverdue()) {
                    if (!preciseTraining.isFinished()) {
                        videoTitle.setText(R.string.str_detail_video_precise_training);
                        questionsNotify.setText(getString(R.string.str_detail_precise_training_logic));
                    } else if (TextUtils.equals("5", preciseTraining.completionStatus)) {
                        videoTitle.setText(R.string.str_detail_video_precise_training_required);
                        questionsNotify.setText(getString(R.string.str_detail_precise_training_logic_required));
                    } else if (TextUtils.equals("4", preciseTraining.completionStatus)) {
                        videoTitle.setText(R.string.str_detail_video_precise_training_optional);
                        questionsNotify.setText(getString(R.string.str_detail_precise_training_logic_optional));
                    }
                } else {
                    if (!preciseTraining.isFinished()) {
                        videoTitle.setText(R.string.str_detail_video_precise_training);
                        questionsNotify.setText(getString(R.string.str_detail_precise_training_logic_suggest_overdue2));
                    } else if (TextUtils.equals("5", preciseTraining.completionStatus)) {
                        videoTitle.setText(R.string.str_detail_video_precise_training_required);
                        questionsNotify.setText(getString(R.string.str_detail_precise_training_logic_required));
                    } else if (TextUtils.equals("4", preciseTraining.completionStatus)) {
                        videoTitle.setText(R.string.str_detail_video_precise_training_optional);
                        questionsNotify.setText(getString(R.string.str_detail_precise_training_logic_optional));
                    }
                }
            }
        }

    }

    @Override
    public void bindPaper(SchoolWorkDetailAssistEntity.Paper paper) {
        // A paper with newHomeworkUrl shows counts from the view binder and hides the version
        // notice. One without it shows plain paper and question totals plus the newHomeworkPrevue
        // text.
        if (paper != null) {
            paperLayout.setVisibility(View.VISIBLE);

            //兼容新旧两版
            if (!TextUtils.isEmpty(paper.newHomeworkUrl)) {
                //更新完成试卷状态
                SchoolWorkDetailViewBinder.bindPaperNums(this, paper.completionStatus,
                        paperFinishNotify, paper.totalPaper, paper.totalCompleteStudent, paper
                                .totalQuestion);
                paperVersionNotify.setVisibility(View.GONE);
            } else {
                //设置版本变动
                paperFinishNotify.setText(getString(R.string.str_paper_nums, paper
                        .totalPaper, paper.totalQuestion));
                paperVersionNotify.setVisibility(View.VISIBLE);
                paperVersionNotify.setText(paper.newHomeworkPrevue);
            }
        } else {
            paperLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each header area maps to one presenter call. The question and listening areas first log a
     * click whose name is the label currently shown on their action text.
     */
    private View.OnClickListener answerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.detail_rl_schoolwork_report:
                    // The report area is handled by the presenter's onBackPressed, not by the
                    // activity's own back handling.
                    mPresenter.onBackPressed();
                    break;
                case R.id.detail_rl_answer:
                    MosesTracker.trackClick(R.string.click_schoolworkdetails_answer_or_makeup,
                            buildQuestionLogParams());
                    mPresenter.onSubmit();
                    break;
                case R.id.listener_rl_answer:
                    MosesTracker.trackClick(R.string.click_schoolworkdetails_answer_or_makeup,
                            buildListenLogParams());
                    mPresenter.onRetry();
                    break;
                case R.id.paper_rl_answer:
                    // The paper area is handled by the presenter's onResume2.
                    mPresenter.onResume2();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The label is taken at click time, so the event records whatever text bindListener left on
     * the button.
     */
    private HashMap<String, Object> buildListenLogParams() {
        HashMap<String, Object> map = new HashMap<>();
        if (listenerFun != null) {
            map.put("name", listenerFun.getText().toString());
        }
        return map;
    }

    private HashMap<String, Object> buildQuestionLogParams() {
        HashMap<String, Object> map = new HashMap<>();
        if (questionsFun != null) {
            map.put("name", questionsFun.getText().toString());
        }
        return map;
    }

    /**
     * Both buttons dismiss the dialog. to_score then opens the web host joined with the url stored
     * by showToScoreDialog, or with "" if the dialog has no arguments.
     */
    @Override
    public void onButtonClick(MessageDialogFragment dialog, int resId, int position) {
        if (resId == R.string.cancel) {
            showScoreDialog();
        } else if (resId == R.string.to_score) {
            showScoreDialog();
            String scoreUrl = "";
            if (dialog.getArguments() != null) {
                scoreUrl = dialog.getArguments().getString("TO_SCORE_URL");
            }
            openWebview(this, EnvManager.getEnv().getWebHost() + scoreUrl);
        }
    }

    //记录播放按钮文本
    private HashMap<String, Object> buildVideoEventParams(View view) {
        View indicatorView = view.findViewById(R.id.item_detail_iv_indicator);
        HashMap<String, Object> map = new HashMap<>();
        if (indicatorView instanceof TextView) {
            map.put("name", ((TextView) indicatorView).getText().toString());
        }
        return map;
    }

    /**
     * Taps only go through while the adapter is expanded, a state set by bindPreciseTraining.
     * Otherwise a rejection toast is shown and nothing is logged.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (videoAdapter.getExpanded()) {
                MosesTracker.trackClick(R.string.click_schoolworkdetails_watch_video,
                        buildVideoEventParams(view));
                mPresenter.onItemClick(adapter, view, position);
            } else {
                ToastUtil.show(SchoolWorkDetailActivity.this,
                        R.string.str_detail_video_play_reject_for_precise_training);
            }
        }
    };

    /**
     * Dispatches on powerCode. "1" and "4" play the video, "2" and "3" show their own toasts, and
     * "0" or any other code shows the generic invalid toast. A null item or an empty code does
     * nothing.
     */
    @Override
    public void onVideoItemClick(boolean makeup, BaseQuickAdapter adapter, View view, int position) {
        SchoolWorkDetailAdapter schoolWorkDetailAdapter = (SchoolWorkDetailAdapter) adapter;
        SchoolWorkDetail.VideoData item = schoolWorkDetailAdapter.getVideoData(position);
        if (item != null && !TextUtils.isEmpty(item.powerCode)) {
            switch (item.powerCode) {
                case "1":
                case "4":
                    try {
                        String id = getIntent().getStringExtra("tag_schoolwork_id");
                        // A non-numeric lessonId throws before the player starts, and the catch
                        // turns that into the invalid-video toast.
                        int lessonId = Integer.parseInt(item.lessonId);
                        // The current unfinished ids are synced before leaving, so progress made
                        // in the player can be found on return.
                        mVideoDurationRefreshPresenter.onSyncedKeys(schoolWorkDetailAdapter.getUnfinishedLessonIds());
                        Map<String, String> newPushDataMap = new HashMap<>();
                        newPushDataMap.put("tagExtraHomeworkId", id);
                        PlayLauncher.launchHomeworkPlay(this, item.courseId, id,
                                lessonId, item.accessToken, item.title, item.description,
                                "1", makeup, NumberUtils.toInt(item.powerCode, 0));
                    } catch (NumberFormatException e) {
                        ToastUtil.show(this, R.string.str_msg_video_invalid);
                    }
                    break;
                case "2":
                    ToastUtil.show(this, R.string.str_msg_video_invalid_for_unpurchased);
                    break;
                case "3":
                    ToastUtil.show(this, R.string.str_msg_video_invalid_for_sold_out);
                    break;
                case "0":
                default:
                    ToastUtil.show(this, R.string.str_msg_video_invalid);
                    break;
            }
        }
    }

    @Override
    public void openPaperHomework(SchoolWorkDetailAssistEntity.Paper paper) {
        // The paper url is used as given, without the web host prefix that question and report
        // urls get.
        if (paper != null && !TextUtils.isEmpty(paper.newHomeworkUrl)) {
            WebviewActivity.builderForUrl(paper.newHomeworkUrl).start(this);
        }
    }

    @Override
    public void openReport(SchoolWorkDetailAssistEntity.Content content) {
        // A null content does nothing and logs no click.
        if (content == null) {
            return;
        }
        MosesTracker.trackClick(R.string.click_schoolwork_reports, null);
        String previewUrl = buildReportUrl(content);
        openWebview(this, previewUrl);
    }

    @Override
    public void openListenerEntry(SchoolWorkDetailAssistEntity.Listener listener) {
        if (listener != null) {
            // Status "1" opens the answer page with the test paper id, where a null id becomes
            // "null" through String.valueOf. "2" and "3" open the overview. Any other status does
            // nothing.
            switch (String.valueOf(listener.status)) {
                case "1":
                    openListenAnswer(this, listener.id, listener.subjectId, String.valueOf(listener
                            .testPaperId));
                    break;
                case "2":
                    openListenOverview(this, listener.id, listener.subjectId);
                    break;
                case "3":
                    openListenOverview(this, listener.id, listener.subjectId);
                    break;
            }

        }
    }

    @Override
    public void openQuestionHomework(SchoolWorkDetailAssistEntity.Question question) {
        if (question != null) {
            String status = question.status;

            // The question url is joined to the web host; the status read above plays no part in
            // the result.
            String openUrl = EnvManager.getEnv().getWebHost() + question.homeworkUrl;
            openWebview(this, openUrl);
        }
    }

    @Override
    public HashMap<String, Object> extra() {
        // homework_id is "" until the presenter has content. The push keys are added only while
        // their fields are non-null.
        SchoolWorkDetailAssistEntity.Content content = mPresenter.getCurrentContent();
        String id = content == null ? "" : content.id;
        HashMap<String, Object> eventMap = new HashMap<>();
        if (pushMessageId != null) {
            eventMap.put("message_id", pushMessageId);
        }
        if (pushMsgType != null) {
            eventMap.put("msg_type", pushMsgType);
        }
        eventMap.put("homework_id", id);
        return eventMap;
    }

    @Override
    public void onMosesPageStart() {

    }

    /**
     * Clearing the push fields limits push attribution to the first page session that is tracked.
     */
    @Override
    public void onMosesPageEnd() {
        if (pushMessageId != null) {
            pushMessageId = null;
        }
        if (pushMsgType != null) {
            pushMsgType = null;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    /**
     * 打开听力作业答案页
     */
    private void openListenAnswer(Context context, String homeworkId, String subjectId, String
            testPaperId) {
        // Example: testPaperId 7, homeworkId 12 and subjectId 3 give H +
        // "/listen/view/homework/answer?testPaperId=7&homeworkId=12&subjectId=3", where H is the
        // web host.
        openWebview(context, new StringBuilder(EnvManager.getEnv().getWebHost()).append("/listen/view/homework/answer").append("?")
                .append("testPaperId").append("=").append(testPaperId)
                .append("&").append("homeworkId").append("=").append(homeworkId).append("&")
                .append("subjectId").append("=").append(subjectId).toString());
    }

    /**
     * 打开听力作业结果总览页
     */
    private void openListenOverview(Context context, String homeworkId, String subjectId) {
        // Example: homeworkId 12 and subjectId 3 give H +
        // "/listen/view/homework/overview?homeworkId=12&subjectId=3".
        openWebview(context, new StringBuilder(EnvManager.getEnv().getWebHost()).append("/listen/view/homework/overview").append("?")
                .append("homeworkId").append("=").append(homeworkId).append("&")
                .append("subjectId").append("=").append(subjectId).toString());
    }

    /**
     * Every web page here opens in the same web activity with no head bar and no automatic title,
     * and with a token requested.
     */
    private void openWebview(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivityForEnglish.class);
        intent.putExtra("DEFAULT_TITLE", "");
        intent.putExtra("SHOW_HEAD", false);
        intent.putExtra("AUTO_SET_TITLE", false);
        intent.putExtra("URL", url);
        intent.putExtra("NEED_TOKEN", true);
        context.startActivity(intent);
    }

    @Override
    public void onRefreshComplete() {
        finishRefreshAndLoad();
    }

    /**
     * Called both after a full bind and on refresh completion. It stops the spinner only if it is
     * running, and it always resets the load-more footer so another page can be requested.
     */
    private void finishRefreshAndLoad() {
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
        videoAdapter.loadMoreComplete();
    }

    /**
     * A pull asks the presenter for the same action used by the retry listener. Completion arrives
     * through bindAll or onRefreshComplete.
     */
    private PullRefreshListener pullRefreshListener = new PullRefreshListener() {
        @Override
        public void onPullRefresh() {
            mPresenter.buildAboveAction(false);
        }

        @Override
        public void onPullRefreshFinish() {

        }
    };
    /**
     * Load-more results come back through onVideoLoaded, onLoadEnd, onLoadFail or onLoadError.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter
            .RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            mPresenter.loadPaper();
        }
    };

    @Override
    public void onVideoLoaded(SchoolWorkDetailAssistEntity.Video video) {
        // The footer is reset before the page is appended, so bindVideos can then end it when
        // isTotal is set.
        videoAdapter.loadMoreComplete();
        bindVideos(true, video);
    }

    @Override
    public void onLoadEnd() {
        // Passing true hides the footer instead of showing an end-of-list view.
        videoAdapter.loadMoreEnd(true);
    }

    @Override
    public void onLoadFail() {
        videoAdapter.loadMoreFail();
    }

    @Override
    public void onLoadError(String message) {
        // Any message is toasted, and then the whole screen switches to the network_error state
        // with retry enabled.
        videoAdapter.loadMoreComplete();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(this, message);
        }
        showErrorScene("network_error", null, true);
    }

    @Override
    public void showVideoTags(Set<String> newLessonIds) {
        // Adds lesson ids reported by the refresh presenter to the adapter's synced set.
        videoAdapter.addSyncedLessonIds(newLessonIds);
    }

    @Override
    public void showVideoListData(HomeworkVideoListData videoListData, Set<String> postCourseWares) {
        if (videoListData != null) {
            // The finish time is overwritten only when totalSchedule is non-empty; otherwise the
            // value from bindVideos stays.
            videoAdapter.updateProgress(videoListData, postCourseWares);
            if (!TextUtils.isEmpty(videoListData.totalSchedule)) {
                timeFinish.setText(getString(R.string.str_detail_time_schoolwork_finish, videoListData.totalSchedule));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The event is posted on every finish, whether it came from back or from code, so
        // subscribers can reload school-work status.
        super.finish();
        postSchoolworkChanged();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_schoolwork_detail;
    }

    private void postSchoolworkChanged() {
        // Posts the value 0 under the tag "schoolwork_status_changed"; subscribers match on that
        // tag.
        EventBus.getDefault().post(0, "schoolwork_status_changed");
    }


}
