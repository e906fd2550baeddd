package com.zomato.ui.android.customViews;

/**
 * Three constants, DEFAULT, MINI and TINY, with no other members.
 */
public enum ZCustomLabelCell$ZCustomLabelCellSize {
        DEFAULT,
        MINI,
        TINY
    }
