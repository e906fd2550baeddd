/*
 * Multi-select group of checkbox-style ZCheckLabel children, built on CheckLabelGroup. Labels get
 * the group's checkChangeListener through getOnCheckChangeListener. That listener passes each
 * check and uncheck, with the label's item, to the optional CheckboxGroupListener. No selection is
 * kept in fields: getSelectedItems rebuilds the list from the children's checked flags on each
 * call.
 */
package com.zomato.ui.android.buttonSet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import app.checklabel.CheckLabelGroup;

import java.util.ArrayList;

public class ZCheckboxGroup<T extends ZCheckLabel.CheckLabelItem> extends CheckLabelGroup<T> {

    public CheckboxGroupListener<T> checkboxListener;
    /**
     * Allows every change, so any number of labels can be checked at once. Callbacks are skipped
     * while no checkboxListener is set.
     */
    public ZCheckLabel.CheckChangeListener<T> checkChangeListener = new ZCheckLabel.CheckChangeListener() {
        @Override
        public boolean onBeforeCheckChange(ZCheckLabel label) {
            return true;
        }

        @Override
        public void onChecked(ZCheckLabel label) {
            if (checkboxListener != null) {
                checkboxListener.onItemChecked((T) label.getT());
            }
        }

        @Override
        public void onUnchecked(ZCheckLabel label) {
            if (checkboxListener != null) {
                checkboxListener.onItemUnchecked((T) label.getT());
            }
        }
    };

    public ZCheckboxGroup(Context context) {
        super(context);
    }

    public ZCheckboxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left empty because a checkbox group keeps no single selected label; checked state lives only
     * on the labels.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setFirstChecked(ZCheckLabel<T> checklabel) {
        // Do Nothing
    }

    @Override
    public void validateChild(View child) {
        // only checkbox typed labels (type 1) are allowed
        if (child instanceof ZCheckLabel && ((ZCheckLabel) child).getType() == 1) {
            return;
        }
        // Reached for any view that is not a type 1 ZCheckLabel, including a radio-typed label.
        throwIllegalChild();
    }

    @Override
    public String getIllegalChildMessage() {
        return "Can only have Checkbox typed checklabel as children.";
    }

    @Override
    public ZCheckLabel<T> createLabel(T data) {
        // Type 1 here matches the type that validateChild accepts.
        return new ZCheckLabel<>(context, 1, data);
    }

    @Override
    public ZCheckLabel.CheckChangeListener getOnCheckChangeListener() {
        return checkChangeListener;
    }

    /**
     * Walks children in layout order, so items come back in that order; an empty group gives an
     * empty list. Every child is cast to ZCheckLabel, so a child of another class would throw
     * ClassCastException.
     */
    public ArrayList<T> getSelectedItems() {
        ArrayList<T> items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            ZCheckLabel<T> checklabel = (ZCheckLabel<T>) getChildAt(i);
            if (checklabel.checked) {
                items.add(checklabel.getT());
            }
        }
        return items;
    }

    public void setCheckboxListener(CheckboxGroupListener<T> checkboxListener) {
        this.checkboxListener = checkboxListener;
    }

    public interface CheckboxGroupListener<T> {

        void onItemChecked(T item);

        void onItemUnchecked(T item);
    }
}
