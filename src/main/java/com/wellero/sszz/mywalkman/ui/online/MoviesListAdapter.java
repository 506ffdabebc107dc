/*
 * Binds a movie row with its title, duration, release time, description and a rounded-corner
 * poster image. The adapter base calls convert once for each visible row.
 */
package com.wellero.sszz.mywalkman.ui.online;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.MoviesDetailBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class MoviesListAdapter extends BaseQuickAdapter<MoviesDetailBean, BaseViewHolder> {

    public MoviesListAdapter(int layoutResId, @Nullable List<MoviesDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoviesDetailBean item) {
        int airTime=item.getAirTime();
        helper.setText(R.id.tv_movie_title,item.getTitle())
                .setText(R.id.tv_movie_time,"时长 "+item.getDuration())
                .setText(R.id.tv_movie_date,"上映时间 "+(airTime==0?"未知":airTime))
                .setText(R.id.tv_movie_desc,""+item.getDescription());

        ImageView imageView= helper.getView(R.id.iv_movie_icon);
        // The poster URL goes to the image loader unchecked, with rounded corners applied.
        ImageLoaderUtils.displayRoundHornImg(mContext,imageView,item.getPic());
    }
}
