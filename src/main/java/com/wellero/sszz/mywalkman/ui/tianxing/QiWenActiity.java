/*
 * Shows a scrollable list of items fetched page by page from a remote API, with pull-to-refresh,
 * load-more, and a tap that opens the item's URL in WebViewActivity. initView sets up the toolbar,
 * the adapter and the refresh listeners, then starts an automatic refresh. The refresh listener
 * resets mStartPage to 1 and the load-more listener advances it, and both call requestData. The
 * response handler checks the refresh layout's state to decide whether to replace the list or
 * append to it. mList, mStartPage and the adapter are shared by these callbacks, and the
 * subscription collected by RxUtils is released in onDestroy.
 */
package com.wellero.sszz.mywalkman.ui.tianxing;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.QiWenBean;
import com.wellero.sszz.mywalkman.network.BaseResponse;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.ui.webview.WebViewActivity;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.RxUtils;
import com.wellero.sszz.mywalkman.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 奇闻异事
 */
 public class QiWenActiity extends BaseActivity  {

    /**
     * These three fields are package-visible because QiWenActiity_ViewBinding assigns them
     * directly, looking each one up by id in the layout.
     */
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_online_picture)
    RecyclerView recyclerView;
    @BindView(R.id.m_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter adapter;
    /**
     * Starts empty and is handed to the adapter. A refresh replaces it with the response list,
     * which then becomes the adapter's data, and item clicks reassign it from adapter.getData().
     */
    private List<QiWenBean> mList=new ArrayList<>();
     /**
      *请求起始页码
      */
     private int mStartPage =1;
    @Override
    public int getLayoutId() {
        // The same layout is used by ShenHuiFuActiity. It must contain the toolbar, RecyclerView
        // and refresh layout ids that the binding requires.
        return R.layout.activity_online_picture;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Order matters here. initListener sets the item click listener on the adapter, so
        // initAdapter must run first. The refresh listener must also be registered before getData
        // triggers the automatic refresh, or no request would be sent.
        initTittle();
        initAdapter();
        initListener();

        getData();
    }
     private  void initTittle(){
         mToolbar.setTitle("奇闻异事");
         mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 finish();
             }
         });
     }
    /**
     * This loads the first page through the refresh header, so onRefresh resets mStartPage to 1 and
     * calls requestData.
     */
    private void getData() {
        smartRefreshLayout.autoRefresh();
    }
    /**
     * Asks for 20 items of page mStartPage. For example, after two load-mores it asks for page 3,
     * which is items 41 to 60.
     */
    private void requestData(){
        // The client is fetched with the base URL on every request, for both refresh and
        // load-more.
        RetrofitClient client = RetrofitClient.getInstance(this,"http://api.tianapi.com/");
        RxUtils.addSubscribe( client.create(ApiService.class)
                .getQiWen("YOUR_TIANAPI_KEY", 20,mStartPage)
                .compose(RetrofitClient.schedulersFlowableTransformer())
                .subscribeWith(new CommonSubscriber<BaseResponse<List<QiWenBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<QiWenBean>> listBaseResponse) {
                        if (listBaseResponse!=null&&!ListUtils.isEmpty(listBaseResponse.getData())){
                            // A Refreshing state means this response answers a pull-to-refresh, so
                            // it replaces the rows. Any other state is handled as a load-more.
                            if (smartRefreshLayout.getState() ==  RefreshState.Refreshing){
                                mList = listBaseResponse.getData();
                                adapter.setNewData(mList);
                                smartRefreshLayout.finishRefresh();
                            }else {
                                // mList is the adapter's own data list, so only the new page is appended
                                adapter.addData(listBaseResponse.getData());
                                if (null != mList && listBaseResponse.getData().size() > 0) {
                                    smartRefreshLayout.finishLoadMore();
                                } else {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                            // An empty first page only stops the refresh animation and leaves
                            // whatever rows were shown before.
                            smartRefreshLayout.finishRefresh();
                        } else {
                            // An empty or missing page ends paging.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Any request error closes the whole screen after the base subscriber's
                        // handling, including an error on a later load-more page.
                        finish();
                    }


                }));

    }
    private void initAdapter() {
        // Each row uses item_news. convert fills in the title, the creation time and the
        // description, and loads a cover image.
        adapter = new BaseQuickAdapter<QiWenBean, BaseViewHolder>(R.layout.item_news, mList) {

            @Override
            protected void convert(BaseViewHolder helper, QiWenBean itemBean) {

                String title = itemBean.getTitle();
                String ptime = itemBean.getCtime();
                String digest = itemBean.getDescription();

                String imgSrc = itemBean.getPicUrl();
                // A missing or empty picture URL falls back to a random image, so every row still
                // gets a cover.
                if (StringUtils.isEmpty(imgSrc)) imgSrc = ImageLoaderUtils.getRandomImg();
                helper.setText(R.id.news_summary_title_tv, title)
                        .setText(R.id.news_summary_ptime_tv, ptime)
                        .setText(R.id.news_summary_digest_tv, digest);
                ImageView cover = helper.getView(R.id.news_summary_photo_iv);
                ImageLoaderUtils.display(mContext,cover,imgSrc);
            }
        };
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1. After three load-mores (page 4), pulling
                // down asks for page 1 again.
                mStartPage =1;
                requestData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so from page 1 the first load-more asks
                // for page 2.
                mStartPage=mStartPage+1;
                requestData();

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reading the adapter's current list makes position index the same rows that are
                // on screen, even after a refresh has swapped the list.
                mList = adapter.getData();
                WebViewActivity.loadUrl(QiWenActiity.this, mList.get(position).getUrl(), mList.get(position).getTitle());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with RxUtils.addSubscribe in requestData.
        RxUtils.unSubscribe();
    }
}
