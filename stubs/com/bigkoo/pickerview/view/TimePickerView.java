/** Stand-in for Android-PickerView (com.bigkoo.pickerview): date/time columns chosen by the type flags, written from this app's calls. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final String[] SUFFIX = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar initial = clamp(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
        int firstYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int lastYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {firstYear, 1, 1, 0, 0, 0};
        int[] max = {lastYear, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = addColumn();
            range(picker, min[i], max[i], SUFFIX[i]);
            picker.setValue(initial.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            picker.setVisibility(shown ? View.VISIBLE : View.GONE);
            pickers[i] = picker;
        }
        pickers[0].setOnValueChangedListener((p, o, n) -> updateDays());
        pickers[1].setOnValueChangedListener((p, o, n) -> updateDays());
        updateDays();
    }

    /** Keeps the day column within the length of the chosen month. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        int day = pickers[2].getValue();
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        range(pickers[2], 1, last, SUFFIX[2]);
        pickers[2].setValue(Math.min(day, last));
    }

    /** Shows min..max with a unit, e.g. "3月". */
    private static void range(NumberPicker picker, int min, int max, String suffix) {
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (min + i) + suffix;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
    }

    /**
     * In this stub the range limits only the year column, and months, days and times outside the
     * range can still be picked, being clamped only here on confirm; the library's wheels also
     * narrow those columns in the first and last years of the range.
     */
    private Calendar clamp(Calendar c) {
        if (options.startDate != null && c.before(options.startDate)) {
            return (Calendar) options.startDate.clone();
        }
        if (options.endDate != null && c.after(options.endDate)) {
            return (Calendar) options.endDate.clone();
        }
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(clamp(c).getTime(), v);
        }
    }
}
