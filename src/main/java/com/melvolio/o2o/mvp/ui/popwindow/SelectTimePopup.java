/*
 * The bar's progress is an offset from mFirstHour, so the hour shown and returned is mFirstHour
 * plus the progress. offerHours recomputes mFirstHour and the bar's range once at construction and
 * again each time the selected day changes. The seek listener and the confirm tap both read the
 * hour through hour().
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvolio.o2o.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;

/**
 * Picks the visit time: a day on the calendar (today or later; from tomorrow once 20:00 is past) and
 * the hour on the bar (8:00 to 20:00; for today only the hours still ahead). Confirm hands back
 * "yyyy-MM-dd HH:00".
 */
public class SelectTimePopup extends com.melvolio.o2o.common.BasePopupWindow {

    private static final int FIRST_HOUR = 8;
    private static final int LAST_HOUR = 20;

    @BindView(R.id.mcv_date)
    MaterialCalendarView mcv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.sb_time)
    SeekBar sb_time;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private OnConfirmClickListener mOnConfirmClickListener;
    private int mFirstHour = FIRST_HOUR;    // first hour on the bar for the selected day

    public SelectTimePopup(Context context, int layoutId) {
        super(context, layoutId);
        Calendar first = Calendar.getInstance();
        // Example: opened at 21:15, the first day offered is tomorrow, since today has no hour
        // left up to 20:00.
        if (first.get(Calendar.HOUR_OF_DAY) >= LAST_HOUR) {
            first.add(Calendar.DATE, 1);
        }
        mcv_date.state().edit().setMinimumDate(first).commit();
        mcv_date.setSelectedDate(first);
        mcv_date.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                offerHours();
            }
        });
        sb_time.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_time.setText(hour() + ":00");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        offerHours();
        tv_confirm.setOnClickListener(this);
    }

    // For today the bar starts at the next full hour, so no hour already past is offered.
    private void offerHours() {
        Calendar now = Calendar.getInstance();
        // Example: at 14:30 today, mFirstHour is max(8, 15) = 15, so the bar runs from 0 to 5 and
        // offers 15:00 to 20:00. At 06:10 it is max(8, 7) = 8, with a range of 0 to 12.
        mFirstHour = CalendarDay.from(now).equals(mcv_date.getSelectedDate()) ? Math.max(FIRST_HOUR, now.get(Calendar.HOUR_OF_DAY) + 1) : FIRST_HOUR;
        // SeekBar clamps a progress above the new maximum, so switching to today can pull a late
        // hour back to 20:00.
        sb_time.setMax(LAST_HOUR - mFirstHour);
        tv_time.setText(hour() + ":00");
    }

    private int hour() {
        return mFirstHour + sb_time.getProgress();
    }

    @Override
    public void onClick(View v) {
        CalendarDay day = mcv_date.getSelectedDate();
        // With no day selected, the tap does nothing and the popup stays open.
        if (day == null) {
            return;
        }
        dismiss();
        if (mOnConfirmClickListener != null) {
            // CalendarDay counts months from zero, hence the plus one; Locale.US keeps the digits
            // ASCII.
            mOnConfirmClickListener.onConfirmClick(String.format(Locale.US, "%04d-%02d-%02d %02d:00",
                    day.getYear(), day.getMonth() + 1, day.getDay(), hour()));
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mOnConfirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String dateTime);
    }
}
