/*
 * Section list entry, either a header row with a title or an item wrapping a StoriesBean.
 */
package com.wellero.sszz.mywalkman.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DailySection extends SectionEntity<StoriesBean> {
    public DailySection(boolean isHeader, String header) {
        super(isHeader,header);
    }
    public DailySection(StoriesBean story) {
        super(story);
    }
}
