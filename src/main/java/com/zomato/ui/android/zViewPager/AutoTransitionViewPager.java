/*
 * A ViewPager that carries two public flags, one enabling automatic page transitions (true by
 * default) and one marking a transition in progress; neither flag is read in this class.
 */
package com.zomato.ui.android.zViewPager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class AutoTransitionViewPager extends ViewPager {

    public boolean autoTransitionEnabled = true;
    public boolean transitionInProgress = false;

    public AutoTransitionViewPager(Context context) {
        super(context);
    }

    public AutoTransitionViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setDisableAutoScroll(boolean disableAutoScroll) {
        // Inverted: passing true disables auto transition.
        autoTransitionEnabled = !disableAutoScroll;
    }
}
