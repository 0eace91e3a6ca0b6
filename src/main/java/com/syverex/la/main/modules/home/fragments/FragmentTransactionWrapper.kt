package com.syverex.la.main.modules.home.fragments

import android.support.v4.app.Fragment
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

}
