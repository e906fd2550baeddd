/*
 * Variant of DeliveryRatingBlock that overrides only the three hooks its parent's initViews reads:
 * a filled star icon, another layout and a small corner radius. Rating text and colors behave as
 * in the parent.
 */
package com.zomato.ui.android.rating;

import android.content.Context;
import android.util.AttributeSet;

import com.zomato.ui.android.R;

public class NewDeliveryRatingBlock extends DeliveryRatingBlock {
    public NewDeliveryRatingBlock(Context context) {
        super(context);
    }

    public NewDeliveryRatingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getDefaultIcon(){
        return R.string.iconfont_rating_bar_filled;
    }

    @Override
    public int getBlockXml(){
        return R.layout.new_delivery_rating_block;
    }

    @Override
    public int getDefaultBackgroundCornerDimen(){
        return R.dimen.corner_radius_small;
    }
}
