/*
 * Binds a list of T into a RecyclerView row layout and fills it from paged network results that
 * are keyed by a timestamp, updating a SmartRefreshLayout footer and a DataStateListener as it
 * goes. Subclasses fill each row in convert, which onBindViewHolder calls with the item at that
 * position. addDataSource(List, InfoResult) is the main entry point. When the timestamp field is
 * blank it treats the call as a first load or refresh, and otherwise as a load-more page appended
 * to the list. Callers set the timestamp before each request and call reset() to return to the
 * first page, because the adapter never changes the timestamp itself. The other add, remove and
 * move methods edit the same list and send the matching RecyclerView change notifications.
 */
package com.daldalin.fuc.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalin.R;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.fuc.recycleview.ViewHolder;
import com.daldalin.fuc.recycleview.listener.DataStateListener;
import com.daldalin.fuc.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 以时间戳为标志分页功能
 * 以分页条件的基本数据适配器
 *
 * @param <T>
 */
public abstract class RecyclerviewBasePageTimeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutId;
    /**
     * The setDataSource methods replace this only with non-empty lists, and they keep the list
     * passed in by reference rather than copying it.
     */
    protected List<T> data = new ArrayList<T>();

    //item Childview 监听器
    protected OnItemChildClickListener onItemChildClickListener; //点击小控件

    /**
     * Reuses one Toast instance across calls and only changes its text, so repeated messages
     * update the existing toast instead of building a new one each time. The toast is created from
     * context on the first call.
     */
    public void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * Receives the integer state codes sent by the setDataSource and addDataSource methods. Every
     * call is guarded by a null check, so it may be left unset.
     */
    public DataStateListener dataStateListener;

    public Toast toast = null;

    /**
     * Only the four-argument constructor sets this. addDataSource(List, InfoResult) calls it on
     * every path, so that method needs an adapter built with a refresh layout.
     */
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Used for paged lists: it supplies the refresh layout and the state listener that
     * addDataSource(List, InfoResult) reports to.
     */
    public RecyclerviewBasePageTimeAdapter(Context context, int layoutId, SmartRefreshLayout smartRefreshLayout, DataStateListener dataStateListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.smartRefreshLayout = smartRefreshLayout;
        this.dataStateListener = dataStateListener;

    }

    /**
     * Leaves smartRefreshLayout and dataStateListener null. That suits the plain list methods but
     * not the paged addDataSource(List, InfoResult).
     */
    public RecyclerviewBasePageTimeAdapter(Context context, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the single layoutId, and viewType is ignored.
        return ViewHolder.createViewHolder(context, parent, layoutId);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position at or past the list size leaves the holder as created, without calling
        // convert.
        if (data != null && data.size() > 0) {
            if (position < data.size()) {
                convert(holder, data.get(position), position);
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
     * 设置数据集合并刷新
     */
    public final void setDataSource(List<T> data) {
        // Null or empty input is ignored, so this method cannot empty the list and the existing
        // items stay shown.
        if (data != null && data.size() > 0) {
            this.data = data;
            this.notifyDataSetChanged();
        }
    }

    /**
     * 网络返回数据
     */
    public void setDataSource(List<T> data, InfoResult infoResult) {
        // State -1000 is checked before success, so it reports code 1 and leaves the list
        // untouched. The final notifyDataSetChanged runs on every branch.
        if (infoResult.getState() == -1000) {//无网络
            if (dataStateListener != null) {
                dataStateListener.onDataState(1);//显示请求错误
            }
        } else {
            if (infoResult.isSuccess()) {
                if (data != null && data.size() > 0) {
                    if (this.data != null && this.data.size() > 0) {
                        this.data.clear();
                    }
                    // Only a non-empty successful result replaces the list. An empty success or a
                    // failure keeps the previous items, and the listener reports code 2 or 3.
                    this.data = data;
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(4);//显示数据
                    }
                } else {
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
                data = new ArrayList<T>();
            }
            // Inserting at index 0 shifts every existing item down by one position.
            data.add(0, t);
            this.notifyItemRangeInserted(0, 1);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 添加单个数据到最后一个item
     *
     * @param t
     */
    public void addSingleDataToLast(T t) {
        if (t != null) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            data.add(t);
            // getItemCount() already includes the new item here, so the insert position is the
            // size minus one. With 4 items, the new one lands at index 4, which is 5 - 1.
            this.notifyItemRangeInserted(getItemCount() - 1, 1);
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
            // position must lie between 0 and the current size, as List.add requires; otherwise an
            // IndexOutOfBoundsException is thrown before any notification.
            data.add(position, t);
            this.notifyItemRangeInserted(position, 1);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 添加数据集合
     *
     * @param datas
     */
    public void addDataSource(List<T> datas) {
        if (datas != null && datas.size() > 0) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            data.addAll(datas);
            // Computed after addAll. With 10 items and 5 added, getItemCount() is 15, so the range
            // starts at 15 - 5 = 10 and covers 5 rows.
            this.notifyItemRangeInserted(getItemCount() - datas.size(), datas.size());
        }
    }

    /**
     * 添加数据集合从指定的位置
     *
     * @param datas
     * @param position
     */
    public void addDataSource(int position, List<T> datas) {
        if (datas != null && datas.size() > 0) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            // A position equal to the size appends. Anything larger returns without any change or
            // notification.
            if (position > data.size()) {
                return;//无法添加
            }
            data.addAll(position, datas);
            this.notifyItemRangeInserted(position, datas.size());
        }
    }

    /**
     * Page length that is compared against the first page loaded into an empty list. A shorter
     * page there marks the footer as having no more data.
     */
    public int pageSize = 15;

    /**
     * 当前分页的上一条数据的时间戳
     */
    public String timestamp = "";


    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 按时间戳分页处理网络返回数据：时间戳为空时刷新，否则加载更多
     */
    public final void addDataSource(List<T> data, InfoResult infoResult) {
        // A timestamp other than "" or a single space means a later page was requested. Either of
        // those two blank values selects the refresh branch below.
        if (!getTimestamp().equals("") && !getTimestamp().equals(" ")) {//加载更多数据
            if (infoResult.getState() == -1000) {//无网络
                // finishLoadMore(false) ends the footer's loading state as failed. The list stays
                // as it was, and a toast shows the no-network string.
                smartRefreshLayout.finishLoadMore(false);
                if (dataStateListener != null) {
                    dataStateListener.onDataState(5);//加载更多失败
                }
                showToast(context.getString(R.string.requesting_failure_for_no_net));


            } else {
                if (infoResult.isSuccess()) {
                    if (data != null && data.size() != 0) {
                        smartRefreshLayout.finishLoadMore();
                        if (dataStateListener != null) {
                            dataStateListener.onDataState(8);//显示更多数据
                        }
                        // Appends to the existing list. With 20 items and a 5-item page,
                        // getItemCount() becomes 25 and the inserted range starts at 25 - 5 = 20.
                        this.data.addAll(data);
                        this.notifyItemRangeInserted(getItemCount() - data.size(), data.size());
                    } else {
                        // An empty successful page disables further load-more on the footer and
                        // reports code 6.
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        if (dataStateListener != null) {
                            dataStateListener.onDataState(6);//没有更多数据
                        }
                    }
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(7);//显示请求错误
                    }
                    showToast(context.getString(R.string.loading_data_error));

                }
            }

        } else {//首次进入和刷新

            // Each refresh first ends both the refresh and load-more animations and clears any
            // earlier no-more-data state, so the footer can load again after a new first page.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.resetNoMoreData();
            if (this.data != null && this.data.size() != 0) {
                // When items are already shown, state -1000 only shows a toast. The list and
                // listener are untouched and no notification is sent.
                if (infoResult.getState() == -1000) {//无网络
                    showToast(context.getString(R.string.network_unavailable));
                } else {
                    // Only a successful refresh clears the list, so a failed one keeps the old
                    // items.
                    if (infoResult.isSuccess()) {
                        this.data.clear();
                        if (data != null && data.size() > 0) {
                            this.data.addAll(data);

                            if (dataStateListener != null) {
                                dataStateListener.onDataState(4);//显示数据
                            }
                            this.notifyDataSetChanged();
                        } else {
                            if (dataStateListener != null) {
                                dataStateListener.onDataState(2);//显示无数据
                            }

                        }
                    } else {
                        if (dataStateListener != null) {
                            dataStateListener.onDataState(3);//请求失败
                        }

                        showToast(context.getString(R.string.loading_data_error));

                    }
                    this.notifyDataSetChanged();
                }
            } else {
                // This branch covers a first load, or a refresh while the list is empty. It
                // appends the new items into the list rather than replacing the list reference.
                if (this.data == null) {
                    this.data = new ArrayList<T>();
                }
                if (infoResult.getState() == -1000) {//无网络
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(1);//显示请求错误
                    }
                } else {
                    if (infoResult.isSuccess()) {
                        if (data != null && data.size() > 0) {
                            this.data.addAll(data);

                            if (dataStateListener != null) {
                                dataStateListener.onDataState(4);//显示数据
                            }
                            this.notifyDataSetChanged();
                            // Example: with pageSize 15, a first page of 10 items is shorter than
                            // a full page, so the footer is set to no more data at once. A page of
                            // exactly 15 leaves load-more enabled.
                            if (data.size() < pageSize) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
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
            }


        }

    }


    /**
     * 删除指定位置的数据并刷新
     *
     * @param position
     */
    public void removeItem(int position) {
        // An empty list, or a position past the last item, returns without any change.
        if (data == null || data.size() == 0) {
            return;
        }
        if (position > getItemCount() - 1) {
            return;
        }
        data.remove(position);
        this.notifyItemRemoved(position);
        // Rebinds the rows after the removed one so convert sees their new positions. With 10
        // items and position 3 removed, 9 remain and rows 3 to 8 (6 rows) are rebound.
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
        if (data == null) {
            return;
        } else if (data.size() == 0) {
            return;
        }
        // The two entries are swapped, not shifted. Both indices must be within the list. Past a
        // neighbour, the second move takes the entry from toPosition back to fromPosition.
        T fromValue = data.get(fromPosition);
        T toValue = data.get(toPosition);
        data.set(fromPosition, toValue);
        data.set(toPosition, fromValue);
        this.notifyItemMoved(fromPosition, toPosition);
        // Example moving from 1 to 4: the first move puts the row at 1 into 4 and shifts rows 2 to
        // 4 up to 1 to 3. The second move takes the old row 4, now at 3, back to 1, which matches
        // the swapped list.
        if (Math.abs(toPosition - fromPosition) > 1) {
            this.notifyItemMoved(toPosition - Integer.signum(toPosition - fromPosition), fromPosition);
        }
    }

    /**
     * 刷新指定区间的数据并刷新
     *
     * @param positionStart
     * @param itemCount
     */
    public void notifyItemLotSizeChange(int positionStart, int itemCount) {
        this.notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * 添加批量数据
     *
     * @param result
     */
    public void addLotSizeItem(List<T> result) {
        if (result == null || result.size() <= 0) {
            return;
        }
        // Unlike the single-item adders, this method does not create a missing list; it just
        // returns.
        if (data == null) {
            return;
        }
        if (data.size() == 0) {
            data.addAll(result);
            // When the list was empty, the inserted range is the whole list starting from 0.
            this.notifyItemRangeInserted(0, data.size());
        } else {
            int start = data.size();
            data.addAll(result);
            this.notifyItemRangeInserted(start, result.size());
        }

    }

    /**
     * 删除指定区间的数据并刷新
     *
     * @param positionStart
     * @param itemCount
     */
    public void notifyItemRangeRemove(int positionStart, int itemCount) {
        if (data == null) {
            return;
        } else if (data.size() == 0) {
            return;
        }
        // The range is announced to RecyclerView before the entries are taken out of the list.
        this.notifyItemRangeRemoved(positionStart, itemCount);
        if (itemCount > 0 && positionStart >= 0) {
            // Each removal at positionStart shifts the next item into that index. So start 2 with
            // count 3 removes the items that were first at 2, 3 and 4.
            for (int i = 0; i < itemCount; i++) {
                data.remove(positionStart);
            }

        }
    }

    /**
     * 重置分页时间戳
     */
    public void reset() {
        // Clearing the timestamp makes the next addDataSource(List, InfoResult) take the
        // first-load or refresh branch.
        this.timestamp = "";
    }

    public List<T> getDataSource() {
        // Returns the live list, not a copy. Changes made through it need a matching notify call
        // before they show on screen.
        return data;
    }

    /**
     * recyclerview各个点击监听器
     */
    private OnItemClickListener onItemClickListener;  //RecycleViewItem点击监听
    /**
     * These listeners are only stored and exposed through the getters, and the adapter's own code
     * never invokes them. convert in a subclass has to attach them to views.
     */
    protected OnItemLongClickListener onItemLongClickListener;//item 长按监听
    protected OnItemChildLongClickListener onItemChildLongClickListener;//点击小控件长按监听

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
         * Listeners receive the item as Object, so implementations cast it back to the adapter's
         * item type.
         */
        void onItemClick(View view, Object data, int position);
    }

    /**
     * Item Childview 点击监听
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, Object data, int position);
    }

    /**
     * Item LongClick 长按监听
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, Object data, int position);
    }

    /**
     * Item Childview LongClick 长按监听
     */
    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(View view, Object data, int position);
    }
}
