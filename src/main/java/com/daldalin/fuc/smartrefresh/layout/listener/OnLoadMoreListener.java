/*
 * The layout passed in is the one whose finishLoadMore ends this load.
 */
package com.daldalin.fuc.smartrefresh.layout.listener;

import com.daldalin.fuc.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the list reaches its end and the next page should be loaded.
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
