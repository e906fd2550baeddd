/*
 * Binds a card layout with an image, icon, title, subtitle and bottom button, but holds no model
 * variable. The constructor looks the views up once and passes them to the base binding, and no
 * code here writes to them after that. invalidateAll sets a single dirty bit and requests a
 * rebind. executeBindings only clears the flags, so hasPendingBindings reports false once the
 * first pass has run.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;
import com.application.zomato.R;

public class ButtonCardBinding extends ButtonCardBindingBase {
    /**
     * Maps each view's layout id to its slot in the array from mapBindings. Slots 1 to 5 feed the
     * base constructor, and slot 0 is taken as the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings. After that, invalidateAll only ever sets bit 1.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.snippet_image, 1);
        viewIds.put(R.id.snippet_icon, 2);
        viewIds.put(R.id.snippet_subtitle, 3);
        viewIds.put(R.id.snippet_title, 4);
        viewIds.put(R.id.bottom_button, 5);
    }

    public ButtonCardBinding(DataBindingComponent dataBindingComponent, View root) {
        // Six slots are requested: index 0 for the root and 1 to 5 as placed by viewIds.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, viewIds));
    }

    // Receives the views mapped from the layout before handing them to the base binding.
    private ButtonCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (ZButton) bindings[5], (ImageView) bindings[2], (ZImageView) bindings[1], (ZTextView) bindings[4], (ZTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Accepts every variable id without storing it, because no view here reads a variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
