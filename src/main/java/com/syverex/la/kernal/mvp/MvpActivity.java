package com.syverex.la.kernal.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.Grouped;

/**
 * <p>描述：MVP的Activity基类<br>
 * onCreate runs {@link #initBeforeCreate} (injection, before the framework's onCreate), then
 * {@link #initAfterCreate} (views), then hands the lifecycle to the presenters through the
 * {@link MvpConnector}; the screen's task group waits meanwhile.
 */
public abstract class MvpActivity extends AppCompatActivity implements MvpView {
    private final MvpConnector mvpConnector = new MvpConnector();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initBeforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // the views are bound before the presenters' onCreate, but tasks started while binding
        // wait until the presenters have taken their extras
        String group = this instanceof Grouped ? ((Grouped) this).groupName() : null;
        TaskFacade.pause(group);
        initAfterCreate(savedInstanceState);
        Intent intent = getIntent();
        mvpConnector.dispatchCreate(intent, savedInstanceState, intent == null ? null : intent.getExtras());
        mvpConnector.dispatchViewCreate(savedInstanceState);
        TaskFacade.resume(group);
    }

    protected void initBeforeCreate(Bundle savedInstanceState) {
    }

    protected void initAfterCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public MvpConnector getMvpConnector() {
        return mvpConnector;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mvpConnector.dispatchStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvpConnector.dispatchResume();
    }

    @Override
    protected void onPause() {
        mvpConnector.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mvpConnector.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvpConnector.dispatchSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mvpConnector.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        mvpConnector.dispatchDestroy();
        super.onDestroy();
    }
}
