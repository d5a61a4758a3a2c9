/*
 * Full-screen consent popup that builds one styled paragraph from five string parts. The
 * privacy-policy and user-agreement titles in that paragraph are clickable, and each opens its own
 * activity through the stored context. All views are found and wired in onCreate, so everything
 * here depends on that call having run. Two buttons report to one optional listener, which tells
 * them apart by the view it receives: tv_two dismisses the popup before notifying, while tv_one
 * notifies and leaves the popup open.
 */
package com.daldalin.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.daldalin.R;
import com.daldalin.ui.user.UserXieYiActivity;
import com.daldalin.ui.user.UserYinSiActivity;

public class CustomFullScreenDialog extends FullScreenPopupView {

    TextView tv_one, tv_two;
    AppCompatTextView tv_agreement;
    /**
     * The span offsets in onCreate are computed from the lengths of these parts. The five parts
     * must stay in this order, and any change to their text moves the clickable ranges with it.
     */
    String partOne = "感谢您信任并使用美业AI店掌!我们深知保护个人隐私的重要性,当您开始使用时,请仔细阅读我们的";
    String partTwo = "《隐私政策》";
    String partThree = "和";
    String partFour = "《用户协议》";
    String partFive = " (点击查看全部),使用过程中我们也会全力保护您的信息安全,同时读书点点在使用过程中会请求系统相关操作权限,在此之前我们会征求您的同意,具体说明如下:";
    /**
     * Kept because the clickable spans use it to start activities and to resolve the highlight
     * colour.
     */
    Context context;
    OnPopupViewChildClickListener onPopupViewChildClickListener;

    public CustomFullScreenDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_full_screen_agree;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        tv_agreement = findViewById(R.id.tv_agreement);


        //隐私协议
        StringBuffer stringBuffer = new StringBuffer().append(partOne)
                .append(partTwo).append(partThree).append(partFour).append(partFive);

        // SpannableStringBuilder :一种支持子段加入样式的字符串
        SpannableStringBuilder spannableString = new SpannableStringBuilder(stringBuffer.toString());
        //SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE 前面和后面都不包括
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, UserYinSiActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 点击事件去除下划线
                ds.setUnderlineText(false);
            }
        }, partOne.length(), partOne.length() + partTwo.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), partOne.length(), partOne.length() + partTwo.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The agreement span skips partOne, partTwo (6) and partThree (1). It therefore runs from
        // partOne.length() + 7 to partOne.length() + 13, since partFour is also six characters.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, UserXieYiActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, partOne.length() + partTwo.length() + partThree.length(),
                partOne.length() + partTwo.length() + partThree.length() + partFour.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), partOne.length() + partTwo.length() + partThree.length(), partOne.length() + partTwo.length() + partThree.length() + partFour.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_agreement.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans get no touches. The transparent highlight
        // then hides the background normally drawn over a tapped span.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));

        // Notifies the listener but leaves the popup open, so closing it is up to the listener.
        tv_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPopupViewChildClickListener != null) {
                    onPopupViewChildClickListener.onPopupViewChildClick(view);
                }
            }
        });
        tv_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() is requested before the callback, so the listener need not close the
                // popup itself.
                dismiss();
                if (onPopupViewChildClickListener != null) {
                    onPopupViewChildClickListener.onPopupViewChildClick(view);
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Public wrapper that lets callers close the popup through dismiss().
     */
    public void hide() {
        dismiss();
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
