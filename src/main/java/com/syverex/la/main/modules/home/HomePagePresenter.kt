/*
 * Decides whether the home page shows its red badge icon, first from two stored boolean flags and,
 * only when both are false, from message counts fetched in the background. The presenter gets its
 * view through the constructor and mainManager through field injection afterwards, so
 * refreshRedIcon must not run before injection is done. Results reach the view only through
 * view.showRedIcon(true).
 */
package com.syverex.la.main.modules.home

import android.text.TextUtils
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.helper.UserSession as UserHelper
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.PrefsFacade
import com.syverex.la.main.modules.login.TourLoginPromptImpl
import com.valvotro.opencourse.entity.InformationCst
import com.valvotro.opencourse.entity.InformationNumMapper
import javax.inject.Inject

class HomePagePresenter @Inject constructor(iView: HomeContract.HomeView) : BasePresenter2<HomeContract.HomeView>(iView),
        HomeContract.HomePresenter {
    /**
     * Field-injected and lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mainManager:HomePageRepository

    /**
     * Returns the shared no-op view kept on the contract's companion.
     */
    override fun getEmptyView(): HomeContract.HomeView {
        return HomeContract.emptyView
    }

    override fun refreshRedIcon() {
         // Both flags default to true, so when neither key has been stored the icon is shown at
         // once and no request is made.
         if(PrefsFacade.getBoolean("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC", true)
                 || PrefsFacade.getBoolean("NEW_PERSONAL_MISTAKES_COLLECTION", true)
                 ){
             view.showRedIcon(true)
        }else{
             // onBackground supplies the response that onSuccess then receives; this branch is the
             // only one that queries the server.
             submitTask(object : BaseProgressCallback<MutableList<InformationNumMapper.DataBean.ResultObjectBean>?>() {
                 override fun onBackground(): HttpResponse3<List<InformationNumMapper.DataBean.ResultObjectBean>> {
                     return mainManager.getInformationNum(InformationCst.TYPES_MSG,UserHelper.getInstance().userId)
                 }

                 override fun onSuccess(data: HttpResponse3<MutableList<InformationNumMapper.DataBean.ResultObjectBean>?>?) {
                     super.onSuccess(data)
                     // A null response or null data list ends here and leaves the icon untouched.
                     data?.data()?.let { items ->
                         items.indices.map { items[it] }.filter { !TextUtils.isEmpty(it.key) }.let {  list->
                             var commentCount=0
                             var praiseCount=0
                             var classCount=0
                             // Each item adds its value to the first group whose key set contains
                             // its key, and keys in no group are ignored. For items (comment key,
                             // 2), (praise key, 0) and (unknown key, 5), the sum is 2, so the icon
                             // is shown.
                             list.indices.forEach {
                                 if(InformationCst.TYPES_MSG_COMMENT.contains(list[it].key)){
                                     commentCount+=list[it].value
                                 }else if(InformationCst.TYPES_MSG_PRAISE.contains(list[it].key)){
                                     praiseCount+=list[it].value
                                 }else if(InformationCst.TYPES_MSG_CLASS.contains(list[it].key)){
                                     classCount+=list[it].value
                                 }

                             }
                             // The icon is shown only when the user is not a guest and the three
                             // counts sum above zero. This method never turns the icon off.
                             if(!TourLoginPromptImpl.isGuest()&&commentCount+praiseCount+classCount>0){
                                 view.showRedIcon(true)
                             }

                         }
                     }
                 }


             })
         }
    }


}
