/*
 * Fills each article list row with the title, the description and the author. The description is
 * the body converted from HTML into styled text. The base adapter builds rows from the layout id
 * and the list given to the constructor.
 */
package com.wellero.sszz.mywalkman.ui.article;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.HtmlArticle;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<HtmlArticle, BaseViewHolder> {


    public ArticleAdapter(int layoutResId, @Nullable List<HtmlArticle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HtmlArticle item) {
        helper.setText(R.id.tv_article_title,item.title).
                setText(R.id.tv_article_des,Html.fromHtml(item.text)).
                setText(R.id.tv_article_auth, TextUtils.isEmpty(item.auth) ? "" :item.auth);
        // An empty author is blanked and hidden, and a present one is made visible again, because
        // a recycled row may still carry the state of an earlier item.
        if(TextUtils.isEmpty(item.auth)){
            helper.setVisible(R.id.tv_article_auth,false);
        }else{
            helper.setVisible(R.id.tv_article_auth,true);
        }
    }
}
