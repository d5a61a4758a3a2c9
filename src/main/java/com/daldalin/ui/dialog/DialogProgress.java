/*
 * Centered loading popup that shows an optional message. setTips stores non-empty text and writes
 * it to tv_message at once if onCreate has already found the view, and onCreate applies any text
 * stored earlier. It has no buttons or listener, so closing it is left to the caller.
 */
package com.daldalin.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.daldalin.R;
import com.daldalin.utils.screen.DensityUtil;
import com.daldalin.utils.screen.ScreenUtil;

public class DialogProgress extends CenterPopupView {

    TextView tv_message;
    String tips = "";

    public DialogProgress(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_message = findViewById(R.id.tv_message);
        if (!isEmpty(tips)) {
            tv_message.setText(tips);
        }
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
        // Width is limited to the screen width less 30dp.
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
        // Null, the string "null" and whitespace-only text all count as empty. In that case
        // onCreate leaves the layout's own text in tv_message as it is.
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
        if (!isEmpty(tips)) {
            this.tips = tips;
            if (tv_message != null) {
                tv_message.setText(tips);
            }
        }
    }
}
