/*
 * Builds the news screen: a toolbar, a tab strip and a pager with one news-list page for each
 * channel the user has chosen. initView asks NewsPresenter for the saved channels. The presenter
 * answers through returnMyNewsChannels, with that first result or whenever a channel-changed event
 * arrives on the bus, and each call rebuilds the pages and tabs. The floating button posts a
 * scroll-to-top event on the same bus, and the add-channel icon opens NewsChannelActivity.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.base.BaseFragmentAdapter;
import com.wellero.sszz.mywalkman.base.baserx.MsgEvent;
import com.wellero.sszz.mywalkman.base.baserx.RxBus_Old;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;
import com.wellero.sszz.mywalkman.ui.news.model.NewsModel;
import com.wellero.sszz.mywalkman.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsInfoFragment extends BaseFragment<NewsPresenter,NewsModel> implements NewsContract.View{
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //新闻频道的page
    @BindView(R.id.home_viewpager)
    ViewPager viewPager;

    /**
     * Created from the first channel list and kept afterwards; later lists replace its pages
     * through setFragments instead of creating a new adapter.
     */
    private BaseFragmentAdapter fragmentAdapter;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    @Override
    public void initPresenter() {
    // Connects the presenter to this view and the model so that its results come back through the
    // NewsContract.View methods.
    mPresenter.setVM(this,mModel);
    }


    @Override
    protected void initView() {
        //初始化打开页面显示新闻
        toolbar.setTitle("新闻页面");
        // The channels come back through returnMyNewsChannels, not as a return value, so the pager
        // has no adapter until that call.
        mPresenter.loadMineChannelsRequest();
    }


    @OnClick({R.id.tablayout, R.id.fab, R.id.add_channel_iv})
    public void onViewClicked(View view) {
        // The tab strip is also bound to this handler but has no case here, so clicks on it do
        // nothing.
        switch (view.getId()) {
            case R.id.add_channel_iv:
                startActivity(NewsChannelActivity.class);
                break;
            case R.id.fab:
                //发送一个事件点击新闻信息到顶部
                RxBus_Old.getInstance().post(new MsgEvent<String>("", "NEWS_LIST_TO_TOP"));
                break;
        }
    }
    @Override
    public void showEmptyLayout() {
        super.showEmptyLayout();
    }

    @Override
    public void returnMyNewsChannels(List<NewsChannelBean> newsChannelTypes) {
        // A null list leaves the current tabs as they are; an empty list installs an adapter with
        // no pages.
        if (newsChannelTypes != null) {
            List<String> titles = new ArrayList<>();
            List<Fragment> fragments = new ArrayList<>();
            // Titles and fragments are filled at the same index, so tab i shows the name of the
            // channel whose list is on page i.
            for (int i = 0; i < newsChannelTypes.size(); i++) {
                titles.add(newsChannelTypes.get(i).getChannelName());
                fragments.add(createFragment(newsChannelTypes.get(i)));
            }
            if (fragmentAdapter == null) {
                fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                fragmentAdapter.setFragments(getChildFragmentManager(), fragments, titles);
            }
            // Keeps every channel page alive off screen, so swiping back does not rebuild a page;
            // for example, six channels give a limit of six. ViewPager raises a limit below one to
            // one.
            viewPager.setOffscreenPageLimit(titles.size());
            // Setting the adapter again, even the same instance, makes the pager read the new page
            // list.
            viewPager.setAdapter(fragmentAdapter);
            // Rebuilds the tabs from the page titles of the pager's adapter.
            tablayout.setupWithViewPager(viewPager);
            ScreenUtils.dynamicSetTabLayoutMode(tablayout);
            // The first colour is for unselected tabs and the second for the selected one.
            tablayout.setTabTextColors(BaseApplication.getAppResources().getColor(R.color.Grey300),
                    BaseApplication.getAppResources().getColor(R.color.fix_white));
        }
    }
    /**
     * 初始化加载fragment
     */
    private NewsListFrament createFragment(NewsChannelBean channelBean) {
        // Each page gets its channel's id, type, index and name as arguments;
        // NewsListFrament.initView reads them back by these keys.
        NewsListFrament fragment = new NewsListFrament();
        Bundle args = new Bundle();
        args.putString("news_id", channelBean.getChannelId());
        args.putString("news_type", channelBean.getNewsChannelType());
        args.putInt("channel_position",channelBean.getNewsChannelIndex());
        args.putString("name",channelBean.getChannelName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    private void initNavigation() {
    }
}
