/*
 * Supplies the emoji tables and random friend-circle test data. init runs loadEmojis on a
 * background thread that appends one emoji source per type to the shared copy-on-write list. The
 * UI thread can read that list at any time and may find zero, one or two entries until loading
 * ends. The builders assemble each test post from getContent, makeImages, makeCommentBeans and
 * makePraiseBeans, drawing random entries from ConstantCircles and ConstantRes arrays.
 */
package com.wellero.sszz.mywalkman.global;

import com.wellero.sszz.mywalkman.bean.emoji.EmojiBean;
import com.wellero.sszz.mywalkman.bean.emoji.EmojiDataSource;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.CommentInfo;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.FriendCircleBean;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.MomentContent;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.PraiseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataCenter {
    /**
     * emoji列表数据（子线程写入，界面线程读取）
     */
    public final static List<EmojiDataSource> emojiDataSources = new CopyOnWriteArrayList<>();


    /**
     * 加载emoji表情的数据
     */
    public static void  init(){
        // Nothing guards repeat calls: each call starts another thread that appends two more
        // sources, leaving duplicates.
        new Thread(DataCenter::loadEmojis).start();
    }

    /**
     * emoji table load
     */
    public static void loadEmojis() {
        // Pass 0 builds type 1 from the TYPE01 arrays, pass 1 builds type 2 from TYPE02. Names and
        // drawables are read with the same j, so each drawable array must be at least as long as
        // its name array.
        for (int i = 0; i < 2; i++) {
            EmojiDataSource emojiDataSource = new EmojiDataSource();
            List<EmojiBean> emojiList = new ArrayList<>();
            if (i == 0) {
                for (int j = 0; j < ConstantCircles.TYPE01_EMOJI_NAME.length; j++) {
                    EmojiBean emojiBean = new EmojiBean();
                    emojiBean.setEmojiName(ConstantCircles.TYPE01_EMOJI_NAME[j]);
                    emojiBean.setEmojiResource(ConstantCircles.TYPE01_EMOJI_DREWABLES[j]);
                    emojiList.add(emojiBean);
                }
                emojiDataSource.setEmojiType(1);
            } else {
                for (int j = 0; j < ConstantCircles.TYPE02_EMOJI_NAME.length; j++) {
                    EmojiBean emojiBean = new EmojiBean();
                    emojiBean.setEmojiName(ConstantCircles.TYPE02_EMOJI_NAME[j]);
                    emojiBean.setEmojiResource(ConstantCircles.TYPE02_EMOJI_DREWABLES[j]);
                    emojiList.add(emojiBean);
                }
                emojiDataSource.setEmojiType(2);
            }
            emojiDataSource.setEmojiList(emojiList);
            // The emoji list is filled before the source is added, so a reader on another thread
            // never sees a source with a partly built list.
            emojiDataSources.add(emojiDataSource);
        }
    }


    /**
     * 创建朋友圈测试数据
     *
     * @return 朋友圈
     */
    public static List<FriendCircleBean> makeFriendCircleBeans() {
        List<FriendCircleBean> friendCircleBeans = new ArrayList<>();
        // Produces 100 posts, each getting its own random comments, praises, content and author.
        for (int i = 0; i < 100; i++) {
            FriendCircleBean friendCircleBean = new FriendCircleBean();
            friendCircleBean.commentList = makeCommentBeans();
            friendCircleBean.praiseList = makePraiseBeans();
            friendCircleBean.content = getContent();
            friendCircleBean.author = ConstantCircles.getRandomUser();
            friendCircleBeans.add(friendCircleBean);
        }
        return friendCircleBeans;
    }

    /**
     * 创建朋友圈测试数据
     *
     * @return 朋友圈
     */
    public static FriendCircleBean makeFriendCircleBean() {
        FriendCircleBean friendCircleBean = new FriendCircleBean();
        friendCircleBean.commentList = makeCommentBeans();
        friendCircleBean.praiseList = makePraiseBeans();
        friendCircleBean.content = getContent();
        friendCircleBean.author = ConstantCircles.getRandomUser();
        return friendCircleBean;
    }

    /**
     * create content info
     *
     * @return content
     */
    public static MomentContent getContent() {
        // type is 0 to 9; values 8 and 9 make a link post, about a 20% chance.
        int type = new Random().nextInt(10);
        MomentContent content = new MomentContent();
        // (int)(Math.random() * n) gives 0 to n-1, so CONTENT, COMMENT_CONTENT and SOURCE need 10
        // entries, IMAGE_URL 20 and TIMES 30.
        content.text = ConstantCircles.CONTENT[(int) (Math.random() * 10)];
        content.pics = makeImages();
        content.webImage = ConstantCircles.IMAGE_URL[(int) (Math.random() * 20)];
        content.timeDes = ConstantCircles.TIMES[(int) (Math.random() * 30)];
        content.webTitle = ConstantCircles.COMMENT_CONTENT[(int) (Math.random() * 10)];
        content.source = ConstantCircles.SOURCE[(int) (Math.random() * 10)];

        if (type > 7) {//链接
            content.webUrl = "https://interface.meiriyiwen.com/article/today";
            // For link posts the pictures already drawn are dropped and pics becomes null, not an
            // empty list.
            content.pics = null;
        }
        return content;
    }


    /**
     * create image list
     *
     * @return image list
     */
    private static List<String> makeImages() {
        List<String> images = new ArrayList<>();
        // random is 0 to 8; 0 becomes 1 and 8 becomes 9, so a post gets 1 to 7 or 9 images, never
        // 0 or 8.
        int random = (int) (Math.random() * 9);
        if (random == 0 || random == 8)
            random += 1;
        for (int i = 0; i < random; i++) {
            // Draws from the first 50 BANNERS entries; the same URL can repeat within one post.
            images.add(ConstantRes.BANNERS[(int) (Math.random() * 50)]);
        }
        return images;
    }


    /**
     * 模拟创建数据
     *
     * @return 点赞数据
     */
    private static List<PraiseBean> makePraiseBeans() {
        List<PraiseBean> praiseBeans = new ArrayList<>();
        // 0 to 19 praises. The user and circleId come from two separate getRandomUser() calls.
        int size = (int) (Math.random() * 20);
        for (int i = 0; i < size; i++) {
            PraiseBean praiseBean = new PraiseBean();
            praiseBean.userInfo = ConstantCircles.getRandomUser();
            praiseBean.circleId = ConstantCircles.getRandomUser().getObjectId();
            praiseBeans.add(praiseBean);
        }
        return praiseBeans;
    }


    /**
     * create comment data
     *
     * @return 评论数据
     */
    private static List<CommentInfo> makeCommentBeans() {
        List<CommentInfo> commentBeans = new ArrayList<>();
        // size is 0 to 19 attempts, and only attempts with an even j add a comment. For example,
        // size 4 with j = 1, 0, 0, 1 yields 2 comments.
        int size = (int) (Math.random() * 20);
        for (int i = 0; i < size; i++) {
            CommentInfo commentBean = new CommentInfo();
            // Math.random() * 100 truncates to 0 to 99, and % 2 gives its parity.
            int j = (int) ((Math.random() * 100)) % 2;
            if (j != 0)
                continue;
            else {
                commentBean.author = ConstantCircles.getRandomUser();
                // Indexes up to 14, so COMMENT_CONTENT needs 15 entries here, though getContent
                // uses only its first 10.
                commentBean.content = ConstantCircles.COMMENT_CONTENT[(int) (Math.random() * 15)];
                // Author, circle id and reply target come from three separate random users, so the
                // reply target can equal the author.
                commentBean.circlrId = ConstantCircles.getRandomUser().getObjectId();
                commentBean.reply = ConstantCircles.getRandomUser();
                commentBeans.add(commentBean);
            }
        }
        return commentBeans;
    }
}
