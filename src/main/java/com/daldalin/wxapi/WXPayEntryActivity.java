/*
 * Wires the WeChat SDK's event handler into an activity: init creates the api and hands it the
 * launching intent, and onNewIntent hands over any later intent, so every reply reaches onResp.
 * onResp turns the reply into an EventBus message or a toast and then finishes the screen; the
 * remaining hooks are left empty.
 */
package com.daldalin.wxapi;

import android.content.Intent;
import android.view.View;

import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.activity.BaseActivity;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.base.MsgBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives the result of a WeChat payment started by OPenVipActivity; WeChat opens this screen by
 * its fixed name. A paid result posts R.id.pay_finish (OPenVipActivity then posts pay_success and
 * closes); any other result shows "支付失败". Either way the screen closes.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Set in init; onNewIntent uses it, so it relies on init having run first.
     */
    IWXAPI api;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wx_pay_success;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        // Same app id as OPenVipActivity's msgApi.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent reads the SDK's data from the intent and calls onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the launching
        // one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is the SDK's success code; a reply of any other type also counts as a failure.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            MsgBean msgBean = new MsgBean();
            msgBean.setFlag(R.id.pay_finish);
            getEventBus().post(msgBean);
        } else {
            showToast("支付失败");
        }
        AppHolder.getInstance().finishActivity(this);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onHttpSuccess(int tag, InfoResult obj) {

    }

    @Override
    protected void onHttpFail(int tag, InfoResult obj) {

    }
}
