/*
 * Wraps background work as a Runnable, so a Task can be handed to any executor; run only calls
 * doInBackground.
 */
package com.daldalin.asynctask;

import android.content.Context;

/**
 * A unit of background work identified by taskId. Running it (e.g. through
 * TaskExecutor.start) calls doInBackground on the executor thread.
 */
public abstract class Task implements Runnable {
    protected final int taskId;
    protected final Context context;

    public Task(int taskId, Context context) {
        this.taskId = taskId;
        this.context = context;
    }

    public abstract Object doInBackground();

    @Override
    public void run() {
        // The value returned by doInBackground is discarded here.
        doInBackground();
    }
}
