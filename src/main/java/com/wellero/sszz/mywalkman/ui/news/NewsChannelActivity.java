/*
 * Lets the user arrange news channels in two four-column grids, one for their own channels and one
 * for the rest. initPresenter wires the presenter to the model, and initView asks it to load both
 * lists. The presenter hands the lists back through returnMineNewsChannels and
 * returnMoreNewsChannels, which build the two adapters. Tapping a channel moves it to the other
 * grid, except fixed channels, which stay in the user's grid; only the user's grid allows
 * dragging. The toolbar's right-hand text passes both current lists to the presenter's
 * onItemAddOrRemove.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import java.util.ArrayList;

public class NewsChannelActivity extends BaseActivity<NewsChannelPresenter, NewsChannelModel> implements NewsChannelContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.news_channel_mine_rv)
    RecyclerView newsChannelMineRv;
    @BindView(R.id.news_channel_more_rv)
    RecyclerView newsChannelMoreRv;

    private ChannelsAdapter mineAdapter;
    private ChannelsAdapter moreAdapter;

    /**
     * Drag callbacks for the user's grid: besides logging, they route a drag that starts at
     * position 0, or that moves onto position 0, to onItemDragEnd.
     */
    private OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            if (pos == 0) {
                LogUtils.loge("开始拖拽:post:" + pos);
                LogUtils.loge("拖动的是第一个");
                //如果是第一个就不能拖拽
                onItemDragEnd(viewHolder, pos);
            } else {
                LogUtils.loge("开始拖拽:post:" + pos);
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            //拖拽过程中
            LogUtils.loge("拖拽进行中from:" + from + ",to:" + to);
            if (to == 0) {
                onItemDragEnd(source, from);
            }
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            LogUtils.loge("拖拽停止了pos:" + pos);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Only a load is requested here; the adapters exist once the presenter calls back with the
        // two lists.
        mPresenter.loadChannelsRequest();
        initListener();
    }

    private void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 21 and later, finishAfterTransition lets a shared-element transition run
                // in reverse before closing; older devices simply finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void returnMineNewsChannels(ArrayList<NewsChannelBean> mine) {
        mineAdapter = new ChannelsAdapter(R.layout.item_news_channel, mine);
        newsChannelMineRv.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mineAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(newsChannelMineRv);
        //开启拖拽
        mineAdapter.enableDragItem(itemTouchHelper, R.id.news_channel_tv, true);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.END);
        //监听拖拽，更新UI
        mineAdapter.setOnItemDragListener(onItemDragListener);
        newsChannelMineRv.setAdapter(mineAdapter);

        mineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                //固定频道不能移除
                if (mineAdapter.getData().get(pos).getNewsChannelFixed()) {
                    return;
                }
                // The item is added to the other list before it is removed here, because removing
                // first would shift pos onto the next item.
                moreAdapter.addData(mineAdapter.getData().get(pos));//更多添加该内容
                mineAdapter.remove(pos);//在我的内容删除该项
            }
        });

        mineAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int pos) {
                // Returning false does not consume the long press.
                return false;
            }
        });
    }

    @Override
    public void returnMoreNewsChannels(ArrayList<NewsChannelBean> more) {
        moreAdapter = new ChannelsAdapter(R.layout.item_news_channel, more);
        newsChannelMoreRv.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        newsChannelMoreRv.setAdapter(moreAdapter);
        newsChannelMoreRv.setItemAnimator(new DefaultItemAnimator());
        moreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Uses the same add-then-remove order as the user's grid; nothing in this grid is
                // treated as fixed, so every tap moves the channel.
                mineAdapter.addData(moreAdapter.getData().get(pos));
                moreAdapter.remove(pos);
            }
        });
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Only the exact message FINISH closes the screen; any other message is ignored.
        if (msg.equals("FINISH")) {
            finish();
        }
    }

    /**
     * 用于更新我的频道列表
     */
    @OnClick(R.id.tv_toolbar_tight)
    public void onViewClicked() {
        // These casts rely on getData returning the ArrayList instances that were passed to the
        // adapters' constructors.
        ArrayList<NewsChannelBean> mineChannels = (ArrayList<NewsChannelBean>) mineAdapter.getData();
        ArrayList<NewsChannelBean> moreChannels = (ArrayList<NewsChannelBean>) moreAdapter.getData();
        mPresenter.onItemAddOrRemove(mineChannels, moreChannels);
    }
}
