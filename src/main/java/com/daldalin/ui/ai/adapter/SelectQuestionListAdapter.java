/*
 * Binds SelectQuestionListBean items to rows showing each title. Tapping the title forwards the
 * view and row position to the inherited onItemChildClickListener.
 */
package com.daldalin.ui.ai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldalin.R;
import com.daldalin.bean.SelectQuestionListBean;
import com.daldalin.fuc.recycleview.ViewHolder;
import com.daldalin.fuc.recycleview.adapter.RecyclerviewBasicAdapter;

import java.util.List;

public class SelectQuestionListAdapter extends RecyclerviewBasicAdapter<SelectQuestionListBean> {


    public SelectQuestionListAdapter(Context context, List<SelectQuestionListBean> data, int layoutId) {
        super(context, data, layoutId, null);

    }


    @Override
    public void convert(ViewHolder holder, SelectQuestionListBean item, final int position) {
        TextView tv_content = holder.getView(R.id.tv_content);


        // A null title is shown as the text "null" because of %s.
        tv_content.setText(String.format("%s", item.getTitle()));

        // The listener captures the position at bind time and forwards null as the middle
        // argument.
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(v, null, position);
                }
            }
        });

    }


}
