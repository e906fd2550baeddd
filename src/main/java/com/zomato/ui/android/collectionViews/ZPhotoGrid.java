/*
 * Vertical, full-width container for ZPhotoRow children that hands one ReviewImageClickListener to
 * every row present when the listener is set. Each constructor that receives attributes applies
 * them before initLayout, which forces match-parent width, wrap-content height and vertical
 * orientation.
 */
package com.zomato.ui.android.collectionViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;

import app.feedback.api.ReviewImageClickListener;

/**
 * Vertical layout whose {@link ZPhotoRow} children share one image click listener.
 */
public class ZPhotoGrid extends LinearLayout {
    public ReviewImageClickListener onImageClickListener = null;

    public ZPhotoGrid(Context context) {
        super(context);
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        initLayout();
    }

    public ZPhotoGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        readAttributes(attrs);
        initLayout();
    }

    public ZPhotoGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        readAttributes(attrs);
        initLayout();
    }

    public ZPhotoGrid(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        readAttributes(attrs);
        initLayout();
    }

    //region reading attributes
    public final void readAttributes(AttributeSet attrs) {
        // Reads the grid's styleable attributes, with the like flag defaulting to true when it is
        // absent.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.ZPhotoGrid);
        arr.getBoolean(R.styleable.ZPhotoGrid_zphotogrid_haslike, true);
    }
    //endregion

    public final void initLayout() {
        // Replaces any layout params the parent supplied, so the grid always spans its parent's
        // width and grows with its rows.
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);

        // width of one photo when four fit in a row
        int photoRowHeightInDip = (int) (ViewUtils.getDeviceWidth() -
                getResources().getDimension(R.dimen.padding_side) * 2 -
                getResources().getDimension(R.dimen.padding_tiny) * 6) / 4;
    }



    /**
     * Stores the listener and pushes it to each ZPhotoRow already added; rows added later do not
     * get it from here and need their own setOnImageClickListener call.
     */
    public void setOnImageClickListener(ReviewImageClickListener listener) {
        this.onImageClickListener = listener;
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            // Children that are not ZPhotoRow are skipped, so other views may sit in the grid.
            if (child instanceof ZPhotoRow) {
                ((ZPhotoRow) child).setOnImageClickListener(onImageClickListener);
            }
        }
    }
}
