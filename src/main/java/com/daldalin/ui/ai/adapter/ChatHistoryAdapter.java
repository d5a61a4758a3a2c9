/*
 * Binds ChatHistoryBean rows. Each row shows the content text and, only when the item asks for it,
 * the description in the time view. A delete button is shown or hidden by one adapter-wide flag.
 * Taps on the content and on the delete button both go to the inherited onItemChildClickListener
 * with the row position.
 */
package com.daldalin.ui.ai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldalin.R;
import com.daldalin.bean.ChatHistoryBean;
import com.daldalin.fuc.recycleview.ViewHolder;
import com.daldalin.fuc.recycleview.adapter.RecyclerviewBasicAdapter;

import java.util.List;

public class ChatHistoryAdapter extends RecyclerviewBasicAdapter<ChatHistoryBean> {
    /**
     * One flag for every row. setShowDelete only stores it, so rows change only when they are
     * bound again.
     */
    private boolean showDelete = false;

    public ChatHistoryAdapter(Context context, List<ChatHistoryBean> data, int layoutId) {
        super(context, data, layoutId, null);

    }


    @Override
    public void convert(ViewHolder holder, ChatHistoryBean item, final int position) {
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_time = holder.getView(R.id.tv_time);
        LinearLayout linearDelete = holder.getView(R.id.linear_delete);


        tv_time.setText(String.format("%s", item.getDesc()));
        tv_content.setText(String.format("%s", item.getContent()));

        // Visibility is set in both branches because a recycled row keeps the state of the item it
        // showed before.
        if (item.isShowTime()) {
            tv_time.setVisibility(View.VISIBLE);
        } else {
            tv_time.setVisibility(View.GONE);
        }
        if (showDelete) {
            linearDelete.setVisibility(View.VISIBLE);
        } else {
            linearDelete.setVisibility(View.GONE);
        }

        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    // Content and delete taps send the same arguments, so the receiver tells them
                    // apart by the clicked view.
                    onItemChildClickListener.onItemChildClick(v, null, position);
                }
            }
        });

        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(v, null, position);
                }
            }
        });
    }


    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
