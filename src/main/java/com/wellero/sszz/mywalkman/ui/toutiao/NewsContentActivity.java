package com.wellero.sszz.mywalkman.ui.toutiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.toutiao.MultiNewsArticleDataBean;

/**
 * 新闻详情
 */
public class NewsContentActivity extends BaseActivity {
    /**
     * Starts the article detail screen. Pass an Activity context, since FLAG_ACTIVITY_NEW_TASK is
     * not set here.
     */
    public static void starAction(Context context, MultiNewsArticleDataBean dataBean) {
        Intent intent = new Intent(context, NewsContentActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Nothing to bind yet; the screen shows only the inflated layout.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }
}
