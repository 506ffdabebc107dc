// Stand-in for BGABanner (cn.bingoogolapple, not served by the registry): only the members this app calls.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a ViewPager of ImageViews (one per model), the current page's tip shown at the bottom.
 * The adapter fills each page, the delegate hears page clicks. With auto-play on and more than one
 * page it turns to the next page every few seconds while attached.
 */
public class BGABanner extends FrameLayout {
    /**
     * The interval is fixed at 3000 ms in this stub, while the real BGABanner lets it be set
     * through a layout attribute or setAutoPlayInterval.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final TextView mTipText;
    private final List<ImageView> mViews = new ArrayList<>();
    private List<? extends Object> mModels = new ArrayList<>();
    private List<String> mTips = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;
    private boolean mAutoPlayAble = true;
    private boolean mPlaying;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size());
            }
            mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This stub adds only a caption line over the pager, while the real BGABanner also draws
        // page indicator dots next to the tip.
        mTipText = new TextView(context);
        mTipText.setTextColor(Color.WHITE);
        mTipText.setBackgroundColor(0x44000000);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        mTipText.setPadding(padding * 2, padding, padding * 2, padding);
        mTipText.setSingleLine(true);
        addView(mTipText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        updateAutoPlay();
    }

    /** One page per model; tips (may be null) are the captions by position. */
    public void setData(List<? extends Object> models, List<String> tips) {
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips == null ? new ArrayList<String>() : tips;
        mViews.clear();
        for (int i = 0; i < mModels.size(); i++) {
            final int position = i;
            final ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onBannerItemClick(BGABanner.this, view, mModels.get(position), position);
                    }
                }
            });
            mViews.add(view);
        }
        fillAll();
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showTip(0);
        updateAutoPlay();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        fillAll();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    @SuppressWarnings("unchecked")
    private void fillAll() {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mViews.size(); i++) {
            mAdapter.fillBannerItem(this, mViews.get(i), mModels.get(i), i);
        }
    }

    private void showTip(int position) {
        boolean has = position >= 0 && position < mTips.size() && mTips.get(position) != null;
        mTipText.setText(has ? mTips.get(position) : "");
        mTipText.setVisibility(has ? VISIBLE : GONE);
    }

    private void updateAutoPlay() {
        boolean play = mAutoPlayAble && mViews.size() > 1 && isAttachedToWindow();
        if (play && !mPlaying) {
            mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        } else if (!play && mPlaying) {
            mHandler.removeCallbacks(mAutoPlayTask);
        }
        mPlaying = play;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mAutoPlayTask);
        mPlaying = false;
    }

    /** Fills the page view for a model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** Hears a click on a page. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
