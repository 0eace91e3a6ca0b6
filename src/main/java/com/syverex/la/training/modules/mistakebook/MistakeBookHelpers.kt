/*
 * Adds presenter helpers that run an HTTP call through submitTask and route its states to
 * whichever loading interface the view implements. These states are loading, error, no-data and
 * success. There is also a one-shot pre-draw hook for RecyclerView. loadData delegates to
 * loadDataAt with index -1. The callback shows loading before the call and dismisses it after. It
 * forwards error scenes, and a successful response with data reaches doSuccess.
 */
package com.syverex.la.training.modules.mistakebook

import android.support.v7.widget.RecyclerView
import android.view.ViewTreeObserver
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.base.IMultiAboveView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction

fun <Entity, V: EmptyView> BasePresenter2<V>.loadData(withLoading:Boolean,doBackground:()-> HttpResponse3<Entity>,doSuccess:(Entity)->Unit){
    loadDataAt(-1,withLoading,doBackground,doSuccess)
}

fun <Entity, V: EmptyView> BasePresenter2<V>.loadDataAt(@IMultiAboveView.AboveIndex index:Int,withLoading:Boolean,doBackground:()-> HttpResponse3<Entity>,doSuccess:(Entity)->Unit){
    submitTask(object : BaseProgressCallback<Entity>(){
        override fun onBackground(): HttpResponse3<Entity> {
            return doBackground()
        }

        override fun onBeforeCall(abover: AboveAction<Entity>?) {
            super.onBeforeCall(abover)
            val v = view
            // IMultiAboveView is checked first, so a view implementing both interfaces gets the
            // indexed calls, and a view implementing neither gets no state updates; each hook
            // below repeats this dispatch.
            if (v is IMultiAboveView) {
                v.showLoading(index,"",withLoading)
                v.setAboveAction(index,abover)
            } else if (v is LoadingView2) {
                v.showLoading("",withLoading)
                v.setAboveAction(abover)
            }
        }

        override fun onAfterCall() {
            super.onAfterCall()
            val v = view
            if (v is IMultiAboveView) {
                v.dismissLoading(index,true)
            } else if (v is LoadingView2) {
                v.dismissLoading(true)
            }
        }

        override fun showErrorScene(state: String?, data: Any?) {
            super.showErrorScene(state, data)
            val v = view
            if (v is IMultiAboveView) {
                v.showErrorScene(index,state,data,withLoading)
            } else if (v is LoadingView2) {
                v.showErrorScene(state,data,withLoading)
            }
        }

        override fun onSuccess(r: HttpResponse3<Entity>?) {
            super.onSuccess(r)
            // doSuccess runs only for a non-null response whose success() is true and whose data
            // is non-null; anything else falls to the no_data scene.
            r?.takeIf { it.success() }?.data()?.let {
                doSuccess(it)
            } ?: kotlin.run {
                showNoData()
            }
        }

        private fun showNoData() {
            val v = view
            if (v is IMultiAboveView) {
                v.showErrorScene(index, "no_data", "", withLoading)
            } else if (v is LoadingView2) {
                v.showErrorScene("no_data", "", withLoading)
            }
        }

    })
}


// Runs block once before the next draw, then unregisters the listener
fun RecyclerView.doOnPreDraw(block:()->Unit){
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            block()
            // The captured observer may no longer be alive if the view's observer was replaced, so
            // removal then goes through the current viewTreeObserver.
            if(vto.isAlive){
                vto.removeOnPreDrawListener(this)
            }else{
                viewTreeObserver.removeOnPreDrawListener(this)
            }
            // Returning true lets the pending draw go ahead.
            return true
        }

    })
}
