/*
 * Text view for empty-state messages that applies one fixed style whichever constructor is used:
 * the regular typeface from FontWrapper, the textview_bigtext dimension as its size and the grey
 * text color from resources, each set after the superclass constructor runs.
 */
package com.zomato.restaurantkit.newRestaurant.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zomato.restaurantkit.R;
import com.zomato.ui.android.utils.fonts.FontWrapper;

import androidx.appcompat.widget.AppCompatTextView;

public class ZEmptyMessage extends AppCompatTextView
{
    public ZEmptyMessage(Context context)
    {
        super(context);
        setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value from getDimension is used as is
        // rather than being scaled again as sp.
        setTextSize(0, context.getResources().getDimension(R.dimen.textview_bigtext));
        setTextColor(context.getResources().getColor(R.color.color_text_grey));
    }

    public ZEmptyMessage(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
        setTextSize(0, context.getResources().getDimension(R.dimen.textview_bigtext));
        setTextColor(context.getResources().getColor(R.color.color_text_grey));
    }

    public ZEmptyMessage(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
        setTextSize(0, context.getResources().getDimension(R.dimen.textview_bigtext));
        setTextColor(context.getResources().getColor(R.color.color_text_grey));
    }
}
