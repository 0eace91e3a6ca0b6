// Stand-in for the KSYun player's log start task (com.ksyun.media.player.logging.LogInitTask) that
// LogReporter.init queues: it starts the stats client stand-in, which keeps entries on this machine
// and sends nothing, so the handler is told nothing.
package com.ksyun.media.player.logging;

import android.content.Context;
import android.os.Handler;

import com.ksy.statlibrary.log.LogClient;

class LogInitTask implements Runnable {

    private final Context context;

    LogInitTask(Handler handler, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        LogClient.getInstance(context).start();
    }
}
