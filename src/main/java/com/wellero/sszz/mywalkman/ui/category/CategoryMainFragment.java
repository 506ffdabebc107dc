/*
 * The category tab fragment. initView binds itself as the CategoryContract.View for the header and
 * joke layouts and subscribes to the activity-scoped event bus; onDestroyView unsubscribes.
 * initData fills the header and joke sections straight from the presenter's static lists, then
 * starts the poetry and video requests, whose results come back through callbacks such as
 * returnTodayPoetry. A scroll listener fades the title in as the page scrolls and records whether
 * it is at the top. onTabSelectedEvent uses that flag to scroll back up.
 */
package com.wellero.sszz.mywalkman.ui.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.GankFuliBean;
import com.wellero.sszz.mywalkman.bean.GankVideoBean;
import com.wellero.sszz.mywalkman.bean.TodayArticleBean;
import com.wellero.sszz.mywalkman.bean.TodayPoetryBean;
import com.wellero.sszz.mywalkman.bean.VideoData;
import com.wellero.sszz.mywalkman.eventbus.EventBusActivityScope;
import com.wellero.sszz.mywalkman.eventbus.event.TabSelectedEvent;
import com.wellero.sszz.mywalkman.theme.StatusBarCompat;
import com.wellero.sszz.mywalkman.theme.StatusBarSetting;
import com.wellero.sszz.mywalkman.ui.article.ArticleFragment;
import com.wellero.sszz.mywalkman.ui.choice.DailyFragment;
import com.wellero.sszz.mywalkman.ui.joke.JokeMainFragment;
import com.wellero.sszz.mywalkman.ui.tianxing.HistoryTodayActivity;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CategoryMainFragment extends BaseFragment<CategoryPresenter,CategoryModel> implements CategoryContract.View, View.OnClickListener {
    @BindView(R.id.layout_category_header)
    CateGoryHeaderLayout mCateGoryHeader;
    @BindView(R.id.layout_category_joke)
    CategoryJokeLayout mJokeLayout;
    @BindView(R.id.scrollView_category)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_poetry_author)
    TextView mPoetryAuthor;
    @BindView(R.id.tv_poetry_author_des)
    TextView mPoetryAuthorDes;
    @BindView(R.id.tv_poetry_origin_content)
    TextView mPoetryOriginContent;
    @BindView(R.id.tv_poetry_tittle)
    TextView mPoetryTittle;
    @BindView(R.id.tv_poetry_translate)
    TextView mPoetryTranslate;
    @BindView(R.id.tv_today_poetry)
    TextView mTodayPoetry;
    @BindView(R.id.tv_category_tittle)
    TextView mTvTittle;
    /**
     * Written only by the scroll listener and read by onTabSelectedEvent; it starts true because
     * the page starts unscrolled.
     */
    private boolean mIsAtTop = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_category;
    }


    public static CategoryMainFragment newInstance(){
        Bundle args = new Bundle();
        CategoryMainFragment fragment = new CategoryMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so that its results can reach the return*
        // callbacks here.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setPaddingSmart(getActivity(),mTvTittle);
        // Pairs with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        // The layouts must be registered before the user can tap them; otherwise their start*
        // calls are dropped.
        mCateGoryHeader.register(this);
        mJokeLayout.register(this);
        initToolBar();
        setListener();
        initData();
    }

    private void initData() {
        initHeaderLayout();
        initJokeItem();
        // Async: the result arrives later in returnTodayPoetry, not here.
        mPresenter.getPoetry();
        // 视频频道缓存到本地，热剧的频道 tab 从这里读取
        mPresenter.getVideoList();
    }

    private void initHeaderLayout(){
        // The banner and category-item lists come back synchronously from the presenter, with no
        // network wait.
        mCateGoryHeader.initBanner(mPresenter.getBannerList());
        mCateGoryHeader.initCategoryItem(mPresenter.getCategoryItemList());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        // Only position 3 is handled; other tab indexes return at once, and if the page is already
        // at the top nothing happens.
        if (event.position != 3) return;
        if (!mIsAtTop) {
            scrollToTop();
        }
    }

    private void scrollToTop(){
        mScrollView.smoothScrollTo(0,0);
        mScrollView.smoothScrollTo(0, 0);
    }

    private void initToolBar(){

    }

    private void initJokeItem(){
        // The presenter's joke list must have at least three entries, or initJokeItem throws.
        mJokeLayout.initJokeItem(mPresenter.getCategoryJokeList());
    }
    
    private void initVideoItem(){

    }

    private void initArticleItem(){

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void returnHotVideoList(List<VideoData> data) {
    }

    @Override
    public void returnVideoError(String msg) {
    }

    @Override
    public void returnGankVideo(GankVideoBean gankVideoBean) {
    }

    @Override
    public void returnPicture(GankFuliBean gankFuliBean) {
    }

    /**
     * Returns early, leaving every text unchanged, when there is no data or no content. When the
     * origin is missing, only the short poem text is updated.
     */
    @Override
    public void returnTodayPoetry(TodayPoetryBean data) {
        if(data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getContent())){
            return;
        }
        mTodayPoetry.setText(data.getData().getContent());

        TodayPoetryBean.DataBean.OriginBean bean = data.getData().getOrigin();

        if(bean == null){
            return;
        }

        // With dynasty D, author A and title T this shows "--D·A《T》", while the line below it
        // shows just "D·A".
        mPoetryAuthor.setText("--" + bean.getDynasty() + "·" + bean.getAuthor() + "《" + bean.getTitle() + "》");
        mPoetryTittle.setText(bean.getTitle());
        mPoetryAuthorDes.setText(bean.getDynasty() + "·" + bean.getAuthor());

        StringBuffer content = new StringBuffer();
        List<String> contentList = bean.getContent();
        // Each line is followed by a newline, so the text ends with "\n"; a null or empty list
        // sets an empty string.
        if(contentList != null && contentList.size() > 0){
            for(int i = 0;i < contentList.size();i++){
                content.append(contentList.get(i));
                content.append("\n");
            }
        }
        mPoetryOriginContent.setText(content.toString());

        // The translation object is shown through its toString(); a null translation shows the
        // fixed text "无" instead.
        if(bean.getTranslate() != null){
            mPoetryTranslate.setText(bean.getTranslate().toString());
        }else {
            mPoetryTranslate.setText("无");
        }

    }

    @Override
    public void returnTodayArticle(TodayArticleBean data) {
    }

    @Override
    public void startVideo(int position) {
        // The position argument is not used; every call opens the same activity.
        startActivity(HistoryTodayActivity.class);
    }

    @Override
    public void startRestVideo(String type) {
    }

    @Override
    public void startArticle(int position) {
        // The position argument is not used; a new DailyFragment is pushed each time.
        start(new DailyFragment());
    }

    @Override
    public void startJoke(int position){
        // The tapped index is passed on, so JokeMainFragment receives 0, 1 or 2 from the joke
        // layout.
        start(JokeMainFragment.newInstance(position));
    }

    @Override
    public void startTodayArticle() {
        // Always opens the article screen with argument 0.
        start(ArticleFragment.newInstance(0));
    }

    private void setListener(){
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int mDistance = 0;
            // Computed once when the listener is created: 155dp in pixels minus the status bar
            // height. At density 3 with a 72px status bar, that is 465 − 72 = 393px.
            int maxDistance = DensityUtil.dp2px(155) - StatusBarSetting.getStatusBarHeight(getActivity());
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mDistance = scrollY;

                // The title's alpha grows linearly with scroll. At scrollY 196 and maxDistance 393
                // the alpha is about 0.5, and past 393px the value exceeds 1.
                float alpha = (1.0f * mDistance) / maxDistance;
                mTvTittle.setAlpha(alpha);

                // Only a scroll offset of 0 (or less) counts as at the top; any positive offset
                // sets mIsAtTop to false and allows scrollToTop on tab reselection.
                if(alpha <= 0){
                    mIsAtTop = true;
                }else {
                    mIsAtTop = false;
                }
            }
        });
    }
}
