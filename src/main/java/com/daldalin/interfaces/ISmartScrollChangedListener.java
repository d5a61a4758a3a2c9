package com.daldalin.interfaces;

/**
 * 滚动监听器
 */
public interface ISmartScrollChangedListener {
    /**
     * 滚动到顶部
     */
    void onScrolledToTop();

    /**
     * 滚动到底部
     */
    void onScrolledToBottom();
}
