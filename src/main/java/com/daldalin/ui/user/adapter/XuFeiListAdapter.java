/*
 * Binds a paged list of exchange records, each row showing its creation date and remark as given.
 * Paging, the refresh layout and the data-state listener all go to the base page adapter in the
 * constructor, and this class only fills rows.
 */
package com.daldalin.ui.user.adapter;

import android.content.Context;
import android.widget.TextView;

import com.daldalin.R;
import com.daldalin.bean.SelectExchangeRecordListBean;
import com.daldalin.fuc.recycleview.ViewHolder;
import com.daldalin.fuc.recycleview.adapter.RecyclerviewBasePageAdapter;
import com.daldalin.fuc.recycleview.listener.DataStateListener;
import com.daldalin.fuc.smartrefresh.layout.SmartRefreshLayout;

public class XuFeiListAdapter extends RecyclerviewBasePageAdapter<SelectExchangeRecordListBean> {


    public XuFeiListAdapter(Context context, int layoutResId, SmartRefreshLayout smartRefresh, DataStateListener dataStateListener) {
        super(context, layoutResId, smartRefresh, dataStateListener);

    }


    @Override
    public void convert(ViewHolder holder, SelectExchangeRecordListBean data, int position) {
        TextView tvTime=holder.getView(R.id.tv_time);
        TextView tvRemark=holder.getView(R.id.tv_remark);

        // Blank values become empty text rather than being skipped, so a reused row never shows an
        // older record's date or remark.
        if(!isEmpty(data.getCreateDate())){
            tvTime.setText(String.format("%s",data.getCreateDate()));
        }else{
            tvTime.setText("");
        }

        if(!isEmpty(data.getRemark())){
            tvRemark.setText(String.format("%s",data.getRemark()));
        }else{
            tvRemark.setText("");
        }


    }

}
