/*
 * Single-method callback that receives one MsgBean per call.
 */
package com.daldalin.interfaces;

import com.daldalin.bean.base.MsgBean;

public interface FragmentCallBackListener {
    void onFragmentCallBackListener(MsgBean msgBean);
}
