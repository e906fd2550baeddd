/*
 * Concrete cart-row binding that locates the container and four id-tagged child views and hands
 * them to AbstractCartItemBinding. No variables or observables are bound, and executeBindings only
 * clears the dirty flag. Any content on these views has to be set through the inherited fields.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.textViews.ZTextView;
import com.zomato.ui.lib.atom.ZIconFontTextView;

public class CartItemBinding extends AbstractCartItemBinding {
    public long mDirtyFlags
            = -1;

    public CartItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings looks for 5 views: the root container at index 0 and, through sViewsWithIds,
        // icon 1, title 2, subtitle 3 and count 4.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Cast order must match sViewsWithIds. For example, bindings[4] is the cart_item_count view
     * and becomes cartCountView, and bindings[2] is the title.
     */
    private CartItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ZTextView) bindings[4]
                , (LinearLayout) bindings[0]
                , (ZIconFontTextView) bindings[1]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[3]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[2]);
        this.cartContainer.setTag(null);
        // The root is tagged with this binding so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.cart_item_count, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
