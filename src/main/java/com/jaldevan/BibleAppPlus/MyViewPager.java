package com.jaldevan.BibleAppPlus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Chapter pager whose swiping can be turned off, while verses are selected for copying. The flag
 * is static and also read by BibleWord before it opens a definition.
 */
public class MyViewPager extends ViewPager {
    private static boolean canScroll = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setCanScroll(boolean canScrollIn) {
        canScroll = canScrollIn;
    }

    public static boolean getCanScroll() {
        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
