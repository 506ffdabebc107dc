/*
 * Builds the headline tab pager. Channel ids and names come from two parallel string arrays, and
 * each pair becomes a fixed channel bean. createFragment turns each channel into a page: a Wenda
 * fragment for "question_and_answer" and a detail list fragment for every other id. map caches
 * pages by channel id, so running initData again reuses the same fragments. The adapter is created
 * once and later only receives the new page list. The pager opens at the position passed to
 * newInstance and keeps all pages alive.
 */
package com.wellero.sszz.mywalkman.ui.toutiao;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragmentAdapter;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;
import com.wellero.sszz.mywalkman.ui.category.BaseViewPagerFragment;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 头条
 */
public class TouTiaoMainFragment extends BaseViewPagerFragment {
    private static final String SPLIT_TEX = "@EasyRead@";
    private static final String ARTICLE_POSITION = "ARTICLE_POSITION";
    private List<String> tittles;
    private List<NewsChannelBean> mChannelList;
    private BaseFragmentAdapter adapter;
    /**
     * Stays 0 when there are no arguments or the key is absent, so the first tab opens.
     */
    private int defaultPosition;
    private Map<String, Fragment> map = new HashMap<>();

    public static TouTiaoMainFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARTICLE_POSITION, position);
        TouTiaoMainFragment fragment = new TouTiaoMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(View view) {
        if (getArguments() != null)
            defaultPosition = getArguments().getInt(ARTICLE_POSITION);

        initChannelList();
        // Titles come from the same names array as the channel beans, so tab i's title matches
        // page i when both arrays have the same length.
        tittles = Arrays.asList(getResources().getStringArray(R.array.mobile_news_name));

        if (adapter == null) {
            adapter = new BaseFragmentAdapter(getChildFragmentManager(), createFragment(), tittles);
        } else {
            // On later calls the existing adapter is kept and only given the rebuilt page list,
            // which holds the cached fragments.
            adapter.setFragments(getChildFragmentManager(), createFragment(), tittles);
        }
        initViewPager(adapter);
        viewPager.setCurrentItem(defaultPosition);//设置主页头条页面
        // A limit equal to the tab count keeps every page created; with 8 channels, all 8 stay in
        // memory.
        viewPager.setOffscreenPageLimit(tittles.size());
    }

    //设置栏目
    private void initChannelList() {
        mChannelList = new ArrayList<>();
        List<String> channelIds = Arrays.asList(getResources().getStringArray(R.array.mobile_news_id));
        List<String> channelNames = Arrays.asList(getResources().getStringArray(R.array.mobile_news_name));
        // If either array is empty or their lengths differ, mChannelList stays empty and
        // createFragment returns no pages.
        if (!ListUtils.isEmpty(channelIds) && !ListUtils.isEmpty(channelNames) && channelIds.size() == channelNames.size()) {
            for (int i = 0; i < channelIds.size(); i++) {
                NewsChannelBean newsChannel = new NewsChannelBean();
                newsChannel.setChannelId(channelIds.get(i));
                newsChannel.setChannelName(channelNames.get(i));
                newsChannel.setNewsChannelFixed(true);
                // The index mirrors the position in the resource arrays.
                newsChannel.setNewsChannelIndex(i);
                mChannelList.add(newsChannel);
            }
        }
    }

    //创建栏目对应内容fragment
    private List<Fragment> createFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        Fragment fragment = null;
        for (NewsChannelBean newsChannel : mChannelList) {
            String channelId = newsChannel.getChannelId();
            switch (channelId) {
                case "question_and_answer":
                    // Reusing the cached fragment keeps its state and gives the pager the same
                    // instance for the same channel.
                    if (map.containsKey(channelId)) {
                        fragment = map.get(channelId);
                        fragmentList.add(fragment);
                    } else {
                        fragment = TouTiaoWendaFragment.newInstance();
                        fragmentList.add(fragment);
                    }
                    break;
                default:
                    if (map.containsKey(channelId)) {
                        fragment = map.get(channelId);
                        fragmentList.add(fragment);
                    } else {
                        fragment = TouTiaoDetailFragment.newInstance(newsChannel.getChannelId());
                        fragmentList.add(fragment);
                    }
                    break;
            }
            if (fragment != null) {
                // If the ids array repeated an id, both positions would receive the same fragment
                // instance from the cache.
                map.put(channelId, fragment);
            }
        }
        return fragmentList;
    }

}
