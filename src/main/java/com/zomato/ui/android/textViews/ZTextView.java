/*
 * Styles a TextView from a small set of named text types, colour types and section-header options,
 * set either from XML attributes or through setters. The constructors that take attributes call
 * readAttributes, which turns integer attributes into the enum fields, and then applyStyle, which
 * turns those fields into text size, colour, typeface, letter spacing, background, padding, touch
 * feedback and opacity. Setters change one field and rerun applyStyle, except setColorType, which
 * only recolours. Both steps are skipped in the layout editor, so the view there shows plain
 * TextView styling.
 */
package com.zomato.ui.android.textViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.fonts.FontWrapper;

import library.ui.base.views.feedback.FeedbackTouchListener;

public class ZTextView extends TextView {
    public static final int DEFAULT_TEXT_COLOR = R.color.color_text_grey;
    public static final ZTextViewType DEFAULT_TYPE = ZTextViewType.BODY;
    public static final int DEFAULT_TEXT_SIZE = R.dimen.textview_bodytext;
    public static final int DEFAULT_BODY_TEXT_COLOR = R.color.color_textview_bodytext;
    /**
     * Only SUBTEXT_LOWERCASE reads this flag, and it decides whether that type gets the subtext
     * letter spacing.
     */
    public boolean kerningEnabled =  true;
    public FontWrapper.Fonts fontType = FontWrapper.Fonts.Regular;
    /**
     * The style passed to setTypeface together with fontType; applyStyle switches it to ITALIC
     * when forceItalic is set.
     */
    public int fontStyle = Typeface.NORMAL;
    public ZTextViewType textViewType = DEFAULT_TYPE;
    public ZTextViewTextColorType textColorType = ZTextViewTextColorType.BLACK;
    public ZTextViewTextSectionHeaderType sectionHeaderType = ZTextViewTextSectionHeaderType.REGULAR;
    public ZTextViewTextSectionHeaderSeparatorType sectionHeaderSeparatorType = ZTextViewTextSectionHeaderSeparatorType.DEFAULT;
    public boolean forceItalic;
    // -2147483647 marks a colour that has not been set
    public int customColor = -2147483647;
    /**
     * Uses the same unset marker as customColor. applyStyle replaces it with the green colour the
     * first time it runs, so later calls keep that green until setBadgeColor is used.
     */
    public int badgeColor = -2147483647;
    public boolean feedbackEnabled = false;
    /**
     * When true applyStyle sets alpha to 0.75, otherwise to 1.
     */
    public boolean opacityEnabled;
    public boolean capitalizeFirstWord = false;
    public ZTextViewFontFace fontFace = ZTextViewFontFace.REGULAR;


    /**
     * The code-only constructor skips readAttributes, so every field keeps its initializer
     * default: a BODY type in BLACK with the regular font face.
     */
    public ZTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            applyStyle();
        }
    }

    public ZTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            readAttributes(context, attrs);
            applyStyle();
        }
    }

    public ZTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            readAttributes(context, attrs);
            applyStyle();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            readAttributes(context, attrs);
            applyStyle();
        }
    }

    /**
     * The type is stored before applyStyle so that its size and decoration are applied on the
     * first pass; all other fields keep their defaults.
     */
    public ZTextView(Context context, ZTextViewType type) {
        super(context);
        this.textViewType = type;
        if (!isInEditMode()) {
            applyStyle();
        }
    }

    private FontWrapper.Fonts getTypeFace() {
        return this.fontType;
    }

    /**
     * The colour comes from textColorType. BLACK, WHITE and GREY give colour resource ids, while
     * CUSTOM gives customColor, which is already a colour value rather than a resource id; the
     * next method uses the same type to tell the two apart.
     */
    private void setTextColorOfZTextView(int colorToSet) {
        switch (textColorType) {
            case BLACK:
                colorToSet = R.color.color_black;
                break;
            case WHITE:
                colorToSet = R.color.color_white;
                break;
            case CUSTOM:
                colorToSet = customColor;
                break;
            case GREY:
                colorToSet = R.color.color_text_grey;
                break;
        }


        setTextColorResourceToText(colorToSet);
    }

    /**
     * For CUSTOM the value goes to setTextColor directly, falling back to the black resource while
     * customColor is still the unset marker. For every other type the value is resolved as a
     * resource id through getColor.
     */
    private void setTextColorResourceToText(int colorToSet) {
        if (this.textColorType == ZTextViewTextColorType.CUSTOM) {
            if (customColor != -2147483647) {
                setTextColor(colorToSet);
            } else {
                setTextColor(getResources().getColor(R.color.color_black));
            }
        } else {
            setTextColor(getResources().getColor(colorToSet));
        }
    }

    /**
     * Returns the text with its first character upper-cased and the rest lower-cased, so "hELLO
     * wORLD" becomes "Hello world". A one-character string is upper-cased whole, and null or empty
     * input is returned unchanged. Case conversion uses the default locale.
     */
    public final String capitalize(String line) {
        if (!TextUtils.isEmpty(line) && line.length() > 1) {
            return String.valueOf(line.charAt(0)).toUpperCase()
                    + line.subSequence(1, line.length()).toString().toLowerCase();
        } else if (!TextUtils.isEmpty(line)) {
            return line.toUpperCase();
        }
        return line;
    }

    /**
     * Reads the ZTextView styleable attributes into fields without applying them, so applyStyle
     * must run afterwards. The integers are the XML enum values, not the ordinals of the Java
     * enums: attribute value 1 is TITLE, although TITLE's ordinal is 4.
     */
    public final void readAttributes(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.ZTextView);

        // A missing type attribute gives 0, which means HERO, not DEFAULT_TYPE. The text colour
        // attribute is read inside each case below because each type has its own default colour,
        // where 0 means BLACK, 1 GREY and 2 WHITE.
        int type_from_attr = a.getInt(R.styleable.ZTextView_ztextview_type, 0);
        int textcolor_from_attr = 0;
        int section_header_type = a.getInt(R.styleable.ZTextView_ztextview_section_header_type, 0);
        int section_header_separator_type = a.getInt(R.styleable.ZTextView_ztextview_section_header_separator_type, 0);
        kerningEnabled = a.getBoolean(R.styleable.ZTextView_ztextview_kerning, true);
        switch (type_from_attr) {
            case 0:
                textViewType = ZTextViewType.HERO;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 0);
                break;
            case 1:
                textViewType = ZTextViewType.TITLE;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 0);
                break;
            case 2:
                textViewType = ZTextViewType.SECTION_HEADER;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 1);
                // Big or regular only matters for SECTION_HEADER, so the attribute is mapped only
                // in this branch; a value other than 0 or 1 leaves the current value.
                switch (section_header_type) {
                    case 0:
                        sectionHeaderType = ZTextViewTextSectionHeaderType.REGULAR;
                        break;
                    case 1:
                        sectionHeaderType = ZTextViewTextSectionHeaderType.BIG;
                        break;
                }
                break;
            case 3:
                textViewType = ZTextViewType.TINY;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 1);
                break;
            case 4:
                textViewType = ZTextViewType.OVERLAY;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 1);
                break;
            case 5:
                textViewType = ZTextViewType.BODY;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 1);
                break;
            case 6:
                textViewType = ZTextViewType.SUBTEXT;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 1);
                break;
            case 7:
                textViewType = ZTextViewType.PRIMARY;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 0);
                break;
            case 8:

                textViewType = ZTextViewType.UNDERLINE;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 2);
                break;
            case 9:
                textViewType = ZTextViewType.WEEK_BADGE;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 2);
                break;
            case 10:
                textViewType = ZTextViewType.CUSTOM;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 0);
                break;
            case 11:
                textViewType = ZTextViewType.CAPTION;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 0);
                break;
            case 12:
                textViewType = ZTextViewType.MICRO;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 1);
                break;
            case 13:
                textViewType = ZTextViewType.BUTTON_TEXT;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 0);
                break;
            case 14:
                textViewType = ZTextViewType.SUBTEXT_LOWERCASE;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 1);
                break;
            case 15:
                textViewType = ZTextViewType.TINIER;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 0);
                break;

            case 16:
                textViewType = ZTextViewType.WEEK_BADGE_SMALL;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 0);
                break;

            case 17:
                textViewType = ZTextViewType.SMALL;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 1);
                break;
            case 18:
                textViewType = ZTextViewType.WEEK_BADGE_MICRO_MINI;
                textcolor_from_attr = a.getInt(R.styleable.ZTextView_ztextview_textcolor_type, 2);
                break;
        }

        // A type value outside 0 to 18 leaves textViewType as it was and textcolor_from_attr at 0,
        // which gives BLACK here. An unknown colour value likewise keeps the current
        // textColorType.
        switch (textcolor_from_attr) {
            case 0:
                textColorType = ZTextViewTextColorType.BLACK;
                break;
            case 1:
                textColorType = ZTextViewTextColorType.GREY;
                break;
            case 2:
                textColorType = ZTextViewTextColorType.WHITE;
                break;
            case 3:
                textColorType = ZTextViewTextColorType.CUSTOM;
                break;
        }

        switch (section_header_separator_type) {
            case 0:
                sectionHeaderSeparatorType = ZTextViewTextSectionHeaderSeparatorType.DEFAULT;
                break;
            case 1:
                sectionHeaderSeparatorType = ZTextViewTextSectionHeaderSeparatorType.TOP;
                break;
            case 2:
                sectionHeaderSeparatorType = ZTextViewTextSectionHeaderSeparatorType.BOTTOM;
                break;
            case 3:
                sectionHeaderSeparatorType = ZTextViewTextSectionHeaderSeparatorType.NONE;
                break;
        }

        forceItalic = a.getBoolean(R.styleable.ZTextView_ztextview_force_italic, false);

        // Both colours default to the unset marker so that applyStyle can tell an XML colour from
        // none. An unset customColor makes applyStyle pass the type's default resource instead,
        // and an unset badgeColor is replaced with green.
        customColor = a.getColor(R.styleable.ZTextView_ztextview_custom_text_color, -2147483647);
        badgeColor = a.getColor(R.styleable.ZTextView_ztextview_badge_color, -2147483647);

        feedbackEnabled = a.getBoolean(R.styleable.ZTextView_ztextview_enable_feedback, false);
        opacityEnabled = a.getBoolean(R.styleable.ZTextView_ztextview_enable_opacity, false);
        capitalizeFirstWord = a.getBoolean(R.styleable.ZTextView_ztextview_capitalizefirstword, false);

        // Any value other than 1 gives the regular face.
        int fontFaceType = a.getInt(R.styleable.ZTextView_ztextview_fontface, 0);

        switch (fontFaceType) {
            case 0:
                fontFace = ZTextViewFontFace.REGULAR;
                break;
            case 1:
                fontFace = ZTextViewFontFace.BOLD;
                break;

            default:
                fontFace = ZTextViewFontFace.REGULAR;
                break;
        }
        a.recycle();
    }

    /**
     * Turns the current fields into view properties, and can run many times, from the constructors
     * and from each setter. The order matters: the font face is chosen before the type switch so
     * that SECTION_HEADER and BUTTON_TEXT can force bold, and the darkest grey for section headers
     * is set after the general text colour so that it wins. Any exception inside, including a
     * missing resource, is logged through ZCrashLogger and the remaining steps are skipped, which
     * leaves the view partly styled.
     */
    public void applyStyle() {
        try {
            int default_text_color_res = DEFAULT_BODY_TEXT_COLOR;
            setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG);

            switch (fontFace) {
                case REGULAR:
                    fontType = FontWrapper.Fonts.Regular;
                    break;
                case BOLD:
                    fontType = FontWrapper.Fonts.Bold;
                    break;
            }

            // movement_method holds the dimension resource id used for the text size. A type
            // without a case here, such as CUSTOM, keeps the body size id, and CUSTOM skips
            // setTextSize entirely.
            int movement_method = DEFAULT_TEXT_SIZE;
            switch (textViewType) {

                case HERO:
                    movement_method = R.dimen.textview_herotext;

                    break;
                case PRIMARY:
                    movement_method = R.dimen.textview_primarytext;
                    break;
                case SUBTEXT:
                    movement_method = R.dimen.textview_subtext;
                    setAllCaps(true);
                    // The kerning dimension is read as a raw float with references resolved and
                    // passed to setLetterSpacing, which measures in ems rather than pixels.
                    TypedValue number = new TypedValue();
                    getResources().getValue(R.dimen.textview_subtext_kern, number, true);
                    setLetterSpacing(number.getFloat());
                    break;
                case TINY:
                    movement_method = R.dimen.textview_tinytext;
                    break;
                case SMALL:
                    movement_method = R.dimen.internal_textview_thirteen;
                    break;
                case MICRO:
                    movement_method = R.dimen.textview_microtext;
                break;
                case TINIER:
                    movement_method = R.dimen.internal_textview_eleven;
                    break;
                case CAPTION:
                    movement_method = R.dimen.textview_caption;
                    break;
                case BODY:
                    movement_method = R.dimen.textview_bodytext;
                    break;
                case OVERLAY:
                    movement_method = R.dimen.textview_overlaytext;
                    break;
                case TITLE:
                    movement_method = R.dimen.textview_titletext;
                    setAllCaps(false);
                    break;
                case SECTION_HEADER:
                    movement_method = R.dimen.textview_subtext;
                    setAllCaps(true);
                    fontType = FontWrapper.Fonts.Bold;
                    switch (sectionHeaderSeparatorType) {
                        case DEFAULT:
                            setBackgroundResource(R.drawable.textview_section_header_border_background_default);
                            break;
                        case TOP:
                            setBackgroundResource(R.drawable.textview_section_header_border_background_top);
                            break;
                        case BOTTOM:
                            setBackgroundResource(R.drawable.textview_section_header_border_background_bottom);
                            break;
                        case NONE:
                            setBackgroundResource(R.drawable.textview_section_header_border_background_none);
                            break;
                    }

                    // Top and bottom padding come from the regular section header dimensions
                    // unless the header is BIG, and the side padding is the same on both sides.
                    // The int cast truncates each dimension to whole pixels.
                    int sectionPadding = (int) getResources().getDimension(R.dimen.section_header_top_padding);
                    int sectionBottomPadding = (int) getResources().getDimension(R.dimen.section_header_bottom_padding);
                    if (sectionHeaderType == ZTextViewTextSectionHeaderType.BIG) {
                        sectionPadding = (int) getResources().getDimension(R.dimen.section_header_top_big_padding);
                        sectionBottomPadding = (int) getResources().getDimension(R.dimen.section_header_bottom_big_padding);
                    }
                    setBackgroundResource(R.drawable.textview_section_header_border_background);
                    setPadding((int) getResources().getDimension(R.dimen.padding_side), sectionPadding,
                            (int) getResources().getDimension(R.dimen.padding_side), sectionBottomPadding);
                    setMaxLines(1);
                    setEllipsize(TextUtils.TruncateAt.END);
                    break;
                case UNDERLINE:
                    movement_method = R.dimen.textview_underline;
                    default_text_color_res = R.color.color_textview_underline;
                    // The underline flag is added to the existing paint flags, so the
                    // anti-aliasing set above stays on.
                    setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    break;
                case WEEK_BADGE:
                    movement_method = R.dimen.textview_weekbadge;
                    setAllCaps(true);
                    break;
                case WEEK_BADGE_SMALL:
                    movement_method = R.dimen.textview_weekbadge_small;
                    setAllCaps(true);
                    break;
                case WEEK_BADGE_MICRO_MINI:
                    movement_method = R.dimen.textview_week_badge_micro_mini;
                    setAllCaps(true);
                    break;
                case BUTTON_TEXT:
                    fontType = FontWrapper.Fonts.Bold;
                    movement_method = R.dimen.textview_buttontext;
                    setAllCaps(true);
                    TypedValue number2 = new TypedValue();
                    getResources().getValue(R.dimen.textview_buttontext_kern, number2, true);
                    setLetterSpacing(number2.getFloat());
                    break;
                case SUBTEXT_LOWERCASE:
                    movement_method = R.dimen.textview_subtext;
                    // Unlike SUBTEXT, this type keeps the original case and adds letter spacing
                    // only when kerningEnabled is true.
                    if (kerningEnabled) {
                        TypedValue number3 = new TypedValue();
                        getResources().getValue(R.dimen.textview_subtext_kern, number3, true);
                        setLetterSpacing(number3.getFloat());
                    }
                    break;

            }

            // A set customColor is passed on as it is; otherwise the type's default colour
            // resource is passed. The colour finally shown depends on textColorType, as worked out
            // in setTextColorOfZTextView.
            setTextColorOfZTextView((customColor == -2147483647) ? default_text_color_res : customColor);
            // CUSTOM leaves the text size from XML or code untouched. The size dimension is
            // applied in raw pixels so that it is not scaled a second time.
            if (!this.textViewType.equals(ZTextViewType.CUSTOM)) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(movement_method));
            }

            if (forceItalic) {
                fontStyle = Typeface.ITALIC;
            }

            // The week badge types need a real colour for their background, so green is
            // substituted when none was given.
            if (badgeColor == -2147483647) {
                badgeColor = getResources().getColor(R.color.color_green);
            }

            // Throwable is caught so that any failure while loading the font, errors included,
            // falls back to the default typeface. The fallback drops fontStyle, so forced italic
            // is not applied in that case.
            try {
                Typeface font = FontWrapper.getTypeface(fontType);
                setTypeface(font, fontStyle);
            } catch (Throwable e) {
                setTypeface(Typeface.DEFAULT);
                e.printStackTrace();
            }

            // This runs after the general colour step so that, once applyStyle has run, a section
            // header shows darkest grey regardless of textColorType or customColor.
            if (textViewType == ZTextViewType.SECTION_HEADER) {
                setTextColor(getResources().getColor(R.color.color_darkest_grey));
            }

            // Each week badge variant tints the badge shape with badgeColor and sets its own
            // padding. The cast requires the ztextview_week_badge drawable to be a
            // GradientDrawable; otherwise the ClassCastException is logged by the outer catch and
            // the rest of the style is skipped.
            if (this.textViewType.equals(ZTextViewType.WEEK_BADGE)) {
                GradientDrawable drawableBadge = (GradientDrawable) getResources().getDrawable(R.drawable.ztextview_week_badge);
                drawableBadge.setColor(badgeColor);
                setBackground(drawableBadge);

                int verySmallPadding = (int) getResources().getDimension(R.dimen.padding_very_small);
                int smallPadding = (int) getResources().getDimension(R.dimen.new_padding_7);
                int tinyPadding = (int) getResources().getDimension(R.dimen.padding_tiny);
                int mediumPadding = (int) getResources().getDimension(R.dimen.padding_medium);
                setPadding(smallPadding, verySmallPadding, smallPadding, tinyPadding);
                setMinimumWidth((int) getResources().getDimension(R.dimen.ztext_view_week_badge_min_width));
                setGravity(Gravity.CENTER_HORIZONTAL);
            } else if (this.textViewType.equals(ZTextViewType.WEEK_BADGE_SMALL)) {

                GradientDrawable drawableBadge = (GradientDrawable) getResources().getDrawable(R.drawable.ztextview_week_badge);
                drawableBadge.setColor(badgeColor);
                setBackground(drawableBadge);

                int verySmallPadding = (int) getResources().getDimension(R.dimen.padding_very_small);
                int tinyPadding = (int) getResources().getDimension(R.dimen.padding_tiny);
                setPadding(verySmallPadding, tinyPadding, verySmallPadding, tinyPadding);
                setMinimumWidth((int) getResources().getDimension(R.dimen.ztext_view_week_badge_min_width));
                setGravity(Gravity.CENTER_HORIZONTAL);
            } else if (this.textViewType.equals(ZTextViewType.WEEK_BADGE_MICRO_MINI)) {
                GradientDrawable drawableBadge = (GradientDrawable) getResources()
                        .getDrawable(R.drawable.ztextview_week_badge);
                drawableBadge.setColor(badgeColor);
                // The micro-mini badge also gets a corner radius from the bubble side padding and,
                // unlike the other two badges, has no minimum width.
                drawableBadge.setCornerRadius(getResources().getDimension(R.dimen.bubble_padding_side));
                setBackground(drawableBadge);
                int smallPadding = (int) getResources().getDimension(R.dimen.padding_tiny);
                int tinyPadding = (int) getResources().getDimension(R.dimen.bubble_padding_side);
                setPadding(smallPadding, tinyPadding, smallPadding, tinyPadding);
                setGravity(Gravity.CENTER_HORIZONTAL);
            }

            // The FeedbackTouchListener replaces any touch listener set earlier on this view.
            if (feedbackEnabled) {
                setOnTouchListener(new FeedbackTouchListener(this));
            }

            if (opacityEnabled) {
                this.setAlpha(0.75f);
            } else {
                this.setAlpha(1f);
            }

            // Only the text present when applyStyle runs is capitalised. With XML the superclass
            // constructor has already set the text, but text set later through setText is not
            // changed unless applyStyle runs again.
            if(capitalizeFirstWord){
                this.setText(capitalize(this.getText().toString()));
            }

        } catch (Resources.NotFoundException notFoundException) {
            ZCrashLogger.logException(notFoundException);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }

    }

    /**
     * This and the setters below store one field and rerun the full applyStyle, so all
     * type-dependent styling, padding and backgrounds are reapplied.
     */
    public void setBadgeColor(int colorToSet) {
        this.badgeColor = colorToSet;
        applyStyle();
    }

    /**
     * Only recolours, without reapplying any other styling. The colour comes from the new
     * textColorType, and CUSTOM with no custom colour set gives black.
     */
    public void setColorType(ZTextViewTextColorType textColorType) {
        this.textColorType = textColorType;
        setTextColorOfZTextView(DEFAULT_BODY_TEXT_COLOR);
    }

    /**
     * Switching to CUSTOM makes setTextColorResourceToText treat the given value as a colour value
     * rather than a resource id.
     */
    public void setCustomColor(int customteColor) {
        if (this.textColorType != ZTextViewTextColorType.CUSTOM) {
            this.textColorType = ZTextViewTextColorType.CUSTOM;
        }

        this.customColor = customteColor;
        applyStyle();
    }

    public void setFontFace(ZTextViewFontFace fontFace) {
        this.fontFace = fontFace;
        applyStyle();
    }

    public void setKerningEnabled(boolean setKerningEnabled) {
        this.kerningEnabled = setKerningEnabled;
        applyStyle();
    }

    public void setTextViewSectionHeaderSeparatorType(ZTextViewTextSectionHeaderSeparatorType seperatorType) {
        this.sectionHeaderSeparatorType = seperatorType;
        applyStyle();
    }

    public void setTextViewType(ZTextViewType textViewType) {
        this.textViewType = textViewType;
        applyStyle();
    }

    public ZTextViewType getTextViewType() {
        return this.textViewType;
    }

    /**
     * The declaration order differs from the ztextview_type XML values, which readAttributes maps
     * by number, so the ordinals must not be used for those values.
     */
    public static enum ZTextViewType {
        HERO, PRIMARY, SUBTEXT, BODY, TITLE, SECTION_HEADER, OVERLAY, TINY , TINIER, UNDERLINE, WEEK_BADGE, CUSTOM, CAPTION, MICRO , BUTTON_TEXT,
        SUBTEXT_LOWERCASE, WEEK_BADGE_SMALL, SMALL, WEEK_BADGE_MICRO_MINI;
    }

    /**
     * Matches the ztextview_textcolor_type XML values 0 to 3 in order.
     */
    public static enum ZTextViewTextColorType {
        BLACK, GREY, WHITE, CUSTOM
    }

    public static enum ZTextViewTextSectionHeaderType {
        REGULAR, BIG
    }

    public static enum ZTextViewFontFace {
        REGULAR, BOLD
    }

    /**
     * Matches the separator XML values 0 to 3 in order; applyStyle uses it only for
     * SECTION_HEADER.
     */
    public static enum ZTextViewTextSectionHeaderSeparatorType {
        DEFAULT, TOP, BOTTOM, NONE
    }
}
