package com.zomato.ui.android.customViews;

/**
 * Three constants: DEFAULT, BODY and TITLE, declared in that order.
 */
public enum ZCustomLabelCell$ZCustomLabelTitleSize {

        DEFAULT,
        BODY,
        TITLE
    }
