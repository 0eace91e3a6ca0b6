/*
 * Fullscreen screen that pages through label images in a ViewPager and shows the current page's
 * label list in pvPlvMsg below a title bar. The injected PostilDetailView drives it: first
 * showEntityList delivers every cache entry and a start index. Then each page's loaded data comes
 * back through onEntitySaved into updateEntity, and each swipe goes through setPosition into
 * addEntity. The pager adapter is stored only on correctVp, and the rotate button and label list
 * stay hidden until a page's data is shown.
 */
package com.syverex.la.schoolwork.postil

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.demo.picpostil.opencourse.postil.list.PostilCallback
import com.syverex.la.MstNewBaseViewActivity
import com.syverex.la.router.annotation.OutRoute
import com.valvotro.moses.MosesTracker
import com.valvotro.opencourse.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_postil_container.*

@Route(path = "/main/postilView")
@OutRoute("postilView")
class PostilViewContainerActivity : MstNewBaseViewActivity(), PostilContract.EntityListener, PostilContract.PostilListView2 {

    @Inject
    lateinit var mPresenter: PostilContract.PostilDetailView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window is already fullscreen when the base class builds
        // the content.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_postil_container
    }

    override fun afterViewBind(view: View?, bundle: Bundle?) {
        super.afterViewBind(view, bundle)

        // Stays hidden until updateEntity or addEntity finds loaded data for a page.
        pvIvTitileRotate.visibility = View.GONE

        pvIvTitileBack.setOnClickListener { finish() }

        pvPlvMsg.setEventHandleListener(object : PostilCallback {
            override fun onSelectionChanged(label: String?) {

            }

            override fun onDeleteModeChanged(enable: Boolean, isReady: Boolean) {
                // Any delete-mode change ends in showLabel, which sends a click-tracking event.
                mPresenter.showContent()
            }

            override fun onItemDeleteToggled(isCurrentSelected: Boolean, isDeleted: Boolean) {

            }
        })
        pvIvTitileRotate.setOnClickListener {
            getOrCreateAdapter().updateProgress(correctVp.currentItem, 90f)
        }
        correctVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // A swipe makes the presenter pass the selected page's cache entry back into
                // addEntity.
                mPresenter.setPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
    }

    override fun showEntityList(index: String?, data: List<PostilViewCacheEntity>) {
        pvVTitileBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_B3333333))
        val adapter = getOrCreateAdapter()
        // Attaching the adapter here makes every later getOrCreateAdapter call return this same
        // instance.
        correctVp.adapter = adapter
        adapter.setPostils(data)
        // The index arrives as text; "2" selects page 2, while null or non-numeric text such as
        // "abc" falls back to page 0.
        correctVp.setCurrentItem(index?.toIntOrNull() ?: 0)
    }

    override fun updateEntity(index: Int, data: PostilViewCacheEntity) {
        getOrCreateAdapter().setEntity(index, data)
        // -1 means no entry matched the label id. Only the visible page may replace the label
        // list, so pages that load off screen do not overwrite it.
        if (index != -1 && index == correctVp.currentItem) {
            pvIvTitileRotate.visibility = View.VISIBLE
            pvPlvMsg.visibility = View.VISIBLE
            pvPlvMsg.setData(data.entity?.labelList)
        }
    }

    override fun addEntity(entity: PostilViewCacheEntity) {
        val entityEntity = entity.entity
        // A null entity means this page's data has not loaded yet, so the rotate button and label
        // list are hidden.
        if (entityEntity == null) {
            pvIvTitileRotate.visibility = View.GONE
            pvPlvMsg.visibility = View.GONE
        } else {
            pvIvTitileRotate.visibility = View.VISIBLE
            pvPlvMsg.visibility = View.VISIBLE
            // An empty or null label list leaves whatever data pvPlvMsg already holds.
            if (!entityEntity.labelList.isNullOrEmpty()) {
                pvPlvMsg.setData(entityEntity.labelList)
            }
        }
    }

    override fun showLabel(label: String?) {
        val params = HashMap<String, Any>()
        // A null homework id is tracked as an empty string.
        params.put("homework_id", label ?: "")
        MosesTracker.trackClick(R.string.click_postil_view_open, params)
    }

    override fun showEmpty() {
        // Scrolls only when labels exist and the list is not in postil mode.
        if (pvPlvMsg.getPostils().isNotEmpty() && !pvPlvMsg.isPostilMode()) {
            pvPlvMsg.scrollToPostil("notNeedShowAppointIndex")
        }
    }

    override fun onEntitySaved(entity: PostilViewCacheEntity) {
        mPresenter.showEntity(entity)
    }

    override fun onDismiss() {
        mPresenter.showRefresh()
    }

    private fun getOrCreateAdapter(): PostilPagerAdapter {

        // Until showEntityList attaches an adapter, each call returns a new, unattached adapter,
        // so anything set on it is lost.
        val adapter = correctVp.adapter
        return adapter as? PostilPagerAdapter
                ?: PostilPagerAdapter(supportFragmentManager)
    }

    override fun onBackPressed() {
        // The first back press leaves postil mode, and a later one closes the screen.
        if (pvPlvMsg.isPostilMode()) {
            pvPlvMsg.updateMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun supportTint(): Boolean {
        return false
    }
}
