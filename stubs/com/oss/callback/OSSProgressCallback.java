/* Stand-in for the OSS object-storage library: only the members this app calls. */
package com.oss.callback;

/**
 * Upload progress in bytes, reported on the uploading thread.
 */
public interface OSSProgressCallback<T> {

    void onProgress(T request, long currentSize, long totalSize);
}
