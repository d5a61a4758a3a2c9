/*
 * Process-wide singleton that hands Runnables to one shared thread pool and returns at once.
 */
package com.daldalin.asynctask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the caller's thread on a shared pool. Results are not handed back; callers post
 * them to the main thread themselves (see BaseFragment/BaseActivity handler).
 */
public class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();

    /**
     * A cached pool starts a new thread when no thread is idle, reuses idle threads and has no
     * upper bound on their number.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void start(Runnable runnable) {
        executorService.execute(runnable);
    }
}
