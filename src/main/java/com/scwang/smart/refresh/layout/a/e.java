/*
 * Declares a contract whose setters return e itself so calls can be chained, alongside an animator
 * factory for an end value and access to a non-null RefreshLayout.
 */
package com.scwang.smart.refresh.layout.a;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface e
{
    ValueAnimator mS(int endValue);
    
    @NonNull
    com.scwang.smart.refresh.layout.api.RefreshLayout aUY();
    
    e aUZ();
    
    e a( @NonNull com.scwang.smart.refresh.layout.api.RefreshComponent component,  int level);
    
    e p(int offset,  boolean userWhetherHeaderExceedMaxDragHeightOnlyWhenOfFixedHeight);
    
    e a( @NonNull RefreshState state);
}
