/*
 * Shows year, month and day wheels for a selected date kept between a start and an end date. Every
 * change, from a setter or a wheel, goes through clampAndRefresh, which pulls the selection back
 * inside the range and rebuilds all three wheels. All three are rebuilt because the allowed months
 * depend on the year, and the allowed days depend on the year and month. A wheel pick runs select,
 * which builds the new date, refreshes the wheels and then notifies the listener.
 */
package com.zentalio.common.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zentalio.common.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import kotlin.Unit;

/**
 * Year, month and day wheels side by side, kept between startDate and endDate; every change of
 * the chosen day reaches the OnSelectedDateChangedListener.
 */
public class DateTimePickerView extends LinearLayout {
    private final PickerView mYear, mMonth, mDay;
    /**
     * Calendar months count from 0, so these defaults span 1 January 1900 to 31 December 2100.
     */
    private Calendar mStartDate = new GregorianCalendar(1900, 0, 1);
    private Calendar mEndDate = new GregorianCalendar(2100, 11, 31);
    private Calendar mSelectedDate = Calendar.getInstance();
    private boolean mCurved;
    private OnSelectedDateChangedListener mListener;

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }

    /**
     * A wheel entry whose getPosition returns the calendar value, not the index in the list.
     */
    private static final class Item implements PickerView.PickerItem {
        final int value;
        final String text;

        Item(int value, String text) {
            this.value = value;
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public int getPosition() {
            return value;
        }
    }

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mYear = new PickerView(context);
        mMonth = new PickerView(context);
        mDay = new PickerView(context);
        for (PickerView p : new PickerView[]{mYear, mMonth, mDay}) {
            addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    public Calendar getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Calendar startDate) {
        mStartDate = startDate;
        clampAndRefresh();
    }

    public Calendar getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Calendar endDate) {
        mEndDate = endDate;
        clampAndRefresh();
    }

    public Calendar getSelectedDate() {
        return mSelectedDate;
    }

    public void setSelectedDate(Calendar selectedDate) {
        // A copy is kept, so later changes to the caller's calendar do not move the selection. The
        // start and end dates are kept as given.
        mSelectedDate = (Calendar) selectedDate.clone();
        clampAndRefresh();
    }

    public boolean getCurved() {
        return mCurved;
    }

    public boolean isCurved() {
        return mCurved;
    }

    public void setCurved(boolean curved) {
        mCurved = curved;
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        mListener = listener;
    }

    private void clampAndRefresh() {
        // before and after compare full instants, so a selection equal to a bound is left alone.
        if (mSelectedDate.before(mStartDate)) {
            mSelectedDate = (Calendar) mStartDate.clone();
        } else if (mSelectedDate.after(mEndDate)) {
            mSelectedDate = (Calendar) mEndDate.clone();
        }
        refresh();
    }

    private void select(int field, int value) {
        Calendar c = (Calendar) mSelectedDate.clone();
        // Moving to day 1 first stops a lenient Calendar from rolling over when the month is
        // shorter: 31 March set to February would otherwise land in early March.
        if (field != Calendar.DAY_OF_MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        c.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            // Restores the old day, cut to the new month's length: 31 March moved to February 2023
            // becomes 28 February.
            c.set(Calendar.DAY_OF_MONTH, Math.min(mSelectedDate.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        mSelectedDate = c;
        clampAndRefresh();
        if (mListener != null) {
            mListener.onSelectedDateChanged(mSelectedDate);
        }
    }

    /**
     * Turns the values from..to, inclusive, into items whose text is the value plus shift followed
     * by unit. index starts at 0, so a selected value outside the range selects the first item.
     */
    private void fill(PickerView picker, int from, int to, int selected, String unit, int field, int shift) {
        List<Item> items = new ArrayList<>();
        int index = 0;
        for (int v = from; v <= to; v++) {
            if (v == selected) {
                index = items.size();
            }
            items.add(new Item(v, (v + shift) + unit));
        }
        picker.setItems(items, item -> {
            // The lambda returns Unit because PickerView takes a Kotlin function.
            select(field, item.value);
            return Unit.INSTANCE;
        });
        picker.setSelectedIndex(index);
    }

    private void refresh() {
        int year = mSelectedDate.get(Calendar.YEAR);
        int month = mSelectedDate.get(Calendar.MONTH);
        int startYear = mStartDate.get(Calendar.YEAR), endYear = mEndDate.get(Calendar.YEAR);
        fill(mYear, startYear, endYear, year, "年", Calendar.YEAR, 0);
        // Months are limited only in the first and last years of the range. For example, start 15
        // March 2020, end 10 June 2021 and selection 20 March 2020 give years 2020 to 2021, months
        // 2 to 11 shown as 3 to 12, and days 15 to 31.
        int fromMonth = year == startYear ? mStartDate.get(Calendar.MONTH) : 0;
        int toMonth = year == endYear ? mEndDate.get(Calendar.MONTH) : 11;
        // A shift of 1 shows the 0-based month as 1 to 12.
        fill(mMonth, fromMonth, toMonth, month, "月", Calendar.MONTH, 1);
        boolean startMonth = year == startYear && month == mStartDate.get(Calendar.MONTH);
        boolean endMonth = year == endYear && month == mEndDate.get(Calendar.MONTH);
        int fromDay = startMonth ? mStartDate.get(Calendar.DAY_OF_MONTH) : 1;
        // Outside the end month, the day range ends at the real length of the selected month, from
        // 28 to 31.
        int toDay = endMonth ? mEndDate.get(Calendar.DAY_OF_MONTH) : mSelectedDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(mDay, fromDay, toDay, mSelectedDate.get(Calendar.DAY_OF_MONTH), "日", Calendar.DAY_OF_MONTH, 0);
    }
}
