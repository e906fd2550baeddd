package app.checklabel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import java.util.ArrayList;

/**
 * Holds a layout group of ZCheckLabels with
 * the checkbox type (3). Only a child with
 * a checkbox type can be added.
 *
 */

public class CheckboxGroup<T extends ZCheckLabel.CheckLabelItem> extends CheckLabelGroup<T> {

    public CheckboxListener<T> checkboxListener;

    public CheckboxGroup(Context context) {
        super(context);
    }

    public CheckboxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void validateChild(View child) {
        // Type 3 marks the checkbox kind of ZCheckLabel; any other view or type throws
        // IllegalStateException.
        if (!(child instanceof ZCheckLabel) || ((ZCheckLabel) child).getType() != 3) {
            throwIllegalChild();
        }
    }

    @Override
    public ZCheckLabel<T> createLabel(T value) {
        return new ZCheckLabel<>(context, 3, value);
    }

    @Override
    public String getIllegalChildMessage() {
        return "Can only have Checkbox typed checklabel as children.";
    }

    /**
     * Checkboxes allow many checked items, so no single selection is tracked.
     */
    @Override
    public void setFirstChecked(ZCheckLabel<T> checkLabel) {

    }

    @Override
    public ZCheckLabel.CheckChangeListener getOnCheckChangeListener() {
        return checkChangeListener;
    }

    /**
     * Gets all the children that have been checked.
     * @return The items of the checked children.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<T> getSelectedItems() {
        // Selection is read from each label's checked flag, not from the items list; the cast
        // assumes every child passed validateChild.
        ArrayList<T> selectedItems = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            ZCheckLabel<T> label = (ZCheckLabel<T>) getChildAt(i);
            if (label.checked) {
                selectedItems.add(label.getT());
            }
        }
        return selectedItems;
    }

    public void setCheckboxListener(CheckboxListener<T> checkboxListener) {
        this.checkboxListener = checkboxListener;
    }

    /**
     * Callback interface for notifying other classes that the checkbox values
     * have either been checked or unchecked.
     * @param <T> The item type.
     */
    public interface CheckboxListener<T> {

        /**
         * Callback to check for whether the item can be checked or not.
         * The {@link CheckboxListener} must return true/false to depict
         * whether the checkbox can be checked.
         *
         * @param t_ The item meant for checking.
         * @return True if the view can be checked, false if it can't be.
         */
        boolean onCheckRequested(T t_);

        /**
         * Called when the item has been checked.
         * @param t_ The argument specifying the data.
         */
        void onChecked(T t_);

        /**
         * Called when the item has been unchecked.
         * @param t_ The argument specifying the data.
         */
        void onUnchecked(T t_);
    }

    /**
     * A field initialiser, so it is still null while the superclass constructor runs init.
     */
    public ZCheckLabel.CheckChangeListener<T> checkChangeListener = new ZCheckLabel.CheckChangeListener<T>() {
        @Override
        public boolean onBeforeCheckChange(ZCheckLabel<T> checkLabel) {
            // Unchecking is always allowed, and so is checking when no listener is set; otherwise
            // the listener's onCheckRequested decides.
            return checkLabel.checked || checkboxListener == null || checkboxListener.onCheckRequested(checkLabel.getT());
        }

        @Override
        public void onUnchecked(ZCheckLabel<T> checkLabel) {
            // onUnchecked of the label calls onChecked of the listener.
            if (checkboxListener != null) {
                checkboxListener.onChecked(checkLabel.getT());
            }
        }

        @Override
        public void onChecked(ZCheckLabel<T> checkLabel) {
            // onChecked of the label calls onUnchecked of the listener.
            if (checkboxListener != null) {
                checkboxListener.onUnchecked(checkLabel.getT());
            }
        }
    };

}
