/*
 * Backs a home list whose first position is a ViewPager banner of the banner entry's children,
 * while every other position shows a fixed text row. addData swaps in the list, chooses the banner
 * entry and refreshes all rows. The item count is the size of the whole list, so with 4 entries
 * there is one banner and 3 text rows.
 */
package com.wellero.sszz.mywalkman.ui.online;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.OnLineHomeData;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OnLineBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<OnLineHomeData> mList;
    /**
     * The last entry with showType "banner", or else the first entry. addData sets it, and
     * onBindViewHolder reads it for every position, so addData has to run before any bind.
     */
    private OnLineHomeData bannerData;
    private final int TYPE_BANNER = 2;
    /**
     * Distinct view type codes, compared against the result of getItemViewType.
     */
    private final int TYPE_ITEM = 3;

    public OnLineBannerAdapter(FragmentActivity context, List<OnLineHomeData> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Position 0 gets the banner layout, and any other view type falls through to the text row
        // layout.
        if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_top_picture, parent, false);
            return new BannerViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_book_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The child list is read for every position, although only the banner row uses it.
        final List<OnLineHomeData.ChildListBean> childList = bannerData.getChildList();
        //绑定数据
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_BANNER:
                BannerViewHolder bannerHolder = (BannerViewHolder) holder;
                // A new pager adapter is created on each bind of the banner row, which replaces
                // the pager's pages.
                bannerHolder.vp_banner.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        // A null child list gives zero pages.
                        if (childList == null) return 0;
                        return childList.size();
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        // The view is inflated unattached and then added by hand further down. The
                        // page key returned is the view itself.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_top_pager, container, false);
                        ImageView imageView = view.findViewById(R.id.iv_top_image);
                        TextView textView = view.findViewById(R.id.tv_top_title);
                        ImageLoaderUtils.display(mContext, imageView, childList.get(position).getPic());
                        textView.setText(childList.get(position).getTitle());

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The toast shows the index of the tapped page. The anonymous
                                // class captures the page position parameter.
                                ToastUtils.showShort("点击图片" + "+" + position);
                            }
                        });
                        container.addView(view);
                        return view;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        // Identity match, because instantiateItem returns the page view as the
                        // key.
                        return view == object;
                    }
                });
                break;
            case TYPE_ITEM:
                ViewHolder itemHolder = (ViewHolder) holder;
                // Every non-banner row shows the same fixed text, whatever entry sits at its
                // position.
                itemHolder.tittle.setText("滴滴滴滴滴");
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    public void addData(ArrayList<OnLineHomeData> mList) {
        // The given list replaces the current one instead of being merged into it.
        this.mList = mList;
        // Every entry is checked, so if several entries have showType "banner", the last one wins.
        for (OnLineHomeData homeData : this.mList) {
            if (homeData.getShowType().equals("banner")) {
                bannerData = homeData;
            }
        }
        // bannerData is never reset, so a later call without a banner entry keeps the earlier
        // choice. If nothing has been chosen yet, the list must not be empty, or get(0) throws.
        if (bannerData == null) {
            bannerData = this.mList.get(0);
        } else {
            // This is a log call only and does not change state.
            LogUtils.loge("集合不为空");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_BANNER;
        }
        return TYPE_ITEM;
    }

    /**
     * Holds the banner row's ViewPager.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        ViewPager vp_banner;
        LinearLayout ll_container;

        public BannerViewHolder(View view) {
            super(view);
            vp_banner = view.findViewById(R.id.vp_top_picture);
        }
    }

    /**
     * Holds the text view of a plain row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tittle;

        public ViewHolder(View view) {
            super(view);
            tittle = view.findViewById(R.id.tv_book_rank);
        }
    }
}
