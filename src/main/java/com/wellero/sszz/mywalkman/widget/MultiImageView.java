/*
 * Rebuilds its children on every setList call as a vertical stack of horizontal rows, starting a
 * new row every three images. A lone image is a 180dp square; otherwise each image is 90dp. A 4dp
 * gap goes right of every image and above every row except the first. For example, five urls give
 * a row of three and a row of two.
 */
package com.wellero.sszz.mywalkman.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellero.sszz.mywalkman.utils.DisplayUtil;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 朋友圈的多图：一张图显示大图，多张图每行三张；点击回调图片的位置
 */
public class MultiImageView extends LinearLayout {
    private static final int COLUMNS = 3;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setList(List<String> urls) {
        removeAllViews();
        // A null or empty list leaves the view with no children.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        int gap = DisplayUtil.dip2px(4);
        int size = DisplayUtil.dip2px(urls.size() == 1 ? 180 : 90);
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            // A row is created at index 0, so row is never null when an image is added to it.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = gap;
            row.addView(imageView, params);
            // Each listener keeps its own copy of the index and reads the listener field only at
            // click time, so the listener may be set after setList.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            ImageLoaderUtils.display(getContext(), imageView, urls.get(i));
        }
    }
}
