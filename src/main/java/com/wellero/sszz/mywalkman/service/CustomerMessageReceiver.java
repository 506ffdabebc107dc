/*
 * Receives Xiaomi push callbacks. Most of them only log the message; a clicked notification is
 * turned into an activity launch. The click handler stores the topic or alias and drops any
 * message with a topic. For other messages it reads the "key" extra to pick a screen, then copies
 * the data1 to data3 extras, or the message title and content, into the intent. Each launch goes
 * through NewTaskContext.
 */
package com.wellero.sszz.mywalkman.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.wellero.sszz.mywalkman.app.AppManager;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;
import com.wellero.sszz.mywalkman.ui.article.ArticleDetailActivity;
import com.wellero.sszz.mywalkman.ui.choice.WeiXinDetailActivity;
import com.wellero.sszz.mywalkman.ui.choice.ZhiHuDetailActivity;
import com.wellero.sszz.mywalkman.ui.choice.column.ColumnActivity;
import com.wellero.sszz.mywalkman.ui.choice.theme.ThemeActivity;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.main.SettingActivity;
import com.wellero.sszz.mywalkman.ui.movie_play.MovieActivity;
import com.wellero.sszz.mywalkman.ui.news.NewsDetailActivity;
import com.wellero.sszz.mywalkman.ui.novel.BookDetailActivity;
import com.wellero.sszz.mywalkman.ui.novel.NovelActivity;
import com.wellero.sszz.mywalkman.ui.novel.SecondBookRankActivity;
import com.wellero.sszz.mywalkman.ui.online.OnLineMovieListActivity;
import com.wellero.sszz.mywalkman.ui.online.OnLineMoviePlayActivity;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 小米推送接收：通知消息 透传消息的接收实现类
 */
public class CustomerMessageReceiver extends PushMessageReceiver {

    private String mRegId;
    /**
     * Set from a clicked message's topic; once it holds a non-empty value, the click handler
     * returns before reading any extras.
     */
    private String mTopic;
    /**
     * Set only when the message has no topic but has an alias; it plays no part in choosing a
     * screen.
     */
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;

    /**
     * 透传消息的回调方法
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // The pass-through payload is only logged; no screen opens and no field changes.
        LogUtils.loge("ssssss小米onReceivePassThroughMessage 方法用来接收服务器向客户端发送的透传消息。+:" + message.toString());

    }

    /**
     * 通知栏消息点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // A receiver is no Activity: every screen opened below needs FLAG_ACTIVITY_NEW_TASK.
        context = new NewTaskContext(context);
        // The topic takes precedence over the alias: a message carrying both only updates mTopic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        // Because mTopic is a field, a topic stored by an earlier click on this same receiver
        // object also ends this call here.
        if (!TextUtils.isEmpty(mTopic)) {
            //判断向所有用户推送的头字段
            if (mTopic.equals("男")) {
                return;
            }
            // Both the equality branch and this line return, so a topic message opens nothing,
            // whatever its value.
            return;
        }
        // Routing is driven by the extras: "key" names the screen, and data1 to data3 carry its
        // arguments.
        Map<String, String> map = message.getExtra();
        if (!map.containsKey("key")) {
            return;
        }
        String key = map.get("key");
        // A "key" mapped to null or to an empty string is also ignored.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (key.equals("home")) {
            // data1 is optional here; if it is absent, the intent carries a null "main" extra.
            String main = map.get("data1");
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("main", main);
            AppManager.getAppManager().finishActivity(MainActivity.class);
            context.startActivity(intent);
        } else if (key.equals("H1")) {//可定制消息
            // Both the post id and the image URL are required; if either is missing, nothing
            // opens.
            if (!map.containsKey("data1") || !map.containsKey("data2")) {
                return;
            }
            String id = map.get("data1");
            String photoUrl = map.get("data2");
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("NEWS_POST_ID", id);
            intent.putExtra("news_img_res", photoUrl);
            context.startActivity(intent);
        } else if (key.equals("H3")) {
            if (!map.containsKey("data1")) {
                return;
            }
            String data1 = map.get("data1");
            Intent intent = new Intent(context, ThemeActivity.class);
            // data1 must be a decimal integer: "12" passes 12, while a non-numeric value throws
            // NumberFormatException out of this callback.
            intent.putExtra("THEME_ID", Integer.parseInt(data1));
            context.startActivity(intent);
        } else if (key.equals("H4")) {
            if (!map.containsKey("data1")) {
                return;
            }
            String data1 = map.get("data1");
            Intent intent = new Intent(context, ColumnActivity.class);
            // Parsed the same way as the theme id in H3, with the same NumberFormatException for
            // non-numeric text.
            intent.putExtra("COLUMN_ID", Integer.parseInt(data1));
            context.startActivity(intent);
        } else if (key.equals("H2")) {
            if (!map.containsKey("data1")) {
                return;
            }
            String data1 = map.get("data1");
            // Only the parsed id is taken from the push; the other two arguments are null and an
            // empty string.
            ZhiHuDetailActivity.starAction(context, null, Integer.parseInt(data1),"");
        } else if (key.equals("H5")) {
            // data1 must be present but is never read; the article title and URL come from the
            // message's title and content.
            if (!map.containsKey("data1")) {
                return;
            }
            WxHomeBean wx = new WxHomeBean();
            wx.setTitle(message.getTitle());
            wx.setUrl(message.getContent());
            WeiXinDetailActivity.starAction(context, wx, "");
        }else if(key.equals("H6")){
            if (!map.containsKey("data1")||!map.containsKey("data2")) {
                return;
            }
            String id = map.get("data1");
            String category = map.get("data2");
            // Both the item id and the category are passed as strings, unparsed.
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            intent.putExtra("item_id", id);
            intent.putExtra("article_category", category);
            context.startActivity(intent);
        }else if(key.equals("H7")){
            if (!map.containsKey("data1")) {
                return;
            }
            String data1 = map.get("data1");
            Intent intent = new Intent(context, NovelActivity.class);
            // Also parsed to an int, so a non-numeric data1 throws here as well.
            intent.putExtra("NOVEL", Integer.parseInt(data1));
            context.startActivity(intent);
        } else if (key.equals("H8")) {//榜单推送
            // All three extras are required; the ranking title comes from the message title
            // instead.
            if (!map.containsKey("data1")||!map.containsKey("data2")||!map.containsKey("data3")) {
                return;
            }
            String data1 = map.get("data1");
            String data2 = map.get("data2");
            String data3 = map.get("data3");
            Intent intent = new Intent(context, SecondBookRankActivity.class);
            intent.putExtra("_id", data1)
                    .putExtra("month", data2)
                    .putExtra("all", data3)
                    .putExtra("title", message.getTitle());
            context.startActivity(intent);
        }else if(key.equals("H9")){
            if (!map.containsKey("data1")) {
                return;
            }
            String data1 = map.get("data1");
            Intent intent = new Intent(context, BookDetailActivity.class);
            // BOOK_ID is passed as a string, unlike the parsed integer ids of H3, H4 and H7.
            intent.putExtra("BOOK_ID", data1);
            context.startActivity(intent);
        }else if(key.equals("H10")){
            // H10 and H13 open the same MovieActivity and differ only in IS_HOT_VIDEO: false here,
            // true for H13.
            Intent intent = new Intent(context, MovieActivity.class);
            intent.putExtra("IS_HOT_VIDEO", false);
            context.startActivity(intent);
        }else if(key.equals("H11")){
            // Needs no extras; the list title shown is the notification title.
            Intent intent = new Intent(context, OnLineMovieListActivity.class);
            intent.putExtra("online_movie_tittle", message.getTitle());
            context.startActivity(intent);
        }else if(key.equals("H12")){
            if(!map.containsKey("data1")||!map.containsKey("data2")){
                return;
            }
            String id = map.get("data1");
            String title = map.get("data2");
            // The id and title come from the push; the image URL is fixed and does not depend on
            // the message.
            Intent intent = new Intent(context, OnLineMoviePlayActivity.class)
                    .putExtra("id", id)
                    .putExtra("title", title)
                    .putExtra("img_url", "https://api.i-meto.com/bing");
            context.startActivity(intent);
        }else if(key.equals("H13")){
            Intent intent = new Intent(context, MovieActivity.class);
            intent.putExtra("IS_HOT_VIDEO", true);
            context.startActivity(intent);
        }else if(key.equals("H14")){
            // H14 opens settings with no arguments; a key that matches no branch falls through and
            // opens nothing.
            context.startActivity(new Intent(context, SettingActivity.class));
        }

    }

    /**
     * 小米的通知到达的回调方法
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // 用来接收服务器发来的通知栏消息（消息到达客户端时触发，并且可以接收应用在前台时不弹出通知的通知消息）
        LogUtils.loge("ssssss小米onNotificationMessageArrived用来接收服务器发来的通知栏消息\n" +
                "     * （消息到达客户端时触发，并且可以接收应用在前台时不弹出通知的通知消息）"
                + "+:" + message.toString());
    }

    /**
     * 发送消息和命令步骤时会触发此方法（显示消息是否失败等）
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // Command results are only logged, with the command name appended after the message text.
        LogUtils.loge("ssssss注册结果:" + message.toString() + ",regid:" + message.getCommand());
    }

    /**
     * 开通推送注册用户的reg_id时会调用
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // 用来接受客户端向服务器发送注册命令消息后返回的响应
        LogUtils.loge("ssssss小米onReceiveRegisterResult用来接受客户端向服务器发送注册命令消息后返回的响应。+:" + message.toString());
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK to every activity started through it.
     */
    private static class NewTaskContext extends ContextWrapper {
        NewTaskContext(Context base) {
            super(base);
        }

        @Override
        public void startActivity(Intent intent) {
            // addFlags changes the caller's Intent itself and returns it, so the flag stays on
            // that Intent after the launch.
            super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        // The "hh" pattern gives 12-hour hours with no AM/PM marker, so 2 a.m. and 2 p.m. both
        // print as 02.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

}
