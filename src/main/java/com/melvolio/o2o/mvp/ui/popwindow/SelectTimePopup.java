package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvolio.o2o.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;

/**
 * Picks the visit time: a day on the calendar (today or later) and the hour on the bar (8:00 to
 * 20:00). Confirm hands back "yyyy-MM-dd HH:00".
 */
public class SelectTimePopup extends com.melvolio.o2o.common.BasePopupWindow {

    private static final int FIRST_HOUR = 8;

    @BindView(R.id.mcv_date)
    MaterialCalendarView mcv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.sb_time)
    SeekBar sb_time;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private OnConfirmClickListener mOnConfirmClickListener;

    public SelectTimePopup(Context context, int layoutId) {
        super(context, layoutId);
        mcv_date.state().edit().setMinimumDate(Calendar.getInstance()).commit();
        mcv_date.setSelectedDate(Calendar.getInstance());
        sb_time.setMax(12);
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
        tv_time.setText(hour() + ":00");
        tv_confirm.setOnClickListener(this);
    }

    private int hour() {
        return FIRST_HOUR + sb_time.getProgress();
    }

    @Override
    public void onClick(View v) {
        CalendarDay day = mcv_date.getSelectedDate();
        if (day == null) {
            return;
        }
        dismiss();
        if (mOnConfirmClickListener != null) {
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
