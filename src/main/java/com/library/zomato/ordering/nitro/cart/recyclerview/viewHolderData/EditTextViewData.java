package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import android.text.TextWatcher;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * An input field row of the cart (e.g. the VAT number): its text, its hint and the watcher told of
 * each change.
 */
public class EditTextViewData extends CustomRecyclerViewData {

    private String text;
    private String hint;
    private TextWatcher textWatcher;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
