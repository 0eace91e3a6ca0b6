/*
 * Drives the circle section of the home page. It fetches CircleData through
 * HomePageRepository.circleConfig and splits it into an attention list, a school list and a
 * grouped circle list, pushing each to the HomeContract.HomeView. It starts CircleListActivity
 * when a row is tapped. The lists are kept between calls, so updateState can replay them to the
 * view without a new request. requestCircles fills interestCircleList and attentionTopList,
 * updateCircleLists fills circleList, schoolList and typeNames, and updateAttentionList rebuilds
 * attentionList from them according to expanded. The open methods index into these same lists, so
 * positions must match what was last sent to the view.
 */
package com.syverex.la.main.modules.home.circle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.repository.RepositoryCallback
import com.syverex.la.framework.helper.UserSession as UserHelper
import com.syverex.la.kernal.repository.Repository
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.main.modules.home.HomePageRepository
import com.syverex.la.main.modules.home.fetchCircles
import com.valvotro.opencourse.entity.CircleData
import com.valvotro.opencourse.entity.CircleData.InterestCircleListBean
import com.valvotro.opencourse.entity.CircleData.TypeName
import com.valvotro.opencourse.entity.RelationshipCircleEntity
import com.valvotro.opencourse.ui.activity.CircleListActivity
import javax.inject.Inject

class CirclePresenter @Inject constructor(iView: HomeContract.HomeView) : BasePresenter2<HomeContract.HomeView>(iView), HomeContract.HomePresenter {

    /**
     * Passed to showLoading and showErrorScene so the view can treat the first load differently;
     * it turns false after the first non-null result and nothing here sets it back to true.
     */
    var firstLoad = true
    @Inject lateinit var mainManager: HomePageRepository
    private val schoolList = ArrayList<RelationshipCircleEntity>()
    private val circleList = ArrayList<RelationshipCircleEntity>()
    private val attentionList = ArrayList<InterestCircleListBean>()
    private val interestCircleList = ArrayList<InterestCircleListBean>()
    /**
     * Holds the first four entries of interestCircleList and is set only when that list has more
     * than four; it is shown while collapsed.
     */
    private var attentionTopList: List<InterestCircleListBean> = ArrayList()
    private var typeNames = ArrayList<TypeName>()
    /**
     * Only refreshRedIcon changes this, and new data from requestCircles leaves it as it was.
     */
    private var expanded = false//是否展开 默认不展开 注意初始化的时候

    override fun getEmptyView(): HomeContract.HomeView {
        return createEmptyView()
    }

    /**
     * Replays the stored lists only when cached is true and both circleList and schoolList hold
     * rows; an empty attention list does not block the replay. Any other case falls through to a
     * repository request.
     */
    override fun updateState(refresh: Boolean, cached: Boolean) {
        if (cached && !circleList.isEmpty() && !schoolList.isEmpty()) {
            view.notifyAttentionChanged(attentionList)
            view.notifyCircleChanged(circleList, typeNames)
            view.notifySchoolChanged(schoolList)

            // Re-applies the current expanded state, which also reports the show-all state to the
            // view.
            updateAttentionList()

            return
        }

        requestCircles(refresh)
    }

    /**
     * Positions index into circleList as last built by updateCircleLists, which includes header
     * rows.
     */
    override fun openPage(mContext: Context, position: Int) {
        if (circleList.isEmpty()) {
            return
        }

        if (position < 0 || position >= circleList.size) {
            return
        }
        // Header rows are synthetic entities that carry only a circleType, so tapping one opens
        // nothing.
        if (!circleList.get(position).isCircleType) {
            val bundle = Bundle()
            bundle.putString("circleId", circleList.get(position).id)
            bundle.putInt("CIRCLE_TYPE", circleList.get(position).circleType)
            val intentMe = Intent(mContext, CircleListActivity::class.java)
            intentMe.putExtras(bundle)
            mContext.startActivity(intentMe)
        }
    }

    /**
     * Positions map to schoolList, which holds only circleType 1 entries and has no header rows.
     */
    override fun openDetail(mContext: Context, position: Int) {
        if (schoolList.isEmpty()) {
            return
        }
        if (position < 0 || position >= schoolList.size) {
            return
        }


        val bundle = Bundle()
        bundle.putString("circleId", schoolList.get(position).id)
        bundle.putInt("CIRCLE_TYPE", schoolList.get(position).circleType)
        val intent = Intent(mContext, CircleListActivity::class.java)
        intent.putExtras(bundle)
        mContext.startActivity(intent)
    }

    /**
     * Positions map to attentionList, which holds at most four items while collapsed with more
     * than four interests; circleId is sent as a string.
     */
    override fun openList(mContext: Context, position: Int) {
        if (attentionList.isEmpty()) {
            return
        }

        if (position < 0 || position >= attentionList.size) {
            return
        }
        val bundle = Bundle()
        bundle.putString("circleId", attentionList.get(position).circleId.toString())
        bundle.putInt("CIRCLE_TYPE", attentionList.get(position).type)
        val i = Intent(mContext, CircleListActivity::class.java)
        i.putExtras(bundle)
        mContext.startActivity(i)
    }

    /**
     * When refresh is true the request goes to fetchRemote, otherwise to fetch, and both use the
     * same callback. Its hooks drive the loading, error and refresh-complete states on the view.
     */
    fun requestCircles(refresh: Boolean) {
        val callback = object : RepositoryCallback<CircleData>() {
            override fun onSuccess2(info: CircleData?, type: Repository.ResultType?) {
                super.onSuccess2(info, type)
                if (info != null) {
                    firstLoad = false
                }
                view.onPullDownRefreshComplete(true)
                // A null or empty interest list hides the attention block, but circle processing
                // below still runs.
                if (info == null || info.interestCircleList.isNullOrEmpty()) {
                    view.showAttentionView(false)
                } else {
                    interestCircleList.clear()
                    interestCircleList.addAll(info.interestCircleList)
                    // Example: 6 interests set attentionTopList to the first 4, and
                    // updateAttentionList then picks 4 or 6 by expanded. With 3 interests, all of
                    // them are copied straight into attentionList.
                    if (interestCircleList.size > 4) {
                        attentionTopList = info.interestCircleList.subList(0, 4)
                        updateAttentionList()
                    } else if (interestCircleList.size <= 4) {
                        attentionList.clear()
                        attentionList.addAll(interestCircleList)
                    }
                    view.showAttentionView(true)
                    view.notifyAttentionChanged(attentionList)
                }

                // With no circles, circleList and schoolList keep their old contents and
                // showProtView is not called.
                if (info == null || info.circleList.isNullOrEmpty()) {
                    return
                }

                updateCircleLists(circleList = info.circleList, typeNames = info.typeName)
                view.showProtView()
            }

            override fun onBeforeCall(aboveAction: AboveAction<CircleData>?) {
                super.onBeforeCall(aboveAction)
                view.setAboveAction(aboveAction)
                // Loading is shown before the call with the current firstLoad flag.
                view.showLoading("", firstLoad)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                view.dismissLoading(true)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                view.showErrorScene(scene, data, firstLoad)
            }

            override fun onError(e: Exception?) {
                super.onError(e)
                view.onPullDownRefreshComplete(false)
            }
        }

        if (refresh) {
            HomePageRepository.circleConfig.fetchCircles("0", UserHelper.getInstance().userId, "app").fetchRemote(callback)
        } else {
            HomePageRepository.circleConfig.fetchCircles("0", UserHelper.getInstance().userId, "app").fetch(callback)
        }

    }


    /**
     * Groups entities by circleType. Type 1 goes to schoolList with no header. Types 2 and 3, and
     * all other types as one group, each get one synthetic header row (isCircleType true) ahead of
     * their items. The output order is type 2, then 3, then the rest, whatever the input order.
     * Example: types [2, 1, 3, 2, 5] give circleList [h2, 2, 2, h3, 3, h5, 5] and schoolList [1].
     */
    private fun updateCircleLists(circleList: ArrayList<RelationshipCircleEntity>, typeNames: ArrayList<TypeName>) {
        if (circleList.isEmpty()) {
            return
        }
        val typeOneList = ArrayList<RelationshipCircleEntity>()
        val typeTwoList = ArrayList<RelationshipCircleEntity>()
        val typeThreeList = ArrayList<RelationshipCircleEntity>()
        val otherList = ArrayList<RelationshipCircleEntity>()
        for (arrayBean in circleList) {
            if (arrayBean.circleType == 1) {//我的院校
                typeOneList.add(arrayBean)
                continue
            }
            if (arrayBean.circleType == 2) {
                if (typeTwoList.size == 0) {
                    val entity = RelationshipCircleEntity()
                    entity.circleType = 2
                    entity.isCircleType = true
                    typeTwoList.add(entity)
                }
                typeTwoList.add(arrayBean)
                continue
            }
            if (arrayBean.circleType == 3) {
                if (typeThreeList.size == 0) {
                    val entity = RelationshipCircleEntity()
                    entity.circleType = 3
                    entity.isCircleType = true
                    typeThreeList.add(entity)
                }
                typeThreeList.add(arrayBean)
                continue
            }
            // All remaining types share one group, and its header takes the circleType of the
            // first such entity. For example, types 5 then 7 both sit under a header of type 5.
            if (otherList.size == 0) {
                val entity = RelationshipCircleEntity()
                entity.circleType = arrayBean.circleType
                entity.isCircleType = true
                otherList.add(entity)
            }
            otherList.add(arrayBean)
        }
        // The list is replaced in place rather than reassigned, so the view always receives the
        // same list object.
        this.circleList.clear()
        this.circleList.addAll(typeTwoList)
        this.circleList.addAll(typeThreeList)
        this.circleList.addAll(otherList)
        this.typeNames = typeNames
        view.notifyCircleChanged(this.circleList, typeNames)


        schoolList.clear()
        schoolList.addAll(typeOneList)
        view.notifySchoolChanged(schoolList)
    }


    protected fun createEmptyView(): HomeContract.HomeView {
        return HomeContract.getEmptyView()
    }

    //更新关注列表展示控制
    fun updateAttentionList(){
        attentionList.clear()
        if (!expanded && interestCircleList.size > 4) {
            attentionList.addAll(attentionTopList)
        } else{
            attentionList.addAll(interestCircleList)
        }
        view.onAttentionShowAllClick(attentionList, expanded, interestCircleList.size > 4)

    }

    /**
     * Flips expanded and rebuilds the attention list from the stored interests.
     */
    override fun refreshRedIcon() {
        expanded = !expanded
        updateAttentionList()
    }

}
