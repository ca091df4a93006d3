// Stand-in for the ycuwq DatePicker view (com.ycuwq.datepicker, not served): three
// wheels (year, month 1-12, day) kept inside minDate..maxDate; getDate() gives the picked day in the default
// locale's date format (DateFormat.getDateInstance()).
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormat;
import java.util.Calendar;

public class DatePicker extends LinearLayout {
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private long mMinDate = Long.MIN_VALUE;
    private long mMaxDate = Long.MAX_VALUE;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Plain Android NumberPicker spinners stand in for the library's own wheel views for year,
        // month and day. Wheel styling given in XML attributes is never read here, because the
        // constructor passes attrs only to LinearLayout.
        mYear = new NumberPicker(context);
        mMonth = new NumberPicker(context);
        mDay = new NumberPicker(context);
        mYear.setMinValue(1900);
        mYear.setMaxValue(2100);
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        mDay.setMinValue(1);
        mDay.setMaxValue(31);
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> clamp();
        mYear.setOnValueChangedListener(onChange);
        mMonth.setOnValueChangedListener(onChange);
        mDay.setOnValueChangedListener(onChange);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(mYear, lp);
        addView(mMonth, new LayoutParams(lp));
        addView(mDay, new LayoutParams(lp));
        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    public long getMinDate() {
        return mMinDate;
    }

    public void setMinDate(long minDate) {
        mMinDate = minDate;
        clamp();
    }

    public long getMaxDate() {
        return mMaxDate;
    }

    public void setMaxDate(long maxDate) {
        mMaxDate = maxDate;
        clamp();
    }

    /** Shows the given day; month is 1-12. */
    public void setDate(int year, int month, int day) {
        mYear.setValue(year);
        mMonth.setValue(month);
        mDay.setValue(day);
        clamp();
    }

    public String getDate() {
        return DateFormat.getDateInstance().format(calendar().getTime());
    }

    private Calendar calendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, mDay.getValue());
        return c;
    }

    private void clamp() {
        Calendar c = calendar();
        long t = c.getTimeInMillis();
        if (t < mMinDate || t > mMaxDate) {
            c.setTimeInMillis(t < mMinDate ? mMinDate : mMaxDate);
            mYear.setValue(c.get(Calendar.YEAR));
            mMonth.setValue(c.get(Calendar.MONTH) + 1);
            mDay.setValue(c.get(Calendar.DAY_OF_MONTH));
        }
    }
}
