/*
 * Pages through a fixed list of ready-made picture views. Each page's view is itself the page key,
 * so creating a page adds that view to the container and destroying it removes it. The same view
 * comes back when the page is shown again.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import java.util.List;

public class PhotoDetailAdapter extends PagerAdapter{
    private List<PhotoView> photoViews;

    public PhotoDetailAdapter(List<PhotoView> photoViews) {
        this.photoViews = photoViews;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return photoViews == null ? 0 : photoViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(photoViews.get(position));
        return photoViews.get(position);
    }
}
