/*
 * Fragment base that tracks whether the page is actually on screen and reports each change to
 * MosesTracker. Every lifecycle and visibility callback re-runs checkVisibility, which requires
 * this fragment and each of its ancestor fragments to be resumed, user-visible and not hidden.
 * Child MosesFragments register with their parent between onStart and onStop, so a change in the
 * parent's visibility is pushed down and each child re-evaluates itself.
 */
package com.syverex.la.framework.base;

import android.support.v4.app.Fragment;

import com.syverex.la.kernal.lf.base.LfFragment;
import com.valvotro.moses.MosesTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

abstract class MosesFragment extends LfFragment implements FragmentVisibilityListener {

    /**
     * Holds the last computed visibility. It starts false, so the first check that finds the page
     * visible fires onVisibilityChanged.
     */
    private boolean pageVisible;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisibility();
    }

    @Override
    public void onFragmentVisibilityChanged(boolean visible) {
        checkVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        Fragment fragment = getParentFragment();
        // This registration is undone in onStop, which stops the parent from notifying a child
        // that has been stopped.
        if (fragment != null && fragment instanceof MosesFragment) {
            MosesFragment parent = (MosesFragment) fragment;
            parent.addFragmentVisibilityListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof MosesFragment) {
            MosesFragment parent = (MosesFragment) fragment;
            parent.removeFragmentVisibilityListener(this);
        }
    }

    // A page is visible only if it and all of its parent fragments are visible.
    private void checkVisibility() {
        boolean visible = checkFragmentVisibility(this);
        if (visible) {
            Fragment parent = this;
            while ((parent = parent.getParentFragment()) != null) {
                if (!checkFragmentVisibility(parent)) {
                    visible = false;
                    break;
                }
            }
        }
        // Only an actual change is acted on, so onResume followed by setUserVisibleHint(true)
        // produces a single sendPage. For example, hiding the fragment makes the check return
        // false, pageVisible goes from true to false, trackPage is sent, and then the children are
        // told false.
        if (pageVisible != visible) {
            pageVisible = visible;
            onVisibilityChanged();
            dispatchFragmentVisibility(pageVisible);
        }
    }

    protected void onVisibilityChanged() {
        if (needMoses()) {
            if (pageVisible) {
                // Each visible period starts with sendPage and ends with trackPage.
                MosesTracker.sendPage(this);
            } else {
                MosesTracker.trackPage(this);
            }
        }
    }

    private static boolean checkFragmentVisibility(Fragment fragment) {
        // All three conditions must hold, so a resumed fragment whose userVisibleHint is false
        // still counts as invisible.
        return fragment.isResumed() && fragment.getUserVisibleHint() && !fragment.isHidden();
    }

    /**
     * The list is created on the first add. Duplicates are allowed because add does not check for
     * them, and remove drops only the first occurrence.
     */
    private List<FragmentVisibilityListener> mFragmentVisibilityListeners;

    public void addFragmentVisibilityListener(FragmentVisibilityListener listener) {
        if (listener != null) {
            if (mFragmentVisibilityListeners == null) {
                mFragmentVisibilityListeners = new ArrayList<>();
            }
            mFragmentVisibilityListeners.add(listener);
        }
    }

    public void removeFragmentVisibilityListener(FragmentVisibilityListener listener) {
        if (listener != null && mFragmentVisibilityListeners != null) {
            mFragmentVisibilityListeners.remove(listener);
        }
    }

    public void dispatchFragmentVisibility(boolean visible) {
        if (mFragmentVisibilityListeners != null) {
            // Listeners must not add or remove entries on this parent while being notified,
            // because the list is iterated directly.
            for (FragmentVisibilityListener listener : mFragmentVisibilityListeners) {
                listener.onFragmentVisibilityChanged(visible);
            }
        }
    }

    /**
     * Tracking is enabled only for fragments that also implement BaseCallback; subclasses may
     * override this.
     */
    protected boolean needMoses() {
        return this instanceof BaseCallback;
    }

    public HashMap<String, Object> extra() {
        return null;
    }
}
