/*
 * Contract between a fragment and SimpleImmersionProxy: the proxy checks immersionBarEnabled and,
 * when it is true, calls initImmersionBar.
 */
package com.daldalin.fuc.immersionbar.components;

/**
 * A fragment that styles the status bar itself; SimpleImmersionProxy decides when to ask it.
 */
public interface SimpleImmersionOwner {

    /**
     * Called when the fragment is created and visible, if immersionBarEnabled() is true.
     */
    void initImmersionBar();

    /**
     * Asked on each attempt, so returning false skips styling for that call only.
     */
    boolean immersionBarEnabled();
}
