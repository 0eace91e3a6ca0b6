/*
 * Lets a user write a post for a circle, with a title, content that can hold emoji tokens, and
 * local pictures chosen through a picker capped at nine, then send it. Tapping send checks the
 * lengths and shows a status overlay. With pictures, it compresses and uploads them first, keeps
 * the returned path in mFilePath, then calls sendPost; without pictures, it calls sendPost
 * straight away. mArrayListPicPath is shared by the grid, the picker launch, the preview and the
 * upload. initPicSelect leaves it ending with an "add picture" sentinel, and the code treats every
 * element but the last as a picture. The emoji panel and the soft keyboard are swapped by changing
 * the window's soft-input mode, and a text watcher re-renders the content after edits and rolls
 * back edits past the length limit.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.constants.StorageDirs;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.kernal.util.device.DisplayUtil;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.entity.UpFileResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.EmotionPagerAdapter;
import com.valvotro.opencourse.mostcampus.EmotionUtils;
import com.valvotro.opencourse.mostcampus.FileKit;
import com.valvotro.opencourse.mostcampus.PictureUntil;
import com.valvotro.opencourse.mostcampus.PixelKit;
import com.valvotro.opencourse.mostcampus.PostEmotionGvAdapter;
import com.valvotro.opencourse.mostcampus.StringUtils;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.ui.widget.InterceptRelativeLayout;
import com.valvotro.opencourse.ui.widget.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Screen for composing and sending a post. It is the touch listener for both text fields, and as
 * ExtraProvider it supplies the circle id from the launch intent.
 */
public class SendPostActivity extends NoCrashActivity implements View.OnTouchListener, ExtraProvider {

	private CommonAdapter<String> mAdapter;
	/**
	 * Picture paths shown in the grid. Because initPicSelect appends "POST_ADD_PIC" last, size() >
	 * 1 is the test used everywhere for "at least one picture".
	 */
	private ArrayList<String> mArrayListPicPath = new ArrayList<>();
	@ViewInject(R.id.iv_send_status)
	ImageView mImageViewSendStatus;
	/**
	 * Reentrancy guard for the content TextWatcher. It is set just before the watcher calls
	 * setText, so the change that setText triggers is skipped once and the flag cleared.
	 */
	private boolean isFirst = false;
	/**
	 * Request code for the picture picker. It differs from REQUEST_PERMISSION_CODE (1) so
	 * onActivityResult can tell the two results apart.
	 */
	private final int REQUEST_IMAGE = 3;
	// 最大空间允许图片数
	static final int MAX_PIC_LENGTH = 9;
	/**
	 * Content lengths are counted by the StringUtils emotion-aware helpers, not String.length().
	 * The minimum is checked on send and the maximum is enforced by the text watcher.
	 */
	static final int MIN_COMMON_POST_CONTENT_LEN = 5;
	static final int MAX_COMMON_POST_CONTENT_LEN = 1500;
	/**
	 * The title minimum is checked on send with plain length; the maximum is enforced as an input
	 * length filter.
	 */
	static final int MIN_COMMON_POST_TITLE_LEN = 2;
	static final int MAX_COMMON_POST_TITLE_LEN = 20;
	@ViewInject(R.id.layout_hide_name)
	RelativeLayout mRelativeHide;
	@ViewInject(R.id.title)
	TextView mTvTitle;
	@ViewInject(R.id.rl_all)
	InterceptRelativeLayout mRelativeLayoutAll;
	@ViewInject(R.id.tv_send_status)
	TextView mTextViewSendStatus;
	@ViewInject(R.id.send_post_common_status)
	RelativeLayout mRelativeLayoutStatus;
	@ViewInject(R.id.gridview_pic)
	GridView mGridViewPic;
	@ViewInject(R.id.send_post_common_in_put)
	LinearLayout mLinearLayoutInput;
	@ViewInject(R.id.vp_emoj)
	LinearLayout mLinearLayoutEmoji;
	@ViewInject(R.id.et_text_title)
	EditText mEditTextTitle;
	@ViewInject(R.id.et_text_content)
	EditText mEditTextContent;
	@ViewInject(R.id.viewpaper_emotion_dashboard)
	ViewPager mViewPaperEmoji;
	/**
	 * Exit confirmation dialog, built on first use and reused afterwards.
	 */
	private PromptDialog mNoticeDialog;
	private String mCircleId;
	/**
	 * Server path returned by the picture upload. It stays empty for posts without pictures and is
	 * passed as is by sendPost.
	 */
	private String mFilePath = "";
	private String path = "";
	@ViewInject(R.id.im_emoj)
	ImageView mImageViewEmoji;
	@ViewInject(R.id.img_hide_name)
	ImageView mImageViewHideName;
	private int mIsSecretInfo = 0;//是否匿名  0不匿名  1匿名
	private int mTopicType = 1;// 帖子类型  5-闪贴  1-圈子
	private int mCircleType;// 圈子类型
	private boolean mIsHideName = false;// 是否匿名

	private EmotionPagerAdapter emotionPagerGvAdapter;

	@Override
	protected void setContextView() {
		setContentView(R.layout.activity_send_post);
	}

	@Override
	protected void kklCreate(Bundle savedInstanceState) {
		// Sets up the emoji pager and text fields, then seeds the picture list with only the
		// sentinel before the adapter wraps it, so the grid starts with just the add tile.
		initEmotion();

		// 监听软键盘和表情的输入
		initEditText();

		// 初始化图片选择框
		initPicSelect(null);
		// 初始化适配器
		mAdapter = new CommonAdapter<String>(this, mArrayListPicPath, R.layout.item_gridview_pic) {

			@Override
			public void convert(ViewHolder holder, final String item) {
				if (item == null) {
					return;
				}
				if (item.equals("POST_ADD_PIC")) {
					holder.setVisible(R.id.im_pic, false);
					holder.setVisible(R.id.im_del, false);
					holder.setVisible(R.id.tv_add_pic, true);
				} else {
					holder.setVisible(R.id.tv_add_pic, false);
					holder.setVisible(R.id.im_pic, true);
					holder.setVisible(R.id.im_del, true);
					if (!TextUtils.isEmpty(item)) {
						ImageFacade.display((ImageView) holder.findView(R.id.im_pic), "file://" + item, ImageOptions.gridIconPlainOptions);
					}
				}
				// Listeners are attached on every bind, whatever the cell type. The add tile
				// closes the keyboard, emoji panel and input bar. It then opens the picker, or, if
				// either storage permission is denied, first launches PermissionActivity, whose
				// result returns under REQUEST_PERMISSION_CODE.
				holder.setOnClickListener(R.id.tv_add_pic, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						AnalyticsEvents.trackSendPostAddPic(SendPostActivity.this);
						hideEmotionView(false);
						SystemUtils.hideSoftInput(mEditTextContent);
						mLinearLayoutEmoji.setVisibility(View.GONE);
						mLinearLayoutInput.setVisibility(View.GONE);
						if (PermissionNavigator.hasDeniedPermission(SendPostActivity.this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
							PermissionAction permissionAction = new PermissionAction(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
									.setPermissionDescribeMsg("示例学堂需要打开存储权限查看相册图片")
									.setGoSettingDescribeMsg("示例学堂需要打开存储权限查看相册图片，请在设置—应用/程序管理中找到示例学堂打开权限");
							PermissionActivity.launch(SendPostActivity.this, permissionAction, REQUEST_PERMISSION_CODE);
						} else {
							openSelectPic();
						}
					}
				});

				holder.setOnClickListener(R.id.im_del, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						AnalyticsEvents.trackSendPostRemovePic(SendPostActivity.this);
						// Removes the first list entry equal to this cell's path, then refreshes
						// the grid.
						if (mArrayListPicPath != null && mArrayListPicPath.contains(item)) {
							mArrayListPicPath.remove(item);
						}
						mAdapter.notifyDataSetChanged();
					}
				});

			}
		};
		mGridViewPic.setAdapter(mAdapter);
		mGridViewPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Intent intent = new Intent(SendPostActivity.this, ImagePagerActivity.class);
				// Preview opens only when at least one picture exists. The sentinel is left out of
				// the URL list, and i, the tapped cell's index, selects the starting image.
				if (mArrayListPicPath != null && mArrayListPicPath.size() > 1) {
					ArrayList<String> arr = new ArrayList<>();
					for (int t = 0; t < mArrayListPicPath.size() - 1; t++) {
						arr.add("file://" + mArrayListPicPath.get(t));
					}
					intent.putExtra("image_urls", arr);
					intent.putExtra("image_index", i);
					intent.putExtra("image_operate_type", 2);
					startActivity(intent);
				}
			}
		});

		// 获取有用信息
		Intent intent = getIntent();
		// circleId is needed to send; both send paths return early when it is empty. The same id
		// is placed in bigDataValue under key "circle_id".
		if (intent != null) {
			mCircleId = intent.getStringExtra("circleId");
			bigDataValue = mCircleId;
			key = "circle_id";
			mCircleType = intent.getIntExtra("circleType", 0);
			mIsHideName = intent.getBooleanExtra("isHide", false);
		}

		// 判断能否显示匿名选项
		if (mIsHideName) {
			// Anonymous mode starts with anonymity on (topic type 5, secret flag 1) and shows the
			// toggle row. Otherwise the row is hidden and the post is an ordinary circle post.
			mTopicType = 5;// 闪贴帖子
			mRelativeHide.setVisibility(View.VISIBLE);
			mIsSecretInfo = 1;
			mTvTitle.setText(R.string.str_new_post_anonymity);
		} else {
			mTopicType = 1;// 圈子帖子
			mRelativeHide.setVisibility(View.GONE);
			mIsSecretInfo = 0;
		}
	}

	@Override
	public HashMap<String, Object> extra() {
		HashMap<String, Object> extra = new HashMap<String, Object>();
		Intent intent = this.getIntent();
		// Reads circleId again from the launch intent rather than using mCircleId. A missing extra
		// yields null under "circle_id".
		String circleId = intent.getStringExtra("circleId");
		extra.put("circle_id", circleId);
		return extra;
	}

	@OnClick({R.id.tv_send, R.id.tv_left, R.id.img_hide_name, R.id.im_emoj})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.im_emoj:
				// The input bar is shown first, then the panel toggles. Hiding the panel brings
				// the keyboard back; showing it passes whether the keyboard is currently up.
				mLinearLayoutInput.setVisibility(View.VISIBLE);
				if (mLinearLayoutEmoji.isShown()) {
					hideEmotionView(true);
				} else {
					showEmotionView(SystemUtils.isKeyBoardShow(this));
				}
				break;
			case R.id.img_hide_name:
				// Flips between anonymous (secret 1, type 5) and named (secret 0, type 1),
				// swapping the icon to match.
				if (mIsSecretInfo == 1) {
					AnalyticsEvents.trackAnonymousCancel(SendPostActivity.this);
					mIsSecretInfo = 0;
					mTopicType = 1;
					mImageViewHideName.setImageResource(R.drawable.personal_center_setting_icon_select5);
				} else {
					mIsSecretInfo = 1;
					mTopicType = 5;
					mImageViewHideName.setImageResource(R.drawable.personal_center_setting_icon_select4);
				}
				break;
			case R.id.tv_send: // 发送帖子
				AnalyticsEvents.trackAnonymousSendClick(SendPostActivity.this);
				// Checks run in order and stop at the first failure: circle id present, title at
				// least 2 characters, content at least 5 by the emotion-aware count. For example,
				// the title "Hi" passes while "H" shows a toast.
				if (TextUtils.isEmpty(mCircleId)) {
					return;
				}
				String title = mEditTextTitle.getText().toString();
				if (title.length() < MIN_COMMON_POST_TITLE_LEN) {
					ToastUtil.show(SendPostActivity.this, "你的标题过于简短");
					return;
				}
				int contentLen = StringUtils.getEmotionTextLen(mEditTextContent);
				if (contentLen < MIN_COMMON_POST_CONTENT_LEN) {// 帖子内容太少咯
					ToastUtil.show(SendPostActivity.this, "帖子内容有点少哦");
					return;
				}
				// The overlay switches to "sending" before any network work. With pictures, the
				// upload chain ends in sendPost; otherwise sendPost is called at once.
				showSendStatus(1, null);
				if (mArrayListPicPath != null && mArrayListPicPath.size() > 1) {
					upNewFile(mArrayListPicPath);
				} else {
					sendPost();
				}
				break;
			case R.id.tv_left:// 离开发帖页面
				AnalyticsEvents.trackAnonymousBtnCancel(SendPostActivity.this);
				showNoticeDialog();
				break;
		}

	}

	private void upNewFile(ArrayList<String> mPics) {
		// Compression and file writes run in doInBackground, off the main thread. The upload and
		// its callback start from onPostExecute.
		new AsyncTask<ArrayList<String>, Void, ArrayList<String>>() {

			@Override
			protected ArrayList<String> doInBackground(ArrayList<String>... arrayLists) {
				ArrayList<String> picsPath = arrayLists[0];
				ArrayList<String> files = new ArrayList<String>();
				// Stops one short of the end to skip the sentinel. An empty path aborts the whole
				// batch by returning null.
				for (int s = 0; s < picsPath.size() - 1; s++) {
					if (TextUtils.isEmpty(picsPath.get(s))) {
						return null;
					}
					// Each picture is decoded against a bound of 800 by 480 dp converted to
					// pixels, then compressed with 1024 as the second argument before being
					// written out.
					byte[] tempByte = PictureUntil.compressBitmap(PictureUntil.getBitmap(picsPath.get(s), PixelKit.dp2px(SendPostActivity.this, 800), PixelKit.dp2px(SendPostActivity.this, 480)),
							1024);
					if (tempByte == null) {
						// A compression failure shows the error from the worker via runOnUiThread.
						// The null result then makes onPostExecute show the same status again.
						SendPostActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								showSendStatus(2, null);
							}
						});
						return null;
					}
					// The name joins the current millisecond time and a random number from 0 to
					// 99, for example upload_img_<millis>_42.jpg, so files written in the same
					// millisecond rarely collide.
					String fileName = String.format("upload_img_%s_%d.jpg", Long.valueOf(System.currentTimeMillis()), new Random().nextInt(100)); // 创建名字
					// 根据字节内容生成文件
					files.add(FileKit.byte2File(tempByte, StorageDirs.tempDir.getDirectory("").getPath(), fileName).getPath());
				}
				// 所有压缩完成上传
				return files;
			}

			@Override
			protected void onPostExecute(final ArrayList<String> files) {
				// null here means an empty path or a failed compression.
				if (files == null) {
					showSendStatus(2, null);
				} else {
					// All files go up in one request. Only a non-empty path in the verified
					// response leads on to sendPost; anything else shows the error status.
					AccountHttp.mstUpMoreFile(files, 2, new H.CallBack() {

						@Override
						public void onResult(boolean isSuccess, String statusCode, String result) {
							UpFileResponseJsonMapper mapper = ResultVerify.jsonVerify(SendPostActivity.this, isSuccess, statusCode, result, UpFileResponseJsonMapper.class, R.string.sta_pic_error);
							if (mapper == null) {
								showSendStatus(2, null);
							} else {
								if (!TextUtils.isEmpty(mapper.data.path)) {
									mFilePath = mapper.data.path;
									sendPost();
								} else {
									showSendStatus(2, null);
								}
							}
						}
					});
				}
			}
		}.execute(mPics);

	}

	/**
	 * 删除图片
	 */
	@Subscriber(tag = "POST_PIC_DEL")
	public void delPic(int position) {
		// Handles events posted under "POST_PIC_DEL". Positions outside 0 to size-1 are ignored.
		if (mArrayListPicPath != null && position < mArrayListPicPath.size() && position >= 0) {
			mArrayListPicPath.remove(position);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 初始化表情
	 */
	private void initEmotion() {
		// Seven columns leave eight margins across the width (two paddings plus six gaps). With a
		// 1080 px screen and 8 dp = 24 px, the cell is (1080 - 192) / 7 = 126 px and the height is
		// 3 * 126 + 4 * 24 = 474 px, room for three rows.
		int screenWidth = DisplayUtils.getScreenWidth(this);
		int style_margin = DisplayUtil.dpToPx(this, 8f);
		int size_width = (screenWidth - style_margin * 8) / 7;
		int emotionHeight = 3 * size_width + 4 * style_margin;

		// 加载文本框表情
		List<GridView> listViews = new ArrayList<>();
		List<String> listTxtEmoticon = new ArrayList<>();
		// Descriptors are cut into pages of 20, one grid each. For example, 45 descriptors give
		// pages of 20, 20 and 5, and the last page is built after the loop.
		for (int i = 0; i < EmotionUtils.POST_EMOJI_DES.length; i++) {
			listTxtEmoticon.add(EmotionUtils.POST_EMOJI_DES[i]);
			if (listTxtEmoticon.size() == 20) {
				createEmotionGridView(listTxtEmoticon, listViews, screenWidth, style_margin, size_width, emotionHeight);
				listTxtEmoticon = new ArrayList<>();
			}
		}
		if (listTxtEmoticon.size() > 0) {
			createEmotionGridView(listTxtEmoticon, listViews, screenWidth, style_margin, size_width, emotionHeight);
		}
		emotionPagerGvAdapter = new EmotionPagerAdapter(listViews);

		mViewPaperEmoji.setAdapter(emotionPagerGvAdapter);

		// The pager is sized to exactly one grid's width and height.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, emotionHeight);
		mViewPaperEmoji.setLayoutParams(layoutParams);
	}

	// 根据表情的集合生成一个gridView
	private void createEmotionGridView(List<String> emojiList, List<GridView> listViews, int screenWidth, int style_margin, int size_width, int emotionHeight) {
		GridView gridView = new GridView(this);
		gridView.setBackgroundColor(Color.rgb(233, 233, 233));
		gridView.setSelector(android.R.color.transparent);
		gridView.setNumColumns(7);
		// Padding and spacing both use the margin, matching the arithmetic in initEmotion.
		gridView.setPadding(style_margin, style_margin, style_margin, style_margin);
		gridView.setHorizontalSpacing(style_margin);
		gridView.setVerticalSpacing(style_margin);
		gridView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, emotionHeight));
		gridView.setAdapter(new PostEmotionGvAdapter(this, emojiList, size_width));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Adapter adapter = parent.getAdapter();
				if (adapter instanceof PostEmotionGvAdapter) {
					PostEmotionGvAdapter emotionGvAdapter = (PostEmotionGvAdapter) adapter;
					// The last adapter position acts as backspace, sending a delete key event to
					// the content field. Any other cell inserts its descriptor text at the cursor
					// start, which the text watcher then re-renders.
					if (position == emotionGvAdapter.getCount() - 1) {
						mEditTextContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					} else {
						AnalyticsEvents.trackSendPostAddEmoji(SendPostActivity.this);
						String emotionName = emotionGvAdapter.getItem(position);
						int curPosition = mEditTextContent.getSelectionStart();
						mEditTextContent.getEditableText().insert(curPosition, emotionName);
					}
				}
			}
		});
		listViews.add(gridView);
	}

	/**
	 * 隐藏表情容器
	 *
	 * @param isShowKeyboard 是否显示输入框键盘
	 */
	private void hideEmotionView(boolean isShowKeyboard) {
		// Does nothing when the panel is not shown. Otherwise it hides the panel and restores
		// resize mode so the layout shrinks above the keyboard again, showing the keyboard only
		// when asked.
		if (mLinearLayoutEmoji.isShown()) {
			if (isShowKeyboard) {
				mLinearLayoutEmoji.setVisibility(View.GONE);
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // 隐藏表情的时候需要设置window的软键盘
				SystemUtils.showKeyBoard(mEditTextContent); // 隐藏完成之后显示键盘
			} else {
				mLinearLayoutEmoji.setVisibility(View.GONE);
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // 隐藏表情的时候需要设置window的软键盘
			}
		}
	}

	/**
	 * 显示表情
	 *
	 * @param isKeyboardShown 是否显示图片键盘
	 */
	private void showEmotionView(boolean isKeyboardShown) {
		// The keyboard is hidden first. Pan plus always-hidden mode keeps the window from resizing
		// and the keyboard from reappearing while the panel is visible.
		SystemUtils.hideSoftInput(mEditTextContent);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); // 显示表情的同时隐藏键盘
		mLinearLayoutEmoji.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 选择图片后要做的事
		if (requestCode == REQUEST_IMAGE) {
			// A confirmed selection replaces the whole list rather than appending, because the
			// picker was handed the current pictures as its default selection.
			if (resultCode == RESULT_OK) {
				ArrayList<String> picPaths = data.getStringArrayListExtra("select_result");
				initPicSelect(picPaths);
				mAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == REQUEST_PERMISSION_CODE) {
			// The picker opens only when the permission screen reports the grant.
			PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
				@Override
				public void granted() {
					openSelectPic();
				}
			});
		}
	}

	public void showSendStatus(int type, String content) {
		// Every call first closes the keyboard, the emoji panel and the input bar, whichever
		// status follows.
		hideEmotionView(false);
		SystemUtils.hideSoftInput(mEditTextContent);
		mLinearLayoutEmoji.setVisibility(View.GONE);
		mLinearLayoutInput.setVisibility(View.GONE);
		if (type == 0) {// 0-隐藏 1-发送中 2-Error 3-success
			mRelativeLayoutStatus.setVisibility(View.GONE);
			mRelativeLayoutAll.setButtonClickable(false);
		} else {// 显示正在更新
			// A visible overlay goes with setButtonClickable(true). Both revert in type 0 and in
			// the delayed hide after an error.
			mRelativeLayoutAll.setButtonClickable(true);
			mRelativeLayoutStatus.setVisibility(View.VISIBLE);
			if (type == 1) {
				mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_waiting));
				// A linear interpolator gives the waiting icon a constant spin speed. The error
				// and success states clear the animation.
				Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.talk_send_center);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				mImageViewSendStatus.startAnimation(operatingAnim);
				mTextViewSendStatus.setText(getString(R.string.most_campus_post_sending));
			} else if (type == 2) {
				mImageViewSendStatus.clearAnimation();
				mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_fail));
				if (content != null && !content.equals("")) {
					mTextViewSendStatus.setText(content);
				} else {
					mTextViewSendStatus.setText(getString(R.string.most_campus_post_failed));
				}
				// After an error, the overlay hides after 1000 ms and the form is left intact for
				// another try.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						mRelativeLayoutStatus.setVisibility(View.GONE);
						mRelativeLayoutAll.setButtonClickable(false);
					}
				}, 1000);

			} else if (type == 3) {
				mImageViewSendStatus.clearAnimation();
				mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_success));
				mTextViewSendStatus.setText(getString(R.string.most_campus_post_success));

				// On success, the screen closes 1000 ms later, after the success message has
				// shown.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						SendPostActivity.this.finish();
					}
				}, 1000);
			}

		}
	}

	private void showNoticeDialog() {
		// The dialog and its callbacks are created once; later calls only show it again.
		if (mNoticeDialog == null) {
			mNoticeDialog = new PromptDialog(this, "温馨提示", "你即将退出编辑，已输入内容将被清空，是否确认？", "确认退出", "继续编辑", new PromptDialog.ClickCallBack() {

				@Override
				public void success() {
					AnalyticsEvents.trackSendPostSureCancelEdit(SendPostActivity.this);
					mNoticeDialog.dismiss();
					SendPostActivity.this.finish();
				}

				@Override
				public void cancel() {
					AnalyticsEvents.trackSendPostCancelCancelEdit(SendPostActivity.this);
					mNoticeDialog.dismiss();
				}
			});
		}
		mNoticeDialog.show();
	}

	void sendPost() {
		// Same circle id guard as the send button, since the upload callback also reaches this
		// method.
		if (TextUtils.isEmpty(mCircleId)) {
			return;
		}
		// Content is sent as raw editor text, with mFilePath empty when nothing was uploaded. The
		// circle type goes as a string, and the flags set by the anonymity toggle decide the post
		// kind.
		AccountHttp.mstSendPostNew(AccountManager.getUserId(this), mCircleId, String.valueOf(mCircleType), mEditTextTitle.getText().toString(), mEditTextContent.getText().toString(),
				mFilePath, 0, mIsSecretInfo, mTopicType, "", "", "", "", "", "", "", new H.CallBack() {
					@Override
					public void onResult(boolean isSuccess, String statusCode, String result) {
						// A null bean ends the callback with no overlay change. A failed bean
						// shows its result text as the error. Success posts 0 under
						// "SEND_POST_SUCCESS" and then shows the success status.
						ResultVerify.ResultBean resultBean = ResultVerify.jsonVerifyNoToast(SendPostActivity.this, isSuccess, statusCode, result, SimpleMapper.class, R.string.sta_talk_error);
						if (resultBean == null) return;
						if (!resultBean.isSuccess) {
							showSendStatus(2, resultBean.result);
						} else {
							AnalyticsEvents.trackAnonymousSendOK(SendPostActivity.this);
							EventBus.getDefault().post(0, "SEND_POST_SUCCESS");
							showSendStatus(3, null);
						}
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the exit dialog and does not call super, so Activity's default back-key
		// handling in onKeyDown is skipped and only the dialog can finish the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showNoticeDialog();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void openSelectPic() {
		// Allows the camera and caps selection at 9, the same as MAX_PIC_LENGTH. Current pictures
		// minus the trailing sentinel are passed as the default selection, so the result can
		// replace the list wholesale.
		Intent intent = new Intent(SendPostActivity.this, MultiImageSelectorActivity.class);
		// whether show camera
		intent.putExtra("show_camera", true);
		// max select image amount
		intent.putExtra("max_select_count", 9);
		// select mode
		intent.putExtra("select_count_mode", 1);
		// default select images
		if (mArrayListPicPath != null && mArrayListPicPath.size() > 1) {
			ArrayList<String> arr = new ArrayList<>();
			arr.addAll(mArrayListPicPath);
			arr.remove(mArrayListPicPath.size() - 1);
			intent.putExtra("default_list", arr);
		}
		startActivityForResult(intent, REQUEST_IMAGE);
	}

	/**
	 * 初始化图片选择
	 */
	private void initPicSelect(ArrayList<String> newPics) {
		// Clearing keeps the same list object that was handed to mAdapter. The sentinel is
		// appended last whatever newPics holds, including null or an empty list.
		if (mArrayListPicPath == null) {
			mArrayListPicPath = new ArrayList<>();
		} else {
			mArrayListPicPath.clear();
		}
		if (newPics != null && newPics.size() > 0) {
			mArrayListPicPath.addAll(newPics);
		}
		mArrayListPicPath.add("POST_ADD_PIC");
	}

	/**
	 * 判断是否可以垂直滚动
	 */
	private boolean canVerticalScroll(EditText editText) {
		// 滚动的距离
		int scrollY = editText.getScrollY();
		// 控件内容的总高度
		int scrollRange = editText.getLayout().getHeight();
		// 控件实际显示的高度
		int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
		// 控件内容总高度与实际显示高度的差值
		int scrollDifference = scrollRange - scrollExtent;

		// The difference is content height minus visible text height. With 600 px of text in a 400
		// px box it is 200, and scrollY 0 gives 0 < 199, so the field can scroll. Shorter text
		// makes the difference negative, and at scrollY 0 both tests are false.
		if (scrollDifference == 0) {
			return false;
		}

		return (scrollY > 0) || (scrollY < scrollDifference - 1);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Returns false in every case so the EditText still handles the touch itself, for cursor,
		// focus and scrolling.
		switch (view.getId()) {
			case R.id.et_text_title:
				// On releasing a tap on the title, the input bar is hidden and any emoji panel
				// gives way to the keyboard.
				if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					mLinearLayoutInput.setVisibility(View.GONE);
					hideEmotionView(true);
				}

				break;
			case R.id.et_text_content:
				// While the content can scroll, the parent is asked not to intercept, so drags
				// scroll the text inside the field. The request is lifted on ACTION_UP, when the
				// input bar is shown and the keyboard replaces any emoji panel.
				if (canVerticalScroll(mEditTextContent)) {
					view.getParent().requestDisallowInterceptTouchEvent(true);
				}
				if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					view.getParent().requestDisallowInterceptTouchEvent(false);

					mLinearLayoutInput.setVisibility(View.VISIBLE);
					hideEmotionView(true);
				}
				break;
		}
		return false;
	}

	private void initEditText() {
		// The title is capped at 20 characters by a length filter.
		mEditTextTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COMMON_POST_TITLE_LEN)});
		mEditTextTitle.setOnTouchListener(this);
		mEditTextContent.setOnTouchListener(this);
		mEditTextContent.setFilters(new InputFilter[]{new InputFilter() {
			// Rejects a whole insertion when it contains a surrogate pair led by high surrogate
			// D83C or D83D, or a character from U+2600 to U+27FF. Returning an empty string drops
			// the text and null keeps it, so a paste with one such character is dropped entirely.
			Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);


			@Override
			public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
				Matcher emojiMatcher = emoji.matcher(charSequence);
				if (emojiMatcher.find()) {
					return "";
				}
				return null;

			}
		}});
		mEditTextContent.addTextChangedListener(new TextWatcher() {
			String charSequence;
			int nextPosition;
			boolean isTrue = false;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Saves the text before each change. nextPosition marks the end of the inserted
				// text (start 10 plus 7 inserted characters gives 17) and is not updated during
				// the watcher's own setText.
				charSequence = s.toString();
				if (!isFirst) {
					nextPosition = start + after;
				}

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int position, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (isFirst) {
					isFirst = false;
					return;
				}

				// Over 1500 by the emotion-aware count, the text is rolled back to the pre-edit
				// copy with a toast. If it already equals that copy, nothing is set, which stops
				// repeated rollbacks.
				if (StringUtils.getPostEmotionTextLen(mEditTextContent) > MAX_COMMON_POST_CONTENT_LEN) {
					if (mEditTextContent.getText().toString().equals(charSequence)) {
						return;
					}
					isFirst = true;
					mEditTextContent.setText(StringUtils.getPostEmotionContent(SendPostActivity.this, mEditTextContent, charSequence));
					ToastUtil.show(SendPostActivity.this, "帖子正文内容内容过长");
					return;
				}
				// Any real change is re-rendered through getPostEmotionContent and the cursor is
				// put back at nextPosition. An edit that leaves the string equal, such as a
				// span-only change, is left alone.
				isTrue = editable.toString().equals(charSequence);

				if (!isTrue) {
					isFirst = true;

					mEditTextContent.setText(StringUtils.getPostEmotionContent(SendPostActivity.this, mEditTextContent, editable.toString()));

					mEditTextContent.setSelection(nextPosition);
				}
			}
		});
	}

	/**
	 * Shared by the PermissionActivity launch and onActivityResult to recognise the permission
	 * result.
	 */
	private static final int REQUEST_PERMISSION_CODE = 1;
}
