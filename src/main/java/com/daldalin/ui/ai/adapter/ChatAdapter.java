/*
 * Binds ChatBean items to chat rows. convert puts the search text in a TextView, renders the
 * result content in a MarkdownView and fills a relative-time label from compareDiffTime.
 * compareDiffTime only parses the stored time after isTimeFormatValid accepts it. The copy,
 * refresh and edit buttons all forward taps to the inherited onItemChildClickListener with the row
 * position.
 */
package com.daldalin.ui.ai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldalin.R;
import com.daldalin.bean.ai.ChatBean;
import com.daldalin.fuc.markdownview.MarkdownView;
import com.daldalin.fuc.recycleview.ViewHolder;
import com.daldalin.fuc.recycleview.adapter.RecyclerviewBasicAdapter;
import com.daldalin.views.ThreeDotsLoadingView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

public class ChatAdapter extends RecyclerviewBasicAdapter<ChatBean> {

    OnTextChangeListener onTextChangeListener;
    OnFinishListener onFinishListener;

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }


    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }


    /**
     * convert looks up every view id it uses in the layout given by layoutId, so that layout has
     * to contain all of them.
     */
    public ChatAdapter(Context context, List<ChatBean> data, int layoutId) {
        super(context, data, layoutId, null);

    }


    @Override
    public void convert(ViewHolder holder, ChatBean item, final int position) {
        MarkdownView markdownView = holder.getView(R.id.markdownView);
        LinearLayout linearCopy = holder.getView(R.id.linear_copy);
        LinearLayout linearRefresh = holder.getView(R.id.linear_refresh);
        ThreeDotsLoadingView threeDotsLoadingView = holder.getView(R.id.threeDotsLoadingView);
        LinearLayout linearEdit = holder.getView(R.id.linear_edit);

        TextView tv_time = holder.getView(R.id.tv_time);

        TextView tv_search_content = holder.getView(R.id.tv_search_content);
        // %s writes a null value as the text "null" rather than failing.
        tv_search_content.setText(String.format("%s", item.getSearchContent()));


        markdownView.loadMarkdown(item.getResultContent());
        // The label is empty when the time is missing or does not match the expected pattern.
        tv_time.setText(String.format("%s", compareDiffTime(item.getTime())));
        threeDotsLoadingView.setDotColor(Color.parseColor("#C1C1C1"));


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
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a Chinese relative label. For example, if the
     * message was sent at 10:00:00 the same day, a current time of 10:59:30 gives 59 minutes and
     * "59分钟前". A current time of 11:29:00 gives 89 minutes and 1 whole hour, so "1小时前". 25 hours
     * later the label is "1天前". A sent time in the future gives a negative difference and "刚刚".
     */
    public String compareDiffTime(String sentDate) {
        if (isEmpty(sentDate)) {
            return "";
        }

        String pattern = "yyyy-MM-dd HH:mm:ss";

        if (isTimeFormatValid(sentDate, pattern)) {
            LocalDateTime currentTime = LocalDateTime.now();
            // This line is reached only after the round-trip check has passed.
            LocalDateTime sentTime = LocalDateTime.parse(sentDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

            // Each between call counts whole units and drops the remainder, so all three
            // differences are truncated independently.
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
        // The text did not survive the format check, so no label is shown.
        return "";
    }

    /**
     * Non-lenient, so values like month 13 or hour 25 are rejected instead of rolled over; this
     * screens the input before LocalDateTime.parse. parse alone accepts a prefix ("…:30.5") and
     * single-digit fields, which LocalDateTime.parse rejects, so the text must format back to
     * itself.
     */
    private boolean isTimeFormatValid(String timeString, String format) {
        // A new formatter is built on each call, so no SimpleDateFormat state is shared between
        // calls. It uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setLenient(false);
        try {
            // For example, a time written as "9:05:00" parses but formats back as "09:05:00", so
            // the strings differ and the method returns false.
            if (!timeString.equals(sdf.format(sdf.parse(timeString)))) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        return true;
    }


}
