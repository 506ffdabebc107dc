/*
 * Drives the book search screen. On start it loads hot search words and shows them as tags, eight
 * at a time. While the user types it asks for keyword prompts. Pressing Enter, tapping the search
 * icon, a prompt or a tag runs a full book search. Results come back through the contract view
 * callbacks, which swap the keyword adapter or the result adapter into the one shared
 * RecyclerView. Three pieces of state tie the steps together: isTag marks the next text change as
 * a tag search, mLastKey keeps the last searched word for retry, and mStartIndex pages through the
 * hot words.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.SearchBookBean;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.widget.ClearEditTextView;
import com.wellero.sszz.mywalkman.widget.TagGroup;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the loading tip's retry listener, which calls reload().
 */
public class SearchBookActivity extends BaseActivity<SearchBookPresenter,SearchBookModel>
   implements SearchBookContract.View, OnReloadListener {

    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.input_search)
    ClearEditTextView inputSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.search_book_tv_refresh_hot)
    TextView searchBookTvRefreshHot;
    @BindView(R.id.search_tg_hot)
    TagGroup mTgHot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    @BindView(R.id.fl_search_view)
    FrameLayout mSearchView;
    private KeyWordAdapter mKeysAdapter;
    private SearchResultAdapter mSearchBookAdapter;
    /**
     * 热门词，显示8个tag，在mHotKeys取8个增加下标，如果到头，则令下标为0
     */
    List<String> mHotKeys = new ArrayList<>();
    /**
     * 搜索提示关键字
     */
    List<String> mKeyWords = new ArrayList<>();
    List<SearchBookBean.BooksBean> mBooksList = new ArrayList<>();
    /**
     * Start of the next eight-word window in mHotKeys; each refresh moves it forward by TAG_LIMIT,
     * and it goes back to 0 when the window would reach the end of the list.
     */
    private int mStartIndex = 0;
    private static final int TAG_LIMIT = 8;
    /**
     * Set by a tag click just before the tag is written into the input, so that the onTextChanged
     * call this triggers runs a book search instead of a prompt lookup; that call clears it again.
     */
    private boolean isTag;
    /**
     * The word of the last book search; the loading tip's retry searches it again.
     */
    private String mLastKey;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_book;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    /**
     * initAdapter must run before initListener, because initListener attaches click listeners to
     * both adapters and would fail on null adapters.
     */
    @Override
    public void initView() {
        initAdapter();//适配器绑定
        initData();
        initListener();
        setLoadingTip(loadedTip,this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The result panel starts hidden; the text watcher treats GONE and INVISIBLE alike as
        // hidden.
        mSearchView.setVisibility(View.GONE);
        mPresenter.getSearchHot();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only input hides the panel, empties both adapters' lists and
                // sends no request.
                if(s.toString().trim().equals("")){
                    mSearchView.setVisibility(View.INVISIBLE);
                    mKeysAdapter.getData().clear();
                    mSearchBookAdapter.getData().clear();
                    recyclerView.removeAllViews();
                    return;
                }else if(mSearchView.getVisibility() == View.INVISIBLE ||mSearchView.getVisibility()== View.GONE){
                    mSearchView.setVisibility(View.VISIBLE);
                    setLoadingStatus(LoadStatus.FINISH);
                }
                String key = s.toString().trim();
                if(isTag){
                   setLoadingStatus(LoadStatus.LOADING);
                   // The inline assignment keeps mLastKey equal to the word searched, so reload()
                   // repeats this search.
                   mPresenter.getSearchBook(mLastKey = key);
                   isTag = false;
                }else{
                    mPresenter.getSearchKeyPrompt(key);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTgHot.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                isTag = true;
                inputSearch.setText(tag);
            }
        });
        inputSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the down and the up of Enter are taken; only the up searches.
                if(keyCode == KeyEvent.KEYCODE_ENTER)
                {
                   if(event.getAction() == KeyEvent.ACTION_UP) searchBook();
                    return true;
                }
                // Keys other than Enter are not consumed, so the edit text still handles them.
                return false;
            }
        });
        //提示框子项的点击
        mKeysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setLoadingStatus(LoadStatus.LOADING);
                // Searches the tapped prompt's own text; the input box keeps what the user typed.
                mPresenter.getSearchBook(mLastKey = mKeysAdapter.getData().get(position));
                toggleKeyboard();
            }
        });
        mSearchBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped book by its _id.
                BookDetailActivity.startActivity(SearchBookActivity.this,mSearchBookAdapter.getData().get(position).get_id());
            }
        });
    }

    /**
     * 搜索图书
     */
    private void searchBook() {
        // Blank input is ignored; otherwise the panel is shown, loading starts, the search runs
        // and the keyboard is toggled.
        String key = inputSearch.getText().toString().trim();
        if(!key.equals("")) {
            mSearchView.setVisibility(View.VISIBLE);
            setLoadingStatus(LoadStatus.LOADING);
            mPresenter.getSearchBook(mLastKey = key);
            toggleKeyboard();
        }
    }

    /**
     * 切换软键盘
     */
    private void toggleKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it hides an open keyboard but can show a
        // closed one.
        inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 初始化适配
     */
    private void initAdapter() {
        // The adapters wrap mKeyWords and mBooksList. No adapter is put on the RecyclerView here;
        // the first prompt or book result does that.
        mKeysAdapter = new KeyWordAdapter(R.layout.item_keyword,mKeyWords);
        mSearchBookAdapter = new SearchResultAdapter(R.layout.item_search_book,mBooksList);
        //recyclerView部分
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * ButterKnife routes clicks on these three views here through the generated binding.
     */
    @OnClick({R.id.iv_search_back, R.id.iv_search,R.id.search_book_tv_refresh_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search:
                searchBook();
                break;
            case R.id.search_book_tv_refresh_hot:
                refreshTags();
                break;
        }
    }


    @Override
    public void stopLoading() {
        // The presenter's stop signal is shown as the empty state.
        setLoadingStatus(LoadStatus.EMPTY);
    }


    @Override
    public void showErrorTip(String msg) {
        // The message is not shown; the ERROR state lets the user retry, which goes through
        // reload().
        setLoadingStatus(LoadStatus.ERROR);
    }

    @Override
    public void returnSearchWords(List<String> hotKeys) {
        // mStartIndex is not reset, so the new list is paged from wherever the previous one left
        // off.
        this.mHotKeys = hotKeys;
        refreshTags();
    }

    /**
     * 刷新热搜到tag标签
     */
    private void refreshTags() {
        // Example with 20 words: windows 0–8 and 8–16 are shown. On the next call 16+8=24 is at
        // least 20, so the index resets and 0–8 is shown again. With 5 words, end becomes
        // min(8,5)=5 and all five are shown.
        int end = mStartIndex+TAG_LIMIT;
        if(end>=mHotKeys.size()){
            mStartIndex = 0;
            end = Math.min(TAG_LIMIT, mHotKeys.size());
        }
        mTgHot.setTags(mHotKeys.subList(mStartIndex,end));//加载到view
        // After a reset this leaves mStartIndex at 8, ready for the next window.
        mStartIndex += TAG_LIMIT;

    }

    @Override
    public void returnKeyPrompts(List<String> keywords) {
        // An empty prompt list hides the panel, but the adapter is still given the empty list
        // below.
        if(keywords.size() ==0 ){
            mSearchView.setVisibility(View.INVISIBLE);
        }
        LogUtils.loge("----请求长度:"+keywords.size());
        mKeyWords = keywords;
        mKeysAdapter.setNewData(mKeyWords);//覆盖数据
        // The keyword adapter is set only if another adapter, or none, is on the list; later
        // results just replace its data.
        if(!(recyclerView.getAdapter() instanceof KeyWordAdapter)){//第一次返回加载view到列表
            recyclerView.setAdapter(mKeysAdapter);
        }else{
            LogUtils.loge("第一次没有加载----");
        }
    }

    @Override
    public void returnBook(List<SearchBookBean.BooksBean> books) {
        mSearchBookAdapter.setNewData(books);
        // Same swap rule as for prompts: the result adapter replaces whatever the list currently
        // holds.
        if(!(recyclerView.getAdapter() instanceof SearchResultAdapter)){//第一次返回加载view到列表
            recyclerView.setAdapter(mSearchBookAdapter);
        }
    }

    @Override
    public void onBackPressedSupport() {//返回键监听，不一定退出，可以单独做操作
        // While the panel is visible, Back clears the input instead of leaving. The text watcher
        // then hides the panel and empties the lists, so a second Back leaves the screen.
        if(mSearchView.getVisibility()==View.VISIBLE){
            inputSearch.setText("");
        }else{
            super.onBackPressedSupport();
        }
    }


    @Override
    public void reload() {
        setLoadingStatus(LoadStatus.LOADING);
        // Repeats the last book search; mLastKey stays null until a first book search has run.
        mPresenter.getSearchBook(mLastKey);
    }
}
