/*
 * Declares a contract with no implementation here: it hands out two non-null views, accepts a j
 * and an e with two fixed views, and returns an animator listener per offset.
 */
package com.scwang.smart.refresh.layout.a;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.b.j;

public interface b
{
    void a(j decider);
    
    @NonNull
    View getView();
    
    @NonNull
    View aVa();
    
    void a(   e rl,   View fixedHeader,   View fixedFooter);
    
    void q( int translationY,  int duration,  int offset);
    
    ValueAnimator.AnimatorUpdateListener mT(  int offset);
    
    void gy(boolean enable);
    
    void c(  MotionEvent e);
    
    boolean aVb();
    
    boolean aVc();
}
