/*
 * Wraps the Alipay SDK's payV2 call in a cold Observable. with stores the activity and order
 * string, and each subscription to requestPay runs one payment with them. The raw result map
 * becomes a PayResult, which is either emitted or turned into an error.
 */
package com.daldalin.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.daldalin.bean.PayResult;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Alipay payment as an Observable. The SDK call blocks, so it runs on an io thread; the result is
 * delivered on the main thread. Only a successful payment (resultStatus "9000") is emitted through
 * onNext; any other outcome ends in onError whose message is PayResult.getErrInfo().
 */
public class RxAliPay {
    private Activity activity;
    private String orderInfo;

    /**
     * Call this before subscribing. The fields are read only when a subscription runs, so a later
     * call to with changes what a subscription that has not run yet will pay.
     */
    public RxAliPay with(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        return this;
    }

    public Observable<PayResult> requestPay() {
        return Observable.create(new ObservableOnSubscribe<PayResult>() {
            @Override
            public void subscribe(ObservableEmitter<PayResult> emitter) {
                PayTask payTask = new PayTask(activity);
                Map<String, String> rawResult = payTask.payV2(orderInfo, true);
                PayResult payResult = new PayResult(rawResult);
                if (payResult.isSucceed()) {
                    emitter.onNext(payResult);
                    emitter.onComplete();
                } else {
                    // tryOnError skips delivery if the subscriber has already disposed, instead of
                    // sending the error to the global error handler.
                    emitter.tryOnError(new Exception(payResult.getErrInfo()));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
