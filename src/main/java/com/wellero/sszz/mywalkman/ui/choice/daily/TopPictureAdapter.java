/*
 * Pages through the top stories in a ViewPager, inflating one page per story with its image and
 * title. Tapping a page opens the detail screen for that story's id. The list passed in is kept as
 * the backing list. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the
 * pager rebuild every page from that list.
 */
package com.wellero.sszz.mywalkman.ui.choice.daily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.DailyListBean;
import com.wellero.sszz.mywalkman.ui.choice.ZhiHuDetailActivity;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class TopPictureAdapter extends PagerAdapter {

    /**
     * The empty list is replaced by the constructor argument, which may be null; getCount treats
     * null as zero pages.
     */
    private List<DailyListBean.TopStoriesBean> mList = new ArrayList<>();
    private Context mContext;

    public TopPictureAdapter(Context mContext,List<DailyListBean.TopStoriesBean> mList) {
        this.mContext=mContext;
        this.mList=mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is keyed by its root view, which instantiateItem returns.
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View pageView = LayoutInflater.from(mContext).inflate(R.layout.item_top_pager, container, false);
        ImageView iv = pageView.findViewById(R.id.iv_top_image);
        TextView topTitle = pageView.findViewById(R.id.tv_top_title);
        ImageLoaderUtils.display(mContext, iv, mList.get(position).getImage());
        topTitle.setText(mList.get(position).getTitle());
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the page is created, but the list is read at tap time, so
                // the tap opens whatever story sits at that index then.
                ZhiHuDetailActivity.starAction(mContext, null, mList.get(position).getId(), "");
            }
        });
        // PagerAdapter requires the adapter itself to add the page to the container before
        // returning it.
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);

    }
}
