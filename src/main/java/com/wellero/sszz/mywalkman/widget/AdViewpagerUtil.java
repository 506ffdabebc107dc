/*
 * The constructor wires the adapter, the dot row and the page listener at once, so the data must
 * be ready before construction. The page count drives both the number of dots and the wrap-around
 * of the auto-advance. A single main-thread handler runs one runnable that reposts itself, and
 * startLoopViewPager and stopLoopViewPager switch that loop on and off.
 */
package com.wellero.sszz.mywalkman.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.DailyListBean;
import com.wellero.sszz.mywalkman.ui.choice.daily.TopPictureAdapter;

import java.util.List;

/**
 * Top-stories banner: fills the ViewPager with TopPictureAdapter pages, draws one dot per page in
 * the dot container (the current one highlighted) and, while started, moves to the next page every
 * few seconds, wrapping from the last page to the first.
 */
public class AdViewpagerUtil {

    private static final long LOOP_DELAY = 4000;

    private Context context;
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private String[] imageUrls;
    private List<DailyListBean.TopStoriesBean> stories;
    /**
     * Bound to the main looper, so the page changes made by the loop run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stops a second start from posting the runnable twice, which would double the advance rate.
     */
    private boolean looping;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            // Moves one page forward and wraps with modulo: with 5 pages, page 4 goes to (4 + 1) %
            // 5 = 0. With one page or none, the loop only reschedules itself.
            int count = getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            // Reposting keeps the loop alive until stopLoopViewPager removes it.
            handler.postDelayed(this, LOOP_DELAY);
        }
    };

    public AdViewpagerUtil(Context context, ViewPager viewPager, LinearLayout dotsLayout,
                           String[] imageUrls, List<DailyListBean.TopStoriesBean> stories) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotsLayout = dotsLayout;
        this.imageUrls = imageUrls;
        this.stories = stories;
        initViewPager();
    }

    /**
     * Pages come from the stories; the image urls only matter when no stories are given.
     */
    public int getCount() {
        // A non-null stories list wins even when it is empty, which gives zero pages.
        if (stories != null) {
            return stories.size();
        }
        return imageUrls == null ? 0 : imageUrls.length;
    }

    private void initViewPager() {
        viewPager.setAdapter(new TopPictureAdapter(context, stories));
        initDots();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        // No page-selected event arrives for the starting page, so the first dot is highlighted
        // here.
        selectDot(0);
    }

    private void initDots() {
        if (dotsLayout == null) {
            return;
        }
        dotsLayout.removeAllViews();
        // 8dp converted to pixels; each dot gets half of that as margin on both sides, so
        // neighbouring dots sit one dot-width apart.
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < getCount(); i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.choice_dot_normal);
            dotsLayout.addView(dot);
        }
    }

    private void selectDot(int position) {
        if (dotsLayout == null) {
            return;
        }
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            dotsLayout.getChildAt(i).setBackgroundResource(
                    i == position ? R.drawable.choice_dot_selected : R.drawable.choice_dot_normal);
        }
    }

    public void startLoopViewPager() {
        if (looping) {
            return;
        }
        looping = true;
        handler.postDelayed(loopRunnable, LOOP_DELAY);
    }

    public void stopLoopViewPager() {
        looping = false;
        // Drops any pending run, so a later start waits a full delay again.
        handler.removeCallbacks(loopRunnable);
    }
}
