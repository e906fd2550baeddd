package com.zomato.ui.android.customViews;

/**
 * Two constants, BOLD and REGULAR; the enum declares nothing else.
 */
public enum ZCustomLabelCell$ZCustomLabelTitleFontface {
        BOLD,
        REGULAR
    }
