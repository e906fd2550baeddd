/*
 * Deprecated text view that maps integer type codes to a text size, typeface and colour, and
 * integer colour codes to colours. Constructors read the type and colour codes from XML when given
 * attributes, then call applyTextType; the layout editor preview skips both steps. The type lives
 * in a static field shared by every instance, and the explicit colour lives in textColorValue.
 * Because setTextColor is overridden to store its argument, any colour set later is reapplied
 * after each type change. Helpers build clickable or coloured spans over the current text, and
 * span-based truncation adds a "more" style link.
 */
package com.zomato.ui.android.nitro.textViewNew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;
import android.view.View;

import app.ui.imagelist.DeeplinkClickListener;
import app.snippet.review.ClickableTextHelper;
import app.ui.SpanTextUtils;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import java.util.HashMap;

/**
 * A text view with predefined Nitro text types and colours.
 */
@Deprecated
public class NitroTextView extends ZTextView {

    /**
     * Static, so every instance reads and writes one value; whichever view last set a type decides
     * what setText sees. Default 4.
     */
    public static int textViewType = 4;

    // -2147483647 marks that no explicit text colour has been set
    public int textColorValue = -2147483647;

    /**
     * When true, the view dims on touch through ClickableTextHelper.
     */
    public boolean feedbackEnabled = false;

    /**
     * Only stored by setClickableSpanClickListener in this class.
     */
    public ClickableSpanListener clickableSpanListener;

    //constructor with both args
    public NitroTextView(Context context, int newViewType) {
        super(context);
        // Writes the shared static type before styling, so it also changes the value other
        // instances see.
        textViewType = newViewType;
        if (!isInEditMode()) {
            applyTextType();
        }
    }

    /**
     * Line height span that raises the top of each line it covers by extraTop pixels.
     */
    public static class CustomLineHeightSpan implements LineHeightSpan {

        public final int extraTop;

        public CustomLineHeightSpan(int extraTop) {
            this.extraTop = extraTop;
        }

        @Override
        public void chooseHeight(
                CharSequence text,
                int start,
                int end,
                int spanstartv,
                int lineHeight,
                Paint.FontMetricsInt fm) {
            // Font metrics grow upward as negative values, so subtracting enlarges the space above
            // the baseline. Example: with extraTop 4, an ascent of -20 becomes -24.
            fm.top -= extraTop;
            fm.ascent -= extraTop;
        }
    }

    public interface ClickableSpanListener {
        void fireDeeplink(String deeplink);
    }

    public void setClickableSpanClickListener(ClickableSpanListener clickableSpanListener) {
        this.clickableSpanListener = clickableSpanListener;
    }

    public NitroTextView(Context context) {
        super(context);
        // Resets the shared type to 4 even if another view had set a different one.
        textViewType = 4;
        if (!isInEditMode()) {
            applyTextType();
        }
    }

    public NitroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            readAttributes(context, attrs);
            applyTextType();
        }
    }

    public NitroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            readAttributes(context, attrs);
            applyTextType();
        }
    }

    public NitroTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            readAttributes(context, attrs);
            applyTextType();
        }
    }

    /**
     * Maps colour codes 0 to 12 to theme or palette colours; codes 1, 11 and 12 all give grey 500.
     * Any other code, including the sentinel itself, returns the sentinel, which callers treat as
     * "leave the colour alone".
     */
    public static int getColorForType(int type) {
        int color = -2147483647;
        switch (type) {
            case 0:
                color = ResourceHelper.getThemeColor(android.R.attr.textColorPrimary);
                break;
            case 1:
                color = ResourceHelper.getColor(R.color.sushi_grey_500);
                break;
            case 2:
                color = ResourceHelper.getColor(R.color.sushi_green_500);
                break;
            case 3:
                color = ResourceHelper.getColor(R.color.sushi_blue_500);
                break;
            case 4:
                color = ResourceHelper.getColor(R.color.sushi_red_400);
                break;
            case 5:
                color = ResourceHelper.getThemeColor(android.R.attr.textColorPrimaryInverse);
                break;
            case 6:
                color = ResourceHelper.getColor(R.color.sushi_red_700);
                break;
            case 7:
                color = ResourceHelper.getColor(R.color.sushi_orange_500);
                break;
            case 8:
                color = ResourceHelper.getColor(R.color.sushi_yellow_400);
                break;
            case 9:
                color = ResourceHelper.getColor(R.color.sushi_yellow_700);
                break;
            case 10:
                color = ResourceHelper.getColor(R.color.sushi_blue_400);
                break;
            case 11:
                color = ResourceHelper.getColor(R.color.sushi_grey_500);
                break;
            case 12:
                color = ResourceHelper.getColor(R.color.sushi_grey_500);
                break;
        }
        return color;
    }

    /**
     * Reads the text type, text colour type and feedback flag from the XML attributes.
     */
    @SuppressWarnings("ResourceType")
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NitroTextView);
        // Without the attribute the type falls back to 4.
        textViewType = a.getInt(R.styleable.NitroTextView_newztextview_type, 4);
        int textViewColor =
                a.getInt(R.styleable.NitroTextView_ztextview_color, -2147483647);
        // A missing colour attribute yields the sentinel, and getColorForType returns it
        // unchanged, so textColorValue stays "unset" and applyTextType leaves the type's own
        // colour.
        textColorValue = getColorForType(textViewColor);
        feedbackEnabled = a.getBoolean(R.styleable.NitroTextView_newztextview_feedback, false);
        if (feedbackEnabled) {
            ClickableTextHelper.Companion.enableDimOnTouch(this);
        }
        // Recycled only after every attribute is read, because values cannot be taken from a
        // recycled TypedArray.
        a.recycle();
    }

    @SuppressWarnings("ResourceType")
    public final void applyTextType() {
        setNitroTextViewType(textViewType);
        // Reapplies a colour read from XML so it wins over the colour the type just set.
        if (textColorValue != -2147483647) {
            setTextColor(textColorValue);
        }
    }

    public void setBoldTypeface() {
        this.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
    }

    //For creating a clickable link
    public void setClickableLinkWithColor(
            CharSequence text,
            CharSequence linkText,
            int maxChars,
            String ellipsis,
            View.OnClickListener listener,
            int color) {
        CharSequence charsequence;
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Truncation happens only when there is link text and the text exceeds maxChars. Example:
        // a 150-character text with maxChars 100 keeps characters 0 to 99 and adds "..." before
        // the link. A negative maxChars passes this check and makes subSequence throw.
        if (!TextUtils.isEmpty(linkText) && text.length() > maxChars) {
            if (ellipsis == null) {
                ellipsis = "...";
            }
            // LinkMovementMethod routes taps to the clickable span; without it the link text would
            // show but not respond.
            setMovementMethod(LinkMovementMethod.getInstance());

            ClickableSpan normalWithClickableSpan =
                    SpanTextUtils.createLinkSpan(
                            color,
                            listener == null
                                    ? new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // With no listener given, tapping the link replaces the
                                    // shortened text with the full text.
                                    NitroTextView.this.setText(text);
                                }
                            }
                                    : listener);

            charsequence =
                    SpanTextUtils.spanSubstring(
                            TextUtils.concat(text.subSequence(0, maxChars), ellipsis),
                            linkText,
                            null,
                            normalWithClickableSpan);
        } else {
            charsequence = text;
        }

        // Also reached with the untouched text when no truncation is needed.
        setText(charsequence);
    }

    public void setClickableLink(
            CharSequence text,
            CharSequence linkText,
            int maxChars,
            String ellipsis,
            View.OnClickListener listener) {
        // Same as the colour variant, with the link in green.
        setClickableLinkWithColor(
                text,
                linkText,
                maxChars,
                ellipsis,
                listener,
                ResourceHelper.getColor(R.color.z_color_green));
    }

    //with this call this will add on flags to the existing one, so new ones will be added along
    //with the previous selected ones.
    public void setAdditionalPaintFlags(int flags) {
        // ORs the new flags with the current ones, so a strike-through already set stays when an
        // underline is added.
        setPaintFlags(flags | getPaintFlags());
    }

    /**
     * Each case records its type in the shared static field. It then either passes a style code to
     * CommonHelpers.setTextViewTypeAndColor, or sets a size code and an explicit colour, or
     * applies a text appearance with a typeface. Unlisted codes change nothing and keep the
     * previous type.
     */
    public void setNitroTextViewType(int newViewType) {
        switch (newViewType) {
            case 0:
                textViewType = 0;
                CommonHelpers.setTextViewTypeAndColor(this, 28);
                break;
            case 1:
                textViewType = 1;
                setTextViewType(14);
                // Goes through the overridden setTextColor, so this colour also becomes
                // textColorValue and survives later type changes.
                setTextColor(ViewUtilsKt.getSecondaryTextColor(getContext()));
                break;
            case 2:
                textViewType = 2;
                CommonHelpers.setTextViewTypeAndColor(this, 26);
                break;
            case 3:
                textViewType = 3;
                setTextViewType(22);
                setTextColor(ViewUtilsKt.getSecondaryTextColor(getContext()));
                break;
            case 4:
                textViewType = 4;
                CommonHelpers.setTextViewTypeAndColor(this, 23);
                break;
            case 5:
                textViewType = 5;
                CommonHelpers.setTextViewTypeAndColor(this, 24);
                break;
            case 6:
                textViewType = 6;
                CommonHelpers.setTextViewTypeAndColor(this, 23);
                break;
            case 7:
                textViewType = 7;
                setTextViewType(14);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;
            case 8:
                textViewType = 8;
                CommonHelpers.setTextViewTypeAndColor(this, 24);
                break;
            case 9:
                textViewType = 9;
                setTextViewType(21);
                setTextColor(ViewUtilsKt.getSecondaryTextColor(getContext()));
                break;
            case 10:
                textViewType = 10;
                setTextViewType(21);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;
            case 11:
                textViewType = 11;
                setTextViewType(26);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;
            case 12:
                textViewType = 12;
                CommonHelpers.setTextViewTypeAndColor(this, 26);
                break;
            case 13:
                textViewType = 13;
                CommonHelpers.setTextViewTypeAndColor(this, 13);
                break;
            case 14:
                textViewType = 14;
                setTextViewType(24);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;
            case 16:
                textViewType = 16;
                CommonHelpers.setTextViewTypeAndColor(this, 26);
                break;
            case 17:
                textViewType = 17;
                CommonHelpers.setTextViewTypeAndColor(this, 12);
                break;
            case 18:
                textViewType = 18;
                CommonHelpers.setTextViewTypeAndColor(this, 12);
                break;
            case 19:
                textViewType = 19;
                // The appearance is applied before the bold typeface, so bold overrides any
                // typeface the style sets.
                setZTextAppearance(R.style.TagText);
                setBoldTypeface();
                break;
            case 20:
                textViewType = 20;
                CommonHelpers.setTextViewTypeAndColor(this, 12);
                break;
            case 21:
                textViewType = 21;
                setTextViewType(21);
                setTextColor(ResourceHelper.getColor(R.color.sushi_red_500));
                break;
            case 22:
                textViewType = 22;
                setTextViewType(22);
                setTextColor(ResourceHelper.getColor(R.color.sushi_blue_500));
                break;
            case 23:
                textViewType = 23;
                CommonHelpers.setTextViewTypeAndColor(this, 13);
                setLineSpacing(
                        ResourceHelper.getDimension(R.dimen.elevation_1dp), 1.0f);
                break;
            case 24:
                textViewType = 24;
                setTextViewType(11);
                setTextColor(ViewUtilsKt.getSecondaryTextColor(getContext()));
                break;
            case 30:
                textViewType = 30;
                CommonHelpers.setTextViewTypeAndColor(this, 22);
                break;
            case 31:
                textViewType = 31;
                setTextViewType(13);
                setTextColor(ViewUtilsKt.getSecondaryTextColor(getContext()));
                break;
            case 32:
                textViewType = 32;
                CommonHelpers.setTextViewTypeAndColor(this, 24);
                break;
            case 33:
                textViewType = 33;
                setTextViewType(24);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;
            case 34:
                textViewType = 34;
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
                setZTextAppearance(R.style.HighlighterTiny);
                break;
            case 35:
                // Records 3 rather than 35 as the current type.
                textViewType = 3;
                CommonHelpers.setTextViewTypeAndColor(this, 22);
                break;
            case 36:
                textViewType = 36;
                setBoldTypeface();
                setZTextAppearance(R.style.FoodieLevelTag);
                break;
            case 37:
                textViewType = 37;
                CommonHelpers.setTextViewTypeAndColor(this, 27);
                break;
            case 38:
                textViewType = 38;
                setTextViewType(12);
                setTextColor(ResourceHelper.getColor(R.color.sushi_blue_500));
                break;
            case 39:
                textViewType = 39;
                CommonHelpers.setTextViewTypeAndColor(this, 15);
                break;
            case 40:
                textViewType = 40;
                setTextViewType(25);
                setTextColor(ViewUtilsKt.getSecondaryTextColor(getContext()));
                break;
            case 41:
                textViewType = 41;
                CommonHelpers.setTextViewTypeAndColor(this, 28);
                break;
            case 42:
                textViewType = 42;
                setZTextAppearance(R.style.TagBig);
                setBoldTypeface();
                break;
            case 43:
                textViewType = 43;
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Semibold));
                setZTextAppearance(R.style.HighlighterItalic);
                break;
            case 44:
                textViewType = 44;
                CommonHelpers.setTextViewTypeAndColor(this, 16);
                break;
            case 45:
                textViewType = 45;
                setTextViewType(15);
                setTextColor(ViewUtilsKt.getSecondaryTextColor(getContext()));
                break;
            case 46:
                textViewType = 46;
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
                setZTextAppearance(R.style.HighlighterSuperTiny);
                break;
            default:
                break;
        }
        // After the case runs, the last stored explicit colour is applied again. A colour set by
        // an earlier setTextColor call outlasts the type's own colour unless this case stored a
        // new one.
        if (textColorValue != -2147483647) {
            setTextColor(textColorValue);
        }
    }

    /**
     * For each map key, the first case-insensitive match in the current text becomes an
     * accent-coloured link that opens the mapped deeplink. Each pass wraps the text left by the
     * previous pass, so earlier links are kept. HashMap order decides the order in which links are
     * added.
     */
    public void setClickableSpans(HashMap<String, String> deeplinksMap) {
        if (deeplinksMap == null || deeplinksMap.isEmpty()) {
            // no deeplinks to set
            return;
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        // Keys that are empty or not found in the text are skipped.
        for (String text : deeplinksMap.keySet()) {
            final String link = deeplinksMap.get(text);
            if (!TextUtils.isEmpty(text)) {
                // Only the first occurrence is linked. Example: the key "MENU" in "See menu"
                // matches at 4, so the span covers 4 to 8.
                int indexOfSpan = getText().toString().toLowerCase().indexOf(text.toLowerCase());
                if (indexOfSpan != -1) {
                    int end = indexOfSpan + text.length();
                    if (TextUtils.isEmpty(this.getText())) {
                        continue;
                    }
                    CharSequence textToBeSet = this.getText();
                    SpannableString spannableString = new SpannableString(textToBeSet);
                    spannableString.setSpan(SpanTextUtils.createLinkSpan(ViewUtilsKt.getAccentColor(getContext()), new DeeplinkClickListener(this, link)),
                            indexOfSpan, end, 0);
                    this.setText(spannableString);
                }
            }
        }
    }

    /**
     * Colours the first case-insensitive match blue without making it clickable.
     */
    public void setSpan(String textToBeClickable) {
        if (!TextUtils.isEmpty(textToBeClickable)) {
            int indexOfSpan = getText().toString().toLowerCase().indexOf(textToBeClickable.toLowerCase());
            if (indexOfSpan != -1) {
                int endIndex = indexOfSpan + textToBeClickable.length();
                if (!TextUtils.isEmpty(this.getText().toString())) {
                    // The rebuilt string comes from toString, so spans already on the text are
                    // dropped.
                    String textToSet = this.getText().toString();
                    SpannableString spannableString = new SpannableString(textToSet);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.z_color_blue)), indexOfSpan, endIndex, 0);
                    setText(spannableString);
                }
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every branch forwards the text and buffer type unchanged to the parent.
        switch (textViewType) {
            case 11:
                super.setText(text, type);
                break;
            case 12:
                super.setText(text, type);
                break;
            case 20:
                super.setText(text, type);
                break;
            default:
                super.setText(text, type);
                break;
        }
    }

    /**
     * Uses the one-argument setTextAppearance from API 23 and the context-taking form on older
     * versions.
     */
    private void setZTextAppearance(int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(resId);
        } else {
            setTextAppearance(getContext(), resId);
        }
    }

    @Override
    public void setTextColor(int color) {
        // Stored so that applyTextType and setNitroTextViewType can reapply this colour after
        // later style changes.
        textColorValue = color;
        super.setTextColor(color);
    }

    public void setTextOrHide(String text) {
        // Null or empty text hides the view with GONE, so it takes no layout space; any other text
        // shows it and sets it.
        if (TextUtils.isEmpty(text)) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
            this.setText(text);
        }
    }

    public void setFeedback(boolean feedbackEnabled) {
        this.feedbackEnabled = feedbackEnabled;
        // Passing false only updates the flag.
        if (feedbackEnabled)
            ClickableTextHelper.Companion.enableDimOnTouch(this);
    }

    public void setTextColorType(int type) {
        int color = getColorForType(type);
        // Codes that getColorForType does not know, such as 13, leave the current colour and
        // textColorValue untouched.
        if (color == -2147483647)
            return;
        setTextColor(color);
    }
}
