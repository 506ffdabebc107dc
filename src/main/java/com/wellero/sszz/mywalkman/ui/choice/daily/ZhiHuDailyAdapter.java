/*
 * Renders a sectioned list of daily stories. Header rows show a date, and item rows show a story's
 * title and first image. The base adapter picks convertHead or convert for each DailySection,
 * using the two layout ids given to the constructor.
 */
package com.wellero.sszz.mywalkman.ui.choice.daily;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.DailySection;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.TimeUtil;

import java.util.List;

public class ZhiHuDailyAdapter extends BaseSectionQuickAdapter<DailySection, BaseViewHolder> {

    public ZhiHuDailyAdapter(int layoutResId, int sectionHeadResId, List<DailySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DailySection item) {

        // item.header must be a date string in yyyyMMdd form, and the same string is parsed again
        // below to build the date text.
        String week = TimeUtil.getWeekNumber(item.header, "yyyyMMdd");



        // The header text is the date reformatted to the Chinese year-month-day pattern, followed
        // by a space and the weekday.
        helper.setText(R.id.tv_daily_date, TimeUtil.getStringByFormat(TimeUtil.getDateByFormat(item.header, "yyyyMMdd"), TimeUtil.dateFormatYMDofChinese)
        +" "+week);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailySection item) {
        helper.setText(R.id.tv_weixin_title, item.t.getTitle());

        ImageView imageView = helper.getView(R.id.iv_weixin_thumbnail);

        // Shows only the first image; a story with a null or empty images list shows none.
        if (item.t.getImages() != null && !item.t.getImages().isEmpty()) {
            ImageLoaderUtils.display(mContext, imageView, item.t.getImages().get(0));
        }

    }
}
