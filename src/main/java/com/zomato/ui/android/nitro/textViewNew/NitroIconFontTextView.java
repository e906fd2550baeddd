/*
 * Builds a spannable string in which each "$" placeholder becomes a glyph string drawn with the
 * theme's icon font, colour and size. setIconText stores the glyph, colour and size arrays and
 * sets the built text once. The setText override rebuilds through buildIconText on every later
 * call, using the stored arrays. All-caps is moved out of the platform transformation into
 * allCapsEnabled, so uppercasing happens inside buildIconText before spans are placed.
 */
package com.zomato.ui.android.nitro.textViewNew;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.snippet.types.SubtextSpan;
import app.ui.theme.ThemeAttributeUtils;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;

public class NitroIconFontTextView extends NitroTextView {
    public String[] iconTexts;
    /**
     * Per-icon colour and size arrays; an index past the end falls back to the view's current text
     * colour or text size.
     */
    public int[] iconColors;
    public float[] iconSizes;
    public boolean allCapsEnabled;

    public NitroIconFontTextView(Context context) {
        super(context);
        detectAllCaps();
    }

    public NitroIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detectAllCaps();
    }

    public NitroIconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detectAllCaps();
    }

    /**
     * If the installed transformation is the platform all-caps one, matched by simple class name,
     * it is switched off and the flag set instead, so only buildIconText uppercases.
     */
    public final void detectAllCaps() {
        if (getTransformationMethod() != null
                && getTransformationMethod().getClass().getSimpleName().equals("AllCapsTransformationMethod")) {
            super.setAllCaps(false);
            allCapsEnabled = true;
        }
    }

    // Replaces each "$" in the text with the matching icon text and styles it with the icon font
    public final CharSequence buildIconText(CharSequence text, String[] iconTexts, int[] iconColors, float[] iconSizes) {
        if (iconTexts == null || TextUtils.isEmpty(text)) {
            return text;
        }

        SpannableString ss = new SpannableString(text);
        Object[] preExistingSpans = ss.getSpans(0, text.length(), Object.class);

        StringBuilder stringBuilder = new StringBuilder(text);
        int[] iconSequenceArray = new int[iconTexts.length];

        // Each pass replaces the first remaining "$" and records its index. Earlier markers are
        // already gone, so later indices lie after earlier glyphs. Example: "Rate $ now $" with
        // {"a","bc"} gives "Rate a now bc", with spans over [5,6) and [11,13).
        for (int i = 0; i < iconTexts.length; i++) {
            int iconPos = stringBuilder.indexOf("$");
            // If there are fewer markers than glyphs, the input is returned unstyled; markers
            // beyond the array stay literal.
            if (iconPos < 0) {
                return text;
            }

            stringBuilder.replace(iconPos, iconPos + 1, iconTexts[i]);
            iconSequenceArray[i] = iconPos;
        }

        String processedString =
                allCapsEnabled ? stringBuilder.toString().toUpperCase() : stringBuilder.toString();
        SpannableString spannableString = new SpannableString(processedString);
        for (int i = 0; i < iconSequenceArray.length; i++) {
            int color = (iconColors != null && iconColors.length > i) ? iconColors[i] : getCurrentTextColor();
            float size = (iconSizes != null && iconSizes.length > i) ? iconSizes[i] : getTextSize();
            try {
                spannableString.setSpan(
                        new SubtextSpan(
                                ThemeAttributeUtils.getFontFamily(getContext(), R.attr.fontFamilyIcon),
                                color,
                                size),
                        iconSequenceArray[i],
                        iconSequenceArray[i] + iconTexts[i].length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Resources.NotFoundException e) {
                // A missing font resource leaves this icon unstyled and turns the whole view's
                // text red; the remaining icons are still tried.
                ZCrashLogger.logException(e);
                setTextColor(ContextCompat.getColor(getContext(), R.color.sushi_red_500));
            }
        }

        // Spans carried by the input are reattached at their original start and end offsets.
        for (Object cSpan : preExistingSpans) {
            spannableString.setSpan(cSpan, ss.getSpanStart(cSpan), ss.getSpanEnd(cSpan), 0);
        }

        text = spannableString;

        return text;
    }

    public void setIconText(CharSequence text, String[] iconTexts, int[] iconColors, float[] iconSizes) {
        this.iconTexts = iconTexts;
        this.iconColors = iconColors;
        this.iconSizes = iconSizes;

        // Calls the parent's setText directly, skipping this class's override, so the text is
        // built only once.
        super.setText(buildIconText(text, iconTexts, iconColors, iconSizes), TextView.BufferType.SPANNABLE);
    }

    /**
     * Records the wish and keeps platform uppercasing off, because buildIconText applies it to the
     * built string.
     */
    @Override
    public void setAllCaps(boolean allCaps) {
        // Save the user preference
        allCapsEnabled = allCaps;
        // Set it to False
        super.setAllCaps(false);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null clears the text; other text goes through buildIconText and passes unchanged while
        // no glyph array is stored.
        super.setText(text != null ? buildIconText(text, iconTexts, iconColors, iconSizes) : null, type);
    }
}
