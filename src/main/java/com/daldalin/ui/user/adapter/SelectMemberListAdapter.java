/*
 * Binds one membership option per list row. It sets the row background from the bean's selected
 * flag and shows the title, the current yearly price and a struck-through original price. Taps on
 * the row go to the base adapter's child-click listener along with the row position. The adapter
 * only reads isSelect and never changes it, so a new look appears only when the row is bound
 * again.
 */
package com.daldalin.ui.user.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldalin.R;
import com.daldalin.bean.SelectMemberListBean;
import com.daldalin.fuc.recycleview.ViewHolder;
import com.daldalin.fuc.recycleview.adapter.RecyclerviewBasicAdapter;

import java.util.List;

public class SelectMemberListAdapter extends RecyclerviewBasicAdapter<SelectMemberListBean> {
    public SelectMemberListAdapter(Context context, List<SelectMemberListBean> data, int layoutResId) {
        super(context,data,layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, SelectMemberListBean data, final int position) {
        LinearLayout linearType=holder.getView(R.id.linear_type);
        TextView tvType=holder.getView(R.id.tv_type);
        TextView tvPriceFlag=holder.getView(R.id.tv_price_flag);
        TextView tvPriceNow=holder.getView(R.id.tv_price_now);
        TextView tvPriceOriginal=holder.getView(R.id.tv_price_original);

        // Both branches set a background, so a reused row never keeps the previous item's selected
        // look.
        if(data.isSelect()){
            linearType.setBackgroundResource(R.drawable.shape_vip_bg_press);
        }else{
            linearType.setBackgroundResource(R.drawable.shape_vip_bg);
        }


        // A blank title is cleared rather than skipped, so a reused row cannot show another item's
        // title.
        if(!isEmpty(data.getTitle())){
            tvType.setText(String.format("%s",data.getTitle()));
        }else{
            tvType.setText("");
        }

        // A zero price hides the currency mark with INVISIBLE, which keeps its space so the layout
        // does not shift, and clears the text. Any other price is shown followed by /年.
        if(data.getPrice()!=0){
            tvPriceFlag.setVisibility(View.VISIBLE);
            tvPriceNow.setText(String.format("%s%s",data.getPrice(),"/年"));
        }else{
            tvPriceFlag.setVisibility(View.INVISIBLE);
            tvPriceNow.setText("");
        }

        if(data.getOriginalPrice()!=0){
            tvPriceOriginal.setText(String.format("%s%s%s","¥",data.getOriginalPrice(),"/年"));
            // OR-ing the strike-through flag into the existing paint flags keeps whatever other
            // flags the paint already has.
            tvPriceOriginal.getPaint().setFlags(tvPriceOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            tvPriceOriginal.setText("");
        }

        linearType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional. The second argument is always null, and position is
                // the value captured when this row was bound.
                if(onItemChildClickListener!=null){
                    onItemChildClickListener.onItemChildClick(view,null,position);
                }
            }
        });

    }

}
