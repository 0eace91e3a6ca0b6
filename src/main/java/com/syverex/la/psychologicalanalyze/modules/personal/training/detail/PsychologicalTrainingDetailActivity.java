/*
 * Shows one psychological training's detail on the "/training/psyTrainingDetail" route. The
 * injected presenter loads the detail and calls back showDetail, which fills the bound views and
 * hides the video or audio section when its resource id is empty. Clicks on the video area, back
 * text and audio row reach onClick, which asks the presenter to play or go back. The presenter
 * then calls openVideoPlayer or openAudioPlayer here, which start the player activities, and it
 * reaches this activity only through the View2 interface.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.detail;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity;
import com.syverex.la.coursedetails.lessons.LessonsWrapper;
import com.syverex.la.framework.base.BaseCallback;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.callback.TaskLifecycleHolder;
import com.syverex.la.global.util.TimeFormatter;
import com.syverex.la.global.ui.UiHelper;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.player.audio.AudioPlayActivity;
import com.valvotro.opencourse.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

@Route(path = "/training/psyTrainingDetail")
public class PsychologicalTrainingDetailActivity extends MstNewBaseViewActivity implements View.OnClickListener, BaseCallback,
        PsyTrainingDetailContract.View2 {
    @Inject
    PsyTrainingDetailContract.Presenter mPresenter;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_tab)
    TextView mTvTab;
    @BindView(R.id.tv_training_name)
    TextView mTvTrainingName;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_lesson_name)
    TextView mTvLessonName;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.cl_video)
    ConstraintLayout mClVideo;
    @BindView(R.id.tv_video_name)
    TextView mTvVideoName;
    @BindView(R.id.ll_extend_training)
    LinearLayout mLlExtendTraining;
    @BindView(R.id.tv_audio_training)
    TextView mTvAudioTraining;

    /**
     * Sets the fixed title string resource right after the views are bound.
     */
    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        mTvTitle.setText(R.string.training_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the views, the presenters get their parameters (the training id) in super.onCreate,
        // and the query runs on a worker at once: it starts once they have them.
        super.onCreate(savedInstanceState);
        // createLoadTask both submits the first load and returns its action. Wrapping that action
        // as the retry listener lets the error state run the same load again.
        getAboveControl().setRetryListener(new TaskLifecycleHolder(mPresenter.createLoadTask()));
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showDetail(PsyTrainingDetailEntity detail) {
        // Within this class the content container is made visible only here, once a detail has
        // loaded.
        mLlContent.setVisibility(View.VISIBLE);
        mTvTab.setText(detail.seriesName);
        mTvTab.setBackgroundResource(UiHelper.getTrainingTypeDrawable(detail.seriesType));
        mTvTrainingName.setText(detail.courseTitle);
        ImageFacade.display(mIvPic, detail.appImgUrl, ImageOptions.gridIconOptions);
        // A null title would print as "null" in the concatenation, so an empty string stands in
        // for it. For example, lessonIdx 3 with a null title gives the prefix, 3 and the separator
        // with nothing after them.
        String lessonTitle = detail.lessonTitle != null ? detail.lessonTitle : "";
        mTvLessonName.setText("第" + detail.lessonIdx + "节：" + lessonTitle);
        // isEmpty treats null and "" alike, and either case leaves only the label prefix.
        String teacherName = TextUtils.isEmpty(detail.teacherName) ? "" : detail.teacherName;
        mTvTeacher.setText("发起人：" + teacherName);
        // Both dates are formatted relative to the response's currentTime rather than the device
        // clock, then followed by a fixed suffix.
        mTvStartTime.setText(TimeFormatter.formatRelativeDay(detail.releaseTime, detail.currentTime) + " 发起");
        mTvEndTime.setText(TimeFormatter.formatRelativeDay(detail.endTime, detail.currentTime) + " 截止");
        // A null or empty video resource id hides the video area, which also removes the click
        // target that leads to playVideo.
        if (TextUtils.isEmpty(detail.cResourceId)) {
            mClVideo.setVisibility(View.GONE);
        } else {
            mClVideo.setVisibility(View.VISIBLE);
            mTvVideoName.setText(detail.lessonTitle);
        }
        // Likewise, the audio section shows only when there is an audio resource id, and its label
        // falls back to an empty name when audioName is null.
        if (TextUtils.isEmpty(detail.audioResourceId)) {
            mLlExtendTraining.setVisibility(View.GONE);
        } else {
            mLlExtendTraining.setVisibility(View.VISIBLE);
            String audioName = detail.audioName != null ? detail.audioName : "";
            mTvAudioTraining.setText("1.收听音频：" + audioName);
        }
    }

    @OnClick({R.id.cl_video, R.id.tv_back, R.id.rl_audio})
    @Override
    public void onClick(View v) {
        // Each case matches one id listed in @OnClick, and any other id does nothing.
        switch (v.getId()) {
            case R.id.cl_video:
                mPresenter.playVideo();
                break;
            case R.id.tv_back:
                mPresenter.goBack();
                break;
            case R.id.rl_audio:
                mPresenter.playAudio();
                break;
        }
    }

    @Nullable
    @Override
    public HashMap<String, Object> extra() {
        return new HashMap<>();
    }

    @Override
    public void openAudioPlayer(String trainingId, String trainingImg, String trainingContent, String dResourceId, String courseId, String lessonId, String trainingType) {
        // The "train" tag comes first, followed by the presenter's arguments in the order
        // AudioPlayActivity.start takes them.
        AudioPlayActivity.start(this, "train",
                trainingId, trainingImg,
                trainingContent, dResourceId,
                courseId,
                lessonId, trainingType);
    }

    @Override
    public void openVideoPlayer(String courseId, String trainingId, List<LessonsWrapper.Lesson> lessons, String courseTitle, int currentPlayingLessonIndex, int freePlayCountIfNoBought, boolean isCheckTrainFinish, String fromSign) {
        // Appends a fixed "2" after the presenter's arguments, which already include its own
        // fromSign.
        PsyTrainingVideoPlayActivity.start(this, courseId, trainingId, lessons, courseTitle, currentPlayingLessonIndex, freePlayCountIfNoBought, isCheckTrainFinish, fromSign, "2");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_psychological_training_detail;
    }

}
