/*
 * Styles a Button from three settings, a type, a size and a font face, which come from XML
 * attributes or constructor arguments. updateAppearance turns those settings into the typeface,
 * label, colors, background and text size. Each constructor fills the fields first and calls
 * updateAppearance last, and the type and font face setters run it again. The background is loaded
 * from a layer drawable resource, and its first layer is tinted with the chosen color. onMeasure
 * fixes the height and horizontal padding from the size on every measure pass.
 */
package com.zomato.ui.android.buttons;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontWrapper;

public class ZButton extends Button {

    /**
     * Fallbacks for settings that no argument or attribute supplies; the one-argument and
     * type-only constructors keep size at LARGE through these.
     */
    public static final ZButtonType defaultType = ZButtonType.SUBMIT;
    public static final ZButtonSize defaultSize = ZButtonSize.LARGE;

    /**
     * Read by updateAppearance and, for size, by onMeasure; assigning them directly changes
     * nothing on screen until updateAppearance runs or the next measure pass happens.
     */
    public ZButtonType type = defaultType;
    public ZButtonSize size = defaultSize;
    public FontWrapper.Fonts typeface;
    /**
     * Fill color for the two custom types, darkened by 0.6 when disabled; filled from XML or by
     * the two color setters.
     */
    public int buttonCustomColor;

    /**
     * Background drawable resource; it must be a layer list whose layer 0 is a GradientDrawable,
     * because setRippleBackgroundWithColor casts both.
     */
    public int backgroundRes;

    public Context context;
    /**
     * Assigned only in readAttributes, so buttons built in code keep the int default 0 here when
     * updateAppearance applies it.
     */
    public int textColor;
    public ZButtonFontFace fontFace = ZButtonFontFace.BOLD;

    public boolean allCaps;

    /**
     * Turns the kern dimension into letter spacing, and only when allCaps is true.
     */
    public boolean kerningPostLollipop = true;
    /**
     * When true, readAttributes picks the plain zbutton_background instead of the rounded base.
     */
    public boolean disableRounding;

    public ZButton(Context context) {
        super(context);
        this.context = context;
        backgroundRes = R.drawable.zbutton_background_rounded_base;
        allCaps = false;
        this.type = defaultType;
        this.size = defaultSize;
        updateAppearance();
    }

    /**
     * Size is not passed, so it stays at the field default, LARGE.
     */
    public ZButton(Context context, ZButtonType type) {
        super(context);
        this.context = context;
        backgroundRes = R.drawable.zbutton_background_rounded_base;
        allCaps = false;
        this.type = type;
        updateAppearance();
    }

    public ZButton(Context context, ZButtonType zButtonType, ZButtonSize zButtonSize) {
        super(context);
        this.context = context;
        backgroundRes = R.drawable.zbutton_background_rounded_base;
        allCaps = false;
        this.type = zButtonType;
        this.size = zButtonSize;
        updateAppearance();
    }

    /**
     * Inflation path: super applies standard attributes such as android:text first, and for SUBMIT
     * and ORDER_ONLINE updateAppearance later replaces that text with its string resource.
     */
    public ZButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        backgroundRes = R.drawable.zbutton_background_rounded_base;
        allCaps = false;

        readAttributes(attrs, context);
        updateAppearance();
    }

    public ZButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        backgroundRes = R.drawable.zbutton_background_rounded_base;
        allCaps = false;

        readAttributes(attrs, context);
        updateAppearance();
    }

    /**
     * Converts the XML enum integers into fields and must run before updateAppearance, which reads
     * them.
     */
    public final void readAttributes(AttributeSet attrs, Context context) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZButton);
        int type = a.getInt(R.styleable.ZButton_zbutton_type, 0);
        // Default text color; only the custom types override it below.
        textColor = getResources().getColor(R.color.color_zbutton_text);
        allCaps = a.getBoolean(R.styleable.ZButton_zbutton_text_caps, false);
        disableRounding = a.getBoolean(R.styleable.ZButton_zbutton_disable_rounding, false);
        // This first read falls back to green, and types 2 and 3 read the same attribute again
        // with a grey fallback. So with no custom color set, a SUBMIT button holds green while a
        // CUSTOM_COLOR button holds grey.
        buttonCustomColor = a.getColor(R.styleable.ZButton_zbutton_custom_color,
                context.getResources().getColor(R.color.color_green));

        kerningPostLollipop = a.getBoolean(R.styleable.ZButton_kerning_post_lollipop, true);
        int fontFace = a.getInt(R.styleable.ZButton_zbutton_fontface, -1);
        // 0 gives REGULAR; 1, a missing attribute (-1) and any other value give BOLD.
        switch (fontFace) {
            case 0:
                this.fontFace = ZButtonFontFace.REGULAR;
                break;

            case 1:
                this.fontFace = ZButtonFontFace.BOLD;
                break;

            case -1:
            default:
                this.fontFace = ZButtonFontFace.BOLD;
                break;

        }

        backgroundRes = disableRounding ? R.drawable.zbutton_background :
                R.drawable.zbutton_background_rounded_base;

        // An unknown value leaves type at its field default, SUBMIT.
        switch (type) {

            case 0:
                this.type = ZButtonType.SUBMIT;
                break;

            case 1:
                this.type = ZButtonType.ORDER_ONLINE;
                break;

            case 2:
                this.type = ZButtonType.CUSTOM_COLOR;
                buttonCustomColor = a.getColor(R.styleable.ZButton_zbutton_custom_color,
                        getResources().getColor(R.color.color_text_grey));
                textColor = a.getColor(R.styleable.ZButton_zbutton_custom_text_color,
                        getResources().getColor(R.color.color_zbutton_text));
                break;

            case 3:
                this.type = ZButtonType.CUSTOM_COLOR_WITH_ICON;
                buttonCustomColor = a.getColor(R.styleable.ZButton_zbutton_custom_color,
                        getResources().getColor(R.color.color_text_grey));
                textColor = a.getColor(R.styleable.ZButton_zbutton_custom_text_color,
                        getResources().getColor(R.color.color_zbutton_text));
                break;

            default:
                break;

        }

        // A missing attribute reads as 0 and maps to defaultSize, so 0 and 2 both give LARGE and
        // DEFAULT cannot be chosen from XML.
        int size = a.getInt(R.styleable.ZButton_zbutton_size, 0);
        switch (size) {

            case 0:
                this.size = defaultSize;
                break;

            case 1:
                this.size = ZButtonSize.MINI;
                break;

            case 2:
                this.size = ZButtonSize.LARGE;
                break;

            case 3:
                this.size = ZButtonSize.LARGEST;
                break;

            case 4:
                this.size = ZButtonSize.LARGE_WITH_MINI_TEXT;
                break;

            default:
                break;

        }

        // Recycled after the last read; the TypedArray must not be read from after this.
        a.recycle();

    }

    /**
     * Reapplies every visual setting from the current fields in a fixed order: typeface, text
     * color, press animator, caps and spacing, fixed label, background color, then minimum width
     * and text size. A failing resource lookup stops the remaining steps but is caught.
     */
    public void updateAppearance() {

        try {

            switch (fontFace) {

                case REGULAR:
                    typeface = FontWrapper.Fonts.Regular;
                    break;

                case BOLD:
                    typeface = FontWrapper.Fonts.Bold;
                    break;

                default:
                    break;

            }

            // Has its own try so a font load failure is logged and the rest of the styling still
            // runs.
            try {
                setTypeface(FontWrapper.getTypeface(getButtonTypeFace()));
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }

            setTextColor(textColor);

            // The press animator is applied only from API level 22 up; older devices keep the
            // Button default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.drawable.custom_statelist));
            }

            setAllCaps(allCaps);

            if (allCaps) {
                if (kerningPostLollipop) {
                    // resolveRefs is true so a referenced value resolves; getFloat reads the dimen
                    // as a plain float, which setLetterSpacing takes in ems.
                    TypedValue spacing = new TypedValue();
                    getResources().getValue(R.dimen.textview_sectionheader_kern, spacing, true);
                    setLetterSpacing(spacing.getFloat());
                }
            } else {
                setAllCaps(false);
            }

            // Only the two fixed types take their label from string resources, replacing any text
            // already set; custom types keep the caller's text.
            switch (type) {

                case SUBMIT:
                    setText(getResources().getString(R.string.zbutton_submit));
                    break;

                case ORDER_ONLINE:
                    setText(getResources().getString(R.string.zbutton_order_online));
                    break;

                default:
                    break;
            }

            // The color follows isEnabled() at the time of this call; the class does not override
            // setEnabled, so a later state change needs another updateAppearance call to show.
            if (isEnabled()) {

                switch (type) {

                    case SUBMIT:
                        setRippleBackgroundWithColor(getResources().getColor(R.color.color_zbutton_submit));
                        break;

                    case ORDER_ONLINE:
                        setRippleBackgroundWithColor(getResources().getColor(R.color.color_zbutton_order));
                        break;

                    case CUSTOM_COLOR:
                        setRippleBackgroundWithColor(buttonCustomColor);
                        break;

                    case CUSTOM_COLOR_WITH_ICON:
                        setRippleBackgroundWithColor(buttonCustomColor);
                        break;

                    default:
                        break;
                }

            } else {

                switch (type) {

                    case SUBMIT:
                        setRippleBackgroundWithColor(getResources().getColor(R.color.color_zbutton_submit_disabled));
                        break;

                    case ORDER_ONLINE:
                        setRippleBackgroundWithColor(getResources().getColor(R.color.color_zbutton_order_disabled));
                        break;

                    case CUSTOM_COLOR:
                        // Disabled custom colors are derived with darkenColor at 0.6 rather than
                        // read from a resource.
                        setRippleBackgroundWithColor(ViewUtils.darkenColor(buttonCustomColor, 0.6f));
                        break;

                    case CUSTOM_COLOR_WITH_ICON:
                        setRippleBackgroundWithColor(ViewUtils.darkenColor(buttonCustomColor, 0.6f));
                        break;

                    default:
                        break;

                }
            }

            // Sets minimum width and pixel text size; DEFAULT shares LARGE's values, and MINI sets
            // only the text size, keeping whatever minimum width the button already had.
            switch (size) {

                case DEFAULT:
                case LARGE:
                    setMinimumWidth((int) getResources().getDimension(R.dimen.zbutton_minimum_width_large));

                    if (allCaps) {
                        setCustomTextSize(getResources().getDimension(R.dimen.zbutton_text_large_caps));
                    } else {
                        setCustomTextSize(getResources().getDimension(R.dimen.zbutton_text_large));
                    }

                    if (type == ZButtonType.CUSTOM_COLOR_WITH_ICON) {
                        float iconTextSize = context.getResources().getDimensionPixelOffset(R.dimen.iconfont_size);
                    }

                    break;

                case MINI:
                    if (allCaps) {
                        setCustomTextSize(getResources().getDimension(R.dimen.zbutton_text_large_caps));
                    } else {
                        setCustomTextSize(getResources().getDimension(R.dimen.zbutton_text_large));
                    }
                    break;

                // With caps on, LARGEST uses the large caps size, so only plain text gets the
                // largest dimension.
                case LARGEST:
                    setMinimumWidth((int) getResources().getDimension(R.dimen.zbutton_minimum_width_large));

                    if (allCaps) {
                        setCustomTextSize(getResources().getDimension(R.dimen.zbutton_text_large_caps));
                    } else {
                        setCustomTextSize(getResources().getDimension(R.dimen.zbutton_text_largest));
                    }
                    break;

                case LARGE_WITH_MINI_TEXT:
                    setMinimumWidth((int) getResources().getDimension(R.dimen.zbutton_minimum_width_large));

                    if (allCaps) {
                        setCustomTextSize(getResources().getDimension(R.dimen.zbutton_text_mini_caps));
                    } else {
                        setCustomTextSize(getResources().getDimension(R.dimen.zbutton_text_mini));
                    }
                    break;

            }

        } catch (Resources.NotFoundException e) {
            // A missing resource is printed to the log, while any other failure goes to
            // ZCrashLogger.
            e.printStackTrace();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }

        // Outside the try so the drawable state refreshes even after a failed step.
        refreshDrawableState();
    }

    /**
     * Stores the color and paints it at once: rippleColor true uses it as is, and false uses the
     * 0.6 darkened shade, whatever the enabled state. The type is unchanged, so a later
     * updateAppearance on SUBMIT or ORDER_ONLINE paints over it with their resource colors.
     */
    public void setCustomColor(int buttonCustomColor, boolean rippleColor) {
        this.buttonCustomColor = buttonCustomColor;
        if (rippleColor) {
            setRippleBackgroundWithColor(buttonCustomColor);
        } else {
            setRippleBackgroundWithColor(ViewUtils.darkenColor(buttonCustomColor, 0.6f));
        }
    }

    public int getButtonCustomColor() {
        return buttonCustomColor;
    }

    public ZButtonType getZButtonType() {
        return type;
    }

    /**
     * Keeps the width from super but forces the height from size; for example LARGE and MINI both
     * get zbutton_height_medium. Each pass also resets padding to the default horizontal inset
     * with zero top and bottom, so padding set elsewhere does not last.
     */
    @Override
    public void onMeasure(int widthMeasureSpec,
                          int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        switch (size) {

            case DEFAULT:
                setMeasuredDimension(getMeasuredWidth(), (int) getResources().getDimension(R.dimen.zbutton_height_default));
                setPadding((int) getResources().getDimension(R.dimen.zbutton_padding_left_default), 0,
                        (int) getResources().getDimension(R.dimen.zbutton_padding_left_default), 0);
                break;

            case LARGE:
                setMeasuredDimension(getMeasuredWidth(), (int) getResources().getDimension(R.dimen.zbutton_height_medium));
                setPadding((int) getResources().getDimension(R.dimen.zbutton_padding_left_default), 0,
                        (int) getResources().getDimension(R.dimen.zbutton_padding_left_default), 0);
                break;

            case LARGEST:
                setMeasuredDimension(getMeasuredWidth(), (int) getResources().getDimension(R.dimen.zbutton_height_largest));
                setPadding((int) getResources().getDimension(R.dimen.zbutton_padding_left_default), 0,
                        (int) getResources().getDimension(R.dimen.zbutton_padding_left_default), 0);
                break;

            case MINI:
                setMeasuredDimension(getMeasuredWidth(), (int) getResources().getDimension(R.dimen.zbutton_height_medium));
                setPadding((int) getResources().getDimension(R.dimen.zbutton_padding_left_default), 0,
                        (int) getResources().getDimension(R.dimen.zbutton_padding_left_default), 0);
                break;

            case LARGE_WITH_MINI_TEXT:
                setMeasuredDimension(getMeasuredWidth(), (int) getResources().getDimension(R.dimen.zbutton_height_large));
                setPadding((int) getResources().getDimension(R.dimen.zbutton_padding_left_default), 0,
                        (int) getResources().getDimension(R.dimen.zbutton_padding_left_default), 0);
                break;

        }

    }

    /**
     * Like setCustomColor, but the plain or darkened shade is chosen from the current enabled
     * state.
     */
    public void setButtonCustomColor(int buttonCustomColor) {
        this.buttonCustomColor = buttonCustomColor;
        if (isEnabled()) {
            setRippleBackgroundWithColor(this.buttonCustomColor);
        } else {
            setRippleBackgroundWithColor(ViewUtils.darkenColor(this.buttonCustomColor, 0.6f));
        }
    }

    public void setCustomBackgroundDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    /**
     * Loads a new drawable from backgroundRes on each call, tints its layer 0 and sets it as the
     * background. A resource that is not a layer list with a GradientDrawable first throws
     * ClassCastException, which updateAppearance catches but the color setters do not.
     */
    private void setRippleBackgroundWithColor(int color) {
        LayerDrawable drawable = (LayerDrawable) getResources().getDrawable(backgroundRes);
        GradientDrawable gradient =
                (GradientDrawable) ((LayerDrawable) drawable).getDrawable(0);
        gradient.setColor(color);
        setCustomBackgroundDrawable(drawable);
    }

    public void setZButtonFontFace(ZButtonFontFace fontFace) {
        this.fontFace = fontFace;
        updateAppearance();
    }

    /**
     * Returns the value updateAppearance mapped from fontFace.
     */
    private FontWrapper.Fonts getButtonTypeFace() {
        return typeface;
    }

    /**
     * The sizes come from getDimension, which is already in pixels, so PX avoids scaling them a
     * second time.
     */
    private void setCustomTextSize(float textSize) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Returns early when the type is unchanged, so it cannot be used to reapply the look after
     * other fields change.
     */
    public void setZButtonType(ZButtonType type) {
        if (this.type == type) {
            return;
        }
        this.type = type;
        updateAppearance();
    }

    public enum ZButtonFontFace {
        REGULAR,
        BOLD
    }

    /**
     * XML values 0 to 3 map to these constants in declaration order.
     */
    public enum ZButtonType {
        SUBMIT,
        ORDER_ONLINE,
        CUSTOM_COLOR,
        CUSTOM_COLOR_WITH_ICON
    }

    /**
     * Declaration order does not match the XML integers: readAttributes maps 0 and 2 to LARGE, 1
     * to MINI, 3 to LARGEST and 4 to LARGE_WITH_MINI_TEXT.
     */
    public enum ZButtonSize {
        DEFAULT,
        MINI,
        LARGE,
        LARGEST,
        LARGE_WITH_MINI_TEXT
    }

}
