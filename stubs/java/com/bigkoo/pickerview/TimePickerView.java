// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): picks a date/time on wheels for year, month, day, hour, minute and
// second (setType says which show). A custom layout (setLayoutRes) holds WheelViews with the ids
// year, month, day, hour, min, second; a field without a wheel keeps the current time's value.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * Days run 1 to 31 for every month here. The library resizes the day wheel to the chosen
     * month's length. This stub lets any day be picked and clamps it in returnData: 31 with
     * February 2023 gives 28 February 2023.
     */
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[6];

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, false, false, false};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Where the unit label is drawn; the NumberPicker wheels draw none. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private TimePickerView(Builder b) {
        super(b.context);
        listener = b.listener;
        Calendar now = Calendar.getInstance();
        View content = null;
        if (b.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(b.layoutRes, null);
            b.customListener.customLayout(content);
        }
        List<WheelView> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            WheelView wheel;
            if (content == null) {
                wheel = b.type[i] ? new WheelView(context) : null;
            } else {
                View found = content.findViewById(context.getResources().getIdentifier(IDS[i], "id", context.getPackageName()));
                wheel = found instanceof WheelView ? (WheelView) found : null;
                if (wheel != null && !b.type[i]) {
                    wheel.setVisibility(View.GONE);
                    wheel = null;
                }
            }
            if (wheel != null) {
                wheel.setMinValue(RANGES[i][0]);
                wheel.setMaxValue(RANGES[i][1]);
                wheel.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                wheels[i] = wheel;
                shown.add(wheel);
            }
        }
        setContent(content != null ? content : defaultLayout(shown));
    }

    /** Hands the date on the wheels to the listener. */
    @Override
    public void returnData() {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.MILLISECOND, 0);
        int day = date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1); // so a month change cannot roll over
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                int value = wheels[i].getValue() - (i == 1 ? 1 : 0);
                if (i == 2) {
                    day = value;
                } else {
                    date.set(FIELDS[i], value);
                }
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The view argument is always null here, while the library passes the view that was
        // clicked.
        listener.onTimeSelect(date.getTime(), null);
    }
}
