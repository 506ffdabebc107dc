/*
 * Binds news article beans to three row layouts chosen by item type: 1 is text only, 2 has one
 * image and 3 is a video. Every row first gets the shared title, meta line, avatar and overflow
 * menu from setCommonLayout, then the part specific to its type. Only text rows open
 * NewsContentActivity when clicked; image and video rows show a toast. The font size is read from
 * shared preferences on each bind.
 */
package com.wellero.sszz.mywalkman.ui.toutiao;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.toutiao.MultiNewsArticleDataBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;
import com.wellero.sszz.mywalkman.utils.ShareUtil;
import com.wellero.sszz.mywalkman.utils.TimeUtil;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import java.util.List;

public class TouTiaoNewsAdapter extends BaseMultiItemQuickAdapter<MultiNewsArticleDataBean, BaseViewHolder> {
    public TouTiaoNewsAdapter(List<MultiNewsArticleDataBean> data) {
        // The adapter displays the passed list itself, which the detail fragment relies on when it
        // appends pages.
        super(data);
        // These numbers are matched against the type each bean reports, and convert switches on
        // the same numbers.
        addItemType(1, R.layout.item_news_article_text);
        addItemType(2, R.layout.item_news_article_img);
        addItemType(3, R.layout.item_news_article_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiNewsArticleDataBean item) {
        // All three layouts must contain tv_title, iv_dots, iv_media and tv_extra, because
        // setCommonLayout looks them up for every type.
        int type = helper.getItemViewType();
        //头条列表抽屉里面的小点
        setCommonLayout(helper, item);
        switch (type) {
            case 1://文本
                setTextLayout(helper, item);
                break;
            case 2://一张图片
                setImageLayout(helper, item);
                break;
            case 3://视频
                setVideoLayout(helper, item);
                break;
            // Any other type gets only the common part.
            default:
                break;
        }
    }

    /**
     * 放在转换方法中的公共布局
     */
    private void setCommonLayout(BaseViewHolder helper, MultiNewsArticleDataBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        final ImageView dotsImg = helper.getView(R.id.iv_dots);
        ImageView imageView = helper.getView(R.id.iv_media);
        textView.setText(item.getTitle());
        // Uses 16 when no preference is stored. Because it is read on every bind, a changed size
        // shows as rows are rebound.
        int fontSize = SharePrefUtil.getInstance().getInt("text_size", 16);//字体大小
        textView.setTextSize(fontSize);

        // A null time is treated as empty and left out of the meta line.
        String strBehotTime = item.getBehot_time() == null ? "" : item.getBehot_time();
        if (!TextUtils.isEmpty(strBehotTime)) {
            // A time string that is not numeric makes Long.valueOf throw, and no catch surrounds
            // this call.
            strBehotTime = TimeUtil.getfriendlyTime(Long.valueOf(strBehotTime));
        }

        // With source "Daily", 12 comments and no time, this gives "Daily - 12评论 - ". A null
        // source is shown as the text "null".
        String extra = item.getSource() + " - " + item.getComment_count() + "评论" + " - " + strBehotTime;
        helper.setText(R.id.tv_extra, extra);
        //设置图标,即自媒体头像
        if (item.getUser_info() != null) {
            String avatarUrl = item.getUser_info().getAvatar_url();
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoaderUtils.display(mContext, imageView, avatarUrl);
            }
        }

        // The listener is set again on every bind, so the menu always shares the item currently
        // bound to the row.
        dotsImg.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(mContext, dotsImg, Gravity.END, 0, R.style.popwin_anim_style);
            popupMenu.inflate(R.menu.menu_news_detail);
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.action_share) {
                    ShareUtil.share(mContext, item.getTitle() + "\n" + item.getShare_url());
                }
                // Returning false leaves the click unconsumed by this listener.
                return false;
            });
            popupMenu.show();
        });
    }

    /**
     * 显示视频布局(第一张大图,中间某个位置放一个小三角形)
     */
    private void setVideoLayout(BaseViewHolder helper, final MultiNewsArticleDataBean item) {
        ImageView img = helper.getView(R.id.iv_video_image);
        TextView textView = helper.getView(R.id.tv_video_time);

        try {
            // If video info exists but has no large image or an empty URL, the image is left as it
            // is; only missing video info switches to the white background.
            if (item.getVideo_detail_info() != null) {
                if (item.getVideo_detail_info().getDetail_video_large_image() != null) {
                    //显示图片
                    String url = item.getVideo_detail_info().getDetail_video_large_image().getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        ImageLoaderUtils.display(mContext, img, url);
                    }
                }
            } else {
                //没有视频
                img.setImageResource(R.drawable.m_base_white_bg);
            }
            // For example, 125 seconds gives "2" and "5", padded to "2:05"; minutes are not
            // capped, so 3600 seconds shows "60:00".
            int time = item.getVideo_duration(); //视频播放持续时间
            //s to m:s
            String minuteStr = String.valueOf(time / 60);
            String secondStr = String.valueOf(time % 60);
            if (Integer.parseInt(secondStr) < 10) {
                secondStr = "0" + secondStr;
            }
            textView.setText(minuteStr + ":" + secondStr);

            // The listener is attached only after the duration is formatted, so an exception
            // thrown earlier leaves the row without it.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showCenter("跳转到视频---");
                }
            });
        } catch (Exception e) {
            // Any exception stops the rest of the binding for this row and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * 显示图片布局(一张图片,左边图片加右边摘要；中间显示某个位置)
     */
    private void setImageLayout(BaseViewHolder helper, final MultiNewsArticleDataBean item) {
        // Appending "" turns a null abstract into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.tv_abstract, item.getAbstractX() + "");
        ImageView img = helper.getView(R.id.iv_image);

        try {
            List<MultiNewsArticleDataBean.ImageListBean> list = item.getImage_list();
            // Only the first image of the list is shown.
            if (null != list && list.size() != 0) {
                //显示图片
                String imageUrl = list.get(0).getUrl();
                ImageLoaderUtils.display(mContext, img, imageUrl);
                //显示大图下载地址
                if (!TextUtils.isEmpty(list.get(0).getUri())) {
                    StringBuilder builder = new StringBuilder();
                    String middle_image_url = "http://p3.pstatp.com/";
                    String url = builder.append(middle_image_url).append(list.get(0).getUri().replace("list", "large")).toString();
                }
            }

            // Assigned on every bind, so a recycled row always reacts with this type's toast.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showCenter("跳转到图文");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示文本布局（只显示摘要；中间显示图片位置是空白）
     */
    private void setTextLayout(BaseViewHolder helper, final MultiNewsArticleDataBean item) {
        // A null abstract shows as "null", as in the image layout.
        helper.setText(R.id.tv_abstract, item.getAbstractX() + "");

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click opens the detail screen with the bean captured at bind time.
                NewsContentActivity.starAction(mContext, item);
            }
        });
    }
}
