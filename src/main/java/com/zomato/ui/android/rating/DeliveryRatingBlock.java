/*
 * Shows a numeric rating beside a star icon inside a frame with a white, rounded, bordered
 * background, with text, star and border all in strokeColor. initViews inflates the layout, looks
 * up the three child views and builds the background. It takes the layout, icon and corner radius
 * from three overridable getters so subclasses can swap them. The rating comes from the XML
 * attribute or defaults to 0, and setRating changes the text later.
 */
package com.zomato.ui.android.rating;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;

import app.utils.ResourceHelper;

public class DeliveryRatingBlock extends LinearLayout {

    public IconFont starIcon;
    public TextView ratingText;
    public View frame;

    public float rating = 0;
    public int strokeColor = ResourceHelper.getColor(R.color.sushi_color_temp_grey);

    public DeliveryRatingBlock(Context context) {
        super(context);
        initViews();
    }

    public DeliveryRatingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DeliveryRatingBlock);

        rating = mTypedArray.getFloat(R.styleable.DeliveryRatingBlock_delivery_rating, 0);
        mTypedArray.recycle();

        initViews();
    }

    /**
     * Called from the constructors, so the three getters run before any subclass constructor body,
     * and overrides must not depend on subclass fields.
     */
    public final void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(getBlockXml(), this, true);
        frame = view.findViewById(R.id.frame);
        ratingText = (TextView) view.findViewById(R.id.rating_text);
        starIcon = (IconFont) view.findViewById(R.id.star_icon);

        // setRating writes to ratingText, so it can only run after the lookups above.
        setRating(rating);

        ratingText.setTextColor(strokeColor);
        starIcon.setTextColor(strokeColor);
        starIcon.setText(ResourceHelper.getString(getDefaultIcon()));
        int radius = ResourceHelper.getDimensionPixelSize(getDefaultBackgroundCornerDimen());
        int backgroundColor = ResourceHelper.getColor(R.color.color_white);
        int border = ResourceHelper.getDimensionPixelOffset(R.dimen.delivery_rating_block_border_width);

        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        // GradientDrawable takes eight radii, an x and y pair for each corner, so all four corners
        // get the same rounding.
        backgroundDrawable.setCornerRadii(new float[]{radius,radius,radius,radius,radius,radius,radius,radius});
        backgroundDrawable.setColor(backgroundColor);
        backgroundDrawable.setStroke(border, strokeColor);
        frame.setBackground(backgroundDrawable);
    }

    public int getDefaultIcon(){
        return R.string.iconfont_rating_bar_unfilled;
    }

    public int getBlockXml(){
        return R.layout.delivery_rating_block;
    }

    public int getDefaultBackgroundCornerDimen(){
        return R.dimen.delivery_rating_block_corner_radius;
    }

    /**
     * Whole values drop the decimal and others keep it: 4.0 shows as "4", 4.5 as "4.5".
     */
    public void setRating(float rating) {
        this.rating = rating;
        String ratingString;
        if(rating % 1 == 0)
            ratingString = Integer.toString((int)rating);
        else
            ratingString = Float.toString(rating);

        ratingText.setText(ratingString);
    }
}
