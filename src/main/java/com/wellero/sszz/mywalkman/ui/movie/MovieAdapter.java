/*
 * Binds each MovieInfo to a grid item. The average score is shown as text next to the movie name,
 * and the poster is loaded into the image view through ImageLoaderUtils using the item's picture
 * address.
 */
package com.wellero.sszz.mywalkman.ui.movie;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.MovieInfo;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class MovieAdapter extends BaseQuickAdapter<MovieInfo, BaseViewHolder> {

    public MovieAdapter(@LayoutRes int layoutResId, @Nullable List<MovieInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MovieInfo item) {
        // Concatenating with an empty string turns the numeric score into text before it is shown.
        helper.setText(R.id.tv_rating, "" + item.getMovie_average_score())
                .setText(R.id.tv_name, item.getMovie_name());
        ImageView imageView = helper.getView(R.id.iv_photo);
        ImageLoaderUtils.display(mContext, imageView, item.getMovie_picture_url());
        item.isMovie_is_hot();
    }
}
