/*
 * Counts down whole seconds on a Handler bound to the thread that builds it, reporting each
 * remaining value to a listener and then finishing. The constructor starts it at once by posting
 * itself. Each run reports the value, then either ends or decrements and re-posts itself one
 * second later. cancel clears pending posts, and the running flag makes an already dispatched run
 * do nothing.
 */
package com.syverex.la.kernal.util.countdown;

import android.os.Handler;

public class CountDownTimer2 implements Runnable {

    public interface CountDownListener {
        /**
         * 倒计时时间已到
         */
        void onFinish();

        /**
         * 倒计时剩余的时间（秒）
         *
         * @param seconds
         */
        void onTick(int seconds);
    }



    private int remaining;//剩余时间
    private boolean running;
    private CountDownListener listener;

    /**
     * new Handler() binds to the calling thread's Looper, so the timer must be built on a thread
     * that has one.
     */
    private Handler handler = new Handler();

    /**
     * 构建一个倒计时器，一般放到主线程中使用
     *
     * @param start 倒计时的总长度 单位是秒
     * @param listener 倒计时的回调接口
     */
    public CountDownTimer2(int start, CountDownListener listener) {
        running = false;
        this.remaining = start;
        this.listener = listener;
        startTimer();
    }

    @Override
    public void run() {
        if (running) {
            if (listener != null) {
                listener.onTick(remaining);
            }
            // Zero is reported before finishing, so start 3 gives onTick 3, 2, 1, 0 and then
            // onFinish. It ends on its own only when remaining is exactly zero.
            if (remaining == 0) {
                cancel();
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                // The decrement comes after onTick, so after onTick(3) getRemaining returns 2.
                -- remaining;
                if(handler!=null) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    }

    private void startTimer() {
        running = true;
        if(handler!=null) {
            handler.post(this);
        }
    }

    /**
     * 取消定时器
     */
    public void cancel() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(this);
        }
    }

    /**
     * 处于计数状态中
     */
    public boolean isRunning() {
        return running ? true : false;
    }

    /**
     * 返回剩下的时间，单位为秒
     */
    public int getRemaining(){
        return remaining;
    }
}
