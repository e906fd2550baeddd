/*
 * A ViewPager that ignores swipes unless setSwipeable(true) is called, reports every intercepted
 * touch to an optional listener, and can turn off page-change animation. While swiping is off,
 * both touch methods return false, so the pager neither steals nor consumes events and its
 * children receive them. Page changes made in code still work through setCurrentItem.
 */
package com.zomato.ui.android.zViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zomato.commons.logging.ZCrashLogger;

public class NoSwipeViewPager extends ViewPager {
    public boolean disableAnimation = false;
    public ItemTouchedListener itemTouchedListener;
    public boolean swipeable = false;

    public interface ItemTouchedListener {
        void onItemTouched(MotionEvent motionEvent);
    }

    // Nested ViewPagers always get the scroll
    @Override
    public boolean canScroll(View view, boolean checkView, int dx, int x, int y) {
        // Returning true for a descendant ViewPager tells this pager the child can scroll, so it
        // leaves the drag to the inner pager whatever that pager's current position.
        if (view != this && (view instanceof ViewPager)) {
            return true;
        }
        return super.canScroll(view, checkView, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        ItemTouchedListener itemTouchedListener = this.itemTouchedListener;
        if (itemTouchedListener != null) {
            // Runs before the swipe check, so the listener hears touches even while swiping is
            // off.
            itemTouchedListener.onItemTouched(motionEvent);
        }
        try {
            boolean canSwipe = this.swipeable;
            if (canSwipe) {
                return super.onInterceptTouchEvent(motionEvent);
            }
            return canSwipe;
        } catch (Exception e) {
            // The superclass ran only because swipeable was set, so after logging this normally
            // returns true and treats the event as intercepted.
            ZCrashLogger.logException(e);
            return this.swipeable;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            boolean canSwipe = this.swipeable;
            if (canSwipe) {
                return super.onTouchEvent(motionEvent);
            }
            return canSwipe;
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return this.swipeable;
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void setCurrentItem(int item) {
        if (this.disableAnimation) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item);
        }
    }

    public void setDisableAnimation(boolean disableAnimation) {
        this.disableAnimation = disableAnimation;
    }

    public void setItemTouchedListener(ItemTouchedListener itemTouchedListener) {
        this.itemTouchedListener = itemTouchedListener;
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Smooth only when animation is allowed and the caller asked for it: with disableAnimation
        // true, setCurrentItem(2, true) jumps straight to page 2.
        super.setCurrentItem(item, !this.disableAnimation && smoothScroll);
    }

    public NoSwipeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NoSwipeViewPager(Context context) {
        super(context);
    }
}
