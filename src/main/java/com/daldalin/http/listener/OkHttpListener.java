/*
 * Callback for OkHttpGo results: success and failure receive the request's int tag and InfoResult;
 * start and end default to doing nothing.
 */
package com.daldalin.http.listener;

import com.daldalin.bean.base.InfoResult;

import okhttp3.Call;

public interface OkHttpListener<Entity> {

    default void onHttpStart(Call call){
    }

    default void onHttpEnd(Call call){
    }

    void onHttpSuccess(int tag, InfoResult<Entity> result);

    void onHttpFail(int tag, InfoResult<Entity> result);
}
