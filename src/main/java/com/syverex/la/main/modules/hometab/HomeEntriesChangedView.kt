/*
 * Shows a full-screen dialog at the top of the window that announces changed home tab entries, and
 * shows it only until the user taps the confirm button once. Whether it may still appear is read
 * from preferences when the object is created. Tapping the button writes false to that preference
 * and dismisses the dialog. The show method keeps the dialog from being added twice while a commit
 * is pending, and onDestroyView clears that guard.
 */
package com.syverex.la.main.modules.hometab

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.syverex.la.framework.base.BaseDialogFragment
import com.syverex.la.kernal.lf.facade.PrefsFacade
import com.valvotro.opencourse.R
import kotlinx.android.synthetic.main.fragment_hometab_entries_chagned.*

/**
 * 首页tab中的入口发生了变化
 */
class HomeEntriesChangedView : BaseDialogFragment() {

    // Sets the full-screen dialog style in the constructor so that it is in place before
    // onCreateDialog builds the window.
    init {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_App_Fullscreen)
    }

    private val tag = javaClass.simpleName

    private var verticalSpaceHeight: Int = 0

    private var rootView: View? = null

    // Covers the gap between commit(), which runs asynchronously, and isAdded turning true, so
    // that two quick show calls add the fragment only once.
    private var addPending = false

    // Read only in afterViewBind, so it must be called before the view is bound to have any
    // effect.
    fun setVerticalSpaceHeight(height: Int) {
        this.verticalSpaceHeight = height
    }

    // Defaults to true, so the dialog is shown until the confirm tap has stored false.
    private var showEntriesChanged = PrefsFacade.getBoolean(SP_KEY_HOME_TAB_ENTRY_CHANGED, true)

    // Kotlin synthetic view lookups in a fragment go through getView(), so returning the stored
    // root lets verticalSpace and the icons resolve inside afterViewBind.
    override fun getView(): View? {
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window.setGravity(Gravity.TOP)
        }
    }

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        // Stored before super and before any synthetic access, because getView() depends on it.
        this.rootView = rootView
        super.afterViewBind(rootView, savedInstanceState)

        verticalSpace.run {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                height = verticalSpaceHeight
            }
        }

        // With back and outside taps disabled, the getIt button is the only way to dismiss the
        // dialog.
        isCancelable = false
        leftIcon.setImageResource(R.drawable.ic_guide_schoolwork)
        nextBottomIcon.setImageResource(R.drawable.ic_home_name_changed)
        getIt.setOnClickListener {
            showEntriesChanged = false
            PrefsFacade.putBoolean(SP_KEY_HOME_TAB_ENTRY_CHANGED, false)
            // Uses allowing-state-loss, so a tap after the state has been saved still dismisses
            // the dialog instead of throwing.
            dismissAllowingStateLoss()
        }
    }

    fun show(fm: FragmentManager) {
        if (!showEntriesChanged) {
            return
        }
        if (isAdded || addPending) {
            return
        }
        addPending = true
        fm.beginTransaction()
                .add(this, tag)
                .commit()
    }

    // Resets addPending so that the same instance can be added again later, and drops the icon
    // images along with the root reference.
    override fun onDestroyView() {
        super.onDestroyView()
        leftIcon.setImageBitmap(null)
        nextBottomIcon.setImageBitmap(null)
        rootView = null
        addPending = false
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_hometab_entries_chagned
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    companion object {
        private const val SP_KEY_HOME_TAB_ENTRY_CHANGED = "home_tab_entries_changed2"
    }
}
