/*
 * Adapts the secondary search field for promo-code entry: it resets padding after the parent
 * constructor, exposes a left icon-font label and lets callers make the whole field one tap
 * target. Each constructor runs the parent first, so setupPadding replaces the padding the parent
 * set.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.R;

import app.utils.ResourceHelper;

public class PromoEditText extends SecondarySearchEditText {
    private void setupPadding() {
        // No horizontal padding; top is sushi_spacing_page_side and bottom is sushi_spacing_extra.
        this.setPadding(ResourceHelper.getDimensionPixelOffset2(R.dimen.dimen_0), ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_page_side), ResourceHelper.getDimensionPixelOffset2(R.dimen.dimen_0), ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra));
        this.setMaxLines(1);
        // getPadding on the left, top and bottom of the right action button, none on its right.
        viewHolder.rightActionButton.setPadding(this.getPadding(), this.getPadding(), 0, this.getPadding());
    }

    public int getPadding() {
        return ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_padding_8);
    }

    public void showLeftIconText(String text, int color) {
        viewHolder.leftIconFont.setText(text);
        viewHolder.leftIconFont.setVisibility(View.VISIBLE);
        viewHolder.leftIconFont.setTextColor(color);
    }

    public void setLeftIconVisibilty(boolean visibilty) {
        viewHolder.leftIconFont.setVisibility(visibilty ? View.VISIBLE : View.GONE);
    }

    /**
     * Turning off focus in touch mode stops taps from opening the keyboard; the same listener goes
     * on the edit text, the input layout and this view, so a tap on any of them fires it.
     */
    public void setOnClickListenerOnEditText(View.OnClickListener view) {
        viewHolder.editText.setFocusableInTouchMode(false);
        viewHolder.editText.setOnClickListener(view);
        viewHolder.textInputLayout.setOnClickListener(view);
        this.setOnClickListener(view);
    }

    public PromoEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setupPadding();
    }

    public PromoEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.setupPadding();
    }

    public PromoEditText(Context context, AttributeSet attributeSet, int i, int i1) {
        super(context, attributeSet, i, i1);
        this.setupPadding();
    }

    @Override
    public void setOnRightActionClickListener(View.OnClickListener onClickListener) {
        super.rightActionListener = onClickListener;
        viewHolder.rightActionContainer.setOnClickListener(onClickListener);
    }
}
