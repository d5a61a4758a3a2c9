/*
 * The layout passed in is the one whose finishRefresh ends this refresh and hides the header.
 */
package com.daldalin.fuc.smartrefresh.layout.listener;

import com.daldalin.fuc.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the user pulls the list down far enough to refresh it.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
