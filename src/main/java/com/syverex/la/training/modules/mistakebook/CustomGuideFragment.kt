/*
 * Runs a full-screen transparent dialog that highlights a list of on-screen rectangles one at a
 * time, and shows each step only while its saveTag preference is false. showGuide stores a Config,
 * finds the first unseen step and adds the fragment. onResume then lays out the shadows, the gap
 * and the tip image for currentIndex and marks that step as seen. Tapping the tip moves on to the
 * next unseen step, and when none is left updateGuide dismisses the dialog. config and
 * currentIndex go into the saved instance state, so the sequence resumes after the fragment is
 * recreated.
 */
package com.syverex.la.training.modules.mistakebook

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.syverex.la.framework.base.BaseDialogFragment
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.lf.facade.PrefsFacade
import com.syverex.la.kernal.util.device.DisplayUtils
import com.valvotro.opencourse.R

import java.io.Serializable

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

import kotlinx.android.synthetic.main.fragment_custom_guide.*

class CustomGuideFragment : BaseDialogFragment() {
    override fun useDefaultWindowStyle(): Boolean {
        return false
    }

    private var config: Config? = null
    // -1 means no step yet; findNextIndex starts scanning at currentIndex + 1, so -1 makes it scan
    // from step 0.
    private var currentIndex: Int = -1

    init {
        setStyle(STYLE_NORMAL, R.style.Dialog_App_Fullscreen_transparent)
        currentIndex = -1
    }

    fun showGuide(config: Config, manager: FragmentManager?) {
        // An empty list, or a fragment that is already added, is ignored, so a second call cannot
        // replace the running config.
        if (config.infoList.isEmpty() || isAdded) {
            return
        }
        this.config = config
        manager?.apply {
            currentIndex = findNextIndex()
            // The fragment is added only when an unseen step exists; if every saveTag is already
            // true, currentIndex stays -1 and nothing is shown.
            if (currentIndex in 0..(config.infoList.size - 1)) {
                beginTransaction().add(this@CustomGuideFragment, GUIDE_FRAGMENT_TAG).commitAllowingStateLoss()
            }
        }
    }

    // Index of the next step whose guide has not been shown yet, or -1
    private fun findNextIndex(): Int {
        config?.apply {
            // Example: with three steps where step 0 is already seen and currentIndex is -1, it
            // checks step 0 and then returns 1; from the last index the range is empty and the
            // result is -1.
            for (i in (currentIndex + 1)..(infoList.size - 1)) {
                if (!PrefsFacade.getBoolean(infoList[i].saveTag)) {
                    return i
                }
            }
            return -1
        }
        return -1
    }

    override fun onResume() {
        super.onResume()
        updateGuide(currentIndex)
    }

    // Lays out the guide for the step at index; dismisses when there is none
    private fun updateGuide(index: Int) {
        // takeIf gives null for an index out of range or a missing config, and that null leads to
        // the dismissal below.
        val config = this.config?.takeIf { index < it.infoList.size && index >= 0 }?.apply {
            val guide = infoList[index]
            topShadow?.apply {
                layoutParams?.apply {
                    height = guide.top
                }
            }
            // The left shadow matches the rectangle's height and is at least 1 wide; example: left
            // 0 gives width 1, and left 10, top 100, right 210, bottom 160 give a 10×60 shadow
            // beside a 200×60 gap.
            leftShadow?.apply {
                layoutParams?.apply {
                    height = guide.bottom - guide.top
                    width = if (guide.left < 1) 1 else guide.left

                }
            }
            guideSpace?.apply {
                layoutParams?.apply {
                    height = guide.bottom - guide.top
                    width = guide.right - guide.left
                }
            }
            // Direction 0 puts the tip image in the bottom view, and any other value puts it in
            // the top view.
            if (guide.direction == 0) {
                guideTipBottom?.apply {
                    visibility = View.VISIBLE
                    setTipImage(this, guide.view)
                }
                guideTipTop?.apply {
                    visibility = View.GONE
                }
            } else {
                guideTipTop?.apply {
                    visibility = View.VISIBLE
                    setTipImage(this, guide.view)
                }
                guideTipBottom?.apply {
                    visibility = View.GONE
                }
            }
            // The step is marked seen as soon as it is laid out, so findNextIndex skips it from
            // then on.
            PrefsFacade.putBoolean(guide.saveTag, true)
        }
        if (null == config) {
            dismissAllowingStateLoss()
        }
    }

    private fun setTipImage(imageView: ImageView, imageId: Int) {
        imageView.setImageResource(imageId)
        // Each tap moves to the next unseen step; after the last one the index is -1 and
        // updateGuide dismisses the dialog.
        imageView.setOnClickListener {
            currentIndex = findNextIndex()
            updateGuide(currentIndex)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Restores the state before onResume uses currentIndex to lay out the guide.
        savedInstanceState?.apply {
            config = getSerializable("save_data") as? Config
            currentIndex = getInt("save_current_index")
        }
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("save_data", config)
        outState.putInt("save_current_index", currentIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_custom_guide
    }

    class Config : Serializable {
        var infoList: ArrayList<RectBoundView> = ArrayList()
        /**
         * Returns this so that steps can be chained.
         */
        fun addView(view: RectBoundView): Config {
            infoList.add(view)
            return this
        }
    }

    class RectBoundView : Serializable {
        var saveTag: String = ""
        @DirectionTo
        var direction: Int = 0
        @DrawableRes
        var view: Int = 0
        var left: Int = 0
        var top: Int = 0
        var right: Int = 0
        var bottom: Int = 0

        private constructor()

        /**
         * Position comes from the view's window location; a null view leaves all four edges at 0.
         */
        constructor(targetIntroduceView: View?, @DrawableRes guideTipViewSource: Int, saveTag: String, @DirectionTo direction: Int = 0) : this() {
            targetIntroduceView?.apply {
                val location = IntArray(2)
                getLocationInWindow(location)
                this@RectBoundView.left = location[0]
                // Window position minus the status bar height
                this@RectBoundView.top = (location[1] - DisplayUtils.getStatusBarHeight(AppContext.getContext()))
                // Uses measuredWidth and measuredHeight, so the view must already be measured, or
                // the rectangle has zero size.
                this@RectBoundView.right = this@RectBoundView.left + measuredWidth
                this@RectBoundView.bottom = this@RectBoundView.top + measuredHeight
            }

            this.direction = direction
            this.view = guideTipViewSource
            this.saveTag = saveTag

        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    annotation class DirectionTo

    companion object {
        private const val GUIDE_FRAGMENT_TAG: String = "guide_fragment_tag"

        /**
         * Reuses a fragment already attached under the tag, or else makes a new one; a null
         * manager always gives a new one.
         */
        fun getOrCreate(manager: FragmentManager?): CustomGuideFragment {
            return manager?.findFragmentByTag(GUIDE_FRAGMENT_TAG) as? CustomGuideFragment ?: CustomGuideFragment()
        }
    }
}
