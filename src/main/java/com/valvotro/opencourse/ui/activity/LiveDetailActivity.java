/*
 * Shows the detail page of one live course, chosen by the "courseId" extra. kklCreate reads push
 * and intent extras, builds the callbacks, inflates the two intro pages and then requests the
 * detail, in that order. liveDetailCallBack copies the result into fields that the click handlers,
 * the countdown and the bottom bar read later. The bottom bar is rebuilt from price, buy status
 * and live status, and leads to order creation, sign cancellation, the live room through
 * getLiveUrl, or a replay in the landscape player. EventBus tags PAY_SUCCESS, LIVE_OVER and
 * CONTINUE_SIGN_LIVE feed back into the same refresh methods.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.framework.callback.BaseResultCallback;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.ui.DialogUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.syverex.la.live.LiveDetailRepository;
import com.syverex.la.livepage.LiveActivity;
import com.syverex.la.main.modules.login.BindPhoneNumberActivity;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.syverex.la.main.modules.video.VideoSettings;
import com.syverex.la.mix.PaymentCenterActivity;
import com.syverex.la.router.annotation.OutRoute;
import com.syverex.la.router.annotation.ParamName;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.PageLifecycleListener;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.CreateOrderResponseJsonMapper;
import com.valvotro.opencourse.entity.LiveDetailEntity;
import com.valvotro.opencourse.entity.LiveInfoData;
import com.valvotro.opencourse.entity.LiveInfoMapper;
import com.valvotro.opencourse.entity.LiveServiceEntity;
import com.valvotro.opencourse.entity.LiveStreamInfo;
import com.valvotro.opencourse.entity.SimpleNetWorkMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.NetWorkHttp;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.ui.widget.PromptSimpleDialog;
import com.valvotro.opencourse.ui.widget.viewFlow.SnackBarUtils;
import com.valvotro.opencourse.utils.Utils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import la.syverex.ui.dialog.MessageDialogFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/live/liveDetail")
@OutRoute("live/liveDetail")
public class LiveDetailActivity extends NoCrashActivity implements ExtraProvider, PageLifecycleListener {

	/**
	 * Error code from order creation that sends the user to BindPhoneNumberActivity instead of
	 * showing a toast.
	 */
	private static String ERROR_NO_BIND_PHONE = "1100111";

	/**
	 * Fragment tag for the mobile-data confirmation dialog shown before playback.
	 */
	private static final String DIALOG_TAG_PLAY = "dialog_tag_play";

	/**
	 * Latest detail from the server; null until liveDetailCallBack succeeds, and most handlers
	 * below read it.
	 */
	private LiveDetailEntity info;
    private Timer timer;
    /**
     * Milliseconds until the live starts; the countdown task subtracts 1000 from it on each tick.
     */
    private long remindTime;
	private String liveName;
	private String commodityId;
	/**
	 * Millisecond threshold below which the countdown switches to the "prepare" text and may
	 * reveal the enter button.
	 */
	private long readinessTime;
	private String questionAwardText;
	private String accessToken;
	/**
	 * Working copy of the live status (1 to 4 in the switch below); LIVE_OVER can set it to 4
	 * without touching info.
	 */
	private int liveStatus;
	private String lessonId;
	private String courseId;
	private String groupId;
	@ParamName(name = "courseId")
	public String liveId;
	/**
	 * Index of the selected intro page: 0 for the course page, 1 for the teacher page.
	 */
	private int currentVpIndex;
	/**
	 * True by default; updateBottomUI sets it false when a finished live has a replay, which makes
	 * toLiveOrPlayer open the player instead of the live room.
	 */
	private boolean isLive;
	/**
	 * Repository that fetches the detail; loadData passes it liveDetailCallBack.
	 */
	private LiveDetailRepository mLiveManager = new LiveDetailRepository();

	@ViewInject(R.id.live_detail_container)
	private CoordinatorLayout snackBarLayout;

	@ViewInject(R.id.live_detail_photo_iv)
	private ImageView livePhoto_iv;
	@ViewInject(R.id.live_detail_time_tv)
	private TextView liveTime_tv;
	private TextView liveTitle_tv;
	private TextView teacherName_tv;
	private TextView applyNum_tv;
    @ViewInject(R.id.live_detail_buy_rl)
	private RelativeLayout buy_rl;
    @ViewInject(R.id.live_detail_person_num_tv)
	private TextView num_tv;
    @ViewInject(R.id.live_detail_price_tv)
	private TextView price_tv;
    @ViewInject(R.id.live_detail_buy_bt)
	private Button buy_bt;
    @ViewInject(R.id.live_detail_in_bt)
	private Button in_bt;
    @ViewInject(R.id.live_detail_over_tv)
	private TextView over_tv;
    @ViewInject(R.id.live_detail_open_over_tv)
	private TextView over_open_tv;
	private WebView course_wv;
	private WebView teacher_wv;
	@ViewInject(R.id.live_detail_h5_vp)
	private ViewPager h5_vp;
	@ViewInject(R.id.live_detail_introduce_a_tv)
	private TextView courseIntroduce_tv;
	@ViewInject(R.id.live_detail_introduce_b_tv)
	private TextView teacherIntroduce_tv;
	private ArrayList<View> viewContainer;
	private View no_h5_view;

	private BaseResultCallback<LiveDetailEntity> liveDetailCallBack;
	private H.CallBack liveStatueCallBack;
	private H.CallBack createOrderCallBack;
	private H.CallBack cancelSignCallBack;

	private PromptDialog mNotWifiSeeDialog;
	private PromptDialog mNoVideoDialog;
	private PromptSimpleDialog mCancelSignDialog;
	/**
	 * Set while a getLiveUrl request is pending so repeated taps do not start a second request;
	 * liveStatueCallBack clears it.
	 */
	private boolean mIsStartingLiveActivity = false;

	/**
	 * From the "isFromBroadCast" extra; when true, leaving this page starts MainActivity first.
	 */
	private boolean isBroadCast;

	/**
	 * Push message id and data, kept only for the analytics map returned by extra().
	 */
	private String mMsgId = null;
	private String mMsgType = null;
	
	private TourLoginPrompt mLoginBizHelper = new TourLoginPromptImpl();
	
	/**
	 * 根据状态,优先取默认视频(如:未选过，默认选择高清)，如没取到,则取最佳(高清),如没取到，则取最差(低清)
	 */
	public static LiveStreamInfo getStreamsInfo(Context context, ArrayList<LiveServiceEntity> listLiveService) {
		// An empty list or a null first entry gives null. Only the first service's streams are
		// looked at. The preferred code comes from the LIVE_SP_DATA preference and defaults to
		// "HD". An exact match wins at once. Otherwise an "HD" stream is used, and after that
		// worstStream, which becomes the list's last element as soon as any other code is seen.
		// Example: preference "SD", codes [HD, LD]: HD becomes bestStream, LD sets worstStream to
		// LD, and HD is returned. An empty stream list returns null.
		if (null == listLiveService || listLiveService.size() == 0 || null == listLiveService.get(0)) {
			return null;
		}

		ArrayList<LiveStreamInfo> streamInfo = listLiveService.get(0).getLiveStreams();

		Object showDefinitionMode = PreferenceUtils.getPreference(context, "LIVE_SP_DATA", "LIVE_DEFINITION_MODE", "HD");
		String definition = "";
		if (null != showDefinitionMode) {
			definition = showDefinitionMode.toString();
		}

		LiveStreamInfo defaultStream = null;
		LiveStreamInfo bestStream = null;
		LiveStreamInfo worstStream = null;

		for (int i = 0; i < streamInfo.size(); i++) {

			if (definition.equals(streamInfo.get(i).getCode())) {
				defaultStream = streamInfo.get(i);
				break;
			} else if ("HD".equals(streamInfo.get(i).getCode())) {
				bestStream = streamInfo.get(i);
			} else {
				worstStream = streamInfo.get(streamInfo.size() - 1);
			}
		}

		if (null != defaultStream) {
			return defaultStream;
		} else if (null != bestStream) {
			return bestStream;
		} else {
			return worstStream;
		}
	}

	@Override
	protected void setContextView() {
		setContentView(R.layout.activity_live_detail);
	}

	/**
	 * Order matters. The callbacks must exist before loadData passes liveDetailCallBack, and
	 * initViews must inflate the page views that the callback writes into.
	 */
	@Override
	protected void kklCreate(Bundle savedInstanceState) {
		initPushIntent(getIntent());
		initVariables();
		initViews();
		loadData();
	}

	/**
	 * getExtras() is read without a null check, so the activity expects to be started with extras.
	 */
	private void initVariables() {
		liveId = getIntent().getExtras().getString("courseId");
		viewContainer = new ArrayList<>();
		isLive = true;
		timer = new Timer();
		isBroadCast = getIntent().getBooleanExtra("isFromBroadCast",false);
		// bigDataValue and key are inherited fields; they are set to the course id and the
		// "course_id" key.
		bigDataValue = liveId;
		key = "course_id";
		// Builds the four network callbacks; kklCreate runs this before loadData.
		initCallBack();
	}

	/**
	 * The course page shows its WebView and hides its placeholder at once. The teacher page keeps
	 * its placeholder until a teacher URL arrives.
	 */
	private void initViews() {
		getTintManager().setStatusBarTintEnabled(false);
		// Marks the course tab selected to match the pager's first page.
		courseIntroduce_tv.setSelected(true);
		View courseView = LayoutInflater.from(this).inflate(R.layout.fragment_live_course_info, null);
		liveTitle_tv = (TextView) courseView.findViewById(R.id.tv_course_name);
		teacherName_tv = (TextView) courseView.findViewById(R.id.tv_teacher);
		applyNum_tv = (TextView) courseView.findViewById(R.id.tv_learn_num);
		course_wv = (WebView) courseView.findViewById(R.id.wv_course_info);
		course_wv.setVisibility(View.VISIBLE);
		courseView.findViewById(R.id.rl_no_info).setVisibility(View.GONE);
		View teacherView = LayoutInflater.from(this).inflate(R.layout.fragment_live_teacher_info, null);
		teacher_wv = (WebView) teacherView.findViewById(R.id.live_teacher_wv);
		no_h5_view = teacherView.findViewById(R.id.rl_no_info);
		initWebView();
		viewContainer.add(courseView);
		viewContainer.add(teacherView);
		// Two fixed pages backed by viewContainer. instantiateItem adds the stored view and
		// returns that same view as the key, which matches the identity check in isViewFromObject.
		// destroyItem leaves the view in place.
		h5_vp.setAdapter(new PagerAdapter() {
			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				return arg0 == arg1;
			}

			@Override
			public int getCount() {
				return viewContainer.size();
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {

			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(viewContainer.get(position));
				return viewContainer.get(position);
			}

			@Override
			public int getItemPosition(Object object) {
				return super.getItemPosition(object);
			}
		});
		// A swipe updates currentVpIndex and the tab highlights, so the tabs follow the pager as
		// well as the clicks in onClick.
		h5_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int position) {
				currentVpIndex = position;
				updateViewPagerTitleUI();
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	/**
	 * The result arrives in liveDetailCallBack, which fills the fields and the views.
	 */
	private void loadData() {
		mLiveManager.fetchLiveDetail(liveId, UserSession.getInstance().getUserId(), liveDetailCallBack);
	}

	/**
	 * Both WebViews get the same settings: DOM storage, no zoom controls, wide viewport fitted to
	 * the screen, single-column layout and no scroll bars.
	 */
	private void initWebView() {
		WebSettings webSettings = course_wv.getSettings();
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setUseWideViewPort(true);// 设置html使用宽屏
		webSettings.setLoadWithOverviewMode(true);// 根据并排缩小显示网页
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		course_wv.setVerticalScrollBarEnabled(false);
		course_wv.setVerticalScrollbarOverlay(false);
		course_wv.setHorizontalScrollBarEnabled(false);
		course_wv.setHorizontalScrollbarOverlay(false);
		// Loads every clicked link in the same WebView and returns true, so navigation stays
		// inside the intro page.
		course_wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		webSettings = teacher_wv.getSettings();
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setUseWideViewPort(true);// 设置html使用宽屏
		webSettings.setLoadWithOverviewMode(true);// 根据并排缩小显示网页
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		teacher_wv.setVerticalScrollBarEnabled(false);
		teacher_wv.setVerticalScrollbarOverlay(false);
		teacher_wv.setHorizontalScrollBarEnabled(false);
		teacher_wv.setHorizontalScrollbarOverlay(false);
		teacher_wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	private void initCallBack() {
		// Copies the fields read later by the countdown, the bottom bar and toLiveOrPlayer. It
		// then fills the header and loads the intro pages, and ends with updateTimeView and
		// updateBottomUI, which depend on the fields set above.
		liveDetailCallBack = new BaseResultCallback<LiveDetailEntity>(this) {
			@Override
			public void onSuccess(HttpResponse3<LiveDetailEntity> response) {
				info = response.data();
				remindTime = info.getLiveRemindTime();
				accessToken = info.getAccessToken();
				groupId = info.getGroupId();
				liveName = info.getTitle();
				// The numeric ids are kept as strings because LiveActivity.start takes them as
				// strings.
				lessonId = String.valueOf(info.getCourseLessonId());
				courseId = String.valueOf(info.getCourseId());
				commodityId = String.valueOf(info.getCommodityId());
				liveStatus = info.getLiveStatus();
				readinessTime = info.getReadinessTime();
				questionAwardText = info.getQuestionAwardText();
				if (!TextUtils.isEmpty(info.getImageUrl())) {
					ImageFacade.display(livePhoto_iv, H.imageBaseUrl.concat(info.getImageUrl()), ImageOptions.gridIconOptions);
				}
				liveTitle_tv.setText(info.getTitle());
				if (!TextUtils.isEmpty(info.getTeacherName())) {
					// Highlights the characters from index 5 to 5 plus the name length of the
					// formatted speaker text; a 3-letter name colours indices 5 to 8.
					teacherName_tv.setText(
							Utils.highLightSubStr(getString(R.string.str_speaker, info.getTeacherName()), 0xFF8AC81B, 5, (5 + info.getTeacherName().length())));
				}
				// A non-zero price shows the buyer count with the "buy" wording, and a free live
				// shows it with the "sign" wording.
				if (info.getSuggestedPrice() != 0) {
					applyNum_tv.setText(String.format(getString(R.string.str_buy_num), String.valueOf(info.getBuyerNum())));
				} else {
					applyNum_tv.setText(String.format(getString(R.string.str_sign_num), String.valueOf(info.getBuyerNum())));
				}
				if (course_wv != null) {
					course_wv.loadUrl(info.getDescription4CourseUrl());
				}
				// The teacher page switches from placeholder to WebView only when a teacher URL is
				// present.
				if (!TextUtils.isEmpty(info.getDescription4TeacherUrl()) && teacher_wv != null) {
					no_h5_view.setVisibility(View.GONE);
					teacher_wv.loadUrl(info.getDescription4TeacherUrl());
					teacher_wv.setVisibility(View.VISIBLE);
				}
				updateTimeView();
				updateBottomUI();
			}
		};
		// Handles the getLiveUrl reply sent from toLiveOrPlayer. It clears the pending flag and
		// hides the loading dialog first, so a failure still allows another try.
		liveStatueCallBack = new H.CallBack() {
			@Override
			public void onResult(boolean success, String statusCode, String json) {
				mIsStartingLiveActivity = false;
				DialogUtil.dismissLoading();
				// jsonVerify returns null on a failed or bad reply, and the method then stops
				// without opening the live room.
				LiveInfoMapper liveInfoMapper = ResultVerify.jsonVerify(mContext, success, statusCode, json, LiveInfoMapper.class, R.string.get_live_status_error);
				if (liveInfoMapper == null) {
					return;
				}
				LiveInfoData infoData = liveInfoMapper.getData();
				liveStatus = infoData.getLiveStatus();
				// The room opens with the cached detail fields whatever status the reply carries;
				// only the liveStatus field is refreshed from it.
				LiveActivity.start(mContext, liveName, groupId, String.valueOf(liveId), String.valueOf(courseId), String.valueOf(lessonId), remindTime, questionAwardText,
						accessToken, commodityId);
				AnalyticsEvents.trackLivedetailClickEnterRoom(LiveDetailActivity.this);
			}
		};
		// Handles order creation. The response JSON arrives in the third parameter, named
		// errorMsg, and an empty value counts as a data error. The button is made clickable again
		// here because onClick disables it before sending the request.
		createOrderCallBack = new H.CallBack() {
			@Override
			public void onResult(boolean success, String result, String errorMsg) {
				DialogUtil.dismissLoading();
				buy_bt.setClickable(true);
				if (!success) {
					ToastUtil.showToast(mContext, mContext.getApplicationContext().getString(R.string.create_order_error) +
							mContext.getString(R.string.net_error));
					Utils.networkErrorTingyun(mContext.getApplicationContext().getString(R.string.create_order_error), result, errorMsg);
				} else {
					if (TextUtils.isEmpty(errorMsg)) {
						ToastUtil.showToast(mContext, mContext.getApplicationContext().getString(R.string.create_order_error) +
								mContext.getApplicationContext().getString(R.string.data_error));
						return;
					}
					// A parse failure is logged and leaves response null, which ends in the
					// generic data-error toast.
					CreateOrderResponseJsonMapper response = null;
					try {
						response = JacksonObjectMapper.OBJECT_MAPPER.readValue(errorMsg, CreateOrderResponseJsonMapper.class);
					} catch (IOException e) {
						Log2.logThrowable(e);
					}
					if (response != null) {
						// orderStatus 3 is handled as a finished free sign-up: PAY_SUCCESS is
						// posted, which paySuccess here turns into a bought state. Any other
						// status opens the payment screen with the order fields and labels the
						// button as waiting for payment.
						if (response.getSuccess()) {
							if (response.getData() != null) {
								// 免费
								if (response.getData().orderStatus == 3) {
									EventBus.getDefault().post(0, "PAY_SUCCESS");
									SnackBarUtils.showShortSnackBar(snackBarLayout, R.string.str_live_detail_sign_success);
								} else {
									buy_bt.setText(getResources().getString(R.string.wait_pay));
									Intent i = new Intent(LiveDetailActivity.this, PaymentCenterActivity.class);
									i.putExtra("orderType", 1);
									i.putExtra("orderNo", response.getData().orderNo);
									i.putExtra("commodityName", response.getData().commodityName);
									i.putExtra("totalPrice", response.getData().totalPrice);
									i.putExtra("totalCount", response.getData().totalCount);
									startActivity(i);
								}
							} else {
								ToastUtil.showToast(mContext, mContext.getApplicationContext().getString(R.string.create_order_error) +
										mContext.getApplicationContext().getString(R.string.data_lost));
							}
						} else {
							// Error "244" posts RELOGIN, the phone-binding code opens
							// BindPhoneNumberActivity, and any other error shows the server's
							// message.
							if ("244".equals(response.errorCode)) {// 该处返回需要重新登录
								EventBus.getDefault().post(0, "RELOGIN");
							}else if (ERROR_NO_BIND_PHONE.equals(response.errorCode)) {
								Intent intent = new Intent(mContext, BindPhoneNumberActivity.class);
								intent.putExtra("inType", 1);
	                            startActivity(intent);
							} else {
								ToastUtil.showToast(mContext, response.getErrMsg());
							}
						}
					} else {
						ToastUtil.showToast(mContext, mContext.getApplicationContext().getString(R.string.create_order_error) +
								mContext.getApplicationContext().getString(R.string.data_error));
					}
				}
			}
		};
		// Handles the cancel-sign reply. On success the button goes back to the free sign-up label
		// and style, which also moves onClick out of cancel mode because that mode is read from
		// the label.
		cancelSignCallBack = new H.CallBack() {
			@Override
			public void onResult(boolean success, String result, String errorMsg) {
				DialogUtil.dismissLoading();
				SimpleNetWorkMapper netWorkMapper = ResultVerify.jsonVerifyNetWorkNoData(mContext, success,
						result, errorMsg, SimpleNetWorkMapper.class, 0);
				if (netWorkMapper != null) {
					SnackBarUtils.showShortSnackBar(snackBarLayout, R.string.str_live_detail_cancel_sign_success);
					buy_bt.setText(R.string.str_live_detail_free);
					buy_bt.setTextColor(getResources().getColor(R.color.white));
					buy_bt.setBackgroundResource(R.drawable.selector_btn_6eb92b_white_no_bg);
				} else {
					// On failure a snackbar offers a retry that resends the same request with this
					// same callback, so a retry comes back through this handler.
					SnackBarUtils.showShortButtomSnackBar(snackBarLayout, R.string.str_live_detail_cancel_sign_error, R.string.try_again,
							getResources().getColor(R.color.color_6eb92b), new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									DialogUtil.showLoading(mContext, true);
									NetWorkHttp.cancelSign("course.LivePublicCourseFacade.cancelSign", info.getCommodityId(), AccountManager.getUserId(mContext), cancelSignCallBack);
								}
							});
					ToastUtil.showToast(mContext, errorMsg);
				}
			}
		};
	}

	/**
	 * Sets the time label from liveStatus. Status 1 with more than 86,400,000 ms (24 hours) left
	 * shows the waiting text only. With less time left it falls through into the countdown of
	 * status 2.
	 */
	private void updateTimeView() {
		switch (liveStatus) {
			case 1:
				if (remindTime > 24 * 60 * 60 * 1000) {
					liveTime_tv.setText(getString(R.string.live_statue_wait));
					break;
				}
			case 2:
				// The task runs on the timer thread and posts each tick to the UI thread, so
				// remindTime and the views change only on the main thread.
				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The first run has no delay, so the first label already shows
								// remindTime minus 1000. Example: remindTime 90,000 and
								// readinessTime 60,000 show the formatted time until 60,000, then
								// the prepare text, and at 0 the live text, and the timer stops.
								remindTime = remindTime - 1000;
								if (remindTime <= 0) {
									timer.cancel();
									liveTime_tv.setText(getString(R.string.live_statue_ing));
								} else if (remindTime > 0 && remindTime <= readinessTime) {
									// A buyer in the prepare window gets the enter button in place
									// of the buy bar, without waiting for updateBottomUI.
									if (info.getBuyStatus() == 1) {
										buy_rl.setVisibility(View.GONE);
										over_tv.setVisibility(View.GONE);
										in_bt.setText(getString(R.string.str_in_live_classroom));
										in_bt.setVisibility(View.VISIBLE);
									}
									liveTime_tv.setText(getString(R.string.live_statue_prepare));
								} else if (remindTime > readinessTime && remindTime <= 24 * 60 * 60 * 1000) {
									liveTime_tv.setText(Utils.formatLiveTime(remindTime));
								}
							}
						});
					}
				};
				// A cancelled java.util.Timer cannot schedule again, so a new one is made.
				// Cancelling first also stops an earlier countdown, so only one task ticks after a
				// repeat call.
				timer.cancel();
				timer = new Timer();
				timer.schedule(task, 0, 1000);
				break;
			case 3:
				liveTime_tv.setText(getString(R.string.live_statue_ing));
				break;
			// For an ended live, liveType 0 and other types get different end labels.
			case 4:
				if (info.getLiveType() == 0) {
					liveTime_tv.setText(R.string.live_statue_end);
				} else {
					liveTime_tv.setText(R.string.live_statue_over);
				}
				break;
			default:
				liveTime_tv.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Rebuilds the bottom bar from scratch on each call: the four views are hidden first and only
	 * the one for the current state is shown. The buy button's label doubles as state, because
	 * onClick checks it for the cancel-sign text.
	 */
	private void updateBottomUI() {
		// 初始化bottom ui，根据不同状态显示不同布局
		buy_rl.setVisibility(View.GONE);
		over_tv.setVisibility(View.GONE);
		in_bt.setVisibility(View.GONE);
		over_open_tv.setVisibility(View.GONE);

		// The count and price labels are set for both free and paid lives before the status
		// branches.
		if (info.getSuggestedPrice() == 0) { // 免费
			num_tv.setText(info.getBuyerNum() + getString(R.string.str_live_detail_already));
			price_tv.setText(getString(R.string.kk_free));
		} else {
			num_tv.setText(info.getBuyerNum() + "人" + getString(R.string.kk_charged));
			price_tv.setText(info.getSuggestedPrice() + getString(R.string.kk_kb));
		}

		// buyStatus 0 or 2 goes through commodity and live status. Status 3 shows the
		// waiting-for-payment button, and status 1 uses the bought layouts below.
		if (info.getBuyStatus() == 2 || info.getBuyStatus() == 0) {
			// commodityStatus 2 disables the buy button with the off-shelf label and style.
			if (info.getCommodityStatus() == 2) {
				// 已下架
				buy_bt.setText(R.string.str_course_under_line);
				buy_bt.setBackgroundResource(R.drawable.bg_course_under_line);
				buy_bt.setEnabled(false);
			} else {
				// This branch reads info's status while the bought branch reads the liveStatus
				// field; the two differ after LIVE_OVER, which only changes the field.
				if (info.getLiveStatus() == 4) {
					if (info.getLiveType() == 0) {
						buy_bt.setText(R.string.str_buy_video);
						buy_rl.setVisibility(View.VISIBLE);
					} else {
						over_open_tv.setVisibility(View.VISIBLE);
					}
				} else {
					if(info.getSuggestedPrice()==0){
						buy_bt.setText(R.string.str_live_detail_free);
						buy_rl.setVisibility(View.VISIBLE);
					}else{
						buy_bt.setText(R.string.immediately_buy);
						buy_rl.setVisibility(View.VISIBLE);
					}
					
				}
			}
		} else {
			if (info.getBuyStatus() == 3) {
				buy_bt.setText(getResources().getString(R.string.wait_pay));
				buy_rl.setVisibility(View.VISIBLE);
			} else if (info.getBuyStatus() == 1) {
				// A bought live that has not started shows the cancel-sign button when free, and a
				// disabled "charged" label when paid.
				if (liveStatus == 1) {
					if (info.getSuggestedPrice() == 0) { // 免费
						buy_bt.setText(R.string.str_live_detail_free_cancel);
						buy_bt.setTextColor(getResources().getColor(R.color.color_333333));
						buy_bt.setBackgroundResource(R.drawable.selector_btn_white_f4f4f4);
					} else { // 付费
						buy_bt.setBackground(null);
						buy_bt.setEnabled(false);
						buy_bt.setText(R.string.kk_charged);
						buy_bt.setTextColor(getResources().getColor(R.color.color_ffff9600));
					}
					buy_rl.setVisibility(View.VISIBLE);
				} else if (liveStatus == 2 || liveStatus == 3) {
					in_bt.setText(getString(R.string.str_in_live_classroom));
					in_bt.setVisibility(View.VISIBLE);
				} else if (liveStatus == 4) {
					// A bought, ended live of type 0 shows the replay button when an access token
					// exists and makes isLive false; without a token it shows over_tv. Other live
					// types show the link to more courses.
					if (info.getLiveType() == 0) {
						if (hasVideoNotUploaded()) {
							over_tv.setVisibility(View.VISIBLE);
						} else {
							in_bt.setText(getString(R.string.str_live_look));
							in_bt.setVisibility(View.VISIBLE);
							isLive = false;
						}
					} else {
						over_open_tv.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	/**
	 * True when there is no access token or the live status field is not 4. In updateBottomUI's
	 * status-4 branch this reduces to the token check.
	 */
	private boolean hasVideoNotUploaded() {
		return TextUtils.isEmpty(accessToken) || liveStatus != 4;
	}

	/**
	 * Keeps the two tab labels' selected state in line with currentVpIndex and logs which intro
	 * was chosen.
	 */
	private void updateViewPagerTitleUI() {
		if (currentVpIndex == 0) {
			courseIntroduce_tv.setSelected(true);
			teacherIntroduce_tv.setSelected(false);
			AnalyticsEvents.trackLivedetailClickCourseDescription(this);
		} else {
			courseIntroduce_tv.setSelected(false);
			teacherIntroduce_tv.setSelected(true);
			AnalyticsEvents.trackLivedetailClickTeacherDescription(this);
		}
	}

	@OnClick({R.id.live_detail_back_tv, R.id.live_detail_introduce_a_tv, R.id.live_detail_introduce_b_tv, R.id.live_detail_in_bt, R.id.live_detail_buy_bt, R.id.live_detail_open_over_tv})
	public void onClick(View view) {
		switch (view.getId()) {
            case R.id.live_detail_back_tv:
            	// When opened from a broadcast, the home screen is started before finishing so the
            	// user does not leave the app; onKeyDown does the same for the back key.
            	if(isBroadCast){
            		startActivity(new Intent(this,MainActivity.class));
			    }
				finish();
				break;
            // Each tab switches only if the other page is showing, then moves the pager to match.
            case R.id.live_detail_introduce_a_tv:
				if (currentVpIndex == 1) {
					currentVpIndex = 0;
					updateViewPagerTitleUI();
					h5_vp.setCurrentItem(currentVpIndex);
				}
				break;
            case R.id.live_detail_introduce_b_tv:
				if (currentVpIndex == 0) {
					currentVpIndex = 1;
					updateViewPagerTitleUI();
					h5_vp.setCurrentItem(currentVpIndex);
				}
				break;
            case R.id.live_detail_in_bt:
				// On Wi-Fi playback starts at once. On mobile data it starts at once only if the
				// video setting allows it, otherwise after the confirm button of the dialog. With
				// no network a toast is shown.
				if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.WIFI)) {
					toLiveOrPlayer();
				} else if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.MOBILE)){
					if (VideoSettings.getInstance().getVideoPlaySwitch()) {
						toLiveOrPlayer();
					}else {
						MessageDialogFragment.newBuilder()
								.contentText(R.string.makesure_see)
								.buttons(R.string.cancel, R.string.makesuresee)
								.buttonStyles("default", "strong")
								.build().setButtonListener(new MessageDialogFragment.ButtonClickListener() {
							@Override
							public void onButtonClick(MessageDialogFragment dialogFragment, int buttonTextId, int which) {
								if(buttonTextId == R.string.cancel) {
								} else if(buttonTextId == R.string.makesuresee) {
									toLiveOrPlayer();
								}
								dialogFragment.dismiss();
							}
						}).show(getSupportFragmentManager(),DIALOG_TAG_PLAY);
					}
				} else {
					ToastUtil.showToast(LiveDetailActivity.this,getString(R.string.str_tip_no_net));
				}
				break;
            case R.id.live_detail_buy_bt:
            	// Guests get the login prompt and no order is made.
            	if(TourLoginPromptImpl.isGuest()) {
        			mLoginBizHelper.showTourLoginPrompt(LiveDetailActivity.this);
        		} else {
	            	// Cancel mode is detected by comparing the button label with the cancel-sign
	            	// text set in updateBottomUI.
	            	if (buy_bt.getText().equals(getString(R.string.str_live_detail_free_cancel))) {
	    				showCancelSignDialog();
	    				AnalyticsEvents.trackLivedetailClickCancelEnroll(mContext);
	    			} else {
	    				// For an ended live of type 0 the purchase is for the replay video.
	    				// Without an access token a dialog asks for confirmation first, otherwise
	    				// the order is created right away.
	    				if (info.getLiveType() == 0 && info.getLiveStatus() == 4) {
	    					if (hasVideoNotUploaded()) {
	    						showNoVideoDialog();
	    					} else {
		    					// Loading is shown and the button disabled before the request;
		    					// createOrderCallBack reverses both.
		    					DialogUtil.showLoading(LiveDetailActivity.this, true);
								buy_bt.setClickable(false);
								continueBuyOrSignLive(0);
	    					}
	    					AnalyticsEvents.trackLivedetailClickBuyVideo(LiveDetailActivity.this);
	    				} else {
	    					DialogUtil.showLoading(LiveDetailActivity.this, true);
							buy_bt.setClickable(false);
							continueBuyOrSignLive(0);
							// The order request is the same for free and paid lives; only the
							// analytics event differs.
							if (info.getSuggestedPrice() == 0) {
								AnalyticsEvents.trackLivedetailClickEnroll(mContext);
							} else {
								AnalyticsEvents.trackLivedetailClickBuy(LiveDetailActivity.this);
							}
	    				}
	    			}
        		}
				break;
            // Opens the live list and logs the click.
            case R.id.live_detail_open_over_tv:
				startActivity(new Intent(mContext, LiveListActivity.class));
				AnalyticsEvents.trackLivedetailClickMoreCourse(mContext);
				break;
            default:
		}
	}

	/**
	 * Returns false after finishing, so the key is not passed on to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if(keyCode == KeyEvent.KEYCODE_BACK) {
			 if(isBroadCast){
				 startActivity(new Intent(this,MainActivity.class));
			 }
            finish();
            return false;
         }
		 return super.onKeyDown(keyCode, event);
	}

	/**
	 * The dialog is built on first use and reused. Confirm starts playback and cancel only
	 * dismisses; each logs its own event.
	 */
	private void showNotWifiDialog() {
		if (mNotWifiSeeDialog == null) {
			mNotWifiSeeDialog = new PromptDialog(this, getString(R.string.dialog_prompt), getString(R.string.makesure_see), getString(R.string.makesuresee), getString(R.string.cancel), new PromptDialog.ClickCallBack() {
				@Override
				public void cancel() {
					mNotWifiSeeDialog.dismiss();
					AnalyticsEvents.trackLiveroomCancelNetPlay(LiveDetailActivity.this);
				}

				@Override
				public void success() {
					toLiveOrPlayer();
					AnalyticsEvents.trackLiveroomSureNetPlay(LiveDetailActivity.this);
				}
			});
		}
		mNotWifiSeeDialog.show();
	}

	/**
	 * Confirming creates the order even though no video is available yet, with the same loading
	 * and disabled-button steps as onClick.
	 */
	private void showNoVideoDialog() {
		if (mNoVideoDialog == null) {
			mNoVideoDialog = new PromptDialog(this, getString(R.string.dialog_prompt), getString(R.string.str_no_vedio), getString(R.string.makesure), getString(R.string.cancel), new PromptDialog.ClickCallBack() {
				@Override
				public void cancel() {
					mNoVideoDialog.dismiss();
				}

				@Override
				public void success() {
					DialogUtil.showLoading(mContext, true);
							buy_bt.setClickable(false);
							continueBuyOrSignLive(0);
				}
			});
		}
		mNoVideoDialog.show();
	}

	/**
	 * The request is sent from the callback's cancel() method and success() does nothing. The
	 * reply goes to cancelSignCallBack.
	 */
	private void showCancelSignDialog() {
		if (mCancelSignDialog == null) {
			mCancelSignDialog = new PromptSimpleDialog(this, getString(R.string.str_live_detail_free_cancel), getString(R.string.str_live_detail_cancel_sign_msg), getString(R.string.cancel),
					getString(R.string.str_live_detail_cancel_sign), new PromptSimpleDialog.ClickCallBack() {
				@Override
				public void cancel() {
					DialogUtil.showLoading(mContext, true);
					NetWorkHttp.cancelSign("course.LivePublicCourseFacade.cancelSign", info.getCommodityId(), AccountManager.getUserId(mContext), cancelSignCallBack);
				}

				@Override
				public void success() {

				}
			});
		}
		mCancelSignDialog.show();
	}

	/**
	 * Stops FM music first, then opens either the live room or the replay player depending on
	 * isLive.
	 */
	private void toLiveOrPlayer() {
		Utils.stopFMMusic();
		if (isLive) {
			// While a getLiveUrl request is pending further calls return at once;
			// liveStatueCallBack clears the flag.
			if (mIsStartingLiveActivity) {
				return;
			}
			mIsStartingLiveActivity = true;
			AccountHttp.getLiveUrl(lessonId, liveStatueCallBack);
			DialogUtil.showLoading(LiveDetailActivity.this, true);
			
		} else {
			// Builds a one-item lesson list from the cached detail so the landscape player can
			// play the replay; hasBuyed is set true and the resource id and access token come from
			// info.
			List<CourseLessons> list = new ArrayList<>();
			CourseLessons lessons = new CourseLessons();
			lessons.description = "";
			lessons.duration = info.getDuration();
			lessons.img1Url = info.getImageUrl();
			lessons.lessionOrder = 0;
			lessons.lessionId = info.getCourseLessonId();
			lessons.playType = "";
			lessons.title = info.getTitle();
			lessons.videoUrl = info.getVideoUrl();
			lessons.percent = 0;
			lessons.lastPlayTime = -1;

            lessons.resourceId = info.getResourceId();
            lessons.accessToken = info.getAccessToken();
            lessons.hasBuyed = true;

			list.add(lessons);
			PlayLauncher.launchLandscapePlay(this, info.getCourseId() + "", list, info.getTitle(), 0, 1,"0");
			AnalyticsEvents.trackLivedetailClickSeeVideo(LiveDetailActivity.this);
		}
	}

	/**
	 * Handles PAY_SUCCESS, which createOrderCallBack also posts for a finished free sign-up. It
	 * marks the detail as bought and rebuilds the bottom bar.
	 */
	@Subscriber(tag = "PAY_SUCCESS")
	public void paySuccess(Integer aa) {
		info.setBuyStatus(1);
		updateBottomUI();
	}

	/**
	 * Handles LIVE_OVER: only the liveStatus field becomes 4, info keeps its fetched status, and
	 * the time label and bottom bar are redrawn.
	 */
	@Subscriber(tag = "LIVE_OVER")
	public void updateLiveDetail(int aa) {
		liveStatus = 4;
		updateTimeView();
		updateBottomUI();
	}

	/**
	 * The WebViews have their children removed and are destroyed and cleared, and the countdown
	 * timer is cancelled so no tick touches views after destroy.
	 */
	@Override
	protected void onDestroy() {
		if (course_wv != null) {
			course_wv.removeAllViews();
			course_wv.destroy();
			course_wv = null;
		}
		if (teacher_wv != null) {
			teacher_wv.removeAllViews();
			teacher_wv.destroy();
			teacher_wv = null;
		}
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Handles CONTINUE_SIGN_LIVE and is also called directly by the buy paths; the reply goes to
	 * createOrderCallBack.
	 */
	@Subscriber(tag = "CONTINUE_SIGN_LIVE")
	public void continueBuyOrSignLive(int aa) {
		AccountHttp.mstCreateOrder(AccountManager.getUserId(this), liveId, 1, createOrderCallBack);
	}
	
	/**
	 * Takes the push id and data from a "push_analyze_entity" extra when present; without it both
	 * stay null.
	 */
	private void initPushIntent(Intent intent) {
		if (intent == null || !intent.hasExtra("push_analyze_entity")) {
			return;
		}
		PushAnalyzeEntity pushEntity = intent.getParcelableExtra("push_analyze_entity");
		if (pushEntity != null) {
			mMsgId = pushEntity.getPushId();
			mMsgType = pushEntity.getPushData();
		}
	}

	/**
	 * Returns the page analytics map: message_id and msg_type only when set, and live_id always,
	 * read again from the intent.
	 */
	@Override
	public HashMap<String, Object> extra() {
		HashMap<String, Object> extra = new HashMap<>();
		if (mMsgId != null)
			extra.put("message_id", mMsgId);
		if (mMsgType != null)
			extra.put("msg_type", mMsgType);
		extra.put("live_id", getIntent().getStringExtra("courseId"));
		return extra;
	}

	@Override public void onMosesPageStart() {}

	/**
	 * Clears the push ids at page end, so later page sessions of this activity report no message
	 * id or type.
	 */
	@Override public void onMosesPageEnd() {
		if (mMsgId != null)
			mMsgId = null;
		if (mMsgType != null)
			mMsgType = null;
	}

}
