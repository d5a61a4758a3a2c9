/*
 * Centered confirmation popup with a message and two tap areas, cancel and ok. Both dismiss the
 * popup and then pass the tapped view to the same optional listener, which must compare it, for
 * example by id, to learn which was chosen. The message is kept in tips and written to tv_message
 * in onCreate, or by setTips once the view exists.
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

public class DialogTips extends CenterPopupView {

    OnPopupViewChildClickListener onPopupViewChildClickListener;
    LinearLayout linear_cancel,linear_ok;
    TextView tv_message;
    String tips = "";

    public DialogTips(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        linear_cancel = findViewById(R.id.linear_cancel);
        linear_ok = findViewById(R.id.linear_ok);
        tv_message = findViewById(R.id.tv_message);
        // The text is set even when tips is still its default empty string. Without a setTips
        // call, the popup shows a blank message in place of any text from the layout.
        tv_message.setText(tips);
        linear_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before notifying means the listener need not close the popup itself.
                dismiss();
                if (onPopupViewChildClickListener != null){
                    onPopupViewChildClickListener.onPopupViewChildClick(view);
                }
            }
        });
        linear_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onPopupViewChildClickListener != null){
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
        // Maximum width is screen width minus 30dp. At density 2, 30dp is 60px, so a 720px screen
        // allows 660px.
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

    private boolean isEmpty(String content) {
        if (content == null || content.equals("null") || content.matches("^\\s*$")) {
            return true;
        } else {
            return false;
        }
    }


    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        // Null, "null" and whitespace-only input are dropped, and the previous message is kept.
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
        // Only one listener is held, so setting another replaces it. Passing null stops callbacks,
        // because both click handlers check for null.
        this.onPopupViewChildClickListener = onPopupViewChildClickListener;
    }


    public interface OnPopupViewChildClickListener {
        /**
         * 点击事件
         */
        void onPopupViewChildClick(View view);

    }
}
