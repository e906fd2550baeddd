/*
 * Holds a review layout's views with no bound expressions. Every child view is located by id into
 * slots 1 to 7 and passed to the base class, and the dirty flags only track whether a rebind has
 * been requested. executeBindings writes nothing to the views.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.lib.atom.ZTextView;
import com.application.zomato.R;

public class ReviewLayoutBinding extends ReviewLayoutBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_container, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.month_text, 3);
        sViewsWithIds.put(R.id.timing_text, 4);
        sViewsWithIds.put(R.id.guest_count, 5);
        sViewsWithIds.put(R.id.statusText, 6);
        sViewsWithIds.put(R.id.status_additional_text, 7);
    }
    // views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;
    public ReviewLayoutBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // Eight slots: the root at 0 and all the others from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ReviewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 means there are no observed local fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0,
                (ZTextView) bindings[2],
                (LinearLayout) bindings[1],
                (ZTextView) bindings[5],
                (ZTextView) bindings[3],
                (ZTextView) bindings[6],
                (ZTextView) bindings[7],
                (ZTextView) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flags, since no view value depends on them.
        synchronized(this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marking a refresh, which hasPendingBindings reports until the next
            // pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
