/*
 * Lets a user redeem an exchange code for membership. Clicking the pay area checks the code field,
 * shows a progress message and calls exchange(), which sends the code and the user id to
 * Constants.exchange under task id R.id.exchange. On success the screen posts a code_success
 * MsgBean on the event bus, which OPenVipActivity listens for, and then closes itself. On failure
 * it shows the server's description and stays open.
 */
package com.daldalin.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.activity.BaseActivity;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.base.MsgBean;
import com.daldalin.http.request.OkSimpleRequest;
import com.daldalin.utils.Constants;

public class DuiCodeVipActivity extends BaseActivity {

    LinearLayout linearTop;
    LinearLayout linearBack;
    LinearLayout linearPayMoney;
    EditText etCode;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_code_vip;
    }

    @Override
    public void initView() {
        linearTop = findViewById(R.id.linear_top);
        linearBack = findViewById(R.id.linear_back);
        linearPayMoney = findViewById(R.id.linear_pay_money);
        etCode = findViewById(R.id.et_code);
    }

    @Override
    public void initListener() {
        linearBack.setOnClickListener(this);
        linearPayMoney.setOnClickListener(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.linear_back) {
            AppHolder.getInstance().finishActivity(DuiCodeVipActivity.this);
        } else if (v.getId() == R.id.linear_pay_money) {
            String code = etCode.getText().toString();
            // An empty field never reaches the network; the user gets a prompt instead.
            if (!isEmpty(code)) {
                showProgress("正在兑换...", false);
                exchange();

            } else {
                showToast("请输入兑换码");
            }

        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onHttpSuccess(int taskId, InfoResult result) {
        // Only responses tagged R.id.exchange are acted on; any other task id is ignored.
        if (taskId == R.id.exchange) {
            hideProgress();
            MsgBean msgBean = new MsgBean();
            msgBean.setFlag(R.id.code_success);
            getEventBus().post(msgBean);
            // The event is posted before this screen finishes, and OPenVipActivity reacts to it by
            // closing itself after 500 ms.
            AppHolder.getInstance().finishActivity(DuiCodeVipActivity.this);
        }
    }

    @Override
    protected void onHttpFail(int taskId, InfoResult result) {
        if (taskId == R.id.exchange) {
            // The progress shown at click time is hidden on failure as well, and the toast text
            // comes from the result's description.
            hideProgress();
            showToast(result.getDesc());

        }
    }

    private void exchange() {
        OkSimpleRequest<String> request = new OkSimpleRequest<String>(R.id.exchange, Constants.exchange);
        // userId is added only when a user is logged in; without one, the request carries just the
        // code.
        if (AppHolder.getInstance().getUserInfo() != null) {
            request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());

        }
        request.addParams("code", etCode.getText().toString());
        requestOkhttp(request);
    }
}
