/*
 * Frame layout that can block all touch input to its children. While pagingEnabled is false,
 * onInterceptTouchEvent claims every gesture and onTouchEvent swallows it, so nothing inside
 * reacts. setPagingEnabled switches that flag.
 */
package com.evneno.challenge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class NonScrollableViewPager extends FrameLayout {

    public boolean pagingEnabled = true;

    public NonScrollableViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (!pagingEnabled) {
            // Returning true takes the whole gesture away from the children and sends it to this
            // view's onTouchEvent, which also returns true.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {
        if (!pagingEnabled) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setPagingEnabled(final boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public void setViewPager(final ViewPager2 viewPager) {
    }

}
