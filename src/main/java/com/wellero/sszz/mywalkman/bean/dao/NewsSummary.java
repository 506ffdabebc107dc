/*
 * Holds one cached news row with both channel data and article data. It also supplies the
 * converters that turn its two nested lists into single text columns and back with Gson. On save,
 * greenDAO calls convertToDatabaseValue on each list to get JSON text. On load, it calls
 * convertToEntityProperty, which rebuilds the typed list with a TypeToken so Gson knows the
 * element type. The all-arguments constructor takes every column in declaration order, and the
 * no-argument one leaves everything at defaults for filling through setters.
 */
package com.wellero.sszz.mywalkman.bean.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * One 网易 news summary row of the local table NEWS_SUMMARY (greendao.gen.NewsSummaryDao): the channel it
 * belongs to (newsName, newsId, newsType, newsPosition) and the article summary (postid, title, ltitle,
 * digest, imgsrc, ptime, ...). The ads and imgextra lists are stored as JSON text by the converters below.
 */
public class NewsSummary {

    /**
     * The four news* fields are strings, including newsPosition, so any ordering by position
     * compares text: "10" sorts before "9".
     */
    private String newsName;
    private String newsId;
    private String newsType;
    private String newsPosition;
    /**
     * A boxed Long, unlike the other numbers, so it can be null, for example before a row has an
     * id; every other numeric field defaults to 0.
     */
    private Long id;
    private String postid;
    /**
     * hasCover and hasIcon are booleans, while hasHead, hasImg and hasAD are ints, so those three
     * hold numbers, not true/false.
     */
    private boolean hasCover;
    private int hasHead;
    private int replyCount;
    private int hasImg;
    private String digest;
    private boolean hasIcon;
    private String docid;
    private String title;
    private String ltitle;
    private int order;
    private int priority;
    private String lmodify;
    private String boardid;
    private String photosetID;
    private String template;
    private int votecount;
    private String skipID;
    private String alias;
    private String skipType;
    private String cid;
    private int hasAD;
    private String source;
    private String ename;
    private String imgsrc;
    private String tname;
    /**
     * Publish time kept as text; sorting by it is chronological only if every value uses one
     * fixed-width format.
     */
    private String ptime;
    private List<AdsBean> ads;
    private List<ImgextraBean> imgextra;

    /**
     * Takes all 34 values in the field order above, from the four channel fields through to ads
     * and imgextra. Swapping two String arguments still compiles but stores each value in the
     * other's field. The lists are kept as the given references, so later changes by the caller
     * show here.
     */
    public NewsSummary(String newsName, String newsId, String newsType, String newsPosition, Long id, String postid, boolean hasCover, int hasHead, int replyCount, int hasImg, String digest, boolean hasIcon, String docid, String title, String ltitle, int order, int priority, String lmodify, String boardid, String photosetID, String template, int votecount, String skipID, String alias, String skipType, String cid, int hasAD, String source, String ename, String imgsrc, String tname, String ptime, List<AdsBean> ads, List<ImgextraBean> imgextra) {
        this.newsName = newsName;
        this.newsId = newsId;
        this.newsType = newsType;
        this.newsPosition = newsPosition;
        this.id = id;
        this.postid = postid;
        this.hasCover = hasCover;
        this.hasHead = hasHead;
        this.replyCount = replyCount;
        this.hasImg = hasImg;
        this.digest = digest;
        this.hasIcon = hasIcon;
        this.docid = docid;
        this.title = title;
        this.ltitle = ltitle;
        this.order = order;
        this.priority = priority;
        this.lmodify = lmodify;
        this.boardid = boardid;
        this.photosetID = photosetID;
        this.template = template;
        this.votecount = votecount;
        this.skipID = skipID;
        this.alias = alias;
        this.skipType = skipType;
        this.cid = cid;
        this.hasAD = hasAD;
        this.source = source;
        this.ename = ename;
        this.imgsrc = imgsrc;
        this.tname = tname;
        this.ptime = ptime;
        this.ads = ads;
        this.imgextra = imgextra;
    }

    /**
     * Builds an empty row: strings, lists and id are null, numbers are 0 and booleans are false.
     */
    public NewsSummary() {
    }

    public String getNewsName() {
        return newsName;
    }

    public void setNewsName(String newsName) {
        this.newsName = newsName;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getNewsPosition() {
        return newsPosition;
    }

    public void setNewsPosition(String newsPosition) {
        this.newsPosition = newsPosition;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public boolean getHasCover() {
        return hasCover;
    }

    public void setHasCover(boolean hasCover) {
        this.hasCover = hasCover;
    }

    public int getHasHead() {
        return hasHead;
    }

    public void setHasHead(int hasHead) {
        this.hasHead = hasHead;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getHasImg() {
        return hasImg;
    }

    public void setHasImg(int hasImg) {
        this.hasImg = hasImg;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public boolean getHasIcon() {
        return hasIcon;
    }

    public void setHasIcon(boolean hasIcon) {
        this.hasIcon = hasIcon;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLtitle() {
        return ltitle;
    }

    public void setLtitle(String ltitle) {
        this.ltitle = ltitle;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getLmodify() {
        return lmodify;
    }

    public void setLmodify(String lmodify) {
        this.lmodify = lmodify;
    }

    public String getBoardid() {
        return boardid;
    }

    public void setBoardid(String boardid) {
        this.boardid = boardid;
    }

    public String getPhotosetID() {
        return photosetID;
    }

    public void setPhotosetID(String photosetID) {
        this.photosetID = photosetID;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public int getVotecount() {
        return votecount;
    }

    public void setVotecount(int votecount) {
        this.votecount = votecount;
    }

    public String getSkipID() {
        return skipID;
    }

    public void setSkipID(String skipID) {
        this.skipID = skipID;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSkipType() {
        return skipType;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getHasAD() {
        return hasAD;
    }

    public void setHasAD(int hasAD) {
        this.hasAD = hasAD;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getPtime() {
        return ptime;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    /**
     * Returns the stored list itself, not a copy; edits by a caller change this object.
     */
    public List<AdsBean> getAds() {
        return ads;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public List<ImgextraBean> getImgextra() {
        return imgextra;
    }

    public void setImgextra(List<ImgextraBean> imgextra) {
        this.imgextra = imgextra;
    }

    /**
     * One ad entry inside the ads column; its field names become the keys of each object in the
     * JSON text, e.g. [{"title":"t","tag":"g","imgsrc":"i","subtitle":"s","url":"u"}]. Fields left
     * null are omitted by Gson's defaults.
     */
    public static class AdsBean {
        private String title;
        private String tag;
        private String imgsrc;
        private String subtitle;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public void setImgsrc(String imgsrc) {
            this.imgsrc = imgsrc;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds only an extra image URL; a list of two becomes [{"imgsrc":"a"},{"imgsrc":"b"}] in the
     * imgextra column.
     */
    public static class ImgextraBean {
        private String imgsrc;

        public String getImgsrc() {
            return imgsrc;
        }

        public void setImgsrc(String imgsrc) {
            this.imgsrc = imgsrc;
        }
    }

    /**
     * ads column: the list as JSON text.
     */
    public static class adsConverter implements PropertyConverter<List<AdsBean>, String> {
        /**
         * Rebuilds the list from the column text. A null column gives null, the text [] gives an
         * empty list, and text that is not valid JSON throws JsonSyntaxException out of the load.
         */
        @Override
        public List<AdsBean> convertToEntityProperty(String databaseValue) {
            // The anonymous TypeToken subclass keeps List<AdsBean> at run time; a plain List.class
            // would make Gson fill the list with generic maps instead of AdsBean objects.
            return new Gson().fromJson(databaseValue, new TypeToken<List<AdsBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<AdsBean> entityProperty) {
            // Creates a fresh Gson each call with default settings, so null fields inside each
            // entry are left out of the text.
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * imgextra column: the list as JSON text.
     */
    public static class imgConverter implements PropertyConverter<List<ImgextraBean>, String> {
        /**
         * Follows the same scheme as adsConverter but for image entries; the two stay separate
         * because the element type in each TypeToken decides which objects come back.
         */
        @Override
        public List<ImgextraBean> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<ImgextraBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<ImgextraBean> entityProperty) {
            // An empty list writes [] and a null list writes the text null, so the column tells
            // "no images" apart from an unset list.
            return new Gson().toJson(entityProperty);
        }
    }
}
