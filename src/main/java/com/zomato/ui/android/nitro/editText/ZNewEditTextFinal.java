/*
 * Variant of ZEditTextFinal without a floating label or error line. After the parent's full setup
 * it disables the label hint and hides the error text. Its setHint passes null through to the box,
 * and disable also removes focusability and the right action container. Every constructor chains
 * to the four-argument one, so attributes are read even when none are given.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;

public class ZNewEditTextFinal extends ZEditTextFinal {


    public ZNewEditTextFinal(Context context) {
        this(context, null);
    }

    public ZNewEditTextFinal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZNewEditTextFinal(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ZNewEditTextFinal(Context context, AttributeSet attrs, int defStyleAttr, int defaultStyliRes) {
        super(context, attrs, defStyleAttr, defaultStyliRes);
        viewHolder.textInputLayout.setHintEnabled(false);
        viewHolder.errorText.setVisibility(GONE);
    }

    @Override
    public void setHint(String hint) {
        // Unlike the parent, a null hint is passed on to the box.
        viewHolder.editText.setHint(hint);
    }

    @Override
    public void disable() {
        super.disable();
        viewHolder.editText.setFocusable(false);
        viewHolder.rightActionContainer.setVisibility(GONE);
    }
}
