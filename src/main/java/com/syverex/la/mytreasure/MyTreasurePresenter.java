/*
 * Presenter that loads gems off the UI path through submitTask. onBackground asks TreasureManager
 * for the balance. onSuccess runs the base handling first and then passes the response data to the
 * view's showGems. Its empty view is NO_OP_VIEW, the contract's placeholder.
 */
package com.syverex.la.mytreasure;

import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;

import javax.inject.Inject;

public class MyTreasurePresenter extends BasePresenter2 implements MyTreasureContract.Presenter {

  @Inject
  TreasureManager mTreasureManager;

  @Override
  protected EmptyView getEmptyView() {
    return getPlaceholderView();
  }

  @Inject
  public MyTreasurePresenter(MyTreasureContract.View2 view) {
    super(view);
  }

  protected MyTreasureContract.View2 getPlaceholderView() {
    return MyTreasureContract.NO_OP_VIEW;
  }

  @Override
  public void loadGems(final String userId) {
    // A null or empty user id sends no request, so the view keeps its current value.
    if (TextUtils.isEmpty(userId)) {
      return;
    }
    submitTask(new BaseProgressCallback<MyGems>() {
      @Override
      public HttpResponse3<MyGems> onBackground() {
        return fetchGems();
      }

      private HttpResponse3<MyGems> fetchGems() {
        return mTreasureManager.fetchBalance(userId);
      }

      @Override
      public void onSuccess(HttpResponse3<MyGems> gemsHttpResponse) {
        // getView() returns the base type, so it is cast to View2 before showGems is called.
        super.onSuccess(gemsHttpResponse);
        ((MyTreasureContract.View2) MyTreasurePresenter.this.getView()).showGems(gemsHttpResponse.data());
      }
    });
  }
}
