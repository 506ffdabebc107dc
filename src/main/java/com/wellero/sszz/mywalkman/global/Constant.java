/*
 * Holds app-wide constant values: intent and bundle keys, event and fragment tags, storage paths,
 * movie category labels, a page size and a tag colour palette. Every field is implicitly public
 * static final. Plain string literals and PAGE_SIZE are compile-time constants copied into
 * callers, so reading them does not initialise the interface. Reading AUTHORITIES, a path or
 * tagColors does, and that runs every non-constant initialiser together. So
 * BaseApplication.getContext() must already return a context by then.
 */
package com.wellero.sszz.mywalkman.global;

import android.graphics.Color;
import android.os.Environment;

import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.utils.FileUtils;

import java.io.File;

/**
 * 全局常量
 */
public interface Constant {
    String BOOK_DETAIL_COLLEC = "BOOK_DETAIL_COLLEC";
    String TIAN_XING_KEY = "YOUR_TIAN_XING_KEY";
    String ALI_PAY_KEY = "YOUR_ALI_PAY_KEY";
    String DEBUG_TAG = "logger";
    String BUGLY_APPID = "YOUR_BUGLY_APPID";
    String BUGLY_APPID_RELEASE = "YOUR_BUGLY_APPID_RELEASE";

    String YOUMENG_USER_PAY_ID = "USER_PAY";
    String BMOB_APPID = "YOUR_BMOB_APPID";
    /**
     * Built as the running package name plus ".fileprovider" and evaluated once, when the
     * interface first initialises; a null context at that moment throws and fails the whole
     * initialisation.
     */
    String AUTHORITIES = BaseApplication.getContext().getPackageName() + ".fileprovider";

    /*******************************
     * Activity传值
     *********************************/
    String COLUMN_DATA = "COLUMN_DATA";
    String COLUMN_ID = "COLUMN_ID";
    String JIAN_DAN_DATA = "JIAN_DAN_DATA";
    String READ_INTENT = "READ_INTENT";
    String COMMUNITY_INTENT = "COMMUNITY_INTENT";
    String FINISH = "FINISH";
    String USER_ACCOUNT = "USER_ACCOUNT";

    String GIRLS_URL = "GIRLS_URL";
    String GIRLS_SELECTED_INDEX = "selectedIndex";

    String NIGHT_MODEL = "NIGHT_MODEL";


    String BOOK_ID = "BOOK_ID";

    String NEWS_ID = "news_id";
    String NEWS_IMG_RES = "news_img_res";
    String TRANSITION_ANIMATION_NEWS_PHOTOS = "transition_animation_news_photos";

    String ARTICLE_CATEGORY = "article_category";
    String ARTICLE_ITEM_ID = "item_id";

    String RANK_ID = "RANK_ID";
    String DAILY_TYPE = "DAILY_TYPE";
    String HOT_TYPE = "HOT_TYPE";
    String NEWS_TYPE = "news_type";
    String SHOW_TYPE_IN = "IN";
    String SHOW_TYPE_BANNER = "banner";
    String TYPE_PHOTO = "type_photo";
    String TYPE_CAMERA = "type_camera";
    String VIDEO_TYPE = "VIDEO_TYPE";
    String THEME_TYPE = "THEME_TYPE";
    /**
     * RANK_TITLE, BUDNLE_MOVIE_TITLE and NEWS_TITLE differ in value ("title" vs "NEWS_TITLE"); the
     * first two share "title", so both cannot sit in one Bundle without one overwriting the other.
     */
    String RANK_TITLE = "title";
    String RANK_ALL = "all";

    String NEWS_TITLE = "NEWS_TITLE";
    String NEWS_POST_ID = "NEWS_POST_ID";
    String NEWS_LINK = "NEWS_LINK";
    String NEWS_LIST = "NEWS_LIST";
    String ZHI_HU_ITEM_ID = "ZHI_HU_ITEM_ID";
    String ZHI_HU_TRANSITION = "ZHI_HU_TRANSITION";
    String WEIXIN_ITEM = "WEIXIN_ITEM";
    String WEIXIN_TYPE = "WEIXIN_TYPE";
    String CHANNEL_POSITION = "channel_position";
    String THEME_ID = "THEME_ID";
    String RANK_MONTH = "month";
    String RANK_WEEK = "_id";
    String VIDEO_CHANNELS = "VIDEO_CHANNELS";
    String VIDEO_POSITION = "VIDEO_POSITION";
    String IS_HOT_VIDEO = "IS_HOT_VIDEO";
    String FAB_CLICK_SELECT_DATE = "FAB_CLICK_SELECT_DATE";
    String NEWS_CHANNEL_CHANGED = "NEWS_CHANNEL_CHANGED";
    String NEWS_LIST_TO_TOP = "NEWS_LIST_TO_TOP";
    String ZHI_HU_LIST_TO_TOP = "ZHI_HU_LIST_TO_TOP";
    String VIDEOS_LIST_TO_TOP = "VIDEOS_LIST_TO_TOP";
    String FAB_CLICK_TO_TOP = "FAB_CLICK_TO_TOP";
    String CHANNEL_MORE = "CHANNEL_MORE";
    String CHANNEL_MINE = "CHANNEL_MINE";
    String BOOK_IS_COLLECTED = "BOOK_IS_COLLECTED";
    String RESULT_IS_COLLECTED = "RESULT_IS_COLLECTED";
    String MOVIE_BY_TYPE = "MovieByType";
    String MOVIE_TYPE = "MovieType";
    String MENU_SHOW_HIDE = "MENU_SHOW_HIDE";
    String ON_LINE_MOVIE_TITTLE = "online_movie_tittle";
    String BUNDLE_MOVIE_IMG = "img_url";
    String BUDNLE_MOVIE_TITLE = "title";
    /**
     * Value "id"; together with BUNDLE_MOVIE_IMG ("img_url") and BUDNLE_MOVIE_TITLE these are
     * lower-case keys, unlike most keys here, so they must be used by name rather than retyped.
     */
    String BUNDLE_MOVIE_ID = "id";
    String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";
    String OBJECT_ID = "OBJECT_ID";

    /*******************************
     * 文件操作数据
     *********************************/
    String PATH_SDCARD = Environment.getExternalStorageDirectory() + File.separator + "EasyRead";
    String PATH_IMAGE = Environment.getExternalStorageDirectory() + File.separator + "EasyRead相册";
    /**
     * Unlike the paths above, this one ends in a separator, so a file name can be appended
     * directly, e.g. BOOK_CACHE_PATH + "1.txt".
     */
    String BOOK_CACHE_PATH = FileUtils.getCachePath() + File.separator + "book_cache" + File.separator;

    /*******************************
     * 书籍类型
     *********************************/
    String TYPE_GENRES = "byGenres";

    // 电影类型
    String MOVIE_TYPE_RECOMMEND = "精彩推荐";
    String MOVIE_TYPE_TOPIC = "专题";
    String MOVIE_TYPE_HOLLYWOOD = "好莱坞";
    String MOVIE_TYPE_BIGBRO = "大咖剧场";
    String MOVIE_TYPE_HONGKONG = "香港映象";
    String MOVIE_TYPE_MIDNIGHT = "午夜剧场";
    String MOVIE_TYPE_BIG = "大片抢先看";
    String MOVIE_TYPE_HOT = "热点资讯";
    String MOVIE_TYPE_JSKS = "日韩精选";
    String MOVIE_TYPE_LITTLEMOVIE = "微电影";
    String MOVIE_TYPE_LIVE = "直播专区";

    /**
     * Number of items per page request.
     */
    int PAGE_SIZE = 10;

    String MESSAGE_JUMP_MAIN = "main";
    String MESSAGE_JUMP_MOVEL = "NOVEL";
    String MESSAGE_HOME = "home";
    String HAND_PICKED_FRAGMENT = "HAND_PICKED_FRAGMENT";
    /**
     * Color.parseColor turns each "#RRGGBB" string into an ARGB int with full alpha; there are
     * seven entries, so cycling through them needs an index modulo 7, e.g. position 9 gives 9 % 7
     * = 2, the third colour.
     */
    int[] tagColors = {
            Color.parseColor("#90C5F0"),
            Color.parseColor("#91CED5"),
            Color.parseColor("#F88F55"),
            Color.parseColor("#C0AFD0"),
            Color.parseColor("#E78F8F"),
            Color.parseColor("#67CCB7"),
            Color.parseColor("#F6BC7E")};

    /**
     * The H-codes H1 to H14 are all distinct, so one message field can carry any of them without
     * ambiguity; a new code must avoid the existing values.
     */
    String MESSAGE_HOME_NEWS = "H1";
    String MESSAGE_HOME_ZHIHU_DETAIL = "H2";
    String MESSAGE_HOME_ZHIHU_THEME = "H3";
    String MESSAGE_HOME_ZHIHU_ZHUANLAN = "H4";
    String MESSAGE_HOME_WEIXIN_DETAIL = "H5";
    String JOKE_FRAGMENT = "JokeFragment";
    String NEWSINFO_FRAGMENT = "newsInfoFragment";
    String ARTICLE_FRAGMENT = "ArticleMainFragment";
    String PHOTO_DETAIL = "photo_detail";
    String MESSAGE_HOME_ARTICLE = "H6";
    String MESSAGE_NOVEL = "H7";
    String MESSAGE_NOVEL_RANKING = "H8";
    String MESSAGE_NOVEL_DETAIL = "H9";
    String MESSAGE_MOVIE = "H10";
    String MESSAGE_MOVIE_LIST = "H11";
    String MESSAGE_MOVIE_DETAIL = "H12";
    String MESSAGE_VIDEO = "H13";
    String MESSAGE_UPDATE = "H14";
    /**
     * Key names for a message's type and up to three data slots.
     */
    String MESSAGE_KEY = "key";
    String MESSAGE_DATA1 = "data1";
    String MESSAGE_DATA2 = "data2";
    String MESSAGE_DATA3 = "data3";

    String PICTURES_FRAGMENT = "picturessFragment";
    String VIDEOS_FRAGMENT = "videosFragment";
    String USERINFO_FRAGMENT = "userInfoFragment";

    String XM_APP_ID = "YOUR_XM_APP_ID";
    String XM_APP_KEY = "YOUR_XM_APP_KEY";
}
