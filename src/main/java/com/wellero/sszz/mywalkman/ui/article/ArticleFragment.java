/*
 * Hosts a tabbed pager of article lists built from a string array resource. Each entry holds a tab
 * title and a list url joined by SPLIT_TEX. The titles feed the tabs, and each url becomes one
 * ArticleMainFragment in the same order, so tab and page indices match. After setup, the page
 * named by the ARTICLE_POSITION argument is selected.
 */
package com.wellero.sszz.mywalkman.ui.article;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragmentAdapter;
import com.wellero.sszz.mywalkman.ui.category.BaseViewPagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArticleFragment extends BaseViewPagerFragment {

    private static final String ARTICLE_POSITION = "ARTICLE_POSITION" ;
    private int defaultPosition;//初始选中的页
    private List<String> mArticleUrls;//标题与网站url，以SPLIT_TEX分隔
    private BaseFragmentAdapter adapter;
    /**
     * Every array entry must contain this separator, or index 1 in createFragment is out of
     * bounds. For example, A@SuperReaderg@B gives title A and url B. split treats the separator as
     * a regex, which works here because it has no special characters.
     */
    private static final String SPLIT_TEX = "@SuperReaderg@";

    public static  ArticleFragment newInstance(int position){
        Bundle args = new Bundle();
        args.putInt(ARTICLE_POSITION,position);
        ArticleFragment fragment= new ArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View view) {
        ivBack.setVisibility(View.VISIBLE);
        if(null != getArguments()){
            // Without arguments, defaultPosition stays 0 and the first page is selected.
            defaultPosition = getArguments().getInt(ARTICLE_POSITION);
        }
        mArticleUrls = Arrays.asList(getResources().getStringArray(R.array.text_article_url)) ;
        List<String> titles = new ArrayList<>();
        for (String url : mArticleUrls) {
            titles.add(url.split(SPLIT_TEX)[0]);
        }
        if(null == adapter){
            adapter = new BaseFragmentAdapter(getChildFragmentManager(),createFragment(),titles);
        }else{
            adapter.setFragments(getChildFragmentManager(),createFragment(),titles);
        }
        initViewPager(adapter);
        viewPager.setCurrentItem(defaultPosition);
    }

    private  List<Fragment> createFragment(){
        List<Fragment> fragments = new ArrayList<>();
        for (String url : mArticleUrls) {
            fragments.add(ArticleMainFragment.newInstance(url.split(SPLIT_TEX)[1]));
        }
        return fragments;
    }
}
