/*
 * Shows a list of short text items fetched page by page from a remote API, 10 per page, with
 * pull-to-refresh and load-more. initView sets the toolbar title and subtitle, the adapter and the
 * refresh listeners. It then starts an automatic refresh, whose listener resets mStartPage to 1
 * and calls requestData. Each response is routed by the refresh layout's state: while Refreshing
 * it replaces the list, and otherwise it appends the page to the adapter. Every row shows a title,
 * content text and a random rounded image, and the subscription collected by RxUtils is released
 * in onDestroy.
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
import com.wellero.sszz.mywalkman.bean.ShenHuiFuBean;
import com.wellero.sszz.mywalkman.network.BaseResponse;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.RxUtils;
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
 * 神回复
 */
 public class ShenHuiFuActiity extends BaseActivity  {

    /**
     * These fields are package-visible so ShenHuiFuActiity_ViewBinding can assign them after the
     * layout is set.
     */
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_online_picture)
    RecyclerView recyclerView;
    @BindView(R.id.m_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter adapter;
    /**
     * Starts empty as the adapter's initial data. A successful refresh replaces it with the
     * response list.
     */
    private List<ShenHuiFuBean> mList=new ArrayList<>();
     /**
      * Page number for the next request. It is 1 after each refresh and is incremented before each
      * load-more, so the second load-more asks for page 3, which is items 21 to 30 at 10 per page.
      */
     private int mStartPage =1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_online_picture;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // initAdapter must precede initListener, which attaches a click listener to the adapter.
        // Both must precede getData so the automatic refresh finds its listener and the list.
        initTittle();
        initAdapter();
        initListener();

        getData();
    }
     private  void initTittle(){
         mToolbar.setTitle("神回复");
         mToolbar.setSubtitle("一句神回复惊醒梦中人");
         mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 finish();
             }
         });
     }
    private void getData() {
        smartRefreshLayout.autoRefresh();
    }
     /**
      * Requests page mStartPage with 10 items per page, where QiWenActiity asks for 20.
      */
     private void requestData(){
         RetrofitClient client = RetrofitClient.getInstance(this,"http://api.tianapi.com/");
         RxUtils.addSubscribe( client.create(ApiService.class)
                 .getShenHuiFu("YOUR_TIANAPI_KEY",10,mStartPage)
                         .compose(RetrofitClient.schedulersFlowableTransformer())
                 .subscribeWith(new CommonSubscriber<BaseResponse<List<ShenHuiFuBean>>>(null) {
                     @Override
                     public void onNext(BaseResponse<List<ShenHuiFuBean>> listBaseResponse) {
                            if (listBaseResponse!=null&&!ListUtils.isEmpty(listBaseResponse.getData())){
                                // Refreshing means this page answers a refresh and replaces the
                                // rows. Any other state is treated as a load-more.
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
                                // An empty refresh result only stops the header and keeps the rows
                                // already shown.
                                smartRefreshLayout.finishRefresh();
                            } else {
                                // An empty or missing page ends paging.
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }

                     }


                     @Override
                     public void onError(Throwable t) {
                         super.onError(t);
                         // Any error, on refresh or on load-more, closes the screen.
                         finish();
                     }


                 }));


     }
    private void initAdapter() {
        // Rows use item_article_list and never read an image URL from the bean; each bind asks
        // ImageLoaderUtils for a random image.
        adapter = new BaseQuickAdapter<ShenHuiFuBean, BaseViewHolder>(R.layout.item_article_list, mList) {

            @Override
            protected void convert(BaseViewHolder helper, ShenHuiFuBean itemBean) {
                String content = itemBean.getContent();
                String title = itemBean.getTitle();
                helper.setText(R.id.tv_article_desc, content)
                        .setText(R.id.tv_article_title, title+"");
                ImageView imageView = helper.getView(R.id.sv_article_photo);
                ImageLoaderUtils.displayRoundHornImg(mContext,imageView,ImageLoaderUtils.getRandomImg());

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
                // Every refresh starts over from page 1.
                mStartPage =1;
                requestData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so from page 1 this asks for page 2.
                mStartPage = mStartPage +1;
                requestData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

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
