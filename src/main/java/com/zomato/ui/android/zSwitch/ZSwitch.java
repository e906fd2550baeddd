/*
 * A SwitchCompat whose thumb and track are tinted with separate colors for the checked and
 * unchecked states. Constructors given an AttributeSet first read the four colors from the ZSwitch
 * styleable, falling back to color resources, and then apply them as ColorStateLists. The
 * context-only constructor skips the read, so the four fields are still 0 when applyTint runs.
 */
package com.zomato.ui.android.zSwitch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import app.utils.ResourceHelper;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;

import androidx.core.graphics.drawable.DrawableCompat;

public class ZSwitch extends SwitchCompat {

    public int checkedThumbColor;
    public int checkedTrackColor;
    public int uncheckedThumbColor;
    public int uncheckedTrackColor;

    public ZSwitch(Context context) {
        super(context);
        applyTint();
    }

    public final void loadAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ZSwitch);
        // Defaults: green thumb when checked, light grey thumb when unchecked, and the same
        // disabled grey for both tracks.
        this.checkedThumbColor = obtainStyledAttributes.getColor(R.styleable.ZSwitch_checkedButtonColor, ResourceHelper.getColor(R.color.color_green));
        this.uncheckedThumbColor = obtainStyledAttributes.getColor(R.styleable.ZSwitch_uncheckedButtonColor, ResourceHelper.getColor(R.color.color_light_grey));
        this.checkedTrackColor = obtainStyledAttributes.getColor(R.styleable.ZSwitch_checkedTrackColor, ResourceHelper.getColor(R.color.color_disabled_grey));
        this.uncheckedTrackColor = obtainStyledAttributes.getColor(R.styleable.ZSwitch_uncheckedTrackColor, ResourceHelper.getColor(R.color.color_disabled_grey));
    }

    public final void applyTint() {
        try {
            // Unchecked state first, then checked (android.R.attr.state_checked)
            int[][] states = {new int[]{-16842912}, new int[]{16842912}};
            int[] thumbColors = {this.uncheckedThumbColor, this.checkedThumbColor};
            int[] trackColors = {this.uncheckedTrackColor, this.checkedTrackColor};
            DrawableCompat.wrap(getThumbDrawable()).setTintList(new ColorStateList(states, thumbColors));
            DrawableCompat.wrap(getTrackDrawable()).setTintList(new ColorStateList(states, trackColors));
        } catch (Exception e) {
            // Any exception while tinting is logged rather than thrown, and the switch keeps
            // whatever tint it had before.
            ZCrashLogger.logException(e);
        }
    }

    public ZSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadAttributes(context, attributeSet);
        applyTint();
    }

    public ZSwitch(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        loadAttributes(context, attributeSet);
        applyTint();
    }
}
