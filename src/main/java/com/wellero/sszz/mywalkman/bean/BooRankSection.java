/*
 * Section list entry for ranking lists, either a header row with a title or an item wrapping a
 * RankDataBean.
 */
package com.wellero.sszz.mywalkman.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 数据以section实体组装
 */
public class BooRankSection extends SectionEntity<RankDataBean> {
    public BooRankSection(boolean isHeader, String header) {
        super(isHeader,header);
    }
    public BooRankSection(RankDataBean rank) {
        super(rank);
    }
}
