/*
 * Search screen for WeChat articles. Each change to the query text asks the presenter for the
 * first page of matches, and the presenter answers through the contract's View callbacks. A
 * loading dialog opens for each request and closes through stopLoading or showErrorTip. Returned
 * items replace the list shown by the adapter, and tapping a row opens the detail screen for that
 * item.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;

import java.util.ArrayList;
import java.util.List;

public class WeiXinNewSearchActivity extends BaseActivity<WechatPresenter, WechatModel> implements WechatContract.View {

    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_search_back)
    ImageView iv_back;

    //每页展示数量
    private int pageSize = 20;

    //初始页数
    private int starPage = 1;
    private WeChatAdapter adapter;
    /**
     * Starts empty and is handed to the adapter when it is created; later results are swapped in
     * with setNewData rather than added to this list.
     */
    private List<WxHomeBean> dataList = new ArrayList<>();
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initSearchView();
        initAdapter();
        initListener();
    }

    private void initListener() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's own handling, since the search
                // has already run while the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Fires on every keystroke, including when the field is cleared to an empty
                // string, so each edit shows the dialog and sends a new request.
                requestData(newText);
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Reads the row from the adapter's current data, which holds the last list passed
                // to returnWXDatas.
                WxHomeBean bean = (WxHomeBean) adapter.getData().get(position);
                WeiXinDetailActivity.starAction(WeiXinNewSearchActivity.this,bean,"");
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void initSearchView() {
        mSearchView.onActionViewExpanded();// 当展开无输入内容的时候，没有关闭的图标
        // Gets the SearchView's inner text field by its framework id so its hint colour, text
        // colour and size can be set.
        AutoCompleteTextView edit = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        mSearchView.setQueryHint("请输入搜索关键字");

        edit.setHintTextColor(getResources().getColor(R.color.color_666666));
        edit.setTextColor(getResources().getColor(android.R.color.background_light));

        edit.setTextSize(18);
        mSearchView.setQueryHint("请输入搜索关键词");
    }
    private void initAdapter() {
        //数据
        adapter = new WeChatAdapter(R.layout.item_weixin_hot, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }



    private void requestData(String keyword)
    {
        showDialog();
        // Every search sends pageSize 20 and starPage 1, and starPage is never advanced here, so
        // only the first 20 matches are requested.
        mPresenter.searchWeChatData(pageSize,starPage,keyword);
    }

    @Override
    public void stopLoading()
    {
        dismissDialog();
    }

    @Override
    public void showEmptyLayout()
    {
        showSnackbar("没有数据");
    }

    @Override
    public void showErrorTip(String error)
    {
        dismissDialog();
        showSnackbar("没有数据");
    }

    @Override
    public void returnWXDatas(List<WxHomeBean> datas)
    {
        // Replaces the whole list with the latest results instead of appending, which fits the
        // fixed first-page request.
        adapter.setNewData(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_hot_detail;
    }
}
