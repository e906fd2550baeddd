/*
 * Pill-shaped text toggle built on ZUKToggleButton: a white bordered background with the huge
 * corner radius, and text in the regular font. Text and border colors switch between pastel green
 * and grey on the inherited selected flag. setButtonState recolors and pads the text, refreshes
 * content and reapplies the background. buildTextWithIcon swaps a '$' in the label for an icon
 * glyph span.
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
import com.zomato.ui.android.utils.fonts.FontWrapper;

import app.snippet.types.SubtextSpan;
import app.ui.theme.ThemeAttributeUtils;
import app.utils.ResourceHelper;

public class TextToggleButton extends ZUKToggleButton {

    public TextToggleButton(Context context) {
        super(context);
    }

    public TextToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initView(Context context) {
        // Applied after super.initView, on the text view that the base class set up.
        super.initView(context);
        buttonTextView.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
    }

    @Override
    public void applyUnfilledStyle() {
        ViewUtils.setBorderedBackground(this, ResourceHelper.getColor(R.color.color_white),
                ResourceHelper.getDimension(R.dimen.corner_radius_huge), getStrokeColor());
    }

    @Override
    public void setButtonState(boolean isAnimated) {
        buttonTextView.setTextColor(selected ? ResourceHelper.getColor(R.color.color_white) : getGradientColor());

        buttonTextView.setTextColor(getColor());

        // Padding on all four sides is two thirds of the text size. For example, 30px text gives
        // 20px on each side.
        buttonTextView.setPadding(
                (int) (buttonTextView.getTextSize() / 1.5),
                (int) (buttonTextView.getTextSize() / 1.5),
                (int) (buttonTextView.getTextSize() / 1.5),
                (int) (buttonTextView.getTextSize() / 1.5));

        // Each branch optionally starts a delayed transition before the content refresh and
        // background update, so these changes animate when isAnimated is true.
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

    private int getColor() {
        return ResourceHelper.getColor(selected ? R.color.z_pastel_green : R.color.z_color_grey);
    }

    private int getStrokeColor() {
        return ResourceHelper.getColor(selected ? R.color.z_pastel_green : R.color.sushi_color_dodgy_grey);
    }

    @Override
    public CharSequence buildTextWithIcon(String buttonText, String iconText, boolean isButtonTextCapitalised) {

        // The icon gets a span with the theme's icon font, the selection color and the small
        // text-button size. With empty buttonText only this span is returned.
        SpannableString iconSpan = new SpannableString(iconText);
        SubtextSpan ZTextSpan = new SubtextSpan(ThemeAttributeUtils.resolveAttribute(getContext(), R.attr.fontFamilyIcon),
                getColor(), ResourceHelper.getDimension(R.dimen.textview_smalltextbutton));
        iconSpan.setSpan(ZTextSpan, 0, iconSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (TextUtils.isEmpty(buttonText)) {
            return iconSpan;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(buttonText);

        // Text keeps its case here. For example, 'Tip $' has '$' at index 4, which becomes the
        // icon span; without a '$' the plain text is returned.
        int indexOfReplacement = buttonText.indexOf("$");
        if (indexOfReplacement < 0) {
            return ssb;
        }
        ssb.replace(indexOfReplacement, indexOfReplacement + 1, iconSpan);
        return ssb;
    }
}
