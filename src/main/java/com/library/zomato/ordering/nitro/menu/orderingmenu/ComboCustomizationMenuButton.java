/*
 * MenuButton that restyles itself whenever its checkout state is set. When enabled it draws a
 * green gradient from left to right and becomes clickable; when disabled it draws a flat
 * divider-coloured fill and stops taking clicks. In both cases the fill gets the small corner
 * radius and is wrapped in a ripple.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import app.utils.ResourceHelper;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.zomato.ui.android.utils.ViewUtils;

public class ComboCustomizationMenuButton extends MenuButton {

    /**
     * Read once per instance from the small corner radius dimension; it is final, so each
     * constructor has to set it.
     */
    public final int cornerRadius;

    public ComboCustomizationMenuButton(Context context) {
        super(context);
        cornerRadius = ResourceHelper.getDimensionPixelOffset2(com.zomato.ui.android.R.dimen.corner_radius_small);
    }

    public ComboCustomizationMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = ResourceHelper.getDimensionPixelOffset2(com.zomato.ui.android.R.dimen.corner_radius_small);
    }

    @Override
    public void setCheckoutEnabled(boolean enabled) {
        // Passes the flag to the base class first, then the colours and clickability below follow
        // the same flag.
        setButtonEnabled(enabled);
        int starcolor, endcolor;
        if (enabled) {
            starcolor = ResourceHelper.getColor3(R.color.green_light_gradient);
            endcolor = ResourceHelper.getColor3(R.color.green_dark_gradient);
            setClickable(true);
        } else {
            // Giving both gradient ends the same colour makes the disabled fill flat.
            starcolor = ResourceHelper.getColor3(R.color.z_color_divider);
            endcolor = ResourceHelper.getColor3(R.color.z_color_divider);
            setClickable(false);
        }
        // A new drawable is built on each call, so switching state often never shares one drawable
        // between states.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{starcolor, endcolor});
        drawable.setCornerRadius(cornerRadius);
        // The gradient is the ripple's content, so the ripple in the white feedback colour is
        // drawn over the rounded fill.
        setBackground(ViewUtils.createRippleDrawable(ResourceHelper.getColor3(R.color.white_feedback_color),
                drawable));
    }
}
