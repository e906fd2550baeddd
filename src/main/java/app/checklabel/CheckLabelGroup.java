package app.checklabel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import java.util.ArrayList;

/**
 * The generic class to hold a group of {@link ZCheckLabel}
 * elements. The specific radio buttons or checkboxes must
 * extend from this. This handles the listeners, and callbacks required
 * for the checks.
 *
 */

public abstract class CheckLabelGroup<T extends ZCheckLabel.CheckLabelItem> extends LinearLayout {

    /**
     * Holds the list last passed to setValues or setValuesWithNitroSidePadding, and that same list
     * is kept, not copied.
     */
    public ArrayList<T> items;
    public Context context;

    public CheckLabelGroup(Context context) {
        super(context);
        init(context);
    }

    public CheckLabelGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Every child has to pass validateChild before the cast; if one does not, an
     * IllegalStateException is thrown and the remaining children get no listener.
     */
    @SuppressWarnings("unchecked")
    public final void bindCheckListeners() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            validateChild(child);
            ZCheckLabel zCheckLabel = (ZCheckLabel) child;
            zCheckLabel.setOnCheckChangeListener(getOnCheckChangeListener());
        }
    }

    /**
     * The child is attached before it is validated, so an invalid child is already in the group
     * when the exception is thrown.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        validateChild(child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        validateChild(child);
    }

    /**
     * Ensure the child belongs to the specific layout group.
     * @param child The child to test.
     */
    public abstract void validateChild(View child);

    /**
     * This runs from the constructors, before any XML children are inflated, so the loop usually
     * sees no children; validateChild runs here before subclass fields are initialised.
     */
    @SuppressWarnings("unchecked")
    public void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            validateChild(child);
            ZCheckLabel<T> zCheckLabel = (ZCheckLabel<T>) child;
            T t = zCheckLabel.getT();
            items.add(t);
        }
    }

    /**
     * Throw an IllegalStateException with the specific message.
     * Children that are not compatible will use this.
     */
    public void throwIllegalChild() {
        throw new IllegalStateException(getIllegalChildMessage());
    }

    /**
     * Returns an illegal state message if there is an
     * incompatible child added.
     * @return The string to print to the exception.
     */
    public abstract String getIllegalChildMessage();

    /**
     * XML-declared children exist only from this point, so their listeners are bound here and not
     * in init.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindCheckListeners();
    }

    /**
     * Sets the values. Adds the children to the view
     * group. If the {@link ZCheckLabel.CheckLabelItem#isChecked()}
     * value is true for an item, that item is checked.
     *
     * @param items The items to be used in the list.
     */
    @SuppressWarnings("unchecked")
    public void setValues(ArrayList<T> items) {
        // The children built here come only from items; anything added earlier is dropped by
        // removeAllViews.
        this.items = items;

        removeAllViews();

        // An empty or null list still runs bindCheckListeners, leaving the group empty but
        // consistent.
        if (CollectionUtils.isNullOrEmpty(this.items)) {
            bindCheckListeners();
            return;
        }
        for (T item :  this.items) {
            // The first null item ends the loop, so items after it are never shown; the later
            // bindCheckListeners still runs.
            if (item == null) break;
            ZCheckLabel<T> checkLabel = createLabel(item);
            // setFirstChecked is called for every checked item, so in a radio group the last
            // checked item becomes the selection.
            if (checkLabel.getT().isChecked()) {
                setFirstChecked(checkLabel);
                checkLabel.setChecked(checkLabel.getT().isChecked());
            }
            addView(checkLabel);
        }
        bindCheckListeners();
    }

    /**
     * Sets the values with the nitro side padding on start and end.
     *
     * @param items The items to use.
     */
    @SuppressWarnings("unchecked")
    public void setValuesWithNitroSidePadding(ArrayList<T> items) {
        // Unlike setValues, a null list here simply leaves the group empty.
        int padding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
        this.items = items;
        setupChildViewsWithCustomSidePadding(padding);
        bindCheckListeners();
    }

    /**
     * Sets up the child views with a custom padding on the start and end
     * of the label.
     * @param sidePadding The padding value in pixels.
     */
    @SuppressWarnings("unchecked")
    public void setupChildViewsWithCustomSidePadding(int sidePadding) {
        removeAllViews();
        if (this.items == null) {
            return;
        }
        for (T item :  this.items) {
            // A null item returns from the whole method, but the caller still binds listeners to
            // the labels already added.
            if (item == null) return;
            ZCheckLabel<T> checkLabel = createLabel(item);
            checkLabel.setPaddingRelative(sidePadding, checkLabel.getPaddingTop(), sidePadding, checkLabel.getPaddingBottom());
            if (checkLabel.getT().isChecked()) {
                setFirstChecked(checkLabel);
                checkLabel.setChecked(checkLabel.getT().isChecked());
            }
            addView(checkLabel);
        }
    }

    /**
     * Called for each created label whose item is checked, so the
     * group can mark it as selected.
     * @param checkLabel The check label to set as selected.
     */
    public abstract void setFirstChecked(ZCheckLabel<T> checkLabel);

    /**
     * Creates a new label with the specified value.
     * @param value The value for the check label.
     * @return The label that was generated.
     */
    public abstract ZCheckLabel<T> createLabel(T value);

    /**
     * Returns the check change listener. This is specific to
     * RadioButton vs CheckBoxes.
     *
     * @return The check change listener for the current class.
     */
    public abstract ZCheckLabel.CheckChangeListener<T> getOnCheckChangeListener();
}
