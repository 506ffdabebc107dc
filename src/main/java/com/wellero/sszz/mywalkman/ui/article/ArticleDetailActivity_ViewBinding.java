/*
 * Wires the detail activity's view fields to views in its layout and clears them again. Each field
 * is looked up by id under the given root, which defaults to the window's decor view. unbind nulls
 * every field and the stored target.
 */
package com.wellero.sszz.mywalkman.ui.article;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    private ArticleDetailActivity target;

    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another class, so the layout and the field types must stay in step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tv_tittle'", TextView.class);
        target.mLayoutAuthor = Utils.findRequiredViewAsType(source, R.id.ll_article_author, "field 'mLayoutAuthor'",LinearLayout.class);
        target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_article_author, "field 'mTvAuthor'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvContent = null;
        target.tv_tittle = null;
        target.mLayoutAuthor = null;
        target.mTvAuthor = null;
    }
}
