package com.zomato.ui.android.zViewPager.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import circleindicator.CircleIndicator2;

/**
 * A row of dots for a ViewPager: one dot a page, the current page's dot selected. Follows page
 * changes, and redraws its dots when the adapter's data changes (register
 * {@link #getDataSetObserver()} on the adapter).
 */
public class CircleIndicator extends CircleIndicator2 {

    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
                return;
            }
            animatePageSelected(position);
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (viewPager == null) {
                return;
            }
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter != null ? adapter.getCount() : 0;
            if (count == getChildCount()) {
                return;
            }
            selectedIndex = selectedIndex < count ? viewPager.getCurrentItem() : -1;
            createIndicators();
        }
    };

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null && viewPager.getAdapter() != null) {
            selectedIndex = -1;
            createIndicators();
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener);
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }
    }

    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    private void createIndicators() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        if (count <= 0) {
            return;
        }
        selectedIndex = viewPager.getCurrentItem();
        createIndicators(count, selectedIndex);
    }

    private void animatePageSelected(int position) {
        if (selectedIndex == position) {
            return;
        }
        if (animatorReverse.isRunning()) {
            animatorReverse.end();
            animatorReverse.cancel();
        }
        if (animatorDefault.isRunning()) {
            animatorDefault.end();
            animatorDefault.cancel();
        }
        View previous = selectedIndex >= 0 ? getChildAt(selectedIndex) : null;
        if (previous != null) {
            previous.setBackgroundResource(unselectedDrawable);
            animatorReverse.setTarget(previous);
            animatorReverse.start();
        }
        View selected = getChildAt(position);
        if (selected != null) {
            selected.setBackgroundResource(selectedDrawable);
            animatorDefault.setTarget(selected);
            animatorDefault.start();
        }
        selectedIndex = position;
    }
}
