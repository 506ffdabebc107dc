/*
 * Detail screen for one news article. starAction packs the article bean into the intent as a
 * Serializable extra under "dataBean". initView reads it back and fills the title, source and
 * abstract views of the layout named by getLayoutId.
 */
package com.wellero.sszz.mywalkman.ui.toutiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.toutiao.MultiNewsArticleDataBean;

/**
 * 新闻详情
 */
public class NewsContentActivity extends BaseActivity {
    public static void starAction(Context context, MultiNewsArticleDataBean dataBean) {
        Intent intent = new Intent(context, NewsContentActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one read in initView, or the screen receives no article.
        bundle.putSerializable("dataBean", dataBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Shows the article handed over by starAction: title, source and abstract.
     */
    @Override
    public void initView() {
        MultiNewsArticleDataBean dataBean = (MultiNewsArticleDataBean) getIntent().getSerializableExtra("dataBean");
        // If the activity is started without the extra, it shows the bare layout instead of
        // failing.
        if (dataBean == null) return;
        ((TextView) findViewById(R.id.tv_tittle)).setText(dataBean.getTitle());
        ((TextView) findViewById(R.id.tv_article_author)).setText(dataBean.getSource());
        ((TextView) findViewById(R.id.tv_content)).setText(dataBean.getAbstractX());
    }

    /**
     * No presenter is needed, because all data arrives in the intent.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }
}
