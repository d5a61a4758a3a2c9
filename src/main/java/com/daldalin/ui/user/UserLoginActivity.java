/*
 * Runs a phone login screen with two modes: SMS code (type 1) and password (type 2). Tapping tv6
 * or tv2 switches modes, swapping which of two input groups is visible and clearing every field.
 * onViewClick dispatches taps by view id. The send-code and login branches build requests tagged
 * R.id.authPhone or R.id.login and pass them to requestOkhttp, and the results come back to
 * onHttpSuccess or onHttpFail under the same id. A shared 60-second CountDownTimer both paces code
 * requests and acts as their lock. A successful login stores the user in AppHolder and MMKV, posts
 * an event-bus flag and closes the screen.
 */
package com.daldalin.ui.user;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.mmkv.MMKV;
import com.lxj.xpopup.XPopup;
import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.activity.BaseActivity;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.base.MsgBean;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.http.request.OkEntityRequest;
import com.daldalin.http.request.OkSimpleRequest;
import com.daldalin.ui.dialog.DialogTips;
import com.daldalin.utils.Constants;
import com.daldalin.utils.GsonUtils;
import com.daldalin.utils.MD5Utils;
import com.daldalin.views.CircleImageView;

public class UserLoginActivity extends BaseActivity {
    CircleImageView circleImageView;
    EditText etPhone;
    EditText etCode;
    TextView tvSendCode;
    TextView tv1;
    TextView tv2;
    LinearLayout linearLayOne;
    LinearLayout linearLayTwo;
    EditText etPhoneTwo;
    EditText etPassword;
    LinearLayout linearPasswordImage;
    ImageView ivPasswordImage;
    LinearLayout linear3;
    TextView tv5;
    TextView tv6;
    Button btnLogin;
    ImageView ivAgree;
    TextView tv4;
    TextView tv8;
    LinearLayout linearBack;
    LinearLayout linearTop;
    /**
     * showPassword tracks whether etPassword shows plain text, agree must be true for any login
     * attempt, and type picks the input group and request parameters used at login: 1 for code, 2
     * for password.
     */
    boolean showPassword = false;
    boolean agree = false;
    int type = 1;
    /**
     * Default MMKV instance, written only when login succeeds.
     */
    MMKV kv = MMKV.defaultMMKV();
    DialogTips dialogPermissions;
    /**
     * Counts 60 s in 1 s ticks, writing the whole seconds left to tvSendCode; with 42,600 ms left,
     * integer division shows 42. While the label shows a count, it matches neither idle string, so
     * the send-code branch ignores taps until onFinish sets the retry text or a mode switch resets
     * it.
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
        return R.layout.activity_login;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void initView() {
        // initListener dereferences these fields, so they must be bound before it runs.
        linearTop = findViewById(R.id.linear_top);
        linearBack = findViewById(R.id.linear_back);
        circleImageView = findViewById(R.id.circleImageView);
        linearLayOne = findViewById(R.id.linear_lay_one);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        linearLayTwo = findViewById(R.id.linear_lay_two);
        etPhoneTwo = findViewById(R.id.et_phone_two);
        etPassword = findViewById(R.id.et_password);
        linearPasswordImage = findViewById(R.id.linear_password_image);
        ivPasswordImage = findViewById(R.id.iv_password_image);
        linear3 = findViewById(R.id.linear3);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        btnLogin = findViewById(R.id.btn_login);
        ivAgree = findViewById(R.id.iv_agree);
        tv4 = findViewById(R.id.tv4);
        tv8 = findViewById(R.id.tv8);

    }

    @Override
    public void initListener() {
        // The activity itself is the listener for every control, so one handler separates them by
        // view id.
        linearBack.setOnClickListener(this);
        tv1.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        linearPasswordImage.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv5.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

    }

    @Override
    public void init() {
        initDialog();
    }

    /**
     * Builds, once in init, a tips dialog whose confirm button repeats the send-code request: it
     * starts the timer and asks Constants.authPhone for a type 1 code for etPhone.
     */
    protected void initDialog() {
        dialogPermissions = new DialogTips(this);
        dialogPermissions.setTips("发送验证码需要接收短信权限");
        dialogPermissions.setOnPopupViewChildClickListener(new DialogTips.OnPopupViewChildClickListener() {
            @Override
            public void onPopupViewChildClick(View childView) {
                // Only the confirm child sends a request; any other child click does nothing here.
                if (childView.getId() == R.id.linear_ok) {
                    timer.start();
                    OkSimpleRequest request = new OkSimpleRequest(R.id.authPhone, Constants.authPhone);
                    request.addParams("phone", etPhone.getText().toString().trim());
                    request.addParams("type", 1);
                    requestOkhttp(request);
                }
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.linear_back) {
            //退出
            AppHolder.getInstance().finishActivity(this);
        } else if (view.getId() == R.id.tv1) {
            //跳转注册
            switchTo(this, UserRegisterActivity.class, false);
        } else if (view.getId() == R.id.tv5) {
            //跳转修改密码
            switchTo(this, UserSetPasswordActivity.class, false);
        } else if (view.getId() == R.id.iv_agree) {
            //勾选协议
            if (agree) {
                agree = false;
                ivAgree.setBackgroundResource(R.drawable.select_normal2);
            } else {
                agree = true;
                ivAgree.setBackgroundResource(R.drawable.select_press2);
            }
        } else if (view.getId() == R.id.tv_send_code) {
            //发送验证码
            if (isEmpty(etPhone.getText().toString().trim())) {
                showToast("请输入手机号码");
            } else {
                // Acting only on the initial or retry label makes the label a cooldown flag.
                // Starting the timer before the request changes the label at once, so a second tap
                // during the network call is dropped too.
                if (tvSendCode.getText().toString().equals("发送验证码") || tvSendCode.getText().toString().equals("重获验证码")) {
                    timer.start();
                    OkSimpleRequest request = new OkSimpleRequest(R.id.authPhone, Constants.authPhone);
                    request.addParams("phone", etPhone.getText().toString().trim());
                    request.addParams("type", 1);
                    requestOkhttp(request);
                }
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
            // Puts the cursor back at the end after the transformation method changes, so typing
            // continues after the existing text.
            etPassword.setSelection(etPassword.length());
        } else if (view.getId() == R.id.tv4) {
            //隐私政策
            switchTo(this, UserYinSiActivity.class, false);
        } else if (view.getId() == R.id.tv8) {
            //用户协议
            switchTo(this, UserXieYiActivity.class, false);
        } else if (view.getId() == R.id.tv6) {
            //验证码登录
            type = 1;
            // Cancels the timer and restores the send label so a code can be requested at once in
            // the new mode. It clears both groups so input from the other mode is never submitted,
            // and forces the password back to hidden.
            linearLayOne.setVisibility(View.VISIBLE);
            linearLayTwo.setVisibility(View.GONE);
            tvSendCode.setText("发送验证码");
            timer.cancel();
            etPhone.setText("");
            etCode.setText("");
            etPhoneTwo.setText("");
            etPassword.setText("");
            etPhone.setHint("请输入11位手机号码");
            etCode.setHint("请输入验证码");
            showPassword = false;
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (view.getId() == R.id.tv2) {
            //密码登录
            type = 2;
            // Mirror of the code-mode reset; only the visible group, the type and the hints
            // differ.
            linearLayOne.setVisibility(View.GONE);
            linearLayTwo.setVisibility(View.VISIBLE);
            tvSendCode.setText("发送验证码");
            timer.cancel();
            etPhone.setText("");
            etCode.setText("");
            etPhoneTwo.setText("");
            etPassword.setText("");
            etPhoneTwo.setHint("请输入11位手机号码");
            etPassword.setHint("请输入登录密码");
            showPassword = false;
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (view.getId() == R.id.btn_login) {
            //登录
            if (agree) {
                // Each mode checks its own two fields, phone first, and toasts the first empty
                // one. Both modes post to Constants.login under R.id.login with UserInfo as the
                // entity type, so onHttpSuccess receives a UserInfo.
                if (type == 1) {
                    //验证码登录
                    if (isEmpty(etPhone.getText().toString().trim())) {
                        showToast("请输入手机号码");
                    } else if (isEmpty(etCode.getText().toString().trim())) {
                        showToast("请输入验证码");
                    } else {
                        showProgress("正在登录...");
                        OkEntityRequest request = new OkEntityRequest(R.id.login, Constants.login, UserInfo.class);
                        request.addParams("phone", etPhone.getText().toString().trim());
                        request.addParams("authCode", etCode.getText().toString().trim());
                        requestOkhttp(request);
                    }
                } else if (type == 2) {
                    //密码登录
                    if (isEmpty(etPhoneTwo.getText().toString().trim())) {
                        showToast("请输入手机号码");
                    } else if (isEmpty(etPassword.getText().toString().trim())) {
                        showToast("请输入密码");
                    } else {
                        showProgress("正在登录...");
                        OkEntityRequest request = new OkEntityRequest(R.id.login, Constants.login, UserInfo.class);
                        request.addParams("phone", etPhoneTwo.getText().toString().trim());
                        // The password is sent as the rotated digest from getMD5, the same
                        // transform registration uses, so the values match for the same password.
                        request.addParams("loginPassword", getMD5(etPassword.getText().toString().trim()));
                        requestOkhttp(request);
                    }
                }
            } else {
                showToast("请阅读相关协议并勾选");
            }
        }

    }

    @Override
    protected void onHttpSuccess(int requestId, InfoResult result) {
        if (requestId == R.id.login) {
            // Hides the progress shown by the login branch before the user is stored.
            hideProgress();
            UserInfo userInfo = (UserInfo) result.getEntity();
            // The returned entity gets its phone from the field of the current mode, the number
            // the user typed.
            if (type == 1) {
                userInfo.setPhone(etPhone.getText().toString().trim());
            } else if (type == 2) {
                userInfo.setPhone(etPhoneTwo.getText().toString().trim());
            }
            AppHolder.getInstance().setUserInfo(userInfo);
            // Saves the user as Gson JSON under this key; any code that reads the cached user must
            // use the same key.
            kv.encode("user_ai_client_sp_cache_user_info", GsonUtils.getInstance().toJson(userInfo));
            MsgBean msgBean = new MsgBean();
            // Subscribers to the event bus learn of the login through the R.id.login_success flag
            // before this screen closes.
            msgBean.setFlag(R.id.login_success);
            getEventBus().post(msgBean);
            AppHolder.getInstance().finishActivity(UserLoginActivity.this);
        }
    }

    @Override
    protected void onHttpFail(int requestId, InfoResult result) {
        // Both failures toast the server's description; only login hides the progress, since only
        // the login branch showed it.
        if (requestId == R.id.login) {
            hideProgress();
            showToast(result.getDesc());
        } else if (requestId == R.id.authPhone) {
            showToast(result.getDesc());
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from writing to tvSendCode after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Hashes with MD5Utils, then rotates the result left by two characters; "abcdef" would become
     * "cdefab".
     */
    private String getMD5(String pwd) {
        return moveFirstTwoCharsToEnd(MD5Utils.getInstance().toMD5(pwd));
    }

    // Moves the first two characters of the hash to the end
    private String moveFirstTwoCharsToEnd(String s) {
        // Needs at least two characters; substring(0, 2) throws on shorter input.
        String head = s.substring(0, 2);
        String foot = s.substring(2, s.length());
        return foot + head;
    }

    private void showDialogPermissions() {
        // Shows dialogPermissions as an XPopup custom view over a black20 shadow, closable by back
        // press or by touching outside. initDialog must have run first.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isLightNavigationBar(true)
                .isLightStatusBar(true)
                .shadowBgColor(ContextCompat.getColor(this, R.color.black20))
                .asCustom(dialogPermissions)
                .show();
    }

}
