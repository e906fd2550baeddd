/*
 * Circular toggle button built on ZUKToggleButton. Its text view is sized to a square twice a
 * radius taken from the text size. A white stroked background with that corner radius is then
 * applied. Stroke and icon colors switch between pastel green and grey on the inherited selected
 * flag. setButtonState recolors the text, refreshes content and reapplies this style, and
 * buildTextWithIcon puts an icon glyph span in place of a '$' in the label.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;

import app.snippet.types.SubtextSpan;
import app.ui.theme.ThemeAttributeUtils;
import app.utils.ResourceHelper;

public class CircularToggleButton extends ZUKToggleButton {

    public CircularToggleButton(Context context) {
        super(context);
    }

    public CircularToggleButton(Context context, String buttonText, String selectedButtonText, String iconResource) {
        super(context, buttonText, selectedButtonText, iconResource);
    }

    public CircularToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircularToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Text size plus the fab_plus_icon_size offset. For example, 40px text and a 24px offset give
     * 64, so the view becomes 128 by 128 with a 64 corner radius.
     */
    private float getRadius() {
        return buttonTextView.getTextSize() + ResourceHelper.getDimensionPixelOffset(R.dimen.fab_plus_icon_size);
    }

    private int getColor() {
        return ResourceHelper.getColor(selected ? R.color.z_pastel_green : R.color.sushi_color_temp_grey);
    }

    private int getStrokeColor() {
        return ResourceHelper.getColor(selected ? R.color.z_pastel_green : R.color.sushi_color_dodgy_grey);
    }

    @Override
    public void applyUnfilledStyle() {

        // Equal height and width of 2 * radius, with a corner radius of half a side, give a
        // circle.
        buttonTextView.getLayoutParams().height = (int) (2 * getRadius());
        buttonTextView.getLayoutParams().width = (int) (2 * getRadius());

        ViewUtils.setStrokedBackground(this, ResourceHelper.getColor(R.color.color_white), getRadius(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.zbuttonicon_stroke_thickness), getStrokeColor());
    }

    @Override
    public void setButtonState(boolean isAnimated) {
        buttonTextView.setTextColor(selected ? ResourceHelper.getColor(R.color.color_white) : getGradientColor());
        // Text is white when selected. Both branches optionally start a delayed transition before
        // refreshContent and applyUnfilledStyle, so the resize and recolor animate.
        if (selected) {
            if (isAnimated) {
                TransitionManager.beginDelayedTransition(this);
            }
            refreshContent();
            applyUnfilledStyle();
        } else {
            if (isAnimated) {
                TransitionManager.beginDelayedTransition(this);
            }
            refreshContent();
            applyUnfilledStyle();
        }
    }

    @Override
    public CharSequence buildTextWithIcon(String buttonText, String iconText, boolean isButtonTextCapitalised) {

        // The icon string gets a span with the theme's icon font, the selection color and the big
        // icon-font size. This span is returned alone when buttonText is empty.
        SpannableString iconSpan = new SpannableString(iconText);
        SubtextSpan tsSubtextSpan = new SubtextSpan(ThemeAttributeUtils.resolveAttribute(getContext(), R.attr.fontFamilyIcon),
                getColor(), ResourceHelper.getDimension(R.dimen.iconfont_size_big));
        iconSpan.setSpan(tsSubtextSpan, 0, iconSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (TextUtils.isEmpty(buttonText)) {
            return iconSpan;
        }

        final String buttonTextToRender = isButtonTextCapitalised ? buttonText.toUpperCase() : buttonText;

        SpannableStringBuilder ssb = new SpannableStringBuilder(buttonTextToRender.toUpperCase());

        // The '$' is looked up in buttonTextToRender and replaced in the upper-cased builder. For
        // example, 'Add $' has it at index 4, so characters 4 to 5 become the icon span. Without a
        // '$' the text comes back with no icon.
        int indexOfReplacement = buttonTextToRender.indexOf("$");
        if (indexOfReplacement < 0) {
            return ssb;
        }
        ssb.replace(indexOfReplacement, indexOfReplacement + 1, iconSpan);
        return ssb;
    }
}
