/*
 * Runs one UploadFile task per UploadBean on a fixed pool of at most three threads. Each task's
 * callbacks go through a ThreadResult that carries the task's index in the batch. Each finish or
 * interruption is counted under the instance lock, and when the counts reach the batch size the
 * listener gets the batch outcome. A volatile stopped flag, set by shutDownNow, makes later
 * callbacks return without reporting or counting. submitAll resets the counters, so each batch
 * counts from zero.
 */
package com.zenrotor.mall.upload;

import android.content.Context;

import com.zenrotor.mall.model.UploadBean;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads a batch of files with one UploadFile task each on a small thread pool, and reports each
 * file and then the whole batch: onAllSuccess when every file finished, onAllFailed when any was
 * interrupted. After shutDownNow nothing more is reported.
 */
public class UploadUtil {
    private static final int POOL_SIZE = 3;

    private ExecutorService executor;
    private OnUploadListener onUploadListener;
    private volatile boolean stopped;
    private int total;
    private int finished;
    private int interrupted;

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    public void submitAll(Context context, List<UploadBean> uploadBeans) {
        if (uploadBeans == null || uploadBeans.isEmpty()) {
            return;
        }
        stopped = false;
        total = uploadBeans.size();
        finished = 0;
        interrupted = 0;
        // Math.min keeps the pool no larger than the batch: two files make two threads, five files
        // make three threads.
        executor = Executors.newFixedThreadPool(Math.min(POOL_SIZE, total));
        for (int i = 0; i < total; i++) {
            executor.submit(new UploadFile(context, uploadBeans.get(i), new ThreadResult(i)));
        }
        // shutdown still runs the queued tasks but accepts no new ones, so each later submitAll
        // builds a new executor.
        executor.shutdown();
    }

    public void shutDownNow() {
        // The flag is set before shutdownNow, so tasks interrupted by it find stopped already true
        // and are dropped rather than counted as failures.
        stopped = true;
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /**
     * Synchronized because callbacks arrive on pool threads. For example, with total 3, two
     * finished and one interrupted, the third call sees the sum reach 3 and reports onAllFailed.
     */
    private synchronized void onThreadDone(boolean success) {
        if (success) {
            finished++;
        } else {
            interrupted++;
        }
        if (finished + interrupted == total && onUploadListener != null) {
            if (interrupted == 0) {
                onUploadListener.onAllSuccess();
            } else {
                onUploadListener.onAllFailed();
            }
        }
    }

    private class ThreadResult implements OnThreadResultListener {
        private final int index;

        ThreadResult(int index) {
            this.index = index;
        }

        @Override
        public void onProgressChange(int progress) {
            if (!stopped && onUploadListener != null) {
                onUploadListener.onThreadProgressChange(index, progress);
            }
        }

        @Override
        public void onFinish(String key) {
            // After shutDownNow the result is neither reported nor counted, so the batch outcome
            // can no longer fire.
            if (stopped) {
                return;
            }
            if (onUploadListener != null) {
                onUploadListener.onThreadFinish(index, key);
            }
            onThreadDone(true);
        }

        @Override
        public void onInterrupted() {
            if (stopped) {
                return;
            }
            if (onUploadListener != null) {
                onUploadListener.onThreadInterrupted(index);
            }
            onThreadDone(false);
        }
    }
}
