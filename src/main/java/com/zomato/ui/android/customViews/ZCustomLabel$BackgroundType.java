package com.zomato.ui.android.customViews;

/**
 * Two constants, LIGHT and DARK; no fields, constructors or methods.
 */
public enum ZCustomLabel$BackgroundType {
        LIGHT,
        DARK
    }
