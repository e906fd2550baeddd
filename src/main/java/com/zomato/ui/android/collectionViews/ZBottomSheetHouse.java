/*
 * Extends the peek bottom-sheet layout so that each size change is passed on to an optional
 * PhotoRowSizeListener, set through setBottomSheetChangeListener, after the parent class has
 * handled it.
 */
package com.zomato.ui.android.collectionViews;

import android.content.Context;
import android.util.AttributeSet;

import app.peek.PeekBottomSheetLayout;
import app.photorow.PhotoRowSizeListener;

public class ZBottomSheetHouse extends PeekBottomSheetLayout {

    public PhotoRowSizeListener bottomSheetChangeListener;

    public ZBottomSheetHouse(Context context) {
        super(context);
    }

    public ZBottomSheetHouse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZBottomSheetHouse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener is optional; with none set, only the parent class handles the change.
        if(bottomSheetChangeListener != null)
            bottomSheetChangeListener.onSizeChanged(w, h, oldw, oldh);
    }

    public void setBottomSheetChangeListener(PhotoRowSizeListener bottomSheetChangeListener) {
        this.bottomSheetChangeListener = bottomSheetChangeListener;
    }
}
