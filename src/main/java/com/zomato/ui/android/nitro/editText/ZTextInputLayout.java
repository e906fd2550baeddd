/*
 * Input layout whose typeface is picked by a numeric face code, set to 1 by every constructor.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;
import com.zomato.ui.android.utils.fonts.FontWrapper;

public class ZTextInputLayout extends TextInputLayout {

    public int fontFace = 1;

    public ZTextInputLayout(Context context) {
        super(context);
        setFontFace(1);
    }

    public ZTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontFace(1);
    }

    public ZTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFontFace(1);
    }

    /**
     * Code 2 selects the bold font and any other code the regular one, so both the default 1 and
     * the code from ZEditTextFinal's applyFonts give regular.
     */
    public void setFontFace(int fwtFontFace) {
        this.fontFace = fwtFontFace;
        getContext();
        setTypeface(FontWrapper.getTypeface(
                fwtFontFace == 2 ? FontWrapper.Fonts.Bold : FontWrapper.Fonts.Regular
        ));
    }
}
