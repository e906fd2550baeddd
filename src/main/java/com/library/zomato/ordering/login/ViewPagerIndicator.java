/*
 * Draws a horizontal row of dots, one per page of a ViewPager, and highlights the dot of the
 * current page. setupWithViewPager reads the adapter's page count, rebuilds one dot per page
 * through createItemView, and registers a listener that moves the highlight on page selection. The
 * highlighted dot is scaled up and painted with a solid circle in the configured color, while
 * others use a grey circle. indicatorViews, pageCount and selectedIndex must stay consistent,
 * because setSelectedIndex indexes the list with both the old and new position.
 */
package com.library.zomato.ordering.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import app.utils.ResourceHelper;

import com.library.zomato.ordering.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator extends LinearLayoutCompat {
    public static final int INITIAL_INDEX = 0;
    public final List<ImageView> indicatorViews = new ArrayList();
    public int itemSize = 10;
    public int delimiterSize = 10;
    public int pageCount;
    public GradientDrawable selectedDrawable;
    public int selectedIndex;

    /**
     * Only onPageSelected changes the dots; scrolling and scroll-state events leave them as they
     * are.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        private PageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            int i2 = ViewPagerIndicator.INITIAL_INDEX;
        }

        @Override
        public void onPageScrolled(int i, float f, int i2) {
            int i3 = ViewPagerIndicator.INITIAL_INDEX;
        }

        @Override
        public void onPageSelected(int i) {
            ViewPagerIndicator.selectIndex(ViewPagerIndicator.this, i);
            int i2 = ViewPagerIndicator.INITIAL_INDEX;
        }
    }

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public final FrameLayout createItemView(int i) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        int i2 = this.itemSize;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i2, i2);
        // 17 is Gravity.CENTER, keeping the dot centered in its larger frame.
        layoutParams.gravity = 17;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.grey_circle);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frameLayout.addView(imageView);
        this.indicatorViews.add(imageView);
        // The frame is 1.6 times the dot, so with itemSize 10 it is 16 by 16 and leaves room for
        // the dot scaled to 1.2, which draws at 12.
        LinearLayoutCompat.LayoutParams itemParams = new LinearLayoutCompat.LayoutParams((int) (((float) this.itemSize) * 1.6f), (int) (((float) this.itemSize) * 1.6f));
        // Only items after the first get a left margin, so three items at itemSize 10 and
        // delimiterSize 10 span 3 * 16 + 2 * 10 = 68 px.
        if (i > 0) {
            itemParams.setMargins(this.delimiterSize, 0, 0, 0);
        }
        frameLayout.setLayoutParams(itemParams);
        return frameLayout;
    }

    private void setPageCount(int i) {
        this.pageCount = i;
        this.selectedIndex = 0;
        removeAllViews();
        this.indicatorViews.clear();
        for (int i2 = 0; i2 < i; i2++) {
            addView(createItemView(i2));
        }
        // selectedIndex was just reset to 0, so old and new point at the same dot and it ends
        // highlighted; with zero pages the range check rejects index 0 and nothing is touched.
        setSelectedIndex(this.selectedIndex);
    }

    private void setSelectedIndex(int i) {
        if (i >= 0 && i <= this.pageCount - 1) {
            // Read before selectedIndex is updated, so this is the previously highlighted dot
            // returning to normal size and grey.
            ImageView imageView = this.indicatorViews.get(this.selectedIndex);
            imageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
            imageView.setImageResource(R.drawable.grey_circle);
            ImageView imageView2 = this.indicatorViews.get(i);
            imageView2.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).start();
            imageView2.setImageDrawable(this.selectedDrawable);
            this.selectedIndex = i;
        }
    }

    /**
     * Lets the inner listener reach the private setSelectedIndex.
     */
    public static void selectIndex(ViewPagerIndicator indicator, int i) {
        indicator.setSelectedIndex(i);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // The pager must already have an adapter; the count is read once, so a later change in
        // page count does not add or remove dots.
        setPageCount(viewPager.getAdapter().getCount());
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    public ViewPagerIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setOrientation(LinearLayout.HORIZONTAL);
        // With a null attribute set, as from the one-argument constructor, the defaults below
        // apply: 10 px sizes and the red color resource.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ViewPagerIndicator, 0, 0);
        int color;
        try {
            this.itemSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.ViewPagerIndicator_itemSize, 10);
            this.delimiterSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.ViewPagerIndicator_delimiterSize, 10);
            color = obtainStyledAttributes.getColor(R.styleable.ViewPagerIndicator_itemColor, ResourceHelper.getColor(R.color.color_red));
        } finally {
            // Recycled in finally so the typed array is released even if reading an attribute
            // throws.
            obtainStyledAttributes.recycle();
        }
        // Layout editor preview: five items with the second one enlarged.
        if (isInEditMode()) {
            for (int i2 = 0; i2 < 5; i2++) {
                FrameLayout createItemView = createItemView(i2);
                addView(createItemView);
                if (i2 == 1) {
                    // Child 0 is the ImageView added in createItemView; scaling it by 1.6 turns a
                    // 10 px dot into 16 px, filling its frame.
                    View imageView = createItemView.getChildAt(0);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = (int) (((float) layoutParams.height) * 1.6f);
                    layoutParams.width = (int) (((float) layoutParams.width) * 1.6f);
                    imageView.setLayoutParams(layoutParams);
                }
            }
        }
        this.selectedDrawable = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL, so the selected dot is a filled circle of the
        // configured color.
        this.selectedDrawable.setShape(1);
        this.selectedDrawable.setColor(color);
    }
}
