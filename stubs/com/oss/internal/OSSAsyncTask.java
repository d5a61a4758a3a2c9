/* Stand-in for the OSS object-storage library: only the members this app calls. */
package com.oss.internal;

import java.util.concurrent.Future;

/**
 * Handle of a running async call. A cancelled call reports to neither callback method.
 */
public class OSSAsyncTask<T> {
    private volatile Future<?> future;
    private volatile boolean canceled;

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isCompleted() {
        Future<?> f = future;
        return f != null && f.isDone();
    }

    public void cancel() {
        canceled = true;
        Future<?> f = future;
        if (f != null) {
            f.cancel(true);
        }
    }
}
