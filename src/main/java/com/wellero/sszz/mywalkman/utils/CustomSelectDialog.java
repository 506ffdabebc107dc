/*
 * Shows a list of strings in a dialog that slides in from the bottom, reports the tapped row to a
 * listener and then dismisses itself. The constructors only store the activity, listeners, names
 * and optional title. onCreate inflates the layout, sets the window animation, offset and full
 * width, then initViews wires the adapter, the cancel button and the title. The inner adapter
 * picks each row's background shape and text color from the row's position, using either resource
 * colors or the ones passed to setItemColor.
 */
package com.wellero.sszz.mywalkman.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellero.sszz.R;

import java.util.List;

public class CustomSelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Activity mActivity;
    private String mTitle;
    /**
     * Row labels, handed to the adapter as the same list reference; they must be non-null by the
     * time onCreate runs.
     */
    private List<String> mName;
    /**
     * Receives item clicks; onItemClick calls it without a null check, so a null listener throws
     * on the first tap and the dialog stays open.
     */
    private SelectDialogListener mListener;
    /**
     * Null when built through the two constructors that take no cancel listener; the cancel button
     * then only dismisses.
     */
    private SelectDialogCancelListener mCancelListener;

    /**
     * Text colors for the first row and for all later rows; getView overwrites them from resources
     * unless setItemColor was called.
     */
    private int mFirstItemColor;
    private int mOtherItemColor;

    private boolean mUseCustomColor = false;

    /**
     * Only this constructor turns off cancel-on-outside-touch; the other three turn it on.
     * names must be non-null, because the adapter reads its size and items directly.
     */
    public CustomSelectDialog(Activity activity, int theme, SelectDialogListener listener, SelectDialogCancelListener cancelListener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        this.mListener = listener;
        this.mCancelListener = cancelListener;
        this.mName = names;
        this.setCanceledOnTouchOutside(false);
    }

    public CustomSelectDialog(Activity activity, int theme, SelectDialogListener listener, SelectDialogCancelListener cancelListener, List<String> names, String title) {
        super(activity, theme);
        mActivity = activity;
        this.mListener = listener;
        this.mCancelListener = cancelListener;
        this.mName = names;
        this.mTitle = title;
        this.setCanceledOnTouchOutside(true);// 外部点击取消
    }

    public CustomSelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        this.mListener = listener;
        this.mName = names;
        this.setCanceledOnTouchOutside(true);// 外部点击取消
    }


    public CustomSelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names, String title) {
        super(activity, theme);
        mActivity = activity;
        this.mListener = listener;
        this.mName = names;
        mTitle = title;
        this.setCanceledOnTouchOutside(true);// 外部点击取消
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the params given here make the content full width and
        // wrap-content height.
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_select, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = this.getWindow();
        if (window != null) {
            //添加动画
            window.setWindowAnimations(R.style.BottomDialogAnimationStyle);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0; // 新位置X坐标
            // The vertical offset is the full display height read from the host activity, e.g.
            // 1920 on a 1080x1920 display, with x at 0 and the width stretched to match the
            // parent.
            lp.y = mActivity.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            onWindowAttributesChanged(lp);
        }


        initViews();
    }

    private void initViews() {
        DialogAdapter adapter = new DialogAdapter(mName);
        ListView dialogList = findViewById(R.id.dialog_list);
        Button cancelButton = findViewById(R.id.mBtn_Cancel);
        TextView titleText = findViewById(R.id.mTv_Title);
        dialogList.setOnItemClickListener(this);
        dialogList.setAdapter(adapter);
        // The cancel button gets its own listener instead of this dialog's onClick, so the
        // optional cancel callback runs first and the dismiss comes after it.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCancelListener) {
                    mCancelListener.onCancelClick(v);
                }
                CustomSelectDialog.this.dismiss();
            }
        });

        // The title view is shown only for a non-null, non-empty title; GONE also removes its
        // space from the layout.
        if (!TextUtils.isEmpty(mTitle)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(mTitle);
        } else {
            titleText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mListener.onItemClick(parent, view, position, id);
        this.dismiss();
    }

    /**
     * Takes color ints as used by TextView.setTextColor; rows drawn after this call use them
     * instead of the resource colors, and the flag never returns to false.
     */
    public void setItemColor(int firstColor, int otherColor) {
        mFirstItemColor = firstColor;
        mOtherItemColor = otherColor;

        mUseCustomColor = true;
    }


    /**
     * Stored on each row view as its tag, so a recycled row reuses the looked-up TextView instead
     * of calling findViewById again.
     */
    public static class ViewHolder {
        TextView dialogItemButton;
    }

    private class DialogAdapter extends BaseAdapter {
        private List<String> mStrings;
        private LayoutInflater layoutInflater;
        private ViewHolder viewholder;

        DialogAdapter(List<String> mStrings) {
            this.mStrings = mStrings;
            layoutInflater = mActivity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return this.mStrings.size();
        }

        @Override
        public Object getItem(int position) {
            return this.mStrings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the list passes one, then sets the row's text, color and
         * background. With three names, row 0 gets the top shape and first color, row 1 the center
         * shape and row 2 the bottom shape, both in the other color; with two names there is only
         * a top row and a bottom row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                viewholder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.view_dialog_item, null);
                viewholder.dialogItemButton = convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }

            viewholder.dialogItemButton.setText(mStrings.get(position));
            // Without setItemColor, both color fields are reloaded on each call from the white and
            // grayText resource colors.
            if (!mUseCustomColor) {
                mFirstItemColor = mActivity.getResources().getColor(R.color.white);
                mOtherItemColor = mActivity.getResources().getColor(R.color.grayText);
            }


            // Size is tested before position, so a list with a single name gets the standalone
            // shape rather than the top one.
            if (1 == mStrings.size()) {
                viewholder.dialogItemButton.setTextColor(mFirstItemColor);
                viewholder.dialogItemButton.setBackgroundResource(R.drawable.shape_dialog_item_bg_only);
            } else if (position == 0) {
                viewholder.dialogItemButton.setTextColor(mFirstItemColor);
                viewholder.dialogItemButton.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
            } else if (position == this.mStrings.size() - 1) {
                viewholder.dialogItemButton.setTextColor(mOtherItemColor);
                viewholder.dialogItemButton.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
            } else {
                viewholder.dialogItemButton.setTextColor(mOtherItemColor);
                viewholder.dialogItemButton.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
            }

            return convertView;
        }
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface SelectDialogCancelListener {
        void onCancelClick(View v);
    }


}
