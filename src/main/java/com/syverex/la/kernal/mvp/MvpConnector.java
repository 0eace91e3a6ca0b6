/*
 * Tracks how far its host view has got in its lifecycle and forwards each step to every registered
 * presenter. The state field records the last step reached. register() uses it to replay missed
 * steps to a presenter added late, so each presenter sees the same steps in order. Pause and stop
 * move the state back down. Destroy is final: presenters are destroyed, detached and dropped.
 */
package com.syverex.la.kernal.mvp;

import android.content.Intent;
import android.os.Bundle;

import com.syverex.la.kernal.lf.presenter.LfPresenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>描述：连接view(Activity/Fragment)与presenter的生命周期<br>
 * Presenters register here when they are created with their view; the host forwards its
 * lifecycle. A presenter that registers late gets the steps the host has already passed.
 */
public class MvpConnector {
    /**
     * register() compares these with >=, so they must stay ascending in lifecycle order. DESTROYED
     * is above all of them and is tested first.
     */
    private static final int NONE = 0;
    private static final int CREATED = 1;
    private static final int VIEW_CREATED = 2;
    private static final int STARTED = 3;
    private static final int RESUMED = 4;
    private static final int DESTROYED = 5;

    /**
     * Copy-on-write, so a presenter may register or unregister from inside a callback while a
     * running loop keeps iterating over its snapshot.
     */
    private final List<LfPresenter<?>> presenters = new CopyOnWriteArrayList<>();
    private int state = NONE;
    /**
     * Kept from dispatchCreate so that a late presenter gets the same arguments.
     */
    private Intent intent;
    private Bundle savedInstanceState;
    private Bundle extras;

    public void register(LfPresenter<?> presenter) {
        // A null or already registered presenter is ignored, so no presenter gets a step twice.
        if (presenter == null || presenters.contains(presenter)) {
            return;
        }
        presenters.add(presenter);
        // After destroy, a presenter is added to the list but gets no callbacks.
        if (state == DESTROYED) {
            return;
        }
        // Example: a presenter registered while RESUMED gets initParam, onCreate, onViewCreate,
        // onStart and onResume, in that order. One registered after a stop, with the state back at
        // VIEW_CREATED, gets only the first three.
        if (state >= CREATED) {
            presenter.initParam(intent, savedInstanceState);
            presenter.onCreate(savedInstanceState, extras);
        }
        if (state >= VIEW_CREATED) {
            presenter.onViewCreate(savedInstanceState, extras);
        }
        if (state >= STARTED) {
            presenter.onStart();
        }
        if (state >= RESUMED) {
            presenter.onResume();
        }
    }

    public void unregister(LfPresenter<?> presenter) {
        presenters.remove(presenter);
    }

    public void dispatchCreate(Intent intent, Bundle savedInstanceState, Bundle extras) {
        this.intent = intent;
        this.savedInstanceState = savedInstanceState;
        this.extras = extras;
        // The state and arguments are set before the loop. A presenter that registers from inside
        // a callback is not in this loop's snapshot, and its register() replay already covers this
        // step.
        state = CREATED;
        for (LfPresenter<?> presenter : presenters) {
            presenter.initParam(intent, savedInstanceState);
            presenter.onCreate(savedInstanceState, extras);
        }
    }

    public void dispatchViewCreate(Bundle savedInstanceState) {
        state = VIEW_CREATED;
        for (LfPresenter<?> presenter : presenters) {
            presenter.onViewCreate(savedInstanceState, extras);
        }
    }

    public void dispatchStart() {
        state = STARTED;
        for (LfPresenter<?> presenter : presenters) {
            presenter.onStart();
        }
    }

    public void dispatchResume() {
        state = RESUMED;
        for (LfPresenter<?> presenter : presenters) {
            presenter.onResume();
        }
    }

    public void dispatchPause() {
        // Pause returns the state to STARTED and stop returns it to VIEW_CREATED, so a presenter
        // registered afterwards is not resumed or started.
        state = STARTED;
        for (LfPresenter<?> presenter : presenters) {
            presenter.onPause();
        }
    }

    public void dispatchStop() {
        state = VIEW_CREATED;
        for (LfPresenter<?> presenter : presenters) {
            presenter.onStop();
        }
    }

    /**
     * This step does not change the state, so late presenters never get it replayed; the same
     * holds for activity results.
     */
    public void dispatchSaveInstanceState(Bundle outState) {
        for (LfPresenter<?> presenter : presenters) {
            presenter.onSaveInstanceState(outState);
        }
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (LfPresenter<?> presenter : presenters) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void dispatchDestroy() {
        state = DESTROYED;
        for (LfPresenter<?> presenter : presenters) {
            presenter.onDestroy();
            presenter.detachView();
        }
        // Emptied after every presenter is detached, so no later step reaches them.
        presenters.clear();
    }
}
