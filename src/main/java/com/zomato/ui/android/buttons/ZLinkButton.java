/*
 * A FrameLayout link button that inflates link_button_layout and shows linkText in a ZTextView
 * above a dashed underline view, styled by buttonType. loadAttributes copies the XML attributes
 * into public fields. initView re-inflates the layout and then calls updateView, which applies the
 * text, the style, an optional line limit and a white ripple. Most setters change one field and
 * rerun updateView; setLinkText reruns initView instead. Nothing is styled while linkText is
 * empty.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.utils.ResourceHelper;
import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZTextView;

public class ZLinkButton extends FrameLayout {

    public View rootView;
    public ZTextView textView;
    public View dashedLine;
    /**
     * Starts empty, so updateView returns early and the layout stays unstyled until text comes
     * from XML or setLinkText.
     */
    public String linkText = "";
    public int linkColor;
    public int underlineColor;
    public int maxLines;
    /**
     * Selects one of the style branches 0 to 6 in updateView; any other value skips the styling
     * but still sets the text, line limit and ripple.
     */
    public int buttonType = 0;
    public int textSize;
    /**
     * Read only by style 5; every other style passes its own fixed type to setTextViewType.
     */
    public int textViewType = 11;

    public ZLinkButton(Context context) {
        super(context);
        initView();
    }

    /**
     * Applies only the arguments that look given: a zero color or null/empty text is skipped and
     * the current value stays. For example, (button, "", 0, red) changes only the underline color.
     * Each applied setter runs its own style pass, and setLinkText also re-inflates the layout.
     */
    public static void applyLinkStyle(ZLinkButton zLinkButton,
                                      String text,
                                      int linkColor,
                                      int linkUnderlineColor) {
        if (linkColor != 0) {
            zLinkButton.setLinkColor(linkColor);
        }
        if (linkUnderlineColor != 0) {
            zLinkButton.setLinkUnderlineColor(linkUnderlineColor);
        }
        if (!TextUtils.isEmpty(text)) {
            zLinkButton.setLinkText(text);
        }
    }

    /**
     * Adds a white ripple. From API 23 (M) it goes on the foreground and keeps the existing
     * background; older devices get it as the background instead.
     */
    private void setFeedback(View viewWithFeedback) {
        int color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = ResourceHelper.getColor3(R.color.color_white);
            viewWithFeedback.setForeground(ViewUtils.createRippleDrawable(color, null));
        } else {
            color = ResourceHelper.getColor3(R.color.color_white);
            viewWithFeedback.setBackground(ViewUtils.createRippleDrawable(color, null));
        }
    }

    /**
     * Falls back to the current buttonType, the padding_medium size, white for both colors and no
     * line limit, then rebuilds the view. linkText becomes null when the attribute is absent, and
     * updateView treats that as empty.
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZLinkButton);
        linkText = a.getString(R.styleable.ZLinkButton_link_text);
        buttonType = a.getInt(R.styleable.ZLinkButton_link_button_type, buttonType);

        int defaultTextSize = ResourceHelper.getDimensionPixelSize2(R.dimen.padding_medium);
        textSize = a.getDimensionPixelSize(R.styleable.ZLinkButton_link_text_size, defaultTextSize);
        linkColor = a.getColor(R.styleable.ZLinkButton_link_color, Color.WHITE);
        underlineColor = a.getColor(R.styleable.ZLinkButton_underline_color, Color.WHITE);
        // 0 means no limit, because updateView applies maxLines only when it is positive.
        maxLines = a.getInt(R.styleable.ZLinkButton_link_max_lines, 0);

        initView();
    }

    /**
     * Clears old children first so repeated calls keep one copy of the layout. Inflating with
     * attachToRoot true returns this view, and that becomes rootView.
     */
    public final void initView() {
        removeAllViews();
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.link_button_layout, this, true);
        updateView();
    }

    public final void updateView() {
        // rootView is null before the first inflate, and with no text there is nothing to show, so
        // textView and dashedLine stay unassigned in both cases.
        if (rootView == null || TextUtils.isEmpty(linkText)) {
            return;
        }
        // Looked up again on every pass, since initView may have replaced the children.
        textView = rootView.findViewById(R.id.link_textview);
        dashedLine = rootView.findViewById(R.id.dashed_line);

        switch (buttonType) {
            case 0:
                textView.setTextViewType(11);
                textView.setTextColor(ResourceHelper.getColor3(R.color.z_color_grey));
                dashedLine.setBackground(ResourceHelper.getDrawable(R.drawable.dashed_line));
                break;
            case 1:
                textView.setTextViewType(14);
                textView.setTextColor(ResourceHelper.getColor3(R.color.z_text_color));
                dashedLine.setBackground(ResourceHelper.getDrawable(R.drawable.dashed_line));
                break;
            case 2:
                textView.setTextViewType(12);
                textView.setTextColor(ResourceHelper.getColor3(R.color.z_text_color));
                dashedLine.setBackground(ResourceHelper.getDrawable(R.drawable.dashed_line));
                break;
            case 3:
                textView.setTextColor(ResourceHelper.getColor3(R.color.sushi_grey_600));
                textView.setTextViewType(24);
                dashedLine.setBackground(ResourceHelper.getDrawable(R.drawable.dashed_line));
                break;
            case 4:
                textView.setTextColor(ResourceHelper.getColor3(R.color.color_white));
                textView.setTextViewType(24);
                // mutate gives this button its own drawable state, so restroking it does not
                // recolor other views that use the dashed_line resource.
                LayerDrawable shapeDrawable = (LayerDrawable) ResourceHelper.getDrawable(R.drawable.dashed_line)
                        .mutate();
                // The layer with id dashed_line in the layer list is the GradientDrawable whose
                // stroke draws the dashes.
                GradientDrawable gradientDrawable = (GradientDrawable) shapeDrawable.findDrawableByLayerId(R.id.dashed_line);
                // A 1 dp white stroke with 10 px dashes and 5 px gaps.
                gradientDrawable.setStroke(
                        ViewUtils.dpToPixels(getContext(), 1), ResourceHelper.getColor3(R.color.color_white), 10, 5);
                dashedLine.setBackground(shapeDrawable);
                break;
            case 5:
                // The only configurable branch: the size in px, linkColor, textViewType and
                // underlineColor all come from fields, drawn with 5 px dashes and 5 px gaps.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTextColor(linkColor);
                textView.setTextViewType(textViewType);
                LayerDrawable shape = (LayerDrawable) ResourceHelper.getDrawable(R.drawable.dashed_line).mutate();
                GradientDrawable gd = (GradientDrawable) shape.findDrawableByLayerId(R.id.dashed_line);
                gd.setStroke(ViewUtils.dpToPixels(getContext(), 1), underlineColor, 5, 5);
                dashedLine.setBackground(shape);
                break;
            case 6:
                // Upper-cases the text and uses the separate red_dashed_line drawable without
                // changes.
                textView.setAllCaps(true);
                textView.setTextViewType(21);
                textView.setTextColor(ResourceHelper.getColor3(R.color.z_color_primary_red));
                dashedLine.setBackground(ResourceHelper.getDrawable(R.drawable.red_dashed_line));
                break;
        }

        textView.setText(linkText);
        if (maxLines > 0) {
            textView.setMaxLines(maxLines);
        }
        setFeedback(rootView);
    }

    /**
     * textView is assigned only by updateView once linkText is non-empty, so this method and
     * setDrawableStart need the text set first.
     */
    public void setDrawableEnd(String string) {
        textView.setTextDrawableEnd(string);
    }

    public void setDrawableStart(String string) {
        textView.setTextDrawableStart(string);
    }

    /**
     * Rebuilds the whole layout rather than just restyling it; null or empty text leaves a blank,
     * unstyled layout.
     */
    public void setLinkText(String linkText) {
        this.linkText = linkText;
        initView();
    }

    /**
     * Only style 5 reads linkColor or underlineColor, so in other styles these setters just rerun
     * the fixed styling.
     */
    public void setLinkColor(int color) {
        this.linkColor = color;
        updateView();
    }

    public void setTextViewType(int textViewType) {
        this.textViewType = textViewType;
        updateView();
    }

    public void setLinkUnderlineColor(int color) {
        this.underlineColor = color;
        updateView();
    }

    public ZLinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(context, attrs);
        initView();
    }

    public ZLinkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadAttributes(context, attrs);
        initView();
    }

    public ZLinkButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(context, attrs);
        initView();
    }

}
