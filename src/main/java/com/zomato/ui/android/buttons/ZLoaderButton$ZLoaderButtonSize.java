/*
 * Enumerates the size options for a loader button, with DEFAULT first.
 */
package com.zomato.ui.android.buttons;

public enum ZLoaderButton$ZLoaderButtonSize {
    DEFAULT,
    MINI,
    LARGE,
    LARGEST
}
