/*
 * Holds the expand and collapse duration as a public, non-final static, so a change made at run
 * time reaches whatever reads it next, together with the Expandable contract that each expanding
 * row implements.
 */
package com.daldalin.views.recycleritemanim;

import android.view.View;

/**
 * Shared settings for expanding and collapsing RecyclerView rows; LayoutAnimator reads the duration.
 */
public class ExpandableViewHoldersUtil {

    /**
     * 展开/收起动画时长，毫秒
     */
    public static long animDuration = 300;

    /**
     * A row that can expand: it names the view to show or hide and may add its own animation.
     */
    public interface Expandable {

        View getExpandView();

        void doCustomAnim(boolean isExpand);
    }
}
