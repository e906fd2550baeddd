/*
 * Five constants that name where a tooltip sits; the enum carries no data or behaviour of its own.
 */
package com.zomato.ui.android.tooltip;

public enum Tooltip$Gravity {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    CENTER
}
