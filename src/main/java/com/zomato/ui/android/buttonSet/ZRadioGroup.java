/*
 * Single-select group of radio-style ZCheckLabel children, built on CheckLabelGroup. selectedLabel
 * holds the one checked label, and setFirstChecked seeds it. On each check, the shared
 * checkChangeListener clears the previous label, stores the new one and then tells the optional
 * CheckSelectionListener. getSelectedItem reads the item from that field.
 */
package com.zomato.ui.android.buttonSet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import app.checklabel.CheckLabelGroup;
import app.checklabel.CheckSelectionListener;

public class ZRadioGroup<T extends ZCheckLabel.CheckLabelItem> extends CheckLabelGroup<T> {

    public CheckSelectionListener<T> selectionListener;
    public ZCheckLabel<T> selectedLabel;
    public ZCheckLabel.CheckChangeListener<T> checkChangeListener = new ZCheckLabel.CheckChangeListener() {
        @Override
        public boolean onBeforeCheckChange(ZCheckLabel label) {
            // Returns true only while the label is still unchecked.
            return !label.checked;
        }

        @Override
        public void onChecked(ZCheckLabel label) {
            // The previous label is cleared before the field is overwritten; skipping this would
            // leave two labels showing as checked.
            if (selectedLabel != null) {
                selectedLabel.setChecked(false);
            }
            selectedLabel = label;
            if(selectionListener!=null){
                selectionListener.onItemChecked((T)label.getT());
            }
        }

        @Override
        public void onUnchecked(ZCheckLabel label) {
            if(selectionListener!=null){
                selectionListener.onItemUnchecked((T)label.getT());
            }
        }
    };

    public ZRadioGroup(Context context) {
        super(context);
    }

    public ZRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setFirstChecked(ZCheckLabel<T> checklabel) {
        // Records the label that starts checked without changing any state, so the next check
        // clears it.
        selectedLabel = checklabel;
    }

    @Override
    public void validateChild(View child) {
        // only radio button typed labels (type 2) are allowed
        if (child instanceof ZCheckLabel && ((ZCheckLabel) child).getType() == 2) {
            return;
        }
        throwIllegalChild();
    }

    @Override
    public String getIllegalChildMessage() {
        return "Can only have RadioButton typed checklabel as children.";
    }

    @Override
    public ZCheckLabel<T> createLabel(T data) {
        // Type 2 matches the type that validateChild accepts.
        return new ZCheckLabel<>(context, 2, data);
    }

    @Override
    public ZCheckLabel.CheckChangeListener getOnCheckChangeListener() {
        return checkChangeListener;
    }

    /**
     * Throws NullPointerException if nothing has been checked and setFirstChecked was never
     * called, because selectedLabel is still null.
     */
    public T getSelectedItem() {
        return selectedLabel.getT();
    }

    public void setItemSelectionListener(CheckSelectionListener<T> listener) {
        this.selectionListener = listener;
    }
}
