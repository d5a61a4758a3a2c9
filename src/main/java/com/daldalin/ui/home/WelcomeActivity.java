/*
 * Launch screen that requires consent before the app opens. init reads a boolean flag from the
 * default MMKV store and either moves on at once or shows a full-screen consent popup through
 * XPopup. The popup's click listener either stores the flag and moves on, or exits. The other
 * BaseActivity hooks are empty.
 */
package com.daldalin.ui.home;

import android.view.View;

import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.activity.BaseActivity;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.ui.dialog.CustomFullScreenDialog;
import com.tencent.mmkv.MMKV;
import com.lxj.xpopup.XPopup;

/**
 * The launcher. On the first run the privacy policy and user agreement popup asks for consent:
 * agree (tv_two) is remembered and the app goes on to HomeActivity, disagree (tv_one) exits the
 * app. Later runs go straight on to HomeActivity.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Key of the consent flag in the default MMKV store; renaming it would show the popup again to
     * users who already agreed.
     */
    private static final String KEY_AGREE = "user_ai_client_sp_cache_agree";

    @Override
    public int getLayoutResId() {
        return R.layout.layout_welcome;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        if (MMKV.defaultMMKV().decodeBool(KEY_AGREE, false)) {
            switchTo(this, HomeActivity.class, true);
            // Returning here keeps the popup from being built for someone who already agreed.
            return;
        }
        CustomFullScreenDialog dialog = new CustomFullScreenDialog(this);
        dialog.setOnPopupViewChildClickListener(new CustomFullScreenDialog.OnPopupViewChildClickListener() {
            @Override
            public void onPopupViewChildClick(View view) {
                if (view.getId() == R.id.tv_two) {
                    MMKV.defaultMMKV().encode(KEY_AGREE, true);
                    switchTo(WelcomeActivity.this, HomeActivity.class, true);
                } else {
                    AppHolder.getInstance().exitClient();
                }
            }
        });
        // Back presses and outside taps cannot dismiss the popup, so its child clicks are the only
        // way out.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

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
