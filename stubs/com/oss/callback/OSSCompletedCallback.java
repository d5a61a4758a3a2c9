/* Stand-in for the OSS object-storage library: only the members this app calls. */
package com.oss.callback;

import com.oss.ClientException;
import com.oss.ServiceException;

/**
 * Outcome of an async call; exactly one of the two exceptions of onFailure is non-null.
 */
public interface OSSCompletedCallback<T1, T2> {

    void onSuccess(T1 request, T2 result);

    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
