/*
 * Shows finished downloads as a flat list: each course header row is followed by its lesson rows,
 * rebuilt from the download manager. From the list the user can play a lesson, open a course's
 * detail, or enter an edit mode to select and delete lessons. getDataFromDatabase fills the shared
 * row list, a parallel list of finished DownloadInfo objects and the counters that the click
 * handlers, select-all and deletion all read. Deletion is confirmed through a dialog whose right
 * button removes the selected lessons and then any header left without lessons. Event bus messages
 * rebuild the list when a download finishes and refresh the size text while one is loading.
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
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.download.entity.DownloadInfo;
import com.valvotro.opencourse.download.DownloadManager;
import com.valvotro.opencourse.download.DownloadService;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.valvotro.opencourse.entity.DownloadedEntity;
import com.valvotro.opencourse.ui.activity.PlayerActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.adapter.DownedViewAdapter;
import com.valvotro.opencourse.utils.FileUtil;
import com.valvotro.opencourse.utils.MotionEventRecorder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PersonDownedFragment extends BaseFragment {

    @ViewInject(R.id.listview)
    ListView mListView;
    @ViewInject(R.id.editorok)
    TextView mEditView;
    @ViewInject(R.id.no_resultinfo)
    RelativeLayout mRelativeLayout_noinfo;
    @ViewInject(R.id.rl_bottom)
    LinearLayout rl_Button;
    @ViewInject(R.id.text_diskinfo)
    TextView mTextViewDiskInfo;
    @ViewInject(R.id.btn_selectall)
    Button mBtnSelectAll;
    @ViewInject(R.id.btn_delete)
    Button mBtnDelete;
    @ViewInject(R.id.downloaded)
    Button mBtnDownloaded;
    @ViewInject(R.id.downloading)
    Button mBtnDownloading;
    /**
     * Holds the list rows shown by the list view; this fragment changes each row's edit state
     * through setEditOrOk.
     */
    private DownedViewAdapter mAdapter;
    /**
     * Assigned only inside getDataFromDatabase, so it stays null until initData has run; the
     * click, delete and event handlers all rely on that order.
     */
    private DownloadManager mDownloadManager;
    /**
     * Number of lesson rows currently marked 2 (selected); the delete button label and select-all
     * toggling are derived from it.
     */
    private int mDeleteCount = 0;
    /**
     * Rows in mDataArrays, headers plus lessons; every loop over adapter positions uses it as the
     * bound, so it must track the list size after deletions.
     */
    private int mAllCount = 0;
    /**
     * Lesson rows only, kept equal to the size of mDataServices; deleteGenerate uses it as its
     * loop bound over that list.
     */
    private int mCouseTotal = 0;
    private String mAllFreeSize = "";
    private long mAllDownSize = 0;
    /**
     * Maps a download state to a code: LOADING 0, CANCELLED 1, FAILURE 3, SUCCESS 4, and WAITING
     * or any other state 2. Only code 4 is tested in this class, so only finished downloads reach
     * the list and the finished-size totals.
     */
    private int changeState(DownloadInfo myData) {
        int right = 2;
        if (myData.getState().equals(HttpHandler.State.CANCELLED)) {
            right = 1;
        } else if (!myData.getState().equals(HttpHandler.State.WAITING)) {
            if (myData.getState().equals(HttpHandler.State.LOADING)) {
                right = 0;
            } else if (myData.getState().equals(HttpHandler.State.SUCCESS)) {
                right = 4;
            } else if (myData.getState().equals(HttpHandler.State.FAILURE)) {
                right = 3;
            }
        }
        return right;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_downed, container, false);
        ViewUtils.inject(this, view);
        return view;
    }

    /**
     * Rows have isMainInfo 0 for a course header and 1 for a lesson; isEditOrOk is 0 outside edit
     * mode, 1 when unselected in edit mode and 2 when selected.
     */
    private List<DownloadedEntity> mDataArrays = new ArrayList<>();
    /**
     * One DownloadInfo per lesson row, in the same order as the lesson rows in mDataArrays.
     */
    private List<DownloadInfo> mDataServices = new ArrayList<DownloadInfo>();

    /**
     * Clears and refills both lists and the counters in place, so the list object handed to the
     * adapter stays the same and a notifyDataSetChanged afterwards is enough to show the new rows.
     */
    private void getDataFromDatabase() {
        mDownloadManager = DownloadService.getDownloadManager(getActivity().getApplicationContext());
        mDataArrays.clear();
        mDataServices.clear();
        mAllDownSize = 0;
        mAllCount = 0;
        mCouseTotal = 0;
        // The downloading button shows a drawable on its right only while the manager reports
        // active downloads.
        if (0 >= mDownloadManager.getDownloadingCount()) {
            mBtnDownloading.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            mBtnDownloading.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.common_bth_2_s), null);
        }

        // The empty-state view is hidden only when finished downloads exist; otherwise it is shown
        // and the edit label is drawn in a dimmed colour.
        if (0 < mDownloadManager.getDownloadFinishCount()) {
            mRelativeLayout_noinfo.setVisibility(View.GONE);
        } else {
            mRelativeLayout_noinfo.setVisibility(View.VISIBLE);
            mEditView.setTextColor(Color.rgb(179, 213, 248));
        }

        int mServicesTotal = mDownloadManager.getDownloadInfoListCount();
        String compareData = "";

        for (int i = 0; i < mServicesTotal; i++) {

            DownloadInfo myData = mDownloadManager.getDownloadInfo(i);
            // Only SUCCESS entries are listed; every other state is skipped entirely.
            if (changeState(myData) == 4) {
                mAllDownSize += myData.getProgress();
                // A header is added when the course id differs, ignoring case, from the last
                // finished entry's id. For entries with ids A, A, B this gives header A, two
                // lessons, header B, one lesson, so mAllCount is 5 and mCouseTotal is 3.
                if (!compareData.equalsIgnoreCase(myData.getCourseId())) {
                    DownloadedEntity entity_main = new DownloadedEntity();
                    entity_main.setCourseId(myData.getCourseId());
                    // The header stores the course type and course name in the fields that
                    // deleteGenerate later compares against remaining lessons.
                    entity_main.setisMainInfo(0);
                    entity_main.setCourseOrVideoNo(myData.getCourseType());
                    entity_main.setSubjectOrVideoName(myData.getCourseName());
                    entity_main.setFileSize(0);
                    entity_main.setisEditOrOk(0);
                    mAllCount++;
                    mDataArrays.add(entity_main);
                    compareData = myData.getCourseId();
                }

                DownloadedEntity entity = new DownloadedEntity();
                entity.setisMainInfo(1);
                entity.setCourseId(myData.getCourseId());
                entity.setLessonId(myData.getLessonId());
                entity.setCourseOrVideoNo(myData.getSortId());
                entity.setSubjectOrVideoName(myData.getLessonTitle());
                entity.setisEditOrOk(0);
                // Converts bytes to whole megabytes by integer division, so 5,500,000 bytes
                // becomes 5 and anything under 1,048,576 bytes becomes 0.
                entity.setFileSize(myData.getFileLength() / (1024 * 1024));

                mAllCount++;
                mCouseTotal++;
                mDataArrays.add(entity);
                mDataServices.add(myData);
            }
        }

        mBtnDownloaded.setTextColor(Color.rgb(64, 150, 238));
        mBtnDownloading.setBackgroundResource(R.drawable.common_bth_2_s);
        mBtnDownloading.setTextColor(Color.rgb(255, 255, 255));
        mBtnDownloaded.setBackgroundResource(R.drawable.common_bth_2_s);
        mAllFreeSize = FileUtil.getFreeDiskInfo();

        // The total here is built from getProgress of finished entries, formatted by FileUtil and
        // paired with the free disk space.
        String sDownSize = FileUtil.showFileSize(mAllDownSize);
        mTextViewDiskInfo.setText(getString(R.string.state_download) + sDownSize + " , " + getString(R.string.free_disk) + mAllFreeSize);
    }

    /**
     * Registers with EventBus before loading; onDestroy unregisters, so the subscriber methods
     * below receive events for the fragment's life.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        getDataFromDatabase();
        mAdapter = new DownedViewAdapter(getActivity(), mDataArrays);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DownloadedEntity entity = new DownloadedEntity();
                entity = (DownloadedEntity) mAdapter.getItem(position);
                // The bottom bar is visible only in edit mode, so its visibility decides between
                // opening an item and toggling its selection.
                if (rl_Button.getVisibility() != View.VISIBLE) {
                    if (entity.getisMainInfo() == 1) {
                        //跳转到本地播放界面
                        String courseId = entity.getCourseId();
                        String lessonId = entity.getLessonId();
                        PlayerActivity.open(getActivity(), courseId, lessonId);
                        MotionEventRecorder.downplay(getActivity());
                    } else {
                        String sCourseId = entity.getCourseId();
                        // A header row opens the course detail page only when the manager returns
                        // a course for that id; otherwise the tap does nothing.
                        CourseItemEntity CourseItemEntity = mDownloadManager.getDownloadCourse(sCourseId);
                        if (null != CourseItemEntity) {
                            Bundle fBundle = new Bundle();
                            fBundle.putSerializable("item", CourseItemEntity);
                            UniversalActivity.open(getActivity(), getString(R.string.subject_detail), DetailFragment.class.getName(), fBundle);
                        }
                    }
                } else {
                    // In edit mode only lesson rows toggle between 1 and 2; taps on header rows
                    // are ignored.
                    if (entity.getisMainInfo() == 1) {
                        if (entity.getisEditOrOk() == 1) {
                            mAdapter.setEditOrOk(position, 2);
                            mDeleteCount++;
                        } else if (entity.getisEditOrOk() == 2) {
                            mAdapter.setEditOrOk(position, 1);
                            // The guard keeps the selection count from going below zero.
                            if (mDeleteCount > 0) {
                                mDeleteCount--;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        setButton(view);
                    }
                }
            }
        });
    }

    /**
     * With a selection the delete button shows the count, for example "(3)", and is enabled.
     * Select-all reads as cancel once every lesson is selected; with no selection delete is
     * disabled.
     */
    void setButton(View view) {
        if (0 < mDeleteCount) {
            String strCount = " (" + mDeleteCount + ")";
            mBtnDelete.setText(view.getResources().getString(R.string.delete) + strCount);
            mBtnDelete.setEnabled(true);
            if (mDeleteCount >= mCouseTotal) {
                mBtnSelectAll.setText(view.getResources().getString(R.string.cancel_selectall));
            } else {
                mBtnSelectAll.setText(view.getResources().getString(R.string.selectall));
            }
        } else {
            mBtnDelete.setText(R.string.delete);
            mBtnDelete.setEnabled(false);
            mBtnSelectAll.setText(view.getResources().getString(R.string.selectall));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Leaves edit mode by hiding the bottom bar, showing the disk text again and returning every
     * row to state 0.
     */
    void EditExit(View v) {
        rl_Button.setVisibility(View.INVISIBLE);
        mEditView.setText(R.string.edit);
        mTextViewDiskInfo.setVisibility(View.VISIBLE);
        for (int i = 0; i < mAllCount; i++) {
            mAdapter.setEditOrOk(i, 0);
        }
        mAdapter.notifyDataSetChanged();

        mBtnDelete.setText(R.string.delete);
        setButton(v);
    }

    /**
     * Enters edit mode only when there are rows, marks every row 1 (unselected) and zeroes the
     * selection count.
     */
    void EditFinshed(View v) {
        if (0 < mAllCount) {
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
     * Removes each finished entry whose lesson id matches, ignoring case, from both the local list
     * and the manager. A database error is only printed, but the local removal and the count
     * update still happen.
     */
    private void deleteDownloadService(String sLessonId) {
        for (Iterator<DownloadInfo> iter = mDataServices.iterator(); iter.hasNext(); ) {
            DownloadInfo downloadIter = iter.next();
            if (downloadIter.getLessonId().equalsIgnoreCase(sLessonId)) {
                iter.remove();
                try {
                    mDownloadManager.removeDownload(downloadIter.getLessonId());
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // Decrementing per removal keeps mCouseTotal equal to the size of mDataServices,
                // which deleteGenerate depends on.
                mCouseTotal--;
            }
        }
    }

    /**
     * Returns true when any remaining lesson shares the header's course type and course name,
     * ignoring case; a header with no remaining lessons gets false.
     */
    private boolean deleteGenerate(DownloadedEntity downloadIter) {
        String courseType = downloadIter.getCourseOrVideoNo();
        String coursename = downloadIter.getSubjectOrVideoName();
        boolean bType = false;
        for (int j = 0; j < mCouseTotal; j++) {
            DownloadInfo entity = mDataServices.get(j);
            if (courseType.equalsIgnoreCase(entity.getCourseType())) {
                if (coursename.equalsIgnoreCase(entity.getCourseName())) {
                    bType = true;
                    break;
                }
            }
        }
        return bType;
    }

    /**
     * 删除
     */
    private void delete() {
        // The first pass drops selected lessons, and only lessons can reach state 2, together with
        // their downloads. The second pass must come after it so headers are judged against the
        // lessons that survive.
        for (Iterator<DownloadedEntity> iter = mDataArrays.iterator(); iter.hasNext(); ) {
            DownloadedEntity downloadIter = iter.next();
            if (downloadIter.getisEditOrOk() == 2) {
                iter.remove();
                deleteDownloadService(downloadIter.getLessonId());
                mAllCount--;
            }
        }

        // A header whose lessons were all deleted is removed too, and mAllCount follows each
        // removal.
        for (Iterator<DownloadedEntity> iter = mDataArrays.iterator(); iter.hasNext(); ) {
            DownloadedEntity downloadIter = iter.next();
            if (downloadIter.getisMainInfo() == 0) {
                if (!deleteGenerate(downloadIter)) {
                    iter.remove();
                    mAllCount--;
                }
            }
        }
    }

    /**
     * Recomputes the disk text after a deletion by summing the file length, not the progress, of
     * every finished entry in the manager.
     */
    private void caluateDowinNumber() {

        int mServicesTotal = mDownloadManager.getDownloadInfoListCount();
        mAllDownSize = 0;
        for (int i = 0; i < mServicesTotal; i++) {
            DownloadInfo myData = mDownloadManager.getDownloadInfo(i);
            if (changeState(myData) == 4) {
                mAllDownSize += myData.getFileLength();
            }
        }

        String sDownSize = FileUtil.showFileSize(mAllDownSize);
        mAllFreeSize = FileUtil.getFreeDiskInfo();
        mTextViewDiskInfo.setText(getString(R.string.state_download) + sDownSize + " , " + getString(R.string.free_disk) + mAllFreeSize);

    }

    /**
     * Passed to the confirmation dialog; deletion runs only for the dialog's right button, and any
     * other button leaves the list untouched.
     */
    View.OnClickListener DeleteClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.dialog_right_btn) {
                delete();
                // With every row gone the empty-state view is shown again.
                if (0 >= mAllCount) {
                    mRelativeLayout_noinfo.setVisibility(View.VISIBLE);
                }
                EditExit(v);
                mAdapter.notifyDataSetChanged();
                caluateDowinNumber();
            }
        }
    };

    @OnClick({R.id.back, R.id.btn_selectall, R.id.btn_delete, R.id.editorok, R.id.downloading, R.id.downloaded})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                getActivity().finish();
                break;
            }
            case R.id.btn_selectall: {
                // Selects all when fewer than all lessons are selected; otherwise clears the
                // selection by marking every row 1.
                if (mDeleteCount < mCouseTotal) {
                    mDeleteCount = mCouseTotal;
                    // Only lesson rows are marked 2, so headers never count toward mDeleteCount.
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
            }
            case R.id.btn_delete: {
                String message = getString(R.string.delete_down_video);
                // Shows the confirmation dialog; the actual removal happens in DeleteClick.
                Fragment fragment = CommonDialogFragment.open(getActivity(), message, null, null, DeleteClick);
                getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
                break;
            }
            case R.id.editorok: {
                if (rl_Button.getVisibility() == View.VISIBLE) {
                    EditExit(v);
                } else {
                    EditFinshed(v);
                }
                break;
            }
            case R.id.downloading: {
                // Adds the in-progress downloads screen on top in the shared container instead of
                // replacing this fragment.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, Fragment.instantiate(getActivity(), PersonDowningFragment.class.getName()))
                        .commitAllowingStateLoss();
                break;
            }
            // This screen already shows finished downloads, so the button does nothing.
            case R.id.downloaded: {
                break;
            }
            default:
                break;
        }
    }

    @Subscriber(tag = "DOWNLOAD_FINISH")
    public void downloadFinished(DownloadInfo info) {
        // Rebuilds the rows in place so a newly finished download appears, then refreshes the
        // list.
        getDataFromDatabase();
        mAdapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "DOWNLOAD_LOADING")
    public void downloadUpdate(DownloadInfo info) {
        int mServicesTotal = mDownloadManager.getDownloadInfoListCount();
        mAllDownSize = 0;
        // Sums progress over every entry in any state, so the text includes downloads that are
        // still in progress, unlike the finished-only totals above.
        for (int i = 0; i < mServicesTotal; i++) {
            DownloadInfo myData = mDownloadManager.getDownloadInfo(i);
            mAllDownSize += myData.getProgress();
        }

        String sDownSize = FileUtil.showFileSize(mAllDownSize);
        mAllFreeSize = FileUtil.getFreeDiskInfo();
        mTextViewDiskInfo.setText(getString(R.string.state_download) + sDownSize + " , " + getString(R.string.free_disk) + mAllFreeSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
        try {
            // Saves the manager's download list when the fragment is destroyed; a database error
            // is only printed.
            mDownloadManager.backupDownloadInfoList();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
