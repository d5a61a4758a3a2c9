/*
 * Wraps one RecyclerView row view and caches its child views by ID, so later binds of the same
 * holder skip the tree search. The factories either wrap a given view or inflate a layout into the
 * parent without attaching it. The expandable hooks are empty: no custom animation and a null
 * expand view.
 */
package com.daldalin.fuc.recycleview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalin.views.recycleritemanim.ExpandableViewHoldersUtil;

/**
 * RecyclerView通用ViewHolder基类
 */
public class ViewHolder extends RecyclerView.ViewHolder implements ExpandableViewHoldersUtil.Expandable {
    /**
     * 普通布局Recyclerview的item布局
     */
    final View view;

    /**
     * 控件缓存
     */
    final SparseArray<View> viewCache;

    /**
     * 普通布局Recyclerview的Viewholder布局
     *
     * @param view
     */
    public ViewHolder(View view) {
        super(view);
        this.view = view;
        // One cache per holder, filled lazily by getView and kept for the holder's whole life.
        viewCache = new SparseArray<>();
    }

    /**
     * 普通布局RecyclerViewHolder的初始化，绑定
     *
     * @param view
     * @return
     */
    public static ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * 普通布局RecyclerViewHolder的初始化，加载
     *
     * @param context
     * @param parent
     * @param layoutID
     * @return
     */
    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutID) {
        View view = LayoutInflater.from(context).inflate(layoutID, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 获取布局
     * @return
     */
    public View getConvertView() {
        return view;
    }

    /**
     * 通过ID获取item布局中的控件，并缓存
     *
     * @param <T>
     * @param id
     * @return
     */
    public <T extends View> T getView(int id) {
        // 通过view 和 ID 获取控件
        View v = viewCache.get(id);
        // SparseArray.get gives null for a missing key, so an ID that findViewById cannot find is
        // stored as null and searched again on every call.
        if (v == null) {
            v = view.findViewById(id);
            viewCache.put(id, v);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) v;
    }

    @Override
    public void doCustomAnim(boolean isExpand) {

    }

    /**
     * Returning null means there is no view for the expand helper to show or hide.
     */
    @Override
    public View getExpandView() {
        return null;
    }
}
