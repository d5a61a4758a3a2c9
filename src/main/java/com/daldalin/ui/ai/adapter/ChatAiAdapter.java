/*
 * Binds ChatBean items to chat rows, rendering the result content as Markdown into a plain
 * TextView through one Markwon instance. That instance is built in the constructor with Glide
 * image, table and HTML plugins. convert also fills the search text and a relative-time label from
 * compareDiffTime, which parses the stored time only after isTimeFormatValid accepts it. The copy,
 * refresh and edit taps go to the inherited onItemChildClickListener with the row position.
 */
package com.daldalin.ui.ai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldalin.R;
import com.daldalin.bean.ai.ChatBean;
import com.daldalin.fuc.recycleview.ViewHolder;
import com.daldalin.fuc.recycleview.adapter.RecyclerviewBasicAdapter;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

public class ChatAiAdapter extends RecyclerviewBasicAdapter<ChatBean> {
    /**
     * Built once per adapter and reused by every convert call, so the plugin setup is not repeated
     * for each row.
     */
    Markwon markwon;

    public ChatAiAdapter(Context context, List<ChatBean> data, int layoutId) {
        super(context, data, layoutId, null);
        // The context passed to the adapter is also the one the image and table plugins receive.
        markwon = Markwon.builder(context)
                .usePlugin(GlideImagesPlugin.create(context))
                .usePlugin(TablePlugin.create(context))
                .usePlugin(HtmlPlugin.create())
                .build();

    }


    @Override
    public void convert(ViewHolder holder, ChatBean item, final int position) {
        TextView tv_markdown = holder.getView(R.id.tv_markdown);
        LinearLayout linearCopy = holder.getView(R.id.linear_copy);
        LinearLayout linearRefresh = holder.getView(R.id.linear_refresh);
        LinearLayout linearEdit = holder.getView(R.id.linear_edit);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_search_content = holder.getView(R.id.tv_search_content);

        // A null search content appears as the text "null" because of %s.
        tv_search_content.setText(String.format("%s", item.getSearchContent()));

        // 将Markdown内容加载到TextView中
        markwon.setMarkdown(tv_markdown, item.getResultContent());

        // This is empty when the time is missing or fails the format check.
        tv_time.setText(String.format("%s", compareDiffTime(item.getTime())));

        linearCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(v, null, position);
                }
            }
        });

        linearRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(v, null, position);
                }
            }
        });

        linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(v, null, position);
                }
            }
        });


    }


    public interface OnTextChangeListener {
        void onChange();
    }

    public interface OnFinishListener {
        void onFinish();
    }


    /**
     * Maps the gap between the stored time and now to a label. For example, 30 minutes gives
     * "30分钟前". Exactly 60 minutes gives "1小时前". 23 hours 59 minutes gives "23小时前". 24 hours gives
     * "24小时前". 48 hours gives "2天前". A time in the future gives "刚刚".
     */
    public String compareDiffTime(String sentDate) {
        if (isEmpty(sentDate)) {
            return "";
        }

        String pattern = "yyyy-MM-dd HH:mm:ss";

        if (isTimeFormatValid(sentDate, pattern)) {
            LocalDateTime currentTime = LocalDateTime.now();
            LocalDateTime sentTime = LocalDateTime.parse(sentDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

            // Each unit is counted in whole units and truncated on its own. For example, 119
            // minutes still gives an hour difference of 1.
            long minutesDiff = ChronoUnit.MINUTES.between(sentTime, currentTime);
            long hoursDiff = ChronoUnit.HOURS.between(sentTime, currentTime);
            long daysDiff = ChronoUnit.DAYS.between(sentTime, currentTime);

            if (minutesDiff <= 0) {
                return "刚刚";
            } else if (minutesDiff < 60) {
                return minutesDiff + "分钟前";
            } else if (minutesDiff == 60) {
                return hoursDiff + "小时前";
            } else if (hoursDiff < 24) {
                return hoursDiff + "小时前";
            } else if (hoursDiff == 24) {
                return hoursDiff + "小时前";
            } else {
                return daysDiff + "天前";
            }
        }
        return "";
    }

    /**
     * Non-lenient, so out-of-range fields such as minute 61 are rejected rather than rolled over.
     * parse alone accepts a prefix ("…:30.5") and single-digit fields, which LocalDateTime.parse
     * rejects, so the text must format back to itself.
     */
    private boolean isTimeFormatValid(String timeString, String format) {
        // A fresh non-lenient formatter is made each call using the default locale and time zone.
        // Only text that parses and formats back to the identical string counts as valid.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setLenient(false);
        try {
            if (!timeString.equals(sdf.format(sdf.parse(timeString)))) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        return true;
    }


}
