/*
 * Binds a list of T into a single RecyclerView row layout, and subclasses fill each row in convert
 * as onBindViewHolder walks the positions. The list starts null and is either created on demand by
 * the add methods or supplied through the constructors and setDataSource. setDataSource(List,
 * InfoResult) turns a network result into one of four integer state codes for a DataStateListener
 * and then refreshes the whole list. The add, remove and move methods edit the list and send the
 * matching change notifications. The click listener fields are only stored and exposed through
 * getters, for convert to attach.
 */
package com.daldalin.fuc.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalin.bean.base.InfoResult;
import com.daldalin.fuc.recycleview.ViewHolder;
import com.daldalin.fuc.recycleview.listener.DataStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本数据适配器
 *
 * @param <T>
 */
public abstract class RecyclerviewBasicAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutId = 0;
    /**
     * Stays null until a constructor or an add method supplies a list, and getItemCount reports 0
     * while it is null. Lists passed in are kept by reference, not copied.
     */
    protected List<T> data = null;

    //记录数据加载状态的监听器
    public DataStateListener dataStateListener;

    /**
     * Sets only context. inflater stays null and layoutId stays 0 until something else assigns
     * them.
     */
    public RecyclerviewBasicAdapter(Context context) {
        this.context = context;
    }

    public RecyclerviewBasicAdapter(Context context, List<T> data, int layoutId, DataStateListener dataStateListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
        this.dataStateListener = dataStateListener;

    }

    public RecyclerviewBasicAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses layoutId, and viewType is ignored.
        return ViewHolder.createViewHolder(context, parent, layoutId);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (data != null) {
            if (!data.isEmpty()) {
                // Positions at or beyond the list size skip convert.
                if (position < data.size()) {
                    this.convert(holder, data.get(position), position);
                }
            }
        }

    }

    /**
     * 实现之类默认布局传递的控制层操作
     *
     * @param viewHolder
     * @param t
     */
    public abstract void convert(ViewHolder viewHolder, T t, int position);

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * 设置数据集合
     *
     * @param data
     */
    public final void setDataSource(List<T> data) {
        // Null or empty input is ignored, so emptying the list has to go through
        // setDataSourceEmpty or clear instead.
        if (data != null) {
            if (!data.isEmpty()) {
                this.data = data;
                this.notifyDataSetChanged();
            }
        }

    }

    /**
     * 清空数据并刷新
     */
    public final void setDataSourceEmpty() {
        if (data != null) {
            if (!data.isEmpty()) {
                // Clears the list in place, so a list shared with the caller is emptied as well.
                this.data.clear();
                this.notifyDataSetChanged();
            }
        }
    }

    /**
     * 网络返回数据
     *
     * @param data
     * @param infoResult
     */
    public void setDataSource(List<T> data, InfoResult infoResult) {
        // State -1000 is tested before success and reports code 1 without touching the list.
        if (infoResult.getState() == -1000) {//无网络连接
            if (dataStateListener != null) {
                dataStateListener.onDataState(1);//显示请求错误
            }
        } else {
            if (infoResult.isSuccess()) {  //请求成功
                if (data != null && data.size() > 0) {
                    // The reference is swapped rather than cleared and refilled. On an empty
                    // success or a failure, the previous items stay and only the state code
                    // changes.
                    this.data = data;
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(4);//显示数据
                    }
                } else {//数据为空
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(2);//显示无数据
                    }
                }
            } else {
                if (dataStateListener != null) {
                    dataStateListener.onDataState(3);//请求失败
                }
            }
        }
        // Runs on every branch, including the ones that left the list unchanged.
        this.notifyDataSetChanged();
    }

    /**
     * 添加单个数据到第一个item
     *
     * @param t
     */
    public void addSingleItemToFirst(T t) {
        if (t != null) {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.add(0, t);
            this.notifyItemRangeInserted(0, 1);
            // Rebinds all rows after the insert so each convert receives its shifted position.
            // With 3 items, adding one rebinds positions 0 to 3.
            this.notifyItemRangeChanged(0, getItemCount());
        }

    }

    /**
     * 添加单个数据到最后一个item
     *
     * @param t
     */
    public void addSingleItemToLast(T t) {
        if (t != null) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            data.add(t);
            // Computed after the add. With 4 items the new one sits at index 4, which is
            // getItemCount() - 1.
            this.notifyItemRangeInserted(getItemCount() - 1, 1);
        }
    }

    public void addSingleItemToLastAndRefreshAll(T t) {
        if (t != null) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            data.add(t);
            // Refreshes every row instead of sending an insert range.
            this.notifyDataSetChanged();
        }
    }

    public void addSingleItemToLastWithoutNotify(T t) {
        if (t != null) {
            // An empty list is also replaced by a new ArrayList, so a list shared with the caller
            // stops being shared. No notification is sent, so callers must notify afterwards.
            if (data == null || data.size() == 0) {
                data = new ArrayList<T>();
            }
            data.add(t);
        }
    }

    public void addItem(T t) {
        if (t != null) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            // Keeps an existing empty list rather than replacing it, and also sends no
            // notification.
            data.add(t);
        }
    }

    /**
     * 添加单个数据
     *
     * @param t
     */
    public void addSingleItem(int position, T t) {
        if (t != null) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            // position must be between 0 and the current size, as List.add requires. Rows from
            // position to the end are then rebound; for example, inserting at 2 into 5 items
            // rebinds 6 - 2 = 4 rows.
            data.add(position, t);
            this.notifyItemRangeInserted(position, 1);
            this.notifyItemRangeChanged(position, getItemCount() - position);
        }
    }


    /**
     * 删除指定位置的数据并刷新
     *
     * @param position
     */
    public void removeItem(int position) {
        if (data == null || data.size() == 0) {
            return;
        }
        // Out-of-range positions on either side return without any change.
        if (position < 0 || position > getItemCount() - 1) {
            return;
        }
        data.remove(position);
        this.notifyItemRemoved(position);
        // Rebinds the rows that moved up. Removing position 1 of 6 leaves 5 items and rebinds 4
        // rows starting at 1.
        this.notifyItemRangeChanged(position, getItemCount() - position);

    }

    /**
     * 根据指定的位置刷新item
     *
     * @param position
     */
    public void notifyItem(int position) {
        this.notifyItemChanged(position);
    }

    /**
     * 处理item拖动刷新
     *
     * @param fromPosition
     * @param toPosition
     */
    public void moveItemMove(int fromPosition, int toPosition) {
        if (data != null) {
            if (!data.isEmpty()) {
                // Only the upper bound is checked here; List.get also needs both indices to be
                // non-negative.
                if (fromPosition < getItemCount() && toPosition < getItemCount()) {
                    T fromValue = data.get(fromPosition);
                    T toValue = data.get(toPosition);
                    data.set(fromPosition, toValue);
                    data.set(toPosition, fromValue);
                    this.notifyItemMoved(fromPosition, toPosition);
                    // Past a neighbour, the second move takes the entry from toPosition back to
                    // fromPosition, so the rows between keep their places.
                    if (Math.abs(toPosition - fromPosition) > 1) {
                        this.notifyItemMoved(toPosition - Integer.signum(toPosition - fromPosition), fromPosition);
                    }
                    // Rebinding both ends makes convert see the swapped items at their new
                    // positions.
                    this.notifyItemChanged(fromPosition);
                    this.notifyItemChanged(toPosition);
                }
            }
        }

    }


    /**
     * 清除数据源
     */
    public void clear() {
        if (data != null) {
            if (!data.isEmpty()) {
                // Same steps as setDataSourceEmpty: a null or already empty list sends no
                // notification.
                data.clear();
                notifyDataSetChanged();
            }
        }

    }

    /**
     * 判断是否是空字符串
     *
     * @param s
     * @return
     */
    public boolean isEmpty(String s) {
        // Treats null, the literal text "null", a single space and "" as empty. Other whitespace,
        // such as two spaces or a tab, counts as non-empty.
        return s == null || s.equals("null") || s.equals(" ") || s.equals("");
    }


    public List<T> getDataSource() {
        // Returns the live list, or null when none was set.
        return this.data;
    }


    /**
     * recyclerview各个点击监听器
     */
    protected OnItemClickListener onItemClickListener = null;  //RecycleViewItem点击监听
    /**
     * The adapter's own code never calls these listeners. convert in a subclass reads them through
     * the getters and attaches them to views.
     */
    protected OnItemLongClickListener onItemLongClickListener = null;//item 长按监听
    protected OnItemChildClickListener onItemChildClickListener = null; //点击小控件
    protected OnItemChildLongClickListener onItemChildLongClickListener = null;//点击小控件长按监听

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {

        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener onItemChildLongClickListener) {
        this.onItemChildLongClickListener = onItemChildLongClickListener;
    }

    public final OnItemLongClickListener getOnItemLongClickListener() {
        return this.onItemLongClickListener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return this.onItemChildClickListener;
    }

    public final OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return this.onItemChildLongClickListener;
    }


    /**
     * RecycleView item点击监听
     */
    public interface OnItemClickListener {
        /**
         * The item arrives as Object, so handlers cast it to the adapter's item type.
         */
        void onItemClick(View view, Object model, int position);
    }

    /**
     * Item Childview 点击监听
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, Object model, int position);
    }


    /**
     * Item LongClick 长按监听
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, Object model, int position);
    }

    /**
     * Item Childview LongClick 长按监听
     */
    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(View view, Object model, int position);
    }

}
