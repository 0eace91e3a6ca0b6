/*
 * Wraps a support FragmentTransaction so that its builder calls pass straight through, while
 * commit() is turned into commitAllowingStateLoss on the wrapped transaction.
 * FragmentManagerWrapper.beginTransaction is where these wrappers are made. Operations queue up
 * inside the wrapped transaction and the wrapper holds no state of its own, so isEmpty and
 * isAddToBackStackAllowed report on that queue. The commitNow variants are forwarded without the
 * state-loss redirection.
 */
package com.syverex.la.main.modules.home.fragments

import android.support.v4.app.Fragment
import android.view.View
import android.support.v4.app.FragmentTransaction

/**
 * Forwards each call to the wrapped transaction. The builder methods return this wrapper,
 * not the wrapped transaction's own result. So in a chain such as add(...).commit-style calls,
 * every call goes through the wrapper.
 */
class FragmentTransactionWrapper(private val fragmentTransaction: FragmentTransaction) : FragmentTransaction() {
    // both commit() and commitAllowingStateLoss() delegate to the wrapped transaction's commitAllowingStateLoss()
    override fun commit(): Int {
        // Returns the same value as the wrapped commitAllowingStateLoss. That value is the back
        // stack entry id when addToBackStack was called, and a negative number otherwise.
        return fragmentTransaction.commitAllowingStateLoss()
    }

    override fun add(fragment: Fragment, tag: String?): FragmentTransaction {
        // apply runs the block with this wrapper as receiver and then returns the wrapper, so the
        // wrapped add's own return value is dropped. Every builder override below uses the same
        // pattern.
        return apply { fragmentTransaction.add(fragment, tag) }
    }


    override fun add(containerViewId: Int, fragment: Fragment): FragmentTransaction {
        return apply { fragmentTransaction.add(containerViewId, fragment) }
    }

    override fun add(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction {
        return apply { fragmentTransaction.add(containerViewId, fragment, tag) }
    }

    override fun replace(containerViewId: Int, fragment: Fragment): FragmentTransaction {
        return apply { fragmentTransaction.replace(containerViewId, fragment) }
    }

    override fun replace(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction {
        return apply { fragmentTransaction.replace(containerViewId, fragment, tag) }
    }


    override fun detach(fragment: Fragment): FragmentTransaction {
        return apply { fragmentTransaction.detach(fragment) }
    }

    override fun commitAllowingStateLoss(): Int {
        return fragmentTransaction.commitAllowingStateLoss()
    }

    override fun setCustomAnimations(enter: Int, exit: Int): FragmentTransaction {
        return apply { fragmentTransaction.setCustomAnimations(enter, exit) }
    }


    override fun addToBackStack(name: String?): FragmentTransaction {
        // The name is passed as given, including null, to the wrapped transaction, and a later
        // popBackStack(name, flags) on the manager can match it.
        return apply { fragmentTransaction.addToBackStack(name) }
    }


    override fun attach(fragment: Fragment): FragmentTransaction {
        return apply { fragmentTransaction.attach(fragment) }
    }


    override fun remove(fragment: Fragment): FragmentTransaction {
        return apply { fragmentTransaction.remove(fragment) }
    }


    /**
     * commitNow() and commitNowAllowingStateLoss() return nothing; they only forward to the same-named methods on the wrapped
     * transaction.
     */
    override fun commitNow() {
        // Unlike commit(), this is not redirected to the state-loss variant, so the wrapped
        // transaction's own state check still applies here.
        return fragmentTransaction.commitNow()
    }


    override fun commitNowAllowingStateLoss() {
        return fragmentTransaction.commitNowAllowingStateLoss()
    }

    // The support library's other abstract members, forwarded unchanged as well.
    override fun hide(fragment: Fragment): FragmentTransaction {
        return apply { fragmentTransaction.hide(fragment) }
    }

    override fun show(fragment: Fragment): FragmentTransaction {
        return apply { fragmentTransaction.show(fragment) }
    }

    override fun setPrimaryNavigationFragment(fragment: Fragment?): FragmentTransaction {
        return apply { fragmentTransaction.setPrimaryNavigationFragment(fragment) }
    }

    override fun isEmpty(): Boolean {
        // True while no operation has been queued on the wrapped transaction, for example straight
        // after beginTransaction().
        return fragmentTransaction.isEmpty
    }

    override fun setCustomAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int): FragmentTransaction {
        return apply { fragmentTransaction.setCustomAnimations(enter, exit, popEnter, popExit) }
    }

    override fun addSharedElement(sharedElement: View, name: String): FragmentTransaction {
        return apply { fragmentTransaction.addSharedElement(sharedElement, name) }
    }

    override fun setTransition(transit: Int): FragmentTransaction {
        return apply { fragmentTransaction.setTransition(transit) }
    }

    override fun setTransitionStyle(styleRes: Int): FragmentTransaction {
        return apply { fragmentTransaction.setTransitionStyle(styleRes) }
    }

    override fun isAddToBackStackAllowed(): Boolean {
        // Becomes false after disallowAddToBackStack() below has been called on this wrapper,
        // because that call reaches the same wrapped transaction.
        return fragmentTransaction.isAddToBackStackAllowed
    }

    override fun disallowAddToBackStack(): FragmentTransaction {
        return apply { fragmentTransaction.disallowAddToBackStack() }
    }

    override fun setBreadCrumbTitle(res: Int): FragmentTransaction {
        return apply { fragmentTransaction.setBreadCrumbTitle(res) }
    }

    override fun setBreadCrumbTitle(text: CharSequence?): FragmentTransaction {
        return apply { fragmentTransaction.setBreadCrumbTitle(text) }
    }

    override fun setBreadCrumbShortTitle(res: Int): FragmentTransaction {
        return apply { fragmentTransaction.setBreadCrumbShortTitle(res) }
    }

    override fun setBreadCrumbShortTitle(text: CharSequence?): FragmentTransaction {
        return apply { fragmentTransaction.setBreadCrumbShortTitle(text) }
    }

    override fun setReorderingAllowed(reorderingAllowed: Boolean): FragmentTransaction {
        return apply { fragmentTransaction.setReorderingAllowed(reorderingAllowed) }
    }

    /**
     * setAllowOptimization is deprecated in the support library in favour of setReorderingAllowed,
     * and the annotation silences the warning for calling it.
     */
    @Suppress("DEPRECATION")
    override fun setAllowOptimization(allowOptimization: Boolean): FragmentTransaction {
        return apply { fragmentTransaction.setAllowOptimization(allowOptimization) }
    }

    override fun runOnCommit(runnable: Runnable): FragmentTransaction {
        // The runnable runs on the wrapped transaction's commit, which both commit() and
        // commitAllowingStateLoss() here reach.
        return apply { fragmentTransaction.runOnCommit(runnable) }
    }

}
