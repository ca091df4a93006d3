/*
 * A wheel picker built on MonthWheelView that keeps integer items in the parent but shows a label
 * for each one, alternating between the boy and girl string resources by position. The constructor
 * reads the selected-month attribute, loads items 1 to 12, then applies the selection.
 * setMonthRange swaps in an inclusive range. Every change of items goes through setData, which
 * rebuilds mStringDataList so that getDataByIndex can read labels at the same indexes as
 * getData(). Each method first asks PatchProxy and returns early when it reports the call as
 * supported.
 */
package com.dallaren.android.ef.uikit.datapicker.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.uikit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SexWheelView extends MonthWheelView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inclusive bounds set only by setMonthRange; if start is greater than end, the item list
     * becomes empty.
     */
    private int mStartMon;
    private int mEndMon;
    /**
     * Holds one label per item in getData(), at the same index; the getter returns this live list.
     */
    private List<String> mStringDataList = new ArrayList<>(0);

    public List<String> getStringDataList() {
        return mStringDataList;
    }

    public SexWheelView(Context context) {
        this(context, null);
    }

    public SexWheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SexWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ef_uikit_MonthWheelView);
        // Calendar.MONTH is zero-based, so adding 1 gives a default in the range 1 to 12.
        int selectedMonth = a.getInt(R.styleable.ef_uikit_MonthWheelView_ef_uikit_wv_selectedMonth, Calendar.getInstance().get(Calendar.MONTH) + 1);
        a.recycle();
        initData();
        // This runs after initData so the twelve items already exist when the selection is
        // applied.
        setSelectedMonth(selectedMonth);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10722).isSupported) {
            return;
        }
        List<Integer> list = new ArrayList<>(1);
        for (int i = 1; i <= 12; i++) {
            list.add(i);
        }
        // This calls setData, so the boy/girl label list is rebuilt from these
        // twelve items.
        setData(list);
    }

    @Override
    public void setMonthRange(int startMon, int endMon) {
        if (PatchProxy.proxy(new Object[]{new Integer(startMon), new Integer(endMon)}, this, changeQuickRedirect, false, 10723).isSupported) {
            return;
        }
        mStartMon = startMon;
        mEndMon = endMon;
        updateMonth();
    }

    private void updateMonth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10724).isSupported) {
            return;
        }
        List<Integer> list = new ArrayList<>(1);
        // For example, start 3 and end 5 give items [3, 4, 5], labelled boy, girl, boy.
        for (int i = mStartMon; i <= mEndMon; i++) {
            list.add(i);
        }
        setData(list);
    }

    @Override
    public String getDataByIndex(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 10725);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        if (getData().size() == 0) {
            return null;
        }

        String result = null;
        if (isCyclic()) {
            int size = getData().size();
            // The index wraps in both directions: with size 12, index 13 gives 1, and index -1
            // gives -1 % 12 = -1, which becomes 11.
            int i = index % size;
            if (i < 0) {
                i += size;
            }
            result = mStringDataList.get(i);
        } else {
            // When the list is not cyclic, an index out of range gives null.
            if ((index >= 0) && (index < getData().size())) {
                result = mStringDataList.get(index);
            }
        }
        return result;
    }

    @Override
    public void setData(List<Integer> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10726).isSupported) {
            return;
        }
        // Clearing first keeps the label count equal to the new item count.
        mStringDataList.clear();
        // Labels alternate boy/girl by item position
        for (int i = 0; i < data.size(); i++) {
            if (i % 2 == 0) {
                mStringDataList.add(getResources().getString(R.string.ef_uikit_sex_boy));
            } else {
                mStringDataList.add(getResources().getString(R.string.ef_uikit_sex_girl));
            }
        }
        // The labels are built before the parent receives the items, so both lists already match.
        super.setData(data);
    }

}
