/*
 * The contract a pull-to-refresh container implements and hands to its listeners. Listeners use it
 * to end a refresh or load-more on the same layout that started it and to change its switches.
 */
package com.daldalin.fuc.smartrefresh.layout.api;

import com.daldalin.fuc.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldalin.fuc.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh / load-more container, as handed to the refresh and load-more listeners.
 * The setters return the layout itself so calls can be chained.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled);

    /**
     * In SmartRefreshLayout, a refresh or load-more can only start once the matching listener is
     * set.
     */
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * Ends a refresh: hides the header.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends a load-more that succeeded.
     */
    RefreshLayout finishLoadMore();

    /**
     * Ends a load-more; success false marks it failed, and the next pull may try again.
     */
    RefreshLayout finishLoadMore(boolean success);

    /**
     * Ends a load-more and stops further ones until resetNoMoreData().
     */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /**
     * Counterpart of finishLoadMoreWithNoMoreData that lets load-more run again.
     */
    RefreshLayout resetNoMoreData();
}
