/*
 * Names three action button states: default, enabled and disabled.
 */
package com.zomato.ui.android.buttons;

public enum ZButtonComposite$ActionButtonState {
    DEFAULT,
    ENABLED,
    DISABLED
}
