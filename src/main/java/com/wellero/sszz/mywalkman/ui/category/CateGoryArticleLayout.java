/*
 * Builds a compound view with a left today-article card, a right video card and a grid of six
 * article entries in two rows of three. The owner fills it through initTodayArticle,
 * initGankVideoBean and initArticleItem, and the click handlers later read the data these methods
 * store. Grid taps and the header row's tap go through the CategoryContract.View set by register,
 * which is asked to open the article at a given position. The left card opens
 * ArticleDetailActivity with the stored article, and the right card opens the stored URL in
 * WebViewActivity.
 */
package com.wellero.sszz.mywalkman.ui.category;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.CategoryBannerData;
import com.wellero.sszz.mywalkman.bean.HtmlArticle;
import com.wellero.sszz.mywalkman.bean.TodayArticleBean;
import com.wellero.sszz.mywalkman.global.ConstantRes;
import com.wellero.sszz.mywalkman.ui.article.ArticleDetailActivity;
import com.wellero.sszz.mywalkman.ui.webview.WebViewActivity;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import java.util.List;
import java.util.Random;

public class CateGoryArticleLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Kept from construction so rows can be inflated and images loaded later.
     */
    private Context mContext;

    private LinearLayout mLayoutRight;
    private LinearLayout mLayoutLef;
    private TextView mTvLeftTittle;
    private TextView mTvRightTittle;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private LinearLayout mArticleTittle;
    private LinearLayout mArticleContainer;

    /**
     * Receives startArticle requests; it stays null until register is called, and until then grid
     * and header taps do nothing.
     */
    private CategoryContract.View mView;
    /**
     * Set by initTodayArticle and read by gotoTodayArticle when the left card is tapped.
     */
    private TodayArticleBean todayArticleBean;
    private String videoUrl;
    /**
     * Set together with videoUrl by initGankVideoBean and passed as the page title when the video
     * opens.
     */
    private String videoTittle;

    public void register(CategoryContract.View mView) {
        this.mView = mView;
    }

    public CateGoryArticleLayout(Context context) {
        super(context);
        initView(context);
    }

    public CateGoryArticleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CateGoryArticleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated without a parent and then added as the only child, so this LinearLayout just
        // wraps the inflated layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_article, null);

        mArticleContainer = view.findViewById(R.id.ll_article_container);
        mLayoutRight = view.findViewById(R.id.ll_article_right);
        mLayoutLef = view.findViewById(R.id.ll_article_left);
        mTvLeftTittle = view.findViewById(R.id.tv_function_left);
        mTvRightTittle = view.findViewById(R.id.tv_function_right);

        mIvLeft = view.findViewById(R.id.iv_function_left);
        mIvRight = view.findViewById(R.id.iv_function_right);
        mArticleTittle = view.findViewById(R.id.ll_category_article_layout);
        addView(view);
        addListener();
    }

    private void addListener() {
        mLayoutRight.setOnClickListener(this);
        mLayoutLef.setOnClickListener(this);
        mArticleTittle.setOnClickListener(this);
    }


    /**
     * Needs at least six entries: items 0 to 2 fill the first row and items 3 to 5 the second.
     * Each cell's click passes its list index to gotoArticle, so tapping the second cell of the
     * second row requests article 4. Entries past index 5 are not shown, and a list shorter than
     * six fails on the first missing index.
     */
    public void initArticleItem(List<CategoryBannerData> articleItemList) {
        LogUtils.loge("list长度：" + articleItemList.size());
        //清除之前的所有子view
        mArticleContainer.removeAllViews();
        // Both rows use the same layout, so the same ids are looked up separately in each row to
        // reach that row's cells.
        View view_first = LayoutInflater.from(mContext).inflate(R.layout.item_everyday_common_three, null);
        View view_second = LayoutInflater.from(mContext).inflate(R.layout.item_everyday_common_three, null);
        mArticleContainer.addView(view_first);
        mArticleContainer.addView(view_second);

        ImageView ivOne = view_first.findViewById(R.id.iv_three_one_one);
        ImageView ivTwo = view_first.findViewById(R.id.iv_three_one_two);
        ImageView ivThree = view_first.findViewById(R.id.iv_three_one_three);
        TextView tvOneOne = view_first.findViewById(R.id.tv_three_one_one_title);
        TextView tvOneTwo = view_first.findViewById(R.id.tv_three_one_two_title);
        TextView tvOneThree = view_first.findViewById(R.id.tv_three_one_three_title);
        ImageLoaderUtils.displayRoundHornImg(mContext, ivOne, articleItemList.get(0).bannerUrl);
        ImageLoaderUtils.displayRoundHornImg(mContext, ivTwo, articleItemList.get(1).bannerUrl);
        ImageLoaderUtils.displayRoundHornImg(mContext, ivThree, articleItemList.get(2).bannerUrl);

        tvOneOne.setText(articleItemList.get(0).tittle);
        tvOneTwo.setText(articleItemList.get(1).tittle);
        tvOneThree.setText(articleItemList.get(2).tittle);

        ImageLoaderUtils.displayRoundHornImg(mContext, view_second.findViewById(R.id.iv_three_one_one),
                articleItemList.get(3).bannerUrl);
        ImageLoaderUtils.displayRoundHornImg(mContext, view_second.findViewById(R.id.iv_three_one_two),
                articleItemList.get(4).bannerUrl);
        ImageLoaderUtils.displayRoundHornImg(mContext, view_second.findViewById(R.id.iv_three_one_three),
                articleItemList.get(5).bannerUrl);

        TextView tv_second_one = view_second.findViewById(R.id.tv_three_one_one_title);
        TextView tv_second_two = view_second.findViewById(R.id.tv_three_one_two_title);
        TextView tv_second_three = view_second.findViewById(R.id.tv_three_one_three_title);

        tv_second_one.setText(articleItemList.get(3).tittle);
        tv_second_two.setText(articleItemList.get(4).tittle);
        tv_second_three.setText(articleItemList.get(5).tittle);

        // Each listener passes a fixed index, which is the same index used to fill that cell's
        // image and title above.
        view_first.findViewById(R.id.ll_three_one_one).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoArticle(0);
            }
        });
        view_first.findViewById(R.id.ll_three_one_two).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoArticle(1);
            }
        });
        view_first.findViewById(R.id.ll_three_one_three).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoArticle(2);
            }
        });

        view_second.findViewById(R.id.ll_three_one_one).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoArticle(3);
            }
        });
        view_second.findViewById(R.id.ll_three_one_two).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoArticle(4);
            }
        });
        view_second.findViewById(R.id.ll_three_one_three).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoArticle(5);
            }
        });
    }

    /**
     * Stores the bean for the left card's click and shows its title with an image from
     * ImageLoaderUtils.getRandomImg; the bean's data must be non-null here.
     */
    public void initTodayArticle(TodayArticleBean articleBean) {
        this.todayArticleBean = articleBean;
        ImageLoaderUtils.displayRoundHornImg(mContext, mIvLeft, ImageLoaderUtils.getRandomImg());
        mTvLeftTittle.setText(articleBean.getData().getTitle());
    }

    public void initGankVideoBean(String videoTittle,String videoUrl) {
        this.videoTittle = videoTittle;
        this.videoUrl = videoUrl;
        // Picks an index from 0 to BANNERS.length minus one, so with five banners any of the five
        // may appear on each call.
        ImageLoaderUtils.displayRoundHornImg(mContext, mIvRight, ConstantRes.BANNERS[new Random().nextInt(ConstantRes.BANNERS.length)]);
        mTvRightTittle.setText(videoTittle);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on the id of the clicked container; the header row reuses article position 0,
        // the same as the first grid cell.
        if (id == R.id.ll_article_right) {
            gotoRestVideo();
        } else if (id == R.id.ll_article_left) {
            gotoTodayArticle();
        } else if (id == R.id.ll_category_article_layout) {
            gotoArticle(0);
        }
    }

    private void gotoRestVideo() {
        // Skips the launch when no URL has been set yet, for example when the card is tapped
        // before initGankVideoBean runs.
        if (!TextUtils.isEmpty(videoUrl)){
            WebViewActivity.loadUrl(mContext, videoUrl, videoTittle);
        }
    }

    /**
     * Copies the author, title and content from the stored bean into an HtmlArticle with type 1;
     * initTodayArticle must have run first, because todayArticleBean is read without a null check.
     */
    private void gotoTodayArticle() {
        HtmlArticle htmlArticle = new HtmlArticle();
        TodayArticleBean.DataBean whichArticle = todayArticleBean.getData();
        htmlArticle.auth = whichArticle.getAuthor();
        htmlArticle.title = whichArticle.getTitle();
        htmlArticle.text = whichArticle.getContent();
        htmlArticle.type = 1;
        ArticleDetailActivity.starAction(mContext, htmlArticle);
    }

    /**
     * Forwards the grid index unchanged, so the registered view decides which article each
     * position means.
     */
    private void gotoArticle(int position) {
        if (mView != null) {
            mView.startArticle(position);
        }
    }

}
