package com.zomato.ui.android.customViews;

/**
 * Holds two constants, LIGHT and DARK, and carries no data.
 */
public enum ZCustomLabelCell$ZCustomLabelBackground {
        LIGHT,
        DARK
    }
