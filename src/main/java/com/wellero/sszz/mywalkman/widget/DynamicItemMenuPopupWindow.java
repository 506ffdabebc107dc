/*
 * The window is focusable from construction, with a transparent background and outside touches
 * enabled, so a tap outside closes it just as a choice does. The choice callback runs before
 * dismiss, so onMenuItemClick comes before onDismiss. showPopupWindow toggles between showing
 * below the anchor and closing.
 */
package com.wellero.sszz.mywalkman.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.global.MenuType;

/**
 * Drop-down under a view with two sort choices, 热门 (MENU_HOT) and 最新 (MENU_NEW). A choice is
 * reported and closes the window; every close is reported through onDismiss.
 */
public class DynamicItemMenuPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface DynamicItemMenuPopWindowCallBack {
        void onMenuItemClick(MenuType menuType);

        void onDismiss();
    }

    private final DynamicItemMenuPopWindowCallBack mCallBack;

    public DynamicItemMenuPopupWindow(Activity activity, DynamicItemMenuPopWindowCallBack callBack) {
        super(LayoutInflater.from(activity).inflate(R.layout.layout_dynamic_item_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mCallBack = callBack;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        getContentView().findViewById(R.id.tv_menu_hot).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_menu_new).setOnClickListener(this);
        // Closing by a choice, an outside tap or a second toggle all reach the callback through
        // this listener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCallBack != null) {
                    mCallBack.onDismiss();
                }
            }
        });
    }

    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }

    @Override
    public void onClick(View v) {
        if (mCallBack != null) {
            // Any click that is not the hot item counts as the newest choice.
            mCallBack.onMenuItemClick(v.getId() == R.id.tv_menu_hot ? MenuType.MENU_HOT : MenuType.MENU_NEW);
        }
        dismiss();
    }
}
