/*
 * Shows a separator line by inflating one of three layout resources into this LinearLayout, chosen
 * by IndentType, and colouring the inflated child with id view according to BackgroundType. The
 * constructors set indentType, backgroundType and forceBold, either directly or from XML through
 * readAttributes, and then call updateView to build the children. setBackgroundType and
 * setCustomColor recolour the existing child, while setIndentType inflates a layout for a new
 * indent.
 */
package com.zomato.ui.android.separators;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zomato.ui.android.R;

/**
 * Horizontal separator line with a configurable indent and background colour.
 */
public class ZSeparator extends LinearLayout {

    public enum IndentType {
        END_TO_END, //0
        BOTH_SIDE_INDENT, //1
        LEFT_SIDE_INDENT, //2
    }

    public enum BackgroundType {
        DARK,
        LIGHT,
        BLACK,
        LIGHTER,
        EBEBEB,
        LIGHT_GREY,
    }

    public static final IndentType DEFAULT_INDENT_TYPE = IndentType.END_TO_END;
    public static final BackgroundType DEFAULT_BACKGROUND_TYPE = BackgroundType.DARK;

    public IndentType indentType = DEFAULT_INDENT_TYPE;
    public BackgroundType backgroundType = DEFAULT_BACKGROUND_TYPE;
    /**
     * Holds a dimension resource id, not a pixel size. updateView resolves it with getDimension
     * only when forceBold is set.
     */
    public int separatorHeight = R.dimen.separator_height;

    public boolean forceBold = false;

    /**
     * @param ctx            Parent context
     * @param indentType     indent type (End to end, both side indent, left side indent)
     * @param backgroundType background colour (dark, light, black, lighter)
     */
    public ZSeparator(Context ctx, IndentType indentType, BackgroundType backgroundType, boolean forceBold) {
        super(ctx);
        this.indentType = indentType;
        this.backgroundType = backgroundType;
        this.forceBold = forceBold;
        // On this path separatorHeight stays separator_height even when forceBold is true, unlike
        // the XML path, which switches to separator_bold_height.
        updateView();
    }

    /**
     * @param ctx   Parent context
     * @param attrs Attributes
     * @description Separator can be customised as below <code>
     * app:sep_indent_type="end_to_end|both_side_indent|left_side_indent"
     * app:sep_background_type="dark|light|black|lighter"
     * app:force_bold="false|true"
     * </code>
     */
    public ZSeparator(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        readAttributes(attrs, ctx);
        updateView();
    }

    public ZSeparator(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        readAttributes(attrs, ctx);
        updateView();
    }

    public final void readAttributes(AttributeSet attrs, Context ctx) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.ZSeparator);

        // Bold overrides the other attributes: it switches to the bold height, the LIGHT colour
        // and END_TO_END, and the indent and background attributes are never read.
        forceBold = ta.getBoolean(R.styleable.ZSeparator_force_bold, false);
        if (forceBold) {
            separatorHeight = R.dimen.separator_bold_height;
            backgroundType = BackgroundType.LIGHT;
            indentType = IndentType.END_TO_END;
        } else {
            // A missing attribute reads as -1 and falls back to the default. The integers are
            // mapped explicitly rather than by enum order: 1 gives LEFT_SIDE_INDENT and 2 gives
            // BOTH_SIDE_INDENT.
            int indenttype = ta.getInt(R.styleable.ZSeparator_sep_indent_type, -1);

            if (indenttype == 0) {
                indentType = IndentType.END_TO_END;
            } else if (indenttype == 1) {
                indentType = IndentType.LEFT_SIDE_INDENT;
            } else if (indenttype == 2) {
                indentType = IndentType.BOTH_SIDE_INDENT;
            } else {
                indentType = DEFAULT_INDENT_TYPE;
            }

            // Maps 0 to LIGHT, 1 to DARK, 2 to BLACK, 3 to LIGHTER, 4 to EBEBEB and 5 to
            // LIGHT_GREY; anything else, including a missing attribute, gives DARK.
            int backgroundtype = ta.getInt(R.styleable.ZSeparator_sep_background_type, -1);

            if (backgroundtype == 0) {
                backgroundType = BackgroundType.LIGHT;
            } else if (backgroundtype == 1) {
                backgroundType = BackgroundType.DARK;
            } else if (backgroundtype == 2) {
                backgroundType = BackgroundType.BLACK;
            } else if (backgroundtype == 3) {
                backgroundType = BackgroundType.LIGHTER;
            } else if (backgroundtype == 4) {
                backgroundType = BackgroundType.EBEBEB;
            } else if (backgroundtype == 5) {
                backgroundType = BackgroundType.LIGHT_GREY;
            } else {
                backgroundType = DEFAULT_BACKGROUND_TYPE;
            }
        }
        ta.recycle();

    }

    public void updateView() {
        int separatorLayoutId = R.layout.separator_end_to_end;
        int separatorColor = getResources().getColor(R.color.color_separator_background_dark);

        // END_TO_END has no case here, so it keeps separator_end_to_end from the initial value.
        switch (indentType) {
            case LEFT_SIDE_INDENT:
                separatorLayoutId = R.layout.separator_with_left_margin;
                break;
            case BOTH_SIDE_INDENT:
                separatorLayoutId = R.layout.separator_with_both_margins;
                break;
        }

        switch (backgroundType) {
            case DARK:
                separatorColor = getResources().getColor(R.color.color_separator_background_dark);
                break;
            case LIGHT:
                separatorColor = getResources().getColor(R.color.color_separator_background_light);
                break;
            case BLACK:
                separatorColor = getResources().getColor(R.color.color_separator_background_black);
                break;
            case LIGHTER:
                separatorColor = getResources().getColor(R.color.color_separator_background_grey);
                break;
            case EBEBEB:
                separatorColor = getResources().getColor(R.color.color_section_header_divider);
                break;
            case LIGHT_GREY:
                separatorColor = getResources().getColor(R.color.color_separator_background_light_grey);
                break;
        }

        // Clearing first stops repeated updateView calls from stacking several lines. Every chosen
        // layout must contain a view with id view; otherwise findViewById returns null and the
        // next line throws.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(separatorLayoutId, this, true);
        findViewById(R.id.view).setBackgroundColor(separatorColor);

        if (forceBold) {
            // Converts the dimension to pixels, truncating the float, and uses it for both the
            // minimum height and the line's own height, with the line spanning the full width.
            setMinimumHeight((int) (getResources().getDimension(separatorHeight)));
            findViewById(R.id.view).setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(separatorHeight))));
        }
    }

    public IndentType getIndentType() {
        return indentType;
    }

    /**
     * Recolours the current line without inflating again, using the same colour table as
     * updateView.
     */
    public void setBackgroundType(BackgroundType type) {
        backgroundType = type;
        int separatorColor = 0;

        switch (backgroundType) {
            case DARK:
                separatorColor = getResources().getColor(R.color.color_separator_background_dark);
                break;
            case LIGHT:
                separatorColor = getResources().getColor(R.color.color_separator_background_light);
                break;
            case BLACK:
                separatorColor = getResources().getColor(R.color.color_separator_background_black);
                break;
            case LIGHTER:
                separatorColor = getResources().getColor(R.color.color_separator_background_grey);
                break;
            case EBEBEB:
                separatorColor = getResources().getColor(R.color.color_section_header_divider);
                break;
            case LIGHT_GREY:
                separatorColor = getResources().getColor(R.color.color_separator_background_light_grey);
                break;
        }

        findViewById(R.id.view).setBackgroundColor(separatorColor);
    }

    /**
     * Overrides the colour without changing backgroundType, so a later updateView brings back the
     * colour of backgroundType.
     */
    public void setCustomColor(int color) {
        findViewById(R.id.view).setBackgroundColor(color);
    }

    /**
     * Unlike updateView, this neither removes the existing children nor applies the backgroundType
     * colour; the new layout is added alongside any line already present.
     */
    public void setIndentType(IndentType type) {
        indentType = type;
        int separatorLayoutId = 0;

        switch (indentType) {
            case END_TO_END:
                separatorLayoutId = R.layout.separator_end_to_end;
                break;
            case LEFT_SIDE_INDENT:
                separatorLayoutId = R.layout.separator_with_left_margin;
                break;
            case BOTH_SIDE_INDENT:
                separatorLayoutId = R.layout.separator_with_both_margins;
                break;
        }

        LayoutInflater.from(getContext()).inflate(separatorLayoutId, this, true);
    }
}
