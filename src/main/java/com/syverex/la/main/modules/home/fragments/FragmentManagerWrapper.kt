/*
 * Adapts an existing support FragmentManager into a FragmentManager subclass by forwarding each
 * overridden call to the wrapped instance and returning its result unchanged. The one call that
 * adds behaviour is beginTransaction. It hands back a FragmentTransactionWrapper around the
 * wrapped manager's transaction, so a commit() made on it runs as commitAllowingStateLoss. All
 * state, such as the back stack, added fragments and registered listeners, lives in the wrapped
 * manager, and the wrapper holds nothing besides that reference.
 */
package com.syverex.la.main.modules.home.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import java.io.FileDescriptor
import java.io.PrintWriter

class FragmentManagerWrapper(private val fragmentManager: FragmentManager) : FragmentManager() {


    override fun saveFragmentInstanceState(fragment: Fragment?): Fragment.SavedState? {
        return fragmentManager.saveFragmentInstanceState(fragment)
    }

    override fun getFragments(): MutableList<Fragment> {
        return fragmentManager.fragments
    }

    override fun beginTransaction(): FragmentTransaction {
        // Code that calls commit() on this transaction gets commitAllowingStateLoss instead, so
        // the commit does not fail when the host's state is already saved, though such a change
        // may be missing after the state is restored. commitNow() on it is still forwarded as
        // commitNow().
        return FragmentTransactionWrapper(fragmentManager.beginTransaction())
    }

    override fun putFragment(bundle: Bundle, key: String, fragment: Fragment) {
        // The wrapped call returns Unit, so returning it here is the same as returning nothing.
        return fragmentManager.putFragment(bundle, key, fragment)
    }


    override fun getFragment(bundle: Bundle, key: String): Fragment? {
        return fragmentManager.getFragment(bundle, key)
    }


    override fun findFragmentById(id: Int): Fragment? {
        return fragmentManager.findFragmentById(id)
    }


    /**
     * The boolean overrides here forward to the same-named method on the wrapped manager and
     * return its result unchanged.
     */
    override fun executePendingTransactions(): Boolean {
        return fragmentManager.executePendingTransactions()
    }


    override fun popBackStackImmediate(): Boolean {
        return fragmentManager.popBackStackImmediate()
    }

    override fun findFragmentByTag(tag: String?): Fragment? {
        return fragmentManager.findFragmentByTag(tag)
    }


    override fun dump(prefix: String?, fd: FileDescriptor?, writer: PrintWriter?, args: Array<out String>?) {
        return fragmentManager.dump(prefix, fd, writer, args)
    }


    override fun isDestroyed(): Boolean {
        return fragmentManager.isDestroyed()
    }


    override fun popBackStack(id: Int, flags: Int) {
        return fragmentManager.popBackStack(id, flags)
    }

    // The support library's other abstract members, forwarded unchanged as well.
    override fun popBackStack() {
        fragmentManager.popBackStack()
    }

    override fun popBackStack(name: String?, flags: Int) {
        fragmentManager.popBackStack(name, flags)
    }

    override fun popBackStackImmediate(name: String?, flags: Int): Boolean {
        return fragmentManager.popBackStackImmediate(name, flags)
    }

    override fun popBackStackImmediate(id: Int, flags: Int): Boolean {
        return fragmentManager.popBackStackImmediate(id, flags)
    }

    override fun getBackStackEntryCount(): Int {
        return fragmentManager.backStackEntryCount
    }

    override fun getBackStackEntryAt(index: Int): FragmentManager.BackStackEntry {
        // index ranges from 0 to getBackStackEntryCount() - 1, and the wrapped manager handles the
        // bounds.
        return fragmentManager.getBackStackEntryAt(index)
    }

    override fun addOnBackStackChangedListener(listener: FragmentManager.OnBackStackChangedListener) {
        fragmentManager.addOnBackStackChangedListener(listener)
    }

    override fun removeOnBackStackChangedListener(listener: FragmentManager.OnBackStackChangedListener) {
        fragmentManager.removeOnBackStackChangedListener(listener)
    }

    override fun registerFragmentLifecycleCallbacks(cb: FragmentManager.FragmentLifecycleCallbacks, recursive: Boolean) {
        // With recursive true the wrapped manager also reports lifecycle events of child
        // fragments. The callback stays registered on it until
        // unregisterFragmentLifecycleCallbacks is given the same instance.
        fragmentManager.registerFragmentLifecycleCallbacks(cb, recursive)
    }

    override fun unregisterFragmentLifecycleCallbacks(cb: FragmentManager.FragmentLifecycleCallbacks) {
        fragmentManager.unregisterFragmentLifecycleCallbacks(cb)
    }

    override fun getPrimaryNavigationFragment(): Fragment? {
        return fragmentManager.primaryNavigationFragment
    }

    override fun isStateSaved(): Boolean {
        return fragmentManager.isStateSaved
    }

}
