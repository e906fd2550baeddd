/*
 * Concrete binding for the promo fragment layout: it maps five views from the inflated tree, hands
 * four of them to PromoViews and keeps the root FrameLayout itself. It declares no binding
 * variables, so its dirty-flag cycle only records that a rebind was asked for. invalidateAll sets
 * a bit and schedules a rebind, and executeBindings clears that bit without touching any view.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.nitro.editText.PromoEditText;
import com.zomato.ui.android.overlay.NitroOverlay;

public class FragmentFwPromoBinding extends PromoViews {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * these ids take slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FrameLayout rootLayout;
    static {
        sViewsWithIds.put(R.id.id_fw_promo_content_layout, 1);
        sViewsWithIds.put(R.id.id_faw_promo_edit_text, 2);
        sViewsWithIds.put(R.id.id_faw_promo_recycler_view, 3);
        sViewsWithIds.put(R.id.id_fw_promo_ncv, 4);
    }
    public long dirtyFlags;

    public FragmentFwPromoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentFwPromoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the PromoViews constructor: slot 2 is the edit text, 3 the
        // list, 1 the content layout and 4 the overlay. The local field count is 0 because no
        // model is observed.
        super(bindingComponent, root, 0, (PromoEditText) bindings[2], (RecyclerView) bindings[3], (LinearLayout) bindings[1], (NitroOverlay) bindings[4]);
        // Starts at -1, with every bit set, but invalidateAll below replaces it with 0x1 before
        // any rebind runs.
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        }

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
