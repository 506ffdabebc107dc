/*
 * Fills each row of the saved-items list from a CollectionBean and decides what a tap opens. Both
 * convert and processClick branch on the bean's type code, and each type reads its own nested
 * bean: news, Zhihu story, WeChat item, Jian Dan post or article. convert sets the title, source
 * label, time and thumbnail. Each bind also installs the adapter's item click listener, which
 * looks the tapped record up by position and hands it to processClick.
 */
package com.wellero.sszz.mywalkman.ui.user.collection;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.CollectionBean;
import com.wellero.sszz.mywalkman.bean.CollectionNewsBean;
import com.wellero.sszz.mywalkman.bean.DailyDetailBean;
import com.wellero.sszz.mywalkman.bean.FreshNewsDetailBean;
import com.wellero.sszz.mywalkman.bean.HtmlArticle;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;
import com.wellero.sszz.mywalkman.ui.article.ArticleDetailActivity;
import com.wellero.sszz.mywalkman.ui.choice.WeiXinDetailActivity;
import com.wellero.sszz.mywalkman.ui.choice.ZhiHuDetailActivity;
import com.wellero.sszz.mywalkman.ui.news.NewsDetailActivity;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {
    public CollectionAdapter(int layoutResId, @Nullable List<CollectionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean bean) {
        // The four views come from the row layout passed to the constructor.
        final ImageView imgNews = helper.getView(R.id.iv_collection_thumbnail);
        TextView title = helper.getView(R.id.tv_collection_title);
        TextView des = helper.getView(R.id.tv_collection_from);
        TextView time = helper.getView(R.id.tv_collection_time);
        if (bean.type == CollectionBean.COLLECTION_TYPE_NEWS) {
            CollectionNewsBean newsBean = bean.newsBean;
            // When the nested bean is missing, the method returns before any view is set and
            // before the click listener below is installed.
            if (newsBean == null) return;
            // Appending "" turns a null field into the text "null" instead of passing null to
            // setText.
            title.setText(newsBean.title + "");
            time.setText(newsBean.time + "");
            des.setText(newsBean.des + "");
            ImageLoaderUtils.displayRoundHornImg(mContext,imgNews,newsBean.imgUrl);
        } else if (bean.type == CollectionBean.COLLECTION_TYPE_ZHIHU_DETAIL) {
            //知乎日报
            DailyDetailBean zhihuBean = bean.zhihuBean;
            if (zhihuBean == null) return;
            // An empty or null title hides the title view instead of showing blank text.
            if (!TextUtils.isEmpty(zhihuBean.getTitle())) {
                title.setText(zhihuBean.getTitle());
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }
            des.setText("知乎日报");
            // The time shown is the collection record's creation stamp, not a date from the story.
            time.setText(bean.getCreatedAt());
            ImageLoaderUtils.displayRoundHornImg(mContext,imgNews,bean.zhihuBean.getImage());
        } else if (bean.type == CollectionBean.COLLECTION_TYPE_WEIXIN_HOT) {
            WxHomeBean wxDataBean = bean.wxDataBean;
            if (wxDataBean == null) return;
            time.setText(wxDataBean.getCtime());
            title.setText(wxDataBean.getTitle());
            des.setText(wxDataBean.getDescription());
            ImageLoaderUtils.displayRoundHornImg(mContext,imgNews,wxDataBean.getPicUrl());
        } else if (bean.type == CollectionBean.COLLECTION_TYPE_ZHIHU_JIAN_DAN) {
            //煎蛋
            FreshNewsDetailBean freshNewsBean = bean.freshNewsBean;
            if (freshNewsBean == null) return;
            time.setText(freshNewsBean.modified);
            title.setText(freshNewsBean.content);
            des.setText("煎蛋");
            // Jian Dan and article rows hide the thumbnail instead of loading an image.
            imgNews.setVisibility(View.GONE);
        } else if (bean.type == CollectionBean.COLLECTION_TYPE_ARTICLE) {
            //美文
            HtmlArticle articleBean = bean.articleBean;
            if (articleBean == null) return;
            title.setText(articleBean.title);
            // Article type 1 gets the daily-article label; every other value gets the
            // classic-article label.
            des.setText(articleBean.type == 1?"每日一文":"经典美文");
            imgNews.setVisibility(View.GONE);
        }
        // Replaces whatever item listener was set before, including the one
        // CollectionZhiHuFragment sets in initListener.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // getItem yields null for a position outside the list, and such a tap is
                        // ignored.
                        CollectionBean item = getItem(position);
                        if (item != null) {
                            // The tapped row's own thumbnail is passed so the Zhihu and news
                            // detail screens receive that view.
                            processClick(item, view.findViewById(R.id.iv_collection_thumbnail));
                        }
                }
        });
    }

    /**
     * Chooses the destination by type. Zhihu and news pass the thumbnail. WeChat passes the whole
     * bean and the record's objectId. Article passes its bean. Joke and Jian Dan records only show
     * a toast, and an unknown type does nothing.
     */
    private void processClick(CollectionBean bean, ImageView img) {
        switch (bean.type) {
            case CollectionBean.COLLECTION_TYPE_ZHIHU_DETAIL:
                // Passes both the story id and the collection record's objectId.
                ZhiHuDetailActivity.collectionStarAction(mContext, img, bean.zhihuBean.getId(), bean.getObjectId());
                break;
            case CollectionBean.COLLECTION_TYPE_JOKE:
                //笑话,目前不可以读详情
                ToastUtils.showShort("点击笑话");
                break;
            case CollectionBean.COLLECTION_TYPE_WEIXIN_HOT:
                WeiXinDetailActivity.starAction(mContext, bean.wxDataBean,bean.getObjectId());
                break;
            case CollectionBean.COLLECTION_TYPE_ZHIHU_JIAN_DAN:
                //煎蛋,目前不可以读详情
                ToastUtils.showShort("点击煎蛋");
                break;
            case CollectionBean.COLLECTION_TYPE_NEWS:
                // Only the news id is taken from the bean; the last argument is always an empty
                // string.
                NewsDetailActivity.startAction(mContext, img,bean.newsBean.id,"");
                break;
            case CollectionBean.COLLECTION_TYPE_ARTICLE:
                ArticleDetailActivity.starAction(mContext,bean.articleBean);
                break;
            default:
                break;

        }
    }
}
