/*
 * One-method callback where the int state code is the whole message, so the receiver decides what
 * to show for each value.
 */
package com.daldalin.fuc.recycleview.listener;

/**
 * Tells the screen how a list load ended, so it can show an empty, error or no-network state.
 * The adapters in fuc/recycleview/adapter send these codes: 1 no network, 2 empty, 3 error,
 * 4 success for the first page, and 5 to 8 the same four for a later page (load more).
 */
public interface DataStateListener {

    void onDataState(int state);
}
