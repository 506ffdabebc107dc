/*
 * Shows the detail screen for one article, which comes from one of three sources chosen by the
 * launch intent: a Jian Dan post passed in whole, a hot-list item, or a Zhi Hu daily item.
 * initView sets up the menu, reads the intent, prepares the WebView and asks the presenter for the
 * body. The presenter answers through returnDailyDetail or returnJianDanData, which fill the
 * header and body and keep the loaded bean for sharing and saving. The collection menu item
 * toggles a saved record on the Bmob server. objectId links that record to the local
 * CollectionManager cache, so the icon state can be worked out again on each resume.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.CollectionBean;
import com.wellero.sszz.mywalkman.bean.DailyDetailBean;
import com.wellero.sszz.mywalkman.bean.FreshNewsArticleBean;
import com.wellero.sszz.mywalkman.bean.FreshNewsBean;
import com.wellero.sszz.mywalkman.bean.FreshNewsDetailBean;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.greendao.collection.CollectionHelp;
import com.wellero.sszz.mywalkman.manager.CollectionManager;
import com.wellero.sszz.mywalkman.ui.choice.daily.ZhiHuDetailContract;
import com.wellero.sszz.mywalkman.ui.choice.daily.ZhiHuDetailModel;
import com.wellero.sszz.mywalkman.ui.choice.daily.ZhiHuDetailPresenter;
import com.wellero.sszz.mywalkman.utils.HtmlFromUtils;
import com.wellero.sszz.mywalkman.utils.HtmlUtil;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.LoginUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;
import com.wellero.sszz.mywalkman.utils.ShareUtil;
import com.wellero.sszz.mywalkman.utils.TimeUtil;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

/**
 * 新闻详情界面
 */
public class ZhiHuDetailActivity extends BaseActivity<ZhiHuDetailPresenter, ZhiHuDetailModel> implements ZhiHuDetailContract.View {

    /**
     * ButterKnife fills these view fields from activity_news_detail, and initView uses them
     * directly.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.detail_bar_image)
    ImageView detailBarImage;
    @BindView(R.id.detail_bar_copyright)
    TextView detailBarCopyright;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.news_detail_from_tv)
    TextView newsDetailFromTv;
    @BindView(R.id.news_detail_webview)
    WebView webView;
    @BindView(R.id.news_detail_body_tv)
    TextView newsDetailBodyTv;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Item id from the ZHI_HU_ITEM_ID extra, or 0 when the extra is absent; it is used both for
     * the presenter requests and as part of the collection key.
     */
    private int valueId;

    /**
     * Values for dataType. HOT and ZHI_HU share one collection type and the WebView body; only
     * their detail request differs.
     */
    private static int TYPE_ZHI_HU = 1;
    private static int TYPE_HOT = 0;
    private static int TYPE_JIAN_DAN = 2;
    private int dataType;
    /**
     * The last detail returned by returnDailyDetail. It stays null until then, so for HOT and
     * ZHI_HU sharing does nothing and a save carries no payload.
     */
    private DailyDetailBean dailyData;
    private FreshNewsBean.PostsBean mJianDanBean;
    /**
     * Post body from returnJianDanData, attached as the payload when a Jian Dan item is collected.
     */
    private FreshNewsDetailBean freshNewsDetailBean;
    private MenuItem mCollectionItem;
    /**
     * A non-empty value means the item is collected and holds the server object id used to delete
     * the record. It can become null from a missing intent extra or after a delete, and
     * isCollection treats null as not collected.
     */
    private String objectId = "";//收藏到服务器的ID

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The menu item is looked up here so that setMenuStatus has an item to change once results
        // arrive.
        initMenu();
        setTranslanteBar();
        initNightModel();
        // Daily and hot items render in the WebView; returnJianDanData switches to the TextView
        // later.
        webView.setVisibility(View.VISIBLE);
        newsDetailBodyTv.setVisibility(View.GONE);
        // Must run before getData, which branches on the dataType and valueId set here.
        getIntentData();
        //初始化webView
        initWebView();
        getData();
        initListener();
    }

    private void initMenu() {
        toolbar.inflateMenu(R.menu.menu_common_collection);
        mCollectionItem = toolbar.getMenu().findItem(R.id.action_menu_collection);
        mCollectionItem.setCheckable(true);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // OBJECT_ID comes back null when that extra was not put.
        valueId = getIntent().getIntExtra("ZHI_HU_ITEM_ID", 0);
        objectId = getIntent().getStringExtra("OBJECT_ID");
        mJianDanBean = (FreshNewsBean.PostsBean) getIntent().getSerializableExtra("JIAN_DAN_DATA");
        String from = getIntent().getStringExtra("HOT_TYPE");
        // A Jian Dan bean takes priority; otherwise only a HOT_TYPE equal to HotFragment's class
        // name selects HOT. For example, collectionStarAction passes an empty from and no bean, so
        // the item opens as ZHI_HU.
        if (mJianDanBean != null) {
            dataType = TYPE_JIAN_DAN;
        } else if (from != null && from.equals(HotFragment.class.getName())) {
            dataType = TYPE_HOT;
        } else {
            dataType = TYPE_ZHI_HU;
        }
    }

    /**
     * 是否已收藏
     */
    private boolean isCollection() {
        // When the user is logged in, the local CollectionManager cache decides and overwrites
        // objectId, so an OBJECT_ID from the intent only counts while logged out. The key is
        // formatId of the type and valueId, the same key that the save and delete use.
        if (LoginUtils.isLogin()) {
            objectId = CollectionManager.getInstance()
                    .isCollectioned(getType(), CollectionHelp.formatId(getType(), valueId + ""));
        }
        if (TextUtils.isEmpty(objectId))
            return false;
        else
            return true;
    }

    private int getType() {
        // HOT and ZHI_HU both map to the Zhi Hu detail type, so a hot item and a daily item with
        // the same id share one collection key.
        return dataType == TYPE_JIAN_DAN ? CollectionBean.COLLECTION_TYPE_ZHIHU_JIAN_DAN : CollectionBean.COLLECTION_TYPE_ZHIHU_DETAIL;
    }

    private void setMenuStatus(boolean isCollected) {
        if (mCollectionItem == null)
            return;
        if (isCollected)
            mCollectionItem.setIcon(R.mipmap.icon_collection_sel);
        else
            mCollectionItem.setIcon(R.mipmap.icon_collection_normal);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the icon every time the screen resumes, so it follows the current login and
        // collection state.
        setMenuStatus(isCollection());
    }

    private void getData() {
        showDialog();
        // Jian Dan fills its header at once from the bean in the intent and then fetches the body.
        // The other two types get header and body together in returnDailyDetail.
        if (dataType == TYPE_HOT) {
            mPresenter.getHotDetailInfo(valueId);
        } else if (dataType == TYPE_ZHI_HU) {
            mPresenter.getDailyDetailInfo(valueId);
        } else if (dataType == TYPE_JIAN_DAN) {
            refreshJianDanData();
            mPresenter.getJianDan(valueId);
        }
    }

    private void refreshJianDanData() {
        // Reads the first thumbnail, so the post's thumbnail list must hold at least one entry.
        // The header line joins the excerpt, the author name and the post date, which is parsed as
        // yyyy-MM-dd HH:mm:ss and shown in TimeUtil.dateFormatMDHM.
        if (detailBarImage != null)
            ImageLoaderUtils.display(mContext, detailBarImage, mJianDanBean.getCustom_fields().getThumb_c().get(0));
        collapsingToolbar.setTitle(mJianDanBean.getTitle());
        detailBarCopyright.setText(mJianDanBean.getExcerpt() + "   "
                + mJianDanBean.getAuthor().getName() + "   "
                + TimeUtil.formatDateStr2Desc(TimeUtil.getDateByFormat(mJianDanBean.getDate()
                , "yyyy-MM-dd HH:mm:ss"), TimeUtil.dateFormatMDHM));
    }

    /**
     * 设置夜间模式
     */
    private void initNightModel() {
        boolean isNight = SharePrefUtil.getInstance().isNightModel();
        // Night mode makes the WebView background fully transparent (alpha 0), so the screen's
        // background shows behind the page; day mode uses opaque white (alpha 255).
        if (isNight) {
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getBackground().setAlpha(0);
        } else {
            webView.setBackgroundColor(Color.WHITE);
            webView.getBackground().setAlpha(255);
        }
    }

    private void initWebView() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        // The later LOAD_CACHE_ELSE_NETWORK call replaces this mode, so a cached copy is used
        // whenever one exists and the network is used only otherwise.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccessFromFileURLs(true);
        //设置缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this WebView and returns true, so the system does not
                // hand the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void initListener() {
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_menu_collection) {
                    // Only a logged-in user can toggle, and the state is recomputed just before
                    // the toggle. The click is consumed either way.
                    if (LoginUtils.isLogin(ZhiHuDetailActivity.this))
                        collectionData(isCollection());
                    return true;
                }
                return false;
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Lollipop and later, finishAfterTransition plays the shared-element transition
                // back to the launching view before the screen closes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
    }

    private void collectionData(boolean isCollected) {
        showDialog();
        // When the item is collected, the server record is deleted by objectId; on success the
        // local cache entry under the same key is dropped. On an error only the dialog closes, and
        // objectId and the icon stay as they were.
        if (isCollected) {
            CollectionBean collectionBean = new CollectionBean();
            collectionBean.delete(objectId, new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    dismissDialog();
                    if (e == null) {
                        objectId = null;
                        CollectionManager.getInstance().deleteCollecttionId(
                                getType(),
                                CollectionHelp.formatId(getType(), valueId + ""));
                        ToastUtils.showShort("取消收藏成功");
                        setMenuStatus(false);
                    }
                }
            });
        } else {
            // Saving needs a stored user name for the record's account; without one the request
            // stops here.
            String userName = SharePrefUtil.getInstance().getUserName();
            if (TextUtils.isEmpty(userName)) {
                dismissDialog();
                ToastUtils.showStatusView("收藏失败，请先登录", false);
                return;
            }

            CollectionBean collectionBean = new CollectionBean();
            collectionBean.userAccount = userName;
            collectionBean.isCollection = true;
            // HOT and ZHI_HU store the DailyDetailBean from returnDailyDetail, stamped with
            // valueId. With no detail loaded yet, no payload is attached but the save still runs.
            if ((dataType == TYPE_HOT || dataType == TYPE_ZHI_HU) && dailyData != null) {
                collectionBean.type = CollectionBean.COLLECTION_TYPE_ZHIHU_DETAIL;
                dailyData.setId(valueId);
                collectionBean.zhihuBean = dailyData;
            } else if (dataType == TYPE_JIAN_DAN && freshNewsDetailBean != null) {
                collectionBean.type = CollectionBean.COLLECTION_TYPE_ZHIHU_JIAN_DAN;
                freshNewsDetailBean.id = valueId;
                collectionBean.freshNewsBean = freshNewsDetailBean;
            }
            collectionBean.user = BmobUser.getCurrentUser(UserInfoBean.class);
            // collectionId uses the same formatId key that isCollection and the delete branch look
            // up.
            collectionBean.collectionId = CollectionHelp.formatId(getType(), valueId + "");
            collectionBean.save(new SaveListener<String>() {
                @Override
                public void done(String s, BmobException e) {
                    dismissDialog();
                    LogUtils.loge("收藏成功：" + s);
                    // On success, s is the new server object id. It is cached locally under the
                    // item key and kept in objectId, so the next toggle can delete the record.
                    if (e == null) {
                        CollectionManager.getInstance()
                                .saveData(
                                        getType(),
                                        CollectionHelp.formatId(getType(), valueId + ""), s);
                        ToastUtils.showStatusView("收藏成功", true);
                        objectId = s;
                        setMenuStatus(true);
                    } else {
                        ToastUtils.showStatusView("收藏失败", false);
                    }
                }
            });
        }
    }

    @OnClick({R.id.detail_bar_image, R.id.fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the header image is bound but does nothing.
            case R.id.detail_bar_image:
                break;
            case R.id.fab:
                // Shares a title and a link. Jian Dan uses the intent bean's url and the other
                // types use the loaded detail's share_url; if any of these is null, nothing is
                // shared.
                if (dataType == TYPE_JIAN_DAN) {
                    if (mJianDanBean != null && mJianDanBean.getUrl() != null && mJianDanBean.getTitle() != null)
                        ShareUtil.shareText(ZhiHuDetailActivity.this, mJianDanBean.getTitle(), mJianDanBean.getUrl());
                } else {
                    if (dailyData != null && dailyData.getShare_url() != null && dailyData.getTitle() != null)
                        ShareUtil.shareText(ZhiHuDetailActivity.this, dailyData.getTitle(), dailyData.getShare_url());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void stopLoading() {
        dismissDialog();
    }

    @Override
    public void returnJianDanData(FreshNewsArticleBean data) {
        // Recomputes the collection state when the body arrives, then renders the post's HTML
        // content in the TextView instead of the WebView.
        setMenuStatus(isCollection());
        freshNewsDetailBean = data.getPost();
        webView.setVisibility(View.GONE);
        newsDetailBodyTv.setVisibility(View.VISIBLE);
        HtmlFromUtils.setTextFromHtml(ZhiHuDetailActivity.this, newsDetailBodyTv, freshNewsDetailBean.content);

    }

    @Override
    public void returnDailyDetail(DailyDetailBean data) {
        dailyData = data;
        String imageUrl = data.getImage();
        if (detailBarImage != null)
            ImageLoaderUtils.display(mContext, detailBarImage, imageUrl);
        collapsingToolbar.setTitle(data.getTitle());
        detailBarCopyright.setText(data.getImage_source());
        // Combines the body, CSS and JS of the detail into one HTML page and loads it as UTF-8, so
        // non-ASCII text displays correctly.
        String htmlData = HtmlUtil.createHtmlData(data.getBody(), data.getCss(), data.getJs());
        webView.loadData(htmlData, "text/html; charset=utf-8", "utf-8");
        setMenuStatus(isCollection());
    }

    /**
     * @param context  上下文
     * @param view     共享动画控件
     * @param itemId   获取详情用ID
     * @param objectId 收藏表ID
     */
    public static void collectionStarAction(Context context, View view, int itemId, String objectId) {
        // Opens with an empty from and no bean, so the screen takes the ZHI_HU path with the
        // record's object id already set.
        starAction(context, view, itemId, "", null, objectId);
    }

    public static void starAction(Context context, View view, int itemId, String from) {
        // A launch from outside the collection list: the empty collectId leaves the item
        // uncollected until isCollection finds a cached id.
        starAction(context, view, itemId, from, null, "");
    }

    /**
     * 启动动作
     *
     * @param context        上下文
     * @param view           共享动画控件
     * @param itemId         获取详情用ID
     * @param from           烧门列表 or fragment View进入
     * @param jianDanBean    从程序员进入-必带数据，其他为空
     * @param collectId      点击收藏id
     */
    public static void starAction(Context context, View view, int itemId, String from, FreshNewsBean.PostsBean jianDanBean, String collectId) {
        Intent intent = new Intent(context, ZhiHuDetailActivity.class);
        intent.putExtra("ZHI_HU_ITEM_ID", itemId);
        intent.putExtra("JIAN_DAN_DATA", jianDanBean);
        intent.putExtra("HOT_TYPE", from);
        intent.putExtra("OBJECT_ID", collectId);
        // A context that is not an Activity has no task to start in, so the new-task flag is
        // added.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without a view there is nothing to animate from, so the screen starts with no
        // transition.
        if (view == null) {
            context.startActivity(intent);
            return;
        }
        // This path casts context to Activity, so a view may only be passed together with an
        // Activity context. The transition name must match the one set on the shared view in the
        // opened screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.startActivity(
                    intent,
                    ActivityOptions
                            .makeSceneTransitionAnimation(((Activity) context),
                                    view,
                                    "transition_animation_news_photos")
                            .toBundle());
        } else {
            // Before Lollipop, the screen scales up from the centre of the view, starting at zero
            // size. For example, a 200 by 100 view starts the animation at point (100, 50) within
            // it.
            ContextCompat.startActivity(context, intent,
                    ActivityOptionsCompat.makeScaleUpAnimation(view,
                            view.getWidth() / 2,
                            view.getHeight() / 2, 0, 0).toBundle());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }
}
