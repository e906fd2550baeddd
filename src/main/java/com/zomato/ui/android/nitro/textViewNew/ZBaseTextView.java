/*
 * Deprecated text view whose only addition is choosing a font weight from an integer code. The
 * code comes from the zfontface XML attribute or from setFontfaceType, and setFontFace applies it.
 */
package com.zomato.ui.android.nitro.textViewNew;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zomato.ui.android.R;
import com.zomato.ui.lib.atom.ZTextView;

@Deprecated
public class ZBaseTextView extends ZTextView {
    public Context context;

    /**
     * 0, 1 and 2 give weights 400, 500 and 600; other values leave the weight unchanged.
     */
    public int fontFaceType = 0;

    public ZBaseTextView(Context context) {
        super(context);
        this.context = context;
        setFontFace(context);
    }

    public void setFontfaceType(int type) {
        this.fontFaceType = type;
        setFontFace(context);
    }

    /**
     * The context argument is not read; only fontFaceType decides the weight.
     */
    private void setFontFace(Context context) {
        switch (fontFaceType) {
            case 0:
                setTextFontWeight(400);
                break;
            case 1:
                setTextFontWeight(500);
                break;
            case 2:
                setTextFontWeight(600);
                break;
            default:
                break;
        }
    }

    public ZBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZBaseTextView);
        // Defaults to 0, so without the attribute the weight is 400.
        fontFaceType = a.getInt(R.styleable.ZBaseTextView_zfontface, 0);
        a.recycle();
        this.context = context;
        setFontFace(context);
    }

    public ZBaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZBaseTextView);
        fontFaceType = a.getInt(R.styleable.ZBaseTextView_zfontface, 0);
        a.recycle();
        setFontFace(this.context);
    }
}
