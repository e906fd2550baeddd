/*
 * Implements the single-image binding, whose root view is the ZRoundedImageView itself:
 * mapBindings with one slot and no includes returns it at slot 0. There are no variables and no
 * observed fields, so a binding pass only clears pendingFlags, which invalidateAll sets to 1.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZRoundedImageView;

public class RoundedImageBindingImpl extends RoundedImageBinding {
    
    public long pendingFlags = -1;

    public RoundedImageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The local field count is 0 because nothing is registered for change callbacks.
        super(dataBindingComponent, view, 0, (ZRoundedImageView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.roundedImageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Returns true for every variable id without storing the value.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
