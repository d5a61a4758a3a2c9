/*
 * Base adapter for a RecyclerView list of one row layout, loaded page by page. Subclasses fill
 * each row in convert. The data list and the page counter are shared state. The result-aware
 * setDataSource and addDataSource report outcomes to DataStateListener as integer codes. The paged
 * addDataSource also closes the SmartRefreshLayout's refresh and load-more indicators. The other
 * add, remove and move methods edit the list in place and send matching fine-grained
 * notifications.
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
 * RecyclerView适配器的基类
 */
public abstract class RecyclerviewBasePageAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * 网络不可用时的结果状态
     */
    private static final int STATE_NETERROR = -1000;

    /**
     * 回调给DataStateListener的数据状态
     */
    private static final int DATA_NETERROR = 1;
    private static final int DATA_EMPTY = 2;
    private static final int DATA_ERROR = 3;
    private static final int DATA_SUCCESS = 4;
    /**
     * Codes 5 to 8 are sent only by the paged addDataSource, when page is above 1.
     */
    private static final int DATA_LOADMORE_NETERROR = 5;
    private static final int DATA_LOADMORE_EMPTY = 6;
    private static final int DATA_LOADMORE_ERROR = 7;
    private static final int DATA_LOADMORE_SUCCESS = 8;

    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Every holder is inflated from this one layout.
     */
    protected int layoutId = 0;
    protected List<T> data = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and rises by one after each load that returns a
     * non-empty list. A value of 1 selects the refresh branch of the paged addDataSource.
     */
    public int page = 1;
    /**
     * Read only by the paged addDataSource on a first-page load.
     */
    public int pageSize = 10;
    /**
     * Created on the first showToast and reused afterwards.
     */
    public Toast toast = null;
    public SmartRefreshLayout smartRefreshLayout;
    public DataStateListener dataStateListener;


    /**
     * 点击
     */
    protected OnItemClickListener onItemClickListener = null;
    /**
     * These four are only stored and handed out by getters; nothing in this class calls them.
     */
    protected OnItemLongClickListener onItemLongClickListener = null;
    protected OnItemChildClickListener onItemChildClickListener = null;
    protected OnItemChildLongClickListener onItemChildLongClickListener = null;


    public RecyclerviewBasePageAdapter(Context context, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }


    /**
     * The paged addDataSource calls smartRefreshLayout with no null check, so it must be set here
     * or through the public field before that call.
     */
    public RecyclerviewBasePageAdapter(Context context, int layoutId, SmartRefreshLayout smartRefreshLayout, DataStateListener dataStateListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.smartRefreshLayout = smartRefreshLayout;
        this.dataStateListener = dataStateListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is not consulted, so all rows share layoutId.
        return ViewHolder.createViewHolder(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // An empty list or a position at or past its size leaves the holder unbound instead of
        // throwing.
        if (data != null && !data.isEmpty()) {
            if (position < data.size()) {
                convert(holder, data.get(position), position);
            }
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }


    /**
     * Receives the item at position together with that position.
     */
    public abstract void convert(ViewHolder holder, T item, int position);

    /**
     * 设置数据源
     *
     * @param data
     */
    public final void setDataSource(List<T> data) {
        // A null or empty list is ignored: the old rows stay and no refresh is sent. A non-empty
        // list is stored by reference, not copied.
        if (data != null && !data.isEmpty()) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * 初始化数据
     *
     * @param data
     * @param result
     */
    public void setDataSource(List<T> data, final InfoResult result) {
        // The network-error state is checked before isSuccess, so such a result only yields
        // DATA_NETERROR. On success with a null or empty list the old rows stay while DATA_EMPTY
        // is reported.
        if (result.getState() == STATE_NETERROR) {
            if (dataStateListener != null) {
                dataStateListener.onDataState(DATA_NETERROR);
            }

        } else {
            if (result.isSuccess()) {
                if (data != null && !data.isEmpty()) {
                    this.data = data;
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(DATA_SUCCESS);
                    }

                } else {
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(DATA_EMPTY);
                    }

                }

            } else {

                if (dataStateListener != null) {
                    dataStateListener.onDataState(DATA_ERROR);
                }
            }
        }
        // Runs after every outcome, including those that left the list unchanged.
        notifyDataSetChanged();

    }

    public void addSingleDataToLast(T t) {

        if (t != null) {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.add(t);
            // The index is taken after the add: with 4 rows the new one sits at getItemCount() - 1
            // = 4.
            notifyItemRangeInserted(getItemCount() - 1, 1);
        }
    }


    public void addDataSource(List<T> data) {
        if (data != null && !data.isEmpty()) {
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            this.data.addAll(data);
            // The start index is the new count minus the added size: 10 old rows plus 5 new gives
            // 15 - 5 = 10.
            notifyItemRangeInserted(getItemCount() - data.size(), data.size());
        }
    }


    public void addDataSource(int position, List<T> data) {
        if (data != null && !data.isEmpty()) {
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            // A position equal to the size appends. A larger one is dropped without any change or
            // notification.
            if (position <= this.data.size()) {
                this.data.addAll(position, data);
                notifyItemRangeInserted(position, data.size());
            }

        }
    }

    /**
     * 分页加载数据
     *
     * @param data
     * @param result
     */
    public final void addDataSource(List<T> data, final InfoResult result) {
        // Page 1 means a refresh. Both indicators are closed and load-more is re-enabled before
        // the result is examined.
        if (getPage() == 1) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.resetNoMoreData();
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            // With no rows yet, the outcome is reported to the listener, and the list is filled
            // and page advanced only for a non-empty successful page.
            if (this.data.isEmpty()) {
                if (result.getState() == STATE_NETERROR) {
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(DATA_NETERROR);
                    }

                } else {
                    if (result.isSuccess()) {
                        if (data != null && !data.isEmpty()) {
                            this.data.addAll(data);
                            page++;
                            if (dataStateListener != null) {
                                dataStateListener.onDataState(DATA_SUCCESS);
                            }
                            notifyDataSetChanged();
                        } else {
                            if (dataStateListener != null) {
                                dataStateListener.onDataState(DATA_EMPTY);
                            }

                        }

                    } else {

                        if (dataStateListener != null) {
                            dataStateListener.onDataState(DATA_ERROR);
                        }
                    }
                }


            } else {
                // With rows already shown, a network error keeps them and shows a toast without a
                // listener code. A success replaces the whole list, even with an empty page. A
                // plain failure keeps the old rows.
                if (result.getState() == STATE_NETERROR) {
                    showToast(context.getString(R.string.network_unavailable));
                } else {
                    if (result.isSuccess()) {
                        this.data.clear();
                        if (data != null) {
                            this.data.addAll(data);
                        }
                        if (data != null && !data.isEmpty()) {
                            if (dataStateListener != null) {
                                dataStateListener.onDataState(DATA_SUCCESS);
                            }
                            page++;

                        } else {
                            if (dataStateListener != null) {
                                dataStateListener.onDataState(DATA_EMPTY);
                            }

                        }

                        notifyDataSetChanged();
                    } else {
                        if (dataStateListener != null) {
                            dataStateListener.onDataState(DATA_ERROR);
                        }
                    }
                }


            }


            // Runs after every first-page outcome. A non-null page shorter than pageSize marks the
            // end, e.g. 7 items with pageSize 10. A null page skips the check.
            if (data != null) {
                if (data.size() < pageSize) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // Later pages: network and server errors close load-more as failed with
            // finishLoadMore(false). An empty successful page marks the end of data without
            // advancing page.
            if (result.getState() == STATE_NETERROR) {
                smartRefreshLayout.finishLoadMore(false);
                if (dataStateListener != null) {
                    dataStateListener.onDataState(DATA_LOADMORE_NETERROR);
                }
                showToast(context.getString(R.string.network_unavailable));
            } else {
                if (result.isSuccess()) {
                    if (data != null && !data.isEmpty()) {
                        smartRefreshLayout.finishLoadMore();
                        if (dataStateListener != null) {
                            dataStateListener.onDataState(DATA_LOADMORE_SUCCESS);
                        }
                        page++;
                        this.data.addAll(data);
                        // New rows follow the old ones: with 20 shown and 10 arriving, the range
                        // starts at 30 - 10 = 20.
                        notifyItemRangeInserted(getItemCount() - data.size(), data.size());
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        if (dataStateListener != null) {
                            dataStateListener.onDataState(DATA_LOADMORE_EMPTY);
                        }
                    }
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(DATA_LOADMORE_ERROR);
                    }

                }

            }

        }

    }

    public void addSingleItemToFirst(T data) {
        if (data != null) {
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            this.data.add(0, data);
            notifyItemRangeInserted(0, 1);
            // Every row is rebound because each old row's position moved up by one and convert
            // receives positions.
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    public void addSingleItemToLast(T data) {
        if (data != null) {
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            this.data.add(data);
            // This is the same path as addSingleDataToLast: append, then announce one row at the
            // new last index.
            notifyItemRangeInserted(getItemCount() - 1, 1);
        }
    }

    public void addSingleItem(int position, T data) {
        if (data != null) {
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            // List.add throws IndexOutOfBoundsException for a position below 0 or above the size,
            // before any notification goes out.
            this.data.add(position, data);
            notifyItemRangeInserted(position, 1);
            /**
             * 为了刷新后面的View
             */
            notifyItemRangeChanged(position, getItemCount() - position);

        }
    }


    public void removeItem(int position) {
        if (data != null && !data.isEmpty()) {
            if (position < getItemCount()) {
                data.remove(position);
                notifyItemRemoved(position);
                // Rows from position to the end are rebound so they see their shifted positions:
                // removing position 1 of 5 leaves 4 rows and rebinds positions 1 to 3.
                notifyItemRangeChanged(position, getItemCount() - position);
            }

        }
    }

    public void notifyItem(int position) {
        notifyItemChanged(position);
    }


    public void moveItemMove(int positionFrom, int positionTo) {
        if (data != null && !data.isEmpty()) {
            // The two entries are swapped in place, and both slots are rebound after the move
            // animation. Past a neighbour, the second move takes the entry from positionTo back
            // to positionFrom, so the entries between keep their places.
            if (positionFrom < getItemCount() && positionTo < getItemCount()) {
                T fromValue = data.get(positionFrom);
                T toValue = data.get(positionTo);
                data.set(positionFrom, toValue);
                data.set(positionTo, fromValue);
                // For positionFrom 1 and positionTo 4, the first move puts old row 1 at 4 and
                // shifts old rows 2 to 4 into 1 to 3. The second moves position 3, now old row 4,
                // to 1, giving 4, 2, 3, 1.
                this.notifyItemMoved(positionFrom, positionTo);
                if (Math.abs(positionTo - positionFrom) > 1) {
                    this.notifyItemMoved(positionTo - Integer.signum(positionTo - positionFrom), positionFrom);
                }
                notifyItemChanged(positionFrom);
                notifyItemChanged(positionTo);
            }
        }
    }

    public void clear() {
        // A null or empty list is left alone. Otherwise the list object is emptied in place, so a
        // list handed in through setDataSource is emptied too.
        if (this.data != null && !this.data.isEmpty()) {
            this.data.clear();
            notifyDataSetChanged();
        }
    }

    public int getPage() {
        return page;
    }

    /**
     * The next paged addDataSource then takes the refresh branch.
     */
    public void resetPage() {
        page = 1;
    }

    /**
     * No range check is made. Any value other than 1 makes the paged addDataSource treat the load
     * as a later page.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    public boolean isEmpty(String string) {
        // Returns true for null, the literal text "null", and strings that are empty or only
        // whitespace. For example, "  " matches ^\s*$.
        if (string == null || string.equals("null") || string.matches("^\\s*$")) {
            return true;
        }
        return false;
    }

    /**
     * 弹出
     *
     * @param message
     */
    public void showToast(String message) {
        // Later calls reuse the one Toast and only change its text before showing it.
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();

    }

    /**
     * 获取数据源
     *
     * @return
     */
    public List<T> getDataSource() {

        // The live list is returned, so edits made through it bypass the adapter's notifications.
        return data;
    }

    /**
     * 设置点击监听事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置子控件点击监听事件
     *
     * @param onItemChildClickListener
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }


    /**
     * 设置长按监听事件
     *
     * @param onItemLongClickListener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * 设置子控件长按监听事件
     *
     * @param onItemChildLongClickListener
     */
    public void setOnItemChildLongClickListener(OnItemChildLongClickListener onItemChildLongClickListener) {
        this.onItemChildLongClickListener = onItemChildLongClickListener;
    }


    public final OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }


    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public final OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }


    /**
     * 长按监听事件
     */
    public interface OnItemLongClickListener {
         boolean onItemLongClick(View view, Object item, int position);

    }

    /**
     * 点击监听事件
     */
    public interface OnItemClickListener {
         /**
          * item is typed Object rather than T, so a listener casts it to the adapter's element
          * type.
          */
         void onItemClick(View view, Object item, int position);
    }


    /**
     * 子控件点击监听事件
     */
    public interface OnItemChildClickListener {
         void onItemChildClick(View view, Object item, int position);
    }

    /**
     * 子控件长按监听事件
     */
    public interface OnItemChildLongClickListener {
         /**
          * Nothing in this class reads the returned boolean.
          */
         boolean onItemChildLongClick(View view, Object item, int position);
    }
}
