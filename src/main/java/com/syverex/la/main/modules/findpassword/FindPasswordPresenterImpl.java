/*
 * Presenter for choosing an account. On view creation it copies the account list from the intent
 * bundle into its own list and shows it. It passes row selections back to the view as highlights
 * and checks the chosen id before moving on. getEmptyView supplies the no-op view from the
 * contract.
 */
package com.syverex.la.main.modules.findpassword;

import android.os.Bundle;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.main.modules.findpassword.entity.AccountInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FindPasswordPresenterImpl extends BasePresenter2<FindPasswordContract.FindPasswordView> implements FindPasswordContract.FindPasswordPresenter {

  protected FindPasswordContract.FindPasswordView createEmptyView() {
    return FindPasswordContract.EMPTY_VIEW;
  }

  @Override
  protected EmptyView getEmptyView() {
    return createEmptyView();
  }

  /**
   * Filled only in onViewCreate. The list handed to showAccounts is this same object.
   */
  private List<AccountInfo> accounts = new ArrayList<>();

  @Inject
  public FindPasswordPresenterImpl(FindPasswordContract.FindPasswordView view) {
    super(view);
  }

  @Override
  public void onViewCreate(Bundle savedInstance, Bundle intentBundle) {
    super.onViewCreate(savedInstance, intentBundle);
    // intentBundle is read without a null check, so a bundle must be passed. A missing or empty
    // list leaves the view untouched.
    final ArrayList<AccountInfo> datas = intentBundle.getParcelableArrayList("com.valvotro.opencourse.ACCOUNTS");
    if (datas != null && !datas.isEmpty()) {
      accounts.addAll(datas);
      getView().showAccounts(accounts);
    }
  }

  @Override
  public void onNextClicked(String selectedAccountId) {
    final FindPasswordContract.FindPasswordView view = getView();
    // isEmpty covers both null and "". For example, pressing reset before tapping any row passes
    // null, so the error toast shows and the second step does not open.
    if (TextUtils.isEmpty(selectedAccountId)) {
      view.showNoAccountSelectedError();
      return;
    }
    view.openSecondStep(selectedAccountId);
  }

  @Override
  public void onAccountSelected(String accountId) {
    // No check is made here; whatever id arrives, even an empty one, becomes the adapter's
    // selection.
    getView().highlightAccount(accountId);
  }
}
