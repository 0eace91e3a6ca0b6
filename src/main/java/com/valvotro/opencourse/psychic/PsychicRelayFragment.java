/*
 * Drives the growth-station home page: one request loads an FM list, growth courses and topic
 * posts into three RecyclerViews, and a header player plays the selected FM through the shared
 * PlayerService. The selected FM's id and stream URL pass through preferences under key_fm_id and
 * key_mp3_url. initClick or initHeadData writes them, initData reads them back, and initConnection
 * binds or reuses the service and syncs the seek bar, times and play icon. Downloaded FMs are
 * copied into the cache dir, decrypted on a worker thread and handed back over EventBus tags.
 * Other tags bring in play time, icon and download-state updates. Data loads lazily, once, on
 * first visibility.
 */
package com.valvotro.opencourse.psychic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.utils.file.FileUtils;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.crypto.file.FileDecryptor;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.entity.MstDownLoadInfo;
import com.valvotro.opencourse.download.manager.MstDownloadManager;
import com.valvotro.opencourse.download.manager.MstDownloadService;
import com.valvotro.opencourse.entity.BaseMapper;
import com.valvotro.opencourse.entity.FmCommentPraiseResponseJsonMapper;
import com.valvotro.opencourse.entity.FmDetailEntity;
import com.valvotro.opencourse.entity.FmDetailResponseJsonMapper;
import com.valvotro.opencourse.entity.GetPointMapper;
import com.valvotro.opencourse.entity.GrowCourseFilterResponseJsonMapper;
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.EmotionUtils;
import com.valvotro.opencourse.playmodule.playactivity.KklPlayerActivity;
import com.valvotro.opencourse.psychic.model.GetPsychicRelayModel;
import com.valvotro.opencourse.psychic.model.IGetPsychicRelayModel;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.activity.CircleListActivity;
import com.valvotro.opencourse.ui.activity.NewGrowingCourseActivity;
import com.valvotro.opencourse.ui.activity.PostDetailActivity;
import com.valvotro.opencourse.ui.activity.PsychologyActivity;
import com.valvotro.opencourse.ui.adapter.PsyRelayFmListAdapter;
import com.valvotro.opencourse.ui.adapter.PsyRelayGrowListAdapter;
import com.valvotro.opencourse.ui.adapter.PsyRelayIslandAdapter;
import com.valvotro.opencourse.ui.fragment.NoCrashFragment;
import com.valvotro.opencourse.ui.recyclerView.SpaceItemDecoration;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.ui.widget.PageSeek;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Utils;
import com.player.fm.FMPlayerActivity;
import com.player.fm.FmPlayInfo;
import com.player.fm.PlayListProvider;
import com.player.fm.PlayerService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 心理接力站首页
 */
public class PsychicRelayFragment extends NoCrashFragment
    implements View.OnClickListener {

  private TextView mTvPlayDetail;
  private TextView mTvFmMore;
  private TextView mTvGrowMore;
  private TextView mTvIslandMore;
  private ImageView mIvFmPlay;//播放或暂停
  private PageSeek mSbFmProgress;
  private TextView mTvFmPlayAllTime;
  private TextView mTvFmPlayType1;
  private TextView mTvFmPlayType2;
  private TextView mTvFmPlayDetailTime;//当前播放时间
  private TextView mTvFmTitle;
  private TextView mTvFmListenNum;
  private TextView mTvPsyCommentsNum;
  private TextView mTvPsyPraiseNum;
  private LinearLayout mLLPsyComments;
  private LinearLayout mLLPsyPraise;
  private ImageView mIvPsyDownload;
  private RecyclerView mRvFmList;
  private RecyclerView mRvGrowingList;
  private RecyclerView mRvPsyIsLandList;
  private ImageView mIvFmPlayBack;//FM播放器背景
  private ImageView mIvFmPraiseAnim;//播放界面点赞动画
  private RelativeLayout mRlPsyFm;
  private RelativeLayout mRlPsyGrow;
  private TextView mSecondName;//标题
  private ImageView mIvPsyPraise; //点赞
  private ImageView mIvPsyPlay; //播放大图标
  private RelativeLayout mRlPsyPlay;//播放界面上方布局
  private SwipeRefreshLayout mSrlFm;
  private TextView mTvTitle; //标题
  private TextView mTvBack;  //返回按钮
  private View mNoNetView;
  private View mLoadingView;
  private Button mReloadView;
  private PlayerService playerService;
  /**
   * Id of the FM shown in the header. It starts empty and is overwritten from preferences, the
   * service's click id, or the selected list item or detail entity. The download lookups and the
   * praise request key on it.
   */
  private String mFmId = "";
  /**
   * Id that the header is bound to. initData sets it equal to mFmId, and it is pushed to the
   * service as the click id. It can be null when mFmId came from a service whose click id is null.
   */
  private String mNowClickId;
  private MstDownloadManager mDownloadManager;
  /**
   * Full stream URL read from the key_mp3_url preference. It is handed to the service when the FM
   * is not being played from a local download.
   */
  private String mFMUrlPath;
  /**
   * Set only by checkLocal. It is true when getCacheVideoPath returned a non-empty path, meaning a
   * finished download exists for that id.
   */
  private boolean mIsLocal = false;
  private FmDetailEntity mFmDetailEntity;
  private String mFmTitle = "";
  private String mFmAuthor = "";
  /**
   * Becomes true on the first setUserVisibleHint call. kklViewCreate uses it so that a page
   * already made visible before its view existed still loads once.
   */
  private boolean mHasCreated = false;
  /**
   * Guards the lazy load. Whichever of setUserVisibleHint or kklViewCreate first sees the page
   * visible clears it and calls getNetData, so the data request runs once per fragment instance.
   */
  private boolean mFirstVisible = true;
  private PsyRelayFmListAdapter mPsyRelayFmListAdapter;
  private PsyRelayGrowListAdapter mPsyRelayGrowListAdapter;
  private PsyRelayIslandAdapter mPsyRelayIslandAdapter;
  /**
   * Replaced wholesale by processData. mLocalPosition indexes into it, so code that reads
   * mFmList.get(mLocalPosition) assumes a non-empty list has been loaded.
   */
  private List<PsyRelayResponseJsonMapper.DataBean.FmListBean> mFmList = new ArrayList<>();
  private GetPsychicRelayModel model;
  private PsyRelayResponseJsonMapper mMapper;
  private List<PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean> mGrowUpCourseList;
  private List<PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean> mSoulTopicList;
  /**
   * Single fixed name in the app cache dir. Each decrypt deletes and rewrites it, so only one
   * local FM is staged at a time.
   */
  private static final String CACHE_FILE = "tempFile.f4v";
  /**
   * Timestamp in milliseconds of the last accepted "more courses" tap, used to drop taps that come
   * less than 1000 ms apart.
   */
  private long mLastTime;
  private PromptDialog mNotWifiSeeDialog;
  /**
   * Result of the last network or local check. WiFi, mobile with the GNET_CAN_WATCH preference or
   * the confirm dialog, or a local file sets it true. Offline or declining sets it false. It is
   * fed to the service's autoplay flag.
   */
  private boolean canPlay = false;
  /**
   * True until the first play tap has been handled. That first tap sets the media URL and prepares
   * the stream. Later taps only toggle play and pause.
   */
  private boolean isFistPlay = true;
  private PromptDialog mCheckDialog;
  private PromptDialog mPromptDialog;
  private PromptDialog mFileNoExistDialog;
  /**
   * Topic post last tapped in the island list. The point check, the point deduction and the detail
   * jump all read it, so it must be set before any of them runs.
   */
  private PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean mCurrentItem;
  private ServiceConnection serviceConnection;
  /**
   * User's point balance. -1 means not fetched yet. The first paid post tap fetches it, and later
   * taps reuse the cached value.
   */
  private int allPoint = -1;
  /**
   * Set on the first onPause, so onResume re-syncs the header only when returning, not on the
   * initial resume.
   */
  private boolean isReturn;
  /**
   * Index into mFmList of the selected FM. It starts at 0, so the first list item is shown after
   * loading.
   */
  private int mLocalPosition = 0;
  /**
   * Chooses the data source for header actions. True uses mFmList.get(mLocalPosition). False uses
   * mFmDetailEntity fetched by getFmDetail for an FM not in the list.
   */
  private boolean isLocalFm = true;
  /**
   * True until the first play-notification event has been posted. Prepare-vs-toggle decisions in
   * the dialog and in playFm check it.
   */
  private boolean isFirst = true;
  /**
   * True when the service reports playback is not running. While it is true, getFmDetail only
   * records the notification info and does not push a notification update.
   */
  private boolean isEnd = false;
  /**
   * True only when initConnection finds the service already on the same local item. onBeginPlayer
   * then calls playMedia instead of prepareMedia.
   */
  private boolean mIsSeek;
  /**
   * Cleared briefly by fmOutId while it refreshes the header. This stops initHeadData from
   * overwriting the saved FM id and URL with list item 0.
   */
  private boolean isOutId = true;

  /**
   * Rebuilds the player binding from the saved selection. It prefers the key_fm_id preference and
   * falls back to the service's click id. It then reads the saved URL and calls initConnection, so
   * the preferences must be written before this runs.
   */
  private void initData() {
    String fm_id = (String) PreferenceUtils.get(mContext, "key_fm_id", "");
    if (!TextUtils.isEmpty(fm_id)) {
      mFmId = fm_id;
    } else {
      if (MstApplication.getFMApplication().service != null) {
        mFmId = MstApplication.getFMApplication().service.getClickId();
        mNowClickId = mFmId;
      }
    }
    // Runs after either branch, so mNowClickId always equals mFmId on exit, including the service
    // fallback path.
    mNowClickId = mFmId;
    mFMUrlPath = (String) PreferenceUtils.get(mContext, "key_mp3_url", "");
    initConnection();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.d("tag-destroy", "destroy");
    if (playerService != null) {
      // The service keeps a reference to the seek bar for progress updates. Clearing it stops
      // updates to a view that belongs to a destroyed fragment.
      playerService.setProgressBar(null);
    }
  }

  @Override
  protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_psychology_relay, container, false);
  }

  @Override
  protected void kklViewCreate(View contextView, @Nullable Bundle savedInstanceState) {
    initView(contextView);
    renew(contextView);
    // Covers the case where setUserVisibleHint(true) ran before the view existed. mHasCreated
    // shows the hint was delivered, and mFirstVisible ensures the load happens only once.
    if (getUserVisibleHint() && mHasCreated && mFirstVisible) {
      mFirstVisible = false;
      getNetData();
    }
  }

  /**
   * Posted elsewhere when the FM path has been set. The saved preferences are re-read and the
   * service binding is refreshed.
   */
  @Subscriber(tag = "KKL_FM_SET_PATH")
  private void setNetWorkData(String data) {
    initData();
  }

  /**
   * Either binds PlayerService, whose callback wires the playlist, seek bar and click id, or
   * reuses the instance cached on the application object and syncs the header UI from it.
   */
  private void initConnection() {
    serviceConnection = new ServiceConnection() {
      @Override
      public void onServiceDisconnected(ComponentName name) {
        // The application-wide reference is cleared so the next initConnection binds again.
        // prepareMedia is still called on the instance held in playerService.
        MstApplication.getFMApplication().service = null;
        playerService.prepareMedia();
      }

      @Override
      public void onServiceConnected(ComponentName name, IBinder iBinder) {
        Log.d("onServiceConnected", "connected");
        // The service instance is stored both here and on the application object, so other screens
        // and later fragments reuse the same player without binding.
        playerService = ((PlayerService.PlayerBinder) iBinder).getService();
        MstApplication.getFMApplication().service = playerService;
        playerService.setPlayList(PlayListProvider.get(mContext));
        playerService.setProgressBar(mSbFmProgress);
        playerService.setClickId(mNowClickId);
      }

    };
    // Reuses the application-wide instance, so binding happens only when no screen has connected
    // yet.
    playerService = MstApplication.getFMApplication().service;
    // Reset on every call. Only the resume-same-local-item branch below sets it true.
    mIsSeek = false;// 将第一次设置mIsSeek为false
    // bindService is asynchronous. Until onServiceConnected runs, playerService stays null, and
    // playFm does nothing.
    if (playerService == null) {
      Intent intent = new Intent(mContext, PlayerService.class);
      mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    } else {
      playerService.setProgressBar(mSbFmProgress);
      // Sets mIsLocal for the current id and also forces canPlay and the service's autoplay to
      // true. The autoplay value set below depends on this.
      checkLocal(mFmId);
      // When a local copy exists, the service is on this same item, and its media URL differs from
      // the saved stream URL (it is playing the decrypted cache file), the UI is restored from the
      // service without reloading media.
      if (mIsLocal
          && (!playerService.getMediaUrl().equals(mFMUrlPath)
          && mNowClickId.equals(playerService.getListItemId()))) {
        playerService.setAutoPlay(true);
        playerService.setClickId(mNowClickId);
        mIsSeek = true;// 如果是当前播放则将mIsSeek设为true
        mSbFmProgress.setMax((int) playerService.getDuration());
        mSbFmProgress.setProgress(playerService.getPlaybackPosition());
        changeStatus(mIvFmPlay, playerService.isPlaying());
        mTvFmPlayAllTime.setText(Utils.formatTime(playerService.getDuration()));
      } else {
        // canPlay is true at this point because checkLocal just set it, so autoplay is always
        // enabled on this path.
        playerService.setAutoPlay(canPlay);
        playerService.setClickId(mNowClickId);
        playerService.setMediaUrl(mFMUrlPath);
        // The icon mirrors whether the service's current item is playing. Pause art is shown while
        // it is playing, play art otherwise.
        if (playerService.isCurrentItemPlaying()) {
          mIvFmPlay.setImageDrawable(
              getResources().getDrawable(R.drawable.video_play_download_icon_pause));
        } else {
          mIvFmPlay.setImageDrawable(
              getResources().getDrawable(R.drawable.video_play_download_icon_play));
        }
        if (mNowClickId != null) {
          // Progress and total time are copied from the service only when it is on the same item.
          // Otherwise both labels are reset to 00:00, so another FM's position is never shown.
          if (mNowClickId.equals(playerService.getListItemId())) {
            mSbFmProgress.setMax((int) playerService.getDuration());
            mSbFmProgress.setProgress(playerService.getPlaybackPosition());
            mTvFmPlayAllTime.setText(Utils.formatTime(playerService.getDuration()));
            // Same item but not playing marks it ended, which makes getFmDetail skip pushing a
            // notification update.
            if (!playerService.isPlaying()) {
              isEnd = true;// 未在播放时将isEnd设为true
            }
          } else {
            mSbFmProgress.setProgress(0);
            mTvFmPlayAllTime.setText("00:00");// 播放进度置0
            mTvFmPlayDetailTime.setText("00:00");
          }
        } else {
          // This branch is reached when mNowClickId is null. If nothing is playing, playback
          // starts right away from the local copy when there is one, otherwise from the network
          // after the WiFi check.
          mSbFmProgress.setProgress(0);
          if (!playerService.isPlaying()) {
            playerService.setListItemId(mNowClickId);
            checkLocal(mFmId);
            if (mIsLocal) {
              inDecrypt();
            } else {
              checkNetIsWifi();
              playerService.prepareMedia();
              mIvFmPlay.setImageDrawable(
                  getResources().getDrawable(R.drawable.video_play_download_icon_pause));
            }
          }
        }
      }
      // Repeated after all branches, so the service ends up bound to this fragment's seek bar
      // whatever path was taken.
      playerService.setProgressBar(mSbFmProgress);
    }
  }

  /**
   * Besides swapping the icon, each call logs a play or pause analytics event, so every caller
   * adds one event.
   */
  private void changeStatus(ImageView iv, boolean isPlaying) {
    if (isPlaying) {
      AnalyticsEvents.trackPlayBtnPlay(mContext);//播放
      iv.setImageResource(R.drawable.video_play_download_icon_pause);
    } else {
      AnalyticsEvents.trackPlayBtnPause(mContext);//暂停
      iv.setImageResource(R.drawable.video_play_download_icon_play);
    }
  }

  /**
   * Decides whether streaming may start and stores the answer in canPlay. WiFi allows it. Mobile
   * allows it only with the GNET_CAN_WATCH preference, otherwise it shows the confirm dialog and
   * returns false. Any other state shows a network toast and returns false.
   */
  private boolean checkNetIsWifi() {
    if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.WIFI)) {
      canPlay = true;
    } else if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.MOBILE)) {
      if (!(Boolean) PreferenceUtils.get(mContext, "GNET_CAN_WATCH", false)) {
        showNotWifiSeeDialog();
        canPlay = false;
      } else {
        canPlay = true;
      }
    } else {
      ToastUtil.show(mContext, "请检查当前网络设置");
      canPlay = false;
    }
    return canPlay;
  }

  /**
   * Built once and reused, so the callbacks always see the current fragment fields. Confirming
   * allows playback for this session only and does not write GNET_CAN_WATCH.
   */
  private void showNotWifiSeeDialog() {
    if (mNotWifiSeeDialog == null) {
      mNotWifiSeeDialog = new PromptDialog(mContext, "温馨提示", getString(R.string.makesure_fm_see),
          getString(R.string.make_fm_suresee), getString(R.string.cancel_fm_see),
          new PromptDialog.ClickCallBack() {
            @Override
            public void success() {
              mNotWifiSeeDialog.dismiss();
              // Confirming overrides the earlier false from checkNetIsWifi and pushes the new
              // value into the service's autoplay flag before playback starts.
              canPlay = true;
              playerService.setAutoPlay(canPlay);
              // The first confirmed play posts the notification event and prepares the stream.
              // Later confirmations only resume through togglePlayPause(false).
              if (isFirst) {
                EventBus.getDefault()
                    .post(new FmPlayInfo(mFmTitle, mFmAuthor),
                        "PLAY_FM_ICON_NOTIFICATION");
                playerService.prepareMedia();
                isFirst = false;
              } else {
                playerService.togglePlayPause(false);
              }
              changeStatus(mIvFmPlay, playerService.isPlaying());
              mIvFmPlay.setImageDrawable(
                  getResources().getDrawable(R.drawable.video_play_download_icon_pause));
            }

            @Override
            public void cancel() {
              mNotWifiSeeDialog.dismiss();
              canPlay = false;
            }
          });
    }
    mNotWifiSeeDialog.show();
  }

  /**
   * Plays the downloaded copy of mFmId. The file is copied to cache/CACHE_FILE and decrypted in
   * place on a new thread, then the path is posted on FM_SETPATH, which onBeginPlayer handles. An
   * empty path (no finished download) does nothing. A record whose file is gone shows the
   * missing-file dialog.
   */
  private void inDecrypt() {
    // The id argument is not used here. The download is looked up by mFmId under the same "fm1000"
    // category that downloadVideo registers.
    final String mFilePath = getCacheVideoPath("fm1000", mFmId);
    if (!TextUtils.isEmpty(mFilePath)) {
      if (isFileExist(mFilePath)) {
        final String saveFile = mContext.getCacheDir() + File.separator + CACHE_FILE;
        // The old staged file is deleted first so the copy writes a fresh file, not one left from
        // an earlier FM.
        FileUtils.deleteFile(saveFile);
        // Copying and decrypting run off the UI thread. Exceptions are only printed, and on
        // failure FM_SETPATH is never posted, so playback does not start.
        new Thread() {
          @Override
          public void run() {
            FileUtils.copyFile(new File(mFilePath), new File(mContext.getCacheDir() + File.separator),
                CACHE_FILE);
            try {
              FileDecryptor.decrypt(mContext, saveFile);
              EventBus.getDefault().post(saveFile, "FM_SETPATH");
            } catch (FileNotFoundException e) {
              e.printStackTrace();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }.start();
        // Posted right away on the calling thread, before decryption finishes.
        EventBus.getDefault().post(1, "SHOW_OR_HIDE_FM_ICON");
      } else {
        showFileNotExistDialog();
      }
    }
  }

  /**
   * Returns false both for a missing file and for any exception thrown while checking, such as a
   * null path.
   */
  private boolean isFileExist(String mFilePath) {
    boolean isExist = false;
    try {
      File mFile = new File(mFilePath);
      if (mFile.exists()) {
        isExist = true;
      }
    } catch (Exception ex) {
    }
    return isExist;
  }

  /**
   * The result depends only on whether a finished, present download exists. Both outcomes also
   * enable autoplay. Precondition: playerService must be non-null.
   */
  private void checkLocal(String id) {
    String cacheInfo = getCacheVideoPath("fm1000", id);
    if (!TextUtils.isEmpty(cacheInfo)) {
      mIsLocal = true;
    } else {
      mIsLocal = false;
    }
    // Set on both outcomes, so after this call canPlay is true even when the item will stream over
    // mobile data. Callers that need the network rule call checkNetIsWifi afterwards.
    canPlay = true;
    playerService.setAutoPlay(canPlay);
  }

  /**
   * Offered when a download record points at a missing or damaged file. Confirming falls back to
   * the network rules used by checkNetIsWifi: WiFi, or mobile with GNET_CAN_WATCH, enables playing
   * and posts the icon event. Mobile without the preference asks again.
   */
  private void showFileNotExistDialog() {
    if (mFileNoExistDialog == null) {
      mFileNoExistDialog = new PromptDialog(mContext, "温馨提示",
          getString(R.string.file_bad_or_not_exist), getString(R.string.makesuresee),
          getString(R.string.cancelsee), new PromptDialog.ClickCallBack() {
        @Override
        public void success() {
          mFileNoExistDialog.dismiss();
          if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.WIFI)) {
            canPlay = true;
            EventBus.getDefault().post(1, "SHOW_OR_HIDE_FM_ICON");
          } else if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.MOBILE)) {
            if (!(Boolean) PreferenceUtils.get(mContext, "GNET_CAN_WATCH", false)) {
              showNotWifiSeeDialog();
            } else {
              canPlay = true;
              EventBus.getDefault().post(1, "SHOW_OR_HIDE_FM_ICON");
            }
          } else {
            ToastUtil.show(mContext, "请检查当前网络设置");
          }
        }

        @Override
        public void cancel() {
          mFileNoExistDialog.dismiss();
        }
      });
    }
    mFileNoExistDialog.show();
  }

  /**
   * Returns the saved file path for a download keyed by category path and lesson id, or "" when
   * there is none. Tour mode always gives "". A SUCCESS record whose file is gone, and any FAILURE
   * record, is also deleted from the download database, so the next call can add it again.
   */
  private String getCacheVideoPath(String path, String id) {
    String filePath = "";
    if (!Tools.isTourMode(MstApplication.getFMApplication())) {
      if (mDownloadManager == null) {
        mDownloadManager = MstDownloadService.getDownloadManager(mContext.getApplicationContext());
      }
      MstDownLoadInfo downloadInfo = mDownloadManager.getDownloadInfoByCourseLessonId(
          "" + path,
          "" + id);

      if (downloadInfo != null) {
        // Only finished downloads count. A record in any other state, such as still downloading,
        // leaves the result "" without being removed.
        if (downloadInfo.getState() == HttpHandler.State.SUCCESS) {
          filePath = downloadInfo.getFileSavePath();
          if (!FileUtils.exists(filePath)) {
            try {
              mDownloadManager.removeDownload(downloadInfo);
            } catch (DbException e) {
              e.printStackTrace();
            }
            filePath = "";
          }
        } else if (downloadInfo.getState() == HttpHandler.State.FAILURE) {
          // Failed records are removed so the download button can queue the item again. The path
          // stays "".
          try {
            mDownloadManager.removeDownload(downloadInfo);
          } catch (DbException e) {
            e.printStackTrace();
          }
        }
      }
    }
    return filePath;
  }

  private void initView(View contextView) {
    mTvPlayDetail = (TextView) contextView.findViewById(R.id.tv_detail);
    mTvFmMore = (TextView) contextView.findViewById(R.id.tv_psy_fm_more);
    mTvGrowMore = (TextView) contextView.findViewById(R.id.tv_psy_growing_more);
    mTvIslandMore = (TextView) contextView.findViewById(R.id.tv_psy_island_more);
    mIvFmPlay = (ImageView) contextView.findViewById(R.id.play_detail_play_im);
    mSbFmProgress = (PageSeek) contextView.findViewById(R.id.play_detail_seekbar_sb);
    mTvFmPlayAllTime = (TextView) contextView.findViewById(R.id.play_detail_alltime_tv);
    mTvFmPlayType1 = (TextView) contextView.findViewById(R.id.tv_type1);
    mTvFmPlayType2 = (TextView) contextView.findViewById(R.id.tv_type2);
    mTvFmPlayDetailTime = (TextView) contextView.findViewById(R.id.play_detail_time_tv);
    mTvFmTitle = (TextView) contextView.findViewById(R.id.tv_psy_title);
    mTvFmListenNum = (TextView) contextView.findViewById(R.id.tv_psy_lisen_num);
    mTvPsyCommentsNum = (TextView) contextView.findViewById(R.id.tv_psy_coments_num);
    mTvPsyPraiseNum = (TextView) contextView.findViewById(R.id.tv_psy_praise_num);
    mLLPsyComments = (LinearLayout) contextView.findViewById(R.id.ll_psy_comments);
    mLLPsyPraise = (LinearLayout) contextView.findViewById(R.id.ll_psy_praise);
    mIvPsyDownload = (ImageView) contextView.findViewById(R.id.iv_psy_downlod);
    mRvFmList = (RecyclerView) contextView.findViewById(R.id.rv_fm_list);
    mRvGrowingList = (RecyclerView) contextView.findViewById(R.id.rv_growing_course);
    mRvPsyIsLandList = (RecyclerView) contextView.findViewById(R.id.rv_psy_island);
    mIvFmPlayBack = (ImageView) contextView.findViewById(R.id.play_detail_photo_im);
    mIvFmPraiseAnim = (ImageView) contextView.findViewById(R.id.play_detail_good_iv);
    mRlPsyFm = (RelativeLayout) contextView.findViewById(R.id.psy_rl_fm);
    mRlPsyGrow = (RelativeLayout) contextView.findViewById(R.id.psy_rl_grow);
    mSecondName = (TextView) contextView.findViewById(R.id.play_detail_second_name_tv);
    mIvPsyPraise = (ImageView) contextView.findViewById(R.id.iv_psy_praise);
    mIvPsyPlay = (ImageView) contextView.findViewById(R.id.play_detail_photo_fm);
    mRlPsyPlay = (RelativeLayout) contextView.findViewById(R.id.play_detail_photoBottom_tl);
    mSrlFm = (SwipeRefreshLayout) contextView.findViewById(R.id.fm_list_refresh_layout);
    mTvTitle = (TextView) contextView.findViewById(R.id.title);
    mTvBack = (TextView) contextView.findViewById(R.id.back);
    mNoNetView = contextView.findViewById(R.id.no_net_view);
    mLoadingView = contextView.findViewById(R.id.emptyView);
    mReloadView = (Button) contextView.findViewById(R.id.reload);
    // Every clickable view routes to this fragment's onClick, which switches on the view id.
    mTvPlayDetail.setOnClickListener(this);
    mTvFmMore.setOnClickListener(this);
    mTvGrowMore.setOnClickListener(this);
    mTvIslandMore.setOnClickListener(this);
    mIvFmPlay.setOnClickListener(this);
    mLLPsyComments.setOnClickListener(this);
    mLLPsyPraise.setOnClickListener(this);
    mIvPsyDownload.setOnClickListener(this);
    mIvPsyPlay.setOnClickListener(this);
    mReloadView.setOnClickListener(this);
  }

  /**
   * Keeps the last progress value and seeks only when the drag ends, so the player is not sought
   * on every intermediate move.
   */
  private class MonSeekBarChangedListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Updated by every progress change, including ones pushed by the service, so
     * onStopTrackingTouch seeks to the last value seen.
     */
    int progress;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.progress = progress;//得到SeekBar当前的位置。
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
      // Rebinds the service to this seek bar when a drag starts, in case another screen took it
      // over.
      if (playerService != null) {
        playerService.setProgressBar(mSbFmProgress);
      }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
      AnalyticsEvents.trackPlayForward(mContext);//拖动进度条
      if (playerService != null) {
        // progress is in the same units as the max set from playerService.getDuration(), so it is
        // passed straight to seekTo.
        playerService.seekTo(progress);
      }
    }
  }

  /**
   * One-time list and control setup. The FM list is a single-row horizontal grid, courses use a
   * two-column vertical grid, and posts use a vertical list.
   */
  private void renew(View contextView) {
    setTitleName("成长驿站");
    mRvFmList.setHasFixedSize(true);
    GridLayoutManager manager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
    mRvFmList.setLayoutManager(manager);
    mRvGrowingList.setHasFixedSize(true);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
    mRvGrowingList.setLayoutManager(gridLayoutManager);
    mRvPsyIsLandList.setHasFixedSize(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    mRvPsyIsLandList.setLayoutManager(linearLayoutManager);
    mSbFmProgress.setOnSeekBarChangeListener(new MonSeekBarChangedListener());
    // The spinner is stopped at once, and getNetData shows the full-page loading view while the
    // new data loads.
    mSrlFm.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        mSrlFm.setRefreshing(false);
        getNetData();
      }
    });
    // Each touch action asks the parent not to intercept, so vertical scrolling or
    // swipe-to-refresh does not steal a horizontal seek drag. Returning false lets the SeekBar
    // still handle the event.
    mSbFmProgress.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            v.getParent().requestDisallowInterceptTouchEvent(true);
            break;
          case MotionEvent.ACTION_UP:
            v.getParent().requestDisallowInterceptTouchEvent(true);
            break;
          case MotionEvent.ACTION_MOVE:
            v.getParent().requestDisallowInterceptTouchEvent(true);
            break;
          case MotionEvent.ACTION_CANCEL:
            v.getParent().requestDisallowInterceptTouchEvent(true);
            break;
        }
        return false;
      }
    });
  }

  /**
   * The back control is hidden but keeps its space, since this page is a top-level tab.
   */
  private void setTitleName(String titleText) {
    mTvTitle.setText(titleText);
    mTvBack.setVisibility(View.INVISIBLE);
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Detail and comments share one path. initClick saves the current FM's id and URL first, so
      // the FM player screen opens on the same item.
      case R.id.tv_detail: //详情
      case R.id.ll_psy_comments: //评论
        AnalyticsEvents.trackGrowthStationCommentClick(mContext);//点击详情或评论
        initClick();
        Intent intent = new Intent(mContext, FMPlayerActivity.class);
        mContext.startActivity(intent);
        break;
      case R.id.tv_psy_fm_more:
        AnalyticsEvents.trackGrowthStationMoreFM(mContext);// 点击更多（成长广播）
        Intent fmIntent = new Intent(mContext, PsychologyActivity.class);
        mContext.startActivity(fmIntent);
        break;
      case R.id.tv_psy_growing_more:
        AnalyticsEvents.trackGrowthStationMoreCourse(mContext);//点击更多（成长类课程）
        // Taps within 1000 ms of the last accepted one are ignored. For example, a tap at 5000 ms
        // is accepted, 5600 ms is dropped, and 6000 ms is accepted.
        if (System.currentTimeMillis() - mLastTime >= 1000) {
          mLastTime = System.currentTimeMillis();
          loadGrowFiter();
        }
        break;
      case R.id.tv_psy_island_more:
        AnalyticsEvents.trackGrowthStationCircleClick(mContext);//点击更多（成长心岛）
        // Opens a fixed circle id with type 1 for the island list.
        Bundle mBundle = new Bundle();
        mBundle.putString("circleId", "25");
        mBundle.putInt("CIRCLE_TYPE", 1);
        Intent islandIntent = new Intent(getActivity(), CircleListActivity.class);
        islandIntent.putExtras(mBundle);
        startActivity(islandIntent);
        break;
      case R.id.play_detail_play_im:
      // The first tap swaps the large cover button for the inline player area, then playFm decides
      // whether to prepare, resume or pause.
      case R.id.play_detail_photo_fm://播放，暂停动画
        mIvPsyPlay.setVisibility(View.INVISIBLE);// FM播放图片隐藏
        mRlPsyPlay.setVisibility(View.VISIBLE);// 播放详情显示
        AnalyticsEvents.trackFmControlClick(mContext);//点击播放
        playFm(mFmTitle, mFmAuthor, mFmId);
        break;

      case R.id.ll_psy_praise: //点赞
        AnalyticsEvents.trackGrowthStationLikeClick(mContext);//点击赞
        // A list FM keeps its like flag on the list bean. An FM loaded by id uses mFmDetailEntity.
        // Both paths block tour mode and repeat likes in the same way.
        if (isLocalFm) {
          if (Tools.isTourMode(mContext)) {
            Tools.showTourModeDialog(mContext);
          } else {
            // mFmList.get(mLocalPosition) needs a loaded, non-empty list. It throws rather than
            // returning null when the index is out of range.
            if (!TextUtils.isEmpty(mFmId) && mFmList.get(mLocalPosition) != null) {
              if (mFmList.get(mLocalPosition).isIsClickLike()) {
                //点赞后 不能点击
                ToastUtil.show(mContext, "您已经点过赞了");
              } else {
                // 点赞后动画
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.iv_enlarge);
                mIvFmPraiseAnim.setVisibility(View.VISIBLE);
                mIvFmPraiseAnim.startAnimation(animation);
                // The listener clears and hides the enlarge animation when it ends, so it can run
                // again on the next like.
                animation.setAnimationListener(new Animation.AnimationListener() {
                  @Override
                  public void onAnimationStart(Animation animation) {

                  }

                  @Override
                  public void onAnimationRepeat(Animation animation) {

                  }

                  @Override
                  public void onAnimationEnd(Animation animation) {
                    mIvFmPraiseAnim.clearAnimation();
                    mIvFmPraiseAnim.setVisibility(View.INVISIBLE);
                  }
                });
                mIvFmPraiseAnim.setVisibility(View.INVISIBLE);
                setFmCommentPraise();
              }
            }
          }
        } else {
          if (Tools.isTourMode(mContext)) {
            Tools.showTourModeDialog(mContext);
          } else {
            // The like is sent only after detail data has been fetched, since the liked flag and
            // counts come from that entity.
            if (!TextUtils.isEmpty(mFmId) && mFmDetailEntity != null) {
              if (mFmDetailEntity.isClickLike) {
                //点赞后 不能点击
                ToastUtil.show(mContext, "您已经点过赞了");
              } else {
                // 点赞后动画
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.iv_enlarge);
                mIvFmPraiseAnim.setVisibility(View.VISIBLE);
                mIvFmPraiseAnim.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                  @Override
                  public void onAnimationStart(Animation animation) {

                  }

                  @Override
                  public void onAnimationRepeat(Animation animation) {

                  }

                  @Override
                  public void onAnimationEnd(Animation animation) {
                    mIvFmPraiseAnim.clearAnimation();
                    mIvFmPraiseAnim.setVisibility(View.INVISIBLE);
                  }
                });
                mIvFmPraiseAnim.setVisibility(View.INVISIBLE);
                setFmCommentPraise();
              }
            }
          }
        }
        break;
      case R.id.iv_psy_downlod: //下载
        AnalyticsEvents.trackGrowthStationDownloadClick(mContext);//点击下载
        if (Tools.isTourMode(mContext)) {
          Tools.showTourModeDialog(mContext);
        } else {
          if (mDownloadManager == null) {
            mDownloadManager = MstDownloadService.getDownloadManager(mContext.getApplicationContext());
          }
          // Looks the item up under "fm1000" and mFmId, matching the keys downloadVideo registers,
          // so an item already queued is not queued twice.
          HttpHandler.State fmStatus = mDownloadManager.getFmDownLoadStatus("fm1000", mFmId);
          // Any existing record, finished or in progress, gets the same already-in-list toast.
          if (fmStatus != null) {
            if (fmStatus == HttpHandler.State.SUCCESS) {//已下载(提示已在下载列表)
              ToastUtil.show(mContext, getString(R.string.str_download_now));
            } else {//下载中(提示已在下载列表)
              ToastUtil.show(mContext, getString(R.string.str_download_now));
            }
          } else if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.WIFI)) {
            // WiFi downloads at once. Mobile downloads only with the GNET_CAN_DOWN preference or
            // after the confirm dialog. Offline shows a toast, and any other state does nothing.
            downloadVideo();//下载视频
          } else if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.MOBILE)) {
            if ((Boolean) PreferenceUtils.get(mContext, "GNET_CAN_DOWN", false)) {
              downloadVideo();//下载视频
            } else {
              showUpdateDialog();//是否开启移动网络下载提示框
            }
          } else if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
            ToastUtil.show(mContext, getString(R.string.str_no_network));
          }
        }
        break;
      case R.id.reload:
        getNetData();
        break;
    }
  }

  /**
   * Checks connectivity before asking the server for the course filters.
   */
  private void loadGrowFiter() {
    if (Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.OFFLINE)) {
      ToastUtil.show(mContext, "现在没有网络连接，无法跳转到更多成长类课程列表");
    } else {
      getGrowFilter();
    }
  }

  /**
   * Fetches course type filters and, only when verification succeeds and the list is non-null,
   * opens the course list with it as a Serializable extra.
   */
  public void getGrowFilter() {
    AccountHttp.getGrowFilter(new H.CallBack() {
      @Override
      public void onResult(boolean isSuccess, String statusCode, String result) {
        GrowCourseFilterResponseJsonMapper growCourseFilterResponseJsonMapper = ResultVerify.jsonVerify(mContext, isSuccess, statusCode, result, GrowCourseFilterResponseJsonMapper.class, R.string.str_grow_course_filter);
        if (growCourseFilterResponseJsonMapper != null) {
          List<GrowCourseFilterResponseJsonMapper.DataBean.CourseTypeListBean> filterList = growCourseFilterResponseJsonMapper.getData().getCourseTypeList();
          if (filterList != null) {
            Intent intent = new Intent(mContext, NewGrowingCourseActivity.class);
            intent.putExtra("filter", (Serializable) filterList);
            mContext.startActivity(intent);
          }

        }
      }
    });

  }

  /**
   * 是否开启移动网络下载提示框
   */
  private void showUpdateDialog() {
    // Built once and reused. Confirming downloads this time only and does not store GNET_CAN_DOWN.
    if (mCheckDialog == null) {
      mCheckDialog = new PromptDialog(mContext, "温馨提示", getString(R.string.makesure_download),
          getString(R.string.makesure), getString(R.string.cancel), new PromptDialog.ClickCallBack() {
        @Override
        public void success() {
          mCheckDialog.dismiss();
          downloadVideo();//下载视频
        }

        @Override
        public void cancel() {
          mCheckDialog.dismiss();
        }
      });

    }
    mCheckDialog.show();
  }

  /**
   * 下载视频
   */
  private void downloadVideo() {
    // Queues the current FM with the download manager, taking it from the list bean or from the
    // detail entity according to isLocalFm. It stops with a toast when the entry or its MP3 path
    // is missing.
    if (mDownloadManager == null) {
      mDownloadManager = MstDownloadService.getDownloadManager(mContext.getApplicationContext());
    }

    if (isLocalFm) {
      if (mFmList.get(mLocalPosition) == null) {
        ToastUtil.show(mContext, "FM信息获取失败!");
        return;
      }// 下载地址不能为空
      if (TextUtils.isEmpty(mFmList.get(mLocalPosition).getMp3Url())) {
        ToastUtil.show(mContext, "下载地址错误!");
        return;
      }// 配置下载文件的时长
      // The duration falls back to 20 when the server sent no play time. A non-numeric value makes
      // Long.parseLong throw NumberFormatException.
      long time = 20;
      if (mFmList.get(mLocalPosition).getPlayTime() != null
          && !mFmList.get(mLocalPosition).getPlayTime().equals("")) {
        time = Long.parseLong(mFmList.get(mLocalPosition).getPlayTime());
      }
      // The download URL is built from the MP3 path by getVideoUrl, which is a different source
      // from the streaming URL saved by initClick.
      String path = getVideoUrl(mFmList.get(mLocalPosition).getMp3Url());
      try {
        // The item id is passed as both course id and lesson id under category "fm1000".
        // getCacheVideoPath and getFmDownLoadStatus look it up with those same keys.
        mDownloadManager.addNewDownload("fm1000", "心理FM",
            "" + mFmList.get(mLocalPosition).getId(),//课程id
            mFmList.get(mLocalPosition).getTitle(),
            "" + mFmList.get(mLocalPosition).getId(),//课时id
            path, time);
        ToastUtil.show(mContext, R.string.jiemu_add_download); //已加入下载列表
      } catch (DbException e) {
        e.printStackTrace();
      }
    } else {
      if (mFmDetailEntity == null) {
        ToastUtil.show(mContext, "FM信息获取失败!");
        return;
      }// 下载地址不能为空
      if (TextUtils.isEmpty(mFmDetailEntity.mp3Url)) {
        ToastUtil.show(mContext, "下载地址错误!");
        return;
      }// 配置下载文件的时长
      long time = 20;
      if (mFmDetailEntity.playTime != null && !mFmDetailEntity.playTime.equals("")) {
        time = Long.parseLong(mFmDetailEntity.playTime);
      }
      String path = getVideoUrl(mFmDetailEntity.mp3Url);
      try {
        mDownloadManager.addNewDownload("fm1000", "心理FM",
            "" + mFmDetailEntity.id,//课程id
            mFmDetailEntity.title,
            "" + mFmDetailEntity.id,//课时id
            path, time);
        ToastUtil.show(mContext, R.string.jiemu_add_download); //已加入下载列表
      } catch (DbException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Builds the download URL. One leading slash or backslash is dropped, then the first 11
   * characters, then the fixed host prefix is added in front and ".mst" at the end. For example,
   * "/0123456789/fm/a.mp3" becomes "0123456789/fm/a.mp3", then "fm/a.mp3", then prefix +
   * "fm/a.mp3.mst". Precondition: at least 11 characters remain after the strip.
   */
  private String getVideoUrl(String oldPath) {
    if (TextUtils.isEmpty(oldPath)) {
      return null;
    }

    // Strips at most one separator, so "//x" keeps one leading slash.
    if (oldPath.startsWith("/") || oldPath.startsWith("\\")) {
      oldPath = oldPath.substring(1, oldPath.length());
    }

    String newPath = "http://appdown.courses.example/courses/"
        + oldPath.substring(11, oldPath.length()) + ".mst";

    return newPath;
  }

  /**
   * 点赞
   */
  private void setFmCommentPraise() {
    // Sends the like for mFmId. On verified success, the praise count is replaced with the
    // server's new total and the liked state is stored on whichever source isLocalFm selects, so
    // repeat taps are refused.
    AccountHttp.mstSetFmPraise(mFmId, AccountManager.getUserId(mContext), new H.CallBack() {
      @Override
      public void onResult(boolean isSuccess, String statusCode, String result) {
        FmCommentPraiseResponseJsonMapper jsonMapper = ResultVerify.jsonVerify(getContext(), isSuccess, statusCode, result, FmCommentPraiseResponseJsonMapper.class, R.string.prl_fm_praise_error);
        if (jsonMapper != null) {
          AnalyticsEvents.trackFmDetailPraiseSuccess(mContext);//点赞成功
          // Counts above 999 are capped in the label: 1000 shows "999+", 999 shows "999".
          if (jsonMapper.data.up > 999) {
            mTvPsyPraiseNum.setText("999+");
          } else {
            mTvPsyPraiseNum.setText("" + jsonMapper.data.up);
          }
          mIvPsyPraise.setImageResource(R.drawable.praise_h);
          mTvPsyPraiseNum.setTextColor(mContext.getResources().getColor(R.color.color_6eb92b));
          if (isLocalFm) {
            mFmList.get(mLocalPosition).setIsClickLike(true);
          } else {
            mFmDetailEntity.isClickLike = true;
          }

        }
      }
    });


  }

  /**
   * Handles the play button. The first tap sets the item up, playing the local copy or, after the
   * network check, preparing the stream. Later taps pause if playing, or resume if the network
   * check passes. Local items on later taps go through Decrypt and FM_START_STOP. Nothing happens
   * while the service is unbound.
   */
  private void playFm(String title, String author, String id) {
    if (playerService != null) {
      playerService.setProgressBar(mSbFmProgress);
      //第一次进入fragment
      if (isFistPlay) {
        //没有网络
        if (TextUtils.isEmpty(mNowClickId)) {
          // An empty mNowClickId means no FM id was ever saved, for example because the list
          // failed to load. The tap then stays a first play, since isFistPlay is not cleared.
          ToastUtil.show(mContext, "请检查网络，播放失败！");
        } else {
          // Points the service's list item at the selected id before choosing a source, so the
          // time and progress checks elsewhere match this item.
          playerService.setListItemId(mNowClickId);
          checkLocal(mFmId);
          if (mIsLocal) {
            inDecrypt();
          } else {
            // The return value is not used here. canPlay, which it sets, decides below whether to
            // prepare. If the mobile dialog appears, its confirm callback starts playback instead.
            checkNetIsWifi();
            PlayerService.setNotificationInfo(mFmTitle, mFmAuthor);
            playerService.setMediaUrl(mFMUrlPath);
            if (canPlay) {
              EventBus.getDefault().post(new FmPlayInfo(mFmTitle, mFmAuthor),
                  "PLAY_FM_ICON_NOTIFICATION");
              playerService.setAutoPlay(canPlay);
              playerService.prepareMedia();
              changeStatus(mIvFmPlay, playerService.isPlaying());
              mIvFmPlay.setImageDrawable(
                  getResources().getDrawable(R.drawable.video_play_download_icon_pause));
              isFirst = false;
            }
          }
          // Cleared even when the network check blocked playback, so the next tap takes the toggle
          // path.
          isFistPlay = false;
        }
      } else {
        PlayerService.setNotificationInfo(title, author);
        // Uses the id argument, unlike the first-play branch, though the callers pass mFmId either
        // way.
        checkLocal(id);
        if (mIsLocal) {
          Decrypt();
        } else {
          // Pausing needs no network check. Only resuming from a paused state goes through
          // checkNetIsWifi.
          if (playerService.isPlaying()) {
            playerService.togglePlayPause(false);
            changeStatus(mIvFmPlay, playerService.isPlaying());
          } else {
            if (checkNetIsWifi()) {
              canPlay = true;
              playerService.setAutoPlay(canPlay);
              if (isFirst) {
                EventBus.getDefault().post(new FmPlayInfo(mFmTitle, mFmAuthor),
                    "PLAY_FM_ICON_NOTIFICATION");
                isFirst = false;
              }
              playerService.togglePlayPause(false);
              changeStatus(mIvFmPlay, playerService.isPlaying());
              mIvFmPlay.setImageDrawable(
                  getResources().getDrawable(R.drawable.video_play_download_icon_pause));
            }
          }
        }
      }
    }
  }

  /**
   * Same staging as inDecrypt, but the decrypted path is posted on FM_START_STOP. startOrStop then
   * toggles the current playback instead of preparing a fresh player.
   */
  private void Decrypt() {
    final String mFilePath = getCacheVideoPath("fm1000", mFmId);
    if (!TextUtils.isEmpty(mFilePath)) {
      if (isFileExist(mFilePath)) {
        final String saveFile = mContext.getCacheDir() + File.separator + CACHE_FILE;
        FileUtils.deleteFile(saveFile);
        new Thread() {
          @Override
          public void run() {
            FileUtils.copyFile(new File(mFilePath), new File(mContext.getCacheDir() + File.separator),
                CACHE_FILE);
            try {
              FileDecryptor.decrypt(mContext, saveFile);
              // Only reached when decryption succeeds. A copy or decrypt failure is only printed
              // and the tag is never posted.
              EventBus.getDefault().post(saveFile, "FM_START_STOP");
            } catch (FileNotFoundException e) {
              e.printStackTrace();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }.start();
        EventBus.getDefault().post(1, "SHOW_OR_HIDE_FM_ICON");
      } else {
        showFileNotExistDialog();
      }
    }

  }

  //本地课时
  @Subscriber(tag = "FM_START_STOP")
  public void startOrStop(String savePath) {
    // Receives the decrypted cache path, sets it as media and toggles playback with true, then
    // refreshes the icon from the service's playing state. It assumes playerService is bound.
    playerService.setMediaUrl(savePath);
    playerService.togglePlayPause(true);
    changeStatus(mIvFmPlay, playerService.isPlaying());
  }

  /**
   * Shows only the loading view, then starts the request. refreshData's callback switches to the
   * content or the no-network view.
   */
  private void getNetData() {
    //loadingview--显示
    showWhatView(false, true, false);
    refreshData();
  }

  /**
   * Sets the download icon from the stored status: the finished icon for SUCCESS, the
   * not-downloaded icon when there is no record, and the current icon left as is while a download
   * is in progress. In tour mode nothing changes.
   */
  private void updateTvRightStatus() {
    if (!Tools.isTourMode(MstApplication.getFMApplication())) {
      mIvPsyDownload.setVisibility(View.VISIBLE);
      if (mDownloadManager == null) {
        mDownloadManager = MstDownloadService.getDownloadManager(mContext.getApplicationContext());
      }
      HttpHandler.State fmStatus = mDownloadManager.getFmDownLoadStatus("fm1000", mFmId);
      if (fmStatus != null) {
        if (fmStatus == HttpHandler.State.SUCCESS) {//已下载
          mIvPsyDownload.setImageResource(R.drawable.home_cache_complete);
        }
      } else {//未下载
        mIvPsyDownload.setImageResource(R.drawable.home_cache_n);
      }
    }
  }

  /**
   * The model is created once and reused. Each call sends a new request, and both callbacks update
   * the page visibility.
   */
  private void refreshData() {
    if (model == null) {
      model = new GetPsychicRelayModel();
    }
    model.getPsychicRelayInfo(new IGetPsychicRelayModel() {
      @Override
      public void onSuccess(PsyRelayResponseJsonMapper mapper) {
        // The response is kept in mMapper before the UI switches to content, and processData fills
        // the lists from it.
        mMapper = mapper;
        showWhatView(true, false, false);
        processData(mMapper);
      }

      @Override
      public void onError() {
        //网络错误
        showWhatView(false, false, true);
      }

    });
  }

  private void processData(PsyRelayResponseJsonMapper mapper) {
    // A null data block leaves the lists and views as they were after the content view has already
    // been shown.
    PsyRelayResponseJsonMapper.DataBean dataBean = mapper.getData();
    if (dataBean != null) {
      // The list fields are replaced by the new response's lists. The click listeners and
      // mLocalPosition index into these fields.
      mFmList = dataBean.getFmList();
      mGrowUpCourseList = dataBean.getGrowUpCourseList();
      mSoulTopicList = dataBean.getSoulTopicList();
      // 刷新UI
      //更多
      if (dataBean.getFmTotal() < 10) {
        // The "more" link is hidden when fewer than 10 FMs exist. It is never made visible again
        // by later loads in this method.
        mTvFmMore.setVisibility(View.INVISIBLE);
      }
      // FM列表大于0
      if (dataBean.getFmTotal() > 0) {
        // The adapter is created only on the first load and keeps the list it was built with.
        // Later loads reattach the same adapter.
        if (mPsyRelayFmListAdapter == null) {
          mPsyRelayFmListAdapter = new PsyRelayFmListAdapter(mContext, mFmList);
        }
        mRvFmList.setAdapter(mPsyRelayFmListAdapter);
        mRvFmList.addItemDecoration(
            new SpaceItemDecoration(5, mPsyRelayFmListAdapter, mContext));
        mPsyRelayFmListAdapter
            .setOnRecyclerViewListener(new PsyRelayFmListAdapter.OnRecyclerViewListener() {
              @Override
              public void onItemClick(View view, int position) {
                AnalyticsEvents.trackGrowthStationCourseClick(mContext);//点击列表（成长广播）
                /**
                 * first 说明：判断是否为本地音频
                 * second 说明：获取选中的FM信息，填充界面
                 * third 说明：播放音频
                 * **/
                //获取选中的FM信息，填充界面
                isLocalFm = true;
                // A list tap switches to the list source, remembers the position, refills the
                // header from that item, and saves it as the current FM through initClick.
                mLocalPosition = position;
                initHeadData(mFmList.get(mLocalPosition));
                initClick();
              }
            });

        // After each load the header shows the item at mLocalPosition, which is 0 on first load.
        // This needs at least one item in mFmList.
        initHeadData(mFmList.get(mLocalPosition));

      }

      //没有FM推荐
      if (dataBean.getFmTotal() <= 0) {
        mRvFmList.setVisibility(View.GONE);
        mRlPsyFm.setVisibility(View.GONE);
      }
      //更多
      if (dataBean.getGrowUpCourseTotal() < 6) {
        // Fewer than 6 courses hides the "more" link.
        mTvGrowMore.setVisibility(View.INVISIBLE);
      }
      //成长类课程
      if (dataBean.getGrowUpCourseTotal() > 0) {
        if (mPsyRelayGrowListAdapter == null) {
          mPsyRelayGrowListAdapter = new PsyRelayGrowListAdapter(mGrowUpCourseList);
        }
        mRvGrowingList.setAdapter(mPsyRelayGrowListAdapter);
        mPsyRelayGrowListAdapter
            .setOnRecyclerViewListener(new PsyRelayGrowListAdapter.OnRecyclerViewListener() {
              @Override
              public void onItemClick(int position) {
                AnalyticsEvents.trackGrowthCourseCourseClick(mContext);//点击列表（成长类课程）
                // Opens the player in portrait for the tapped course id with a fixed second
                // argument of "0".
                KklPlayerActivity
                    .OpenKklPlayerPortrait(mContext,
                        "" + mGrowUpCourseList.get(position).getId(), "0");
              }
            });
      }
      //没有成长类课程
      if (dataBean.getGrowUpCourseTotal() <= 0) {
        mRvGrowingList.setVisibility(View.GONE);
        mRlPsyGrow.setVisibility(View.GONE);
      }
      // 心迹
      if (dataBean.getSoulTopicTotal() > 0) {
        // Posts have no empty-state branch. When the total is 0, the list keeps whatever adapter
        // it had, if any.
        if (mPsyRelayIslandAdapter == null) {
          mPsyRelayIslandAdapter = new PsyRelayIslandAdapter(mSoulTopicList);
        }
        mRvPsyIsLandList.setAdapter(mPsyRelayIslandAdapter);
        mPsyRelayIslandAdapter
            .setOnRecyclerViewListener(new PsyRelayIslandAdapter.OnRecyclerViewListener() {
              @Override
              public void onItemClick(int position) {

                AnalyticsEvents.trackGrowthStationPostsClick(mContext);//点击列表（成长心岛）
                // Stored before any branching, since the point dialog and the detail jump read
                // mCurrentItem rather than the position.
                mCurrentItem = mSoulTopicList.get(position);
                // Free posts (0 points) and posts already paid for open directly. Paid, unpaid
                // posts need a logged-in user, the balance check and confirmation.
                if (mSoulTopicList.get(position).getNeedPoints() != 0) {
                  if (Tools.isTourMode(mContext)) {
                    Tools.showTourModeDialog(mContext);
                  } else {
                    if (!mSoulTopicList.get(position).isIsDeductedPoint()) {
                      // With no cached balance, the balance is fetched and a loading dialog is
                      // shown. getAuthorPoint's callback then shows the hint.
                      if (allPoint == -1) {
                        getAuthorPoint();
                        DialogUtils.showLoadingDialog(mContext);
                      } else {
                        showPointHint();
                      }
                    } else {
                      jumpToDetailActivity();
                    }
                  }
                } else {
                  jumpToDetailActivity();
                }

              }
            });
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Marks that the page has been left once. Every later resume while visible re-syncs the
    // header.
    isReturn = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isReturn && getUserVisibleHint()) {
      Log.d("onresume", "psychicrelayfragment");
      // The bounds check keeps a refresh that shortened the list from throwing. An empty or null
      // list skips the re-sync.
      if (mFmList != null && mLocalPosition < mFmList.size()) {//判断播放列表
        initHeadData(mFmList.get(mLocalPosition));
        initClick();
      }
    }
  }

  /**
   * Saves the selected FM as the current one. key_fm_id gets its id and key_mp3_url gets the fixed
   * streaming prefix plus its MP3 path. Items with resourceFlag 1 hand their resource id to
   * FmNetworkService.getFmCDNUrl. Other items call initData straight away to rebind the player to
   * the saved values.
   */
  private void initClick() {
    // isLocalFm chooses the source: the list bean at mLocalPosition, or the detail entity fetched
    // by id.
    if (isLocalFm) {
      PsyRelayResponseJsonMapper.DataBean.FmListBean bean = mFmList.get(mLocalPosition);
      PreferenceUtils.put(mContext, "key_fm_id", "" + bean.getId());
      // The final play URL is the fixed host prefix followed by the bean's relative MP3 path.
      String mp3Url = "http://video.courses.example:8080/hls-vod/" + bean.getMp3Url();//拼接后最终播放地址
      PreferenceUtils.put(mContext, "key_mp3_url", mp3Url);
      // For flag 1 the URL saved above may be replaced later, and initData is not called directly
      // on this path.
      if (bean.getResourceFlag() == 1) {
        FmNetworkService intentService = new FmNetworkService();
        intentService.getFmCDNUrl(getActivity(), bean.getResourceId(), true);
      } else {
        PreferenceUtils.put(mContext, "key_mp3_url", mp3Url);
        initData();
      }
    } else {
      // The detail entity only exists after getFmDetail succeeds or falls back to its cached copy.
      if (mFmDetailEntity == null) {
        ToastUtil.show(mContext, "FM信息获取失败!");
        return;
      }
      PreferenceUtils.put(mContext, "key_fm_id", "" + mFmDetailEntity.id);
      String mp3Url = "http://video.courses.example:8080/hls-vod/" + mFmDetailEntity.mp3Url;//拼接后最终播放地址
      PreferenceUtils.put(mContext, "key_mp3_url", mp3Url);
      if (mFmDetailEntity.resourceFlag == 1) {
        FmNetworkService intentService = new FmNetworkService();
        intentService.getFmCDNUrl(getActivity(), mFmDetailEntity.resourceId, true);
      } else {
        PreferenceUtils.put(mContext, "key_mp3_url", mp3Url);
        initData();
      }
    }
  }

  /**
   * Fills the header from the fetched detail entity for an FM that is not in the list, then
   * updates mFmId and the author, refreshes the download icon and rebinds through initData. It
   * does nothing while the entity is null.
   */
  private void initHeadData() {
    if (mFmDetailEntity != null) {
      //标题
      if (!TextUtils.isEmpty(mFmDetailEntity.title)) {
        mTvFmTitle.setText(mFmDetailEntity.title);
        mSecondName.setText(mFmDetailEntity.title);
        mFmTitle = mFmDetailEntity.title;
      }
      //收听次数
      if (!TextUtils.isEmpty("" + mFmDetailEntity.hit)) {
        // Listen counts above 10000 are passed through Utils.getNewAmount, and smaller counts are
        // shown as plain numbers.
        if (mFmDetailEntity.hit > 10000) {
          mTvFmListenNum
              .setText("收听次数：" + Utils.getNewAmount(mFmDetailEntity.hit));
        } else {
          mTvFmListenNum.setText("收听次数：" + mFmDetailEntity.hit);
        }
      }
      //评论
      if (!TextUtils.isEmpty("" + mFmDetailEntity.reply)) {
        if (mFmDetailEntity.reply > 999) {
          mTvPsyCommentsNum.setText("999+");
        } else {
          mTvPsyCommentsNum.setText("" + mFmDetailEntity.reply);
        }
      }
      //点赞
      if (!TextUtils.isEmpty("" + mFmDetailEntity.up)) {
        if (mFmDetailEntity.up > 999) {
          mTvPsyPraiseNum.setText("999+");
        } else {
          mTvPsyPraiseNum.setText("" + mFmDetailEntity.up);
        }
      }
      //播放界面背景图
      if (!TextUtils.isEmpty(mFmDetailEntity.appDetailImg)) {
        ImageFacade.display(mIvFmPlayBack, H.IMG_HOST
            .concat(mFmDetailEntity.appDetailImg), ImageOptions.defaultImageOptions);
      }
      //fm唯一标识
      if (!TextUtils.isEmpty("" + mFmDetailEntity.id)) {
        // The header's FM id switches to the entity's id before updateTvRightStatus and initData
        // read it.
        mFmId = String.valueOf(mFmDetailEntity.id);
      }
      //播放主播
      if (!TextUtils.isEmpty(mFmDetailEntity.anchor)) {
        mFmAuthor = mFmDetailEntity.anchor;
      }
      // The download icon must be updated after mFmId changes, because the status lookup keys on
      // it.
      updateTvRightStatus();
      initData();
    }
  }

  /**
   * Fills the header from one list bean: type tags, title, like state, listen, comment and like
   * counts, background image, id and author. On the very first play, unless fmOutId suppressed it,
   * it also saves list item 0 as the current FM and calls initData.
   */
  private void initHeadData(PsyRelayResponseJsonMapper.DataBean.FmListBean fmListBean) {
    //分类
    if (TextUtils.isEmpty(fmListBean.getType())) {
      mTvFmPlayType1.setVisibility(View.GONE);
      mTvFmPlayType2.setVisibility(View.GONE);
    } else {
      // At most two type tags are shown. For example, "a,b,c" gives three entries, clamped to 2,
      // so both tags show the names for "a" and "b". "a" alone shows one tag and hides the second.
      String[] typeList = fmListBean.getType().split(",");
      if (typeList != null) {
        int typeSize = typeList.length;
        if (typeSize > 2) {
          typeSize = 2;
        }
        if (typeSize == 2) {
          mTvFmPlayType1.setVisibility(View.VISIBLE);
          mTvFmPlayType2.setVisibility(View.VISIBLE);
        } else {
          mTvFmPlayType1.setVisibility(View.VISIBLE);
          mTvFmPlayType2.setVisibility(View.GONE);
        }
        // typeSize is at most 2, so only the first two entries are ever mapped to names.
        for (int i = 0; i < typeSize; i++) {
          if (i == 0) {
            mTvFmPlayType1.setText(EmotionUtils.getFmTypeName(typeList[i]));
          } else if (i == 1) {
            mTvFmPlayType2.setText(EmotionUtils.getFmTypeName(typeList[i]));
          }
        }
      }
    }
    //标题
    if (!TextUtils.isEmpty(fmListBean.getTitle())) {
      mTvFmTitle.setText(fmListBean.getTitle());
      mSecondName.setText(fmListBean.getTitle());
      mFmTitle = fmListBean.getTitle();
    }
    //点赞
    if (fmListBean.isIsClickLike()) {
      // The like icon and count colour are reset on every call, so switching items never carries
      // over the previous item's liked state.
      mIvPsyPraise.setImageResource(R.drawable.praise_h);
      mTvPsyPraiseNum.setTextColor(mContext.getResources().getColor(R.color.color_6eb92b));
    } else {
      mIvPsyPraise.setImageResource(R.drawable.home_praise_n);
      mTvPsyPraiseNum
          .setTextColor(mContext.getResources().getColor(R.color.color_333333));
    }
    //收听数
    if (!TextUtils.isEmpty("" + fmListBean.getHit())) {
      // Concatenating a number gives a non-empty string, so this check always passes and the count
      // is always written, with the same 10000 threshold as the detail header.
      if (fmListBean.getHit() > 10000) {
        mTvFmListenNum
            .setText("收听次数：" + Utils.getNewAmount(fmListBean.getHit()));
      } else {
        mTvFmListenNum.setText("收听次数：" + fmListBean.getHit());
      }
    }
    //评论
    if (!TextUtils.isEmpty("" + fmListBean.getReply())) {
      if (fmListBean.getReply() > 999) {
        mTvPsyCommentsNum.setText("999+");
      } else {
        mTvPsyCommentsNum.setText("" + fmListBean.getReply());
      }
    }
    //赞
    if (!TextUtils.isEmpty("" + fmListBean.getUp())) {
      // The like count uses the same 999+ cap as setFmCommentPraise.
      if (fmListBean.getUp() > 999) {
        mTvPsyPraiseNum.setText("999+");
      } else {
        mTvPsyPraiseNum.setText("" + fmListBean.getUp());
      }
    }
    //播放界面背景图
    if (!TextUtils.isEmpty(fmListBean.getAppListImg())) {
      ImageFacade.display(mIvFmPlayBack, H.IMG_HOST
          .concat(fmListBean.getAppListImg()), ImageOptions.defaultImageOptions);
    }
    //fm唯一标识
    if (!TextUtils.isEmpty("" + fmListBean.getId())) {
      // mFmId now follows the displayed bean, so the download icon and like request target it.
      mFmId = String.valueOf(fmListBean.getId());
    }
    //播放主播
    if (!TextUtils.isEmpty(fmListBean.getAnchor())) {
      mFmAuthor = fmListBean.getAnchor();
    }
    // Runs after mFmId is set, so the download icon reflects this item.
    updateTvRightStatus();
    // Before the first play tap, the saved selection is forced to list item 0, even if this call
    // displayed a different item.
    if (isFistPlay && isOutId) {
      // With flag 1 both the resource lookup and initData run here, unlike initClick. initData
      // then reads whatever key_mp3_url holds at that moment.
      PsyRelayResponseJsonMapper.DataBean.FmListBean bean = mFmList.get(0);
      PreferenceUtils.put(mContext, "key_fm_id", "" + bean.getId());
      String mp3Url = "http://video.courses.example:8080/hls-vod/" + bean.getMp3Url();//拼接后最终播放地址
      if (bean.getResourceFlag() == 1) {
        FmNetworkService intentService = new FmNetworkService();
        intentService.getFmCDNUrl(getActivity(), bean.getResourceId(), true);
        initData();
      } else {
        PreferenceUtils.put(mContext, "key_mp3_url", mp3Url);
        initData();
      }
    }
  }


  /**
   * The pager calls this to tell the fragment it is shown or hidden. The first visible call
   * triggers the lazy load, and the flag also shows kklViewCreate that the hint has arrived.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    Log.d("tag-visible", "setUserVisibleHint");
    // Set on any call, visible or not, so kklViewCreate loads when the hint arrived before the
    // view did.
    mHasCreated = true;
    if (isVisibleToUser && mFirstVisible) {
      mFirstVisible = false;
      getNetData();
    }
  }

  /**
   * Fetches the user's balance into allPoint and shows the confirm dialog only on verified
   * success. On failure allPoint stays -1, so the next tap fetches again.
   */
  private void getAuthorPoint() {
    AccountHttp.getMyPoint(AccountManager.getUserId(mContext), new H.CallBack() {
      @Override
      public void onResult(boolean isSuccess, String data, String msg) {
        GetPointMapper dataMapper = ResultVerify.jsonVerify(mContext, isSuccess, data, msg, GetPointMapper.class, R.string.prf_get_point_error);
        if (dataMapper != null) {
          // Cached for the rest of the fragment's life. It is not lowered after a deduction.
          allPoint = dataMapper.getData().getMyPoints();
          showPointHint();
        }
      }
    });
  }

  // 弹出消耗积分框
  private void showPointHint() {
    // Needs a balance at least equal to the price. For example, a balance of 30 and a price of 20
    // shows the dialog, while a balance of 10 shows the not-enough-points toast.
    if (allPoint >= mCurrentItem.getNeedPoints()) {
      mPromptDialog = new PromptDialog(
          mContext,
          getString(R.string.dialog_prompt),
          getString(R.string.str_point_hint_a)
              .concat(String.valueOf(mCurrentItem.getNeedPoints()))
              + getString(R.string.str_point_hint_b).concat(String.valueOf(allPoint))
              + getString(R.string.str_point_hint_c), getString(R.string.str_point_ok_bt),
          getString(R.string.str_point_cancel_bt),
          new PromptDialog.ClickCallBack() {

            @Override
            public void success() {
              // A loading dialog stays up while the deduction request runs. Cancelling leaves the
              // post unopened and the balance untouched.
              DialogUtils.showLoadingDialog(mContext);
              useAuthorPoint();
            }

            @Override
            public void cancel() {
            }
          });
      mPromptDialog.show();
    } else {
      ToastUtil.show(mContext, "积分不足，无法查看");
    }
  }

  /**
   * Asks the server to spend points on mCurrentItem. Only on verified success is the post marked
   * paid locally, so later taps open it directly, and then it opens.
   */
  private void useAuthorPoint() {
    AccountHttp.usePoint(String.valueOf(mCurrentItem.getId()), AccountManager.getUserId(mContext),
        new H.CallBack() {
          @Override
          public void onResult(boolean isSuccess, String data, String msg) {
            BaseMapper baseMapper = ResultVerify.jsonVerifyNoData(mContext, isSuccess, data, msg, BaseMapper.class, R.string.prf_cut_point_error);
            if (baseMapper != null) {
              // Only the local bean is marked paid, which lets the tap handler skip the point
              // check next time.
              mCurrentItem.setIsDeductedPoint(true);
              jumpToDetailActivity();
            }

          }
        });
  }

  /**
   * Opens the post detail for mCurrentItem, passing its id as a string and its topic type.
   */
  private void jumpToDetailActivity() {
    Intent intent = new Intent(mContext, PostDetailActivity.class);
    intent.putExtra("topicId", "" + mCurrentItem.getId());
    intent.putExtra("postType", mCurrentItem.getTopicType());
    mContext.startActivity(intent);
  }

  /**
   * 获取FM详情
   */
  private void getFmDetail() {
    // Loads detail for an FM not in the list. A successful response fills the header through
    // initHeadData() and is saved as JSON under "fm" plus the id. A failed request falls back to
    // that saved JSON when present. Either way the notification title and author are updated
    // afterwards.
    AccountHttp.mstGetFmDetail(mFmId, AccountManager.getUserId(mContext), new H.CallBack() {
      @Override
      public void onResult(boolean isSuccess, String statusCode, String result) {
        FmDetailResponseJsonMapper jsonMapper = ResultVerify.jsonVerify(mContext, isSuccess, statusCode, result, FmDetailResponseJsonMapper.class, R.string.prf_fm_detail_error);
        if (jsonMapper == null) {
          // The offline fallback reads the last successful response saved for this same id, so the
          // cache is per FM.
          String cacheData = (String) PreferenceUtils.get(mContext, "fm" + mFmId, "");
          if (!TextUtils.isEmpty(cacheData)) {
            try {
              // A parse failure leaves jsonMapper null, and the following check then skips the
              // update.
              jsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(cacheData, FmDetailResponseJsonMapper.class);
            } catch (IOException e) {
              e.printStackTrace();
            }
            // The cached path redraws the header from the list item at mLocalPosition rather than
            // from the entity it just parsed.
            if (jsonMapper != null && jsonMapper.getSuccess()) {
              mFmDetailEntity = jsonMapper.getData();
              initHeadData(mFmList.get(mLocalPosition));
            }
          }
        } else {
          mFmDetailEntity = jsonMapper.getData();
          initHeadData();
          // The raw response text is cached only after a verified success, so the fallback never
          // stores a failed reply.
          PreferenceUtils.put(mContext, "fm" + mFmId, result);
        }

        // 更新通知栏的标题和主播
        if (playerService != null) {
          // A live notification update is sent only when the service is on this fragment's item
          // and playback has not ended. Otherwise only the stored info changes. mNowClickId must
          // be non-null here.
          if (mNowClickId.equals(playerService.getListItemId()) && !isEnd) {
            PlayerService.setNotificationInfo(mFmTitle, mFmAuthor);
            PlayerService
                .sendNotificationUpdate(mContext, mFmTitle, mFmAuthor);
          } else {
            PlayerService.setNotificationInfo(mFmTitle, mFmAuthor);
          }
        } else {
          // With no bound service, the notification info is both set and pushed.
          PlayerService.setNotificationInfo(mFmTitle, mFmAuthor);
          PlayerService.sendNotificationUpdate(mContext, mFmTitle, mFmAuthor);
        }
      }
    });

  }

  /**
   * Updated from the FM_IS_END event. getFmDetail reads it to decide whether to refresh the
   * notification.
   */
  @Subscriber(tag = "FM_IS_END")
  public void setIsEnd(boolean isEnd) {
    this.isEnd = isEnd;
  }

  //播放中
  @Subscriber(tag = "PLAY_FM_ICON_UPDATE")
  public void play_fm_icon_update(int state) {
    // State 0 means playing and shows the pause icon. Any other value shows the play icon.
    if (state == 0) { //播放状态
      mIvFmPlay.setImageDrawable(
          getResources().getDrawable(R.drawable.video_play_download_icon_pause));
    } else {
      mIvFmPlay.setImageDrawable(
          getResources().getDrawable(R.drawable.video_play_download_icon_play));
    }
  }

  //清除缓存成功
  @Subscriber(tag = "COURSE_DEL_SUCCESS")
  public void downloadStart(int position) {
    // Deleting a download can change this FM's status, so the download icon is recomputed.
    updateTvRightStatus();
  }

  //下载完成
  @Subscriber(tag = "DOWNLOAD_FINISH")
  public void downloadFinished(MstDownLoadInfo downLoadInfo) {
    // A finished download may be this FM, so the icon is recomputed from the stored status.
    updateTvRightStatus();
  }

  //Fm头部标题消失
  @Subscriber(tag = "FM_DETAIL_MOVE_TO_DOWM")
  public void onMoveToDown(String needUpdate) {
    // Hides the secondary title when the FM detail area scrolls down.
    mSecondName.setVisibility(View.GONE);
  }

  //在FM界面不能刷新
  @Subscriber(tag = "FM_RFRESH_FALSE")
  public void onRfreshFalse(String needUpdate) {
    // Disables pull-to-refresh while the FM screen asks for it. FM_RFRESH_TRUE turns it back on.
    mSrlFm.setEnabled(false);
  }

  //FM界面--刷新
  @Subscriber(tag = "FM_RFRESH_TRUE")
  public void onRfreshTrue(String needUpdate) {
    // Turns pull-to-refresh back on.
    mSrlFm.setEnabled(true);
  }

  //Fm头部标题出现
  @Subscriber(tag = "FM_DETAIL_MOVE_TO_UP")
  public void onMoveToUp(String needUpdate) {
    // Shows the secondary title and switches from the big cover button to the inline player area,
    // as a play tap does.
    mSecondName.setVisibility(View.VISIBLE);// 显示对应的
    mRlPsyPlay.setVisibility(View.VISIBLE);// 播放详情显示
    mIvPsyPlay.setVisibility(View.INVISIBLE);// FM播放图片隐藏
  }

  /**
   * Syncs the header to an FM id chosen elsewhere. If it is in mFmList, the header is filled from
   * that item with isOutId cleared, so the saved selection is not reset to item 0. Otherwise the
   * source switches to detail mode and the detail is fetched by the id saved in preferences.
   */
  @Subscriber(tag = "FM_PLAY_OUT_ID")
  public void fmOutId(int id) {
    // 判断是否是本地数据
    for (PsyRelayResponseJsonMapper.DataBean.FmListBean item : mFmList) {
      // The header is refreshed from the matching item, but isLocalFm and mLocalPosition are left
      // unchanged.
      if (item.getId() == id) {
        isOutId = false;
        initHeadData(item);
        isOutId = true;
        return;
      }
    }
    //走网络
    isLocalFm = false;
    // The id comes from key_fm_id, not from the event value, so whoever posts this event must have
    // saved the id first.
    mFmId = (String) PreferenceUtils.get(mContext, "key_fm_id", "");
    getFmDetail();
  }

  //播放时间更新
  @Subscriber(tag = "FM_PLAY_TIME_UPDATE")
  public void psy_play_time_update(int time) {
    // Elapsed time is written only when the service's click id matches this header's FM, so
    // another FM's playback does not move this label. With no bound service it is always written.
    if (playerService != null && !TextUtils.equals(mFmId, playerService.getClickId())) {
      Log.d("tag-time_psy", mFmId + " +" + playerService.getClickId());
    } else {
      mTvFmPlayDetailTime.setText(Utils.formatTime(time));
      Log.d("tag-time_psy", Utils.formatTime(time));
    }
  }

  @Subscriber(tag = "FM_TOTAL_TIME_UPDATE")
  public void total_time_update(int time) {
    // Total duration arrives from outside. Unlike the elapsed time, it is written without checking
    // which item it belongs to.
    mTvFmPlayAllTime.setText(Utils.formatTime(time));
  }

  //准备播放
  @Subscriber(tag = "FM_SETPATH")
  public void onBeginPlayer(String CachePath) {
    // Receives the decrypted cache path from inDecrypt. It posts the notification event, sets the
    // media, then resumes with playMedia when initConnection found the same item already loaded,
    // or prepares otherwise, and syncs the icon and seek bar from the service.
    EventBus.getDefault()
        .post(new FmPlayInfo(mFmTitle, mFmAuthor),
            "PLAY_FM_ICON_NOTIFICATION");
    playerService.setMediaUrl(CachePath);
    // mIsSeek is true only in initConnection's same-item branch, so a fresh local play prepares
    // from the start.
    if (mIsSeek) {
      playerService.playMedia();
    } else {
      playerService.prepareMedia();
    }
    changeStatus(mIvFmPlay, playerService.isPlaying());
    mIvFmPlay.setImageDrawable(
        getResources().getDrawable(R.drawable.video_play_download_icon_pause));
    mSbFmProgress.setMax((int) playerService.getDuration());
    mSbFmProgress.setProgress(playerService.getPlaybackPosition());
  }

  //查看缓存
  @Subscriber(tag = "FM_ISLOCAL")
  public void onIsLocal(String data) {
    // Triggered from elsewhere to start the downloaded copy of the current mFmId through the same
    // decrypt path as a first play.
    inDecrypt();
  }

  /**
   * Each flag sets one area independently: content, loading and no-network. The callers use
   * (false, true, false) for loading, (true, false, false) for data and (false, false, true) for
   * an error.
   */
  public void showWhatView(boolean success, boolean loading, boolean noNet) {
    // Nothing changes until all three views are bound by initView, so calls made before the view
    // exists are ignored.
    if (mSrlFm != null && mLoadingView != null && mNoNetView != null) {
      if (success) {
        mSrlFm.setVisibility(View.VISIBLE);
      } else {
        mSrlFm.setVisibility(View.GONE);
      }
      if (loading) {
        mLoadingView.setVisibility(View.VISIBLE);
      } else {
        mLoadingView.setVisibility(View.GONE);
      }
      if (noNet) {
        mNoNetView.setVisibility(View.VISIBLE);
      } else {
        mNoNetView.setVisibility(View.GONE);
      }
    }
  }
}
