/*
 * Holds the bottom-tab configuration as arrays indexed by tab position 0 to 3, with icons,
 * selected icons and titles in matching order. It also builds tab views from those arrays. A
 * separate joke-section title list is returned as a copy.
 */
package com.wellero.sszz.mywalkman.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellero.sszz.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @desc: TabLayout辅助类
 */
public class TabLayoutHelp {


    /**
     * tab 上的图标
     */
    public static int[] mTabRes = new int[]{
            R.mipmap.ic_home_normal,
            R.mipmap.ic_girl_normal,
            R.mipmap.good_choice,
            R.mipmap.ic_care_normal};

    /**
     * Index i here is the selected-state icon for the same tab as mTabRes[i] and mTabTitle[i].
     */
    public static int[] mTabResPressed = new int[]{
            R.mipmap.ic_home_selected,
            R.mipmap.ic_girl_selected,
            R.mipmap.good_choice_sel,
            R.mipmap.ic_care_selected};

    /**
     * 文字配置
     */
    public static final String[] mTabTitle = new String[]{"资讯", "美图", "精选", "我的"};

    /**
     * 精选子项
     */
    public static String[] mJingXuanTabs = {"知乎", "专栏", "热门", "微信精选", "主题"};

    /**
     * 笑话栏目标题
     */
    public static String[] mJokeTittles = {"笑话", "趣图", "妹子"};

    /**
     * 笑话栏目标题列表
     */
    public static List<String> getJokeTittles() {
        // A new ArrayList is built on each call, so callers can change it without touching
        // mJokeTittles.
        List<String> tittles = new ArrayList<>();
        for (int i = 0; i < mJokeTittles.length; i++) {
            tittles.add(mJokeTittles[i]);
        }
        return tittles;
    }

    /**
     * 获取Tab 显示的内容
     *
     * @param context
     * @param position
     * @return
     */
    public static View getTabView(Context context, int position) {

        // The layout is inflated without a parent, so its root layout params from XML are not
        // applied until the tab attaches it.
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_bottom_tab, null);
        ImageView tabIcon = view.findViewById(R.id.tab_content_image);
        // position must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException from
        // these arrays.
        tabIcon.setImageResource(TabLayoutHelp.mTabRes[position]);
        TextView tabText = view.findViewById(R.id.tab_content_text);
        tabText.setText(mTabTitle[position]);

        return view;

    }
}
