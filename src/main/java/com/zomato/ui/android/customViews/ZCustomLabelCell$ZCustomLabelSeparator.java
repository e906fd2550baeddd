package com.zomato.ui.android.customViews;

/**
     * {@link ZCustomLabelCell$ZCustomLabelSeparator} - Denotes the type of separator of a label cell.
     * It can currently be one of
     *
     * NONE - {@link #NONE} is for no separator
     * END_TO_END - {@link #END_TO_END}  is for full length separator
     * LEFT_INDENT {@link #LEFT_INDENT}  is for separator with an indent on the left
     * BOTH_SIDE_INDENT {@link #BOTH_SIDE_INDENT}  is for separator with an indent on both sides
     *
     */
    public enum ZCustomLabelCell$ZCustomLabelSeparator {
        /**
         * The default for a cell that draws no divider.
         */
        NONE,
        END_TO_END,
        LEFT_INDENT,
        BOTH_SIDE_INDENT
    }
