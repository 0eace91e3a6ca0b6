/*
 * Lets the user pick one of several accounts during password recovery. start() puts the accounts
 * in the intent. The presenter reads them in onViewCreate and calls showAccounts, which fills the
 * adapter. Tapping a row goes to the presenter's onAccountSelected, which calls back
 * highlightAccount, so the adapter stores the id and redraws the check marks. The reset button
 * passes the adapter's stored id to the presenter. The presenter then either shows an error toast
 * or opens FindPasswordSecondActivity.
 */
package com.syverex.la.main.modules.findpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.main.modules.findpassword.entity.AccountInfo;
import com.syverex.la.main.modules.login.FindPasswordSecondActivity;
import com.syverex.la.main.modules.push.PushDataHolder;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChooseAccountActivity extends MstNewBaseActivity implements FindPasswordContract.FindPasswordView {

    @Inject
    FindPasswordContract.FindPasswordPresenter mPresenter;

    @BindView(R.id.accounts)
    RecyclerView mAccountsView;

    @BindView(R.id.tv_title)
    TextView mTitleView;

    /**
     * The adapter is the only holder of the current selection; the presenter reads it only when
     * reset is pressed.
     */
    private final ChooseAccountAdapter adapter = new ChooseAccountAdapter(R.layout.item_choose_account);

    /**
     * The cast needs the caller's list to be an ArrayList, or it throws ClassCastException. The
     * extra key must match the one FindPasswordPresenterImpl reads.
     */
    public static void start(Context context, List<AccountInfo> accounts) {
        final Intent intent = new Intent(context, ChooseAccountActivity.class);
        intent.putParcelableArrayListExtra("com.valvotro.opencourse.ACCOUNTS", (ArrayList<AccountInfo>) accounts);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_back, R.id.reset_psw_btn,})
    public void onBtnClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Leaving this screen by back also clears the shared push data before finishing.
                PushDataHolder.getInstance().clear();
                finish();
                break;
            case R.id.reset_psw_btn:
                // The id is null when no row has been tapped yet. The presenter treats null and
                // empty ids alike and shows the no-account error.
                mPresenter.onNextClicked(adapter.getSelectedAccountId());
                break;
        }
    }

    @Override
    protected void initAfterCreate(@Nullable Bundle savedInstance) {
        super.initAfterCreate(savedInstance);
        mTitleView.setText(R.string.choose_account_title);
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        mAccountsView.setLayoutManager(new LinearLayoutManager(this));
        mAccountsView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_inset_left_on_light_bg));
        mAccountsView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onAccountItemClick(adapter, position);
            }
        });
    }

    /**
     * A null item falls back to an empty id instead of dereferencing it.
     */
    private void onAccountItemClick(BaseQuickAdapter adapter, int position) {
        final AccountInfo item = (AccountInfo) adapter.getItem(position);
        mPresenter.onAccountSelected(item != null ? item.accountId : "");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_choose_account;
    }

    @Override
    public void showAccounts(List<AccountInfo> accounts) {
        // addData appends, so each call adds rows after the existing ones rather than replacing
        // them.
        adapter.addData(accounts);
    }

    @Override
    public void openSecondStep(String accountId) {
        FindPasswordSecondActivity.start(this, accountId);
    }

    @Override
    public void highlightAccount(String accountId) {
        adapter.setSelectedAccountId(accountId);
    }

    @Override
    public void showNoAccountSelectedError() {
        ToastUtil.show(getString(R.string.choose_account_error_no_account_selected));
    }

    /**
     * Binds each account to a row and draws a check mark on the row whose id equals
     * selectedAccountId.
     */
    private static class ChooseAccountAdapter extends BaseQuickAdapter<AccountInfo, BaseViewHolder> {

        private String selectedAccountId;

        private ChooseAccountAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * TextUtils.equals handles nulls, so choosing the same account again skips the redraw.
         * Otherwise every row is redrawn so the old mark disappears and the new one appears.
         */
        void setSelectedAccountId(String accountId) {
            if (TextUtils.equals(selectedAccountId, accountId)) {
                return;
            }
            selectedAccountId = accountId;
            notifyDataSetChanged();
        }

        String getSelectedAccountId() {
            return selectedAccountId;
        }

        @Override
        protected void convert(BaseViewHolder helper, AccountInfo item) {
            bindItem(helper, item);

        }

        protected void bindItem(BaseViewHolder holder, AccountInfo item) {
            holder.setText(R.id.student_name, item.getName());
            holder.setText(R.id.school, item.getFullClassName());
            RadioButton checkBox = holder.getView(R.id.check_mark);
            // The explicit null check keeps an account with no id unmarked. Without it, a null id
            // would match the null selection before any tap.
            final boolean checked = (item.accountId != null && TextUtils.equals(item.accountId, selectedAccountId));
            if (checked) {
                checkBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mark_checked_green, 0, 0, 0);
            } else {
                checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The radio button is not clickable, so its look comes only from the drawable set
            // above and not from the user toggling it.
            checkBox.setClickable(false);
            holder.setText(R.id.account, item.getLoginName());
        }
    }
}
