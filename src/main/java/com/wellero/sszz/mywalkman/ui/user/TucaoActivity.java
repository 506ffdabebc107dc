/*
 * Opens the feedback page, whose address is built from two ApiService constants, in a WebView with
 * JavaScript and DOM storage enabled. A progress bar shows while the page loads. Back steps
 * through the WebView's history before leaving the activity, and the toolbar's navigation button
 * finishes it.
 */
package com.wellero.sszz.mywalkman.ui.user;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseActivity;

/**
 * 吐个槽：反馈页面（兔小巢 ApiService.TU_CHAO_URL + TU_CHAO_ID）在 WebView 里打开，上面是加载进度条
 */
public class TucaoActivity extends BaseActivity {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tucao;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolbar.setTitle("吐个槽");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets the page use localStorage.
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links open in this WebView instead of being passed to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 加载完成后隐藏进度条
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.loadUrl(ApiService.TU_CHAO_URL + ApiService.TU_CHAO_ID);
    }

    @Override
    public void onBackPressedSupport() {
        // 网页能后退时先后退
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
