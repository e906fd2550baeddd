/*
 * Wraps the discount-info layout: a static table gives each view id a slot, and mapBindings fills
 * a nine-slot array from the inflated view. Slots 1 to 8 go to the superclass constructor, and
 * slot 0 becomes the root layout. The binding declares no variables or observed fields. So
 * setVariable reports success for any id without storing it, onFieldChange ignores every change,
 * and executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public class FragmentDiscountInfoBinding extends AbstractOrderBinding {

    /**
     * Slot numbers start at 1 because mapBindings puts the root view in slot 0; each number here
     * is the index the private constructor reads and casts.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.discount_status_image, 1);
        viewIndexById.put(R.id.discount_amount, 2);
        viewIndexById.put(R.id.discount_info_title, 3);
        viewIndexById.put(R.id.discount_info_subtitle, 4);
        viewIndexById.put(R.id.discount_info_error_view, 5);
        viewIndexById.put(R.id.discount_info_error_title, 6);
        viewIndexById.put(R.id.discount_info_error_message, 7);
        viewIndexById.put(R.id.discount_info_action, 8);
    }

    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit only until the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1;

    public FragmentDiscountInfoBinding(androidx.databinding.DataBindingComponent dataBinderComponent, View rootView) {
        // The count 9 is slot 0 plus the highest table entry, 8, which matches the indexes read in
        // the private constructor.
        this(dataBinderComponent, rootView, ViewDataBinding.mapBindings(dataBinderComponent, rootView, 9, null, viewIndexById));
    }

    private FragmentDiscountInfoBinding(androidx.databinding.DataBindingComponent dataBinderComponent, View rootView, Object[] bindings) {
        super(dataBinderComponent, rootView, 0, (ZTextView) bindings[2], (ZButton) bindings[8], (ZTextView) bindings[7],
                (ZTextView) bindings[6], (LinearLayout) bindings[5], (ZTextView) bindings[4], (ZTextView) bindings[3],
                (ZRoundedImageView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, and executeBindings sets no views from
            // it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
