/*
 * Stores the fragment and its owner view of it, and every forwarded life-cycle call funnels into
 * setImmersionBar. That method acts only after onActivityCreated has been forwarded, and only
 * while the fragment is attached, visible and not hidden. onDestroy drops both references, so
 * calls that arrive later do nothing.
 */
package com.daldalin.fuc.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Receives the owner fragment's life-cycle calls and runs its initImmersionBar() whenever the
 * fragment is (again) on screen: after its activity is created, when it becomes the visible page,
 * when it is shown again, and after a configuration change.
 */
public class SimpleImmersionProxy {

    private Fragment fragment;
    private SimpleImmersionOwner owner;
    /**
     * False until onActivityCreated, so a visibility hint that arrives earlier does nothing.
     */
    private boolean activityCreated = false;

    /**
     * @param fragment must implement SimpleImmersionOwner
     */
    public SimpleImmersionProxy(Fragment fragment) {
        if (!(fragment instanceof SimpleImmersionOwner)) {
            // Fails at construction, so setImmersionBar can cast and call the owner without
            // checks.
            throw new IllegalArgumentException("Fragment must implement SimpleImmersionOwner");
        }
        this.fragment = fragment;
        this.owner = (SimpleImmersionOwner) fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            setImmersionBar();
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        activityCreated = true;
        setImmersionBar();
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            setImmersionBar();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        setImmersionBar();
    }

    public void onDestroy() {
        // Releases the fragment so the proxy keeps no reference to it, and makes later calls
        // return early.
        fragment = null;
        owner = null;
    }

    private void setImmersionBar() {
        // setUserVisibleHint can arrive before the activity exists or after onDestroy.
        if (fragment == null || !activityCreated || fragment.getActivity() == null) {
            return;
        }
        // All three conditions must hold. For example, a ViewPager page that is not current (hint
        // false) or a fragment hidden by a transaction leaves the bar to the fragment actually
        // shown.
        if (fragment.getUserVisibleHint() && !fragment.isHidden() && owner.immersionBarEnabled()) {
            owner.initImmersionBar();
        }
    }
}
