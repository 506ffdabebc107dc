/*
 * Binds each entry of the theme list to a row, putting the theme's name in the theme_kind text and
 * loading its thumbnail into iv_photo through ImageLoaderUtils.
 */
package com.wellero.sszz.mywalkman.ui.choice.theme;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.ThemeListBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class ThemeListAdapter extends BaseQuickAdapter<ThemeListBean.OthersBean, BaseViewHolder> {

    /**
     * data may be null, as marked. The base adapter inflates layoutRes for every row.
     */
    public ThemeListAdapter(@LayoutRes int layoutRes, @Nullable List<ThemeListBean.OthersBean> data) {
        super(layoutRes,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeListBean.OthersBean bean) {
        helper.setText(R.id.theme_kind,bean.getName());
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        ImageLoaderUtils.display(mContext,iv_photo,bean.getThumbnail());
    }
}
