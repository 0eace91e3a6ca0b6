/*
 * Binds LiveChatsFragment's fields for ButterKnife. The constructor looks up the chat list and
 * notice views in the given root, failing if either is missing or of another type, and reads three
 * strings from resources.
 */
package com.syverex.la.livepage;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.AutoVerticalScrollTextView;

public class LiveChatsFragment_ViewBinding<T extends LiveChatsFragment> implements Unbinder {
	protected T target;

	@UiThread
	public LiveChatsFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mLiveChatsView = Utils.findRequiredViewAsType(source, R.id.live_chats, "field 'mLiveChatsView'", RecyclerView.class);
		target.mRollNameView = Utils.findRequiredViewAsType(source, R.id.live_chat_notice, "field 'mRollNameView'", AutoVerticalScrollTextView.class);

		Resources res = source.getResources();
		target.mFormatterEnterClass = res.getString(R.string.liveplay_formatter_enter_classroom);
		target.mFormatterLuckMsg = res.getString(R.string.str_live_question_luck_msg);
		target.mSystemName = res.getString(R.string.str_system_message);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mLiveChatsView = null;
		target.mRollNameView = null;

		this.target = null;
	}
}
