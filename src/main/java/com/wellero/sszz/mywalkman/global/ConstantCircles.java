/*
 * Sample data for the friends-circle feed: post texts, comment texts, source labels, relative
 * times, two emoji sets whose names pair by index with drawable ids, and a small user table.
 * Picture addresses reuse ConstantRes.BANNERS. getRandomUser picks one user row at random and
 * builds a new UserInfoBean from it.
 */
package com.wellero.sszz.mywalkman.global;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;

import java.util.Random;

/**
 * 朋友圈测试数据用到的常量：文字、评论、来源、图片、时间、表情和测试用户（DataCenter 读取）
 */
public class ConstantCircles {

    public static final String[] CONTENT = {
            "今天天气不错，出去走走",
            "周末在家看了一部老电影，还是那么好看",
            "新学会了一道菜，味道还可以",
            "早起跑了五公里，神清气爽",
            "读完了一本书，推荐给大家",
            "下班路上看到的晚霞",
            "和朋友一起爬山，累并快乐着",
            "咖啡续命的一天",
            "雨后的空气特别清新",
            "终于把房间收拾干净了"
    };

    public static final String[] COMMENT_CONTENT = {
            "好看", "羡慕", "在哪里呀", "下次带上我", "厉害了",
            "赞一个", "哈哈哈", "太美了", "求推荐", "我也想去",
            "不错不错", "加油", "真香", "同感", "路过"
    };

    public static final String[] SOURCE = {
            "手机", "网页", "平板", "每日一文", "知乎",
            "微信", "微博", "豆瓣", "简书", "头条"
    };

    /**
     * The same array object as ConstantRes.BANNERS, not a copy, so any write to one is seen
     * through the other.
     */
    public static final String[] IMAGE_URL = ConstantRes.BANNERS;

    /**
     * Plain display labels, ordered from most recent to oldest.
     */
    public static final String[] TIMES = {
            "刚刚", "1分钟前", "2分钟前", "5分钟前", "10分钟前",
            "15分钟前", "20分钟前", "30分钟前", "40分钟前", "50分钟前",
            "1小时前", "2小时前", "3小时前", "4小时前", "5小时前",
            "6小时前", "8小时前", "10小时前", "12小时前", "昨天",
            "2天前", "3天前", "4天前", "5天前", "6天前",
            "1周前", "2周前", "3周前", "1个月前", "2个月前"
    };

    /**
     * TYPE01_EMOJI_NAME and TYPE01_EMOJI_DREWABLES pair by index and both hold 8 entries; adding a
     * name needs a drawable at the same index.
     */
    public static final String[] TYPE01_EMOJI_NAME = {
            "[微笑]", "[大笑]", "[害羞]", "[调皮]", "[得意]", "[酷]", "[发呆]", "[流泪]"
    };

    public static final int[] TYPE01_EMOJI_DREWABLES = {
            R.drawable.user_emoji_yellow, R.drawable.user_emoji_yellow, R.drawable.user_emoji_red,
            R.drawable.user_emoji_yellow, R.drawable.user_emoji_red, R.drawable.user_emoji_blue,
            R.drawable.user_emoji_yellow, R.drawable.user_emoji_blue
    };

    /**
     * Paired by index with TYPE02_EMOJI_DREWABLES, again 8 entries each.
     */
    public static final String[] TYPE02_EMOJI_NAME = {
            "[赞]", "[握手]", "[胜利]", "[抱拳]", "[爱心]", "[玫瑰]", "[礼物]", "[蛋糕]"
    };

    public static final int[] TYPE02_EMOJI_DREWABLES = {
            R.drawable.user_emoji_yellow, R.drawable.user_emoji_yellow, R.drawable.user_emoji_yellow,
            R.drawable.user_emoji_yellow, R.drawable.user_emoji_red, R.drawable.user_emoji_red,
            R.drawable.user_emoji_blue, R.drawable.user_emoji_blue
    };

    /**
     * Each row holds, in this order, objectId, username, nickName and icon, which is the order
     * getRandomUser reads u[0] to u[3].
     */
    private static final String[][] USERS = {
            {"circle_user_1", "lilei", "李雷", "http://img.banner.mywalkman/banner/1.png"},
            {"circle_user_2", "hanmeimei", "韩梅梅", "http://img.banner.mywalkman/banner/2.png"},
            {"circle_user_3", "zhangsan", "张三", "http://img.banner.mywalkman/banner/3.png"},
            {"circle_user_4", "lisi", "李四", "http://img.banner.mywalkman/banner/4.png"},
            {"circle_user_5", "wangwu", "王五", "http://img.banner.mywalkman/banner/5.png"},
            {"circle_user_6", "zhaoliu", "", "http://img.banner.mywalkman/banner/1.png"}
    };

    /**
     * 随机取一个测试用户（每次新建对象）
     */
    public static UserInfoBean getRandomUser() {
        // A new Random on each call; the index falls in 0 to USERS.length - 1, so all rows can be
        // picked.
        String[] u = USERS[new Random().nextInt(USERS.length)];
        UserInfoBean user = new UserInfoBean();
        user.setObjectId(u[0]);
        user.setUsername(u[1]);
        user.setNickName(u[2]);
        user.setIcon(u[3]);
        // The flag comes from the parity of the objectId's hash, so one row always gives the same
        // value; a negative hash gives a remainder of -1 or 0, and -1 counts as false.
        user.setMan(u[0].hashCode() % 2 == 0);
        return user;
    }
}
