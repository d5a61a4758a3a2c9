/*
 * Centered popup with a message and one confirm area. The message is held in tips and written to
 * tv_message, either in onCreate or directly by setTips once the view exists, so setTips works
 * before or after the popup is shown. Tapping linear_ok dismisses the popup and then passes the
 * tapped view to the optional listener.
 */
package com.daldalin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.daldalin.R;
import com.daldalin.utils.screen.DensityUtil;
import com.daldalin.utils.screen.ScreenUtil;

public class DialogLoginOut extends CenterPopupView {
    LinearLayout linear_ok;
    TextView tv_message;

    OnPopupViewChildClickListener onPopupViewChildClickListener;
    String tips = "";

    public DialogLoginOut(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_login_lose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        linear_ok = findViewById(R.id.linear_ok);
        tv_message = findViewById(R.id.tv_message);
        if (!isEmpty(tips)) {
            tv_message.setText(tips);
        }

        linear_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onPopupViewChildClickListener != null) {
                    onPopupViewChildClickListener.onPopupViewChildClick(view);
                }
            }
        });
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at screen width minus 30dp. For example, on a 1080px-wide screen at
        // density 3, 30dp is 90px, giving at most 990px.
        return ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(30.0F);
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }


    public boolean isEmpty(String s) {
        // Treats null, the literal text "null", and empty or whitespace-only strings as empty. For
        // example, "" and "  " both match ^\s*$.
        return s == null || s.equals("null") || s.matches("^\\s*$");
    }


    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        // Empty input is ignored, so the previous message stays instead of being cleared.
        if (!isEmpty(tips)) {
            this.tips = tips;
            if (tv_message != null) {
                tv_message.setText(tips);
            }
        }
    }

    /**
     * 点击回调接口
     */
    public void setOnPopupViewChildClickListener(OnPopupViewChildClickListener onPopupViewChildClickListener) {
        this.onPopupViewChildClickListener = onPopupViewChildClickListener;
    }


    public interface OnPopupViewChildClickListener {
        /**
         * 点击事件
         */
        void onPopupViewChildClick(View view);
    }

}
