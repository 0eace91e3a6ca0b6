/*
 * Groups the home page's view and presenter contracts. emptyView is one shared HomeView that does
 * nothing: its connector is null and showRedIcon ignores its argument.
 */
package com.syverex.la.main.modules.home

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.kernal.mvp.MvpConnector

interface HomeContract {
  interface HomeView : BaseContract {
    fun showRedIcon(isShow: Boolean)
  }

  interface HomePresenter : BaseView {
    fun refreshRedIcon()
  }

  companion object HomeContractHolder {
    val emptyView: HomeView = object : HomeView {
      override fun getMvpConnector(): MvpConnector? = null
      override fun showRedIcon(isShow: Boolean) {}
    }
  }
}
