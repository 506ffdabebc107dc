/*
 * Shows the friend-circle feed as a paged list with pull-to-refresh and load-more, delegating data
 * work to the presenter, which it links to its model. Page numbers live in mPageNum: a refresh
 * resets it to 0, each load-more increments it, and returnFriendCircleDatas uses the refresh
 * layout's state to decide whether a page replaces or extends the list. Commenting is a two-step
 * handoff: showCommentBox records the target row and reply author, the emoji panel's send callback
 * reads them to call addComment, and onCommentChange writes the returned comments into the row and
 * closes the panel. Publishing happens in another activity whose OK result triggers a refresh.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.global.DataCenter;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.CommentInfo;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.FriendCircleBean;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.PraiseBean;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.widget.friend_circle.EmojiPanelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleActivity extends BaseActivity<FriendCirclePresenter, FriendCircleModel>
        implements OnRefreshListener, OnLoadMoreListener, FriendCircleContract.View {

    /**
     * Request code matched in onActivityResult to recognise a return from PublishDynamicActivity.
     */
    private static final int PUBLISH_DYNAMIC_CODE = 123;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.m_friend_publish_dynamic_tv)
    TextView mPublishTv;
    @BindView(R.id.m_friend_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.emoji_panel_view)
    EmojiPanelView mInputCommentLayout;
    @BindView(R.id.m_friend_online_photo)
    TextView mOnlinePhoto;

    //界面滑动处理
    private int mOffset = 0;
    private int mScrollY = 0;

    private FriendCircleAdapter mAdapter;
    private UserInfoBean mReplyUserInfo;
    /**
     * Row index and reply target recorded by showCommentBox and read when a comment is sent; they
     * keep their last values until the next showCommentBox.
     */
    private int mCommentPosition;
    private List<FriendCircleBean> mDataList = new ArrayList<>();

    private String mLocation;
    /**
     * Zero-based index of the most recently requested page.
     */
    private int mPageNum = 0;
    @BindView(R.id.id_back)
    ImageView mBackClick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_circle2;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initCommentData();
        // The adapter must exist before getData, because the presenter's answer is written into
        // mAdapter by returnFriendCircleDatas.
        initRecyclerView();
        mPageNum = 0;
        // This first load runs while the refresh layout is not in the Refreshing state, so its
        // page is appended with addData to the empty list rather than set with setNewData.
        getData(mPageNum);
        mBackClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData(int pageNum) {
        mPresenter.getFriendCircleDatas(pageNum);
    }

    private void hideComment() {
        if (mInputCommentLayout.isShowing()) {
            mInputCommentLayout.dismiss();
        }
    }

    private void initRecyclerView() {
        mAdapter = new FriendCircleAdapter(R.layout.item_friend_circle_view, mDataList, mPresenter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mAdapter.openLoadAnimation(new AlphaInAnimation());
    }

    @OnClick({R.id.m_friend_publish_dynamic_tv, R.id.m_friend_online_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_friend_publish_dynamic_tv:
                startActivityForResult(PublishDynamicActivity.class, PUBLISH_DYNAMIC_CODE);
                break;
            case R.id.m_friend_online_photo:
                startActivity(OnlinePhotoListActivity.class);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PUBLISH_DYNAMIC_CODE && resultCode == RESULT_OK) {
            // autoRefresh puts the layout into Refreshing and calls onRefresh, so page 0 is
            // reloaded and replaces the list, which then includes the new post.
            mRefreshLayout.autoRefresh();
        }
    }

    private void publishDynamic() {
        mPresenter.publishDynamic();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNum = 0;
        getData(mPageNum);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index advances before the request: with pages 0 and 1 loaded, the next load-more
        // asks for page 2.
        mPageNum++;
        getData(mPageNum);
    }

    @Override
    public void returnFriendCircleDatas(List<FriendCircleBean> datas) {
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        // The layout state tells a refresh result from a load-more result: a refresh replaces the
        // rows or shows the empty layout, and anything else is appended and ends load-more, with
        // an empty page marking that no more data follows.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            if (ListUtils.isNotEmpty(datas)) {
                mAdapter.setNewData(datas);
            } else {
                mAdapter.setEmptyView(R.layout.layout_page_layout_empty);
            }
        } else {
            mAdapter.addData(datas);
            if (ListUtils.isNotEmpty(datas)) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showCommentBox(@Nullable View view, int position,
                               String momentId, UserInfoBean replyAuthor) {
        mInputCommentLayout.clearInput();
        mInputCommentLayout.showEmojiPanel();
        // Stored for the send callback set up in initCommentData, which runs later when the user
        // submits text.
        this.mCommentPosition = position;
        this.mReplyUserInfo = replyAuthor;
    }

    @Override
    public void deleteDynamicItemSuccess(int position) {
        mAdapter.remove(position);
    }

    @Override
    public void publishDynamicSuccess(String objectId) {

    }

    private void initCommentData() {
        mInputCommentLayout.initEmojiPanel(DataCenter.emojiDataSources);
        mInputCommentLayout.setmSendCommentListener(new EmojiPanelView.OnSendcommentListener() {
            @Override
            public void sendComment(String commentContent) {
                //发表评论
                FriendCircleBean bean = mAdapter.getItem(mCommentPosition);
                // BaseQuickAdapter's getItem yields null for a position outside the list, for
                // example a row deleted after the box opened, and the comment is then dropped.
                if (bean == null) {
                    return;
                }
                String dynamicId = bean.getObjectId();
                //回复评论
                mPresenter.addComment(mCommentPosition, commentContent, mReplyUserInfo, dynamicId, bean.commentList);
            }
        });

    }

    @Override
    public void onPraiseChanged(int position, String objectId, List<PraiseBean> praiseList) {
        FriendCircleBean bean = mAdapter.getItem(position);
        if (bean != null) {
            bean.praiseList = praiseList;
            // Only the changed row is rebound after its praise list is replaced.
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onCommentChange(int position, List<CommentInfo> comments) {
        FriendCircleBean dynamicBean = mAdapter.getItem(position);
        if (dynamicBean == null) {
            return;
        }

        // The row's comment list is replaced wholesale by the list the presenter returns, then the
        // input panel is emptied and hidden.
        dynamicBean.commentList = comments;
        //刷新
        mAdapter.notifyDataSetChanged();
        //重置数据
        mInputCommentLayout.clearInput();
        hideComment();
    }
}
