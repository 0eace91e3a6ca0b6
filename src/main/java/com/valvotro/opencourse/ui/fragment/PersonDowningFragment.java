/*
 * Shows unfinished downloads grouped by course, lets the user pause, resume and delete them, and
 * keeps the list in step with the download manager through EventBus events. onViewCreated runs
 * initData, which reads the manager's entries into two parallel structures: mDataArrays holds
 * course header rows (isMainInfo 0) and lesson rows (isMainInfo 1) for the adapter, while
 * mDataServices holds the DownloadInfo behind each lesson row. Taps and dialog buttons change a
 * row's state and pass a matching resume, stop or remove request to the manager through
 * setBacktoservices. An edit mode, signalled by the bottom bar being visible, marks lesson rows
 * for deletion, and delete removes marked rows, their manager entries and any course headers left
 * empty. Progress events update rows in place, and finished lessons leave the list through the
 * same delete path.
 */
package com.valvotro.opencourse.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.entity.DownloadInfo;
import com.valvotro.opencourse.download.DownloadManager;
import com.valvotro.opencourse.download.DownloadService;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.valvotro.opencourse.entity.DownloadInfoEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.adapter.DowningViewAdapter;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.FileUtil;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Subscribes to download events from initData until onDestroy, so its handlers can run whenever
 * the manager reports progress while the view exists.
 */
public class PersonDowningFragment extends BaseFragment {

    @ViewInject(R.id.listview)
    ListView mListView;
    @ViewInject(R.id.text_diskinfo)
    TextView mTextViewDiskInfo;
    @ViewInject(R.id.no_resultinfo)
    RelativeLayout mRelativeLayout_noinfo;
    @ViewInject(R.id.rl_bottom)
    LinearLayout rl_Button;
    @ViewInject(R.id.btn_delete)
    Button mBtnDelete;
    @ViewInject(R.id.btn_selectall)
    Button mBtnSelectAll;
    @ViewInject(R.id.downloading)
    Button mBtnDownloading;
    @ViewInject(R.id.downloaded)
    Button mBtnDownloaded;
    @ViewInject(R.id.editorok)
    TextView mEditView;
    private DowningViewAdapter mAdapter;
    /**
     * Number of lesson rows marked for deletion (editOrOk 2); toggles and select-all adjust it
     * step by step, and only statusChange recounts it from the rows.
     */
    private int mDeleteCount = 0;//删除的数目
    /**
     * Number of rows in mDataArrays, headers and lessons together; the index loops use it as their
     * bound, so each add or remove adjusts it.
     */
    private int mAllCount = 0;//总数目
    /**
     * Lessons found in the loading state while initData builds the list.
     */
    private int mDowningCount = 0;
    /**
     * Number of lesson rows, kept equal to mDataServices.size(); deleteGenerate uses it as the
     * bound over that list and setButton compares mDeleteCount with it.
     */
    private int mCouseTotal = 0;//课程总数目
    /**
     * Time in milliseconds of the last throttled refresh in statusChange.
     */
    private long mOldTime = 0;
    private String mAllFreeSize = "";
    /**
     * Bytes downloaded, summed over every manager entry including finished ones.
     */
    private long mAllDownSize = 0;
    /**
     * Full lengths in bytes of unfinished entries only, compared with free disk space at the end
     * of initData.
     */
    private long mAllFileSize = 0;
    private List<DownloadInfoEntity> mDataArrays = new ArrayList<DownloadInfoEntity>();
    private List<DownloadInfo> mDataServices = new ArrayList<>();
    private DownloadManager mDownloadManager;

    /**
     * Row waiting for the mobile-network confirmation; itemDownClick reads this and
     * mCurrentPosition after processToWaiting stores them.
     */
    private DownloadInfoEntity mcurrentEntity = new DownloadInfoEntity();
    private int mCurrentPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_downing, container, false);
        // Fills the @ViewInject fields and binds the @OnClick handler; every view field is null
        // until this runs, and initData uses them later in onViewCreated.
        ViewUtils.inject(this, view);
        return view;
    }

    /**
     * Turns an action code into a manager call: 0 resumes, 1 stops, 2 removes, and other values do
     * nothing. These codes are separate from the row downState codes; for example, a row set to
     * waiting (2) is paired with action 0. A DbException is only printed, so the row state the
     * caller already set remains even when the manager call fails.
     */
    private void setBacktoservices(DownloadInfoEntity dnEntity, int status) {
        String LessonId;


        LessonId = dnEntity.getLessonId();
        LogUtils.d("status = " + status + " LessonId = " + LessonId);
        //resume to waiting
        if (status == 0) {
            try {
                mDownloadManager.resumeDownload(LessonId);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        //delete
        if (status == 2) {
            try {
                mDownloadManager.removeDownload(LessonId);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        if (status == 1) {
            try {
                mDownloadManager.stopDownload(LessonId);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the handler state to the row downState code read by the click listener and
     * statusChange: LOADING 0, CANCELLED 1 (paused), WAITING 2, FAILURE 3, SUCCESS 4. Any other
     * state is treated as waiting, and initData and statusChange take 4 to mean finished.
     */
    private int changeState(DownloadInfo myData) {
        int status;

        if (myData.getState().equals(HttpHandler.State.CANCELLED)) {
            status = 1;
        } else if (myData.getState().equals(HttpHandler.State.WAITING)) {
            status = 2;
        } else if (myData.getState().equals(HttpHandler.State.LOADING)) {
            status = 0;
        } else if (myData.getState().equals(HttpHandler.State.SUCCESS)) {
            status = 4;
        } else if (myData.getState().equals(HttpHandler.State.FAILURE)) {
            status = 3;
        } else {
            status = 2;
        }
        return status;
    }

    /**
     * Confirm button of the mobile-network warning: it applies the resume that processToWaiting
     * held back, using the stored row, and stores GNET_CAN_DOWN as true so later resumes skip the
     * warning.
     */
    View.OnClickListener itemDownClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.dialog_right_btn) {
                mAdapter.setDownState(mCurrentPosition, 2);
                setBacktoservices(mcurrentEntity, 0);
                mAdapter.notifyDataSetChanged();
                PreferenceUtils.put(getActivity(), "GNET_CAN_DOWN", true);
            }
        }
    };

    /**
     * Moves a paused or failed lesson to waiting and resumes it. The warning shows only when the
     * stored flag is false and the network is mobile; the flag reads as true when absent, so the
     * dialog appears only after false has been stored. The row is saved first because the dialog's
     * listener reads it later.
     */
    void processToWaiting(int position, DownloadInfoEntity entity) {
        mcurrentEntity = entity;
        mCurrentPosition = position;
        boolean bCanDown = (boolean) PreferenceUtils.get(getActivity(), "GNET_CAN_DOWN", true);
        LogUtils.d("SPUtils.GNET_CAN_DOWN =  " + bCanDown);
        if (!bCanDown && Utils.getNetworkState(getActivity()) == Utils.NETWORK_STATE.MOBILE) {
            Fragment dialog = CommonDialogFragment.open(getActivity(), getString(R.string.warn_net_download), null, null, itemDownClick);
            getFragmentManager().beginTransaction().add(dialog, null).commitAllowingStateLoss();
        } else {
            mAdapter.setDownState(position, 2);
            setBacktoservices(entity, 0);
            mAdapter.notifyDataSetChanged();
        }
    }

    private AdapterView.OnItemClickListener itemlListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
            String sentity;
            DownloadInfoEntity entity = new DownloadInfoEntity();
            entity = (DownloadInfoEntity) mAdapter.getItem(i);
            sentity = "entity id= " + entity.getCourseOrVideoNo() + "d LessonTitle = " + entity.getSubjectOrVideoName();
            LogUtils.d(sentity);

            // Normal mode. On a lesson row, loading (0) or waiting (2) becomes paused (1) with a
            // stop request, and paused (1) or failed (3) goes through processToWaiting; finished
            // rows (4) never enter the list.
            if (rl_Button.getVisibility() != View.VISIBLE) {
                if (entity.getisMainInfo() == 1) {
                    if (entity.getDownState() == 0) {
                        mAdapter.setDownState(i, 1);
                        setBacktoservices(entity, 1);
                        mAdapter.notifyDataSetChanged();
                    } else if (entity.getDownState() == 1) {
                        processToWaiting(i, entity);
                    } else if (entity.getDownState() == 3 ) {
                        processToWaiting(i, entity);
                    } else if (entity.getDownState() == 2) {
                        mAdapter.setDownState(i, 1);
                        setBacktoservices(entity, 1);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {//进入详情
                    // A header row opens the course detail screen, but only when the manager can
                    // still return that course.
                    CourseItemEntity CourseItemEntity = mDownloadManager.getDownloadCourse(entity.getCourseId());
                    if (CourseItemEntity != null) {
                        Bundle fBundle = new Bundle();
                        fBundle.putSerializable("item", CourseItemEntity);

                        UniversalActivity.open(getActivity(),getString(R.string.subject_detail),DetailFragment.class.getName(),fBundle);
                    }
                }
            } else {
                // Edit mode. Only lesson rows toggle between unselected (1) and selected (2), with
                // the count kept at zero or above; header taps do nothing here.
                if (entity.getisMainInfo() == 1) {
                    if (entity.getisEditOrOk() == 1) {
                        mAdapter.setEditOrOk(i, 2);
                        mDeleteCount++;
                    } else if (entity.getisEditOrOk() == 2) {
                        mAdapter.setEditOrOk(i, 1);
                        if (mDeleteCount > 0) {
                            mDeleteCount--;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    setButton(view);
                }
            }
        }
    };
    /**
     * Buttons of the low-disk dialog from initData. The left button pauses every lesson row in
     * both the adapter and the manager; the right button only stores GNET_CAN_DOWN as true and
     * changes no row.
     */
    View.OnClickListener DownloadClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DownloadInfoEntity entity = new DownloadInfoEntity();

            if (view.getId() == R.id.dialog_right_btn) {
                PreferenceUtils.put(getActivity(), "GNET_CAN_DOWN", true);
            }

            if (view.getId() == R.id.dialog_left_btn) {
                for (int i = 0; i < mAllCount; i++) {
                    entity = (DownloadInfoEntity) mAdapter.getItem(i);
                    if (entity.getisMainInfo() == 1) {
                        mAdapter.setDownState(i, 1);
                        setBacktoservices(entity, 1);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    View.OnClickListener DeleteClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Confirmed deletion. delete(FROM_USER) removes the marked rows. EditExit does not
            // reset mDeleteCount, so after it runs the count still equals the number just deleted,
            // and that number sets the grade amount at 20 per item.
            if (view.getId() == R.id.dialog_right_btn) {
                delete(0);
                if (0 >= mAllCount) {
                    mRelativeLayout_noinfo.setVisibility(View.VISIBLE);
                }
                EditExit(view);
                mAdapter.notifyDataSetChanged();

                if (Utils.getCardTypeNo(AccountManager.getCardType(getActivity())).intValue() == 2) {
                    // Copied because the callback runs later, when mDeleteCount may have changed.
                    // On failure the amount is added to GRADE_NEED_ADDBACK: 3 deleted with 40
                    // already stored gives 3*20+40 = 100.
                    final int gradeCount = mDeleteCount;

                    // The amount is 20 per deleted lesson, so 3 deletions send 60.
                    AccountHttp.GradeAdd(3, mDeleteCount * 20, "givegacknumber",
                            new H.CallBack("data") {
                                @Override
                                public void onResult(boolean success, int rc, String msg, String... args) {
                                if (success) {
                                    Constant.getTotalValue(getActivity(), args[0]);
                                } else {
                                    com.valvotro.opencourse.utils.T.showShort(getActivity(), R.string.grade_get_fail);
                                    int curGrade = (int) PreferenceUtils.get(getActivity(), "GRADE_NEED_ADDBACK", 0);
                                    PreferenceUtils.put(getActivity(), "GRADE_NEED_ADDBACK", gradeCount * 20 + curGrade);
                                }
                            }
                    });
                }
                // Removals change the manager's totals, so the downloaded-size text is rebuilt.
                caluateDowningNumber();
            }


        }
    };

    /**
     * Origin of a deletion passed to delete: FROM_USER also removes unfinished entries from the
     * manager, while FROM_SUCCESS removes only local rows and leaves the finished entry in the
     * manager.
     */
    public static interface DELETE_FROM {
        int FROM_USER = 0;
        int FROM_SUCCESS = 1;
    }

    /**
     * Builds the grouped rows from the manager and installs the adapter. It appends to the lists
     * and adds to mAllCount, mCouseTotal and the size totals without clearing them, so it relies
     * on starting from their initial empty and zero values.
     */
    public void initData() {
        DownloadInfoEntity entity_main = new DownloadInfoEntity();
        String compareData = "";
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mDowningCount = 0;

        mDownloadManager = DownloadService.getDownloadManager(getActivity().getApplicationContext());
        int mServicesTotal = mDownloadManager.getDownloadInfoListCount();

        // The placeholder is hidden only when the manager reports running downloads; otherwise the
        // edit label is dimmed.
        if (mDownloadManager.getDownloadingCount() > 0) {
            mRelativeLayout_noinfo.setVisibility(View.GONE);
        } else {
            mEditView.setTextColor(Color.rgb(179, 213, 248));
        }
        for (int i = 0; i < mServicesTotal; i++) {
            DownloadInfo myData = mDownloadManager.getDownloadInfo(i);
            // Progress is added before the finished check, so completed files also count toward
            // the downloaded size.
            mAllDownSize += myData.getProgress();

            if (changeState(myData) == 4) {
                continue;
            }
            mAllFileSize += myData.getFileLength();
            // A header is inserted whenever the course id differs, ignoring case, from the
            // previous kept entry. Entries of one course share a header only when they are
            // adjacent. Example: courses A, A, B give header A, two lessons, header B, one lesson,
            // with mAllCount 5 and mCouseTotal 3.
            if (!compareData.equalsIgnoreCase(myData.getCourseId())) {
                entity_main = new DownloadInfoEntity();
                entity_main.setisMainInfo(0);
                entity_main.setCourseOrVideoNo(myData.getCourseType());
                entity_main.setCourseId(myData.getCourseId());
                entity_main.setSubjectOrVideoName(myData.getCourseName());
                entity_main.setDowningSize((float) 0);
                entity_main.setFileSize((float) 0);
                entity_main.setisEditOrOk(0);
                mAllCount++;
                mDataArrays.add(entity_main);
                compareData = myData.getCourseId();
            }

            // The lesson row keeps the sort id and lesson title in its number and name fields,
            // which are the two values deleteDownloadService matches on.
            final DownloadInfoEntity entity = new DownloadInfoEntity();
            entity.setisMainInfo(1);
            entity.setCourseId(myData.getCourseId());
            entity.setLessonId(myData.getLessonId());
            entity.setCourseOrVideoNo(myData.getSortId());
            entity.setSubjectOrVideoName(myData.getLessonTitle());
            entity.setDownState(changeState(myData));//改变己有的下载状态
            LogUtils.d("init "+myData.getLessonId() + " " + myData.getSortId() + " " + myData.getLessonTitle());
            if (changeState(myData) == 0) {
                mDowningCount++;
            }
            entity.setisEditOrOk(0);
            // Integer division to whole megabytes: 5,500,000 bytes becomes 5.
            entity.setDowningSize(myData.getProgress() / 1048576L);
            entity.setFileSize(myData.getFileLength() / 1048576L);
            mAllCount++;
            mCouseTotal++;
            mDataArrays.add(entity);

            // mDataServices gets exactly one entry per lesson row, in the same order.
            mDataServices.add(myData);
        }
        long longAllFreeSize = FileUtil.getFreeDiskSize();
        mAdapter = new DowningViewAdapter(getActivity(), mDataArrays);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(itemlListener);
        // When the remaining bytes of unfinished downloads exceed free space, the user is asked
        // whether to continue; DownloadClick handles the answer.
        if (mAllFileSize > longAllFreeSize) {
            String displayStr = getString(R.string.down_size_all) + ":" + FileUtil.showFileSize(mAllFileSize);
            displayStr += " " + getString(R.string.free_disk) + ":" + FileUtil.showFileSize(longAllFreeSize);
            displayStr += getString(R.string.coninue_down) + "?";
            Fragment dialog = CommonDialogFragment.open(getActivity(), displayStr, null, null, DownloadClick);
            getFragmentManager().beginTransaction().add(dialog, null).commitAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must come first, because it creates the manager and fills mAllDownSize before
        // the label and refreshRedTag read them.
        initData();
        mAllFreeSize = FileUtil.getFreeDiskInfo();
        String sDownSize = FileUtil.showFileSize(mAllDownSize);
        mTextViewDiskInfo.setText(getString(R.string.state_download) + sDownSize + " , " + getString(R.string.free_disk) + mAllFreeSize);
        refreshRedTag();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this fragment after it is destroyed; the
        // manager's list is then saved, and a save failure is only printed.
        EventBus.getDefault().unregister(this);
        try {
            mDownloadManager.backupDownloadInfoList();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves edit mode and sets every row back to normal (0). mDeleteCount is left as it is, and
     * setButton updates the labels from it. setButton never reads its view, so statusChange can
     * pass null.
     */
    void EditExit(View view) {
        rl_Button.setVisibility(View.INVISIBLE);
        mEditView.setText(R.string.edit);
        mTextViewDiskInfo.setVisibility(View.VISIBLE);
        for (int i = 0; i < mAllCount; i++) {
            mAdapter.setEditOrOk(i, 0);
        }
        mAdapter.notifyDataSetChanged();

        mBtnDelete.setText(R.string.delete);
        setButton(view);
    }

    /**
     * Enters edit mode only when there are rows. Every row, headers included, becomes unselected
     * (1), and the selection count restarts at zero.
     */
    void EditFinshed(View v) {

        if (mAllCount > 0) {
            mEditView.setText(R.string.complete);
            mTextViewDiskInfo.setVisibility(View.GONE);
            rl_Button.setVisibility(View.VISIBLE);

            for (int i = 0; i < mAllCount; i++) {
                mAdapter.setEditOrOk(i, 1);
            }
            mAdapter.notifyDataSetChanged();

            mDeleteCount = 0;
            setButton(v);
        }
    }

    /**
     * Example: with 3 lessons and 3 selected, the delete button reads "(3)" and select-all turns
     * into cancel-select-all; with none selected, delete is disabled.
     */
    void setButton(View view) {
        if (mDeleteCount > 0) {
            String strCount = " (" + mDeleteCount + ")";
            mBtnDelete.setText(getString(R.string.delete) + strCount);
            mBtnDelete.setEnabled(true);

            if (mDeleteCount >= mCouseTotal) {
                mBtnSelectAll.setText(getString(R.string.cancel_selectall));
            } else {
                mBtnSelectAll.setText(getString(R.string.selectall));
            }
        } else {
            mBtnDelete.setText(R.string.delete);
            mBtnDelete.setEnabled(false);
            mBtnSelectAll.setText(getString(R.string.selectall));
        }
    }

    @OnClick({R.id.editorok, R.id.downloading, R.id.downloaded, R.id.btn_selectall, R.id.btn_delete, R.id.back})
    public void onClick(View v) {
        // The edit label switches between modes based on the bottom bar's visibility.
        // R.id.downloading is bound but has no case, so tapping it does nothing.
        switch (v.getId()) {
            case R.id.editorok:
                if (rl_Button.getVisibility() != View.VISIBLE) {
                    EditFinshed(v);
                } else {
                    EditExit(v);
                }
                break;
            case R.id.btn_selectall:
                // Selects every lesson row (headers are left alone) when fewer than all are
                // selected; otherwise it clears every row and the count.
                if (mDeleteCount < mCouseTotal) {
                    mDeleteCount = mCouseTotal;
                    for (int i = 0; i < mAllCount; i++) {
                        if (mDataArrays.get(i).getisMainInfo() == 1) {
                            mAdapter.setEditOrOk(i, 2);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    setButton(v);
                } else {
                    mDeleteCount = 0;
                    for (int i = 0; i < mAllCount; i++) {
                        mAdapter.setEditOrOk(i, 1);
                    }
                    mAdapter.notifyDataSetChanged();
                    setButton(v);
                }

                break;
            case R.id.btn_delete:
                Fragment dialog = CommonDialogFragment.open(getActivity(), getString(R.string.delete_down_video), null, null, DeleteClick);
                getFragmentManager().beginTransaction().add(dialog, null).commitAllowingStateLoss();
                break;
            // Adds the finished-downloads screen on top of the container instead of replacing this
            // fragment.
            case R.id.downloaded:
                getActivity().getSupportFragmentManager().
                        beginTransaction().add(R.id.fragment_container,
                        Fragment.instantiate(getActivity(), PersonDownedFragment.class.getName())).commitAllowingStateLoss();
                break;
            case R.id.back:
                getActivity().finish();
                break;
        }
    }

    /**
     * compare the filter
     *
     * @param sLesssonName
     * @param sLessonTitle
     */
    private void deleteDownloadService(String sLesssonName, String sLessonTitle, int status) {
        // Removes every mDataServices entry whose sort id and lesson title match, ignoring case,
        // and lowers mCouseTotal once per removal so it stays equal to the list size.
        Iterator<DownloadInfo> iter = mDataServices.iterator();
        while (iter.hasNext()) {
            DownloadInfo downloadIter = iter.next();
            if (downloadIter.getSortId().equalsIgnoreCase(sLesssonName) &&
                    downloadIter.getLessonTitle().equalsIgnoreCase(sLessonTitle)) {
                //删除数据
                iter.remove();

                //如果状态是成功删除了，就不需要从mDownloadManager删除
                if (status == DELETE_FROM.FROM_USER) {
                    // A finished entry stays in the manager even on a user deletion; only
                    // unfinished ones are removed there.
                    if (downloadIter.getState() != HttpHandler.State.SUCCESS) {
                        try {
                            LogUtils.d("delete data = " + downloadIter.getLessonId() + " " + downloadIter.getSortId() + "  " + downloadIter.getLessonTitle());
                            mDownloadManager.removeDownload(downloadIter.getLessonId());
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                }
                mCouseTotal--;
            }
        }
    }

    /**
     * delete generate
     *
     * @param downloadIter
     */
    private boolean deleteGenerate(DownloadInfoEntity downloadIter) {
        // Reports whether any remaining lesson entry still belongs to a header's course; the
        // header keeps the course type and name in its number and name fields. The loop bound is
        // correct only while mCouseTotal equals mDataServices.size().
        int i;
        String courseType;
        String coursename;
        DownloadInfo entity;

        courseType = downloadIter.getCourseOrVideoNo();
        coursename = downloadIter.getSubjectOrVideoName();

        boolean ismainInfo_delete = false;

        for (i = 0; i < mCouseTotal; i++) {
            entity = mDataServices.get(i);
            if (courseType.equalsIgnoreCase(entity.getCourseType())
                    && coursename.equalsIgnoreCase(entity.getCourseName())) {
                ismainInfo_delete = true;
                break;
            }
        }
        return ismainInfo_delete;
    }

    /**
     * delete
     *
     * @param status
     */
    private void delete(int status) {

        // The first pass removes rows marked 2 together with their service entries. Only lesson
        // rows are ever marked 2, so headers are not removed in this pass.
        Iterator<DownloadInfoEntity> iter = mDataArrays.iterator();
        while (iter.hasNext()) {
            DownloadInfoEntity downloadIter = iter.next();
            if (downloadIter.getisEditOrOk() == 2) {
                iter.remove();
                deleteDownloadService(downloadIter.getCourseOrVideoNo(),
                        downloadIter.getSubjectOrVideoName(), status);
                if (status == DELETE_FROM.FROM_USER) {
                    LogUtils.d("user data:" + downloadIter.getCourseOrVideoNo() + "  " + downloadIter.getSubjectOrVideoName());
                }
                mAllCount--;
            }
        }
        // The second pass must follow the first, so that mDataServices has already shrunk when
        // each header is checked. Example: if both lessons of a course were selected, the first
        // pass removes two rows, this pass removes the header, and mAllCount falls by 3.
        iter = mDataArrays.iterator();
        while (iter.hasNext()) {
            DownloadInfoEntity downloadIter = iter.next();
            if (downloadIter.getisMainInfo() == 0) {
                if (!deleteGenerate(downloadIter)) {
                    iter.remove();
                    mAllCount--;
                }
            }
        }
        refreshRedTag();
    }

    /**
     * Resets the total before summing so repeated calls do not double-count, and includes finished
     * manager entries just as initData does.
     */
    private void caluateDowningNumber() {
        DownloadInfo myData;
        int mServicesTotal = mDownloadManager.getDownloadInfoListCount();

        mAllDownSize = 0;
        for (int i = 0; i < mServicesTotal; i++) {
            myData = mDownloadManager.getDownloadInfo(i);
            mAllDownSize += myData.getProgress();
        }
        String sDownSize = FileUtil.showFileSize(mAllDownSize);
        mAllFreeSize = FileUtil.getFreeDiskInfo();
        mTextViewDiskInfo.setText(getString(R.string.state_download) + sDownSize + " , " + getString(R.string.free_disk) + mAllFreeSize);
    }

    /**
     * Applies one download event to its row, found by lesson id ignoring case, then removes the
     * row if the lesson is finished and refreshes the display at most once per second.
     */
    private void statusChange(DownloadInfo info) {

        long currentTime = System.currentTimeMillis();
        boolean bStatus = true;
        int i, k;
        int countDeleteNew = 0;
        for (i = 0; i < mAllCount; i++) {
            DownloadInfoEntity entity = mDataArrays.get(i);
            if (info.getLessonId().equalsIgnoreCase(entity.getLessonId())) {

                mDataArrays.get(i).setDowningSize(info.getProgress() / 1048576L);
                mDataArrays.get(i).setFileSize(info.getFileLength() / 1048576L);

                mDataArrays.get(i).setDownState(changeState(info));

                // A lesson counts as finished on SUCCESS, or when progress has reached the full
                // length; the greater-than-zero check keeps a zero-of-zero entry from counting.
                if ((changeState(info) == 4
                        || (info.getProgress() == info.getFileLength() && info.getProgress() > 0))) {
                    // delete removes every row marked 2, so the user's selections are first saved
                    // by index and cleared. Only the finished row is then marked, and afterwards
                    // the saved flags are put back on the original row objects through mEditRows,
                    // the copy taken before any removal.
                    List<Integer> mEditStatus = new ArrayList<Integer>();
                    List<DownloadInfoEntity> mEditRows = new ArrayList<>(mDataArrays);
                    for (k = 0; k < mAllCount; k++) {
                        mEditStatus.add(k, mDataArrays.get(k).getisEditOrOk());
                        mDataArrays.get(k).setisEditOrOk(0);
                    }
                    mDataArrays.get(i).setisEditOrOk(2);
                    delete(DELETE_FROM.FROM_SUCCESS);

                    for (k = 0; k < mEditRows.size(); k++) {
                        mEditRows.get(k).setisEditOrOk(mEditStatus.get(k));
                    }
                    // The selection count is rebuilt from the remaining rows, since a finished
                    // lesson may have been one of the selected rows.
                    for (k = 0; k < mAllCount; k++) {
                        if (mDataArrays.get(k).getisEditOrOk() == 2) {
                            countDeleteNew++;
                        }
                    }
                    mDeleteCount = countDeleteNew;
                    if (countDeleteNew > 0) {
                        String strCount = " (" + countDeleteNew + ")";
                        mBtnDelete.setText(getString(R.string.delete) + strCount);
                    } else {
                        mBtnDelete.setText(getString(R.string.delete));
                        // If nothing is selected any more while edit mode is on, edit mode ends.
                        if (rl_Button.getVisibility() == View.VISIBLE) {
                            EditExit(null);
                        }
                    }

                    // the finished entry has already been removed from the list here
                    LogUtils.d("success:" + entity.getCourseOrVideoNo() + "  " + entity.getSubjectOrVideoName());
                    mAdapter.notifyDataSetChanged();
                    // Skips the second notify below, since the adapter was just refreshed.
                    bStatus = false;
                }

                // Throttle: the first event after the initial zero always passes, and later ones
                // pass only when more than 1000 ms have gone by since the last refresh. The
                // failure, cancel, finish and start handlers notify the adapter again on their
                // own, so only progress updates depend on this.
                if (currentTime - mOldTime > 1000) {
                    if (bStatus) {
                        mAdapter.notifyDataSetChanged();
                    }
                    caluateDowningNumber();
                    mOldTime = currentTime;
                }
                // Stops after the matching row; mAllCount may already have shrunk through delete.
                break;
            }
        }
    }

    /**
     * download failure
     *
     * @param info
     */
    @org.simple.eventbus.Subscriber(tag = "DOWNLOAD_FAILED")
    public void downloadFailure(DownloadInfo info) {
        statusChange(info);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * download cancel
     *
     * @param info
     */
    @org.simple.eventbus.Subscriber(tag = "DOWNLOAD_CANCEL")
    public void downloadCancel(DownloadInfo info) {
        statusChange(info);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * download finished
     *
     * @param info
     */
    @org.simple.eventbus.Subscriber(tag = "DOWNLOAD_FINISH")
    public void downloadFinished(DownloadInfo info) {
        statusChange(info);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * dowload update
     *
     * @param info
     */
    @org.simple.eventbus.Subscriber(tag = "DOWNLOAD_LOADING")
    public void downloadUpdate(DownloadInfo info) {
        // Progress events redraw only through the throttle in statusChange, so frequent updates
        // refresh the list at most once a second unless the lesson finishes.
        statusChange(info);
    }

    /**
     * 下载开始
     *
     * @param info
     */

    @org.simple.eventbus.Subscriber(tag = "DOWNLOAD_START")
    public void downloadStart(DownloadInfo info) {
        statusChange(info);
        mAdapter.notifyDataSetChanged();
    }

    private void refreshRedTag() {
        // Shows the marker drawable on the right of the downloading tab while the manager reports
        // any running download, and clears it otherwise; it is called on view creation and after
        // each delete.
        if (mDownloadManager.getDownloadingCount() > 0) {
            mBtnDownloading.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.common_bth_2_s), null);
        } else {
            mBtnDownloading.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
