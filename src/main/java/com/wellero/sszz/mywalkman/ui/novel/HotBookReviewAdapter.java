/*
 * Binds review entries to a row layout in convert, which BaseQuickAdapter calls for each row it
 * shows. A missing author falls back to an empty name, and missing helpful data falls back to zero
 * votes. The avatar image is loaded only when an avatar path is present. stars turns a rating into
 * a string that is always five characters long.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.ReviewsBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

/**
 * One hot review per row: reviewer avatar and name, title, star rating, text and helpful votes.
 */
public class HotBookReviewAdapter extends BaseQuickAdapter<ReviewsBean, BaseViewHolder> {

    /**
     * Both the length of the star string and the upper bound for a rating.
     */
    private static final int MAX_STARS = 5;

    public HotBookReviewAdapter(@LayoutRes int layoutResId, @Nullable List<ReviewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewsBean item) {
        ReviewsBean.AuthorBean author = item.getAuthor();
        ReviewsBean.HelpfulBean helpful = item.getHelpful();
        // Example: a null helpful object formats 0 into the helpful-votes string resource, so the
        // row still shows a count.
        helper.setText(R.id.review_tv_author, author == null ? "" : author.getNickname())
                .setText(R.id.review_tv_title, item.getTitle())
                .setText(R.id.review_tv_rating, stars(item.getRating()))
                .setText(R.id.review_tv_content, item.getContent())
                .setText(R.id.review_tv_helpful, mContext.getString(R.string.book_review_helpful, helpful == null ? 0 : helpful.getYes()));
        // Without an author or an avatar path, no image is requested for this row.
        if (author != null && author.getAvatar() != null) {
            ImageView avatar = helper.getView(R.id.review_iv_avatar);
            // Like the covers, the avatar is a path on the image host.
            ImageLoaderUtils.display(mContext, avatar, "http://statics.zhuishushenqi.com" + author.getAvatar());
        }
    }

    /**
     * "★★★☆☆" for a rating of 3; ratings outside 0..5 are clamped.
     */
    static String stars(int rating) {
        // Example: a rating of 7 clamps to 5 and gives five full stars, and -2 clamps to 0 and
        // gives five empty ones.
        int full = Math.max(0, Math.min(MAX_STARS, rating));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < MAX_STARS; i++) {
            sb.append(i < full ? '\u2605' : '\u2606');
        }
        return sb.toString();
    }
}
