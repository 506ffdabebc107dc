/*
 * Grid adapter that lists chosen picture paths or network URLs, where the entry add_image_flag
 * draws the add button instead of an image. Each cell is a fresh square view sized to fit four
 * columns, loading local paths as files and network URLs directly. A cell's delete button removes
 * its entry, and remove puts the flag back at the end when the list drops to one below
 * mMaxSelected.
 */
package com.wellero.sszz.mywalkman.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.interf.OnChildClickListener;
import com.wellero.sszz.mywalkman.utils.DisplayUtil;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import java.io.File;
import java.util.List;

/**
 * 用于显示选择的图片。
 *
 * 关于mMaxSelected的意思是表示最多能够放几张图片就是这么个意思
 *
 * 至于判断position是不是对应的add_image_flag，请比较字符串add_image_flag。
 */
public class SelectPictureAdapter extends BaseAdapter {
    /**
     * Shared with the caller and changed in place by remove.
     */
    private List<String> mList;
    private final LayoutInflater mInflater;
    private Activity mContext;
    /**
     * Recomputed from the parent width on every getView call.
     */
    private int layoutWidth = 0;
    private OnChildClickListener mChildClickListener;
    private final int mMaxSelected;

    public SelectPictureAdapter(Activity context, List<String> list,int maxSelected) {
        this.mList = list;
        this.mContext = context;
        mInflater = context.getLayoutInflater();
        this.mMaxSelected = maxSelected;
    }

    @Override
    public int getCount() {
        // Reports zero when ListUtils.isEmpty judges the list empty.
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        getWidthAndHeight(parent);

        // convertView is not reused; every call inflates a new cell.
        View contentView = mInflater.inflate(R.layout.item_selext_picture_layout, null);
        ImageView pictureView = contentView.findViewById(R.id.iv_select_picture);
        ImageView deleteView = contentView.findViewById(R.id.img_delete);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutWidth);
        pictureView.setLayoutParams(layoutParams);

        String url = mList.get(position);

        // The flag entry shows the add drawable on a transparent background and hides the delete
        // button.
        if(("add_image_flag").equals(url)) {
            pictureView.setBackgroundColor(Color.TRANSPARENT);
            pictureView.setImageResource(R.drawable.m_friend_card_picture_add);
            deleteView.setVisibility(View.GONE);
        }else {
            deleteView.setVisibility(View.VISIBLE);
            // Anything URLUtil does not treat as an http or https URL is loaded as a local file
            // path.
            if (!URLUtil.isNetworkUrl(url)) {
                ImageLoaderUtils.display(mContext, pictureView, new File(url));
            } else {
                ImageLoaderUtils.display(mContext, pictureView, url);
            }
        }

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position used for this view, so it refers to the entry
                // shown when the view was built.
                remove(position);
            }
        });
        return contentView;
    }

    private void getWidthAndHeight(ViewGroup parent) {
        int screenWidth = DisplayUtil.getScreenWidth(mContext);
        int width = parent.getWidth();
        int dimension = (int) mContext.getResources().getDimension(R.dimen.padding_small);
        // Three padding gaps between four columns; for example, a 400px parent and 8px padding
        // give (400 - 24) / 4 = 94px per cell.
        int surplus = dimension * 3;
        // Before layout the parent width is 0, so the screen width is used instead.
        if (width != 0) {
            this.layoutWidth = (width - surplus) / 4;
        } else {
            this.layoutWidth = (screenWidth - surplus) / 4;
        }

        int layoutHeight = this.layoutWidth;
    }

    /**
     * 删除处理,这里要保证一个add_image_flag的标志位。
     *
     * @param position
     */
    public void remove(int position) {
        if (ListUtils.isEmpty(mList))
            return;
        // position must be inside the list; an empty list returns before this point.
        mList.remove(position);
        // For example, with mMaxSelected 4, removing from [a, b, c, d] leaves [a, c, d]. The size
        // is 3 and the last entry is not the flag, so the flag is added back. From [a, b, flag],
        // removal leaves size 2 and nothing is added.
        if (mList.size() == mMaxSelected-1) {
            String s = mList.get(mList.size() - 1);
            //最后一条不是flag时补上flag
            if (!s.equals("add_image_flag")){
                mList.add("add_image_flag");
            }
        }
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.mChildClickListener = onChildClickListener;
    }

}
