/*
 * Callback contract with hooks for integer progress, success and failure.
 */
package com.daldalin.alibabaoss;

public interface IOssCallBack {
    void progress(int p);


    void success();

    void failure();
}
