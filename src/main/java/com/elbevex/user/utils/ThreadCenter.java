/*
 * Two static dispatchers: a Handler on the main looper for UI work, and a cached thread pool for
 * background work.
 */
package com.elbevex.user.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程调度：主线程任务与后台任务
 */
public final class ThreadCenter {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A cached pool creates threads as tasks need them and reuses idle ones, with no cap on how
     * many run at once.
     */
    private static final ExecutorService WORK_EXECUTOR = Executors.newCachedThreadPool();

    private ThreadCenter() {
        throw new IllegalStateException();
    }

    /**
     * 在主线程执行；已在主线程时直接执行
     */
    public static void postUITask(Runnable runnable) {
        // Running inline on the main thread keeps order with the caller's code; posting would
        // defer the task until after the current message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    /**
     * 延迟 delayMillis 毫秒后在主线程执行
     */
    public static void postUITask(Runnable runnable, long delayMillis) {
        // Always posts, even from the main thread, so a delay of 0 still runs after the current
        // message.
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * 在后台线程执行
     */
    public static void postWorkThread(Runnable runnable) {
        WORK_EXECUTOR.execute(runnable);
    }
}
