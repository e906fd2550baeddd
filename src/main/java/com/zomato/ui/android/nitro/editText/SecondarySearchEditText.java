/*
 * Sets up the base edit text as a single-line search box with a visible left icon, no floating
 * hint label and an optional text button on the right. XML attributes supply the hint, the button
 * text and a nitro flag that picks tighter padding. The button is shown only while rightActionText
 * is non-empty, and the setters refresh this whenever that text changes.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import com.zomato.ui.android.R;

import app.utils.ResourceHelper;

public class SecondarySearchEditText extends ZEditTextFinal {
    /**
     * Null or empty hides the right action button.
     */
    public String rightActionText;
    /**
     * Applied to the inner edit text, because the input layout's hint is turned off.
     */
    public String hint2;
    public View.OnClickListener rightActionListener;
    /**
     * When true, the sides use nitro_padding_8 and the top padding is 0.
     */
    public boolean isNitro;

    public SecondarySearchEditText(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0, 0);
    }


    /**
     * validState goes to the button's setColor; only this path sets the button color.
     */
    private void setRightActionText(int validState) {
        if (TextUtils.isEmpty(rightActionText)) {
            viewHolder.rightActionButton.setVisibility(View.GONE);
        } else {
            viewHolder.rightActionButton.setVisibility(View.VISIBLE);
            viewHolder.rightActionButton.setText(rightActionText);
            viewHolder.rightActionButton.setColor(validState);
        }
    }

    public final void updateRightActionVisibility2() {
        if (TextUtils.isEmpty(rightActionText)) {
            viewHolder.rightActionButton.setVisibility(View.GONE);
        } else {
            viewHolder.rightActionButton.setVisibility(View.VISIBLE);
            viewHolder.rightActionButton.setText(rightActionText);
        }
    }


    public void setRightAction(String str, int validState) {
        rightActionText = str;
        setRightActionText(validState);
    }

    @Override
    public void setHint(String hint) {
        viewHolder.editText.setHint(hint);
    }

    public void setImeOptions(int imeAction) {
        viewHolder.editText.setImeOptions(imeAction);
    }

    public void setOnRightActionClickListener(View.OnClickListener listener) {
        rightActionListener = listener;
        viewHolder.rightActionButton.setOnClickListener(listener);
    }

    public SecondarySearchEditText(Context ctx, AttributeSet attrs, int defStyleAttr) {
        this(ctx, attrs, defStyleAttr, 0);
    }

    public SecondarySearchEditText(Context context,AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // With null attrs all three fields keep their defaults: no hint, no button text (button
        // hidden) and isNitro false.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecondarySearchEditText);
            try {
                hint2 = typedArray.getString(R.styleable.SecondarySearchEditText_sset_hint);
                rightActionText = typedArray.getString(R.styleable.SecondarySearchEditText_sset_right_action_text);
                isNitro = typedArray.getBoolean(R.styleable.SecondarySearchEditText_sset_nitro,false);
            } finally {
                typedArray.recycle();
            }
        }

        // The floating label is off, so the hint shows only inside the edit text.
        viewHolder.textInputLayout.setHintEnabled(false);
        if (hint2 != null) {
            setHint(hint2);
        }
        updateRightActionVisibility2();

        viewHolder.leftContainer.setVisibility(View.VISIBLE);
        viewHolder.leftIconFont.setVisibility(View.VISIBLE);
        viewHolder.editText.setFontFace(1);
        viewHolder.editText.setSingleLine();
        viewHolder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Zeroes the icon's margins; the cast needs FrameLayout params on iconFont.
        FrameLayout.LayoutParams iconLayoutParams = (FrameLayout.LayoutParams) viewHolder.iconFont.getLayoutParams();
        iconLayoutParams.setMargins(0, 0, 0, 0);
        viewHolder.iconFont.setLayoutParams(iconLayoutParams);
        int paddingHorizontal = ResourceHelper.getDimensionPixelOffset2(isNitro ?
                R.dimen.nitro_padding_8 : R.dimen.nitro_side_padding);
        int paddingVertical = isNitro ? 0 : ResourceHelper.getDimensionPixelOffset2(R.dimen
                .nitro_between_padding);
        // The bottom padding is always nitro_between_padding, whatever isNitro is.
        setPadding(paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_between_padding));
    }

    @Override
    public void setRightActionText(String str) {
        rightActionText = str;
        updateRightActionVisibility2();
    }
}
