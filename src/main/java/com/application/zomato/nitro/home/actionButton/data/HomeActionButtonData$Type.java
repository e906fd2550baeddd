/*
 * Names four action button layout sizes plus an INVALID value.
 */
package com.application.zomato.nitro.home.actionButton.data;

public enum HomeActionButtonData$Type {
    BIG_BAR,
    SMALL_BAR,
    HALF_TILE,
    QUARTER_TILE,
    INVALID;
}
