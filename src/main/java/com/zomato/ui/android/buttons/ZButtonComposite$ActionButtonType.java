/*
 * Names four action button layouts, from default to icon, text and subtext.
 */
package com.zomato.ui.android.buttons;

public enum ZButtonComposite$ActionButtonType {
    DEFAULT,
    ICON_ONLY,
    ICON_AND_TEXT,
    ICON_TEXT_AND_SUBTEXT
}
