/*
 * Binds one payment method per row: a selected or unselected check image, the method's label, and
 * an icon that Glide loads into a circular image view. Row taps go to the base adapter's
 * child-click listener. The selected state is only read from the bean here and is never changed.
 */
package com.daldalin.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daldalin.R;
import com.daldalin.bean.SelectPayModeList;
import com.daldalin.fuc.recycleview.ViewHolder;
import com.daldalin.fuc.recycleview.adapter.RecyclerviewBasicAdapter;
import com.daldalin.views.CircleImageView;

import java.util.List;

public class SelectPayModeListAdapter extends RecyclerviewBasicAdapter<SelectPayModeList> {


    public SelectPayModeListAdapter(Context context, List<SelectPayModeList> data, int layoutResId) {
        super(context,data,layoutResId);
    }


    @Override
    public void convert(ViewHolder holder, SelectPayModeList data, final int position) {
        LinearLayout linearPay=holder.getView(R.id.linear_pay);
        ImageView ivPayState=holder.getView(R.id.iv_pay_state);
        TextView tvPayMethod=holder.getView(R.id.tv_pay_method);
        CircleImageView ivPay=holder.getView(R.id.iv_pay);


        if(data.isSelect()){
            ivPayState.setBackgroundResource(R.drawable.select_press2);
        }else{
            ivPayState.setBackgroundResource(R.drawable.select_normal2);
        }

        // Clearing the label when isEmpty reports it blank stops a reused row from showing the
        // last item's text.
        if(!isEmpty(data.getLabel())){
            tvPayMethod.setText(String.format("%s",data.getLabel()));
        }else{
            tvPayMethod.setText("");
        }


        // The same default shape serves as the placeholder while loading and as the fallback when
        // the load fails. skipMemoryCache(false) leaves Glide's memory cache in use.
        Glide.with(context)
                .load(data.getIcon())
                .centerCrop()
                .error(R.drawable.shape_pay_default)
                .placeholder(R.drawable.shape_pay_default)
                .skipMemoryCache(false)
                .into(ivPay);



        linearPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemChildClickListener!=null){
                    // Reports the pay row view, a null second argument and the position captured
                    // at bind time.
                    onItemChildClickListener.onItemChildClick(view,null,position);
                }
            }
        });

    }


}
