/*
 * Text box that sets its typeface from a numeric face code and notifies a back-action listener
 * when the back key reaches it before the keyboard handles it. Each constructor applies face 3.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.zomato.ui.android.R;

import app.ui.theme.ThemeAttributeUtils;
import app.caption.edittext.EditTextFinalListener;
import com.google.android.material.textfield.TextInputEditText;

public class ZTextInputEditText extends TextInputEditText {

    public static final int DEFAULT_MODE;
    public int fontFace = 3;

    static {
        DEFAULT_MODE = 0;
    }

    public ZTextInputEditText(Context context) {
        super(context);
        setFontFace(3);
    }


    public ZTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontFace(3);
    }

    public ZTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFontFace(3);
    }

    public ZEditTextFinal.BackActionListener backActionListener;


    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The back key first clears focus. It then reaches through the registered listener, which
        // must be an EditTextFinalListener, to the backActionListener on that listener's editText
        // field. The event is still handed to the superclass afterwards, so it is not consumed
        // here.
        if (backActionListener != null && keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
            ZEditTextFinal.BackActionListener listener =
                    ((EditTextFinalListener) backActionListener).editText.backActionListener;
            if (listener != null) {
                listener.onBackAction();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Codes 3, 2 and 1 pick the theme's medium, semibold and regular fonts; any other code is
     * stored but leaves the typeface unchanged.
     */
    public void setFontFace(int fwtFontFace) {
        this.fontFace = fwtFontFace;
        switch (fwtFontFace) {
            case 3:
                setTypeface(ThemeAttributeUtils.getFont(getContext(), R.attr.fontFamilyMedium));
                break;

            case 2:
                setTypeface(ThemeAttributeUtils.getFont(getContext(), R.attr.fontFamilySemiBold));
                break;

            case 1:
                setTypeface(ThemeAttributeUtils.getFont(getContext(), R.attr.fontFamilyRegular));
                break;


        }
    }

    public void setOnBackActionListener(ZEditTextFinal.BackActionListener backActionListener) {
        this.backActionListener = backActionListener;
    }
}
