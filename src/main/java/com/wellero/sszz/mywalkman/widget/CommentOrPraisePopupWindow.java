/*
 * Inflates a two-item popup for praise and comment and places it so its right edge meets the
 * anchor's left edge, centred vertically on the anchor. Callers set the praise label with
 * updatePraise, and showWindow toggles the popup. A tap on either item closes the window before
 * the registered callback hears about it.
 */
package com.wellero.sszz.mywalkman.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellero.sszz.R;

/**
 * 朋友圈每条动态右下角的菜单：点赞（或取消）和评论，显示在按钮左边
 */
public class CommentOrPraisePopupWindow extends PopupWindow implements View.OnClickListener {
    private final TextView mPraiseTv;
    private ItemClickCallBack mCallBack;

    public interface ItemClickCallBack {
        void clickPraise();

        void clickComment();
    }

    public CommentOrPraisePopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_comment_praise_pop, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View content = getContentView();
        mPraiseTv = content.findViewById(R.id.tv_pop_praise);
        mPraiseTv.setOnClickListener(this);
        content.findViewById(R.id.tv_pop_comment).setOnClickListener(this);
        // Being focusable and outside-touchable, with a background set, lets a touch outside the
        // window or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * @param canPraise true 显示"赞"，false 显示"取消"
     */
    public void updatePraise(boolean canPraise) {
        mPraiseTv.setText(canPraise ? "赞" : "取消");
    }

    public void setCallBack(ItemClickCallBack callBack) {
        mCallBack = callBack;
    }

    public void showWindow(View anchor) {
        if (isShowing()) {
            dismiss();
            return;
        }
        View content = getContentView();
        // The content is measured by hand because it has not been laid out before it is first
        // shown, and its size is needed for placement.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: an anchor at screen (500, 1000) that is 40 tall, with content 200 by 60, shows
        // the popup at x 300 and y 1000 + (40 - 60) / 2 = 990.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - content.getMeasuredWidth(),
                location[1] + (anchor.getHeight() - content.getMeasuredHeight()) / 2);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so a tap closes the window even when no callback is set.
        dismiss();
        if (mCallBack == null) {
            return;
        }
        if (v.getId() == R.id.tv_pop_praise) {
            mCallBack.clickPraise();
        } else if (v.getId() == R.id.tv_pop_comment) {
            mCallBack.clickComment();
        }
    }
}
