/*
 * Builds a tappable box from an inflated layout, with a title and a subtitle over a light red fill
 * and a dashed red border. XML attributes supply the title, the subtitle and the subtitle shown
 * after a tap. readAttributes must run before initViews, which shows those texts uppercased. A tap
 * on the main layout swaps in the toggled subtitle and then forwards the click to the stored
 * listener, and the setters update the two text views afterwards.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zomato.ui.android.R;

import app.utils.ResourceHelper;
import app.ui.listeners.ClickListener;

public class ZDashedButton extends FrameLayout {

    public TextView titleView;
    public TextView subtitleView;
    public ClickListener buttonListener;
    /**
     * Set by inflate with attachToRoot true, which returns the parent, so this is the button
     * itself.
     */
    public View rootView;
    public String primaryText;
    public String subText;
    /**
     * Shown after a tap or by setToggledSubText; null when the attribute is absent.
     */
    public String toggledSubText;
    public int rippleColor;

    /**
     * Without attributes all texts are null, so the layout's own strings stay in place.
     */
    public ZDashedButton(Context context) {
        super(context);
        initViews(context);
    }

    public ZDashedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews(context);
    }

    public ZDashedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
    }

    public ZDashedButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initViews(context);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZDashedButton);
        primaryText = a.getString(R.styleable.ZDashedButton_dash_primary_text);
        subText = a.getString(R.styleable.ZDashedButton_dash_primary_subtext);
        toggledSubText = a.getString(R.styleable.ZDashedButton_dash_toggle_subtext);
        a.recycle();
    }

    public final void initViews(Context context) {
        // Clears the children first so another call does not stack a second copy of the layout.
        removeAllViews();
        rootView = LayoutInflater.from(context).inflate(R.layout.zuk_dashed_layout, this, true);
        titleView = (TextView) rootView.findViewById(R.id.button_textview);
        subtitleView = (TextView) rootView.findViewById(R.id.subtitle_textview);

        // Empty or missing text keeps the layout default; toUpperCase uses the default locale.
        if (!TextUtils.isEmpty(primaryText)) {
            titleView.setText(primaryText.toUpperCase());
        }

        if (!TextUtils.isEmpty(subText)) {
            subtitleView.setText(subText.toUpperCase());
        }

        titleView.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500));
        subtitleView.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500));
        rippleColor = ResourceHelper.getColor(R.color.photo_feedback_ripple);

        int normalBgColor = ResourceHelper.getColor(R.color.sushi_red_100);
        int normalTextColor = ResourceHelper.getColor(R.color.sushi_red_500);

        View mainView = rootView.findViewById(R.id.main_layout);
        // The pixel offset is held as a float, and the radius is applied only when it is positive.
        float radius = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_small);
        GradientDrawable normal = new GradientDrawable();
        normal.setShape(GradientDrawable.RECTANGLE);
        normal.setColor(normalBgColor);
        if (radius > 0.0F) {
            normal.setCornerRadius(radius);
        }
        // Dashed outline: width half_dp, the same red as the text, dash length
        // nitro_vertical_padding_4 and gap nitro_vertical_padding_2.
        normal.setStroke(ResourceHelper.getDimensionPixelOffset(R.dimen.half_dp),
                normalTextColor,
                ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_4),
                ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_2));
        GradientDrawable pressed = new GradientDrawable();
        pressed.setShape(GradientDrawable.RECTANGLE);
        pressed.setColor(rippleColor);
        if (radius > 0.0F) {
            pressed.setCornerRadius(radius);
        }
        pressed.setStroke(ResourceHelper.getDimensionPixelOffset(R.dimen.half_dp),
                normalTextColor,
                ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_4),
                ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_2));
        mainView.setBackground(normal);
        // View.setForeground needs API 23, so earlier devices get no ripple overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mainView.setForeground(ResourceHelper.getDrawable(R.drawable.feedback_ripple_white_overlay));
        }

        rootView.findViewById(R.id.main_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Shows toggledSubText as stored, without uppercasing, and a null value empties
                // the subtitle. The text changes before the listener runs, so the listener sees
                // the new subtitle.
                final TextView subtitleView = (TextView) rootView.findViewById(R.id.subtitle_textview);
                subtitleView.setText(toggledSubText);
                if (buttonListener != null) {
                    buttonListener.onClick(v);
                }
                // Only the subtitle view becomes non-clickable; the listener stays on main_layout,
                // so later taps run this again.
                subtitleView.setClickable(false);
            }
        });
    }

    /**
     * A null view or empty text is ignored, so these setters cannot clear a label.
     */
    public final void setUpperCaseText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text) && textView != null) {
            textView.setText(text.toUpperCase());
        }
    }

    /**
     * A null listener is ignored, so once a listener is set this method cannot remove it.
     */
    public void setButtonListener(ClickListener listener) {
        if (listener != null) {
            buttonListener = listener;
        }
    }

    public void setSubTitleColor(final int color) {
        subtitleView.setTextColor(color);
    }

    public void setSubtitleText(String text) {
        setUpperCaseText(subtitleView, text);
    }

    public void setTextColor(final int color) {
        titleView.setTextColor(color);
        subtitleView.setTextColor(color);
    }

    public void setTitleColor(final int color) {
        titleView.setTextColor(color);
    }

    public void setTitleText(String text) {
        setUpperCaseText(titleView, text);
    }

    /**
     * Stores the raw text but shows it uppercased at once, and a later tap shows the raw form:
     * "tap again" shows TAP AGAIN now and "tap again" after the tap. Empty text is stored but
     * leaves the subtitle unchanged.
     */
    public void setToggledSubText(final String text) {
        toggledSubText = text;
        setUpperCaseText(subtitleView, toggledSubText);
    }
}
