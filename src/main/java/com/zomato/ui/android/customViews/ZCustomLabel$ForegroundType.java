package com.zomato.ui.android.customViews;

/**
 * A plain enum of LIGHT and DARK with no other members declared.
 */
public enum ZCustomLabel$ForegroundType {
        LIGHT,
        DARK
    }
