/*
 * Moves log uploads off the caller's thread: upload packs the file and batch size into a Message,
 * and a Handler bound to the given Looper calls doUpload for each message on that Looper's thread,
 * one at a time in arrival order. Subclasses supply doUpload. The no-argument constructor uses the
 * Looper of LogThread's thread.
 */
package com.syverex.la.framework.log;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syverex.la.framework.FrameworkLog;
import com.syverex.la.kernal.log.LogThread;
import com.syverex.la.kernal.log.Logger;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 上传功能抽象类
 */
public abstract class AbsUpload implements Uploader {

    private static final Logger logger = FrameworkLog.logger;

    private Handler handler;

    public AbsUpload() {
        this(LogThread.getThread().getLooper());
    }

    public AbsUpload(Looper looper) {
        this.handler = new UploadHandler(looper, this);
    }

    @Override
    public void upload(File path, long size) {
        logger.info("AbsUpload upload");
        Bundle bundle = new Bundle();
        bundle.putSerializable("file", path);
        bundle.putLong("batch_size", size);
        Message message = Message.obtain();
        message.setData(bundle);
        handler.sendMessage(message);
    }

    protected abstract void doUpload(File path, long sliceSize);

    private static class UploadHandler extends Handler {

        /**
         * Held weakly so queued messages do not keep the uploader alive; once it is collected,
         * pending messages are dropped without calling doUpload.
         */
        private WeakReference<AbsUpload> owner;

        private UploadHandler(Looper looper, AbsUpload owner) {
            super(looper);
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (bundle != null) {
                // These keys must match the ones written in upload; a missing file entry reads as
                // null and the message is ignored.
                File file = (File) bundle.getSerializable("file");
                long batchSize = bundle.getLong("batch_size");
                if (file != null && owner != null && owner.get() != null) {
                    owner.get().doUpload(file, batchSize);
                }
            }
        }
    }
}
