/*
 * Binds a layout of a root constraint layout and four child views (image, tag, title, subtitle) by
 * looking them up only; it declares no variables and pushes no data, so executeBindings just
 * clears the dirty flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;
import com.application.zomato.R;

public class RestaurantSectionTagBinding extends ItemBinding {
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;
    /**
     * Maps view ids to slots 1 to 4 of the bindings array; slot 0 is the root, found without an
     * id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.snippet_image, 1);
        sViewsWithIds.put(R.id.snippet_tag, 2);
        sViewsWithIds.put(R.id.snippet_subtitle, 3);
        sViewsWithIds.put(R.id.snippet_title, 4);
    }

    public RestaurantSectionTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Views are mapped once and handed over to the actual constructor.
    private RestaurantSectionTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title sits in slot 4 and the subtitle in slot 3, as set in sViewsWithIds above.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (ZTag) bindings[2], (ZTextView) bindings[4], (ZTextView) bindings[3]);
        // invalidateAll below replaces this with the single full-refresh bit.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false after the first pass; no
            // view is touched.
            this.mDirtyFlags = 0;
        }
    }
}
