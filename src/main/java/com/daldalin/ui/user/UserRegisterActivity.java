/*
 * Runs a registration screen: the user enters a phone number, an SMS code and a password, and must
 * tick the agreement before submitting. onViewClick dispatches by view id. The send-code branch
 * posts to Constants.authPhone under R.id.authPhone, gated by a 60-second CountDownTimer whose
 * label doubles as the cooldown flag. The register branch posts phone, rotated MD5 password and
 * code under R.id.register. Results return to onHttpSuccess and onHttpFail by that id, and success
 * toasts the server message and closes the screen.
 */
package com.daldalin.ui.user;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.activity.BaseActivity;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.http.request.OkSimpleRequest;
import com.daldalin.utils.Constants;
import com.daldalin.utils.MD5Utils;

public class UserRegisterActivity extends BaseActivity {
    EditText etPhone;
    EditText etCode;
    TextView tvSendCode;
    EditText etPassword;
    LinearLayout linearPasswordImage;
    ImageView ivPasswordImage;
    Button btnRegister;
    ImageView ivAgree;
    TextView tv4;
    TextView tv8;
    LinearLayout linearBack;
    LinearLayout linearTop;

    /**
     * agree must be true before registration is sent; showPassword tracks whether etPassword shows
     * plain text.
     */
    boolean agree = false;
    boolean showPassword = false;
    /**
     * A 60 s countdown in 1 s ticks; while it runs, tvSendCode shows whole seconds left, so the
     * send-code branch ignores taps until onFinish sets the retry label.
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
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void initView() {
        linearTop = findViewById(R.id.linear_top);
        linearBack = findViewById(R.id.linear_back);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        etPassword = findViewById(R.id.et_password);
        linearPasswordImage = findViewById(R.id.linear_password_image);
        ivPasswordImage = findViewById(R.id.iv_password_image);
        btnRegister = findViewById(R.id.btn_register);
        ivAgree = findViewById(R.id.iv_agree);
        tv4 = findViewById(R.id.tv4);
        tv8 = findViewById(R.id.tv8);
    }

    @Override
    public void initListener() {
        // The activity is the listener for every control, and onViewClick tells them apart by id.
        linearBack.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        linearPasswordImage.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv8.setOnClickListener(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.linear_back) {
            //退出
            AppHolder.getInstance().finishActivity(this);
        } else if (view.getId() == R.id.tv4) {
            //隐私政策
            switchTo(this, UserYinSiActivity.class, false);
        } else if (view.getId() == R.id.tv8) {
            //用户协议
            switchTo(this, UserXieYiActivity.class, false);
        } else if (view.getId() == R.id.tv_send_code) {
            //发送验证码
            if (isEmpty(etPhone.getText().toString().trim())) {
                showToast("请输入手机号码");
            } else {
                // Starting the timer before sending changes the label at once, so a double tap
                // sends only one code request.
                if (tvSendCode.getText().toString().equals("发送验证码") || tvSendCode.getText().toString().equals("重获验证码")) {
                    timer.start();
                    OkSimpleRequest request = new OkSimpleRequest(R.id.authPhone, Constants.authPhone);
                    request.addParams("phone", etPhone.getText().toString().trim());
                    request.addParams("type", 1);
                    requestOkhttp(request);
                }
            }
        } else if (view.getId() == R.id.iv_agree) {
            //勾选协议
            if (agree) {
                agree = false;
                ivAgree.setBackgroundResource(R.drawable.select_normal2);
            } else {
                agree = true;
                ivAgree.setBackgroundResource(R.drawable.select_press2);
            }
        } else if (view.getId() == R.id.linear_password_image) {
            //显示密码
            if (showPassword) {
                ivPasswordImage.setBackgroundResource(R.drawable.miwen);
                showPassword = false;
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ivPasswordImage.setBackgroundResource(R.drawable.mingwen);
                showPassword = true;
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end after the transformation method changes.
            etPassword.setSelection(etPassword.length());
        } else if (view.getId() == R.id.btn_register) {
            //注册
            if (agree) {
                // Fields are checked in order, phone, code, password, and only the first empty one
                // is toasted.
                if (isEmpty(etPhone.getText().toString().trim())) {
                    showToast("请输入手机号码");
                } else if (isEmpty(etCode.getText().toString().trim())) {
                    showToast("请输入验证码");
                } else if (isEmpty(etPassword.getText().toString().trim())) {
                    showToast("请输入密码");
                } else {
                    showProgress("正在请求...");
                    OkSimpleRequest request = new OkSimpleRequest(R.id.register, Constants.register);
                    request.addParams("phone",etPhone.getText().toString().trim());
                    // The password goes through getMD5, the same rotated digest the login screen
                    // sends, so a later password login matches.
                    request.addParams("password", getMD5(etPassword.getText().toString().trim()));
                    request.addParams("authCode", etCode.getText().toString().trim());
                    requestOkhttp(request);
                }
            } else {
                showToast("请阅读相关协议并勾选");
            }
        }
    }

    @Override
    protected void onHttpSuccess(int requestId, InfoResult result) {
        if (requestId == R.id.authPhone) {
            // A successful code request shows the server's description, so the user sees it was
            // sent.
            showToast(result.getDesc());
        } else if (requestId == R.id.register) {
            showToast(result.getDesc());
            hideProgress();
            // Closes after registering; this screen stores no user data, so the user still has to
            // log in.
            AppHolder.getInstance().finishActivity(this);
        }
    }

    @Override
    protected void onHttpFail(int requestId, InfoResult result) {
        // Both failures toast the server's description; only registration hides the progress,
        // since only that branch showed it.
        if (requestId == R.id.authPhone) {
            showToast(result.getDesc());
        } else if (requestId == R.id.register) {
            hideProgress();
            showToast(result.getDesc());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from touching tvSendCode after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private String getMD5(String pwd) {
        // Hashes with MD5Utils, then rotates the result left by two characters; "abcdef" would
        // become "cdefab".
        return moveFirstTwoCharsToEnd(MD5Utils.getInstance().toMD5(pwd));
    }

    // Moves the first two characters of the hash to the end
    private String moveFirstTwoCharsToEnd(String s) {
        // Null or empty input returns an empty string, but a one-character string still reaches
        // substring(0, 2) and throws.
        if (!TextUtils.isEmpty(s)) {
            String head = s.substring(0, 2);
            String foot = s.substring(2, s.length());
            return foot + head;
        } else {
            return "";
        }
    }
}
