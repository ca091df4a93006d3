/*
 * Acts as the data source for a navigator: subclasses give the title count, one title view per
 * index and one indicator, while the base class keeps a list of observers and tells them when the
 * data changes.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class a {


    /**
     * 每一个标题
     *
     * @param index 下角标
     */
    public abstract net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView B(Context context, int index);


    /**
     * 指示器
     */
    public abstract net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator gG(Context context);


    /**
     * 提供标题个数
     */
    public abstract int getCount();



    /**
     * Returns 1.0 for every index unless a subclass overrides it.
     */
    public float C(Context context, int index) {
        return 1.0f;
    }

    /**
     * Every register, unregister and notify call goes straight to this one observable.
     */
    private DataSetObservable eTr = new DataSetObservable();

    public final void registerDataSetObserver(DataSetObserver observer) {
        eTr.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        eTr.unregisterObserver(observer);
    }

    /**
     * Runs onChanged on each registered observer, so call it after the count or titles change.
     */
    public final void notifyDataSetChanged() {
        eTr.notifyChanged();
    }
}
