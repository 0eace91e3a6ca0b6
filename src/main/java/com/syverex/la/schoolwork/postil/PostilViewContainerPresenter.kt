/*
 * Parses the route's JSON "params" into one cache entry per non-empty label id and hands the list
 * to the view with a start index. The entities list is the shared state: setPosition and
 * showEntity index into it, so both rely on loading having succeeded first. showEntity copies
 * loaded data into the matching entry, while showContent and showRefresh only forward to view
 * callbacks.
 */
package com.syverex.la.schoolwork.postil

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.http.Result
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.JsonFacade
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.router.annotation.ParamName

import javax.inject.Inject

class PostilViewContainerPresenter @Inject constructor(view: PostilContract.PostilListView2) : BasePresenter2<PostilContract.PostilListView2>(view), PostilContract.PostilDetailView {

    /**
     * Filled from the intent extras returned by getParamBundle, and read when loadEntities runs
     * from onViewCreate.
     */
    @ParamName(name = "params", outAlias = "params")
    lateinit var params: String
    private var homeworkId: String? = null

    override fun getEmptyView(): EmptyView {
        return createDefaultView()
    }

    fun createDefaultView(): PostilContract.PostilListView2 {
        return PostilContract.getEmptyView()
    }

    /**
     * 需要显示的数据列表
     */
    private val entities = ArrayList<PostilViewCacheEntity>()

    /** params is the intent's extra (the route's bundle), not saved state. */
    override fun getParamBundle(intent: Intent?, savedInstanceState: Bundle?): Bundle? {
        return intent?.extras
    }

    override fun onViewCreate(bundle: Bundle?, bundle2: Bundle?) {
        super.onViewCreate(bundle, bundle2)
        loadEntities()
    }

    private fun loadEntities() {
        submitTask(object : BaseProgressCallback<Pair<String, List<PostilViewCacheEntity>>>() {
            override fun onBackground(): HttpResponse3<Pair<String, List<PostilViewCacheEntity>>> {
                // Runs inside onBackground. A null bean, missing label ids or only blank ids all
                // end in Result.fail and the "no_data" error scene; ids ["a", "", "b"] give two
                // entries.
                val bean = JsonFacade.fromJson(params, PostilViewEntities::class.java) as PostilViewEntities?
                if (bean != null) {
                    if (!bean.labelIds.isNullOrEmpty()) {
                        val list = ArrayList<PostilViewCacheEntity>()
                        bean.labelIds?.forEach { labelId ->
                            if (!TextUtils.isEmpty(labelId)) {
                                val e = PostilViewCacheEntity()
                                e.labelId = labelId
                                e.homeworkId = bean.homeworkId
                                list.add(e)
                            }
                        }
                        // Kept for showContent to report, and set whenever the label ids are
                        // non-empty, even if every id was blank.
                        homeworkId = bean.homeworkId
                        if (!list.isEmpty()) {
                            // A missing index defaults to "0".
                            return Result.success(Pair<String, List<PostilViewCacheEntity>>(bean.index
                                    ?: "0", list))
                        }
                    }
                }
                return Result.fail()
            }

            override fun onSuccess(data: HttpResponse3<Pair<String, List<PostilViewCacheEntity>>>?) {
                super.onSuccess(data)
                view.clearAbove()
                data?.let {
                    it.data()?.let {
                        // Entries are appended to the shared list that setPosition and showEntity
                        // read.
                        entities.addAll(it.second)
                    }
                }
                // The view receives this same list instance, not a copy.
                view.showEntityList(data?.data()?.first, entities)
            }

            override fun onFailure(data: HttpResponse3<Pair<String, List<PostilViewCacheEntity>>>?) {
                super.onFailure(data)
                view.showErrorScene("no_data", data, true)
            }
        })
    }

    override fun setPosition(position: Int) {
        // The ViewPager position is used directly as an index, so pages and entities must keep the
        // same order.
        view.addEntity(entities[position])
    }

    override fun showEntity(entity: PostilViewCacheEntity) {
        var index = -1
        // A null labelId leaves index at -1.
        entity.labelId?.let { labelId ->

            entities.forEachIndexed { i, it ->
                if (TextUtils.equals(labelId, it.labelId.toString())) {
                    it.entity = entity.entity
                    index = i
                }
            }
        }
        // The view is called even when index is -1, and it then skips the label-list update.
        view.updateEntity(index, entity)
    }

    override fun showContent() {
        view.showLabel(homeworkId)
    }

    override fun showRefresh() {
        view.showEmpty()
    }

}
