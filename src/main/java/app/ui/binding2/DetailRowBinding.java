package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of one detail row (the booking page's top and bottom action rows); nothing reads its
 * views by name.
 */
public abstract class DetailRowBinding extends ViewDataBinding {
    public DetailRowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
