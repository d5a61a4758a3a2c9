/*
 * Item holder for a header row that keeps its own reference to the item view on top of the base
 * holder. Its two factories either wrap a ready view or inflate a layout ID into the parent.
 */
package com.daldalin.fuc.recycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView创建新增页眉的实体类
 */
public class HeaderHolder extends ViewHolder {
    View view;


    public HeaderHolder(View view) {
        super(view);
        this.view = view;
    }

    /**
     * 带页眉的布局的初始化，绑定
     *
     * @param view
     * @return
     */
    public static HeaderHolder createViewHolder(View view) {
        return new HeaderHolder(view);
    }


    /**
     * 带页眉的布局的初始化，加载
     *
     * @param context
     * @param parent
     * @param layoutID
     * @return
     */
    public static HeaderHolder createViewHolder(Context context, ViewGroup parent, int layoutID) {
        // Inflating with attachToRoot false gives the view the parent's layout params without
        // adding it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(layoutID, parent, false);
        return new HeaderHolder(view);

    }


}
