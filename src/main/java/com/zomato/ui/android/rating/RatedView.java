/*
 * Horizontal container that inflates a layout holding an InterstitialRatingBlock and forwards a
 * color and a rating to it.
 */
package com.zomato.ui.android.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zomato.ui.android.R;

public class RatedView extends LinearLayout {

    public InterstitialRatingBlock ratingBlock;

    public RatedView(Context context) {
        super(context);
        init(context);
    }

    public RatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.rated_view, this, true);
        // The inflated layout must hold an InterstitialRatingBlock with this id, since both
        // setters call it directly.
        ratingBlock = (InterstitialRatingBlock)findViewById(R.id.rating_view);
    }

    /**
     * Takes a color string for setPrimaryColor, which wins over the rating-based default unless a
     * tint pair is set.
     */
    public void setRatingColor(String color){
        ratingBlock.setPrimaryColor(color);
    }

    /**
     * Goes through setRating, so the MAX_VALUE and MIN_VALUE sentinels show as verdict text.
     */
    public void setRating(float rating){
        ratingBlock.setRating(rating);
    }
}
