/*
 * Lets the user pick a day on a CalendarView and returns it to the caller as an activity result.
 * The date listener writes each change into the shared Calendar field, and the select button reads
 * that field back, logs the day of month, attaches the Calendar to the result and finishes.
 */
package com.wellero.sszz.mywalkman.ui.choice.daily;

import android.content.Intent;
import android.widget.CalendarView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import java.util.Calendar;

public class CalendarActivity extends BaseActivity {


    @BindView(R.id.calenddarView)
    CalendarView calenddarView;
    /**
     * Starts at the current date and time, so pressing the button before touching the calendar
     * returns today.
     */
    private Calendar calendar=Calendar.getInstance();

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        calenddarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                ToastUtils.showShort("你选择的是"+year+"年"+(month+1)+"月"+dayOfMonth+"日");
                // month is zero-based both here and in Calendar.set, which is why only the toast
                // adds one. The time-of-day fields keep the values they got from getInstance.
                calendar.set(year,month,dayOfMonth);
            }
        });

    }

    @OnClick(R.id.btn_sel_date)
    public void onViewClicked() {
        LogUtils.loge("选择的日期:"+calendar.get(Calendar.DATE));
        Intent data = new Intent();
        // Calendar is Serializable, so it travels as the "sss" extra under result code 100, and
        // the caller must read it with the same key and code.
        data.putExtra("sss",calendar);
        setResult(100,data);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }
}
