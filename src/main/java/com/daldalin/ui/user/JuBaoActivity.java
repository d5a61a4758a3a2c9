/*
 * Shows a report form with a content field and a submit button. Submitting only checks that the
 * text is not empty. Nothing in this class sends the text anywhere: after a 600 ms delay on the
 * base class's handler, the screen shows a success toast and closes. No request is issued, so both
 * HTTP callbacks are empty.
 */
package com.daldalin.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.activity.BaseActivity;
import com.daldalin.bean.base.InfoResult;

public class JuBaoActivity extends BaseActivity {

    LinearLayout linearTop;
    LinearLayout linearBack;
    Button btnSubmit;
    EditText etContent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_jubao;
    }

    @Override
    public void initView() {
        linearTop = findViewById(R.id.linear_top);
        linearBack = findViewById(R.id.linear_back);
        btnSubmit = findViewById(R.id.btn_submit);
        etContent = findViewById(R.id.et_content);
    }

    @Override
    public void initListener() {
        linearBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    /**
     * The back area closes the screen at once, while submit closes it only after the delayed
     * toast.
     */
    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.linear_back) {
            AppHolder.getInstance().finishActivity(JuBaoActivity.this);
        } else if (v.getId() == R.id.btn_submit) {
            String content = etContent.getText().toString();
            // Empty input is rejected with a prompt and the screen stays open for another try.
            if (!isEmpty(content)) {
                // The Runnable runs on the handler 600 ms later; the toast and the finishActivity
                // call both happen inside it, in that order.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast("提交成功");
                        AppHolder.getInstance().finishActivity(JuBaoActivity.this);

                    }
                },600);
            }else {
                showToast("请输入举报内容");
            }

        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onHttpSuccess(int taskId, InfoResult result) {

    }

    @Override
    protected void onHttpFail(int taskId, InfoResult result) {

    }
}
