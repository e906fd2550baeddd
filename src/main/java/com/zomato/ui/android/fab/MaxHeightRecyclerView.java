/*
 * Caps the list's height when a maximum is configured. The two-argument constructor reads the
 * maxRecyclerViewHeight attribute in pixels, and -1 means no cap. onMeasure then replaces the
 * parent's height spec with an AT_MOST spec of that size, because Integer.MIN_VALUE is the bit
 * pattern of MeasureSpec.AT_MOST. With a cap of 300, a list whose items need 500px is measured at
 * 300 and scrolls, while a 120px list stays at 120.
 */
package com.zomato.ui.android.fab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;

public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        this.maxHeight = -1;
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxHeight = -1;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        this.maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxRecyclerViewHeight, -1);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int customHeightSpec;
        if (this.maxHeight != -1) {
            customHeightSpec = View.MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE);
        } else {
            customHeightSpec = heightSpec;
        }
        super.onMeasure(widthSpec, customHeightSpec);
    }
}
