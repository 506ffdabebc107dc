/*
 * Shows a web page full screen in a WebView under an optional toolbar, with a progress bar that
 * tracks loading. The link and title come from the NEWS_LINK and NEWS_TITLE extras set by
 * startAction, or from a push message under key_message when one applies. initView picks the link
 * and title, configures the WebView through initWebView, and loads the link. It then installs the
 * navigation and progress clients and the toolbar's close action. onDestroy tears the WebView
 * down.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class NewsBrowserActivity extends BaseActivity {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;//网页加载进度条
    @BindView(R.id.webview)
    WebView webview;//全屏浏览
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Opens the browser for url with the given title; context must be an Activity, because it is
     * cast to one before the intent is built.
     */
    public static void startAction(Context context, String url, String title) {
        Intent intent = new Intent((Activity) context, NewsBrowserActivity.class);
        intent.putExtra("NEWS_LINK", url);
        intent.putExtra("NEWS_TITLE", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_browser;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        MiPushMessage miPushMessage = (MiPushMessage) getIntent().getSerializableExtra("key_message");
        String myLink = getIntent().getStringExtra("NEWS_LINK");
        String myTitle = getIntent().getStringExtra("NEWS_TITLE");
        // The push message replaces both link and title only when it exists, its content is
        // non-empty and a NEWS_TITLE extra was also given; its content is then used as the URL.
        if (miPushMessage != null && !TextUtils.isEmpty(miPushMessage.getContent()) && !TextUtils.isEmpty(myTitle)) {
            myLink = miPushMessage.getContent();
            myTitle = miPushMessage.getTitle();
        }

        //有标题时才显示工具栏
        if (TextUtils.isEmpty(myTitle)) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(myTitle);
        }

        LogUtils.loge("地址:" + myLink);
        initWebView();
        webview.loadUrl(myLink);//加载浏览器
        // The chosen link is copied into a final local so the anonymous client below can capture
        // it.
        final String finalLink = myLink;
        webview.setWebViewClient(new WebViewClient() {
            // Every navigation the user starts reloads the first link instead. Returning true stops
            // the WebView from following the requested URL, so the user stays on that page. Server
            // redirects and the page's own navigations (no gesture) are followed.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (!request.hasGesture()) {
                    return false;
                }
                //注意这里始终加载最初的地址
                if (finalLink != null) {
                    view.loadUrl(finalLink);
                }
                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // At 100 the bar is hidden; any lower value, for example 40, makes it visible
                    // and sets its progress to 40.
                    if (newProgress == 100) {
                        //加载完成后隐藏进度条
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Passing 0 as the enter animation and activity_off_out as the exit animation only
                // takes effect because it is called right after finish.
                overridePendingTransition(0, R.anim.activity_off_out);//关闭
            }
        });
    }

    /**
     * 初始化加载的WebView
     */
    @SuppressWarnings("all")
    private void initWebView() {
        WebSettings webSetting = webview.getSettings();
        //设置使用Wide viewport
        webSetting.setUseWideViewPort(true);
        //是否使用概览模式加载页面
        webSetting.setLoadWithOverviewMode(true);
        //是否使用JavaScript脚本
        webSetting.setJavaScriptEnabled(true);
        //是否支持缩放
        webSetting.setSupportZoom(true);
        //是否启用缓存机制
        webSetting.setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it has expired, and goes to the
        // network only when no cached copy exists.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy is called, and both steps are skipped when the
        // field is null.
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
        }
    }
}
