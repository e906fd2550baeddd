/*
 * Shows a rating in a tinted frame that can be rounded and bordered. It appears as a number with a
 * star or, for the sentinels Integer.MAX_VALUE and Integer.MIN_VALUE, as a positive or negative
 * verdict without the star. updateLayout chooses between the two paths. The numeric path,
 * applyStyle, picks the color, sizes the frame, sets text and icon and rebuilds the background
 * with createBackground. Styling comes from XML attributes or setters, and most setters store a
 * field and then rerun updateLayout or applyStyle so the change shows at once. Child views are
 * found in initViews, so every setter assumes construction has finished.
 */
package com.zomato.ui.android.rating;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.utils.ResourceHelper;
import app.ui.SpanTextUtils;

public class InterstitialRatingBlock extends LinearLayout {

    public ZTextView ratingText;
    public IconFont starIcon;
    public View frame;



    public float rating = 0;
    public int ratingColor = ResourceHelper.getColor(R.color.z_color_rating_grey);

    /**
     * Nine color ids in half-star steps from one to five. applyStyle indexes only the even slots,
     * and the verdict path uses slots 0 and 6.
     */
    public static int[] ratingColors = new int[]{ R.color.z_color_rating_one, R.color.z_color_rating_one_half, R.color.z_color_rating_two,
            R.color.z_color_rating_two_half, R.color.z_color_rating_three, R.color.z_color_rating_three_half,
            R.color.z_color_rating_four, R.color.z_color_rating_four_half, R.color.z_color_rating_five};
    public float iconSize;

    public float cornerRadius;
    /**
     * With the one-argument constructor these booleans stay false, so no fill or border is drawn
     * until showStrokes is set. XML defaults both to true.
     */
    public boolean showStrokes;
    public boolean applyBackground;
    public int minWidth;
    public int minHeight;
    /**
     * A color string. The empty default means the color is chosen from ratingColors by rating
     * instead.
     */
    public String primaryColor = "";
    /**
     * ratingColorTint and ratingColorType are used only together; they build a ColorData that
     * takes precedence over primaryColor.
     */
    public String ratingColorTint;
    public String ratingColorType;

    public float ratingTextSize;

    /**
     * Chooses which corners createBackground rounds. NONE matches no case there, so all corners
     * stay square.
     */
    public enum CircleType{
           CIRCLE_TYPE_BOTH ,
            CIRCLE_TYPE_LEFT,
            CIRCLE_TYPE_RIGHT,
            CIRCLE_TYPE_NONE
    }

    public int circle;
    public CircleType circleType = CircleType.CIRCLE_TYPE_BOTH;
    public InterstitialRatingBlock(Context context) {
        super(context);
        initViews();
    }

    public InterstitialRatingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.InterstitialRatingBlock);

        // Read as an int, so XML ratings are whole numbers; fractions come only through the
        // setters.
        rating = mTypedArray.getInt(R.styleable.InterstitialRatingBlock_interstitial_rating, 0);

        ratingTextSize = mTypedArray.getDimension(R.styleable.InterstitialRatingBlock_interstitial_rating_text_size, 0);

        iconSize = mTypedArray.getDimension(R.styleable.InterstitialRatingBlock_interstitial_rating_icon_size, 0);

        cornerRadius = mTypedArray.getDimension(R.styleable.InterstitialRatingBlock_interstitial_rating_corner_radius, 0);

        showStrokes = mTypedArray.getBoolean(R.styleable.InterstitialRatingBlock_interstitial_rating_show_strokes, true);

        applyBackground = mTypedArray.getBoolean(R.styleable.InterstitialRatingBlock_interstitial_rating_apply_background, true);

        circle = mTypedArray.getInt(R.styleable.InterstitialRatingBlock_interstitial_rating_circle, 0);

        // circle must be 0 to 3, matching the declaration order of CircleType, or the array lookup
        // throws.
        circleType = CircleType.values()[circle];

        mTypedArray.recycle();

        initViews();
    }

    public final void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.rating_view, this, true);
        frame = view.findViewById(R.id.frame);
        ratingText = (ZTextView) view.findViewById(R.id.rating_text);
        starIcon = (IconFont) view.findViewById(R.id.star_icon);

        updateLayout();
    }

    public final void applyStyle(){

        // Fixed sizes apply only when minWidth and minHeight are both positive. Otherwise a
        // wrap_content frame, as left by the verdict path, gets a fixed width from a dimension
        // resource.
        if(frame.getLayoutParams() != null && minHeight > 0  && minWidth > 0) {
            frame.getLayoutParams().width = minWidth;
            frame.getLayoutParams().height = minHeight;
        }else if(frame.getLayoutParams() != null && frame.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT ){
            frame.getLayoutParams().width = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_32);
        }

        // Color precedence is the tint and type pair first, then the rating-based default when
        // primaryColor is empty, then primaryColor parsed as a color string.
        if(!TextUtils.isEmpty(ratingColorTint) && !TextUtils.isEmpty(ratingColorType)) {
            ratingColor = ViewUtilsKt.getColorFromData(getContext(), new ColorData(ratingColorType, ratingColorTint, null, null, null, null));
        }else if(TextUtils.isEmpty(primaryColor)){
            // Maps whole stars to even slots: rating 1 gives 0, 3 gives 4, 5 gives 8, and 3.5
            // truncates to 3 and also gives 4. Ratings below 1 or from 6 up give an out-of-range
            // index and fall back to slot 0.
            int iPos = ((int) rating -1) * 2;
            ratingColor = ResourceHelper.getColor(ratingColors[iPos >= ratingColors.length || iPos < 0 ? 0 : iPos]);
        }else{
            ratingColor = SpanTextUtils.parseColorSafe(primaryColor);
        }

        createBackground(ratingColor);

        ratingText.setTextColor(ratingColor);
        ratingText.setText(getRatingText());
        ratingText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getRatingTextSize());
        // Clears the side padding the verdict path adds, since both paths reuse the same text
        // view.
        ratingText.setPadding(0,0,0,0);

        starIcon.setTextColor(ratingColor);

        // Shows the star again in case a verdict hid it. A non-positive iconSize falls back to a
        // dimension resource.
        starIcon.setVisibility(VISIBLE);
        starIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize > 0 ? iconSize : ResourceHelper.getDimensionPixelSize(R.dimen.verified_iconfont_radius));

        frame.setBackground(createBackground(ratingColor));

    }

    public final void updateLayout() {
        // Integer.MAX_VALUE and Integer.MIN_VALUE stand for a positive or negative verdict instead of a numeric rating
        boolean isNonNumericRating = !(rating == Integer.MAX_VALUE || rating == Integer.MIN_VALUE);
        if(isNonNumericRating){
            applyStyle();
        }else{
            // A verdict frame wraps its text, undoing a fixed width set by applyStyle or the width
            // setter.
            if (frame.getLayoutParams() != null && frame.getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                frame.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            final int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
            ratingText.setText(ResourceHelper.getString(rating == Integer.MAX_VALUE ? R.string.positive : R.string.negative));
            ratingText.setPadding(padding, ratingText.getPaddingTop(), padding, ratingText.getPaddingBottom());
            starIcon.setVisibility(GONE);
            // Positive uses the four-star slot and negative the one-star slot; primaryColor and
            // the tint pair are ignored here.
            ratingColor = ResourceHelper.getColor(rating == Integer.MAX_VALUE ? ratingColors[6] : ratingColors[0]);

            createBackground(ratingColor);
            ratingText.setTextColor(ratingColor);
            starIcon.setTextColor(ratingColor);
            frame.setBackground(createBackground(ratingColor));
        }
    }

    public void setStrokesVisibility(boolean showStrokes) {
        this.showStrokes = showStrokes;
        updateLayout();
    }

    public void setPrimaryColor(String colorHex) {
        this.primaryColor = colorHex;
        updateLayout();
    }

    /**
     * This setter, the type setter and setInterstitialRating call applyStyle directly, so they
     * always style as a number and skip the sentinel check in updateLayout.
     */
    public void setInterstitialRatingColorTint(String colorTint) {
        this.ratingColorTint = colorTint;
        applyStyle();
    }

    public void setInterstitialRatingColorType(String colorType) {
        this.ratingColorType = colorType;
        applyStyle();
    }

    /**
     * Writes the width at once. applyStyle keeps such sizes only while minWidth and minHeight are
     * both positive.
     */
    public void setInterstitialBlockMinWidth(int minWidth){
        this.minWidth = minWidth;
        if(frame.getLayoutParams() != null) {
            frame.getLayoutParams().width = this.minWidth;
        }
    }
    public void setInterstitialBlockMinHeight(int minHeight){
        this.minHeight = minHeight;
        if(frame.getLayoutParams() != null) {
            frame.getLayoutParams().height = this.minHeight;
        }
    }
    public void setCircleType(CircleType circleType) {
        this.circleType = circleType;
        updateLayout();
    }

    /**
     * Goes through updateLayout and so handles the verdict sentinels, unlike setInterstitialRating
     * below.
     */
    public void setRating(float rating) {
        this.rating = rating;
        updateLayout();
    }

    public void setInterstitialRating(float rating) {
        this.rating = rating;
        applyStyle();
    }

    private String getRatingText(){
        String ratingString;
        if(rating % 1 == 0)
            ratingString = Integer.toString((int)rating);
        else
            ratingString = Float.toString(rating);
        
        return ratingString;
    }

    /**
     * Whole ratings get the full size, and fractional ones, which show more characters, get a
     * smaller one. That is the configured size minus the R.dimen.dpi_1 pixel size, or the smaller
     * highlighter dimension when no size is configured.
     */
    private float getRatingTextSize(){
        float fRatingTextSize;
        if(ratingTextSize > 0){
            fRatingTextSize = rating % 1 == 0 ? ratingTextSize : (ratingTextSize- ResourceHelper.getDimensionPixelSize(R.dimen.dpi_1));
        }else {
            fRatingTextSize = rating % 1 == 0 ? getResources().getDimension(R.dimen.textview_highlighter_big) :
                    getResources().getDimension(R.dimen.textview_highlighter_small);
        }
        
        return fRatingTextSize;
    }

    /**
     * Builds a fresh rectangle whose fill is the given color at alpha 40 of 255, so 0xFF00FF00
     * becomes 0x2800FF00, and whose border, when shown, is the full color. The radius is
     * cornerRadius if positive, else a dimension resource.
     */
    public final Drawable createBackground(int color){
        final int radius = this.cornerRadius > 0 ? (int) this.cornerRadius : ResourceHelper.getDimensionPixelSize(R.dimen.interstitial_rating_block_corner_radius);
        final int backgroundColor = Color.argb(40, Color.red(color), Color.green(color), Color.blue(color));
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);

        switch (circleType) {
            case CIRCLE_TYPE_BOTH: {
                backgroundDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
                break;
            }
            // Radii come in x,y pairs ordered top-left, top-right, bottom-right, bottom-left, so
            // LEFT rounds the first and last corners and RIGHT the middle two.
            case CIRCLE_TYPE_LEFT: {
                backgroundDrawable.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
                break;
            }
            case CIRCLE_TYPE_RIGHT: {
                backgroundDrawable.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
                break;
            }
        }

        if(applyBackground) {
            backgroundDrawable.setColor(backgroundColor);
        }

        if(showStrokes){
            final int border = ResourceHelper.getDimensionPixelSize(R.dimen.interstitial_rating_block_border_width);
            backgroundDrawable.setStroke(border, color);
        }
        return backgroundDrawable;
    }
}
