/*
 * Builds the category header: an image banner plus four shortcut items, each with an icon and a
 * label. initBanner fills the banner and sends banner taps, by position, to four fixed screens.
 * initCategoryItem fills the shortcut icons and labels from the first four entries of a list. The
 * shortcut for ShenHuiFuActiity starts that activity from the stored context. The article, video
 * and today-article shortcuts call the CategoryContract.View set by register and do nothing when
 * no view is registered.
 */
package com.wellero.sszz.mywalkman.ui.category;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.CategoryBannerData;
import com.wellero.sszz.mywalkman.ui.pictures.EveryDayPictureActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.DailyDialogueActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.DailySentenceActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.HistoryTodayActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.ShenHuiFuActiity;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CateGoryHeaderLayout extends LinearLayout implements View.OnClickListener {


    private BGABanner mBanner;
    private LinearLayout mLayoutItem1;
    private ImageView mIv1;
    private ImageView mIv2;
    private ImageView mIv3;
    private ImageView mIv4;
    private TextView mTv1, mTv2, mTv3, mTv4;
    private LinearLayout mLayoutItem2;
    private LinearLayout mLayoutItem3;
    private LinearLayout mLayoutItem4;
    /**
     * Target for the article, video and today-article requests; it stays null until register is
     * called.
     */
    private CategoryContract.View fragment;
    private Context context;

    public CateGoryHeaderLayout(Context context) {
        super(context);
        initView(context);
    }

    public CateGoryHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CateGoryHeaderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void register(CategoryContract.View fragment) {
        this.fragment = fragment;
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated without a parent and added as the only child of this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_header, null);

        mBanner = view.findViewById(R.id.banner_category);
        mLayoutItem1 = view.findViewById(R.id.ll_category_item_1);
        mLayoutItem2 = view.findViewById(R.id.ll_category_item_2);
        mLayoutItem3 = view.findViewById(R.id.ll_category_item_3);
        mLayoutItem4 = view.findViewById(R.id.ll_category_item_4);

        mIv1 = view.findViewById(R.id.ibt_category_1);
        mIv2 = view.findViewById(R.id.ibt_category_2);
        mIv3 = view.findViewById(R.id.ibt_category_3);
        mIv4 = view.findViewById(R.id.ibt_category_4);

        mTv1 = view.findViewById(R.id.tv_category_1);
        mTv2 = view.findViewById(R.id.tv_category_2);
        mTv3 = view.findViewById(R.id.tv_category_3);
        mTv4 = view.findViewById(R.id.tv_category_4);

        addView(view);
        addListener();
    }

    private void addListener() {
        mLayoutItem1.setOnClickListener(this);
        mLayoutItem2.setOnClickListener(this);
        mLayoutItem3.setOnClickListener(this);
        mLayoutItem4.setOnClickListener(this);
    }

    /**
     * Splits the banner list into parallel lists of image URLs and titles, so entry i of each list
     * belongs to the same banner.
     */
    public void initBanner(List<CategoryBannerData> bannerList) {
        final List<String> pictureList = new ArrayList<>();
        final List<String> titleList = new ArrayList<>();

        // With no scheduler given, fromIterable emits on the calling thread and subscribe returns
        // only after every item is added, so both lists are complete before setData.
        Observable.fromIterable(bannerList)
                .subscribe(new Consumer<CategoryBannerData>() {
                    @Override
                    public void accept(CategoryBannerData bannerData) throws Exception {
                        pictureList.add(bannerData.bannerUrl);
                        titleList.add(bannerData.tittle);
                    }
                });

        // Auto-play is turned on only when there is at least one banner.
        mBanner.setAutoPlayAble(bannerList.size() > 0);
        mBanner.setData(pictureList, titleList);

        mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // bg_picture is used both while an image loads and when loading fails.
                ImageLoaderUtils.display(context, itemView, model, R.mipmap.bg_picture, R.mipmap.bg_picture);
            }
        });

        mBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                bannerClick(position);
            }
        });
    }

    private void bannerClick(int position) {

        // Maps banner positions to screens: 0 is the daily sentence, 1 the daily picture, 2 the
        // daily dialogue and 3 history today; a fifth or later banner opens nothing.
        switch (position) {
            case 0:
                gotoDailySentence();
                break;
            case 1:
                gotoDailyPic();
                break;
            case 2:
                gotoDailyDialogue();
                break;
            case 3:
                gotoTodayHistory();
                break;
        }
    }
    private void gotoDailyPic() {

        Intent intent = new Intent(context, EveryDayPictureActivity.class);

        context.startActivity(intent);
    }
    private void gotoDailySentence() {
        DailySentenceActivity.starAction(context);
    }

    private void gotoTodayHistory() {
        HistoryTodayActivity.starAction(context);
    }

    private void gotoDailyDialogue() {
        DailyDialogueActivity.starAction(context);
    }

    /**
     * Needs at least four entries; entry i fills icon and label i+1, and any further entries are
     * ignored.
     */
    public void initCategoryItem(List<CategoryBannerData> categoryItemList) {

        ImageLoaderUtils.displayRoundImg(context, mIv1, categoryItemList.get(0).bannerUrl);
        ImageLoaderUtils.displayRoundImg(context, mIv2, categoryItemList.get(1).bannerUrl);
        ImageLoaderUtils.displayRoundImg(context, mIv3, categoryItemList.get(2).bannerUrl);
        ImageLoaderUtils.displayRoundImg(context, mIv4, categoryItemList.get(3).bannerUrl);
        mTv1.setText(categoryItemList.get(0).tittle);
        mTv2.setText(categoryItemList.get(1).tittle);
        mTv3.setText(categoryItemList.get(2).tittle);
        mTv4.setText(categoryItemList.get(3).tittle);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Item 1 requests article 0, item 2 opens ShenHuiFuActiity, item 3 requests video 0 and
        // item 4 requests today's article.
        if (id == R.id.ll_category_item_1) {
            gotoArticle();
        } else if (id == R.id.ll_category_item_2) {
            goToWallpaper(1);
        } else if (id == R.id.ll_category_item_3) {
            gotoVideo();
        } else if (id == R.id.ll_category_item_4) {
            gotoNovel();
        }
    }

    private void gotoArticle() {
        if (fragment != null) {
            fragment.startArticle(0);
        }
    }

    private void gotoVideo() {
        if (fragment != null) {
            fragment.startVideo(0);
        }
    }

    private void goToWallpaper(int wallpaperIndex) {
        Intent intent = new Intent(context,ShenHuiFuActiity.class);

        context.startActivity(intent);
    }

    private void gotoNovel() {
        if (fragment != null) {
            fragment.startTodayArticle();
        }
    }
}
