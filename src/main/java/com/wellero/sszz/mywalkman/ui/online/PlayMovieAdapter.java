/*
 * Binds each recommended movie to a grid cell, showing a rounded poster, the title, and a line
 * with year and running time.
 */
package com.wellero.sszz.mywalkman.ui.online;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.MovieDetailBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class PlayMovieAdapter extends BaseQuickAdapter<MovieDetailBean.ChildListBean, BaseViewHolder> {

    public PlayMovieAdapter(int layoutResId, @Nullable List<MovieDetailBean.ChildListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MovieDetailBean.ChildListBean item) {
        ImageView imageView = helper.getView(R.id.iv_top_photo);
        String time="";
        // An air time of 0 drops the year: 2018 with duration 90 gives "2018年 /时长 90", while 0
        // gives "时长 90".
        if(item.getAirTime()!=0){
            time=item.getAirTime()+"年 /";
        }
        ImageLoaderUtils.displayRoundHornImg(mContext, imageView, item.getPic());
        // Concatenating with "" turns a null title into the text "null".
        helper.setText(R.id.tv_name, "" + item.getTitle())
                .setText(R.id.tv_rate, time+ "时长 " + item.getDuration());
    }

}
