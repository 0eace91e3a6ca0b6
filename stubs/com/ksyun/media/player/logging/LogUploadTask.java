// Stand-in for the KSYun player's log upload task (com.ksyun.media.player.logging.LogUploadTask)
// that LogReporter.uploadLogs queues. The stats service is not rebuilt: the LogClient stand-in keeps
// its entries on this machine, so there is nothing to send and the handler is told nothing.
package com.ksyun.media.player.logging;

import android.os.Handler;

class LogUploadTask implements Runnable {

    LogUploadTask(Handler handler) {
    }

    @Override
    public void run() {
    }
}
