/*
 * Shows a rating as centered white text on a shaped badge. An int type picks text size, padding,
 * minimum width and whether the small or regular background is used, while shape and
 * twoSideRoundedLeftTop pick the drawable. The XML constructors read these from attributes before
 * initDefaults applies them, and setRating(UserRating) later switches type to a string variant
 * when custom text is present, reapplies sizing, then sets the text and tints the background.
 * ratingFormat is one static formatter shared by all instances.
 */
package com.zomato.ui.android.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorInt;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.zdatakit.userModals.UserRating;

import app.utils.ResourceHelper;
import app.ui.SpanTextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ZRatingView extends ZTextView {

    /**
     * Size types 0 to 10, read from the type attribute and switched on in applySizeType; the
     * RATING_STRING values are the variants setRating(UserRating) swaps to when custom text is
     * shown.
     */
    public static final int TINY = 0;
    public static final int NORMAL = 1;
    public static final int CARD = 2;
    public static final int PIPE = 3;
    public static final int TINY_REGULAR = 4;
    public static final int RATING_STRING_TINY = 5;

    public static final int RATING_STRING_NORMAL = 6;
    public static final int RATING_STRING_BIG = 7;
    public static final int RATING_STRING_MINI = 8;
    public static final int ADD_FRIEND_NOTIFICATION = 9;
    public static final int MEDIUM = 10;

    /**
     * Shape values for the shape attribute; they overlap numerically with the size types but are
     * held in a separate field.
     */
    public static final int RECTANGLE = 0;
    public static final int ONE_SIDE_ROUNDED = 1;
    public static final int TWO_SIDE_ROUNDED = 2;
    public static final int ALL_SIDE_ROUNDED = 3;

    public int type = NORMAL;
    /**
     * The type read from XML. setRating(UserRating) restores type to it whenever the rating has no
     * custom text, so a view reused for different ratings does not stay on a string variant.
     */
    public int defaultType;
    /**
     * Built from the default locale when the class loads, so the decimal separator follows that
     * locale, for example 4,0 where a comma is used.
     */
    public static final NumberFormat ratingFormat = NumberFormat.getInstance();
    public float paddingLeftRight;
    public float paddingTopBottom;
    public float textSizeAttr;

    static {
        // The cast is guarded because getInstance may return another NumberFormat subclass, in
        // which case the defaults stay. With these settings, 4 formats as 4.0 and 3.75 as 3.75.
        if (ratingFormat instanceof DecimalFormat) {
            ((DecimalFormat) ratingFormat).setDecimalSeparatorAlwaysShown(true);
            ratingFormat.setMinimumFractionDigits(1);

        }
    }

    public int shape = RECTANGLE;

    /**
     * Read only when shape is TWO_SIDE_ROUNDED, to pick the top-left and bottom-right rounded
     * drawable in either background method.
     */
    public boolean twoSideRoundedLeftTop = false;

    /**
     * Returns the rating's parsed color, or the green resource color when rating is null or
     * parsing yields 0; a color whose int value is 0 therefore also falls back to green.
     */
    public static @ColorInt
    int resolveRatingColor(UserRating rating) {
        @ColorInt int colorWith;
        if(rating != null) {
            colorWith = SpanTextUtils.parseColorSafe(rating.getRatingColor());
        } else {
            colorWith = 0;
        }
        return colorWith == 0 ? ResourceHelper.getColor(R.color.color_green) : colorWith;
    }

    /**
     * No attributes are read, so type stays NORMAL and shape stays RECTANGLE when initDefaults
     * applies sizing.
     */
    public ZRatingView(Context context) {
        super(context);
        initDefaults();
    }

    /**
     * readAttributes must run before initDefaults because applySizeType reads the type, shape and
     * padding fields that it sets.
     */
    public ZRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initDefaults();
    }

    public ZRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initDefaults();
    }

    public final void readAttributes(final AttributeSet attributes) {
        final TypedArray styleAttrArray = getContext().obtainStyledAttributes(attributes,
                R.styleable.ZRatingView);

        type = styleAttrArray.getInt(R.styleable.ZRatingView_zratingview_type, NORMAL);
        defaultType = type;
        boolean shouldRoundTwoSide = styleAttrArray.getBoolean(R.styleable.ZRatingView_zratingview_two_side_rounded, false);
        // An explicit shape attribute wins. Without it, the two_side_rounded boolean chooses the
        // default: TWO_SIDE_ROUNDED when true, otherwise RECTANGLE.
        shape = styleAttrArray.getInt(R.styleable.ZRatingView_zratingview_shape, shouldRoundTwoSide ? TWO_SIDE_ROUNDED : RECTANGLE);
        twoSideRoundedLeftTop = styleAttrArray.getBoolean(R.styleable.ZRatingView_zratingview_two_side_rounded_left_top, false);
        // These two paddings and textSizeAttr are used only by the MEDIUM type; each defaults to a
        // dimension resource in pixels.
        paddingTopBottom = styleAttrArray.getDimension(R.styleable.ZRatingView_zratingview_text_top_bottom_padding, ResourceHelper.getDimensionPixelSize(R.dimen.padding_small));
        paddingLeftRight = styleAttrArray.getDimension(R.styleable.ZRatingView_zratingview_text_left_right_padding, ResourceHelper.getDimensionPixelSize(R.dimen.padding_small));
        textSizeAttr = styleAttrArray.getDimension(R.styleable.ZRatingView_zratingview_text_size, ResourceHelper.getDimensionPixelSize(R.dimen.textview_rating_normal));
        styleAttrArray.recycle();
    }

    /**
     * applySizeType runs last, so it sets the background and size on top of the color, gravity and
     * weight set here.
     */
    public final void initDefaults() {
        setTextColor(ResourceHelper.getColor(R.color.color_white));
        setGravity(Gravity.CENTER);
        setTextFontWeight(600);
        applySizeType();
    }

    /**
     * Each case sets the text size in pixels, padding, a minimum width and then one background
     * method; which local feeds setMinimumWidth and which feeds setPadding differs by case. A type
     * outside 0 to 10 matches no case, so nothing changes.
     */
    public final void applySizeType() {
        int verticalPadding, horizontalPadding;
        switch (type) {
            // TINY through TINY_REGULAR use zero top and bottom padding; the RATING_STRING cases
            // and the ones after them add vertical padding.
            case TINY:
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textview_rating_tiny));
                verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width);
                horizontalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_tiny);
                setPadding(horizontalPadding, 0, horizontalPadding, 0);
                setMinimumWidth(verticalPadding);
                applySmallBackground();
                break;
            case NORMAL:
                verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small);
                horizontalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width_normal);
                setMinimumWidth(horizontalPadding);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textview_rating_normal));
                setPadding(verticalPadding, 0, verticalPadding, 0);
                applyRegularBackground();
                break;
            case CARD:
                verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.new_padding_7);
                horizontalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width);
                setMinimumWidth(horizontalPadding);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textview_primarytext_rating));
                setPadding(verticalPadding, 0, verticalPadding, 0);
                applyRegularBackground();
                break;
            case PIPE:
                verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.internal_textview_ten);
                setMinimumWidth(verticalPadding);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.internal_textview_ten));
                horizontalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_very_small);
                setPadding(horizontalPadding, 0, horizontalPadding, 0);
                // PIPE is the only case that sets a typeface; other cases keep whatever typeface
                // the view already has.
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
                applySmallBackground();
                break;
            case TINY_REGULAR:
                verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width_normal);
                setMinimumWidth(verticalPadding);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textview_rating_tiny));
                horizontalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_very_small);
                setPadding(horizontalPadding, 0, horizontalPadding, 0);
                applySmallBackground();
                break;
            // For example, RATING_STRING_TINY uses padding_tiny on the left and right and
            // padding_very_small on the top and bottom.
            case RATING_STRING_TINY:
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textView_rating_string_normal));
                horizontalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_tiny);
                verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_very_small);
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width));
                applySmallBackground();
                break;
            case RATING_STRING_NORMAL:
                verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small);
                horizontalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_very_small);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width_normal));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textView_rating_string_normal));
                setPadding(verticalPadding, horizontalPadding, verticalPadding, horizontalPadding);
                applyRegularBackground();
                break;
            case RATING_STRING_BIG:
                verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.new_padding_7);
                horizontalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textview_rating_normal));
                setPadding(verticalPadding, horizontalPadding, verticalPadding, horizontalPadding);
                applyRegularBackground();
                break;
            case RATING_STRING_MINI:
                verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_very_small);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width_normal));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textView_rating_string_mini));
                setPadding(verticalPadding, verticalPadding, verticalPadding, verticalPadding);
                applyRegularBackground();
                break;
            case ADD_FRIEND_NOTIFICATION:
                horizontalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.size9);
                verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_6);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textview_primarytext_rating));
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                applyRegularBackground();
                break;
            case MEDIUM:
                // Left and right padding come from paddingLeftRight and top and bottom from
                // paddingTopBottom, both cast to int, which drops any fractional pixel; the text
                // size comes from textSizeAttr.
                verticalPadding =  (int)paddingLeftRight;
                horizontalPadding =  (int)paddingTopBottom;
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeAttr);
                setPadding(verticalPadding, horizontalPadding, verticalPadding, horizontalPadding);
                applyRegularBackground();
                break;
        }
    }

    /**
     * Maps shape to a drawable; an unknown shape falls back to the regular rectangle.
     */
    public final void applyRegularBackground() {
        switch (shape) {
            case RECTANGLE:
                setBackgroundResource(R.drawable.rating_button_border_regular);
                break;
            case ONE_SIDE_ROUNDED:
                setBackgroundResource(R.drawable.rating_button_one_side_rounded_border);
                break;
            case TWO_SIDE_ROUNDED:
                if (twoSideRoundedLeftTop) {
                    setBackgroundResource(R.drawable.rating_button_two_side_rounded_border_top_left_bottom_right);
                } else {
                    setBackgroundResource(R.drawable.rating_button_two_side_rounded_border);
                }
                break;
            case ALL_SIDE_ROUNDED:
                setBackgroundResource(R.drawable.rating_button_all_left_rounded);
                break;
            default:
                setBackgroundResource(R.drawable.rating_button_border_regular);
        }
    }

    /**
     * Differs from applyRegularBackground only for RECTANGLE and unknown shapes, which get the
     * small border; the rounded shapes share the same drawables.
     */
    public final void applySmallBackground() {
        switch (shape) {
            case RECTANGLE:
                setBackgroundResource(R.drawable.rating_button_border_small);
                break;
            case ONE_SIDE_ROUNDED:
                setBackgroundResource(R.drawable.rating_button_one_side_rounded_border);
                break;
            case TWO_SIDE_ROUNDED:
                if (twoSideRoundedLeftTop) {
                    setBackgroundResource(R.drawable.rating_button_two_side_rounded_border_top_left_bottom_right);
                } else {
                    setBackgroundResource(R.drawable.rating_button_two_side_rounded_border);
                }
                break;
            case ALL_SIDE_ROUNDED:
                setBackgroundResource(R.drawable.rating_button_all_left_rounded);
                break;
            default:
                setBackgroundResource(R.drawable.rating_button_border_small);
        }
    }

    /**
     * Overloads View.setBackgroundColor(int) rather than overriding it. Unparseable or zero colors
     * become black, and the color is applied only when the current background is a
     * GradientDrawable; any other background is left as it is, so call this after the background
     * has been set.
     */
    public void setBackgroundColor(String colorString) {
        int backgroundColor = SpanTextUtils.parseColorSafe(colorString) != 0
                ? SpanTextUtils.parseColorSafe(colorString)
                : ResourceHelper.getColor(R.color.color_black);
        Drawable backgroundDrawable = getBackground();
        if (backgroundDrawable instanceof GradientDrawable) {
            ((GradientDrawable) backgroundDrawable).setColor(backgroundColor);
        }
    }

    /**
     * Values above zero are formatted, so 4.2 shows as 4.2, while zero, negatives and NaN show a
     * dash; type and background are untouched.
     */
    public void setRating(double rating) {
        if (rating > 0)
            setText(ratingFormat.format(rating));
        else
            setText("-");
    }

    /**
     * Output precedence is: a fake reviews flag shows only an icon, then custom text with its own
     * color, then a positive aggregate rating, otherwise a dash.
     */
    public void setRating(UserRating userRating) {
        double ratingForEmpty = 0;
        Boolean hasCustomRatingText = false;
        if (userRating != null) {
            // aggregateRating is a string parsed with Double.valueOf; a non-numeric value throws
            // NumberFormatException, while null or empty leaves 0.
            if (userRating.aggregateRating != null && !userRating.aggregateRating.isEmpty())
                ratingForEmpty = Double.valueOf(userRating.aggregateRating);
            hasCustomRatingText = !TextUtils.isEmpty(userRating.getCustomRatingText());
            if (!hasCustomRatingText) {
                type = defaultType;
            } else {
                // Only the four base sizes have string variants, for example CARD becomes
                // RATING_STRING_BIG; any other type, including one already swapped, stays as it
                // is.
                switch (type) {
                    case TINY:
                        type = RATING_STRING_TINY;
                        break;
                    case CARD:
                        type = RATING_STRING_BIG;
                        break;
                    case NORMAL:
                        type = RATING_STRING_NORMAL;
                        break;
                    case TINY_REGULAR:
                        type = RATING_STRING_MINI;
                        break;
                }
            }
            // Sizing runs before the text and colors below because it replaces the background
            // drawable that those calls tint.
            applySizeType();
            // A fixed width and height and a drawable replace the sized background, and the text
            // is cleared.
            if (userRating.hasFakeReviewsFlag()) {
                setWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_32));
                setHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_20));
                setBackground(ResourceHelper.getDrawable(R.drawable.ic_fake_rating));
                setText("");
            } else if (hasCustomRatingText) {
                setText(userRating.getCustomRatingText());
                setBackgroundColor(userRating.getCustomRatingColor());
            } else if (ratingForEmpty > 0) {
                setText(ratingFormat.format(ratingForEmpty));
                setBackgroundColorUtil(userRating);
            } else {
                setText("-");
                setBackgroundColorUtil(userRating);
            }
        } else {
            // A null rating shows a dash and reapplies the current type, which is not reset to
            // defaultType.
            setText("-");
            applySizeType();
        }
    }

    /**
     * Prefers the rating's ColorData: its six fields are copied into a new ColorData, resolved to
     * a color against this view's context, and applied when the background is a GradientDrawable.
     * Without ColorData it tints from getRatingColor, falling back to black.
     */
    private void setBackgroundColorUtil(UserRating userRating) {

        if (userRating != null && userRating.getColorData() != null) {
            ColorData colorData = new ColorData(
                    userRating.getColorData().getType(),
                    userRating.getColorData().getTint(),
                    userRating.getColorData().getDarkType(),
                    userRating.getColorData().getDarkTint(),
                    userRating.getColorData().getTransparency(),
                    userRating.getColorData().getAlpha());
            Drawable backgroundDrawable = getBackground();
            if (backgroundDrawable instanceof GradientDrawable)
                ((GradientDrawable) backgroundDrawable).setColor(ViewUtilsKt.getColorFromData(
                        getContext(), colorData));
            // Sets the same drawable back as the background, whether or not it was tinted.
            setBackground(backgroundDrawable);
        } else {
            setBackgroundColor(userRating.getRatingColor());
        }
    }

}
