/*
 * Shows one article in full and lets a logged-in user add it to or remove it from their
 * collection. The article comes as a parcel in the launch intent or is fetched at random, by
 * scraping its href, or by category and id from the extras. The presenter answers through the view
 * callbacks, and each of them ends by showing text and refreshing the collect icon. The collect
 * state rests on a collection id built from the article's fields and on an object id looked up in
 * CollectionManager, and both are cached in fields.
 */
package com.wellero.sszz.mywalkman.ui.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.ArticleBean;
import com.wellero.sszz.mywalkman.bean.CollectionBean;
import com.wellero.sszz.mywalkman.bean.HtmlArticle;
import com.wellero.sszz.mywalkman.bean.TodayArticleBean;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.greendao.collection.CollectionHelp;
import com.wellero.sszz.mywalkman.manager.CollectionManager;
import com.wellero.sszz.mywalkman.utils.LoginUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

public class ArticleDetailActivity extends BaseActivity<ArticleDetailPresenter,ArticleDetailModel> implements ArticleDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_tittle)
    TextView tv_tittle;

    @BindView(R.id.ll_article_author)
    LinearLayout mLayoutAuthor;

    @BindView(R.id.tv_article_author)
    TextView mTvAuthor;

    /**
     * Backend object id of this article's collection record, where empty means not collected.
     * isCollection sets it, and the delete path in collectArticle reads it.
     */
    private String objectId = "";

    private static final String ARTICLE_DATA = "article";

    /**
     * Article currently shown, replaced by each fetch callback. On the pushed-id path it stays
     * null until a result arrives, which is why isCollection and collectArticle check it.
     */
    private HtmlArticle mArticleBean;
    private String tittle = "";
    /**
     * Key for this article in the collection store, derived by setCollectionId from the current
     * article and rebuilt each time the content is shown.
     */
    private String mCollectionId;
    /**
     * Collect menu item, looked up in initMenu. setMenuStatus checks it for null and does nothing
     * until it is set.
     */
    private MenuItem mCollectItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Packs the article as a parcel under ARTICLE_DATA, which initData reads back from the intent.
     */
    public static void starAction(Context context, HtmlArticle articleBean) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARTICLE_DATA, articleBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // initMenu must run before initData, because the type 1 display path calls setMenuStatus,
        // and that call does nothing while mCollectItem is still null.
        initMenu();
        initData();
        initListener();
    }

    @Override
    public void returnArticle(ArticleBean beans) {
        // Turns the essay bean into a type 1 HtmlArticle so it follows the same display and
        // collection path. href and wc stay at their default values and go into the collection id
        // as such.
        mArticleBean = new HtmlArticle();
        mArticleBean.title = beans.getHp_title();
        mArticleBean.auth = beans.getHp_author();
        mArticleBean.text = beans.getHp_content();
        mArticleBean.type = 1;
        refreshTodayArticle();
    }


    /**
     * Type 1 with no text: fetch a random article. Type 1 with text: show it as is. Any other type
     * needs an href to scrape. No article but a pushed ONE id (H6): fetch that essay. Otherwise,
     * without an href or with no article at all, the screen closes.
     */
    private void initData(){
        mArticleBean = getIntent().getParcelableExtra(ARTICLE_DATA);
        if(null != mArticleBean && (mArticleBean.type == 1) && TextUtils.isEmpty(mArticleBean.text)){//随机一文-之前没能刷新出来
            getRandomArticle();
        }else if(null != mArticleBean && (mArticleBean.type == 1)){
            refreshTodayArticle();
        }else if(null == mArticleBean && getIntent().hasExtra("item_id")){//推送H6: ONE 文章
            mPresenter.getStarList(getIntent().getStringExtra("article_category"), getIntent().getStringExtra("item_id"));
        }else {
            // Scraped articles carry no author line, so that row is hidden before loading starts.
            mLayoutAuthor.setVisibility(View.GONE);
            if(null != mArticleBean && !TextUtils.isEmpty(mArticleBean.href)) {
                tittle = mArticleBean.title;
                tv_tittle.setText(tittle);
                showDialog();
                mPresenter.getHtmlArticleDetail(mArticleBean.href);
            }else{
                finish();
            }
        }
    }

    private void initMenu() {
        toolbar.inflateMenu(R.menu.menu_article_detail);
        mCollectItem = toolbar.getMenu().findItem(R.id.action_collect_article);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_collect_article) {
                    // The collection is toggled only when isLogin reports a logged-in user. Every
                    // menu click is reported as handled by returning true.
                    if (LoginUtils.isLogin(ArticleDetailActivity.this)) collectArticle();
                }
                return true;
            }
        });
    }

    /**
     * Builds the collection id on first use and, if the user is logged in, refreshes objectId from
     * CollectionManager. When logged out, objectId keeps its last value and the answer rests on
     * that earlier lookup.
     */
    private boolean isCollection(){
        if(null == mArticleBean){
            return false;
        }
        if(TextUtils.isEmpty(mCollectionId)){
            setCollectionId();
        }
        if(LoginUtils.isLogin()){
            objectId = CollectionManager.getInstance().isCollectioned(CollectionBean.COLLECTION_TYPE_ARTICLE,mCollectionId);
        }
        return !TextUtils.isEmpty(objectId);
    }

    private void collectArticle() {
        if(null == mArticleBean){
            return;
        }
        // An already collected article is removed by deleting its backend record by object id. On
        // success the local id mapping is dropped and the icon reset, while a failed delete shows
        // nothing.
        if( isCollection()){
            CollectionBean bean = new CollectionBean();
            bean.delete(objectId, new UpdateListener() {

                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        ToastUtils.showShort("取消收藏成功");
                       CollectionManager.getInstance().deleteCollecttionId(CollectionBean.COLLECTION_TYPE_ARTICLE,mCollectionId);
                       setMenuStatus(false);
                    }
                }
            });
        } else {//收藏
            // A stored user name is required as the record's account field, and without one the
            // save is refused with a message.
            String account = SharePrefUtil.getInstance().getUserName();
            if(TextUtils.isEmpty(account)){
                ToastUtils.showStatusView("收藏失败，请先登录",false);
                return;
            }
            CollectionBean bean = new CollectionBean();
            bean.type = CollectionBean.COLLECTION_TYPE_ARTICLE;
            bean.articleBean = mArticleBean;
            bean.isCollection = true;
            bean.userAccount = account;
            bean.collectionId = mCollectionId;
            bean.user = BmobUser.getCurrentUser(UserInfoBean.class);
            // The objectId passed to done shadows the field. It is stored in CollectionManager
            // under mCollectionId, so the next isCollection call picks it up.
            bean.save(new SaveListener<String>(){
                @Override
                public void done(String objectId, BmobException e) {
                    if (e == null) {
                        ToastUtils.showStatusView("收藏成功",true);
                        CollectionManager.getInstance().saveData(CollectionBean.COLLECTION_TYPE_ARTICLE,mCollectionId,objectId);
                        setMenuStatus(true);
                    } else {
                        ToastUtils.showStatusView("收藏失败",false);
                    }
                }

            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-checks on every resume so the icon follows CollectionManager. While mArticleBean is
        // still null the icon shows as not collected.
        setMenuStatus(isCollection());
    }

    private void getRandomArticle() {
        showDialog();
        mPresenter.getRandomArticle();
    }

    private void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleDetailActivity.this.finish();
            }
        });
    }

    /**
     * mArticleBean must be non-null here. The method shows its author, title and HTML body, then
     * recomputes the collection id and the icon from it.
     */
    private void refreshTodayArticle() {
        mLayoutAuthor.setVisibility(View.VISIBLE);
        mTvAuthor.setText(mArticleBean.auth);
        tv_tittle.setText(mArticleBean.title);
        tvContent.setText(Html.fromHtml(mArticleBean.text));
        tittle = mArticleBean.title;
        setCollectionId();
        setMenuStatus(isCollection());
    }

    @Override
    public void returnHtmlArticle(String article) {
        // mArticleBean is non-null on this path, because initData only scrapes when an article
        // with an href was passed. The text is also stored on the article, so a collection record
        // saved later carries the body.
        tvContent.setText(Html.fromHtml(article));
        mArticleBean.text = article;
        setCollectionId();
        setMenuStatus(isCollection());
    }

    @Override
    public void stopLoading() {
        dismissDialog();
    }

    @Override
    public void returnTodayArticle(TodayArticleBean bean) {
        // The new article, including its word count wc, replaces the current one, so
        // refreshTodayArticle derives a new collection id for it.
        HtmlArticle article = new HtmlArticle();
        TodayArticleBean.DataBean data = bean.getData();
        article.auth = data.getAuthor();
        article.title = data.getTitle();
        article.text = data.getContent();
        article.type = 1;
        article.wc = data.getWc();
        mArticleBean = article;
        refreshTodayArticle();
    }


    private void shareArticle() {
    }

    private void setCollectionId(){
        // Joins author, title, href and wc with underscores, and any null field appears as the
        // text null. For example, author Li, title Rain and no href give Li_Rain_null_ followed by
        // wc, which is then formatted for the article type.
        mCollectionId = CollectionHelp.formatId(CollectionBean.COLLECTION_TYPE_ARTICLE,mArticleBean.auth + "_" + mArticleBean.title + "_" + mArticleBean.href + "_" + mArticleBean.wc);
    }

    private void setMenuStatus(boolean collect){
        if (mCollectItem != null) {
            mCollectItem.setIcon(collect ? R.mipmap.icon_collection_sel : R.mipmap.icon_collection_normal);
        }
    }
}
