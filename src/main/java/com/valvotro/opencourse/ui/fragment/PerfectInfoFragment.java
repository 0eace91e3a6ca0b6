/*
 * Collects a name, QQ number and phone number, lets the user pick an avatar on a separate screen,
 * and sends the profile to the server. One shared text watcher enables the next-step button only
 * while all three fields are non-empty. The click handler then checks each field's format and
 * calls AccountHttp.perfectInfo with the stored token. The avatar screen's choice comes back over
 * the default EventBus under the tags "AVATARES" and "AVATAID", so the fragment stays registered
 * from onCreate to onDestroy.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.syverex.la.framework.ui.SimpleTextWatcher;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.valvotro.opencourse.utils.PhoneNumUtil;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 完善信息
 * 
 */
public class PerfectInfoFragment extends BaseFragment {

	/**
	 * Starts empty, so the request and the avatar screen get "" until an "AVATAID" event supplies
	 * an id.
	 */
	private String mAvataId = "";
	@ViewInject(R.id.next_step)
	Button mButton;
	@ViewInject(R.id.img_photo)
	ImageView mImageView;
	@ViewInject(R.id.edit_name)
	EditText mNameEditText;
	@ViewInject(R.id.edit_qq)
	EditText mQQEditText;
	@ViewInject(R.id.edit_tel)
	EditText mTelEditText;

	/**
	 * Shared by all three fields, so any edit rechecks all of them: typing a name while QQ is
	 * still empty keeps the button disabled. Only non-empty length is checked here; formats are
	 * checked on click.
	 */
	private SimpleTextWatcher mWatcherImpl = new SimpleTextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {

			if (mTelEditText.getText().toString().length() > 0 && mNameEditText.getText().toString().length() > 0
					&& mQQEditText.getText().toString().length() > 0) {
				mButton.setEnabled(true);
			} else {
				mButton.setEnabled(false);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered for the fragment's whole lifetime, not just while visible, so avatar events
		// posted while the avatar screen is on top still arrive.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Utils.analyPagePause(PerfectInfoFragment.class.getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		Utils.analyPageResume(PerfectInfoFragment.class.getSimpleName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_perfect_info, container, false);
		// Must run before onViewCreated, which attaches listeners to the injected fields.
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mNameEditText.addTextChangedListener(mWatcherImpl);
		mQQEditText.addTextChangedListener(mWatcherImpl);
		mTelEditText.addTextChangedListener(mWatcherImpl);

	}

	@OnClick({ R.id.next_step, R.id.img_photo })
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.next_step:
			// Checks run in order and stop at the first failure, so only that field's message is
			// shown.
			if (!Utils.isNameValid(mNameEditText.getText().toString())) {
				T.showShort(getActivity(), R.string.name_valid);
				return;
			}
			if (!Utils.isQQNumber(mQQEditText.getText().toString())) {
				T.showShort(getActivity(), R.string.tip_input_correct_qq);
				return;
			}
			if (!PhoneNumUtil.isPhoneNumber(mTelEditText.getText().toString())) {
				T.showShort(getActivity(), R.string.tip_input_correct_tel);
				return;
			}

			// Disabling the button during the request blocks duplicate submissions; the callback
			// re-enables it with the "complete" label.
			mButton.setText(R.string.loading);
			mButton.setEnabled(false);
			final String name = mNameEditText.getText().toString();
			final String qq = mQQEditText.getText().toString();
			String tel = mTelEditText.getText().toString();
			String token = AccountManager.getToken(getActivity());
			// An empty string is passed as the fourth argument, and the avatar id is still "" if
			// no avatar was chosen.
			AccountHttp.perfectInfo(name, tel, "", qq, mAvataId, token, new H.CallBack() {

				@Override
				public void onResult(boolean isSuccess, String statusCode, String response) {
					mButton.setText(R.string.complete);
					mButton.setEnabled(true);
					if (isSuccess) {
						// Local user info is saved only on success, but the "REGISTER" event below
						// is posted whether or not the request succeeded.
						AccountManager.saveUserInfo(getActivity(), mAvataId, qq, name, "");
					}
					EventBus.getDefault().post(PerfectInfoFragment.class.getSimpleName(), "REGISTER");

					KeyboardUtils.hideKeyboard(mNameEditText, getActivity());
				}
			});
			break;
		case R.id.img_photo:
			Bundle bundle = new Bundle();
			// Passes the current id so the avatar screen can start from it; the new choice returns
			// through the two subscribers below.
			bundle.putString("AVATAID", mAvataId);
			UniversalActivity.open(getActivity(), getString(R.string.avata), AvataFragment.class.getName(), bundle);
			break;
		}
	}

	@Subscriber(tag = "AVATARES")
	public void onSelectAvataRes(Integer avataRes) {
		// Only updates the preview image; the id sent to the server is set separately by
		// onSelectAvataId.
		mImageView.setImageResource(avataRes);

	}

	@Subscriber(tag = "AVATAID")
	public void onSelectAvataId(String avataID) {
		mAvataId = avataID;

	}
}
