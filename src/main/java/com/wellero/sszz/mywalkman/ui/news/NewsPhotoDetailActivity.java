/*
 * Shows a news item's pictures full screen, with one zoomable page per picture, a toolbar and a
 * caption built from the picture's position, the picture count and a title. The item arrives as a
 * Parcelable extra set by startAction. initView builds one PhotoView per picture and starts
 * loading its image, hands the views to a PhotoDetailAdapter, captions the first picture and sets
 * up the listeners. After that, the caption follows the selected page. Tapping a picture fades the
 * caption and toolbar out together or back in, and the toolbar's navigation button closes the
 * screen.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bluemobi.dylan.photoview.library.PhotoView;
import cn.bluemobi.dylan.photoview.library.PhotoViewAttacher;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.NewsPhotoDetail;
import com.wellero.sszz.mywalkman.theme.StatusBarCompat;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

public class NewsPhotoDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager_photo)
    ViewPagerFixed viewPagerFixed;
    @BindView(R.id.photo_detail_title_tv)
    TextView photoDes;

    private NewsPhotoDetail newsPhotoDetail;
    /**
     * One view per picture, at the same index as in pictureList, so page i shows picture i.
     */
    private List<PhotoView> photoViews = new ArrayList<>();
    private List<NewsPhotoDetail.Picture> pictureList;

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        newsPhotoDetail = getIntent().getParcelableExtra("photo_detail");
        // Without the extra nothing is built and the screen stays empty.
        if (newsPhotoDetail == null) return;
        // initData must run first, because the adapter, the caption and the tap listeners all read
        // the lists it fills.
        initData();
        initAdapter();
        setPhotoDetailTitle(0);
        initListener();
    }

    /**
     * 设置对每一个图片View的监听
     */
    private void initListener() {
        for (PhotoView photoView : photoViews) {
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    //如果界面是显示的标题等信息，点击这个布局，就隐藏，如果是隐藏的，就要再显示
                    if (photoDes.getVisibility() == View.VISIBLE && toolbar.getVisibility() == View.VISIBLE) {
                        // Hiding fades alpha from 0.9 to 0.5 and then sets GONE; showing fades
                        // from 0.5 to 0.9 and then sets VISIBLE.
                        startAnimation(View.GONE, 0.9f, 0.5f);
                    } else {
                        startAnimation(View.VISIBLE, 0.5f, 0.9f);
                    }
                }
            });
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 渐变动画
     *
     * @param visibility   动画完成之后的显示状态
     * @param startAlpha   动画开始透明度
     * @param endAlpha     动画结束透明度
     */
    private void startAnimation(final int visibility, float startAlpha, float endAlpha) {
        final ObjectAnimator animTitle = ObjectAnimator.ofFloat(photoDes, "alpha", startAlpha, endAlpha);
        final ObjectAnimator animToolBar = ObjectAnimator.ofFloat(toolbar, "alpha", startAlpha, endAlpha);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animTitle, animToolBar);
        // Both fades run together for 200 ms, speeding up toward the end.
        set.setDuration(200);
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Visibility changes only once the fade has finished, so both views keep their
                // current visibility while it runs.
                photoDes.setVisibility(visibility);
                toolbar.setVisibility(visibility);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        set.start();
    }
    private void initAdapter() {
        PhotoDetailAdapter adapter = new PhotoDetailAdapter(photoViews);
        viewPagerFixed.setAdapter(adapter);
        // setOnPageChangeListener keeps a single listener, replacing any earlier one.
        viewPagerFixed.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setPhotoDetailTitle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * 设置标题的中间的文字
     */
    private void setPhotoDetailTitle(int selectedIndex) {
        // A picture without its own title falls back to the news item's title.
        String title = pictureList.get(selectedIndex).getTitle();
        if (title== null) {
            title = newsPhotoDetail.getTitle();
        }
        // The index is zero-based, so the third of five pictures gives the string resource the
        // values 3, 5 and the title.
        photoDes.setText(this.getString(R.string.photo_detail_title,
                selectedIndex + 1, pictureList.size(), title));
    }


    private void initData() {
        pictureList = newsPhotoDetail.getPictures();
        //给每张图片设置一个新的view，对每个图片都有一个PhotoView，因为每个图片都可以缩放、复原、移动等等操作
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (NewsPhotoDetail.Picture pic : pictureList) {
            PhotoView photoView = new PhotoView(mContext);
            photoView.setLayoutParams(layoutParams);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoViews.add(photoView);
        }
        // Images are matched to views by index, which works because both lists were built in the
        // same order and have the same length.
        for (int i = 0; i < photoViews.size(); i++) {
            System.out.print("当前的图片url:"+pictureList.get(i).getImgSrc());
            ImageLoaderUtils.displayBigPhoto(mContext,photoViews.get(i),pictureList.get(i).getImgSrc());
        }

    }

    /**
     * Puts the detail under the "photo_detail" key that initView reads back.
     */
    public static void startAction(Context context, NewsPhotoDetail newsPhotoDetail) {
        Intent intent = new Intent(context, NewsPhotoDetailActivity.class);
        intent.putExtra("photo_detail", newsPhotoDetail);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_photo_detail;
    }

    @Override
    public void initPresenter() {

    }
}
