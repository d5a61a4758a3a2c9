/*
 * Shows a paged list of exchange records with pull-to-refresh and pull-up loading.
 * initRefreshLayout builds the adapter and wires both gestures to selectExchangeRecordList. That
 * method reads the page number and page size from the adapter, so the adapter alone owns the
 * paging state and must exist before the first load. Every response, success or failure, is handed
 * to the adapter together with its result. The adapter also receives the refresh layout when it is
 * constructed.
 */
package com.daldalin.ui.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.activity.BaseActivity;
import com.daldalin.bean.SelectExchangeRecordListBean;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.fuc.smartrefresh.header.MaterialHeader;
import com.daldalin.fuc.smartrefresh.layout.SmartRefreshLayout;
import com.daldalin.fuc.smartrefresh.layout.api.RefreshLayout;
import com.daldalin.fuc.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldalin.fuc.smartrefresh.layout.listener.OnRefreshListener;
import com.daldalin.http.request.OkEntityListRequest;
import com.daldalin.ui.user.adapter.XuFeiListAdapter;
import com.daldalin.utils.Constants;

import java.util.List;

public class XuFeiListActivity extends BaseActivity {

    LinearLayout linearTop;
    LinearLayout linearBack;
    SmartRefreshLayout refreshLayout;
    MaterialHeader materialHeader;
    RecyclerView recyclerView;
    /**
     * Created in initRefreshLayout, not initView. Every request reads its page state from this
     * adapter, so it must be set before any request runs.
     */
    XuFeiListAdapter xuFeiListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xufei_list;
    }

    @Override
    public void initView() {
        linearTop = findViewById(R.id.linear_top);
        linearBack = findViewById(R.id.linear_back);
        refreshLayout = findViewById(R.id.refreshLayout);
        materialHeader = findViewById(R.id.materialHeader);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        initRefreshLayout();
    }

    @Override
    public void loadData() {
        selectExchangeRecordList();
    }

    @Override
    public void initListener() {
        linearBack.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.linear_back) {
            AppHolder.getInstance().finishActivity(this);
        }
    }

    @Override
    protected void onHttpSuccess(int requestId, InfoResult result) {
        // The entity is cast to a raw List without a type check. The request was built with
        // SelectExchangeRecordListBean.class as its element class.
        if (requestId == R.id.selectExchangeRecordList) {
            List records = (List) result.getEntity();
            xuFeiListAdapter.addDataSource(records, result);
        }
    }

    @Override
    protected void onHttpFail(int requestId, InfoResult result) {
        // Failures go through the same adapter call, with whatever entity the result carries, so
        // list and paging updates stay in one place.
        if (requestId == R.id.selectExchangeRecordList) {
            List records = (List) result.getEntity();
            xuFeiListAdapter.addDataSource(records, result);
        }
    }

    /**
     * 刷新
     */
    private void initRefreshLayout() {
        // Both arguments are the same colour, so the header's spinner shows only red.
        materialHeader.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.red),
                ContextCompat.getColor(this, R.color.red)
        );
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);//设置没有更多数据时尾部是否跟随内容
        // With this off, a list shorter than one screen cannot trigger load-more, so a short first
        // page never asks for the next one by gesture.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时不启用上拉加载更多
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);//此属性用于设置是否需要在加载完成后,弹回隐藏，否则直接消失
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);// 创建一个线性布局管理器
        recyclerView.setLayoutManager(layoutManager);// 设置RecyclerView 布局管理器为我们的 layoutManager 设置layoutManager
        // The adapter receives the item layout and the refresh layout; the last argument is passed
        // as null.
        xuFeiListAdapter = new XuFeiListAdapter(this, R.layout.item_xu_fei, refreshLayout, null);
        recyclerView.setAdapter(xuFeiListAdapter);
        //下拉刷新的监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets the adapter's page before requesting, so the reload starts from
                // whatever first page the adapter defines.
                xuFeiListAdapter.resetPage();
                selectExchangeRecordList();
            }
        });
        //上拉加载的监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves the page alone and requests whatever page the adapter currently
                // holds.
                selectExchangeRecordList();
            }
        });
    }


    private void selectExchangeRecordList() {
        OkEntityListRequest<SelectExchangeRecordListBean> request = new OkEntityListRequest<>(R.id.selectExchangeRecordList, Constants.selectExchangeRecordList, SelectExchangeRecordListBean.class);
        // Page and size are read fresh on every call, so refresh and load-more differ only in
        // whether resetPage ran first.
        request.addParams("page", xuFeiListAdapter.getPage());
        request.addParams("pageSize", xuFeiListAdapter.getPageSize());
        // Without user info the request is still sent, just without userId.
        if (AppHolder.getInstance().getUserInfo() != null) {
            request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
        }
        requestOkhttp(request);
    }
}
