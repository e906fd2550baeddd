/*
 * A RelativeLayout oval button with an optional icon-font glyph, text with an optional Unicode
 * symbol, and an EMPTY or FILLED style tinted by customColor. loadAttributes copies the XML
 * attributes into public fields and maps the type int to the enum. initView inflates oval_button,
 * shows or hides the icon, builds the text, picks the background and recolors both layers of the
 * ripple. Later setters for style and color repeat that recoloring on the current background. In a
 * layout editor preview the view skips inflation.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.textViews.ZTextView;

public class ZOvalButton extends RelativeLayout {

    /**
     * Null until loadAttributes maps a type of 0 or 1 or setOvalButtonType is called.
     */
    public ZOvalButtonType buttonType;
    public ZTextView textView;
    public IconFont icon;
    // -2147483647 marks an unset value
    public int customColor = -2147483647;
    public String buttonText = "";
    /**
     * A string resource id for the icon text; when it stays at the sentinel, the icon is hidden.
     */
    public int iconResId = -2147483647;
    public int type = 0;
    /**
     * A Unicode code point; initView adds it to buttonText only when it is not the sentinel.
     */
    public int emojiSymbol = -2147483647;
    /**
     * 0 puts the symbol before the text; any other value puts it after.
     */
    public int emojiIndentation = 0;

    public ZOvalButton(final Context context) {
        super(context);

        // isInEditMode is true inside a layout editor preview, where inflating and styling are
        // skipped.
        if (!isInEditMode()) {
            initView(context);
        }
    }

    public ZOvalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, context);

        if (!isInEditMode()) {
            initView(context);
        }
    }

    public ZOvalButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, context);

        if (!isInEditMode()) {
            initView(context);
        }
    }

    public ZOvalButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(attrs, context);

        if (!isInEditMode()) {
            initView(context);
        }
    }

    /**
     * customColor falls back to color_green, and the icon id falls back to the sentinel. The type,
     * symbol and indentation keep their current field values when their attributes are absent.
     */
    public final void loadAttributes(AttributeSet attrs, Context context) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZOvalButton);
        int defaultColor = context.getResources().getColor(R.color.color_green);
        customColor = a.getColor(R.styleable.ZOvalButton_zovalbutton_custom_color, defaultColor);
        iconResId = a.getResourceId(R.styleable.ZOvalButton_zovalbutton_button_icon_src, -2147483647);
        buttonText = a.getString(R.styleable.ZOvalButton_zovalbutton_text);
        type = a.getInt(R.styleable.ZOvalButton_zovalbutton_type, type);
        emojiSymbol = a.getInt(R.styleable.ZOvalButton_emoji_symbol, emojiSymbol);
        emojiIndentation = a.getInt(R.styleable.ZOvalButton_emoji_intendation, emojiIndentation);

        // Only 0 and 1 map to a style; any other value leaves buttonType as it was.
        switch (type) {
            case 0:
                buttonType = ZOvalButtonType.EMPTY;
                break;
            case 1:
                buttonType = ZOvalButtonType.FILLED;
                break;
        }

        // Recycling returns the TypedArray for reuse; it must not be read after this.
        a.recycle();
    }

    public final void initView(final Context context) {
        // Any Throwable raised while inflating or restyling is printed and swallowed, so a failure
        // leaves the view partly built instead of crashing the caller.
        try {
            removeAllViews();
            // Replaces any layout params given by the parent with full width and wrap-content
            // height.
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            LayoutInflater.from(context).inflate(R.layout.oval_button, this, true);

            final RelativeLayout rl_ovalButton = findViewById(R.id.oval_button_layout);
            icon = findViewById(R.id.oval_button_icon);
            textView = findViewById(R.id.oval_button_text);

            if (iconResId != -2147483647) {
                icon.setVisibility(View.VISIBLE);
                // IconFont takes a string resource id here, and its text draws the glyph.
                icon.setText(iconResId);
            } else
                icon.setVisibility(View.GONE);

            if (emojiSymbol != -2147483647) {
                if (emojiIndentation == 0) {
                    // toChars turns the code point into one char, or into a surrogate pair above
                    // U+FFFF. With text "Go" and indentation 0 the result is symbol, space, "Go";
                    // with indentation 1 it is "Go", space, symbol. buttonText itself is
                    // rewritten.
                    char[] chars = Character.toChars(emojiSymbol);
                    buttonText = new String(chars) + " " + buttonText;
                } else {
                    char[] chars = Character.toChars(emojiSymbol);
                    buttonText = buttonText + " " + new String(chars);
                }
            }

            textView.setText(buttonText);

            // EMPTY tints the text and icon with customColor, and FILLED makes them white. Each
            // style swaps in its own background drawable, which the steps below then recolor.
            switch (buttonType) {
                case EMPTY:
                    setBackground(getResources().getDrawable(R.drawable.oval_button_empty_type));
                    textView.setTextColor(customColor);
                    icon.setTextColor(customColor);
                    break;
                case FILLED:
                    setBackground(getResources().getDrawable(R.drawable.oval_button_filled_type));
                    textView.setTextColor(getResources().getColor(R.color.color_white));
                    icon.setTextColor(getResources().getColor(R.color.color_white));
                    break;
            }

            // The background is expected to be a RippleDrawable whose layers 0 and 1 are
            // GradientDrawables; any other drawable makes these casts throw.
            RippleDrawable rippleDrawable = (RippleDrawable) getBackground();
            GradientDrawable gradientDrawable = (GradientDrawable) rippleDrawable.getDrawable(0);
            GradientDrawable gradientDrawable2 = (GradientDrawable) rippleDrawable.getDrawable(1);
            // mutate gives this view its own copy of the layer state, so setting stroke and fill
            // does not recolor other buttons loaded from the same drawable resource.
            gradientDrawable.mutate();
            gradientDrawable.setStroke((int) getResources().getDimension(R.dimen.dpi_1), customColor);

            // Layer 0 fills with customColor when FILLED and light grey when EMPTY. Layer 1 fills
            // with customColor or white. Both get a dpi_1 stroke in customColor.
            if (buttonType == ZOvalButtonType.FILLED)
                gradientDrawable.setColor(customColor);
            else
                gradientDrawable.setColor(getResources().getColor(R.color.color_light_grey));

            gradientDrawable2.mutate();
            gradientDrawable2.setStroke((int) getResources().getDimension(R.dimen.dpi_1), customColor);

            if (buttonType == ZOvalButtonType.FILLED)
                gradientDrawable2.setColor(customColor);
            else
                gradientDrawable2.setColor(getResources().getColor(R.color.color_white));

            // Asks the view to reapply its drawable state after the background has been replaced.
            refreshDrawableState();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Sets the text view directly without adding the emoji symbol, so it needs initView to have
     * run for textView to exist.
     */
    public void setOvalButtonText(String text) {
        buttonText = text;
        textView.setText(buttonText);
        refreshDrawableState();
    }

    /**
     * Loads a fresh background for the new style and recolors both layers in the same way as
     * initView.
     */
    public void setOvalButtonType(ZOvalButtonType type) {
        buttonType = type;
        switch (buttonType) {
            case EMPTY:
                setBackground(getResources().getDrawable(R.drawable.oval_button_empty_type));
                textView.setTextColor(customColor);
                icon.setTextColor(customColor);
                break;
            case FILLED:
                setBackground(getResources().getDrawable(R.drawable.oval_button_filled_type));
                textView.setTextColor(getResources().getColor(R.color.color_white));
                icon.setTextColor(getResources().getColor(R.color.color_white));
                break;
        }

        RippleDrawable rippleDrawable = (RippleDrawable) getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) rippleDrawable.getDrawable(0);
        GradientDrawable gradientDrawable2 = (GradientDrawable) rippleDrawable.getDrawable(1);
        gradientDrawable.mutate();
        gradientDrawable.setStroke((int) getResources().getDimension(R.dimen.dpi_1), customColor);

        if (buttonType == ZOvalButtonType.FILLED)
            gradientDrawable.setColor(customColor);
        else
            gradientDrawable.setColor(getResources().getColor(R.color.color_light_grey));

        gradientDrawable2.mutate();
        gradientDrawable2.setStroke((int) getResources().getDimension(R.dimen.dpi_1), customColor);

        if (buttonType == ZOvalButtonType.FILLED)
            gradientDrawable2.setColor(customColor);
        else
            gradientDrawable2.setColor(getResources().getColor(R.color.color_white));
    }

    /**
     * Keeps the current background and only recolors the text, the icon and both ripple layers;
     * buttonType must already be set for the switch.
     */
    public void setOvalButtonCustomColor(int color) {
        customColor = color;
        switch (buttonType) {
            case EMPTY:
                textView.setTextColor(customColor);
                icon.setTextColor(customColor);
                break;
            case FILLED:
                textView.setTextColor(getResources().getColor(R.color.color_white));
                icon.setTextColor(getResources().getColor(R.color.color_white));
                break;
        }

        RippleDrawable rippleDrawable = (RippleDrawable) getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) rippleDrawable.getDrawable(0);
        GradientDrawable gradientDrawable2 = (GradientDrawable) rippleDrawable.getDrawable(1);
        gradientDrawable.mutate();
        gradientDrawable.setStroke((int) getResources().getDimension(R.dimen.dpi_1), customColor);

        if (buttonType == ZOvalButtonType.FILLED)
            gradientDrawable.setColor(customColor);
        else
            gradientDrawable.setColor(getResources().getColor(R.color.color_light_grey));

        gradientDrawable2.mutate();
        gradientDrawable2.setStroke((int) getResources().getDimension(R.dimen.dpi_1), customColor);

        if (buttonType == ZOvalButtonType.FILLED)
            gradientDrawable2.setColor(customColor);
        else
            gradientDrawable2.setColor(getResources().getColor(R.color.color_white));
    }

    /**
     * The two visual styles: an outlined button with colored text, or a button filled with
     * customColor and white text.
     */
    public enum ZOvalButtonType {
        EMPTY,
        FILLED
    }
}
