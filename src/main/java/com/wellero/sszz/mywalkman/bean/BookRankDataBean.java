/*
 * Ranking response holder with a success flag and separate female and male lists of RankDataBean.
 * Both lists stay null until set.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

public class BookRankDataBean {

    private boolean ok;
    private List<RankDataBean> female;
    private List<RankDataBean> male;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public List<RankDataBean> getFemale() {
        return female;
    }

    public void setFemale(List<RankDataBean> female) {
        this.female = female;
    }

    public List<RankDataBean> getMale() {
        return male;
    }

    public void setMale(List<RankDataBean> male) {
        this.male = male;
    }
}
