/*
 * A generic RecyclerView adapter that shows an optional single header row, then one row per list
 * item, then an optional single footer row, and hands the binding of each to subclass hooks. A
 * header or footer exists only when its layout id is nonzero, so adapter positions are list
 * indexes shifted by one when a header is present. Paged loading runs through addDataSource: page
 * 1 replaces the list, later pages append to it, and each call ends the SmartRefreshLayout
 * animation, reports a numeric state to the DataStateListener and advances page after a non-empty
 * success. The other methods edit the list directly and send the matching RecyclerView change
 * notices. addDataSource uses smartRefreshLayout without a null check, so it needs a constructor
 * that supplies one.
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
import com.daldalin.fuc.recycleview.FooterHolder;
import com.daldalin.fuc.recycleview.HeaderHolder;
import com.daldalin.fuc.recycleview.ViewHolder;
import com.daldalin.fuc.recycleview.listener.DataStateListener;
import com.daldalin.fuc.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the type of one list row; subclasses implement convert, convertHeader and convertFooter to
 * fill the holders.
 */
public abstract class RecyclerviewHeaderFooterBasePageAdapter<T>  extends RecyclerView.Adapter<ViewHolder> {
    /**
     * getItemViewType returns these three values, and onCreateViewHolder and onBindViewHolder
     * branch on them.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FOOTER = 2;

    protected Context context;

    /**
     * Each is built once on first request and then reused for every header or footer binding, so a
     * subclass can keep references into it.
     */
    public HeaderHolder headerHolder = null;
    public FooterHolder footerHolder = null;

    /**
     * A header or footer id of 0 means that row is absent, because getHeaderLayoutCount and
     * getFooterLayoutCount test for 0.
     */
    protected int layoutId = 0;//每个items的布局
    public int headerLayoutId = 0;//头部布局
    public int footerLayoutId = 0;//底部布局

    /**
     * setDataSource stores the caller's list object itself, so later changes the caller makes to
     * that list reach the adapter.
     */
    protected List<T> data = new ArrayList<>();//数据源
    protected LayoutInflater inflater = null;


    /**
     * addDataSource treats page 1 as a refresh and raises the page after each non-empty successful
     * load, e.g. 1 becomes 2 after the first page arrives.
     */
    public int page = 1;//起始页，都是从1开始
    /**
     * A refresh that returns fewer rows than this marks the end of the data, e.g. 8 rows against
     * 15 stops further load-more.
     */
    public int pageSize = 15;//一页的size

    public Toast toast = null;
    public SmartRefreshLayout smartRefreshLayout = null;//智能刷新和加载
    public DataStateListener dataStateListener = null;


    /**
     * Without a header, footer, refresh layout or listener; smartRefreshLayout stays null here, so
     * only the list-editing methods fit this form.
     */
    public RecyclerviewHeaderFooterBasePageAdapter(Context context, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public RecyclerviewHeaderFooterBasePageAdapter(Context context, int layoutId,
                                                   int headerLayoutId,
                                                   int footerLayoutId,
                                                   SmartRefreshLayout smartRefreshLayout,
                                                   DataStateListener dataStateListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.headerLayoutId = headerLayoutId;
        this.footerLayoutId = footerLayoutId;
        this.smartRefreshLayout = smartRefreshLayout;
        this.dataStateListener = dataStateListener;
    }

    /**
     * Header only; footerLayoutId keeps 0, so no footer row is counted.
     */
    public RecyclerviewHeaderFooterBasePageAdapter(Context context, int layoutId,
                                                   int headerLayoutId,
                                                   SmartRefreshLayout smartRefreshLayout,
                                                   DataStateListener dataStateListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.headerLayoutId = headerLayoutId;
        this.smartRefreshLayout = smartRefreshLayout;
        this.dataStateListener = dataStateListener;
    }

    /**
     * Neither header nor footer, so adapter positions equal list indexes.
     */
    public RecyclerviewHeaderFooterBasePageAdapter(Context context,
                                                   int layoutId,
                                                   SmartRefreshLayout smartRefreshLayout,
                                                   DataStateListener dataStateListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.smartRefreshLayout = smartRefreshLayout;
        this.dataStateListener = dataStateListener;
    }


    /**
     * Binding是拉取数据内容调用，CreateViewHolder是创建新item的时候
     * <p>
     * 此处内部创建头部、底部和普通item的holder，头部和底部的holder只创建一次
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returning the cached holder means every header request gets the same instance.
        if (viewType == TYPE_HEADER) {
            if (headerHolder == null) {
                headerHolder = HeaderHolder.createViewHolder(context, parent, headerLayoutId);
            }
            return headerHolder;
        } else if (viewType == TYPE_FOOTER) {
            if (footerHolder == null) {
                footerHolder = FooterHolder.createViewHolder(context, parent, footerLayoutId);
            }
            return footerHolder;
        } else if (viewType == TYPE_NORMAL) {
            return ViewHolder.createViewHolder(context, parent, layoutId);
        }
        // Any viewType outside the three constants yields null.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, three items and a footer, position 0 is the header, 1 to 3 are items and
        // 4 is the footer.
        int headerLayoutCount = getHeaderLayoutCount();
        int length = data != null ? data.size() : 0;
        if (position < headerLayoutCount) {//position是从0开始的
            return TYPE_HEADER;
        } else if (position >= length + headerLayoutCount) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {//普通item
            if (data == null || data.isEmpty()) return;
            // The list index is the position minus the header count, e.g. position 1 with a header
            // binds data[0].
            convert(holder, data.get(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
        } else if (viewType == TYPE_HEADER) {
            convertHeader(headerHolder, position);
        } else if (viewType == TYPE_FOOTER) {
            convertFooter(footerHolder, position);// position=length+headerLayoutCount 但是因为数组里面start从0开始，所以会超出一个下标，出现越界错误
        }

    }


    @Override
    public int getItemCount() {
        int length = data != null ? data.size() : 0;
        // E.g. three items plus a header and a footer gives 5 rows; a null list counts as 0 items.
        return length + getHeaderLayoutCount() + getFooterLayoutCount();
    }



    public abstract void convert(ViewHolder holder, T itemData, int position);

    public abstract void convertHeader(HeaderHolder headerHolder, int position);

    public abstract void convertFooter(FooterHolder footerHolder, int position);

    public HeaderHolder getHeaderHolder() {
        return headerHolder;
    }

    public int getHeaderLayoutCount() {
        return headerLayoutId == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return footerLayoutId == 0 ? 0 : 1;
    }

    /**
     * 最外层判空
     */
    public final void setDataSource(List<T> list) {
        // A null or empty list is ignored, leaving the old rows on screen.
        if (list == null || list.isEmpty()) return;
        data = list;
        notifyDataSetChanged();
    }

    /**
     * 设置数据源
     * 此时的设置加上了无数据状态设置
     */
    public void setDataSource(List<T> list,
                              InfoResult infoResult) {
        // State -1000 reports 1, success with no rows reports 2, success with rows replaces the
        // list and reports 4, and any other failure reports 3; only the case that reports 4
        // changes data, yet the full refresh notice is always sent.
        if (infoResult.getState() == -1000) {
            if (dataStateListener != null) {
                dataStateListener.onDataState(1);
            }
        } else {
            if (infoResult.isSuccess()) {
                if (list == null || list.isEmpty()) {
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(2);
                    }
                } else {
                    data = list;
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(4);
                    }
                }
            } else {
                if (dataStateListener != null) {
                    dataStateListener.onDataState(3);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 添加单一首项
     *
     * @param itemData 单项item数据
     */
    public void addSingleItemToFirst(T itemData) {
        // A null item is ignored; a null list is created first so the insert can proceed.
        if (itemData == null) return;
        if (data == null) data = new ArrayList<>();
        data.add(0, itemData);
        // The new row sits at adapter position 0, or 1 after a header, and the change range covers
        // every list row so shifted positions are rebound; e.g. header, 4 items and footer give 6
        // rows and a change from 1 for 4 rows.
        if (getHeaderLayoutCount() == 0) {
            notifyItemRangeInserted(0, 1);
            notifyItemRangeChanged(0, getItemCount() - getFooterLayoutCount());
        } else {
            notifyItemRangeInserted(1, 1);
            notifyItemRangeChanged(1, getItemCount() - 1 - getFooterLayoutCount());
        }
    }

    /**
     * 按当前页添加数据：第1页为刷新，其余为加载更多，同时更新刷新控件和数据状态
     *
     * @param list 数据源主体
     */
    public final void addDataSource(List<T> list, InfoResult info) {
        if (getPage() == 1) {//刷新
            // Both animations end and the no-more-data mark is cleared, so each refresh starts
            // with load-more enabled again.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.resetNoMoreData();
            if (data == null) {
                data = new ArrayList<>();
            }
            // An empty list takes the first-load path, which is the only one that reports all four
            // states and uses notifyDataSetChanged.
            if (this.data.isEmpty()) {
                if (info.getState() == -1000) {
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(1);
                    }
                } else {
                    if (info.isSuccess()) {
                        if (list == null || list.isEmpty()) {
                            if (dataStateListener != null) {
                                dataStateListener.onDataState(2);
                            }
                        } else {
                            data.addAll(list);
                            page++;
                            if (dataStateListener != null) {
                                dataStateListener.onDataState(4);
                            }
                            notifyDataSetChanged();
                        }
                    } else {
                        if (dataStateListener != null) {
                            dataStateListener.onDataState(3);
                        }
                    }
                }
            } else {//刷新数据
                // When rows are already shown, state -1000 only shows the network_unavailable
                // toast and keeps the old rows, while a failure or an empty result changes nothing
                // and reports no state.
                if (info.getState() == -1000) {
                    showToast(context.getString(R.string.network_unavailable));
                } else {
                    if (info.isSuccess()) {
                        if (list != null && !list.isEmpty()) {
                            // The old size is taken before clearing so the removal notice covers
                            // every old row; e.g. 15 old and 8 new rows with a header remove from
                            // 1 for 15, then insert 8 at 1.
                            int oldSize = data.size();
                            data.clear();
                            data.addAll(list);
                            if (dataStateListener != null) {
                                dataStateListener.onDataState(4);
                            }
                            page++;
                            if (getHeaderLayoutCount() == 0) {
                                notifyItemRangeRemoved(0, oldSize);
                                notifyItemRangeInserted(0, list.size());
                                notifyItemRangeChanged(0, getItemCount() - getFooterLayoutCount());
                            } else {
                                notifyItemRangeRemoved(1, oldSize);
                                notifyItemRangeInserted(1, list.size());
                                notifyItemRangeChanged(1, getItemCount() - 1 - getFooterLayoutCount());
                            }
                        }
                    }
                }
            }
            // This runs after every page-1 outcome, failures included, whenever a non-null list is
            // shorter than pageSize; a null list skips it.
            if (list != null && list.size() < pageSize) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {//加载更多
            // Load-more with state -1000 ends the animation as failed, reports 5 and shows the
            // toast; page is unchanged, so a retry asks for the same page.
            if (info.getState() == -1000) {
                smartRefreshLayout.finishLoadMore(false);//关闭加载动画，标记加载失败
                if (dataStateListener != null) {
                    dataStateListener.onDataState(5);
                }
                showToast(context.getString(R.string.network_unavailable));
            } else {
                if (info.isSuccess()) {
                    if (list == null || list.isEmpty()) {
                        // An empty successful page marks the end of data and reports 6.
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        if (dataStateListener != null) {
                            dataStateListener.onDataState(6);
                        }
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        if (dataStateListener != null) {
                            dataStateListener.onDataState(8);
                        }
                        // The insert notice starts at the first appended row; e.g. header, 15 old
                        // and 5 new rows and a footer give 22 rows, so it starts at 22 - 1 - 5 =
                        // 16.
                        page++;
                        data.addAll(list);
                        if (getFooterLayoutCount() == 0) {
                            notifyItemRangeInserted(getItemCount() - list.size(), list.size());
                        } else {
                            notifyItemRangeInserted(getItemCount() - getFooterLayoutCount() - list.size(), list.size());
                        }

                    }
                } else {
                    // A failed page ends the animation as failed and reports 7, keeping page for a
                    // retry.
                    smartRefreshLayout.finishLoadMore(false);
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(7);
                    }
                }
            }
        }
    }

    /**
     * 删除集合当中的Item
     *
     * @param position 需要删除的
     */
    public void removeItem(int position) {
        if (data == null || data.isEmpty()) return;
        // position is a list index; the item count minus header and footer equals the list size,
        // so an index at or past the end returns without change.
        if (position >= getItemCount() - getHeaderLayoutCount() - getFooterLayoutCount()) return;
        data.remove(position);
        // Adapter positions are data indexes shifted past the header slot.
        notifyItemRemoved(position + getHeaderLayoutCount());
        // E.g. with a header, a footer and 4 items left, removing index 1 changes from adapter
        // position 2 for 6 - 1 - 1 = 4 rows.
        notifyItemRangeChanged(position + getHeaderLayoutCount(), getItemCount() - position - getHeaderLayoutCount());
    }

    public void notifyItem(int position) {
        // The position goes through unshifted, so callers pass an adapter position that already
        // counts the header.
        notifyItemChanged(position);
    }

    /**
     * 交换Item位置
     *
     * @param fromPosition 移动之前位置
     * @param toPosition   移动之后位置
     */
    public void moveItemMove(int fromPosition, int toPosition) {
        // The two entries are swapped rather than shifting those between them. Both indexes must
        // lie within data; the moves are told in adapter positions, past the header slot. Past a
        // neighbour, the second move takes the entry from toPosition back to fromPosition.
        if (data == null || data.isEmpty()) return;
        T fromItemData = data.get(fromPosition);
        T toItemData = data.get(toPosition);
        data.set(fromPosition, toItemData);
        data.set(toPosition, fromItemData);
        notifyItemMoved(fromPosition + getHeaderLayoutCount(), toPosition + getHeaderLayoutCount());
        // E.g. swapping 1 and 4 without a header tells a move from 1 to 4 and then a move from 3
        // back to 1.
        if (Math.abs(toPosition - fromPosition) > 1) {
            notifyItemMoved(toPosition - Integer.signum(toPosition - fromPosition) + getHeaderLayoutCount(), fromPosition + getHeaderLayoutCount());
        }
    }

    /**
     * 通知大量项被改变
     */
    public void notifyItemLotSizeChange(int positionStart, int itemCount) {
        // Both values are adapter positions and are passed on without a header shift.
        notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * 添加大量Item，至尾进行
     */
    public void addLotSizeItem(List<T> data) {
        if (data == null || data.isEmpty()) return;
        // Unlike addSingleItemToFirst, a null list is not created here and the call does nothing.
        if (this.data == null) return;
        if (this.data.isEmpty()) {
            this.data.addAll(data);
            notifyItemRangeInserted(getHeaderLayoutCount(), this.data.size());
        } else {
            // The old size is taken before appending so the notice starts at the first new row;
            // e.g. a header and 10 rows put new rows at 11.
            int pos = this.data.size();
            this.data.addAll(data);
            notifyItemRangeInserted(pos + getHeaderLayoutCount(), data.size());
        }
    }

    /**
     * 批量移除
     *
     * @param positionStart 开始移除的位置
     * @param itemCount     被移除项的数量
     */
    public void notifyItemRangeRemove(int positionStart, int itemCount) {
        if (data == null || data.isEmpty()) return;
        // positionStart is a list index; removing at the same index itemCount times takes
        // consecutive entries, as each removal shifts the rest down, e.g. start 2 and count 3
        // remove old indexes 2, 3 and 4.
        notifyItemRangeRemoved(positionStart + getHeaderLayoutCount(), itemCount);
        if (itemCount > 0 && positionStart >= 0) {
            for (int i = 0; i < itemCount; i++) {
                data.remove(positionStart);
            }
        }
    }

    /**
     * 提示框，一直单例
     */
    public void showToast(String msg) {
        // One Toast is kept for the adapter's life; later calls change its text and show the same
        // Toast again.
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public int getPage() {
        return page;
    }

    /**
     * Setting page back to 1 makes the next addDataSource take the refresh path.
     */
    public void resetPage() {
        this.page = 1;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The adapter's own list is returned, so edits to it bypass the change notices.
     */
    public List<T> getDataSource() {
        return data;
    }

    /**
     * The adapter only stores these listeners and exposes them through getters; this class itself
     * calls none of them.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, Object data, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, Object data, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(View view, Object data, int position);
    }

    /**
     * Each stays null until its setter is called, so users of the getters must check for null.
     */
    protected OnItemClickListener onItemClickListener = null;
    protected OnItemLongClickListener onItemLongClickListener = null;
    protected OnItemChildClickListener onItemChildClickListener = null;
    protected OnItemChildLongClickListener onItemChildLongClickListener = null;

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
}
