/*
 * Single-choice group of check labels that accepts only type 4 labels and builds new ones of that
 * type. selectedLabel is the one checked label. setFirstChecked seeds it while CheckLabelGroup
 * fills the group from items. The shared checkChangeListener updates it on each check, unchecking
 * the previous label and telling itemSelectionListener.
 */
package app.checklabel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

/**
 * Holds a layout group of ZCheckLabels with
 * the radio button type (4). Only a child with
 * a radio button type can be added.
 *
 */

public class RadioGroup2<T extends ZCheckLabel.CheckLabelItem> extends CheckLabelGroup<T> {
    public CheckSelectionListener<T> itemSelectionListener;
    public ZCheckLabel<T> selectedLabel;

    public RadioGroup2(Context context) {
        super(context);
    }

    public RadioGroup2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void validateChild(View child) {
        if (!(child instanceof ZCheckLabel) || ((ZCheckLabel) child).getType() != 4) {
            throwIllegalChild();
        }
    }

    @Override
    public String getIllegalChildMessage() {
        return "Can only have RadioButton typed checklabel as children.";
    }

    @Override
    public void setFirstChecked(ZCheckLabel<T> checkLabel) {
        // When several items arrive already checked, each call overwrites this, so the last
        // checked item in the list becomes the selection.
        selectedLabel = checkLabel;
    }

    @Override
    public ZCheckLabel<T> createLabel(T value) {
        return new ZCheckLabel<>(context, 4, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ZCheckLabel.CheckChangeListener getOnCheckChangeListener() {
        return checkChangeListener;
    }

    public T getSelectedItem() {
        // Requires a selection first, since it reads selectedLabel directly, which only
        // setFirstChecked or a check event assigns.
        return selectedLabel.getT();
    }

    public void setItemSelectionListener(CheckSelectionListener<T> itemSelectionListener) {
        this.itemSelectionListener = itemSelectionListener;
    }

    public ZCheckLabel.CheckChangeListener<T> checkChangeListener = new ZCheckLabel.CheckChangeListener<T>() {
        @Override
        public boolean onBeforeCheckChange(ZCheckLabel<T> checkLabel) {
            // Returns false for a label that is already checked, so tapping the selected option
            // does not clear it.
            return !checkLabel.checked;
        }

        @Override
        public void onUnchecked(ZCheckLabel<T> checkLabel) {
            if (itemSelectionListener != null) {
                itemSelectionListener.onItemUnchecked(checkLabel.getT());
            }
        }

        @Override
        public void onChecked(ZCheckLabel<T> checkLabel) {
            // The previous label is unchecked before the new one is stored, keeping at most one
            // checked label.
            if (selectedLabel != null) selectedLabel.setChecked(false);
            selectedLabel = checkLabel;
            if (itemSelectionListener != null) {
                itemSelectionListener.onItemChecked(checkLabel.getT());
            }
        }
    };
}
