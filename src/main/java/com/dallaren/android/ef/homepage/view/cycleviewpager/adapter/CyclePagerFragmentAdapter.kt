package com.dallaren.android.ef.homepage.view.cycleviewpager.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class CyclePagerFragmentAdapter : FragmentStateAdapter {

    /**
     * The cast picks the Fragment overload among FragmentStateAdapter's constructors.
     */
    protected constructor(fragment: Fragment) : super(fragment)

    abstract fun getRealItemCount(): Int
}
