/*
 * Enumerates the share button kinds: two named networks plus a custom option.
 */
package com.zomato.ui.android.buttons;

public enum ZShareButton$ZShareButtonType {
    FACEBOOK,
    TWITTER,
    CUSTOM
}
