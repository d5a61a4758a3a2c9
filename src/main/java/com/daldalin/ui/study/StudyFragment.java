/*
 * Supplies the fragment_study layout to BaseFragment and leaves every view setup, listener, click
 * and HTTP result handler empty, so no data is loaded and no input is handled.
 */
package com.daldalin.ui.study;

import android.view.View;

import com.daldalin.R;
import com.daldalin.base.fragment.BaseFragment;
import com.daldalin.bean.base.InfoResult;

public class StudyFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_study;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void init() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onHttpSuccess(int taskId, InfoResult result) {

    }

    @Override
    protected void onHttpFail(int taskId, InfoResult result) {

    }

    @Override
    public void loadData() {

    }

    /**
     * Opts out of the immersion bar, the same as NumberFragment.
     */
    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

}
