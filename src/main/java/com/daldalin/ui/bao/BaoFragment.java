/*
 * Fragment that only supplies R.layout.fragment_bao and returns false from isImmersionBarEnabled.
 * Every lifecycle, click and HTTP callback it takes from BaseFragment is overridden with an empty
 * body, so it shows its layout and reacts to nothing.
 */
package com.daldalin.ui.bao;

import android.view.View;

import com.daldalin.R;
import com.daldalin.base.fragment.BaseFragment;
import com.daldalin.bean.base.InfoResult;

public class BaoFragment extends BaseFragment {

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bao;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void init() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    protected void onHttpSuccess(int requestCode, InfoResult result) {
    }

    @Override
    protected void onHttpFail(int requestCode, InfoResult result) {
    }
}
