/*
 * Resets the login password by phone verification. Tapping the send-code text checks the phone
 * field, starts a 60-second countdown and requests a code. The confirm button validates all three
 * fields, then sends the phone, the code and a rotated MD5 of the new password. Each request
 * carries a resource id, and the HTTP callbacks branch on that id, so a new request needs a
 * matching id both here and in the callbacks. The countdown timer is shared: the click handler
 * gates resends on its label, and onDestroy cancels it.
 */
package com.daldalin.ui.user;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.activity.BaseActivity;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.http.request.OkSimpleRequest;
import com.daldalin.utils.Constants;
import com.daldalin.utils.MD5Utils;

public class UserSetPasswordActivity extends BaseActivity {

    LinearLayout linearTop;
    LinearLayout linearBack;
    LinearLayout linearLayOne;
    EditText etPhone;
    EditText etCode;
    TextView tvSendCode;
    EditText etNewPassword;
    Button btnOk;
    TextView tv1;
    TextView tv2;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_set_password;
    }

    /**
     * Binds every view by id. The click handlers and the timer dereference these fields, so this
     * must run before any of them.
     */
    @Override
    public void initView() {
        linearTop = findViewById(R.id.linear_top);
        linearBack = findViewById(R.id.linear_back);
        linearLayOne = findViewById(R.id.linear_lay_one);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        etNewPassword = findViewById(R.id.et_new_password);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        btnOk = findViewById(R.id.btn_ok);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        linearBack.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.linear_back) {
            AppHolder.getInstance().finishActivity(this);
        } else if (view.getId() == R.id.tv_send_code) {
            // Only the send-code path trims the phone, so a phone made only of spaces is rejected
            // here.
            if (isEmpty(etPhone.getText().toString().trim())) {
                showToast("请输入手机号码");
                return;
            }
            // Resends are gated on the label alone. During the countdown the label reads like
            // "45秒", so taps are ignored until onFinish sets "重获验证码". The timer starts before the
            // request is sent and runs whatever the request's result.
            if (tvSendCode.getText().toString().equals("发送验证码") || tvSendCode.getText().toString().equals("重获验证码")) {
                timer.start();

                /**
                 * 请求验证码
                 */
                OkSimpleRequest<Object> authPhone = new OkSimpleRequest<>(R.id.authPhone, Constants.authPhone);
                authPhone.addParams("phone", etPhone.getText().toString().trim());
                authPhone.addParams("type", 2);
                requestOkhttp(authPhone);
            }
        } else if (view.getId() == R.id.btn_ok) {
            // The confirm path rejects only empty text. The password is trimmed before hashing,
            // while the phone and code are sent exactly as typed.
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                showToast("请输入电话号码");
                return;
            }
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                showToast("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(etNewPassword.getText().toString())) {
                showToast("请输入新密码");
                return;
            }
            showToast("正在设置...");
            /***
             * 忘记密码
             */
            //MD5 加密后将前两位移到末尾
            OkSimpleRequest<Object> updateLoginPassword = new OkSimpleRequest<>(R.id.updateLoginPassword, Constants.updateLoginPassword);
            updateLoginPassword.addParams("phone", etPhone.getText().toString());
            updateLoginPassword.addParams("loginPassword", getMD5(etNewPassword.getText().toString().trim()));
            updateLoginPassword.addParams("authCode", etCode.getText().toString());
            requestOkhttp(updateLoginPassword);
        }
    }

    /**
     * 成功
     */
    @Override
    protected void onHttpSuccess(int requestId, InfoResult result) {
        // Success shows the server's message and closes the screen. An authPhone success has no
        // branch, so nothing happens beyond the countdown already running.
        if (requestId == R.id.updateLoginPassword) {
            hideProgress();
            showToast(result.getDesc());
            AppHolder.getInstance().finishActivity(this);
        }
    }

    /**
     * 失败
     */
    @Override
    protected void onHttpFail(int requestId, InfoResult result) {
        if (requestId == R.id.updateLoginPassword) {
            hideProgress();
            showToast(result.getDesc());
        } else if (requestId == R.id.authPhone) {
            showToast(result.getDesc());
        }
    }

    /**
     * 定时器
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重获验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to tvSendCode after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }


    /**
     * Hashes with MD5Utils, then rotates the digest, so the server receives neither the plain
     * password nor the plain digest.
     */
    private String getMD5(String password) {
        return moveFirstTwoCharsToEnd(MD5Utils.getInstance().toMD5(password));
    }

    /**
     * Rotates left by two characters, for example "a1b2c3" becomes "b2c3a1". Empty or null input
     * returns "".
     */
    private String moveFirstTwoCharsToEnd(String s) {
        if (!TextUtils.isEmpty(s)) {
            String head = s.substring(0, 2);
            return s.substring(2, s.length()) + head;
        }
        return "";
    }
}
