/*
 * Shows one article page, passed in by intent as a WxHomeBean, in a WebView inside a
 * StickyScrollView, with toolbar menu actions to open it in a browser, share it, copy its link,
 * refresh it and toggle a collection mark. The collection state lives in objectId. isCollection
 * re-reads it from CollectionManager when the user is logged in, and any non-empty value counts as
 * collected. collectionData then either deletes the Bmob record with that id or saves a new
 * CollectionBean and keeps the id it gets back. setMenuStatus mirrors the state onto the menu item
 * cached in onPrepareOptionsMenu. Scrolling blends the title bar between a search header and the
 * toolbar, over a range equal to the measured title height.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.CollectionBean;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;
import com.wellero.sszz.mywalkman.greendao.collection.CollectionHelp;
import com.wellero.sszz.mywalkman.manager.CollectionManager;
import com.wellero.sszz.mywalkman.theme.StatusBarCompat;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.LoginUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;
import com.wellero.sszz.mywalkman.utils.ShareUtil;
import com.wellero.sszz.mywalkman.utils.SystemUtil;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.wellero.sszz.mywalkman.widget.StickyScrollView;

import java.lang.reflect.Method;

/**
 * 公众号详情页面
 */

public class WeiXinDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_tittle)
    FrameLayout fl_tittle;
    @BindView(R.id.fl_search_view)
    FrameLayout fl_search_view;
    @BindView(R.id.scrollView)
    StickyScrollView scrollView;
    @BindView(R.id.iv_search_back)
    ImageView iv_search_back;
    @BindView(R.id.tv_search_contant)
    TextView tv_search_contant;
    @BindView(R.id.ll_search_view)
    RelativeLayout ll_search_view;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.iv_search_more)
    ImageView ivSearchMore;
    /**
     * bundle的key
     */
    public static final String WEIXIN_ITEM = "WEIXIN_ITEM";
    /**
     * Bundle key for the id of the collection record that starAction passes in; it may be null.
     */
    private static final String OBJECT_ID = "OBJECT_ID";
    /**
     * Title bar height, set on the first global layout. It stays 0 until then and is the scroll
     * range over which the title background fades in.
     */
    private int height;
    private WxHomeBean wxDataBean;
    private MenuItem mCollectionItem;
    /**
     * Id of the Bmob collection record for this article; a non-empty value means collected. It
     * comes from the intent, is replaced by the CollectionManager lookup whenever isCollection
     * runs while logged in, and is set from the save callback.
     */
    private String objectId;
    private boolean isCollection;

    /**
     * Puts the bean and record id in one Bundle. FLAG_ACTIVITY_NEW_TASK is added only for a
     * non-Activity context, because Android requires that flag to start an activity from outside
     * an activity.
     */
    public static void starAction(Context context, WxHomeBean wxDataBean, String objectId) {
        Intent intent = new Intent(context, WeiXinDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(WEIXIN_ITEM, wxDataBean);
        bundle.putString(OBJECT_ID, objectId);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weixin_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initMenu();
        StatusBarCompat.translucentStatusBar(this, false);
        Bundle bundle = getIntent().getExtras();
        wxDataBean = bundle.getParcelable(WEIXIN_ITEM);
        // Without a bean there is no title or URL, so the screen finishes at once; the return
        // skips toolbar, menu and WebView setup.
        if (wxDataBean == null) {
            ToastUtils.showShort("数据异常");
            finish();
            return;
        }
        objectId = bundle.getString(OBJECT_ID);

        toolbar.setTitle(wxDataBean.getTitle());
        setSupportActionBar(toolbar);
        initMenuListener();
        // mCollectionItem is assigned only in onPrepareOptionsMenu, so until the menu has been
        // prepared this call leaves the icon unchanged; isCollection still refreshes objectId
        // here, and onResume and onPrepareOptionsMenu call it again.
        setMenuStatus(isCollection());
        initListener();
        //加载网页
        initWebView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.weixin_title_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Cached on every prepare so setMenuStatus can change the icon later; the current
        // collection state is applied to it here.
        mCollectionItem = menu.findItem(R.id.action_collect);
        setMenuStatus(isCollection());
        return true;
    }

    private void setMenuStatus(boolean isCollection) {
        if (mCollectionItem == null) {
            return;
        }
        if (isCollection) {
            mCollectionItem.setIcon(R.mipmap.icon_collection_sel);
        } else {
            mCollectionItem.setIcon(R.mipmap.icon_collection_normal);
        }
    }

    private boolean isCollection() {
        // When logged out, the lookup is skipped, so the id from the intent or the last save
        // decides the answer.
        if (LoginUtils.isLogin()) {
            objectId = CollectionManager.getInstance().isCollectioned(CollectionBean.COLLECTION_TYPE_WEIXIN_HOT, getCollectionId());
        }
        return !TextUtils.isEmpty(objectId);
    }

    private void initMenuListener() {
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every branch, and any unknown item, returns true, so each click counts as
                // handled.
                switch (item.getItemId()) {
                    case R.id.action_open_by_browser: {
                        ShareUtil.openOutsideBowser(mContext, wxDataBean.getUrl());
                        break;
                    }
                    case R.id.action_collect: {
                        // Collecting runs only when this check, which is given the activity,
                        // reports a logged-in user.
                        if (LoginUtils.isLogin(WeiXinDetailActivity.this)) {
                            collectionData();
                        }
                        break;
                    }
                    case R.id.action_share: {
                        ShareUtil.shareText(mContext, wxDataBean.getTitle(), wxDataBean.getUrl());
                        break;
                    }
                    case R.id.action_copy_link: {
                        SystemUtil.copyToClipBoard(mContext, wxDataBean.getUrl());
                        break;
                    }
                    case R.id.action_refresh: {
                        web_view.reload();
                        ToastUtils.showShort("刷新完成");
                        break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Deletes the remote record with the current objectId. Only on success is the local entry for
     * this article's key removed and the icon reset; on failure only a toast is shown and the
     * state stays as it was.
     */
    private void cancelCollection() {
        CollectionBean collectionBean = new CollectionBean();
        collectionBean.delete(objectId, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    CollectionManager.getInstance().deleteCollecttionId(CollectionBean.COLLECTION_TYPE_WEIXIN_HOT, getCollectionId());
                    setMenuStatus(false);
                    ToastUtils.showShort("取消收藏成功");
                } else {
                    ToastUtils.showShort("取消收藏失败");
                }
            }
        });
    }

    /**
     * Toggles the collection. isCollection runs first, so the cancel path deletes the id that was
     * just looked up, not an older one.
     */
    private void collectionData() {
        if (wxDataBean == null) {
            return;
        }
        if (isCollection()) {
            cancelCollection();
        } else {
            // Saving needs a stored user name as well as the login check, because the record is
            // tagged with that account.
            String userAccount = SharePrefUtil.getInstance().getUserName();
            if (TextUtils.isEmpty(userAccount)) {
                ToastUtils.showStatusView("收藏失败，请先登录", false);
                return;
            }
            CollectionBean bean = new CollectionBean();
            bean.type = CollectionBean.COLLECTION_TYPE_WEIXIN_HOT;
            bean.isCollection = true;
            bean.wxDataBean = wxDataBean;
            bean.userAccount = userAccount;
            bean.collectionId = getCollectionId();
            bean.user = BmobUser.getCurrentUser(UserInfoBean.class);
            bean.save(new SaveListener<String>() {
                @Override
                public void done(String s, BmobException e) {
                    // The id returned by the save becomes objectId, so a later cancel in this
                    // screen can delete the same record. On success the local map also stores it
                    // under the collection key.
                    objectId = s;
                    if (e != null) {
                        ToastUtils.showStatusView("收藏失败！", false);
                    } else {
                        CollectionManager.getInstance().saveData(CollectionBean.COLLECTION_TYPE_WEIXIN_HOT, getCollectionId(), s);
                        setMenuStatus(true);
                        ToastUtils.showStatusView("收藏成功！", true);
                    }
                }
            });
        }
    }

    /**
     * The key joins the title and URL with "_" before formatting. For example, title "A" and URL
     * "u" give formatId(type, "A_u"), so the same article always maps to the same key.
     */
    private String getCollectionId() {
        return CollectionHelp.formatId(CollectionBean.COLLECTION_TYPE_WEIXIN_HOT, wxDataBean.getTitle() + "_" + wxDataBean.getUrl());
    }

    /**
     * For the support MenuBuilder, the non-public setOptionalIconsVisible(true) is called by
     * reflection so that overflow items show their icons. If the reflection fails, the stack trace
     * is printed and the menu opens without icons.
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null) {
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                try {
                    Method method = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    method.setAccessible(true);
                    method.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    private void initWebView() {
        initWebViewSetting();
        // The URL is loaded before the client is set. Link clicks are then caught by
        // shouldOverrideUrlLoading, which loads them in this same WebView and returns true, so
        // browsing stays here and builds the history that onKeyDown walks back.
        web_view.loadUrl(wxDataBean.getUrl());
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Refreshes the icon on each return to the screen, for example after a login done elsewhere
     * has changed what isCollection finds.
     */
    @Override
    public void onResume() {
        super.onResume();
        setMenuStatus(isCollection());
    }

    private void initWebViewSetting() {
        WebSettings webSetting = web_view.getSettings();
        webSetting.setUseWideViewPort(true);// 关键点
        webSetting.setLoadWithOverviewMode(true);
        //支持JS
        webSetting.setJavaScriptEnabled(true);
        //支持缩放
        webSetting.setSupportZoom(true);
        //开启应用缓存
        webSetting.setAppCacheEnabled(true);
        // 设置WebView是否支持使用屏幕控件或手势进行缩放，默认是true，支持缩放
        webSetting.setBuiltInZoomControls(true);
        // 设置是否显示WebView屏幕放大和缩小的控制器
        webSetting.setDisplayZoomControls(false);//隐藏webview的缩放按钮。
        //设置可以访问文件
        webSetting.setAllowFileAccess(true);
        //自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        //支持通过JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置默认编码
        webSetting.setDefaultTextEncodingName("utf-8");

        // 开启DOM storage API 功能
        webSetting.setDomStorageEnabled(true);
        // 开启database storage API 功能
        webSetting.setDatabaseEnabled(true);
        // 用于设置缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 单列布局
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置WebChromeClient类
        web_view.setWebChromeClient(new WebChromeClient() {
            //获取加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The null check protects against a progress callback arriving after unbind has
                // cleared the bound fields.
                if (progressBar != null) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
                // Every progress update scrolls the container back to the top while the page
                // loads.
                scrollView.scrollTo(0, 0);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Another WebView setup: it turns off password and form data saving, enables JavaScript, turns
     * zoom off, enables remote content debugging on API 19 and above, and installs the same
     * progress and scroll-to-top handling.
     */
    private void initTest() {
        WebSettings webSettings = web_view.getSettings();
        //关掉密码保存
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        //支持JS
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(false);
        //如果sdk版本号>=19
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
                scrollView.scrollTo(0, 0);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * 设置webView的高度
     */
    private void setWebViewParams() {
        // The 500 ms delay gives the scroll view time to be measured before its height is copied
        // onto the WebView. The cast assumes the WebView's parent is a LinearLayout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) web_view.getLayoutParams();
                layoutParams.height = scrollView.getMeasuredHeight();
                web_view.setLayoutParams(layoutParams);
            }
        }, 500);
    }

    private void initListener() {
        //ViewTree用于观察视图树，可以用于监听视图树中全局改变的事件，比如，全局Layout发生改变，视图树将发生变化。
        //addOnGlobalLayoutListener，用来监听视图树中全局Layout事件。
        fl_tittle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = fl_tittle.getHeight();
                LogUtils.loge("标题栏的高度:" + height);
                scrollView.setStickTop(fl_tittle.getHeight());
                /*使用完的时候别忘记移除回调*/
                fl_tittle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        scrollView.setOnScrollListener(new StickyScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // At the top or overscrolled, the search header is fully visible and the toolbar
                // is hidden.
                if (t <= 0) {
                    LogUtils.loge("t小于等于0");
                    fl_tittle.setBackgroundColor(Color.argb(100, 255, 255, 255));
                    fl_search_view.setAlpha(1);
                    fl_search_view.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.GONE);
                } else if (t > 0 && t <= height) {
                    LogUtils.loge("滚动距离介于两者之间");
                    float scale = (float) t / height;
                    float alpha = (255 * scale);
                    fl_tittle.setBackgroundColor(Color.argb((int) alpha, 112, 104, 235));
                    //转换为0到255之间的值，因为alpha值是在这个值之间。
                    setMainSearchStatus(scale);
                } else {
                    // Past the title height, the header drawable and toolbar replace the search
                    // header.
                    LogUtils.loge("滚动距离大于标题栏距离");
                    fl_search_view.setAlpha(0);
                    fl_tittle.setBackgroundResource(R.drawable.header_bg);
                    toolbar.setVisibility(View.VISIBLE);
                    fl_search_view.setVisibility(View.GONE);
                }
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishThis();
            }
        });
    }

    /**
     * On API 21 and above, finishAfterTransition runs the exit of any shared element transition
     * before closing; older versions just finish.
     */
    private void finishThis(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();//动画结束
        } else {
            finish();
        }
    }
    /**
     * 设置搜索框的样式
     *
     * @param isFirstPage true为第一页，需要用白色的字体
     */
    private void setSearchDrawable(boolean isFirstPage) {
        if (isFirstPage) {
            iv_search_back.setImageResource(R.mipmap.header_search_white);
            tv_search_contant.setTextColor(getResources().getColor(R.color.white));
        } else {
            iv_search_back.setImageResource(R.mipmap.header_search_gray);
            tv_search_contant.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the WebView's history and only closes the screen
        // when the page has none left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web_view.canGoBack()) {
            web_view.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clicks arrive here through the listeners that WeiXinDetailActivity_ViewBinding attaches to
     * these three ids.
     */
    @OnClick({R.id.iv_search_back, R.id.iv_search_more, R.id.iv_search_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finishThis();
                break;
            case R.id.iv_search_more:
                showPopWindow();
                break;
            case R.id.iv_search_share:
                ShareUtil.shareText(mContext,wxDataBean.getTitle(),wxDataBean.getUrl());
                break;


        }
    }

    /**
     * Opens the toolbar overflow, so its items go through the same onMenuItemClick handler as the
     * menu itself.
     */
    private void showPopWindow() {
        toolbar.showOverflowMenu();
    }
    private void initMenu() {
    }

    /**
     * 根据滚动的百分比判断搜索框状态，目前各状态均不做处理
     *
     * @param scale 滚动的百分比
     */
    private void setMainSearchStatus(float scale) {
        if (scale > 0.7f) {
        } else if (scale == 0.7f) {
        } else {
        }
    }
}
