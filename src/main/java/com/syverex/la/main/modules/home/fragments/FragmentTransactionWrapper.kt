package com.syverex.la.main.modules.home.fragments

import android.support.v4.app.Fragment
import android.view.View
import android.support.v4.app.FragmentTransaction

/**
 * Forwards each call to the wrapped transaction. The builder methods return the wrapped
 * transaction's own result, not this wrapper. So in a chain such as add(...).commit-style calls,
 * every call after the first goes to that result and skips the wrapper.
 */
class FragmentTransactionWrapper(private val fragmentTransaction: FragmentTransaction) : FragmentTransaction() {
    // both commit() and commitAllowingStateLoss() delegate to the wrapped transaction's commitAllowingStateLoss()
    override fun commit(): Int {
        return fragmentTransaction.commitAllowingStateLoss()
    }

    override fun add(fragment: Fragment, tag: String?): FragmentTransaction {
        return fragmentTransaction.add(fragment, tag)
    }


    override fun add(containerViewId: Int, fragment: Fragment): FragmentTransaction {
        return fragmentTransaction.add(containerViewId, fragment)
    }

    override fun add(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction {
        return fragmentTransaction.add(containerViewId, fragment, tag)
    }

    override fun replace(containerViewId: Int, fragment: Fragment): FragmentTransaction {
        return fragmentTransaction.replace(containerViewId, fragment)
    }

    override fun replace(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction {
        return fragmentTransaction.replace(containerViewId, fragment, tag)
    }


    override fun detach(fragment: Fragment): FragmentTransaction {
        return fragmentTransaction.detach(fragment)
    }

    override fun commitAllowingStateLoss(): Int {
        return fragmentTransaction.commitAllowingStateLoss()
    }

    override fun setCustomAnimations(enter: Int, exit: Int): FragmentTransaction {
        return fragmentTransaction.setCustomAnimations(enter, exit)
    }


    override fun addToBackStack(name: String?): FragmentTransaction {
        return fragmentTransaction.addToBackStack(name)
    }


    override fun attach(fragment: Fragment): FragmentTransaction {
        return fragmentTransaction.attach(fragment)
    }


    override fun remove(fragment: Fragment): FragmentTransaction {
        return fragmentTransaction.remove(fragment)
    }


    /**
     * commitNow() and commitNowAllowingStateLoss() return nothing; they only forward to the same-named methods on the wrapped
     * transaction.
     */
    override fun commitNow() {
        return fragmentTransaction.commitNow()
    }


    override fun commitNowAllowingStateLoss() {
        return fragmentTransaction.commitNowAllowingStateLoss()
    }

    // The support library's other abstract members, forwarded unchanged as well.
    override fun hide(fragment: Fragment): FragmentTransaction {
        return fragmentTransaction.hide(fragment)
    }

    override fun show(fragment: Fragment): FragmentTransaction {
        return fragmentTransaction.show(fragment)
    }

    override fun setPrimaryNavigationFragment(fragment: Fragment?): FragmentTransaction {
        return fragmentTransaction.setPrimaryNavigationFragment(fragment)
    }

    override fun isEmpty(): Boolean {
        return fragmentTransaction.isEmpty
    }

    override fun setCustomAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int): FragmentTransaction {
        return fragmentTransaction.setCustomAnimations(enter, exit, popEnter, popExit)
    }

    override fun addSharedElement(sharedElement: View, name: String): FragmentTransaction {
        return fragmentTransaction.addSharedElement(sharedElement, name)
    }

    override fun setTransition(transit: Int): FragmentTransaction {
        return fragmentTransaction.setTransition(transit)
    }

    override fun setTransitionStyle(styleRes: Int): FragmentTransaction {
        return fragmentTransaction.setTransitionStyle(styleRes)
    }

    override fun isAddToBackStackAllowed(): Boolean {
        return fragmentTransaction.isAddToBackStackAllowed
    }

    override fun disallowAddToBackStack(): FragmentTransaction {
        return fragmentTransaction.disallowAddToBackStack()
    }

    override fun setBreadCrumbTitle(res: Int): FragmentTransaction {
        return fragmentTransaction.setBreadCrumbTitle(res)
    }

    override fun setBreadCrumbTitle(text: CharSequence?): FragmentTransaction {
        return fragmentTransaction.setBreadCrumbTitle(text)
    }

    override fun setBreadCrumbShortTitle(res: Int): FragmentTransaction {
        return fragmentTransaction.setBreadCrumbShortTitle(res)
    }

    override fun setBreadCrumbShortTitle(text: CharSequence?): FragmentTransaction {
        return fragmentTransaction.setBreadCrumbShortTitle(text)
    }

    override fun setReorderingAllowed(reorderingAllowed: Boolean): FragmentTransaction {
        return fragmentTransaction.setReorderingAllowed(reorderingAllowed)
    }

    @Suppress("DEPRECATION")
    override fun setAllowOptimization(allowOptimization: Boolean): FragmentTransaction {
        return fragmentTransaction.setAllowOptimization(allowOptimization)
    }

    override fun runOnCommit(runnable: Runnable): FragmentTransaction {
        return fragmentTransaction.runOnCommit(runnable)
    }

}
