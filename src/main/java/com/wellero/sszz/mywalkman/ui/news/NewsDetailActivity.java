/*
 * Shows one news article. initView reads the post id from the launching intent and asks the
 * presenter to fetch the article. When it arrives, returnNewsData fills the header image, source
 * line, title and HTML body. The same result sets mNewsTitle, mShareLink, imgSrc and mNewsBean,
 * which the toolbar actions (external browser, share, in-app web view) and the collect button read
 * later, so those actions work fully only after loading. Collection state is keyed by an id built
 * from the post id and title. objectId holds the server record id that isCollection finds, and a
 * later delete uses it. startAction packs the extras this screen reads.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.CollectionBean;
import com.wellero.sszz.mywalkman.bean.CollectionNewsBean;
import com.wellero.sszz.mywalkman.bean.NewsDetail;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.greendao.collection.CollectionHelp;
import com.wellero.sszz.mywalkman.manager.CollectionManager;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.ui.webview.WebViewActivity;
import com.wellero.sszz.mywalkman.utils.FastJsonUtils;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.LoginUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;
import com.wellero.sszz.mywalkman.utils.TimeUtil;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.wellero.sszz.mywalkman.widget.URLImageGetter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsDetailActivity extends BaseActivity<NewsDetailPresenter, NewsDetailModel> implements NewsDetailContract.View {


    @BindView(R.id.detail_bar_image)
    ImageView detailBarImage;
    @BindView(R.id.detail_bar_copyright)
    TextView detailBarCopyright;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.news_detail_from_tv)
    TextView newsDetailFromTv;
    @BindView(R.id.news_detail_body_tv)
    TextView newsDetailBodyTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private MenuItem mCollectionItem;


    private String mNewsTitle;
    private String mShareLink;
    private String newsPostId;
    /**
     * Starts empty, so isCollection reports false for a logged-out user until some earlier
     * logged-in check has filled it. When logged in, it holds whatever CollectionManager returned
     * for this article's id, and doCollection's delete path sends it to the server.
     */
    private String objectId = "";

    /**
     * Header image URL chosen by setNewsDetailPhotoIv: the first body image, or else the intent's
     * news_img_res extra. It is also stored as the collected item's image.
     */
    private String imgSrc ;

    /**
     * Null until returnNewsData runs; doCollection returns early while it is null, so the collect
     * button does nothing before the article loads.
     */
    private NewsDetail mNewsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setTranslanteBar();
        initCollectionStatus();
        initMenu();

        // getIntentData must come before getNewsDataRequest, because the request is made with
        // newsPostId.
        getIntentData();
        mPresenter.getNewsDataRequest(newsPostId);
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        //由于可能在详情页加加收藏，所以此处需要刷新一下
        fab.setSelected(isCollection());
    }

    private void initCollectionStatus() {
        fab.setImageResource(R.drawable.collection_selector);
    }

    private void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition plays the reverse of the shared-element transition that
                // startAction begins on API 21 and up. It is not available below that, so older
                // versions just finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLogin(NewsDetailActivity.this)) {
                    doCollection();
                }
            }
        });
    }

    /**
     * 收藏or取消收藏
     */
    private void doCollection() {
        // Both guards hold the action until the article has loaded, since the collection id and
        // the saved fields come from newsPostId, mNewsTitle and mNewsBean.
        if (TextUtils.isEmpty(newsPostId)) {
            return;
        }
        if(mNewsBean == null){
            return;
        }


        // isCollection also refreshes objectId, so the delete below targets the record id
        // currently cached by CollectionManager.
        if (isCollection()) { //查询到是收藏的 - 取消收藏
            CollectionBean bean = new CollectionBean();
            // On success the local CollectionManager entry is removed as well, keeping
            // isCollection in step with the server. On failure nothing changes and the button
            // stays selected.
            bean.delete(objectId, new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        ToastUtils.showShort("取消收藏成功");

                        CollectionManager.getInstance().deleteCollecttionId(CollectionBean.COLLECTION_TYPE_NEWS, getCollectionId());

                        fab.setSelected(false);
                    }
                }
            });

        } else {
            String userName = SharePrefUtil.getInstance().getUserName();
            //userName不能为空，否则提示需要登录
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.showStatusView("收藏失败，请先登录", false);
                return;
            }
            CollectionNewsBean news = new CollectionNewsBean();//保存的收藏信息--主要信息
            // Concatenating with "" makes des a String even for a null digest, which becomes the
            // text null.
            news.des = "" + mNewsBean.getDigest();
            news.id = newsPostId;
            news.imgUrl = imgSrc;
            news.time = mNewsBean.getPtime();
            news.title = mNewsTitle;
            //收藏信息
            final CollectionBean bean = new CollectionBean();
            bean.type = CollectionBean.COLLECTION_TYPE_NEWS;
            bean.newsBean = news;
            bean.isCollection = true;
            bean.userAccount = userName;
            // The same formatted id is what isCollection and the delete path look up, so all three
            // must keep building it through getCollectionId.
            bean.collectionId = getCollectionId();
            bean.user = BmobUser.getCurrentUser(UserInfoBean.class);
            //象服务器端保存此条信息
            bean.save(new SaveListener<String>() {
                @Override
                public void done(String objectId, BmobException e) {
                    if (e == null) {
                        ToastUtils.showStatusView("收藏成功", true);

                        // Here objectId is the callback parameter, which shadows the field: the
                        // server-assigned record id. It is cached under the collection id, and the
                        // next isCollection call copies it into the field that the delete path
                        // needs.
                        CollectionManager.getInstance().saveData(CollectionBean.COLLECTION_TYPE_NEWS, getCollectionId(), objectId);

                        fab.setSelected(true);
                    } else {
                        LogUtils.loge("收藏失败：" + objectId + "e：" + e.getMessage());
                        LogUtils.loge("获取的string：" + FastJsonUtils.toJsonString(bean));
                        ToastUtils.showStatusView("收藏失败", false);
                    }
                }
            });
        }
    }

    /**
     * 获取收藏ID
     */
    private String getCollectionId() {
        // The raw key joins the post id and title, e.g. post id ABC and title Hello give ABC_Hello
        // before CollectionHelp.formatId combines it with the news type. While the title is still
        // null the key is ABC_null, which differs from the key used after loading.
        return CollectionHelp.formatId(CollectionBean.COLLECTION_TYPE_NEWS, newsPostId + "_" + mNewsTitle);
    }


    /**
     * 检查是否已经收藏过
     */
    private boolean isCollection() {
        // When logged out the field keeps its previous value, so an id cached by an earlier call
        // still counts. TextUtils.isEmpty treats both null and "" as not collected.
        if (LoginUtils.isLogin()) {
            objectId = CollectionManager.getInstance().isCollectioned(CollectionBean.COLLECTION_TYPE_NEWS, getCollectionId());
        }
        //由于这里需要返回true or false,所以需要将object转换一下
        return !TextUtils.isEmpty(objectId);
    }

    private void getIntentData() {
        // Null if the launcher passed no such extra; doCollection then refuses to act.
        newsPostId = getIntent().getStringExtra("NEWS_POST_ID");
    }

    private void initMenu() {
        toolbar.inflateMenu(R.menu.menu_news_detail);
        mCollectionItem = toolbar.getMenu().findItem(R.id.action_collect_article);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_browser:
                        openWithOutBrowse();
                        break;

                    case R.id.action_share:
                        share();
                        break;

                    case R.id.action_webview:
                        // The in-app web view needs both link and title, so this item is ignored
                        // until returnNewsData has set them.
                        if (!TextUtils.isEmpty(mShareLink) && !TextUtils.isEmpty(mNewsTitle)) {
                            WebViewActivity.loadUrl(NewsDetailActivity.this, mShareLink, mNewsTitle);
                        }
                        break;

                    default:
                        break;
                }
                // Returning true marks every menu click as handled, including ids the switch does
                // not list.
                return true;
            }

        });
    }

    private void share() {
        // A missing link is shared as empty text instead of the word null inside the
        // share_contents template.
        if (mShareLink == null) {
            mShareLink = "";
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_contents, mNewsTitle, mShareLink));
        startActivity(Intent.createChooser(intent, ((Activity) mContext).getTitle()));
    }

    /**
     * 其他浏览器打开
     */
    private void openWithOutBrowse() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // canBrowse runs before setData, so its resolveActivity check is made on an intent with no
        // data. Beyond that, the link only has to be non-null before Uri.parse.
        if (canBrowse(intent)) {
            intent.setData(Uri.parse(mShareLink));
            startActivity(intent);
        }
    }


    private boolean canBrowse(Intent intent) {
        return intent.resolveActivity(getPackageManager()) != null && mShareLink != null;
    }



    /**
     * Entry point for this screen. It passes the post id and a fallback header image URL. On API
     * 21 and up, bigView is shared under the transition name transition_animation_news_photos, and
     * context is cast to Activity. Below that, the screen scales up from bigView's centre at zero
     * size: a 200x100 view starts at (100, 50).
     */
    public static void startAction(Context context, View bigView, String postId, String photoUrl) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("NEWS_POST_ID", postId);
        intent.putExtra("news_img_res", photoUrl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, bigView, "transition_animation_news_photos");
            context.startActivity(intent, options.toBundle());
        } else {
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(bigView, bigView.getWidth() / 2, bigView.getHeight() / 2, 0, 0);
            ContextCompat.startActivity(context, intent, compat.toBundle());
        }
    }

    @Override
    public void stopLoading() {
        // The null check covers calls that arrive after unbind has cleared the bound views.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorTip(String msg) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        // The message passed in is not shown; every call shows the same network tip.
        ToastUtils.showStatusView("网络异常",false);
    }


    /**
     * 获取新闻数据
     */
    @Override
    public void returnNewsData(NewsDetail newsDetailBean) {

        // The bean, link and title are stored first, because isCollection at the end of this
        // method and the menu actions build on them.
        this.mNewsBean = newsDetailBean ;

        mShareLink = newsDetailBean.getShareLink() ;
        mNewsTitle = newsDetailBean.getTitle() ;

        //设置版权
        if(detailBarCopyright != null){
            detailBarCopyright.setText(""+newsDetailBean.getSource());
        }

        //设置来源
        newsDetailFromTv.setText(getString(R.string.news_source_sign, newsDetailBean.getSource(),  TimeUtil.formatDate(newsDetailBean.getPtime())));
        //设置标题
        toolbar.setTitle(newsDetailBean.getTitle());
        //设置头部图片
        setNewsDetailPhotoIv(newsDetailBean);
        //设置新闻详情
        setNewsDetailBodyTv(newsDetailBean);
        // Checked again here because the collection id now includes the loaded title; the check
        // from onResume may have run before the title was known.
        fab.setSelected(isCollection());
    }

    private void setNewsDetailBodyTv(final NewsDetail newsDetailBean) {
        //需要延迟执行
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        setBody(newsDetailBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                        fab.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * 设置新闻主题
     */
    private void setBody(NewsDetail newsDetailBean) {
        // A null image list counts as no images, and a null body as an empty one.
        int size = newsDetailBean.getImg() == null ? 0 : newsDetailBean.getImg().size();
        String body = newsDetailBean.getBody();
        // With two or more images the model has already turned the placeholders into img tags, so
        // URLImageGetter receives the body and image count to load them. With fewer, the body is
        // rendered without loading any pictures.
        if (size >= 2 && body != null) {
            URLImageGetter getter = new URLImageGetter(newsDetailBodyTv, body, size);
            newsDetailBodyTv.setText(Html.fromHtml(body, getter, null));
        } else {
            newsDetailBodyTv.setText(Html.fromHtml(body == null ? "" : body));
        }
    }

    /**
     * 设置头部图片
     */
    private void setNewsDetailPhotoIv(NewsDetail newsDetailBean) {
        List<NewsDetail.ImgBean> imgList = newsDetailBean.getImg();
        if (imgList != null && imgList.size() > 0) {
            // The first image becomes the header, matching the model, which blanks placeholder 0
            // in the body so that image is not shown twice.
            imgSrc = imgList.get(0).getSrc();
        } else {
            imgSrc = getIntent().getStringExtra("news_img_res");
        }
        ImageLoaderUtils.display(BaseApplication.getContext(), detailBarImage, imgSrc);
    }
}
