/*
 * Shows a page in a WebView with a progress bar, taking its URL and title from Intent extras.
 * loadUrl starts the activity from any Context, and initView reads both extras back, sets the
 * title and loads the page. Back moves through the page history first, and onDestroy destroys the
 * WebView.
 */
package com.wellero.sszz.mywalkman.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;

/**
 * 网页：在 WebView 里显示一个链接（用户协议、隐私政策、新闻原文等）
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Extra keys shared by loadUrl and initView; both sides must use the same strings.
     */
    private static final String WEB_URL = "WEB_URL";
    private static final String WEB_TITLE = "WEB_TITLE";

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.webview)
    WebView mWebView;

    public static void loadUrl(Context context, String url, String title) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra(WEB_URL, url);
        starter.putExtra(WEB_TITLE, title);
        // A non-Activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK to start
        // an activity, or startActivity throws.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // A missing title extra gives null, which leaves the toolbar with no title.
        mToolbar.setTitle(getIntent().getStringExtra(WEB_TITLE));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //页面内的链接在当前 WebView 打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Any value of 100 or more hides the bar; for example, 65 shows it at 65 percent.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(WEB_URL));
    }

    @Override
    public void onBackPressedSupport() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The null check covers a field that binding never set or that unbind has already
            // cleared.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
