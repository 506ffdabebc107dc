/*
 * Renders each news channel as a draggable grid cell that shows its name. The name uses the main
 * color when the channel is fixed and dark gray otherwise. For the channel whose index is 0, the
 * first touch turns off long press and disables the cell view.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;

import java.util.ArrayList;

public class ChannelsAdapter extends BaseItemDraggableAdapter<NewsChannelBean, BaseViewHolder> {
    private OnItemDragListener onItemDragListener;

    public ChannelsAdapter(int layout, ArrayList<NewsChannelBean> channelList) {
        super(layout, channelList);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NewsChannelBean item) {
        holder.setText(R.id.news_channel_tv, item.getChannelName());
        if (item.getNewsChannelFixed()) {
            //固定分类使用主题色
            holder.setTextColor(R.id.news_channel_tv, ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            //设置其他分类字体颜色为深灰色
            holder.setTextColor(R.id.news_channel_tv, ContextCompat.getColor(mContext, R.color.gray_deep));
        }
        // The touch listener is set again on every bind, so a recycled cell always checks the item
        // it currently shows.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressWarnings("all")
            public boolean onTouch(View v, MotionEvent event) {
                //如果点击的是第一项
                if (item.getNewsChannelIndex() == 0) {
                    holder.itemView.setLongClickable(false);//不能长按拖动
                    holder.itemView.setEnabled(false);
                }
                // Returning false leaves the touch unconsumed, so the normal click and drag
                // handling still sees this event.
                return false;
            }
        });
    }
}
